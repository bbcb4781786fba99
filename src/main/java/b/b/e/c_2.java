/*
 * Re-exposes one layout id from the app's generated R class as a constant.
 */
package b.b.e;

import com.bfbzsqs.nearme.gamecenter.R;

public final class c_2 {
    public static final int showlogo = R.layout.showlogo;
}
