/*
 * Holds the suspended state of a ConfViewModel.checkAndRefresh call; when resumed it stores the
 * result, flags the label and calls checkAndRefresh again with itself.
 */
package com.lorsaza.gphone.app2sd.widget.ClearCache;

import unnamed.ContinuationBase;

public final class ConfigSuspendContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public final WidgetClearCacheConfWnd.ConfViewModel viewModel;

	public ConfigSuspendContinuation(WidgetClearCacheConfWnd.ConfViewModel configViewModel,
			ContinuationBase continuation) {
		super(continuation);
		this.viewModel = configViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit is set on the label before re-entering checkAndRefresh, which receives this
		// same object and its stored result.
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.checkAndRefresh(this);
	}
}
