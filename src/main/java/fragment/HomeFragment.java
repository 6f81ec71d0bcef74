/*
 * Shows the last recharge from the session. onCreateView inflates the Home layout, opens a
 * UserSession, and places five stored values into formatted string resources. The values are read
 * each time the view is created, so a recreated view reflects the session as it stands then.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorsaza.R;

import session.UserSession;

/**
 * The Home tab: the last recharge the login reply named (provider, number, amount, date,
 * status), as UserSession.saveSession kept it.
 */
public class HomeFragment extends Fragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        UserSession session = new UserSession(requireContext());
        ((TextView) rootView.findViewById(R.id.home_provider))
                .setText(getString(R.string.home_provider, session.read("provider")));
        ((TextView) rootView.findViewById(R.id.home_number))
                .setText(getString(R.string.home_number, session.read("mobileNumber")));
        ((TextView) rootView.findViewById(R.id.home_amount))
                .setText(getString(R.string.home_amount, session.read("transAmount")));
        ((TextView) rootView.findViewById(R.id.home_date))
                .setText(getString(R.string.home_date, session.read("transDate")));
        ((TextView) rootView.findViewById(R.id.home_status))
                .setText(getString(R.string.home_status, session.read("transStatus")));
        return rootView;
    }
}
