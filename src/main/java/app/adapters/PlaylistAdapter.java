/*
 * Shows saved login entries as rows with an icon for the login type, the playlist name and its
 * url. A tap hands the adapter and the row's holder to PlaylistLoginClickListener, which reads the
 * entry and the stored listener to start a login.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.modelclasses.LoginInfoModel;

import java.util.ArrayList;

public class PlaylistAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<LoginInfoModel> playlists;
    /**
     * Stored only for the click listener to read; nothing in this adapter calls it.
     */
    public PlaylistItemListener listener;


    /**
     * This interface has no methods. PlaylistLoginClickListener casts the instance to
     * AccountSelectCallback.
     */
    public interface PlaylistItemListener

    {
    }

    public PlaylistAdapter(Context context, ArrayList<LoginInfoModel> playlists, PlaylistItemListener listener) {
        this.context = context;
        this.playlists = playlists;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_layout, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PlaylistViewHolder playlistHolder = (PlaylistViewHolder) holder;

        LoginInfoModel playlist = playlists.get(position);

        // Only the exact string "M3U" gets the M3U icon; any other value, including a different
        // case such as "m3u", gets the other icon.
        if (playlist.loginType.equals("M3U")) {
            playlistHolder.icon.setImageResource(R.drawable.playlist_m3u);

        } else {
            playlistHolder.icon.setImageResource(R.drawable.playlist_xstream);

        }

        playlistHolder.nameText.setText(playlist.playlist);
        playlistHolder.urlText.setText(playlist.url);

        // The holder is passed instead of a position so the listener can ask for the row's current
        // adapter position at tap time.
        playlistHolder.itemView.setOnClickListener(new PlaylistLoginClickListener(this,playlistHolder));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView nameText, urlText;


        @SuppressLint("ResourceType")
        public PlaylistViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.playlistIcon);

            nameText = itemView.findViewById(R.id.txtPlaylistName);
            urlText = itemView.findViewById(R.id.txtPlaylistUrl);

            // A TextView only scrolls as a marquee while selected, so both texts are selected for
            // long names and urls when the layout enables marquee.
            nameText.setSelected(true);
            urlText.setSelected(true);


        }
    }
}
