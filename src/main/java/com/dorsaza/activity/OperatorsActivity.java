/*
 * Operator list screen. onCreate reads the title and list type from the intent, then posts the
 * session token and list type to URL_OPERATORS. showOperators parses the reply, refills the shared
 * operators list and attaches a new adapter over it. A tap reads the operator at that position and
 * starts the bill screen with the list type and the operator's code, name and icon. A network
 * failure, a reply that is not SUCCESS and a reply that cannot be parsed each end in a warning
 * dialog.
 */
package com.dorsaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorsaza.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.AppConstants;
import crash.CrashReporter;
import dialog.MessageDialog;
import network.NetworkHelper;
import images.ImageLoader;
import session.UserSession;

/**
 * Lists the backend's operators of one list type (EXTRA_LIST_TYPE) under the title EXTRA_TITLE.
 * A tap opens the water bill screen for the water list and the utilities screen for any other.
 */
public class OperatorsActivity extends AppCompatActivity {

    public static final String TAG = "OperatorsActivity";

    /**
     * Read once in onCreate. It is sent to the backend and also picks the screen a tap opens.
     */
    public String listType;
    public ListView listView;
    /**
     * The click listener and OperatorAdapter both read this list. Only showOperators fills it, so
     * it is empty until the first SUCCESS reply.
     */
    public final List<JSONObject> operators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operators);
        setTitle(getIntent().getStringExtra(AppConstants.EXTRA_TITLE));
        listType = getIntent().getStringExtra(AppConstants.EXTRA_LIST_TYPE);
        listView = findViewById(R.id.operators_list);
        // The position given here indexes operators directly. That matches the rows because the
        // adapter draws the same list in the same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openOperator(operators.get(position));
            }
        });
        fetchOperators();
    }

    public void fetchOperators() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.PARAM_TOKEN, new UserSession(this).getToken());
        params.put(AppConstants.PARAM_LIST_TYPE, listType);
        NetworkHelper.post(this, AppConstants.URL_OPERATORS, params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String body) {
                        showOperators(body);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showMessage(AppConstants.MSG_GENERIC_ERROR);
                    }
                });
    }

    /** Fills the list from a SUCCESS reply; any other reply shows its status text. */
    public void showOperators(String body) {
        try {
            JSONObject reply = new JSONObject(body);
            // A reply without statuscode throws here and ends in the catch below, which shows the
            // server string rather than a status text.
            if (!reply.getString("statuscode").equals("SUCCESS")) {
                showMessage(reply.getString("status"));
                return;
            }
            JSONArray list = reply.getJSONArray("operators");
            // Cleared before refilling, so a second reply replaces the rows instead of adding to
            // them.
            operators.clear();
            for (int i = 0; i < list.length(); i++) {
                operators.add(list.getJSONObject(i));
            }
            // A new adapter is attached on each reply instead of notifying the old one.
            listView.setAdapter(new OperatorAdapter());
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            showMessage(getString(R.string.server));
        }
    }

    public void openOperator(JSONObject operator) {
        // Only an exact match with WATER_TYPE opens WaterBillActivity. A null or any other list
        // type opens UtilitiesActivity.
        Intent intent = new Intent(this, AppConstants.WATER_TYPE.equals(listType)
                ? WaterBillActivity.class : UtilitiesActivity.class);
        intent.putExtra(AppConstants.EXTRA_RECHARGE_TYPE, listType);
        // optString gives an empty string for a missing key, so the next screen receives empty
        // extras rather than null ones.
        intent.putExtra(AppConstants.EXTRA_OPERATOR_CODE, operator.optString("code"));
        intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, operator.optString("name"));
        intent.putExtra(AppConstants.EXTRA_OPERATOR_ICON, operator.optString("icon"));
        startActivity(intent);
    }

    private void showMessage(String message) {
        new MessageDialog(this, MessageDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.oops))
                .setContentText(message)
                .show();
    }

    /**
     * Reads the activity's operators list directly, so the adapter keeps no copy of its own.
     */
    private class OperatorAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return operators.size();
        }

        @Override
        public Object getItem(int position) {
            return operators.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(OperatorsActivity.this).inflate(R.layout.row_operator, parent, false);
            JSONObject operator = operators.get(position);
            ((TextView) row.findViewById(R.id.operator_name)).setText(operator.optString("name"));
            // Each bind starts a load of the current row's icon into the reused ImageView, with
            // null as the third argument.
            ImageLoader.loadImage((ImageView) row.findViewById(R.id.operator_icon), operator.optString("icon"), null);
            return row;
        }
    }
}
