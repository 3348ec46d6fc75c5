/*
 * Sends one chat request to the streaming endpoint and reads the reply line by line on OkHttp's
 * background thread. The request body is JSON built from the word, message id and type, plus the
 * cached user's sign and account and the stored language. The method returns as soon as the call
 * is queued. Each received line is only logged and failures are only printed, so nothing is passed
 * back to the caller.
 */
package com.base.app.http;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.base.app.bean.ACacheUtil;
import com.base.app.http.bean.OpenAiParam;
import com.base.app.utils.MD5Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.gson.Gson;

public class ChatApiSteam {

    public static void getSteam(Context context, String word, String messageid, int type) {

        OpenAiParam openAiParam = new OpenAiParam();
        openAiParam.word = word;
        openAiParam.sign = MD5Util.encrypt(word + word);
        openAiParam.messageId = messageid;
        openAiParam.type = type;
        // Replaces the MD5 sign set above, so the request carries the cached user's sign instead.
        openAiParam.sign = ACacheUtil.getUserInfo(context).sign;
        openAiParam.channel = "chatAi";
        openAiParam.username = ACacheUtil.getUserInfo(context).account;
        openAiParam.keywords = ACacheUtil.getLanguage(context);


        RequestBody body = RequestBody.create(
                new Gson().toJson(openAiParam),
                MediaType.get("application/json")
        );

        // A new client is built on every call, and callTimeout caps the whole exchange, stream
        // reading included, at 600 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(600, TimeUnit.SECONDS)
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        Request request = new Request.Builder()
                .url((ChatApi.Companion.getBASE_URL()+"specialCompletionStream"))
                 .post(body)
                .build();

        // enqueue returns immediately, and both callbacks run on an OkHttp worker thread, not the
        // UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure is only printed here and is not reported anywhere else.
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                InputStream inputStream = response.body().byteStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                try {
                    // readLine blocks until the server sends the next line and returns null when
                    // the stream ends.
                    while ((line = bufferedReader.readLine()) != null) {
                        Log.e("appLog", "readLine: " + line + "\n");
                    }
                } finally {
                    // Also when a read fails midway, so the connection is let go
                    bufferedReader.close();
                }
            }
        });

    }
}
