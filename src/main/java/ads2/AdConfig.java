/*
 * A static holder for one value that several screens share.
 */
package ads2;

public class AdConfig {
    /** DialogHelper keeps the sort type of the open sorting dialog here. */
    public static int sortType;
}
