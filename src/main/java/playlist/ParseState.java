package playlist;

/**
 * Handed through each parse of one playlist. It carries nothing yet.
 */
public class ParseState {
}
