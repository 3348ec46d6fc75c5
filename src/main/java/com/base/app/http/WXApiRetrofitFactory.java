/*
 * Lazily created singleton holding the Retrofit ChatApi service. getInstance goes through
 * Companion to SingleTonHolder, whose static initializer builds the single instance the first time
 * it is accessed. The JVM's class initialization makes that construction happen once even across
 * threads. The constructor builds an OkHttp client with 600-second timeouts, a logging interceptor
 * and a Gson converter against ChatApi's base URL.
 */
package com.base.app.http;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.base.app.App;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

public final class WXApiRetrofitFactory {
    public static final Companion   Companion       = new Companion();
    private final long              CALL_TIMEOUT    = 600;
    private final long              CONNECT_TIMEOUT = 600;
    private final long              IO_TIMEOUT      = 600;
    private       WXApiRetrofitFactory(){
        // The static flag makes any second construction throw, so only the holder's instance can
        // exist.
        if (flag) {
            throw sneakyThrow(new Throwable("RetrofitFactory is being attacked."));
        }
        flag = true;

        // Reads App.instance below, so the application object must be set before the first
        // getInstance call.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor((it->{

            Log.d("httpLog", it);
        }) );
        // Full request and response bodies, signs and account data included, are logged under
        // "httpLog" only in a debuggable build.
        loggingInterceptor.setLevel((App.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // All timeout values are in seconds, and callTimeout bounds the entire call.
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(CALL_TIMEOUT, TimeUnit.SECONDS).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(IO_TIMEOUT, TimeUnit.SECONDS).writeTimeout(IO_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor).retryOnConnectionFailure(true).build();

        // Retrofit requires the base URL to end with a slash and throws otherwise.
        apiService = new Retrofit.Builder()
                .client(client).baseUrl(ChatApi.Companion.getBASE_URL())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ChatApi.class);
    }
    private String name;

    /**
     * Static and set by the first construction, so the guard spans every instance.
     */
    private static boolean flag = false;

    /**
     * Built by the constructor and can be replaced through setApiService.
     */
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

    public final void setApiService(ChatApi chatApi) {
        Intrinsics.checkNotNullParameter(chatApi, "<set-?>");
        this.apiService = chatApi;
    }

    public final void setName(String name) {
        this.name = name;
    }

    // Throws the given Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), since the
        // method never returns.
        throw (T) thrown;
    }


    /**
     * Loaded only when Companion.getInstance first touches it, which defers building the client
     * until it is needed.
     */
    public static final class SingleTonHolder {
        public static final WXApiRetrofitFactory.SingleTonHolder INSTANCE = new WXApiRetrofitFactory.SingleTonHolder();
        private static final WXApiRetrofitFactory holder;

        private SingleTonHolder() {
        }

        public final WXApiRetrofitFactory getHolder() {
            return holder;
        }

        static {
            // If construction fails here, the first access throws ExceptionInInitializerError and
            // later accesses throw NoClassDefFoundError.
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
