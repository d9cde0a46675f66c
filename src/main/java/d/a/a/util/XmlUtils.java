package d.a.a.util;

import lib.resource.xml.loader.ResourceLoader;
import lib.resource.xml.parser.DocumentBuilders;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;

import net.xmlres.api.BuilderFactory;
import net.xmlres.api.ResourceRef;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XML-related utility methods.
 */
public class XmlUtils {

    /**
     * Open a resource loader for a resource reference.
     * 
     * @param builderFactory
     *            Factory whose product is handed to the loader.
     * @param resourceRef
     *            Resource to be loaded.
     * @return Opened loader.
     * @throws IOException
     *             If resource cannot be opened.
     */
    public static ResourceLoader openLoader(BuilderFactory builderFactory,
            ResourceRef resourceRef) throws IOException {

        // create() is called once per loader, so loaders never share one product.
        return new ResourceLoader(resourceRef, builderFactory.create());
    }

    /**
     * Open a resource loader for an {@link InputStream}.
     * 
     * @param builderFactory
     *            Factory whose product is handed to the loader.
     * @param in
     *            Input stream to load.
     * @return Opened loader.
     * @throws IOException
     *             If resource cannot be opened.
     */
    public static ResourceLoader openLoader(BuilderFactory builderFactory,
            InputStream in) throws IOException {

        // Same as the ResourceRef overload. The stream is handed on without being read here.
        return new ResourceLoader(in, builderFactory.create());
    }

    /**
     * Load an XML resource as an {@link InputSource}.
     * 
     * @param loader
     *            Resource to load.
     * @return Loaded resource or null if the loader is null or has no reader.
     * @throws IOException
     *             If resource cannot be opened for reading.
     */
    public static InputSource toInputSource(ResourceLoader loader) throws IOException {
        // A null loader and a loader with no reader both give null, so callers must check for null
        // before parsing.
        if (loader != null) {
            Reader reader = loader.openReader();
            if (reader != null) {
                return new InputSource(reader);
            }
        }
        return null;
    }

    /**
     * Load an XML resource as a {@link Document}.
     * 
     * @param loader
     *            Resource to load.
     * @return Loaded resource as {@link Document} or null if no input source
     *         is available.
     * @throws IOException
     *             If resource cannot be opened for reading.
     * @throws SAXException
     *             If document cannot be parsed.
     */
    public static Document parseDocument(ResourceLoader loader) throws IOException,
            SAXException {
        // Uses the shared default builder. Call parseDocumentWith to use a separately configured
        // builder.
        return parseDocumentWith(loader, DocumentBuilders.getDefaultBuilder());
    }

    /**
     * Load an XML resource as a {@link Document}.
     * 
     * @param loader
     *            Resource to load.
     * @param builder
     *            {@link DocumentBuilder} to use for parsing XML.
     * @return Loaded resource as {@link Document} or null if no input source
     *         is available.
     * @throws IOException
     *             If resource cannot be opened for reading.
     * @throws SAXException
     *             If document cannot be parsed.
     */
    public static Document parseDocumentWith(ResourceLoader loader,
            DocumentBuilder builder) throws IOException, SAXException {

        InputSource source = toInputSource(loader);
        // The builder is never called without a source, so a missing resource gives null rather
        // than a parse exception.
        if (source != null) {
            return builder.parse(source);
        }
        return null;
    }
}
