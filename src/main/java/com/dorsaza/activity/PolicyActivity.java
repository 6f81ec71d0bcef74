/*
 * Takes the title and the page address from the launching intent, then loads that address into the
 * layout's WebView, which is left with its default settings.
 */
package com.dorsaza.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsaza.R;

import common.AppConstants;

/**
 * Shows the page at EXTRA_URL under the title EXTRA_TITLE.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        setTitle(getIntent().getStringExtra(AppConstants.EXTRA_TITLE));
        ((WebView) findViewById(R.id.policy_web)).loadUrl(getIntent().getStringExtra(AppConstants.EXTRA_URL));
    }
}
