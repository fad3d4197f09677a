/*
 * Binds a list of movie records into category rows, showing each record's category name and
 * sending taps through an ad-gated click listener. Highlighting is driven by selectedPosition:
 * binding the row at that position clears the background of the row remembered in selectedView,
 * then highlights the new row and remembers it.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.modelclasses.Movies;

import java.util.List;

public class MovieCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Movies> categories;
    public TextView selectedText;
    /**
     * -1 matches no bound position, so no row is highlighted until a caller sets a valid position
     * and that row is rebound.
     */
    public int selectedPosition=-1;
    public View selectedView=null;

    public OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategorySelected(int position);
    }

    public MovieCategoryAdapter(Context context, List<Movies> categories, OnCategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_category_layout, parent, false);
        return new CategoryViewHolder(view);
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        Movies category = categories.get(position);

        categoryHolder.nameText.setText(category.getCategoryMovie());

        // The listener gets the position captured at this bind, not the holder, so it keeps
        // reporting that value until the row is bound again.
        categoryHolder.itemView.setOnClickListener(new ListItemClickListener(this,position));

        // Every bind resets the plain background first, because a recycled view may still carry
        // the highlight from an earlier position.
        categoryHolder.itemView.setBackgroundResource(R.drawable.category_data_back_border);

        if (selectedPosition == position) {

            // Clear the highlight of the previously selected row
            if (selectedView != null && selectedText != null) {
                selectedView.setBackgroundResource(R.drawable.category_data_back_border);
            }

            categoryHolder.itemView.setBackgroundResource(R.drawable.back_category);
            selectedText = categoryHolder.nameText;
            selectedView = categoryHolder.itemView;

        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.categoryNameTxt);
        }
    }
}
