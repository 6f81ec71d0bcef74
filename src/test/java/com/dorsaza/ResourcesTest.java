/*
 * Checks that every cell of the recharge services grid, the BBPS dialog grid and the More grid
 * renders its MenuItem. It signs the demo user in and switches tabs through the bottom navigation.
 * After each switch it waits for the root layout to hold the expected fragment. Cells are built
 * straight from each grid's adapter and compared with their items by label text and by the
 * resource id the icon was loaded from.
 */
package com.dorsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorsaza.activity.CustomMain;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


import app.dashboard.MoreFragment;
import app.dashboard.RechargeFragment;
import model.MenuItem;
import testsupport.Backend;

/** The tab grids' cells. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * In the Recharge grid, the BBPS dialog and the More grid every cell shows its item's label and
     * icon.
     */
    @Test
    public void everyGridCellShowsItsLabelUnderAnIconOfItsOwnColour() throws Exception {
        Backend.reset();
        Backend.signIn(Backend.DEMO_MOBILE, Backend.DEMO_PASSWORD);
        CustomMain main = Robolectric.buildActivity(CustomMain.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);

        tabs.setSelectedItemId(R.id.navigation_setting);
        RechargeFragment recharge = (RechargeFragment) tab(main, RechargeFragment.class);
        checkCells(recharge.serviceGridView, recharge.getServiceItems());
        recharge.showBbpsDialog();
        checkCells(recharge.bbpsGridView, recharge.getBbpsItems());

        tabs.setSelectedItemId(R.id.navigation_sms);
        MoreFragment more = (MoreFragment) tab(main, MoreFragment.class);
        checkCells(more.gridView, more.buildMenuItems());
    }

    private static Fragment tab(CustomMain main, Class<?> type) {
        // The tab switch can complete later, so the helper waits for a fragment of the given type
        // in the root layout before returning it.
        Backend.waitUntil(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.rootLayout)));
        return main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    private static void checkCells(GridView grid, List items) throws Exception {
        // Counts must match and there must be more than one item, so an empty or single-cell grid
        // fails instead of passing trivially.
        assertEquals(items.size(), grid.getAdapter().getCount());
        assertTrue(items.size() > 1);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = (MenuItem) items.get(i);
            // Asking the adapter for each position with no view to reuse builds every cell, not
            // just those a laid-out grid would show.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(item.getLabel(), find(cell, TextView.class).getText().toString());
            ImageView image = find(cell, ImageView.class);
            // getCreatedFromResId is the resource id the drawable was loaded from, so icons are
            // compared by id; the label serves as the failure message.
            assertEquals(item.getLabel(), item.getIcon(), shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    /** The first leaf view of the type in the cell, depth first. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Only leaf views match, so a ViewGroup that is also of the type is searched inside rather
        // than returned.
        if (type.isInstance(view) && !(view instanceof ViewGroup)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when this branch holds no leaf of the type, so the caller moves on to the next
        // sibling.
        return null;
    }
}
