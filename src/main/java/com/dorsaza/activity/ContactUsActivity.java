/*
 * Shows support contact details, first from values held in UserSession and then again after a
 * network fetch reports back. onCreate fills the views from the stored session and then calls
 * fetchContactDetails, which posts to the contact-us URL through SessionManager with this activity
 * as the listener. When onResult receives the code "SET", it reads the session again and redraws
 * the same five views. Errors in the fetch or the redraw are sent to CrashReporter and not
 * rethrown.
 */
package com.dorsaza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorsaza.R;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;

import app.session.SessionManager;

import listener.ResponseListener;

import crash.CrashReporter;

import dialog.MessageDialog;

import session.UserSession;

import common.AppConstants;
import common.NetworkHelper;

import java.util.HashMap;
import java.util.Map;

public class ContactUsActivity extends AppCompatActivity implements  View.OnClickListener,ResponseListener{

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables in the layout can be resolved by AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Used as the log label in both catch blocks, so crash reports show which screen failed.
     */
    public static final String TAG = "ContactUsActivity";

    public Toolbar toolbar;
    public Context context;
    public ResponseListener callback;
    public TextView customerCareNo,supportHour,supportEmail,supportAddress,supportMore;
    public UserSession settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen holds only text views, so the soft keyboard is kept hidden when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_contactus);
        context=ContactUsActivity.this;
        // Passed to the fetch so the result comes back to onResult on this activity.
        callback=ContactUsActivity.this;
        // Built on the application context, not this activity, and read again later in onResult.
        settings=new UserSession(getApplicationContext());

        toolbar =findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.CONTACT_US_TITLE);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar has run, so this
        // line must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        customerCareNo=findViewById(R.id.customer_care_no);
        customerCareNo.setText(settings.getCustomerCareNo());
        supportHour=findViewById(R.id.support_hour);
        supportHour.setText(settings.getSupportHour());
        supportEmail=findViewById(R.id.support_email);
        supportEmail.setText(settings.getSupportEmail());
        supportAddress=findViewById(R.id.support_address);
        supportAddress.setText(settings.getSupportAddress());
        supportMore=findViewById(R.id.support_more);
        // The same text is built again in onResult; keep the two in step.
        supportMore.setText("Welcome To "+settings.getAppName()+"\nMoreover, if you still have any questions " +
                "and/or comments, or if you wish to contact us for any suggestions or " +
                "ask for some help, simply email us on "+settings.getSupportEmail());

        // Runs last because fetchContactDetails reads context and callback, which are set above;
        // calling it earlier would pass null for both.
        fetchContactDetails();

    }

    @Override
    public void onBackPressed() {
        // Ends this activity without any extra handling.
        finish();
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Only the code "SET" redraws the views; any other value leaves them unchanged. A null
     * code throws inside the try and is reported rather than crashing.
     */
    @Override
    public void onResult(String code,String message){
        try{
            if(code.equals("SET"))
            {
                // Refresh the contact details from the updated settings
                customerCareNo=findViewById(R.id.customer_care_no);
                customerCareNo.setText(settings.getCustomerCareNo());
                supportHour=findViewById(R.id.support_hour);
                supportHour.setText(settings.getSupportHour());
                supportEmail=findViewById(R.id.support_email);
                supportEmail.setText(settings.getSupportEmail());
                supportAddress=findViewById(R.id.support_address);
                supportAddress.setText(settings.getSupportAddress());
                supportMore=findViewById(R.id.support_more);
                supportMore.setText("Welcome To "+settings.getAppName()+"\nMoreover, if you still have any questions " +
                        "and/or comments, or if you wish to contact us for any suggestions or " +
                        "ask for some help, simply email us on "+settings.getSupportEmail());
                return;
            }
        } catch (Exception e) {
            // The label is logged before the exception is recorded, so the report carries the
            // screen name.
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Checks the network first; a fetch is made only when one is available, and nothing is retried
     * if it is not.
     */
    public final void fetchContactDetails(){
        try{
            if(NetworkHelper.instance.isNetworkAvailable(context)) {
                Map<String, String> postParam = new HashMap<String, String>();
                // The request body is a single fixed name and value pair taken from AppConstants.
                postParam.put(AppConstants.PARAM_NAME,AppConstants.PARAM_VALUE);
                SessionManager.getInstance(context).fetch(callback,AppConstants.URL_CONTACT_US,postParam);

            } else {
                // No fetch is attempted on this path, so the views keep the values read from the
                // session in onCreate.
                new MessageDialog(context, MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
