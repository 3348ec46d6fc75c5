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

import jc.b0_2;
import jc.d0_2;
import jc.e0_2;
import jc.f0_2;
import jc.z_2;

import u8.e_2;

public class ChatApiSteam {

    /**
     * Returns before the request completes; streamed lines are only logged, never handed back to
     * the caller.
     */
    public static void getSteam(Context context, String word, String messageid, int type) {

        OpenAiParam openAiParam = new OpenAiParam();
        openAiParam.word = word;
        openAiParam.sign = MD5Util.encrypt(word + word);
        openAiParam.messageId = messageid;
        openAiParam.type = type;
        openAiParam.sign = ACacheUtil.getUserInfo(context).sign;
        openAiParam.channel = "chatAi";
        openAiParam.username = ACacheUtil.getUserInfo(context).account;
        // keywords carries the cached language setting.
        openAiParam.keywords = ACacheUtil.getLanguage(context);


        e0_2 body = e0_2.c(
                new e_2().q(openAiParam),
                z_2.g("application/json")
        );

        // A new client is built on every call with 600-second timeouts, long enough for a slow
        // streamed reply, and without the factory's logging interceptor.
        b0_2 client = new b0_2.a_2()
                .c(600, TimeUnit.SECONDS)
                .d(600, TimeUnit.SECONDS)
                .I(600, TimeUnit.SECONDS)
                .P(600, TimeUnit.SECONDS)
                .J(true)
                .b();

        // The path is appended directly, so BASE_URL needs its trailing slash.
        d0_2 request = new d0_2.a_2()
                .o((ChatApi.Companion.getBASE_URL()+"specialCompletionStream"))
                 .g(body)
                .a();

        // Callbacks run off the calling thread; a failure is only printed.
        client.c(request).n(new jc.f_2() {
            @Override
            public void onFailure(@NonNull jc.e_2 call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull jc.e_2 call, @NonNull f0_2 response) throws IOException {
                // Reads until the server closes the stream, logging each line as it arrives.
                InputStream inputStream = response.a().a();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    Log.e("appLog", "readLine: " + line + "\n");
                }
                bufferedReader.close();
            }
        });

    }
}
