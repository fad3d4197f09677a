/*
 * Holds one series entry whose annotated fields Gson fills from keyed data. Because a no-argument
 * constructor exists, Gson can create objects through it, so field initializers such as the
 * default for isFavorites apply to deserialized entries. The eighteen-argument constructor and the
 * setters store values directly, with no checks, and the getters return them unchanged.
 */
package com.cyravio.xstreamplayer.modelclasses;

import com.google.gson.annotations.SerializedName;

/**
 * Series list entry. Each annotated field's @SerializedName holds its key string, which can differ from
 * the field name, such as "category_id" for categoryId. Renaming a field leaves that string
 * unchanged.
 */
public class Series {

    @SerializedName("cast")
    private String cast;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("categorySeries")
    private String categorySeries;
    @SerializedName("cover")
    private String cover;
    /**
     * Public, has no @SerializedName key, and is 0 unless set.
     */
    public int default_category_index;
    @SerializedName("director")
    private String director;
    @SerializedName("episode_run_time")
    private String episodeRunTime;
    @SerializedName("genre")
    private String genre;
    /**
     * id is a primitive int, so it holds 0 when its key is absent and also when the
     * eighteen-argument constructor is used, because that constructor never assigns it.
     */
    @SerializedName("num")
    private int id;
    @SerializedName("last_modified")
    private String lastModified;
    @SerializedName("name")
    private String name;
    /**
     * num is boxed and has no @SerializedName. getNum may return null, and unboxing that to int throws
     * NullPointerException.
     */
    private Integer num;
    @SerializedName("plot")
    private String plot;
    @SerializedName("rating")
    private String rating;
    /**
     * rating is kept as text, but rating5based is a boxed Integer, so an absent key leaves it null
     * rather than 0.
     */
    @SerializedName("rating_5based")
    private Integer rating5based;
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("series_id")
    private Integer seriesId;
    /**
     * Favorite state is text, not a boolean. It starts as "false" when the no-argument constructor
     * runs, so callers must compare strings rather than test a flag.
     */
    @SerializedName("isFav")
    private String isFavorites = "false";
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    /**
     * Lets the isFavorites initializer take effect while the other fields stay null or 0.
     */
    public Series() {
    }

    /**
     * Copies each argument straight into its field. id is not among the arguments and stays 0, and
     * isFavorites takes whatever is passed, including null, in place of the "false" default.
     */
    public Series(Integer num, String name, Integer seriesId, String cover, String plot, String cast,
                  String director, String genre, String releaseDate, String lastModified,
                  String rating, Integer rating5based, String youtubeTrailer, String episodeRunTime,
                  String categoryId, String categorySeries, int default_category_index, String isFavorites) {
        this.num = num;
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
        this.rating5based = rating5based;
        this.youtubeTrailer = youtubeTrailer;
        this.episodeRunTime = episodeRunTime;
        this.categoryId = categoryId;
        this.categorySeries = categorySeries;
        this.default_category_index = default_category_index;
        this.isFavorites = isFavorites;
    }

    public String getCast() {
        return cast;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategorySeries() {
        return categorySeries;
    }

    public String getCover() {
        return cover;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public String getDirector() {
        return director;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public String getGenre() {
        return genre;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns text; a null passed to the constructor or setter comes back as null, not as "false".
     */
    public String getIsFavorites() {
        return isFavorites;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public Integer getNum() {
        return num;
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

    /**
     * seriesId is boxed and is null when never set, so unboxing it without a check throws
     * NullPointerException.
     */
    public Integer getSeriesId() {
        return seriesId;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategorySeries(String categorySeries) {
        this.categorySeries = categorySeries;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEpisodeRunTime(String episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFavorites(String isFavorites) {
        this.isFavorites = isFavorites;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(Integer num) {
        this.num = num;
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

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }


}
