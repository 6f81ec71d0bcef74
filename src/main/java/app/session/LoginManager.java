/*
 * Sends a login request over Volley, parses the JSON reply into a persisted user session plus a
 * notice list, and reports one status/message pair to a ResponseListener. Callers get the shared
 * instance from getInstance, then call requestLogin, which stores the callback, mobile number and
 * login state in fields and queues a LoginRequest with this object as both success and error
 * listener. Volley later calls onResponse, which hands the body to handleResponse, or
 * onErrorResponse on failure; both read the fields requestLogin set. Those fields belong to the
 * instance, so a second requestLogin before the first reply arrives overwrites the callback and
 * state used for the earlier reply.
 */
package app.session;

import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import listener.ResponseListener;
import crash.CrashReporter;
import model.Notice;
import network.LoginRequest;
import network.NetworkHelper;
import state.SessionState;
import session.UserSession;
import common.AppConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both Volley listener interfaces so a single object serves as the success and error
 * listener of its own requests; the raw Response.Listener type means replies arrive as Object.
 */
public class LoginManager implements Response.Listener,Response.ErrorListener {

    public static final String LOG_TAG = "LoginManager";

    /**
     * Assigned only inside getInstance when the first instance is built; requestLogin with
     * viaSession "1" and the save steps in handleResponse read it, so they need getInstance to
     * have run first.
     */
    public static UserSession store;
    /**
     * Lazily created singleton; the Context passed on the first getInstance call is the one kept
     * for the life of the process.
     */
    public static LoginManager instance;
    public Context context;
    /**
     * Starts as "logout". requestLogin sets it to "login", "logout" or the stored login type, and
     * the SUCCESS branch of handleResponse saves it with the session.
     */
    public String loginState="logout";
    /**
     * Written only on the non-session path of requestLogin.
     */
    public boolean loggedIn=false;
    /**
     * Receives every outcome. handleResponse and onErrorResponse call it without a null check, so
     * requestLogin must have set it before any reply arrives.
     */
    public ResponseListener callback;
    /**
     * Mobile number from the latest requestLogin, saved into the session by both save paths of
     * handleResponse.
     */
    public String mobile;
    public RequestQueue requestQueue;

    /**
     * Rebuilt on every handleResponse call and then published to SessionState and the store.
     */
    public List notices;
    /**
     * Never assigned in this class; whatever value outside code puts here is saved with the
     * session, and it is null by default.
     */
    public String deviceToken;
    /**
     * Holds "blank" until the first requestLogin, then the URL plus the parameter key names. Only
     * keys are kept, not values. It is attached to crash reports from both failure paths.
     */
    public String requestInfo ="blank";

