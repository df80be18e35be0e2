/*
 * Stores the html that page script sends through GetContent, the one method marked for JavaScript.
 * GetContent takes a class-wide lock that the helper's share and translate also hold while
 * converting.
 */
package com.lorsaza.gphone.base.wnd;

import android.webkit.JavascriptInterface;

import unnamed.RootChecker;

final class blAboutWndHelper$MyJavaScriptCallback extends RootChecker {

	public String m_strHtml;

	public blAboutWndHelper$MyJavaScriptCallback() {
		super(0);
	}

	@JavascriptInterface
	public final void GetContent(String html) {
		synchronized (blAboutWndHelper$MyJavaScriptCallback.class) {
			m_strHtml = html;
		}
	}

	/**
	 * Reads without the lock; the helper takes it around the conversion step.
	 */
	public final String getM_strHtml() {
		return m_strHtml;
	}

	public final void setM_strHtml(String m_strHtml) {
		this.m_strHtml = m_strHtml;
	}
}
