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

import model.MenuItem2;

/**
 * Shows "more" menu entries (model.MenuItem2) as grid cells: the icon above the label. The filter
 * text the caller passes does not change the cells.
 */
public class MenuAdapter extends BaseAdapter {

    private final Context context;
    private final List items;

    public MenuAdapter(Context context, List items, String filterText) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        MenuItem2 item = (MenuItem2) items.get(position);
        ((ImageView) cell.findViewById(R.id.grid_icon)).setImageResource(item.getIcon());
        ((TextView) cell.findViewById(R.id.grid_label)).setText(item.getLabel());
        return cell;
    }
}
