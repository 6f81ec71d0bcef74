package app.payment.ui;

import com.cashfree.pg.core.api.state.PaymentMode;

/**
 * Implemented by the host of the payment sections, told when a section opens or closes.
 */
public interface PaymentCallback {

    void onModeExpanded(PaymentMode mode);

    void onModeCollapsed(PaymentMode mode);
}
