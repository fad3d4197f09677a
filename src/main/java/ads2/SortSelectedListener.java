/*
 * Receives the sort picker's dismissed dialog and the chosen value 1, 3 or 4, or the seeded value
 * if no button was clicked.
 */
package ads2;

import android.app.Dialog;

public interface SortSelectedListener {
    void onSortSelected(Dialog dialog, int sortIndex);
}
