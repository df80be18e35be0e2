/*
 * A SAX handler that turns parsed markup into plain text in output. Each run of character data has
 * its no-break spaces turned into spaces and each match of either pattern replaced by a single
 * space. The text is then cut off at maxLength with "..." appended, and parsing stops. With
 * addLineBreaks set, list items are prefixed with "* ", and p, br, li and h1 to h6 end with one
 * newline. The caller must set output and both patterns before parsing starts.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class HtmlTextExtractor extends DefaultHandler {
    public Pattern whitespacePattern;
    public boolean addLineBreaks;
    public int maxLength;
    public Pattern secondaryPattern;
    public StringBuilder output;

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        StringBuilder stringBuilder = output;
        // No-break spaces become plain spaces first, so the patterns below see them as ordinary
        // spaces.
        String str = (new String(ch, start, length)).replace('\u00a0', ' ');
        Matcher matcher = whitespacePattern.matcher(str);
        if (matcher.find())
            str = matcher.replaceAll(" ");
        matcher = secondaryPattern.matcher(str);
        if (matcher.find())
            str = matcher.replaceAll(" ");
        // Clamped at zero because output can already exceed maxLength through earlier line breaks
        // or "* " prefixes. Example: maxLength 10, output length 8 and text "hello" give remaining
        // 2, so "he..." is appended and parsing ends.
        int remaining = Math.max(0, maxLength - stringBuilder.length());
        if (str.length() > remaining) {
            stringBuilder.append(str.substring(0, remaining)).append("...");
            // Stop parsing once the length limit is reached.
            throw new SAXException();
        }
        stringBuilder.append(str);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        StringBuilder stringBuilder = output;
        if (addLineBreaks) {
            if (qName.equalsIgnoreCase("p") || qName.equalsIgnoreCase("br") || qName.equalsIgnoreCase("li")) {
                int length = stringBuilder.length();
                // An empty builder also gets a newline; a trailing newline is never doubled.
                if (length < 1 || stringBuilder.charAt(length - 1) != '\n')
                    stringBuilder.append('\n');
                return;
            }
            // Headings h1 to h6 also end a line.
            if (qName.length() == 2) {
                int first = Character.toLowerCase(qName.charAt(0));
                if (first == 104) {
                    int level = qName.charAt(1);
                    // 104 and 49 to 54 are the char codes of 'h' and '1' to '6'.
                    if (level >= 49 && level <= 54) {
                        int length = stringBuilder.length();
                        if (length < 1 || stringBuilder.charAt(length - 1) != '\n')
                            stringBuilder.append('\n');
                    }
                }
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (addLineBreaks && qName.equalsIgnoreCase("li"))
            output.append("* ");
    }
}
