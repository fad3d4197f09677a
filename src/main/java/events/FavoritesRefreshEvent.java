package events;

/** Posted after any favourite changes, so the favourites screen reloads. */
public class FavoritesRefreshEvent {
}
