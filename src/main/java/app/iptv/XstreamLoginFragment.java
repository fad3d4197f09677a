/*
 * Login screen for Xstream accounts. onCreateView inflates the layout and keeps the input views,
 * and onViewCreated hands the login button to LoginButtonClickListener. performLogin reads the
 * username, password and url fields, so they must be set before it runs. It sends the credentials
 * through AuthApi.login. A reply that is authorized, has HTTP 200 and status "Active" is turned
 * into a UserInfo, which is added to userInfos and saved by SaveLoginTask. Every other outcome
 * shows "Invalid User" and closes progressDialog.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;
import com.cyravio.xstreamplayer.modelclasses.UserInfo;
import com.cyravio.xstreamplayer.modelclasses.UserRequest;

import data.AuthApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XstreamLoginFragment extends Fragment {

    public TextInputLayout urlLayout;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Account fields start empty and are overwritten from the user_info object of each reply that
     * is not rejected; playlist is included in the saved UserInfo.
     */
    public String username = "";
    public String password = "";
    public String url = "";
    public String status = "";
    public String playlist = "";
    public String expDate = "";
    public int isTrial;
    public int activeConnections;
    public String createdAt = "";
    public int maxConnections;
    /**
     * Assigned by SaveLoginTask before it writes the accounts.
     */
    public Database database;
    public TextInputEditText passwordInput;
    public ImageView loginButton;
    public TextInputEditText usernameInput;
    public TextInputEditText playlistInput;
    /**
     * Must exist before performLogin runs, because every failure branch of the callback dismisses
     * it without a null check.
     */
    public ProgressDialog progressDialog;
    public final boolean isEnabled = true;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // loginButton is assigned in onCreateView, which runs before onViewCreated; checkNotNull
        // throws if the layout has no loginBtn view.
        ImageView imageView = this.loginButton;
        Intrinsics.checkNotNull(imageView);
        imageView.setOnClickListener(new LoginButtonClickListener(this));
    }


    public final void performLogin() {


        okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing.
        interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        clientBuilder.addInterceptor(interceptor);
        okhttp3.OkHttpClient client = clientBuilder.build();

        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        // Retrofit throws here, before any request is sent, when url cannot be parsed as a base
        // URL.
        retrofitBuilder.baseUrl(url);
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(client);
        AuthApi apiInterface = retrofitBuilder.build().create(AuthApi.class);


        UserRequest request = new UserRequest();
        request.setUserName(username);

        request.setPassWord(password);
        request.setUrl(url);
        // Both request objects hold the same values; the call uses the username field and the
        // password field.
        String userName = request.getUserName();
        UserRequest request1 = new UserRequest();
        request1.setUserName(username);
        request1.setPassWord(password);
        request1.setUrl(url);
        retrofit2.Call<com.google.gson.JsonElement> call = apiInterface.login(userName, request1.getPassWord());
        call.enqueue(new retrofit2.Callback<com.google.gson.JsonElement>() {
            @Override
            public void onResponse(retrofit2.Call<com.google.gson.JsonElement> call, retrofit2.Response<com.google.gson.JsonElement> response) {
                try {
                    if (response.body() != null) {
                        // The reply must contain a user_info object; otherwise JSONException leads
                        // to "Invalid User".
                        JSONObject object1 = new JSONObject(String.valueOf(response.body())).getJSONObject("user_info");
                        // An auth value of 0 rejects the login; when auth is missing, the fields
                        // below are still read.
                        if (object1.has("auth") && object1.getInt("auth") == 0) {
                            Toast.makeText(requireActivity(), "Invalid User", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        } else {
                            // Each field is required, because a missing key throws JSONException.
                            // Fields are stored even when a later check rejects the login.
                            status = object1.getString("status");

                            expDate = object1.getString("exp_date");
                            isTrial = object1.getInt("is_trial");
                            activeConnections = object1.getInt("active_cons");
                            createdAt = object1.getString("created_at");

                            maxConnections = object1.getInt("max_connections");
                            if (response.isSuccessful()) {
                                String.valueOf(response.body());
                                // isSuccessful accepts any 2xx code, but only 200 passes, and the
                                // status match is case-sensitive, so "active" is rejected.
                                if (response.code() == 200 && status.equals("Active")) {
                                    currentUser = new UserInfo(username, password, playlist, url, status, expDate, isTrial, activeConnections, createdAt, maxConnections);
                                    // userInfos keeps growing across successful logins on the same
                                    // fragment, and SaveLoginTask saves the whole list.
                                    userInfos.add(currentUser);
                                    // The progress dialog stays open on success; SaveLoginTask
                                    // closes it.
                                    new SaveLoginTask(XstreamLoginFragment.this).execute();
                                    Toast.makeText(requireActivity(), "Login Successful", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(requireActivity(), "Invalid User", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                }
                            } else {
                                Toast.makeText(requireActivity(), "Invalid User", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            }
                        }
                    } else {
                        Toast.makeText(requireActivity(), "Invalid User", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), "Invalid User", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<com.google.gson.JsonElement> call, Throwable t) {
                Toast.makeText(requireActivity(), "Invalid User", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

    public UserInfo currentUser;
    /**
     * Shared with SaveLoginTask, which reads and persists every entry.
     */
    public ArrayList<UserInfo> userInfos = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View binding = inflater.inflate(com.cyravio.xstreamplayer.R.layout.fragment_xstream_login, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflater.inflate(R.layou…_login, container, false)");
        this.loginButton = binding.findViewById(R.id.loginBtn);
        this.playlistInput = binding.findViewById(R.id.playlistET);
        this.usernameInput = binding.findViewById(R.id.userET);
        this.passwordInput = binding.findViewById(R.id.passET);
        urlInput = binding.findViewById(R.id.urlET);
        // The URL layout is looked up by the id tl4.
        urlLayout = binding.findViewById(R.id.tl4);
        return binding;
    }

    public TextInputEditText urlInput;


}
