/*
 * Drives the recharge tab of the main screen against the test backend. setUp signs the demo user
 * in and opens the tab through the bottom navigation. It then waits for both the fragment and the
 * pending user-data reply before any test touches the fragment. One test rewrites the stored flags
 * to see which grid items stay; the other resets the server and follows the refresh through to the
 * sign-in screen.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorsaza.R;
import com.dorsaza.activity.CustomMain;
import com.dorsaza.activity.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.MenuItem;
import session.UserSession;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class RechargeFragmentTest {

    private CustomMain main;
    private RechargeFragment recharge;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
        main = Robolectric.buildActivity(CustomMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_setting);
        // Waiting on the pending data as well as on the fragment means the backend's user-data
        // reply has reached the session, so the flags the tests read hold the backend's values
        // rather than an empty store.
        Backend.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof RechargeFragment
                && !new UserSession(main).getPendingData().isEmpty());
        recharge = (RechargeFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /**
     * Joins the items' codes with commas in list order, so a whole grid, including order and
     * repeats, is compared as one string. Every element must be a MenuItem or the cast throws.
     */
    private static String codes(List items) {
        List<String> codes = new ArrayList<>();
        for (Object item : items) codes.add(((MenuItem) item).getCode());
        return String.join(",", codes);
    }

    /** A tile or BBPS item shows only for the exact flag "true": with every flag "TRUE" just the fixed tiles remain. */
    @Test
    public void flagsOtherThanExactlyTrueHideTheirEntries() {
        // Only values equal to the string "true" are rewritten, under the same key with "TRUE";
        // non-string entries and any other values stay as they are.
        for (Map.Entry<String, ?> entry : main.getSharedPreferences("user_session", 0).getAll().entrySet()) {
            if ("true".equals(entry.getValue())) recharge.userSession.store(entry.getKey(), "TRUE");
        }
        // With no flag matching, only the tiles that need no flag are left, and the three 1001
        // entries are expected as three separate items.
        assertEquals("19,17,18,1500,14,15,16,1001,1001,1001", codes(recharge.getServiceItems()));
        assertEquals("", codes(recharge.getBbpsItems()));
    }

    /** Once the backend dropped the session, the user details are refused and the refresh signs out. */
    @Test
    public void expiredSessionSendsTheUserToSignIn() throws Exception {
        // Resets the server while the app keeps its stored session, so the token the fragment
        // sends next is refused.
        Backend.server().reset();
        recharge.fetchUserDetails();
        Backend.waitUntil(() -> "Session expired, please sign in again".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled result for ekoPayRequestCode is what starts the refresh here; the test then
        // waits for the activity to finish and reads which activity it started.
        recharge.onActivityResult(recharge.ekoPayRequestCode, Activity.RESULT_CANCELED, null);
        Backend.waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
