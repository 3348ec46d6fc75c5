// Stands in for an unknown, unserved library that App.java hands its Application to (sa.b_2.a).
package sa;

import android.app.Application;

public class b_2 {
    public static Application a;
}
