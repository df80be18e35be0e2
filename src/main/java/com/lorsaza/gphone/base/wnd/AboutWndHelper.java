/*
 * Connects an about window's web view to share and translate actions. The constructor exposes a
 * JavaScript callback object to the page, turns on JavaScript and registers itself in the view's
 * listener list. fetchHtml runs script that sends the page's full html back into that object.
 * shareText and translate convert the captured html to plain text with a tag-soup SAX parser, then
 * hand it to a share chooser or a browser translation page. Both hold the same class lock the
 * callback uses. updateBackItem keeps a back-press entry enabled only while the web view has
 * history.
 */
package com.lorsaza.gphone.base.wnd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.base.widget.blNoLeakWebView;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import unnamed.AppUtils;
import unnamed.BackPressCallback;
import unnamed.BackPressHandler;
import unnamed.BackPressRegistry;
import unnamed.DialogBuilders;
import unnamed.HtmlElementSchema;
import unnamed.HtmlSaxParser;
import unnamed.HtmlTextExtractor;
import unnamed.LocaleNames;
import unnamed.WebViewListener;

public final class AboutWndHelper implements WebViewListener {

	public final blNoLeakWebView webView;
	public final BackPressCallback backItem;
	/**
	 * Holds the latest html sent by the page; null until fetchHtml's script calls back, and reset
	 * by clearContent.
	 */
	public final blAboutWndHelper$MyJavaScriptCallback jsCallback = new blAboutWndHelper$MyJavaScriptCallback();

	public AboutWndHelper(AboutWnd aboutWnd, blNoLeakWebView webView) {
		this.webView = webView;
		// The entry starts enabled; updateBackItem later syncs its enabled flag with the web
		// view's history.
		backItem = BackPressRegistry.register(aboutWnd, true, new BackPressHandler(1,
				this));

		final WebView webView2 = this.webView;

		// This name is the global object that the script in fetchHtml calls, so the two must
		// match.
		webView2.addJavascriptInterface(jsCallback, "JSblAboutWndCallback");
		try {
			final WebSettings webSettings = webView2.getSettings();
			// Failures reading or changing settings are ignored, leaving JavaScript as it was.
			if (!webSettings.getJavaScriptEnabled())
				webSettings.setJavaScriptEnabled(true);
		} catch (Exception e) {
		}

		final blNoLeakWebView wv = (blNoLeakWebView) webView2;
		wv.listeners.add(this);
	}

	/**
	 * Parses possibly malformed html with the tag-soup parser and collects text through
	 * HtmlTextExtractor. The shared schema is created once and reused. Parse and I/O errors are
	 * swallowed, so any text gathered before a failure is still returned, trimmed and capped in
	 * length.
	 */
	public static String htmlToText(String html) {
		if (AppUtils.uiState == null) {
			AppUtils.uiState = new HtmlElementSchema();
		}

		final StringReader reader = new StringReader(html);
		// Initial capacity assumes the text is about two thirds of the html length; for example,
		// 3000 characters of html reserve 2000.
		final StringBuilder out = new StringBuilder(html.length() * 2 / 3);

		final HtmlTextExtractor extractor = new HtmlTextExtractor();
		extractor.output = out;
		// No limit applies during extraction; the cap is applied after trimming.
		extractor.maxLength = Integer.MAX_VALUE;
		extractor.addLineBreaks = true;
		// One pattern matches runs of newlines with optional carriage returns; the other matches
		// any run of whitespace.
		extractor.whitespacePattern = Pattern.compile("\r?\n+");
		extractor.secondaryPattern = Pattern.compile("\\s+");

		final HtmlSaxParser parser = new HtmlSaxParser();

		// The parser starts as its own handler for every callback type; the content handler is
		// swapped for the extractor just before parsing.
		parser.contentHandler = parser;
		parser.lexicalHandler = parser;
		parser.dtdHandler = parser;
		parser.errorHandler = parser;
		parser.entityResolver = parser;

		parser.namespaces = true;
		parser.ignoreBogons = false;
		parser.bogonsEmpty = false;
		parser.rootBogons = true;
		parser.defaultAttributes = true;
		parser.translateColons = false;
		parser.restartElements = true;
		parser.ignorableWhitespace = false;
		parser.cdataElements = true;

		HashMap<String, Boolean> features = new HashMap<String, Boolean>();
		parser.features = features;
		features.put("http://xml.org/sax/features/namespaces", true);
		features.put("http://xml.org/sax/features/namespace-prefixes", false);
		features.put("http://xml.org/sax/features/external-general-entities",
				false);
		features.put("http://xml.org/sax/features/external-parameter-entities",
				false);
		features.put("http://xml.org/sax/features/is-standalone", false);
		features.put(
				"http://xml.org/sax/features/lexical-handler/parameter-entities",
				false);
		features.put("http://xml.org/sax/features/resolve-dtd-uris", true);
		features.put("http://xml.org/sax/features/string-interning", true);
		features.put("http://xml.org/sax/features/use-attributes2", false);
		features.put("http://xml.org/sax/features/use-locator2", false);
		features.put("http://xml.org/sax/features/use-entity-resolver2", false);
		features.put("http://xml.org/sax/features/validation", false);
		features.put("http://xml.org/sax/features/xmlns-uris", false);
		features.put("http://xml.org/sax/features/xmlns-uris", false);
		features.put("http://xml.org/sax/features/xml-1.1", false);
		features.put("http://www.ccil.org/~cowan/tagsoup/features/ignore-bogons", false);
		features.put("http://www.ccil.org/~cowan/tagsoup/features/bogons-empty", false);
		features.put("http://www.ccil.org/~cowan/tagsoup/features/root-bogons", true);
		features.put("http://www.ccil.org/~cowan/tagsoup/features/default-attributes", true);
		features.put("http://www.ccil.org/~cowan/tagsoup/features/translate-colons", false);
		features.put("http://www.ccil.org/~cowan/tagsoup/features/restart-elements", true);
		features.put(
				"http://www.ccil.org/~cowan/tagsoup/features/ignorable-whitespace",
				false);
		features.put("http://www.ccil.org/~cowan/tagsoup/features/cdata-elements",
				true);

		// Clears all per-parse state so the parse begins with no element stack or doctype data.
		parser.newElement = null;
		parser.attributeName = null;
		parser.doctypeIsPresent = false;
		parser.doctypePublicId = null;
		parser.doctypeSystemId = null;
		parser.doctypeName = null;
		parser.piTarget = null;
		parser.elementStack = null;
		parser.savedElement = null;
		parser.pcdataElement = null;
		parser.virginStack = true;

		try {
			parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", AppUtils.uiState);
			parser.contentHandler = extractor;
			// Namespace handling is turned off right before the parse, overriding the true value
			// recorded above.
			parser.setFeature("http://xml.org/sax/features/namespaces", false);
			parser.parse(new InputSource(reader));
		} catch (SAXException | IOException e) {
		}
		reader.close();

		String textStr = out.toString().trim();
		// Example: a 10,001,500-character result is cut to its first 10,001,000 characters.
		if (textStr.length() > 10001000) {
			textStr = textStr.substring(0, 10001000);
		}

		return textStr;
	}

