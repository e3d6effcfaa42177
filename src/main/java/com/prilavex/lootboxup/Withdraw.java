/*
 * Runs a withdrawal screen that checks payout requests against a coin balance kept in the
 * "LOOTBOX" preferences, and a timed visit task that adds coins to that balance. onResume loads
 * the balance into point. Each of the 27 payout buttons compares point with its tier and, when the
 * tier is reached, opens an account-entry dialog whose submit step hands off to one of changeData1
 * to changeData6; those re-read the stored balance and show a toast. The visit task opens a link
 * taken from the Firebase database and runs a 60 second countdown, which onResume cancels if the
 * user comes back early. When the countdown completes, it credits visittaskpoint and stores a
 * cooldown end time derived from visit_break_time. Leaving through the up button or back shows the
 * AppLovin interstitial preloaded in onCreate and returns to MainActivity.
 */
package com.prilavex.lootboxup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import cn.iwgang.countdownview.CountdownView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the balance, the visit-task settings and the countdown state in fields. The payout click
 * handlers, the lifecycle callbacks and the countdown callbacks all read and write these same
 * fields, so a change in one place is seen by the others.
 */
public class Withdraw extends AppCompatActivity {

    /**
     * Tappable layout that starts the visit task. Its click handler enforces the cooldown stored
     * under "withdrawpage_visittime" before it opens the link.
     */
    LinearLayout llvisit;

    /**
     * In-memory copy of the "point" balance from the "LOOTBOX" preferences. It is refreshed in
     * every onResume and raised by the visit countdown, which also writes it back. The payout
     * buttons test this copy, while the changeData methods read the stored value again.
     */
    int point;
    /**
     * Loaded from "LOOTBOX" in onResume. It falls back to the empty string when no email was
     * saved.
     */
    String email;
    /**
     * mnumber holds the account text from the most recently submitted withdraw dialog. Every
     * submit overwrites it, whichever payout button opened the dialog.
     */
    String mnumber, mamount;
    /**
     * Rebuilt on each tap of llvisit during the cooldown, so each cooldown dialog gets a fresh
     * builder.
     */
    AlertDialog.Builder mBuilder;
    int minimum_withdraw;
    /**
     * The inflated dialog_timer layout for the latest cooldown dialog. It is replaced on every
     * cooldown tap.
     */
    View mView;
    /**
     * Set to true on every countdown tick and back to false in onFinish. onResume reads it to
     * decide whether a visit countdown must be cancelled. Cancelling does not run onFinish, so
     * after a cancel the flag stays true until another countdown finishes.
     */
    boolean isrunning = false;
    /**
     * The timer created by the latest countdownForvisit call. It is null until the first visit, so
     * onResume reaches it only through the isrunning check.
     */
    CountDownTimer countDownTimer;
    /**
     * Three tiers for each of nine payout methods. Suffix 1, 2 and 3 map to rising coin
     * thresholds: 10000, 15000 and 25000 for most methods, and 30000, 40000 and 70000 for the
     * Amazon and Google gift cards.
     */
    private Button paypal_btn1, paypal_btn2, paypal_btn3, bkash_btn1, bkash_btn2, bkash_btn3, gcash_btn1, gcash_btn2,
            gcash_btn3, jcash_btn1, jcash_btn2, jcash_btn3, paytm_btn1, paytm_btn2, paytm_btn3, amazon_btn1, amazon_btn2,
    amazon_btn3, pubg_btn1, pubg_btn2, pubg_btn3, google_btn1, google_btn2, google_btn3, freefire_btn1, freefire_btn2, freefire_btn3;

    // loaded interstitial ad
    private AppLovinAd loadedAd;

    /**
     * The countdown widget inside the cooldown dialog. It is started with the milliseconds left
     * until the stored cooldown end.
     */
    CountdownView mCountdownView;

    private CardView cv_ads;
    /**
     * Link opened by the visit task. It stays null until the first onDataChange arrives, and the
     * llvisit handler returns early while it is null.
     */
    String visit_link;

    /**
     * Coins credited for each completed visit. It is 10 until the database supplies
     * visittaskpoint, after which every database change replaces it.
     */
    private int visittaskpoint = 10;

