/*
 * Robolectric tests that sign in through LoginActivity against the backend replacement in
 * testsupport.Backend, then check what CustomMain shows and where its tabs, drawer items and back
 * presses lead. The static helpers are shared with ScreenJobsTest: typeAndSend fills and submits
 * the login form, and launch waits for the reply and builds the CustomMain that login started.
 * launch empties the queue of started screens before and after, so started() afterwards returns
 * only what a tap or menu item started. Each test begins from Backend.reset(), so balances, tokens
 * and the LoginManager singleton are fresh.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dorsaza.R;
import com.dorsaza.activity.AboutUsActivity;
import com.dorsaza.activity.ChangePasswordActivity;
import com.dorsaza.activity.ContactUsActivity;
import com.dorsaza.activity.CustomMain;
import com.dorsaza.activity.DthTollfreeActivity;
import com.dorsaza.activity.FeedbackActivity;
import com.dorsaza.activity.KycActivity;
import com.dorsaza.activity.LoginActivity;
import com.dorsaza.activity.MainProfileActivity;
import com.dorsaza.activity.ProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dashboard.MoreFragment;
import app.dashboard.RechargeFragment;
import app.session.LoginManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.AppConstants;
import fragment.HomeFragment;
import session.UserSession;
import testsupport.Backend;

/** Signing in from the launcher, and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherJobsTest {

    @Before
    public void setUp() throws Exception {
        // Clearing LoginManager.instance here is what lets signInFromLauncher assert it is still
        // null when the form never sent anything.
        Backend.reset();
    }

    static LoginActivity typeAndSend(String mobile, String password) {
        // A new LoginActivity is built on every call, and this method does not wait for the reply;
        // callers that need one use Backend.waitUntil.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileInput.setText(mobile);
        login.passwordInput.setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Signs in from the launcher and opens the CustomMain it started, once its user data came. */
    static CustomMain launch(String mobile, String password) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        LoginActivity login = typeAndSend(mobile, password);
        // The reply arrives over HTTP off the main thread, so the main looper is idled until login
        // starts a screen; peek leaves that intent queued for the next line to take.
        Backend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CustomMain.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Built from the intent login started, so any extras login put on it reach CustomMain.
        CustomMain main = Robolectric.buildActivity(CustomMain.class, next).setup().get();
        // Returns only once the session's profile-updated value is non-empty, which is taken as
        // the sign that the user data reply has been stored.
        Backend.waitUntil(() -> !main.userSession.getProfileUpdated().isEmpty());
        // drops the notification permission request, so the next started screen is a tap's
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** Selects a bottom tab and returns the fragment it shows. */
    static Fragment tab(CustomMain main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        // Idling lets the fragment transaction started by the tab change commit before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /** The class name of the screen started last, consumed. */
    static String started(CustomMain main) {
        // Consumes the intent, so a second call sees the next one; if nothing was started, this
        // throws NullPointerException.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signInFromLauncher() {
        // An empty mobile sets an error on the mobile field; a mobile with no password sets one on
        // the password field.
        assertNotNull(typeAndSend("", "").mobileInput.getError());
        assertNotNull(typeAndSend(Backend.DEMO_MOBILE, "").passwordInput.getError());
        assertNull("nothing sent", LoginManager.instance);

        // A wrong password makes the backend answer with a failure, which LoginActivity shows in a
        // SweetAlertDialog.
        typeAndSend(Backend.DEMO_MOBILE, "wrong");
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Invalid mobile number or password",
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        assertEquals("Dealer", launch(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD).userSession.getUserType());
    }

    @Test
    public void mainScreen() {
        // Columns: mobile, password, main balance text, DMR balance text (null when that field is
        // hidden), drawer name, drawer email, and the screen the profile item opens.
        String[][] users = {
                {Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD, "Main: \u20B9 1000.0", "DMR: \u20B9 250.0",
                        "Asha Verma", "asha@example.com", ProfileActivity.class.getName()},
                {Backend.SECOND_MOBILE, Backend.SECOND_PASSWORD, "\u20B9 500.0", null,
                        "Ravi Kumar", "ravi@example.com", MainProfileActivity.class.getName()}};
        for (String[] user : users) {
            CustomMain main = launch(user[0], user[1]);
            assertEquals(user[2], text(main, R.id.bal));
            TextView dmr = main.findViewById(R.id.dmr_bal);
            // The DMR balance is hidden with GONE, not INVISIBLE, for the second user.
            assertEquals(user[3] == null ? View.GONE : View.VISIBLE, dmr.getVisibility());
            if (user[3] != null) assertEquals(user[3], dmr.getText().toString());
            assertEquals(user[4], text(main.headerView, R.id.name));
            assertEquals(user[5], text(main.headerView, R.id.email));
            assertNull("no update: the installed version is the latest", ShadowAlertDialog.getLatestAlertDialog());
            // The permission request is made when CustomMain starts; launch already drained any
            // screen that request started.
            assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                    shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);

            // Tab ids and fragments do not match by name: navigation_setting shows
            // RechargeFragment and navigation_sms shows MoreFragment.
            assertTrue(tab(main, R.id.navigation_setting) instanceof RechargeFragment);
            assertTrue(tab(main, R.id.navigation_sms) instanceof MoreFragment);
            assertTrue(tab(main, R.id.navigation_home) instanceof HomeFragment);

            NavigationView nav = main.findViewById(R.id.nav_view);
            Object[][] items = {{R.id.nav_profile, user[6]},
                    {R.id.nav_kyc, KycActivity.class.getName()},
                    {R.id.nav_change_password, ChangePasswordActivity.class.getName()},
                    {R.id.nav_dthcontact_us, DthTollfreeActivity.class.getName()},
                    {R.id.nav_contact_us, ContactUsActivity.class.getName()},
                    {R.id.nav_about_us, AboutUsActivity.class.getName()},
                    {R.id.nav_share_feedback, FeedbackActivity.class.getName()}};
            for (Object[] item : items) {
                // Each item starts one screen, and started() consumes it, so every assertion sees
                // the screen its own item started.
                main.onNavigationItemSelected(nav.getMenu().findItem((Integer) item[0]));
                assertEquals(item[1], started(main));
            }
            // The home item starts no screen; it only sets the toolbar title.
            main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_home));
            assertEquals(main.getString(R.string.icon_home), main.toolbar.getTitle().toString());

            main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_logout));
            // A new UserSession reads the stored login type, showing that logout wrote LOGOUT_FLAG
            // before finishing.
            assertEquals(AppConstants.LOGOUT_FLAG, new UserSession(main).getLoginType());
            assertTrue(main.isFinishing());
        }

        // the offers dialog, when the session enables it
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.store("showoffers", "true");
        session.store("offerstitle", "Festival offers");
        // Built with no intent after the offer values are stored, so the offers dialog comes from
        // the session alone.
        CustomMain main = Robolectric.buildActivity(CustomMain.class).setup().get();
        assertEquals("Festival offers", text(ShadowDialog.getLatestDialog().findViewById(R.id.title)));

        // back closes the drawer, then two presses within two seconds exit
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Passing false skips the animation, so the drawer is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        // A one-element array, because the anonymous listener can only write to an effectively
        // final variable.
        int[] drawerState = {-1};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        // lastBackPressTime is static and outlives each activity, so it is zeroed to keep an
        // earlier press from counting as the first of two.
        CustomMain.lastBackPressTime = 0;
        main.onBackPressed();
        // With the drawer open, back only starts closing it: state SETTLING, no toast, no finish.
        assertEquals("closing", DrawerLayout.STATE_SETTLING, drawerState[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
        drawer.closeDrawer(GravityCompat.START, false);
        // The first back press with the drawer closed only shows the exit toast; the second, made
        // at once, finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    static String text(CustomMain main, int id) {
        return text(main.findViewById(id));
    }

    static String text(View view) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id was not found.
        return ((TextView) view).getText().toString();
    }
}
