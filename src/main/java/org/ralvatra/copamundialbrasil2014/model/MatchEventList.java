/*
 * Collects a match's events from its events array in reverse array order, dropping events without
 * a player name, and gives bounds-checked access that returns null out of range.
 */
package org.ralvatra.copamundialbrasil2014.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchEventList extends JsonObjectReader {

	ArrayList<MatchEvent> events;

	public MatchEventList(final JSONObject jsonObject) {
		events = new ArrayList<MatchEvent>();
		JSONArray array = optArray("events", jsonObject);
		if (array != null) {
			// Walking backwards puts the last array element at index 0.
			for (int i = array.length() - 1; i >= 0; --i) {
				try {
					final JSONObject e = array.getJSONObject(i);
					MatchEvent event = new MatchEvent(e);
					// Skips events whose player object is absent or whose name is the text null in
					// any letter case.
					if (event.playerName != null && "null".compareToIgnoreCase(event.playerName) != 0) {
						events.add(event);
					}
				} catch (JSONException ex) {
					// avoid broken events
				}

			}
		}
	}

	public int size() {
		return events.size();
	}

	public MatchEvent get(final int index) {
		if (index >= 0 && index < events.size()) {
			return events.get(index);
		} else {
			return null;
		}
	}

}
