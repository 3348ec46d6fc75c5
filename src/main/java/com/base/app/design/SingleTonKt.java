/*
 * Singleton whose one instance is built in `SingleTonHolder`'s static initializer and reached
 * through `Companion.getInstance` or the static `getInstance`, which delegates to it. The private
 * constructor sets a static flag on first use and throws on any later construction. The throw
 * passes through `rethrow` so a plain `Throwable` can leave a constructor that declares none.
 */
package com.base.app.design;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleTonKt {

    public static final Companion Companion = new Companion(null);

    public final static class Companion {

        public final SingleTonKt getInstance() {
            return SingleTonHolder.INSTANCE.getHolder();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    public final static class SingleTonHolder {

        private static final SingleTonKt holder;


        public final SingleTonKt getHolder() {
            return holder;
        }

        private SingleTonHolder() {
        }

        static {
            // Runs once, when `SingleTonHolder` is first initialized, so this is the first and
            // only construction that passes the flag check.
            holder = new SingleTonKt(null);
            INSTANCE = new SingleTonHolder();
        }

        public static final SingleTonKt.SingleTonHolder INSTANCE;
    }



    private SingleTonKt() {
        try {
            // A second construction (e.g. via reflection) is rejected.
            if (flag) {
                throw new Throwable("SingleTon is being attacked.");
            }
            flag = true;
        } catch (Throwable thrown) {
            // The caught `Throwable` is checked, so it cannot be thrown directly here; `rethrow`
            // throws it unchanged and its `RuntimeException` return type lets this `throw`
            // compile.
            throw rethrow(thrown);
        }
    }

    /**
     * The marker argument is ignored; this public overload just delegates, so any call after the
     * holder exists reaches the flag check and throws.
     */
    public SingleTonKt(DefaultConstructorMarker marker) {
        this();
    }

    public static final SingleTonKt getInstance() {
        return Companion.getInstance();
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set to true by the first construction and never reset in this class.
     */
    private static  boolean flag = false;
}
