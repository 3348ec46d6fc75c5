/*
 * Retrofit service for the config, shortcut URL list and e-mail code calls; each suspends and
 * answers with a BaseResult.
 */
package com.base.app.http

import com.base.app.http.bean.BaseParam
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.BrowserChangyongUrl
import com.base.app.http.bean.CheckEmaiCodeParam
import com.base.app.http.bean.SendEmaiParam
import com.base.app.http.bean.VpnConfig

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import java.util.ArrayList

interface Api {

    @POST("getConfig")
    suspend fun getConfig(@Body baseParam: BaseParam): BaseResult<VpnConfig>

    @GET("getChangYongUrl")
    suspend fun getChangYongUrl(): BaseResult<ArrayList<BrowserChangyongUrl>>

    @POST("sendEmail")
    suspend fun sendEmail(@Body param: SendEmaiParam): BaseResult<Int>

    @POST("checkMailCode")
    suspend fun checkMailCode(@Body param: CheckEmaiCodeParam): BaseResult<Int>

    companion object {
        // ApiRetrofitFactory reads this once when its instance is first built, so a new value
        // counts only if set before that, as Backend.start does in tests.
        var BASE_URL = "https://api.service.example/"
    }

}
