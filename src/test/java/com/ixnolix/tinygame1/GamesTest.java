/*
 * Checks the two game grids in the home pager and the details screen under Robolectric. Helpers
 * build Main2Acti, switch the pager to a page, read tile names through the grid's view holders and
 * tap tile images. Each tap asserts that the tapped game became Util's static game and that
 * DetailsActi started next. The details tests set that game themselves before building
 * DetailsActi, since it is what the screen shows and plays.
 */
package com.ixnolix.tinygame1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two grids of games and the details screen. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Set by grid() and read by tap(), so tap() only sees activities started by the home screen
     * built in the latest grid() call.
     */
    private Main2Acti home;

    /** Starts the home screen and shows the grid of the given page. */
    private RecyclerView grid(int page) {
        home = Robolectric.buildActivity(Main2Acti.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(page);
        // Assumes the fragment list is in page order and that each page's root view is its
        // RecyclerView; any other layout makes the cast fail.
        return (RecyclerView) home.getSupportFragmentManager().getFragments().get(page).getView();
    }

    /**
     * Works only for tiles already laid out: findViewHolderForAdapterPosition returns null for the
     * others, and this line then throws.
     */
    private static String nameAt(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name))
                .getText().toString();
    }

    /** Taps a tile and checks that its game is kept and the details screen is started. */
    private void tap(RecyclerView grid, int position) {
        String name = nameAt(grid, position);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img).performClick();
        // Comparing names ties the click to its tile's own game, so a handler bound to a stale
        // position fails here.
        assertEquals(name, Util.getPlayGame().getName());
        assertEquals(DetailsActi.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allGamesTileOpensDetails() {
        RecyclerView grid = grid(0);
        assertEquals(30, grid.getAdapter().getItemCount());
        assertEquals("Princesses Christmas Card Decoration", nameAt(grid, 0));
        // The first tap shows the loaded ad and opens details when it closes; the next ad is not
        // loaded yet, so the second tap opens details at once.
        tap(grid, 0);
        tap(grid, 3);
        assertEquals("n", Util.getPlayGame().getType());
        // getNextStartedActivity removes what it returns, so null here means each tap started
        // exactly one screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void adapterAddAndRemoveKeepTapsOnTheirTiles() {
        RecyclerView grid = grid(0);
        AllFrag.MyAdapter adapter = (AllFrag.MyAdapter) grid.getAdapter();
        adapter.add(1, new PlayG("Added", "https://example.com/added", "y", R.drawable.game1));
        // Runs the pending main-looper work so the grid lays out the inserted tile before its view
        // holders are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(31, adapter.getItemCount());
        assertEquals("Added", nameAt(grid, 1));
        // Position 2 now holds the tile that was at 1, and tapping it must still select that
        // tile's game.
        tap(grid, 2);

        adapter.remove(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(30, adapter.getItemCount());
        // After the removal the tiles have moved back one place, and both taps must select the
        // game now shown there.
        tap(grid, 1);
        tap(grid, 2);
    }

    @Test
    public void recentTileOpensDetailsOfAPlayActiGame() {
        RecyclerView grid = grid(1);
        assertEquals(30, grid.getAdapter().getItemCount());
        tap(grid, 2);
        assertEquals("Disney Princess Dress Store", Util.getPlayGame().getName());
        assertTrue(Util.getPlayGame().getType().endsWith("y"));
    }

    /** Taps play on details of a game of the given type, with or without an ad loaded. */
    private void assertPlayOpens(String type, boolean adLoaded, Class<?> screen) {
        Util.setPlayGame(new PlayG("Game " + type, "https://example.com/" + type, type, R.drawable.game1));
        // The full setup() path is the one the helper uses for an ad loaded at the time of the
        // play tap; create, start and resume alone are used for no ad loaded yet.
        DetailsActi details = adLoaded
                ? Robolectric.buildActivity(DetailsActi.class).setup().get()
                : Robolectric.buildActivity(DetailsActi.class).create().start().resume().get();
        assertEquals("Game " + type, ((TextView) details.findViewById(R.id.gamename)).getText().toString());
        details.findViewById(R.id.play).performClick();
        assertEquals(screen.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Details closes itself once it has started the play screen, in both ad cases.
        assertTrue(details.isFinishing());
    }

    @Test
    public void detailsPlayOpensTheScreenForTheType() {
        // All four pairs of type and ad state, so the type alone must decide the screen.
        assertPlayOpens("y", true, PlayActi.class);
        assertPlayOpens("n", true, Play2Acti.class);
        assertPlayOpens("y", false, PlayActi.class);
        assertPlayOpens("n", false, Play2Acti.class);
    }

    @Test
    public void detailsBackOnlyFinishes() {
        Util.setPlayGame(new PlayG("Game", "https://example.com/game", "y", R.drawable.game1));
        DetailsActi withAd = Robolectric.buildActivity(DetailsActi.class).setup().get();
        withAd.findViewById(R.id.back).performClick();
        assertTrue(withAd.isFinishing());
        assertNull(shadowOf(withAd).getNextStartedActivity());

        DetailsActi withoutAd = Robolectric.buildActivity(DetailsActi.class).create().start().resume().get();
        withoutAd.findViewById(R.id.back).performClick();
        assertTrue(withoutAd.isFinishing());
        assertNull(shadowOf(withoutAd).getNextStartedActivity());
    }
}
