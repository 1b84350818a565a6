/*
 * Robolectric tests that drive MainActivity through its menu bar. start builds the activity and
 * takes the bar as the content view's first child, and shown reads which drawable resource an icon
 * currently displays. The tests check that selection moves between icons, that taps are stored
 * with a kept first time and a moving last time, and that a restart reselects the last icon. They
 * also check that bad indexes and a null adapter are ignored, and that library string resources
 * resolve.
 */
package free.emoticons2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import free.emoticons2.elements.EmoticonsDataSql;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainMenuBar start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return (MainMenuBar) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
	
	ImageView icon(MainMenuBar bar, int index) {
		return (ImageView) bar.contentLayout.getChildAt(index);
	}
	
	int shown(MainMenuBar bar, int index) {
		return shadowOf(icon(bar, index).getDrawable()).getCreatedFromResId();
	}
	
	@Test
	public void startShowsIconsAndTapsAreStored() throws Exception {
		MainMenuBar bar = start();
		assertEquals(3, bar.contentLayout.getChildCount());
		assertEquals(R.drawable.icon_unselect0, shown(bar, 0));
		icon(bar, 0).performClick();
		assertEquals(R.drawable.icon_select0, shown(bar, 0));
		// Taps read the wall clock; a pause keeps their times apart.
		Thread.sleep(5);
		icon(bar, 1).performClick();
		assertEquals(R.drawable.icon_unselect0, shown(bar, 0));
		assertEquals(R.drawable.icon_select1, shown(bar, 1));
		
		EmoticonsDataSql sql = new EmoticonsDataSql(bar.getContext());
		String[] first = sql.getDataByMainPrpt("0");
		// A first tap writes the same clock value into both columns.
		assertEquals(first[0], first[1]);
		assertNotNull(sql.getDataByMainPrpt("1")[0]);
		Thread.sleep(5);
		icon(bar, 0).performClick();
		String[] again = sql.getDataByMainPrpt("0");
		// A later tap keeps time and replaces only lastused.
		assertEquals(first[0], again[0]);
		assertNotEquals(first[1], again[1]);
	}
	
	@Test
	public void restartSelectsLastUsedIcon() throws Exception {
		MainMenuBar bar = start();
		icon(bar, 2).performClick();
		Thread.sleep(5);
		icon(bar, 1).performClick();
		// The second activity opens the same store, and index 1 sorts first by lastused, so it
		// comes up selected.
		MainMenuBar restarted = start();
		assertEquals(R.drawable.icon_select1, shown(restarted, 1));
		assertEquals(R.drawable.icon_unselect2, shown(restarted, 2));
	}
	
	@Test
	public void menuBarIgnoresOutOfRangeAndNullAdapter() {
		MainMenuBar bar = start();
		bar.setClickAt(1);
		// Index 3 is past the last icon, so icon 1 keeps its selection.
		bar.setClickAt(3);
		assertEquals(R.drawable.icon_select1, shown(bar, 1));
		// -1 clears the selection, so no icon stays selected.
		bar.setClickAt(-1);
		assertEquals(R.drawable.icon_unselect1, shown(bar, 1));
		// A null adapter leaves the built icons and layout in place.
		bar.setIconAdapter(null);
		assertEquals(3, bar.contentLayout.getChildCount());
		assertSame(bar.contentLayout, bar.hsv.getChildAt(0));
	}
	
	@Test
	public void libraryStringIdsResolve() {
		assertEquals("Please check your network connection", RuntimeEnvironment.getApplication().getString(free.libs.utils.R.string.utils_network_tip));
		assertEquals("Network error", RuntimeEnvironment.getApplication().getString(free.libs.utils.R.string.utils_network_error));
		assertEquals("Loading…", RuntimeEnvironment.getApplication().getString(free.libs.utils.R.string.utils_loading));
		assertEquals("Emoticons", RuntimeEnvironment.getApplication().getString(free.libs.utils.R.string.app_name));
	}
	
}
