/*
 * Drives the app's home screen: a navigation drawer plus task buttons that each either open a task
 * screen or, while that task's cooldown lasts, show a countdown dialog. Remote settings (links,
 * visit reward, visit break length) arrive through a Firebase listener registered in onCreate and
 * removed in onDestroy, while counters, points and email are reloaded from the "LOOTBOX"
 * preferences in onResume. Scratch, spin and watch-video clicks first ask a Retrofit service for
 * the network's country code and continue only for US, GB or CA, otherwise prompting the user to
 * install a VPN app. Cooldown deadlines are epoch-millisecond strings kept in one preference file
 * per task, and one interstitial preloaded in onCreate is shown by showAplovinads after most
 * navigations.
 */
package com.prilavex.lootboxup;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.iwgang.countdownview.CountdownView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prilavex.lootboxup.ApiClient.MyWebService;
import com.prilavex.lootboxup.Models.Vpn;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private ImageView menu;
    private Button btn_spin,btn_scratch,btn_watchvideo,btn_viewblog,btn_redeem,btn_refer;
    private TextView tv_dollar,tv_point,tv_name,tv_gmail,nametextid,emailtextid;
    private DrawerLayout mNavDrawer;
    /**
     * Counters mirrored from "LOOTBOX" in onResume; currentScratch, spincount, watchcount and
     * visittaskcount are compared with per-task thresholds in the click handlers to decide whether
     * the stored counter is reset to 0 before the task screen opens.
     */
    int point,currentScratch,spincount,watchcount,visittaskcount,current_date,server_date,visit_server_date,serial,quiz_install_complete;
    /**
     * Filled by the Firebase listener on each snapshot and read later by the drawer entries and
     * the visit card, so their values depend on a snapshot having arrived before the click.
     */
    String email,name,privacy_link, work_video_link,telegram_link,visit_link;
    private LinearLayout layout_income;
    private CardView cv_ads;
    int watchads_point = 5;
    int daily_checking_point = 10;
    /**
     * Interstitial delivered by the load started in onCreate; showAplovinads renders this same
     * object on every call, and it stays null until adReceived fires.
     */
    private AppLovinAd loadedAd;
    private StartAppAd startAppAd;
    float dollarcount;
    /**
     * Minutes of cooldown after a homepage visit, taken from the database and turned into
     * milliseconds by waitforvisit.
     */
    long visit_break_time;
    LinearLayout llvisit;
    /**
     * Set true from the first tick of the visit countdown and back to false in onFinish; onResume
     * uses it to decide whether a running countdown must be cancelled.
     */
    boolean isrunning = false;
    CountDownTimer countDownTimer;
    /**
     * Reward added when the visit countdown completes; 10 applies until the first database
     * snapshot replaces it.
     */
    private int  visittaskpoint = 10;int installnow_server_date;
    /**
     * Builder, view and countdown widget reused by every cooldown dialog; each blocked click
     * overwrites them with a freshly inflated dialog_timer layout.
     */
    AlertDialog.Builder mBuilder;
    View mView;
    CountdownView mCountdownView;
    String installnow_link;
    /**
     * Kept so onDestroy can detach exactly the listener attached in onCreate.
     */
    ValueEventListener databaseListener;
    /**
     * Holds the toast from the previous countdown tick so the next tick can cancel it before
     * showing a new one.
     */
    MDToast waitToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        menu = findViewById(R.id.menu);
        mNavDrawer = findViewById(R.id.drawer);
        btn_watchvideo =findViewById(R.id.btn_watchvideo);
        layout_income =findViewById(R.id.layout_income);
        btn_viewblog =findViewById(R.id.btn_viewblog);
        btn_spin=findViewById(R.id.btn_spin);
        btn_scratch=findViewById(R.id.btn_scratch);
        btn_redeem=findViewById(R.id.btn_redeem);
        btn_refer = findViewById(R.id.btn_refer);
        tv_point=findViewById(R.id.tv_point);
        llvisit = findViewById(R.id.llvisit);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle links the drawer's open and close events to the string resources and
        // syncState aligns its indicator with the drawer's current state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,mNavDrawer,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        mNavDrawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list leaves the drawer icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        // The header at index 0 holds the email label that onResume fills in.
        View navView = navigationView.getHeaderView(0);
        emailtextid = navView.findViewById(R.id.emailtextid);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavDrawer.openDrawer(Gravity.LEFT);
            }
        });
        // The listener is attached at the database root, so every change anywhere in the tree
        // fires onDataChange again and refreshes all settings below.
        databaseListener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                work_video_link = "" + dataSnapshot.child("work_video_link").getValue();
                privacy_link = "" + dataSnapshot.child("privacy_link").getValue();
                telegram_link = "" + dataSnapshot.child("telegram_link").getValue();
                visit_link = "" + dataSnapshot.child("homepage_visit_link").getValue();
                String visittaskpointString =  ""+dataSnapshot.child("visittaskpoint").getValue();
                // If the stored value is not plain integer text, parseInt throws
                // NumberFormatException inside the callback.
                visittaskpoint = Integer.parseInt(visittaskpointString);
                // Casting the Object to long unboxes it as a Long: a missing child yields null and
                // a NullPointerException, and a non-integer number a ClassCastException.
                visit_break_time = (long) dataSnapshot.child("visit_break_time").getValue();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // Starts the single interstitial preload for this screen; failures are ignored, leaving
        // loadedAd as it was.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL,
                new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        loadedAd = appLovinAd;
                    }

                    @Override
                    public void failedToReceiveAd(int i) {
                    }
                });
        btn_scratch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sends a new country lookup; on Android, Retrofit delivers the
                // callback on the main thread, so the dialogs and startActivity below run on the
                // UI thread.
                MyWebService.retrofit.create(MyWebService.class).getVpn().enqueue(new Callback<Vpn>() {
                    @Override
                    public void onResponse(Call<Vpn> call, Response<Vpn> response) {
                        if (response.isSuccessful()) {
                            Vpn vpn = response.body();
                            // Only the exact codes US, GB and CA pass; any other value leads to
                            // the VPN warning dialog in the else branch.
                            if (vpn.getCountryCode().equals("US") || vpn.getCountryCode().equals("GB") || vpn.getCountryCode().equals("CA")){

                                // The deadline is stored as text; the default "0" means no
                                // cooldown was ever set, so any current time is later and the task
                                // opens.
                                long pastTime = Long.parseLong(getSharedPreferences("scratchtime", MODE_PRIVATE).getString("scratchtime", "0"));
                                long nowTime = System.currentTimeMillis();
                                // Example: a stored deadline of 1,000,000 and a current time of
                                // 999,000 fail this test, and the dialog below counts down the
                                // remaining 1,000 ms.
                                if (nowTime > pastTime){
                                    // With a stored count of 1 or more, "LOOTBOX" has its
                                    // currentScratch reset to 0 before the scratch screen starts;
                                    // below 1, the screen opens with the count unchanged.
                                    if(currentScratch == 1||currentScratch> 1){
                                        SharedPreferences.Editor editor = getSharedPreferences("LOOTBOX", MODE_PRIVATE).edit();
                                        editor.putInt("currentScratch", 0);
                                        editor.apply();
                                        startActivity(new Intent(getApplicationContext(),ScratchCard.class));
                                        // The home screen is finished after the task screen
                                        // starts, and onResume restores its state from preferences
                                        // when it is created again.
                                        finish();
                                        showAplovinads();}
                                    else {
                                        startActivity(new Intent(getApplicationContext(),ScratchCard.class));
                                        finish();
                                        showAplovinads();}}
                                else {
                                    mBuilder = new AlertDialog.Builder(MainActivity.this);
                                    mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
                                    mCountdownView = mView.findViewById(R.id.ll);
                                    // Positive here because nowTime did not exceed pastTime; the
                                    // countdown view runs on this millisecond difference.
                                    long totalTimeDifference = pastTime - nowTime;
                                    mCountdownView.start(totalTimeDifference);
                                    mBuilder.setView(mView);
                                    AlertDialog dialog = mBuilder.create();
                                    dialog.setCancelable(true);
                                    dialog.show(); }
                            } else {
                                // Shown when the country code is not one of the three accepted; Ok
                                // closes the dialog and opens a store listing for a VPN app.
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                                builder.setTitle("Warning...");
                                builder.setMessage("If you want to use this app,you have to use VPN service.Connect with US,UK or Canada as a VPN server");
                                builder.setCancelable(true);
                                builder.setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,int i) {
                                                dialog.dismiss();
                                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.togo.vpnandroid");
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(intent);
                                                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                                            }});
                                android.app.AlertDialog alert = builder.create();
                                alert.show(); }
                        } }
                    @Override
                    public void onFailure(Call<Vpn> call, Throwable t) {
                        // Network or parsing failures show the throwable's text in a short toast
                        // and nothing else happens.
                        Toast.makeText(getApplicationContext(),"Failed "+t,Toast.LENGTH_SHORT).show();
                    }
                });
            }});
        btn_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWebService.retrofit.create(MyWebService.class).getVpn().enqueue(new Callback<Vpn>() {
                    @Override
                    public void onResponse(Call<Vpn> call, Response<Vpn> response) {
                        if (response.isSuccessful()) {
                            Vpn vpn = response.body();
                            if (vpn.getCountryCode().equals("US") || vpn.getCountryCode().equals("GB") || vpn.getCountryCode().equals("CA")){

                                // Spin uses its own preference file and key "spintime" for its
                                // deadline, written by the spinner screen.
                                long pastTime = Long.parseLong(getSharedPreferences("spintime", MODE_PRIVATE).getString("spintime", "0"));
                                long nowTime = System.currentTimeMillis();


                                if (nowTime > pastTime){
                                    // The spin counter is reset once it reaches 11 or more; e.g.
                                    // 11 is written back as 0, while 10 opens the spinner
                                    // unchanged.
                                    if(spincount == 11||spincount> 11){
                                        SharedPreferences.Editor editor = getSharedPreferences("LOOTBOX", MODE_PRIVATE).edit();
                                        editor.putInt("spincount", 0);
                                        editor.apply();
                                        startActivity(new Intent(getApplicationContext(), Spinner.class));
                                        finish();
                                        showAplovinads();}
                                    else {
                                        startActivity(new Intent(getApplicationContext(), Spinner.class));
                                        finish();
                                        showAplovinads();}

                                }else {


                                    mBuilder = new AlertDialog.Builder(MainActivity.this);
                                    mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
                                    mCountdownView = mView.findViewById(R.id.ll);
                                    long totalTimeDifference = pastTime - nowTime;
                                    mCountdownView.start(totalTimeDifference);
                                    mBuilder.setView(mView);
                                    AlertDialog dialog = mBuilder.create();
                                    dialog.setCancelable(true);
                                    dialog.show();


                                }
                            } else {
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                                builder.setTitle("Warning...");
                                builder.setMessage("If you want to use this app,you have to use VPN service.Connect with US,UK or Canada as a VPN server");
                                builder.setCancelable(true);
                                builder.setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,int i) {
                                                dialog.dismiss();
                                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.togo.vpnandroid");
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(intent);
                                                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                                            }});
                                android.app.AlertDialog alert = builder.create();
                                alert.show(); }
                        }
                    }

                    @Override
                    public void onFailure(Call<Vpn> call, Throwable t) {
                        Toast.makeText(getApplicationContext(),"Failed "+t,Toast.LENGTH_SHORT).show();
                    }
                });
            }});

        btn_watchvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWebService.retrofit.create(MyWebService.class).getVpn().enqueue(new Callback<Vpn>() {
                    @Override
                    public void onResponse(Call<Vpn> call, Response<Vpn> response) {
                        if (response.isSuccessful()) {
                            Vpn vpn = response.body();
                            if (vpn.getCountryCode().equals("US") || vpn.getCountryCode().equals("GB") || vpn.getCountryCode().equals("CA")){
                                // The watch-video deadline lives under "WatchVisittime" in its own
                                // preference file.
                                long pastTime = Long.parseLong(getSharedPreferences("WatchVisittime", MODE_PRIVATE).getString("WatchVisittime", "0"));
                                long nowTime = System.currentTimeMillis();
                                if (nowTime > pastTime){

                                    // The watch counter resets at 5 or more; e.g. 6 becomes 0
                                    // before WatchVideo opens, 4 is left as is.
                                    if(watchcount == 5||watchcount> 5){

                                        SharedPreferences.Editor editor = getSharedPreferences("LOOTBOX", MODE_PRIVATE).edit();
                                        editor.putInt("watchcount", 0);
                                        editor.apply();
                                        startActivity(new Intent(getApplicationContext(),WatchVideo.class));
                                        finish();
                                        showAplovinads();
                                    }
                                    else {
                                        startActivity(new Intent(getApplicationContext(),WatchVideo.class));
                                        finish();
                                        showAplovinads();
                                    }


                                }
                                else {
                                    mBuilder = new AlertDialog.Builder(MainActivity.this);
                                    mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
                                    mCountdownView = mView.findViewById(R.id.ll);
                                    long totalTimeDifference = pastTime - nowTime;
                                    mCountdownView.start(totalTimeDifference);
                                    mBuilder.setView(mView);
                                    AlertDialog dialog = mBuilder.create();
                                    dialog.setCancelable(true);
                                    dialog.show();

                                }
                            } else {
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                                builder.setTitle("Warning...");
                                builder.setMessage("If you want to use this app,you have to use VPN service.Connect with US,UK or Canada as a VPN server");
                                builder.setCancelable(true);
                                builder.setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,int i) {
                                                dialog.dismiss();
                                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.togo.vpnandroid");
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(intent);
                                                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                                            }});
                                android.app.AlertDialog alert = builder.create();
                                alert.show(); }
                        }
                    }

                    @Override
                    public void onFailure(Call<Vpn> call, Throwable t) {
                        Toast.makeText(getApplicationContext(),"Failed "+t,Toast.LENGTH_SHORT).show();
                    }
                });

            }});

        btn_viewblog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike scratch, spin and watch, the blog task makes no country lookup and is
                // gated only by the "Visittasktime" deadline.
                long pastTime = Long.parseLong(getSharedPreferences("Visittasktime", MODE_PRIVATE).getString("Visittasktime", "0"));
                long nowTime = System.currentTimeMillis();
                if (nowTime > pastTime){

                    // Same threshold as the watch task: a count of 5 or more is reset to 0 before
                    // ViewBlog opens.
                    if(visittaskcount == 5||visittaskcount> 5){

                        SharedPreferences.Editor editor = getSharedPreferences("LOOTBOX", MODE_PRIVATE).edit();
                        editor.putInt("visittaskcount", 0);
                        editor.apply();
                        startActivity(new Intent(getApplicationContext(),ViewBlog.class));
                        finish();
                        showAplovinads();
                    }
                    else {
                        startActivity(new Intent(getApplicationContext(),ViewBlog.class));
                        finish();
                        showAplovinads();
                    }


                }
                else {
                    mBuilder = new AlertDialog.Builder(MainActivity.this);
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    long totalTimeDifference = pastTime - nowTime;
                    mCountdownView.start(totalTimeDifference);
                    mBuilder.setView(mView);
                    AlertDialog dialog = mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();

                }
            }});

        // The redeem button and the income layout both lead to the Withdraw screen with an
        // interstitial.
        btn_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Withdraw.class));
                finish();
                showAplovinads();
            }});
        layout_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Withdraw.class));
                finish();
                showAplovinads();
            }});
        btn_refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refer button opens Invite without an interstitial, whereas the drawer's
                // refer entry shows one.
                startActivity(new Intent(getApplicationContext(),Invite.class));
                finish();
            }});
        llvisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This deadline is written by waitforvisit only after a full 60-second visit
                // countdown completes.
                long pastTime = Long.parseLong(getSharedPreferences("homepage_visittime", MODE_PRIVATE).getString("homepage_visittime", "0"));
                long nowTime = System.currentTimeMillis();
                if (nowTime > pastTime){
                    if (visit_link == null) {
                        return;
                    }
                    // Opens the remote homepage link in whichever app handles the view intent,
                    // then starts the countdown that grants the visit reward.
                    Uri uri = Uri.parse(visit_link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                    countdownForvisit();
                } else {
                    mBuilder = new AlertDialog.Builder(MainActivity.this);
                    mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
                    mCountdownView = mView.findViewById(R.id.ll);
                    long totalTimeDifference = pastTime - nowTime;
                    mCountdownView.start(totalTimeDifference);
                    mBuilder.setView(mView);
                    AlertDialog dialog = mBuilder.create();
                    dialog.setCancelable(true);
                    dialog.show();
                }
            }});

}

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Entries that open a link skip it when the field is null; the drawer is closed after
        // every case, matched or not.
        switch (item.getItemId()) {
            case R.id.rating:
                // Builds the store listing address for this app from its own package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                MDToast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                break;
            case R.id.telegram:
                if (telegram_link == null) {
                    break;
                }
                Uri uritelegram = Uri.parse(telegram_link);
                Intent intentTelegram = new Intent(Intent.ACTION_VIEW, uritelegram);
                startActivity(intentTelegram);
                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                break;
            case R.id.youtube:
                if (work_video_link == null) {
                    break;
                }
                Uri uriyoutube = Uri.parse(work_video_link);
                Intent intentYoutube = new Intent(Intent.ACTION_VIEW, uriyoutube);
                startActivity(intentYoutube);
                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                break;
            // Opens Invite, finishes this screen and shows the interstitial.
            case R.id.refderid:
                startActivity(new Intent(getApplicationContext(),Invite.class));
                finish();
                showAplovinads();
                break;
            case R.id.privacy:
                if (privacy_link == null) {
                    break;
                }
                Uri uriprivacy = Uri.parse(privacy_link);
                Intent intentPrivacy = new Intent(Intent.ACTION_VIEW, uriprivacy);
                startActivity(intentPrivacy);
                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning true marks the item as selected and handled.
        mNavDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onResume() {
        // Runs each time the screen becomes visible, so counters and points written by task
        // screens or by the visit countdown are read fresh here.
        currentScratch = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getInt("currentScratch", 0);
        spincount = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getInt("spincount", 0);
        visittaskcount = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getInt("visittaskcount", 0);
        watchcount = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getInt("watchcount", 0);
        email = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getString("email", "");
        emailtextid.setText(email);
        point = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getInt("point", 0);
        // Points are shown as a plain integer; dollarcount is read but not displayed by this
        // method.
        tv_point.setText(String.valueOf(point));
        dollarcount = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getFloat("dollarcount", 0);

        server_date = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getInt("server_date", 0);
        visit_server_date = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getInt("visit_server_date", 0);
        installnow_server_date = getSharedPreferences("LOOTBOX", MODE_PRIVATE).getInt("installnow_server_date", 0);
        // The preference reads above run before the superclass call and before the timer check
        // below.
        super.onResume();
        // Returning to this screen before the 60-second visit countdown ends cancels it, so
        // onFinish never runs and neither the points nor the cooldown are applied; e.g. coming
        // back after 30 seconds earns nothing.
        if (isrunning){
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the root listener so database updates stop reaching this finished screen.
        FirebaseDatabase.getInstance().getReference().removeEventListener(databaseListener);
        super.onDestroy();
    }

    /**
     * Runs a 60-second countdown with one-second ticks while the user is away on the visit link;
     * completion credits the reward and sets the visit cooldown.
     */
    void countdownForvisit(){
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction; e.g. 59,998 ms remaining shows as "59".
                String sec = String.valueOf(millisUntilFinished/1000);
                // Cancelling the previous toast keeps the per-second toasts from queuing behind
                // each other.
                if (waitToast != null) {
                    waitToast.cancel();
                }
                waitToast = MDToast.makeText(getApplicationContext(),"Wait : " +sec,MDToast.LENGTH_LONG);
                waitToast.show();
                isrunning = true;
            }

            @Override
            public void onFinish() {
                isrunning = false;
                // Adds the remote reward to the in-memory total and persists it; e.g. 120 points
                // with visittaskpoint 10 stores 130.
                point = point + visittaskpoint;
                SharedPreferences.Editor editor = getSharedPreferences("LOOTBOX", MODE_PRIVATE).edit();
                editor.putInt("point", point);
                editor.apply();
                MDToast.makeText(getApplicationContext(),"You Can Back Now",MDToast.LENGTH_LONG).show();
                // The cooldown starts only after the reward is credited.
                waitforvisit();
            }
        }.start();
    }
    /**
     * Stores now plus the break length as the next allowed visit time, which the visit card
     * compares against the clock.
     */
    public void waitforvisit(){
        // Since visit_break_time is a long, the product is computed in long arithmetic; e.g. 30
        // minutes gives 30 × 60 × 1000 = 1,800,000 ms added to the current time.
        long timeOut = System.currentTimeMillis() + (visit_break_time*60*1000);
        SharedPreferences.Editor editor_past_time = getSharedPreferences("homepage_visittime", MODE_PRIVATE).edit();
        editor_past_time.putString("homepage_visittime", timeOut + "");
        editor_past_time.apply();
    }
    /**
     * Reports whether any active network interface is named "tun0", the name VPN tunnels commonly
     * receive on Android.
     */
    public boolean checkvpn(){
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
        }
        return networkList.contains("tun0");
    }


    /**
     * Performs the same country lookup as the task buttons, but on its own: a matching code does
     * nothing and any other shows a non-cancelable warning.
     */
    public void checkVpn(){
        MyWebService.retrofit.create(MyWebService.class).getVpn().enqueue(new Callback<Vpn>() {
            @Override
            public void onResponse(Call<Vpn> call, Response<Vpn> response) {
                if (response.isSuccessful()) {
                    Vpn vpn = response.body();
                    if (vpn.getCountryCode().equals("US") || vpn.getCountryCode().equals("GB") || vpn.getCountryCode().equals("CA")){
                    }
                    else {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("Warning...");
                        builder.setMessage("If you want to use this app,you have to use VPN service.Connect with US,UK or Canada as a VPN server");
                        // Unlike the task-button warnings, this dialog cannot be dismissed by back
                        // or outside taps, only by its Ok button.
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int i) {
                                        dialog.dismiss();
                                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.togo.vpnandroid");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                        Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                                    }});
                        android.app.AlertDialog alert = builder.create();
                        alert.show();
                    } }
            }

            @Override
            public void onFailure(Call<Vpn> call, Throwable t) {
                Toast.makeText(getApplicationContext(),"Failed "+t,Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Each call builds a new interstitial dialog bound to this activity and renders the ad
     * preloaded in onCreate.
     */
    public void showAplovinads(){
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this),this);
        // The display and load listeners are attached after showAndRender, and both have empty
        // bodies, so showing the ad changes no state here.
        interstitialAd.showAndRender(loadedAd);
        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {

            }
        });
        interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
            }

            @Override
            public void failedToReceiveAd(int i) {

            }
        });
    }

}
