/*
 * A click listener that dismisses the dialog held by the DialogHelper it was given.
 */
package ads2;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final DialogHelper helper;

    public DismissClickListener(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.dialog.dismiss();
    }

}
