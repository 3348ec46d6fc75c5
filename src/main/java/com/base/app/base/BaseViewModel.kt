/*
 * Gives view models shared helpers for running coroutines in viewModelScope and wrapping API
 * calls. apiCall runs the request on the IO dispatcher and puts the outcome in exactly one of
 * three positions of an HttpLiveDateReult. launch catches what its block throws, sends
 * cancellations to the cancel callback, and passes everything else through onError and then the
 * error callback.
 */
package com.base.app.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.base.app.http.ApiException
import com.base.app.http.HttpLiveDateReult
import com.base.app.http.bean.BaseResult
import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {

    /**
     * Only logs; ApiException is ignored and JsonParseException returns without logging.
     */
    private fun onError(e: Exception, showErrorToast: Boolean) {
        if (e !is ApiException) {
            var msg = ""
            when (e) {
                is ConnectException,
                is SocketTimeoutException,
                is UnknownHostException,
                is HttpException -> msg = "网络请求失败"
                is JsonParseException -> return
                else -> msg = "其他错误"
            }
            // msg starts empty, but every branch that does not return assigns it, so the log line
            // is the category text followed directly by the exception message.
            Log.e("appbase", msg + e.message)

        }
    }

    /**
     * crossinline is required because call is invoked inside the withContext lambda rather than
     * directly in this body. A respCode of "000" puts the result first; any other code puts it
     * second.
     */
    suspend inline fun <T> apiCall(crossinline call: suspend CoroutineScope.() -> BaseResult<T>): HttpLiveDateReult<BaseResult<T>> {
        val reult =
            withContext(Dispatchers.IO) {
                try {
                    val result = call.invoke(this)
                    return@withContext when (result.respCode) {
                        "000" -> HttpLiveDateReult(result, null, null)
                        else -> HttpLiveDateReult(null, result, null)
                    }
                } catch (e: Throwable) {
                    // Catching Throwable means cancellation and errors come back as a returned
                    // result in the third position rather than being thrown.
                    return@withContext HttpLiveDateReult(null, null, e)
                }
            }
        Logger.d(reult)
        return reult
    }

    fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return viewModelScope.async {
            block()
        }
    }

    fun cancelJob(job: Job?) {
        if (job != null && job.isActive && !job.isCompleted && !job.isCancelled) {
            job.cancel()
        }
    }

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null,
        showErrorToast: Boolean = true
    ): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                // On the JVM, the coroutine CancellationException is the same class as
                // java.util.concurrent.CancellationException, so this branch matches coroutine
                // cancellation.
                when (e) {
                    is CancellationException -> cancel?.invoke(e)
                    else -> {
                        onError(e, showErrorToast)
                        error?.invoke(e)
                    }
                }
            }
        }
    }
}
