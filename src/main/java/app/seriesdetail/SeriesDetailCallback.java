/*
 * Turns the JSON reply of a series info request into a media model for the header fields and a
 * series model holding seasons and episodes, and writes header values into the activity's views as
 * it goes. State lives on the activity, which is reached through the owning load task. Each step
 * reads or replaces the activity's models through its static accessors, so later steps see what
 * earlier ones stored. Seasons come from a non-empty "seasons" array and are extended from the
 * keys or "season" fields of "episodes". A last pass rebuilds the episode list, and the series
 * model then goes to the application object.
 */
package app.seriesdetail;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.SeriesDetailActivity;
import com.cyravio.xstreamplayer.modelclasses.MediaInfoModel;
import com.cyravio.xstreamplayer.modelclasses.SeriesInfoModel;
import com.cyravio.xstreamplayer.utils.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.JsonElement;

/**
 * Callback for the series info request.
 * Parses the response into the series detail models and updates the screen.
 */
public class SeriesDetailCallback implements Callback<JsonElement> {

    /**
     * Load task that started the request. Its seriesDetailActivity field is the only route to the
     * screen, so every view update and every model read or write in this class goes through it.
     */
    public final SeriesDetailLoadTask owner;

    /**
     * The activity is looked up through the task on every access; the constructor stores nothing
     * else, so the callback holds no state of its own between calls.
     */
    public SeriesDetailCallback(SeriesDetailLoadTask owner) {
        this.owner = owner;
    }

