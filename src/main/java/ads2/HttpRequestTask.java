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

import qa.c0_2;
import qa.d0_2;
import qa.e0_2;
import qa.h0_2;
import qa.j_2;
import qa.t_2;
import qa.x_2;
import qa.z;

public class HttpRequestTask extends BaseAsyncTask<Object, Object> {

    public final Context context;
    public WeakReference<Context> contextRef;
    public final String url;

    public HashMap<String, String> headers;
    public final Callback listener;

    public int status;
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
        c0_2 buildRequestBody();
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

            if (listener != null) listener.buildRequestBody();

            if (listener != null) headers = listener.getHeaders();

            z.a_2 request = new z.a_2();

            String url2;
            String url = this.url;

            // websocket schemes are mapped to their http counterparts
            if (ka.h_2.s(url, "ws:", true)) {
                url2 = "http:".concat(url.substring(3));
            } else if (ka.h_2.s(url, "wss:", true)) {
                url2 = "https:".concat(url.substring(4));
            } else {
                url2 = url;
            }

            t_2.a_2 urlBuilder = new t_2.a_2();
            urlBuilder.d(null, url2);
            request.e(urlBuilder.a());

            request.c("GET", null);

            if (headers != null) {
                Iterator<String> keys = headers.keySet().iterator();

                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = headers.get(key);
                    if (value != null) request.b(key, value);
                }
            }

            z request2 = request.a();

            Callback listener = this.listener;

            List<j_2> specs = new ArrayList<>();

            j_2.a_2 specBuilder = new j_2.a_2(j_2.e);
            specBuilder.d(true);
            specBuilder.f(h0_2.TLS_1_2, h0_2.TLS_1_1, h0_2.TLS_1_0);
            specBuilder.c(qa.h_2.n, qa.h_2.p, qa.h_2.i, qa.h_2.s, qa.h_2.j, qa.h_2.k);

            specs.add(specBuilder.a());
            specs.addAll(Arrays.asList(j_2.e, j_2.f));

            try {
                // set client builder
                x_2.a_2 builder = new x_2.a_2();

                builder.p = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        HostnameVerifier hv =
                                HttpsURLConnection.getDefaultHostnameVerifier();
                        return hv.verify(hostname, session);
                    }
                };

                builder.n = ra.c_2.x(specs);
                builder.r = ra.c_2.b("timeout", 5L, TimeUnit.SECONDS);
                builder.s = ra.c_2.b("timeout", 3L, TimeUnit.MINUTES);
                builder.t = ra.c_2.b("timeout", 3L, TimeUnit.MINUTES);

                x_2 client = new x_2(builder);

                // execute call
                d0_2 response = new ua.e_2(client, request2, false).d();

                if ((response.s != null) && response.r != null) {

                    int statusCode = response.s.o;
                    httpCode = statusCode;

                    String.valueOf(statusCode);

                    if (statusCode == 200 || statusCode == 401) {

                        e0_2 body = response.r;
                        db.h_2 source = body.h();
                        String responseText;

                        try {
                            qa.v_2 contentType = body.g();
                            Charset charset;
                            if (contentType == null || (charset = contentType.a(ka.a_2.b)) == null) {
                                charset = ka.a_2.b;
                            }
                            responseText = source.k0(ra.c_2.s(source, charset));
                        } catch (Throwable t) {
                            androidx.lifecycle.o.c(source, t);
                            throw t;
                        }
                        androidx.lifecycle.o.c(source, null);

                        if (!responseText.equalsIgnoreCase("")) {
                            if (listener != null) {
                                listener.onResponse(responseText);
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
                String valueOf2 = e.toString();
                status = 0;
                errorMessage = NetworkManager.isConnectToInternet(context) ? context.getString(R.string.str_error_internal_server_error) : context.getString(R.string.str_error_no_internet_connection);
            }

        }

        return -1;
    }

    @Override
    public void onPostExecute(Object o) {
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
