/*
 * Builds the analytics parameter map for a tapped UPI app, filled at construction with the UPI
 * intent mode name and the app's id; the source view and app are also kept as fields.
 */
package app.payment.ui;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.HashMap;

public class PaymentMethodEventParams extends HashMap {

    public final UpiCollectView upiCollectView;
    public final CFUPIApp app;

    public PaymentMethodEventParams(UpiCollectView upiCollectView, CFUPIApp app) {
        this.upiCollectView = upiCollectView;
        this.app = app;
        put("payment_mode", PaymentMode.UPI_INTENT.name());
        put("payment_method", app.getAppId());
    }
}
