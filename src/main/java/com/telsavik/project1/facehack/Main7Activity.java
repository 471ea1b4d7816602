/*
 * Shows the activity_main7 layout and nothing more; the hacking screen opens it when its timers
 * run out.
 */
package com.telsavik.project1.facehack;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Main7Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main7);
    }
}
