/*
 * Binder wrapper whose retry re-attaches a freshly built request. Its constructor passes
 * everything to BinderWrapper.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2
extends BinderWrapper
implements BinderRetryable
{
	@Override
	public final void retry()
	{
		attach(buildRequest());
	}
	
	public BinderProxy2(IBinder binder, String descriptor, byte kind)
	{
		super(binder, descriptor, kind);
	}
}
