/*
 * Adds nothing to PlayerGestureHandler; constructing one already wires the handler as the view's
 * touch listener.
 */
package gestures;

import android.view.View;

/**
 * The movie player's name for {@link PlayerGestureHandler}.
 */
public class PlayerGestureDetector extends PlayerGestureHandler {
    public PlayerGestureDetector(GestureControlListener listener, View view) {
        super(listener, view);
    }
}
