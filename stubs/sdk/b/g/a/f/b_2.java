// Stand-in for the ad SDK's splash-ad listener (its maker's, not served).
package b.g.a.f;

public interface b_2 {
    /** The ad is over (closed or skipped). */
    void a();

    /** The ad has loaded. */
    void b();

    /** The ad failed to load. */
    void c(String msg);

    /** The ad is being shown. */
    void d();

    /** Countdown tick while the ad is shown. */
    void e(long millisLeft);
}
