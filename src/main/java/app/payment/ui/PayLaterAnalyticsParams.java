/*
 * Builds the analytics map for a pay-later selection: payment_mode holds the PAY_LATER enum name
 * and payment_method holds the option's display text, and the view and option are kept as public
 * fields.
 */
package app.payment.ui;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public class PayLaterAnalyticsParams extends HashMap<String, String> {

    public final PayLaterView payLaterView;
    public final PaymentOption option;

    public PayLaterAnalyticsParams(PayLaterView payLaterView, PaymentOption option) {
        this.payLaterView = payLaterView;
        this.option = option;

        put("payment_mode", PaymentMode.PAY_LATER.name());
        put("payment_method", option.getDisplay());
    }
}
