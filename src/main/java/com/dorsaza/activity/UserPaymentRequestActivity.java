package com.dorsaza.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens with its title (the manifest label) in the action bar; nothing else is known of this screen.
 */
public class UserPaymentRequestActivity extends AppCompatActivity {
}
