/*
 * Requests the topic questions for one type id on the IO dispatcher and stores the wrapped outcome
 * in getTopicQuestionResult(). Success replies fill the first slot of HttpLiveDateReult, other
 * replies the second and thrown errors the third. The wrapper is logged, then assigned once
 * withContext returns.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import com.base.app.http.HttpLiveDateReult
import com.base.app.http.WXApiRetrofitFactory
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.ConfigGetTypeTopicParam
import com.base.app.http.bean.TopicQuestion
import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.requestConfigGetTypeTopic(typeId: Int) {
    val param = ConfigGetTypeTopicParam().apply {
        // The explicit this is needed because the parameter has the same name as the property.
        this.typeId = typeId
    }
    getTopicQuestionResult().value =
        withContext(Dispatchers.IO) {
            run {
                try {
                    val apiService = WXApiRetrofitFactory.getInstance().apiService
                    apiService.configGetTypeTopic(param)
                        .let {
                            // "000" marks a successful response
                            if (it.respCode == "000") {
                                HttpLiveDateReult<BaseResult<ArrayList<TopicQuestion>>>(it, null, null)
                            } else {
                                HttpLiveDateReult<BaseResult<ArrayList<TopicQuestion>>>(null, it, null)
                            }
                        }
                } catch (e: Throwable) {
                    HttpLiveDateReult<BaseResult<ArrayList<TopicQuestion>>>(null, null, e)
                }
            }.apply {
                // This logs whichever wrapper was built, while still on the IO context.
                Logger.d(this)
            }
        }
}
