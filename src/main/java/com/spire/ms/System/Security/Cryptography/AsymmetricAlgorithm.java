package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.KeySizeRange;

/**
 * A public-key algorithm with a key of {@link #getKeySize()} bits.
 */
public abstract class AsymmetricAlgorithm {
    protected int KeySizeValue;
    /** The key sizes the algorithm accepts. */
    protected KeySizeRange[] legalKeySizes;

    protected AsymmetricAlgorithm() {
    }

    public int getKeySize() {
        return this.KeySizeValue;
    }

    public KeySizeRange[] getLegalKeySizes() {
        // Callers get a copy of the array, so replacing its entries leaves the algorithm's own
        // sizes as they were; null when none were set.
        return this.legalKeySizes == null ? null : this.legalKeySizes.clone();
    }

    public void setKeySize(int value) {
        // The value is not checked against the legal sizes.
        this.KeySizeValue = value;
    }

    public abstract String getKeyExchangeAlgorithm();

    public abstract String getSignatureAlgorithm();

    public void dispose(boolean disposing) {
    }

    public void dispose() {
        dispose(true);
    }

    /**
     * Clearing and disposing are the same; both end in dispose(true).
     */
    public void clear() {
        dispose(true);
    }
    /** Appends {@code <name>value in base 64</name>}, for the XML form of a key. */
    protected static void appendElement(StringBuilder sb, String name, byte[] value) {
        sb.append('<').append(name).append('>').append(java.util.Base64.getEncoder().encodeToString(value))
                .append("</").append(name).append('>');
    }

    /** The root element of the XML form of a key. */
    protected static org.w3c.dom.Element parseKeyXml(String xml) {
        if (xml == null) {
            throw new com.spire.pdf.packages.NullArgumentException("xml");
        }
        try {
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            // Any DOCTYPE fails the parse, so no document type definition, nor an entity declared
            // in one, is read.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setExpandEntityReferences(false);
            return factory.newDocumentBuilder()
                    .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml))).getDocumentElement();
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException | java.io.IOException e) {
            // Malformed XML, a parser setup failure and a read error all surface as this one
            // exception.
            throw new com.spire.pdf.packages.CryptoException("The key is not well-formed XML.", e);
        }
    }

    /** The base-64 content of the first element {@code name} under {@code root}, or null. */
    protected static byte[] readElement(org.w3c.dom.Element root, String name) {
        // Searches all descendants, not just children; the first match in document order wins.
        org.w3c.dom.NodeList nodes = root.getElementsByTagName(name);
        if (nodes.getLength() == 0) {
            return null;
        }
        // The MIME decoder skips line breaks inside the base 64 text; trim drops whitespace around
        // it.
        return java.util.Base64.getMimeDecoder().decode(nodes.item(0).getTextContent().trim());
    }
}
