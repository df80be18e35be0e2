package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.ccil.cowan.tagsoup.Element;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.ext.LexicalHandler;

/**
 * The HTML SAX parser (tagsoup's) with its handlers and features held in fields; parse hands them
 * to tagsoup before parsing. Features set through setFeature are kept in features too.
 */
public final class HtmlSaxParser extends Parser {
    public ContentHandler contentHandler;
    public LexicalHandler lexicalHandler;
    public DTDHandler dtdHandler;
    public ErrorHandler errorHandler;
    public EntityResolver entityResolver;

    public boolean namespaces = true;
    public boolean ignoreBogons;
    public boolean bogonsEmpty;
    public boolean rootBogons = true;
    public boolean defaultAttributes = true;
    public boolean translateColons;
    public boolean restartElements = true;
    public boolean ignorableWhitespace;
    public boolean cdataElements = true;
    public HashMap<String, Boolean> features;

    // Parse state; tagsoup resets its own at each parse.
    public Element newElement;
    public String attributeName;
    public boolean doctypeIsPresent;
    public String doctypePublicId;
    public String doctypeSystemId;
    public String doctypeName;
    public String piTarget;
    public Element elementStack;
    public Element savedElement;
    public Element pcdataElement;
    public boolean virginStack = true;

    @Override
    public void setFeature(String name, boolean value) throws SAXNotRecognizedException, SAXNotSupportedException {
        super.setFeature(name, value);
        if (features == null) {
            features = new HashMap<String, Boolean>();
        }
        features.put(name, value);
    }

    @Override
    public void parse(InputSource input) throws IOException, SAXException {
        if (contentHandler != null) {
            setContentHandler(contentHandler);
        }
        if (lexicalHandler != null) {
            setProperty(lexicalHandlerProperty, lexicalHandler);
        }
        if (dtdHandler != null) {
            setDTDHandler(dtdHandler);
        }
        if (errorHandler != null) {
            setErrorHandler(errorHandler);
        }
        if (entityResolver != null) {
            setEntityResolver(entityResolver);
        }
        super.setFeature(namespacesFeature, namespaces);
        super.setFeature(ignoreBogonsFeature, ignoreBogons);
        super.setFeature(bogonsEmptyFeature, bogonsEmpty);
        super.setFeature(rootBogonsFeature, rootBogons);
        super.setFeature(defaultAttributesFeature, defaultAttributes);
        super.setFeature(translateColonsFeature, translateColons);
        super.setFeature(restartElementsFeature, restartElements);
        super.setFeature(ignorableWhitespaceFeature, ignorableWhitespace);
        super.setFeature(CDATAElementsFeature, cdataElements);
        if (features != null) {
            for (Map.Entry<String, Boolean> feature : features.entrySet()) {
                super.setFeature(feature.getKey(), feature.getValue());
            }
        }
        super.parse(input);
    }
}