    /**
     * Parses the whole body in one pass and updates views directly, so it has to run on the
     * Android main thread. Order matters here. The info block must run before the seasons block,
     * which copies the media model's name into the new series model. The final episodes pass runs
     * after both and overwrites any episode list they stored. The loading animation is hidden both
     * on success and on JSONException.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        // Local log tag. Every diagnostic line below is written at error level under it, including
        // the per-item class dumps inside the episode loops.
        final String TAG = "SeriesDetails";

        JSONObject mStartingObject;
        try {
            // The response body is converted with toString() and parsed as a JSON
            // object. Text that is not a JSON object throws and goes straight to the catch below.
            mStartingObject = new JSONObject(response.body().toString());
            //Yaha Hum Series Ki Pure Data Set karenge Like Title,Ganra,Story Aur Image Etc
            if (mStartingObject.has("info")) {

                // A fresh media model is made for each reply that has "info", so fields missing
                // from this reply cannot carry over from an earlier model. Without "info" no model
                // is made here, and whatever model the activity already holds is the one whose
                // name is later copied into the series model.
                SeriesDetailActivity.setMediaInfoModel(owner.seriesDetailActivity, new MediaInfoModel());
                JSONObject mObjectSeriesinfo = mStartingObject.getJSONObject("info");

                // Each header field follows one pattern. The model is set only when the key
                // exists, but the view is always set from optString, which gives an empty string
                // for a missing key and leaves the shown text to the activity's textOrNotAvailable
                // helper.
                if (mObjectSeriesinfo.has("name")) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setName(mObjectSeriesinfo.getString("name"));
                }
                String title = mObjectSeriesinfo.optString("name");
                SeriesDetailActivity.getTitleView(owner.seriesDetailActivity).setText(SeriesDetailActivity.textOrNotAvailable(owner.seriesDetailActivity, title));
                // setSelected(true) is what starts a TextView scrolling when its layout configures
                // marquee ellipsizing; without it a long title stays static.
                SeriesDetailActivity.getTitleView(owner.seriesDetailActivity).setSelected(true);

                if (mObjectSeriesinfo.has("cover")) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setPoster_image(mObjectSeriesinfo.getString("cover"));
                }
                // Glide runs only for a non-empty cover, so a missing "cover" leaves the image
                // view as it was. Otherwise the placeholder drawable shows until the image
                // arrives. Using the application context ties the load to the app's lifecycle
                // rather than to this activity.
                String coverUrl = mObjectSeriesinfo.optString("cover");
                if (!coverUrl.equals("")) {
                    Glide.with(owner.seriesDetailActivity.getApplicationContext()).load(coverUrl).placeholder(owner.seriesDetailActivity.getDrawable(R.drawable.placeholder_movie)).into(SeriesDetailActivity.getSeriesImageView(owner.seriesDetailActivity));
                }

                if (mObjectSeriesinfo.has("plot")) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setPlot(mObjectSeriesinfo.getString("plot"));
                }
                String infotext = mObjectSeriesinfo.optString("plot");
                SeriesDetailActivity.getInfoView(owner.seriesDetailActivity).setText(SeriesDetailActivity.textOrNotAvailable(owner.seriesDetailActivity, infotext));

                if (mObjectSeriesinfo.has("cast")) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setCasts(mObjectSeriesinfo.getString("cast"));
                }
                String casttext = mObjectSeriesinfo.optString("cast");
                SeriesDetailActivity.getCastView(owner.seriesDetailActivity).setText(SeriesDetailActivity.textOrNotAvailable(owner.seriesDetailActivity, casttext));

                if (mObjectSeriesinfo.has("director")) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setDirector(mObjectSeriesinfo.getString("director"));
                }
                String directtext = mObjectSeriesinfo.optString("director");
                SeriesDetailActivity.getDirectedView(owner.seriesDetailActivity).setText(SeriesDetailActivity.textOrNotAvailable(owner.seriesDetailActivity, directtext));

                if (mObjectSeriesinfo.has("genre")) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setGenre(mObjectSeriesinfo.getString("genre"));
                }
                String genratext = mObjectSeriesinfo.optString("genre");
                SeriesDetailActivity.getGenreView(owner.seriesDetailActivity).setText(SeriesDetailActivity.textOrNotAvailable(owner.seriesDetailActivity, genratext));

                if (mObjectSeriesinfo.has("releaseDate")) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setRelease_date(mObjectSeriesinfo.getString("releaseDate"));
                }
                String datetext = mObjectSeriesinfo.optString("releaseDate");
                SeriesDetailActivity.getReleaseView(owner.seriesDetailActivity).setText(SeriesDetailActivity.textOrNotAvailable(owner.seriesDetailActivity, datetext));

                // The model keeps the raw rating on the source scale. optDouble falls back to 0
                // when the value cannot be read as a number, while the views below show half of
                // the value.
                if (mObjectSeriesinfo.has("rating")) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setRating(mObjectSeriesinfo.optDouble("rating", 0));
                }
                // Only an unsigned decimal such as "7" or "7.5" matches the pattern. An empty,
                // negative, exponent or other non-numeric value gives an empty bar and the text
                // "0.0".
                String rate = mObjectSeriesinfo.optString("rating");
                if (rate.matches("\\d+(\\.\\d+)?")) {
                    // Halving maps the source value onto the bar. For "7.5", r is 3.75 and the bar
                    // shows 3.75. The label is (int)(37.5) / 10F = 37 / 10 = 3.7, so it truncates
                    // to one decimal rather than rounding; "8" gives 4.0.
                    float r = ((Float.parseFloat(rate)) / 2);
                    SeriesDetailActivity.getRatingBar(owner.seriesDetailActivity).setRating(r);
                    SeriesDetailActivity.getRatingTextView(owner.seriesDetailActivity).setText(String.valueOf((int) (r * 10) / 10F));
                } else {
                    SeriesDetailActivity.getRatingBar(owner.seriesDetailActivity).setRating(0);
                    SeriesDetailActivity.getRatingTextView(owner.seriesDetailActivity).setText("0.0");
                }

                // The trailer id is kept only in the model; no view in this method shows it.
                if (mObjectSeriesinfo.has("youtube_trailer")) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setYoutube_id(mObjectSeriesinfo.getString("youtube_trailer"));
                }

                // Only an array-valued "backdrop_path" is used, and only its first element. A
                // string or any other value yields null here and leaves the back image unset.
                // get() cannot throw because has() is checked first in the same condition.
                // String.valueOf stores a non-string first element as its JSON text.
                JSONArray arrayimg = mObjectSeriesinfo.has("backdrop_path") && mObjectSeriesinfo.get("backdrop_path") instanceof JSONArray ? mObjectSeriesinfo.getJSONArray("backdrop_path") : null;
                if (arrayimg != null && arrayimg.length() > 0) {
                    SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).setBack_image(String.valueOf(arrayimg.get(0)));
                }

            }
            //Seasons json parse
            if (mStartingObject.has("seasons") && mStartingObject.getString("seasons") != null
                    && !mStartingObject.getString("seasons").equalsIgnoreCase("null") && mStartingObject.getJSONArray("seasons").length() > 0) {
                // This branch runs only when "seasons" is present, is not the JSON null (whose
                // string form is "null"), and is a non-empty array. A present value of another
                // type makes getJSONArray throw, which ends the whole parse in the catch. The new
                // series model takes its name from the media model set above.
                SeriesDetailActivity.setSeriesInfoModel(owner.seriesDetailActivity, new SeriesInfoModel());
                SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).setName(SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).getName());
                // The seasons collected here are what the model finally stores. The episode
                // handling below appends derived seasons to this same list object, so its order is
                // array seasons first, then derived ones.
                ArrayList<SeriesInfoModel.Seasons> mSeasonList = new ArrayList<>();
                JSONArray jsonArray = mStartingObject.getJSONArray("seasons");
                // Each season is read field by field with getString, so numeric values such as
                // episode_count and season_number arrive as text. An array element that is not an
                // object throws and aborts the parse.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objSeries = jsonArray.getJSONObject(i);
                    SeriesInfoModel.Seasons seasons = new SeriesInfoModel.Seasons();
                    if (objSeries.has("air_date")) {
                        seasons.setAir_date(objSeries.getString("air_date"));
                    }
                    if (objSeries.has("episode_count")) {
                        seasons.setEpisode_count(objSeries.getString("episode_count"));
                    }
                    if (objSeries.has("id")) {
                        seasons.setId(objSeries.getString("id"));
                    }
                    if (objSeries.has("name")) {
                        seasons.setName(objSeries.getString("name"));
                    }
                    if (objSeries.has("overview")) {
                        seasons.setOverview(objSeries.getString("overview"));
                    }
                    if (objSeries.has("season_number")) {
                        seasons.setSeason_number(objSeries.getString("season_number"));
                    }
                    if (objSeries.has("cover")) {
                        seasons.setCover(objSeries.getString("cover"));
                    }
                    if (objSeries.has("cover_big")) {
                        seasons.setCover_big(objSeries.getString("cover_big"));
                    }
                    // Seasons with a season_number other than "0" are kept from the seasons array at
                    // this point.
                    if (seasons.getSeason_number() != null && !seasons.getSeason_number().equalsIgnoreCase("0")) {
                        mSeasonList.add(seasons);
                    }
                }
                //Episodes json parse
                if (mStartingObject.has("episodes")) {
                    // The names are snapshotted from the seasons kept so far. Seasons appended
                    // later in this block are not added to this name list, so key matching below
                    // compares only against seasons from the "seasons" array.
                    List<SeriesInfoModel.Seasons> seasonList = new ArrayList<>(mSeasonList);
                    List<String> listSeasonName = new ArrayList<>();
                    for (SeriesInfoModel.Seasons seasons : seasonList)
                        listSeasonName.add(seasons.getName());

                    // "episodes" comes in two shapes: an object keyed by season, or an array of
                    // per-season arrays. A value of any other type adds no seasons in this block.
                    Object itemforepisode = mStartingObject.get("episodes");
                    ArrayList<SeriesInfoModel.Episodes> episodesList;
                    // In the keyed shape, each key becomes a season named "Season " + key unless a
                    // season with exactly that name already exists. With key "2" and an existing
                    // "Season 2" nothing is added, but an existing season named "S2" does not
                    // match, and a second entry for that season appears.
                    if (itemforepisode instanceof JSONObject) {
                        JSONObject mObjectEpisodes = mStartingObject.getJSONObject("episodes");
                        List<String> listkey = new ArrayList<>();

                        // Keys are copied into a list first so the loop below can index them.
                        // Their order is whatever the JSONObject iterator yields, and that order
                        // becomes the order of the derived seasons.
                        Iterator keys = mObjectEpisodes.keys();
                        while (keys.hasNext()) {
                            String str = (String) keys.next();
                            listkey.add(str);
                        }
                        for (int j = 0; j < listkey.size(); j++) {
                            String seasonstring = listkey.get(j);
                            // For key "1" this gives "Season 1". The same text becomes the derived
                            // season's name, which is what the contains check relies on.
                            String seasonNumber = "Season " + seasonstring;

                            if (!listSeasonName.contains(seasonNumber)) {
                                // getJSONArray throws if a key maps to anything but an array, and
                                // that ends the parse in the catch.
                                JSONArray seasonArray = mObjectEpisodes.getJSONArray(listkey.get(j));
                                SeriesInfoModel.Seasons seasons = new SeriesInfoModel.Seasons();
                                // A derived season's episode count is the length of its key's
                                // array, stored as text. Its season number is the raw key.
                                seasons.setEpisode_count(String.valueOf(seasonArray.length()));
                                seasons.setSeason_number(seasonstring);
                                seasons.setName(seasonNumber);
                                for (int k = 0; k < seasonArray.length(); k++) {
                                    JSONObject mObjectSeasonList = seasonArray.getJSONObject(k);
                                    SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                    if (mObjectSeasonList.has("episode_num")) {
                                        episodes.setEpisode_num(mObjectSeasonList.getString("episode_num"));
                                    }
                                    if (mObjectSeasonList.has("info") && mObjectSeasonList.get("info") instanceof JSONObject) {
                                        JSONObject mObjectEpisodeSub = mObjectSeasonList.getJSONObject("info");
                                        if (mObjectEpisodeSub.has("movie_image")) {
                                            episodes.setMovie_image(mObjectEpisodeSub.getString("movie_image"));
                                        }
                                        // k == 0 limits the air date to the first episode of the
                                        // array, and only when that episode has an info object
                                        // with "releasedate". Later episodes never set it, and a
                                        // season whose first episode lacks the field keeps no air
                                        // date.
                                        if (mObjectEpisodeSub.has("releasedate") && k == 0) {
                                            seasons.setAir_date(mObjectEpisodeSub.getString("releasedate"));
                                        }
                                    }
                                }
                                // Derived seasons go after those from the "seasons" array, so they
                                // come later in the stored list whatever their number.
                                mSeasonList.add(seasons);
                            }
                        }
                    } else if (itemforepisode instanceof JSONArray) {
                        // In the array shape, existing seasons are matched by season_number rather
                        // than by name. The match list grows as seasons are added, so each new
                        // "season" value creates exactly one extra entry.
                        episodesList = new ArrayList<>();
                        JSONArray mObjectEpisodes11 = mStartingObject.getJSONArray("episodes");
                        List<SeriesInfoModel.Seasons> seasonL = new ArrayList<>(mSeasonList);
                        List<String> listSeasonName1 = new ArrayList<>();

                        for (SeriesInfoModel.Seasons s1 : seasonL) {
                            listSeasonName1.add(s1.getSeason_number());
                        }

                        // Only array elements of the outer array, and object elements of the inner
                        // arrays, are read. Anything else is skipped, though its class is still
                        // logged.
                        for (int i = 0; i < mObjectEpisodes11.length(); i++) {
                            Object item = mObjectEpisodes11.get(i);
                            if (item instanceof JSONArray) {
                                JSONArray mObjectJsonArray = mObjectEpisodes11.getJSONArray(i);
                                for (int j = 0; j < mObjectJsonArray.length(); j++) {
                                    Object obj = mObjectJsonArray.get(j);

                                    if (obj instanceof JSONObject) {
                                        JSONObject mObjectSeasonList = mObjectJsonArray.getJSONObject(j);

                                        SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                        // Series id, name and category come from the activity, not
                                        // the JSON, so every episode carries the identity of the
                                        // series the screen was opened for.
                                        episodes.setSeries_id(String.valueOf(SeriesDetailActivity.getSeriesId(owner.seriesDetailActivity)));
                                        episodes.setSeries_name(SeriesDetailActivity.getSeriesName(owner.seriesDetailActivity));
                                        episodes.setCategory_id(SeriesDetailActivity.getCategoryId(owner.seriesDetailActivity));
                                        if (mObjectSeasonList.has("id")) {
                                            episodes.setId(mObjectSeasonList.getString("id"));
                                        }
                                        if (mObjectSeasonList.has("episode_num")) {
                                            episodes.setEpisode_num(mObjectSeasonList.getString("episode_num"));
                                        }
                                        if (mObjectSeasonList.has("title")) {
                                            episodes.setTitle(mObjectSeasonList.getString("title"));
                                        }
                                        if (mObjectSeasonList.has("container_extension")) {
                                            episodes.setContainer_extension(mObjectSeasonList.getString("container_extension"));
                                        }
                                        if (mObjectSeasonList.has("custom_sid")) {
                                            episodes.setCustom_sid(mObjectSeasonList.getString("custom_sid"));
                                        }
                                        if (mObjectSeasonList.has("added")) {
                                            episodes.setAdded(mObjectSeasonList.getString("added"));
                                        }
                                        if (mObjectSeasonList.has("season")) {
                                            episodes.setSeason(mObjectSeasonList.getString("season"));
                                            // A season number seen here for the first time gets a
                                            // bare entry with number and name only, with no
                                            // episode count or air date. With known numbers
                                            // ["1","2"], an episode with "season" "3" adds "Season
                                            // 3", and the next "3" adds nothing.
                                            if (!listSeasonName1.contains(mObjectSeasonList.getString("season"))) {
                                                listSeasonName1.add(mObjectSeasonList.getString("season"));
                                                SeriesInfoModel.Seasons seasons = new SeriesInfoModel.Seasons();
                                                seasons.setSeason_number(mObjectSeasonList.getString("season"));
                                                seasons.setName("Season " + mObjectSeasonList.getString("season"));
                                                mSeasonList.add(seasons);
                                            }
                                        }
                                        if (mObjectSeasonList.has("direct_source")) {
                                            episodes.setDirect_source(mObjectSeasonList.getString("direct_source"));
                                        }
                                        if (mObjectSeasonList.has("info") && mObjectSeasonList.get("info") instanceof JSONObject) {
                                            JSONObject mObjectEpisodeSub = mObjectSeasonList.getJSONObject("info");

                                            if (mObjectEpisodeSub.has("movie_image")) {
                                                episodes.setMovie_image(mObjectEpisodeSub.getString("movie_image"));
                                            }
                                            if (mObjectEpisodeSub.has("plot")) {
                                                episodes.setPlot(mObjectEpisodeSub.getString("plot"));
                                            }
                                            if (mObjectEpisodeSub.has("releasedate")) {
                                                episodes.setReleasedate(mObjectEpisodeSub.getString("releasedate"));
                                            }
                                            if (mObjectEpisodeSub.has("rating")) {
                                                episodes.setRating(mObjectEpisodeSub.getString("rating"));
                                            }
                                            if (mObjectEpisodeSub.has("name")) {
                                                episodes.setName(mObjectEpisodeSub.getString("name"));
                                            }
                                            if (mObjectEpisodeSub.has("duration_secs")) {
                                                episodes.setDuration_secs(mObjectEpisodeSub.getString("duration_secs"));
                                            }
                                            if (mObjectEpisodeSub.has("duration")) {
                                                episodes.setDuration(mObjectEpisodeSub.getString("duration"));
                                            }
                                            if (mObjectEpisodeSub.has("bitrate")) {
                                                episodes.setBitrate(mObjectEpisodeSub.getString("bitrate"));
                                            }
                                        }
                                        episodesList.add(episodes);
                                    }
                                    // Runs for every inner element, objects included, so each
                                    // episode also produces one log line.
                                    Log.e(TAG, "parseJson: oooooooppppp" + obj.getClass());
                                }
                            }
                            Log.e(TAG, "parseJson: oooooo:" + item.getClass());
                        }

                        // An empty result leaves the model's episode list unset here. The final
                        // episodes pass further down sets it either way.
                        if (!episodesList.isEmpty())
                            SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).setEpisodesList(episodesList);
                    }

                }
                // The season list is stored only after the episode handling, so the derived
                // seasons appended above are included.
                Log.e(TAG, "parseJson: 000000000000000--mSeasonList:" + mSeasonList.size());
                SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).setSeasonList(mSeasonList);

            } else {
                // Without a usable seasons array, a fresh model starts with an empty season list.
                // The name check below then matches nothing, so every key of the keyed shape
                // becomes a season.
                SeriesDetailActivity.setSeriesInfoModel(owner.seriesDetailActivity, new SeriesInfoModel());
                SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).setName(SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).getName());
                ArrayList<SeriesInfoModel.Seasons> mSeasonList = new ArrayList<>();
                if (mStartingObject.has("episodes")) {
                    // The copy and the name list both start empty here, because mSeasonList was
                    // just created.
                    List<SeriesInfoModel.Seasons> seasonList = new ArrayList<>(mSeasonList);
                    List<String> listSeasonName = new ArrayList<>();
                    for (SeriesInfoModel.Seasons seasons : seasonList)
                        listSeasonName.add(seasons.getName());

                    Object itemforepisode = mStartingObject.get("episodes");
                    if (itemforepisode instanceof JSONObject) {
                        JSONObject mObjectEpisodes = mStartingObject.getJSONObject("episodes");
                        List<String> listkey = new ArrayList<>();

                        Iterator keys = mObjectEpisodes.keys();
                        while (keys.hasNext()) {
                            String str = (String) keys.next();
                            listkey.add(str);
                            Log.e(TAG, "parseJson: key -->" + str);
                        }
                        for (int j = 0; j < listkey.size(); j++) {
                            String seasonstring = listkey.get(j);
                            String seasonNumber = "Season " + seasonstring;

                            if (!listSeasonName.contains(seasonNumber)) {
                                Log.e(TAG, "parseJson:its not contain");
                                // Same keyed-shape handling as in the seasons branch. The episode
                                // count comes from the array length, and the air date only from
                                // the first episode.
                                JSONArray seasonArray = mObjectEpisodes.getJSONArray(listkey.get(j));
                                SeriesInfoModel.Seasons seasons = new SeriesInfoModel.Seasons();
                                seasons.setEpisode_count(String.valueOf(seasonArray.length()));
                                seasons.setSeason_number(seasonstring);
                                seasons.setName(seasonNumber);
                                for (int k = 0; k < seasonArray.length(); k++) {
                                    JSONObject mObjectSeasonList = seasonArray.getJSONObject(k);
                                    SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                    if (mObjectSeasonList.has("episode_num")) {
                                        episodes.setEpisode_num(mObjectSeasonList.getString("episode_num"));
                                    }
                                    if (mObjectSeasonList.has("info") && mObjectSeasonList.get("info") instanceof JSONObject) {
                                        JSONObject mObjectEpisodeSub = mObjectSeasonList.getJSONObject("info");
                                        if (mObjectEpisodeSub.has("movie_image")) {
                                            episodes.setMovie_image(mObjectEpisodeSub.getString("movie_image"));
                                        }
                                        if (mObjectEpisodeSub.has("releasedate") && k == 0) {
                                            Log.e(TAG, "parseJson: releasedate:" + mObjectEpisodeSub.getString("releasedate"));
                                            seasons.setAir_date(mObjectEpisodeSub.getString("releasedate"));
                                        }
                                    }
                                }
                                mSeasonList.add(seasons);
                            }
                        }
                        // The keyed shape stores the list here and again at the end of the branch.
                        // Both calls pass the same list object, so the second call changes
                        // nothing.
                        SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).setSeasonList(mSeasonList);


                    } else if (itemforepisode instanceof JSONArray) {
                        Log.e(TAG, "parseJson: itemforepisode instanceof JSONArray ");
                        // Same array-shape handling as in the seasons branch, but no season
                        // numbers are known at the start. Each distinct "season" value therefore
                        // yields one season, in order of first appearance; episodes with seasons
                        // "1", "1", "2" give "Season 1" and "Season 2".
                        ArrayList<SeriesInfoModel.Episodes> episodesList = new ArrayList<>();
                        JSONArray mObjectEpisodes11 = mStartingObject.getJSONArray("episodes");
                        List<SeriesInfoModel.Seasons> seasonL = new ArrayList<>(mSeasonList);
                        List<String> listSeasonName1 = new ArrayList<>();

                        for (SeriesInfoModel.Seasons s1 : seasonL) {
                            listSeasonName1.add(s1.getSeason_number());
                        }

                        for (int i = 0; i < mObjectEpisodes11.length(); i++) {
                            Object item = mObjectEpisodes11.get(i);
                            if (item instanceof JSONArray) {
                                JSONArray mObjectJsonArray = mObjectEpisodes11.getJSONArray(i);
                                for (int j = 0; j < mObjectJsonArray.length(); j++) {
                                    Object obj = mObjectJsonArray.get(j);
                                    if (obj instanceof JSONObject) {
                                        JSONObject mObjectSeasonList = mObjectJsonArray.getJSONObject(j);
                                        SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                        episodes.setSeries_id(String.valueOf(SeriesDetailActivity.getSeriesId(owner.seriesDetailActivity)));
                                        episodes.setSeries_name(SeriesDetailActivity.getSeriesName(owner.seriesDetailActivity));
                                        episodes.setCategory_id(SeriesDetailActivity.getCategoryId(owner.seriesDetailActivity));
                                        if (mObjectSeasonList.has("id")) {
                                            episodes.setId(mObjectSeasonList.getString("id"));
                                        }
                                        if (mObjectSeasonList.has("episode_num")) {
                                            episodes.setEpisode_num(mObjectSeasonList.getString("episode_num"));
                                        }
                                        if (mObjectSeasonList.has("title")) {
                                            episodes.setTitle(mObjectSeasonList.getString("title"));
                                        }
                                        if (mObjectSeasonList.has("container_extension")) {
                                            episodes.setContainer_extension(mObjectSeasonList.getString("container_extension"));
                                        }
                                        if (mObjectSeasonList.has("custom_sid")) {
                                            episodes.setCustom_sid(mObjectSeasonList.getString("custom_sid"));
                                        }
                                        if (mObjectSeasonList.has("added")) {
                                            episodes.setAdded(mObjectSeasonList.getString("added"));
                                        }
                                        if (mObjectSeasonList.has("season")) {
                                            episodes.setSeason(mObjectSeasonList.getString("season"));
                                            if (!listSeasonName1.contains(mObjectSeasonList.getString("season"))) {
                                                listSeasonName1.add(mObjectSeasonList.getString("season"));
                                                SeriesInfoModel.Seasons seasons = new SeriesInfoModel.Seasons();
                                                seasons.setSeason_number(mObjectSeasonList.getString("season"));
                                                seasons.setName("Season " + mObjectSeasonList.getString("season"));
                                                mSeasonList.add(seasons);
                                            }
                                        }
                                        if (mObjectSeasonList.has("direct_source")) {
                                            episodes.setDirect_source(mObjectSeasonList.getString("direct_source"));
                                        }
                                        if (mObjectSeasonList.has("info") && mObjectSeasonList.get("info") instanceof JSONObject) {
                                            JSONObject mObjectEpisodeSub = mObjectSeasonList.getJSONObject("info");
                                            if (mObjectEpisodeSub.has("movie_image")) {
                                                episodes.setMovie_image(mObjectEpisodeSub.getString("movie_image"));
                                            }
                                            if (mObjectEpisodeSub.has("plot")) {
                                                episodes.setPlot(mObjectEpisodeSub.getString("plot"));
                                            }
                                            if (mObjectEpisodeSub.has("releasedate")) {
                                                episodes.setReleasedate(mObjectEpisodeSub.getString("releasedate"));
                                            }
                                            if (mObjectEpisodeSub.has("rating")) {
                                                episodes.setRating(mObjectEpisodeSub.getString("rating"));
                                            }
                                            if (mObjectEpisodeSub.has("name")) {
                                                episodes.setName(mObjectEpisodeSub.getString("name"));
                                            }
                                            if (mObjectEpisodeSub.has("duration_secs")) {
                                                episodes.setDuration_secs(mObjectEpisodeSub.getString("duration_secs"));
                                            }
                                            if (mObjectEpisodeSub.has("duration")) {
                                                episodes.setDuration(mObjectEpisodeSub.getString("duration"));
                                            }
                                            if (mObjectEpisodeSub.has("bitrate")) {
                                                episodes.setBitrate(mObjectEpisodeSub.getString("bitrate"));
                                            }
                                        }
                                        episodesList.add(episodes);
                                    }
                                    Log.e(TAG, "parseJson: oooooooppppp" + obj.getClass());
                                }
                            }
                            Log.e(TAG, "parseJson: oooooo:" + item.getClass());
                        }
                        if (!episodesList.isEmpty())
                            SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).setEpisodesList(episodesList);

                    }
                }
                // Reached for both shapes and also when "episodes" is missing. In that last case
                // an empty season list is stored.
                SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).setSeasonList(mSeasonList);
            }

            // This last pass runs whenever "episodes" exists, whichever branch ran above. Its list
            // replaces any episode list stored earlier, so the episode list the model ends with is
            // built only here.
            if (mStartingObject.has("episodes")) {
                // A missing model, or one with no seasons, is replaced by a fresh model carrying
                // only the name. When no season was found, the empty season list stored above goes
                // away with the old model.
                if (SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity) == null || SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).getSeasonList() == null || SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).getSeasonList().isEmpty()) {
                    SeriesDetailActivity.setSeriesInfoModel(owner.seriesDetailActivity, new SeriesInfoModel());
                    SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).setName(SeriesDetailActivity.getMediaInfoModel(owner.seriesDetailActivity).getName());
                }
                Log.e(TAG, "parseJson:startingObject.has(\"episodes\") ");
                Object item = mStartingObject.get("episodes");
                ArrayList<SeriesInfoModel.Episodes> episodesList = new ArrayList<>();

                // The keyed shape is flattened into one list in key order, then array order. Every
                // array element must be an object, or getJSONObject throws and the parse ends in
                // the catch.
                if (item instanceof JSONObject) {
                    JSONObject mObjectEpisodes = mStartingObject.getJSONObject("episodes");
                    List<String> listkey = new ArrayList<>();

                    Iterator keys = mObjectEpisodes.keys();
                    while (keys.hasNext()) {
                        String str = (String) keys.next();
                        listkey.add(str);
                    }
                    for (int j = 0; j < listkey.size(); j++) {
                        // Unlike the passes above, no season entries are built here. Each
                        // episode's season comes only from its own "season" field, not from the
                        // key that holds it.
                        JSONArray objectEpisodeArray = mObjectEpisodes.getJSONArray(listkey.get(j));
                        for (int k = 0; k < objectEpisodeArray.length(); k++) {
                            JSONObject objectEpisode = objectEpisodeArray.getJSONObject(k);

                            SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                            // As in the earlier passes, the series identity comes from the
                            // activity so that every episode, whichever shape it came from,
                            // carries the same ids.
                            episodes.setSeries_id(String.valueOf(SeriesDetailActivity.getSeriesId(owner.seriesDetailActivity)));
                            episodes.setSeries_name(SeriesDetailActivity.getSeriesName(owner.seriesDetailActivity));
                            episodes.setCategory_id(SeriesDetailActivity.getCategoryId(owner.seriesDetailActivity));
                            if (objectEpisode.has("id")) {
                                episodes.setId(objectEpisode.getString("id"));
                            }
                            if (objectEpisode.has("episode_num")) {
                                episodes.setEpisode_num(objectEpisode.getString("episode_num"));
                            }
                            if (objectEpisode.has("title")) {
                                episodes.setTitle(objectEpisode.getString("title"));
                            }
                            if (objectEpisode.has("container_extension")) {
                                episodes.setContainer_extension(objectEpisode.getString("container_extension"));
                            }
                            if (objectEpisode.has("custom_sid")) {
                                episodes.setCustom_sid(objectEpisode.getString("custom_sid"));
                            }
                            if (objectEpisode.has("added")) {
                                episodes.setAdded(objectEpisode.getString("added"));
                            }
                            if (objectEpisode.has("season")) {
                                episodes.setSeason(objectEpisode.getString("season"));
                            }
                            if (objectEpisode.has("direct_source")) {
                                episodes.setDirect_source(objectEpisode.getString("direct_source"));
                            }
                            if (objectEpisode.has("info") && objectEpisode.get("info") instanceof JSONObject) {
                                JSONObject mObjectEpisodeSub = objectEpisode.getJSONObject("info");

                                if (mObjectEpisodeSub.has("movie_image")) {
                                    episodes.setMovie_image(mObjectEpisodeSub.getString("movie_image"));
                                }
                                if (mObjectEpisodeSub.has("plot")) {
                                    episodes.setPlot(mObjectEpisodeSub.getString("plot"));
                                }
                                if (mObjectEpisodeSub.has("releasedate")) {
                                    episodes.setReleasedate(mObjectEpisodeSub.getString("releasedate"));
                                }
                                if (mObjectEpisodeSub.has("rating")) {
                                    episodes.setRating(mObjectEpisodeSub.getString("rating"));
                                }
                                if (mObjectEpisodeSub.has("name")) {
                                    episodes.setName(mObjectEpisodeSub.getString("name"));
                                }
                                if (mObjectEpisodeSub.has("duration_secs")) {
                                    episodes.setDuration_secs(mObjectEpisodeSub.getString("duration_secs"));
                                }
                                if (mObjectEpisodeSub.has("duration")) {
                                    episodes.setDuration(mObjectEpisodeSub.getString("duration"));
                                }
                                if (mObjectEpisodeSub.has("bitrate")) {
                                    episodes.setBitrate(mObjectEpisodeSub.getString("bitrate"));
                                }
                            }
                            episodesList.add(episodes);
                        }
                    }
                } else if (item instanceof JSONArray) {
                    // The array shape is flattened the same way as in the earlier branches, but
                    // season numbers are not tracked, because only the episode list is rebuilt
                    // here.
                    JSONArray mObjectEpisodes11 = mStartingObject.getJSONArray("episodes");
                    Log.e(TAG, "parseJson: jsonArray len:" + mObjectEpisodes11.length());

                    for (int i = 0; i < mObjectEpisodes11.length(); i++) {
                        Object obj = mObjectEpisodes11.get(i);
                        if (obj instanceof JSONArray) {
                            JSONArray mObjectJsonArray = mObjectEpisodes11.getJSONArray(i);
                            for (int j = 0; j < mObjectJsonArray.length(); j++) {
                                Object obj1 = mObjectJsonArray.get(j);

                                if (obj1 instanceof JSONObject) {
                                    JSONObject mObjectSeasonList = mObjectJsonArray.getJSONObject(j);

                                    SeriesInfoModel.Episodes episodes = new SeriesInfoModel.Episodes();
                                    episodes.setSeries_id(String.valueOf(SeriesDetailActivity.getSeriesId(owner.seriesDetailActivity)));
                                    episodes.setSeries_name(SeriesDetailActivity.getSeriesName(owner.seriesDetailActivity));
                                    episodes.setCategory_id(SeriesDetailActivity.getCategoryId(owner.seriesDetailActivity));
                                    if (mObjectSeasonList.has("id")) {
                                        episodes.setId(mObjectSeasonList.getString("id"));
                                    }
                                    if (mObjectSeasonList.has("episode_num")) {
                                        episodes.setEpisode_num(mObjectSeasonList.getString("episode_num"));
                                    }
                                    if (mObjectSeasonList.has("title")) {
                                        episodes.setTitle(mObjectSeasonList.getString("title"));
                                    }
                                    if (mObjectSeasonList.has("container_extension")) {
                                        episodes.setContainer_extension(mObjectSeasonList.getString("container_extension"));
                                    }
                                    if (mObjectSeasonList.has("custom_sid")) {
                                        episodes.setCustom_sid(mObjectSeasonList.getString("custom_sid"));
                                    }
                                    if (mObjectSeasonList.has("added")) {
                                        episodes.setAdded(mObjectSeasonList.getString("added"));
                                    }
                                    if (mObjectSeasonList.has("season")) {
                                        episodes.setSeason(mObjectSeasonList.getString("season"));
                                    }
                                    if (mObjectSeasonList.has("direct_source")) {
                                        episodes.setDirect_source(mObjectSeasonList.getString("direct_source"));
                                    }
                                    if (mObjectSeasonList.has("info") && mObjectSeasonList.get("info") instanceof JSONObject) {
                                        JSONObject mObjectEpisodeSub = mObjectSeasonList.getJSONObject("info");

                                        if (mObjectEpisodeSub.has("movie_image")) {
                                            episodes.setMovie_image(mObjectEpisodeSub.getString("movie_image"));
                                        }
                                        if (mObjectEpisodeSub.has("plot")) {
                                            episodes.setPlot(mObjectEpisodeSub.getString("plot"));
                                        }
                                        if (mObjectEpisodeSub.has("releasedate")) {
                                            episodes.setReleasedate(mObjectEpisodeSub.getString("releasedate"));
                                        }
                                        if (mObjectEpisodeSub.has("rating")) {
                                            episodes.setRating(mObjectEpisodeSub.getString("rating"));
                                        }
                                        if (mObjectEpisodeSub.has("name")) {
                                            episodes.setName(mObjectEpisodeSub.getString("name"));
                                        }
                                        if (mObjectEpisodeSub.has("duration_secs")) {
                                            episodes.setDuration_secs(mObjectEpisodeSub.getString("duration_secs"));
                                        }
                                        if (mObjectEpisodeSub.has("duration")) {
                                            episodes.setDuration(mObjectEpisodeSub.getString("duration"));
                                        }
                                        if (mObjectEpisodeSub.has("bitrate")) {
                                            episodes.setBitrate(mObjectEpisodeSub.getString("bitrate"));
                                        }
                                    }
                                    episodesList.add(episodes);
                                }
                                Log.e(TAG, "parseJson: oooooooppppp" + obj1.getClass());
                            }
                        }
                        Log.e(TAG, "parseJson: oooooo:" + obj.getClass());
                    }
                }

                // The list is stored even when it is empty, so the model's episodes are exactly
                // this pass's result. The loop after it only writes each episode to the log.
                if (SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity) != null) {
                    Log.e(TAG, "parseJson:seriesInfoModel not null ");
                    SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).setEpisodesList(episodesList);
                    Log.e(TAG, "parseJson: seriesInfoModel episode:" + SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).getEpisodesList().size());
                    for (SeriesInfoModel.Episodes episodes : SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity).getEpisodesList()) {
                        Log.e(TAG, "parseJson: episodes :" + episodes.toString());
                    }
                } else Log.e(TAG, "parseJson:seriesInfoModel null ");

            }

            // The loading animation is hidden here after the whole parse succeeds. A JSONException
            // anywhere above skips this line.
            SeriesDetailActivity.getLoadingAnim(owner.seriesDetailActivity).setVisibility(View.INVISIBLE);
            // The application object receives the model only after a complete parse. The catch
            // path never calls this, so a failed parse does not replace what it holds.
            MyApplication.setSeriesInfo(SeriesDetailActivity.getSeriesInfoModel(owner.seriesDetailActivity));

        } catch (JSONException e) {
            // On a JSON error only the stack trace is printed and the animation hidden. Views and
            // models updated before the failing step keep their new values, so the screen can be
            // left partly filled.
            e.printStackTrace();
            SeriesDetailActivity.getLoadingAnim(owner.seriesDetailActivity).setVisibility(View.INVISIBLE);
        }


    }

    /**
     * A request failure leaves the screen as it was, except that it hides the loading
     * animation.
     */
    @Override
    public void onFailure(Call<JsonElement> call, Throwable e) {
        SeriesDetailActivity.getLoadingAnim(owner.seriesDetailActivity).setVisibility(View.INVISIBLE);

    }
}
