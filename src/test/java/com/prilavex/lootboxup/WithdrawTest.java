/*
 * Drives the withdraw screen under Robolectric: each test stores a coin balance, opens the
 * activity and taps tier buttons, the visit panel, the up arrow or back, then checks toasts,
 * dialogs, started screens and preferences. tapTier tells an opened account dialog from a refused
 * tap by comparing the latest dialog before and after, and submit fills that dialog's account
 * field and presses its submit button. Links and the break time come from the test database file
 * set by Screens.setUp, and timed steps advance the paused main looper's clock.
 */
package com.prilavex.lootboxup;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import cn.iwgang.countdownview.CountdownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.NetworkInterface;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private ActivityController<Withdraw> controller;
    private Withdraw withdraw;

    @Before
    public void setUp() throws Exception {
        Screens.setUp();
    }

    private void openWithBalance(int point) {
        // The balance is stored before the activity is built, so it is the value the screen loads;
        // idling runs what creation posted before a test looks.
        Screens.prefs("LOOTBOX").edit().putInt("point", point).commit();
        controller = Robolectric.buildActivity(Withdraw.class).setup();
        withdraw = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tier; returns its account dialog, or null when none opened. */
    private Dialog tapTier(int button) {
        Dialog before = ShadowDialog.getLatestDialog();
        withdraw.findViewById(button).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        // A refused tier shows a toast and no new dialog; a new dialog counts only if it holds the
        // account field, so a progress or countdown dialog is never returned.
        return latest != before && latest.findViewById(R.id.enteraccount) != null ? latest : null;
    }

    private static void submit(Dialog dialog, String account) {
        ((EditText) dialog.findViewById(R.id.enteraccount)).setText(account);
        // The account text is set before the click, so the submit handler reads it.
        dialog.findViewById(R.id.submitid).performClick();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search of the view tree for a TextView whose whole text equals the given
        // text; used to find the progress dialog's label.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void opensWithUpArrowProgressHudDatabaseValuesAndBalance() {
        Screens.prefs("LOOTBOX").edit().putInt("point", 500).commit();
        // Built by hand instead of through openWithBalance so the progress dialog is caught before
        // the looper runs.
        controller = Robolectric.buildActivity(Withdraw.class).setup();
        withdraw = controller.get();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertTrue(shows(hud.getWindow().getDecorView(), "Please wait"));
        // Two seconds of looper time are expected to hide it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(hud.isShowing());

        // The up arrow shows as the DISPLAY_HOME_AS_UP bit of the action bar's display options.
        assertTrue((withdraw.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("https://test.example/withdraw-visit", withdraw.visit_link);
        assertEquals(15, withdraw.visit_break_time);
        assertEquals(500, withdraw.point);
    }

    @Test
    public void withdrawingWithEnoughCoinsAsksForTheAccountAndAnswersByTheStoredBalance() {
        openWithBalance(25000);
        // With 25000 coins the third PayPal tier opens its dialog; a full submit is expected to
        // answer with the refer toast.
        submit(tapTier(R.id.paypal_btn3), "paypal@test.example");
        assertEquals("Paypal", withdraw.paymentmethod);
        assertEquals("Make 10 refer and try again letter", ShadowToast.getTextOfLatestToast());

        // The stored balance drops to 100 while the open screen still holds 25000, so the tier
        // dialog still opens, yet submit answers not enough coins: the submit check reads the
        // stored balance.
        Screens.prefs("LOOTBOX").edit().putInt("point", 100).commit();
        submit(tapTier(R.id.pubg_btn1), "5123456789");
        assertEquals("  Not enough Coins found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWalletTiersMinimumHoldsOnBothSides() {
        openWithBalance(9999);
        // 9999 is refused with the 10000 minimum toast while 10000 opens the dialog, so the
        // minimum is inclusive.
        assertNull(tapTier(R.id.bkash_btn1));
        assertEquals("Minimum Coin for withdraw is 10000 ", ShadowToast.getTextOfLatestToast());
        openWithBalance(10000);
        assertNotNull(tapTier(R.id.bkash_btn1));
    }

    @Test
    public void aGiftCardTiersMinimumHoldsOnBothSides() {
        openWithBalance(39999);
        // The same inclusive boundary for a gift card tier: 39999 refused, 40000 accepted.
        assertNull(tapTier(R.id.amazon_btn2));
        assertEquals("Minimum Coin for withdraw is 40000 ", ShadowToast.getTextOfLatestToast());
        openWithBalance(40000);
        submit(tapTier(R.id.amazon_btn2), "gift@test.example");
        assertEquals("Amazon Gift Card", withdraw.paymentmethod);
        assertEquals("Make 10 refer and try again letter", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAccountIsAskedFor() {
        openWithBalance(70000);
        // The balance is high enough, so only the empty account triggers the prompt toast.
        submit(tapTier(R.id.google_btn3), "");
        assertEquals("Please Enter your account  Where you want to receive money..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitAddsTheRewardAfterSixtySecondsAndStartsTheCooldown() {
        openWithBalance(1000);
        withdraw.findViewById(R.id.llvisit).performClick();
        assertEquals("https://test.example/withdraw-visit", shadowOf(withdraw).getNextStartedActivity().getDataString());
        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        // 61 s of looper time pass the 60-second visit; 1000 plus the 25-coin reward gives 1025,
        // and the cooldown end is about now plus 15 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1000 + 25, Screens.prefs("LOOTBOX").getInt("point", 0));
        long cooldown = Long.parseLong(Screens.prefs("withdrawpage_visittime").getString("withdrawpage_visittime", "0"));
        assertTrue(Math.abs(cooldown - (System.currentTimeMillis() + 15 * 60 * 1000)) < 60 * 1000);

        // Inside the cooldown the tap starts nothing and shows the countdown dialog.
        withdraw.findViewById(R.id.llvisit).performClick();
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll) instanceof CountdownView);
    }

    @Test
    public void comingBackBeforeTheVisitEndsGivesNoReward() {
        openWithBalance(1000);
        withdraw.findViewById(R.id.llvisit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Resuming after only 10 s is expected to cancel the reward even though 60 more seconds
        // then pass.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1000, Screens.prefs("LOOTBOX").getInt("point", 0));
        assertFalse(Screens.prefs("withdrawpage_visittime").contains("withdrawpage_visittime"));
    }

    @Test
    public void withoutTheDatabaseTheVisitOpensNothing() {
        // setUp restores the real database file for the next test.
        System.setProperty("firebase.database.file", "src/test/resources/no-such-database.json");
        openWithBalance(1000);
        withdraw.findViewById(R.id.llvisit).performClick();
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void aClosedScreenNoLongerHearsTheDatabase() {
        // Only create runs, then destroy before the looper idles, so any database answer arrives
        // after the screen closed; visit_link staying null shows it was not applied.
        controller = Robolectric.buildActivity(Withdraw.class).create();
        withdraw = controller.get();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(withdraw.visit_link);
    }

    @Test
    public void upArrowAndBackReturnToHome() {
        openWithBalance(0);
        // clickMenuItem with android.R.id.home acts as the up arrow.
        shadowOf(withdraw).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        assertTrue(withdraw.isFinishing());

        // A fresh activity, since the first one is finishing.
        openWithBalance(0);
        withdraw.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void addDataShowsSuccess() {
        openWithBalance(0);
        withdraw.addData();
        assertEquals("Success! Please Wait some moment", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkvpnTellsWhetherTun0IsUp() throws Exception {
        openWithBalance(0);
        NetworkInterface tun = NetworkInterface.getByName("tun0");
        // The expectation is read from the test machine's own interfaces, so it is true only where
        // tun0 exists and is up.
        assertEquals(tun != null && tun.isUp(), withdraw.checkvpn());
    }
}
