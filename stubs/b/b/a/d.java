// Stand-in for the channel ad SDK's ad player: no ads are shown; a rewarded video counts as watched.
package b.b.a;

import android.util.Log;

public class d {
    private static final d instance = new d();
    private e listener;

    public static d c() {
        return instance;
    }

    public void a(e listener) {
        this.listener = listener;
    }

    public void a(String posId) {
        Log.i("d", "video " + posId);
        listener.onRewarded();
    }

    public void e() {
        Log.i("d", "interstitial");
    }
}
