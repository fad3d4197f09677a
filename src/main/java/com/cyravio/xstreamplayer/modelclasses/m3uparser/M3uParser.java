/*
 * Turns an M3U playlist stream into LiveTvChannels rows in the app database. parseme and the
 * stream-reading parseme247 read the stream in 8192-byte reads and hand text to a chunk parser
 * each time roughly 8 MiB have built up, then once more at end of stream. The chunk parsers split
 * text on "#EXTINF:", run each entry through parseInfo and getAttr, and turn it into a channel.
 * parse inserts channels one at a time through insettodb as "live"; the chunk-level parseme247
 * gathers "24_7" channels from insettodb247 and inserts them in batches. channelCount is shared
 * across all of these calls, so numbering keeps rising until setI resets it.
 */
package com.cyravio.xstreamplayer.modelclasses.m3uparser;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;

import config.Constants;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import playlist.ChannelInfo;
import playlist.ParseState;

public final class M3uParser {
    public static final Companion Companion = new Companion();

    /**
     * Running channel number; raised once per entry with a non-blank URL and used as that
     * channel's num and in the "Channel N" fallback name.
     */
    private int channelCount;
    private boolean isprevfetch;

    private ArrayList<String> previousparentList;
    private ArrayList<String> previousarchiveList;
    private ArrayList<String> previousFavouriteList;

    private Context context;

    private static M3uParser m3uParser;
    private final String TAG = "M3uParser";

    public M3uParser() {

    }

    /**
     * Size of each single read from the stream.
     */
    private final int BUF_LEN = 8192;
    /**
     * Flush threshold of 8 * 1024 * 1024 = 8388608; once the held text reaches it, the complete
     * entries are parsed and only the tail is kept.
     */
    private final int BUF_COUNT = 8 * 1024 * 1024;
    private final String EXT_M3U = "#EXTM3U";
    private final String EXT_INF = "#EXTINF:";
    private final String EXT_SPACE = " ";
    private final String EXT_QUOTES = "\"";
    private final String EXT_SLASH_QUOTES = "\\\"";
    private final String EXT_NEW_LINE = "\n";
    private final String EXT_COMMA = ",";
    private final String EXT_EQUAL = "=";
    private final String ATTR_ID = "tvg-id";
    private final String ATTR_NAME = "tvg-name";
    private final String ATTR_LOGO = "tvg-logo";
    private final String ATTR_GROUP_TITLE = "group-title";

    /**
     * Returns true once the whole stream has been read, parsed and closed; any exception is
     * logged, the stream is closed, and false is returned. Failures on single entries are caught
     * inside parse and do not affect the result.
     */
    public final boolean parseme(InputStream inputStream, Context context, long categoryId, ArrayList<String> previousFavouriteList, ArrayList<String> previousParentList, ArrayList<String> previousArchiveList, ArrayList<String> previousChannelarchiveList) {
        ParseState state;
        StringBuffer buffer;
        state = new ParseState();
        buffer = new StringBuffer();
        try {
            byte[] bytes;
            int len;
            int count;
            bytes = new byte[BUF_LEN];
            len = 0;
            count = 0;
            while (true) {
                len = inputStream.read(bytes, 0, BUF_LEN);
                if (len == -1) {
                    break;
                }
                // count adds bytes read but is reset below to the character length of the kept
                // tail, so the threshold is approximate.
                count += len;
                buffer.append(new String(bytes, 0, len, StandardCharsets.UTF_8));

                if (count >= BUF_COUNT) {
                    // Cuts at the start of the last "#EXTINF:" so a possibly incomplete final
                    // entry is carried into the next round rather than parsed half-read. If the
                    // buffer holds no "#EXTINF:", the index is -1, substring throws, and the
                    // method returns false.
                    int newLineIndex = buffer.lastIndexOf(EXT_INF);
                    parse(state, buffer.substring(0, newLineIndex), context, categoryId, previousFavouriteList, previousParentList, previousArchiveList, previousChannelarchiveList);
                    // The kept tail begins with "#EXTINF:", so the next parse sees it as a full
                    // entry.
                    buffer = new StringBuffer(buffer.substring(newLineIndex));
                    count = buffer.length();
                }
            }
            // Parses whatever is left after end of stream, including a playlist smaller than the
            // threshold.
            parse(state, buffer.toString(), context, categoryId, previousFavouriteList, previousParentList, previousArchiveList, previousChannelarchiveList);
            Closeable[] closeables = {inputStream};
            for (Closeable closeable : closeables) {
                try {
                    closeable.close();
                } catch (IOException ignore) {
                }
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "parse: input stream error :" + e.getMessage());
            try {
                inputStream.close();
            } catch (IOException ignore) {
            }
        }

        return false;
    }

