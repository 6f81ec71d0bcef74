/*
 * Runs the app's main dashboard screen. onCreate shows the balance and profile cached in
 * UserSession, starts network requests for user data, balance and home data, and wires a
 * navigation drawer and a three-tab bottom bar that swap fragments into R.id.rootLayout. It can
 * also show an offers dialog, check for an app update and ask for notification permission. Server
 * replies come back through the ResponseListener and UserDataListener callbacks, which refresh the
 * balance text and drawer header or dismiss the progress dialog. Three tab flags, shared by the
 * bottom bar and the drawer's home item, stop the tab on screen from being rebuilt, and most
 * methods send any exception to CrashReporter instead of crashing.
 */
package com.dorsaza.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.dorsaza.R;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import crash.CrashReporter;
import dialog.MessageDialog;
import fragment.HomeFragment;
import app.dashboard.MoreFragment;
import app.dashboard.RechargeFragment;
import listener.UserDataListener;
import listener.ResponseListener;
import model.ResponseData;
import network.BalanceService;
import network.HomeDataService;
import network.UserDataService;
import session.UserSession;
import common.AppConstants;
import common.AppPreferences;
import common.NetworkHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own drawer item listener, response listener and user-data listener, and the
 * responseListener and userDataListener fields point back to this same instance.
 */
public class CustomMain extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener, ResponseListener, UserDataListener {

  /**
   * Logged to CrashReporter just before each recorded exception, so reports from this screen can
   * be grouped.
   */
  public static final String TAG = "CustomMain";

