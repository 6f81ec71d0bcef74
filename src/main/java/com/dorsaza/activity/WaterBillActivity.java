/*
 * Collects an account number and an amount for an operator chosen before this screen opened, sends
 * a bill payment through the shared recharge request and shows the result. onCreate reads the
 * operator code, name and icon URL from the launch intent and ends with the keyboard hidden.
 * onClick checks the operator, then the number, then the amount, and asks for confirmation; only
 * the positive button calls sendRecharge, with empty strings for both extra fields. sendRecharge
 * shows a non-cancelable progress dialog and passes a parameter map to RechargeRequest with this
 * activity as listener. onResponse closes that dialog, stores the returned balance and clears the
 * form, while RechargeTextWatcher re-checks fields as the user types.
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
 * Serves as the click handler for the pay button and as the RequestListener for the server reply,
 * so one instance handles both the request and its answer.
 */
public class WaterBillActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Most catch blocks add a short marker after this tag in their CrashReporter log call; some
     * log the bare tag.
     */
    public static final String logTag = WaterBillActivity.class.getSimpleName();

    public UserSession session;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public AppPreferences prefs;
    public EditText numberInput, amountInput;
    public TextView errorNumber, errorAmount, marqueeText, balanceText, operatorText;
    public Context context;
    public Button rechargeButton;
    /**
     * These defaults last only when the intent has no extras; when extras exist, each field is
     * overwritten, and a missing key leaves it null.
     */
    public String rechargeType = "Recharge", operatorName = "", operatorCode = "", iconUrl = "";
    public ImageView icon;
    /**
     * Created once in onCreate as non-cancelable; showProgress and dismissProgress check isShowing
     * first.
     */
    public ProgressDialog progressDialog;
    /**
     * Set to this in onCreate so RechargeRequest delivers its reply to onResponse.
     */
    public RequestListener responseListener;

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.recharge:
                    try {
                        // The && chain short-circuits, so only the first failing check shows its
                        // error and takes focus; with both fields empty, only the account number
                        // error appears.
                        if (validateOperator() && validateNumber() && validateAmount()) {
                            // ask for confirmation before the bill payment is sent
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
                                            // The two extra fields are sent as empty strings
                                            // because this screen has no inputs for them; the
                                            // number and amount are read at the moment Continue is
                                            // pressed.
                                            sendRecharge(numberInput.getText().toString().trim(),
                                                    amountInput.getText().toString().trim(), operatorCode, "", "");
                                        }
                                    })
                                    .build()
                                    .show();
                        }
                        // The keyboard is hidden whether validation passed or not, which overrides
                        // any ALWAYS_VISIBLE mode a failing validator has just set.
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
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag );
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard starts in hidden mode; the same mode is set again at the end of onCreate.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waterbill);
        context = WaterBillActivity.this;
        responseListener = this;
        session = new UserSession(context);
        prefs = new AppPreferences(context);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        try {
            // A value that is not a String throws ClassCastException, which is caught here; fields
            // assigned before the failure keep their new values and later ones keep their
            // defaults.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                rechargeType = (String) extras.get(AppConstants.EXTRA_RECHARGE_TYPE);
                operatorCode = (String) extras.get(AppConstants.EXTRA_OPERATOR_CODE);
                iconUrl =(String) extras.get(AppConstants.EXTRA_OPERATOR_ICON);
                operatorName = (String) extras.get(AppConstants.EXTRA_OPERATOR_NAME);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
        }
        coordinatorLayout = findViewById(R.id.coordinatorprepaid);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.TITLE_WATER_BILL);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        marqueeText = findViewById(R.id.marqueetext);
        marqueeText.setSingleLine(true);
        // Html.fromHtml renders markup in the session text, and setSelected(true) starts the
        // marquee scrolling.
        marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
        marqueeText.setSelected(true);
        balanceText = findViewById(R.id.balance);
        // A balance of 100 appears as CURRENCY + "100.0", because Double.toString always shows a
        // fraction.
        balanceText.setText(AppConstants.CURRENCY + Double.valueOf(session.getBalance()).toString());

        icon = findViewById(R.id.icon);
        // onClick reuses the drawable this view holds at click time as the confirmation dialog
        // icon.
        ImageLoader.loadImage(icon, iconUrl,null);
        operatorText = findViewById(R.id.input_op);
        operatorText.setText(operatorName);
        numberInput = findViewById(R.id.input_number);
        focusView(numberInput);
        errorNumber = findViewById(R.id.errorNumber);
        amountInput = findViewById(R.id.input_amount);
        errorAmount = findViewById(R.id.errorinputAmount);
        rechargeButton = findViewById(R.id.recharge);
        findViewById(R.id.recharge).setOnClickListener(this);
        numberInput.addTextChangedListener(new RechargeTextWatcher(numberInput));
        amountInput.addTextChangedListener(new RechargeTextWatcher(amountInput));
        // Setting ALWAYS_HIDDEN last replaces the ALWAYS_VISIBLE mode that focusView(numberInput)
        // may have set, so the number field can hold focus while the keyboard mode stays hidden.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResponse(String status, String message, RechargeResponse response) {
        try {
            // Runs first so the progress dialog closes for every status.
            dismissProgress();
            // A RECHARGE reply with a body is a server result: SUCCESS, PENDING and FAILED replace
            // the stored balance, while any other result status shows a warning without changing
            // it.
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
                    new MessageDialog(context, MessageDialog.WARNING_TYPE)
                            .setTitleText(response.getStatus()).setContentText(response.getMessage()).show();
                }
                // Both fields are cleared after every RECHARGE reply, including failures, and each
                // clear fires its watcher with empty text, which hides that field's error.
                numberInput.setText("");
                amountInput.setText("");
            } else if (status.equals("ERROR")) {
                // Here the status string itself is the dialog title and the message argument is
                // the body; any other status shows the generic server text.
                new MessageDialog(context, MessageDialog.ERROR_TYPE)
                        .setTitleText(status).setContentText(message).show();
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
     * The operatorCode parameter shadows the field; onClick passes the field, so the two match.
     */
    private void sendRecharge(final String number, final String amount, final String operatorCode, final String data1, final String data2) {
        try {
            // With no network, a warning is shown and no progress dialog or request follows.
            if (NetworkHelper.instance.isNetworkAvailable(context)) {
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                showProgress();
                // Same keys as the other recharge screens; the two field entries carry whatever
                // onClick passed, here always "".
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
     * Switches the keyboard to visible only when the view actually takes focus.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Checks only that the trimmed amount is non-empty, with no check of format or range; for
     * example, "  " fails, shows the error and refocuses the field.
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
     * Same rule for the account number, with its own error text: only an empty or whitespace-only
     * value fails.
     */
    private boolean validateNumber() {
        try {
            if (numberInput.getText().toString().trim().length() < 1) {
                errorNumber.setText(getString(R.string.err_msg_acount_number));
                errorNumber.setVisibility(View.VISIBLE);
                focusView(numberInput);
                return false;
            } else {
                errorNumber.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * A null or empty code means no operator came with the intent; this shows a dialog asking to
     * select again instead of an inline error.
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
     * One instance per field; the view passed in picks the switch branch, and as an inner class it
     * reads the activity's fields directly.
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
                    // validateAmount runs here only with non-empty text, so it always passes and
                    // hides the error; unlike the utilities screen, the button label is not
                    // changed.
                    if (!amountInput.getText().toString().trim().isEmpty()) {
                        validateAmount();
                        // an amount of 0 is not accepted
                        if (amountInput.getText().toString().trim().equals("0")) {
                            // Setting "" re-enters onTextChanged with empty text, which takes the
                            // else branch; only exactly "0" is cleared, so "00" or "05" stay.
                            amountInput.setText("");
                        }
                    } else {
                        errorAmount.setVisibility(View.GONE);
                    }
                    break;
                case R.id.input_number:
                    try {
                        // validateNumber only runs on non-empty text here, so typing can only
                        // clear the error, never show it.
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
