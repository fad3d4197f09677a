/*
 * Carries one title's descriptive details between Android components by implementing Parcelable.
 * writeToParcel writes each field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The nullable rating is sent as a presence byte
 * followed by the value only when present. The nested SeriesInfoModel is written as a Parcelable
 * of its own and read back with that class's loader. Fields are public and also have accessors,
 * and nothing links related fields such as duration and duration_sec.
 */
package com.cyravio.xstreamplayer.modelclasses;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfoModel implements Parcelable {
    public String media_type;
    public String name;
    public String genre;
    public String casts;
    public String release_date;
    public String plot;
    public String back_image;
    public String poster_image;
    public String youtube_id;
    public String tmdb_id;
    public String director;
    /**
     * Primitive long, so it defaults to 0 and is written with writeLong, unlike the text duration
     * field, which it is not derived from.
     */
    public long duration_sec;
    public String duration;
    /**
     * Boxed Double so that "no rating" can be told apart from 0.0, which is why the parcel code
     * writes a flag byte before it.
     */
    public Double rating;
    public SeriesInfoModel seriesInfoModel;

    public MediaInfoModel() {
    }

    /**
     * Reads must follow writeToParcel field for field. Any field added, removed or reordered in
     * one method has to change the same way in the other, or every later read takes the wrong
     * bytes.
     */
    public MediaInfoModel(Parcel in) {
        media_type = in.readString();
        name = in.readString();
        genre = in.readString();
        casts = in.readString();
        release_date = in.readString();
        plot = in.readString();
        back_image = in.readString();
        poster_image = in.readString();
        youtube_id = in.readString();
        tmdb_id = in.readString();
        director = in.readString();
        duration_sec = in.readLong();
        duration = in.readString();
        // Flag 0 means null and no double follows. For example, a null rating is written as byte 0
        // and read back as null, while 7.5 is written as byte 1 then 7.5, and the reader sees 1
        // and reads 7.5.
        rating = in.readByte() == 0 ? null : in.readDouble();
        // The SeriesInfoModel class loader lets the platform find and instantiate the nested type;
        // a null written by writeParcelable comes back as null here.
        seriesInfoModel = in.readParcelable(SeriesInfoModel.class.getClassLoader());
    }

    /**
     * Android finds this field by reflection, so it must stay public, static and named CREATOR.
     */
    public static final Creator<MediaInfoModel> CREATOR = new Creator<MediaInfoModel>() {
        @Override
        public MediaInfoModel createFromParcel(Parcel in) {
            return new MediaInfoModel(in);
        }

        @Override
        public MediaInfoModel[] newArray(int size) {
            // Returns an array of nulls of the requested length; the platform fills it itself.
            return new MediaInfoModel[size];
        }
    };

    public String getBack_image() {
        return back_image;
    }

    public String getCasts() {
        return casts;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public long getDuration_sec() {
        return duration_sec;
    }

    public String getGenre() {
        return genre;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getName() {
        return name;
    }

    public String getPlot() {
        return plot;
    }

    public String getPoster_image() {
        return poster_image;
    }

    public Double getRating() {
        return rating;
    }

    public String getRelease_date() {
        return release_date;
    }

    public SeriesInfoModel getSeriesInfoModel() {
        return seriesInfoModel;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    public void setCasts(String casts) {
        this.casts = casts;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDuration_sec(long duration_sec) {
        this.duration_sec = duration_sec;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public void setSeriesInfoModel(SeriesInfoModel seriesInfoModel) {
        this.seriesInfoModel = seriesInfoModel;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    @Override
    public String toString() {
        return "MediaInfoModel{" +
                "media_type='" + media_type + '\'' +
                ", name='" + name + '\'' +
                ", genre='" + genre + '\'' +
                ", casts='" + casts + '\'' +
                ", release_date='" + release_date + '\'' +
                ", plot='" + plot + '\'' +
                ", back_image='" + back_image + '\'' +
                ", poster_image='" + poster_image + '\'' +
                ", youtube_id='" + youtube_id + '\'' +
                ", tmdb_id='" + tmdb_id + '\'' +
                ", director='" + director + '\'' +
                ", duration_sec=" + duration_sec +
                ", duration='" + duration + '\'' +
                ", rating=" + rating +
                ", seriesInfoModel=" + seriesInfoModel +
                '}';
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(media_type);
        dest.writeString(name);
        dest.writeString(genre);
        dest.writeString(casts);
        dest.writeString(release_date);
        dest.writeString(plot);
        dest.writeString(back_image);
        dest.writeString(poster_image);
        dest.writeString(youtube_id);
        dest.writeString(tmdb_id);
        dest.writeString(director);
        dest.writeLong(duration_sec);
        dest.writeString(duration);
        // Writes the presence byte that the constructor tests before calling readDouble.
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(rating);
        }
        // Passes flags through so the nested object is written under the same conditions as this
        // one.
        dest.writeParcelable(seriesInfoModel, flags);
    }
}
