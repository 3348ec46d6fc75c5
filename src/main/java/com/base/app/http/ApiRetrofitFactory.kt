package com.base.app.http

import android.content.pm.ApplicationInfo
import android.util.Log
import com.base.app.App
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * WXApiRetrofitFactory's twin for Api: built once on first use, reading Api.BASE_URL then.
 */
class ApiRetrofitFactory private constructor() {

    val apiService: Api

    init {
        val loggingInterceptor = HttpLoggingInterceptor { Log.d("httpLog", it) }
        // Bodies carry signs and account data, so they are logged only in a debuggable build.
        loggingInterceptor.setLevel(if ((App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        val client = OkHttpClient.Builder().callTimeout(600, TimeUnit.SECONDS).connectTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS).writeTimeout(600, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor).retryOnConnectionFailure(true).build()
        apiService = Retrofit.Builder()
            .client(client).baseUrl(Api.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(Api::class.java)
    }

    companion object {
        @JvmStatic
        val instance: ApiRetrofitFactory by lazy { ApiRetrofitFactory() }
    }
}
