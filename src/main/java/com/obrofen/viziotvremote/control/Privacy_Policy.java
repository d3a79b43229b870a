package com.obrofen.viziotvremote.control;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy Policy screen, opened from the home screen's grid: the policy text on its own page.
 */
public class Privacy_Policy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
    }
}
