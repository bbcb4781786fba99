// Stand-in for the channel SDK's settings: it logs each value the app sets.
package b.b.b;

import android.util.Log;

import java.util.Arrays;

public class a_2 {
    private static void set(String name, Object... values) {
        Log.i("a_2", name + Arrays.deepToString(values));
    }

    public static void a(String s, boolean b) { set("a", s, b); }

    public static void a(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        set("a", s1, s2, s3, s4, s5, s6, s7);
    }

    public static void a(String[] values) { set("a", (Object) values); }

    public static void a(String s1, String s2) { set("a", s1, s2); }

    public static void a(String s) { set("a", s); }

    public static void b(String s1, String s2) { set("b", s1, s2); }

    public static void c(String s1, String s2) { set("c", s1, s2); }
}
