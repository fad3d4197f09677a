/*
 * Holds one episode as Gson maps it from keyed data, with its info value parsed into a nested
 * SeriesDetails. Getters and setters do plain field access. The numeric fields are boxed, so
 * missing keys leave them null.
 */
package com.cyravio.xstreamplayer.modelclasses;

import com.google.gson.annotations.SerializedName;

public class SeriesEpisode {

    @SerializedName("added")
    private String added;
    @SerializedName("container_extension")
    private String containerExtension;
    /**
     * The cover field reads the movie_image key, not a key named cover, so the field name and the
     * key must not be confused when tracing data.
     */
    @SerializedName("movie_image")
    private String cover;
    @SerializedName("custom_sid")
    private String customSid;
    @SerializedName("direct_source")
    private String directSource;
    @SerializedName("episode_num")
    private Integer episodeNum;
    /**
     * id is text here, unlike the Integer id in SeriesDetails.
     */
    @SerializedName("id")
    private String id;
    /**
     * Gson parses this nested object with SeriesDetails' own key mappings; it stays null when the
     * key is absent.
     */
    @SerializedName("info")
    private SeriesDetails info;
    @SerializedName("season")
    private Integer season;
    @SerializedName("title")
    private String title;

    public String getAdded() {
        return added;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getCover() {
        return cover;
    }

    public String getCustomSid() {
        return customSid;
    }

    public String getDirectSource() {
        return directSource;
    }

    public Integer getEpisodeNum() {
        return episodeNum;
    }

    public String getId() {
        return id;
    }

    public SeriesDetails getInfo() {
        return info;
    }

    public Integer getSeason() {
        return season;
    }

    public String getTitle() {
        return title;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public void setEpisodeNum(Integer episodeNum) {
        this.episodeNum = episodeNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(SeriesDetails info) {
        this.info = info;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
