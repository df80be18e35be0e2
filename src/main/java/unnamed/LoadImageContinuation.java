/*
 * Continuation that keeps loadIconInto's key, view, activity, bitmap and an int across a
 * suspension, along with the resume value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class LoadImageContinuation extends ContinuationImpl {
	public final IconLoader2 owner;
	public String key;
	public ImageView imageView;
	public Activity activity;
	public Bitmap bitmap;
	public int savedInt;
	public int label;
	public Object result;

	public LoadImageContinuation(IconLoader2 loader, Continuation completion) {
		super(completion);
		owner = loader;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		// On resumption, the top bit of label is set and loadIconInto is called with null for its
		// first three arguments, passing only this object.
		return owner.loadIconInto(null, null, null, this);
	}
}
