/*
 * Reads one match's statistics from flat JSON keys into immutable fields, with a suffix 1 or 2 on
 * each key marking the side it belongs to.
 */
package org.ralvatra.copamundialbrasil2014.model;

import org.json.JSONObject;

public class MatchStats extends JsonObjectReader {

	public final int score1;
	public final int score2;
    public final int shots1;
    public final int shots2;
    public final int fouls1;
    public final int fouls2;
    public final int corners1;
    public final int corners2;
    public final int offsides1;
    public final int offsides2;
    public final int yellowCards1;
    public final int yellowCards2;
    public final int redCards1;
    public final int redCards2;
	public final String possession1;
    public final String possession2;
    public final String channel;

	public MatchStats(final JSONObject jsonObject) {
		// Each count goes through optInt, so a missing or non-numeric key gives 0, and a stored 0
		// cannot be told apart from an absent value.
		this.score1 = optInt("s1", jsonObject);
		this.score2 = optInt("s2", jsonObject);
        this.shots1 = optInt("shot1", jsonObject);
        this.shots2 = optInt("shot2", jsonObject);
        this.fouls1 = optInt("fault1", jsonObject);
        this.fouls2 = optInt("fault2", jsonObject);
        this.corners1 = optInt("corner1", jsonObject);
        this.corners2 = optInt("corner2", jsonObject);
        this.offsides1 = optInt("offside1", jsonObject);
        this.offsides2 = optInt("offside2", jsonObject);
        this.yellowCards1 = optInt("cardyellow1", jsonObject);
        this.yellowCards2 = optInt("cardyellow2", jsonObject);
        this.redCards1 = optInt("cardred1", jsonObject);
        this.redCards2 = optInt("cardred2", jsonObject);
		// Possession stays as text; a missing key leaves the key name itself, such as
		// "possession1".
		this.possession1 = optString("possession1", jsonObject);
        this.possession2 = optString("possession2", jsonObject);
        // Null fallback here, so callers can test channel for null to know it is absent.
        this.channel = optStringOr("channel", jsonObject, null);
	}


}
