package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dorsaza.R;
import com.dorsaza.activity.CustomMain;
import com.dorsaza.activity.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import in.co.eko.ekopay.EkoPayActivity;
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
        Backend.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof RechargeFragment
                && !new UserSession(main).getPendingData().isEmpty());
        recharge = (RechargeFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /** Fetches the user details, which open the payment screen; its return refreshes the session. */
    @Test
    public void userDetailsOpenThePaymentScreenAndItsReturnRefreshesTheSession() {
        recharge.fetchUserDetails();
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EkoPayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("20810001", started.intent.getStringExtra("user_code"));

        TextView balance = main.findViewById(R.id.bal);
        balance.setText("");
        new UserSession(main).setBalance("5");
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        Backend.waitUntil(() -> balance.getText().length() > 0);
        assertTrue(balance.getText().toString().endsWith("1000.0"));
        assertEquals("1000.00", new UserSession(main).getBalance());
    }

    @Test
    public void expiredSessionSendsTheUserToSignIn() throws Exception {
        Backend.server().reset();
        recharge.onActivityResult(recharge.requestCode, Activity.RESULT_CANCELED, null);
        Backend.waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
