/*
 * Checks how the model classes turn JSON into objects: a Match's fields, summary and validity,
 * MatchList merging and stage filters, GroupStanding's four-team rule, Player photo path splitting
 * and MatchEventList ordering. Each test first sets up MainActivity under Robolectric. Fixtures
 * are JSON strings built by match, which fills every field a Match needs and lets a test append
 * keys or break one with replace.
 */
package org.ralvatra.copamundialbrasil2014.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.ralvatra.copamundialbrasil2014.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

	/**
	 * Id and idm are always equal, and place, teams and a past date are fixed; extra must start
	 * with a comma, as it is spliced in just before the closing brace.
	 */
	private static String match(int id, String group, String extra) {
		return "{\"id\":" + id + ",\"idm\":" + id + ",\"groupId\":\"" + group + "\",\"location\":\"Rio\","
				+ "\"teamAId\":\"brazil\",\"teamBId\":\"chile\",\"date\":\"28/06/2014 13:00\"" + extra + "}";
	}

	private static Match parse(String json) throws Exception {
		return new Match(new JSONObject(json));
	}

	@Test
	public void matchReadsResultPenaltiesAndValidity() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		// A knockout draw decided on penalties: the summary has the place, then the score, then
		// the penalty score in brackets, one per line.
		Match knockout = parse(match(49, "round_of_16", ",\"result\":\"1-1\",\"penales\":\"3-2\""));
		assertFalse(knockout.invalid);
		assertEquals("Rio\n1 x 1\n(3 x 2)", knockout.getSummary());
		assertTrue(knockout.started);
		// Moving the year to 2099 puts the kickoff in the future, so started must be false.
		assertFalse(parse(match(49, "round_of_16", "").replace("2014", "2099")).started);

		// Here "2:1" is not read as a score, x_scoreA gives team A 4, team B falls back to 0, and
		// the malformed penalty "x-1" adds no third line.
		Match fallback = parse(match(1, "A", ",\"result\":\"2:1\",\"x_scoreA\":\"4\",\"penales\":\"x-1\""));
		assertEquals("Rio\n4 x 0", fallback.getSummary());

		// Id 0, a date without the day/month/year and time form, and an empty location must each
		// mark the match invalid.
		assertTrue(parse(match(0, "A", "")).invalid);
		assertTrue(parse(match(1, "A", "").replace("28/06/2014 13:00", "2014-06-28")).invalid);
		assertTrue(parse(match(1, "A", "").replace("Rio", "")).invalid);
	}

	@Test
	public void matchListMergesByIdAndFiltersByStage() {
		Robolectric.setupActivity(MainActivity.class);
		MatchList list = new MatchList();
		// Six matches, the last with id 0; the later loads merge into these by id.
		list.load("[" + match(1, "A", "") + "," + match(2, "B", "") + "," + match(49, "round_of_16", "") + ","
				+ match(63, "play-off_for_third_place", "") + "," + match(64, "final", "") + "," + match(0, "A", "") + "]");
		// Loading id 1 again replaces its group and score instead of adding a second entry, and
		// the text on the next line, which is not JSON, must leave the list as it was.
		list.load("[" + match(1, "C", ",\"result\":\"5-0\"") + "]");
		list.load("not json");

		assertEquals("C", list.findById(1).groupId);
		assertEquals(5, list.findById(1).scoreA);
		// "X" selects the group stage: matches 1 and 2, in load order, without the id-0 entry.
		ArrayList<Match> groupStage = list.filterByGroup("X");
		assertEquals(2, groupStage.size());
		assertEquals(1, groupStage.get(0).matchId);
		assertEquals(1, list.filterByGroup("C").size());
		// Group A is empty because match 1 has moved to C and match 0 is not listed.
		assertEquals(0, list.filterByGroup("A").size());
		assertEquals(1, list.filterByGroup("round_of_16").size());
		// "final" must return both the final and the third-place play-off.
		assertEquals(2, list.filterByGroup("final").size());
	}

	@Test
	public void groupStandingNeedsFourValidTeams() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		// The w value is the text "2", yet wins must read 2, so numeric text is accepted.
		String team = "{\"teamId\":\"t\",\"mp\":3,\"w\":\"2\",\"d\":1,\"l\":0,\"gf\":7,\"ga\":2,\"p\":7}";
		GroupStanding group = new GroupStanding(new JSONObject(
				"{\"id\":\"A\",\"teamStandings\":[" + team + "," + team + "," + team + "," + team + "]}"));
		assertFalse(group.invalid);
		assertEquals(2, group.teams.get(0).wins);
		assertEquals(7, group.teams.get(0).points);

		// A row with an empty teamId makes the whole group invalid, and so does an empty group id.
		String noId = "{\"teamId\":\"\",\"pts\":1}";
		assertTrue(new GroupStanding(new JSONObject(
				"{\"id\":\"A\",\"teamStandings\":[" + team + "," + team + "," + team + "," + noId + "]}")).invalid);
		assertTrue(new GroupStanding(new JSONObject(
				"{\"id\":\"\",\"teamStandings\":[" + team + "," + team + "," + team + "," + team + "]}")).invalid);
	}

	@Test
	public void playerPhotoPathGivesFolderAndFile() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		Player player = new Player(new JSONObject("{\"photo\":\"http://h/x/jugadores/COL/1.jpg\"}"));
		assertEquals("COL", player.photoFolder);
		assertEquals("1.jpg", player.photoFile);

		// Without a folder between jugadores and the file, the folder is DUMMY; with no jugadores
		// part at all, the file is dummy too.
		Player noFolder = new Player(new JSONObject("{\"photo\":\"http://h/jugadores/1.jpg\"}"));
		assertEquals("DUMMY", noFolder.photoFolder);
		assertEquals("dummy", new Player(new JSONObject("{\"photo\":\"http://h/1.jpg\"}")).photoFile);
	}

	@Test
	public void eventsComeInReverseOrderWithoutNamelessPlayers() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		// Of the four events, the one named NULL and the one with no player are dropped, and the
		// other two come back last first.
		MatchEventList events = new MatchEventList(new JSONObject("{\"events\":["
				+ "{\"event\":0,\"min\":\"11\",\"player\":{\"name\":\"Uno\"}},"
				+ "{\"event\":2,\"min\":\"20\",\"player\":{\"name\":\"NULL\"}},"
				+ "{\"event\":2,\"min\":\"25\"},"
				+ "{\"event\":1,\"min\":\"60\",\"player\":{\"name\":\"Dos\"},\"change\":{\"name\":\"Tres\"}}]}"));
		assertEquals(2, events.size());
		assertEquals("Dos", events.get(0).playerName);
		assertEquals("Tres", events.get(0).replacement);
		// The minute gains a trailing apostrophe.
		assertEquals("60'", events.get(0).minute);
		assertEquals("Uno", events.get(1).playerName);
		// Past the end, get must return null instead of throwing.
		assertEquals(null, events.get(2));
	}
}
