/*
 * Shows the stored account profile. onCreateView inflates the layout and binds the text views.
 * ProfileLoadTask copies the first user's details into the public data fields and then writes them
 * into those views. A load task starts from both onCreate and onResume, so first display runs two
 * loads and each return to the fragment reloads the data.
 */
package app.iptv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.ViewModel;

import java.text.SimpleDateFormat;

public class ProfileFragment extends Fragment {
    /**
     * Raw timestamps as text in seconds, or the text "null"; ProfileLoadTask formats them into
     * expDateFormatted and createdFormatted.
     */
    public String expDate, createdAt;
    /**
     * Copied from the stored user and shown as plain numbers.
     */
    public int maxConnection, activeConnection;
    public String status;
    /**
     * Shown as "no" for 0 and "yes" for 1; any other value is printed as the number.
     */
    public int isTrial;
    public String username;
    public Database database;
    public TextView userText, statusText, expiryText, trialText, connectionText, maxText, createdText;
    /**
     * Created by ProfileLoadTask before the timestamps are formatted.
     */
    public SimpleDateFormat dateFormat;
    public String expDateFormatted, createdFormatted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        userText = root.findViewById(R.id.userTxt);
        statusText = root.findViewById(R.id.statusTxt);
        expiryText = root.findViewById(R.id.expiryTxt);
        trialText = root.findViewById(R.id.trialTxt);
        connectionText = root.findViewById(R.id.connectionTxt);
        createdText = root.findViewById(R.id.createdTxt);
        maxText = root.findViewById(R.id.maxTxt);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        new ProfileLoadTask(ProfileFragment.this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        new ProfileLoadTask(ProfileFragment.this).execute();
    }

    /**
     * Refreshes the database handle before each profile load; the view model instance is kept only
     * in a local variable.
     */
    public final void initData() {
        final ViewModelProvider factory = new ViewModelProvider(ProfileFragment.this);
        ViewModel viewModel = factory.get(ViewModel.class);
        database = Database.getInstance(getContext());
    }


}
