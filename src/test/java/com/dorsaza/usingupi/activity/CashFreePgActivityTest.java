/*
 * Tests the checkout screen opened the way the Add Money tile opens it, with PG_MODE "intent". An
 * amount is entered, checked against the 100–10000 limits and ordered from the backend, and then
 * paid through one of several sections: UPI collect, UPI app intents, QR code, net banking, wallet
 * or EMI. pay() runs the action that pays and waits for the "Payment not completed" MessageDialog.
 * It then returns the last attempt the backend recorded for the order. The activity field is set
 * by checkout() or by the Add Money test and read by the view() helper.
 */
package com.dorsaza.usingupi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.gridlayout.widget.GridLayout;

import com.dorsaza.R;
import com.dorsaza.activity.CustomMain;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dashboard.RechargeFragment;
import common.AppConstants;
import dialog.MessageDialog;
import model.MenuItem;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class CashFreePgActivityTest {

    /**
     * Every test resets the backend, so the first order placed in each test is expected to get
     * this id.
     */
    private static final String ORDER = "ORD1001";
    private CashFreePgActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
    }

    /** Opens checkout with the Add Money tile's intent and orders the amount. */
    private void checkout(String amount) {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), CashFreePgActivity.class)
                .putExtra(AppConstants.PG_MODE, "intent");
        activity = Robolectric.buildActivity(CashFreePgActivity.class, tile).setup().get();
        order(amount);
        // The EMI section only gets children after the order reply arrives, so this is the signal
        // that the order exists.
        Backend.waitUntil(() -> ((ViewGroup) view(R.id.pg_emi)).getChildCount() > 0);
    }

    private void order(String amount) {
        ((TextView) view(R.id.pg_amount)).setText(amount);
        view(R.id.pg_proceed).performClick();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** Runs the action, waits for the result shown, and returns what the backend recorded. */
    private JSONObject pay(String mode, Runnable action) throws Exception {
        // Capturing the current dialog stops the wait from accepting a result dialog left over
        // from an earlier pay call.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof MessageDialog);
        MessageDialog result = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Payment not completed", result.getTitleText());
        // Title and text together show which payment mode the screen reported for ORDER.
        assertEquals(mode + " payment for order " + ORDER, result.getContentText());
        JSONArray attempts = Backend.server().attemptsOf(ORDER);
        // The newest attempt is the one this action made; its mode must match the mode asked for.
        JSONObject last = attempts.getJSONObject(attempts.length() - 1);
        assertEquals(mode, last.getString("mode"));
        return last;
    }

    private List<String> chooser() {
        // Reads the item texts from the list of the latest AlertDialog, which is how the "More",
        // "show all" and EMI choosers appear.
        ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) texts.add(items.getItem(i).toString());
        return texts;
    }

    private void pick(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    @Test
    public void addMoneyTileOpensCheckoutWhichRefusesAmountsOutsideTheLimits() {
        // The Add Money flow starts from the main screen's Recharge tab, not from a direct intent.
        CustomMain main = Robolectric.buildActivity(CustomMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_setting);
        Backend.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof RechargeFragment);
        List<?> tiles = ((RechargeFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout)).getServiceItems();
        int addMoney = 0;
        while (!((MenuItem) tiles.get(addMoney)).getCode().equals("21")) addMoney++;
        ((GridView) main.findViewById(R.id.gridview)).performItemClick(null, addMoney, addMoney);
        // The checkout screen is built from the exact intent the tile started, so its extras are
        // the tile's.
        activity = Robolectric.buildActivity(CashFreePgActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        TextInputLayout amount = view(R.id.pg_amount_layout);
        // 99 is under 100, 10001 is over 10000 and "" has no amount; each must set the same error.
        for (String refused : new String[]{"99", "10001", ""}) {
            // The error is cleared first so each assertion sees the error set by this attempt, not
            // the previous one.
            amount.setError(null);
            order(refused);
            assertEquals("Add between ₹100 and ₹10000", String.valueOf(amount.getError()));
        }
        // nothing was ordered: the first order the backend makes is the one asked for now
        order("100");
        Backend.waitUntil(() -> ((ViewGroup) view(R.id.pg_emi)).getChildCount() > 0);
        // The order shown is ORD1001, which proves the three refused amounts created no order.
        assertTrue(((TextView) view(R.id.pg_order)).getText().toString().startsWith("Order " + ORDER));
    }

    @Test
    public void upiCollectPaysOnlyAValidVpaByPayOrDone() throws Exception {
        checkout("500");
        view(R.id.upiHeader).performClick();
        TextView vpa = view(R.id.vpaInput);
        vpa.setText("not a vpa");
        // An invalid VPA keeps the pay button disabled, and Done shows the error instead of
        // paying.
        assertFalse(view(R.id.payButton).isEnabled());
        vpa.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please enter a valid upi id.", String.valueOf(((TextInputLayout) view(R.id.vpaInputLayout)).getError()));

        vpa.setText("demo.user@okbank");
        assertTrue(view(R.id.payButton).isEnabled());
        // A valid VPA enables the button; both the button and Done send UPI_COLLECT, which makes
        // two recorded attempts.
        assertEquals("demo.user@okbank", pay("UPI_COLLECT", () -> view(R.id.payButton).performClick()).getString("vpa"));
        pay("UPI_COLLECT", () -> vpa.onEditorAction(EditorInfo.IME_ACTION_DONE));
        assertEquals(2, Backend.server().attemptsOf(ORDER).length());
    }

    @Test
    public void upiAppTilesFollowThePreferredOrderAndMoreOpensTheFullList() throws Exception {
        String[] preferred = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.upi_app_order);
        for (String pkg : new String[]{"org.example.zpay", preferred[3], preferred[0], preferred[5], preferred[1],
                preferred[2], preferred[4]}) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = pkg;
            app.activityInfo.name = pkg + ".Pay";
            app.activityInfo.applicationInfo = new ApplicationInfo();
            app.activityInfo.applicationInfo.packageName = pkg;
            app.nonLocalizedLabel = "App " + pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), app);
        }
        checkout("500");
        view(R.id.upiIntentRow).performClick();
        assertEquals(View.VISIBLE, view(R.id.upiIntentPanel).getVisibility());
        GridLayout grid = view(R.id.upiAppGrid);
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            tiles.add(((TextView) grid.getChildAt(i).findViewById(R.id.upiAppName)).getText().toString());
        }
        // The grid shows five preferred apps in preferred order and then a More tile. Neither the
        // unlisted app nor preferred[5] gets a tile of its own.
        assertEquals(Arrays.asList("App " + preferred[0], "App " + preferred[1], "App " + preferred[2],
                "App " + preferred[3], "App " + preferred[4], "More"), tiles);
        // The attempt's id is the package of the tapped app.
        assertEquals(preferred[0], pay("UPI_INTENT", () -> grid.getChildAt(0).performClick()).getString("id"));

        grid.getChildAt(5).performClick();
        // More lists all seven handlers, with the unlisted app last at index 6.
        assertEquals(7, chooser().size());
        assertEquals("App org.example.zpay", chooser().get(6));
        assertEquals("org.example.zpay", pay("UPI_INTENT", () -> pick(6)).getString("id"));
    }

    @Test
    public void qrCardPaysByQrCode() throws Exception {
        checkout("500");
        assertEquals(View.VISIBLE, view(R.id.qrCard).getVisibility());
        pay("QR_CODE", () -> view(R.id.qrCard).performClick());
    }

    @Test
    public void netBankingPaysThePickedBankOrOneFromTheSortedFullList() throws Exception {
        checkout("500");
        view(R.id.nb_header).performClick();
        assertEquals(View.VISIBLE, view(R.id.nb_list).getVisibility());
        GridLayout banks = view(R.id.nb_banks_grid);
        // Six banks are shown as tiles, and pay stays disabled until one is picked.
        assertEquals(6, banks.getChildCount());
        assertFalse(view(R.id.btn_nb_pay).isEnabled());
        banks.getChildAt(1).performClick();
        assertTrue(view(R.id.btn_nb_pay).isEnabled());
        // The second tile is the bank with code 3002.
        assertEquals("3002", pay("NET_BANKING", () -> view(R.id.btn_nb_pay).performClick()).getString("code"));

        view(R.id.tv_nb_show_all).performClick();
        // The full list is sorted by name; position 3 is DELTA_BANK, which pays with code 3007.
        assertEquals(Arrays.asList("ALPHA_BANK", "BLUE_BANK", "CITY_BANK", "DELTA_BANK", "GREEN_BANK",
                "RIVER_BANK", "ZEN_BANK"), chooser());
        assertEquals("3007", pay("NET_BANKING", () -> pick(3)).getString("code"));
    }

    @Test
    public void walletPaysWithATenDigitPhoneAndOpeningItClosesTheOtherSection() throws Exception {
        checkout("500");
        view(R.id.nb_header).performClick();
        view(R.id.wallet_header).performClick();
        // Opening the wallet section collapses the net banking list.
        assertEquals(View.GONE, view(R.id.nb_list).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.phone_input_container).getVisibility());

        ((GridLayout) view(R.id.wallet_container)).getChildAt(1).performClick();
        TextView phone = view(R.id.et_wallet_phone_input);
        // Five digits are too few, so pay stays disabled.
        phone.setText("98765");
        assertFalse(view(R.id.btn_wallet_pay).isEnabled());
        phone.setText("+919123456780");
        // The +91 country prefix is stripped, which leaves 10 digits.
        assertEquals("9123456780", phone.getText().toString());
        phone.setText("");
        phone.setText("09123456789");
        // The leading 0 is stripped too, leaving the 10 digits that the attempt records as phone.
        assertEquals("9123456789", phone.getText().toString());
        assertTrue(view(R.id.btn_wallet_pay).isEnabled());

        JSONObject attempt = pay("WALLET", () -> view(R.id.btn_wallet_pay).performClick());
        assertEquals("4002", attempt.getString("code"));
        assertEquals("9123456789", attempt.getString("phone"));
    }

    @Test
    public void emiRowOffersTheOptionsAndPaysThePickedOne() throws Exception {
        checkout("500");
        view(R.id.emiRow).performClick();
        // Each EMI option lists its bank and tenures; position 1 is City Bank.
        assertEquals(Arrays.asList("Blue Bank, 3, 6, 9, 12 months", "City Bank, 3, 6 months"), chooser());
        assertEquals("City Bank", pay("EMI", () -> pick(1)).getString("name"));
    }
}
