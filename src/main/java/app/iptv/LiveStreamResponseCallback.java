/*
 * Parses the live stream reply, a JSON array, into LiveTvChannels objects and appends them to the
 * fragment's channel list. It then hands the whole list to the view model in one call. Each
 * channel's category is resolved through the loading task's categoryMap, whose values join a
 * category name and an index with an underscore. A nested task then reads the categories from the
 * database and binds fresh category and channel adapters. Malformed JSON and request failures both
 * end in onFailure, which hides the spinner, shows the empty layout and closes the refresh dialog.
 */
package app.iptv;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.utils.MyApplication;

import app.adapters.LiveChannelAdapter;
import app.adapters.TvCategoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStreamResponseCallback implements retrofit2.Callback<com.google.gson.JsonElement> {


    public final LiveStreamLoadTask loader;

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonElement> call, retrofit2.Response<com.google.gson.JsonElement> response) {

        try {
            if (response.body() != null) {
                JSONArray array = new JSONArray(response.body().toString());
                for (int i = 0; i < array.length(); i++) {
                    LiveTvChannels channels = new LiveTvChannels();
                    JSONObject object = array.getJSONObject(i);

                    // getInt and getString throw JSONException when a key is missing, which aborts
                    // the whole reply; only name and stream_icon are guarded by has().
                    channels.setNum(object.getInt("num"));

                    // A name that is absent, empty or the literal text "null" leaves the channel's
                    // name unset.
                    if (object.has("name") && !object.getString(
                            "name").equalsIgnoreCase("null") && !object.getString(
                            "name").isEmpty())
                        channels.setName(object.getString("name"));

                    object.optString("name");
                    channels.setIsFavorites("false");
                    channels.setStreamType(object.getString("stream_type"));
                    channels.setStreamId(object.getString("stream_id"));
                    if (object.has("stream_icon"))
                        channels.setStreamIcon(object.getString("stream_icon"));
                    channels.setEpgChannelId(object.getString("epg_channel_id"));
                    channels.setAdded(object.getString("added"));
                    // category_id may arrive as a string or a number; any other value, such as a
                    // JSON null, skips all category assignment for this channel.
                    Object categoryIdValue = object.get("category_id");
                    channels.setCustomSid(object.getString("custom_sid"));
                    channels.setTvArchive(object.getInt("tv_archive"));
                    channels.setDirectSource(object.getString("direct_source"));
                    MyApplication application = MyApplication.instance;
                    channels.setTvArchiveDuration(object.getInt("tv_archive_duration"));

                    if (categoryIdValue != null) {
                        if (categoryIdValue instanceof String || categoryIdValue instanceof Integer) {
                            String categoryIdStr = String.valueOf(categoryIdValue);
                            channels.setCategoryId(LiveTvFragment.toStringValue(categoryIdValue));
                            if (loader.categoryMap != null) {
                                // Map values look like "<name>_<index>". Splitting at the last
                                // underscore turns "Kids_TV_5" into name "Kids_TV" and index 5.
                                String value = (String) loader.categoryMap.get(channels.getCategoryId());

                                if (value != null && value.contains("_")) {
                                    String setDefault_category_name = value.substring(0, value.lastIndexOf("_"));
                                    int setDefault_category_index = Integer.parseInt(value.substring(value.lastIndexOf("_") + 1));
                                    channels.setCategoryChannel(setDefault_category_name);
                                    channels.setDefault_category_index(setDefault_category_index);

                                } else {

                                    // Ids absent from the map, or mapped to a value without an
                                    // underscore, go to an "UnCategorised" id with name "Unknown"
                                    // and index 10000. When categoryMap itself is null, the id is
                                    // kept and no name or index is set.
                                    channels.setCategoryId("UnCategorised");
                                    channels.setCategoryChannel("Unknown");
                                    channels.setDefault_category_index(10000);

                                }

                            }
                        }
                    }

                    loader.fragment.channels.add(channels);
                }
                // This is reached only after every element parsed, so a parse error stops any
                // channel from this reply being handed to the view model.
                loader.fragment.viewModel.insertAllChannel(loader.fragment.channels);

                // Hide loading animation since data is loaded

                loader.fragment.loadingAnim.setVisibility(View.INVISIBLE);
            }
            // Runs even when the body is null. Categories are read off the main thread, and
            // adapters are built in onPostExecute on the main thread.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {

                    loader.fragment.categories = loader.fragment.database.getDao().getCategories();
                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);

                    // New adapters replace any existing ones on each reply; category clicks are
                    // forwarded to onCategorySelected.
                    loader.fragment.categoryAdapter = new TvCategoryAdapter(
                            loader.fragment.getContext(), loader.fragment.categories, position -> {
                        loader.fragment.onCategorySelected(position);
                    });
                    loader.fragment.categoryRecycler.setAdapter(loader.fragment.categoryAdapter);
                    loader.fragment.categoryAdapter.notifyDataSetChanged();
                    loader.fragment.channelAdapter = new LiveChannelAdapter(
                            loader.fragment.getActivity(), loader.fragment.channels,false);
                    Log.e("TAG", "onPostExecute: LiveTv set : 2");
                    loader.fragment.channelRecycler.setAdapter(loader.fragment.channelAdapter);
                    loader.fragment.channelAdapter.notifyDataSetChanged();
                    if (!loader.fragment.categories.isEmpty()) {
                        loader.fragment.onCategorySelected(0);
                    }

                    if (loader.fragment.refreshDialog != null && loader.fragment.refreshDialog.isShowing()) {
                        loader.fragment.refreshDialog.dismiss();
                    }
                }
            }.execute();

        } catch (JSONException e) {
            e.printStackTrace();
            // Routes a malformed reply through the same handling as a network failure.
            onFailure(call, e);
        }

    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonElement> call, Throwable t) {
        loader.fragment.loadingAnim.setVisibility(View.INVISIBLE);
        loader.fragment.emptyLayout.setVisibility(View.VISIBLE);
        if (loader.fragment.refreshDialog != null && loader.fragment.refreshDialog.isShowing()) {
            loader.fragment.refreshDialog.dismiss();
        }


    }



    public LiveStreamResponseCallback(LiveStreamLoadTask loader) {
        this.loader = loader;
    }
}
