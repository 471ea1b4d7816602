/*
 * Displays the three values sent by Main4Activity by appending each to the label already in its
 * TextView. It also offers buttons that play the shared sound and move back to Main4Activity or on
 * to Main6Activity.
 */
package com.telsavik.project1.facehack;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main5Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        AdView mAdView = findViewById(R.id.adView);
        MainActivity.releasePlayer();
        MainActivity.mediaPlayer = MediaPlayer.create(Main5Activity.this, R.raw.sound);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        TextView phone = findViewById(R.id.textView8);
        TextView nom = findViewById(R.id.textView9);
        TextView prenom = findViewById(R.id.textView10);
        // The extras come from Main4Activity.toactive5, which always puts all three keys before
        // starting this screen.
        Bundle mybundle = getIntent().getExtras();//catching the data from the previous activity

        String myphone = mybundle.getString("phone");
        String mynom = mybundle.getString("nom");
        String myprenom = mybundle.getString("prenom");

        String phone1 =  phone.getText().toString(); // getText() returns a CharSequence, so convert it to a String
        String nom1 = nom.getText().toString();
        String prenom1 = prenom.getText().toString();

        // The layout's label stays in front of the value: a label "Phone" and an input "0612" give
        // "Phone :0612".
        phone.setText(phone1 + " :" + myphone);
        nom.setText(nom1 + " :" + mynom);
        prenom.setText(prenom1 + " :" + myprenom);


    }

    public void retourtoactive4(View view) {
        // The sound player is the one this screen created in onCreate.
        MainActivity.mediaPlayer.start();

        Intent intent = new Intent(Main5Activity.this, Main4Activity.class);
        startActivity(intent);
    }

    public void toactiv6(View view) {
    MainActivity.mediaPlayer.start();

        Intent intent = new Intent(Main5Activity.this, Main6Activity.class);
        startActivity(intent);
    }


}
