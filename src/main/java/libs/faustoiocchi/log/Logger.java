package libs.faustoiocchi.log;

import android.util.Log;

/**
 * Escribe en el log de Android con el nombre de la app; debug solo con el modo debug activo.
 */
public final class Logger {

	private static String tag = "Logger";
	private static boolean debugEnabled = false;

	public static void init(String appName, boolean debug) {
		tag = appName;
		debugEnabled = debug;
	}

	public static void debug(String message) {
		if (debugEnabled)
			Log.d(tag, message);
	}

	public static void log(String message) {
		Log.i(tag, message);
	}

	public static void error(Throwable e) {
		Log.e(tag, String.valueOf(e), e);
	}

	public static void error(String message, Throwable e) {
		Log.e(tag, message, e);
	}

	public static void logError(Throwable e) {
		error(e);
	}

	public static void logException(Exception e) {
		Log.w(tag, e);
	}
}
