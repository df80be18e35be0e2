package unnamed;

import org.ccil.cowan.tagsoup.HTMLSchema;

/**
 * The HTML element schema the about page's text extraction parses with (tagsoup's).
 */
public final class HtmlElementSchema extends HTMLSchema {
}
