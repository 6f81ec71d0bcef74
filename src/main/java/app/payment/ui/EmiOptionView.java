/*
 * Shows a single EMI row inside the parent view, tints it from the theme, and passes a tap on the
 * row to the host callback together with the EMI options and order details it was built with. The
 * constructor stores its collaborators and looks up the child views, then `setup` applies the
 * theme colours and attaches the click handler. `isExpanded` always returns false and `expand`
 * does nothing, so the row is a one-tap entry point rather than a section that opens in place.
 * `EmiBankItem` carries one bank's display and lookup data. `EmiViewCallback` lists what the host
 * must handle for the EMI flow.
 */
package app.payment.ui;

import com.dorsaza.R;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;

import java.util.List;

import androidx.core.view.ViewCompat;

import views.ArrowAnimator;
import androidx.core.widget.ImageViewCompat;

public class EmiOptionView extends PaymentSection {


    public final EmiViewCallback listener;
    public final OrderDetails orderDetails;
    public final List<EmiOption> emiOptions;
    public final CFTheme theme;

    public final RelativeLayout clickArea;
    public final TextView titleText;
    public final AppCompatImageView icon;
    public final ArrowAnimator arrowAnimator;
    public final LinearLayoutCompat container;

    public EmiOptionView(
            ViewGroup parent,
            OrderDetails orderDetails,
            List<EmiOption> emiOptions,
            CFTheme theme,
            EmiViewCallback listener
    ) {
        super();
        // With a non-null parent and no attach flag, `inflate` attaches the layout to `parent` and
        // returns `parent`. The `findViewById` lookups below therefore search the parent's whole
        // tree.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_emi, parent);

        this.theme = theme;
        this.listener = listener;
        this.orderDetails = orderDetails;
        this.emiOptions = emiOptions;

        titleText = root.findViewById(R.id.emiTitle);
        container = root.findViewById(R.id.emiContainer);
        icon = root.findViewById(R.id.emiIcon);
        // The arrow view is passed straight into the animator, so it must exist in the inflated
        // layout.
        arrowAnimator = new ArrowAnimator(
                root.findViewById(R.id.emiArrow),
                theme
        );
        clickArea = root.findViewById(R.id.emiRow);

        // This must run after every field is assigned, because `applyTheme` and `bindClick` read
        // the views, the theme and the listener.
        setup();

    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public void expand() {
    }

    private void bindClick() {
        clickArea.setOnClickListener(v -> onEmiClick());
    }

    private void applyTheme() {
        // `Color.parseColor` throws `IllegalArgumentException` for a string it cannot parse, so a
        // bad theme colour makes construction fail.
        int navColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int textColor = Color.parseColor(theme.getPrimaryTextColor());

        // The navigation-bar colour tints both the container background and the icon. Only the
        // title uses the primary text colour.
        ViewCompat.setBackgroundTintList(container, ColorStateList.valueOf(navColor));
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(navColor));

        titleText.setTextColor(textColor);
    }

    private void setup() {
        applyTheme();
        bindClick();
    }

    /**
     * Forwards the same list and order-details references given to the constructor, so the
     * callback sees whatever state they hold at tap time.
     */
    public final void onEmiClick() {
        listener.showEmiOptions(emiOptions, orderDetails);
    }

    /**
     * Immutable holder for one bank entry. The constructor takes `url` before `bankName`, unlike
     * the field order, so positional callers must follow the parameter order.
     */
    public static class EmiBankItem {
        public final String logo;
        public final String label;
        public final String note;
        public final String code;
        public final String bankName;
        public final String url;
        public final int index;

        public EmiBankItem(String logo, String label, String note, String code, String url, String bankName, int index) {
            this.logo = logo;
            this.label = label;
            this.note = note;
            this.code = code;
            this.url = url;
            this.bankName = bankName;
            this.index = index;
        }

        public String getBankName() {
            return bankName;
        }

        public String getLogo() {
            return logo;
        }

        public String getLabel() {
            return label;
        }

        public String getNote() {
            return note;
        }

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * The host implements this. `showEmiOptions` is the only method this class calls; the bank and
     * close events are for the host's own EMI screens.
     */
    public interface EmiViewCallback {

        void showEmiOptions(List<EmiOption> emiOptions, OrderDetails orderDetails);

        /**
         * Reports a chosen position as a plain index.
         */
        interface IndexCallback {
            void onIndexSelected(int index);
        }

        /**
         * `onEmiPlanPicked` pairs an option with the index of the bank it belongs to.
         */
        interface EmiSelectionListener {
            void onBankPicked(EmiBankItem item);

            void onEmiPlanPicked(EmiOption option, int bankIndex);
        }

        void onBankSelected(EmiBankItem item);

        void onPanelClosed();
    }
}
