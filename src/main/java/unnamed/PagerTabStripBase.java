package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerTabStrip;

/**
 * The pager tab strip MyPagerTabStrip builds on: androidx's PagerTabStrip (its children are the
 * page titles).
 */
public class PagerTabStripBase extends PagerTabStrip {
    public PagerTabStripBase(Context context) {
        super(context);
    }

    public PagerTabStripBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
