/*
 * Holds matches parsed from server JSON arrays. Repeated load calls merge into the same list,
 * replacing a stored match with the same id and appending new ones. Lookups filter by group code
 * or find a match by id.
 */
package org.ralvatra.copamundialbrasil2014.model;

import java.util.ArrayList;

import libs.faustoiocchi.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public class MatchList {

	private ArrayList<Match> matches;

	public MatchList() {
		matches = new ArrayList<Match>();
	}

	public void load(final String serverResponse) {
		JSONArray array = null;
		try {
			array = new JSONArray(serverResponse);
			for (int i = 0; i < array.length(); ++i) {
				try {
					Match m = new Match(array.getJSONObject(i));
					// Invalid matches are dropped without replacing an existing entry that has the
					// same id.
					boolean add = !m.invalid;
					if (add) {
						for (int j = 0; j < matches.size(); ++j) {
							Match mm = matches.get(j);
							if (m.matchId == mm.matchId) {
								matches.set(j, m);
								add = false;
								break;
							}
						}
					}
					if (add) {
						matches.add(m);
					}
				} catch (Exception ex) {
					Logger.logException(ex);
				}
			}
		} catch (JSONException e) {
			Logger.logException(e);
		}
	}

	public ArrayList<Match> filterByGroup(final String groupId) {
		ArrayList<Match> finalList = new ArrayList<Match>();
		// contains checks substrings, so a run of letters like "CD" or the empty string also
		// enters this branch, then matches only groups with that exact id.
		if ("ABCDEFGH".contains(groupId)) {
			for (Match m : matches) {
				if (m.groupId.equals(groupId)) {
					finalList.add(m);
				}
			}
		} else if ("X".equals(groupId)) {
            for (Match m : matches) {
                if (m.groupId.length() == 1) {
                    finalList.add(m);
                }
            }
        } else if ("final".equals(groupId)) {
            for (Match m : matches) {
                if (m.groupId.equals("final") || m.groupId.equals("play-off_for_third_place")) {
                    finalList.add(m);
                }
            }
        } else {
			for (Match m : matches) {
				if (m.groupId.equals(groupId)) {
					finalList.add(m);
				}
			}
		}
		return finalList;
	}

	public Match findById(final int id) {
		for (Match m : matches) {
			if (m.matchId == id) {
				return m;
			}
		}
		return null;
	}

}
