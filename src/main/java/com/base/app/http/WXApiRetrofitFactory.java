package com.base.app.http;

import android.util.Log;

import cd.v_2;

import java.util.concurrent.TimeUnit;

import jc.b0_2;

import ub.j_2;

import wc.a_2;

/**
 * Lazy singleton: SingleTonHolder builds it on the first getInstance call, and class
 * initialisation makes that thread-safe.
 */
public final class WXApiRetrofitFactory {
    public static final Companion   Companion       = new Companion();
    private final long              CALL_TIMEOUT    = 600;
    private final long              CONNECT_TIMEOUT = 600;
    private final long              IO_TIMEOUT      = 600;
    /**
     * A second construction throws, so only the holder's instance can exist, even if the private
     * constructor is reached by reflection.
     */
    private       WXApiRetrofitFactory(){
        if (flag) {
            throw sneakyThrow(new Throwable("RetrofitFactory is being attacked."));
        }
        flag = true;

        a_2         loggingInterceptor = new a_2((it->{

            Log.d("httpLog", it);
        }) );
        // Full request and response bodies are logged under "httpLog".
        loggingInterceptor.b(a_2.a_3.BODY);
        // Every timeout set here is 600 seconds.
        b0_2 client = new b0_2.a_2().c(CALL_TIMEOUT, TimeUnit.SECONDS).d(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .I(IO_TIMEOUT, TimeUnit.SECONDS).P(IO_TIMEOUT, TimeUnit.SECONDS)
                .a(loggingInterceptor).J(true).b();

        // BASE_URL is read once here; later setBASE_URL calls do not change this instance.
        ChatApi         retrofit    = new v_2.b_2()
                .f(client).b(ChatApi.Companion.getBASE_URL())
                .a(dd.a_2.f())
                .d().b(ChatApi.class);
        apiService = retrofit;
    }
    private String name;

    private static boolean flag = false;

    private ChatApi      apiService;

    public static final WXApiRetrofitFactory getInstance() {

        return WXApiRetrofitFactory.Companion.getInstance();
    }

    public final ChatApi getApiService() {
        return this.apiService;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Lets another ChatApi replace the one built in the constructor.
     */
    public final void setApiService(ChatApi chatApi) {
        j_2.f(chatApi, "<set-?>");
        this.apiService = chatApi;
    }

    public final void setName(String str) {
        this.name = str;
    }

    // Throws the given Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static final class SingleTonHolder {
        public static final WXApiRetrofitFactory.SingleTonHolder INSTANCE = new WXApiRetrofitFactory.SingleTonHolder();
        private static final WXApiRetrofitFactory holder;

        private SingleTonHolder() {
        }

        public final WXApiRetrofitFactory getHolder() {
            return holder;
        }

        static {
            holder = new WXApiRetrofitFactory();
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final WXApiRetrofitFactory getInstance() {
            return SingleTonHolder.INSTANCE.getHolder();
        }
    }
}
