/*
 * Sends one chat prompt through the Retrofit API on the IO dispatcher and publishes a single
 * wrapped result on getOpenAiResult. The request is built from the prompt and the cached user
 * sign, account and language.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import android.content.Context
import com.base.app.bean.ACacheUtil
import com.base.app.http.ChatApi
import com.base.app.http.HttpLiveDateReult
import com.base.app.http.WXApiRetrofitFactory
import com.base.app.http.bean.OpenAiParam
import com.orhanobut.logger.Logger
import com.base.app.utils.MD5Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.getOpenAi(word: String, messageId: String?, type: Int, context: Context) {
    val liveData = getOpenAiResult()
    val param = OpenAiParam()
    param.word = word
    param.sign = MD5Util.encrypt(word + word)
    param.messageId = messageId
    param.type = type
    param.sign = ACacheUtil.getUserInfo(context)?.sign
    param.channel = ChatApi.chanel//设置渠道
    param.username = ACacheUtil.getUserInfo(context)?.account
    param.keywords= ACacheUtil.getLanguage(context)
    val result = withContext(Dispatchers.IO) {
        try {
            val response =
                WXApiRetrofitFactory.getInstance().apiService.openai(param)
            // Only respCode "000" counts as success. Any other code fills the second slot and an
            // exception fills the third, so just one of the three is set.
            if ("000" ==  response.respCode) {
                HttpLiveDateReult(response, null, null)
            } else {
                HttpLiveDateReult(null, response, null)
            }
        } catch (e: Throwable) {
            HttpLiveDateReult(null, null, e)
        }
    }
    Logger.d(result)
    // setValue, unlike postValue, needs the main thread, so callers must run this from a coroutine
    // on it.
    liveData.setValue(result)
}
