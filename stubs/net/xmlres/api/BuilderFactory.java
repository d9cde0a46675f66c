// Stand-in for net.xmlres.api.BuilderFactory (not served; used only by d/a/a/util/XmlUtils, which no code calls): makes a DocumentBuilder per loader.
package net.xmlres.api;

import javax.xml.parsers.DocumentBuilder;

public interface BuilderFactory {
    DocumentBuilder create();
}