    /**
     * Takes the shared RequestQueue from NetworkHelper, so login requests run on the same queue as
     * the app's other network calls.
     */
    public LoginManager(Context context) {
        this.context=context;
        requestQueue = NetworkHelper.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call uses its context argument; later calls return the existing instance
     * regardless of the context they pass.
     */
    public static LoginManager getInstance(Context context)
    {
        if(instance==null)
        {
            instance=new LoginManager(context);
            // The session store is created together with the first instance, so the two share one
            // lifetime.
            store=new UserSession(context);
        }
        return instance;
    }


    @Override
    public void onResponse(Object response) {

        // The cast expects LoginRequest to deliver a String body. Any other type would throw here,
        // before handleResponse's try block can catch it.
        handleResponse((String) response);

    }

    /**
     * Turns a Volley failure into one "ERROR" result on the callback, which must already be set by
     * requestLogin.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // Volley leaves networkResponse null when no HTTP reply was received, for example on a
            // connection failure, and that case goes to the generic message below.
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                // Maps the HTTP status to a user message: 404, 503, 500 and 504 each get a
                // dedicated constant. Anything else, such as 401 or 403, falls to the generic
                // message.
                switch (networkResponse.statusCode) {
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        callback.onResult("ERROR", AppConstants.MSG_NOT_FOUND);
                        break;
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        callback.onResult("ERROR",AppConstants.MSG_UNAVAILABLE);
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        callback.onResult("ERROR", AppConstants.MSG_SERVER_ERROR);
                        break;
                    case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                        callback.onResult("ERROR", AppConstants.MSG_TIMEOUT);
                        break;
                    default:
                        callback.onResult("ERROR", AppConstants.MSG_GENERIC_ERROR);
                        break;
                }

                // The raw error message is logged only in debug builds; the user sees only the
                // mapped constant.
                if (AppConstants.DEBUG)
                    Log.e(LOG_TAG, "onErrorResponse  :: " + error.getMessage());
            } else
                callback.onResult("ERROR", AppConstants.MSG_GENERIC_ERROR);
        }catch (Exception e){
            // Any exception thrown while mapping still results in one generic "ERROR" result, so
            // the caller always hears about the failure.
            e.printStackTrace();
            callback.onResult("ERROR", AppConstants.MSG_GENERIC_ERROR);

        }
        // record the failed request as an exception
        CrashReporter.getInstance().recordException(new Exception(requestInfo+ " "+error.toString()));

    }

    /**
     * Turns a reply body into one callback result. Empty-looking bodies give "ELSE"; a statuscode
     * of "SUCCESS" or "LOGINOTP" parses and saves the full profile; "FAILED" is passed through;
     * any other statuscode becomes "ERROR" with the server's status text. A parse failure anywhere
     * gives "ERROR" plus a crash report.
     */
    public void handleResponse(String response){

        // Read once into a local so the catch block logs under the same flag value.
        boolean debug= AppConstants.DEBUG;

        // Initialized because both values are assigned inside the try and must be defined on every
        // path through it.
        String statuscode="", status = "";

        try {
            // Reset before parsing so notices from an earlier reply are never carried into this
            // one.
            notices =new ArrayList();

            // Treats the literal bodies "null", "" and "[]" as no answer and returns the "ELSE"
            // status without trying to parse them.
            if(response.equals("null") || response.equals("") || response.equals("[]")){

                callback.onResult("ELSE","Server not Responding!");

            }
            else {
                // Throws JSONException if the body is not a JSON object; the outer catch turns
                // that into an "ERROR" result.
                JSONObject obj = new JSONObject(response);

                // getString throws when a key is missing. In both profile branches, one absent
                // field aborts the branch before anything is saved and ends in the catch block.
                statuscode = obj.getString("statuscode");
                status = obj.getString("status");
                // The "SUCCESS" branch reads every profile field first, then saves them all in one
                // call, so the stored session is never partly updated.
                if(statuscode.equals("SUCCESS")){
                    String balance = obj.getString("balance");
                    String dmrbalance = obj.getString("dmrbalance");
                    String lastlogin = obj.getString("lastlogin");
                    String lastactivity = obj.getString("lastactivity");
                    String email = obj.getString("email");
                    String showad = obj.getString("showad");
                    String addunitid = obj.getString("addunitid");
                    String enablemobile = obj.getString("enablemobile");
                    String enabledth = obj.getString("enabledth");
                    String enabledatacard = obj.getString("enabledatacard");
                    String enablepostpaid = obj.getString("enablepostpaid");
                    String enableelectricity = obj.getString("enableelectricity");
                    String enablegas = obj.getString("enablegas");
                    String enableinsurance = obj.getString("enableinsurance");
                    String enablemoneytransferimps = obj.getString("enablemoneytransferimps");
                    String enabledthconnection = obj.getString("enabledthconnection");
                    String enablebusbooking = obj.getString("enablebusbooking");
                    String enablepancardapplication = obj.getString("enablepancardapplication");
                    String enablejiophonebooking = obj.getString("enablejiophonebooking");
                    String enablelandline = obj.getString("enablelandline");
                    String enablewaterbill = obj.getString("enablewaterbill");
                    String enableloan = obj.getString("enableloan");
                    String enablefastag = obj.getString("enablefastag");
                    String enablecabletv = obj.getString("enablecabletv");
                    String enableclubsandassociations = obj.getString("enableclubsandassociations");
                    String enablecreditcard = obj.getString("enablecreditcard");
                    String enableeducationfees = obj.getString("enableeducationfees");
                    String enablehealthinsurance = obj.getString("enablehealthinsurance");
                    String enablehospital = obj.getString("enablehospital");
                    String enablehousingsociety = obj.getString("enablehousingsociety");
                    String enablelifeinsurance = obj.getString("enablelifeinsurance");
                    String enablelpggas = obj.getString("enablelpggas");
                    String enablemunicipalservices = obj.getString("enablemunicipalservices");
                    String enablemunicipaltaxes = obj.getString("enablemunicipaltaxes");
                    String enablemutualfund = obj.getString("enablemutualfund");
                    String enablesubscriptionfees = obj.getString("enablesubscriptionfees");
                    String firstname = obj.getString("firstname");
                    String lastname = obj.getString("lastname");
                    String outletname = obj.getString("outletname");
                    String dob = obj.getString("dob");
                    String role = obj.getString("role");
                    String allowaddbalance = obj.getString("allowaddbalance");
                    String allowreversebalance = obj.getString("allowreversebalance");
                    String allowrequestpayment = obj.getString("allowrequestpayment");
                    String allowupdatepaymentrequests = obj.getString("allowupdatepaymentrequests");
                    String otpstatus = obj.getString("otpstatus");
                    // This key is camelCase, unlike the other keys. Only the SUCCESS branch reads
                    // it; the LOGINOTP branch stores "0" as the token.
                    String apitoken = obj.getString("apiToken");
                    String showbackground = obj.getString("showbackground");
                    String backgroundimagepath = obj.getString("backgroundimagepath");
                    String enableclareimps = obj.getString("enableclareimps");
                    String separatedmrbalance = obj.getString("separatedmrbalance");
                    String iconpath = obj.getString("iconpath");
                    String showcustomermobileinelectricity = obj.getString("showcustomermobileinelectricity");
                    String enablemembers = obj.getString("enablemembers");
                    String aadhaarnumber = obj.getString("aadhaarnumber");
                    String pancard = obj.getString("pancard");
                    String gstin = obj.getString("gstin");
                    String isaadharverified = obj.getString("isaadharverified");
                    String ispancardverified = obj.getString("ispancardverified");
                    String isgstinverified = obj.getString("isgstinverified");
                    String aadhaarfilepath = obj.getString("aadhaarfilepath");
                    String pancardfilepath = obj.getString("pancardfilepath");
                    String validateaadharandpan = obj.getString("validateaadharandpan");
                    String totalsuccess = obj.getString("totalsuccess");
                    String totalfailed = obj.getString("totalfailed");
                    String totalpending = obj.getString("totalpending");
                    String totalrefund = obj.getString("totalrefund");
                        String saletarget = obj.getString("saletarget");
                    String totalsales = obj.getString("totalsales");
                    String remainingtarget = obj.getString("remainingtarget");
                    String downlinemasterdistpackage = obj.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = obj.getString("downlinedistributorpackage");
                    String downlineretailerpackage = obj.getString("downlineretailerpackage");
                    String enabletranservedmr = obj.getString("enabletranservedmr");
                    String enableinstantpaydmr = obj.getString("enableinstantpaydmr");
                    String utiusername = obj.getString("utiusername");
                    String utipassword = obj.getString("utipassword");
                    String pancardbookingopcode = obj.getString("pancardbookingopcode");
                    String pancardbookingamount = obj.getString("pancardbookingamount");
                    String jiophonebookingopcode = obj.getString("jiophonebookingopcode");
                    String jiophonebookingamount = obj.getString("jiophonebookingamount");
                    String enablepg = obj.getString("enablepg");
                    String pgminamt = obj.getString("pgminamt");
                    String pgmaxamt = obj.getString("pgmaxamt");
                    String enablepgmain = obj.getString("enablepgmain");
                    String enablepgdmr = obj.getString("enablepgdmr");
                    String razorpay_key = obj.getString("razorpay_key");
                    String razorpay_key_dmr = obj.getString("razorpay_key_dmr");
                    String enableaeps = obj.getString("enableaeps");
                    String enableaepssettlement = obj.getString("enableaepssettlement");
                    String enableekosettlement = obj.getString("enableekosettlement");
                    String enableupinative = obj.getString("enableupinative");
                    String upinativeapi = obj.getString("upinativeapi");
                    String enablescantopay = obj.getString("enablescantopay");
                    String showqrcode = obj.getString("showqrcode");
                    String pgupinativeminamt = obj.getString("pgupinativeminamt");
                    String pgupinativemaxamt = obj.getString("pgupinativemaxamt");
                    String enablekyc = obj.getString("enablekyc");
                    String kycstatus = obj.getString("kycstatus");
                    String kycremark = obj.getString("kycremark");
                    
                    // The seven KYC detail values default to empty strings when the reply carries
                    // no kyc object.
                    String kycAadhaarNumber = "";
                    String kycPancard = "";
                    String kycAadhaarFilePath = "";
                    String kycAadhaarFile2Path = "";
                    String kycPancardFilePath = "";
                    String kycProfilePicturePath = "";
                    String kycShopPicturePath = "";
                    // Checks for both a missing key and a JSON null. org.json renders a JSON null
                    // through getString as the text "null", so the string comparison catches it.
                    if (obj.has("kyc") && !obj.getString("kyc").equals("null")) {
                        JSONObject kycObj = obj.getJSONObject("kyc");
                        kycAadhaarNumber = kycObj.getString("aadhaarnumber");
                        kycPancard = kycObj.getString("pancard");
                        kycAadhaarFilePath = kycObj.getString("aadhaarfilepath");
                        kycAadhaarFile2Path = kycObj.getString("aadhaarfile2path");
                        kycPancardFilePath = kycObj.getString("pancardfilepath");
                        kycProfilePicturePath = kycObj.getString("profilepicturepath");
                        kycShopPicturePath = kycObj.getString("shoppicturepath");
                    }

                    // The notices array is required. An empty array gives an empty list, while a
                    // missing key throws and aborts the branch.
                    JSONArray jsonArray = obj.getJSONArray("notices");

                    // Each entry must have both message and type, or the whole branch fails.
                    // Entries keep the server's order.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(jsonObject.getString("message"));
                        notice.setType(jsonObject.getString("type"));
                        notices.add(notice);
                    }

                    // Defaults used when there is no last recharge: amount "0.0", the literal text
                    // "null" as the date, and empty strings for the rest.
                    String provider="";
                    String mobileNumber="";
                    String transAmount="0.0";
                    String transDate="null";
                    String transStatus="";

                    // The lastrecharge key is required. getString returns "null" for a JSON null
                    // and the object's JSON text otherwise, so this test separates the two before
                    // getJSONObject is called.
                    if(!obj.getString("lastrecharge").equals("null")) {
                        JSONObject lastrecharge = obj.getJSONObject("lastrecharge");
                         provider = lastrecharge.getString("providername");
                         mobileNumber = lastrecharge.getString("mn");
                         transAmount = lastrecharge.getString("amt");
                         transDate = lastrecharge.getString("timestamp");
                         transStatus = lastrecharge.getString("status");
                    }

                    // The session is saved and the callback fired only when otpstatus is exactly
                    // "false". Any other value leaves this branch with nothing saved and no
                    // callback.
                    if(otpstatus.equals("false")) {
                        // saveSession takes its arguments by position, so their order must match
                        // UserSession's signature exactly. The literal "hi" and the empty string
                        // hold fixed slots in that order.
                        store.saveSession(context, loginState, mobile,deviceToken, balance, lastlogin, lastactivity, email, showad, addunitid, apitoken,"hi", firstname, lastname, enablemobile, enablepostpaid, enabledth, enabledatacard, enableelectricity, enablegas, enableinsurance, enablelandline, enablewaterbill,outletname,enablemoneytransferimps,enabledthconnection,enablebusbooking,dob,role,provider,mobileNumber,transAmount,transDate,transStatus,allowaddbalance,allowreversebalance,allowrequestpayment,allowupdatepaymentrequests,showbackground,backgroundimagepath,enableclareimps,separatedmrbalance,dmrbalance,iconpath,showcustomermobileinelectricity,enablemembers,aadhaarnumber,pancard,gstin,isaadharverified,ispancardverified,isgstinverified,aadhaarfilepath,pancardfilepath,validateaadharandpan,"",totalsuccess,totalfailed,totalpending,totalrefund,downlinemasterdistpackage,downlinedistributorpackage,downlineretailerpackage,enabletranservedmr,enableinstantpaydmr,enablepancardapplication,enablejiophonebooking,utiusername,utipassword,pancardbookingopcode,pancardbookingamount,jiophonebookingopcode,jiophonebookingamount,kycAadhaarNumber,kycPancard,kycAadhaarFilePath,kycAadhaarFile2Path,kycPancardFilePath,kycProfilePicturePath,kycShopPicturePath,enablekyc,kycstatus,kycremark,saletarget,totalsales,remainingtarget,pgminamt,pgmaxamt,enablepg,enableaeps,enableaepssettlement,enableekosettlement,enablepgmain,enablepgdmr,razorpay_key,razorpay_key_dmr,enableupinative,enablescantopay,showqrcode,pgupinativeminamt,pgupinativemaxamt,enableloan,enablefastag,enablecabletv,enableclubsandassociations,enablecreditcard,enableeducationfees,enablehealthinsurance,enablehospital,enablehousingsociety,enablelifeinsurance,enablelpggas,enablemunicipalservices,enablemunicipaltaxes,enablemutualfund,enablesubscriptionfees,upinativeapi);

                        // Published both in memory through SessionState and persistently through
                        // the store, so screens can read notices either way.
                        SessionState.notices = notices;
                        store.saveNotices(notices);

                        // Passes "SUCCESS" and the server's status text to the listener.
                        callback.onResult(statuscode, status);
                    }
                }else
                if(statuscode.equals("LOGINOTP")){
                    String balance = obj.getString("balance");
                    String dmrbalance = obj.getString("dmrbalance");
                    String lastlogin = obj.getString("lastlogin");
                    String lastactivity = obj.getString("lastactivity");
                    String email = obj.getString("email");
                    String showad = obj.getString("showad");
                    String addunitid = obj.getString("addunitid");
                    String enablemobile = obj.getString("enablemobile");
                    String enabledth = obj.getString("enabledth");
                    String enabledatacard = obj.getString("enabledatacard");
                    String enablepostpaid = obj.getString("enablepostpaid");
                    String enableelectricity = obj.getString("enableelectricity");
                    String enablegas = obj.getString("enablegas");
                    String enableinsurance = obj.getString("enableinsurance");
                    String enablemoneytransferimps = obj.getString("enablemoneytransferimps");
                    String enabledthconnection = obj.getString("enabledthconnection");
                    String enablebusbooking = obj.getString("enablebusbooking");
                    String enablepancardapplication = obj.getString("enablepancardapplication");
                    String enablejiophonebooking = obj.getString("enablejiophonebooking");
                    String enablelandline = obj.getString("enablelandline");
                    String enablewaterbill = obj.getString("enablewaterbill");
                    String enableloan = obj.getString("enableloan");
                    String enablefastag = obj.getString("enablefastag");
                    String enablecabletv = obj.getString("enablecabletv");
                    String enableclubsandassociations = obj.getString("enableclubsandassociations");
                    String enablecreditcard = obj.getString("enablecreditcard");
                    String enableeducationfees = obj.getString("enableeducationfees");
                    String enablehealthinsurance = obj.getString("enablehealthinsurance");
                    String enablehospital = obj.getString("enablehospital");
                    String enablehousingsociety = obj.getString("enablehousingsociety");
                    String enablelifeinsurance = obj.getString("enablelifeinsurance");
                    String enablelpggas = obj.getString("enablelpggas");
                    String enablemunicipalservices = obj.getString("enablemunicipalservices");
                    String enablemunicipaltaxes = obj.getString("enablemunicipaltaxes");
                    String enablemutualfund = obj.getString("enablemutualfund");
                    String enablesubscriptionfees = obj.getString("enablesubscriptionfees");
                    String firstname = obj.getString("firstname");
                    String lastname = obj.getString("lastname");
                    String outletname = obj.getString("outletname");
                    String dob = obj.getString("dob");
                    String role = obj.getString("role");
                    String allowaddbalance = obj.getString("allowaddbalance");
                    String allowreversebalance = obj.getString("allowreversebalance");
                    String allowrequestpayment = obj.getString("allowrequestpayment");
                    String allowupdatepaymentrequests = obj.getString("allowupdatepaymentrequests");
                    String otpstatus = obj.getString("otpstatus");
                    String showbackground = obj.getString("showbackground");
                    String backgroundimagepath = obj.getString("backgroundimagepath");
                    String enableclareimps = obj.getString("enableclareimps");
                    String separatedmrbalance = obj.getString("separatedmrbalance");
                    String iconpath = obj.getString("iconpath");
                    String showcustomermobileinelectricity = obj.getString("showcustomermobileinelectricity");
                    String enablemembers = obj.getString("enablemembers");
                    String aadhaarnumber = obj.getString("aadhaarnumber");
                    String pancard = obj.getString("pancard");
                    String gstin = obj.getString("gstin");
                    String isaadharverified = obj.getString("isaadharverified");
                    String ispancardverified = obj.getString("ispancardverified");
                    String isgstinverified = obj.getString("isgstinverified");
                    String aadhaarfilepath = obj.getString("aadhaarfilepath");
                    String pancardfilepath = obj.getString("pancardfilepath");
                    String validateaadharandpan = obj.getString("validateaadharandpan");
                    String totalsuccess = obj.getString("totalsuccess");
                    String totalfailed = obj.getString("totalfailed");
                    String totalpending = obj.getString("totalpending");
                    String totalrefund = obj.getString("totalrefund");
                    String saletarget = obj.getString("saletarget");
                    String totalsales = obj.getString("totalsales");
                    String remainingtarget = obj.getString("remainingtarget");
                    String downlinemasterdistpackage = obj.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = obj.getString("downlinedistributorpackage");
                    String downlineretailerpackage = obj.getString("downlineretailerpackage");
                    String enabletranservedmr = obj.getString("enabletranservedmr");
                    String enableinstantpaydmr = obj.getString("enableinstantpaydmr");
                    String utiusername = obj.getString("utiusername");
                    String utipassword = obj.getString("utipassword");
                    String pancardbookingopcode = obj.getString("pancardbookingopcode");
                    String pancardbookingamount = obj.getString("pancardbookingamount");
                    String jiophonebookingopcode = obj.getString("jiophonebookingopcode");
                    String jiophonebookingamount = obj.getString("jiophonebookingamount");
                    String enablepg = obj.getString("enablepg");
                    String pgminamt = obj.getString("pgminamt");
                    String pgmaxamt = obj.getString("pgmaxamt");
                    String enablepgmain = obj.getString("enablepgmain");
                    String enablepgdmr = obj.getString("enablepgdmr");
                    String razorpay_key = obj.getString("razorpay_key");
                    String razorpay_key_dmr = obj.getString("razorpay_key_dmr");
                    String enableaeps = obj.getString("enableaeps");
                    String enableaepssettlement = obj.getString("enableaepssettlement");
                    String enableekosettlement = obj.getString("enableekosettlement");
                    String enableupinative = obj.getString("enableupinative");
                    String upinativeapi = obj.getString("upinativeapi");
                    String enablescantopay = obj.getString("enablescantopay");
                    String showqrcode = obj.getString("showqrcode");
                    String pgupinativeminamt = obj.getString("pgupinativeminamt");
                    String pgupinativemaxamt = obj.getString("pgupinativemaxamt");
                    String enablekyc = obj.getString("enablekyc");
                    String kycstatus = obj.getString("kycstatus");
                    String kycremark = obj.getString("kycremark");
                    
                    String kycAadhaarNumber = "";
                    String kycPancard = "";
                    String kycAadhaarFilePath = "";
                    String kycAadhaarFile2Path = "";
                    String kycPancardFilePath = "";
                    String kycProfilePicturePath = "";
                    String kycShopPicturePath = "";
                    // Same absent-or-null test as the SUCCESS branch; without it, getJSONObject
                    // would throw on a JSON null.
                    if (obj.has("kyc") && !obj.getString("kyc").equals("null")) {
                        JSONObject kycObj = obj.getJSONObject("kyc");
                        kycAadhaarNumber = kycObj.getString("aadhaarnumber");
                        kycPancard = kycObj.getString("pancard");
                        kycAadhaarFilePath = kycObj.getString("aadhaarfilepath");
                        kycAadhaarFile2Path = kycObj.getString("aadhaarfile2path");
                        kycPancardFilePath = kycObj.getString("pancardfilepath");
                        kycProfilePicturePath = kycObj.getString("profilepicturepath");
                        kycShopPicturePath = kycObj.getString("shoppicturepath");
                    }

                    // As in SUCCESS, the notices array must be present or the branch aborts.
                    JSONArray jsonArray = obj.getJSONArray("notices");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(jsonObject.getString("message"));
                        notice.setType(jsonObject.getString("type"));
                        notices.add(notice);
                    }
                    String provider="";
                    String mobileNumber="";
                    String transAmount="0.0";
                    String transDate="null";
                    String transStatus="";

                    // Same null-text test for lastrecharge as in the SUCCESS branch.
                    if(!obj.getString("lastrecharge").equals("null")) {
                        JSONObject lastrecharge = obj.getJSONObject("lastrecharge");
                        provider = lastrecharge.getString("providername");
                        mobileNumber = lastrecharge.getString("mn");
                        transAmount = lastrecharge.getString("amt");
                        transDate = lastrecharge.getString("timestamp");
                        transStatus = lastrecharge.getString("status");
                    }

                    // Saves only when otpstatus is exactly "true"; any other value gives no save
                    // and no callback. The stored login state is "logout" and the token is "0"
                    // whatever loginState or the reply holds.
                    if(otpstatus.equals("true")) {
                        store.saveSession(context, "logout", mobile,deviceToken, balance, lastlogin, lastactivity, email, showad, addunitid, "0","hi", firstname, lastname, enablemobile, enablepostpaid, enabledth, enabledatacard, enableelectricity, enablegas, enableinsurance, enablelandline, enablewaterbill,outletname,enablemoneytransferimps,enabledthconnection,enablebusbooking,dob,role,provider,mobileNumber,transAmount,transDate,transStatus,allowaddbalance,allowreversebalance,allowrequestpayment,allowupdatepaymentrequests,showbackground,backgroundimagepath,enableclareimps,separatedmrbalance,dmrbalance,iconpath,showcustomermobileinelectricity,enablemembers,aadhaarnumber,pancard,gstin,isaadharverified,ispancardverified,isgstinverified,aadhaarfilepath,pancardfilepath,validateaadharandpan,"",totalsuccess,totalfailed,totalpending,totalrefund,downlinemasterdistpackage,downlinedistributorpackage,downlineretailerpackage,enabletranservedmr,enableinstantpaydmr,enablepancardapplication,enablejiophonebooking,utiusername,utipassword,pancardbookingopcode,pancardbookingamount,jiophonebookingopcode,jiophonebookingamount,kycAadhaarNumber,kycPancard,kycAadhaarFilePath,kycAadhaarFile2Path,kycPancardFilePath,kycProfilePicturePath,kycShopPicturePath,enablekyc,kycstatus,kycremark,saletarget,totalsales,remainingtarget,pgminamt,pgmaxamt,enablepg,enableaeps,enableaepssettlement,enableekosettlement,enablepgmain,enablepgdmr,razorpay_key,razorpay_key_dmr,enableupinative,enablescantopay,showqrcode,pgupinativeminamt,pgupinativemaxamt,enableloan,enablefastag,enablecabletv,enableclubsandassociations,enablecreditcard,enableeducationfees,enablehealthinsurance,enablehospital,enablehousingsociety,enablelifeinsurance,enablelpggas,enablemunicipalservices,enablemunicipaltaxes,enablemutualfund,enablesubscriptionfees,upinativeapi);
                        SessionState.notices = notices;
                        store.saveNotices(notices);

                        // Reports "LOGINOTP" and the status text so the listener can go on to the
                        // OTP step.
                        callback.onResult(statuscode, status);
                    }
                }
                else if (statuscode.equals("FAILED")) {
                    // A "FAILED" reply is passed through unchanged with the server's message, and
                    // no session data is touched.
                    callback.onResult(statuscode, status);
                }
                else
                    callback.onResult("ERROR", status);
            }

        } catch (Exception e) {

            // Any parse or save failure reports one fixed message. The crash report carries the
            // request info and only the exception class name, not the reply body.
            callback.onResult("ERROR", "Something wrong happening!!!");
            // record the unparsable response as an exception
            CrashReporter.getInstance().recordException(new Exception(requestInfo + " " + e.getClass().getName()));

            // The exception text is logged only in debug builds.
            if(debug)
                Log.e(LOG_TAG, e.toString());
        }

