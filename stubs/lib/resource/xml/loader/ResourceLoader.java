// Stand-in for lib.resource.xml.loader.ResourceLoader (not served; used only by d/a/a/util/XmlUtils, which no code calls): opens an XML resource or stream for reading.
package lib.resource.xml.loader;

import net.xmlres.api.ResourceRef;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;

/** Reading needs no builder, so the one handed in is not kept. */
public class ResourceLoader {
    private final ResourceRef resource;
    private final InputStream stream;

    public ResourceLoader(ResourceRef resource, DocumentBuilder builder) {
        this.resource = resource;
        this.stream = null;
    }

    public ResourceLoader(InputStream stream, DocumentBuilder builder) {
        this.resource = null;
        this.stream = stream;
    }

    /** A stream is read as UTF-8; null when there is nothing to read. */
    public Reader openReader() throws IOException {
        return resource != null ? resource.openReader() : stream != null ? new InputStreamReader(stream, StandardCharsets.UTF_8) : null;
    }
}
