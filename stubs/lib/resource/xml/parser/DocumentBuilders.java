// Stand-in for lib.resource.xml.parser.DocumentBuilders (not served; used only by d/a/a/util/XmlUtils, which no code calls): the default XML parser.
package lib.resource.xml.parser;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public final class DocumentBuilders {
    /** A namespace-aware builder, new on each call since builders are not thread-safe. */
    public static DocumentBuilder getDefaultBuilder() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}
