package adapter;

import android.content.Context;

import java.util.List;

/**
 * Shows "more" menu entries (model.MoreMenuItem) as grid cells, the same way the service grid shows
 * its tiles. The filter text the caller passes does not change the cells.
 */
public class MenuAdapter extends ServiceGridAdapter {

    public MenuAdapter(Context context, List items, String filterText) {
        super(context, items, filterText);
    }
}
