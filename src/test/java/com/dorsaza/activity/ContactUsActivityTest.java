/*
 * Checks where ContactUsActivity gets its contact details. Online, the backend's values replace
 * the support email stored in setUp. Offline, the stored email stays and a dialog shows the
 * network message. Seeding an old email first makes either outcome visible.
 */
package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        new UserSession(RuntimeEnvironment.getApplication()).store("supportemail", "old@example.com");
    }

    private static String text(ContactUsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void contactDetailsAreRefreshedFromTheBackend() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The details arrive after the screen is built, so the test waits for the email to change
        // before reading the other fields.
        Backend.waitUntil(() -> text(activity, R.id.support_email).equals("support@dorsaza.example"));
        assertEquals("+91 80000 00000", text(activity, R.id.customer_care_no));
        assertEquals("12 Market Road, Pune 411001", text(activity, R.id.support_address));
        assertTrue(text(activity, R.id.support_more).startsWith("Welcome To Dorsaza"));
    }

    @Test
    public void offlineKeepsTheStoredDetailsAndSaysWhy() {
        // Going offline before the screen is built makes its request fail, so the email stored in
        // setUp must still be shown.
        Backend.goOffline();
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("old@example.com", text(activity, R.id.support_email));
        assertEquals(activity.getString(R.string.network_conn),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }
}
