// Stand-in for the ad SDK's config loader (its maker's, not served): no ad config, no network.
package b.g.a.d;

import android.content.Context;

public class a_2 {
    /** Initialises the SDK. */
    public static void F(Context context) {
    }

    /** Loads the ad config of the given channel and app; there is none to load here. */
    public static void c(Context context, String channel, String app) {
    }

    /** Whether a splash ad is configured: never. */
    public static boolean W() {
        return false;
    }
}
