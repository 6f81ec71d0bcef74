/*
 * Parses the notices string stored in the session as a JSON array once, in onCreate. An inline
 * adapter then shows one row per element, with its type and message. If the string does not parse,
 * the list stays empty, and the exception is recorded with the crash reporter under TAG.
 */
package com.dorsaza.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsaza.R;

import org.json.JSONArray;
import org.json.JSONException;

import crash.CrashReporter;
import session.UserSession;

/**
 * Lists the notices of the last login (type and message), as UserSession.saveNotices kept them.
 */
public class NotificationsActivity extends AppCompatActivity {

    public static final String TAG = "NotificationsActivity";

    /**
     * Starts empty, so the adapter reports zero rows when parsing fails.
     */
    public JSONArray notices = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        try {
            notices = new JSONArray(new UserSession(this).getNotices());
        } catch (JSONException e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
        }
        ((ListView) findViewById(R.id.notices_list)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return notices.length();
            }

            @Override
            public Object getItem(int position) {
                // optJSONObject gives null for an element that is not a JSON object.
                return notices.optJSONObject(position);
            }

            @Override
            public long getItemId(int position) {
                // Rows have no stable ids of their own, so the position is used as the id.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the row the list recycles when one is offered. optString turns a missing
                // type or message into empty text.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(NotificationsActivity.this).inflate(R.layout.row_notice, parent, false);
                ((TextView) row.findViewById(R.id.notice_type)).setText(notices.optJSONObject(position).optString("type"));
                ((TextView) row.findViewById(R.id.notice_message)).setText(notices.optJSONObject(position).optString("message"));
                return row;
            }
        });
    }
}
