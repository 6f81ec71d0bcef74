/*
 * Builds the analytics map for a wallet selection from the clicked card view: payment_mode holds
 * the WALLET enum name and payment_method holds the display text of the PaymentOption stored as
 * that view's tag.
 */
package app.payment.ui;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public class WalletAnalyticsParams extends HashMap<String, String> {

    public final WalletView walletView;
    public final View selectedView;

    public WalletAnalyticsParams(WalletView walletView, View selectedView) {

        this.walletView = walletView;
        this.selectedView = selectedView;

        put("payment_mode", PaymentMode.WALLET.name());
        // A view whose tag is not a PaymentOption throws ClassCastException here; WalletView sets
        // a PaymentOption as the tag of each wallet card.
        put("payment_method", ((PaymentOption) selectedView.getTag()).getDisplay());
    }
}
