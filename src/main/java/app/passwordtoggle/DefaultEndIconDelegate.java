/*
 * Adds no behaviour to EndIconDelegate; it only passes the layout on.
 */
package app.passwordtoggle;

public class DefaultEndIconDelegate extends EndIconDelegate {
    public DefaultEndIconDelegate(com.google.android.material.textfield.a_2 endLayout) {
        super(endLayout);
    }
}
