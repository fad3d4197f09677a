package gestures;

/**
 * The movie player's name for {@link BrightnessHelper}.
 */
public class BrightnessUtils extends BrightnessHelper {
}
