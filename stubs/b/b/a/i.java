// Stand-in for the channel ad SDK's entry point: it logs what the app tells it.
package b.b.a;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class i {
    public interface a_2 {
        void onResults(int i);
    }

    public static void a(Application application, Class<? extends Activity> gameActivity, Object config) {
        Log.i("i", "register " + gameActivity.getName());
    }

    public static void a(Activity activity, Object config) {
        Log.i("i", "game " + activity.getClass().getName());
    }

    public static void a(a_2 callback) {
        Log.i("i", "pause");
    }

    public static void b(a_2 callback) {
        Log.i("i", "resume");
    }

    public static void a() {
        Log.i("i", "exit");
    }
}
