/*
 * Loads saved users for XstreamLoginFragment on a background thread. It stores the Database
 * singleton in the fragment and fills userInfos from the DAO only if the list is still null or
 * empty.
 */
package app.iptv

import android.os.AsyncTask
import com.cyravio.xstreamplayer.db.Database
import com.cyravio.xstreamplayer.modelclasses.UserInfo

class UserListLoadTask(private val fragment: XstreamLoginFragment) : AsyncTask<Void?, Void?, Void?>() {
    override fun doInBackground(vararg voids: Void?): Void? {
        fragment.database = Database.getInstance(
            fragment.requireContext()
        )
        if (fragment.userInfos.isNullOrEmpty()) {
            // A null result anywhere in the DAO chain makes this cast throw.
            fragment.userInfos =
                fragment.database?.getDao()?.getAllUsers() as ArrayList<UserInfo>
        }
        return null
    }
}
