/*
 * Runs one HTTP request per call on a new background thread and hands the result back on the
 * activity's UI thread to a RequestListener. The tag is passed back unchanged, so one listener can
 * tell requests apart. Status codes below 400 give the body and headers to onResponse, while 400
 * or above, or any exception, goes to onErrorResponse.
 */
package com.welleRio.setupboxRemote;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestNetwork {
	
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener requestListener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					final int code = connection.getResponseCode();
					// Replies of 400 and up carry their body in the error stream, which can be
					// null; the loop below then reads nothing and the body is empty.
					InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					for (int n; in != null && (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
					final String body = out.toString("UTF-8");
					final HashMap<String, Object> headers = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// HttpURLConnection lists the status line under a null key, so skipping
						// null keys keeps only the named headers.
						if (header.getKey() != null) headers.put(header.getKey(), header.getValue());
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (code < 400) {
								requestListener.onResponse(tag, body, headers);
							} else {
								// The message is the status code, a space and the body, such as
								// "404 " followed by whatever the server sent.
								requestListener.onErrorResponse(tag, code + " " + body);
							}
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// An exception's message can be null, so the listener may receive a
							// null message here.
							requestListener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		public void onErrorResponse(String tag, String message);
	}
}
