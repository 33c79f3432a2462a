/*
 * Parses one match record into immutable fields and derives scores, penalty counts, display date
 * text, whether kickoff has passed and whether the record is usable. Scores come from an "a-b"
 * result string when both halves parse, else from separate score fields. The date string is parsed
 * by DateFormatter for date and dateText, and again by fixed character positions read as Sao Paulo
 * local time to set started.
 */
package org.ralvatra.copamundialbrasil2014.model;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.ralvatra.copamundialbrasil2014.util.AppUtils;
import org.ralvatra.copamundialbrasil2014.util.DateFormatter;
import org.json.JSONObject;

public class Match extends JsonObjectReader {

	public final int matchId;
	public final int matchNumber;
	public final String groupId;
	public final String location;
	public final Date date;
	public final String dateText;
	public final int scoreA;
	public final int scoreB;
	public final int penaltiesA;
	public final int penaltiesB;
	public final String teamAId;
	public final String teamBId;
	public final int status;
	public final boolean invalid;
	public final boolean started;

	public Match(final JSONObject jsonObject) {
		matchId = optInt("id", jsonObject);
		matchNumber = optInt("idm", jsonObject);
		groupId = optString("groupId", jsonObject);
		location = optString("location", jsonObject);
		teamAId = optString("teamAId", jsonObject);
		teamBId = optString("teamBId", jsonObject);
		status = optInt("status", jsonObject);
		final String dateStr = optString("date", jsonObject);

		final String resultStr = optStringOr("result", jsonObject, null);
		int newScoreA = -1;
		int newScoreB = -1;
		if (!TextUtils.isEmpty(resultStr)) {
			// Example: "2-1" gives 2 and 1, while "-1-0" splits into three pieces and is ignored.
			String[] result = resultStr.split("-");
			if (result.length == 2) {
				newScoreA = AppUtils.parseIntOr(result[0], -1);
				newScoreB = AppUtils.parseIntOr(result[1], -1);
			}
		}
		// Unless both halves parsed above -1, scores fall back to x_scoreA and x_scoreB, which
		// read as 0 when absent.
		if (newScoreA > -1 && newScoreB > -1) {
			scoreA = newScoreA;
			scoreB = newScoreB;
		} else {
			scoreA = optInt("x_scoreA", jsonObject);
			scoreB = optInt("x_scoreB", jsonObject);
		}

		final String penalesStr = optStringOr("penales", jsonObject, null);
		int newPenalesA = -1;
		int newPenalesB = -1;
		if (!TextUtils.isEmpty(penalesStr)) {
			String[] result = penalesStr.split("-");
			if (result.length == 2) {
				newPenalesA = AppUtils.parseIntOr(result[0], -1);
				newPenalesB = AppUtils.parseIntOr(result[1], -1);
			}
		}
		// A missing or malformed penales string leaves both counts at 0, which getScoreText treats
		// as no shootout.
		if (newPenalesA > -1 && newPenalesB > -1) {
			penaltiesA = newPenalesA;
			penaltiesB = newPenalesB;
		} else {
			penaltiesA = 0;
			penaltiesB = 0;
		}

		Date parsedDate = null;
		try {
			// A ParseException leaves date null, which marks the match invalid below.
			parsedDate = DateFormatter.parse(dateStr);
		} catch (ParseException e) {
		}
		date = parsedDate;
		String finalDateStr = "";
		boolean finalStarted = false;

		if (date != null) {
			finalDateStr = DateFormatter.format(date);
			// Characters 6-9 give the year, 3-4 the month, lowered by one for Calendar's
			// zero-based months, 0-1 the day, 11-12 the hour and 14-15 the minute; a short or
			// non-numeric string is swallowed here, leaving started false.
			try {
                // dd/MM/yyyy HH:mm
                final int year      = Integer.parseInt(dateStr.substring(6, 6+4));
                final int month     = Integer.parseInt(dateStr.substring(3, 3+2)) - 1;
                final int day       = Integer.parseInt(dateStr.substring(0, 0+2));
                final int hour      = Integer.parseInt(dateStr.substring(11, 11+2));
                final int minute    = Integer.parseInt(dateStr.substring(14, 14+2));

                // ESTAMOS ASUMIENDO ACA QUE LA FECHA ES EN HORA BRASIL!!!
                final GregorianCalendar gMatch = new GregorianCalendar(TimeZone.getTimeZone("America/Sao_Paulo"));
                // set keeps the current seconds and milliseconds, so the match instant may sit up
                // to a minute past the stated minute.
                gMatch.set(year, month, day, hour, minute);
                final GregorianCalendar gNow = new GregorianCalendar(TimeZone.getTimeZone("America/Sao_Paulo"));
				final long timeDiff = gMatch.getTimeInMillis() - gNow.getTimeInMillis();
                // True once the match time has come.
                finalStarted = timeDiff <= 0;
			} catch (Exception e) {
			}
		}
		dateText = finalDateStr;
		started = finalStarted;

		// Missing text fields read as their key names through optString, so these checks catch
		// only explicitly empty strings.
		invalid = matchId < 1 ||
				date == null ||
				TextUtils.isEmpty(dateText) ||
				TextUtils.isEmpty(groupId) ||
				TextUtils.isEmpty(location) ||
				TextUtils.isEmpty(teamAId) ||
				TextUtils.isEmpty(teamBId);

	}

	@Override
	public String toString() {
		StringBuilder res = new StringBuilder();
		res.append("id: ").append(matchId).append(", ");
		res.append("groupId: ").append(groupId).append(", ");
		res.append("date: ").append(dateText).append(", ");
		res.append("location: ").append(location).append(", ");
		res.append("teamAId: ").append(teamAId).append(", ");
		res.append("teamBId: ").append(teamBId);
		return res.toString();
	}

    /**
     * Scores 1 and 1 with penalties 4 and 3 give the location, then "1 x 1", then "(4 x 3)" on
     * separate lines.
     */
    public String getSummary() {
        return location + "\n" + getScoreText();
    }

    private String getScoreText() {
        String result = scoreA + " x " + scoreB;
        if (hasPenalties()) {
            result += "\n(" + penaltiesA + " x " + penaltiesB + ")";
        }
        return result;
    }

    private boolean hasPenalties() {
        return penaltiesA > 0 || penaltiesB > 0;
    }
}
