package events;

/** The event the movie detail screen subscribes to. */
public class MovieDetailEvent {
}
