/*
 * Returns the stored topic whose id equals the given model's typeId, which must not be null.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import android.content.Context
import com.base.app.db.entity.TopicModel

fun ChatViewModel.loadTopic(context: Context, topicModel: TopicModel): TopicModel? {

    return getTopicDao(context).getTopicsById(topicModel.typeId!!)


}
