/*
 * Builds the UPI payment section: a card whose header toggles a body holding a VPA field, a
 * save-method checkbox and a pay button, plus a separately toggled intent panel with a grid of up
 * to six app tiles and an optional QR card. Every payable view carries a `UpiAppTag`. Clicks turn
 * that tag into `PaymentInitiationData` through `submitPayment`, which hands it to `UpiCallback`.
 * State shared across handlers: `appViews` holds the tiles for stroke resets, `intentExpanded` is
 * the panel state reported by `isExpanded`, and `saveMethod` mirrors the checkbox.
 * `updateSelection` coordinates the tiles and the VPA field, clearing the typed VPA whenever
 * anything else is chosen.
 */
package app.payment.ui;

import com.dorsaza.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import android.text.TextUtils;

import androidx.core.view.ViewCompat;

import views.ArrowAnimator;
import views.ButtonStyler;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import images.IconCache;

public class UpiCollectView extends PaymentSection {
    
    /**
     * The mode expand and collapse events sent from this view, `onModeExpanded` and
     * `onModeCollapsed`, come from `PaymentCallback`.
     */
    public interface UpiCallback extends PaymentCallback {
        void submitPayment(PaymentInitiationData paymentData);

        void showMoreApps(ArrayList<CFUPIApp> recommendedApps, OrderDetails orderDetails);
    }

    public final UpiCallback callback;
    public final OrderDetails orderDetails;
    public final CFTheme theme;

    public final View root;
    public final LayoutInflater inflater;

    // Input
    public final TextInputEditText vpaInput;

    //UPI
    public final LinearLayoutCompat container;

    // UPI header
    public final MaterialCardView cardView;
    public final ConstraintLayout header;
    public final AppCompatTextView subtitle;
    public final AppCompatImageView icon;
    public final ArrowAnimator headerArrowAnimator;

    // UPI body
    public final ConstraintLayout body;
    public final TextInputLayout vpaLayout;
    public final LinearLayoutCompat intentPanel;
    public final GridLayout appGrid;
    public final ArrowAnimator intentArrowAnimator;

    // Grid
    public final ArrayList<View> appViews = new ArrayList<>();
    /**
     * Only `showIntentPanel` and `hideIntentPanel` change this flag. The intent row's click
     * handler reads it to decide which way to toggle.
     */
    public boolean intentExpanded = false;
    public final TextView titleText;

    public final TextView noteText;
    public final MaterialButton payButton;
    /**
     * Starts true to match the checkbox, which the constructor also checks. The current value is
     * copied into every payment submitted.
     */
    public boolean saveMethod = true;

    public final AppCompatImageView qrIcon;
    public final TextView qrLabel;
    /**
     * Expects the clicked view's tag to be a `UpiAppTag`. Only `UPI_COLLECT` tags are checked: an
     * empty or invalid VPA shows the field error and submits nothing. Other modes, such as the QR
     * card's `QR_CODE` tag, submit directly.
     */
    public final View.OnClickListener payClickListener = v -> {
        UpiAppTag tag = (UpiAppTag) v.getTag();

        if (tag.mode == PaymentMode.UPI_COLLECT &&
                (TextUtils.isEmpty(tag.vpa) || !ValidationUtil.isUpiVpaValid(tag.vpa))) {
            showVpaError();
            return;
        }

        submitPayment(tag);
    };

    public UpiCollectView(
            ViewGroup parent,
            OrderDetails orderDetails,
            boolean displayCard,
            boolean qrEnabled,
            CFTheme theme,
            ArrayList<CFUPIApp> upiApps,
            UpiCallback callback
    ) {
        // Because `inflate` is given a parent, `root` is the parent `ViewGroup` itself.
        // `renderApps` relies on this when it casts `root` to `ViewGroup`.
        root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_upi, parent);

        this.callback = callback;
        this.orderDetails = orderDetails;
        this.theme = theme;
        inflater = LayoutInflater.from(root.getContext());

        vpaInput = root.findViewById(R.id.vpaInput);
        container = root.findViewById(R.id.upiContainer);