    /**
     * Label of the payout method whose button last passed its balance check. It is set before the
     * account dialog opens.
     */
    String paymentmethod;
    /**
     * Cooldown length in minutes, because waitforvisit multiplies it by 60 and by 1000 to get
     * milliseconds. It is 0 until the database answers, and then a finished visit makes the next
     * one available at once.
     */
    long visit_break_time;
    /**
     * The database listener added in onCreate. It is removed in onDestroy.
     */
    ValueEventListener databaseListener;
    /**
     * The visit countdown's latest "Wait" toast. It is cancelled when the next one shows.
     */
    MDToast waitToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_withdraw);

        // Making the toolbar the action bar routes its up arrow to onOptionsItemSelected as
        // android.R.id.home. That is where the exit path with the interstitial runs.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The visit-task trigger. Its listener is attached at the end of onCreate, after all
        // payout buttons are wired.
        llvisit = findViewById(R.id.llvisit);


            // All 27 buttons are looked up before any listener is attached. Each id must exist in
            // activity_withdraw, because a missing one leaves its field null and the
            // setOnClickListener call on it throws.
            bkash_btn1 = findViewById(R.id.bkash_btn1);
            bkash_btn2 = findViewById(R.id.bkash_btn2);
            bkash_btn3 = findViewById(R.id.bkash_btn3);
            paypal_btn1 = findViewById(R.id.paypal_btn1);
            paypal_btn2 = findViewById(R.id.paypal_btn2);
            paypal_btn3 = findViewById(R.id.paypal_btn3);
            gcash_btn1 = findViewById(R.id.gcash_btn1);
            gcash_btn2 = findViewById(R.id.gcash_btn2);
            gcash_btn3 = findViewById(R.id.gcash_btn3);
            jcash_btn1 = findViewById(R.id.jcash_btn1);
            jcash_btn2 = findViewById(R.id.jcash_btn2);
            jcash_btn3 = findViewById(R.id.jcash_btn3);
            paytm_btn1 = findViewById(R.id.paytm_btn1);
            paytm_btn2 = findViewById(R.id.paytm_btn2);
            paytm_btn3 = findViewById(R.id.paytm_btn3);
            amazon_btn1 = findViewById(R.id.amazon_btn1);
            amazon_btn2 = findViewById(R.id.amazon_btn2);
            amazon_btn3 = findViewById(R.id.amazon_btn3);
            google_btn1 = findViewById(R.id.google_btn1);
            google_btn2 = findViewById(R.id.google_btn2);
            google_btn3 = findViewById(R.id.google_btn3);
            freefire_btn1 = findViewById(R.id.freefire_btn1);
            freefire_btn2 = findViewById(R.id.freefire_btn2);
            freefire_btn3 = findViewById(R.id.freefire_btn3);
            pubg_btn1 = findViewById(R.id.pubg_btn1);
            pubg_btn2 = findViewById(R.id.pubg_btn2);
            pubg_btn3 = findViewById(R.id.pubg_btn3);

            // data from firebase
            databaseListener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
                // Runs once with the current data and again on every later change under the
                // database root. The three visit settings therefore follow live edits while this
                // screen stays open.
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    // Concatenating with the empty string turns whatever the database holds into
                    // text. The result is later handed to Uri.parse when the visit starts.
                    visit_link = "" + snapshot.child("withdrawpage_visit_link").getValue();
                    // A stored whole number such as 15 arrives as a Long, becomes the text "15"
                    // here, and parses to 15 on the next line.
                    String visittaskpointString = "" + snapshot.child("visittaskpoint").getValue();
                    visittaskpoint = Integer.parseInt(visittaskpointString);
                    // The database client delivers whole numbers as Long, so the cast yields the
                    // minute count directly. waitforvisit turns it into a cooldown end time.
                    visit_break_time =(Long) snapshot.child("visit_break_time").getValue();

                }

                // Leaves every field as it was, so the defaults stay in force: visit_link null,
                // visittaskpoint 10 and visit_break_time 0.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            // progress indicator
            final KProgressHUD hud;
            // Spinner with a half-dimmed background that the user may cancel. It does not wait for
            // the database; a fixed timer below closes it.
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
            hud.show();
            // The handler posts to the main thread's looper. It dismisses the spinner 2000 ms
            // after it appeared, whether or not the database or the ad has answered.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hud.dismiss();
                }
            }, 2000);


            // applovin
            AppLovinSdk.getInstance(this).getAdService()
                    .loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                        // Stores the preloaded interstitial so that showAplovinads can render it
                        // when the user leaves the screen. Until this runs, loadedAd stays null.
                        @Override
                        public void adReceived(final AppLovinAd ad) {
                            loadedAd =  ad;
                        }

                        // Nothing is stored on failure, so loadedAd keeps its earlier value, which
                        // is null when this was the first load.
                        @Override
                        public void failedToReceiveAd(final int errorCode) {
                        }
                    });


            // Bkash tier 1: needs at least 10000 coins in point and, after a non-empty account
            // entry, hands off to changeData1.
            bkash_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comparison is inclusive and uses the copy loaded by the last onResume.
                    // With point at 9999 the tier toast shows, and with exactly 10000 the dialog
                    // opens.
                    if (point >= 10000) {

                        // Recorded before the dialog is built, so the label reflects this button
                        // even if the dialog is left open while other state changes.
                        paymentmethod = "Bkash";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        // The content view is passed only so the inflater can compute layout
                        // parameters. With attachToRoot false the inflated view stays detached and
                        // can be handed to the dialog.
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        // A transparent window background removes the default dialog frame, so
                        // only the inflated layout's own background is visible.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        // Called after show. From then on, back presses and outside taps do not
                        // close the dialog, and only the submit button below dismisses it.
                        alertDialog.setCancelable(false);

                        // Dismissing first closes the dialog even when the entry is empty. The
                        // user then has to tap the payout button again to retry.
                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                // Stored in a field shared by every payout dialog. A later submit
                                // from any button overwrites it.
                                mnumber = enteraccount.getText().toString();
                                // TextUtils.isEmpty is true only for zero-length text, so an entry
                                // of a single space passes this check.
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Any runtime exception from changeData1 is caught. Its
                                        // text is shown in the toast below instead of ending the
                                        // activity.
                                        changeData1();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        // Shown when the in-memory balance is below this tier. No dialog is
                        // created in that case.
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 10000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });
            // Bkash tier 2: needs at least 15000 coins and, after a non-empty entry, hands off to
            // changeData2.
            bkash_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inclusive: 14999 fails and 15000 passes, both judged against the balance
                    // loaded by onResume.
                    if (point >= 15000) {

                        paymentmethod = "Bkash";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the non-cancellable dialog before validation, so an empty
                                // entry is reported on a screen that no longer shows the dialog.
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // changeData2 re-reads the stored balance and compares it
                                        // with the same 15000 threshold that was checked above.
                                        changeData2();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        // Balance below 15000: only this toast appears and no account is
                        // requested.
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 15000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Bkash tier 3: needs at least 25000 coins and hands a non-empty entry off to
            // changeData3.
            bkash_btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With point at 24999 the else branch runs, and at 25000 the dialog opens.
                    if (point >= 25000) {

                        paymentmethod = "Bkash";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // changeData3 checks the stored balance against 25000
                                        // again before choosing its message.
                                        changeData3();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 25000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // PayPal tier 1 mirrors Bkash tier 1: 10000 coins, the "Paypal" label, and changeData1
            // after a non-empty entry.
            paypal_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 10000) {

                        paymentmethod = "Paypal";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same order as the other dialogs: dismiss, read the entry, then
                                // validate.
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // The same changeData1 used by every 10000-coin tier; the
                                        // method label does not change what it does.
                                        changeData1();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 10000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });
            // PayPal tier 2: 15000 coins, the "Paypal" label and changeData2.
            paypal_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 15000) {

                        paymentmethod = "Paypal";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Any exception is turned into the "This is very sad"
                                        // toast together with the exception text.
                                        changeData2();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 15000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // PayPal tier 3: 25000 coins, the "Paypal" label and changeData3.
            paypal_btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 25000) {

                        paymentmethod = "Paypal";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Re-checks 25000 against the stored balance, which may
                                        // differ from point if the visit countdown saved a new
                                        // total since onResume.
                                        changeData3();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 25000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // GCash tier 1: 10000 coins, the "Gcash" label and changeData1.
            gcash_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 10000) {

                        paymentmethod = "Gcash";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Runs only for a non-empty account entry. The entry
                                        // itself is left in mnumber.
                                        changeData1();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 10000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // GCash tier 2: 15000 coins, the "Gcash" label and changeData2.
            gcash_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 15000) {

                        paymentmethod = "Gcash";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Same 15000 rule as the check that opened this dialog,
                                        // now applied to the stored value.
                                        changeData2();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 15000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // GCash tier 3: 25000 coins, the "Gcash" label and changeData3.
            gcash_btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 25000) {

                        paymentmethod = "Gcash";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Reached only after the 25000 check above and a non-empty
                                        // entry.
                                        changeData3();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 25000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Jazz Cash tier 1: 10000 coins, the "Jazz Cash" label and changeData1.
            jcash_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 10000) {

                        paymentmethod = "Jazz Cash";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Shares changeData1 with the other 10000-coin tiers, so
                                        // its toast text is the same for every method.
                                        changeData1();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 10000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Jazz Cash tier 2: 15000 coins, the "Jazz Cash" label and changeData2.
            jcash_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 15000) {

                        paymentmethod = "Jazz Cash";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Runs only after a non-empty entry, with the 15000
                                        // threshold repeated inside.
                                        changeData2();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 15000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Jazz Cash tier 3: 25000 coins, the "Jazz Cash" label and changeData3.
            jcash_btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 25000) {

                        paymentmethod = "Jazz Cash";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Same 25000 re-check as the other third tiers, except the
                                        // gift-card ones.
                                        changeData3();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 25000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Paytm tier 1: 10000 coins, the "Paytm" label and changeData1.
            paytm_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 10000) {

                        paymentmethod = "Paytm";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Runs only for a non-empty entry. Exceptions surface as a
                                        // toast instead of a crash.
                                        changeData1();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 10000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Paytm tier 2: 15000 coins, the "Paytm" label and changeData2.
            paytm_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 15000) {

                        paymentmethod = "Paytm";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {

                                        // Applies the same 15000 threshold to the stored balance.
                                        changeData2();

                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 15000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Paytm tier 3: 25000 coins, the "Paytm" label and changeData3.
            paytm_btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 25000) {

                        paymentmethod = "Paytm";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Reached after the inclusive 25000 test above and a
                                        // non-empty entry.
                                        changeData3();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 25000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Amazon gift card tier 1 uses the higher ladder: 30000 coins and changeData4, not
            // changeData1.
            amazon_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inclusive, so 29999 gets the 30000 toast and 30000 opens the dialog.
                    if (point >= 30000) {

                        paymentmethod = "Amazon Gift Card";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // changeData4 re-checks the stored balance against 30000.
                                        changeData4();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 30000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Amazon gift card tier 2: 40000 coins and changeData5.
            amazon_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A balance of 39999 fails here, and 40000 passes.
                    if (point >= 40000) {

                        paymentmethod = "Amazon Gift Card";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // changeData5 applies the same 40000 threshold to the
                                        // stored value.
                                        changeData5();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 40000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Amazon gift card tier 3: the highest threshold on the screen, 70000 coins, followed
            // by changeData6.
            amazon_btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 70000) {

                        paymentmethod = "Amazon Gift Card";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // changeData6 re-checks 70000 against the stored balance.
                                        changeData6();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 70000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Google gift card tier 1 shares the gift-card ladder with Amazon: 30000 coins and
            // changeData4.
            google_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 30000) {

                        paymentmethod = "Google Gift Card";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Same 30000 re-check as Amazon tier 1, because both call
                                        // changeData4.
                                        changeData4();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 30000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Google gift card tier 2: 40000 coins and changeData5.
            google_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 40000) {

                        paymentmethod = "Google Gift Card";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Shares changeData5 with Amazon tier 2.
                                        changeData5();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 40000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Google gift card tier 3: 70000 coins and changeData6.
            google_btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 70000) {

                        paymentmethod = "Google Gift Card";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Shares changeData6 with Amazon tier 3.
                                        changeData6();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 70000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Free Fire tier 1 uses the lower ladder again: 10000 coins and changeData1.
            freefire_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 10000) {

                        paymentmethod = "Free Fire";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Same handoff as every other 10000-coin tier.
                                        changeData1();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 10000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Free Fire tier 2: 15000 coins and changeData2.
            freefire_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 15000) {

                        paymentmethod = "Free Fire";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Runs after a non-empty entry and re-checks 15000.
                                        changeData2();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 15000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // Free Fire tier 3: 25000 coins and changeData3.
            freefire_btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 25000) {

                        paymentmethod = "Free Fire";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Runs after a non-empty entry and re-checks 25000.
                                        changeData3();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 25000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // PUBG tier 1: 10000 coins, the "Pubg" label and changeData1.
            pubg_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 10000) {

                        paymentmethod = "Pubg";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Shares changeData1 with the other lower-ladder methods.
                                        changeData1();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 10000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // PUBG tier 2: 15000 coins, the "Pubg" label and changeData2.
            pubg_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 15000) {

                        paymentmethod = "Pubg";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Runs after a non-empty entry and re-checks 15000 on the
                                        // stored balance.
                                        changeData2();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 15000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });

            // PUBG tier 3: 25000 coins, the "Pubg" label and changeData3, the last of the 27
            // payout handlers.
            pubg_btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point >= 25000) {

                        paymentmethod = "Pubg";
                        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);

                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                        EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                        Button btnsubmit = dialogView.findViewById(R.id.submitid);

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        btnsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mnumber = enteraccount.getText().toString();
                                if (TextUtils.isEmpty(mnumber)) {
                                    MDToast.makeText(getApplicationContext(), "Please Enter your account  Where you want to receive money..", MDToast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Runs after a non-empty entry and re-checks 25000 on the
                                        // stored balance.
                                        changeData3();
                                    } catch (Exception e) {
                                        MDToast.makeText(getApplicationContext(), "This is very sad " + e, MDToast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    } else {
                        MDToast.makeText(getApplicationContext(), "Minimum Coin for withdraw is 25000 ", MDToast.LENGTH_SHORT).show();
                    }
                }
            });


            // Starts a visit only when the stored cooldown end has passed. Otherwise it shows a
            // dialog that counts down the time left.
            llvisit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sh = getSharedPreferences("withdrawpage_visittime", MODE_PRIVATE);
                    // The end time is stored as text, so it is parsed here. The default "0"
                    // applies before any visit has finished, and then any current time is later.
                    long pastTime = Long.parseLong(sh.getString("withdrawpage_visittime", "0"));
                    long nowTime = System.currentTimeMillis();

                    // Strictly later: a tap in the same millisecond as the stored end still shows
                    // the cooldown dialog.
                    if (nowTime > pastTime) {

                        // Until the database has answered there is no link to open.
                        if (visit_link == null) {
                            return;
                        }
                        // The link text comes straight from the database. Intent.ACTION_VIEW lets
                        // the system pick an app able to open it.
                        Uri uri = Uri.parse(visit_link);

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        // Opening another app pauses this activity. When the user comes back,
                        // onResume runs and cancels the countdown started below unless it has
                        // already finished.
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                        // Started after the link opens, so the 60 seconds begin counting while the
                        // user is away.
                        countdownForvisit();
                    } else {

                        // Cooldown branch: a fresh builder and layout are made on each tap rather
                        // than reused.
                        mBuilder = new AlertDialog.Builder(Withdraw.this);
                        mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
                        mCountdownView = mView.findViewById(R.id.ll);
                        // The widget counts down the time left. For example, a stored end 125000
                        // ms ahead shows 2 minutes 5 seconds.
                        mCountdownView.start(pastTime - nowTime);
                        mBuilder.setView(mView);
                        AlertDialog dialog = mBuilder.create();
                        // Unlike the withdraw dialogs, this one can be closed with back or an
                        // outside tap.
                        dialog.setCancelable(true);
                        dialog.show();

                    }
                }
            });



    }


    /**
     * Re-reads the stored "point" balance instead of the in-memory copy and compares it with
     * 10000, inclusive. At 10000 or more it shows the referral message, and below that the
     * not-enough-coins message. Neither branch writes the preferences or reads mnumber or
     * paymentmethod, so the stored balance is unchanged afterwards.
     */
    public void changeData1() {

        SharedPreferences sh = getSharedPreferences("LOOTBOX", MODE_PRIVATE);
        // Defaults to 0 when no balance has been saved, which always leads to the not-enough-coins
        // toast.
        int mpoint = sh.getInt("point", 0);

        if (mpoint >= 10000) {

            MDToast.makeText(getApplicationContext(), "Make 10 refer and try again letter", MDToast.LENGTH_SHORT).show();

        } else {
            MDToast.makeText(getApplicationContext(), "  Not enough Coins found", MDToast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern as changeData1 with a threshold of 15000. A stored 15000 gives the referral
     * message, and 14999 gives the not-enough-coins message.
     */
    public void changeData2() {

        SharedPreferences sh = getSharedPreferences("LOOTBOX", MODE_PRIVATE);
        int mpoint = sh.getInt("point", 0);

        if (mpoint >= 15000) {

            MDToast.makeText(getApplicationContext(), "Make 10 refer and try again letter", MDToast.LENGTH_SHORT).show();

        } else {
            MDToast.makeText(getApplicationContext(), "  Not enough Coins found", MDToast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern with 25000. It is called by the third tier of every lower-ladder payout method.
     */
    public void changeData3() {

        SharedPreferences sh = getSharedPreferences("LOOTBOX", MODE_PRIVATE);
        int mpoint = sh.getInt("point", 0);

        if (mpoint >= 25000) {

            MDToast.makeText(getApplicationContext(), "Make 10 refer and try again letter", MDToast.LENGTH_SHORT).show();

        } else {
            MDToast.makeText(getApplicationContext(), "  Not enough Coins found", MDToast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern with 30000. It is called by the first gift-card tier for both Amazon and
     * Google.
     */
    public void changeData4() {

        SharedPreferences sh = getSharedPreferences("LOOTBOX", MODE_PRIVATE);
        int mpoint = sh.getInt("point", 0);

        if (mpoint >= 30000) {

            MDToast.makeText(getApplicationContext(), "Make 10 refer and try again letter", MDToast.LENGTH_SHORT).show();

        } else {
            MDToast.makeText(getApplicationContext(), "  Not enough Coins found", MDToast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern with 40000. It is called by the second gift-card tier.
     */
    public void changeData5() {

        SharedPreferences sh = getSharedPreferences("LOOTBOX", MODE_PRIVATE);
        int mpoint = sh.getInt("point", 0);

        if (mpoint >= 40000) {

            MDToast.makeText(getApplicationContext(), "Make 10 refer and try again letter", MDToast.LENGTH_SHORT).show();

        } else {
            MDToast.makeText(getApplicationContext(), "  Not enough Coins found", MDToast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern with 70000. It is called by the third gift-card tier, which is the highest
     * threshold.
     */
    public void changeData6() {

        SharedPreferences sh = getSharedPreferences("LOOTBOX", MODE_PRIVATE);
        int mpoint = sh.getInt("point", 0);

        if (mpoint >= 70000) {

            MDToast.makeText(getApplicationContext(), "Make 10 refer and try again letter", MDToast.LENGTH_SHORT).show();

        } else {
            MDToast.makeText(getApplicationContext(), "  Not enough Coins found", MDToast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a success toast and nothing else: it reads and writes no state.
     */
    public void addData() {
        MDToast.makeText(getApplicationContext(), "Success! Please Wait some moment", MDToast.LENGTH_SHORT).show();
    }

    /**
     * The toolbar's up arrow shows the interstitial, opens MainActivity and finishes this screen.
     * Other menu items go straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // The ad is requested before the new activity starts, using whatever ad was preloaded
            // in onCreate.
            showAplovinads();

            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the same exit path as the up arrow: interstitial, MainActivity, finish. The superclass
     * back handling still runs afterwards.
     */
    @Override
    public void onBackPressed() {

        showAplovinads();

        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();

        super.onBackPressed();

    }

    /**
     * Runs on first display and on every return, including the return from the visit link. It
     * cancels a countdown that has not finished yet, so leaving the link before 60 seconds earns
     * no coins and stores no cooldown. It then reloads the balance and email from "LOOTBOX".
     */
    @Override
    protected void onResume() {

        // The flag guard also keeps this away from countDownTimer before any visit, when the field
        // is still null.
        if (isrunning) {
            countDownTimer.cancel();
        }

        SharedPreferences sh = getSharedPreferences("LOOTBOX", MODE_PRIVATE);

        // Reloading here picks up balance changes made on other screens, so the payout checks use
        // a fresh value each time the screen comes back.
        point = sh.getInt("point", 0);
        email = sh.getString("email", "");
        super.onResume();
    }


    /**
     * Stops the database listener, so a closed screen no longer receives its updates.
     */
    @Override
    protected void onDestroy() {
        // Removes the listener added on the same root reference in onCreate. Without this, its
        // callback would keep writing the fields of a destroyed activity.
        FirebaseDatabase.getInstance().getReference().removeEventListener(databaseListener);
        super.onDestroy();
    }

    /**
     * A 60000 ms countdown with 1000 ms ticks. It runs while the user views the visit link and can
     * be cut short by onResume.
     */
    void countdownForvisit() {
        countDownTimer = new CountDownTimer(60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59600 ms left shows as "59".
                String sec = String.valueOf(millisUntilFinished / 1000L);
                // Cancelling the previous toast keeps a single "Wait" message on screen. Without
                // this, one long toast per second would queue up behind each other.
                if (waitToast != null) {
                    waitToast.cancel();
                }
                waitToast = MDToast.makeText(getApplicationContext(), "Wait : " + sec, Toast.LENGTH_LONG);
                waitToast.show();
                // The first tick comes right after start, so the flag is already true by the time
                // the user returns to the screen.
                isrunning = true;
            }

            @Override
            public void onFinish() {
                // Order on completion: clear the flag, credit the coins, save them, notify the
                // user, then store the cooldown end.
                isrunning = false;
                // Adds to the value loaded by the last onResume. For example, 500 plus the default
                // 10 gives 510, which then replaces the stored balance.
                point = point + visittaskpoint;

                SharedPreferences.Editor editor = getSharedPreferences("LOOTBOX", MODE_PRIVATE).edit();
                editor.putInt("point", point);
                // apply writes in the background. The in-memory point already holds the new total,
                // so this screen sees it at once.
                editor.apply();

                MDToast.makeText(getApplicationContext(), "You Can Back Now", Toast.LENGTH_LONG).show();

                // Runs only when the countdown completes. A cancelled countdown therefore leaves
                // the previous cooldown end in place.
                waitforvisit();

            }
        }.start();

    }

    /**
     * Stores the earliest time of the next visit: now plus visit_break_time minutes. For example,
     * 30 minutes adds 30 × 60 × 1000 = 1800000 ms. The long literals keep the product in long
     * arithmetic. The value is saved as text because the llvisit handler parses it with
     * Long.parseLong.
     */
    public void waitforvisit() {

        long timeOut = System.currentTimeMillis() + (visit_break_time * 60L * 1000L);

        SharedPreferences.Editor editor = getSharedPreferences("withdrawpage_visittime", MODE_PRIVATE).edit();
        editor.putString("withdrawpage_visittime", "" + timeOut);
        editor.apply();
    }


    /**
     * Collects the names of network interfaces that are up and reports whether one of them is
     * named "tun0". Any exception while listing them is swallowed, leaving the list as built so
     * far, which gives false when nothing was added.
     */
    public boolean checkvpn() {
        List<String> result = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    result.add(networkInterface.getName());
            }
        } catch (Exception ex) {
        }
        // An exact name match only, so an interface with any other name does not count.
        return result.contains("tun0");
    }


    //for applovinads
    public void showAplovinads() {

        // Binds the interstitial dialog to this activity. showAndRender then uses the ad stored by
        // the load listener in onCreate, which is null if that load never succeeded.
        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), Withdraw.this);

        // Show the ad
        interstitialAdDialog.showAndRender(loadedAd);

        // Optional ad load and display callbacks
        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            // Display callbacks are attached after showAndRender and do nothing when the ad is
            // shown.
            @Override
            public void adDisplayed(final AppLovinAd ad) {

            }

            // Nothing happens when the ad closes. The caller has already started MainActivity and
            // finished this screen.
            @Override
            public void adHidden(final AppLovinAd ad) {

            }
        });

        // Load callbacks for this dialog are empty too. The ad it shows comes from the separate
        // preload in onCreate.
        interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });

    }

}
