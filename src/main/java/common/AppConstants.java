/*
 * Holds the app-wide constants that the screens and services read. These are backend endpoints
 * built by adding a path to BASE_URL, request parameter names and fixed values, user-facing
 * messages, intent extra keys, labels, service titles, and the list-type codes that pick an
 * operator list. It also holds two mutable statics for the screen in front.
 * DEFAULT_USER_DATA_LISTENER forwards each event to MAIN_SCREEN, so a sender can report user data
 * without checking whether a main screen exists.
 */
package common;

import android.content.Context;

import listener.UserDataListener;
import model.ResponseData;
import session.UserSession;

/**
 * Constants shared by the screens: backend addresses, request parameter keys, intent extra keys,
 * labels and titles. BASE_URL comes from the system property "dorsaza.base.url" and defaults to
 * this machine's loopback, so the backend replacement in stubs/backend answers every request.
 */
public class AppConstants {

    /**
     * Being final and false, any block guarded by if (DEBUG) never runs.
     */
    public static final boolean DEBUG = false;

    /**
     * Not final, but every URL constant below copies its value once, when the class is
     * initialised. A later assignment to BASE_URL reaches code that reads it at call time, such as
     * LogoUrlBuilder.build, but leaves these constants unchanged.
     */
    public static String BASE_URL = System.getProperty("dorsaza.base.url", "http://127.0.0.1:8080");

    // Backend addresses
    public static final String URL_LOGIN = BASE_URL + "/api/login";
    /**
     * Each endpoint is BASE_URL plus a fixed path, so with BASE_URL ending in ":8080" this one
     * ends in ":8080/api/userdata". BASE_URL must therefore have no trailing slash, or the path
     * would get a double slash.
     */
    public static final String URL_USER_DATA = BASE_URL + "/api/userdata";
    public static final String URL_HOME_DATA = BASE_URL + "/api/homedata";
    public static final String URL_BALANCE = BASE_URL + "/api/balance";
    public static final String URL_CONTACT_US = BASE_URL + "/api/contactus";
    public static final String URL_LOGOUT = BASE_URL + "/api/logout";
    public static final String URL_LOGOUT_ALL = BASE_URL + "/api/logoutall";
    public static final String URL_USER_DETAILS = BASE_URL + "/api/userdetails";
    public static final String RECHARGE_URL = BASE_URL + "/api/recharge";
    public static final String URL_OPERATORS = BASE_URL + "/api/operators";
    /**
     * The two payment gateway steps: an order endpoint and a pay endpoint.
     */
    public static final String URL_PG_ORDER = BASE_URL + "/api/pg/order";
    public static final String URL_PG_PAY = BASE_URL + "/api/pg/pay";

    // Request parameter keys and values
    public static final String PARAM_TOKEN = "token";
    /**
     * Parameter values are all strings because they go into String-to-String maps, such as the
     * params map that BalanceService.sendRequest takes.
     */
    public static final String PARAM_USER_ID = "userid";
    public static final String PARAM_PASSWORD = "password";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_VERSION = "version";
    public static final String PLATFORM_ANDROID = "android";
    public static final String VERSION_VALUE = "1.7";
    public static final String PARAM_APP_KEY = "appkey";
    public static final String APP_KEY_VALUE = "dorsaza-app";
    public static final String PARAM_NAME = "request";
    public static final String PARAM_VALUE = "contactus";
    public static final String ACTION_KEY = "action";
    public static final String ACTION_USER_DETAILS = "userdetails";
    public static final String PARAM_NUMBER = "number";
    public static final String PARAM_OPERATOR = "operator";
    public static final String PARAM_AMOUNT = "amount";
    public static final String PARAM_FIELD1 = "field1";
    public static final String PARAM_FIELD2 = "field2";
    public static final String PARAM_CLIENT = "client";
    public static final String CLIENT_TYPE = "android";
    public static final String PARAM_LIST_TYPE = "listtype";
    public static final String PARAM_ORDER_ID = "order_id";
    public static final String PARAM_MODE = "mode";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_ID = "id";
    /**
     * The key sent is "name", not "payer", so the constant's name and its wire value differ.
     */
    public static final String PARAM_PAYER_NAME = "name";
    public static final String PARAM_PHONE = "phone";
    public static final String PARAM_VPA = "vpa";