        icon = root.findViewById(R.id.upiIcon);
        cardView = root.findViewById(R.id.upiCard);
        header = root.findViewById(R.id.upiHeader);
        subtitle = root.findViewById(R.id.upiHeaderText);
        headerArrowAnimator = new ArrowAnimator(root.findViewById(R.id.upiArrow), theme);

        body = root.findViewById(R.id.upiBody);
        vpaLayout = root.findViewById(R.id.vpaInputLayout);
        RelativeLayout intentRow = root.findViewById(R.id.upiIntentRow);
        intentPanel = root.findViewById(R.id.upiIntentPanel);
        appGrid = root.findViewById(R.id.upiAppGrid);
        intentArrowAnimator = new ArrowAnimator(root.findViewById(R.id.upiIntentArrow), theme);
        titleText = root.findViewById(R.id.upiAppsTitle);
        noteText = root.findViewById(R.id.upiNote);

        payButton = root.findViewById(R.id.payButton);

        qrIcon = root.findViewById(R.id.qrIcon);
        qrLabel = root.findViewById(R.id.qrLabel);
        // The card stays hidden unless `displayCard` is set. Even then, the apps title appears
        // only when at least one app was passed.
        if (displayCard) {
            cardView.setVisibility(View.VISIBLE);
            if(!upiApps.isEmpty()) {
                titleText.setVisibility(View.VISIBLE);
            }
        }
        // This must be assigned before `applyTheme` below, which tints the checkbox.
        saveCheckBox = root.findViewById(R.id.saveMethodCheckBox);

        ButtonStyler.style(payButton, orderDetails, theme);

        applyTheme();

