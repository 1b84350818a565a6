/*
 * Shows a horizontal row of icons supplied by an IconAdapter and tracks which one is selected.
 * setIconAdapter rebuilds the row with one ImageView per adapter entry, each starting with its
 * unselected icon. Tapping an icon calls setClickAt and then the adapter's onClickImage.
 * setClickAt depends on the children of contentLayout matching the adapter's indexes.
 */
package free.emoticons2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MainMenuBar extends LinearLayout {

	LinearLayout hsv;
	LinearLayout contentLayout;
	
	private IconAdapter mIA = null;
	/**
	 * Index of the selected icon; -1 means none is selected.
	 */
	int lastClick=-1;
	
	public MainMenuBar(Context context) {
		super(context);
	}
	public MainMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public IconAdapter getIconAdapter() {
		return mIA;
	}
	public void setIconAdapter(IconAdapter ia) {
		mIA = ia;
		// A null adapter is stored, but the existing views stay in place.
		if (mIA != null) {
			removeAllViews();

			this.setBackgroundResource(mIA.background());

			hsv = new LinearLayout(getContext());
			
			contentLayout = new LinearLayout(getContext());
			contentLayout.setPadding(5, 10, 10, 10);
			contentLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			for (int i = 0; i < mIA.getCount(); i++) {
				ImageView iv = new ImageView(getContext());
				if (mIA.scaleType() != null) {
					iv.setScaleType(mIA.scaleType());
				}
				// Copied into a final local so that each listener keeps its own position.
				final int index = i;
				iv.setImageResource(mIA.iconUnSelectAt(index));
				iv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						setClickAt(index);
						mIA.onClickImage(index, iv);
					}
				});
				contentLayout.addView(iv, mIA.iconWidth(), mIA.iconHeight());
			}
			
			hsv.setHorizontalScrollBarEnabled(false);
			hsv.addView(contentLayout);
			this.addView(hsv);
		}
	}
	
	/**
	 * An index at or past the count is ignored, and a negative index only clears the current
	 * selection. For example, with icon 2 selected, setClickAt(0) restores icon 2 and gives icon 0
	 * its selected image.
	 */
	public void setClickAt(int index) {
		if (mIA == null || index >= mIA.getCount()) return;
		if (lastClick >= 0 && lastClick < mIA.getCount()) {
			((ImageView)contentLayout.getChildAt(lastClick)).setImageResource(mIA.iconUnSelectAt(lastClick));
		}
		lastClick = index;
		if (index >= 0) {
			((ImageView)contentLayout.getChildAt(index)).setImageResource(mIA.iconSelectAt(index));
			
			// Grows the icon from zero to full size, anchored at its top-left corner; fill-after
			// keeps the final frame.
			ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			scaleAnimation.setDuration(300);
			scaleAnimation.setFillAfter(true);
			contentLayout.getChildAt(index).startAnimation(scaleAnimation);
		}
	}
	
	interface IconAdapter {
		int getCount();
		int iconWidth();
		int iconHeight();
		int background();
		int iconUnSelectAt(int index);
		int iconSelectAt(int index);
		ImageView.ScaleType scaleType();
		void onClickImage(int index, View view);
	}
	
}