    // Messages
    public static final String MSG_NOT_FOUND = "The server could not find the requested page.";
    /**
     * Together with MSG_NOT_FOUND, these give one user-facing text per failure kind: page not
     * found, service unavailable, server error, timeout, and a catch-all for any other failure to
     * reach the server.
     */
    public static final String MSG_UNAVAILABLE = "The service is unavailable, please try later.";
    public static final String MSG_SERVER_ERROR = "The server met an error, please try later.";
    public static final String MSG_TIMEOUT = "The server took too long to answer, please try again.";
    public static final String MSG_GENERIC_ERROR = "Could not reach the server, please try again.";
    public static final String LOADING_MESSAGE = "Please wait.....";
    /**
     * An alias that refers to the same string as LOADING_MESSAGE, so the loading and progress
     * texts always match.
     */
    public static final String PROGRESS_MESSAGE = LOADING_MESSAGE;

    // Session values written at logout
    public static final String LOGOUT_FLAG = "logout";
    public static final String EMPTY = "";
    public static final String DEFAULT_USER = "";
    public static final String DEFAULT_PASSWORD = "";

    // Intent extra keys
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_USER_TYPE = "usertype";
    /**
     * Uses the same key text as PARAM_LIST_TYPE. The one string can serve both as an intent extra
     * and as a request parameter name.
     */
    public static final String EXTRA_LIST_TYPE = "listtype";
    public static final String EXTRA_RECHARGE_TYPE = "rechargetype";
    public static final String EXTRA_OPERATOR_CODE = "operatorcode";
    public static final String EXTRA_OPERATOR_NAME = "operatorname";
    public static final String EXTRA_OPERATOR_ICON = "operatoricon";
    /**
     * Intent extra key for the payment gateway mode, paired with the PARAM_MODE request key.
     */
    public static final String PG_MODE = "pgmode";

    // Labels
    public static final String CURRENCY = "\u20B9 ";
    public static final String LABEL_MAIN_BALANCE = "Main: ";
    public static final String LABEL_DMR_BALANCE = "DMR: ";
    public static final String CONTACT_US_TITLE = "Contact Us";
    public static final String TITLE_WATER_BILL = "Water Bill";
    /**
     * Has the same text as UTILITIES_TITLE and UTILITIES_TYPE further down.
     */
    public static final String TITLE_UTILITIES = "Utilities";
    public static final String LABEL_HISTORY = "History";
    public static final String LABEL_DMR_HISTORY = "DMR History";
    public static final String LABEL_BANK = "Bank Details";
    public static final String LABEL_ACCOUNT_FILLS = "Account Fills";
    public static final String LABEL_DMR_ACCOUNT_FILLS = "DMR Account Fills";
    public static final String LABEL_PAYMENT_REQUEST = "Payment Request";
    public static final String LABEL_ADD_USER = "Add User";
    /**
     * The full label adds "Reverse"; LABEL_CREDIT_DEBIT below is the shorter form.
     */
    public static final String LABEL_CREDIT_DEBIT_FULL = "Credit / Debit / Reverse";
    public static final String LABEL_CREDIT_DEBIT = "Credit / Debit";
    public static final String LABEL_COMMISSION = "Commission";
    /**
     * The three downline list labels, one per user level, from MDealer down to Vendor.
     */
    public static final String LABEL_DOWNLINE_1 = "MDealer List";
    public static final String LABEL_DOWNLINE_2 = "Dealer List";
    public static final String LABEL_DOWNLINE_3 = "Vendor List";
    public static final String LABEL_DOWNLINE = "Downline";
    public static final String LABEL_USER_REQUEST = "User Requests";
    public static final String LABEL_LOGOUT = "Logout";
    public static final String LABEL_LOGOUT_ALT = "Logout All Devices";
    public static final String PANEL_SDEALER = "SDealer Panel";
    public static final String PANEL_MDEALER = "MDealer Panel";
    public static final String PANEL_DEALER = "Dealer Panel";

