// Stand-in for the ad SDK's splash-ad helper (its maker's, not served): there are no ads, every load fails.
package b.g.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import b.g.a.f.b_2;

public class a_2 {
    /** Whether the user has already given a good rating; set by the splash screen. */
    public static boolean h;

    /** Shows a splash ad in container; with no ads here the listener hears a failure at once. */
    public void g(Activity activity, ViewGroup container, View view, b_2 listener) {
        if (listener != null) {
            listener.c("no ad");
        }
    }

    /** Releases the ads this helper holds; it holds none. */
    public void y() {
    }
}
