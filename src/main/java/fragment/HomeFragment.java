package fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorsaza.R;

/**
 * The Home tab: the last recharge the login reply named (provider, number, amount, date,
 * status), read from the session's store where UserSession.saveSession kept it.
 */
public class HomeFragment extends Fragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        SharedPreferences session = requireContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
        ((TextView) rootView.findViewById(R.id.home_provider))
                .setText(getString(R.string.home_provider, session.getString("provider", "")));
        ((TextView) rootView.findViewById(R.id.home_number))
                .setText(getString(R.string.home_number, session.getString("mobileNumber", "")));
        ((TextView) rootView.findViewById(R.id.home_amount))
                .setText(getString(R.string.home_amount, session.getString("transAmount", "")));
        ((TextView) rootView.findViewById(R.id.home_date))
                .setText(getString(R.string.home_date, session.getString("transDate", "")));
        ((TextView) rootView.findViewById(R.id.home_status))
                .setText(getString(R.string.home_status, session.getString("transStatus", "")));
        return rootView;
    }
}
