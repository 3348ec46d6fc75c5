/*
 * Looks up the running app's own package metadata through the package manager of App.instance,
 * swallowing lookup failures instead of throwing them.
 */
package com.base.app.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.base.app.App;

public class AndroidUtil
{
    public static PackageInfo getPackage()
    {
        PackageManager pm = App.instance.getPackageManager();
        PackageInfo pi = null;
        try
        {
            pi = pm.getPackageInfo(App.instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // Null when the lookup threw, so callers must check it before reading its fields.
        return pi;
    }

    public static int getVersionCode(){
        int versionCode=0;
        try
        {
            // Any failure leaves the result at 0.
            versionCode = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionCode;
        }catch (Exception e){
        }
        return versionCode;
    }
}
