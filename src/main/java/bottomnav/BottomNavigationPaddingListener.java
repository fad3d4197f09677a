package bottomnav;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import n6.v_2;

import o0.j0_2;
import o0.y_2;

/**
 * Adds window insets to the passed padding in place, applies the result, and passes the insets on.
 */
public class BottomNavigationPaddingListener implements v_2.b_2 {

    @Override
    public j0_2 a(View v, j0_2 insets, v_2.c_2 initialPadding){
        initialPadding.d += insets.c();

        // if layout is in rtl, set rtl flag
        boolean isRtl = y_2.e_2.d(v) == View.LAYOUT_DIRECTION_RTL;
        int leftInset = insets.d();
        int rightInset = insets.e();

        // start padding --> right inset if rtl, else left inset
        initialPadding.a += isRtl ? rightInset : leftInset;
        // end padding --> left inset if rtl, else right inset
        initialPadding.c += isRtl ? leftInset : rightInset;

        // apply the updated padding
        y_2.e_2.k(
                v,
                initialPadding.a,
                initialPadding.b,
                initialPadding.c,
                initialPadding.d);
        // The insets are returned as received, so they are not consumed here.
        return insets;
    }

    /**
     * The view argument is not stored.
     */
    public BottomNavigationPaddingListener(BottomNavigationView view) {}
}
