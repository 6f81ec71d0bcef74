/*
 * Shows a grid of recharge, bill-payment and money services that depends on the user's session
 * flags, and opens the matching screen for each tapped tile. onCreate creates the session,
 * preferences, progress dialog and listener that every later step reads, so it must run before
 * onCreateView builds the grid through setupServiceGrid and getServiceItems. Tiles open
 * activities, show a coming-soon toast, open the bill-payment dialog built by showBbpsDialog and
 * getBbpsItems, or call fetchUserDetails. Replies to fetchUserDetails and refreshLogin both arrive
 * in onResult. A successful "100" reply launches EkoPayActivity, and its return through
 * onActivityResult sends the login request again.
 */
package app.dashboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorsaza.R;
import com.dorsaza.activity.JioBookingActivity;
import com.dorsaza.activity.LoadMoneyActivity;
import com.dorsaza.activity.LoginActivity;
import com.dorsaza.activity.NotificationsActivity;
import com.dorsaza.activity.OperatorsActivity;
import com.dorsaza.activity.PancardActivity;
import com.dorsaza.activity.ScanPayActivity;
import com.dorsaza.ipaydmr.activity.MoneyIPayActivity;
import com.dorsaza.usingupi.activity.CashFreePgActivity;
import com.dorsaza.usingupi.activity.UsingMobRobUPIActivity;

import app.session.LoginManager;

import androidx.appcompat.app.AppCompatDelegate;

import in.co.eko.ekopay.EkoPayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ipay.IpayHelper;
import listener.UserDataListener;
import listener.ResponseListener;
import api.AccountApiClient;
import crash.CrashReporter;
import dialog.MessageDialog;
import model.MenuItem;

import org.json.JSONObject;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import adapter.ServiceGridAdapter;
import session.UserSession;
import common.AppConstants;
import common.AppPreferences;
import common.NetworkHelper;

/**
 * Listens for clicks on the notifications button and for replies to its own network requests. The
 * public fields below carry state between lifecycle callbacks, click handlers and onResult.
 */
public class RechargeFragment extends Fragment implements View.OnClickListener, ResponseListener {

    /**
     * Kept after onCreateView so setupServiceGrid can find the "liner" and "coordinator" views
     * inside the inflated layout.
     */
    public View rootView;
    /**
     * Created in onCreate and read by both item builders, the marquee and both requests. Each flag
     * it returns is compared as a string.
     */
    public UserSession userSession;
    public AppPreferences appPreferences;
    /**
     * Set to this fragment in onCreate and passed to both network clients.
     */
    public ResponseListener responseListener;
    public UserDataListener userDataListener;
    /**
     * Created in onCreate. The show and hide helpers call it without a null check, so neither
     * request may start before onCreate has run.
     */
    public ProgressDialog progressDialog;
    /**
     * serviceGridView comes from the fragment layout. bbpsGridView is looked up again in a freshly
     * inflated dialog view on each showBbpsDialog call.
     */
    public GridView serviceGridView, bbpsGridView;
    /**
     * serviceAdapter receives listType, while bbpsAdapter receives an empty string.
     */
    public ServiceGridAdapter serviceAdapter, bbpsAdapter;
    public TextView marqueeText;

    // Request code used when launching the EkoPay activity
    public int ekoPayRequestCode = 10923;
    /**
     * Holds the message of the most recent "100" reply. The initial "0" is overwritten before it
     * is parsed.
     */
    public String responseJson = "0";
    /**
     * Except listType, these fields are filled from a successful "100" reply and then copied into
     * the bundle for EkoPayActivity. They keep their previous values until the next such reply.
     * listType "OP" is passed only to the main grid adapter.
     */
    public String environment = "", product = "", secretKeyTimestamp = "", secretKey = "",
            developerKey = "", initiatorId = "", callbackUrl = "", userCode = "",
            initiatorLogoUrl = "", partnerName = "", listType = "OP";

