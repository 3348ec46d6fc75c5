/*
 * Fetches the list of config types and returns it wrapped in an HttpLiveDateReult, logging the
 * wrapper first. No dispatcher switch is made, so the caller decides where the request runs.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import com.base.app.http.HttpLiveDateReult
import com.base.app.http.WXApiRetrofitFactory
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.ConfigGetTypeResult
import com.orhanobut.logger.Logger

suspend fun configGetTypeApiCall(): HttpLiveDateReult<BaseResult<ArrayList<ConfigGetTypeResult>>> {
    return run {
        try {
            WXApiRetrofitFactory.getInstance().apiService.configGetType()
                .let {
                    // "000" marks a successful response
                    if (it.respCode == "000") {
                        HttpLiveDateReult<BaseResult<ArrayList<ConfigGetTypeResult>>>(it, null, null)
                    } else {
                        // A reply whose respCode is not "000" goes in the second slot, so the
                        // caller still receives it rather than losing it.
                        HttpLiveDateReult<BaseResult<ArrayList<ConfigGetTypeResult>>>(null, it, null)
                    }
                }
        } catch (e: Throwable) {
            HttpLiveDateReult<BaseResult<ArrayList<ConfigGetTypeResult>>>(null, null, e)
        }
    }.apply {
        Logger.d(this)
    }
}
