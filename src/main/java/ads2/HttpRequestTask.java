/*
 * Runs one HTTP request through OkHttp and reports the outcome through a `Callback`. onPreExecute
 * calls onStart, and doInBackground builds the request from the callback's body and headers. It
 * then sends the request and hands a non-empty 200 or 401 body to onResponse. It records the
 * result in `status`, `httpCode` and `errorMessage`, which onPostExecute later reads to call
 * onComplete or onError. Error text depends on whether `NetworkManager` reports a connection: when
 * there is none, the no-internet message is always used.
 */
package ads2;

import android.content.Context;
import android.view.View;

import com.cyravio.xstreamplayer.R;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONException;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;

public class HttpRequestTask extends BaseAsyncTask<Object, Object> {

    public final Context context;
    /**
     * Held weakly so onPostExecute can skip the callbacks once the context has been collected.
     */
    public WeakReference<Context> contextRef;
    public final String url;

    public HashMap<String, String> headers;
    public final Callback listener;

    /**
     * 1 means success and 0 means an error. It starts at 0, so a URL that skips the request (null,
     * or without "http") ends in onError with an empty message and code -1.
     */
    public int status;
    /**
     * Stays -1 unless a network response arrives; it is passed to onError unchanged.
     */
    public int httpCode = -1;
    public String errorMessage = "";

    public HttpRequestTask(Context context, int connectTimeout, String url, View customDialogView, Callback listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        contextRef = new WeakReference<>(context);
    }

    public interface Callback {
        void onStart();
        void onResponse(String response) throws JSONException;
        void onComplete();
        void onError(String errorMsg, int httpCode);
        HashMap<String, String> getHeaders();
        RequestBody buildRequestBody();
    }

    @Override
    public void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public Object doInBackground(Object... objects) {

        if (url != null && url.contains("http")) {

            // The body decides the method used below: a non-null body sends POST, and null sends
            // GET.
            RequestBody requestBody = listener != null ? listener.buildRequestBody() : null;

            if (listener != null) headers = listener.getHeaders();

            Request.Builder request = new Request.Builder();

            String url2;
            String url = this.url;

            // websocket schemes are mapped to their http counterparts
            if (kotlin.text.StringsKt.startsWith(url, "ws:", true)) {
                url2 = "http:".concat(url.substring(3));
            } else if (kotlin.text.StringsKt.startsWith(url, "wss:", true)) {
                url2 = "https:".concat(url.substring(4));
            } else {
                url2 = url;
            }

            request.url(url2);

            request.method(requestBody == null ? "GET" : "POST", requestBody);

            if (headers != null) {
                Iterator<String> keys = headers.keySet().iterator();

                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = headers.get(key);
                    // Headers with null values are dropped rather than passed to the builder.
                    if (value != null) request.addHeader(key, value);
                }
            }

            Request request2 = request.build();

            Callback listener = this.listener;

            List<ConnectionSpec> specs = new ArrayList<>();

            // The first spec limits TLS versions and cipher suites. MODERN_TLS and CLEARTEXT are
            // appended after it, so servers outside that set and plain http URLs can still
            // connect.
            ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
            specBuilder.supportsTlsExtensions(true);
            specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
            specBuilder.cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA);

            specs.add(specBuilder.build());
            specs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

            try {
                // set client builder
                OkHttpClient.Builder builder = new OkHttpClient.Builder();

                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform's default HTTPS hostname verifier for every
                        // host.
                        HostnameVerifier hv =
                                HttpsURLConnection.getDefaultHostnameVerifier();
                        return hv.verify(hostname, session);
                    }
                });

                builder.connectionSpecs(specs);
                // Connecting gives up after 5 seconds, while reads and writes may each take up to
                // 3 minutes.
                builder.connectTimeout(5L, TimeUnit.SECONDS);
                builder.readTimeout(3L, TimeUnit.MINUTES);
                builder.writeTimeout(3L, TimeUnit.MINUTES);

                OkHttpClient client = builder.build();

                // execute call
                Response response = client.newCall(request2).execute();

                // Only a response that came from an actual network exchange and has a body is
                // examined; anything else becomes the unknown-error message.
                if ((response.networkResponse() != null) && response.body() != null) {

                    int statusCode = response.networkResponse().code();
                    httpCode = statusCode;

                    // A 401 body is handed to onResponse just like a 200 body; every other code
                    // closes the response and becomes a server error.
                    if (statusCode == 200 || statusCode == 401) {

                        ResponseBody body = response.body();
                        String responseText = body.string();

                        if (!responseText.equalsIgnoreCase("")) {
                            if (listener != null) {
                                listener.onResponse(responseText);
                                // Success is set only after onResponse returns. If it throws
                                // JSONException, the catch below sets `status` to 0 with the
                                // server-error text.
                                status = 1;
                            } else {
                                status = 0;
                                errorMessage = NetworkManager.isConnectToInternet(context) ? context.getString(R.string.str_error_internal_server_error) : context.getString(R.string.str_error_no_internet_connection);
                            }
                        }
                        else {
                            status = 0;
                            errorMessage = NetworkManager.isConnectToInternet(context) ? context.getString(R.string.str_error_unknown) : context.getString(R.string.str_error_no_internet_connection);
                        }
                    }
                    else {
                        // Closing releases the unread body and its connection, since this branch
                        // never reads it.
                        response.close();
                        status = 0;
                        errorMessage = NetworkManager.isConnectToInternet(context) ? context.getString(R.string.str_error_internal_server_error) : context.getString(R.string.str_error_no_internet_connection);
                    }
                }
                else {
                    status = 0;
                    errorMessage = NetworkManager.isConnectToInternet(context) ? context.getString(R.string.str_error_unknown) : context.getString(R.string.str_error_no_internet_connection);
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = 0;
                errorMessage = NetworkManager.isConnectToInternet(context) ? context.getString(R.string.str_error_internal_server_error) : context.getString(R.string.str_error_no_internet_connection);
            }

        }

        // The return value is not read by onPostExecute; only the fields set above carry the
        // result.
        return -1;
    }

    @Override
    public void onPostExecute(Object o) {
        // Nothing is reported if the weakly held context is gone.
        if (contextRef.get() != null) {
            if (listener != null) {
                if (status == 1) {
                    listener.onComplete();
                } else if (status == 0) {
                    listener.onError(errorMessage, httpCode);
                } else {
                    errorMessage = context.getString(R.string.str_error_unknown);
                    listener.onError(errorMessage, httpCode);
                }
            }
        }
    }
}
