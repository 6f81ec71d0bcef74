/*
 * Shows a grid menu whose entries depend on the user type and on string feature flags read from
 * UserSession, and turns each tap into either a screen launch or a logout request. onCreate builds
 * the session, the non-cancelable progress dialog and the response callback, so it must run before
 * onCreateView, which reads the session to fill the marquee and then calls setupGrid. setupGrid
 * gets the entries from buildMenuItems, binds them to the grid and maps each entry's action string
 * to an activity or to requestLogout. A logout request is posted through HttpClient with this
 * fragment as listener, and the reply comes back through onResult, which stores the default
 * credentials and opens the login screen.
 */
package app.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsaza.R;
import com.dorsaza.activity.AccountFillsActivity;
import com.dorsaza.activity.BankDetailsActivity;
import com.dorsaza.activity.CommActivity;
import com.dorsaza.activity.CreateUsersActivity;
import com.dorsaza.activity.CreditAndDebitActivity;
import com.dorsaza.activity.DMRAccountFillsActivity;
import com.dorsaza.activity.DMRHistoryActivity;
import com.dorsaza.activity.DownActivity;
import com.dorsaza.activity.HistoryActivity;
import com.dorsaza.activity.LoginActivity;
import com.dorsaza.activity.PaymentRequestActivity;
import com.dorsaza.activity.PolicyActivity;
import com.dorsaza.activity.ReportActivity;
import com.dorsaza.activity.UserListActivity;
import com.dorsaza.activity.UserPaymentRequestActivity;

import app.session.HttpClient;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ResponseListener;

import crash.CrashReporter;

import dialog.MessageDialog;

import model.MoreMenuItem;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import adapter.MenuAdapter;

import session.UserSession;

import common.AppConstants;
import common.AppPreferences;
import common.NetworkHelper;

/**
 * Acts as the click listener for the fab and as the ResponseListener that HttpClient calls with
 * server replies; both roles are wired from this fragment's own lifecycle methods.
 */
public class MoreFragment extends Fragment implements View.OnClickListener, ResponseListener {

    /**
     * Created in onCreate; read by onCreateView, by every call to buildMenuItems and by
     * requestLogout, so none of these may run before onCreate.
     */
    public UserSession session;
    public View rootView;
    /**
     * Created in onCreate and made non-cancelable; requestLogout shows it and onResult dismisses
     * it on any reply.
     */
    public ProgressDialog progressDialog;

    public RecyclerView recyclerView;

    public GridView gridView;
    public MenuAdapter menuAdapter;
    /**
     * Starts empty and is not changed in this class; setupGrid passes it to MenuAdapter with the
     * item list.
     */
    public String filterText = "";


    /**
     * Logged to CrashReporter just before each recorded exception, so reports can be traced to
     * this screen.
     */
    public static final String TAG = "MoreFragment";

    /**
     * panelText is given a label by buildMenuItems for SDealer, MDealer and Dealer, and is cleared
     * and hidden for Vendor; onCreateView must look it up before setupGrid runs.
     */
    public TextView marqueeText, panelText;
    /**
     * Set to this in onCreate and handed to HttpClient, so logout replies arrive in onResult.
     */
    public ResponseListener responseCallback;
    public AppPreferences preferences;

    static {
        // Runs once when the class is loaded, so vector drawables are enabled before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Returns a new fragment with no arguments; all its state is built later in onCreate from the
     * host activity.
     */
    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay and
     * stay empty of setup work.
     */
    public MoreFragment() {
    }

    /**
     * The isShowing check keeps a second request from calling show on a dialog that is already
     * visible.
     */
    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }


