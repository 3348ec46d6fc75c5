/*
 * Records a message as a topic's latest content, stamped with the current time, by reading and
 * then updating the row through the topic DAO in sequence.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import android.content.Context
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun ChatViewModel.updateLastTopic(message: String, context: Context, typeId: Int) {

    coroutineScope {
        //更新topic
        val topicsById = async {
            getTopicDao(context).getTopicsById(typeId)
        }
        val model = topicsById.await()
        // An unknown typeId changes nothing.
        if (model != null) {
            model.lastContent = message
            model.lastTime = Date()
            getTopicDao(context).update(model)
        }

    }

}
