package app.res;

/**
 * Layouts of the payment sections.
 */
public abstract class ResourceLayouts {
   public static final int layout_netbanking = com.dorsaza.R.layout.layout_netbanking;
   public static final int payment_thumbnail_backnk = com.dorsaza.R.layout.payment_thumbnail_backnk;
   public static final int layout_wallet = com.dorsaza.R.layout.layout_wallet;
   public static final int payment_thumbnail = com.dorsaza.R.layout.payment_thumbnail;
   public static final int emiPaymentSection = com.dorsaza.R.layout.layout_emi;
   public static final int upiPaymentSection = com.dorsaza.R.layout.layout_upi;
   public static final int upiAppItem = com.dorsaza.R.layout.upi_app_item;
}
