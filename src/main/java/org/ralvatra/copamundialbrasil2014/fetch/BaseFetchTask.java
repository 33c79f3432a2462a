/*
 * Performs a background HTTP GET for the fetch tasks. doInBackground hands the first URL to
 * fetchUrl, which returns the response body as a String, or null on failure, and records whether
 * the cause was no network or a timeout. Subclasses decide through isActive whether the fetch
 * still matters. They read the two flags through hasNoNetwork and isTimedOut when they deliver the
 * result on the UI thread.
 */
package org.ralvatra.copamundialbrasil2014.fetch;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import libs.faustoiocchi.log.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import org.ralvatra.copamundialbrasil2014.util.AppUtils;

public abstract class BaseFetchTask extends AsyncTask {

	private boolean timedOut;
	private boolean noNetwork;

	@Override
	protected Object doInBackground(Object... urls) {
		// Only the first argument is fetched, whether execute was given a String or a String[].
		return fetchUrl((String) urls[0]);
	}

	/**
	 * Returns null when the owner is no longer active, when there is no network, or when any
	 * exception is thrown. Only urls[0] is used, and both flags are reset so each call starts from
	 * false.
	 */
	protected String fetchUrl(String... urls) {

		String responseStr = null;
		timedOut = false;
		noNetwork = false;

		if (isActive()) {
			if (AppUtils.isNetworkAvailable()) {
				HttpGet request = new HttpGet(urls[0]);
				request.setHeader("User-Agent", "MUNDIAL2014: SAMPLESTUDIO Software");
				DefaultHttpClient client = createClient(5000);
				// An unknown host, a socket timeout and a connect timeout all count as a timeout
				// for the listener; every other exception is only logged.
				try {
					HttpResponse response = client.execute(request);
					responseStr = EntityUtils.toString(response.getEntity());
				} catch (UnknownHostException ce) {
					timedOut = true;
					Logger.log("UnknownHost (\u00bfSocketTimeout?) en: " + urls[0]);
				} catch (SocketTimeoutException ce) {
					timedOut = true;
					Logger.log("SocketTimeout en: " + urls[0]);
					Logger.logError(ce);
				} catch (ConnectTimeoutException ce) {
					timedOut = true;
					Logger.log("ConnectTimeout en: " + urls[0]);
					Logger.logError(ce);
				} catch (UnsupportedEncodingException ex) {
					Logger.logError(ex);
				} catch (ClientProtocolException ex) {
					Logger.logError(ex);
				} catch (IOException ex) {
					Logger.logError(ex);
				} catch (Exception ex) {
					Logger.logError(ex);
				} finally {
					// A new client is built for every fetch, so its connection manager is shut
					// down here on every path, success or failure.
					client.getConnectionManager().shutdown();
				}
			} else {
				noNetwork = true;
			}
		}

		return responseStr;

	}

	/**
	 * The one value, 5000 ms from fetchUrl, limits both opening the connection and waiting for
	 * data on it.
	 */
	private DefaultHttpClient createClient(int timeoutConexion) {
		HttpParams params = new BasicHttpParams();

		ConnManagerParams.setMaxTotalConnections(params, 100);

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

		HttpConnectionParams.setConnectionTimeout(params, timeoutConexion);
		HttpConnectionParams.setSoTimeout(params, timeoutConexion);

		return new DefaultHttpClient(params);
	}

	protected abstract boolean isActive();

	protected boolean hasNoNetwork() {
		return noNetwork;
	}
	
	protected boolean isTimedOut() {
		return timedOut;
	}

}
