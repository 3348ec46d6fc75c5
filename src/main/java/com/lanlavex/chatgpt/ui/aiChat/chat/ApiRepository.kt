package com.lanlavex.chatgpt.ui.aiChat.chat

import com.base.app.http.WXApiRetrofitFactory

/**
 * The raw config calls; the view model's apiCall wraps their results.
 */
object ApiRepository {

    suspend fun configGetTranslateLanguage() = WXApiRetrofitFactory.getInstance().apiService.configGetTranslateLanguage()

    suspend fun configGetType() = WXApiRetrofitFactory.getInstance().apiService.configGetType()
}
