/*
 * Re-reads a chat message from the message DAO by the id of the given model.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import android.content.Context
import com.base.app.db.entity.ChatMessageModel

fun ChatViewModel.loadAiMessageModel(
    context: Context,
    chatMessageModel: ChatMessageModel
): ChatMessageModel? {

    return getChatMessageDao(context).getMessageById(chatMessageModel.id)


}
