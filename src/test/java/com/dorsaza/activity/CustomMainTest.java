/*
 * Exercises the main screen on the test backend. It checks that the user-data reply overwrites the
 * stored session, and that a reply kept as pending data is applied on the next start even offline.
 * It also checks that the tab flags stop a tab already shown from being rebuilt. setUp signs the
 * demo user in before any screen is built, so every test starts logged in.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorsaza.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dashboard.RechargeFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import session.UserSession;
import testsupport.Backend;

import static common.AppConstants.CURRENCY;
import static common.AppConstants.LABEL_MAIN_BALANCE;

@RunWith(RobolectricTestRunner.class)
public class CustomMainTest {

    private UserSession session;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        session = new UserSession(RuntimeEnvironment.getApplication());
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
    }

    private static String text(CustomMain main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The user-data reply replaces what the session held; the home data brings the marquee. */
    @Test
    public void userDataReplyReplacesTheStoredValues() {
        // Seeding a different name and balance first shows the reply overwrites stored values, not
        // that they were simply unset.
        session.store("firstname", "Old");
        session.setBalance("5");
        CustomMain main = Robolectric.buildActivity(CustomMain.class).setup().get();
        // Balance and marquee are filled separately, so the wait covers both before asserting.
        Backend.waitUntil(() -> text(main, R.id.bal).endsWith("1000.0") && !session.getMarqueeText().isEmpty());
        assertEquals("Asha Verma", text(main, R.id.name));
        assertEquals("Welcome! Recharges and bill payments are open 24x7.", session.getMarqueeText());
    }

    @Test
    public void balanceReplyIsAppliedOnTheNextStartEvenOffline() {
        CustomMain first = Robolectric.buildActivity(CustomMain.class).setup().get();
        // The first start leaves the user-data reply stored as pending data. The balance is then
        // set to 5, so the next start shows which source it draws from.
        Backend.waitUntil(() -> !session.getPendingData().isEmpty() && text(first, R.id.bal).endsWith("1000.0"));
        session.setBalance("5");

        Backend.goOffline();
        CustomMain next = Robolectric.buildActivity(CustomMain.class).setup().get();
        // drawn from the stored session first, then the pending reply is applied
        assertEquals(LABEL_MAIN_BALANCE + CURRENCY + "5.0", text(next, R.id.bal));
        // After drawing, the pending reply was applied and then cleared: the stored balance is the
        // reply's 1000.00 and the pending data is empty.
        assertEquals("1000.00", session.getBalance());
        assertEquals("", session.getPendingData());
        assertEquals(next.getString(R.string.network_conn),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    /** Each switch leaves just the shown tab disabled, so tapping it again builds no new fragment. */
    @Test
    public void tabFlagsKeepExactlyOneTabDisabled() {
        // Offline, so no backend reply changes the screen while the tabs switch.
        Backend.goOffline();
        CustomMain main = Robolectric.buildActivity(CustomMain.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        int home = R.id.navigation_home, recharge = R.id.navigation_setting, more = R.id.navigation_sms;
        // The order reaches each tab from each other tab, and each step selects its tab twice. The
        // flags are checked after the first selection and the unchanged fragment after the second.
        for (int tab : new int[]{recharge, more, home, more, recharge, home}) {
            nav.setSelectedItemId(tab);
            // Idling the main looper runs the pending fragment transaction before the root layout
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
            assertEquals(tab != home, main.homeTabEnabled);
            assertEquals(tab != recharge, main.rechargeTabEnabled);
            assertEquals(tab != more, main.moreTabEnabled);
            nav.setSelectedItemId(tab);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(shown, main.getSupportFragmentManager().findFragmentById(R.id.rootLayout));
        }
        // Home from the drawer counts as the Home tab, so Recharge opens again
        nav.setSelectedItemId(recharge);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_home));
        // Selecting Recharge right after the drawer item must build it again, showing the drawer's
        // Home re-enabled the Recharge tab.
        nav.setSelectedItemId(recharge);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof RechargeFragment);
    }
}
