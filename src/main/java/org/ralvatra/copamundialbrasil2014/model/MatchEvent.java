/*
 * Reads one match event: its numeric type, the minute text with an apostrophe appended, and the
 * names nested under player and change.
 */
package org.ralvatra.copamundialbrasil2014.model;

import org.json.JSONObject;

public class MatchEvent extends JsonObjectReader {

	public final String playerName;
	public final int type;
	public final String minute;
	public final String replacement;

	public MatchEvent(final JSONObject jsonObject) {
		this.type = optInt("event", jsonObject);
		this.minute = optString("min", jsonObject) + "'";
		this.playerName = getNestedName("player", jsonObject);
		this.replacement = getNestedName("change", jsonObject);
	}

	/**
	 * Returns null when the nested object is absent, but the text "name" when it exists without a
	 * name key.
	 */
	private String getNestedName(final String key, final JSONObject jsonObject) {
		final JSONObject subObject = optObject(key, jsonObject);
		if (subObject != null) {
			return optString("name", subObject);
		}
		return null;
	}
}