        // `setAutofillHints` exists only from API 26 (Android O), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vpaInput.setAutofillHints("upiVirtualPaymentAddress");
        }

        vpaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String vpaText = s.toString();

                // Any edit clears a previous "invalid UPI id" error.
                vpaLayout.setError("");
                vpaLayout.setErrorEnabled(false);

                // The pay button's tag is rebuilt on every edit so payClickListener submits the text as
                // it is now, with the display name "UPI" and no image.
                payButton.setTag(new UpiAppTag(PaymentMode.UPI_COLLECT, vpaText, null, "UPI"));

                // Example: "abc" leaves the button disabled, while text that `ValidationUtil`
                // accepts as a VPA enables it.
                payButton.setEnabled(!TextUtils.isEmpty(vpaText) && ValidationUtil.isUpiVpaValid(vpaText));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On the keyboard's Done action, a valid VPA runs the same path as tapping the pay button,
        // using the tag the text watcher just set. An invalid one shows the error instead.
        // Returning true consumes Done; other actions fall through to the default handling.
        vpaInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String vpa = vpaInput.getText().toString();
                if (!TextUtils.isEmpty(vpa) && ValidationUtil.isUpiVpaValid(vpa)) {
                    payClickListener.onClick(payButton);
                } else {
                    showVpaError();
                }
                return true;
            }
            return false;
        });
        // The key "vpa" is the selection name that `updateSelection` treats as the typed-VPA
        // choice.
        vpaInput.setTag("vpa");

        intentPanel.setVisibility(View.GONE);

        // Three columns by two rows give six cells, matching the six-tile cap in `renderApps`.
        appGrid.setColumnCount(3);
        appGrid.setRowCount(2);

        // `findViewById` can return null here, so the QR setup is guarded on both the flag and the
        // view.
        MaterialCardView qrContainer = root.findViewById(R.id.qrCard);
        // The QR card may be absent from the layout. Its tag has no VPA, so payClickListener skips
        // validation and submits a QR_CODE payment.
        if (qrEnabled && qrContainer != null) {
            qrContainer.setVisibility(View.VISIBLE);
            qrContainer.setTag(new UpiAppTag(
                    PaymentMode.QR_CODE,
                    null,
                    null,
                    null
            ));
            qrContainer.setOnClickListener(payClickListener);
        }

        // The listener is registered before `setChecked(true)`, so any change from the layout's
        // default state is copied into `saveMethod`.
        saveCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveMethod = isChecked);
        saveCheckBox.setChecked(true);

        payButton.setOnClickListener(payClickListener);

        // Tapping the intent row first collapses the VPA body, which clears the typed VPA and tile
        // strokes, then toggles the panel. The collapse event is sent here because
        // `hideIntentPanel` sends none; expanding reports through `showIntentPanel`.
        intentRow.setOnClickListener(v -> {
            collapseBody();
            if (intentExpanded) {
                hideIntentPanel();
                callback.onModeCollapsed(PaymentMode.UPI_INTENT);
            } else {
                showIntentPanel();
            }
        });

        vpaInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Losing focus hides the soft keyboard. Gaining focus marks the VPA field as the
                // selection, which resets every tile's stroke.
                InputMethodManager imm =
                        (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } else {
                updateSelection("vpa");
            }
            // This runs on both focus gain and loss, so an empty field always leaves the pay
            // button disabled.
            if (TextUtils.isEmpty(vpaInput.getText().toString())) {
                payButton.setEnabled(false);
            }
        });

        // Apps are rendered last, after the grid size and the click handlers are set up.
        renderApps(upiApps);
        setupHeaderToggle();
    }

    @Override
    public boolean isExpanded() {
        return intentExpanded;
    }

    @Override
    public void expand() {
        showIntentPanel();
    }

    /**
     * Every tile whose app-id tag differs from `selectedTag` gets a transparent stroke. Choosing
     * anything other than "vpa" also empties the field, which fires the text watcher: the pay tag
     * is reset to an empty VPA and the button is disabled. Then focus is dropped. Example:
     * `collapseBody` passes "", which resets every tile and clears the VPA.
     */
    public final void updateSelection(String selectedTag) {
        for (View appView : appViews) {
            MaterialCardView view = (MaterialCardView) appView;
            if (!((String) view.getTag()).equals(selectedTag)) {
                view.setStrokeColor(ContextCompat.getColor(view.getContext(),
                        android.R.color.transparent));
            }
        }
        if (!"vpa".equals(selectedTag)) {
            vpaInput.setText("");
            vpaInput.clearFocus();
        }
    }

    /**
     * This does nothing when the intent panel is already closed. It sends no collapse event to the
     * callback.
     */
    public void reset() {
        if (intentExpanded) {
            collapseBody();
            hideIntentPanel();
        }
    }

    /**
     * Sends no event; callers that need onModeCollapsed send it themselves.
     */
    private void hideIntentPanel() {
        intentExpanded = false;
        intentPanel.setVisibility(View.GONE);
        intentArrowAnimator.collapse();
    }

    /**
     * The flag is set before the callback fires, so `isExpanded` already returns true if the
     * callback queries this view.
     */
    private void showIntentPanel() {
        intentExpanded = true;
        intentPanel.setVisibility(View.VISIBLE);
        callback.onModeExpanded(PaymentMode.UPI_INTENT);
        intentArrowAnimator.expand();
    }

    /**
     * Selection is cleared before the body is hidden, so no typed VPA or tile highlight survives
     * the collapse.
     */
    private void collapseBody() {
        updateSelection("");
        body.setVisibility(View.GONE);
    }

    /**
     * The constructor order is (mode, vpa, imageData, displayName). `vpa` holds the typed address
     * for collect payments, the app id for intent tiles, and null for the QR card.
     */
    public static class UpiAppTag {
        public final PaymentMode mode;
        public final String imageData;
        public final String vpa;
        public final String displayName;

        public UpiAppTag(PaymentMode mode, String vpa, String imageData, String displayName) {
            this.mode = mode;
            this.vpa = vpa;
            this.imageData = imageData;
            this.displayName = displayName;
        }

        public String getImageData() {
            return imageData;
        }

        public String getVpa() {
            return vpa;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    private void applyTheme() {
        final int navBackgroundColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        final int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());

        ViewCompat.setBackgroundTintList(container, ColorStateList.valueOf(navBackgroundColor));
        icon.setSupportImageTintList(ColorStateList.valueOf(navBackgroundColor));

        // This enabled/disabled text colour is used only for the QR label.
        ColorStateList enabledTextColor = getColorStateList(primaryTextColor, Color.WHITE);
        vpaLayout.setBoxStrokeColor(navBackgroundColor);
        vpaLayout.setHintTextColor(getColorStateList(navBackgroundColor, Color.GRAY));

        ColorStateList checkBoxColorStateList = getColorStateList(navBackgroundColor, Color.GRAY);
        CompoundButtonCompat.setButtonTintList(saveCheckBox, checkBoxColorStateList);

        noteText.setTextColor(primaryTextColor);

        // The QR views may be absent from the layout, so both are null-checked.
        if (qrIcon != null) {
            ImageViewCompat.setImageTintList(qrIcon, ColorStateList.valueOf(navBackgroundColor));
        }
        if (qrLabel != null) {
            qrLabel.setTextColor(enabledTextColor);
        }

        subtitle.setTextColor(primaryTextColor);
        titleText.setTextColor(primaryTextColor);
    }

    /**
     * Android uses the first state set that matches. An enabled view gets `enabledColor`; any view
     * without `state_enabled` matches the second entry and gets `disabledColor`.
     */
    private ColorStateList getColorStateList(int enabledColor, int disabledColor) {
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        }, new int[]{
                enabledColor,
                disabledColor
        });
    }


    /**
     * Copies the tag fields one-to-one into the payment data: `vpa` becomes the id, `imageData`
     * becomes the raw image and `displayName` becomes the name. It adds the current `saveMethod`
     * value, so the checkbox state at tap time is what gets sent.
     */
    public final void submitPayment(UpiAppTag tag) {
        PaymentInitiationData data = new PaymentInitiationData(tag.mode);
        data.setId(tag.vpa);
        data.setImageRawData(tag.imageData);
        data.setName(tag.displayName);
        data.setSaveMethod(saveMethod);
        callback.submitPayment(data);
    }

    /**
     * The body's visibility is the only toggle state. Expanding animates through a delayed
     * transition on the card, while collapsing is immediate.
     */
    public final void setupHeaderToggle() {
        header.setOnClickListener(v -> {
            boolean visible = body.getVisibility() == View.VISIBLE;
            if (visible) {
                body.setVisibility(View.GONE);
                headerArrowAnimator.collapse();
            } else {
                TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                body.setVisibility(View.VISIBLE);
                headerArrowAnimator.expand();
            }
        });
    }

    // Apps in the preferred order come first, the rest follow.
    public final ArrayList<CFUPIApp> sortApps(ArrayList<CFUPIApp> apps) {
        List<String> preferredOrder = Arrays.asList(root.getResources().getStringArray(R.array.upi_app_order));
        // Keyed by app id, so if the input has duplicate ids, only the last one survives.
        HashMap<String, CFUPIApp> appsById = new HashMap<>();

        for (int i = 0; i < apps.size(); i++) {
            appsById.put(apps.get(i).getAppId(), apps.get(i));
        }

        ArrayList<CFUPIApp> sortedApps = new ArrayList<>();

        // Example: input [A, B, C] with preferred order [C, X, A] gives [C, A] here. X is skipped
        // because no app has that id, and B is left for the loop below.
        for (int i = 0; i < preferredOrder.size(); i++) {
            String appId = preferredOrder.get(i);
            if (appsById.containsKey(appId)) {
                sortedApps.add(appsById.get(appId));
                appsById.remove(appId);
            }
        }

        // The remaining apps follow `HashMap` iteration order, which does not keep their input
        // order.
        for (HashMap.Entry<String, CFUPIApp> entry : appsById.entrySet()) {
            sortedApps.add(entry.getValue());
        }

        return sortedApps;
    }

    public void renderApps(ArrayList<CFUPIApp> apps) {
        // Example: with 8 apps, "More" is inserted at index 5, making 9 entries; the grid shows
        // five apps plus "More". With exactly 6 apps, no "More" is added and all six show. With 7
        // apps, five show plus "More".
        ArrayList<CFUPIApp> processedApps = sortApps(apps);

        // With more than six apps the sixth tile becomes "More".
        if (!processedApps.isEmpty() && processedApps.size() > 6) {
            Context context = root.getContext();
            // If there is no context, no "More" tile is added and the grid simply shows the first
            // six apps.
            if (context != null) {
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_apps, context.getTheme());
                String base64ImageData = "";
                try {
                    // An encoding failure is ignored, and the "More" tile is still inserted with
                    // the initial image string.
                    base64ImageData = new String(CFUPIUtil.encodeIcon(drawable));
                } catch (Exception ignored) {
                }

                processedApps.add(5, new CFUPIApp("More", base64ImageData, "More"));
            }
        }

        // Tile building is posted through `ThreadUtil.runOnUIThread`. `appViews` is rebuilt inside
        // that block to match the tiles created there.
        ThreadUtil.runOnUIThread(() -> {
            appViews.clear();
            // This is a view over `processedApps`, capped at six entries.
            List<CFUPIApp> finalApps = processedApps.subList(0, Math.min(processedApps.size(), 6));
            for (CFUPIApp app : finalApps) {
                View card = inflater.inflate(
                        R.layout.upi_app_item,
                        (ViewGroup) root,
                        false
                );

                MaterialCardView cardView =
                        card.findViewById(R.id.upiAppCard);

                // The app id stored as the tag is the key `updateSelection` compares against.
                cardView.setTag(app.getAppId());
                cardView.setOnClickListener(v -> {
                    // The analytics event is logged for every tile tap, including "More".
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new PaymentMethodEventParams(this, app));
                    if(app.getAppId().contentEquals("More")) {
                        // Works on a copy, removing index 5, the inserted "More" entry, so the
                        // callback receives every sorted app. Example: 8 apps give 9 entries here,
                        // and 8 are passed on.
                        ArrayList<CFUPIApp> allApps = new ArrayList<>(processedApps);
                        allApps.remove(5);
                        callback.showMoreApps(allApps, orderDetails);
                    } else {
                        // Intent tiles call `submitPayment` directly, skipping `payClickListener`,
                        // so no VPA check applies. The app id travels in the tag's `vpa` slot.
                        submitPayment(new UpiAppTag(PaymentMode.UPI_INTENT, app.getAppId(), app.getBase64Icon(), app.getDisplayName()));
                    }
                });

                ImageView iconView = card.findViewById(R.id.upiAppIcon);
                // `decodeByteArray` returns null for bytes it cannot decode. In that case the icon
                // is left unset and nothing is cached under the "upi:/" + app-id key.
                byte[] iconBytes = Base64.decode(app.getBase64Icon(), Base64.NO_WRAP);
                Bitmap iconBitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);

                if (iconBitmap != null) {
                    IconCache.getInstance().put("upi:/" + app.getAppId(), iconBytes);
                    iconView.setImageBitmap(iconBitmap);
                }

                TextView nameView = card.findViewById(R.id.upiAppName);
                nameView.setText(app.getDisplayName());

                appViews.add(cardView);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.height = GridLayout.LayoutParams.WRAP_CONTENT;
                params.width = GridLayout.LayoutParams.WRAP_CONTENT;
                // Layout-param margins are in pixels, so this is 8 px, not 8 dp.
                params.topMargin = 8;
                params.setGravity(Gravity.CENTER);
                // An undefined position lets GridLayout place tiles in
                // turn. Weight 1 shares spare space evenly.
                params.columnSpec = GridLayout.spec(
                        GridLayout.UNDEFINED,
                        GridLayout.FILL,
                        1f
                );

                card.setLayoutParams(params);
                appGrid.addView(card);
            }
        });
    }

    /**
     * Declared here but assigned in the constructor before `applyTheme` runs.
     */
    public final MaterialCheckBox saveCheckBox;

    /**
     * External entry point that reuses the same field error as a failed local validation.
     */
    public void onInvalidSubmit() {
        showVpaError();
    }

    /**
     * The error stays visible until the next edit in the VPA field clears it.
     */
    public final void showVpaError() {
        vpaLayout.setError("Please enter a valid upi id.");
        vpaLayout.setErrorEnabled(true);
    }
}
