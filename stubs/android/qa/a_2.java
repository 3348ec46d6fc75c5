// Stands in for an unknown, unserved library that App.java calls as qa.a_2.f(Context).e(Context); it does nothing.
package qa;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 f(Context context) {
        return INSTANCE;
    }

    public void e(Context context) {
    }
}
