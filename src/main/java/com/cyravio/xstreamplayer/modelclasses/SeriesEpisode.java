package com.cyravio.xstreamplayer.modelclasses;

import q7.b_2;

/**
 * Episode record. getInfo returns the nested SeriesDetails, which is null until set.
 */
public class SeriesEpisode {

    @b_2("added")
    private String added;
    @b_2("container_extension")
    private String containerExtension;
    /**
     * The field is named cover, but its key string is "movie_image". getCover and setCover follow
     * the field name.
     */
    @b_2("movie_image")
    private String cover;
    @b_2("custom_sid")
    private String customSid;
    @b_2("direct_source")
    private String directSource;
    /**
     * episodeNum and season are Integer and null when unset.
     */
    @b_2("episode_num")
    private Integer episodeNum;
    /**
     * id is held as text here, so compare it as a string.
     */
    @b_2("id")
    private String id;
    @b_2("info")
    private SeriesDetails info;
    @b_2("season")
    private Integer season;
    @b_2("title")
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
