/*
 * Reads one team's group-table row from short JSON keys and marks it invalid when the team id is
 * empty.
 */
package org.ralvatra.copamundialbrasil2014.model;

import android.text.TextUtils;

import org.json.JSONObject;

public class TeamStanding extends JsonObjectReader {

	public final String teamId;
    public final int played;
    public final int wins;
    public final int draws;
    public final int losses;
    public final int goalsFor;
    public final int goalsAgainst;
    public final int points;
	public final boolean invalid;

    public TeamStanding(final JSONObject jsonObject){
		this.teamId = optString("teamId", jsonObject);
		this.played = optInt("mp", jsonObject);
		this.wins = optInt("w", jsonObject);
        this.draws = optInt("d", jsonObject);
		this.losses = optInt("l", jsonObject);
		this.goalsFor = optInt("gf", jsonObject);
        this.goalsAgainst = optInt("ga", jsonObject);
        // Points may arrive under pts or p; the larger is kept, and an absent key reads as 0, so
        // {"p": 6} gives 6.
        this.points = max(optInt("pts", jsonObject), optInt("p", jsonObject));
		// A missing teamId reads as "teamId" through optString, so only an explicitly empty id is
		// invalid.
		invalid = TextUtils.isEmpty(teamId);
	}

    private int max(int value1, int value2) {
        if (value1 > value2) {
            return value1;
        } else {
            return value2;
        }
    }
}
