/*
 * Shows short messages in several ways: a centred system toast, the object returned by e_2.q for a
 * given context or for the current activity, and a long system toast.
 */
package com.base.app.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.base.app.ActivityMannager
import ta.e_2

class ToastUtil {

    companion object {
        @JvmStatic
        fun show(context: Context?, sequence: CharSequence?, duration: Int) {

            // The duration argument is ignored, so the length is always LENGTH_SHORT.
            val toast = Toast.makeText(context, sequence, Toast.LENGTH_SHORT)
            toast.setGravity(
                Gravity.CENTER,
                0,
                0
            )
            toast.show()
        }

        @JvmStatic
        fun show(context: Context, msg: String) {
            e_2.q(context, msg).show()
        }

        @JvmStatic
        fun show(msg: String) {
            val currentActivity = ActivityMannager.getInstance().getCurrentActivity()
            // With no current activity, the message is dropped without any error.
            if (currentActivity != null) {
                // The activity is held behind a reference, and get() unwraps it before use.
                e_2.q(currentActivity.get() as Context, msg).show()
            }
        }

        @JvmStatic
        fun showApplication(
            context: Context, msg: String
        ) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }
}
