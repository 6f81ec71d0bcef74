package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorsaza.R;
import com.dorsaza.activity.CustomMain;
import com.dorsaza.activity.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import app.session.LoginManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.AppConstants;
import model.MenuItem2;
import session.UserSession;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /** Signs in, opens the More tab and taps the entry with the given action. */
    private CustomMain tapMoreEntry(String action, boolean offline) throws Exception {
        Backend.reset();
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
        if (offline) {
            Backend.goOffline();
        }
        CustomMain main = Robolectric.buildActivity(CustomMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_sms);
        Backend.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof MoreFragment);
        MoreFragment more = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        List items = more.buildMenuItems();
        for (int i = 0; i < items.size(); i++) {
            if (((MenuItem2) items.get(i)).getAction().equals(action)) {
                more.gridView.performItemClick(null, i, i);
            }
        }
        return main;
    }

    @Test
    public void bothLogoutEntriesEndTheSessionOnTheBackend() throws Exception {
        for (String action : new String[]{"20", "200"}) {
            CustomMain main = tapMoreEntry(action, false);
            Backend.waitUntil(main::isFinishing);
            Intent next;
            do {
                next = shadowOf(main).getNextStartedActivity();
            } while (!next.getComponent().getClassName().equals(LoginActivity.class.getName()));
            assertEquals("", new UserSession(main).getUserId());

            // the old token no longer refreshes the session
            String[] code = new String[1];
            LoginManager.getInstance(main).requestLogin((c, message) -> code[0] = c, Backend.DEMO_MOBILE, "1",
                    true, AppConstants.LOGIN_SOURCE, new HashMap());
            Backend.waitUntil(() -> code[0] != null);
            assertEquals(action, "FAILED", code[0]);
        }
    }

    @Test
    public void logoutOfflineSaysSoAndKeepsTheSession() throws Exception {
        CustomMain main = tapMoreEntry("20", true);
        assertEquals(main.getString(R.string.network_conn),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertFalse(main.isFinishing());
        assertEquals(Backend.DEMO_MOBILE, new UserSession(main).getUserId());
    }
}
