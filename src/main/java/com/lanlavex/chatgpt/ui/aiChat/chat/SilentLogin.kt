/*
 * Logs in by account on the IO dispatcher and writes the outcome into the same user-info holder
 * that loadUserInfo fills, so one observer handles both calls.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import com.base.app.http.ChatApi
import com.base.app.http.HttpLiveDateReult
import com.base.app.http.WXApiRetrofitFactory
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.UserInfo
import com.base.app.http.bean.UserSilentLoginParam
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend  fun  silentLogin(account:String,viewModel: ChatViewModel) {
    // The channel comes from a shared ChatApi value rather than a parameter, so every call uses
    // the same one.
    val param = UserSilentLoginParam().apply {
        this.account = account
        this.channel = ChatApi.chanel
    }
    // The result is assigned only after the IO block finishes, on the caller's context.
    viewModel.getUserInfo().value = withContext(Dispatchers.IO){
        val liveResult: HttpLiveDateReult<BaseResult<UserInfo>> = try {
            val result = WXApiRetrofitFactory.getInstance().apiService.userSilentLogin(param)
            // "000" is the server's success code; anything else goes into the error slot
            if (result.respCode == "000") {
                HttpLiveDateReult(result, null, null)
            } else {
                HttpLiveDateReult(null, result, null)
            }
        } catch (e: Throwable) {
            // Exceptions are caught and wrapped, so callers never see this call throw.
            HttpLiveDateReult(null, null, e)
        }
        Logger.d(liveResult)
        liveResult
    }
}
