/*
 * Fetches a url's text on a background thread. On success it calls the handler's onSuccess on the
 * UI thread; on a failure it only logs.
 */
package com.synelio.stockui.wallpaper.core;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a url off the UI thread and hands the body to a RestClientHandler on the UI thread.
 */
public class RestClient {

	public static void get(Context context, final String url, final RestClientHandler handler) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					// The body is copied in 4096-byte chunks until read returns -1 at end of
					// stream.
					for (int n; (n = in.read(buf)) != -1;) {
						out.write(buf, 0, n);
					}
					in.close();
					// The whole body is decoded as UTF-8 only after the download, so multi-byte
					// characters split across chunks still decode whole.
					return out.toString("UTF-8");
				} catch (IOException e) {
					Log.e("RestClient", "download failed: " + url, e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(String body) {
				// A failed download leaves the body null, so the handler is never called and its
				// listener gets no response.
				if (body != null) {
					handler.onSuccess(body);
				}
			}
		}.execute();
	}
}
