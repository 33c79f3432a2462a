/*
 * Checks the football screens against the data bundled with the app: group standings, flags, the
 * fixture, the knockout rounds, match detail and top scorers. Each test starts MainActivity
 * through Screens, opens a drawer row by position, and reads the card views or started intents the
 * screen produces. The helpers read a TextView's text, or the resource a drawable or background
 * was created from, so images are compared by resource id rather than by pixels.
 */
package org.ralvatra.copamundialbrasil2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvatra.copamundialbrasil2014.cards.CardAdapter;
import org.ralvatra.copamundialbrasil2014.cards.EmptyDataCardItem;
import org.ralvatra.copamundialbrasil2014.cards.MatchCardItem;
import org.ralvatra.copamundialbrasil2014.cards.MatchEventsCardItem;
import org.ralvatra.copamundialbrasil2014.cards.MatchStatsCardItem;
import org.ralvatra.copamundialbrasil2014.fragments.BaseListFragment;
import org.ralvatra.copamundialbrasil2014.fragments.ShootersFragment;
import org.ralvatra.copamundialbrasil2014.model.Match;
import org.ralvatra.copamundialbrasil2014.util.AppUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootballTest {

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int image(View view, int id) {
		// getCreatedFromResId only works when the drawable came from a resource.
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static int background(MainActivity activity) {
		return shadowOf(activity.findViewById(R.id.layoutBase).getBackground()).getCreatedFromResId();
	}

	@Test
	public void groupsShowEightStandings() throws Exception {
		MainActivity activity = Screens.start();
		CardAdapter cards = Screens.cards(Screens.fragment(activity));

		// The first section after start is the groups list, with one card per group, eight in all.
		assertEquals(8, cards.getCount());
		View groupA = cards.getView(0, null, null);
		assertEquals("Grupo A", text(groupA, R.id.text1));
		assertEquals("Brasil", text(groupA, R.id.text_team1));
		// The columns are played, won, drawn, lost, goals for, goals against and points; 2 wins
		// and 1 draw give 2 * 3 + 1 = 7 points.
		assertEquals("3 2 1 0 7 2 7", text(groupA, R.id.text_pj1) + " " + text(groupA, R.id.text_g1) + " "
				+ text(groupA, R.id.text_e1) + " " + text(groupA, R.id.text_p1) + " " + text(groupA, R.id.text_gf1)
				+ " " + text(groupA, R.id.text_gc1) + " " + text(groupA, R.id.text_pts1));
		assertEquals(R.drawable.flag_brazil, image(groupA, R.id.image_1));
		View match = new MatchCardItem(new Match(new JSONObject(
				"{\"teamAId\":\"bosnia_and_herzegovina\",\"teamBId\":\"atlantis\"}")), false)
				.createView(LayoutInflater.from(activity));
		// A team id maps to its flag even when the names differ. An unknown id falls back to the
		// generic flag, so no team is left without an image.
		assertEquals(R.drawable.flag_bosnia_herzegovina, image(match, R.id.image_a));
		assertEquals(R.drawable.flag_unknow, image(match, R.id.image_b));
		assertEquals(R.drawable.bg_groups_blur, background(activity));
	}

	@Test
	public void groupCardOpensItsSixMatchesAndAMatchOpensItsDetail() {
		MainActivity activity = Screens.start();
		ListView groups = Screens.list(Screens.fragment(activity));
		// The card at position 1 is group B. It opens a screen listing that group's six matches,
		// and tapping the first match passes its id, 3, as arg_match_id.
		groups.performItemClick(null, 1, 0);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		GroupMatchsActivity groupB = Robolectric.buildActivity(GroupMatchsActivity.class, intent).setup().get();
		assertEquals("Partidos del grupo B", groupB.getTitle().toString());
		ListView matches = (ListView) groupB.findViewById(android.R.id.list);
		assertEquals(6, matches.getAdapter().getCount());

		matches.performItemClick(null, 0, 0);
		assertEquals(3, shadowOf(groupB).getNextStartedActivity().getIntExtra("arg_match_id", 0));
	}

	@Test
	public void fixtureListsTheGroupMatches() {
		MainActivity activity = Screens.start();
		CardAdapter cards = Screens.cards(Screens.open(activity, 2));

		// The fixture row lists the 48 group-stage matches in order, starting with order 1, the
		// opening match, which is shown with its 3 x 1 score.
		assertEquals(48, cards.getCount());
		assertEquals(1, cards.getItem(0).getOrder());
		View opening = cards.getView(0, null, null);
		assertEquals("Croacia", text(opening, R.id.text_team_b));
		assertTrue(text(opening, R.id.text3).endsWith("3 x 1"));
	}

	@Test
	public void knockoutStagesListTheirMatches() {
		MainActivity activity = Screens.start();
		// Rows 3 to 6 hold the knockout rounds with 8, 4, 2 and 2 matches. Each section sets the
		// base layout's background, so after row 6 it is the final's image.
		int[] counts = { 8, 4, 2, 2 };
		for (int i = 0; i < counts.length; i++)
			assertEquals(counts[i], Screens.cards(Screens.open(activity, 3 + i)).getCount());
		assertEquals(R.drawable.bg_match_final, background(activity));

		CardAdapter round16 = Screens.cards(Screens.open(activity, 3));
		// Opening row 3 again puts the round's own background back, and its first card shows a
		// score in parentheses.
		assertEquals(R.drawable.bg_matchs_group_blur, background(activity));
		assertTrue(text(round16.getView(0, null, null), R.id.text3).endsWith("(3 x 2)"));
	}

	@Test
	public void matchDetailShowsStatsAndEventsOrTheEmptyCard() {
		MainActivity activity = Screens.start();
		ListView fixture = Screens.list(Screens.open(activity, 2));

		fixture.performItemClick(null, 0, 0);
		DetailGameActivity opening = Robolectric
				.buildActivity(DetailGameActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		CardAdapter cards = (CardAdapter) ((ListView) opening.findViewById(android.R.id.list)).getAdapter();
		// The opening match has three cards, with stats at 1 and events at 2. Its event rows use
		// the ball icon.
		assertEquals(3, cards.getCount());
		assertTrue(cards.getItem(1) instanceof MatchStatsCardItem);
		assertTrue(cards.getItem(2) instanceof MatchEventsCardItem);
		assertNotNull(cards.getView(1, null, null));
		View events = cards.getView(2, null, null);
		assertEquals(R.drawable.ic_balon, image(events, R.id.image));

		fixture.performItemClick(null, 2, 0);
		DetailGameActivity third = Robolectric
				.buildActivity(DetailGameActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		cards = (CardAdapter) ((ListView) third.findViewById(android.R.id.list)).getAdapter();
		// The third match has no stats or events, so its detail has two cards and the second is
		// the empty-data card.
		assertEquals(2, cards.getCount());
		assertTrue(cards.getItem(1) instanceof EmptyDataCardItem);
	}

	@Test
	public void topScorersShowTheirDownloadedPhotos() throws Exception {
		MainActivity activity = Screens.start();
		File photo = new File(AppUtils.getDirectory("COL"), "1.jpg");
		// The cached photo is deleted first, so the rows can only show an image after the download
		// writes the file again.
		photo.delete();
		BaseListFragment fragment = Screens.open(activity, 8);
		ListView list = Screens.list(fragment);
		assertTrue(fragment instanceof ShootersFragment);
		assertEquals(10, list.getAdapter().getCount());

		// Waits until the file exists and the first visible row has a drawable, since both are
		// filled in by background work.
		Screens.waitFor(() -> photo.exists() && list.getChildCount() > 0
				&& ((ImageView) list.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
		// The first row shows the player with the country on the next line, and the goal count.
		assertEquals("James Rodríguez\nColombia", text(list.getChildAt(0), R.id.text1));
		assertEquals("6", text(list.getChildAt(0), R.id.text2));
	}
}
