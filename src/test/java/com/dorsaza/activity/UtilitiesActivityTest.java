/*
 * Robolectric tests for the utilities payment screen, run against the test backend. Each test
 * resets the backend, signs in the demo user and opens the screen for operator "UT1". The test
 * then fills the form, taps pay and confirms, and checks the result dialog, the balance label and
 * the balance the server recorded. The starting balance is 1000.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsaza.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.AppConstants;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesActivityTest {

    private UtilitiesActivity activity;

    @Before
    public void setUp() throws Exception {
        // The reset must come before sign-in so every test starts from the same server state,
        // since all balance assertions count down from 1000.00.
        Backend.reset();
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
        Intent intent = new Intent().putExtra(AppConstants.EXTRA_OPERATOR_CODE, "UT1")
                .putExtra(AppConstants.EXTRA_OPERATOR_NAME, "City Municipal Utilities")
                .putExtra(AppConstants.EXTRA_OPERATOR_ICON, "")
                .putExtra(AppConstants.EXTRA_RECHARGE_TYPE, AppConstants.UTILITIES_TYPE);
        activity = Robolectric.buildActivity(UtilitiesActivity.class, intent).setup().get();
    }

    /** Fills the form, taps pay and confirms; returns the message dialog that follows, if any. */
    private SweetAlertDialog pay(String number, String amount) {
        ((EditText) activity.findViewById(R.id.input_number)).setText(number);
        ((EditText) activity.findViewById(R.id.input_data1)).setText("Ward 4");
        ((EditText) activity.findViewById(R.id.input_amount)).setText(amount);
        activity.findViewById(R.id.recharge).performClick();
        // Tapping pay only opens a confirmation dialog; its positive button is what sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        // The reply arrives asynchronously, so this waits until the latest dialog is the result
        // SweetAlertDialog rather than the confirmation.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The returned object keeps its title and content text after dismissal, so callers can
        // still assert on it.
        dialog.dismiss();
        return dialog;
    }

    private String balanceShown() {
        return ((TextView) activity.findViewById(R.id.balance)).getText().toString();
    }

    @Test
    public void twoPaymentsInARowTakeTheBalanceDownEachTime() throws Exception {
        assertEquals("SUCCESS", pay("CN-1001", "100").getTitleText());
        // 1000 - 100 = 900. The screen shows one decimal after the currency prefix, while the
        // server reports two decimals, as on the next lines.
        assertEquals(AppConstants.CURRENCY + "900.0", balanceShown());
        assertEquals("SUCCESS", pay("CN-1002", "250").getTitleText());
        assertEquals(AppConstants.CURRENCY + "650.0", balanceShown());
        assertEquals("650.00", Backend.server().balanceOf(Backend.DEMO_MOBILE));
        // After a successful payment the amount field ends up empty.
        assertEquals("", ((EditText) activity.findViewById(R.id.input_amount)).getText().toString());
    }

    @Test
    public void paymentOverTheBalanceIsRefused() throws Exception {
        SweetAlertDialog dialog = pay("CN-1001", "5000");
        assertEquals("FAILED", dialog.getTitleText());
        assertEquals("Insufficient balance", dialog.getContentText());
        // 5000 is more than the 1000 available, so neither the label nor the server balance moves.
        assertEquals(AppConstants.CURRENCY + "1000.0", balanceShown());
        assertEquals("1000.00", Backend.server().balanceOf(Backend.DEMO_MOBILE));
    }

    @Test
    public void offlineDeviceShowsTheNetworkMessage() throws Exception {
        // The request never reaches the server, so the dialog shows the network_conn string and
        // the balance stays at 1000.00.
        Backend.goOffline();
        SweetAlertDialog dialog = pay("CN-1001", "100");
        assertEquals(activity.getString(R.string.network_conn), dialog.getContentText());
        assertEquals("1000.00", Backend.server().balanceOf(Backend.DEMO_MOBILE));
    }
}
