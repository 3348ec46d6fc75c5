/*
 * Builds contexts and resources that use a chosen locale and font scale, and recreates an activity
 * on its UI thread so that it picks up such changes. attachBaseContext and getResources work on
 * copies of the configuration and return a new context or its resources. setSystemLanguage instead
 * edits the configuration that the context's resources return and pushes it back through
 * updateConfiguration.
 */
package com.base.app.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

class LanguageUtil {

    companion object {
        /**
         * 配置系统字体大小和语言
         */
        @JvmStatic
        fun attachBaseContext(context: Context, fontScale: Float = 1f, lan: String): Context {
            // A copy: the context's own configuration object is shared and must not change.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale(lan))
            configuration.fontScale = fontScale
            return context.createConfigurationContext(configuration)
        }

        /**
         * 配置系统字体大小
         */
        @JvmStatic
        fun getResources(
            context: Context, resources: Resources,
            fontScale: Float = 1f
        ): Resources {
            // A copy, so the shared configuration keeps its own scale for later calls.
            val configuration = Configuration(resources.configuration)
            // A new context is built only when the scale differs; e.g. 1f requested against a
            // current 1f returns the caller's resources object unchanged.
            if (configuration.fontScale != fontScale) {
                configuration.fontScale = fontScale
                return context.createConfigurationContext(configuration).resources
            }
            return resources
        }

        /**
         * 在主线程重建界面
         */
        @JvmStatic
        fun recreate(activity: Activity) {
            // runOnUiThread runs the block at once when already on the UI thread, and otherwise
            // posts it there.
            activity.runOnUiThread{
                activity.recreate()
            }
        }

        /**
         * 配置系统语言
         */
        @JvmStatic
        fun setSystemLanguage(context: Context, lan: String) {
            val resources: Resources = context.resources
            // No copy is made here, unlike the methods above, so the returned configuration object
            // itself gets the new locale.
            val config: Configuration = resources.configuration
            config.setLocale(Locale(lan))
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
