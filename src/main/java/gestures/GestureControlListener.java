/*
 * Default methods forward each PlayerGestureListener callback to the player's own names, so
 * implementers write those instead. setVolume and setBrightness have no default here and must
 * still be implemented, and a double tap does nothing.
 */
package gestures;

/**
 * The movie player's names for {@link PlayerGestureListener}.
 */
public interface GestureControlListener extends PlayerGestureListener {
    void toggleControls();

    void onGestureStart();

    void onGestureEnd();

    ControlRange getVolumeState();

    ControlRange getBrightnessState();

    default void onTouchDown() { onGestureStart(); }

    default void onSingleTap() { toggleControls(); }

    default void onDoubleTap() {
    }

    default void onSwipeEnd() { onGestureEnd(); }

    default ValueRange getVolume() { return getVolumeState(); }

    default ValueRange getBrightness() { return getBrightnessState(); }
}
