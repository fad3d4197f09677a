/*
 * Drives DialogHelper's exit and sort dialogs in a Robolectric activity, reading the dialog the
 * helper keeps in its dialog field and clicking its buttons to check what they do.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void exitDialogShowsBothChoicesDropsTheAdSlotAndYesLeavesTheApp() {
        // A plain activity with a full lifecycle is enough to host the dialogs.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogHelper helper = new DialogHelper(activity);
        helper.showExitDialog(activity);
        // Lets the ad load's posted results run so the ad views have settled.
        ShadowLooper.idleMainLooper();

        Dialog dialog = helper.dialog;
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.noBtn).getVisibility());
        // No ad fills, so neither the ad nor its placeholder stays on screen.
        assertEquals(View.GONE, dialog.findViewById(R.id.bannerAds).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.shimmerNativeAd).getVisibility());

        // No only closes the dialog; the activity keeps running.
        dialog.findViewById(R.id.noBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Showing again puts a new dialog in helper.dialog, so it is read afresh.
        helper.showExitDialog(activity);
        helper.dialog.findViewById(R.id.yesBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sortingDialogChecksTheStoredSortAndReportsThePickedOne() {
        // Stored sort 4 is the one the dialog shows as Z to A.
        MyApplication.getInstance().getConfigManager().customPrefs.edit().putInt("keymovieslistsortby", 4).commit();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogHelper helper = new DialogHelper(activity);
        int[] picked = {-1};
        // The listener records the index the dialog reports on submit.
        helper.showSortingDialog(activity, "movie", (dialog, sortIndex) -> picked[0] = sortIndex);

        Dialog dialog = helper.dialog;
        assertTrue(((RadioButton) dialog.findViewById(R.id.zToaRadioBtn)).isChecked());
        // Submitting without a change keeps the stored sort.
        dialog.findViewById(R.id.submitBtn).performClick();
        assertEquals(4, picked[0]);
        // Submitting also dismisses the dialog.
        assertFalse(dialog.isShowing());

        helper.showSortingDialog(activity, "movie", (d, sortIndex) -> picked[0] = sortIndex);
        // The buttons act as one group: checking A to Z clears Z to A, and submitting then reports
        // 3.
        helper.dialog.findViewById(R.id.aTozRadioBtn).performClick();
        assertFalse(((RadioButton) helper.dialog.findViewById(R.id.zToaRadioBtn)).isChecked());
        helper.dialog.findViewById(R.id.submitBtn).performClick();
        assertEquals(3, picked[0]);
    }
}
