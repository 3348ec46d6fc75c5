/*
 * Retrofit service for the chat backend: the completion call, silent login and account lookup,
 * chat type and topic config, the ad reward and the translation languages. Each call suspends and
 * answers with a BaseResult whose respCode "000" marks success. ApiRepository reaches
 * configGetType and configGetTranslateLanguage through WXApiRetrofitFactory's apiService.
 */
package com.base.app.http

import com.base.app.http.bean.AdAdRewardParam
import com.base.app.http.bean.BaseResult
import com.base.app.http.bean.ConfigGetTypeResult
import com.base.app.http.bean.ConfigGetTypeTopicParam
import com.base.app.http.bean.Language
import com.base.app.http.bean.OpenAiParam
import com.base.app.http.bean.OpenAiResult
import com.base.app.http.bean.TopicQuestion
import com.base.app.http.bean.UserGetInfoParam
import com.base.app.http.bean.UserInfo
import com.base.app.http.bean.UserSilentLoginParam

import retrofit2.http.Body
import retrofit2.http.POST

import java.util.ArrayList

/**
 * Each function is a Kotlin suspend function; Retrofit passes the continuation as its last
 * argument.
 */
interface ChatApi {

    @POST("specialCompletion")
    suspend fun openai(@Body openAiParam: OpenAiParam): BaseResult<OpenAiResult>

    @POST("user/loginChannel")
    suspend fun userSilentLogin(@Body userSilentLoginParam: UserSilentLoginParam): BaseResult<UserInfo>

    @POST("user/getInfo")
    suspend fun userGetInfo(@Body userGetInfoParam: UserGetInfoParam): BaseResult<UserInfo>

    @POST("config/getType")
    suspend fun configGetType(): BaseResult<ArrayList<ConfigGetTypeResult>>

    @POST("config/getTypeTopic")
    suspend fun configGetTypeTopic(@Body configGetTypeParam: ConfigGetTypeTopicParam): BaseResult<ArrayList<TopicQuestion>>

    @POST("ad/adReward")
    suspend fun adAdReward(@Body adAdRewardParam: AdAdRewardParam): BaseResult<UserInfo>

    @POST("config/getTranslateLanguage")
    suspend fun configGetTranslateLanguage(): BaseResult<ArrayList<Language>>

    companion object {
        // Backend.start in tests replaces this with its local server's address before any chat
        // call is made.
        var BASE_URL = "https://gpt.service.example/"
        var chanel = "ChatGpt"
    }

}
