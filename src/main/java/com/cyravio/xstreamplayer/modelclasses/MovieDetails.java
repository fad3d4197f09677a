/*
 * Holds the detail record for one movie as Gson fills it from JSON, with each field taken from the
 * key in its @SerializedName. The only constructor takes arguments, so Gson allocates instances
 * without calling any constructor, and every field it does not find stays null. Text-like values
 * are kept as strings, including rating, while duration_secs, bitrate and the rating count are
 * boxed Integers. The video and audio blocks are kept as raw JsonElement trees. Similar keys such
 * as description and plot, or actors and cast, are stored separately, and nothing merges them.
 */
package com.cyravio.xstreamplayer.modelclasses;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class MovieDetails {

    @SerializedName("kinopoisk_url")
    private String kinopoiskUrl;

    @SerializedName("tmdb_id")
    private String tmdbId;

    @SerializedName("name")
    private String name;

    @SerializedName("o_name")
    private String oName;

    @SerializedName("cover_big")
    private String coverBig;

    @SerializedName("movie_image")
    private String movieImage;

    @SerializedName("releasedate")
    private String releasedate;

    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    @SerializedName("director")
    private String director;

    @SerializedName("actors")
    private String actors;

    @SerializedName("cast")
    private String cast;

    @SerializedName("description")
    private String description;

    @SerializedName("plot")
    private String plot;

    @SerializedName("age")
    private String age;

    @SerializedName("mpaa_rating")
    private String mpaaRating;

    /**
     * Boxed, so a missing key gives null; callers must check before unboxing.
     */
    @SerializedName("rating_count_kinopoisk")
    private Integer ratingCountKinopoisk;

    @SerializedName("country")
    private String country;

    @SerializedName("genre")
    private String genre;

    /**
     * Gson expects a JSON array of strings for this key, and a plain string there makes parsing
     * fail. When the key is missing, the list stays null rather than empty.
     */
    @SerializedName("backdrop_path")
    private List<String> backdropPath = null;

    /**
     * Numeric seconds kept apart from the text duration below; neither is computed from the other.
     */
    @SerializedName("duration_secs")
    private Integer durationSecs;

    @SerializedName("duration")
    private String duration;

    /**
     * Stored as an untyped JsonElement so that any JSON shape parses, such as an object, an array,
     * a primitive or null; callers must check its kind before reading from it.
     */
    @SerializedName("video")
    private JsonElement video;

    /**
     * Same untyped handling as video, for the audio block.
     */
    @SerializedName("audio")
    private JsonElement audio;

    @SerializedName("bitrate")
    private Integer bitrate;

    /**
     * A string here, unlike the Double rating in MediaInfoModel, so code copying it across must
     * parse it.
     */
    @SerializedName("rating")
    private String rating;

    @SerializedName("episode_run_time")
    private String episodeRunTime;

    /**
     * Only for building an object in code; it sets just these three fields and leaves all others
     * null. Gson does not use it, because it takes arguments.
     */
    public MovieDetails(String name, String movieImage, String description) {
        this.name = name;
        this.movieImage = movieImage;
        this.description = description;
    }

    public String getActors() {
        return actors;
    }

    public String getAge() {
        return age;
    }

    public JsonElement getAudio() {
        return audio;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<String> getBackdropPath() {
        return backdropPath;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public String getCast() {
        return cast;
    }

    public String getCountry() {
        return country;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getDurationSecs() {
        return durationSecs;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public String getGenre() {
        return genre;
    }

    public String getKinopoiskUrl() {
        return kinopoiskUrl;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getMpaaRating() {
        return mpaaRating;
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

    public Integer getRatingCountKinopoisk() {
        return ratingCountKinopoisk;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public JsonElement getVideo() {
        return video;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public String getoName() {
        return oName;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAudio(JsonElement audio) {
        this.audio = audio;
    }

    public void setBackdropPath(List<String> backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationSecs(Integer durationSecs) {
        this.durationSecs = durationSecs;
    }

    public void setEpisodeRunTime(String episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setKinopoiskUrl(String kinopoiskUrl) {
        this.kinopoiskUrl = kinopoiskUrl;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public void setMpaaRating(String mpaaRating) {
        this.mpaaRating = mpaaRating;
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

    public void setRatingCountKinopoisk(Integer ratingCountKinopoisk) {
        this.ratingCountKinopoisk = ratingCountKinopoisk;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public void setVideo(JsonElement video) {
        this.video = video;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public void setoName(String oName) {
        this.oName = oName;
    }
}
