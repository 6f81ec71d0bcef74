package com.dorsaza;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dorsaza.activity.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dashboard.MoreFragment;
import app.dashboard.RechargeFragment;
import common.AppConstants;
import fragment.HomeFragment;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class ResCheckTmp {
    @Test
    public void all() throws Exception {
        Backend.reset();
        assertEquals("SUCCESS", Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD));
        CustomMain main = Robolectric.buildActivity(CustomMain.class).setup().get();
        Backend.waitUntil(() -> ((TextView) main.findViewById(R.id.name)).getText().length() > 1);
        System.out.println("RESCHK title=" + main.toolbar.getTitle() + " bal=" + ((TextView) main.findViewById(R.id.bal)).getText()
            + " dmr=" + ((TextView) main.findViewById(R.id.dmr_bal)).getText());
        NavigationView nav = main.findViewById(R.id.nav_view);
        System.out.println("RESCHK drawer items=" + nav.getMenu().size() + " first=" + nav.getMenu().getItem(0).getTitle()
            + " last=" + nav.getMenu().getItem(8).getTitle());
        assertEquals(9, nav.getMenu().size());
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        main.headerView.findViewById(R.id.edit).performClick();
        System.out.println("RESCHK edit -> " + org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation);
        assertEquals(3, bottom.getMenu().size());
        bottom.setSelectedItemId(R.id.navigation_setting);
        Backend.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof RechargeFragment);
        RechargeFragment rf = (RechargeFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        System.out.println("RESCHK recharge grid=" + rf.serviceGridView.getAdapter().getCount() + " children=" + rf.serviceGridView.getChildCount());
        rf.showBbpsDialog();
        Dialog d = null; for (Dialog x : ShadowDialog.getShownDialogs()) if (x.findViewById(R.id.gridviewtabbbps) != null) d = x;
        System.out.println("RESCHK dialogs=" + ShadowDialog.getShownDialogs().size());
        GridView bbps = d.findViewById(R.id.gridviewtabbbps);
        System.out.println("RESCHK bbps showing=" + d.isShowing() + " count=" + (bbps.getAdapter() == null ? -1 : bbps.getAdapter().getCount()) + " children=" + bbps.getChildCount());
        d.dismiss();
        bottom.setSelectedItemId(R.id.navigation_sms);
        Backend.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof MoreFragment);
        MoreFragment mf = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        System.out.println("RESCHK more grid=" + mf.gridView.getAdapter().getCount() + " panel=" + mf.panelText.getText());
        bottom.setSelectedItemId(R.id.navigation_home);
        Backend.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof HomeFragment);
        main.showOffersDialog();
        Dialog offers = ShadowDialog.getLatestDialog();
        System.out.println("RESCHK offers showing=" + offers.isShowing() + " title=" + ((TextView) offers.findViewById(R.id.title)).getText());
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_contact_us));

        ContactUsActivity c = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        Backend.waitUntil(() -> c.customerCareNo.getText().length() > 0);
        System.out.println("RESCHK contact " + c.customerCareNo.getText() + " | " + c.supportMore.getText());
        Intent i = new Intent().putExtra(AppConstants.EXTRA_OPERATOR_NAME, "Op").putExtra(AppConstants.EXTRA_OPERATOR_CODE, "X")
            .putExtra(AppConstants.EXTRA_RECHARGE_TYPE, "T").putExtra(AppConstants.EXTRA_OPERATOR_ICON, "");
        UtilitiesActivity u = Robolectric.buildActivity(UtilitiesActivity.class, new Intent(i)).setup().get();
        u.findViewById(R.id.recharge).performClick();
        System.out.println("RESCHK util err=" + u.errorNumber.getText() + " vis=" + u.errorNumber.getVisibility() + " op=" + u.operatorText.getText());
        WaterBillActivity w = Robolectric.buildActivity(WaterBillActivity.class, new Intent(i)).setup().get();
        w.amountInput.setText("10");
        w.findViewById(R.id.recharge).performClick();
        System.out.println("RESCHK water err=" + w.errorNumber.getText() + " vis=" + w.errorNumber.getVisibility());
    }
}
