package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dorsaza.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import session.UserSession;
import testsupport.Backend;

import static common.AppConstants.CURRENCY;
import static common.AppConstants.LABEL_DMR_BALANCE;
import static common.AppConstants.LABEL_MAIN_BALANCE;

@RunWith(RobolectricTestRunner.class)
public class CustomMainTest {

    private UserSession session;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        session = new UserSession(RuntimeEnvironment.getApplication());
    }

    private static String text(CustomMain main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsTheUserDataFromTheBackend() {
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
        session.store("firstname", "Old");
        session.setBalance("5");
        CustomMain main = Robolectric.buildActivity(CustomMain.class).setup().get();
        Backend.waitUntil(() -> text(main, R.id.bal).endsWith("1000.0") && !session.getMarqueeText().isEmpty());
        assertEquals(LABEL_MAIN_BALANCE + CURRENCY + "1000.0", text(main, R.id.bal));
        assertEquals(LABEL_DMR_BALANCE + CURRENCY + "250.0", text(main, R.id.dmr_bal));
        assertEquals("Asha Verma", text(main, R.id.name));
        assertEquals("asha@example.com", text(main, R.id.email));
        assertEquals("Welcome! Recharges and bill payments are open 24x7.", session.getMarqueeText());
    }

    @Test
    public void userWithoutDmrSeesOneBalance() {
        Backend.signIn(Backend.SECOND_MOBILE, Backend.SECOND_PASSWORD);
        CustomMain main = Robolectric.buildActivity(CustomMain.class).setup().get();
        Backend.waitUntil(() -> text(main, R.id.name).equals("Ravi Kumar"));
        assertEquals(CURRENCY + "500.0", text(main, R.id.bal));
        assertEquals(View.GONE, main.findViewById(R.id.dmr_bal).getVisibility());
    }

    @Test
    public void balanceReplyIsAppliedOnTheNextStartEvenOffline() {
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
        CustomMain first = Robolectric.buildActivity(CustomMain.class).setup().get();
        Backend.waitUntil(() -> !session.getPendingData().isEmpty() && text(first, R.id.bal).endsWith("1000.0"));
        session.setBalance("5");

        Backend.goOffline();
        CustomMain next = Robolectric.buildActivity(CustomMain.class).setup().get();
        // drawn from the stored session first, then the pending reply is applied
        assertEquals(LABEL_MAIN_BALANCE + CURRENCY + "5.0", text(next, R.id.bal));
        assertEquals("1000.00", session.getBalance());
        assertEquals("", session.getPendingData());
        assertEquals(next.getString(R.string.network_conn),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }
}
