/*
 * Installs a process-wide handler for uncaught exceptions that logs the crash, toasts its text
 * from a helper thread, waits three seconds and kills the process. Calling init swaps it in,
 * keeping the earlier default handler only for a null throwable.
 */
package com.base.app.utils;

import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.orhanobut.logger.Logger;

public class CrashCatchException implements Thread.UncaughtExceptionHandler {

    public static class SingleTonHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call.
         */
        private static CrashCatchException instance = new CrashCatchException();

        private SingleTonHolder() {
        }
    }

    private CrashCatchException() {
    }

    public static CrashCatchException getInstance() {
        return SingleTonHolder.instance;
    }

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    public Context mContext;
    public String name;

    public void init(Context context) {
        mContext = context;
        // Saved before replacing it so that a null throwable can still reach the previous handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (!handleException(e) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            // give the toast a moment to show before the process is killed
            try {
                Thread.sleep(3000);
            } catch (InterruptedException ex) {
            }
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        String printStr = "程序出错啦:" + ex.toString();
        // The crashing thread may have no message loop, so the toast is shown from one that has.
        new Thread(() -> {
            Looper.prepare();
            // Uses the context saved by init, so init must run before any crash.
            ToastUtil.showApplication(mContext, printStr);
            Looper.loop();
        }).start();
        Logger.e(printStr);
        return true;
    }
}
