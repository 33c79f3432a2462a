package org.ralvatra.copamundialbrasil2014.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import libs.faustoiocchi.util.DateFormats;

/**
 * Reads the fixtures' dates ("dd/MM/yyyy HH:mm", Brazil time) and the feeds' RSS pubDate
 * ("Sat, 12 Jul 2014 21:00:00 GMT"), and formats a match date for its card.
 */
public class DateFormatter {

	public static Date parse(String text) throws ParseException {
		SimpleDateFormat fixture = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
		fixture.setTimeZone(TimeZone.getTimeZone("America/Sao_Paulo"));
		SimpleDateFormat rss = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
		String value = text == null ? "" : text.trim();
		for (SimpleDateFormat format : new SimpleDateFormat[] { fixture, rss }) {
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(value, position);
			if (date != null && position.getIndex() == value.length())
				return date;
		}
		throw new ParseException("Fecha no reconocida: " + text, 0);
	}

	/**
	 * The device's date order, then the time, in the device's time zone.
	 */
	public static String format(Date date) {
		return DateFormats.formatDate(date) + " " + new SimpleDateFormat("HH:mm", Locale.US).format(date);
	}
}