  public Toolbar toolbar;
  static {
    // Runs once when the class loads, before any layout is inflated, so compat widgets can use
    // vector drawables from resources.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  // session variables
  public Context context;
  public AppPreferences appStorage;
  /**
   * Holds cached profile fields, balances and feature flags as strings, and the flags are compared
   * to the literal "true" throughout.
   */
  public UserSession userSession;
  /**
   * Created in onCreate and dismissed in onResult, so dismissProgressDialog needs onCreate to have
   * run first.
   */
  public ProgressDialog progressDialog;
  public ResponseListener responseListener;
  public UserDataListener userDataListener;

  public TextView nameText;
  public TextView emailText;
  public TextView balanceText;
  public TextView dmrBalanceText;
  public BottomNavigationView bottomNavigation;
  public NavigationView navigationView;
  public View headerView;
  /**
   * Defaults to false. While true, back presses skip the open-drawer check and go straight to the
   * double-press exit rule.
   */
  public boolean drawerBackEnabled = false;

  /**
   * Static, so the last back-press time is shared by all instances and outlives a recreated
   * activity in the same process.
   */
  public static long lastBackPressTime = 0;
  /**
   * A true flag lets its tab load its fragment. The tab whose fragment was last loaded holds
   * false, so tapping it again does not rebuild it. All three start true even though onCreate
   * loads HomeFragment, so the first tap on home still replaces it once.
   */
  public boolean homeTabEnabled = true;
  public boolean rechargeTabEnabled = true;
  public boolean moreTabEnabled = true;

  private void dismissProgressDialog() {
    if (progressDialog.isShowing()) progressDialog.dismiss();
  }
  /**
   * Copied from onCreate's argument so other code can read the restore state later.
   */
  public Bundle savedInstanceState = null;
  /**
   * Setup runs as three try blocks in order. A failure in either of the first two returns early,
   * which leaves the drawer, the bottom bar and the first fragment unset.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate and setContentView so the keyboard stays hidden when the window
    // first appears.
    getWindow()
        .setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nav_main);
    this.savedInstanceState = savedInstanceState;

    context = this;
    // Static references to this activity, so code outside it can reach the current context and the
    // main screen.
    AppConstants.CURRENT_CONTEXT = this;
    responseListener = this;
    userDataListener = this;
    AppConstants.MAIN_SCREEN = this;

    // Both helpers get the application context, so they do not keep a reference to this activity.
    userSession = new UserSession(getApplicationContext());
    appStorage = new AppPreferences(getApplicationContext());

    // Initialize progress dialog
    progressDialog = new ProgressDialog(context);
    // Non-cancelable, so the user cannot dismiss it. Only onResult closes it.
    progressDialog.setCancelable(false);

    //Find and fill the toolbar
    toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(getResources().getString(R.string.title_nav_home));
    // Now set it to be our support Toolbar.
    setSupportActionBar(toolbar);

    try {
      balanceText = findViewById(R.id.bal);
      dmrBalanceText = findViewById(R.id.dmr_bal);
      // Any value other than "true", including empty or "false", hides the second balance. The
      // balance string goes through Double.valueOf: "250" gives CURRENCY + "250.0", and a
      // non-numeric value throws and ends onCreate through the catch below.
      if (!userSession.getDmrEnabled().equals("true")) {
        dmrBalanceText.setVisibility(View.GONE);
        balanceText.setText(AppConstants.CURRENCY + Double.valueOf(userSession.getBalance()).toString());
        // One line of balance gets 18sp. When both balances are shown, each gets 16sp.
        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      } else {
        balanceText.setText(
            AppConstants.LABEL_MAIN_BALANCE
                + AppConstants.CURRENCY
                + Double.valueOf(userSession.getBalance()).toString());
        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dmrBalanceText.setVisibility(View.VISIBLE);
        dmrBalanceText.setText(
            AppConstants.LABEL_DMR_BALANCE
                + AppConstants.CURRENCY
                + Double.valueOf(userSession.getDmrBalance()).toString());
        dmrBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      }
      // Applies stored pending data only when it is non-empty.
      if (userSession.getPendingData().length() > 0) {
        userSession.applyData(userSession.getPendingData());
      }
    } catch (Exception e) {
      CrashReporter.getInstance().log(TAG);
      CrashReporter.getInstance().recordException(e);
      e.printStackTrace();
      return;
    }

    // The requests start before the drawer header exists. If the user-data callback arrives before
    // that, it uses nameText and emailText, which are still null, and its own catch handles the
    // failure.
    try {
      fetchUserData();
      fetchBalance();
    } catch (Exception e) {
      CrashReporter.getInstance().log(TAG);
      CrashReporter.getInstance().recordException(e);
      e.printStackTrace();
      return;
    }

    try {
      DrawerLayout drawer = findViewById(R.id.drawer_layout);

      ActionBarDrawerToggle toggle =
          new ActionBarDrawerToggle(
              this,
              drawer,
              toolbar,
              R.string.navigation_drawer_open,
              R.string.navigation_drawer_close);
      // syncState after the listener is attached makes the toolbar icon match the drawer's current
      // open or closed state.
      drawer.setDrawerListener(toggle);
      toggle.syncState();

      navigationView = findViewById(R.id.nav_view);
      navigationView.setNavigationItemSelectedListener(this);

      // Clearing first means the menu holds only the drawer_navigation items, with no duplicates.
      navigationView.getMenu().clear();
      navigationView.inflateMenu(R.menu.drawer_navigation);

      // The header is read from index 0. The name shows first and last name joined by one space.
      headerView = navigationView.getHeaderView(0);
      nameText = headerView.findViewById(R.id.name);
      nameText.setText(userSession.getFirstName() + " " + userSession.getLastName());
      emailText = headerView.findViewById(R.id.email);
      emailText.setText(userSession.getEmail());
      headerView
          .findViewById(R.id.edit)
          .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  // Same rule as the drawer's profile item: ProfileActivity only when both profile
                  // flags are "true", otherwise MainProfileActivity.
                  if (getUserSession(CustomMain.this)
                      .getProfileUpdated()
                      .equals("true")
                      && getUserSession(CustomMain.this)
                      .getProfileVerified()
                      .equals("true")) {
                    // The activity is started, its transition animations are overridden, and then
                    // the drawer is closed.
                    startActivity(new Intent(context, ProfileActivity.class));
                    ((Activity) context)
                        .overridePendingTransition(
                            R.anim.abc_anim_android_rl,
                            R.anim.abc_anim);
                  } else {
                    startActivity(new Intent(context, MainProfileActivity.class));
                    ((Activity) context)
                        .overridePendingTransition(
                            R.anim.abc_anim_android_rl,
                            R.anim.abc_anim);
                  }

                  ((DrawerLayout) findViewById(R.id.drawer_layout))
                      .closeDrawer(GravityCompat.START);
                }
              });

      //Footer tab
      bottomNavigation = findViewById(R.id.bottom_navigation);
      // Each case replaces the fragment only when its flag is true, then clears that flag and sets
      // the other two, so exactly one flag is false afterwards. When the flag is already false,
      // the switch breaks and false is returned, so nothing is rebuilt.
      bottomNavigation.setOnNavigationItemSelectedListener(
          new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

              FragmentTransaction fragmentTransaction;

              // navigation_home loads HomeFragment, navigation_setting loads RechargeFragment and
              // navigation_sms loads MoreFragment.
              switch (item.getItemId()) {
                case R.id.navigation_home:
                  if (isHomeTabEnabled(CustomMain.this)) {
                    HomeFragment fragment = HomeFragment.newInstance();
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.rootLayout, fragment);
                    fragmentTransaction.commit();
                    setHomeTabEnabled(CustomMain.this, false);
                    setRechargeTabEnabled(CustomMain.this, true);
                    setMoreTabEnabled(CustomMain.this, true);
                    return true;
                  }
                  break;

                case R.id.navigation_setting:
                  if (isRechargeTabEnabled(CustomMain.this)) {
                    RechargeFragment rechargeFragment = RechargeFragment.newInstance();
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.rootLayout, rechargeFragment);
                    fragmentTransaction.commit();
                    setRechargeTabEnabled(CustomMain.this, false);
                    setHomeTabEnabled(CustomMain.this, true);
                    setMoreTabEnabled(CustomMain.this, true);
                    return true;
                  }
                  break;

                case R.id.navigation_sms:
                  if (isMoreTabEnabled(CustomMain.this)) {
                    MoreFragment moreFragment = MoreFragment.newInstance();
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.rootLayout, moreFragment);
                    fragmentTransaction.commit();
                    setHomeTabEnabled(CustomMain.this, true);
                    setRechargeTabEnabled(CustomMain.this, true);
                    setMoreTabEnabled(CustomMain.this, false);
                    return true;
                  }
                  break;
              }
              return false;
            }
          });

      // The first fragment is Home, but the flags are left all true.
      HomeFragment homeFragment = HomeFragment.newInstance();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.rootLayout, homeFragment);
      transaction.commit();

      //fetch data
      fetchHomeData();

      // The offers dialog opens only when the session flag is "true".
      if (userSession.getShowOffers().equals("true")) showOffersDialog();

      checkForAppUpdate();

      // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Below that,
      // the check is skipped. It is requested with code 100 only when not yet granted.
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(
              this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
        }
      }

    } catch (Exception e) {
      // This is the last block of onCreate, so it logs without returning.
      CrashReporter.getInstance().log(TAG);
      CrashReporter.getInstance().recordException(e);
      e.printStackTrace();
    }
  }

  /**
   * These static helpers take the activity explicitly, so the anonymous listeners call them with
   * CustomMain.this.
   */
  public static boolean isHomeTabEnabled(CustomMain customMain) {
    return customMain.homeTabEnabled;
  }

  public static boolean isMoreTabEnabled(CustomMain customMain) {
    return customMain.moreTabEnabled;
  }

  public static boolean isRechargeTabEnabled(CustomMain customMain) {
    return customMain.rechargeTabEnabled;
  }

  public static UserSession getUserSession(CustomMain customMain) {
    return customMain.userSession;
  }

  public static void setHomeTabEnabled(CustomMain customMain, boolean enabled) {
    customMain.homeTabEnabled = enabled;
  }

  public static void setMoreTabEnabled(CustomMain customMain, boolean enabled) {
    customMain.moreTabEnabled = enabled;
  }

  public static void setRechargeTabEnabled(CustomMain customMain, boolean enabled) {
    customMain.rechargeTabEnabled = enabled;
  }

  /**
   * Sends only the app key to the balance URL, with null as the listener argument. When offline,
   * it shows a warning dialog instead, so an offline onCreate opens one warning from each of its
   * three fetch calls.
   */
  private void fetchBalance() {
    try {
      if (NetworkHelper.instance.isNetworkAvailable(context)) {

        Map<String, String> objectParams = new HashMap<String, String>();
        objectParams.put(AppConstants.PARAM_APP_KEY, AppConstants.APP_KEY_VALUE);

        BalanceService balanceService = BalanceService.getInstance(context);
        balanceService.sendRequest(null, AppConstants.URL_BALANCE, objectParams);

      } else {
        new MessageDialog(context, MessageDialog.WARNING_TYPE)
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
   * Repeats onCreate's balance layout rule. A non-null userData supplies balances, first name and
   * email, while the last name is always read from userSession. When userData is null, everything
   * falls back to the cached session.
   */
  @Override
  public void onUserDataLoaded(
      UserSession userData, ResponseData data, String url, String response) {
    try {
      if (userData != null) {

        if (userData.getDmrEnabled().equals("true")) {
          balanceText.setText(
              AppConstants.LABEL_MAIN_BALANCE
                  + AppConstants.CURRENCY
                  + Double.valueOf(userData.getBalance()).toString());
          balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          dmrBalanceText.setVisibility(View.VISIBLE);
          dmrBalanceText.setText(
              AppConstants.LABEL_DMR_BALANCE
                  + AppConstants.CURRENCY
                  + Double.valueOf(userData.getDmrBalance()).toString());
          dmrBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
          dmrBalanceText.setVisibility(View.GONE);
          balanceText.setText(AppConstants.CURRENCY + Double.valueOf(userData.getBalance()).toString());
          balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        // headerView is non-null once drawer setup has run, and then the header views are looked
        // up again. Otherwise the fields found earlier are used, and if they are still null, the
        // catch handles it.
        if (headerView != null) {
          nameText = headerView.findViewById(R.id.name);
          nameText.setText(userData.getFirstName() + " " + userSession.getLastName());
          emailText = headerView.findViewById(R.id.email);
          emailText.setText(userData.getEmail());
        } else {
          nameText.setText(userData.getFirstName() + " " + userSession.getLastName());
          emailText.setText(userData.getEmail());
        }
      } else {
        if (userSession.getDmrEnabled().equals("true")) {
          balanceText.setText(
              AppConstants.LABEL_MAIN_BALANCE
                  + AppConstants.CURRENCY
                  + Double.valueOf(userSession.getBalance()).toString());
          balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          dmrBalanceText.setVisibility(View.VISIBLE);
          dmrBalanceText.setText(
              AppConstants.LABEL_DMR_BALANCE
                  + AppConstants.CURRENCY
                  + Double.valueOf(userSession.getDmrBalance()).toString());
          dmrBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
          dmrBalanceText.setVisibility(View.GONE);
          balanceText.setText(AppConstants.CURRENCY + Double.valueOf(userSession.getBalance()).toString());
          balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        if (headerView != null) {
          nameText = headerView.findViewById(R.id.name);
          nameText.setText(userSession.getFirstName() + " " + userSession.getLastName());
          emailText = headerView.findViewById(R.id.email);
          emailText.setText(userSession.getEmail());
        } else {
          nameText.setText(userSession.getFirstName() + " " + userSession.getLastName());
          emailText.setText(userSession.getEmail());
        }
      }

      // The image loader is a shared instance. It is initialized only on the first user-data callback
      // and skipped after that.
      final ImageLoader imageLoader;
      // Runs after the text updates, so a failure in those updates skips this first-time init
      // until the next successful callback.
      imageLoader = ImageLoader.getInstance();
      if (!imageLoader.isInited()) {
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
      }
    } catch (Exception e) {
      CrashReporter.getInstance().log(TAG);
      CrashReporter.getInstance().recordException(e);
      e.printStackTrace();
    }
  }

  /**
   * Ignores url and response and only closes the progress dialog. A failure during dismissal is
   * logged, not thrown.
   */
  @Override
  public void onResult(String url, String response) {
    try {
      dismissProgressDialog();
    } catch (Exception e) {
      CrashReporter.getInstance().log(TAG);
      CrashReporter.getInstance().recordException(e);
      e.printStackTrace();
    }
  }

  /**
   * Exit needs two presses within 2000 ms. A press at 10000 ms shows the toast and stores 10000. A
   * press at 11500 ms passes, because 12000 > 11500, and calls super. A press at 12500 ms instead
   * shows the toast again. The time is stored after every counted press, so each press restarts
   * the window.
   */
  @Override
  public void onBackPressed() {
    try {
      if (drawerBackEnabled) {
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
          super.onBackPressed();
        } else {
          Toast.makeText(context, getString(R.string.exit), Toast.LENGTH_LONG)
              .show();
        }
        lastBackPressTime = System.currentTimeMillis();
      } else {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // While the drawer is open, back only closes it and leaves lastBackPressTime unchanged.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
          drawerLayout.closeDrawer(GravityCompat.START);
        } else {
          if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
          } else {
            Toast.makeText(context, getString(R.string.exit), Toast.LENGTH_LONG)
                .show();
          }
          lastBackPressTime = System.currentTimeMillis();
        }
      }
    } catch (Exception e) {
      CrashReporter.getInstance().log(TAG);
      CrashReporter.getInstance().recordException(e);
      e.printStackTrace();
    }
  }

  /**
   * Every path closes the drawer and returns true, including unknown ids. Only an exception
   * returns false.
   */
  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    try {
      final int id = item.getItemId();
      // Resets the toolbar title and the tab flags the same way the bottom bar's home tab does,
      // but it does not change which bottom item is shown as selected.
      if (id == R.id.nav_home) {
        toolbar.setTitle(getResources().getString(R.string.icon_home));
        HomeFragment homeFragment = HomeFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rootLayout, homeFragment);
        transaction.commit();
        setHomeTabEnabled(this, false);
        setRechargeTabEnabled(this, true);
        setMoreTabEnabled(this, true);
      } else if (id == R.id.nav_profile) {
        if (userSession.getProfileUpdated().equals("true")
            && userSession.getProfileVerified().equals("true")) {
          final Intent intent = new Intent(context, ProfileActivity.class);
          startActivity(intent);
          ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        } else {
          startActivity(new Intent(context, MainProfileActivity.class));
          ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        }
      } else if (id == R.id.nav_kyc) {
        final Intent intent = new Intent(context, KycActivity.class);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
      } else if (id == R.id.nav_change_password) {
        final Intent intent = new Intent(context, ChangePasswordActivity.class);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
      } else if (id == R.id.nav_dthcontact_us) {
        final Intent intent = new Intent(context, DthTollfreeActivity.class);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
      } else if (id == R.id.nav_contact_us) {
        final Intent intent = new Intent(context, ContactUsActivity.class);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
      } else if (id == R.id.nav_about_us) {
        final Intent intent = new Intent(context, AboutUsActivity.class);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
      } else if (id == R.id.nav_share_feedback) {
        final Intent intent = new Intent(context, FeedbackActivity.class);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
      } else if (id == R.id.nav_logout) {
        // Writes the logout flag with empty values into the session and then finishes this
        // activity. The drawer is still closed afterwards in the same call.
        userSession.setLoginSession(
            AppConstants.LOGOUT_FLAG,
            AppConstants.EMPTY,
            AppConstants.EMPTY);
        ((Activity) context).finish();
      }
      DrawerLayout drawer = findViewById(R.id.drawer_layout);

      drawer.closeDrawer(GravityCompat.START);
      return true;
    } catch (Exception e) {
      CrashReporter.getInstance().log(TAG);
      CrashReporter.getInstance().recordException(e);
      e.printStackTrace();
    }
    return false;
  }

  // Show Offers Dialog
  public final void showOffersDialog() {
    try {
      final Dialog dialog = new Dialog(context);
      // The dialog has no title and a transparent background, so only the offers layout's own
      // shape is visible.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.setContentView(R.layout.offers);

      TextView title = dialog.findViewById(R.id.title);
      title.setText(userSession.getOffersTitle());
      WebView webView = dialog.findViewById(R.id.content);
      // Renders the session's offers content as HTML text, decoded as UTF-8.
      webView.loadData(userSession.getOffersContent(), "text/html", "UTF-8");
      dialog.show();
    } catch (Exception e) {
      CrashReporter.getInstance().log(TAG);
      CrashReporter.getInstance().recordException(e);
      e.printStackTrace();
    }
  }

  /**
   * Starts an asynchronous check with AppUpdaterUtils. A failure is logged only when
   * AppConstants.DEBUG is on.
   */
  public final void checkForAppUpdate() {
    try {
      AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this);
      appUpdaterUtils
          .withListener(
              new AppUpdaterUtils.UpdateListener() {
                @Override
                public void onFailed(AppUpdaterError error) {
                  if (AppConstants.DEBUG) Log.d("AppUpdater Error",
                      "Something went wrong");
                }

                @Override
                public void onSuccess(Update update, Boolean isAvailable) {
                  // The update dialog appears only when an update is reported and the latest
                  // version text is not this app's VERSION_VALUE.
                  if (!update.getLatestVersion().equals(AppConstants.VERSION_VALUE)
                      && Boolean.toString(isAvailable).equals("true")) {
                    // Opens the Google Play update dialog. showAppUpdated(TRUE) also lets the
                    // library show a message when no update is found.
                    new AppUpdater(context).setUpdateFrom(UpdateFrom.GOOGLE_PLAY).setDisplay(
                            Display.DIALOG)
                        .showAppUpdated(Boolean.TRUE).start();
                  }
                }
              })
          .start();
    } catch (Exception e) {
      CrashReporter.getInstance().log(TAG);
      CrashReporter.getInstance().recordException(e);
      e.printStackTrace();
    }
  }

