/*
 * Sets up app-wide logging at process start and keeps a static reference to the running
 * Application for the companion's showToast. Each Logger call is sent to logcat in pretty format
 * and also written to disk as CSV.
 */
package com.base.app

import android.app.Application
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.CsvFormatStrategy
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ta.e_2

open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so calling showToast before onCreate has run throws.
        instance = this
        //日志
        val toAndroidLog = PrettyFormatStrategy.newBuilder()
            .tag("appbase")
            .build()

        Logger.addLogAdapter(object : AndroidLogAdapter(toAndroidLog) {
            // Returning true for every priority and tag means no log level is filtered out of
            // logcat.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return true
            }
        })

        //csv保存文件
        val csvStrategy = CsvFormatStrategy.newBuilder().build()
        Logger.addLogAdapter(DiskLogAdapter(csvStrategy))
    }

    companion object {
        lateinit var instance: App
        fun showToast(msg: String) {
            //切到主线程显示提示
            GlobalScope.launch(Dispatchers.Main) {
                e_2.q(instance, msg).show()
            }
        }
    }
}