    /**
     * Replaced with a new builder every time the bill-payment dialog opens.
     */
    public AlertDialog.Builder dialogBuilder;

    /**
     * Used both as the Log tag and as the line sent to CrashReporter before each recorded
     * exception.
     */
    public static final String TAG = "RechargeFragment";

    static {
        // Runs once when the class loads, before any instance inflates a layout. It enables
        // AppCompat's support for vector drawables loaded from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Creates the fragment without an arguments bundle, because nothing in the fragment reads
     * arguments.
     */
    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    /**
     * The framework needs a public no-argument constructor to re-create the fragment after a
     * configuration change or process restart.
     */
    public RechargeFragment() {

    }

    /**
     * The isShowing check makes a second call harmless. For example, onResult can close the dialog
     * even if it is no longer showing.
     */
    private void hideProgressDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * The isShowing check lets overlapping requests share one dialog instead of stacking two.
     */
    private void showProgressDialog() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Sends a login request for the session's mobile number, and the reply arrives in onResult.
     * Without a connection nothing is sent, the progress dialog is never shown, and a network
     * message appears instead.
     */
    private void refreshLogin() {
        // Any exception here, including a null activity from getActivity(), is only logged and
        // reported, so no dialog is shown.
        try {
            if (NetworkHelper.instance.isNetworkAvailable(getActivity())) {
                progressDialog.setMessage(AppConstants.LOADING_MESSAGE);
                showProgressDialog();
                // The login request carries no extra parameters, only the fixed arguments passed
                // below.
                HashMap params = new HashMap();
                // Passes this fragment's listener, so the reply reaches onResult, which closes the
                // dialog shown just above.
                LoginManager.getInstance(getActivity()).requestLogin(responseListener, userSession.getMobile(), "1", true, AppConstants.URL_LOGIN, params);
            } else {
                new MessageDialog(getActivity(), MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Adds nothing to the base behaviour. The session objects are created in onCreate instead.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. It relies on the host activity already being attached, which
        // holds by the time onCreate is called.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // New session and preference wrappers are built for each fragment instance, bound to the
        // host activity.
        userSession = new UserSession(getActivity());
        appPreferences = new AppPreferences(getActivity());
        // Both network calls pass this field, so every reply comes back to onResult.
        responseListener = this;
        // The listener is a shared constant from AppConstants, not something supplied by the host
        // activity.
        userDataListener = AppConstants.DEFAULT_USER_DATA_LISTENER;
        // The dialog is bound to the host activity, so it can only be shown while that activity is
        // alive.
        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot dismiss it during a request. Only
        // hideProgressDialog() closes it, and onResult calls that first on every reply.
        progressDialog.setCancelable(false);
        // ImageLoader is a process-wide singleton, so the first fragment to reach this point
        // configures it for the whole app.
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The image loader is configured only while it reports itself uninitialised.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }

    /**
     * Handles replies to both the login request from refreshLogin() and the user-details
     * request from fetchUserDetails(), because both register this fragment as listener. Branching
     * is on the response string alone, so a code means the same thing whichever request produced
     * it.
     */
    @Override
    public void onResult(String response, String message) {
        // A null response makes the first equals call throw. The catch at the end only logs and
        // reports it, after the progress dialog has already been hidden.
        try {
            // Runs before any branching, so every outcome, including an unknown code or an
            // exception below, leaves the dialog closed.
            hideProgressDialog();
            // SUCCESS forwards to userDataListener, which onCreate sets to
            // AppConstants.DEFAULT_USER_DATA_LISTENER. The null check covers the field being cleared
            // afterwards.
            if (response.equals("SUCCESS")) {
                if (userDataListener != null) {
                    // Forwards the session with the fixed arguments null, "1" and "2", passed
                    // exactly as written.
                    userDataListener.onUserDataLoaded(userSession, null, "1", "2");
                }

            } else if (response.equals("LOGINOTP")) {
                // A login-OTP reply opens LoginActivity and finishes the host activity. The
                // transition override after finish sets the animation for leaving this screen.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (response.equals("100")) {
                try {
                    responseJson = message;
                    // Messages that are null, the literal "null", empty or "[]" fall through with
                    // no dialog and no toast. For example, a reply of "100" with message "[]"
                    // leaves the screen unchanged.
                    if (null != message && !message.equals("null") && !responseJson.equals("") && !responseJson.equals("[]")) {
                        // A message that is not a JSON object throws here. The inner catch reports
                        // it and shows the generic server error.
                        JSONObject jsonObject = new JSONObject(responseJson);
                        // getString throws if "statuscode" or "status" is missing, so both keys
                        // must be present even when the launch succeeds.
                        String statusCode = jsonObject.getString("statuscode");
                        String status = jsonObject.getString("status");
                        // The statuscode must equal "SUCCESS" exactly. Any other value, even in a
                        // different letter case, takes the toast branch.
                        if (statusCode.equals("SUCCESS")) {
                            // Each field is stored before the next is read. If a later key is
                            // missing, getString throws part way, so earlier fields hold new
                            // values, later ones keep old values, and no activity starts.
                            environment = jsonObject.getString("environment");
                            product = jsonObject.getString("product");
                            secretKeyTimestamp = jsonObject.getString("secret_key_timestamp");
                            secretKey = jsonObject.getString("secret_key");
                            developerKey = jsonObject.getString("developer_key");
                            initiatorId = jsonObject.getString("initiator_id");
                            callbackUrl = jsonObject.getString("callback_url");
                            userCode = jsonObject.getString("user_code");
                            initiatorLogoUrl = jsonObject.getString("initiator_logo_url");
                            partnerName = jsonObject.getString("partner_name");
                            // The bundle keys match the JSON key names one for one, so a value
                            // passes through unchanged from the reply to EkoPayActivity.
                            Intent intent = new Intent(getActivity(), EkoPayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("environment", environment);
                            bundle.putString("product", product);
                            bundle.putString("secret_key_timestamp", secretKeyTimestamp);
                            bundle.putString("secret_key", secretKey);
                            bundle.putString("developer_key", developerKey);
                            bundle.putString("initiator_id", initiatorId);
                            bundle.putString("callback_url", callbackUrl);
                            bundle.putString("user_code", userCode);
                            bundle.putString("initiator_logo_url", initiatorLogoUrl);
                            bundle.putString("partner_name", partnerName);
                            intent.putExtras(bundle);
                            // Started from the fragment, not the activity, so the result arrives
                            // in this fragment's onActivityResult with ekoPayRequestCode.
                            startActivityForResult(intent, ekoPayRequestCode);
                        } else {
                            // Concatenating with an empty string turns the status into text. A
                            // reply such as statuscode "FAILED" with a status message shows that
                            // message briefly.
                            Toast.makeText(getActivity(), "" + status, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // A "100" reply that cannot be read is reported, and the user is told.
                    e.printStackTrace();
                    CrashReporter.getInstance().log(TAG);
                    CrashReporter.getInstance().recordException(e);
                    new MessageDialog(getActivity(), MessageDialog.WARNING_TYPE)
                            .setTitleText(getString(R.string.oops))
                            .setContentText(getString(R.string.server))
                            .show();
                }


            } else if (response.equals("101")) {
                new MessageDialog(getActivity(), MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            } else if (response.equals("FAILED")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (response.equals("ERROR")) {
                new MessageDialog(getActivity(), MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            } else {
                new MessageDialog(getActivity(), MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.server))
                        .show();
            }
        } catch (Exception e) {
            // Catches failures outside the "100" parsing, such as a null response or a detached
            // fragment whose getActivity() returns null.
            e.printStackTrace();
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The keyboard is hidden again here, because the view can be rebuilt without onCreate
        // running a second time.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_recharges,
                container, false);
        // The marquee is filled from the session before the grid is built.
        marqueeText = rootView.findViewById(R.id.marqueetext);

        // Shown only when the text is longer than one character. Empty text or a single character
        // such as "A" hides the view completely with GONE.
        if (userSession.getMarqueeText().length() > 1) {
            // The session text is rendered as HTML. A single line plus the selected state is what
            // lets a TextView with marquee ellipsizing scroll.
            marqueeText.setText(Html.fromHtml(userSession.getMarqueeText()));
            marqueeText.setSingleLine(true);
            marqueeText.setSelected(true);
        } else
            marqueeText.setVisibility(View.GONE);
        // Must be assigned before setupServiceGrid, which sets the adapter and click listener on
        // this view.
        serviceGridView = rootView.findViewById(R.id.gridview);
        setupServiceGrid();
        // The notifications button is the only view wired to onClick.
        rootView.findViewById(R.id.fab).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicks on any other view fall through and do nothing.
            if (view.getId() == R.id.fab) {
                // This inner catch only prints the stack trace, so a failed launch is not sent to
                // CrashReporter and does not reach the outer catch.
                try {
                    startActivity(new Intent(getActivity(),
                            NotificationsActivity.class));
                    getActivity().overridePendingTransition(
                            R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Opens a dialog of bill-payment categories. getBbpsItems is called again for the size check,
     * the adapter and each click. Positions only line up because every call rebuilds the same list
     * from the same session flags.
     */
    public void showBbpsDialog() {
        try {
            View dialogView = View.
                    inflate(getContext(), R.layout.dialog_bbps, null);

            getBbpsItems();
            // Looks up the grid inside the newly inflated dialog view, not in the fragment layout.
            bbpsGridView = dialogView.findViewById(R.id.gridviewtabbbps);
            dialogBuilder = new AlertDialog.Builder(requireContext()).
                    setView(dialogView);
            // The dialog is shown before the size check. When no bill-payment flag is "true", it
            // still appears, holding an empty grid with no click handling.
            AlertDialog dialog = dialogBuilder.show();
            if (getBbpsItems().size() > 0) {
                bbpsAdapter = new ServiceGridAdapter(getActivity(), getBbpsItems(), "");
                bbpsGridView.setAdapter(bbpsAdapter);
                bbpsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // The dialog closes before the target screen starts, so returning from
                        // that screen does not show it again.
                        dialog.dismiss();
                        // The tapped position is matched by the item's numeric id. The main grid
                        // matches by its code string instead.
                        long bbpsMenuId = ((MenuItem) getBbpsItems().get(position)).getId();
                        // Ids 27 to 41 each open OperatorsActivity with a resource title and a
                        // list type. An id with no branch closes the dialog and does nothing else.
                        if (bbpsMenuId == 27L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.LOAN_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 28L) {
                            // Id 28 passes FASTAG_TYPE, while main-grid code 23 opens the same
                            // screen title with FASTAG_LIST_TYPE.
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.FASTAG_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 29L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.CABLE_TV_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 30L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.CLUBS_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 31L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.CREDIT_CARD_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 32L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.EDUCATION_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 33L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.HEALTH_INSURANCE_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 34L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_HOSPITAL_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.HOSPITAL_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 35L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.HOUSING_SOCIETY_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 36L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.LIFE_INSURANCE_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 37L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LPGGAS_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.LPG_GAS_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 38L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.MUNICIPAL_SERVICES_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 39L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.MUNICIPAL_TAXES_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 40L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_MUTUALFUND_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.MUTUAL_FUND_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (bbpsMenuId == 41L) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.SUBSCRIPTION_FEES_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Wires the main grid. When there are items, it sets the adapter and a click handler keyed on
     * each item's code. When the list is empty, it hides the "liner" view. The background is then
     * chosen by whether any items exist.
     */
    public final void setupServiceGrid() {
        try {
            // getServiceItems builds a new list on each call. The size checks, the adapter and
            // each click rely on these lists matching, which holds while the session flags stay
            // unchanged.
            if (getServiceItems().size() > 0) {
                serviceAdapter = new ServiceGridAdapter(getActivity(), getServiceItems(), listType);
                serviceGridView.setAdapter(serviceAdapter);
                serviceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // The click maps the position back to a code by rebuilding the list, so
                        // tiles are identified by code, not by position.
                        String menuCode = ((MenuItem) getServiceItems().get(position)).getCode();
                        // Codes 0 to 10 each open OperatorsActivity with a title constant and a
                        // list type constant. Only the constants differ from branch to branch.
                        if (menuCode.equals("0")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.ROFFER_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.ROFFER_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("1")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.PREPAID_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.PREPAID_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("2")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.POSTPAID_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.POSTPAID_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("3")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TELEPHONE_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.TELEPHONE_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("4")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.DATACARD_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.DATACARD_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("5")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.DTH_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.DTH_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("6")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.ELECTRICITY_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.ELECTRICITY_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("7")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.GAS_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.GAS_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("8")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.DTH_CONNECTION_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.DTH_CONNECTION_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("9")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.INSURANCE_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.INSURANCE_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("10")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.WATER_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.WATER_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("11")) {
                            // Code 11 opens the PAN card screen directly, with no extras.
                            Intent intent = new Intent(getActivity(), PancardActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("12")) {
                            // Codes 12, 14, 15 and 16 only show a coming-soon toast. This covers
                            // the bus, ATM, cart and train tiles.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        } else if (menuCode.equals("13")) {
                            // Code 13 opens the booking activity with no extras.
                            Intent intent = new Intent(getActivity(), JioBookingActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("14")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        } else if (menuCode.equals("15")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        } else if (menuCode.equals("16")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        } else if (menuCode.equals("17")) {
                            // Codes 17 and 18 return to the OperatorsActivity pattern for the
                            // router and utilities tiles.
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.ROUTER_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.ROUTER_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("18")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.UTILITIES_TITLE);
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.UTILITIES_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("19")) {
                            // Code 19 opens the scan-and-pay screen with no extras.
                            Intent intent = new Intent(getActivity(), ScanPayActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("20")) {
                            Intent intent = new Intent(getActivity(), LoadMoneyActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("21")) {
                            // Code 21 passes PG_MODE "intent" and uses the right-to-left enter
                            // animation, unlike most other tiles.
                            Intent intent = new Intent(getActivity(), CashFreePgActivity.class);
                            intent.putExtra(AppConstants.PG_MODE, "intent");
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuCode.equals("22")) {
                            // Code 22 opens no screen here. It sends the user-details request, and
                            // a successful "100" reply makes onResult launch EkoPayActivity.
                            fetchUserDetails();
                        } else if (menuCode.equals("23")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            // Takes its title from resources, not from an AppConstants title.
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.FASTAG_LIST_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("24")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            intent.putExtra(AppConstants.EXTRA_LIST_TYPE, AppConstants.LOAN_TYPE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("51")) {
                            // Code 51 opens the UPI activity with the right-to-left enter
                            // animation.
                            Intent intent = new Intent(getActivity(), UsingMobRobUPIActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuCode.equals("54")) {
                            Intent intent = new Intent(getActivity(), MoneyIPayActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (menuCode.equals("1500")) {
                            // Code 1500 opens the bill-payment dialog in place of a screen. Codes
                            // with no branch, such as the "1001" fillers, do nothing.
                            showBbpsDialog();
                        }
                    }
                });
            } else {
                // Hides the "liner" view when the list is empty.
                rootView.findViewById(R.id.liner).setVisibility(View.GONE);
            }
            // An empty list shows the no_records drawable. For example, if getUpiStatus() returns
            // null, the first check throws, getServiceItems returns an empty list, and the grid
            // gets this background.
            if (getServiceItems().size() > 0) {
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.color.black_semi_transparent_10);
            } else {
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.drawable.no_records);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Sends the session token with the user-details action. The reply goes through onResult and
     * is handled by response code, exactly like a login reply.
     */
    public void fetchUserDetails() {
        try {
            if (NetworkHelper.instance.isNetworkAvailable(getActivity())) {
                // This request uses its own literal loading text, while refreshLogin uses
                // AppConstants.LOADING_MESSAGE.
                progressDialog.setMessage("Please wait Loading.....");
                showProgressDialog();
                Map params = new HashMap();
                // The request carries only the session token and the user-details action.
                params.put(AppConstants.PARAM_TOKEN, userSession.getToken());
                params.put(AppConstants.ACTION_KEY, AppConstants.ACTION_USER_DETAILS);
                // Sent with this fragment as listener, so the reply reaches onResult and is
                // handled by its response code.
                AccountApiClient.getInstance(getActivity()).sendRequest(responseListener, AppConstants.URL_USER_DETAILS, params);
            } else {
                new MessageDialog(getActivity(), MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            // Here the failure is reported before the stack trace is printed. The other catch
            // blocks print first, and the result is the same.
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the main grid in display order. Most entries depend on a session flag compared with
     * the exact string "true", so any other value, "TRUE" included, hides the entry. Scan-pay,
     * router, utilities, bill payments, ATM, cart and train entries are always added. An exception
     * part way returns the items added so far.
     */
    public List getServiceItems() {
        // Items are added in display order. The adapter shows them in this order, and click
        // handling maps back by position.
        List items = new ArrayList();
        try {

            // Each of the three UPI-gated tiles needs the UPI status to be "true" and its named
            // service to be enabled. The checks are independent, so codes 21 and 20 can both
            // appear with the same label.
            if (userSession.getUpiStatus().equals("true") && userSession.isServiceEnabled("mrobo"))
                items.add(new MenuItem(51L, R.drawable.ic_mobrob, getResources().getString(R.string.mob_robo), "51"));
            if (userSession.getUpiStatus().equals("true") && userSession.isServiceEnabled("cashfreepg"))
                items.add(new MenuItem(21L, R.drawable.ic_rupees, getResources().getString(R.string.ADD_MONEY), "21"));
            if (userSession.getUpiStatus().equals("true") && userSession.isServiceEnabled("native"))
                items.add(new MenuItem(20L, R.drawable.ic_upi_icon, getResources().getString(R.string.ADD_MONEY), "20"));
            // Scan-and-pay is added with no flag check, so any list that gets past the UPI checks
            // has at least one real tile.
            items.add(new MenuItem(19L, R.drawable.qr_code_pay, AppConstants.SCAN_PAY_TITLE, "19"));
            // The prepaid flag gates both the offer tile (code 0) and the prepaid tile (code 1).
            if (userSession.isPrepaidEnabled().equals("true"))
                items.add(new MenuItem(0L, R.drawable.ic_roffer, AppConstants.ROFFER_LABEL, "0"));
            if (userSession.isPrepaidEnabled().equals("true"))
                items.add(new MenuItem(1L, R.drawable.ic_prepaid, AppConstants.PREPAID_TITLE, "1"));
            if (userSession.isPostpaidEnabled().equals("true"))
                items.add(new MenuItem(2L, R.drawable.ic_postpaid, AppConstants.POSTPAID_TITLE, "2"));
            if (userSession.isDthEnabled().equals("true"))
                items.add(new MenuItem(5L, R.drawable.ic_dishtv, AppConstants.DTH_TITLE, "5"));
            if (userSession.isDthConnectionEnabled().equals("true"))
                items.add(new MenuItem(8L, R.drawable.ic_dish_conn, AppConstants.DTH_CONNECTION_TITLE, "8"));
            if (userSession.isElectricityEnabled().equals("true"))
                items.add(new MenuItem(6L, R.drawable.ic_elect, AppConstants.ELECTRICITY_TITLE, "6"));
            if (userSession.isInsuranceEnabled().equals("true"))
                items.add(new MenuItem(9L, R.drawable.ic_umbrella, AppConstants.INSURANCE_TITLE, "9"));
            if (userSession.isDataCardEnabled().equals("true"))
                items.add(new MenuItem(4L, R.drawable.ic_datacard_icon, AppConstants.DATACARD_TITLE, "4"));
            // The router tile is unconditional and sits between the data-card and telephone tiles.
            items.add(new MenuItem(17L, R.drawable.ic_router, AppConstants.ROUTER_TITLE, "17"));

            if (userSession.isTelephoneEnabled().equals("true"))
                items.add(new MenuItem(3L, R.drawable.ic_telephone, AppConstants.TELEPHONE_TITLE, "3"));
            if (userSession.isGasEnabled().equals("true"))
                items.add(new MenuItem(7L, R.drawable.ic_gas_icon, AppConstants.GAS_TITLE, "7"));
            if (userSession.isWaterEnabled().equals("true"))
                items.add(new MenuItem(10L, R.drawable.ic_water, AppConstants.WATER_TITLE, "10"));
            // Utilities and the bill-payment tile are unconditional. The bill-payment tile opens
            // the dialog even when getBbpsItems would be empty.
            items.add(new MenuItem(18L, R.drawable.ic_utilities, AppConstants.UTILITIES_TITLE, "18"));
            items.add(new MenuItem(1500L, R.drawable.ic_bbps, AppConstants.BBPS_TITLE, "1500"));

            if (userSession.isJioPhoneBookingEnabled().equals("true"))
                items.add(new MenuItem(13L, R.drawable.jio_logo, AppConstants.JIO_TITLE, "13"));
            // The ATM tile is always added, and its click only shows a coming-soon toast.
            items.add(new MenuItem(14L, R.drawable.ic_atm, AppConstants.ATM_TITLE, "14"));

            if (userSession.isPanCardEnabled().equals("true"))
                items.add(new MenuItem(11L, R.drawable.ic_pancard, AppConstants.PANCARD_TITLE, "11"));
            if (userSession.isMoneyTransferEnabled().equals("true"))
                items.add(new MenuItem(54L, R.drawable.ic_money_four, IpayHelper.instance.getLabel(), "54"));
            if (userSession.isAepsEnabled().equals("true"))
                items.add(new MenuItem(22L, R.drawable.ic_aeps, AppConstants.AEPS_TITLE, "22"));
            // The cart tile is unconditional, and its click shows the coming-soon toast.
            items.add(new MenuItem(15L, R.drawable.ic_cart, AppConstants.CART_TITLE, "15"));
            // The bus tile is flag-gated, yet its click still shows only a coming-soon toast.
            if (userSession.isBusEnabled().equals("true"))
                items.add(new MenuItem(12L, R.drawable.ic_bus, AppConstants.BUS_TITLE, "12"));
            items.add(new MenuItem(16L, R.drawable.ic_train, AppConstants.TRAIN_TITLE, "16"));
            // Transparent filler cells at the end of the grid
            items.add(new MenuItem(1001, R.drawable.ic_transparent, "\n\n", "1001"));
            items.add(new MenuItem(1001, R.drawable.ic_transparent, "\n\n", "1001"));
            items.add(new MenuItem(1001, R.drawable.ic_transparent, "\n\n", "1001"));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
        // Returns whatever was added before any exception. A failure part way yields a shorter
        // list, and a failure at the first check yields an empty one.
        return items;
    }


    /**
     * Builds the bill-payment dialog items in fixed id order, 27 to 41. There are fifteen checks,
     * each on a session flag compared with "true". The result is empty when none match, and an
     * exception part way returns the items added so far.
     */
    public List getBbpsItems() {
        List items = new ArrayList();
        try {
            if (userSession.isLoanEnabled().equals("true"))
                items.add(new MenuItem(27L, R.drawable.ic_loan, getResources().getString(R.string.loan_HOME), "27"));
            if (userSession.isFastagEnabled().equals("true"))
                items.add(new MenuItem(28L, R.drawable.ic_fastags, getResources().getString(R.string.fastag_HOME), "28"));
            if (userSession.isCableTvEnabled().equals("true"))
                items.add(new MenuItem(29L, R.drawable.ic_cabletv, getResources().getString(R.string.cabletv_HOME), "29"));
            if (userSession.isClubsEnabled().equals("true"))
                items.add(new MenuItem(30L, R.drawable.ic_club, getResources().getString(R.string.clubsandassociations_HOME), "30"));
            if (userSession.isCreditCardEnabled().equals("true"))
                items.add(new MenuItem(31L, R.drawable.ic_crdr, getResources().getString(R.string.creditcard_HOME), "31"));
            if (userSession.isEducationFeesEnabled().equals("true"))
                items.add(new MenuItem(32L, R.drawable.ic_edufees, getResources().getString(R.string.educationfees_HOME), "32"));
            if (userSession.isHealthInsuranceEnabled().equals("true"))
                items.add(new MenuItem(33L, R.drawable.ic_healthinsurance, getResources().getString(R.string.healthinsurance_HOME), "33"));
            if (userSession.isHospitalEnabled().equals("true"))
                items.add(new MenuItem(34L, R.drawable.ic_hospital, getResources().getString(R.string.hospital_HOME), "34"));
            if (userSession.isHousingSocietyEnabled().equals("true"))
                items.add(new MenuItem(35L, R.drawable.ic_housing, getResources().getString(R.string.housingsociety_HOME), "35"));
            if (userSession.isLifeInsuranceEnabled().equals("true"))
                items.add(new MenuItem(36L, R.drawable.ic_life_insu, getResources().getString(R.string.lifeinsurance_HOME), "36"));
            // The LPG tile reuses the main grid's gas icon.
            if (userSession.isLpgGasEnabled().equals("true"))
                items.add(new MenuItem(37L, R.drawable.ic_gas_icon, getResources().getString(R.string.lpggas_HOME), "37"));
            if (userSession.isMunicipalServicesEnabled().equals("true"))
                items.add(new MenuItem(38L, R.drawable.ic_municipalservices, getResources().getString(R.string.municipalservices_HOME), "38"));
            if (userSession.isMunicipalTaxesEnabled().equals("true"))
                items.add(new MenuItem(39L, R.drawable.ic_municipaltaxes, getResources().getString(R.string.municipaltaxes_HOME), "39"));
            if (userSession.isMutualFundEnabled().equals("true"))
                items.add(new MenuItem(40L, R.drawable.ic_mutualfund, getResources().getString(R.string.mutualfund_HOME), "40"));
            if (userSession.isSubscriptionFeesEnabled().equals("true"))
                items.add(new MenuItem(41L, R.drawable.ic_subfees, getResources().getString(R.string.subscriptionfees_HOME), "41"));
        } catch (
                Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
        return items;
    }

    /**
     * Any result for this fragment's request code ends by calling refreshLogin(). That
     * holds whether the result is OK, cancelled or another code, so the login request is sent
     * again after every return from EkoPayActivity. Results for other request codes are ignored
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only EkoPayActivity results are handled. Other request codes pass through untouched.
            if (requestCode == ekoPayRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // The "result" extra is read and written to the log only when
                    // AppConstants.DEBUG is on. Otherwise it is not used.
                    String status = data.getStringExtra("result");
                    if (AppConstants.DEBUG)
                        Log.e(TAG, status.toString());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // On a cancelled result, the data and the "result" extra are null-checked
                    // before being read.
                    if (data != null) {
                        String status = data.getStringExtra("result");
                        if (status != null) {
                            if (status.equalsIgnoreCase("")) {
                            }
                        }
                    }
                }
                // Sits inside the request-code check but after both result branches, so it runs
                // for every EkoPay result code. The login reply then goes through onResult like
                // any other.
                refreshLogin();
            }
        } catch (Exception e) {
            // A failure here, including one inside refreshLogin before it catches its own errors,
            // is reported and does not reach the host activity.
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

}
