/*
 * Keeps the signed-in user's values as strings in one private SharedPreferences file and reads
 * them back with fixed defaults. Values are written in three ways: saveSession puts every login
 * value in a single edit, store and applyData put one or a few reply values, and the setters
 * change a named subset. Each getter then returns whatever was last written under its key. Every
 * write ends in apply(), so reads through any instance see a new value at once while the disk
 * write finishes later. Flags are kept and returned as raw text, and callers decide what counts as
 * on.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import model.Notice;

/**
 * The signed-in user's session, kept in SharedPreferences. saveSession stores the login reply
 * under the names LoginManager gives its values, and each getter reads the value stored under the
 * matching name. Values that arrive in other replies (user id, marquee, offers, support details,
 * profile flags, pending balance data) are stored with store() by the services that receive them.
 */
public class UserSession {

    /**
     * The one SharedPreferences object behind every read and write; the class holds no other
     * state, so separate instances built from any Context share the same stored values.
     */
    private final SharedPreferences preferences;

    public UserSession(Context context) {
        // The application context keeps a session made from an Activity from holding that
        // Activity. The file name "user_session" is what makes all instances share one store, and
        // MODE_PRIVATE keeps the file to this app.
        preferences = context.getApplicationContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /**
     * Each argument is written under the key spelled like its parameter, so callers must pass
     * values in exactly this order. Positions are not checked: two swapped strings are stored
     * under each other's keys without any error.
     */
    public void saveSession(Context context,
            String loginState,
            String mobile,
            String deviceToken,
            String balance,
            String lastlogin,
            String lastactivity,
            String email,
            String showad,
            String addunitid,
            String apitoken,
            String language,
            String firstname,
            String lastname,
            String enablemobile,
            String enablepostpaid,
            String enabledth,
            String enabledatacard,
            String enableelectricity,
            String enablegas,
            String enableinsurance,
            String enablelandline,
            String enablewaterbill,
            String outletname,
            String enablemoneytransferimps,
            String enabledthconnection,
            String enablebusbooking,
            String dob,
            String role,
            String provider,
            String mobileNumber,
            String transAmount,
            String transDate,
            String transStatus,
            String allowaddbalance,
            String allowreversebalance,
            String allowrequestpayment,
            String allowupdatepaymentrequests,
            String showbackground,
            String backgroundimagepath,
            String enableclareimps,
            String separatedmrbalance,
            String dmrbalance,
            String iconpath,
            String showcustomermobileinelectricity,
            String enablemembers,
            String aadhaarnumber,
            String pancard,
            String gstin,
            String isaadharverified,
            String ispancardverified,
            String isgstinverified,
            String aadhaarfilepath,
            String pancardfilepath,
            String validateaadharandpan,
            String blank,
            String totalsuccess,
            String totalfailed,
            String totalpending,
            String totalrefund,
            String downlinemasterdistpackage,
            String downlinedistributorpackage,
            String downlineretailerpackage,
            String enabletranservedmr,
            String enableinstantpaydmr,
            String enablepancardapplication,
            String enablejiophonebooking,
            String utiusername,
            String utipassword,
            String pancardbookingopcode,
            String pancardbookingamount,
            String jiophonebookingopcode,
            String jiophonebookingamount,
            String kycAadhaarNumber,
            String kycPancard,
            String kycAadhaarFilePath,
            String kycAadhaarFile2Path,
            String kycPancardFilePath,
            String kycProfilePicturePath,
            String kycShopPicturePath,
            String enablekyc,
            String kycstatus,
            String kycremark,
            String saletarget,
            String totalsales,
            String remainingtarget,
            String pgminamt,
            String pgmaxamt,
            String enablepg,
            String enableaeps,
            String enableaepssettlement,
            String enableekosettlement,
            String enablepgmain,
            String enablepgdmr,
            String razorpay_key,
            String razorpay_key_dmr,
            String enableupinative,
            String enablescantopay,
            String showqrcode,
            String pgupinativeminamt,
            String pgupinativemaxamt,
            String enableloan,
            String enablefastag,
            String enablecabletv,
            String enableclubsandassociations,
            String enablecreditcard,
            String enableeducationfees,
            String enablehealthinsurance,
            String enablehospital,
            String enablehousingsociety,
            String enablelifeinsurance,
            String enablelpggas,
            String enablemunicipalservices,
            String enablemunicipaltaxes,
            String enablemutualfund,
            String enablesubscriptionfees,
            String upinativeapi) {
        // Every put below goes into this one editor and takes effect only at apply(), so the whole
        // login reply is applied as one change.
        SharedPreferences.Editor editor = preferences.edit();
        // A null argument removes the key instead of storing null, so the matching getter falls
        // back to its default; for example, a null balance later reads back as "0".
        editor.putString("loginState", loginState);
        editor.putString("mobile", mobile);
        editor.putString("deviceToken", deviceToken);
        // Later writers overwrite this: setBalance, applyData and UserDataService's refresh all
        // write "balance".
        editor.putString("balance", balance);
        editor.putString("lastlogin", lastlogin);
        editor.putString("lastactivity", lastactivity);
        editor.putString("email", email);
        editor.putString("showad", showad);
        editor.putString("addunitid", addunitid);
        // Read back by getToken; setLoginSession and store leave it untouched.
        editor.putString("apitoken", apitoken);
        editor.putString("language", language);
        // The first and last names and email are also rewritten by UserDataService's key list
        // after each user-data refresh.
        editor.putString("firstname", firstname);
        editor.putString("lastname", lastname);
        editor.putString("enablemobile", enablemobile);
        editor.putString("enablepostpaid", enablepostpaid);
        editor.putString("enabledth", enabledth);
        editor.putString("enabledatacard", enabledatacard);
        editor.putString("enableelectricity", enableelectricity);
        editor.putString("enablegas", enablegas);
        editor.putString("enableinsurance", enableinsurance);
        editor.putString("enablelandline", enablelandline);
        editor.putString("enablewaterbill", enablewaterbill);
        editor.putString("outletname", outletname);
        editor.putString("enablemoneytransferimps", enablemoneytransferimps);
        editor.putString("enabledthconnection", enabledthconnection);
        editor.putString("enablebusbooking", enablebusbooking);
        editor.putString("dob", dob);
        editor.putString("role", role);
        editor.putString("provider", provider);
        editor.putString("mobileNumber", mobileNumber);
        editor.putString("transAmount", transAmount);
        editor.putString("transDate", transDate);
        editor.putString("transStatus", transStatus);
        // These four allow flags are read by isCreditDebitAllowed, isCreditDebitAdvanced,
        // isPaymentRequestEnabled and isUserRequestEnabled.
        editor.putString("allowaddbalance", allowaddbalance);
        editor.putString("allowreversebalance", allowreversebalance);
        editor.putString("allowrequestpayment", allowrequestpayment);
        editor.putString("allowupdatepaymentrequests", allowupdatepaymentrequests);
        editor.putString("showbackground", showbackground);
        editor.putString("backgroundimagepath", backgroundimagepath);
        editor.putString("enableclareimps", enableclareimps);
        // separatedmrbalance and dmrbalance are refreshed later by UserDataService, and dmrbalance
        // is also replaced by applyData.
        editor.putString("separatedmrbalance", separatedmrbalance);
        editor.putString("dmrbalance", dmrbalance);
        editor.putString("iconpath", iconpath);
        editor.putString("showcustomermobileinelectricity", showcustomermobileinelectricity);
        editor.putString("enablemembers", enablemembers);
        editor.putString("aadhaarnumber", aadhaarnumber);
        editor.putString("pancard", pancard);
        editor.putString("gstin", gstin);
        editor.putString("isaadharverified", isaadharverified);
        editor.putString("ispancardverified", ispancardverified);
        editor.putString("isgstinverified", isgstinverified);
        editor.putString("aadhaarfilepath", aadhaarfilepath);
        editor.putString("pancardfilepath", pancardfilepath);
        editor.putString("validateaadharandpan", validateaadharandpan);
        editor.putString("blank", blank);
        editor.putString("totalsuccess", totalsuccess);
        editor.putString("totalfailed", totalfailed);
        editor.putString("totalpending", totalpending);
        editor.putString("totalrefund", totalrefund);
        editor.putString("downlinemasterdistpackage", downlinemasterdistpackage);
        editor.putString("downlinedistributorpackage", downlinedistributorpackage);
        editor.putString("downlineretailerpackage", downlineretailerpackage);
        editor.putString("enabletranservedmr", enabletranservedmr);
        editor.putString("enableinstantpaydmr", enableinstantpaydmr);
        editor.putString("enablepancardapplication", enablepancardapplication);
        editor.putString("enablejiophonebooking", enablejiophonebooking);
        editor.putString("utiusername", utiusername);
        editor.putString("utipassword", utipassword);
        editor.putString("pancardbookingopcode", pancardbookingopcode);
        editor.putString("pancardbookingamount", pancardbookingamount);
        editor.putString("jiophonebookingopcode", jiophonebookingopcode);
        editor.putString("jiophonebookingamount", jiophonebookingamount);
        editor.putString("kycAadhaarNumber", kycAadhaarNumber);
        editor.putString("kycPancard", kycPancard);
        editor.putString("kycAadhaarFilePath", kycAadhaarFilePath);
        editor.putString("kycAadhaarFile2Path", kycAadhaarFile2Path);
        editor.putString("kycPancardFilePath", kycPancardFilePath);
        editor.putString("kycProfilePicturePath", kycProfilePicturePath);
        editor.putString("kycShopPicturePath", kycShopPicturePath);
        editor.putString("enablekyc", enablekyc);
        editor.putString("kycstatus", kycstatus);
        editor.putString("kycremark", kycremark);
        editor.putString("saletarget", saletarget);
        editor.putString("totalsales", totalsales);
        editor.putString("remainingtarget", remainingtarget);
        // pgminamt and pgmaxamt are read back by getPgMinAmount and getPgMaxAmount.
        editor.putString("pgminamt", pgminamt);
        editor.putString("pgmaxamt", pgmaxamt);
        editor.putString("enablepg", enablepg);
        editor.putString("enableaeps", enableaeps);
        editor.putString("enableaepssettlement", enableaepssettlement);
        editor.putString("enableekosettlement", enableekosettlement);
        editor.putString("enablepgmain", enablepgmain);
        editor.putString("enablepgdmr", enablepgdmr);
        editor.putString("razorpay_key", razorpay_key);
        editor.putString("razorpay_key_dmr", razorpay_key_dmr);
        editor.putString("enableupinative", enableupinative);
        editor.putString("enablescantopay", enablescantopay);
        editor.putString("showqrcode", showqrcode);
        editor.putString("pgupinativeminamt", pgupinativeminamt);
        editor.putString("pgupinativemaxamt", pgupinativemaxamt);
        editor.putString("enableloan", enableloan);
        editor.putString("enablefastag", enablefastag);
        editor.putString("enablecabletv", enablecabletv);
        editor.putString("enableclubsandassociations", enableclubsandassociations);
        editor.putString("enablecreditcard", enablecreditcard);
        editor.putString("enableeducationfees", enableeducationfees);
        editor.putString("enablehealthinsurance", enablehealthinsurance);
        editor.putString("enablehospital", enablehospital);
        editor.putString("enablehousingsociety", enablehousingsociety);
        editor.putString("enablelifeinsurance", enablelifeinsurance);
        editor.putString("enablelpggas", enablelpggas);
        editor.putString("enablemunicipalservices", enablemunicipalservices);
        editor.putString("enablemunicipaltaxes", enablemunicipaltaxes);
        editor.putString("enablemutualfund", enablemutualfund);
        editor.putString("enablesubscriptionfees", enablesubscriptionfees);
        // isServiceEnabled compares this value with the service name it is given.
        editor.putString("upinativeapi", upinativeapi);
        // apply() updates the in-memory values before returning and writes the file in the
        // background, so a getter called right after saveSession already sees the new login.
        editor.apply();
    }

    /** Keeps the notices of the login reply as a JSON array under "notices". */
    public void saveNotices(List notices) throws Exception {
        // Each notice becomes an object with exactly two fields, message and type. An empty list
        // yields "[]", the same text getNotices returns when nothing was saved.
        JSONArray array = new JSONArray();
        for (Object item : notices) {
            // Every element must be a Notice. Any other type throws ClassCastException inside the
            // loop, before store runs, so the earlier notices list stays as it was.
            Notice notice = (Notice) item;
            array.put(new JSONObject().put("message", notice.getMessage()).put("type", notice.getType()));
        }
        // The whole array is written once, after every notice has been converted.
        store("notices", array.toString());
    }

    /**
     * Keeps the user id of the credentials signed in with (LoginActivity gives the mobile); the
     * password and pin are not stored.
     */
    public void saveCredentials(String userid, String password, String pin) {
        // getUserId reads this back. MoreFragmentTest checks that it is still the signed-in mobile
        // after a logout attempt made offline.
        store("userid", userid);
    }

    /** Writes the first three values saveSession stores; CustomMain's logout passes the logout flag. */
    public void setLoginSession(String loginState, String mobile, String deviceToken) {
        // Only these three keys change, in one edit; the rest of the session, including apitoken
        // and userid, stays as saveSession and store left it.
        preferences.edit().putString("loginState", loginState).putString("mobile", mobile)
                .putString("deviceToken", deviceToken).apply();
    }

    public void setBalance(String balance) {
        // Only "balance" changes; dmrbalance keeps its last value.
        store("balance", balance);
    }

    /**
     * Applies a balance reply kept by BalanceService: stores its balance and dmrbalance, then
     * clears the pending data.
     */
    public void applyData(String data) throws Exception {
        // The parse and both getString calls run before apply(). A reply that is not JSON or lacks
        // either field therefore throws and leaves the balances and the pending data unchanged.
        JSONObject reply = new JSONObject(data);
        // Clearing pendingdata in the same edit as the balances lets getPendingData return its
        // empty default afterwards. For example, {"balance":150,"dmrbalance":"20"} stores balance
        // "150" (getString turns the number into text), dmrbalance "20" and pendingdata "".
        preferences.edit().putString("balance", reply.getString("balance"))
                .putString("dmrbalance", reply.getString("dmrbalance"))
                .putString("pendingdata", "").apply();
    }

    /** Stores one value that arrived in a backend reply. */
    public void store(String key, String value) {
        // Any key may be written here, including ones the getters read. For example, storing
        // "userid" changes what getUserId returns next.
        preferences.edit().putString(key, value).apply();
    }

    /** Stores the named values of a backend reply under their names. */
    public void store(JSONObject reply, String... keys) throws Exception {
        // All named values share one editor, so a reply's values are stored together or not at
        // all.
        SharedPreferences.Editor editor = preferences.edit();
        // With no keys the loop is skipped and apply() writes no change.
        for (String key : keys) {
            // getString throws JSONException for a missing key before apply() runs, so one absent
            // name drops the whole batch. Values that are not strings are stored as text; for
            // example, 12.5 becomes "12.5" and true becomes "true".
            editor.putString(key, reply.getString(key));
        }
        // HomeDataService catches the exception from a failed batch and reports it, and its
        // listener is still told that the request ended.
        editor.apply();
    }

    public String getToken() {
        // An empty token is returned when no login reply was saved.
        return preferences.getString("apitoken", "");
    }

    public String getMobile() {
        return preferences.getString("mobile", "");
    }

    public String getLoginType() {
        return preferences.getString("loginState", "");
    }

    public String getBalance() {
        // Unlike most getters the default is "0", so a session with no balance stored reads as
        // "0", not as empty text.
        return preferences.getString("balance", "0");
    }

    public String getDmrBalance() {
        // Defaults to "0" like getBalance; applyData and UserDataService both rewrite this key.
        return preferences.getString("dmrbalance", "0");
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }

    public String getFirstName() {
        return preferences.getString("firstname", "");
    }

    public String getLastName() {
        return preferences.getString("lastname", "");
    }

    public String getUserType() {
        // Returns the role text from the login reply as stored, with no mapping.
        return preferences.getString("role", "");
    }

    public String getDmrEnabled() {
        // Reads separatedmrbalance, not dmrbalance; UserDataService refreshes this key together
        // with the balances.
        return preferences.getString("separatedmrbalance", "");
    }

    public String isCreditDebitAllowed() {
        // The raw text is returned. MoreFragmentTest shows the More menu treats only the exact
        // "true" as on, so a stored "TRUE" hides the entry.
        return preferences.getString("allowaddbalance", "");
    }

    public String isCreditDebitAdvanced() {
        return preferences.getString("allowreversebalance", "");
    }

    public String isPaymentRequestEnabled() {
        return preferences.getString("allowrequestpayment", "");
    }

    public String isUserRequestEnabled() {
        return preferences.getString("allowupdatepaymentrequests", "");
    }

    public String getUpiStatus() {
        // Reads enableupinative; compare isServiceEnabled, which reads upinativeapi.
        return preferences.getString("enableupinative", "");
    }

    public String isPrepaidEnabled() {
        // Reads enablemobile; like every flag getter, it returns "" when the key was never stored
        // or was stored as null.
        return preferences.getString("enablemobile", "");
    }

    public String isPostpaidEnabled() {
        return preferences.getString("enablepostpaid", "");
    }

    public String isDthEnabled() {
        return preferences.getString("enabledth", "");
    }

    public String isDthConnectionEnabled() {
        return preferences.getString("enabledthconnection", "");
    }

    public String isElectricityEnabled() {
        return preferences.getString("enableelectricity", "");
    }

    public String isInsuranceEnabled() {
        return preferences.getString("enableinsurance", "");
    }

    public String isDataCardEnabled() {
        return preferences.getString("enabledatacard", "");
    }

    public String isTelephoneEnabled() {
        return preferences.getString("enablelandline", "");
    }

    public String isGasEnabled() {
        return preferences.getString("enablegas", "");
    }

    public String isWaterEnabled() {
        return preferences.getString("enablewaterbill", "");
    }

    public String isJioPhoneBookingEnabled() {
        return preferences.getString("enablejiophonebooking", "");
    }

    public String isPanCardEnabled() {
        return preferences.getString("enablepancardapplication", "");
    }

    public String isMoneyTransferEnabled() {
        // Reads enablemoneytransferimps from the login reply; nothing else shown here rewrites it.
        return preferences.getString("enablemoneytransferimps", "");
    }

    public String isBusEnabled() {
        return preferences.getString("enablebusbooking", "");
    }

    public String isLoanEnabled() {
        return preferences.getString("enableloan", "");
    }

    public String isFastagEnabled() {
        return preferences.getString("enablefastag", "");
    }

    public String isCableTvEnabled() {
        return preferences.getString("enablecabletv", "");
    }

    public String isClubsEnabled() {
        // Reads enableclubsandassociations, stored by saveSession.
        return preferences.getString("enableclubsandassociations", "");
    }

    public String isCreditCardEnabled() {
        return preferences.getString("enablecreditcard", "");
    }

    public String isEducationFeesEnabled() {
        return preferences.getString("enableeducationfees", "");
    }

    public String isHealthInsuranceEnabled() {
        return preferences.getString("enablehealthinsurance", "");
    }

    public String isHospitalEnabled() {
        return preferences.getString("enablehospital", "");
    }

    public String isHousingSocietyEnabled() {
        return preferences.getString("enablehousingsociety", "");
    }

    public String isLifeInsuranceEnabled() {
        return preferences.getString("enablelifeinsurance", "");
    }

    public String isLpgGasEnabled() {
        return preferences.getString("enablelpggas", "");
    }

    public String isMunicipalServicesEnabled() {
        return preferences.getString("enablemunicipalservices", "");
    }

    public String isMunicipalTaxesEnabled() {
        return preferences.getString("enablemunicipaltaxes", "");
    }

    public String isMutualFundEnabled() {
        return preferences.getString("enablemutualfund", "");
    }

    public String isSubscriptionFeesEnabled() {
        return preferences.getString("enablesubscriptionfees", "");
    }

    public String isAepsEnabled() {
        // The last flag getter; like the others it returns the stored text unchanged.
        return preferences.getString("enableaeps", "");
    }

    /** True when the stored upinativeapi names the given payment service. */
    public boolean isServiceEnabled(String service) {
        // equals is exact and case-sensitive, so "ABC" does not match "abc". A null argument gives
        // false.
        return preferences.getString("upinativeapi", "").equals(service);
    }

    public String getUserId() {
        // Written by saveCredentials at sign-in or by store("userid", ...); "" when neither ran.
        return preferences.getString("userid", "");
    }

    public String getMarqueeText() {
        // The marquee and three offer keys are written together by HomeDataService's store call,
        // and only after a SUCCESS reply.
        return preferences.getString("marquee", "");
    }

    public String getShowOffers() {
        return preferences.getString("showoffers", "");
    }

    public String getOffersTitle() {
        return preferences.getString("offerstitle", "");
    }

    public String getOffersContent() {
        return preferences.getString("offerscontent", "");
    }

    public String getProfileUpdated() {
        // profileupdated and profileverified arrive only through UserDataService's key list, not
        // through saveSession.
        return preferences.getString("profileupdated", "");
    }

    public String getProfileVerified() {
        return preferences.getString("profileverified", "");
    }

    public String getCustomerCareNo() {
        // The support details are never written by saveSession; they read "" until a reply stores
        // them with store().
        return preferences.getString("customercareno", "");
    }

    public String getSupportHour() {
        return preferences.getString("supporthour", "");
    }

    public String getSupportEmail() {
        return preferences.getString("supportemail", "");
    }

    public String getSupportAddress() {
        return preferences.getString("supportaddress", "");
    }

    public String getAppName() {
        return preferences.getString("appname", "");
    }

    /** The notices of the last login, as the JSON array saveNotices kept. */
    public String getNotices() {
        // The "[]" default lets callers parse the result as an empty JSON array before any notices
        // are saved.
        return preferences.getString("notices", "[]");
    }

    /** A value kept under its reply name, such as the last recharge's "provider". */
    public String read(String key) {
        // Returns "" for any key never written, the same default as most named getters.
        return preferences.getString(key, "");
    }

    public String getPendingData() {
        // Reads "" both before anything is kept and after applyData has cleared it.
        return preferences.getString("pendingdata", "");
    }

    public String getPgMinAmount() {
        // Returned as text exactly as the login reply gave it; any parsing is up to the caller.
        return preferences.getString("pgminamt", "");
    }

    public String getPgMaxAmount() {
        return preferences.getString("pgmaxamt", "");
    }
}
