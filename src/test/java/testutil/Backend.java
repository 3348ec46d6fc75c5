package testutil;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;

import com.base.app.http.Api;
import com.base.app.http.ChatApi;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once per test run and points both base URLs at it. */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start();
            Api.Companion.setBASE_URL(server.baseUrl());
            ChatApi.Companion.setBASE_URL(server.baseUrl());
        }
        return server;
    }

    /** Idles the main looper until the condition holds (background work posts its results there). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(getMainLooper()).idle();
        }
    }
}
