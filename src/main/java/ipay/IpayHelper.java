package ipay;

/**
 * Names the money transfer service on its grid tile.
 */
public class IpayHelper {

    public static IpayHelper instance = new IpayHelper();

    public String getLabel() {
        return "Money Transfer";
    }
}
