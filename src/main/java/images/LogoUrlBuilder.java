package images;

import common.AppConstants;

/**
 * Builds the logo URL of a bank or wallet from its short name.
 */
public class LogoUrlBuilder {

    public static String build(String nick) {
        return AppConstants.BASE_URL + "/images/pg/" + nick + ".png";
    }
}
