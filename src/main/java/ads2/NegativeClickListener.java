/*
 * Handles a dialog's reject button: it dismisses the helper's current dialog and then, if a
 * callback is set, passes that dialog to onReject.
 */
package ads2;

import android.view.View;

public class NegativeClickListener implements View.OnClickListener {
    public final DialogHelper helper;
    public final DialogHelper.DialogCallback c;

    public NegativeClickListener(DialogHelper helper, DialogHelper.DialogCallback c) {
        this.helper = helper;
        this.c = c;
    }

    @Override
    public void onClick(View view) {
        helper.dialog.dismiss();
        if (c != null) c.onReject(helper.dialog);
    }

}