    /**
     * Same reading and chunking as parseme, but each chunk goes to the overload below, which
     * stores channels as "24_7" in batches.
     */
    public final boolean parseme247(InputStream inputStream, Context context, long categoryId, ArrayList<String> previousFavouriteList, ArrayList<String> previousParentList, ArrayList<String> previousArchiveList, ArrayList<String> previousChannelarchiveList) {
        ParseState state;
        StringBuffer buffer;


        state = new ParseState();
        buffer = new StringBuffer();
        try {
            byte[] bytes;
            int len;
            int count;
            bytes = new byte[BUF_LEN];
            len = 0;
            count = 0;
            while (true) {
                len = inputStream.read(bytes, 0, BUF_LEN);
                if (len == -1) {
                    break;
                }
                count += len;
                buffer.append(new String(bytes, 0, len, StandardCharsets.UTF_8));

                if (count >= BUF_COUNT) {
                    int newLineIndex = buffer.lastIndexOf(EXT_INF);
                    parseme247(state, buffer.substring(0, newLineIndex),context,categoryId,previousFavouriteList,previousParentList,previousArchiveList,previousChannelarchiveList);
                    buffer = new StringBuffer(buffer.substring(newLineIndex));
                    count = buffer.length();
                }
            }
            parseme247(state, buffer.toString(),context,categoryId,previousFavouriteList,previousParentList,previousArchiveList,previousChannelarchiveList);
            Closeable[] closeables = {inputStream};
            for (Closeable closeable : closeables) {
                try {
                    closeable.close();
                } catch (IOException ignore) {
                }
            }
            Log.e(TAG, "parse: input stream count=" + count + "   len=" + len);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "parse: input stream error :" + e.getMessage());
            try {
                inputStream.close();
            } catch (IOException ignore) {
            }
        }

