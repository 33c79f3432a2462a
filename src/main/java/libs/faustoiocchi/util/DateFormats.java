/*
 * Formats a Date as day, month and year in the order the device's date format uses, always joined
 * by slashes. buildDatePattern formats a known day with Android's DateFormat and maps each piece
 * of the result to dd, MM or yyyy. formatDate rebuilds that pattern on every call and applies it
 * with the default locale.
 */
package libs.faustoiocchi.util;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import libs.faustoiocchi.app.BaseApplication;

public class DateFormats {
	@SuppressLint("SimpleDateFormat")
	private final static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private String text;

	@Override
	public String toString() {
		return this.text;
	}

	/**
	 * Deduce el orden de día, mes y año del formato de fecha del dispositivo
	 * formateando una fecha conocida (25/12/2013).
	 */
	private static String buildDatePattern() {
		int i = 0;
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, 2013);
		calendar.set(Calendar.MONTH, 11);
		calendar.set(Calendar.DATE, 25);
		String formatted = DateFormat.getDateFormat(BaseApplication.getApp()).format(calendar.getTime());

		StringBuilder patternBuilder = new StringBuilder();
		// The separators are tried in order: slash, dash, dot, space. The first one that gives
		// exactly three pieces is used; for example "12-25-2013" fails on slash and gives
		// MM/dd/yyyy from the dash split.
		String[] parts = formatted.split("/");
		if (parts.length != 3)
			parts = formatted.split("-");
		if (parts.length != 3)
			parts = formatted.split("\\.");
		if (parts.length != 3)
			parts = formatted.split(" ");
		if (parts.length != 3)
			patternBuilder.append("yyyy/MM/dd/");
		else {
			int j = parts.length;

			while (i < j) {
				String label = parts[i];
                if( label.equals("25") )
                    patternBuilder.append("dd/");
				if (label.equals("11") || label.equals("12"))
					patternBuilder.append("MM/");
				if (label.equals("2013"))
					patternBuilder.append("yyyy/");
                i++;
			}
		}

		String pattern = "yyyy/MM/dd";
		try {
			// Drops the trailing slash, so "dd/MM/yyyy/" becomes "dd/MM/yyyy". If no piece
			// matched, the builder is empty, substring(0, -1) throws, and the default above is
			// kept.
			pattern = patternBuilder.substring(0, patternBuilder.length() - 1);
		} catch (Exception e) {
		}
        
		return pattern;
	}

	public static String formatDate(Date date) {
		return new SimpleDateFormat(buildDatePattern(), Locale.getDefault()).format(date);
	}
}
