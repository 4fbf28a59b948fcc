/*
 * Builds a body-structure record by reading elements from an XmlElementReader. read advances
 * through the stream until the body-structure end element at the caller's depth. It picks a setter
 * for each start element by the element name's position in KEYWORD_TABLE and hands the body-fields
 * element to readBodyFields, which hands the parameters element to readParameters. Each nested
 * reader loops to its own end element, so control returns to the enclosing loop after the whole
 * subtree. Of the parsed values, only the description is exposed, through getDescription and
 * toMessage.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * Represents the basic and extended body structure
 */
class BodyStructure {
    private String contentType;
    private String contentSubtype;
    private String charset;
    private String filename;
    private String description;
    private String encoding;
    private String language;
    private int size;
    private int lineCount;
    /**
     * Filled by readParameters, keyed by each parameter element's NAME attribute, with the element
     * content as the value.
     */
    private Dictionary<String, String> parameters = new Dictionary<String, String>();


    /**
     * Private, so instances come only from read.
     */
    private BodyStructure() {
    }

    static BodyStructure read(XmlElementReader xmlReader, int nodeDepth) {
        // The reader is checked for null before any call on it.
        ArgumentValidator.checkNotNull(xmlReader, StringDecoder.decode(new byte[]{}));
        BodyStructure node = new BodyStructure();
        //read structure
        do {
            // The reader advances before the node is examined, and the end test runs after each
            // advance, so the loop body runs at least once.
            xmlReader.advance();
            if (xmlReader.getNodeType() == 1) {
                // indexOf gives the local name's position in KEYWORD_TABLE; a name found at a
                // position with no case here is skipped without being read.
                switch (BodyStructure.KEYWORD_TABLE.indexOf(xmlReader.getLocalName())) {
                case 0:
                    node.setContentType(xmlReader.readQualifiedElement());
                    break;
                case 1:
                    node.setContentSubtype(xmlReader.readQualifiedElement());
                    break;
                case 3:
                    // readBodyFields consumes the nested element up to its own end, so this loop
                    // continues after that subtree.
                    node.readBodyFields(xmlReader);
                    break;
                case 2:
                    node.setCharset(xmlReader.readQualifiedElement());
                    break;
                }
            }
        }
        while (!xmlReader.isEndElementOfType(nodeDepth, XmlNames.BODY_STRUCTURE));
        return node;
    }

    /**
     * Reads the body fields of the message.
     *
     * @param xmlReader XmlElementReader
     */
    private void readBodyFields(XmlElementReader xmlReader) {
        // Ends at the body-fields end element, tested at depth 0 rather than at the depth passed
        // to read.
        do {
            xmlReader.advance();
            if (xmlReader.getNodeType() == 1) {
                switch (BodyStructure.KEYWORD_TABLE.indexOf(xmlReader.getLocalName())) {
                case 5:
                    setDescription(xmlReader.readQualifiedElement());
                    break;
                case 4:
                    // If reading the filename raises AsposeArgumentException, the filename is set
                    // to a decoded fallback and parsing continues instead of aborting.
                    try {
                        setFilename(xmlReader.readQualifiedElement());
                    } catch (AsposeArgumentException e) {
                        this.setFilename(StringDecoder.decode(new byte[]{}));
                    }
                    break;
                case 9:
                    setLanguage(xmlReader.readQualifiedElement());
                    break;
                case 7:
                    // readObject with Integer.class supplies the int for the line count, and the
                    // same call gives the size below.
                    setLineCount(xmlReader.readObject(Integer.class));
                    break;
                case 6:
                    setSize(xmlReader.readObject(Integer.class));
                    break;
                case 8:
                    // The encoding gets the same fallback treatment as the filename.
                    try {
                        setEncoding(xmlReader.readQualifiedElement());
                    } catch (AsposeArgumentException e) {
                        this.setEncoding(StringDecoder.decode(new byte[]{}));
                    }
                    break;
                case 10:
                    readParameters(xmlReader);
                    break;
                }
            }
        }
        while (!xmlReader.isEndElementOfType(0, XmlNames.BODY_FIELDS));
    }

    /**
     * Reads the parameters of the message.
     *
     * @param xmlReader XmlElementReader
     */
    private void readParameters(XmlElementReader xmlReader) {
        // The depth for the end-element test comes from the attribute name, parsed through
        // ValueFormatter.parseTypeCode.
        int depth = ValueFormatter.parseTypeCode(xmlReader.getAttributeName());
        // When hasMoreNodes is true, the method returns at once and reads no parameter elements.
        if (xmlReader.hasMoreNodes()) {
            return;
        }
        do {
            xmlReader.advance();
            // Only start nodes for which hasMoreNodes is false are dispatched.
            if (xmlReader.isStartNode() && xmlReader.hasMoreNodes() == false) {

                switch (BodyStructure.KEYWORD_TABLE.indexOf(xmlReader.getLocalName())) {
                case 11:
                    parameters.addItem(xmlReader.getAttribute(XmlNames.NAME), xmlReader.readQualifiedElement());
                    break;
                }
            }
        }
        while (!xmlReader.isEndElementOfType(depth, XmlNames.PARAMETERS));

    }

    final void setContentType(String value) {
        this.contentType = value;
    }

    final void setContentSubtype(String value) {
        this.contentSubtype = value;
    }

    final void setCharset(String value) {
        this.charset = value;
    }

    final void setFilename(String value) {
        this.filename = value;
    }

    final String getDescription() {
        return description;
    }

    final void setDescription(String description) {
        this.description = description;
    }


    final void setEncoding(String value) {
        this.encoding = value;
    }

    final void setLanguage(String language) {
        this.language = language;
    }

    final void setSize(int value) {
        this.size = value;
    }

    final void setLineCount(int lines) {
        this.lineCount = lines;
    }

    /**
     * Creates a response info from the body description
     *
     * @return ResponseInfo2
     */
    final ResponseInfo2 toMessage() {
        // Wraps the description in a ResponseInfo2 with code 0 and a null third argument.
        return new ResponseInfo2(0, getDescription(), null);

    }

    /**
     * Twelve names at positions 0 to 11; these positions are the case labels used in read,
     * readBodyFields and readParameters, so the order of the entries must not change.
     */
    private static final NameTable KEYWORD_TABLE = new NameTable(StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
