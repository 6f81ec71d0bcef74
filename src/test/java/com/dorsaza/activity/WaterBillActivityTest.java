/*
 * Robolectric tests for the water bill screen against the test backend. Each test signs in the
 * demo user, with a starting balance of 1000. It then opens the screen through open() for a given
 * operator code, and pays through payBill or feeds a reply straight into onResponse.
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
public class WaterBillActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
    }

    /**
     * Unlike the utilities test, this fills no extra data field and leaves the result dialog open.
     */
    private SweetAlertDialog payBill(WaterBillActivity activity, String account, String amount) {
        ((EditText) activity.findViewById(R.id.input_number)).setText(account);
        ((EditText) activity.findViewById(R.id.input_amount)).setText(amount);
        activity.findViewById(R.id.recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        // Waits past the confirmation dialog until the asynchronous reply shows a
        // SweetAlertDialog.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private WaterBillActivity open(String operatorCode) {
        // The operator code is the only extra that varies between tests; name, icon and recharge
        // type are fixed.
        Intent intent = new Intent().putExtra(AppConstants.EXTRA_OPERATOR_CODE, operatorCode)
                .putExtra(AppConstants.EXTRA_OPERATOR_NAME, "Metro Water Board")
                .putExtra(AppConstants.EXTRA_OPERATOR_ICON, "")
                .putExtra(AppConstants.EXTRA_RECHARGE_TYPE, AppConstants.WATER_TYPE);
        return Robolectric.buildActivity(WaterBillActivity.class, intent).setup().get();
    }

    @Test
    public void billPaymentIsTakenOffTheBalance() throws Exception {
        WaterBillActivity activity = open("WB1");
        SweetAlertDialog dialog = payBill(activity, "WB-77", "150");
        assertEquals("SUCCESS", dialog.getTitleText());
        // 1000 - 150 = 850 on both the screen label and the server.
        assertEquals(AppConstants.CURRENCY + "850.0",
                ((TextView) activity.findViewById(R.id.balance)).getText().toString());
        assertEquals("850.00", Backend.server().balanceOf(Backend.DEMO_MOBILE));
    }

    @Test
    public void unknownOperatorIsRefused() throws Exception {
        // The backend does not know "NOPE", so it returns FAILED with "Unknown operator" and takes
        // nothing off the balance.
        SweetAlertDialog dialog = payBill(open("NOPE"), "WB-77", "150");
        assertEquals("FAILED", dialog.getTitleText());
        assertEquals("Unknown operator", dialog.getContentText());
        assertEquals("1000.00", Backend.server().balanceOf(Backend.DEMO_MOBILE));
    }

    @Test
    public void errorWithoutAReplyShowsItsMessage() {
        WaterBillActivity activity = open("WB1");
        // Calls the response handler directly with a null reply and no request sent, so the
        // dialog's title and text must come from the status and message arguments alone.
        activity.onResponse("ERROR", "No reply", null);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ERROR", dialog.getTitleText());
        assertEquals("No reply", dialog.getContentText());
    }
}
