package app.iptv

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cyravio.xstreamplayer.R
import com.cyravio.xstreamplayer.db.Database
import com.cyravio.xstreamplayer.modelclasses.UserInfo
import com.cyravio.xstreamplayer.modelclasses.m3uparser.M3uParser
import data.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.InputStream

class M3uLoginFragment : Fragment() {
    var loginButton: ImageView? = null
    var playlistEditText: TextInputEditText? = null
    var urlEditText: TextInputEditText? = null
    var playlistLayout: TextInputLayout? = null
    var progressDialog: ProgressDialog? = null
    var userInfo: UserInfo? = null
    var database: Database? = null
    var m3uUrl = ""
    var password = ""
    var username = ""
    var host = ""
    var epgUrl = ""
    val initialized = true
    var userList: ArrayList<UserInfo> = ArrayList<UserInfo>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_m3u_login, container, false
        )
        loginButton = view.findViewById(R.id.loginBtn)
        playlistEditText = view.findViewById(R.id.playlistET)
        urlEditText = view.findViewById(R.id.urlET)
        playlistLayout = view.findViewById(R.id.tl4)
        val tiedt = view.findViewById<TextInputEditText>(R.id.epgUrlET)
        val layout = view.findViewById<TextInputLayout>(R.id.tl5)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This relies on onCreateView having already assigned loginButton.
        loginButton!!.setOnClickListener(UrlLoginClickListener(this))
    }

    // Downloads the playlist at m3uUrl and parses it into a new user entry.
    fun getUser() {
        val logging1 = okhttp3.logging.HttpLoggingInterceptor()
        logging1.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE)
        val clientBuilder = okhttp3.OkHttpClient.Builder()
        clientBuilder.addInterceptor(logging1)
        val konverterFactory = clientBuilder.build()


        val builder = retrofit2.Retrofit.Builder()
        builder.baseUrl("http://example.com")
        val loggingInterceptor: retrofit2.converter.gson.GsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create()
        builder.addConverterFactory(loggingInterceptor)
        builder.client(konverterFactory)


        val service: AuthApi = builder.build().create(AuthApi::class.java)
        val call: retrofit2.Call<okhttp3.ResponseBody> = service.getM3uPlaylist(m3uUrl)

        Log.e("TAG", "getRetrofit:  m3u=$m3uUrl")

        call.enqueue(object : retrofit2.Callback<okhttp3.ResponseBody> {
            override fun onResponse(call: retrofit2.Call<okhttp3.ResponseBody>, response: retrofit2.Response<okhttp3.ResponseBody>) {
                try {
                    if (response.body() != null) {
                        Log.e("TAG", "onResponse: " + response.body())
                        // M3uParser is reached through getInstance, so i is reset before parsing
                        // and again after it, so no value carries from an earlier login.
                        M3uParser.getInstance().i = 0

                        val ips: InputStream? = response.body()?.byteStream()
                        Log.e("M3uLoginFragment", "parseM3uLoginResponse >> ips=$ips")
                        if (ips != null) {
                            // Reading and parsing the stream runs on the IO dispatcher inside
                            // lifecycleScope, which keeps it off the main thread and cancels it
                            // when the fragment's lifecycle ends.
                            lifecycleScope.launch(Dispatchers.IO) {
                                userInfo = UserInfo("", "", username, m3uUrl, password, host, 0, 0, epgUrl, 0)
                                // The entry is added to userList before parsing starts, so it
                                // stays in the list even if parsing throws.
                                userList.add(userInfo!!)

                                val m3UPlayList =
                                    M3uParser.getInstance().parseme247(
                                        ips,
                                        requireContext(),
                                        0,
                                        ArrayList<String>(),
                                        ArrayList<String>(),
                                        ArrayList<String>(),
                                        ArrayList<String>()
                                    )
                                Log.e("M3uLoginFragment", "parseM3uLoginResponse >> m3UPlayList=$m3UPlayList")
                                M3uParser.getInstance().i = 0
                                withContext(Dispatchers.Main) {
                                    // AsyncTask.execute must be called on the main thread, hence
                                    // the switch back to Main first.
                                    M3uLoginTask(this@M3uLoginFragment).execute()
                                }
                            }
                        } else {
                            // progressDialog must already be set before getUser runs, because
                            // every failure path dismisses it with !!.
                            Toast.makeText(requireContext(), "Invalid User", Toast.LENGTH_SHORT).show()
                            progressDialog!!.dismiss()
                            Log.e("TAG", "onResponse: m3u ips is null")
                        }
                    } else {
                        Toast.makeText(requireContext(), "Invalid User", Toast.LENGTH_SHORT).show()
                        progressDialog!!.dismiss()
                        Log.e("TAG", "onResponse: m3u response json null")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: retrofit2.Call<okhttp3.ResponseBody>, t: Throwable) {
                Toast.makeText(requireContext(), "Invalid User", Toast.LENGTH_SHORT).show()
                progressDialog!!.dismiss()
            }
        })
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
