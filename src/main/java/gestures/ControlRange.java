/*
 * Adds no state or behaviour; it only passes all three values to ValueRange.
 */
package gestures;

/**
 * The movie player's name for {@link ValueRange}.
 */
public class ControlRange extends ValueRange {
    public ControlRange(float min, float max, float current) {
        super(min, max, current);
    }
}
