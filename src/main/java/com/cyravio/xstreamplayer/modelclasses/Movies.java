/*
 * Holds one movie entry from a listing as a Gson-mapped data object, with each annotated field
 * read from its @SerializedName key. It follows the same pattern as LiveTvChannels: a no-argument
 * constructor for Gson, a full constructor and plain accessors that never check or convert values.
 * Here stream_id is parsed as an Integer, and there are two separate rating fields. The favourite
 * flag is a string read from the key "fav" and defaults to "false". The full constructor also sets
 * that flag, and it leaves only id untouched.
 */
package com.cyravio.xstreamplayer.modelclasses;

import com.google.gson.annotations.SerializedName;

public class Movies {

    /**
     * Read from "fav", not the "isFav" key that LiveTvChannels uses. The "false" default survives
     * a missing key because Gson calls the no-argument constructor.
     */
    @SerializedName("fav")
    private String isFavorites = "false";

    @SerializedName("num")
    private Integer num;

    @SerializedName("name")
    private String name;

    @SerializedName("stream_type")
    private String streamType;

    /**
     * Parsed as a number, so a JSON value that is not numeric makes parsing fail, and a missing
     * key leaves null, which throws if unboxed.
     */
    @SerializedName("stream_id")
    private Integer streamId;

    @SerializedName("stream_icon")
    private String streamIcon;

    /**
     * Text rating, stored independently of rating5based; neither is computed from the other.
     */
    @SerializedName("rating")
    private String rating;

    @SerializedName("rating_5based")
    private Double rating5based;

    @SerializedName("added")
    private String added;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("container_extension")
    private String containerExtension;

    @SerializedName("custom_sid")
    private String customSid;

    @SerializedName("direct_source")
    private String directSource;

    @SerializedName("categoryMovie")
    private String categoryMovie;

    /**
     * No JSON key maps to it by annotation, and neither constructor sets it, so it stays 0 until
     * setId.
     */
    private int id;

    /**
     * Public, unlike the other fields, so code can change it directly as well as through the
     * setter.
     */
    public int default_category_index;


    /**
     * Gson builds instances through this constructor, which lets the field initializers, such as
     * the "false" favourite flag, run.
     */
    public Movies() {
    }

    /**
     * The isFavorites argument replaces the "false" default, even when it is null, while id is
     * left at 0.
     */
    public Movies(Integer num, String name, String streamType, Integer streamId, String streamIcon, String rating, Double rating5based, String added, String categoryId, String containerExtension, String customSid, String directSource, String categoryMovie, int default_category_index, String isFavorites) {
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.rating5based = rating5based;
        this.added = added;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
        this.customSid = customSid;
        this.directSource = directSource;
        this.categoryMovie = categoryMovie;
        this.default_category_index = default_category_index;
        this.isFavorites = isFavorites;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryMovie() {
        return categoryMovie;
    }

    public String getContainerExtension() {
        return containerExtension;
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

    public String getRating() {
        return rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryMovie(String categoryMovie) {
        this.categoryMovie = categoryMovie;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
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

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating5based(Double rating5based) {
        this.rating5based = rating5based;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    @Override
    public String toString() {
        // Labelled "MovieInfo" and omits isFavorites and default_category_index, so those two
        // never appear in log output.
        return "MovieInfo{" +
                "id=" + id +
                ", num=" + num +
                ", name='" + name + '\'' +
                ", streamType='" + streamType + '\'' +
                ", streamId=" + streamId +
                ", streamIcon='" + streamIcon + '\'' +
                ", rating='" + rating + '\'' +
                ", rating5based=" + rating5based +
                ", added='" + added + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", containerExtension='" + containerExtension + '\'' +
                ", customSid='" + customSid + '\'' +
                ", directSource='" + directSource + '\'' +
                ", categoryMovie='" + categoryMovie + '\'' +
                '}';
    }
}
