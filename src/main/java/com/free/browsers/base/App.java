/*
 * Application class that sets up process-wide state at startup and tracks whether any activity is
 * visible. onCreate sets the static context, gives secondary processes their own WebView
 * directory, creates a browser folder, registers itself for activity callbacks and starts ads and
 * other libraries. It then moves the rest of the work to a thread pool. That background task loads
 * or creates a persistent device id, fills the device fields, prepares the cache folder and reads
 * screen metrics, so those static fields keep their defaults until it finishes.
 */
package com.free.browsers.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.base.app.utils.ACache;
import com.base.app.utils.FileUtils;
import com.base.app.utils.LocalThreadPools;
import com.base.app.utils.LogUtils;
import com.chatgpt.browser.R;
import com.free.browsers.admob.AdMgr;

import java.io.File;
import java.util.Calendar;
import java.util.Random;
import java.util.UUID;

import qa.a_2;

import sa.b_2;

import ta.e_2;

import v3.g_2;

public class App extends com.base.app.App implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "App";

    public static final String CHANNEL_ID = "com.freevpn.tools";


    private int appCount;
    /**
     * Picked once when the class loads. nextInt(601) gives 0 to 600, so the id falls between 200
     * and 800.
     */
    public static final int NOTIFICATION_ID = new Random().nextInt(601) + 200;
    /**
     * The startup task sets a fresh random value on every launch, unlike device_id, which
     * persists.
     */
    public UUID uuid;
    public static String device_id;
    public static String device_api = "";
    public static String device_model = "";
    public static String device_manufacturer = "";
    public static String device_version = "";

    /**
     * Set to this application at the start of onCreate. getContext, getVersion and getVersionCode
     * depend on it.
     */
    public static Context mApplicationContext;

    /**
     * Filled from display metrics by initScreenSize on the startup thread, and zero before then.
     */
    public static float screenDensity;
    public static int screenWidth;
    public static int screenHeight;


    public App() {
        appCount = 0;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannels() {

    }

    /**
     * Logs disk reads/writes and network access on the current thread, and leaked SQLite and closable objects.
     */
    public static void enableStrictMode(Context context) {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads()
                .detectDiskWrites().detectNetwork().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects().penaltyLog().build());
    }

    public static Context getContext() {
        return mApplicationContext;
    }

    /**
     * Builds a key from the current time, formatted by the get_time string resource, followed by
     * manufacturer, SDK level, model and app version name. The version is "00" if the package
     * lookup fails. Calendar.MONTH counts from zero, so January passes 0 to the format. The key is
     * logged as well as returned.
     */
    private String getUniqueKey() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int milisecond = calendar.get(Calendar.MILLISECOND);
        String timeID = getResources().getString(R.string.get_time, year, month, day, hour, minute, second, milisecond);
        String api_var = String.valueOf(Build.VERSION.SDK_INT);
        String m_modelVar = String.valueOf(Build.MODEL);
        String m_manufur = String.valueOf(Build.MANUFACTURER);
        String m_appver = "00";

        try {
            m_appver = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        LogUtils.e("key: " + timeID + m_manufur + api_var + m_modelVar + m_appver);

        return timeID + m_manufur + api_var + m_modelVar + m_appver;
    }

    /**
     * Any failure, including a call made before onCreate sets the context, returns an empty
     * string.
     */
    public static String getVersion() {
        try {
            PackageInfo packageInfo = mApplicationContext.getPackageManager().getPackageInfo(mApplicationContext.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception ignored) {
        }
        return "";
    }


    /**
     * Returns 0 on any failure, including a call made before onCreate.
     */
    public static int getVersionCode() {
        int version = 0;
        try {
            PackageInfo packageInfo = mApplicationContext.getPackageManager().getPackageInfo(mApplicationContext.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (Exception ignored) {
        }
        return version;
    }

    /**
     * Stores the same device details that getUniqueKey puts into the key, with "00" as the version
     * if the package lookup fails.
     */
    private void initDeviceInfo() {
        device_api = String.valueOf(Build.VERSION.SDK_INT);
        device_model = String.valueOf(Build.MODEL);
        device_manufacturer = String.valueOf(Build.MANUFACTURER);
        try {
            device_version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            device_version = "00";
        }
    }

    private void initScreenSize() {
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    /**
     * True only for a non-null Activity that is not finishing, or for an Application. Any other
     * Context, such as a Service, gives false.
     */
    public static boolean isContextExisted(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    return true;
                }
            } else if (context instanceof Application) {
                return true;
            }
        }
        return false;
    }

    /**
     * appCount counts the started activities, so this is true while one is on screen.
     */
    public boolean isForeground() {
        return appCount > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Incremented on start and decremented in onActivityStopped. When moving from activity A
        // to B, B starts before A stops, so the count goes 1, 2, 1 and never touches zero.
        appCount++;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        appCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mApplicationContext = this;

        // From API 28, a WebView used in a second process needs its own data directory
        // suffix, set before any WebView use in that process, so before the libraries below
        // start. The main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!mApplicationContext.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        e_2.a_2.b().c(17).d(true).a();


        // Ensures a browser folder exists at the root of external storage. mkdirs also creates any
        // missing parent folders.
        File mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/browser");
        if (!mediaStorage.exists()) {
            mediaStorage.mkdirs();

        }


        // Registered in onCreate, before any activity starts, so appCount sees every start and
        // stop pair.
        registerActivityLifecycleCallbacks(this);


        AdMgr.initAds(mApplicationContext);
        b_2.a = this;
        g_2.c(getApplicationContext());
        // The work below runs on a pool thread, so onCreate returns without waiting for
        // preferences, package lookups or file setup.
        LocalThreadPools.getInstance(this).execute(new Runnable() {
            @Override
            public void run() {

                SharedPreferences sharePrefSettings = getSharedPreferences("settings_data", MODE_PRIVATE);
                // The string "NULL" marks a missing id, and device_id stays null until this line
                // runs. On first run a key is generated and saved with its creation time in
                // milliseconds. Later runs read the stored id.
                device_id = sharePrefSettings.getString("device_id", "NULL");
                if (device_id.equals("NULL")) {
                    device_id = getUniqueKey();
                    SharedPreferences.Editor editor = sharePrefSettings.edit();
                    editor.putString("device_id", device_id);
                    editor.putString("device_created", String.valueOf(System.currentTimeMillis()));
                    editor.apply();
                }

                initDeviceInfo();


                App.this.uuid = UUID.randomUUID();
                FileUtils.getChildrenFolder(mApplicationContext, Constant.FREE_BROWSER);
                // Saves the path of the free_browser folder inside the files directory, ending in
                // a slash, in ACache under the CACHE_FILE_DIR key.
                ACache.get(App.this).put(Constant.CACHE_FILE_DIR, mApplicationContext.getFilesDir().getAbsolutePath() + "/" + Constant.FREE_BROWSER + "/");


                // From API 24, replaces the VM policy with one that detects nothing. This
                // overrides any policy set earlier, such as the one from enableStrictMode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }

                a_2.f(mApplicationContext).e(mApplicationContext);

                // Screen metrics are read last, so screenWidth, screenHeight and screenDensity
                // stay 0 until the rest of this task completes.
                initScreenSize();

            }
        });


    }
}
