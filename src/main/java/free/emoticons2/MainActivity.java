/*
 * Builds a MainMenuBar as the whole screen, serving it icon resources, sizes and background
 * through the IconAdapter callbacks, and saves each tap in EmoticonsDataSql keyed by icon index.
 * mSql is created before the bar exists, so the store is ready for onCreate's restore and for
 * every onClickImage call. On start, the first id from getAllId("lastused", false), which is the
 * most recently tapped, is parsed back to an index and selected.
 */
package free.emoticons2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import free.emoticons2.elements.EmoticonsDataSql;

import java.util.List;

/**
 * Launcher: shows a MainMenuBar of three icons and records each tap in the sticker store.
 */
public class MainActivity extends Activity implements MainMenuBar.IconAdapter {

	/**
	 * Both arrays are indexed by icon position and must have equal length, because getCount takes
	 * its value from this one alone.
	 */
	private static final int icons_unselect[] = new int[]{R.drawable.icon_unselect0, R.drawable.icon_unselect1, R.drawable.icon_unselect2};
	private static final int icons_select[] = new int[]{R.drawable.icon_select0, R.drawable.icon_select1, R.drawable.icon_select2};
	
	EmoticonsDataSql mSql;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSql = new EmoticonsDataSql(this);
		MainMenuBar bar = new MainMenuBar(this);
		bar.setIconAdapter(this);
		setContentView(bar);
		// The most recently used icon starts selected.
		List<String> ids = mSql.getAllId("lastused", false);
		if (ids.size() > 0) {
			bar.setClickAt(Integer.parseInt(ids.get(0)));
		}
	}
	
	public int getCount() {
		return icons_unselect.length;
	}
	
	public int iconWidth() {
		return 48;
	}
	
	public int iconHeight() {
		return 48;
	}
	
	public int background() {
		return R.drawable.menu_bar_bg;
	}
	
	public int iconUnSelectAt(int index) {
		return icons_unselect[index];
	}
	
	public int iconSelectAt(int index) {
		return icons_select[index];
	}
	
	public ImageView.ScaleType scaleType() {
		return null;
	}
	
	/** stickerid is the index; time is kept from the first tap, lastused moves on every tap */
	public void onClickImage(int index, View view) {
		String id = String.valueOf(index);
		String now = String.valueOf(System.currentTimeMillis());
		// updateDatas skips null entries, so only a first tap sets time: a tap at 100 then at 200
		// stores ("100","100") and then ("100","200").
		String time = mSql.getDataByMainPrpt(id) == null ? now : null;
		mSql.updateDatas(id, new String[]{time, now});
	}
	
}
