/*
 * Shows movies as a horizontal strip of categories above a grid, with ad placeholders mixed into
 * the grid. onCreateView starts LoadMoviesTask, which either selects the first stored category or
 * starts the server fetch chain. Selecting a category reloads the grid through one of three
 * loaders, chosen by the saved sort code: 3 for ascending, 4 for descending, anything else
 * unsorted. Each loader replaces movies, inserts placeholders and builds a new MovieAdapter. The
 * tasks and callbacks in this package read and write the public fields directly, so those fields
 * are state shared across threads and objects. The fragment listens on EventBus from view creation
 * to view destruction, and a favourite change reloads the current category.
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
import com.cyravio.xstreamplayer.modelclasses.Movies;
import com.cyravio.xstreamplayer.modelclasses.ViewModel;
import com.cyravio.xstreamplayer.utils.MyApplication;

import ads2.DialogHelper;
import ads2.SortSelectedListener;
import app.adapters.MovieAdapter;
import app.adapters.MovieCategoryAdapter;
import events.FavoriteChangedEvent;
import app.settings.LoginPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovieFragment extends Fragment {
    /**
     * Replaced by each loader and appended to by VodStreamCallback; after addNativeAds it also
     * holds placeholder entries whose stream type is "native_ads".
     */
    public List<Movies> movies = new ArrayList<>();
    /**
     * Category rows from the database; an index here matches a position in categoryAdapter.
     */
    public List<Movies> categories = new ArrayList<>();
    /**
     * Filled by VodCategoryCallback with category id to "name_index" values.
     */
    public HashMap<String, String> categoryMap = new HashMap<>();

    public RecyclerView mainRecycler, categoryRecycler;
    public ProgressDialog progressDialog;
    public MovieAdapter movieAdapter;
    public MovieCategoryAdapter categoryAdapter;
    /**
     * The last category loaded; the sort dialog and favourite events reload it.
     */
    public String selectedCategory;
    public Database database;
    public ViewModel viewModel;
    public LottieAnimationView loadingAnimation;
    public ConstraintLayout emptyLayout;

    // Inserts a native ad placeholder after every 12 movies.
    public static void addNativeAds(MovieFragment fragment) {
        Objects.requireNonNull(fragment);
        Log.e("TAG", "doInBackground: Movie array before list" + fragment.movies.size());


        // Lists of 12 or fewer movies get no placeholder. Example: 30 movies give space = 2 and
        // end = 32. A placeholder goes in at 12 (the list grows to 31), then at 25 (the list grows
        // to 32), and x = 38 ends the loop.
        if (fragment.movies.size() > 0 && fragment.movies.size() > 12) {
            int space = fragment.movies.size() / 12;
            int end = fragment.movies.size() + space;
            int x = 12;
            while (x < end) {

                Movies mov_contact = new Movies();
                mov_contact.setStreamType("native_ads");

                fragment.movies.add(x, mov_contact);
                // The step of 13 jumps past the placeholder just inserted plus the next 12 movies.
                x = x + 12 + 1;
            }
        }

        Log.e("TAG", "doInBackground: Movie array list" + fragment.movies.size());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the pair must stay matched when the view is recreated.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_movie, container, false);
        mainRecycler = view.findViewById(R.id.recyclerViewMain);
        categoryRecycler = view.findViewById(R.id.recyclerViewCategory);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        emptyLayout = view.findViewById(R.id.emptyConstraint);
        loadingAnimation = view.findViewById(R.id.lottieAnim);
        loadingAnimation.setVisibility(View.INVISIBLE);

        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Refreshing Movies");
        progressDialog.setCanceledOnTouchOutside(false);
        viewModel = new ViewModelProvider(this).get(ViewModel.class);
        database = Database.getInstance(getContext());
        loadingAnimation.setVisibility(View.VISIBLE);
        // movieAdapter is still null here, so the setupLayoutManager call below sets a plain grid.
        // Each loader calls it again once an adapter exists.
        new LoadMoviesTask(this).execute();
        setupLayoutManager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Selects the category at position and reloads the grid for it. When categories is non-empty,
     * categoryAdapter must already be set.
     */
    public void onCategorySelected(int position) {
        if (!categories.isEmpty() && categories != null) {
            String category = categories.get(position).getCategoryMovie();
            selectedCategory = category;
            // The previously highlighted row is redrawn before selectedPosition moves, so only the
            // new row shows as selected.
            categoryAdapter.notifyItemChanged(categoryAdapter.selectedPosition);
            categoryAdapter.selectedPosition = position;
            categoryAdapter.notifyItemChanged(position);
            // The sort code saved by the sort dialog decides which loader runs.
            switch (MyApplication.getInstance().getConfigManager().getMoviesSortBy()) {
                case 3:
                    loadMoviesSortedAsc(category);
                    break;
                case 4:
                    loadMoviesSortedDesc(category);
                    break;
                default:
                    loadMovies(category);
            }
        }
    }

    /**
     * Refresh shows the progress dialog and runs RefreshMoviesTask; VodStreamCallback or its
     * onFailure closes the dialog. Sort saves the chosen code, then reloads selectedCategory for
     * codes 1, 3 and 4. Any other code is saved but causes no reload until the next selection. The
     * method returns true for every item.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.refreshListItem) {
            progressDialog.show();
            new RefreshMoviesTask(this).execute();
        } else if (itemId == R.id.sortListItem) {
            new DialogHelper(requireActivity()).showSortingDialog(requireActivity(), "movie", new SortSelectedListener() {
                @Override
                public void onSortSelected(Dialog dialog, int sortBy) {
                    LoginPreferences loginPreferences = MyApplication.getInstance().getConfigManager();
                    loginPreferences.editor.putInt("keymovieslistsortby", sortBy);
                    loginPreferences.editor.commit();
                    switch (sortBy) {
                        case 1:
                            loadMovies(selectedCategory);
                            break;
                        case 3:
                            loadMoviesSortedAsc(selectedCategory);
                            break;
                        case 4:
                            loadMoviesSortedDesc(selectedCategory);
                    }
                    dialog.dismiss();
                }
            });
        }
        return true;
    }

    /**
     * Tablets get a plain 5-column grid. Phones get 3 columns, and once an adapter exists, view
     * types 1 and 2 fill a whole row of 3 while type 0 takes one cell.
     */
    public final void setupLayoutManager() {
        if (getResources().getBoolean(R.bool.isTab)) {
            mainRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        } else {

            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
            mainRecycler.setLayoutManager(mLayoutManager);

            // The span lookup is attached only when movieAdapter exists, which is why the loaders
            // call this method again after building the adapter.
            if (movieAdapter != null) {
                mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i2) {
                        if (movieAdapter != null) {
                            if (movieAdapter.getItemViewType(i2) == 1 || movieAdapter.getItemViewType(i2) == 2) {
                                return 3;
                            } else if (movieAdapter.getItemViewType(i2) == 0) {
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
     * Turns a numeric or String value into text; anything else, including null, gives "". Example:
     * Integer 7 gives "7" and Double 7.0 gives "7.0". VodStreamCallback uses it for category_id.
     */
    public static String toStringValue(Object val) {
        if (val instanceof Double) {
            return String.valueOf((double) val);
        } else if (val instanceof Integer) {
            return ((Integer) val).toString();
        } else if (val instanceof Long) {
            return Long.toString((long) val);
        } else if (val instanceof Number) {
            return val.toString();
        } else if (val instanceof String) {
            return String.valueOf(val);
        } else {
            return "";
        }
    }

    /**
     * A null category loads every stored movie; otherwise only that category's movies load. The
     * database read and the placeholder insertion run in the background, and the adapter is built
     * on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadMovies(String category) {
        loadingAnimation.setVisibility(View.VISIBLE);
        selectedCategory = category;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database = Database.getInstance(getContext());
                if (category == null) {
                    movies = database.getDao().getMovies();
                } else {
                    movies = database.getDao().getMoviesByCategory(category);
                }

                // Placeholders are added before the adapter sees the list, so their positions are
                // fixed in the list the adapter shows.
                addNativeAds(MovieFragment.this);

                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                super.onPostExecute(v);
                movieAdapter = new MovieAdapter(getActivity(), movies, false);
                mainRecycler.setAdapter(movieAdapter);
                // This must come after movieAdapter is assigned so the phone grid gets its span
                // lookup.
                setupLayoutManager();
                movieAdapter.notifyDataSetChanged();
                loadingAnimation.setVisibility(View.INVISIBLE);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadMoviesSortedAsc(String category) {
        loadingAnimation.setVisibility(View.VISIBLE);
        selectedCategory = category;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database = Database.getInstance(getContext());
                movies = (ArrayList<Movies>) database.getDao().getMoviesByCategorySorted(category, true);
                addNativeAds(MovieFragment.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                super.onPostExecute(v);
                movieAdapter = new MovieAdapter(getActivity(), movies, false);
                mainRecycler.setAdapter(movieAdapter);
                setupLayoutManager();
                movieAdapter.notifyDataSetChanged();
                loadingAnimation.setVisibility(View.INVISIBLE);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadMoviesSortedDesc(String category) {
        loadingAnimation.setVisibility(View.VISIBLE);
        selectedCategory = category;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database = Database.getInstance(getContext());
                movies = (ArrayList<Movies>) database.getDao().getMoviesByCategorySorted(category, false);
                addNativeAds(MovieFragment.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                super.onPostExecute(v);
                movieAdapter = new MovieAdapter(getActivity(), movies, false);
                mainRecycler.setAdapter(movieAdapter);
                setupLayoutManager();
                movieAdapter.notifyDataSetChanged();
                loadingAnimation.setVisibility(View.INVISIBLE);
            }
        }.execute();
    }

    /**
     * Runs on the main thread and reloads the current category with the saved sort order, so the
     * grid shows the changed favourite.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavoriteChangedEvent ev) {
        switch (MyApplication.getInstance().getConfigManager().getMoviesSortBy()) {
            case 3:
                loadMoviesSortedAsc(selectedCategory);
                break;
            case 4:
                loadMoviesSortedDesc(selectedCategory);
                break;
            default:
                loadMovies(selectedCategory);
        }
    }
}
