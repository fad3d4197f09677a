/*
 * Builds and shows the app's full-screen modal dialogs: an exit prompt with a native ad slot, a
 * logout prompt, and a sort-order picker. All three share the one `dialog` field: each show method
 * first dismisses a still-visible dialog and then replaces the field. The separate click listener
 * classes read `helper.dialog` when clicked, so they always act on the dialog shown most recently.
 * The sort picker reads its starting value from the config manager into the global
 * `AdConfig.sortType`, writes each radio choice back to it, and reports the final choice through
 * `SortSelectedListener`.
 */
package ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.nativeTemplate.TemplateView;
import com.cyravio.xstreamplayer.utils.MyApplication;

import com.google.android.gms.ads.nativead.NativeAd;
import templatestyle.StyleOptions;

public class DialogHelper {

    public Context context;
    /**
     * The dialog currently owned by this helper; it is replaced on every show call and read later
     * by click handlers, including `LogoutClickListener`, `PositiveClickListener` and
     * `NegativeClickListener`.
     */
    public Dialog dialog;

    public DialogHelper(Context context) {
        this.context = context;
    }

    //________________________ Exit Dialog _______________________

    public void showExitDialog(final Activity activity) {

        // Dismiss the previous dialog before the field is overwritten; otherwise it would stay on
        // screen after this helper has moved on to the new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.custom_exit_dialog);
        // Not cancelable, so back presses and outside touches do nothing; only the yes and no
        // buttons close it.
        dialog.setCancelable(false);

        final TextView yesView = dialog.findViewById(R.id.yesBtn);
        final TextView noView = dialog.findViewById(R.id.noBtn);
        final TemplateView adView = dialog.findViewById(R.id.bannerAds);

        final ShimmerFrameLayout shimmerLayout = dialog.findViewById(R.id.shimmerNativeAd);

        // yes Btn click
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, which exits the app's screen stack.
                activity.finishAffinity();
            }
        });

        // no Btn click
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the `dialog` field at click time, not a captured local, so it dismisses
                // whatever dialog this helper holds at that moment.
                dialog.dismiss();
            }
        });

        // The shimmer placeholder stays visible until the load reports back. Both outcomes hide
        // it, but only a loaded ad makes the template view visible, so a failed load leaves the
        // slot collapsed.
        AdManager.displayHelper.loadNative(activity, new AdManager.AdDisplay.AdLoadCallback() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                adView.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);

                StyleOptions styles = new StyleOptions();
                adView.setStyles(styles);
                adView.setNativeAd(nativeAd);
            }

            @Override
            public void onAdFailed() {
                adView.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
            }
        });

        // The window size is set to match the parent before show, so the custom layout fills the
        // screen rather than using the theme's default dialog size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    //________________________ =============================== _______________________
    //________________________ Log Out Dialog _______________________

    public interface ExitCallback {
    }

    /**
     * A non-null callback is handed to `LogoutClickListener`, which casts it to
     * `DashboardMenu.LogoutListener`; any other implementation fails with a ClassCastException
     * when yes is clicked.
     */
    public void showLogoutDialog(Activity activity, ExitCallback callback) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.custom_logout_dialog);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.yesBtn).setOnClickListener(new LogoutClickListener(this, callback));
        dialog.findViewById(R.id.noBtn).setOnClickListener(new DismissClickListener(this));
        dialog.show();
    }

    //________________________ =============================== _______________________

    public interface DialogCallback {
        /**
         * `PositiveClickListener` calls this after dismissing, passing the helper's current
         * dialog.
         */
        void onAccept(Dialog dialog);
        /**
         * `NegativeClickListener` calls this after dismissing, passing the helper's current
         * dialog.
         */
        void onReject(Dialog dialog);
    }

    //________________________ Sorting Dialog _______________________

    public void showSortingDialog(Activity activity, String from, SortSelectedListener listener) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.custom_sorting_dialog);
        dialog.setCancelable(false);

        final TextView submitView = dialog.findViewById(R.id.submitBtn);
        final TextView resetView = dialog.findViewById(R.id.resetBtn);
        final RadioGroup mainDifficulty = dialog.findViewById(R.id.sortRadioGroup);
        final RadioButton dRadio = mainDifficulty.findViewById(R.id.defaultRadioBtn);
        final RadioButton atozRadio = mainDifficulty.findViewById(R.id.aTozRadioBtn);
        final RadioButton ztoaRadio = mainDifficulty.findViewById(R.id.zToaRadioBtn);

        // `from` picks which stored sort setting seeds the picker and must not be null. Any value
        // other than "live", "movie" or "series" leaves the previous `AdConfig.sortType` in place.
        if(from.equals("live")) {
            AdConfig.sortType = MyApplication.getInstance().getConfigManager().getLiveTvSortBy();
        }else if(from.equals("movie")) {
            AdConfig.sortType = MyApplication.getInstance().getConfigManager().getMoviesSortBy();
        }else if(from.equals("series")) {
            AdConfig.sortType = MyApplication.getInstance().getConfigManager().getSeriesSortBy();

        }

        // The value 1 checks `defaultRadioBtn`, 3 checks `aTozRadioBtn` and 4 checks
        // `zToaRadioBtn`. Any other value leaves all three unchecked.
        if (AdConfig.sortType == 3) {
            atozRadio.setChecked(true);
        } else if (AdConfig.sortType == 4) {
            ztoaRadio.setChecked(true);
        } else if (AdConfig.sortType == 1) {
            dRadio.setChecked(true);
        }

        // A one-element array lets the anonymous listeners update the choice. It starts at the
        // seeded value, so submitting without touching a button reports that value; for example,
        // opening with 3 and submitting sends 3.
        final int[] selected = {AdConfig.sortType};
        dRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dRadio.setChecked(true);
                atozRadio.setChecked(false);
                ztoaRadio.setChecked(false);
                selected[0] = 1;
                // The global is written on click, before submit, so a choice stays in
                // `AdConfig.sortType` even if the dialog is closed with reset.
                AdConfig.sortType = 1;
            }
        });

        atozRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dRadio.setChecked(false);
                atozRadio.setChecked(true);
                ztoaRadio.setChecked(false);
                selected[0] = 3;
                AdConfig.sortType = 3;
            }
        });

        ztoaRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dRadio.setChecked(false);
                atozRadio.setChecked(false);
                ztoaRadio.setChecked(true);
                selected[0] = 4;
                AdConfig.sortType = 4;
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismisses first and then reports, so the listener receives an already-dismissed
                // dialog together with the last value chosen.
                if (listener != null) listener.onSortSelected(dialog, selected[0]);
            }
        });

        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only closes the dialog; the listener is not called.
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    //________________________ =============================== _______________________
}
