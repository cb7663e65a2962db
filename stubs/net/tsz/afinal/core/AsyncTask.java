// Stand-in for afinal's AsyncTask (net.tsz.afinal.core): doInBackground on a background thread, onPostExecute
// on the main thread.
package net.tsz.afinal.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncTask<Params, Progress, Result> {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	protected abstract Result doInBackground(Params... params);

	protected void onPostExecute(Result result) {
	}

	/**
	 * A second call runs the task again, whereas afinal's AsyncTask, like Android's, throws
	 * IllegalStateException.
	 */
	@SafeVarargs
	public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
		final Handler handler = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(() -> {
			final Result result = doInBackground(params);
			handler.post(() -> onPostExecute(result));
		});
		return this;
	}
}
