/*
 * Works in three steps. requestOrder checks the typed amount against the session's limits and
 * posts it to URL_PG_ORDER. showOrder turns a SUCCESS reply into an OrderDetails, a customer, EMI
 * options and payment option lists, and builds one section view in each container. Each section,
 * and each chooser dialog opened from it, calls back here, and every choice ends in pay, which
 * posts the order id and chosen method to URL_PG_PAY. The order and the three section fields are
 * set only by showOrder, so no payment callback can work before a SUCCESS order reply. Server
 * failures and the pay reply appear in dialogs.
 */
package com.dorsaza.usingupi.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.dorsaza.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.payment.ui.EmiOptionView;
import app.payment.ui.NetBankingView;
import app.payment.ui.UpiCollectView;
import app.payment.ui.WalletView;
import common.AppConstants;
import dialog.MessageDialog;
import images.LogoUrlBuilder;
import network.NetworkHelper;
import session.UserSession;

/**
 * Add money: asks an amount within the session's limits, gets an order with its payment options
 * from the backend, shows the UPI, net banking, wallet and EMI sections and hands the chosen
 * payment to the backend, then shows its answer.
 */
public class CashFreePgActivity extends AppCompatActivity implements UpiCollectView.UpiCallback,
        NetBankingView.NetBankingListener, WalletView.WalletListener, EmiOptionView.EmiViewCallback {

    private UserSession session;
    private CFTheme theme;
    private TextInputLayout amountLayout;
    private TextInputEditText amountInput;
    private TextView orderView;
    /**
     * pay reads this order's id, so it must be set before any section can submit.
     */
    private OrderDetails order;
    /**
     * Replaced with each new order. onModeExpanded and the chooser dialogs act on whichever views
     * are current.
     */
    private UpiCollectView upiView;
    private NetBankingView netBankingView;
    private WalletView walletView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashfree_pg);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.ADD_MONEY);

        session = new UserSession(this);
        // The theme receives the two resource colours as "#RRGGBB" strings made by hexColor.
        theme = new CFTheme(hexColor(R.color.colorPrimary), hexColor(R.color.text_primary));
        amountLayout = findViewById(R.id.pg_amount_layout);
        amountInput = findViewById(R.id.pg_amount);
        orderView = findViewById(R.id.pg_order);
        TextView limits = findViewById(R.id.pg_limits);
        limits.setText(getString(R.string.pg_limits, session.getPgMinAmount(), session.getPgMaxAmount()));
        findViewById(R.id.pg_proceed).setOnClickListener(v -> requestOrder());
    }

    private String hexColor(int colorRes) {
        // The 0xFFFFFF mask drops the alpha byte, leaving six hex digits. For example, the colour
        // int 0xFF3F51B5 becomes "#3F51B5".
        return String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(this, colorRes));
    }

    /**
     * An amount that is not a number, or lies outside the session's limits, is refused here and
     * nothing is sent.
     */
    private void requestOrder() {
        String amount = amountInput.getText().toString().trim();
        boolean inLimits;
        try {
            double value = Double.parseDouble(amount);
            // Both bounds are inclusive. With limits "10" and "5000", the amounts "10" and "5000"
            // pass and "9.99" is refused. A limit that is not a number also reaches the catch and
            // refuses every amount.
            inLimits = value >= Double.parseDouble(session.getPgMinAmount())
                    && value <= Double.parseDouble(session.getPgMaxAmount());
        } catch (NumberFormatException e) {
            inLimits = false;
        }
        if (!inLimits) {
            amountLayout.setError(getString(R.string.pg_limits, session.getPgMinAmount(), session.getPgMaxAmount()));
            return;
        }
        amountLayout.setError(null);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.PARAM_TOKEN, session.getToken());
        // The trimmed text is sent exactly as typed, not the parsed double, so "100.50" stays
        // "100.50".
        params.put(AppConstants.PARAM_AMOUNT, amount);
        NetworkHelper.post(this, AppConstants.URL_PG_ORDER, params, this::showOrder,
                error -> showMessage(MessageDialog.ERROR_TYPE, getString(R.string.oops),
                        getString(R.string.server)));
    }

    private void showOrder(String body) {
        try {
            JSONObject reply = new JSONObject(body);
            // optString gives "" for a missing statuscode, so such a reply is treated as a failure
            // and shows its status text.
            if (!"SUCCESS".equals(reply.optString("statuscode"))) {
                showMessage(MessageDialog.ERROR_TYPE, getString(R.string.oops), reply.optString("status"));
                return;
            }
            // Keys read here, before any section is built, throw JSONException with no container
            // touched. A missing netbanking or wallet array fails only after the sections before
            // it have been rebuilt.
            order = new OrderDetails(reply.getString("order_id"), reply.getString("amount"));
            Customer customer = new Customer(reply.getJSONObject("customer").optString("phone"));
            List<EmiOption> emiOptions = new ArrayList<>();
            JSONArray emi = reply.getJSONArray("emi");
            for (int i = 0; i < emi.length(); i++) {
                JSONObject item = emi.getJSONObject(i);
                // Tenures may come as an array or a single value. An array such as [3, 6, 9] is
                // joined to "3, 6, 9", and any other value is read with optString.
                JSONArray tenures = item.optJSONArray("tenures");
                emiOptions.add(new EmiOption(item.getString("bank"),
                        tenures != null ? tenures.join(", ") : item.optString("tenures")));
            }
            // The "intent" mode (the Add Money tile's) also offers the UPI apps on the device.
            ArrayList<CFUPIApp> apps = "intent".equals(getIntent().getStringExtra(AppConstants.PG_MODE))
                    ? CFUPIUtil.getInstalledUPIApps(this) : new ArrayList<>();

            orderView.setText(getString(R.string.pg_order, order.getOrderId(), order.getOrderAmount()));
            // Each section gets its emptied container, the shared order and theme, and this
            // activity as its callback.
            upiView = new UpiCollectView(section(R.id.pg_upi), order, true, true, theme, apps, this);
            netBankingView = new NetBankingView(section(R.id.pg_netbanking), options(reply, "netbanking"),
                    order, theme, this);
            walletView = new WalletView(section(R.id.pg_wallet), options(reply, "wallet"), order, customer,
                    theme, this);
            new EmiOptionView(section(R.id.pg_emi), order, emiOptions, theme, this);
        } catch (JSONException e) {
            showMessage(MessageDialog.ERROR_TYPE, getString(R.string.oops), getString(R.string.server));
        }
    }

    /** The emptied container of one section, so a new order replaces the sections shown. */
    private ViewGroup section(int id) {
        ViewGroup box = findViewById(id);
        box.removeAllViews();
        return box;
    }

    private List<PaymentOption> options(JSONObject reply, String key) throws JSONException {
        JSONArray list = reply.getJSONArray(key);
        List<PaymentOption> options = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            // Every option needs all four keys, and code must be an integer. Otherwise the whole
            // order reply ends in the server message.
            options.add(new PaymentOption(item.getString("nick"), item.getString("display"), item.getInt("code"),
                    item.getString("sanitized_name")));
        }
        return options;
    }

    /** Sends the chosen payment for the order; the backend's answer is shown as it comes. */
    private void pay(PaymentInitiationData data) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.PARAM_TOKEN, session.getToken());
        params.put(AppConstants.PARAM_ORDER_ID, order.getOrderId());
        // The mode is sent by its enum name, for example NET_BANKING.
        params.put(AppConstants.PARAM_MODE, data.getPaymentMode().name());
        // text turns missing values into empty strings, so no parameter is null.
        params.put(AppConstants.PARAM_PAYER_NAME, text(data.getName()));
        params.put(AppConstants.PARAM_CODE, String.valueOf(data.getCode()));
        params.put(AppConstants.PARAM_ID, text(data.getId()));
        params.put(AppConstants.PARAM_PHONE, text(data.getPhoneNo()));
        // Only a UPI collect payment sends its id a second time as the VPA. Every other mode sends
        // an empty VPA.
        params.put(AppConstants.PARAM_VPA, data.getPaymentMode() == PaymentMode.UPI_COLLECT ? data.getId() : "");
        NetworkHelper.post(this, AppConstants.URL_PG_PAY, params, body -> {
            try {
                JSONObject reply = new JSONObject(body);
                // Only UNPAID shows a warning whose title is the status and whose body names the
                // mode and order id. Any other code shows an error titled with the status and an
                // empty body.
                boolean unpaid = "UNPAID".equals(reply.optString("statuscode"));
                showMessage(unpaid ? MessageDialog.WARNING_TYPE : MessageDialog.ERROR_TYPE,
                        reply.optString("status"), unpaid
                        ? getString(R.string.pg_result, reply.optString("mode"), reply.optString("order_id"))
                        : "");
            } catch (JSONException e) {
                showMessage(MessageDialog.ERROR_TYPE, getString(R.string.oops), getString(R.string.server));
            }
        }, error -> showMessage(MessageDialog.ERROR_TYPE, getString(R.string.oops),
                getString(R.string.server)));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private void showMessage(int type, String title, String content) {
        new MessageDialog(this, type).setTitleText(title).setContentText(content).show();
    }

    /** Keeps one section open: opening the UPI apps, net banking or wallet closes the others. */
    @Override
    public void onModeExpanded(PaymentMode mode) {
        // For example, EMI matches none of the three modes, so it resets the UPI section and
        // collapses both the net banking and wallet sections.
        if (mode != PaymentMode.UPI_INTENT) upiView.reset();
        if (mode != PaymentMode.NET_BANKING) netBankingView.collapseIfExpanded();
        if (mode != PaymentMode.WALLET) walletView.collapseIfExpanded();
    }

    /** A section that closes leaves the others as they are. */
    @Override
    public void onModeCollapsed(PaymentMode mode) {
    }

    /**
     * All three section callbacks pass their payment data unchanged to pay.
     */
    @Override
    public void submitPayment(PaymentInitiationData paymentData) {
        pay(paymentData);
    }

    @Override
    public void onBankPay(PaymentInitiationData paymentInitiationData) {
        pay(paymentInitiationData);
    }

    @Override
    public void onPay(PaymentInitiationData data) {
        pay(data);
    }

    @Override
    public void showMoreApps(ArrayList<CFUPIApp> recommendedApps, OrderDetails orderDetails) {
        // Labels are built in list order, so the tapped index picks the same app from
        // recommendedApps.
        String[] names = new String[recommendedApps.size()];
        for (int i = 0; i < names.length; i++) names[i] = recommendedApps.get(i).getDisplayName();
        new AlertDialog.Builder(this).setTitle(R.string.pg_upi_apps).setItems(names, (dialog, which) -> {
            CFUPIApp app = recommendedApps.get(which);
            // The tapped app goes back to the UPI section as a UPI_INTENT tag with its id, icon
            // and name.
            upiView.submitPayment(new UpiCollectView.UpiAppTag(PaymentMode.UPI_INTENT, app.getAppId(),
                    app.getBase64Icon(), app.getDisplayName()));
        }).show();
    }

    @Override
    public void onShowAllBanks(List<PaymentOption> bankOptions, OrderDetails orderDetails) {
        String[] names = new String[bankOptions.size()];
        for (int i = 0; i < names.length; i++) names[i] = bankOptions.get(i).getSanitizedName();
        new AlertDialog.Builder(this).setTitle(R.string.pg_all_banks).setItems(names, (dialog, which) -> {
            PaymentOption bank = bankOptions.get(which);
            // Builds a net banking payment from the tapped bank's code, logo address and name,
            // reuses the section's saveMethod flag, and sends it straight to pay.
            PaymentInitiationData data = new PaymentInitiationData(PaymentMode.NET_BANKING);
            data.setCode(bank.getCode());
            data.setImageURL(LogoUrlBuilder.build(bank.getNick()));
            data.setName(bank.getSanitizedName());
            data.setSaveMethod(netBankingView.saveMethod);
            pay(data);
        }).show();
    }

    @Override
    public void showEmiOptions(List<EmiOption> emiOptions, OrderDetails orderDetails) {
        String[] labels = new String[emiOptions.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each label combines the bank and its tenures text through the pg_emi_item string.
            labels[i] = getString(R.string.pg_emi_item, emiOptions.get(i).getBank(), emiOptions.get(i).getTenures());
        }
        new AlertDialog.Builder(this).setTitle(R.string.pg_emi_options).setItems(labels, (dialog, which) -> {
            EmiOption option = emiOptions.get(which);
            // The bank value and its logo address are each passed twice, and the list index is
            // passed last.
            String logo = LogoUrlBuilder.build(option.getBank());
            onBankSelected(new EmiOptionView.EmiBankItem(logo, labels[which], option.getTenures(),
                    option.getBank(), logo, option.getBank(), which));
        }).show();
    }

    @Override
    public void onBankSelected(EmiOptionView.EmiBankItem item) {
        PaymentInitiationData data = new PaymentInitiationData(PaymentMode.EMI);
        // The item's code becomes the payment id, which pay then sends as PARAM_ID.
        data.setId(item.getCode());
        data.setName(item.getBankName());
        data.setImageURL(item.getLogo());
        pay(data);
    }

    /** The chooser closes itself; nothing else is open to close. */
    @Override
    public void onPanelClosed() {
    }
}
