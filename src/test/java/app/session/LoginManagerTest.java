package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dorsaza.R;
import com.dorsaza.activity.CustomMain;
import com.dorsaza.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import session.UserSession;
import state.SessionState;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String mobile, String password) {
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void signInStoresTheSessionAndOpensTheMainScreen() {
        signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
        Backend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CustomMain.class.getName(), next.getComponent().getClassName());

        UserSession session = new UserSession(login);
        assertFalse(session.getToken().isEmpty());
        assertEquals("login", session.getLoginType());
        assertEquals(Backend.DEMO_MOBILE, session.getMobile());
        assertEquals(Backend.DEMO_MOBILE, session.getUserId());
        assertEquals("Dealer", session.getUserType());
        assertEquals("1000.00", session.getBalance());
        assertEquals("true", session.getDmrEnabled());
        assertEquals(2, SessionState.notices.size());
    }

    @Test
    public void wrongPasswordShowsTheBackendMessageAndStoresNothing() {
        signIn(Backend.DEMO_MOBILE, "not-the-password");
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Invalid mobile number or password",
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertEquals("", new UserSession(login).getToken());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
