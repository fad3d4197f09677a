/*
 * Binds live TV channel records into category rows, each showing its category name and tapped
 * through TvCategoryClickListener. Row 0 is highlighted the first time that position is bound;
 * after that the highlight moves whenever the row at selectedPosition is bound, clearing the
 * previously remembered row first.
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
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;

import java.util.List;

public class TvCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<LiveTvChannels> channels;
    public TextView selectedText;
    public int selectedPosition = -1;
    /**
     * Cleared on the first bind of position 0, so later binds of row 0 get the plain background
     * unless 0 is the selectedPosition.
     */
    public boolean firstBind=true;
    public View selectedView=null;

    public OnTvCategoryClickListener listener;

    public interface OnTvCategoryClickListener {
        void onCategorySelected(int position);
    }

    public TvCategoryAdapter(Context context, List<LiveTvChannels> channels, OnTvCategoryClickListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_category_layout, parent, false);
        return new TvCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        TvCategoryViewHolder categoryHolder = (TvCategoryViewHolder) holder;

        categoryHolder.nameText.setText(channels.get(position).getCategoryChannel());

        categoryHolder.itemView.setOnClickListener(new TvCategoryClickListener(this,position));

        // The first category is highlighted only on its first bind
        if (position == 0 && firstBind) {
            // Row 0 also becomes the remembered selection, so selecting another row later clears
            // its highlight.
            firstBind=false;
            categoryHolder.itemView.setBackgroundResource(R.drawable.back_category);
            selectedText = categoryHolder.nameText;
            selectedView = categoryHolder.itemView;
        } else {
            // Every other bind resets the plain background, clearing highlights on recycled views;
            // while selectedPosition is -1, row 0 loses its highlight once it is rebound.
            categoryHolder.itemView.setBackgroundResource(R.drawable.category_data_back_border);
        }

        // This check runs after the first-bind branch, so if selectedPosition is 0 on that first
        // bind, the just-remembered row 0 is reset and then highlighted again, ending highlighted.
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
        return channels.size();
    }

    public class TvCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public TvCategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.categoryNameTxt);
        }
    }
}
