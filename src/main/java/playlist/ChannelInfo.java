/*
 * A plain mutable holder: the parser writes fields directly, and no field is checked or required.
 */
package playlist;

/**
 * One #EXTINF entry as M3uParser.parseInfo reads it. Fields stay null when the entry lacks them.
 */
public class ChannelInfo {
    public String url;
    public String title;
    public String duration;
    public String epgId;
    public String name;
    public String logo;
    public String groupTitle;
}
