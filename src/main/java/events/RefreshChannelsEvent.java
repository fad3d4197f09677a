package events;

/** Tells the live TV list to reload its channels. */
public class RefreshChannelsEvent {
}
