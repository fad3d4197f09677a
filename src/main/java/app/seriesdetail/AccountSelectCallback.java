/*
 * Holds a LoginActivity reference for the playlist adapter's item listener; the class declares no
 * methods of its own.
 */
package app.seriesdetail;

import app.adapters.PlaylistAdapter;
import com.cyravio.xstreamplayer.activities.LoginActivity;

public class AccountSelectCallback implements PlaylistAdapter.PlaylistItemListener {

    public final LoginActivity loginActivity;

    public AccountSelectCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

}
