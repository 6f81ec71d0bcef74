/*
 * Renders the net-banking payment section. It inflates its layout into the given container, shows
 * up to six banks as selectable cards in a grid, and turns a selection into a
 * PaymentInitiationData for the listener. A card click highlights that card, unhighlights the
 * others, stores a BankTag on the pay button and enables it; the pay click reads that tag back.
 * Header clicks toggle the bank list and clear any selection, and the save checkbox feeds
 * saveMethod into each payment request. The constructor stores theme, options and listener before
 * applying the theme, populating banks and binding listeners, since those steps read them.
 */
package app.payment.ui;

import com.dorsaza.R;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import views.ArrowAnimator;
import views.ButtonStyler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import images.LogoUrlBuilder;

public class NetBankingView extends PaymentSection {

    /**
     * Inflating with a non-null parent attaches the layout to that parent and returns the parent,
     * so this is the container itself and later findViewById calls search all of it.
     */
    public final View rootView;
    public final LinearLayoutCompat bankContainer;
    public final LinearLayoutCompat bankList;
    public final RelativeLayout header;
    public final AppCompatImageView arrowIcon;
    public final GridLayout bankGrid;
    public final TextView showMoreView;
    public final MaterialCheckBox saveCheckBox;

    public final MaterialButton payButton;
    public final TextView titleView;
    public final ArrowAnimator arrowAnimator;

    /**
     * True while the bank list is visible; it is changed only by expandSection and
     * collapseSection.
     */
    public boolean expanded;
    /**
     * Mirrors the save checkbox and is copied into every payment request at click time; it starts
     * true to match bindListeners checking the box.
     */
    public boolean saveMethod = true;
    public final CFTheme theme;
    public List<PaymentOption> bankOptions;
    public NetBankingListener listener;
    public OrderDetails orderDetails;

    /**
     * Every bank card added to the grid; it is used to reset strokes.
     */
    public final ArrayList<MaterialCardView> bankCards = new ArrayList<>();

    /*
        constructor
     */
    public NetBankingView(
            ViewGroup viewGroup,
            List<PaymentOption> bankOptions,
            OrderDetails orderDetails,
            CFTheme theme,
            NetBankingListener listener
    ) {
        this.expanded = false;
        rootView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.layout_netbanking, viewGroup);

        this.theme = theme;
        this.bankOptions = bankOptions;
        this.listener = listener;
        this.orderDetails = orderDetails;

        titleView = rootView.findViewById(R.id.tv_nb_title);
        bankContainer=rootView.findViewById(R.id.netbanking_banks_container);
        arrowIcon=rootView.findViewById(R.id.nb_arrow);
        header=rootView.findViewById(R.id.nb_header);
        bankList=rootView.findViewById(R.id.nb_list);
        bankGrid=rootView.findViewById(R.id.nb_banks_grid);
        arrowAnimator = new ArrowAnimator(
                rootView.findViewById(R.id.nb_arrow_chevron), theme
        );
        showMoreView=rootView.findViewById(R.id.tv_nb_show_all);
        payButton=rootView.findViewById(R.id.btn_nb_pay);
        saveCheckBox=rootView.findViewById(R.id.cb_nb_save);
        ButtonStyler.style(payButton, orderDetails, theme);
        applyTheme();
        populateBanks();

