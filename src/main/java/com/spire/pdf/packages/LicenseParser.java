package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads the XML of a licence: the outer licence (its format version and encoded content), and
 * the decrypted content in the format version it names.
 */
public final class LicenseParser {
    private LicenseParser() {
    }

    /** The outer licence read from the stream. */
    public static LicenseObject parse(InputStream stream)
            throws ParserConfigurationException, SAXException, IOException, JAXBException {
        // Parsed to a DOM first, with namespaces kept, and then bound by JAXB.
        Document document = readDocument(stream);
        return JAXBContext.newInstance(LicenseObject.class).createUnmarshaller()
                .unmarshal(document, LicenseObject.class).getValue();
    }

    /**
     * The licence content read from the stream, in the format whose version the content names
     * (1.1 {@link License2}, 1.2 {@link LicenseInfo}, 1.3 {@link LicenseFile}); null when it
     * names none of them.
     */
    public static LicenseBase parseBase(InputStream stream)
            throws ParserConfigurationException, SAXException, IOException, JAXBException {
        Document document = readDocument(stream);
        // The version is read before binding, so the matching format class can be chosen.
        String version = readVersion(document.getDocumentElement());
        // New instances made only to ask each format its version; the first match binds the
        // document as that class.
        LicenseBase[] formats = {new License2(), new LicenseInfo(), new LicenseFile()};
        for (LicenseBase format : formats) {
            // The trimmed version must match exactly; a missing version is null and matches none.
            if (format.getVersion().equals(version)) {
                return JAXBContext.newInstance(format.getClass()).createUnmarshaller()
                        .unmarshal(document, format.getClass()).getValue();
            }
        }
        // An unknown or missing version gives null, not an exception.
        return null;
    }

    private static Document readDocument(InputStream stream)
            throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness getLocalName returns null, and readVersion would never find
        // a version element.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(stream);
    }

    /** The version the root names, as an attribute or as a child element. */
    private static String readVersion(Element root) {
        // An attribute wins over a child element; only direct children are searched, in document
        // order.
        if (root.hasAttribute("version")) {
            return root.getAttribute("version").trim();
        }
        for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && "version".equals(child.getLocalName())) {
                return child.getTextContent().trim();
            }
        }
        return null;
    }
}
