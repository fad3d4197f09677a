/*
 * Handles a dialog's accept button: it dismisses the helper's current dialog and then, if a
 * callback is set, passes that dialog to onAccept.
 */
package ads2;

import android.view.View;

public class PositiveClickListener implements View.OnClickListener {
    public final DialogHelper helper;
    public final DialogHelper.DialogCallback c;

    public PositiveClickListener(DialogHelper helper, DialogHelper.DialogCallback callback) {
        this.helper = helper;
        c = callback;
    }

    @Override
    public void onClick(View view) {
        helper.dialog.dismiss();
        if (c != null) c.onAccept(helper.dialog);
    }

}
