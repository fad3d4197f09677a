/*
 * Holds the detail record for one series as Gson maps it from keyed data, including a list of
 * backdrop strings. Every numeric field is a boxed Integer, so an absent key leaves null rather
 * than 0, and callers must check before unboxing. SeriesEpisode embeds one of these as its info
 * value, so the same mapping also applies to data nested inside each episode.
 */
package com.cyravio.xstreamplayer.modelclasses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SeriesDetails {

    /**
     * Starts null, the same as the default, and stays null if the key is absent, so callers must
     * null-check before iterating.
     */
    @SerializedName("backdrop_path")
    private List<String> backdropPath = null;
    @SerializedName("cast")
    private String cast;
    @SerializedName("cover")
    private String cover;
    @SerializedName("director")
    private String director;
    @SerializedName("episode_count")
    private Integer episodeCount;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("episode_run_time")
    private String episodeRunTime;
    @SerializedName("genre")
    private String genre;
    /**
     * id here is a boxed Integer, whereas SeriesEpisode stores its id as a String and Series
     * stores a primitive int id; the values are not interchangeable without conversion.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("last_modified")
    private String lastModified;
    @SerializedName("name")
    private String name;
    @SerializedName("plot")
    private String plot;
    @SerializedName("rating")
    private String rating;
    @SerializedName("rating_5based")
    private Integer rating5based;
    @SerializedName("releaseDate")
    private String releaseDate;
    /**
     * seasonNumber and episodeCount are boxed, so null means the value was never set, not zero.
     */
    @SerializedName("season_number")
    private Integer seasonNumber;
    @SerializedName("series_id")
    private Integer seriesId;
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this object.
     */
    public List<String> getBackdropPath() {
        return backdropPath;
    }

    public String getCast() {
        return cast;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public String getGenre() {
        return genre;
    }

    public Integer getId() {
        return id;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public Integer getRating5based() {
        return rating5based;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public void setBackdropPath(List<String> backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEpisodeCount(Integer episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setEpisodeRunTime(String episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating5based(Integer rating5based) {
        this.rating5based = rating5based;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

}
