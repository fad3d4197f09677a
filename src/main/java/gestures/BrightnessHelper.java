/*
 * Returns the current brightness on one 0 to 1 scale, wherever it comes from.
 */
package gestures;

import android.app.Activity;
import android.provider.Settings;

public class BrightnessHelper {

    /**
     * The window's brightness from 0 to 1; while the window follows the system (a negative value),
     * the system setting scaled from 0-255.
     */
    public static float getCurrentBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness >= 0) {
            return brightness;
        }
        // A missing setting falls back to 128, giving about 0.5; dividing by 255f keeps the
        // fraction.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
    }
}
