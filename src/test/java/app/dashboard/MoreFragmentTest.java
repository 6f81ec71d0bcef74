/*
 * Robolectric tests of the More tab's menu and its logout entry for a signed-in demo user. Each
 * test resets the fake backend and signs in. openMore then launches CustomMain, switches the
 * bottom navigation to the More tab and waits for MoreFragment to fill the root layout. Tests then
 * change stored session values and check the menu's action codes or the logout dialogs.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorsaza.R;
import com.dorsaza.activity.CustomMain;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.AppConstants;
import model.MoreMenuItem;
import session.UserSession;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * The action codes that end every menu checked here, appended after the codes that depend on
     * flags.
     */
    static final String COMMON = ",21,22,23,24,20,200";

    private CustomMain main;
    private MoreFragment more;

    @Before
    public void setUp() throws Exception {
        // The reset runs first, so each test signs in against fresh backend state.
        Backend.reset();
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
    }

    private String actions() {
        List<String> actions = new ArrayList<>();
        // Joins the action codes in menu order, for example "1,2,5".
        for (Object item : more.buildMenuItems()) actions.add(((MoreMenuItem) item).getAction());
        return String.join(",", actions);
    }

    /** Opens the More tab of the signed-in Dealer. */
    private void openMore() {
        main = Robolectric.buildActivity(CustomMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_sms);
        Backend.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof MoreFragment);
        more = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /** An entry shows only for the exact flag "true"; a reverse flag other than "true" gives the short credit label. */
    @Test
    public void flagsOtherThanExactlyTrueHideTheirEntries() {
        openMore();
        for (String flag : new String[]{"separatedmrbalance", "allowreversebalance", "allowrequestpayment",
                "allowupdatepaymentrequests"}) {
            more.session.store(flag, "TRUE");
        }
        assertEquals("1,2,5,11,13,14,15,16" + COMMON, actions());
        // Index 1 is action 2, still listed because allowaddbalance keeps its sign-in value until
        // the next line changes it.
        assertEquals(AppConstants.LABEL_CREDIT_DEBIT, ((MoreMenuItem) more.buildMenuItems().get(1)).getLabel());
        more.session.store("allowaddbalance", "TRUE");
        assertEquals("1,5,11,13,14,15,16" + COMMON, actions());
    }

    private void tapLogout() {
        List items = more.buildMenuItems();
        for (int i = 0; i < items.size(); i++) {
            // Both position and id are the entry's index, and the clicked view is null.
            if (((MoreMenuItem) items.get(i)).getAction().equals("20")) more.gridView.performItemClick(null, i, i);
        }
    }

    @Test
    public void logoutOfflineSaysSoAndKeepsTheSession() {
        Backend.goOffline();
        openMore();
        tapLogout();
        assertEquals(main.getString(R.string.network_conn),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertFalse(main.isFinishing());
        // The user id saved at sign-in is still stored.
        assertEquals(Backend.DEMO_MOBILE, new UserSession(main).getUserId());
    }

    @Test
    public void refusedLogoutEndsTheWaitAndKeepsTheScreen() {
        openMore();
        // Swaps in a different user id before logout; the wait dialog must show at once and close
        // when the reply arrives.
        more.session.store("userid", "0000000000");
        tapLogout();
        assertTrue(more.progressDialog.isShowing());
        Backend.waitUntil(() -> !more.progressDialog.isShowing());
        assertFalse(main.isFinishing());
    }
}
