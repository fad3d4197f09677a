/*
 * Carries one series' details with its seasons and episodes, and moves the whole tree through an
 * Android Parcel so it can be put in an Intent or Bundle. writeToParcel writes fourteen series
 * strings, then the season list, then the episode list. The Parcel constructor reads them back in
 * exactly that order, and each nested Seasons or Episodes object is written and rebuilt by its own
 * writeToParcel and CREATOR. Every field is public and also has a getter and setter, so both
 * routes touch the same state. All values, numeric-looking ones included, are stored as strings.
 */
package com.cyravio.xstreamplayer.modelclasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SeriesInfoModel implements Parcelable {

    /**
     * Public, so callers may read or assign these directly instead of through the getters and
     * setters below.
     */
    public String name, cover, plot, cast;
    /**
     * Values such as rating, rating_5based and episode_run_time are strings, so any arithmetic or
     * sorting on them needs parsing by the caller.
     */
    public String director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_path, youtube_trailer, episode_run_time, category_id;
    /**
     * Holds Episodes objects; written to the Parcel after seasonList even though it is declared
     * first.
     */
    public ArrayList<Episodes> episodesList;
    public ArrayList<Seasons> seasonList;


    /**
     * Leaves every field null, both lists included, so getEpisodesList and getSeasonList return
     * null until the matching setter runs or the object comes from a Parcel.
     */
    public SeriesInfoModel() {

    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public String getCast() {
        return cast;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public String getEpisode_run_time() {
        return episode_run_time;
    }

    public ArrayList<Episodes> getEpisodesList() {
        return episodesList;
    }

    public String getGenre() {
        return genre;
    }

    public String getLast_modified() {
        return last_modified;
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

    public String getRating_5based() {
        return rating_5based;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public ArrayList<Seasons> getSeasonList() {
        return seasonList;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public void setBackdrop_path(String backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEpisode_run_time(String episode_run_time) {
        this.episode_run_time = episode_run_time;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setEpisodesList(ArrayList<Episodes> episodesList) {
        this.episodesList = episodesList;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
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

    public void setRating_5based(String rating_5based) {
        this.rating_5based = rating_5based;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSeasonList(ArrayList<Seasons> seasonList) {
        this.seasonList = seasonList;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }


    /**
     * Parcelable needs this static CREATOR to rebuild instances; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<SeriesInfoModel> CREATOR = new Creator<SeriesInfoModel>() {
        @Override
        public SeriesInfoModel createFromParcel(Parcel in) {
            return new SeriesInfoModel(in);
        }

        @Override
        public SeriesInfoModel[] newArray(int size) {
            return new SeriesInfoModel[size];
        }
    };

    /**
     * Must read fields in the same order writeToParcel writes them, because a Parcel holds values
     * by position, not by name; swapping two reads silently puts one field's text into another,
     * and adding a field on one side only shifts every later value.
     */
    public SeriesInfoModel(Parcel in) {
        name = in.readString();
        cover = in.readString();
        plot = in.readString();
        cast = in.readString();
        director = in.readString();
        genre = in.readString();
        releaseDate = in.readString();
        last_modified = in.readString();
        rating = in.readString();
        rating_5based = in.readString();
        backdrop_path = in.readString();
        youtube_trailer = in.readString();
        episode_run_time = in.readString();
        category_id = in.readString();
        // Reads seasons before episodes to match writeToParcel; a list written as null comes back
        // as null, not as an empty list.
        seasonList = in.createTypedArrayList(Seasons.CREATOR);
        episodesList = in.createTypedArrayList(Episodes.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip unchanged.
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeString(plot);
        dest.writeString(cast);
        dest.writeString(director);
        dest.writeString(genre);
        dest.writeString(releaseDate);
        dest.writeString(last_modified);
        dest.writeString(rating);
        dest.writeString(rating_5based);
        dest.writeString(backdrop_path);
        dest.writeString(youtube_trailer);
        dest.writeString(episode_run_time);
        dest.writeString(category_id);
        // Each element is flattened with Seasons.writeToParcel, then each Episodes with its own
        // writeToParcel, matching the two createTypedArrayList calls in the constructor.
        dest.writeTypedList(seasonList);
        dest.writeTypedList(episodesList);
    }


    /**
     * Static nested class, so its CREATOR can be handed to createTypedArrayList without an outer
     * instance.
     */
    public static class Seasons implements Parcelable {
        /**
         * Season number and episode count are strings here, like every other value in this class.
         */
        public String air_date, episode_count, id, name, overview, season_number, cover, cover_big;

        public Seasons() {

        }

        /**
         * Reads the eight strings in the same order as this class's writeToParcel writes them.
         */
        public Seasons(Parcel in) {
            air_date = in.readString();
            episode_count = in.readString();
            id = in.readString();
            name = in.readString();
            overview = in.readString();
            season_number = in.readString();
            cover = in.readString();
            cover_big = in.readString();
        }

        /**
         * Used by the outer Parcel constructor to rebuild each season in seasonList.
         */
        public static final Creator<Seasons> CREATOR = new Creator<Seasons>() {
            @Override
            public Seasons createFromParcel(Parcel in) {
                return new Seasons(in);
            }

            @Override
            public Seasons[] newArray(int size) {
                return new Seasons[size];
            }
        };

        public String getAir_date() {
            return air_date;
        }

        public String getCover() {
            return cover;
        }

        public String getCover_big() {
            return cover_big;
        }

        public String getEpisode_count() {
            return episode_count;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public String getSeason_number() {
            return season_number;
        }

        public void setAir_date(String air_date) {
            this.air_date = air_date;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCover_big(String cover_big) {
            this.cover_big = cover_big;
        }

        public void setEpisode_count(String episode_count) {
            this.episode_count = episode_count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setSeason_number(String season_number) {
            this.season_number = season_number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here defines the Parcel layout: air_date, episode_count, id, name, overview,
            // season_number, cover, cover_big; the Seasons(Parcel) constructor must match it.
            dest.writeString(air_date);
            dest.writeString(episode_count);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(overview);
            dest.writeString(season_number);
            dest.writeString(cover);
            dest.writeString(cover_big);
        }
    }

    /**
     * Static nested class describing one episode; rebuilt from a Parcel through its own CREATOR
     * inside the outer Parcel constructor.
     */
    public static class Episodes implements Parcelable {


        /**
         * Twenty string fields; duration_secs, bitrate and episode_num are kept as text and need
         * parsing before use as numbers.
         */
        public String id, episode_num, title, container_extension, movie_image, plot, releasedate, rating, name, duration_secs, duration, bitrate, custom_sid, added, season, direct_source, series_id, category_id, series_name, watchrefid;
        /**
         * The only non-string field; it is sent through the Parcel as a single byte.
         */
        public boolean watched;


        /**
         * Leaves every string null and watched false.
         */
        public Episodes() {

        }

        public String getAdded() {
            return added;
        }

        public String getBitrate() {
            return bitrate;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getContainer_extension() {
            return container_extension;
        }

        public String getCustom_sid() {
            return custom_sid;
        }

        public String getDirect_source() {
            return direct_source;
        }

        public String getDuration() {
            return duration;
        }

        public String getDuration_secs() {
            return duration_secs;
        }

        public String getEpisode_num() {
            return episode_num;
        }

        public String getId() {
            return id;
        }

        public String getMovie_image() {
            return movie_image;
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

        public String getReleasedate() {
            return releasedate;
        }

        public String getSeason() {
            return season;
        }

        public String getSeries_id() {
            return series_id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public String getTitle() {
            return title;
        }

        public String getWatchrefid() {
            return watchrefid;
        }

        public boolean isWatched() {
            return watched;
        }

        public void setAdded(String added) {
            this.added = added;
        }

        public void setBitrate(String bitrate) {
            this.bitrate = bitrate;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setContainer_extension(String container_extension) {
            this.container_extension = container_extension;
        }

        public void setCustom_sid(String custom_sid) {
            this.custom_sid = custom_sid;
        }

        public void setDirect_source(String direct_source) {
            this.direct_source = direct_source;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setDuration_secs(String duration_secs) {
            this.duration_secs = duration_secs;
        }

        public void setEpisode_num(String episode_num) {
            this.episode_num = episode_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMovie_image(String movie_image) {
            this.movie_image = movie_image;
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

        public void setReleasedate(String releasedate) {
            this.releasedate = releasedate;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWatched(boolean watched) {
            this.watched = watched;
        }

        public void setWatchrefid(String watchrefid) {
            this.watchrefid = watchrefid;
        }

        /**
         * Reads the twenty strings in the order writeToParcel writes them, then the watched byte
         * last.
         */
        public Episodes(Parcel in) {
            id = in.readString();
            episode_num = in.readString();
            title = in.readString();
            container_extension = in.readString();
            movie_image = in.readString();
            plot = in.readString();
            releasedate = in.readString();
            rating = in.readString();
            name = in.readString();
            duration_secs = in.readString();
            duration = in.readString();
            bitrate = in.readString();
            custom_sid = in.readString();
            added = in.readString();
            season = in.readString();
            direct_source = in.readString();
            series_id = in.readString();
            category_id = in.readString();
            series_name = in.readString();
            watchrefid = in.readString();
            // Any nonzero byte becomes true; writeToParcel writes 1 for true and 0 for false, so
            // true round-trips as 1 != 0, which is true.
            watched = in.readByte() != 0;

        }


        /**
         * Used by the outer Parcel constructor to rebuild each episode in episodesList.
         */
        public static final Creator<Episodes> CREATOR = new Creator<Episodes>() {
            @Override
            public Episodes createFromParcel(Parcel in) {
                return new Episodes(in);
            }

            @Override
            public Episodes[] newArray(int size) {
                return new Episodes[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here must match the Episodes(Parcel) constructor field for field, with the
            // watched byte written last.
            dest.writeString(id);
            dest.writeString(episode_num);
            dest.writeString(title);
            dest.writeString(container_extension);
            dest.writeString(movie_image);
            dest.writeString(plot);
            dest.writeString(releasedate);
            dest.writeString(rating);
            dest.writeString(name);
            dest.writeString(duration_secs);
            dest.writeString(duration);
            dest.writeString(bitrate);
            dest.writeString(custom_sid);
            dest.writeString(added);
            dest.writeString(season);
            dest.writeString(direct_source);
            dest.writeString(series_id);
            dest.writeString(category_id);
            dest.writeString(series_name);
            dest.writeString(watchrefid);
            // Parcel has no boolean writer used here, so the flag is encoded as a byte: true
            // writes 1, false writes 0.
            dest.writeByte((byte) (watched ? 1 : 0));

        }
    }
}
