/*
 * Tab listener for the search screen. When a tab is selected it either starts the search task for
 * that tab with the current query, or shows that tab's prompt. Every result lands in the same
 * recyclerView.
 */
package app.seriesdetail;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.SearchActivity;

/**
 * Runs the typed query again for the selected tab (0 live TV, 1 movies, 2 series), or shows that
 * tab's search prompt while nothing is typed.
 */
public class SearchTabListener implements TabLayout.OnTabSelectedListener {

    public final SearchActivity searchActivity;

    public SearchTabListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The query the activity holds, read at the moment the tab changes.
        String query = searchActivity.searchQuery;
        int position = tab.getPosition();
        // Both null and "" count as nothing typed.
        if (query != null && query.length() > 0) {
            if (position == 0) {
                new LiveTvSearchTask(searchActivity, query).execute();
            } else if (position == 1) {
                new MovieSearchTask(searchActivity, query).execute();
            } else if (position == 2) {
                new SeriesSearchTask(searchActivity, query).execute();
            }
        } else {
            searchActivity.recyclerView.setVisibility(View.INVISIBLE);
            searchActivity.emptyLayout.setVisibility(View.INVISIBLE);
            searchActivity.searchLayout.setVisibility(View.VISIBLE);
            // Any position other than 0 or 1 gets the series label.
            searchActivity.tvSearch.setText(position == 0 ? R.string.search_screen_tv_search_lbl
                    : position == 1 ? R.string.search_screen_movie_search_lbl : R.string.search_screen_series_search_lbl);
        }
    }

    /**
     * Switching away does nothing; the next selection decides what is shown.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