        // bindListeners runs after populateBanks has disabled pay, and its setChecked(true) leaves
        // saveMethod true at the start.
        bindListeners();
    }

    /**
     * Hides the list and turns the arrow back without notifying the listener; headerClickListener
     * sends onModeCollapsed itself after calling this.
     */
    private void collapseSection() {
        bankList.setVisibility(View.GONE);
        expanded=false;
        arrowAnimator.collapse();
    }

    /**
     * Pay starts disabled and is enabled only by a card click, which first puts that card's
     * BankTag on this button, so a tag is present whenever the button can be pressed.
     */
    public final View.OnClickListener payClickListener=view -> {
        final BankTag tag = (BankTag) view.getTag();
        PaymentInitiationData paymentInitiationData=new PaymentInitiationData(PaymentMode.NET_BANKING);
        paymentInitiationData.setCode(BankTag.codeOf(tag));
        paymentInitiationData.setImageURL(BankTag.imageUrlOf(tag));
        paymentInitiationData.setName(BankTag.nameOf(tag));
        paymentInitiationData.setSaveMethod(saveMethod);
        listener.onBankPay(paymentInitiationData);

    };

    @Override
    public boolean isExpanded(){
        return expanded;
    }

    /**
     * Goes through expandSection, so an outside call also reports onModeExpanded to the listener.
     */
    @Override
    public void expand(){
        expandSection();
    }

    /**
     * Resets every card whose bank code differs from keptCode. -1 means none: all cards are reset
     * and pay is disabled. This relies on no bank having code -1.
     */
    public final void deselectExcept(int keptCode){
        for (MaterialCardView card : bankCards) {
            BankTag tag= (BankTag) card.getTag();
            if (keptCode!=BankTag.codeOf(tag)) {
                resetCardStroke(card);
            }
        }
        if (keptCode == -1) payButton.setEnabled(false);
    }

    private void deselectAll(){
        deselectExcept(-1);
    }

    /**
     * Clears the selection and collapses, but unlike the header toggle it does not call
     * onModeCollapsed; it does nothing when the section is already collapsed.
     */
    public void collapseIfExpanded(){
        if(expanded){
            deselectAll();
            collapseSection();
        }
    }

    public final void resetCardStroke(MaterialCardView card) {
        card.setStrokeColor(androidx.core.content.ContextCompat.getColor(card.getContext(), android.R.color.transparent));
    }

    /**
     * The theme's navigation bar color marks the selected card, and the transparent stroke set by
     * resetCardStroke marks unselected ones.
     */
    public final void highlightCard(MaterialCardView card){
        card.setStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
    }


    /**
     * Both header clicks and expand() reach this method, so each expansion is reported to the
     * listener.
     */
    private void expandSection(){
        bankList.setVisibility(View.VISIBLE);
        expanded=true;
        arrowAnimator.expand();
        listener.onModeExpanded(PaymentMode.NET_BANKING);
    }

    private void bindListeners(){
        header.setOnClickListener(headerClickListener);
        showMoreView.setOnClickListener(showAllClickListener);
        payButton.setOnClickListener(payClickListener);
        // Registered before setChecked(true), so if that call changes the state the change is
        // mirrored into saveMethod.
        saveCheckBox.setOnCheckedChangeListener((buttonView,isChecked)->saveMethod=isChecked);
        saveCheckBox.setChecked(true);
    }

    /**
     * The selection is cleared before toggling, so the section always reopens with no bank chosen
     * and pay disabled.
     */
    public final View.OnClickListener headerClickListener=view -> {
        deselectAll();
        if(expanded){
            collapseSection();
            listener.onModeCollapsed(PaymentMode.NET_BANKING);
        }
        else{
            expandSection();
        }
    };

    public final View.OnClickListener showAllClickListener = view -> {
        // Sorting a copy leaves bankOptions unchanged, along with the six-card grid built from its
        // head.
        List<PaymentOption> sorted = new ArrayList<>(bankOptions);
        // String.compareTo orders by character code and is case-sensitive: "HDFC" sorts before
        // "axis".
        Collections.sort(sorted, (a, b) ->
                a.getSanitizedName().compareTo(b.getSanitizedName())
        );
        listener.onShowAllBanks(sorted, orderDetails);
    };

    private void populateBanks() {
        // Three columns by two rows holds exactly the six cards taken below.
        bankGrid.setColumnCount(3);
        bankGrid.setRowCount(2);
        payButton.setEnabled(false);
        bankCards.clear();

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());

        // Takes at most the first six options. With 9 options the grid shows 6 and the show-all
        // link appears; with 4 it shows all 4 and the link is hidden.
        List<PaymentOption> bankSlice = bankOptions.subList(
                0, Math.min(bankOptions.size(), 6)
        );

        for (PaymentOption option : bankSlice) {
            // Inflated without a parent, so the GridLayout params set below are the only layout
            // params the card gets.
            View card = inflater.inflate(R.layout.payment_thumbnail_backnk, null);
            MaterialCardView cardView = card.findViewById(R.id.mcv_wallet_option);

            String imageUrl = LogoUrlBuilder.build(option.getNick());
            TextView nameView = card.findViewById(R.id.tv_wallet_name);
            CFNetworkImageView iconView = card.findViewById(R.id.iv_bank_logo);

            String name = option.getSanitizedName();
            // The tag carries code, logo URL and name, so the pay click can build the request
            // without looking up the option again.
            BankTag tag = new BankTag(option.getCode(), imageUrl, name);
            cardView.setTag(tag);

            cardView.setOnClickListener(view -> {
                // Other banks' cards are unhighlighted before this one is highlighted, so only the
                // clicked bank shows a stroke.
                deselectExcept(BankTag.codeOf(tag));
                highlightCard(cardView);
                AnalyticsUtil.addEvent(
                        UserEvents.cfevent_payment_method_select,
                        new NetBankingAnalyticsParams(NetBankingView.this, option)
                );
                // The pay button holds the current choice; payClickListener reads it back from
                // here.
                payButton.setTag(tag);
                payButton.setEnabled(true);
            });

            nameView.setText(name);
            // Recorded so that deselectExcept can reach every card in the grid.
            bankCards.add(cardView);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            params.width  = GridLayout.LayoutParams.WRAP_CONTENT;
            params.topMargin = 8;
            params.setGravity(Gravity.CENTER);
            // GridLayout.UNDEFINED gives automatic cell placement
            // with equal weight.
            params.columnSpec = GridLayout.spec(
                    GridLayout.UNDEFINED, GridLayout.FILL, /*weight=*/1f
            );
            card.setLayoutParams(params);

            bankGrid.addView(card);
            iconView.loadUrl(imageUrl, R.drawable.bank_placeholder);
        }

        if (bankOptions.size() > 6) {
            showMoreView.setVisibility(View.VISIBLE);
        } else {
            showMoreView.setVisibility(View.GONE);
        }
    }

    private void applyTheme(){

        // Color.parseColor throws IllegalArgumentException if a theme string is not a valid color.
        int primaryColor=Color.parseColor(theme.getNavigationBarBackgroundColor());
        int primaryTextColor=Color.parseColor(theme.getPrimaryTextColor());
        // The first matching state wins: enabled maps to the primary color, and anything not
        // enabled falls through to gray.
        int[][]states=new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };
        int[] colors = new int[]{primaryColor, Color.GRAY};
        ViewCompat.setBackgroundTintList(bankContainer, ColorStateList.valueOf(primaryColor));
        ImageViewCompat.setImageTintList(arrowIcon, ColorStateList.valueOf(primaryColor));
        showMoreView.setTextColor(primaryColor);
        titleView.setTextColor(primaryTextColor);
        ColorStateList stateList=new ColorStateList(states,colors);
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(saveCheckBox,stateList);
    }

    /**
     * Only the show-all and pay callbacks are declared here; onModeExpanded and onModeCollapsed,
     * used above, come from PaymentCallback.
     */
    public interface NetBankingListener extends PaymentCallback {
        void onShowAllBanks(List<PaymentOption> bankOptions, OrderDetails orderDetails);
        void onBankPay(PaymentInitiationData paymentInitiationData);
    }

    /**
     * Holds the bank chosen by a card click, stored on the card and then on the pay button. The
     * static helpers and the getters return the same fields, and the static ones throw
     * NullPointerException on a null tag.
     */
    public static class BankTag {
        public final int code;
        public final String imageUrl;
        public final String name;

        public BankTag(int code, String imageUrl, String name) {
            this.code = code;
            this.imageUrl = imageUrl;
            this.name = name;
        }

        public static int codeOf(BankTag tag) { return tag.code; }
        public static String imageUrlOf(BankTag tag) { return tag.imageUrl; }
        public static String nameOf(BankTag tag) { return tag.name; }

        public int getCode() { return code; }
        public String getName() { return name; }
        public String getImageUrl(){ return imageUrl; }
    }
}
