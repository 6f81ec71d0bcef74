package com.dorsaza.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import common.AppConstants;

/**
 * The list screen of one user type (EXTRA_USER_TYPE), which its title names.
 */
public class UserListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(AppConstants.EXTRA_USER_TYPE));
    }
}
