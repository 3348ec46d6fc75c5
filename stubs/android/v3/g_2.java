// Stands in for an unknown, unserved library that App.java initialises with v3.g_2.c(Context); it does nothing.
package v3;

import android.content.Context;

public class g_2 {
    public static void c(Context context) {
    }
}
