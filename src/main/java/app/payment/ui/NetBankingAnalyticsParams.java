/*
 * Builds the analytics map sent when a net-banking bank is picked: payment_mode holds the
 * NET_BANKING enum name and payment_method holds the option's display text, while the view and
 * option stay available as public fields.
 */
package app.payment.ui;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public class NetBankingAnalyticsParams extends HashMap<String, String> {

    public final NetBankingView netBankingView;
    public final PaymentOption option;

    public NetBankingAnalyticsParams(NetBankingView netBankingView, PaymentOption option) {

        this.netBankingView = netBankingView;
        this.option = option;

        put("payment_mode", PaymentMode.NET_BANKING.name());
        put("payment_method", option.getDisplay());
    }
}
