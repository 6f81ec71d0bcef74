/*
 * Collects a number, two extra fields and an amount for an operator chosen before this screen
 * opened, sends a recharge request to the server and shows the result. onCreate reads the operator
 * code, name and icon URL from the launch intent and wires the views. onClick checks the operator,
 * then the number, then the amount, and asks for confirmation; only the positive button calls
 * sendRecharge. sendRecharge shows a non-cancelable progress dialog and passes a parameter map to
 * RechargeRequest with this activity as listener. onResponse closes that dialog, stores the
 * returned balance and clears the form, while RechargeTextWatcher re-checks fields and relabels
 * the pay button as the user types.
 */
package com.dorsaza.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dorsaza.R;

import app.session.RechargeRequest;

import java.util.HashMap;
import java.util.Map;

import dialog.ConfirmDialog;

import listener.RequestListener;

import model.RechargeResponse;

import images.ImageLoader;

import session.UserSession;

import common.AppConstants;
import common.AppPreferences;
import common.NetworkHelper;

import crash.CrashReporter;

import dialog.MessageDialog;

/**
 * Serves as the click handler for the recharge button and as the RequestListener for the server
 * reply, so one instance handles both the request and its answer.
 */
public class UtilitiesActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Each catch block adds a short marker after this tag in its CrashReporter log call.
     */
    public static final String logTag = UtilitiesActivity.class.getSimpleName();

    public UserSession session;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public AppPreferences appSettings;
    public EditText numberInput, data1Input, data2Input, amountInput;
    public TextView errorNumber, errorData1, errorData2, errorAmount, marqueeText, balanceText, operatorText;
    public Context context;
    public Button rechargeButton;
    /**
     * These defaults last only when the intent has no extras; when extras exist, onCreate
     * overwrites each field, and a missing key leaves it null.
     */
    public String rechargeType = "Recharge", operatorName = "", operatorCode = "", iconUrl = "";
    public ImageView icon;
    /**
     * Created once in onCreate as non-cancelable; showProgress and dismissProgress check
     * isShowing, so each does nothing when the dialog is already in the wanted state.
     */
    public ProgressDialog progressDialog;
    /**
     * Set to this in onCreate and handed to RechargeRequest, so the reply arrives at onResponse.
     */
    public RequestListener responseListener;

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.recharge:
                    try {
                        // The && chain short-circuits, so only the first failing check shows its
                        // error and takes focus; with both number and amount empty, only the
                        // number error appears.
                        if (validateOperator() && validateNumber() && validateAmount()) {
                            // ask for confirmation before the recharge is sent
                            new ConfirmDialog.Builder(this)
                                    .setIcon(icon.getDrawable())
                                    .setTitle(AppConstants.CURRENCY + amountInput.getText().toString().trim())
                                    .setSubtitle(operatorName)
                                    .setMessage(numberInput.getText().toString().trim())
                                    .setNegativeButtonColor(R.color.red)
                                    .setNegativeButtonText(getResources().getString(R.string.cancel))
                                    .setNegativeListener(new ConfirmDialog.OnNegativeClickListener() {
                                        @Override
                                        public void onClick(View view, Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButtonText(getResources().getString(R.string.Continue))
                                    .setPositiveButtonColor(R.color.green)
                                    .setPositiveListener(new ConfirmDialog.OnPositiveClickListener() {
                                        @Override
                                        public void onClick(View view, Dialog dialog) {
                                            dialog.dismiss();
                                            // Field values are read when Continue is pressed, not
                                            // when the dialog was built; data1 and data2 are sent
                                            // even when empty because no validator checks them.
                                            sendRecharge(numberInput.getText().toString().trim(),
                                                    amountInput.getText().toString().trim(), operatorCode, data1Input.getText().toString().trim(), data2Input.getText().toString().trim());
                                        }
                                    })
                                    .build()
                                    .show();
                        }
                        // The keyboard is hidden whether validation passed or not, which overrides
                        // the ALWAYS_VISIBLE mode a failing validator has just set through
                        // focusView.
                        InputMethodManager inm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inm.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    } catch (Exception e) {
                        // A failure is printed and reported rather than rethrown, so the click has
                        // no further effect.
                        e.printStackTrace();
                        CrashReporter.getInstance().log(logTag + "  " + "rechclk()");
                        CrashReporter.getInstance().recordException(e);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // The outer catch covers getId and the switch; the inner one already absorbs errors
            // from the recharge branch.
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag + "  " + "onClk");
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard starts in hidden mode; focusView below replaces this with ALWAYS_VISIBLE if
        // numberInput accepts focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilities);
        context = UtilitiesActivity.this;
        responseListener = this;
        session = new UserSession(context);
        appSettings = new AppPreferences(context);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        try {
            // A value that is not a String throws ClassCastException, which is caught here; fields
            // assigned before the failure keep their new values and later ones keep their
            // defaults.
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                rechargeType = (String) extra.get(AppConstants.EXTRA_RECHARGE_TYPE);
                operatorCode = (String) extra.get(AppConstants.EXTRA_OPERATOR_CODE);
                iconUrl = (String) extra.get(AppConstants.EXTRA_OPERATOR_ICON);
                operatorName = (String) extra.get(AppConstants.EXTRA_OPERATOR_NAME);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
        }
        coordinatorLayout = findViewById(R.id.coordinatorprepaid);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.TITLE_UTILITIES);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        marqueeText = findViewById(R.id.marqueetext);
        marqueeText.setSingleLine(true);
        // Html.fromHtml renders markup in the session text, and setSelected(true) starts the
        // marquee scrolling, which happens only while the view is selected.
        marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
        marqueeText.setSelected(true);
        balanceText = findViewById(R.id.balance);
        // Shows the currency prefix plus Double.toString, so a balance of 100 appears as CURRENCY
        // + "100.0", and 1250.5 as CURRENCY + "1250.5".
        balanceText.setText(AppConstants.CURRENCY + Double.valueOf(session.getBalance()).toString());
        icon = findViewById(R.id.icon);
        // onClick reuses whatever drawable this view holds at click time as the confirmation
        // dialog icon.
        ImageLoader.loadImage(icon, iconUrl,null);
        operatorText = findViewById(R.id.input_op);
        operatorText.setText(operatorName);
        numberInput = findViewById(R.id.input_number);
        focusView(numberInput);
        errorNumber = findViewById(R.id.errorNumber);
        data1Input = findViewById(R.id.input_data1);
        errorData1 = findViewById(R.id.errorData1);
        data2Input = findViewById(R.id.input_data2);
        errorData2 = findViewById(R.id.errorData2);
        amountInput = findViewById(R.id.input_amount);
        errorAmount = findViewById(R.id.errorinputAmount);
        rechargeButton = findViewById(R.id.recharge);
        findViewById(R.id.recharge).setOnClickListener(this);
        // Only number and amount get watchers; data1 and data2 have no live checks.
        numberInput.addTextChangedListener(new RechargeTextWatcher(numberInput));
        amountInput.addTextChangedListener(new RechargeTextWatcher(amountInput));

    }

    @Override
    public void onResponse(String status, String message, RechargeResponse response) {
        try {
            // Runs first so the progress dialog closes for every status, errors included.
            dismissProgress();
            // A RECHARGE reply with a body is a server result: SUCCESS, PENDING and FAILED carry a
            // balance that replaces the stored one, while any other result status shows an error
            // without changing the balance.
            if (status.equals("RECHARGE") && response != null) {
                if (response.getStatus().equals("SUCCESS")) {
                    session.setBalance(response.getBalance());
                    balanceText.setText(AppConstants.CURRENCY + Double.valueOf(session.getBalance()).toString());
                    new MessageDialog(context, MessageDialog.SUCCESS_TYPE)
                            .setTitleText(response.getStatus()).setContentText(response.getMessage()).show();
                } else if (response.getStatus().equals("PENDING")) {
                    session.setBalance(response.getBalance());
                    balanceText.setText(AppConstants.CURRENCY + Double.valueOf(session.getBalance()).toString());
                    new MessageDialog(context, MessageDialog.SUCCESS_TYPE)
                            .setTitleText(response.getStatus()).setContentText(response.getMessage()).show();
                } else if (response.getStatus().equals("FAILED")) {
                    session.setBalance(response.getBalance());
                    balanceText.setText(AppConstants.CURRENCY + Double.valueOf(session.getBalance()).toString());
                    new MessageDialog(context, MessageDialog.ERROR_TYPE)
                            .setTitleText(response.getStatus()).setContentText(response.getMessage()).show();
                } else {
                    new MessageDialog(context, MessageDialog.ERROR_TYPE)
                            .setTitleText(response.getStatus()).setContentText(response.getMessage()).show();
                }
                // The form is cleared after every RECHARGE reply, including failures; clearing the
                // amount fires its watcher, which resets the button label to plain pay text.
                numberInput.setText("");
                data1Input.setText("");
                data2Input.setText("");
                amountInput.setText("");
            } else if (status.equals("ERROR")) {
                // Only this branch shows the message argument; any other status falls through to
                // the generic server text.
                new MessageDialog(context, MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops)).setContentText(message).show();
            } else {
                new MessageDialog(context, MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag + "  " + "oR");
            CrashReporter.getInstance().recordException(e);
        }
    }

    private void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The operatorCode parameter shadows the field; onClick passes the field, so the two hold the
     * same value.
     */
    private void sendRecharge(final String number, final String amount, final String operatorCode, final String data1, final String data2) {
        try {
            // With no network, a warning is shown and no progress dialog or request follows.
            if (NetworkHelper.instance.isNetworkAvailable(context)) {
                progressDialog.setMessage(AppConstants.PROGRESS_MESSAGE);
                showProgress();
                // Sends the session token and the client type constant with the user's values; the
                // two data fields may be empty strings.
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.PARAM_TOKEN, session.getToken());
                params.put(AppConstants.PARAM_NUMBER, number);
                params.put(AppConstants.PARAM_OPERATOR, operatorCode);
                params.put(AppConstants.PARAM_AMOUNT, amount);
                params.put(AppConstants.PARAM_FIELD1, data1);
                params.put(AppConstants.PARAM_FIELD2, data2);
                params.put(AppConstants.PARAM_CLIENT, AppConstants.CLIENT_TYPE);
                // The reply comes back through responseListener to onResponse, the only caller of
                // dismissProgress.
                RechargeRequest.getInstance(context).serverRequest(responseListener, AppConstants.RECHARGE_URL, params);
            } else {
                new MessageDialog(context, MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            CrashReporter.getInstance().log(logTag + "  " + "oRC");
            CrashReporter.getInstance().recordException(ex);
        }
    }

    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Switches the keyboard to visible only when the view actually takes focus; used at startup
     * and by each failing validator.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Checks only that the trimmed amount is non-empty, with no check of format or range; for
     * example, "  " trims to "" and fails. A value of exactly "0" is handled by the watcher
     * instead.
     */
    private boolean validateAmount() {
        try {
            if (amountInput.getText().toString().trim().length() < 1) {
                errorAmount.setText(getString(R.string.err_msg_amount));
                errorAmount.setVisibility(View.VISIBLE);
                focusView(amountInput);
                return false;
            } else {
                errorAmount.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag + "  " + "validateAmount");
            CrashReporter.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Same rule as validateAmount for the number: " 98 " passes, while whitespace alone fails,
     * shows the error and refocuses the field.
     */
    private boolean validateNumber() {
        try {
            if (numberInput.getText().toString().trim().length() < 1) {
                errorNumber.setText(getString(R.string.err_msg_number));
                errorNumber.setVisibility(View.VISIBLE);
                focusView(numberInput);
                return false;
            } else {
                errorNumber.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag + "  " + "validateNumber");
            CrashReporter.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * A null or empty code means no operator came with the intent; unlike the field validators,
     * this shows a dialog asking to select again and moves no focus.
     */
    private boolean validateOperator() {
        try {
            if (operatorCode == null || operatorCode.equals("")) {
                new MessageDialog(context, MessageDialog.WARNING_TYPE)
                        .setTitleText(context.getResources().getString(R.string.oops))
                        .setContentText(context.getResources().getString(R.string.select_op_again)).show();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag + "  " + "validateOP");
            CrashReporter.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * One instance per field; the view passed to the constructor picks the switch branch, and as
     * an inner class it reads and writes the activity's fields directly.
     */
    public class RechargeTextWatcher implements TextWatcher {
        public View view;

        public RechargeTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Required by TextWatcher; all work happens in onTextChanged.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.input_amount:
                    // validateAmount is called here only with non-empty text, so it always passes
                    // and hides the error; typing never shows the amount error, only the Pay click
                    // can.
                    if (!amountInput.getText().toString().trim().isEmpty()) {
                        validateAmount();
                        // an amount of 0 is not accepted
                        if (amountInput.getText().toString().trim().equals("0")) {
                            // Setting "" re-enters onTextChanged with empty text, which hides the
                            // error and resets the label; only exactly "0" is cleared, so "05"
                            // stays.
                            amountInput.setText("");
                        } else {
                            // For example, typing 50 labels the button as the pay text, two
                            // spaces, CURRENCY and "50".
                            rechargeButton.setText(getString(R.string.pay) + "  " + AppConstants.CURRENCY + amountInput.getText().toString().trim());
                        }
                    } else {
                        errorAmount.setVisibility(View.GONE);
                        rechargeButton.setText(getString(R.string.pay));
                    }
                    break;
                case R.id.input_number:
                    try {
                        // As with the amount, validateNumber only runs on non-empty text here and
                        // so only clears the error.
                        if (!numberInput.getText().toString().trim().isEmpty()) {
                            validateNumber();

                        } else {
                            errorNumber.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashReporter.getInstance().log(logTag + "  " + "input_pn");
                        CrashReporter.getInstance().recordException(e);
                    }
                    break;
            }
        }

        /**
         * Left empty; the watcher reacts in onTextChanged only.
         */
        public void afterTextChanged(Editable s) {
        }
    }
}
