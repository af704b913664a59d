/*
 * Sends a form-encoded POST to the YG_SERVER meta-data value plus a path on a new thread, then
 * reports on the main thread through a JsonCallback. Only a JSON reply with code 0 counts as
 * success; another code, or none (optInt gives -1), passes the msg field to onFail, and a reply
 * that is not JSON, including an IOException's text, goes to onFail unchanged.
 */
package com.dralato.release.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralato.release.platform.BasePlatform;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

	public static void post(Context context, final String path, final Map<String, String> params, final JsonCallback callback) {
		// The path is appended with no separator, so YG_SERVER must end with '/' for "token" to
		// reach the /token path.
		final String url = BasePlatform.getValue(context, "YG_SERVER") + path;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String reply;
				try {
					StringBuilder body = new StringBuilder();
					for (Map.Entry<String, String> param : params.entrySet()) {
						// Every pair ends with '&', so the single entry uid=u1 gives the body
						// "uid=u1&"; a null value is sent as the text "null".
						body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8")).append('&');
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// With output enabled, HttpURLConnection sends the request as POST.
					connection.setDoOutput(true);
					connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
					reply = new String(connection.getInputStream().readAllBytes(), "UTF-8");
				} catch (IOException e) {
					reply = e.toString();
				}
				final String answer = reply;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						try {
							JSONObject jsonObject = new JSONObject(answer);
							if (jsonObject.optInt("code", -1) == 0) {
								callback.onSuccess(jsonObject);
							} else {
								callback.onFail(jsonObject.optString("msg"));
							}
						} catch (JSONException e) {
							callback.onFail(answer);
						}
					}
				});
			}
		}).start();
	}
}
