/*
 * Builds a confirmation dialog without a window title through a fluent Builder. The setters only
 * record values; build() inflates the layout, fills in the icon, texts and button colours, and
 * wires each button to its listener. The dialog is handed to the listener so the listener can
 * dismiss it. build() does not show the dialog, so the caller calls show() on the result.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorsaza.R;

/**
 * A confirmation dialog: icon, title, subtitle, message and two coloured buttons, each handing
 * its click and the dialog to its listener.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Two interfaces of the same shape keep a handler written for one button from being passed to
     * the other button's setter.
     */
    public interface OnNegativeClickListener {
        void onClick(View view, Dialog dialog);
    }

    public interface OnPositiveClickListener {
        void onClick(View view, Dialog dialog);
    }

    /**
     * Private, so instances come only from Builder.build(), which fills the content view before
     * the dialog is returned.
     */
    private ConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private Drawable icon;
        private String title, subtitle, message, negativeText, positiveText;
        /**
         * Colour resource ids. Both must be set before build(), because an unset field stays 0 and
         * ContextCompat.getColor is given that id unchanged.
         */
        private int negativeColor, positiveColor;
        /**
         * Both listeners need to be set before a button is clicked, since the click handlers call
         * them with no null check.
         */
        private OnNegativeClickListener negativeListener;
        private OnPositiveClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Takes a colour resource. */
        public Builder setNegativeButtonColor(int colorRes) {
            this.negativeColor = colorRes;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNegativeListener(OnNegativeClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Takes a colour resource. */
        public Builder setPositiveButtonColor(int colorRes) {
            this.positiveColor = colorRes;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveListener(OnPositiveClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public ConfirmDialog build() {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            // Has to come before setContentView, since Android refuses window features requested
            // after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_confirm);
            ((ImageView) dialog.findViewById(R.id.confirm_icon)).setImageDrawable(icon);
            ((TextView) dialog.findViewById(R.id.confirm_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.confirm_subtitle)).setText(subtitle);
            ((TextView) dialog.findViewById(R.id.confirm_message)).setText(message);

            Button negative = dialog.findViewById(R.id.confirm_negative);
            negative.setText(negativeText);
            // Resolves the resource id to a colour value once, at build time, using the builder's
            // context.
            negative.setBackgroundColor(ContextCompat.getColor(context, negativeColor));
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog local is final so the anonymous listener can capture it and pass
                    // it on.
                    negativeListener.onClick(view, dialog);
                }
            });

            Button positive = dialog.findViewById(R.id.confirm_positive);
            positive.setText(positiveText);
            positive.setBackgroundColor(ContextCompat.getColor(context, positiveColor));
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    positiveListener.onClick(view, dialog);
                }
            });
            // Returned unshown; showing and dismissing are left to the caller and to the
            // listeners.
            return dialog;
        }
    }
}
