/*
 * Builds the main screen: a toolbar with a navigation drawer, plus either a single live TV
 * fragment or a four-page pager driven by bottom navigation. The login mode from the config
 * manager decides which layout is used. In "M3U" mode the pager and bottom bar are hidden and a
 * LiveTvFragment is placed in the m3uLoginFragment container. Otherwise getViewPageAdapter creates
 * the fragments, and onOptionsItemSelected forwards menu clicks to them by pager position. The
 * drawer, navigation and paging listeners each receive the activity, so they work on its public
 * fields. Back press and search each wait for an interstitial to close before showing the exit
 * dialog or opening SearchActivity.
 */
package com.cyravio.xstreamplayer.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.LiveTvChannels;
import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;
import com.cyravio.xstreamplayer.nativeTemplate.TemplateView;
import com.cyravio.xstreamplayer.utils.MyApplication;
import com.cyravio.xstreamplayer.utils.ViewPagerNoSwipe;

import app.iptv.LiveTvFragment;
import app.iptv.MovieFragment;
import app.iptv.ProfileFragment;
import app.iptv.SeriesFragment;

import handlers.BottomNavigationListener;
import app.seriesdetail.DashboardPageListener;
import app.seriesdetail.DashboardTouchListener;
import handlers.DrawerNavigationClickListener;
import handlers.NavigationItemListener;

import app.adapters.PagerFragmentAdapter;

import ads2.AdManager;
import ads2.AppSetup;
import ads2.DialogHelper;

import templatestyle.StyleOptions;

public class DashboardActivity extends AppCompatActivity {

    /**
     * Holds the four dashboard pages; it is hidden in M3U mode.
     */
    public ViewPagerNoSwipe viewPager;

    public BottomNavigationView bottomNavigationView;

    public DrawerLayout drawerLayout;

    /**
     * Container that receives the single LiveTvFragment in M3U mode; in the other mode nothing is
     * placed in it here.
     */
    public FrameLayout m3uLoginLayout;

    public PagerFragmentAdapter pagerAdapter;

    public Database database;

    /**
     * Kept so menu clicks can be forwarded to the page on screen; in M3U mode only tvFragment is
     * assigned.
     */
    public LiveTvFragment tvFragment;
    public MovieFragment moviesFragment;
    public ProfileFragment settingsFragment;
    public SeriesFragment seriesFragment;

    /**
     * Read when the instance is constructed, which is before onCreate runs.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public static final int initialPosition = 0;

    /**
     * Created in onCreate; onBackPressed shows its exit dialog and onStop dismisses it.
     */
    public DialogHelper exitDialog;

    public NavigationView navigationView;

    public Toolbar toolbar;

    public TemplateView bannerAdView;
    public ShimmerFrameLayout shimmerAdView;
    public ActionBarDrawerToggle drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        AppSetup.init(this);

        exitDialog = new DialogHelper(this);

        database = Database.getInstance(this);
        viewPager = findViewById(R.id.vp1);
        bottomNavigationView = findViewById(R.id.b1);
        toolbar = findViewById(R.id.toolBar);

        // The title starts as the live TV label because the pager opens on position 0, the live TV
        // page.
        toolbar.setTitle(getString(R.string.bottom_nav_tv));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        // Making the toolbar the action bar lets onCreateOptionsMenu inflate the app bar menu into
        // it.
        setSupportActionBar(toolbar);

        // get ads views
        bannerAdView = findViewById(R.id.bannerAds);
        shimmerAdView = findViewById(R.id.shimmerNativeAd);

        m3uLoginLayout = findViewById(R.id.m3uLoginFragment);

        navigationView = findViewById(R.id.navMenu);
        // A null tint list leaves the menu icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        drawerLayout = findViewById(R.id.drawL);