        return false;
    }
    public final void parse(ParseState state, String line, Context context, long categoryid, ArrayList<String> previousFavouriteList, ArrayList<String> previousParentList, ArrayList<String> previousArchiveList, ArrayList<String> previousChannelarchiveList) {

        try {
            // Splits on the literal marker, which contains no regex metacharacters. Each piece is
            // one entry's header and URL without the "#EXTINF:" prefix; the first piece is
            // whatever came before the first marker.
            String[] lines = Pattern.compile(this.EXT_INF).split(line);
            int linesCount = lines.length;

            for(int index = 0; index < linesCount; ++index) {
                String item = lines[index];

                try {
                    // Skips the leading "#EXTM3U" header piece and blank pieces, so only real
                    // entries reach parseInfo.
                    if (!item.startsWith(this.EXT_M3U)) {
                        if (!item.trim().isEmpty()) {
                            insettodb(parseInfo(item),context,categoryid,previousFavouriteList,previousParentList,previousArchiveList,previousChannelarchiveList);
                        }
                    }
                } catch (Exception e) {
                    // A malformed entry is printed and skipped; the loop continues with the next
                    // entry.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "parse error : " + e.getMessage());
        }

    }


    public final  void parseme247(ParseState state, String line, Context context,  long categoryid, ArrayList<String> previousFavouriteList, ArrayList<String> previousParentList, ArrayList<String> previousArchiveList, ArrayList<String> previousChannelarchiveList) {
        Log.e(TAG,"parseme247:  NEW    content=" + line );
        // Collects channels between flushes so inserts happen in batches of
        // Constants.insertBatchSize, not per row.
        ArrayList liveChannelModelList = new ArrayList();

        try {

            String[] lines = Pattern.compile(this.EXT_INF).split(line);
            Log.e(TAG,"parseme247:  NEW    size=" + lines.length + " ");
            int linesCount = lines.length;

            for(int index = 0; index < linesCount; ++index) {
                String item = lines[index];

                try {
                    if (!item.startsWith(this.EXT_M3U)) {
                        if (!item.trim().isEmpty()) {
                            // insettodb247 always returns an object, so an entry whose URL is
                            // blank is still added to the batch, with no fields set.
                            LiveTvChannels liveTvChannels = insettodb247(parseInfo(item),context,categoryid,previousFavouriteList,previousParentList,previousArchiveList,previousChannelarchiveList);
                            liveChannelModelList.add(liveTvChannels);

                            // Store the channels in batches to keep memory use bounded
                            if (liveChannelModelList.size() >= Constants.insertBatchSize) {
                                Log.e(TAG, "parseme247:  NEW    liveChannelModelList=" + liveChannelModelList.size() + "  added in db-------------------------------------------");
                                Database.getInstance(context).getDao().insertLiveChannels(liveChannelModelList);
                                liveChannelModelList.clear();
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } catch (Exception e) {
            Log.e(TAG, "parse error : " + e.getMessage());
        }
        Log.e(TAG, "parseme247:  NEW    liveChannelModelList=" + liveChannelModelList.size() + "  added in db-------------------------------------------  close method");

        // Writes whatever remains after the loop, even if the last batch was already flushed and
        // the list is empty.
        Database.getInstance(context).getDao().insertLiveChannels(liveChannelModelList);
            liveChannelModelList.clear();



    }
    /**
     * Inserts one channel only when the URL is non-blank; otherwise nothing is written and
     * channelCount is not raised.
     */
    private final void insettodb(ChannelInfo info, Context context, long categoryid, ArrayList<String> previousFavouriteList, ArrayList<String> previousarentList, ArrayList<String> previousarchiveList,  ArrayList<String> previousChannelarchiveList) {
        if (info.url != null && !info.url.trim().isEmpty()) {
            LiveTvChannels liveTvChannels = new LiveTvChannels();
            liveTvChannels.setStreamType("live");
            this.channelCount = this.channelCount + 1;
            liveTvChannels.setNum(this.channelCount);
            // Name precedence: tvg-name, else the title after the comma, else "Channel N". For
            // example, with channelCount 7 and both blank, the name is "Channel 8".
            String name;
            if (info.name != null && !info.name.trim().isEmpty()) {
                name = info.name;
            } else if (info.title != null && !info.title.trim().isEmpty()) {
                name = info.title;
            } else {
                name = "Channel " + this.channelCount;
            }

            liveTvChannels.setName(name);
            liveTvChannels.setStreamId(info.url);
            if (info.logo != null) {
                liveTvChannels.setStreamIcon(info.logo);
            }

            if (info.epgId != null) {
                liveTvChannels.setEpgChannelId(info.epgId);
            }
            // The group title is used both as the category label and as the category id; a blank
            // or missing group falls back to the localized unknown string for both.
            String catId;
            if (info.groupTitle != null && !TextUtils.isEmpty(info.groupTitle) && !info.groupTitle.trim().isEmpty()) {
                liveTvChannels.setCategoryChannel(info.groupTitle);
                catId = info.groupTitle;
            }else{
                liveTvChannels.setCategoryChannel(context.getString(R.string.str_unknown));
                catId = context.getString(R.string.str_unknown);
            }

            liveTvChannels.setCategoryId(catId);
            Database.getInstance(context).getDao().insertLiveChannel(liveTvChannels);
        }
    }

    /**
     * Builds a "24_7" channel without writing it; the caller batches the inserts.
     */
    private final LiveTvChannels insettodb247(ChannelInfo info, Context context, long categoryid, ArrayList<String> previousFavouriteList, ArrayList<String> previousarentList, ArrayList<String> previousarchiveList, ArrayList<String> previousChannelarchiveList) {
        LiveTvChannels liveTvChannels =new LiveTvChannels();
        if (info.url != null && !info.url.trim().isEmpty()) {
            liveTvChannels.setStreamType("24_7");
            int num = this.channelCount + 1;
            this.channelCount = num;
            liveTvChannels.setNum(num);
            // Unlike insettodb, only a null name triggers the "Channel N" fallback; an empty name
            // is kept and the title is not consulted.
            if (info.name == null) {
                liveTvChannels.setName("Channel " + this.channelCount);
            } else {
                liveTvChannels.setName(info.name);
            }

            liveTvChannels.setStreamId(info.url);
            if (info.logo != null) {
                liveTvChannels.setStreamIcon(info.logo);
            }

            if (info.epgId != null) {
                liveTvChannels.setEpgChannelId(info.epgId);
            }
            String catId;
            if (info.groupTitle != null && !TextUtils.isEmpty(info.groupTitle) && !info.groupTitle.trim().isEmpty()) {
                liveTvChannels.setCategoryChannel(info.groupTitle);
                catId = info.groupTitle;
            }else{
                liveTvChannels.setCategoryChannel(context.getString(R.string.str_unknown));
                catId = context.getString(R.string.str_unknown);
            }

            liveTvChannels.setCategoryId(catId);
        }
        return liveTvChannels;
    }

    public final boolean getIsprevfetch() {
        return this.isprevfetch;
    }

    public final void setIsprevfetch(boolean isprevfetch) {
        this.isprevfetch = isprevfetch;
    }

    public final ArrayList<String> getPreviousparentList() {
        return this.previousparentList;
    }

    public final void setPreviousparentList(ArrayList<String> previousparentList) {
        this.previousparentList = previousparentList;
    }

    public final ArrayList<String> getPreviousarchiveList() {
        return this.previousarchiveList;
    }

    public final void setPreviousarchiveList(ArrayList<String> previousarchiveList) {
        this.previousarchiveList = previousarchiveList;
    }

    public final ArrayList<String> getPreviousFavouriteList() {
        return this.previousFavouriteList;
    }

    public final void setPreviousFavouriteList(ArrayList<String> previousFavouriteList) {
        this.previousFavouriteList = previousFavouriteList;
    }

    public final ChannelInfo parseInfo(String line) {
            ChannelInfo info = new ChannelInfo();
            // Only the first newline separates header from URL, so everything after it, trimmed,
            // becomes the URL.
            int newLineIndex = line.indexOf(EXT_NEW_LINE);
            info.url = line.substring(newLineIndex + this.EXT_NEW_LINE.length()).trim();
            String header = line.substring(0, newLineIndex);

            // Kept as a name fallback. It starts at the last comma, which may sit inside a quoted
            // attribute when no title follows.
            String lastCommaPart = header.substring(header.lastIndexOf(","));

            // Find the last quote that is not escaped, so that commas inside quoted attributes are skipped
            int quoteIndex = header.length();
            // Starts from the end of the header and moves left past each quote preceded by a
            // backslash. With no quotes at all, quoteIndex ends at -1, and indexOf below treats
            // that as 0, so the first comma is used.
            do {
                String part = header.substring(0, quoteIndex);
                quoteIndex = part.lastIndexOf(this.EXT_QUOTES);
                if (part.lastIndexOf(this.EXT_SLASH_QUOTES) != quoteIndex - 1) {
                    break;
                }

                --quoteIndex;
            } while (quoteIndex > 0);

            // The first comma after the last real quote separates the attributes from the title.
            // This is why "News, HD" in the example is not split.
            int commaIndex = header.indexOf(EXT_COMMA, quoteIndex);
            info.title = header.substring(commaIndex + EXT_COMMA.length()).trim();
            String attributes = header.substring(0, commaIndex);
            // The text before the first space is taken as the duration, for example "-1"; if there
            // is no space, the whole attribute text is the duration.
            int spaceIndex = attributes.indexOf(EXT_SPACE);
            int attributesLength = attributes.length();
            if (spaceIndex == -1) {
                spaceIndex = attributesLength;
            }

            info.duration = attributes.substring(0, spaceIndex).trim();
            // When nothing follows the duration, epgId, name, logo and groupTitle are left as
            // ChannelInfo defaults.
            if (spaceIndex + 1 < attributesLength) {
                String attrs = attributes.substring(spaceIndex + 1).trim();
                info.epgId = this.getAttr(attrs, this.ATTR_ID);
                String name;
                if (this.getAttr(attrs, this.ATTR_NAME) == null) {
                    // Without tvg-name, the name comes from the last-comma text with commas
                    // removed, for example ",News HD" becomes "News HD".
                    if (!lastCommaPart.equalsIgnoreCase("")) {
                        name = lastCommaPart.replace(",", "");
                    } else {
                        name = null;
                    }
                } else {
                    name = this.getAttr(attrs,  ATTR_NAME);
                }

                info.name = name;
                info.logo = this.getAttr( attrs,  ATTR_LOGO);
                info.groupTitle = this.getAttr( attrs,  ATTR_GROUP_TITLE);
            }

            return info;
        }

    private final String getAttr(String line, String name) {
        if (line.contains(name)) {
            // Matching is by plain substring, so the first place the text appears is used, whether
            // or not it is a whole attribute name.
            int start = line.indexOf(name);
            start = start + name.length() + this.EXT_EQUAL.length() + this.EXT_QUOTES.length();
            String value = line.substring(start, line.indexOf(EXT_QUOTES, start));
            value = value.replace( EXT_QUOTES,  "");
            return value.trim();
        } else {
            return null;
        }
    }

    /**
     * Exposes channelCount; the next channel gets this value plus one.
     */
    public final int getI() {
        return this.channelCount;
    }

    /**
     * Setting this to 0 restarts numbering at 1 for the next parsed entry.
     */
    public final void setI(int i) {
        this.channelCount = i;
    }

    /** The shared parser, as Kotlin callers reach it. */
    public static M3uParser getInstance() {
        return Companion.getInstance();
    }

    /**
     * Holder for the shared parser instance, so channelCount and the stored lists are shared by
     * all callers that use it.
     */
    public static final class Companion {
        private Companion() {
        }

        public final M3uParser getInstance() {
            // The instance is created on the first call; later calls return the same object.
            if (M3uParser.m3uParser == null) {
                M3uParser.m3uParser = new M3uParser();
            }

            return M3uParser.m3uParser;
        }
    }
}
