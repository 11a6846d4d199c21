package com.dalderia.brush.more;

import android.os.SystemClock;

/**
 * desc   : double-press check (back press on the home screen)
 */
public final class DoubleClickHelper {

    private static final long INTERVAL = 1500;

    /**
     * Starts one interval back, so the first call is never taken for a double press.
     */
    private static long sLastTime = -INTERVAL;

    private DoubleClickHelper() {}

    /** True when the previous call was less than 1.5 s ago. */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // There is one shared time for the whole app, so presses on different screens count
        // together. A stamp later than now never counts.
        boolean doubleClick = now >= sLastTime && now - sLastTime < INTERVAL;
        sLastTime = now;
        return doubleClick;
    }
}
