/*
 * Touch events reach onTouch, which feeds a GestureDetector. Its callbacks forward taps to the
 * listener and turn vertical drags into absolute volume or brightness values. One swipe's state,
 * its side and starting range, is set at the first vertical scroll and cleared when the finger
 * lifts or the gesture is cancelled.
 */
package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swipe gestures on a player view: a vertical swipe on the left half sets the brightness, on the
 * right half the volume, a full view height covering the whole range; a tap is reported as such.
 */
public class PlayerGestureHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final PlayerGestureListener listener;
    private final View view;
    private final GestureDetector detector;
    /**
     * Read once when a swipe starts; every scroll computes from it, never from values set during
     * the swipe.
     */
    private ValueRange start;
    private boolean volume, swiping;

    public PlayerGestureHandler(PlayerGestureListener listener, View view) {
        this.listener = listener;
        this.view = view;
        detector = new GestureDetector(view.getContext(), this);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && swiping) {
            swiping = false;
            listener.onSwipeEnd();
        }
        // Claiming ACTION_DOWN keeps the rest of the gesture coming to this listener even if the
        // detector did not handle it.
        return handled || action == MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        listener.onTouchDown();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        listener.onSingleTap();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onDoubleTap();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        listener.onLongPress();
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
        if (down == null || view.getHeight() == 0) {
            return false;
        }
        if (!swiping) {
            // A drag no more vertical than horizontal, equal included, starts nothing; the test
            // repeats on later scrolls until one is vertical.
            if (Math.abs(e.getY() - down.getY()) <= Math.abs(e.getX() - down.getX())) {
                return false;
            }
            swiping = true;
            volume = down.getX() > view.getWidth() / 2f;
            start = volume ? listener.getVolume() : listener.getBrightness();
        }
        float span = start.max - start.min;
        // Uses the whole drag since the touch went down, so values never accumulate: range 0 to 15
        // at 7, height 1000, 400 px up gives 7 + 0.4 * 15 = 13; 800 px down gives -5, clamped to
        // 0.
        float value = start.current + (down.getY() - e.getY()) / view.getHeight() * span;
        value = Math.max(start.min, Math.min(start.max, value));
        if (volume) {
            listener.setVolume(value);
        } else {
            listener.setBrightness(value);
        }
        return true;
    }
}
