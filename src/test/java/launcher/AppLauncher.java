/*
 * Runs the app start-up from a clean backend as a single test and prints the result instead of
 * asserting. It fills LoginActivity's mobile and password fields and taps login. It then builds
 * CustomMain from the intent the login started and prints its balance, DMR balance (only when
 * shown), header name and e-mail, and bottom tab titles.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsaza.R;
import com.dorsaza.activity.CustomMain;
import com.dorsaza.activity.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * The README's start command: Robolectric hosts the app, the backend replacement answers, the demo
 * user signs in on LoginActivity and the main screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Backend.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile)).setText(Backend.DEMO_MOBILE);
        ((EditText) login.findViewById(R.id.login_password)).setText(Backend.DEMO_PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        // A one-slot array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        // Keeps polling until the login reply starts an activity; getNextStartedActivity removes
        // that intent from the queue, so it is kept here.
        Backend.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        // The main screen is built from the started intent so it gets the extras the login passed
        // on.
        CustomMain main = Robolectric.buildActivity(CustomMain.class, next[0]).setup().get();
        String name = main.getString(R.string.app_name);
        // give the user-data and balance requests the main screen sends a moment to be answered
        Thread.sleep(500);
        // The condition is already true, so this returns on waitUntil's first check.
        Backend.waitUntil(() -> true);
        TextView header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.name);
        TextView email = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.email);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        System.out.println("=== " + name + " main screen (" + next[0].getComponent().getShortClassName() + ") ===");
        System.out.println("Balance:     " + ((TextView) main.findViewById(R.id.bal)).getText());
        TextView dmr = main.findViewById(R.id.dmr_bal);
        // The DMR balance line is printed only when that view is visible.
        if (dmr.getVisibility() == android.view.View.VISIBLE) {
            System.out.println("DMR balance: " + dmr.getText());
        }
        System.out.println("Name:        " + header.getText());
        System.out.println("E-mail:      " + email.getText());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            // Joins the tab titles with " | " and puts no separator before the first.
            titles.append(i == 0 ? "" : " | ").append(tabs.getMenu().getItem(i).getTitle());
        }
        System.out.println("Tabs:        " + titles);
    }
}
