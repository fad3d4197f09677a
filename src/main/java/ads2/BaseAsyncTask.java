package ads2;

import android.os.AsyncTask;

/** The app's background task base: an AsyncTask with no progress type. */
public abstract class BaseAsyncTask<P, R> extends AsyncTask<P, Void, R> {
}
