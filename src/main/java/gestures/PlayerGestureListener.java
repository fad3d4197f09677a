/*
 * Only onLongPress has a default, which ignores the press; implementers must supply every other
 * method.
 */
package gestures;

/**
 * What {@link PlayerGestureHandler} reports: taps, the start and end of a swipe, and the volume
 * and brightness a vertical swipe reads and sets.
 */
public interface PlayerGestureListener {
    void onTouchDown();

    void onSingleTap();

    void onDoubleTap();

    default void onLongPress() {
    }

    void onSwipeEnd();

    /**
     * Read once at the start of each vertical swipe.
     */
    ValueRange getVolume();

    void setVolume(float volume);

    ValueRange getBrightness();

    void setBrightness(float brightness);
}
