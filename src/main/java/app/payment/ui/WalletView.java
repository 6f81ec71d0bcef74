/*
 * Renders the wallet payment section. It inflates its layout into the container, adds every wallet
 * option as a card in a three-column grid, and collects a phone number before paying. A card click
 * logs the selection, highlights that card, puts its PaymentOption on the pay button and enables
 * pay only when the phone text is exactly ten characters; the phone watcher repeats that test on
 * every edit and trims longer input. The pay click reads the option tag and the phone text into a
 * PaymentInitiationData for the listener. Header clicks toggle the phone area and clear any
 * selection, and the save checkbox feeds saveMethod.
 */
package app.payment.ui;

import com.dorsaza.R;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import views.ArrowAnimator;
import views.ButtonStyler;

import java.util.List;

import android.text.TextUtils;

import images.LogoUrlBuilder;

public class WalletView extends PaymentSection {

    /**
     * Inflating with a non-null parent returns the parent, so this is the container and the
     * lookups below search all of it.
     */
    public final View rootView;
    public final LinearLayoutCompat methodsContainer;
    public final AppCompatImageView arrowIcon;
    public final RelativeLayout headerLayout;
    public final LinearLayoutCompat phoneContainer;
    public final GridLayout optionsGrid;

    public final TextView titleView;
    public MaterialButton payButton;
    public final MaterialCheckBox saveCheckBox;
    public TextInputEditText phoneInput;
    public TextInputLayout phoneInputLayout;
    public final ArrowAnimator arrowAnimator;

    public boolean saveMethod = true;
    /**
     * Tracks whether the phone area is visible; only expandSection and collapseSection change it.
     */
    public boolean expanded = false;

    /*
        constructor
     */
    public WalletView (
            ViewGroup container,
            List<PaymentOption> options,
            OrderDetails order,
            Customer customer,
            CFTheme theme,
            WalletListener listener
    ) {
        rootView = LayoutInflater
                .from(container.getContext())
                .inflate(R.layout.layout_wallet, container);

        // Assigned before applyTheme and populateOptions, which read theme and options.
        this.theme = theme;
        this.options = options;
        this.listener = listener;

        methodsContainer = rootView.findViewById(R.id.wallet_layout);
        arrowIcon = rootView.findViewById(R.id.wallet_arrow);
        headerLayout = rootView.findViewById(R.id.wallet_header);
        phoneContainer = rootView.findViewById(R.id.phone_input_container);
        optionsGrid = rootView.findViewById(R.id.wallet_container);
        phoneInput = rootView.findViewById(R.id.et_wallet_phone_input);
        phoneInputLayout = rootView.findViewById(R.id.wallet_phone_input_layout);

        titleView = rootView.findViewById(R.id.tv_wallet_title);

        arrowAnimator = new ArrowAnimator(
                rootView.findViewById(R.id.wallet_arrow_chevron), theme
        );

        payButton = rootView.findViewById(R.id.btn_wallet_pay);
        saveCheckBox=rootView.findViewById(R.id.cb_wallet_save);

        ButtonStyler.style(payButton, order, theme);

        applyTheme();
        populateOptions();

        bindListeners();

        // Pre-fill the customer's phone when one is present; the watcher bound above normalizes it
        if (!TextUtils.isEmpty(customer.getPhone()))
            phoneInput.setText(customer.getPhone());
    }

    /**
     * Declared after the constructor, but as final instance fields they are still assigned there
     * before first use.
     */
    public final List<PaymentOption> options;
    public final CFTheme theme;
    public WalletListener listener;

