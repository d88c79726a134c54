/*
 * Shows the activity_ask_every_detail layout; onCreate only sets that content view.
 */
package com.solnerio.shike.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solnerio.shike.R;

public class AskEveryDetailActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_every_detail);
    }
}
