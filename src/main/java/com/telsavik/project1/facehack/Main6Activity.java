/*
 * Plays a timed fake progress display. start hides the button, launches a background thread that
 * raises the progress bar and its percent text once a second, and starts a countdown whose ticks
 * cycle dotted text and rotate five preset strings. When the countdown ends it opens Main7Activity
 * and shows an interstitial if loaded. The thread, the timer and the activity share the view
 * fields; onDestroy cancels the timer and interrupts the thread.
 */
package com.telsavik.project1.facehack;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main6Activity extends AppCompatActivity {

    Button but1;
    TextView txt, txt3, text2;
    InterstitialAd mInterstitialAd;



    String st2 = "hack ";
    int x = 0;
    int y = 0;
    /**
     * Stays null until start is pressed.
     */
    mythread th1;

    /**
     * Lets the background thread post view changes to the UI thread.
     */
    Activity newactivity;// object to access the activity layout

    String st = "hacking";
    String hack1 = "0F FZ ER ZE ZA" + "00 232  32034202" + " 2342342 42 FZ FRAZ hacking Whatsapp ";
    String hack2 = "1992 E AD FZ ER ZE xxdza" + " 232  32034202 jdoe 42 FZ Facebook hacking Whatsapp ";
    String hack3 = "xander piratage 213 DEZ FFD ÄP " + "Piratage demo-site.example " + "hahahaha detected le problem";
    String hack4 = "GG FZ DDDDD WALO SIR SIR " + "whatsapp " + "50% 3alal l9alda :D AAZ DFZ 0192 032102 ";
    String hack5 = "titiz 1313 " + "EAEA F FZFZFZFZ" + " WHaTSAPP " + "SADSA E232 32422344 5325353";

    ProgressBar mProgress;

    /**
     * 23000 ms in total with a tick every 10 ms, so roughly 2300 ticks if none are skipped.
     */
    countermo count1 = new countermo(23000, 10);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        AdView mAdView = findViewById(R.id.adView);

        MainActivity.releasePlayer();
        MainActivity.mediaPlayer = MediaPlayer.create(Main6Activity.this, R.raw.sound);

        mInterstitialAd = new InterstitialAd(Main6Activity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        txt = findViewById(R.id.textView11);
        text2 = findViewById(R.id.textView12);
        txt3 = findViewById(R.id.textView13);
        but1 = findViewById(R.id.button11);
        mProgress = findViewById(R.id.mProgress);
        newactivity = Main6Activity.this;


    }

    @Override
    protected void onDestroy() {
        // Once the screen is closed, the countdown opens no Main7 and the thread ends.
        count1.cancel();
        // The null check covers a screen closed before start was ever pressed.
        if (th1 != null) th1.interrupt();
        super.onDestroy();
    }

    public void start(View view) {

        // Hiding the button keeps a second press from starting another thread and restarting the
        // timer.
        but1.setVisibility(View.GONE);// hide the start button and show the progress texts
        txt.setVisibility(View.VISIBLE);
        txt3.setVisibility(View.VISIBLE);
        th1 = new mythread();
        th1.start();
        count1.start();
        MainActivity.mediaPlayer.start();


    }

    class mythread extends Thread {
        /**
         * Changed only inside the posted runnable, so it is read and written on the UI thread
         * alone.
         */
        int i = 0;

        public void run() {


            // The loop stops once the bar reports 100; at 4 per second that takes about 25 steps,
            // so about 25 seconds.
            while (mProgress.getProgress() < 100) {

                newactivity.runOnUiThread((new Runnable() {
                    // views may only be modified on the UI thread
                    @Override
                    public void run() {
                        mProgress.incrementProgressBy(4);//step in increment for the progress bar
                        // The text shows i before it is raised: the first step shows "%0" while
                        // the bar is already at 4.
                        txt3.setText(st2 + " : %" + i);
                        i += 4;

                    }
                }));
                try {
                    Thread.sleep(1000 );// wait one second between steps
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt from onDestroy lands here and ends the thread instead of going
                    // on posting to a closed screen.
                    return;
                }
            }
        }

    }


    // countdown timer driving the animated texts; opens the next screen when it finishes
    public class countermo extends CountDownTimer {

        public countermo(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long l) {// l is the remaining time in milliseconds
            // x counts ticks, not time; with a 10 ms interval, 500 ticks are about five seconds,
            // and x = 1200 gives 1200 % 500 = 200, so "hacking..".
            if (x % 500 == 100) {
                txt.setText(st);
            }

            if (x % 500 == 100) {
                txt.setText(st + ".");
            }
            if (x % 500 == 200) {
                txt.setText(st + "..");
            }
            if (x % 500 == 300) {
                txt.setText(st + "...");
            }
            if (x % 500 == 400) {
                txt.setText(st + "....");
            }

            // The five strings rotate one place per tick: x = 7 gives 7 % 5 = 2, so the text
            // starts with hack3 and wraps round to hack2.
            if (x % 5 == 0) {
                text2.setText(hack1 + hack2+hack3+hack4+hack5);
            }
            if (x % 5 == 1) {
                text2.setText(hack2+hack3+hack4+hack5+hack1);
            }

            if (x % 5 == 2) {
                text2.setText(hack3+hack4+hack5+hack1+hack2);
            }

            if (x % 5 == 3) {
                text2.setText(hack4 + hack5 + hack1+hack2+hack3);
            }

            if (x % 5 == 4) {
                text2.setText(hack5 + hack1 + hack2+hack3+hack4);
            }

            x++;




        }

        @Override
        public void onFinish() {
            // Runs on the main thread when the 23 seconds are up; the ad, when loaded, is shown
            // after Main7Activity is started.
            Intent intent =new Intent(Main6Activity.this,Main7Activity.class);
            startActivity(intent);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    /**
     * Called once in onCreate and again after every close, so the ad shown in onFinish has had
     * time to load.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
