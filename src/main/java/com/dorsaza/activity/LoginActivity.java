/*
 * Reads the two fields when the button is tapped and refuses empty ones on the spot. Otherwise it
 * hands the mobile number and password to LoginManager with URL_LOGIN and this activity as the
 * listener. The outcome returns through onResult. On success the typed credentials are stored and
 * the screen moves on to CustomMain. Any other code shows the message in an error dialog and
 * leaves the screen open for another try.
 */
package com.dorsaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsaza.R;

import java.util.HashMap;
import java.util.Map;

import app.session.LoginManager;
import common.AppConstants;
import dialog.MessageDialog;
import listener.ResponseListener;
import session.UserSession;

/**
 * The launcher: signs in with a mobile number and password. A successful login has already
 * saved the session when onResult runs; this screen keeps the credentials and opens CustomMain.
 */
public class LoginActivity extends AppCompatActivity implements ResponseListener {

    /**
     * These hold the values of the last login() call, which onResult later saves, so they must not
     * change between the request and its result.
     */
    public EditText mobileInput, passwordInput;
    public String mobile = "", password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.login_mobile);
        passwordInput = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    /** Sends nothing while a field is empty; the empty field shows why. */
    public void login() {
        // The mobile number is trimmed but the password is kept exactly as typed, so spaces in it
        // count.
        mobile = mobileInput.getText().toString().trim();
        password = passwordInput.getText().toString();
        if (mobile.isEmpty()) {
            mobileInput.setError(getString(R.string.err_login_mobile));
            return;
        }
        if (password.isEmpty()) {
            passwordInput.setError(getString(R.string.err_login_password));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_MOBILE, mobile);
        params.put(AppConstants.PARAM_PASSWORD, password);
        // The "0" and true arguments are passed as they stand. This activity receives the result
        // as the listener.
        LoginManager.getInstance(this).requestLogin(this, mobile, "0", true, AppConstants.URL_LOGIN, params);
    }

    @Override
    public void onResult(String code, String message) {
        // Only the exact code SUCCESS counts. Any other code, including null, which equals()
        // handles, shows the message instead.
        if ("SUCCESS".equals(code)) {
            new UserSession(this).saveCredentials(mobile, password, AppConstants.EMPTY);
            startActivity(new Intent(this, CustomMain.class));
            // finish removes the login screen, so Back from CustomMain does not return to it.
            finish();
        } else {
            new MessageDialog(this, MessageDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.oops))
                    .setContentText(message)
                    .show();
        }
    }
}
