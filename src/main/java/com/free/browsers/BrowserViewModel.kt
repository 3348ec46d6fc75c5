/*
 * Fires four independent network requests, each launched on viewModelScope and moved to
 * Dispatchers.IO, where the shared callApi helper runs it and wraps the outcome. The wrapped
 * result is then assigned to that request's own result field, which observers read. No call order
 * is required, but each call starts a separate coroutine, so overlapping calls of one kind can
 * finish in any order and the last to finish wins.
 */
package com.free.browsers

import androidx.lifecycle.viewModelScope
import com.base.app.base.BaseViewModel
import com.base.app.http.Api
import com.base.app.http.ApiRetrofitFactory
import com.base.app.http.BaseLiveDate
import com.base.app.http.HttpLiveDateReult
import com.base.app.http.bean.BaseParam
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.BrowserChangyongUrl
import com.base.app.http.bean.CheckEmaiCodeParam
import com.base.app.http.bean.SendEmaiParam
import com.base.app.http.bean.VpnConfig
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class BrowserViewModel : BaseViewModel() {
    /**
     * Each field holds only the latest outcome of one request and is overwritten on every call.
     */
    var configReult = BaseLiveDate<BaseResult<VpnConfig>>()
    var changyongUrlResult = BaseLiveDate<BaseResult<ArrayList<BrowserChangyongUrl>>>()
    var sendEmailResult = BaseLiveDate<BaseResult<Int>>()
    var checkEmaiCodeResult = BaseLiveDate<BaseResult<Int>>()

    fun checkEmailCode(mail: String, code: String) {
        viewModelScope.launch {
            val param = CheckEmaiCodeParam().apply {
                setReceiverMail(mail)
                setCode(code)
            }
            // The assignment happens only after the IO block returns, back on the scope's
            // dispatcher rather than on the IO thread.
            checkEmaiCodeResult.value = withContext(Dispatchers.IO) {
                callApi { it.checkMailCode(param) }
            }
        }
    }

    fun getChangYongUrl() {
        viewModelScope.launch {
            changyongUrlResult.value = withContext(Dispatchers.IO) {
                callApi { it.getChangYongUrl() }
            }
        }
    }

    fun getConfig() {
        viewModelScope.launch {
            // The config request sends a BaseParam with nothing set on it here.
            val param = BaseParam()
            configReult.value = withContext(Dispatchers.IO) {
                callApi { it.getConfig(param) }
            }
        }
    }

    fun sendEmail(mail: String) {
        viewModelScope.launch {
            val param = SendEmaiParam().apply {
                setReceiverMail(mail)
            }
            sendEmailResult.value = withContext(Dispatchers.IO) {
                callApi { it.sendEmail(param) }
            }
        }
    }
}

// Runs a request and wraps it: respCode "000" is a success, any other code an error result, a thrown exception the failure.
private inline fun <T : BaseResult<*>> callApi(call: (Api) -> T): HttpLiveDateReult<T> {
    val reult: HttpLiveDateReult<T> = try {
        // Anything thrown while getting the service or making the call, not only network errors,
        // is caught below.
        val result = call(ApiRetrofitFactory.instance.apiService)
        if (result.respCode.equals("000")) {
            HttpLiveDateReult<T>(result, null, null)
        } else {
            // For example, a respCode of "001" puts the whole response in the second slot and
            // leaves the other two null.
            HttpLiveDateReult<T>(null, result, null)
        }
    } catch (e: Throwable) {
        HttpLiveDateReult<T>(null, null, e)
    }
    // Every outcome, whether success, error code or exception, is logged before it is returned.
    Logger.d(reult)
    return reult
}
