/*
 * Holds the look of a dialog: fixed defaults such as a 0.54 dim and 20 dp padding, settable colors
 * and flags, a required title and an optional message. Colors are picked through resolveColor.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public class DialogBuilder2
{
	public float dimAmount = 0.54f;
	public boolean dismissed = false;
	public final boolean enabled = true;
	public final int paddingDp = 20;
	public final int iconSizeDp = 18;
	public int itemHeight = 44;
	public final float lineSpacing = 0.96f;

	public final int backgroundColor;
	public final int buttonColor;
	public final int textColor;
	public final int leftMargin;
	public final int accentColor;
	public BitmapDrawable icon;
	public Rect bounds;
	public boolean autoDismiss = true;
	public boolean cancelable = false;
	public final int titleResId;
	public final CharSequence title;
	public Integer titleColor;
	public final CharSequence message;
	public Integer messageColor;
	public final int selfIndex;

	public DialogBuilder2(CharSequence title, CharSequence message)
	{
		this.backgroundColor = -1;
		this.buttonColor = -1;
		this.textColor = -1;
		this.accentColor = -1;
		this.leftMargin = -1;
		this.selfIndex = -1;
		this.titleColor = null;
		this.messageColor = null;
		this.titleResId = -1;
		// The defaults are assigned before this check; only the title must be non-null, while
		// message may be null.
		if (title == null)
		{
			ArgumentErrors.illegalArgument("Cannot pass null title");
			throw null;
		}
		this.title = title;
		this.message = message;
	}

	/**
	 * Uses the owner's color for resourceRef unless it is -1, the same unset marker titleResId
	 * starts with. Otherwise it returns direct unchanged, so (null, -1) gives null.
	 */
	public static Integer resolveColor(blBaseGgFrgWnd owner, Integer direct, int resourceRef)
	{
		if (resourceRef != -1)
		{
			return owner.getColor(resourceRef);
		}
		return direct;
	}

	public void executeAction(TaskRunner runnable)
	{
		runnable.run();
	}
}
