/*
 * Re-exposes four view ids from the app's generated R class as constants in this package.
 */
package b.b.e;

import com.bfbzsqs.nearme.gamecenter.R;

public final class a_2 {
    public static final int tv_yinsi2 = R.id.tv_yinsi2;
    public static final int tv_xieyi1 = R.id.tv_xieyi1;
    public static final int exit = R.id.exit;
    public static final int qued = R.id.qued;
}
