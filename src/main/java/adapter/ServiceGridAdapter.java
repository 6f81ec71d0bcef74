/*
 * Backs a grid with a list of MenuItem objects that the caller supplies. For each position the
 * grid asks for, it builds a cell or reuses one and fills it with that item's icon and label. The
 * field keeps the caller's list itself, not a copy, so changes the caller makes show the next time
 * the grid reads it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsaza.R;

import java.util.List;

import model.MenuItem;

/**
 * Shows service tiles (model.MenuItem) as grid cells: the icon above the label. The list type the
 * callers pass does not change the cells.
 */
public class ServiceGridAdapter extends BaseAdapter {

    private final Context context;
    private final List items;

    public ServiceGridAdapter(Context context, List items, String listType) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's own id, not its position. Every element must be a MenuItem, or this
        // cast throws ClassCastException.
        return ((MenuItem) items.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell from the grid is refilled rather than inflating a new one. Inflating
        // with attachToRoot false leaves it to the grid to add the cell.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        MenuItem item = (MenuItem) items.get(position);
        ((ImageView) cell.findViewById(R.id.grid_icon)).setImageResource(item.getIcon());
        ((TextView) cell.findViewById(R.id.grid_label)).setText(item.getLabel());
        return cell;
    }
}