  /**
   * Only calls super, so returning to this screen does not fetch data again. Fetching happens in
   * onCreate or in explicit calls.
   */
  @Override
  public void onRestart() {
    super.onRestart();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  // Fetch user details data from the server
  public void fetchUserData() {
    try {
      if (NetworkHelper.instance.isNetworkAvailable(getApplicationContext())) {
        Map<String, String> objectParams = new HashMap<String, String>();
        objectParams.put(AppConstants.PARAM_USER_ID, userSession.getUserId());
        objectParams.put(AppConstants.PARAM_APP_KEY, AppConstants.APP_KEY_VALUE);

        UserDataService userDataService = UserDataService.getInstance(getApplicationContext());
        userDataService.sendRequest(responseListener, AppConstants.URL_USER_DATA, objectParams);
      } else {
        new MessageDialog(context, MessageDialog.WARNING_TYPE)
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
   * Posts the same user id and app key as fetchUserData, but to the home-data URL, with this
   * activity as listener. This one checks the network with the activity context, while
   * fetchUserData uses the application context.
   */
  public final void fetchHomeData() {
    try {
      if (NetworkHelper.instance.isNetworkAvailable(context)) {
        Map<String, String> objectParams = new HashMap<String, String>();
        objectParams.put(AppConstants.PARAM_USER_ID, userSession.getUserId());
        objectParams.put(AppConstants.PARAM_APP_KEY, AppConstants.APP_KEY_VALUE);

        final HomeDataService homeDataService = HomeDataService.getInstance(getApplicationContext());
        homeDataService.sendRequest(responseListener, AppConstants.URL_HOME_DATA, objectParams);
      } else {
        new MessageDialog(context, MessageDialog.WARNING_TYPE)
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
}
