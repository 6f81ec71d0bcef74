package app.res;

/**
 * Placeholder images of the payment sections.
 */
public abstract class ImageOptions {
   public static final int bank_placeholder = com.dorsaza.R.drawable.bank_placeholder;
   public static final int wallet_placeholder = com.dorsaza.R.drawable.wallet_placeholder;
   public static final int moreAppsIcon = com.dorsaza.R.drawable.more_apps;
}
