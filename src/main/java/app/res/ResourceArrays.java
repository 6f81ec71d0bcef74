package app.res;

/**
 * Arrays of the payment sections.
 */
public abstract class ResourceArrays {
   public static final int upiAppOrder = com.dorsaza.R.array.upi_app_order;
}