	@Override
	public final void clearContent() {
		// Drops the captured html, so share and translate do nothing until the page is fetched
		// again.
		jsCallback.setM_strHtml(null);
	}

	@Override
	public final void fetchHtml(WebView webView) {
		// Any other kind of web view is ignored.
		if (!(webView instanceof blNoLeakWebView)) {
			return;
		}
		blNoLeakWebView blWebView = (blNoLeakWebView) webView;
		try {
			// The script wraps the document's html innerHTML in html tags and passes it to the
			// injected GetContent. The result arrives later on the callback object, not as a
			// return value.
			blWebView
					.evaluateJavascript(
							"javascript:"
									+ "window.JSblAboutWndCallback.GetContent("
									+ "'<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');",
							null);
		} catch (Exception e) {
			// If evaluateJavascript throws, the same script is run as a javascript: url instead.
			blWebView.loadUrl("javascript:"
					+ "window.JSblAboutWndCallback.GetContent("
					+ "'<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
		}
	}

	public final void shareText(AboutWnd aboutWnd) {
		// Nothing to share until the page has sent its html.
		if (jsCallback.getM_strHtml() == null) {
			return;
		}

		// This is the same lock GetContent takes, so the html can't be replaced while it is being
		// converted.
		synchronized (blAboutWndHelper$MyJavaScriptCallback.class) {
			String textStr = htmlToText(jsCallback.getM_strHtml());

			try {
				final Intent intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_TEXT, textStr);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setType("text/plain");
				aboutWnd.startActivity(Intent.createChooser(intent,
						aboutWnd.getString(2131886256)));
			} catch (final ActivityNotFoundException e) {
				// When no activity can take the chooser, a message dialog with a single positive
				// button is shown instead.
				DialogBuilders.from(aboutWnd).setMessageId(2131886268)
						.setPositiveId(2131886218, null).display();
			}
		}
	}

	@Override
	public final void updateBackItem() {
		// The back-press entry is enabled only while the web view has page history.
		boolean can_goBack = webView.canGoBack();
		backItem.setEnabled(can_goBack);
	}

	/**
	 * Returns true once the view intent starts. Returns false when no html has been captured, or
	 * when building or launching the intent throws.
	 */
	public final boolean translate(AboutWnd aboutWnd) {
		if (jsCallback.getM_strHtml() == null) {
			return false;
		}

		synchronized (blAboutWndHelper$MyJavaScriptCallback.class) {
			Locale locale = LocaleNames.getLocaleFromContext(aboutWnd);
			String langCode = locale.getLanguage().toLowerCase(Locale.ROOT);
			// Chinese gets a region-specific target. A country of CN gives zh-CN, any other
			// non-empty country gives zh-TW, and an empty country leaves plain zh; for example,
			// zh_HK gives zh-TW.
			if (langCode.equals("zh")) {
				final String iso = locale.getCountry().toUpperCase(Locale.ROOT);
				if (iso.length() > 0) {
					langCode = langCode + "-" + (iso.equals("CN") ? iso : "TW");
				}
			}

			String textStr = htmlToText(jsCallback.getM_strHtml());

			try {
				String SCHEME = "https";
				String AUTHORITY = "translate.google.com";
				String PATH = "/m/translate";

				// sl auto lets the service detect the source language, tl is the language code
				// computed above, and q carries the full extracted text.
				Uri.Builder builder = (new Uri.Builder().scheme(SCHEME))
						.authority(AUTHORITY).path(PATH)
						.appendQueryParameter("sl", "auto")
						.appendQueryParameter("tl", langCode)
						.appendQueryParameter("q", textStr);
				Uri uri = builder.build();

				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				aboutWnd.startActivity(intent);
				return true;
			} catch (Throwable t) {
			}
			return false;
		}
	}
}
