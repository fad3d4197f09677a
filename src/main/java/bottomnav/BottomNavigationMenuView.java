package bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

import o0.y_2;

import q6.d_2;

/**
 * Measures items into itemWidths, one entry per child, and lays them out edge to edge from the
 * start side.
 */
public class BottomNavigationMenuView extends d_2 {

    /**
     * Helps with calculating item widths
     */
    public final List<Integer> itemWidths = new ArrayList<>();

    public final int itemMaxWidth;

    public final int itemMinWidth;

    public final int activeItemMaxWidth;

    public final int activeItemMinWidth;

    // whether the selected item may get its own, wider width
    public boolean itemHorizontalTranslationEnabled;

    public BottomNavigationMenuView(Context context) {
        super(context);
        // The cast below only holds because params is built as FrameLayout.LayoutParams.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
        setLayoutParams(params);

        // initialising dimensional resources
        Resources res = getResources();
        // Pixel sizes are read once here, so they stay fixed for the life of the view.
        itemMaxWidth = res.getDimensionPixelSize(com.fof.android.vlcplayer.R.dimen.design_bottom_navigation_item_max_width);
        itemMinWidth = res.getDimensionPixelSize(com.fof.android.vlcplayer.R.dimen.design_bottom_navigation_item_min_width);
        activeItemMaxWidth = res.getDimensionPixelSize(com.fof.android.vlcplayer.R.dimen.design_bottom_navigation_active_item_max_width);
        activeItemMinWidth = res.getDimensionPixelSize(com.fof.android.vlcplayer.R.dimen.design_bottom_navigation_active_item_min_width);
    }

    /**
     * Returns a new BottomNavigationPresenter for the given context.
     */
    @Override
    public q6.a_2 e(Context context) {
        // creates the view used for each menu item
        return new BottomNavigationPresenter(context);
    }

    /**
     * Sets whether the selected item may be measured with its own, wider width.
     */
    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = menu.l().size();
        int visibleChildCount = getChildCount();
        // Children are always measured at exactly the available height, whatever mode the parent
        // passed.
        int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);

        // Cleared each pass so entry i always matches getChildAt(i).
        itemWidths.clear();
        if (f(this.getLabelVisibilityMode(), size) && itemHorizontalTranslationEnabled) {
            // the selected item gets its own width, the others share the rest
            View activeChild = getChildAt(getSelectedItemPosition());

            int activeItemNewWidth = activeItemMinWidth;
            // if the selected item is visible, measure it
            if (activeChild.getVisibility() != View.GONE) {
                activeChild.measure(
                        MeasureSpec.makeMeasureSpec(activeItemMaxWidth, MeasureSpec.AT_MOST),
                        heightSpec
                );
                activeItemNewWidth =
                        Math.max(activeItemNewWidth, activeChild.getMeasuredWidth());
            }

            // Based on the menu size, not on visible children; a GONE active child leaves every
            // item counted as inactive.
            int inactiveCount = size - (activeChild.getVisibility() != View.GONE ? 1 : 0);

            // Example: width 1080, itemMinWidth 80, 4 inactive, active measured 150,
            // activeItemMaxWidth 168: min(1080 - 320, 150) = 150.
            int activeLargestWidth = Math.min(width - (itemMinWidth * inactiveCount), Math.min(activeItemNewWidth, activeItemMaxWidth));
            // The divisor falls back to 1 when inactiveCount is 0. Example: (1080 - 150) / 4 = 232
            // if itemMaxWidth is at least 232. Extra is then 1080 - 150 - 928 = 2.
            int inactiveLargestWidth = Math.min(
                    (width - activeLargestWidth) / (inactiveCount != 0 ? inactiveCount : 1),
                    itemMaxWidth
            );

            // leftover pixels are spread one by one over the first visible items
            int extra = width - activeLargestWidth - (inactiveLargestWidth * inactiveCount);
            for (int i = 0; i < visibleChildCount; i++) {
                // GONE children get width 0 so indices stay aligned with children.
                int itemWidth = 0;
                // check if item doesn't have gone visibility
                if (getChildAt(i).getVisibility() != View.GONE) {
                    if (i == this.getSelectedItemPosition()) {
                        // the selected item gets the active width
                        itemWidth = activeLargestWidth;
                    } else {
                        itemWidth = inactiveLargestWidth;
                    }
                    // Each visible item takes at most one leftover pixel; any extra beyond the
                    // visible count stays unused.
                    if (extra > 0) {
                        itemWidth++;
                        extra--;
                    }
                }
                // store width of each item in the list
                itemWidths.add(itemWidth);
            }
        } else {
            // every item gets the same width
            int inactiveLargestWidth = Math.min(width / (size != 0 ? size : 1), activeItemMaxWidth);
            // leftover pixels are spread one by one over the first visible items
            int extra = width  - inactiveLargestWidth * size;
            // Example: width 1080, 7 items: 1080 / 7 = 154 each if activeItemMaxWidth allows,
            // extra 1080 - 1078 = 2 for the first two.
            for (int i = 0; i < visibleChildCount; i++) {
                int itemWidth = 0;
                // check if ! gone
                if (getChildAt(i).getVisibility() != View.GONE) {
                    itemWidth = inactiveLargestWidth;
                    if (extra > 0) {
                        itemWidth++;
                        extra--;
                    }
                }
                // store width of each item in the list
                itemWidths.add(itemWidth);
            }
        }

        // The measured width is the sum of the children, so it can be narrower than the available
        // width when caps apply.
        int totalWidth = 0;
        for (int i = 0; i < visibleChildCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // measure the item with exactly its computed width
                child.measure(
                        MeasureSpec.makeMeasureSpec(itemWidths.get(i), MeasureSpec.EXACTLY),
                        heightSpec
                );
                // set layout width
                child.getLayoutParams().width= child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        // Height is taken from the spec size whatever its mode.
        setMeasuredDimension(totalWidth, MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        final int width = r - l;
        final int height = b - t;
        int used = 0;
        for (int i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // Under right-to-left direction, children are placed from the right edge inward.
            if (y_2.e_2.d(this) == View.LAYOUT_DIRECTION_RTL) {
                child.layout(
                        width  - used - child.getMeasuredWidth(),
                        0,
                        width  - used,
                        height);
            } else {
                child.layout(
                        used,
                        0,
                        child.getMeasuredWidth() + used,
                        height);
            }

            // Only visible children advance the offset, so GONE items leave no gap.
            used += child.getMeasuredWidth();
        }
    }
}
