/*
 * Tests the Recharge and More tabs of the main screen for the demo and second users, using
 * LauncherJobsTest and ScreenJobsTest helpers to launch, switch tabs and tap. It compares the
 * codes of the tiles and menu entries shown with the expected strings, and walk() taps each cell
 * to check the screen and extras it starts against TILES or ACTIONS. Separate steps cover the Bill
 * Payments dialog, the AEPS result refreshing the balance, the menu built for each role, and
 * logout.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsaza.R;
import com.dorsaza.activity.*;
import com.dorsaza.ipaydmr.activity.MoneyIPayActivity;
import com.dorsaza.usingupi.activity.CashFreePgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dashboard.MoreFragment;
import app.dashboard.RechargeFragment;
import app.session.LoginManager;
import common.AppConstants;
import in.co.eko.ekopay.EkoPayActivity;
import model.MenuItem;
import model.MoreMenuItem;
import session.UserSession;
import testsupport.Backend;

/** The Recharge and More tabs, started from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /** Service tile code: the screen it opens, with the title and list type it hands on. */
    static final Object[][] TILES = {
            {"0", OperatorsActivity.class, AppConstants.ROFFER_TITLE, AppConstants.ROFFER_TYPE},
            {"1", OperatorsActivity.class, AppConstants.PREPAID_TITLE, AppConstants.PREPAID_TYPE},
            {"2", OperatorsActivity.class, AppConstants.POSTPAID_TITLE, AppConstants.POSTPAID_TYPE},
            {"3", OperatorsActivity.class, AppConstants.TELEPHONE_TITLE, AppConstants.TELEPHONE_TYPE},
            {"4", OperatorsActivity.class, AppConstants.DATACARD_TITLE, AppConstants.DATACARD_TYPE},
            {"5", OperatorsActivity.class, AppConstants.DTH_TITLE, AppConstants.DTH_TYPE},
            {"6", OperatorsActivity.class, AppConstants.ELECTRICITY_TITLE, AppConstants.ELECTRICITY_TYPE},
            {"7", OperatorsActivity.class, AppConstants.GAS_TITLE, AppConstants.GAS_TYPE},
            {"8", OperatorsActivity.class, AppConstants.DTH_CONNECTION_TITLE, AppConstants.DTH_CONNECTION_TYPE},
            {"9", OperatorsActivity.class, AppConstants.INSURANCE_TITLE, AppConstants.INSURANCE_TYPE},
            {"10", OperatorsActivity.class, AppConstants.WATER_TITLE, AppConstants.WATER_TYPE},
            {"17", OperatorsActivity.class, AppConstants.ROUTER_TITLE, AppConstants.ROUTER_TYPE},
            {"18", OperatorsActivity.class, AppConstants.UTILITIES_TYPE, AppConstants.UTILITIES_TYPE},
            {"11", PancardActivity.class}, {"13", JioBookingActivity.class}, {"19", ScanPayActivity.class},
            {"21", CashFreePgActivity.class}, {"54", MoneyIPayActivity.class},
            {"12", null}, {"14", null}, {"15", null}, {"16", null}}; // null: coming soon

    /** More menu action: the screen it opens ("3"-"5" with a user type, "21"-"24" with a page). */
    static final Object[][] ACTIONS = {
            {"1", CreateUsersActivity.class}, {"2", CreditAndDebitActivity.class},
            {"3", UserListActivity.class, "MDealer"}, {"4", UserListActivity.class, "Dealer"},
            {"5", UserListActivity.class, "Vendor"}, {"11", HistoryActivity.class},
            {"12", DMRHistoryActivity.class}, {"13", DownActivity.class}, {"14", CommActivity.class},
            {"15", BankDetailsActivity.class}, {"16", AccountFillsActivity.class},
            {"17", DMRAccountFillsActivity.class}, {"18", PaymentRequestActivity.class},
            {"19", UserPaymentRequestActivity.class},
            {"21", PolicyActivity.class, "/terms-conditions"}, {"22", PolicyActivity.class, "/privacy-policy"},
            {"23", PolicyActivity.class, "/refund-policy"}, {"24", PolicyActivity.class, "/deletemyaccount"}};

    /**
     * The six codes every expected More menu string ends with: the four policy pages and the two
     * logout entries, "20" and "200".
     */
    static final String COMMON = ",21,22,23,24,20,200";

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /**
     * Returns the first row whose code matches, or null. walk() reads null as a cell that must
     * start nothing and show no toast.
     */
    static Object[] row(Object[][] table, String code) {
        for (Object[] row : table) if (row[0].equals(code)) return row;
        return null;
    }

    static List<Object> items(android.widget.Adapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i));
        return items;
    }

    /**
     * MenuItem entries give their code; anything else is cast to MoreMenuItem and gives its
     * action. The result is joined with commas in adapter order.
     */
    static String codes(List items) {
        List<String> codes = new ArrayList<>();
        for (Object item : items) {
            codes.add(item instanceof MenuItem ? ((MenuItem) item).getCode() : ((MoreMenuItem) item).getAction());
        }
        return String.join(",", codes);
    }

    /** Taps every cell of a grid, checking what each opens against the table. */
    static void walk(CustomMain main, GridView grid, Object[][] table) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            String code = codes(java.util.Collections.singletonList(item));
            // These cells are skipped in both grids. The logout entries and the AEPS tile are
            // checked by their own steps.
            if (code.equals("20") || code.equals("200") || code.equals("22")) continue; // tested apart
            // Toasts are counted before the click. A code missing from the table must add none
            // (for example "1001"), while a row with a null screen must add exactly one (for
            // example tile "12").
            int toasts = ShadowToast.shownToastCount();
            grid.performItemClick(null, i, i);
            Intent started = shadowOf(main).getNextStartedActivity();
            Object[] row = row(table, code);
            if (row == null || row[1] == null) {
                assertNull(code, started);
                assertEquals(code, row == null ? toasts : toasts + 1, ShadowToast.shownToastCount());
                continue;
            }
            assertEquals(code, ((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            // The identity check on TILES picks the title/list-type columns. UserListActivity rows
            // carry a user type instead. Any other three-column row is a policy page, whose title
            // must be the menu label and whose URL is BASE_URL plus the path, such as BASE_URL +
            // "/refund-policy".
            if (table == TILES && row.length > 2) {
                assertEquals(row[2], started.getStringExtra(AppConstants.EXTRA_TITLE));
                assertEquals(row[3], started.getStringExtra(AppConstants.EXTRA_LIST_TYPE));
            } else if (row.length > 2 && row[1] == UserListActivity.class) {
                assertEquals(row[2], started.getStringExtra(AppConstants.EXTRA_USER_TYPE));
            } else if (row.length > 2) {
                assertEquals(((MoreMenuItem) item).getLabel(), started.getStringExtra(AppConstants.EXTRA_TITLE));
                assertEquals(AppConstants.BASE_URL + row[2], started.getStringExtra(AppConstants.EXTRA_URL));
            }
        }
    }

    @Test
    public void rechargeTab() {
        // Per user: mobile, password, expected service tile codes in order, and expected Bill
        // Payments codes.
        String[][] users = {
                {Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD,
                        "21,19,0,1,2,5,8,6,9,4,17,3,7,10,18,1500,13,14,11,54,22,15,12,16,1001,1001,1001",
                        "27,28,29,30,31,32,33,34,35,36,37,38,39,40,41"},
                {Backend.SECOND_MOBILE, Backend.SECOND_PASSWORD,
                        "19,0,1,2,5,8,6,9,4,17,3,7,10,18,1500,14,15,16,1001,1001,1001",
                        "28,29,30,31,32,33,35,36,37,38,39,40,41"}};
        for (String[] user : users) {
            CustomMain main = LauncherJobsTest.launch(user[0], user[1]);
            RechargeFragment recharge = (RechargeFragment) LauncherJobsTest.tab(main, R.id.navigation_setting);
            assertEquals(user[2], codes(items(recharge.serviceAdapter)));
            walk(main, recharge.serviceGridView, TILES);

            // Bill Payments: its tile opens the BBPS dialog; each item closes it and opens its operators
            String[] bbpsCodes = user[3].split(",");
            for (int i = 0; i < bbpsCodes.length; i++) {
                // The "1500" tile starts no screen; it only shows the dialog.
                assertNull(ScreenJobsTest.tap(main, recharge.serviceGridView, "1500"));
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                GridView bbps = dialog.findViewById(R.id.gridviewtabbbps);
                assertEquals(user[3], codes(items(bbps.getAdapter())));
                bbps.performItemClick(null, i, i);
                assertFalse(dialog.isShowing());
                Intent started = shadowOf(main).getNextStartedActivity();
                assertEquals(OperatorsActivity.class.getName(), started.getComponent().getClassName());
                // each BBPS list type is the tile's id
                assertEquals(bbpsCodes[i], started.getStringExtra(AppConstants.EXTRA_LIST_TYPE));
                assertNotNull(started.getStringExtra(AppConstants.EXTRA_TITLE));
            }
            // The second user's tiles have no "22", so the AEPS steps do not apply.
            if (user[0].equals(Backend.SECOND_MOBILE)) continue; // no AEPS tile

            // AEPS: the user details open the payment screen; its result refreshes the session
            assertNull(ScreenJobsTest.tap(main, recharge.serviceGridView, "22"));
            // The payment screen starts only after the user details are fetched, so this waits for
            // the intent.
            Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            ShadowActivity.IntentForResult eko = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(EkoPayActivity.class.getName(), eko.intent.getComponent().getClassName());
            assertEquals("20810001", eko.intent.getStringExtra("user_code"));
            ShadowActivity ekoScreen = shadowOf(Robolectric.buildActivity(EkoPayActivity.class, eko.intent).setup().get());
            TextView balance = main.findViewById(R.id.bal);
            // Blanking the label and setting the session balance to 1.0 ensures that the expected
            // values can only come from the refresh that the result triggers.
            balance.setText("");
            recharge.userSession.setBalance("1.0");
            shadowOf(main).receiveResult(eko.intent, ekoScreen.getResultCode(), ekoScreen.getResultIntent());
            Backend.waitUntil(() -> balance.getText().length() > 0);
            // After the refresh the label reads main-balance label + currency + "1000.0", and the
            // stored session balance is "1000.00".
            assertEquals(AppConstants.LABEL_MAIN_BALANCE + AppConstants.CURRENCY + "1000.0", balance.getText().toString());
            assertEquals("1000.00", new UserSession(main).getBalance());
        }
    }

    @Test
    public void moreTab() {
        CustomMain main = LauncherJobsTest.launch(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
        MoreFragment more = (MoreFragment) LauncherJobsTest.tab(main, R.id.navigation_sms);
        assertEquals("1,2,5,11,12,13,14,15,16,17,18,19" + COMMON, codes(items(more.menuAdapter)));
        // The demo user starts with the dealer panel text.
        assertEquals(AppConstants.PANEL_DEALER, more.panelText.getText().toString());
        // the menu of each user type, with the demo user's flags
        String[][] types = {
                {"API Member", "11,12,15,16,17,18", null},
                {"SDealer", "1,2,14,3,4,5,11,12,13,15,16,17,18,19", AppConstants.PANEL_SDEALER},
                {"MDealer", "1,2,4,5,14,15,11,12,13,16,17,18,19", AppConstants.PANEL_MDEALER},
                {"Vendor", "11,12,14,15,16,17,18", ""}};
        for (String[] type : types) {
            // Changing the stored role alone changes what buildMenuItems returns. A null panel
            // entry means that role's panel text is not checked.
            more.session.store("role", type[0]);
            assertEquals(type[0], type[1] + COMMON, codes(more.buildMenuItems()));
            if (type[2] != null) assertEquals(type[2], more.panelText.getText().toString());
        }
        more.session.store("role", "SDealer");
        // setupGrid rebuilds the grid for the SDealer role, so the walk also covers the "3" and
        // "4" user-list entries.
        more.setupGrid();
        walk(main, more.gridView, ACTIONS);
        more.rootView.findViewById(R.id.fab).performClick();
        assertEquals(ReportActivity.class.getName(), LauncherJobsTest.started(main));
        logout(main, more, "20", Backend.DEMO_MOBILE);

        main = LauncherJobsTest.launch(Backend.SECOND_MOBILE, Backend.SECOND_PASSWORD);
        more = (MoreFragment) LauncherJobsTest.tab(main, R.id.navigation_sms);
        // The second user gets only four entries besides the common tail, and no panel text.
        assertEquals("11,14,15,16" + COMMON, codes(items(more.menuAdapter)));
        assertEquals(View.GONE, more.panelText.getVisibility());
        walk(main, more.gridView, ACTIONS);
        logout(main, more, "200", Backend.SECOND_MOBILE);
    }

    /** A logout entry: the backend ends the session, so the old token refreshes nothing, and the login screen opens. */
    static void logout(CustomMain main, MoreFragment more, String action, String mobile) {
        assertNull(ScreenJobsTest.tap(main, more.gridView, action));
        Backend.waitUntil(main::isFinishing);
        assertFalse(more.progressDialog.isShowing());
        assertEquals(LoginActivity.class.getName(), LauncherJobsTest.started(main));
        // The stored session falls back to the default user id.
        assertEquals(AppConstants.DEFAULT_USER, new UserSession(main).getUserId());
        String[] code = new String[1];
        // The callback stores the returned code; the wait ends once a code arrives, and it must be
        // FAILED. The assertion message names the logout action being checked.
        LoginManager.getInstance(main).requestLogin((c, message) -> code[0] = c, mobile, "1", true,
                AppConstants.URL_LOGIN, new HashMap());
        Backend.waitUntil(() -> code[0] != null);
        assertEquals(action, "FAILED", code[0]);
    }
}
