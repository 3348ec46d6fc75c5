// Stands in for an unserved toast library (Toasty-like) that App and ToastUtil call by this obfuscated name.
package ta;

import android.content.Context;
import android.widget.Toast;

public class e_2 {

    private static int gravity = -1;

    public static Toast q(Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        return toast;
    }

    public static class a_2 {
        private int gravity = -1;

        public static a_2 b() {
            return new a_2();
        }

        public a_2 c(int gravity) {
            this.gravity = gravity;
            return this;
        }

        // meaning unknown; accepted and left without effect
        public a_2 d(boolean flag) {
            return this;
        }

        public void a() {
            e_2.gravity = gravity;
        }
    }
}
