/*
 * Runs the same checks on both bill-payment screens listed in SCREENS. They cover the order of
 * input checks before paying, the amount field's handling of zero, and the pay button label. They
 * also cover how recharge replies change the stored balance and the form. Each screen is opened
 * with an intent naming the operator. setUp fixes the session balance at 1000.00, so every balance
 * change can be traced from there.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsaza.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.AppConstants;
import listener.RequestListener;
import model.RechargeResponse;
import session.UserSession;
import testsupport.Backend;

/** The rules of the two payment screens: the checks before paying, the amount field and the replies. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreenRulesTest {

    /** Screen, its empty-number message, whether the pay button shows the amount. */
    static final Object[][] SCREENS = {{UtilitiesActivity.class, R.string.err_msg_number, true},
            {WaterBillActivity.class, R.string.err_msg_acount_number, false}};

    private UserSession session;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        session = new UserSession(RuntimeEnvironment.getApplication());
        session.setBalance("1000.00");
    }

    /**
     * Opens the screen with an operator name, an empty icon and the given operator code; an empty
     * code is what the first check treats as no operator picked.
     */
    private static Activity open(Object screen, String operator) {
        Intent intent = new Intent().putExtra(AppConstants.EXTRA_OPERATOR_NAME, "Metro Water Board")
                .putExtra(AppConstants.EXTRA_OPERATOR_ICON, "").putExtra(AppConstants.EXTRA_OPERATOR_CODE, operator);
        return Robolectric.buildActivity((Class<? extends Activity>) screen, intent).setup().get();
    }

    private static TextView view(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String text(Activity screen, int id) {
        return view(screen, id).getText().toString();
    }

    /**
     * Sets number, then amount; the tests pass blank or padded values on purpose, and the
     * assertions show the screens trim them.
     */
    private static void type(Activity screen, String number, String amount) {
        view(screen, R.id.input_number).setText(number);
        view(screen, R.id.input_amount).setText(amount);
    }

    /**
     * The latest dialog cast to the screens' alert type; the cast throws if the latest dialog is
     * of another type.
     */
    private static SweetAlertDialog message() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Operator first, then number, then amount: only the first failing check shows, and nothing is asked. */
    @Test
    public void checksRunInOrderOperatorNumberAmount() {
        for (Object[] s : SCREENS) {
            // With no operator code, checking stops before the number: the alert asks to pick the
            // operator and the number error stays hidden.
            Activity screen = open(s[0], "");
            screen.findViewById(R.id.recharge).performClick();
            assertEquals(screen.getString(R.string.select_op_again), message().getContentText());
            assertEquals(View.GONE, view(screen, R.id.errorNumber).getVisibility());

            screen = open(s[0], "WB1");
            // Remembering the latest dialog lets the test prove below that failed number and
            // amount checks open none.
            Dialog before = ShadowDialog.getLatestDialog();
            // A number of only spaces counts as empty.
            type(screen, "  ", "");
            screen.findViewById(R.id.recharge).performClick();
            assertEquals(View.VISIBLE, view(screen, R.id.errorNumber).getVisibility());
            assertEquals(screen.getString((Integer) s[1]), text(screen, R.id.errorNumber));
            assertEquals(View.GONE, view(screen, R.id.errorinputAmount).getVisibility());

            // Number present, amount a single space: the number error clears, the amount error
            // shows and focus moves to the amount field.
            type(screen, "WB-1", " ");
            screen.findViewById(R.id.recharge).performClick();
            assertEquals(View.GONE, view(screen, R.id.errorNumber).getVisibility());
            assertEquals(screen.getString(R.string.err_msg_amount), text(screen, R.id.errorinputAmount));
            assertTrue(view(screen, R.id.input_amount).hasFocus());
            assertEquals(before, ShadowDialog.getLatestDialog());

            // The padded number passes and appears trimmed as "WB-1" in the confirmation dialog,
            // whose title is the currency sign followed by the amount.
            type(screen, " WB-1 ", "150");
            screen.findViewById(R.id.recharge).performClick();
            assertEquals(View.GONE, view(screen, R.id.errorinputAmount).getVisibility());
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals(AppConstants.CURRENCY + "150", ((TextView) confirm.findViewById(R.id.confirm_title)).getText().toString());
            assertEquals("WB-1", ((TextView) confirm.findViewById(R.id.confirm_message)).getText().toString());
        }
    }

    /** An amount of "0" is cleared; typing hides the amount error; the utilities button shows the amount. */
    @Test
    public void amountFieldClearsZeroAndLabelsThePayButton() {
        for (Object[] s : SCREENS) {
            Activity screen = open(s[0], "WB1");
            String pay = screen.getString(R.string.pay);
            type(screen, "WB-1", "");
            screen.findViewById(R.id.recharge).performClick();
            assertEquals(View.VISIBLE, view(screen, R.id.errorinputAmount).getVisibility());

            // Typing "0" empties the field at once, and that edit also hides the amount error
            // raised above.
            view(screen, R.id.input_amount).setText("0");
            assertEquals("", text(screen, R.id.input_amount));
            assertEquals(View.GONE, view(screen, R.id.errorinputAmount).getVisibility());
            // For "250 " the utilities screen's button reads pay, two spaces, the currency and
            // "250", with the trailing space gone; the water-bill screen keeps the bare label.
            view(screen, R.id.input_amount).setText("250 ");
            assertEquals((Boolean) s[2] ? pay + "  " + AppConstants.CURRENCY + "250" : pay, text(screen, R.id.recharge));
            view(screen, R.id.input_amount).setText("");
            assertEquals(pay, text(screen, R.id.recharge));
        }
    }

    /** SUCCESS, PENDING and FAILED take the reply's balance, other statuses keep it; every RECHARGE reply clears the form. */
    @Test
    public void rechargeRepliesSetTheBalanceOnlyWhenSettled() {
        // Each row is status, balance in the reply and balance expected afterwards. REFUND carries
        // 100.00, yet the balance stays at the 200.00 that FAILED left.
        String[][] replies = {{"SUCCESS", "400.00", "400.00"}, {"PENDING", "300.00", "300.00"},
                {"FAILED", "200.00", "200.00"}, {"REFUND", "100.00", "200.00"}};
        for (Object[] s : SCREENS) {
            Activity screen = open(s[0], "WB1");
            // Rows are fed to the same screen in turn, so each row's expected balance depends on
            // the one before it.
            for (String[] reply : replies) {
                type(screen, "WB-1", "150");
                ((RequestListener) screen).onResponse("RECHARGE", "m", new RechargeResponse(reply[0], "text " + reply[0], reply[1]));
                assertEquals(reply[0], message().getTitleText());
                assertEquals("text " + reply[0], message().getContentText());
                assertEquals(reply[2], session.getBalance());
                // The balance view goes through Double.valueOf, so "400.00" shows as the currency
                // sign and "400.0".
                assertEquals(AppConstants.CURRENCY + Double.valueOf(reply[2]), text(screen, R.id.balance));
                // Joining both fields checks in one assertion that every RECHARGE reply empties
                // number and amount, whatever its status.
                assertEquals("", text(screen, R.id.input_number) + text(screen, R.id.input_amount));
            }
            session.setBalance("1000.00");
            screen = open(s[0], "WB1");
            type(screen, "WB-1", "150");
            ((RequestListener) screen).onResponse("RECHARGE", "m", null);
            assertEquals(screen.getString(R.string.server), message().getContentText());
            ((RequestListener) screen).onResponse("ERROR", "Session expired", new RechargeResponse("ERROR", "Session expired", "5"));
            assertEquals("Session expired", message().getContentText());
            assertEquals("1000.00", session.getBalance());
            assertEquals("WB-1150", text(screen, R.id.input_number) + text(screen, R.id.input_amount));
        }
    }
}