    /**
     * Only a reply whose method is "LOGOUT" acts; any other method name just dismisses the
     * progress dialog. Any failure, including getActivity returning null once the fragment is
     * detached, is logged with TAG and recorded instead of propagating.
     */
    @Override
    public void onResult(String method, String result) {
        try {
            // Every reply ends the wait, before the screen may finish.
            if (progressDialog.isShowing()) progressDialog.dismiss();
            if (method.equals("LOGOUT")) {
                // Replaces the stored user id and both password slots with the default constants
                // before the login screen is opened.
                session.saveCredentials(AppConstants.DEFAULT_USER, AppConstants.DEFAULT_PASSWORD, AppConstants.DEFAULT_PASSWORD);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host activity removes it from the back stack, so back from the
                // login screen does not return here; the transition call right after sets the exit
                // animation.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                // The server's reply text is shown as is; string concatenation turns a null result
                // into the text "null" instead of throwing.
                Toast.makeText(getActivity(), "" + result, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Posts the logged-in user's id and the Android platform key to one of two logout URLs;
     * allDevices true picks URL_LOGOUT_ALL, false picks URL_LOGOUT. Without a network no request
     * is sent and no progress is shown, only a warning dialog.
     */
    public void requestLogout(boolean allDevices) {
        try {

            if (NetworkHelper.instance.isNetworkAvailable(getActivity())) {
                // The message is set before showProgress so the dialog never appears with empty
                // text.
                progressDialog.setMessage("Please wait.....");
                showProgress();

                // Same two parameters for both URLs, so only the URL tells the server which logout
                // is meant.
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.PARAM_USER_ID, session.getUserId());
                params.put(AppConstants.KEY_PLATFORM, AppConstants.PLATFORM_ANDROID);

                if (allDevices) {
                    HttpClient.getInstance(getActivity()).post(responseCallback, AppConstants.URL_LOGOUT_ALL, params);
                } else {
                    HttpClient.getInstance(getActivity()).post(responseCallback, AppConstants.URL_LOGOUT, params);
                }
            } else {
                new MessageDialog(getActivity(), MessageDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The count check picks between binding the grid with its click handler and hiding the
     * panelliner container. Any exception here leaves the grid without an adapter and is only
     * recorded.
     */
    public final void setupGrid() {
        try {
            if (this.buildMenuItems().size() > 0) {
                // The adapter gets its own newly built list, while the click handler below builds
                // another; each call reads the same session values, so positions line up as long
                // as those values stay the same.
                menuAdapter = new MenuAdapter(getActivity(), this.buildMenuItems(), this.filterText);
                gridView.setAdapter(menuAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Position indexes a fresh list; for an API Member position 0 is the
                        // history entry with action "11", which opens HistoryActivity.
                        MoreMenuItem item = (MoreMenuItem) buildMenuItems().get(position);
                        String action = item.getAction();

                        // Action strings map to screens: "1" adds users, "2" opens credit and
                        // debit, "3" to "5" open UserListActivity with a user type extra, "11" to
                        // "19" open single screens, "21" to "24" open policy pages, "20" and "200"
                        // log out. A string that matches none of these does nothing.
                        if (action.equals("1")) {
                            startActivity(new Intent(getActivity(), CreateUsersActivity.class));
                            // overridePendingTransition must follow startActivity directly to
                            // apply the slide animation to that launch; every branch repeats this
                            // pair.
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("2")) {
                            startActivity(new Intent(getActivity(), CreditAndDebitActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("3")) {
                            Intent intent = new Intent(getActivity(), UserListActivity.class);
                            // "3", "4" and "5" share one list screen and differ only in the extra:
                            // "MDealer", "Dealer" or "Vendor" respectively.
                            intent.putExtra(AppConstants.EXTRA_USER_TYPE, "MDealer");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("4")) {
                            Intent intent = new Intent(getActivity(), UserListActivity.class);
                            intent.putExtra(AppConstants.EXTRA_USER_TYPE, "Dealer");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("5")) {
                            Intent intent = new Intent(getActivity(), UserListActivity.class);
                            intent.putExtra(AppConstants.EXTRA_USER_TYPE, "Vendor");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("11")) {
                            // "11" through "19" each start one activity with no extras.
                            startActivity(new Intent(getActivity(), HistoryActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("12")) {
                            startActivity(new Intent(getActivity(), DMRHistoryActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("13")) {
                            startActivity(new Intent(getActivity(), DownActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("14")) {
                            startActivity(new Intent(getActivity(), CommActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("15")) {
                            startActivity(new Intent(getActivity(), BankDetailsActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("16")) {
                            startActivity(new Intent(getActivity(), AccountFillsActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("17")) {
                            startActivity(new Intent(getActivity(), DMRAccountFillsActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("18")) {
                            startActivity(new Intent(getActivity(), PaymentRequestActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("19")) {
                            startActivity(new Intent(getActivity(), UserPaymentRequestActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("21")) {
                            // "21" to "24" open PolicyActivity with a title from string resources
                            // and a URL made from BASE_URL plus a fixed path; for example "22"
                            // sends BASE_URL + "/privacy-policy".
                            Intent intent = new Intent(getActivity(), PolicyActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.title_nav_term));
                            intent.putExtra(AppConstants.EXTRA_URL, AppConstants.BASE_URL + "/terms-conditions");
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("22")) {
                            Intent intent = new Intent(getActivity(), PolicyActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.title_nav_privacy_policy));
                            intent.putExtra(AppConstants.EXTRA_URL, AppConstants.BASE_URL + "/privacy-policy");
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("23")) {
                            Intent intent = new Intent(getActivity(), PolicyActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.title_nav_refund_policy));
                            intent.putExtra(AppConstants.EXTRA_URL, AppConstants.BASE_URL + "/refund-policy");
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("24")) {
                            Intent intent = new Intent(getActivity(), PolicyActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.title_nav_delete_policy));
                            intent.putExtra(AppConstants.EXTRA_URL, AppConstants.BASE_URL + "/deletemyaccount");
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (action.equals("20")) {
                            // Actions "20" and "200" differ only in which logout URL the request
                            // posts. The reply arrives through onResult.
                            requestLogout(false);
                        } else if (action.equals("200")) {
                            requestLogout(true);
                        }
                    }
                });
            } else {
                // Reached only when the built list is empty; the whole panel container is hidden
                // instead of showing an empty grid.
                View subView = rootView.findViewById(R.id.panelliner);
                subView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
    }

    // Menu entries depend on the user type; the last argument of each item is its click action
    public List buildMenuItems() {
        // Each flag is compared with the exact string "true", so any other value, such as "1" or
        // "True", leaves its entry out. A null user type or flag throws NullPointerException,
        // which setupGrid's catch records when the call comes from there.
        List<MoreMenuItem> lstItems = new ArrayList<>();

        // API Member sets no panel text. With DMR "true" and payment requests "false" it gets
        // history, DMR history, bank, account fills and DMR fills, five entries, plus the six
        // shared ones at the end for eleven.
        if (session.getUserType().equals("API Member")) {
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_hours, AppConstants.LABEL_HISTORY, "11"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_money, AppConstants.LABEL_DMR_HISTORY, "12"));
            }
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_menu_bank, AppConstants.LABEL_BANK, "15"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_ACCOUNT_FILLS, "16"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_DMR_ACCOUNT_FILLS, "17"));
            }
            if (session.isPaymentRequestEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_payment_req, AppConstants.LABEL_PAYMENT_REQUEST, "18"));
            }
        } else if (session.getUserType().equals("SDealer")) {
            panelText.setText(AppConstants.PANEL_SDEALER);

            lstItems.add(new MoreMenuItem(0, R.drawable.ic_adduser, AppConstants.LABEL_ADD_USER, "1"));
            // Credit and debit appears only if allowed; the advanced flag picks only the label,
            // full or plain, while the id 1 and action "2" stay the same.
            if (session.isCreditDebitAllowed().equals("true")) {
                if (session.isCreditDebitAdvanced().equals("true")) {
                    lstItems.add(new MoreMenuItem(1, R.drawable.ic_credit_debit, AppConstants.LABEL_CREDIT_DEBIT_FULL, "2"));
                } else {
                    lstItems.add(new MoreMenuItem(1, R.drawable.ic_credit_debit, AppConstants.LABEL_CREDIT_DEBIT, "2"));
                }
            }
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_commission, AppConstants.LABEL_COMMISSION, "14"));
            lstItems.add(new MoreMenuItem(2, R.drawable.ic_userlist, AppConstants.LABEL_DOWNLINE_1, "3"));
            lstItems.add(new MoreMenuItem(3, R.drawable.ic_userlist, AppConstants.LABEL_DOWNLINE_2, "4"));
            lstItems.add(new MoreMenuItem(4, R.drawable.ic_userlist, AppConstants.LABEL_DOWNLINE_3, "5"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_hours, AppConstants.LABEL_HISTORY, "11"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_money, AppConstants.LABEL_DMR_HISTORY, "12"));
            }
            if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_downline, AppConstants.LABEL_DOWNLINE, "13"));
            }
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_menu_bank, AppConstants.LABEL_BANK, "15"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_ACCOUNT_FILLS, "16"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_DMR_ACCOUNT_FILLS, "17"));
            }

            if (session.isPaymentRequestEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_payment_req, AppConstants.LABEL_PAYMENT_REQUEST, "18"));
            }

            // User request "19" needs isUserRequestEnabled to be "true"; the inner type test
            // passes for SDealer, MDealer and Dealer alike.
            if (session.isUserRequestEnabled().equals("true")) {
                if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                    lstItems.add(new MoreMenuItem(0, R.drawable.ic_user_request, AppConstants.LABEL_USER_REQUEST, "19"));
                }
            }

        } else if (session.getUserType().equals("MDealer")) {
            panelText.setText(AppConstants.PANEL_MDEALER);

            lstItems.add(new MoreMenuItem(0, R.drawable.ic_adduser, AppConstants.LABEL_ADD_USER, "1"));
            if (session.isCreditDebitAllowed().equals("true")) {
                if (session.isCreditDebitAdvanced().equals("true")) {
                    lstItems.add(new MoreMenuItem(1, R.drawable.ic_credit_debit, AppConstants.LABEL_CREDIT_DEBIT_FULL, "2"));
                } else {
                    lstItems.add(new MoreMenuItem(1, R.drawable.ic_credit_debit, AppConstants.LABEL_CREDIT_DEBIT, "2"));
                }
            }
            lstItems.add(new MoreMenuItem(3, R.drawable.ic_userlist, AppConstants.LABEL_DOWNLINE_2, "4"));
            lstItems.add(new MoreMenuItem(4, R.drawable.ic_userlist, AppConstants.LABEL_DOWNLINE_3, "5"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_commission, AppConstants.LABEL_COMMISSION, "14"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_menu_bank, AppConstants.LABEL_BANK, "15"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_hours, AppConstants.LABEL_HISTORY, "11"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_money, AppConstants.LABEL_DMR_HISTORY, "12"));
            }
            if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_downline, AppConstants.LABEL_DOWNLINE, "13"));
            }
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_ACCOUNT_FILLS, "16"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_DMR_ACCOUNT_FILLS, "17"));
            }
            if (session.isPaymentRequestEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_payment_req, AppConstants.LABEL_PAYMENT_REQUEST, "18"));
            }
            if (session.isUserRequestEnabled().equals("true")) {
                if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                    lstItems.add(new MoreMenuItem(0, R.drawable.ic_user_request, AppConstants.LABEL_USER_REQUEST, "19"));
                }
            }
        } else if (session.getUserType().equals("Dealer")) {
            panelText.setText(AppConstants.PANEL_DEALER);

            lstItems.add(new MoreMenuItem(0, R.drawable.ic_adduser, AppConstants.LABEL_ADD_USER, "1"));
            if (session.isCreditDebitAllowed().equals("true")) {
                if (session.isCreditDebitAdvanced().equals("true")) {
                    lstItems.add(new MoreMenuItem(1, R.drawable.ic_credit_debit, AppConstants.LABEL_CREDIT_DEBIT_FULL, "2"));
                } else {
                    lstItems.add(new MoreMenuItem(1, R.drawable.ic_credit_debit, AppConstants.LABEL_CREDIT_DEBIT, "2"));
                }
            }
            lstItems.add(new MoreMenuItem(4, R.drawable.ic_userlist, AppConstants.LABEL_DOWNLINE_3, "5"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_hours, AppConstants.LABEL_HISTORY, "11"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_money, AppConstants.LABEL_DMR_HISTORY, "12"));
            }
            if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_downline, AppConstants.LABEL_DOWNLINE, "13"));
            }
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_commission, AppConstants.LABEL_COMMISSION, "14"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_menu_bank, AppConstants.LABEL_BANK, "15"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_ACCOUNT_FILLS, "16"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_DMR_ACCOUNT_FILLS, "17"));
            }
            if (session.isPaymentRequestEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_payment_req, AppConstants.LABEL_PAYMENT_REQUEST, "18"));
            }
            if (session.isUserRequestEnabled().equals("true")) {
                if (session.getUserType().equals("SDealer") || session.getUserType().equals("MDealer") || session.getUserType().equals("Dealer")) {
                    lstItems.add(new MoreMenuItem(0, R.drawable.ic_user_request, AppConstants.LABEL_USER_REQUEST, "19"));
                }
            }


        } else if (session.getUserType().equals("Vendor")) {
            panelText.setText("");
            panelText.setVisibility(View.GONE);

            lstItems.add(new MoreMenuItem(0, R.drawable.ic_hours, AppConstants.LABEL_HISTORY, "11"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_money, AppConstants.LABEL_DMR_HISTORY, "12"));
            }
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_commission, AppConstants.LABEL_COMMISSION, "14"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_menu_bank, AppConstants.LABEL_BANK, "15"));
            lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_ACCOUNT_FILLS, "16"));
            if (session.getDmrEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_account_fill, AppConstants.LABEL_DMR_ACCOUNT_FILLS, "17"));
            }
            if (session.isPaymentRequestEnabled().equals("true")) {
                lstItems.add(new MoreMenuItem(0, R.drawable.ic_payment_req, AppConstants.LABEL_PAYMENT_REQUEST, "18"));
            }
        }

        // Every user type ends with the same four policy entries, ids 21 to 24 with
        // string-resource labels, so the list is never shorter than six. getResources needs the
        // fragment to be attached to its host.
        lstItems.add(new MoreMenuItem(21, R.drawable.ic_shield, getResources().getString(R.string.title_nav_term), "21"));
        lstItems.add(new MoreMenuItem(22, R.drawable.ic_shield, getResources().getString(R.string.title_nav_privacy_policy), "22"));
        lstItems.add(new MoreMenuItem(23, R.drawable.ic_shield, getResources().getString(R.string.title_nav_refund_policy), "23"));
        lstItems.add(new MoreMenuItem(24, R.drawable.ic_shield, getResources().getString(R.string.title_nav_delete_policy), "24"));

        // Both logout entries share an icon; the click handler sends "20" to requestLogout(false)
        // and "200" to requestLogout(true).
        lstItems.add(new MoreMenuItem(0, R.drawable.ic_logout, AppConstants.LABEL_LOGOUT, "20"));
        lstItems.add(new MoreMenuItem(0, R.drawable.ic_logout, AppConstants.LABEL_LOGOUT_ALT, "200"));
        // The list is returned as a raw List, so callers cast each element to MoreMenuItem.
        return lstItems;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Keeps the soft keyboard hidden on the host window, then builds the state that onCreateView
     * and the menu code read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        session = new UserSession(getActivity());
        preferences = new AppPreferences(getActivity());
        // The fragment itself is the callback, so HttpClient replies reach onResult on this
        // instance.
        responseCallback = this;

        progressDialog = new ProgressDialog(getActivity());
        // Non-cancelable, so the back key cannot dismiss the dialog while a logout request is
        // waiting.
        progressDialog.setCancelable(false);

        ImageLoader imageLoader = ImageLoader.getInstance();
        // The image loader is configured only when the shared instance has no configuration yet.
        // Later fragments reuse it.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }

    /**
     * Only the fab's id is handled, opening ReportActivity with the slide animation; clicks from
     * other views are ignored. The inner catch records a failed launch, and the outer one records
     * anything else.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.fab) {
                try {
                    startActivity(new Intent(getActivity(), ReportActivity.class));
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReporter.getInstance().log(TAG);
                    CrashReporter.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Repeats the hidden keyboard mode each time the view is built, since the view can be
        // created again while the fragment itself lives on.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootView = inflater.inflate(R.layout.fragment_mores, container, false);

        marqueeText = rootView.findViewById(R.id.marqueetext);
        // Html.fromHtml renders the session's marquee markup; single-line mode and the selected
        // state are both needed for a TextView marquee to scroll.
        marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
        marqueeText.setSingleLine(true);
        marqueeText.setSelected(true);

        // panelText and gridView must be found before setupGrid, because buildMenuItems writes the
        // panel label and setupGrid binds the grid.
        panelText = rootView.findViewById(R.id.panel);
        gridView = rootView.findViewById(R.id.gridview);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        setupGrid();

        // The fab opens the report screen
        View fab = rootView.findViewById(R.id.fab);
        fab.setOnClickListener(this);

        // The returned view is also kept in rootView, where setupGrid's empty-list branch looks up
        // the panel container.
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
