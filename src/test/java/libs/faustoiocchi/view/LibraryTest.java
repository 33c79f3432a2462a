/*
 * Checks library helpers under Robolectric: the text utilities, the date parser and formatter, how
 * an image view measures itself, and the progress wheel's saved state. Each test builds its own
 * inputs. Only the date test starts MainActivity, and it switches the resource qualifiers as its
 * last step, so the locale checks before that run under the default configuration.
 */
package libs.faustoiocchi.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.View.MeasureSpec;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;

import libs.faustoiocchi.util.DateFormats;
import libs.faustoiocchi.util.Md5Util;
import libs.faustoiocchi.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.util.DateFormatter;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void textHelpers() {
		// md5Hex is expected to return the digest as a lowercase hex string.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc"));
		// Builds garbled text by reading UTF-8 bytes back as ISO-8859-1, so each accented letter
		// becomes two characters; fixEncoding must turn it back into the original, and an empty
		// string must stay empty.
		String received = new String("Müller, campeón".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		assertEquals("Müller, campeón", StringUtils.fixEncoding(received));
		assertEquals("", StringUtils.fixEncoding(""));
		// These cases fix the current behavior: the text after the last '/' for "a/b/c.png", and
		// an empty string for both "/c.png" and "c.png".
		assertEquals("c.png", StringUtils.substringAfterLast("a/b/c.png", '/'));
		assertEquals("", StringUtils.substringAfterLast("/c.png", '/'));
		assertEquals("", StringUtils.substringAfterLast("c.png", '/'));
	}

	@Test
	public void datesOfFixturesAndFeeds() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		Date kickOff = DateFormatter.parse("12/06/2014 17:00");
		// The fixture format is read in São Paulo time, which is UTC-3 in June, so 17:00 local is
		// 20:00 UTC; 1402531200 seconds (midnight UTC on 12 June 2014) plus 72000 gives
		// 1402603200.
		assertEquals(1402603200000L, kickOff.getTime());
		// The RSS format takes its zone from the text: 21:00 GMT on 12 July is 1405123200 plus
		// 75600 seconds.
		assertEquals(1405198800000L, DateFormatter.parse("Sat, 12 Jul 2014 21:00:00 GMT").getTime());
		// Neither format matches the ISO date. The trailing " extra" parses but leaves the
		// ParsePosition short of the end, so it is rejected. Null is turned into "" before
		// parsing, so it fails the same way the empty string does.
		for (String text : new String[] { "2014-06-12", "12/06/2014 17:00 extra", "", null }) {
			try {
				DateFormatter.parse(text);
				fail(text);
			} catch (ParseException expected) {
			}
		}
		// Under the default qualifiers DateFormats puts the month first. DateFormatter.format then
		// adds a space and the time.
		assertEquals("06/12", DateFormats.formatDate(kickOff));
		assertTrue(DateFormatter.format(kickOff).startsWith("06/12 "));
		RuntimeEnvironment.setQualifiers("de-rDE");
		// With German qualifiers the same date comes out day first.
		assertEquals("12/06", DateFormats.formatDate(kickOff));
	}

	@Test
	public void adaptableImageViewScalesTheMissingSide() {
		AdaptableImageView view = new AdaptableImageView(RuntimeEnvironment.getApplication());
		view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// With no drawable there is no aspect ratio to scale by, so the unspecified height
		// measures as 0.
		assertEquals(0, view.getMeasuredHeight());

		view.setImageDrawable(new BitmapDrawable(null, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
		view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(300, view.getMeasuredWidth());
		// A 200x100 bitmap has a 2:1 ratio, so an exact width of 300 gives a height of 300 * 100 /
		// 200 = 150.
		assertEquals(150, view.getMeasuredHeight());
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
		// The other way round, an exact height of 50 gives a width of 50 * 200 / 100 = 100.
		assertEquals(100, view.getMeasuredWidth());
	}

	@Test
	public void progressWheelStateSurvivesAParcel() {
		ProgressWheelView$SavedState state = new ProgressWheelView$SavedState(View.BaseSavedState.EMPTY_STATE);
		state.spinning = true;
		state.barLength = 40;
		state.progress = 270;
		Parcel parcel = Parcel.obtain();
		state.writeToParcel(parcel, 0);
		// The parcel must be rewound to 0 before reading, or createFromParcel would start after
		// the written data.
		parcel.setDataPosition(0);

		ProgressWheelView$SavedState restored = ProgressWheelView$SavedState.CREATOR.createFromParcel(parcel);
		assertTrue(restored.spinning);
		assertEquals(40, restored.barLength);
		assertEquals(270, restored.progress);
		assertEquals(2, ProgressWheelView$SavedState.CREATOR.newArray(2).length);
		// The values come back through a new object read from the parcel, and newArray returns an
		// array of the requested length.
		assertFalse(restored == state);
	}
}
