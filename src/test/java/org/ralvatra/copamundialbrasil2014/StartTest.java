/*
 * Checks what MainActivity sets up on start. The team and fixture data can already be read when
 * setupActivity returns, while the first section is only attached once the main looper has run for
 * a second.
 */
package org.ralvatra.copamundialbrasil2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvatra.copamundialbrasil2014.fragments.GroupsFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startLoadsTheDataAndOpensGroupsAfterASecond() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		// Teams are looked up by id, and fixtures by match number from 1 to 64, with the last one
		// in the "final" group.
		assertEquals("Brasil", App.getInstance().getTeam("brazil").countryName);
		assertEquals("brazil", App.getInstance().getFixtures().findById(1).teamAId);
		assertEquals("final", App.getInstance().getFixtures().findById(64).groupId);
		// Right after start no fragment carries the active tag; the groups section appears only
		// after the delayed open runs.
		assertNull(Screens.fragment(activity));

		Screens.idle(1000);
		assertTrue(Screens.fragment(activity) instanceof GroupsFragment);
	}
}
