/*
 * Shows stored series in a grid below a horizontal category strip, reloading them by category
 * under the saved sort option. onCreateView binds the views, registers on EventBus and starts
 * SeriesListLoadTask. Each load method queries the database off the main thread, inserts ad
 * placeholder rows into seriesList, and then sets a new SeriesAdapter and reapplies the grid
 * layout. In selectCategory and the refresh handler, sort option 3 loads ascending, 4 descending,
 * and any other value the unsorted query. A DataRefreshEvent reloads the current category.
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.Series;
import com.cyravio.xstreamplayer.modelclasses.ViewModel;
import com.cyravio.xstreamplayer.utils.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import ads2.DialogHelper;
import ads2.SortSelectedListener;
import app.adapters.SeriesAdapter;
import app.adapters.SeriesCategoryAdapter;
import app.settings.LoginPreferences;
import events.DataRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SeriesFragment extends Fragment {
    public LottieAnimationView loadingAnim;
    public RecyclerView seriesRecycler, categoryRecycler;
    /**
     * seriesList is replaced by every load and then grown in place by insertAds; categories holds
     * entries whose getCategorySeries value is the filter key passed to the loaders.
     */
    public List<Series> seriesList = new ArrayList<>(), categories = new ArrayList<>();
    public HashMap<String, String> categoryMap = new HashMap<>();

    public SeriesAdapter seriesAdapter;
    public SeriesCategoryAdapter categoryAdapter;
    public ViewModel viewModel;
    public ConstraintLayout emptyLayout;
    public Database database;
    /**
     * categoryName and categoryId are overwritten entry by entry by CategoriesCallback while
     * parsing. selectedCategory is the filter of the list on screen; null in loadSeries means all
     * series.
     */
    public String categoryName, categoryId, selectedCategory;
    public ProgressDialog progressDialog;
    /**
     * Shows the sort options dialog; it is created with the hosting activity in onCreateView.
     */
    public DialogHelper sortDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so events reach the fragment only while its
        // view exists; EventBus throws if the same subscriber registers twice without
        // unregistering.
        EventBus.getDefault().register(this);
        View root = inflater.inflate(R.layout.fragment_series2, container, false);

        sortDialog = new DialogHelper(requireActivity());
        seriesRecycler = root.findViewById(R.id.recyclerViewMain);
        categoryRecycler = root.findViewById(R.id.recyclerViewCategory);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        emptyLayout = root.findViewById(R.id.emptyConstraint);
        loadingAnim = root.findViewById(R.id.lottieAnim);
        loadingAnim.setVisibility(View.INVISIBLE);
        // Outside touches do not dismiss the dialog, so it stays up while the refresh task runs.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Refreshing Series");
        progressDialog.setCanceledOnTouchOutside(false);

        final ViewModelProvider factory = new ViewModelProvider(SeriesFragment.this);
        viewModel = factory.get(ViewModel.class);
        database = Database.getInstance(getContext());
        // The animation shows while the initial list loads.
        loadingAnim.setVisibility(View.VISIBLE);
        new SeriesListLoadTask(SeriesFragment.this).execute();
        // Called before any adapter exists, so the phone span lookup is not attached yet; each
        // load calls setupLayoutManager again after creating its adapter.
        setupLayoutManager();
        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.refreshListItem) {
            // The progress dialog is shown before the refresh task starts, so the user sees it for
            // the whole cache clear.
            progressDialog.show();
            new SeriesCacheClearTask(SeriesFragment.this).execute();
        } else if (id == R.id.sortListItem) {
            sortDialog.showSortingDialog(requireActivity(), "series", new SortSelectedListener() {
                @Override
                public void onSortSelected(Dialog dialog, int optionsId) {
                    LoginPreferences preferences = MyApplication.getInstance().getConfigManager();
                    // commit writes synchronously, so the saved option is already in place when
                    // selectCategory or the refresh handler next read it.
                    preferences.editor.putInt("keyserieslistsortby", optionsId);
                    preferences.editor.commit();
                    // Only options 1, 3 and 4 reload here; any other option is saved and takes
                    // effect at the next category selection or refresh.
                    switch (optionsId) {
                        case 1: {
                            loadSeries(selectedCategory);
                            break;
                        }

                        case 3: {
                            loadSeriesAsc(selectedCategory);
                            break;
                        }
                        case 4: {
                            loadSeriesDesc(selectedCategory);
                            break;
                        }
                    }
                    dialog.dismiss();
                }
            });
        }
        return true;
    }


    public final void setupLayoutManager() {
        // Tablets, as flagged by the isTab resource, get five columns with no span lookup; phones
        // get three.
        if (getResources().getBoolean(R.bool.isTab)) {
            seriesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            seriesRecycler.setLayoutManager(gridLayoutManager);
            // The lookup is attached only once an adapter exists, since it asks the adapter for
            // each row's view type.
            if (seriesAdapter != null) {
                // Ad and header rows span the whole width on phones
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (seriesAdapter != null) {
                            // View types 1 and 2 take all 3 spans and fill a row alone; type 0
                            // takes one span, so three series share a row.
                            if (seriesAdapter.getItemViewType(position) == 1 || seriesAdapter.getItemViewType(position) == 2) {
                                return 3;
                            } else if (seriesAdapter.getItemViewType(position) == 0) {
                                return 1;
                            }
                        }
                        return -1;
                    }
                });
            }
        }
    }

    /**
     * Marks the category at position as selected and reloads the list for it under the saved sort
     * option. Nothing happens when categories is empty, and position must be a valid index. The
     * previously selected item is refreshed before selectedPosition changes, so both the old and
     * the new highlight are redrawn.
     */
    public static void selectCategory(SeriesFragment fragment, int position) {
        if (!fragment.categories.isEmpty())
            if (fragment.categories != null) {
                // The cases differ only in which loader runs: 3 ascending, 4 descending, and 1 or
                // any other value unsorted.
                switch (MyApplication.getInstance().getConfigManager().getSeriesSortBy()) {
                    case 1: {
                        fragment.selectedCategory = fragment.categories.get(position).getCategorySeries();
                        fragment.categoryAdapter.notifyItemChanged(fragment.categoryAdapter.selectedPosition);
                        fragment.categoryAdapter.selectedPosition = position;
                        fragment.categoryAdapter.notifyItemChanged(position);
                        fragment.loadSeries(fragment.selectedCategory);
                        break;
                    }

                    case 3: {
                        fragment.selectedCategory = fragment.categories.get(position).getCategorySeries();
                        fragment.categoryAdapter.notifyItemChanged(fragment.categoryAdapter.selectedPosition);
                        fragment.categoryAdapter.selectedPosition = position;
                        fragment.categoryAdapter.notifyItemChanged(position);
                        fragment.loadSeriesAsc(fragment.selectedCategory);
                        break;
                    }
                    case 4: {
                        fragment.selectedCategory = fragment.categories.get(position).getCategorySeries();
                        fragment.categoryAdapter.notifyItemChanged(fragment.categoryAdapter.selectedPosition);
                        fragment.categoryAdapter.selectedPosition = position;
                        fragment.categoryAdapter.notifyItemChanged(position);
                        fragment.loadSeriesDesc(fragment.selectedCategory);
                        break;
                    }
                    default: {
                        fragment.selectedCategory = fragment.categories.get(position).getCategorySeries();
                        fragment.categoryAdapter.notifyItemChanged(fragment.categoryAdapter.selectedPosition);
                        fragment.categoryAdapter.selectedPosition = position;
                        fragment.categoryAdapter.notifyItemChanged(position);
                        fragment.loadSeries(fragment.selectedCategory);
                    }

                }


            }

    }

    /**
     * Converts numbers and strings to text; any other type, including null, gives an empty string.
     * For example, Integer 5 gives "5" and Double 2.0 gives "2.0".
     */
    public static String valueToString(Object value) {
        StringBuilder sb = new StringBuilder();
        if (value instanceof Double) {
            sb.append((Double) value);
        } else if (value instanceof Integer) {
            sb.append(((Integer) value).toString());
        } else if (value instanceof Long) {
            sb.append(Long.toString((Long) value));
        } else if (value instanceof Number) {
            sb.append(value.toString());
        } else if (value instanceof String) {
            sb.append(String.valueOf(value));
        } else {
            sb.append("");
        }
        return sb.toString();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadSeries(String category) {
        selectedCategory = category;
        loadingAnim.setVisibility(View.VISIBLE);
        new AsyncTask<Void, Void, Void>() {
            @Nullable
            @Override
            protected Void doInBackground(Void... unused) {
                database = Database.getInstance(getContext());
                if (category == null) {
                    // The cast requires the DAO to return an ArrayList, and insertAds needs that
                    // list to be mutable because it adds rows to it.
                    seriesList = (ArrayList<Series>) database.getDao().getAllSeries();
                } else {
                    seriesList = (ArrayList<Series>) database.getDao().getSeriesByCategory(category);
                }
                // Ads are inserted before the adapter sees the list, so adapter positions include
                // placeholder rows.
                insertAds(SeriesFragment.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                seriesAdapter = new SeriesAdapter(getActivity(), seriesList, false);
                seriesRecycler.setAdapter(seriesAdapter);
                // Reapplied after the new adapter is set so that the phone span lookup is attached
                // and sees the new adapter.
                setupLayoutManager();
                seriesAdapter.notifyDataSetChanged();
                loadingAnim.setVisibility(View.INVISIBLE);
            }
        }.execute();

    }

    @SuppressLint("StaticFieldLeak")
    public void loadSeriesAsc(String category) {
        loadingAnim.setVisibility(View.VISIBLE);
        selectedCategory = category;
        new AsyncTask<Void, Void, Void>() {
            @Nullable
            @Override
            protected Void doInBackground(Void... unused) {
                database = Database.getInstance(getContext());
                seriesList = (ArrayList<Series>) database.getDao().getSeriesByCategorySorted(category, true);
                insertAds(SeriesFragment.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                seriesAdapter = new SeriesAdapter(getActivity(), seriesList, false);
                seriesRecycler.setAdapter(seriesAdapter);
                setupLayoutManager();
                seriesAdapter.notifyDataSetChanged();
                loadingAnim.setVisibility(View.INVISIBLE);
            }
        }.execute();

    }

    @SuppressLint("StaticFieldLeak")
    public void loadSeriesDesc(String category) {
        loadingAnim.setVisibility(View.VISIBLE);
        selectedCategory = category;
        new AsyncTask<Void, Void, Void>() {
            @Nullable
            @Override
            protected Void doInBackground(Void... unused) {
                database = Database.getInstance(getContext());
                seriesList = (ArrayList<Series>) database.getDao().getSeriesByCategorySorted(category, false);
                insertAds(SeriesFragment.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                seriesAdapter = new SeriesAdapter(getActivity(), seriesList, false);
                seriesRecycler.setAdapter(seriesAdapter);
                setupLayoutManager();
                seriesAdapter.notifyDataSetChanged();
                loadingAnim.setVisibility(View.INVISIBLE);
            }
        }.execute();

    }

    // Inserts an ad placeholder after every 12 series
    public static void insertAds(SeriesFragment fragment) {
        Log.e("TAG", "doInBackground: Series array before list" + fragment.seriesList.size());
        // A list of 12 or fewer series gets no placeholder.
        if (fragment.seriesList.size() > 0) {
            if (fragment.seriesList.size() > 12) {
                // x is the number of ads and adId the final size. Inserts go at 12, 25, 38 and so
                // on, stepping 13 because each ad shifts later rows. Example: with 30 series, x =
                // 2 and adId = 32, so ads land at 12 and 25 and the next start, 38, ends the loop.
                // With 24 series, the second ad goes at index 25, the end of the list.
                int x = fragment.seriesList.size() / 12;
                int startPos = 12;
                int adId = fragment.seriesList.size() + x;
                while (startPos < adId) {
                    Series series = new Series();
                    // Placeholders are empty Series whose only distinguishing value is this name.
                    series.setName("native_ads");
                    fragment.seriesList.add(startPos, series);
                    startPos = startPos + 13;
                }
            }
        }
        Log.e("TAG", "doInBackground: Series array list" + fragment.seriesList.size());
    }



    /**
     * ThreadMode.MAIN delivers the event on the main thread. The current selectedCategory is
     * reloaded with the saved sort: 3 ascending, 4 descending, and 1 or any other value unsorted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataRefreshEvent event) {
        switch (MyApplication.getInstance().getConfigManager().getSeriesSortBy()) {
            case 1: {
                loadSeries(selectedCategory);
                break;
            }

            case 3: {
                loadSeriesAsc(selectedCategory);
                break;
            }
            case 4: {
                loadSeriesDesc(selectedCategory);
                break;
            }
            default: {
                loadSeries(selectedCategory);
                break;
            }


        }


    }

}
