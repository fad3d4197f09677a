/*
 * Holds one live TV channel as a plain data object that Gson fills from JSON, each annotated field
 * taking the value stored under the key named in its @SerializedName. Values arrive through Gson
 * reflection, through the full constructor or through the setters, and the getters return them
 * unchanged; no method checks or converts a value. The unannotated fields id and
 * default_category_index are matched by their Java names under Gson's default naming, so unless
 * the JSON uses those exact names they are set only by code.
 */
package com.cyravio.xstreamplayer.modelclasses;

import com.google.gson.annotations.SerializedName;

public class LiveTvChannels {

    /**
     * Boxed Integer, so a missing key leaves null rather than 0 and callers that unbox it must
     * check first.
     */
    @SerializedName("num")
    private Integer num;

    @SerializedName("name")
    private String name;

    @SerializedName("stream_type")
    private String streamType;

    /**
     * Kept as text here, while Movies parses its stream_id as an Integer, so the two ids are not
     * compared directly.
     */
    @SerializedName("stream_id")
    private String streamId;

    @SerializedName("stream_icon")
    private String streamIcon;

    @SerializedName("epg_channel_id")
    private String epgChannelId;

    @SerializedName("added")
    private String added;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("custom_sid")
    private String customSid;

    /**
     * Boxed like num: absent in the JSON means null, and unboxing that null throws.
     */
    @SerializedName("tv_archive")
    private Integer tvArchive;

    @SerializedName("direct_source")
    private String directSource;

    @SerializedName("tv_archive_duration")
    private Integer tvArchiveDuration;

    /**
     * A string, not a boolean, so callers compare text. When the key is missing it stays "false"
     * because Gson builds the object through the no-argument constructor, which runs this
     * initializer.
     */
    @SerializedName("isFav")
    private String isFavorites = "false";

    @SerializedName("categoryChannel")
    private String categoryChannel;

    /**
     * Not set by the full constructor or by Gson under this key set, so it stays 0 until setId is
     * called.
     */
    private int id;

    private int default_category_index;


    /**
     * Gives Gson a no-argument constructor, so field initializers such as the isFavorites default
     * run; without one Gson can allocate the object without running any constructor, and
     * isFavorites would start as null.
     */
    public LiveTvChannels() {
    }

    /**
     * Sets every field except id and isFavorites, so objects built here keep id 0 and isFavorites
     * "false" until their setters are called.
     */
    public LiveTvChannels(Integer num, String name, String streamType, String streamId, String streamIcon,
                          String epgChannelId, String added, String categoryId, String customSid, Integer tvArchive,
                          String directSource, Integer tvArchiveDuration, String categoryChannel, int default_category_index) {
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.added = added;
        this.categoryId = categoryId;
        this.customSid = customSid;
        this.tvArchive = tvArchive;
        this.directSource = directSource;
        this.tvArchiveDuration = tvArchiveDuration;
        this.categoryChannel = categoryChannel;
        this.default_category_index = default_category_index;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryChannel() {
        return categoryChannel;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomSid() {
        return customSid;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public String getDirectSource() {
        return directSource;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public int getId() {
        return id;
    }

    public String getIsFavorites() {
        return isFavorites;
    }

    public String getName() {
        return name;
    }

    public Integer getNum() {
        return num;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStreamType() {
        return streamType;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setCategoryChannel(String categoryChannel) {
        this.categoryChannel = categoryChannel;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFavorites(String isFavorites) {
        this.isFavorites = isFavorites;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public void setTvArchive(Integer tvArchive) {
        this.tvArchive = tvArchive;
    }

    public void setTvArchiveDuration(Integer tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
    }
}
