package com.base.app.http;

import com.base.app.http.bean.AdAdRewardParam;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.ConfigGetTypeResult;
import com.base.app.http.bean.ConfigGetTypeTopicParam;
import com.base.app.http.bean.Language;
import com.base.app.http.bean.OpenAiParam;
import com.base.app.http.bean.OpenAiResult;
import com.base.app.http.bean.TopicQuestion;
import com.base.app.http.bean.UserGetInfoParam;
import com.base.app.http.bean.UserInfo;
import com.base.app.http.bean.UserSilentLoginParam;

import ed.a_2;
import ed.o_2;

import java.util.ArrayList;

import lb.d_2;

import ub.j_2;

/**
 * Each method takes a continuation as its last argument, so it is called as a Kotlin suspend
 * function.
 */
public interface ChatApi {
    Companion Companion = ChatApi.Companion.$$INSTANCE;

    /**
     * The streaming variant "specialCompletionStream" is built by hand in ChatApiSteam against the
     * same BASE_URL.
     */
    @o_2("specialCompletion")
    Object openai(@a_2 OpenAiParam openAiParam, d_2<? super BaseResult<OpenAiResult>> continuation);

    @o_2("user/loginChannel")
    Object userSilentLogin(@a_2 UserSilentLoginParam userSilentLoginParam, d_2<? super BaseResult<UserInfo>> continuation);

    @o_2("user/getInfo")
    Object userGetInfo(@a_2 UserGetInfoParam userGetInfoParam, d_2<? super BaseResult<UserInfo>> continuation);

    /**
     * configGetType and configGetTranslateLanguage are POSTs sent without a body.
     */
    @o_2("config/getType")
    Object configGetType(d_2<? super BaseResult<ArrayList<ConfigGetTypeResult>>> continuation);

    @o_2("config/getTypeTopic")
    Object configGetTypeTopic(@a_2 ConfigGetTypeTopicParam configGetTypeParam, d_2<? super BaseResult<ArrayList<TopicQuestion>>> continuation);

    @o_2("ad/adReward")
    Object adAdReward(@a_2 AdAdRewardParam adAdRewardParam, d_2<? super BaseResult<UserInfo>> continuation);

    @o_2("config/getTranslateLanguage")
    Object configGetTranslateLanguage(d_2<? super BaseResult<ArrayList<Language>>> continuation);

    /**
     * WXApiRetrofitFactory reads BASE_URL once when its singleton is built, so setBASE_URL must
     * run before the first getInstance; ChatApiSteam reads it on every call.
     */
    final class Companion {
        public static final Companion $$INSTANCE = new Companion();
        private static String BASE_URL = "https://gpt.service.example/";
        /**
         * ChatApiSteam sends its own fixed channel string rather than this value.
         */
        private static String chanel = "ChatGpt";

        private Companion() {}

        public final String getBASE_URL() {
            return BASE_URL;
        }

        public final String getChanel() {
            return chanel;
        }

        public final void setBASE_URL(String baseUrl) {
            j_2.f(baseUrl, "<set-?>");
            BASE_URL = baseUrl;
        }

        public final void setChanel(String chanel) {
            j_2.f(chanel, "<set-?>");
            Companion.chanel = chanel;
        }
    }

}
