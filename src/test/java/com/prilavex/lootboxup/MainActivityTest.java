/*
 * Drives the home screen under Robolectric: each test stores coins, an email and counters in
 * shared preferences, opens the activity, taps views or drawer items, and checks the screen
 * started, the toast or dialog shown and the preferences written. Link values come from the test
 * database file and the country from the local geolocation server, both set by Screens.setUp
 * before every test. Checks that need the geolocation answer wait on the main looper through
 * Screens.waitFor, while plain taps are checked at once. Timed behaviour, such as the sixty-second
 * visit, is driven by advancing the paused main looper's clock.
 */
package com.prilavex.lootboxup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.NetworkInterface;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so a test can move the same activity through pause and resume after open() has built
     * it; home is the activity every helper below acts on.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the database file and the US country are restored even after
        // a test pointed them elsewhere; the server itself is started only while its static field
        // is still null.
        Screens.setUp();
        // commit() writes synchronously, so the 120 coins and the email are stored before open()
        // builds the activity that reads them.
        Screens.prefs("LOOTBOX").edit().putInt("point", 120).putString("email", "user@test.example").commit();
    }

    private void open() {
        // setup() takes the activity through create, start and resume until visible; idling
        // afterwards runs whatever those steps posted to the main looper before a test looks.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // performClick calls the view's click listener directly on this thread, so results that
        // need no network can be checked on the next line.
        home.findViewById(id).performClick();
    }

    private Intent waitForStart() throws InterruptedException {
        // The start may come only after the geolocation answer, which arrives from another thread;
        // peeking leaves it queued until the condition holds, then getNextStartedActivity removes
        // it so a later call sees only newer starts, and Screens.waitFor fails after about a
        // thousand 10 ms rounds.
        Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    private static void settle(DrawerLayout drawer) {
        // Nothing draws in the test, so computeScroll is called by hand to step the drawer's
        // slide; 100 steps of 16 ms advance 1.6 seconds of looper time, which these tests take as
        // long enough for an open or close to finish.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void homeShowsStoredBalanceAndEmailAndLoadsTheDatabase() {
        open();
        // The 120 coins stored in setUp are expected as the balance text.
        assertEquals("120", ((TextView) home.findViewById(R.id.tv_point)).getText().toString());
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals("user@test.example", ((TextView) nav.getHeaderView(0).findViewById(R.id.emailtextid)).getText().toString());
        // These values and the break time of 15 come from the test database file; 15 is minutes,
        // as the visit test's cooldown of now plus 15 × 60 × 1000 ms shows.
        assertEquals("https://test.example/video", home.work_video_link);
        assertEquals("https://test.example/privacy", home.privacy_link);
        assertEquals("https://test.example/telegram", home.telegram_link);
        assertEquals("https://test.example/home-visit", home.visit_link);
        assertEquals(15, home.visit_break_time);
    }

    @Test
    public void menuIconOpensTheDrawer() {
        open();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        click(R.id.menu);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerLinksOpenTheStorePageAndTheDatabaseLinks() {
        open();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Paired by index with links: the rating item opens the store page of this app's own
        // package, and the other three open the telegram, video and privacy links of the test
        // database.
        int[] items = {R.id.rating, R.id.telegram, R.id.youtube, R.id.privacy};
        String[] links = {"https://play.google.com/store/apps/details?id=com.prilavex.lootboxup",
                "https://test.example/telegram", "https://test.example/video", "https://test.example/privacy"};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the item as if it were selected, which reaches the
            // navigation view's selection listener.
            nav.getMenu().performIdentifierAction(items[i], 0);
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass consumes its own start, so a missing intent fails on the right item
            // instead of reading an earlier one.
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
            assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withoutTheDatabaseTheLinksAndTheVisitOpenNothing() {
        // Screens.setUp restores the real test file before the next test, so this missing path
        // stays local to this test.
        System.setProperty("firebase.database.file", "src/test/resources/no-such-database.json");
        open();
        NavigationView nav = home.findViewById(R.id.nav_view);
        for (int item : new int[] {R.id.telegram, R.id.youtube, R.id.privacy}) {
            nav.getMenu().performIdentifierAction(item, 0);
        }
        click(R.id.llvisit);
        // No start was taken off the queue in between, so this one null shows that none of the
        // three items nor the visit started anything.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void drawerReferOpensInviteAndTheDrawerCloses() {
        open();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        // false opens without animation, so the drawer is open at once and the check before the
        // tap needs no settle.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.refderid, 0);
        // Closing animates, so the drawer only reports closed after settling.
        settle(drawer);
        assertEquals(Invite.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void scratchInAnAllowedCountryPastTheCooldownResetsTheCounterAndOpensScratchCard() throws Exception {
        Screens.prefs("LOOTBOX").edit().putInt("currentScratch", 1).commit();
        // The cooldown end is stored as epoch milliseconds in a string; one second in the past
        // means it is over, so the tap is expected to go through and reset the counter of 1 to 0.
        Screens.prefs("scratchtime").edit().putString("scratchtime", "" + (System.currentTimeMillis() - 1000)).commit();
        open();
        click(R.id.btn_scratch);
        // The screen opens only after the local server answers US, hence waitForStart.
        assertEquals(ScratchCard.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // -1 as the default tells a missing key apart from a reset to 0.
        assertEquals(0, Screens.prefs("LOOTBOX").getInt("currentScratch", -1));
    }

    @Test
    public void spinInAnAllowedCountryResetsTheCounterAndOpensSpinner() throws Exception {
        // A count of 11 is expected to reset; countersBelowTheirLimitAreKept shows that 10 is
        // kept.
        Screens.prefs("LOOTBOX").edit().putInt("spincount", 11).commit();
        open();
        click(R.id.btn_spin);
        assertEquals(Spinner.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals(0, Screens.prefs("LOOTBOX").getInt("spincount", -1));
    }

    @Test
    public void watchVideoInAnAllowedCountryResetsTheCounterAndOpensWatchVideo() throws Exception {
        Screens.prefs("LOOTBOX").edit().putInt("watchcount", 5).commit();
        open();
        click(R.id.btn_watchvideo);
        assertEquals(WatchVideo.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals(0, Screens.prefs("LOOTBOX").getInt("watchcount", -1));
    }

    @Test
    public void viewBlogResetsTheCounterAndOpensViewBlog() {
        Screens.prefs("LOOTBOX").edit().putInt("visittaskcount", 5).commit();
        open();
        click(R.id.btn_viewblog);
        assertEquals(ViewBlog.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals(0, Screens.prefs("LOOTBOX").getInt("visittaskcount", -1));
    }

    @Test
    public void countersBelowTheirLimitAreKept() throws Exception {
        // Together with the reset tests these pin each boundary: spin 10 kept and 11 reset, watch
        // and visit 4 kept and 5 reset.
        Screens.prefs("LOOTBOX").edit().putInt("spincount", 10).putInt("watchcount", 4).putInt("visittaskcount", 4).commit();
        open();
        // All three taps reach the same activity even after the first one starts finishing; each
        // waitForStart consumes one start so the next wait sees the next one.
        click(R.id.btn_spin);
        waitForStart();
        click(R.id.btn_watchvideo);
        waitForStart();
        click(R.id.btn_viewblog);
        waitForStart();
        assertEquals(10, Screens.prefs("LOOTBOX").getInt("spincount", -1));
        assertEquals(4, Screens.prefs("LOOTBOX").getInt("watchcount", -1));
        assertEquals(4, Screens.prefs("LOOTBOX").getInt("visittaskcount", -1));
    }

    @Test
    public void withinTheCooldownTheTimerDialogCountsDownToItsEnd() throws Exception {
        long fiveMinutes = 5 * 60 * 1000;
        // The cooldown end lies five minutes ahead, so the spin tap is expected to show the timer
        // dialog instead of starting Spinner.
        Screens.prefs("spintime").edit().putString("spintime", "" + (System.currentTimeMillis() + fiveMinutes)).commit();
        open();
        click(R.id.btn_spin);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        long remain = ((CountdownView) ShadowDialog.getLatestDialog().findViewById(R.id.ll)).getRemainTime();
        // Worked range: the remaining time must be above 240000 and at most 300000 ms, allowing up
        // to a minute between storing the end and reading the countdown.
        assertTrue(remain > fiveMinutes - 60 * 1000 && remain <= fiveMinutes);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void outsideTheAllowedCountriesTheWarningsOkOpensTheVpnStorePage() throws Exception {
        // Screens serves this code as the caller's country; setUp sets US again for the next test.
        Screens.country = "BD";
        open();
        click(R.id.btn_scratch);
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning...", shadowOf(warning).getTitle().toString());
        // OK on the warning is expected to open a VPN app's store page as a VIEW intent while the
        // home screen stays open.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.togo.vpnandroid", store.getDataString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aFailedGeolocationCallShowsTheFailedToast() throws Exception {
        // With no country the server answers a body that is not JSON, so the Gson converter cannot
        // read it and the call fails; a toast beginning with Failed and no started screen are
        // expected.
        Screens.country = null;
        open();
        click(R.id.btn_watchvideo);
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed "));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void redeemAndTheIncomePanelOpenWithdraw() {
        open();
        click(R.id.btn_redeem);
        // Both entry points open Withdraw; each getNextStartedActivity takes one start off the
        // queue.
        assertEquals(Withdraw.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(R.id.layout_income);
        assertEquals(Withdraw.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void referOpensInvite() {
        open();
        click(R.id.btn_refer);
        assertEquals(Invite.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void visitAddsTheRewardAfterSixtySecondsAndStartsTheCooldown() {
        open();
        click(R.id.llvisit);
        Intent visit = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        assertEquals("https://test.example/home-visit", visit.getDataString());
        // After 30 s of looper time the visit is still running and a toast beginning with Wait :
        // is expected; the further 31 s pass the 60-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Wait : "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Worked: 120 stored coins plus a 25-coin reward gives 145.
        assertEquals(120 + 25, Screens.prefs("LOOTBOX").getInt("point", 0));
        // With the database break time of 15 the stored end should be about now plus 900000 ms;
        // the one-minute tolerance absorbs the gap between the activity's clock reading and this
        // one.
        long cooldown = Long.parseLong(Screens.prefs("homepage_visittime").getString("homepage_visittime", "0"));
        long expected = System.currentTimeMillis() + 15 * 60 * 1000;
        assertTrue(Math.abs(cooldown - expected) < 60 * 1000);

        // Inside that cooldown a second tap starts nothing and shows the countdown dialog instead.
        click(R.id.llvisit);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll) instanceof CountdownView);
    }

    @Test
    public void comingBackBeforeTheVisitEndsGivesNoReward() {
        open();
        click(R.id.llvisit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Pausing and resuming after only 10 s models coming back from the page early; the further
        // 60 s show that no delayed reward fires afterwards.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(120, Screens.prefs("LOOTBOX").getInt("point", 0));
        // Neither coins nor a cooldown end are written.
        assertFalse(Screens.prefs("homepage_visittime").contains("homepage_visittime"));
    }

    @Test
    public void checkVpnOutsideTheAllowedCountriesShowsAWarningThatCannotBeCancelled() throws Exception {
        Screens.country = "BD";
        open();
        // Called directly, without any button.
        home.checkVpn();
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning...", shadowOf(warning).getTitle().toString());
        // The warning must not be dismissable with back.
        assertFalse(shadowOf(warning).isCancelable());
    }

    @Test
    public void checkvpnTellsWhetherTun0IsUp() throws Exception {
        open();
        // The expectation is read from the test machine's own interfaces, so it is true only where
        // a tun0 interface exists and is up.
        NetworkInterface tun = NetworkInterface.getByName("tun0");
        assertEquals(tun != null && tun.isUp(), home.checkvpn());
    }
}
