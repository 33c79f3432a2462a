/*
 * Static helpers shared across the app: number parsing, a storage directory and bitmaps loaded
 * from it, year-specific path and label lookups, the language-dependent FIFA base URL, network
 * checks and opening links in a browser.
 */
package org.ralvatra.copamundialbrasil2014.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.actionbarsherlock.internal.widget.IcsToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import libs.faustoiocchi.log.Logger;
import libs.faustoiocchi.net.NetworkUtils;

import org.ralvatra.copamundialbrasil2014.App;
import org.ralvatra.copamundialbrasil2014.R;

public class AppUtils {

	/**
	 * Any failure, including a null or non-numeric string such as "7a", yields defaultValue
	 * instead of throwing.
	 */
	public static int parseIntOr(String toParse, int defaultValue) {
		int result;
		try {
			result = Integer.parseInt(toParse);
		} catch (Exception ex) {
			result = defaultValue;
		}
		return result;
	}

	/**
	 * With external storage mounted, this is a folder under the storage root named after the app's
	 * storage folder, and a .nomedia file is written only when that folder is first created.
	 * Otherwise the app's internal cache directory is used.
	 */
	private static File getCacheDirectory() {

		File dir;
		File nomediaFile;
		FileOutputStream nomediaOut;

		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			dir = new File(Environment.getExternalStorageDirectory()
					+ "/.samplestudio/" + App.getStorageFolderName());

			if (!dir.exists()) {
				dir.mkdirs();
				nomediaFile = new File(dir, ".nomedia");

				try {
					nomediaOut = new FileOutputStream(nomediaFile);
					nomediaOut.flush();
					nomediaOut.close();
				} catch (Exception ex) {
					Logger.logError(ex);
				}

			}
		} else {
			dir = App.getInstance().getApplicationContext().getCacheDir();
		}

		return dir;
	}

	/**
	 * Creates subDir under the storage directory when it is missing and returns it either way.
	 */
	public static File getDirectory(String subDir) {
		File directory = new File(getCacheDirectory().getAbsolutePath(), subDir);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		return directory;
	}

	/**
	 * Returns null when the file is missing, cannot be decoded, or decoding runs out of memory;
	 * the stream is closed on every path.
	 */
	public static Bitmap loadBitmap(String dir, String bitmapName) {
		File photo = new File(getDirectory(dir), bitmapName);
		Bitmap bitmap = null;
		if (photo.exists()) {
			FileInputStream is = null;
			try {
				is = new FileInputStream(photo);
				bitmap = BitmapFactory.decodeStream(is);
			} catch (OutOfMemoryError e) {
				Logger.log("OutOfMemoryError: " + e.getMessage());
			} catch (FileNotFoundException ex) {
				Logger.logError(ex);
			} catch (Exception ex) {
				Logger.logError(ex);
			} finally {
				// Cerrar FileInputStream
				if (is != null) {
					try {
						is.close();
					} catch (IOException ex) {
						;
					}
				}
			}
		}

		return bitmap;
	}
	/**
	 * Codes 9, 12 and 15 map to one path and 10, 13 and 16 to the other; every other code gives an
	 * empty string.
	 */
	public static String getYearPath(int year) {
		String result = "";
		switch (year) {
		case 9:
		case 12:		
		case 15:
			// Rusia 2018
			result = "/russia2018";
			break;
		case 10:
		case 13:
		case 16:
			// Qatar 2022
			result = "/qatar2022";
			break;
		}
		return result;	
	}
	/**
	 * For example, a language of "es" gives "es", while "en" or a null language is not in the list
	 * and gives "www".
	 */
	public static String getSubdomain() {
		// devuelve el subdominio del idioma si esta disponible
		// en FIFA.COM, de caso contrario devuelve www
		String language = App.getInstance().getLanguage();
		String subDomain = "www";
		String subdomains[] = new String[]{"fr", "es", "de", "pt", "ar"};
		for (int i = 0; i < subdomains.length; i++) {
			if (subdomains[i].equals(language)) {
				subDomain = language;
				break;
			}
		}
		return subDomain;
	}
	public static String getBaseUrl() {
		
		return "http://" + AppUtils.getSubdomain() + ".fifa.com/";
	}
	/**
	 * Uses the same code groups as getYearPath and returns "2014" for any code outside them.
	 */
	public static String getYearLabel(int year) {
		String result = "2014";
		switch (year) {
		case 9:
		case 12:		
		case 15:
			// Rusia 2018
			result = "2018";
			break;
		case 10:
		case 13:
		case 16:
			// Qatar 2022
			result = "2022";
			break;
		}
		return result;	
	}
	
	public static boolean isNetworkAvailable() {
		return NetworkUtils.isConnected(App.getInstance());
	}
	
	/**
	 * When offline, shows a long toast with the no-internet message, then returns the same result
	 * as isNetworkAvailable.
	 */
	public static boolean checkNetworkOrWarn() {
		boolean isNetworkAvailable = isNetworkAvailable();
		
		if (!isNetworkAvailable) {
			IcsToast.makeText(
					App.getInstance(),
					App.getInstance().getString(R.string.msg_error_no_internet),
					IcsToast.LENGTH_LONG).show();
		}
		
		return isNetworkAvailable;
	} 


	/**
	 * Abre la URL en Chrome, si está disponible. De lo contrario se abre con otra aplicación
	 */
	public static void openInChrome(Activity activity, String url) {
		// Targets Chrome's main component explicitly. If that activity cannot be found, the catch
		// falls back to a plain ACTION_VIEW intent for any app that can show the URL.
		try {
			Intent launchIntent = new Intent(Intent.ACTION_MAIN);

			launchIntent.setComponent(ComponentName
					.unflattenFromString("com.android.chrome/com.android.chrome.Main"));

			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			launchIntent.setData(Uri.parse(url));

			activity.startActivity(launchIntent);
		} catch (ActivityNotFoundException ex) {
			// Chrome is probably not installed
			// Open link in other app
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(url)));
		}
	}
}
