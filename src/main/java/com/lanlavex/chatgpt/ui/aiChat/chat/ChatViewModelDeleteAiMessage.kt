package com.lanlavex.chatgpt.ui.aiChat.chat

import android.content.Context

import com.base.app.db.entity.ChatMessageModel

suspend fun ChatViewModel.deleteAiMessageRecord(model: ChatMessageModel, context: Context){
    // The welcome message is never stored, so there is nothing to delete
    if (model.welcomeMessage){
        return
    }
    // Every other message is passed to the DAO for deletion.
    getChatMessageDao(context).delete(model)
}