        // Runs after every path, success or failure.
        if(AppConstants.DEBUG)
            Log.e(LOG_TAG, "Response  :: received");

    }


    /**
     * Records the callback and mobile number, chooses the parameters and login state, then queues
     * the request. When viaSession is "1", the params argument is ignored and rebuilt from the
     * stored session. Otherwise the caller's map is used and must be non-null and mutable.
     */
    public  void requestLogin(ResponseListener callback, String mobile,String viaSession, boolean loggedIn, String url, Map params) {
        this.callback=callback;
        this.mobile=mobile;

        // A null viaSession would throw here, before any request is queued.
        if(viaSession.equals("1"))
        {
            // Builds a fresh map from stored credentials, so a resumed session needs no input from
            // the caller beyond the URL.
            params = new HashMap<String, String>();
            params.put(AppConstants.PARAM_TOKEN, store.getToken());
            params.put(AppConstants.PARAM_USER_ID, store.getUserId());
            params.put(AppConstants.KEY_MOBILE, store.getMobile());
            params.put(AppConstants.KEY_PLATFORM, AppConstants.PLATFORM_ANDROID);
            params.put(AppConstants.KEY_VERSION, AppConstants.VERSION_VALUE);
            // A resumed session keeps whatever login type the store recorded, rather than deriving
            // it from the loggedIn flag.
            loginState=store.getLoginType();
        }
        else {
            // Adds the platform key to the caller's own map, so the caller sees this entry
            // afterward.
            params.put(AppConstants.KEY_PLATFORM, AppConstants.PLATFORM_ANDROID);
            this.loggedIn=loggedIn;
            // The flag selects the state the SUCCESS branch will save: true gives "login", false
            // gives "logout".
            if(loggedIn)
                loginState="login";
            else
            {
                loginState="logout";
            }
        }

        // Passes this object as both success and error listener, so replies come back to
        // onResponse or onErrorResponse on this instance.
        Request request=new LoginRequest(url,params,this,this);
        if(AppConstants.DEBUG)
            Log.e(LOG_TAG,url.toString());

        // Only parameter names are recorded, for example the URL followed by a list of the keys,
        // so crash reports carry no parameter values.
        requestInfo = url.toString()+params.keySet().toString();

        // Allows 5 × 60000 = 300000 ms, five minutes, for a reply with zero retries, so a
        // timed-out login is reported once and never resent; the backoff multiplier has no effect
        // with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queuing is asynchronous: the method returns at once and the result arrives later through
        // the callback.
        requestQueue.add(request);

    }

}