    // Service titles
    public static final String SCAN_PAY_TITLE = "Scan & Pay";
    public static final String ROFFER_LABEL = "R-Offer";
    public static final String ROFFER_TITLE = "Recharge Offers";
    public static final String PREPAID_TITLE = "Prepaid";
    public static final String POSTPAID_TITLE = "Postpaid";
    public static final String TELEPHONE_TITLE = "Landline";
    public static final String DATACARD_TITLE = "Data Card";
    public static final String DTH_TITLE = "DTH";
    public static final String ELECTRICITY_TITLE = "Electricity";
    public static final String GAS_TITLE = "Gas";
    public static final String DTH_CONNECTION_TITLE = "DTH Connection";
    public static final String INSURANCE_TITLE = "Insurance";
    public static final String WATER_TITLE = "Water";
    public static final String ROUTER_TITLE = "Broadband";
    public static final String UTILITIES_TITLE = "Utilities";
    public static final String JIO_TITLE = "Jio Phone";
    public static final String ATM_TITLE = "ATM";
    public static final String PANCARD_TITLE = "PAN Card";
    public static final String CART_TITLE = "Shopping";
    public static final String BUS_TITLE = "Bus";
    public static final String TRAIN_TITLE = "Train";
    public static final String BBPS_TITLE = "Bill Payments";
    public static final String AEPS_TITLE = "AEPS";

    // Operator list types (EXTRA_LIST_TYPE values)
    public static final String ROFFER_TYPE = "0";
    public static final String PREPAID_TYPE = "1";
    public static final String POSTPAID_TYPE = "2";
    public static final String TELEPHONE_TYPE = "3";
    public static final String DATACARD_TYPE = "4";
    public static final String DTH_TYPE = "5";
    public static final String ELECTRICITY_TYPE = "6";
    public static final String GAS_TYPE = "7";
    public static final String DTH_CONNECTION_TYPE = "8";
    public static final String INSURANCE_TYPE = "9";
    public static final String WATER_TYPE = "10";
    public static final String ROUTER_TYPE = "17";
    /**
     * The one list type that is a word rather than a number; it equals UTILITIES_TITLE.
     */
    public static final String UTILITIES_TYPE = "Utilities";
    public static final String FASTAG_LIST_TYPE = "23";
    public static final String LOAN_TYPE = "27";
    /**
     * A different code from FASTAG_LIST_TYPE ("23"), so the two FASTag constants are not
     * interchangeable.
     */
    public static final String FASTAG_TYPE = "28";
    public static final String CABLE_TV_TYPE = "29";
    public static final String CLUBS_TYPE = "30";
    public static final String CREDIT_CARD_TYPE = "31";
    public static final String EDUCATION_TYPE = "32";
    public static final String HEALTH_INSURANCE_TYPE = "33";
    public static final String HOSPITAL_TYPE = "34";
    public static final String HOUSING_SOCIETY_TYPE = "35";
    public static final String LIFE_INSURANCE_TYPE = "36";
    public static final String LPG_GAS_TYPE = "37";
    public static final String MUNICIPAL_SERVICES_TYPE = "38";
    public static final String MUNICIPAL_TAXES_TYPE = "39";
    public static final String MUTUAL_FUND_TYPE = "40";
    public static final String SUBSCRIPTION_FEES_TYPE = "41";

    /** The screen in front; CustomMain sets both when it is created. */
    public static Context CURRENT_CONTEXT;
    /**
     * Both fields stay null until assigned. They keep their references until they are replaced.
     */
    public static UserDataListener MAIN_SCREEN;

    /** Hands the event on to the main screen, when there is one. */
    public static final UserDataListener DEFAULT_USER_DATA_LISTENER = new UserDataListener() {
        @Override
        public void onUserDataLoaded(UserSession userData, ResponseData data, String url, String response) {
            // Reads MAIN_SCREEN on every call instead of capturing it, so events reach whichever
            // screen was set last. When none is set, the event is dropped without notice.
            if (MAIN_SCREEN != null) {
                MAIN_SCREEN.onUserDataLoaded(userData, data, url, response);
            }
        }
    };
}
