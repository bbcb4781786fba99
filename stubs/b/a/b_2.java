// Stand-in for the game's data service: a thread with no server to reach.
package b.a;

import android.util.Log;

public class b_2 extends Thread {
    @Override
    public void run() {
        Log.i("b_2", "no game data service");
    }
}
