/*
 * Streams a chat reply as server-sent lines with a raw OkHttp call, apart from the Retrofit
 * service. The same request fields as the one-shot call are posted as JSON. The callback then
 * reads the body line by line, posting each parsed chunk to getOpenAiSteamResult and the growing
 * text to getOpenAiSteamEndResult, while failures go to getOpenAiResult. Every post uses postValue
 * because OkHttp runs these callbacks on its own background threads.
 */
package com.lanlavex.chatgpt.ui.aiChat.chat

import android.content.Context
import android.util.Log
import com.base.app.bean.ACacheUtil
import com.base.app.http.ChatApi
import com.base.app.http.HttpLiveDateReult
import com.base.app.http.bean.OpenAiParam
import com.base.app.http.bean.OpenAiResult
import com.base.app.utils.MD5Util
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

fun ChatViewModel.getOpenAiSteam(word: String, messageId: String?, type: Int, context: Context) {

    val param = OpenAiParam()
    param.word = word
    param.sign = MD5Util.encrypt(word + word)
    param.messageId = messageId
    param.type = type
    param.sign = ACacheUtil.getUserInfo(context)?.sign
    param.channel = ChatApi.chanel//设置渠道
    param.username = ACacheUtil.getUserInfo(context)?.account
    param.keywords= ACacheUtil.getLanguage(context)
    val json = Gson().toJson(param)
    val requestBody: RequestBody =
        json.toRequestBody("application/json".toMediaTypeOrNull())
    // The 600-second limit (ten minutes) covers connecting and each read and write, and through
    // callTimeout the whole call, so a reply that streams for longer is cut off.
    val time = 600L
    val unit = TimeUnit.SECONDS
    val client = OkHttpClient.Builder().connectTimeout(time, unit)//设置连接超时时间
        .readTimeout(time, unit)//设置读取超时时间
        .writeTimeout(time, unit)
        .callTimeout(time, unit)
        .retryOnConnectionFailure(true)
        .build()
    val request = Request.Builder()
        .url(ChatApi.BASE_URL+"specialCompletionStream")
        .post(requestBody)
        .build()

    // enqueue returns at once, so the function ends before any reply arrives; results come only
    // through the LiveData posts below.
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            // ChatActivity's getOpenAiResult observer marks the sent message failed and offers its retry
            getOpenAiResult().postValue(HttpLiveDateReult(null, null, e))
        }

        @kotlin.jvm.Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {

            val reader = BufferedReader(InputStreamReader(response.body!!.byteStream()))
            var line: String?
            val content = StringBuilder()
            try {
                // An error status brings no stream: the sent message is marked failed, as in onFailure
                if (!response.isSuccessful) {
                    getOpenAiResult().postValue(HttpLiveDateReult(null, null, IOException("HTTP " + response.code)))
                    return
                }
                // Lines are read until the server closes the stream, and readLine blocks this
                // OkHttp thread between events.
                while (reader.readLine().also { line = it } != null) {
                    // 打印响应内容
                    Log.e("jdoe","readLine: ${line}\n")

                    // This removes every "data: " occurrence, so an event line "data: {...}"
                    // becomes its bare JSON object.
                    val replace = line!!.replace("data: ", "")
                    // A blank line only separates two events
                    if (replace.isBlank()) continue
                    // The closing [DONE] marker is not parsed, so it adds nothing to content but
                    // still triggers one more post of the full text below.
                    if (!replace.contains("[DONE]")) {
                        val openAiResult = Gson().fromJson(replace, OpenAiResult::class.java)
                        getOpenAiSteamResult().postValue(openAiResult)
                        // For chunks "Hel" then "lo", content becomes "Hel" then "Hello", and each
                        // value is posted after its own line.
                        content.append(openAiResult.content)
                    }
                    //推送目前累计的完整内容
                    getOpenAiSteamEndResult().postValue(content.toString())

                }
            } catch (e: JsonSyntaxException) {
                // A body that is no event stream marks the sent message failed too
                getOpenAiResult().postValue(HttpLiveDateReult(null, null, e))
            } finally {
                // Also when a read fails midway, so the connection is let go
                reader.close()
            }
        }


    })



}
