// Stand-in for net.xmlres.api.ResourceRef (not served; used only by d/a/a/util/XmlUtils, which no code calls): an XML resource to read.
package net.xmlres.api;

import java.io.IOException;
import java.io.Reader;

public interface ResourceRef {
    Reader openReader() throws IOException;
}
