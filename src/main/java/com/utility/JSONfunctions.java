/*
 * Opens the URL, reads the whole body into memory, decodes it as UTF-8 and parses it as one JSON
 * object. The connection is closed whatever happens.
 */
package com.utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.TimeoutException;

/**
 * Fetches a JSON object from the server with an HTTP GET.
 */
public class JSONfunctions {

	/**
	 * Applies both to connecting and to each wait for data, so a server that accepts but never
	 * answers fails after about 15 s of reading.
	 */
	static final int TIMEOUT_MILLIS = 15000;

	/**
	 * A timeout throws TimeoutException; any other failure, or a body that is not a JSON object,
	 * gives null.
	 */
	public static JSONObject getJSONfromURL(String url) throws TimeoutException {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(body.toString("UTF-8"));
		} catch (SocketTimeoutException e) {
			throw new TimeoutException(url);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
