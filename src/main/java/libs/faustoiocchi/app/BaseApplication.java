package libs.faustoiocchi.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.preference.PreferenceManager;

import java.util.Locale;

import libs.faustoiocchi.log.Logger;

/**
 * Base de la aplicacion: guarda la instancia y el nombre de la app, y le pasa al log el modo debug.
 */
public class BaseApplication extends Application {

	private static BaseApplication app;
	private static String appName;

	/**
	 * Debe llamarse desde onCreate de la subclase, antes de usar cualquier otro metodo.
	 */
	protected void init(String name, boolean debug) {
		app = this;
		appName = name;
		Logger.init(name, debug);
	}

	public static BaseApplication getApp() {
		return app;
	}

	public static String getAppName() {
		return appName;
	}

	/**
	 * El versionName del paquete instalado, o "" si no se puede leer.
	 */
	public static String getVersionName() {
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			Logger.error(e);
			return "";
		}
	}

	public static String getAppVersion() {
		return getVersionName();
	}

	public static String getDownloadLink() {
		return "https://play.google.com/store/apps/details?id=" + app.getPackageName();
	}

	public static String getStorageFolderName() {
		return app.getPackageName();
	}

	public static SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	/**
	 * Codigo del idioma del dispositivo, por ejemplo "es".
	 */
	public String getLanguage() {
		return Locale.getDefault().getLanguage();
	}
}
