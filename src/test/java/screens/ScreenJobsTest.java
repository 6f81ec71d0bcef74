/*
 * Robolectric tests for the screens CustomMain opens, each reached from a real sign-in through
 * LauncherJobsTest.launch. tap finds a grid cell by its code with DashboardJobsTest's helpers,
 * clicks it and returns the intent it started; open builds that screen from the intent.
 * firstOperator chains these steps: tile, then OperatorsActivity, then the first operator,
 * returning the intent for the bill screen. The single test repeats this for two users, then opens
 * screens that need no extras and checks their action bar titles.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsaza.R;
import com.dorsaza.activity.*;
import com.dorsaza.ipaydmr.activity.MoneyIPayActivity;
import com.dorsaza.usingupi.activity.UsingMobRobUPIActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.MoreFragment;
import app.dashboard.RechargeFragment;
import common.AppConstants;
import testsupport.Backend;

/** The screens the main screen opens, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /** Taps the cell whose code or action is given and returns the intent it started. */
    static Intent tap(CustomMain main, android.widget.GridView grid, String code) {
        // codes(items(...)) yields the cell codes joined by commas in adapter order, so a code's
        // index in the split list is its grid position.
        int position = java.util.Arrays.asList(DashboardJobsTest.codes(DashboardJobsTest.items(grid.getAdapter()))
                .split(",")).indexOf(code);
        // The click is made with no view and uses the position as the row id.
        grid.performItemClick(null, position, position);
        // Consumes the intent; it is null if the cell started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the operators of a tile and taps the first: the screen started for it. */
    static Intent firstOperator(CustomMain main, RechargeFragment recharge, String code, String names) {
        OperatorsActivity operators = open(OperatorsActivity.class, tap(main, recharge.serviceGridView, code));
        ListView list = operators.findViewById(R.id.operators_list);
        // The operator list comes from the backend asynchronously, so the adapter stays null until
        // the reply has been handled.
        Backend.waitUntil(() -> list.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated through the adapter's getView, since the ListView lays out no
            // children in this test.
            shown.add(LauncherJobsTest.text(list.getAdapter().getView(i, null, list), R.id.operator_name));
        }
        // Names are compared joined in adapter order, e.g. "Metro Water Board,Lake City Water" for
        // the water tile.
        assertEquals(names, String.join(",", shown));
        list.performItemClick(null, 0, 0);
        // Taken from the operators activity, because that activity, not CustomMain, started the
        // bill screen.
        return shadowOf(operators).getNextStartedActivity();
    }

    @Test
    public void screensOpenedFromTheMainScreen() {
        // Columns: mobile, password, expected notice count, and the last-recharge line on the home
        // tab, whose provider part is empty for the second user.
        String[][] users = {
                {Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD, "2", "Last recharge: Metro Water Board"},
                {Backend.SECOND_MOBILE, Backend.SECOND_PASSWORD, "0", "Last recharge: "}};
        for (String[] user : users) {
            CustomMain main = LauncherJobsTest.launch(user[0], user[1]);
            assertEquals(user[3], LauncherJobsTest.text(main, R.id.home_provider));

            RechargeFragment recharge = (RechargeFragment) LauncherJobsTest.tab(main, R.id.navigation_setting);
            Intent water = firstOperator(main, recharge, "10", "Metro Water Board,Lake City Water");
            assertEquals(WaterBillActivity.class.getName(), water.getComponent().getClassName());
            assertEquals(AppConstants.WATER_TYPE, water.getStringExtra(AppConstants.EXTRA_RECHARGE_TYPE));
            assertEquals("WB1", water.getStringExtra(AppConstants.EXTRA_OPERATOR_CODE));
            assertEquals("Metro Water Board", water.getStringExtra(AppConstants.EXTRA_OPERATOR_NAME));
            // The icon extra is present but empty for this operator, not absent.
            assertEquals("", water.getStringExtra(AppConstants.EXTRA_OPERATOR_ICON));
            Intent power = firstOperator(main, recharge, "6", "North Power,South Power");
            assertEquals(UtilitiesActivity.class.getName(), power.getComponent().getClassName());
            assertEquals("EL1", power.getStringExtra(AppConstants.EXTRA_OPERATOR_CODE));

            // The floating button in the recharge tab starts NotificationsActivity through
            // CustomMain, so the intent is read from main.
            recharge.rootView.findViewById(R.id.fab).performClick();
            NotificationsActivity notices = open(NotificationsActivity.class, shadowOf(main).getNextStartedActivity());
            ListView list = notices.findViewById(R.id.notices_list);
            assertEquals(Integer.parseInt(user[2]), list.getAdapter().getCount());
            // The first row is checked only when the user has notices; the second user has none.
            if (list.getAdapter().getCount() > 0) {
                android.view.View row = list.getAdapter().getView(0, null, list);
                assertEquals("info", LauncherJobsTest.text(row, R.id.notice_type));
                assertEquals("Service maintenance on Sunday 2-4 AM", LauncherJobsTest.text(row, R.id.notice_message));
            }

            MoreFragment more = (MoreFragment) LauncherJobsTest.tab(main, R.id.navigation_sms);
            PolicyActivity policy = open(PolicyActivity.class, tap(main, more.gridView, "22"));
            assertEquals(main.getString(R.string.title_nav_privacy_policy), policy.getTitle().toString());
            // The shadow WebView records the URL it was asked to load, so the assertion holds
            // without fetching the page.
            assertEquals(AppConstants.BASE_URL + "/privacy-policy",
                    shadowOf((WebView) policy.findViewById(R.id.policy_web)).getLastLoadedUrl());
            // The vendor cell, code "5", is tapped only for the dealer account.
            if (user[0].equals(Backend.DEMO_MOBILE)) { // a Dealer's menu lists the vendors
                assertEquals("Vendor", open(UserListActivity.class, tap(main, more.gridView, "5")).getTitle().toString());
            }
        }

        // the title-only screens open with their labels in an action bar
        Object[][] screens = {
                {ProfileActivity.class, R.string.label_profile}, {MainProfileActivity.class, R.string.label_main_profile},
                {KycActivity.class, R.string.label_kyc}, {ChangePasswordActivity.class, R.string.label_change_password},
                {DthTollfreeActivity.class, R.string.label_dth_tollfree}, {AboutUsActivity.class, R.string.label_about_us},
                {FeedbackActivity.class, R.string.label_feedback}, {CreateUsersActivity.class, R.string.label_create_users},
                {CreditAndDebitActivity.class, R.string.label_credit_and_debit},
                {HistoryActivity.class, R.string.label_history}, {DMRHistoryActivity.class, R.string.label_dmr_history},
                {DownActivity.class, R.string.label_down}, {CommActivity.class, R.string.label_comm},
                {BankDetailsActivity.class, R.string.label_bank_details},
                {AccountFillsActivity.class, R.string.label_account_fills},
                {DMRAccountFillsActivity.class, R.string.label_dmr_account_fills},
                {PaymentRequestActivity.class, R.string.label_payment_request},
                {UserPaymentRequestActivity.class, R.string.label_user_payment_request},
                {ReportActivity.class, R.string.label_report}, {PancardActivity.class, R.string.label_pancard},
                {JioBookingActivity.class, R.string.label_jio_booking}, {LoadMoneyActivity.class, R.string.label_load_money},
                {ScanPayActivity.class, R.string.label_scan_pay},
                {UsingMobRobUPIActivity.class, R.string.label_using_mob_rob_upi},
                {MoneyIPayActivity.class, R.string.label_money_ipay}};
        for (Object[] screen : screens) {
            // Each screen is opened with an empty intent, so these screens must build without
            // extras.
            AppCompatActivity activity = open((Class<? extends AppCompatActivity>) screen[0], new Intent());
            assertTrue(activity.getSupportActionBar().isShowing());
            assertEquals(activity.getString((Integer) screen[1]), activity.getSupportActionBar().getTitle().toString());
        }
    }
}
