/*
 * Holds a response code, text and description, plus a label and a language. Instances are either
 * built directly or produced by read from an XML element.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;

final class ResponseInfo2 {
    private String label;
    private String language;
    private int code;
    private String text;

    public final String getText() {
        return text;
    }

    private String description;

    private ResponseInfo2() {
    }

    ResponseInfo2(int code, String text, String description) {
        // Instances built directly get the language "0" and no label.
        language = "0";
        this.code = code;
        this.text = text;
        this.description = description;
    }

    /**
     * The reader must be positioned on the info element's start, because label and language are
     * read from its attributes before the loop moves on. The do-while advances at least once and
     * stops at the end tag of ConstantStrings.INFO_ELEMENT.
     */
    static ResponseInfo2 read(XmlElementReader reader) {
        ArgumentGuard.checkNotNull(reader, StringDecoder.decode(new byte[] {}));
        ResponseInfo2 version = new ResponseInfo2();
        version.label = reader.getAttribute(ConstantStrings.LABEL_ATTRIBUTE);
        version.language = reader.getAttribute("");
        do {
            reader.advance();
            // Only element nodes (type 1) are dispatched. keyMap indexes 0, 1 and 2 fill code,
            // text and description, and any other child element is skipped whole. A repeated child
            // overwrites the earlier value.
            if (reader.getNodeType() == 1) {
                switch (keyMap.getIndex(reader.getLocalName())) {
                case 0:
                    version.code = reader.readObject(Integer.class);
                    break;
                case 1:
                    version.text = reader.readQualifiedElement();
                    break;
                case 2:
                    version.description = reader.readQualifiedElement();
                    break;
                default:
                    reader.skipCurrentElement();
                    break;
                }
            }
        }
        while (!reader.isEndElementOfType(0, ConstantStrings.INFO_ELEMENT));
        return version;
    }

    private static final NameTable keyMap = new NameTable(StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));

}
