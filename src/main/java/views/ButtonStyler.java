package views;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.dorsaza.R;
import com.google.android.material.button.MaterialButton;

/**
 * Styles a section's pay button: its text names the order amount; it takes the theme's colour
 * when enabled and gray when disabled.
 */
public class ButtonStyler {

    public static void style(MaterialButton button, OrderDetails order, CFTheme theme) {
        button.setText(button.getContext().getString(R.string.pg_pay_amount, order.getOrderAmount()));
        int color = Color.parseColor(theme.getNavigationBarBackgroundColor());
        button.setBackgroundTintList(new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        }, new int[]{color, Color.GRAY}));
        button.setTextColor(Color.WHITE);
    }
}
