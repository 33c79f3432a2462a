/*
 * Parses one group's standings, keeping only team entries that pass TeamStanding's own validity
 * check. The group is flagged invalid when its id is empty or it does not end with exactly four
 * teams.
 */
package org.ralvatra.copamundialbrasil2014.model;

import android.text.TextUtils;

import java.util.ArrayList;

import libs.faustoiocchi.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupStanding extends JsonObjectReader {

	public final String groupId;
	public final ArrayList<TeamStanding> teams;
	public final boolean invalid;

	public GroupStanding(final JSONObject jsonObject) {
		final JSONArray array = optArray("teamStandings", jsonObject);
		this.groupId = optString("id", jsonObject);
		this.teams = new ArrayList<TeamStanding>();
		if (array != null) {
			for (int i = 0; i < array.length(); ++i) {
				try {
					final TeamStanding team = new TeamStanding(array.getJSONObject(i));
					if (!team.invalid) {
						this.teams.add(team);
					}
				} catch (JSONException e) {
					Logger.logException(e);
				}
			}
		}
		// A missing id reads as "id" through optString, so only an explicitly empty id string
		// trips this check.
		invalid = TextUtils.isEmpty(this.groupId) || this.teams.size() != 4;
	}
}
