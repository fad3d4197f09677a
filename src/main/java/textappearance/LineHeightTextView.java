/*
 * A text view that applies a line height when a check on textAppearanceLineHeightEnabled passes.
 * The constructor first reads indices 1 and 2 of f5.a_2.J from the view's own attributes. Only if
 * neither holds a size does it follow the style reference at index 0 into applyLineHeight.
 * setTextAppearance sends later appearance changes through the same method, which reads indices 1
 * and 2 of f5.a_2.I from that style.
 */
package textappearance;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.fof.android.vlcplayer.R;

public class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(
                b7.a_2.a(context, attrs, android.R.attr.textViewStyle, 0),
                attrs,
                android.R.attr.textViewStyle
        );

        // getContext() returns the context given to super, which is the result of b7.a_2.a rather
        // than the argument; the theme is taken from that one.
        context = getContext();
        // only if textAppearanceLineHeightEnabled resolves to true
        if (s6.b_2.b(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            final int[] attrs2 = f5.a_2.J;
            TypedArray typedArrayAttr = theme.obtainStyledAttributes(attrs, attrs2, android.R.attr.textViewStyle, 0);

            // Index 1 is tried before index 2 and the first non-negative size wins; for example, 1
            // unset and 2 at 24px gives 24.
            int lineHeight = resolveDimensionPixelSize(context, typedArrayAttr, 1, 2);
            typedArrayAttr.recycle();

            // no line height set on the view itself: look it up in the referenced style
            if (lineHeight == -1) {
                // Obtained again because the first array was recycled and must not be read after
                // that.
                typedArrayAttr = theme.obtainStyledAttributes(attrs, attrs2, android.R.attr.textViewStyle, 0);
                // -1 means index 0 holds no resource reference, so nothing is applied.
                int resolvedAttr = typedArrayAttr.getResourceId(0, -1);
                typedArrayAttr.recycle();
                if (resolvedAttr != -1) {
                    applyLineHeight(theme, resolvedAttr);
                }
            }
        }
    }

    // returns the first non-negative dimension among the given indices,
    // following references to theme attributes; -1 if there is none
    public static int resolveDimensionPixelSize(Context context, TypedArray a, int... attributes) {
        int value= -1;
        // The loop stops at the first non-negative size; an index with no dimension yields -1 and
        // the next one is tried.
        for (int i = 0; i < attributes.length && value < 0; i++) {
            int attr = attributes[i];
            final TypedValue typedValue = new TypedValue();
            if (a.getValue(attr, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                // the value points to a theme attribute: resolve it through the theme
                int[] styledArray = new int[] {typedValue.data};
                TypedArray styledTypedArray = context.getTheme().obtainStyledAttributes(styledArray);
                value = styledTypedArray.getDimensionPixelSize(0, -1);
                styledTypedArray.recycle();
            } else {
                value = a.getDimensionPixelSize(attr, -1);
            }
        }
        return value;
    }

    @Override
    public void setTextAppearance(Context context, int resId){
        // The superclass applies the appearance first, so any setLineHeight below runs after it.
        super.setTextAppearance(context, resId);
        if(s6.b_2.b(context, R.attr.textAppearanceLineHeightEnabled, true)){
            applyLineHeight(context.getTheme(), resId);
        }
    }

    public final void applyLineHeight(Resources.Theme theme, int resId){
        TypedArray attr = theme.obtainStyledAttributes(resId, f5.a_2.I);
        int lineHeight = resolveDimensionPixelSize(getContext(), attr, 1, 2);
        attr.recycle();
        // A negative result means neither index held a size, so the current line height is kept.
        if(lineHeight >= 0){
            setLineHeight(lineHeight);
        }
    }
}
