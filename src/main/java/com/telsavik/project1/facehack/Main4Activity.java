/*
 * Collects a phone number and two name fields, passes them to Main5Activity and shows a banner and
 * an interstitial ad. onCreate swaps in this screen's sound player on the static field shared
 * through MainActivity, loads the banner, and creates the interstitial with a listener that
 * reloads it after each close. toactive5 bundles the three texts and either shows a "Please Insert
 * Data" dialog or starts the next screen.
 */
package com.telsavik.project1.facehack;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main4Activity extends AppCompatActivity {



    InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        // The old player goes to MainActivity.releasePlayer before the shared static field is
        // overwritten, since its reference is otherwise lost.
        MainActivity.releasePlayer();
        MainActivity.mediaPlayer = MediaPlayer.create(Main4Activity.this, R.raw.sound);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial is shown once, so a fresh one is requested each time it closes
                // to keep one ready for the next click.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }

    public void toactive5(View view) {


        EditText phone = findViewById(R.id.editText);
        EditText nom = findViewById(R.id.editText2);
        EditText prenom = findViewById(R.id.editText3);


        Bundle mybundle = new Bundle();
        // These keys must match the ones Main5Activity reads with getString.
        mybundle.putString("phone", phone.getText().toString());
        mybundle.putString("nom", nom.getText().toString());
        mybundle.putString("prenom", prenom.getText().toString());

        Intent intent = new Intent(Main4Activity.this, Main5Activity.class);
        intent.putExtras(mybundle);

        // TextUtils.isEmpty is true only for null or zero length, so a field holding just a space
        // counts as filled.
        if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(nom.getText()) || TextUtils.isEmpty(prenom.getText()))// if any of the field is empty

        {
            Dialog d = new Dialog(Main4Activity.this);

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            d.setTitle("Please Insert Data");

            d.show();


        }
        else {// all fields filled: open the next screen and show the interstitial if it is loaded
            startActivity(intent);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            // Plays the player created in onCreate.
            MainActivity.mediaPlayer.start();
        }
    }



    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


}
