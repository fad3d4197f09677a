/*
 * Shows the logout confirmation from the drawer. LogoutListener is the dialog's callback and keeps
 * a link back to this menu.
 */
package app.seriesdetail;

import ads2.DialogHelper;

import handlers.NavigationItemListener;

/**
 * The drawer's logout item: it asks first, and LogoutClickListener logs out on yes.
 */
public class DashboardMenu {
    public final NavigationItemListener owner;

    public DashboardMenu(NavigationItemListener owner) {
        this.owner = owner;
    }

    public void showLogoutDialog() {
        // The owner's activity is both the dialog's context and its host.
        new DialogHelper(owner.activity).showLogoutDialog(owner.activity, new LogoutListener(this));
    }

    /**
     * Carries a reference to the menu into the dialog callback.
     */
    public static class LogoutListener implements DialogHelper.ExitCallback {
        public final DashboardMenu menu;

        public LogoutListener(DashboardMenu menu) {
            this.menu = menu;
        }
    }
}
