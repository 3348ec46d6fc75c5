/*
 * Fetches the user's info from the server on the IO dispatcher and publishes it to the view
 * model's user-info holder, wrapped as exactly one of three outcomes: success, server-side error,
 * or thrown exception. Observers tell the outcome by which slot is non-null.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import android.content.Context
import com.base.app.bean.ACacheUtil
import com.base.app.http.HttpLiveDateReult
import com.base.app.http.WXApiRetrofitFactory
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.UserGetInfoParam
import com.base.app.http.bean.UserInfo
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadUserInfo(context: Context, viewModel: ChatViewModel) {
    val param = UserGetInfoParam()
    // With no cached user, the sign is null and the request is still sent.
    param.sign = ACacheUtil.getUserInfo(context)?.sign
    // The assignment runs once withContext returns, back on the caller's context.
    viewModel.getUserInfo().value = withContext(Dispatchers.IO) {
        val liveResult: HttpLiveDateReult<BaseResult<UserInfo>> = try {
            val result = WXApiRetrofitFactory.getInstance().apiService.userGetInfo(param)
            // "000" is the server's success code; anything else goes into the error slot
            if (result.respCode == "000") {
                HttpLiveDateReult(result, null, null)
            } else {
                HttpLiveDateReult(null, result, null)
            }
        } catch (e: Throwable) {
            // Any Throwable, such as a network failure, lands in the third slot instead of
            // propagating.
            HttpLiveDateReult(null, null, e)
        }
        Logger.d(liveResult)
        liveResult
    }
}
