/*
 * Holds one public static final batch size, shared by name across the program.
 */
package config;

public class Constants {
    /** Channels M3uParser.parseme247 gathers before each database insert. */
    public static final int insertBatchSize = 500;
}
