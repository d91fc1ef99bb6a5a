/*
 * Checks the home screen started from the manifest's launcher entry. The pager starts on the
 * all-games page, and both tab clicks and direct page changes move the selected-tab styling. Back
 * shows a rate dialog instead of closing. Its yes button opens the market page or, when nothing
 * handles that, the store's web page, and its no button closes the dialog and finishes home.
 */
package com.ixnolix.tinygame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's tabs and pager, and the rate dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The market link and the web link for the same package; the rate test compares the started
     * intents against these.
     */
    private static final String MARKET = "market://details?id=com.ixnolix.tinygame1";
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.ixnolix.tinygame1";

    private Main2Acti home;
    private ViewPager pager;
    private TextView all;
    private TextView recent;

    /** Starts the app as Android does: the manifest's launcher activity. */
    @Before
    public void start() {
        // Resolves the launcher activity from the manifest, so this fails if another activity is
        // declared as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixnolix.tinygame1");
        assertEquals(Main2Acti.class.getName(), launch.getComponent().getClassName());
        home = Robolectric.buildActivity(Main2Acti.class, launch).setup().get();
        pager = home.findViewById(R.id.viewPager);
        all = home.findViewById(R.id.allgame);
        recent = home.findViewById(R.id.recent);
    }

    /**
     * Selection shows as the text colour and the fill of the tab's background; both backgrounds
     * must be GradientDrawables or the cast throws.
     */
    private void assertSelected(TextView selected, TextView other) {
        assertEquals(home.getResources().getColor(R.color.white), selected.getCurrentTextColor());
        assertEquals(home.getResources().getColor(R.color.txt), other.getCurrentTextColor());
        assertEquals(0xFFC2185B, ((GradientDrawable) selected.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFE0E0E0, ((GradientDrawable) other.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void startsOnAllGamesAndTabsOrSwipesSwitchPage() {
        assertEquals(0, pager.getCurrentItem());
        RecyclerView grid = (RecyclerView) home.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(30, grid.getAdapter().getItemCount());
        assertSelected(all, recent);

        recent.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertSelected(recent, all);
        all.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertSelected(all, recent);

        // Changing the page directly, as a swipe does, must restyle the tabs too, so the styling
        // follows the pager and not only the clicks.
        pager.setCurrentItem(1);
        assertSelected(recent, all);
        pager.setCurrentItem(0);
        assertSelected(all, recent);
    }

    private Dialog back() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        return dialog;
    }

    @Test
    public void backRatesOrExits() {
        back().findViewById(R.id.yes).performClick();
        // With activity checks off, Robolectric records the market intent even though nothing
        // resolves it.
        assertEquals(Uri.parse(MARKET), shadowOf(home).getNextStartedActivity().getData());

        // No market app: the store's web page instead.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        back().findViewById(R.id.yes).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE_PAGE), store.getData());
        // Rating leaves home open, so back can show the dialog again below.
        assertFalse(home.isFinishing());

        Dialog dialog = back();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
