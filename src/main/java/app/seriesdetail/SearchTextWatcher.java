/*
 * Drives the search screen from its text field. Each text change stores the trimmed query on the
 * activity and schedules work one second later for whichever tab is then selected. Tab 0 starts
 * LiveTvSearchTask, tab 1 MovieSearchTask and tab 2 SeriesSearchTask. A query that is empty after
 * trimming instead hides the results and empty layouts and shows the search prompt with that tab's
 * label.
 */
package app.seriesdetail;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.activities.SearchActivity;

public class SearchTextWatcher implements TextWatcher{

    public final SearchActivity searchActivity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Trimming turns text made only of spaces into an empty query, which later takes the
        // prompt branch rather than starting a search.
        searchActivity.searchQuery = charSequence.toString().trim();
        // Each change posts its own delayed Runnable and earlier ones are not cancelled. Typing
        // "abc" quickly queues three runs, and each reads searchQuery as it is when its second
        // ends, so all three search for "abc".
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    // The selected tab is read when the Runnable runs, not when the text changed,
                    // so switching tabs within the second redirects the search.
                    if (searchActivity.tbLayout.getSelectedTabPosition() == 0 && !charSequence.equals("")) {


                        // Example: typing "  news " stores "news" with length 4, so a
                        // LiveTvSearchTask for "news" starts on tab 0.
                        if (searchActivity.searchQuery.length() > 0 && !searchActivity.searchQuery.startsWith(" ")) {
                            new LiveTvSearchTask(searchActivity, searchActivity.searchQuery).execute();


                            Log.e("TAG", "onTextChanged: if condition tv:-" + searchActivity.searchQuery);
                        } else {
                            // The prompt branch hides both the result list and the empty layout,
                            // so only the search hint remains visible.
                            searchActivity.recyclerView.setVisibility(View.INVISIBLE);
                            searchActivity.emptyLayout.setVisibility(View.INVISIBLE);
                            searchActivity.searchLayout.setVisibility(View.VISIBLE);
                            searchActivity.tvSearch.setText(searchActivity.getString(R.string.search_screen_tv_search_lbl));
                            Log.e("TAG", "onTextChanged: else condition tv:-" + searchActivity.searchQuery);
                        }
                    } else if (searchActivity.tbLayout.getSelectedTabPosition() == 1 && !charSequence.equals("")) {
                        if (searchActivity.searchQuery.length() > 0 && !searchActivity.searchQuery.startsWith(" ")) {
                            new MovieSearchTask(searchActivity, searchActivity.searchQuery).execute();

                        } else {
                            searchActivity.recyclerView.setVisibility(View.INVISIBLE);
                            searchActivity.emptyLayout.setVisibility(View.INVISIBLE);
                            searchActivity.searchLayout.setVisibility(View.VISIBLE);
                            searchActivity.tvSearch.setText(searchActivity.getString(R.string.search_screen_movie_search_lbl));
                        }
                    } else if (searchActivity.tbLayout.getSelectedTabPosition() == 2 && !charSequence.equals("")) {
                        if (searchActivity.searchQuery.length() > 0 && !searchActivity.searchQuery.startsWith(" ")) {
                            new SeriesSearchTask(searchActivity, searchActivity.searchQuery).execute();


                        } else {
                            searchActivity.recyclerView.setVisibility(View.INVISIBLE);
                            searchActivity.emptyLayout.setVisibility(View.INVISIBLE);
                            searchActivity.searchLayout.setVisibility(View.VISIBLE);
                            searchActivity.tvSearch.setText(searchActivity.getString(R.string.search_screen_series_search_lbl));
                        }
                    }

                } catch (Exception e) {
                    // Any exception in the delayed work is printed and swallowed, so the screen
                    // keeps its current state.
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
