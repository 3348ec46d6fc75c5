package com.base.app.http;

import com.base.app.http.bean.BaseParam;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.BrowserChangyongUrl;
import com.base.app.http.bean.CheckEmaiCodeParam;
import com.base.app.http.bean.SendEmaiParam;
import com.base.app.http.bean.VpnConfig;

import ed.a_2;
import ed.f_2;
import ed.o_2;

import java.util.ArrayList;

import lb.d_2;

import ub.j_2;

/**
 * Paths are relative, so BASE_URL must end with "/" for them to append after it.
 */
public interface Api {

    Companion Companion = Api.Companion.$$INSTANCE;

    @o_2("getConfig")
    Object getConfig(@a_2 BaseParam baseParam, d_2<? super BaseResult<VpnConfig>> continuation);

    @f_2("getChangYongUrl")
    Object getChangYongUrl(d_2<? super BaseResult<ArrayList<BrowserChangyongUrl>>> continuation);

    /**
     * sendEmail and checkMailCode carry only an Integer in the result body.
     */
    @o_2("sendEmail")
    Object sendEmail(@a_2 SendEmaiParam param, d_2<? super BaseResult<Integer>> continuation);

    @o_2("checkMailCode")
    Object checkMailCode(@a_2 CheckEmaiCodeParam param, d_2<? super BaseResult<Integer>> continuation);

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();
        private static String BASE_URL = "https://api.service.example/";

        private Companion() {}

        public final String getBASE_URL() {
            return BASE_URL;
        }

        /**
         * BASE_URL is static, so the change applies process-wide.
         */
        public final void setBASE_URL(String baseUrl) {
            j_2.f(baseUrl, "<set-?>");
            BASE_URL = baseUrl;
        }
    }

}
