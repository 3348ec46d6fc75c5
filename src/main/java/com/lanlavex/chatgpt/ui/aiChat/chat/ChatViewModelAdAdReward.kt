/*
 * Sends the ad-reward request for the cached user on the IO dispatcher and publishes the outcome
 * through getAdAdRewardResult(). The reply or error is wrapped in one HttpLiveDateReult and
 * logged, then assigned once withContext returns, so the assignment runs back on the caller's
 * context.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import android.content.Context

import com.base.app.bean.ACacheUtil
import com.base.app.http.HttpLiveDateReult
import com.base.app.http.WXApiRetrofitFactory
import com.base.app.http.bean.AdAdRewardParam
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.UserInfo
import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.requestAdAdReward(context: Context) {
    val param = AdAdRewardParam().apply {
        // This is null when no user info is cached, and the request is still sent with a null
        // sign.
        sign = ACacheUtil.getUserInfo(context)?.sign
    }
    getAdAdRewardResult().value =
        withContext(Dispatchers.IO) {
            run {
                try {
                    val apiService = WXApiRetrofitFactory.getInstance().apiService
                    apiService.adAdReward(param)
                        .let {
                            // "000" marks a successful response
                            if (it.respCode == "000") {
                                HttpLiveDateReult<BaseResult<UserInfo>>(it, null, null)
                            } else {
                                HttpLiveDateReult<BaseResult<UserInfo>>(null, it, null)
                            }
                        }
                } catch (e: Throwable) {
                    // Any Throwable from getting the service or making the call lands in the third
                    // slot, so a failed request becomes a value instead of an exception.
                    HttpLiveDateReult<BaseResult<UserInfo>>(null, null, e)
                }
            }.apply {
                Logger.d(this)
            }
        }
}