        // Passing the toolbar lets the toggle own the toolbar's navigation button; the two strings
        // are the accessibility descriptions for opening and closing.
        drawerToggle =
                new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);

        // Turn off the drawer indicator so the custom icon is shown instead
        drawerToggle.setDrawerIndicatorEnabled(false);

        // Use the filter icon as navigation indicator, falling back to the theme's one
        Resources resources = getResources();
        Resources.Theme theme = getApplicationContext().getTheme();
        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_nav_filter_white, theme);
        drawerToggle.setHomeAsUpIndicator(drawable);

        // Register the toggle as drawer listener
        if (drawerToggle != null) {
            drawerLayout.addDrawerListener(drawerToggle);
        }

        // Tint the drawer arrow white
        DrawerArrowDrawable arrowDrawable = drawerToggle.getDrawerArrowDrawable();
        // The colour is compared first, so the arrow is redrawn only when its colour actually
        // changes.
        int color = getResources().getColor(R.color.white);
        if (color != arrowDrawable.getColor()) {
            arrowDrawable.setColor(color);
            arrowDrawable.invalidateSelf();
        }

        // Sync the indicator with the drawer state
        drawerToggle.syncState();

        // Because the drawer indicator is disabled, the toggle does not open the drawer on a
        // navigation button click; the click goes to this listener instead.
        drawerToggle.setToolbarNavigationClickListener(new DrawerNavigationClickListener(this));

        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        // The comparison is exact, so only the string "M3U" selects the single-fragment layout and
        // any other value builds the pager; a null mode throws at equals.
        String playlistType = MyApplication.getInstance().getConfigManager().getLoginMode();
        if (playlistType.equals("M3U")) {
            bottomNavigationView.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            // Also stored in tvFragment so onOptionsItemSelected can forward to it.
            Fragment liveTvFragment = tvFragment = new LiveTvFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.m3uLoginFragment, liveTvFragment).commit();
        } else {
            // moviesFragment and seriesFragment are assigned only here, through
            // getViewPageAdapter.
            viewPager.setAdapter(getViewPageAdapter());

            bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationListener(this));

            DashboardPageListener pageListener = new DashboardPageListener(this);
            viewPager.addOnPageChangeListener(pageListener);

            viewPager.setOnTouchListener(new DashboardTouchListener(this));
        }

        // Preloaded so the interstitials in onBackPressed and in search have an ad ready.
        AdManager.Companion.loadInterstitial(this);

        // The shimmer placeholder stays visible until this callback runs. On success it is swapped
        // for the template view styled with default options; on failure both views are hidden.
        AdManager.Companion.loadNativeAd(this, new AdManager.Companion.AdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                shimmerAdView.setVisibility(View.GONE);
                bannerAdView.setVisibility(View.VISIBLE);

                StyleOptions styles = new StyleOptions();
                bannerAdView.setStyles(styles);
                bannerAdView.setNativeAd(nativeAd);
            }

            @Override
            public void onAdFailed() {
                bannerAdView.setVisibility(View.GONE);
                shimmerAdView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Each reference is checked before dismissing, so stopping while no exit dialog exists or
        // shows does nothing.
        if (exitDialog != null && exitDialog.dialog != null && exitDialog.dialog.isShowing()) {
            exitDialog.dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer is closed first. The exit dialog only appears from the ad-closed callback,
        // and super.onBackPressed is never called, so back never finishes the activity directly.
        drawerLayout.closeDrawer(Gravity.START);

        AdManager.Companion.showInterstitial(this, true, new AdManager.Companion.AdCompletionCallback() {
            @Override
            public void onAdClosed() {
                DashboardActivity.this.exitDialog.showExitDialog(DashboardActivity.this);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.appbar_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Positions 0, 1 and 2 forward to the live TV, movies and series fragments. Position 3,
        // the profile page, forwards nothing.
        switch (viewPager.getCurrentItem()) {
            case 0:
                tvFragment.onOptionsItemSelected(item);
                break;

            case 1:
                moviesFragment.onOptionsItemSelected(item);
                break;

            case 2:
                seriesFragment.onOptionsItemSelected(item);
                break;
        }

        // Search is checked after forwarding, so the current fragment also sees the click;
        // SearchActivity opens only once the interstitial callback fires.
        if (item.getItemId() == R.id.searchMenuItem) {
            AdManager.Companion.showInterstitial(this, false, new AdManager.Companion.AdCompletionCallback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(DashboardActivity.this, SearchActivity.class);
                    startActivity(intent);
                }
            });

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The order of the adds fixes the pager positions 0 to 3 that the switch in
     * onOptionsItemSelected relies on.
     */
    private PagerFragmentAdapter getViewPageAdapter() {
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());

        tvFragment = new LiveTvFragment();
        moviesFragment = new MovieFragment();
        seriesFragment = new SeriesFragment();
        settingsFragment = new ProfileFragment();

        pagerAdapter.fragments.add(tvFragment);
        pagerAdapter.fragments.add(moviesFragment);
        pagerAdapter.fragments.add(seriesFragment);
        pagerAdapter.fragments.add(settingsFragment);

        return pagerAdapter;
    }
}
