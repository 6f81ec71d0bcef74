package views;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.cashfree.pg.core.api.CFTheme;

/**
 * Turns a section's chevron: up when the section opens, back down when it closes. An image chevron
 * is tinted with the theme's colour.
 */
public class ArrowAnimator {

    private final View arrow;

    public ArrowAnimator(View arrow, CFTheme theme) {
        this.arrow = arrow;
        if (arrow instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) arrow,
                    ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor())));
        }
    }

    public void expand() {
        arrow.animate().rotation(180f).setDuration(200).start();
    }

    public void collapse() {
        arrow.animate().rotation(0f).setDuration(200).start();
    }
}
