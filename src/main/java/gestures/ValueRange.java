/*
 * Immutable snapshot: a changed setting needs a new instance, since all three fields are final.
 */
package gestures;

/**
 * A setting's bounds and its value now, e.g. volume steps 0 to 15 at 7.
 */
public class ValueRange {
    public final float min, max, current;

    public ValueRange(float min, float max, float current) {
        this.min = min;
        this.max = max;
        this.current = current;
    }
}
