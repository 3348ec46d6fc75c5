/*
 * Fetches the translation language list and returns it wrapped in an HttpLiveDateReult instead of
 * publishing it. No withContext switch is made here, so the call runs on whatever dispatcher the
 * caller uses.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import com.base.app.http.HttpLiveDateReult
import com.base.app.http.WXApiRetrofitFactory
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.Language
import com.orhanobut.logger.Logger

suspend fun configGetTranslateLanguageApiCall(): HttpLiveDateReult<BaseResult<ArrayList<Language>>> {
    return run {
        try {
            WXApiRetrofitFactory.getInstance().apiService.configGetTranslateLanguage()
                .let {
                    // "000" marks a successful response
                    if (it.respCode == "000") {
                        HttpLiveDateReult<BaseResult<ArrayList<Language>>>(it, null, null)
                    } else {
                        HttpLiveDateReult<BaseResult<ArrayList<Language>>>(null, it, null)
                    }
                }
        } catch (e: Throwable) {
            // A thrown Throwable is returned in the third slot, so callers inspect the slots
            // rather than catching.
            HttpLiveDateReult<BaseResult<ArrayList<Language>>>(null, null, e)
        }
    }.apply {
        Logger.d(this)
    }
}
