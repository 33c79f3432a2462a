/*
 * Checks the RSS sections opened from the drawer: the cards built from each feed, the link a tap
 * opens, the loading of card images and the behavior when the network is gone. load starts the
 * app, opens a row, and waits for both the feed task and the image task to clear. The remaining
 * tests feed XML into onTextLoaded directly to pin the parsing rules. The network is cut through
 * the ConnectivityManager shadow; with no active network info, NetworkUtils.isConnected returns
 * false.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.Screens;
import org.ralvatra.copamundialbrasil2014.cards.NewsCardItem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

	/**
	 * Set by load or by a test itself; opened() reads the started intents from it.
	 */
	private MainActivity activity;

	/** Opens a feed row and waits for its cards and their images. */
	private BaseRssFragment load(int position) throws Exception {
		activity = Screens.start();
		BaseRssFragment fragment = (BaseRssFragment) Screens.open(activity, position);
		Screens.idle(700);
		// The fragment clears task and imageTask when they finish, so both being null plus a
		// non-empty adapter means the feed and its images have loaded.
		Screens.waitFor(() -> fragment.task == null && fragment.imageTask == null && fragment.adapter.getCount() > 0);
		for (int i = 0; i < fragment.adapter.getCount(); i++) {
			NewsCardItem card = (NewsCardItem) fragment.adapter.getItem(i);
			assertFalse(card.title.isEmpty());
			assertFalse(card.subtitle.isEmpty());
			// A card has an image exactly when its feed item gave an image URL.
			assertEquals(card.imageUrl.isEmpty(), card.getImage() == null);
		}
		return fragment;
	}

	private NewsCardItem tapFirst(BaseRssFragment fragment) {
		Screens.list(fragment).performItemClick(null, 0, 0);
		return (NewsCardItem) fragment.adapter.getItem(0);
	}

	private String opened() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	/**
	 * With null active network info, isConnected reports no connection from the next check onward.
	 */
	private static void setNetworkOff() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	@Test
	public void news2014ShowCardsAndOpenTheBaseUrlAndLink() throws Exception {
		BaseRssFragment fragment = load(9);
		assertEquals("Noticias 2014", activity.getSupportActionBar().getTitle());
		// Row 9 gives four cards. Tapping the first opens its link, and its first paragraph comes
		// from its first category.
		assertEquals(4, fragment.adapter.getCount());
		NewsCardItem card = tapFirst(fragment);
		assertEquals("Brasil 2014: Brasil debutó con victoria ante Croacia", card.title);
		assertEquals("El anfitrión remontó y ganó 3-1 el partido inaugural en São Paulo.", card.description);
		assertEquals("Brasil", card.paragraphs.get(0));
		assertEquals("http://www.fifa.com/worldcup/news/y=2014/m=6/news=brasil-debuta.html", opened());

		// An image that never loads ends the image task.
		fragment.onTextLoaded(false, false, feed("<item><title>A</title><enclosure url=\"http://www.fifa.com/worldcup/img/none\"/></item>"));
		Screens.waitFor(() -> fragment.imageTask == null);
		// The image task still ends when an image cannot be loaded, and the card keeps a null
		// image.
		assertNull(((NewsCardItem) fragment.adapter.getItem(0)).getImage());
	}

	@Test
	public void photos2018OpenTheirLink() throws Exception {
		BaseRssFragment fragment = load(14);
		assertEquals("Fotos 2018", activity.getSupportActionBar().getTitle());
		NewsCardItem card = tapFirst(fragment);
		assertTrue(card.title.startsWith("Rusia 2018: "));
		// Photo cards open their link.
		assertEquals(card.link, opened());
		assertTrue(card.link.startsWith("http://"));
	}

	@Test
	public void videos2022OpenTheirGuid() throws Exception {
		BaseRssFragment fragment = load(19);
		assertEquals("Videos 2022", activity.getSupportActionBar().getTitle());
		NewsCardItem card = tapFirst(fragment);
		assertTrue(card.title.startsWith("Qatar 2022: "));
		// Video cards open their guid instead, through VideosItemClickListener.
		assertEquals(card.guid, opened());
	}

	@Test
	public void withoutNetworkImagesWarnOrTheListStaysEmpty() throws Exception {
		activity = Screens.start();
		// The feed arrives, and the network goes before the images would start loading.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			task.run();
			setNetworkOff();
		});
		BaseRssFragment fragment = (BaseRssFragment) Screens.open(activity, 11);
		Screens.idle(700);
		// The three cards are still shown, no image task starts, and the user gets the
		// no-connection toast.
		assertEquals(3, fragment.adapter.getCount());
		assertNull(fragment.imageTask);
		assertEquals("No hay conexión a Internet", ShadowToast.getTextOfLatestToast());

		activity = Screens.start();
		// With no network, row 10 loads nothing.
		BaseRssFragment offline = (BaseRssFragment) Screens.open(activity, 10);
		Screens.idle(700);
		Screens.waitFor(() -> offline.task == null);
		assertEquals(0, offline.adapter.getCount());
		// Only one toast has been shown across both parts, so the empty offline list adds none.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	private static String feed(String... items) {
		// Wraps the given items in a minimal RSS channel.
		StringBuilder xml = new StringBuilder("<rss><channel><title>T</title>");
		for (String item : items)
			xml.append(item);
		return xml.append("</channel></rss>").toString();
	}

	@Test
	public void feedParsingRules() throws Exception {
		activity = Screens.start();
		setNetworkOff();
		BaseRssFragment fragment = (BaseRssFragment) Screens.open(activity, 9);

		String[] many = new String[20];
		for (int i = 0; i < many.length; i++)
			many[i] = "<item><title>N" + i + "</title></item>";
		fragment.onTextLoaded(false, false, feed(many));
		// Twenty items give fifteen cards, so the list keeps at most fifteen.
		assertEquals(15, fragment.adapter.getCount());

		fragment.onTextLoaded(false, false, feed("<item><title>A</title><category>a=b=c</category>"
				+ "<category>plain</category><pubDate>ayer</pubDate><guid>g</guid></item>"));
		NewsCardItem card = (NewsCardItem) fragment.adapter.getItem(0);
		// A category holding "=" gives the part after the first "=" and before the next one, so
		// "a=b=c" gives "b". A plain category is kept whole. An unparseable pubDate leaves the
		// subtitle null, and the guid is copied over.
		assertEquals("b", card.paragraphs.get(0));
		assertEquals("plain", card.paragraphs.get(1));
		assertNull(card.subtitle);
		assertEquals("g", card.guid);

		fragment.onTextLoaded(false, false, "<rss><channel><item><title>A</title></item><item><title>B</title>");
		// When the XML is cut off, only the items completed before the cut are kept.
		assertEquals(1, fragment.adapter.getCount());

		fragment.onTextLoaded(true, false, feed("<item><title>A</title></item>"));
		// With the first flag set the feed is not shown: the list empties and a toast appears.
		assertEquals(0, fragment.adapter.getCount());
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
