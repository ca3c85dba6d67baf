/* Stand-in for the rate dialog library rate.dialog, which cannot be had here: only the members the app calls. */
package rate.dialog;

import java.util.Locale;

public final class RateLibrary {
    /** The library's preferences file. */
    static final String SP_RATE_LIBRARY = "SP_RATE_LIBRARY";

    /** Whether the dialog on screen has taken its rating; the app clears it before each dialog. */
    public static boolean rated;

    /** The stars last tapped in the dialog on screen. */
    static int stars;

    /** Shifts each channel of a #RRGGBB colour by percent of itself: below 0 darker, above 0 lighter. */
    public static String adjustColor(String color, int percent) {
        int rgb = Integer.parseInt(color.substring(1), 16);
        int result = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int channel = (rgb >> shift) & 0xff;
            channel = Math.max(0, Math.min(255, channel * (100 + percent) / 100));
            result |= channel << shift;
        }
        return String.format(Locale.US, "#%06X", result);
    }
}