    /**
     * The tag is the PaymentOption put there by the last card click. Pay is enabled only while
     * such a tag is set, so the cast finds an option.
     */
    public final View.OnClickListener payClickListener = view -> {
        PaymentOption option = (PaymentOption) view.getTag();
        // Only a null Editable shows the error here; the ten-character rule is enforced by keeping
        // pay disabled.
        if (phoneInput.getText() != null) {
            String phoneNo = phoneInput.getText().toString();
            String imageURL = LogoUrlBuilder.build(option.getNick());

            PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.WALLET);
            paymentInitiationData.setName(option.getDisplay());
            paymentInitiationData.setImageURL(imageURL);
            paymentInitiationData.setPhoneNo(phoneNo);
            paymentInitiationData.setCode(option.getCode());
            // The option's nick is sent as the id and also builds the logo URL above.
            paymentInitiationData.setId(option.getNick());
            paymentInitiationData.setSaveMethod(saveMethod);
            listener.onPay(paymentInitiationData);
        } else {
            phoneInputLayout.setError("Please Enter a valid phone no.");
            phoneInputLayout.setErrorEnabled(true);
        }
    };

    public final View.OnClickListener headerClickListener = view -> {
        // Clearing first drops the pay tag and disables pay, so the section always reopens with no
        // wallet chosen.
        deselectAll();

        if (expanded) {
            collapseSection();
            listener.onModeCollapsed(PaymentMode.WALLET);
        } else {
            expandSection();
        }
    };

    /**
     * The event is logged before the selection changes; the analytics map reads this view's
     * PaymentOption tag.
     */
    public final View.OnClickListener methodClickListener = view -> {
        AnalyticsUtil.addEvent(
                UserEvents.cfevent_payment_method_select,
                new WalletAnalyticsParams(WalletView.this, view)
        );
        PaymentOption option = (PaymentOption) view.getTag();
        // Other cards are reset first and highlightCard runs afterwards, so the clicked card ends
        // up highlighted even if the loop reset it.
        clearSelection(option);
        highlightCard((MaterialCardView) view);
        payButton.setTag(view.getTag());
        if (phoneInput.getText() != null){
            String phone=phoneInput.getText().toString();
            // Only the length is tested: "9876543210" enables pay and "98765" does not.
            boolean validPhone=phone.length()==10;
            payButton.setEnabled(validPhone);
        }else payButton.setEnabled(false);
    };

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void expand() {
        expandSection();
    }

    /**
     * Returns null for ten or fewer characters, which tells the watcher to leave the text alone.
     * Longer input loses a leading "+91" or "0", or else keeps its first ten characters. For
     * example, "+919876543210" gives "9876543210", "09876543210" gives "9876543210", and
     * "98765432101" gives "9876543210".
     */
    private String normalizePhone(String raw) {
        if (raw.length() > 10) {
            return raw.startsWith("+91") ? raw.substring(3)
                    : raw.startsWith("0") ? raw.substring(1)
                    : raw.substring(0, 10);
        }
        return null;
    }

    private void highlightCard(MaterialCardView card) {
        card.setStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
    }

    private void resetCardStroke(MaterialCardView card) {
        card.setStrokeColor(androidx.core.content.ContextCompat.getColor(card.getContext(), android.R.color.transparent));
    }

    /**
     * Resets the stroke of each FrameLayout child whose tag is not the selected option, compared
     * by reference. Passing null resets all, disables pay and drops the picked wallet, because
     * nothing is selected.
     */
    private void clearSelection(PaymentOption selected) {
        int count = optionsGrid.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = optionsGrid.getChildAt(i);
            // Children that are not FrameLayouts are skipped, and tags are compared by reference
            // rather than with equals.
            if (child instanceof FrameLayout && child.getTag() != selected) {
                MaterialCardView card = child.findViewById(R.id.mcv_wallet_option);
                resetCardStroke(card);
            }
        }
        // With the tag dropped, the phone watcher keeps pay disabled until another card is
        // clicked.
        if (selected == null) { payButton.setEnabled(false); payButton.setTag(null); }
    }

    private void deselectAll() {
        clearSelection(null);
    }

    /**
     * Hides the phone area without notifying the listener; headerClickListener sends
     * onModeCollapsed itself.
     */
    private void collapseSection() {
        phoneContainer.setVisibility(View.GONE);
        expanded = false;
        arrowAnimator.collapse();
    }

    private void expandSection() {
        phoneContainer.setVisibility(View.VISIBLE);
        expanded = true;
        arrowAnimator.expand();
        listener.onModeExpanded(PaymentMode.WALLET);
    }

    /**
     * Unlike the header toggle, this collapses without calling onModeCollapsed; it does nothing
     * when already collapsed.
     */
    public void collapseIfExpanded() {
        if (expanded) {
            deselectAll();
            collapseSection();
        }
    }

    private void applyTheme() {
        int brandColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int primaryText = Color.parseColor(theme.getPrimaryTextColor());
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };
        int[] colors = new int[]{brandColor, Color.GRAY};

        ViewCompat.setBackgroundTintList(methodsContainer, ColorStateList.valueOf(brandColor));
        ImageViewCompat.setImageTintList(arrowIcon, ColorStateList.valueOf(brandColor));

        // The hint uses the same enabled and disabled pair as the checkbox: brand color when
        // enabled, gray otherwise.
        ColorStateList hintColor = new ColorStateList(states, colors);

        titleView.setTextColor(primaryText);
        phoneInputLayout.setBoxStrokeColor(brandColor);
        phoneInputLayout.setHintTextColor(hintColor);

        // Apply dynamic color state to the save-details checkbox tint
        ColorStateList checkboxColor = new ColorStateList(states, colors);
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(saveCheckBox, checkboxColor);
    }

    private void populateOptions() {
        // Three columns with no row limit, so every option gets a card.
        optionsGrid.setColumnCount(3);
        // Existing children are removed so a repeated call does not double the cards.
        optionsGrid.removeAllViews();
        payButton.setEnabled(false);

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        for (PaymentOption option : options) {
            View card = inflater.inflate(R.layout.payment_thumbnail, null);
            MaterialCardView cardView = card.findViewById(R.id.mcv_wallet_option);
            // The tag is the PaymentOption itself; WalletAnalyticsParams, clearSelection and the
            // pay click all read it.
            cardView.setTag(option);
            cardView.setOnClickListener(methodClickListener);

            CFNetworkImageView icon = card.findViewById(R.id.iv_wallet_logo);
            icon.loadUrl(LogoUrlBuilder.build(option.getNick()), R.drawable.wallet_placeholder);

            TextView nameView = card.findViewById(R.id.tv_wallet_name);
            nameView.setText(option.getDisplay());

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            params.width = GridLayout.LayoutParams.WRAP_CONTENT;
            params.topMargin = 8;
            params.setGravity(Gravity.CENTER);
            // GridLayout.UNDEFINED leaves the cell to automatic
            // placement. Weight 1f shares spare space equally.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL,  1f);
            card.setLayoutParams(params);

            optionsGrid.addView(card);
        }
    }

    private void bindListeners() {
        headerLayout.setOnClickListener(headerClickListener);
        payButton.setOnClickListener(payClickListener);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At exactly ten characters a LengthFilter blocks further typing; below ten the
                // filter is removed. Text pasted while under ten is therefore not blocked and is
                // trimmed in afterTextChanged.
                if (s.length() == 10) {
                    InputFilter[] filters = { new InputFilter.LengthFilter(10) };
                    phoneInput.setFilters(filters);
                } else {
                    phoneInput.setFilters(new InputFilter[0]);
                }
                // Any edit clears a previously shown error.
                phoneInputLayout.setError("");
                phoneInputLayout.setErrorEnabled(false);
                // Pay needs both ten characters and a chosen wallet, whose option sits in the pay
                // button's tag.
                payButton.setEnabled(s.length() == 10 && payButton.getTag() != null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText re-enters this watcher, so trimming repeats until at most ten characters
                // remain: "+9198765432101" becomes "98765432101", then "9876543210", and the null
                // return ends the loop.
                String normalized = normalizePhone(editable.toString());
                if (normalized != null) {
                    phoneInput.setText(normalized);
                }
            }
        });

        // Mirrors the box into saveMethod, which each pay click copies into the request.
        saveCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveMethod=isChecked;
        });
        saveCheckBox.setChecked(true);
    }


    /**
     * onPay is the only method added here; the expand and collapse callbacks come from
     * PaymentCallback.
     */
    public interface WalletListener extends PaymentCallback {
        void onPay(PaymentInitiationData data);
    }
}
