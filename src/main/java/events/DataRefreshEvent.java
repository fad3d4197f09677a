/*
 * Carries two public final values set once in the constructor; it defines no accessors, equals or
 * hashCode.
 */
package events;

/**
 * Posted when an item's favourite flag changes: its list position and the new flag ("true" or
 * "false").
 */
public class DataRefreshEvent {
    public final int position;
    public final String isFavorite;

    public DataRefreshEvent(int position, String isFavorite) {
        this.position = position;
        this.isFavorite = isFavorite;
    }
}
