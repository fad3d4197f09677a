/*
 * Shows live TV categories in a horizontal list and the channels of the selected category in a
 * grid, all read from the local Database. onCreateView wires the views, starts LoadChannelsTask
 * and sets the grid layout. Category taps, the sort dialog and RefreshChannelsEvent each pick one
 * of three loaders by the stored sort value. Each loader reads channels on a background thread
 * into the shared channels field and inserts native ad placeholders, then builds a new
 * LiveChannelAdapter on the main thread. The tasks in this package read and write the public
 * fields directly.
 */
package app.iptv;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.ViewModel;
import com.cyravio.xstreamplayer.utils.MyApplication;

import ads2.DialogHelper;
import ads2.SortSelectedListener;
import app.adapters.LiveChannelAdapter;
import app.adapters.TvCategoryAdapter;
import app.settings.LoginPreferences;
import events.RefreshChannelsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveTvFragment extends Fragment {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public RecyclerView categoryRecycler;
    public RecyclerView channelRecycler;
    public TvCategoryAdapter categoryAdapter;
    public LiveChannelAdapter channelAdapter;
    public ConstraintLayout emptyLayout;
    /**
     * Categories shown in categoryRecycler; onCategorySelected takes getCategoryChannel of the
     * tapped entry as the key for loading channels.
     */
    public List<LiveTvChannels> categories = new ArrayList<>();
    /**
     * Replaced wholesale by each loader and then padded with ad placeholders; every new adapter is
     * built over this list.
     */
    public List<LiveTvChannels> channels = new ArrayList<>();
    public LottieAnimationView loadingAnim;
    /**
     * Category id to name, filled by LiveCategoriesCallback and handed on to LiveStreamLoadTask.
     */
    public HashMap<String, String> categoryNames = new HashMap<>();
    public ViewModel viewModel;
    public Database database;
    /**
     * Shown before ClearChannelsTask runs; nothing in this class dismisses it.
     */
    public ProgressDialog refreshDialog;
    public DialogHelper dialog;
    /**
     * Category key of the list on screen, where null means all channels. Each loader sets it, and
     * the sort dialog and RefreshChannelsEvent reload with it.
     */
    public String selectedCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for events here; onDestroyView() unregisters only while still registered. onMessageEvent
        // depends on this.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_livetv, container, false);
        dialog = new DialogHelper(requireActivity());

        channelRecycler = view.findViewById(R.id.recyclerViewMain);
        categoryRecycler = view.findViewById(R.id.recyclerViewCategory);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        emptyLayout = view.findViewById(R.id.emptyConstraint);

        loadingAnim = view.findViewById(R.id.lottieAnim);
        loadingAnim.setVisibility(View.INVISIBLE);

        refreshDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        refreshDialog.setTitle("Please Wait");
        refreshDialog.setMessage("Refreshing Channels");
        refreshDialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(ViewModel.class);
        database = Database.getInstance(getContext());

        // Shown while LoadChannelsTask runs.
        loadingAnim.setVisibility(View.VISIBLE);
        LoadChannelsTask loadLiveTask = new LoadChannelsTask(this);
        loadLiveTask.execute();
        setupGridLayout();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregister only if this fragment is currently subscribed
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Marks the tapped category as selected and reloads its channels with the stored sort value: 3
     * is ascending, 4 is descending, and 1 or any other value uses the unsorted loader. position
     * must index into categories.
     */
    public void onCategorySelected(int position) {

        if (!categories.isEmpty() && categories != null) {

            String categoryChannels = categories.get(position).getCategoryChannel();

            selectedCategory = categoryChannels;
            // The old row is refreshed before selectedPosition moves, so it redraws unselected,
            // and then the new row redraws selected.
            categoryAdapter.notifyItemChanged(categoryAdapter.selectedPosition);
            categoryAdapter.selectedPosition = position;
            categoryAdapter.notifyItemChanged(position);

            int sortBy = (MyApplication.getInstance().getConfigManager().getLiveTvSortBy());

            switch (sortBy) {

                case 1:
                    loadChannels(categoryChannels);
                    break;

                case 3:
                    loadChannelsSortedAsc(categoryChannels);
                    break;

                case 4:
                    loadChannelsSortedDesc(categoryChannels);
                    break;

                default:
                    loadChannels(categoryChannels);
                    break;
            }
        }
    }

    /**
     * Returns true for every item, whether handled or not.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refreshListItem:
                // The dialog cannot be cancelled by touching outside it while ClearChannelsTask
                // runs.
                refreshDialog.show();
                ClearChannelsTask clearChannelsTask = new ClearChannelsTask(this);
                clearChannelsTask.execute();
                break;

            case R.id.sortListItem:
                dialog.showSortingDialog(requireActivity(), "live", new SortSelectedListener() {
                    @Override
                    public void onSortSelected(Dialog sortDialog, int value) {
                        LoginPreferences preferences = MyApplication.getInstance().getConfigManager();
                        preferences.editor.putInt("keylivetvsortby", value);
                        // commit writes the value synchronously, before the reload starts.
                        preferences.editor.commit();
                        // Values other than 1, 3 and 4 are saved but start no reload. The dialog
                        // is dismissed either way.
                        if (value == 1) {
                            loadChannels(selectedCategory);
                        } else if (value == 3) {
                            loadChannelsSortedAsc(selectedCategory);
                        } else if (value == 4) {
                            loadChannelsSortedDesc(selectedCategory);
                        }

                        sortDialog.dismiss();
                    }
                });
                break;
        }
        return true;
    }

    /**
     * Tablets (R.bool.isTab) get a plain five-column grid. Phones get three columns and, only when
     * channelAdapter exists at call time, a span lookup so full-width items fill the row. Only
     * onCreateView and loadChannelsSortedAsc call this; the other loaders set a new adapter
     * without calling it.
     */
    public final void setupGridLayout() {
        if (getResources().getBoolean(R.bool.isTab)) {
            channelRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            channelRecycler.setLayoutManager(layoutManager);
            if (channelAdapter != null) {
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The lookup reads the field on each call, so it follows whichever adapter
                        // is current.
                        if (channelAdapter != null) {
                            // view types 1 and 2 span the whole row, type 0 a single column
                            return channelAdapter.getItemViewType(position) == 1 || channelAdapter.getItemViewType(position) == 2 ? 3 : channelAdapter.getItemViewType(position) == 0 ? 1 : -1;
                        }
                        return -1;
                    }
                });
            }
        }
    }


    /**
     * Converts boxed numbers and strings to text; anything else, including null, gives an empty
     * string. Double 2.0 gives 2.0 and Integer 5 gives 5, and other Number types use their own
     * toString.
     */
    public static String toStringValue(Object value) {
        String valueInString = "";
        if (value instanceof Double) {
            double d = ((Double) value).doubleValue();
            valueInString = String.valueOf(d);
        } else if (value instanceof Integer) {
            valueInString = ((Integer) value).toString();
        } else if (value instanceof Long) {
            valueInString = Long.toString((Long) value);
        } else if (value instanceof Number) {
            valueInString = value.toString();
        } else if (value instanceof String) {
            valueInString = String.valueOf(value);
        }
        return valueInString;
    }

    @SuppressLint("StaticFieldLeak")
    public void loadChannels(String category) {
        loadingAnim.setVisibility(View.VISIBLE);
        // Set right away, before the load, so a refresh or a sort change made during the load uses
        // this category.
        selectedCategory = category;
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database = Database.getInstance(getContext());
                channels = (ArrayList<LiveTvChannels>) ((category == null) ? database.getDao().getAllLiveChannels() : database.getDao().getLiveChannelsByCategory(category));
                // Ad placeholders are inserted into the freshly loaded list in place, still on the
                // background thread.
                insertNativeAds(LiveTvFragment.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                database = Database.getInstance(getContext());
                channelAdapter = new LiveChannelAdapter(getActivity(), channels, false);
                Log.e("TAG", "onPostExecute: LiveTv set : 3");
                channelRecycler.setAdapter(channelAdapter);
                channelAdapter.notifyDataSetChanged();
                loadingAnim.setVisibility(View.INVISIBLE);
            }
        };
        task.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadChannelsSortedAsc(String category) {
        loadingAnim.setVisibility(View.VISIBLE);
        selectedCategory = category;
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                channels = (ArrayList<LiveTvChannels>) ((category == null) ? database.getDao().getAllLiveChannels() : database.getDao().getLiveChannelsByCategorySorted(category, true));
                insertNativeAds(LiveTvFragment.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                database = Database.getInstance(getContext());
                channelAdapter = new LiveChannelAdapter(getActivity(), channels, false);
                Log.e("TAG", "onPostExecute: LiveTv set : 4");
                channelRecycler.setAdapter(channelAdapter);
                setupGridLayout();
                channelAdapter.notifyDataSetChanged();
                loadingAnim.setVisibility(View.INVISIBLE);
            }
        };
        task.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadChannelsSortedDesc(String category) {
        loadingAnim.setVisibility(View.VISIBLE);
        selectedCategory = category;
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                channels = (ArrayList<LiveTvChannels>) ((category == null) ? database.getDao().getAllLiveChannels() : database.getDao().getLiveChannelsByCategorySorted(category, false));
                insertNativeAds(LiveTvFragment.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                database = Database.getInstance(getContext());
                channelAdapter = new LiveChannelAdapter(getActivity(), channels, false);
                Log.e("TAG", "onPostExecute: LiveTv set : 1");
                channelRecycler.setAdapter(channelAdapter);
                channelAdapter.notifyDataSetChanged();
                loadingAnim.setVisibility(View.INVISIBLE);
            }
        };
        task.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshChannelsEvent event) {
        int sortBy = MyApplication.getInstance().getConfigManager().getLiveTvSortBy();
        switch (sortBy) {
            case 1:
                loadChannels(selectedCategory);
                break;
            case 3:
                loadChannelsSortedAsc(selectedCategory);
                break;
            case 4:
                loadChannelsSortedDesc(selectedCategory);
                break;
            default:
                loadChannels(selectedCategory);
                break;
        }
    }

    /**
     * Inserts a placeholder whose stream type is native_ads after each full block of 12 channels.
     * With 25 channels, adCount is 2 and total is 27, so inserts land at index 12 and then 25: 12
     * channels, ad, 12 channels, ad, 1 channel. With 24 the second ad goes at the end, and with 12
     * or fewer nothing is added.
     */
    public static void insertNativeAds(LiveTvFragment tvFragment) {
        Log.e("TAG", "doInBackground: Channel array before list" + tvFragment.channels.size());
        if (tvFragment.channels.size() > 0) {
            int size = tvFragment.channels.size();
            int index = 12;
            if (size > 12) {
                int adCount = tvFragment.channels.size() / 12;
                int total = tvFragment.channels.size() + adCount;
                // a native ad placeholder after every 12 channels
                for (; index < total; index += 13) {
                    LiveTvChannels channel = new LiveTvChannels();
                    channel.setStreamType("native_ads");
                    tvFragment.channels.add(index, channel);
                }
            }
        }
        Log.e("TAG", "doInBackground: Channel array list" + tvFragment.channels.size());
    }
}
