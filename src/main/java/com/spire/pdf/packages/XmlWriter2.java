/*
 * Wraps an XmlTagWriter to produce XML. The element and attribute helpers pass text through
 * escapeXml, which drops code points outside the XML character ranges. flush closes the innermost
 * open tag, then flushes and closes the underlying writer. The constructor writes an optional byte
 * order mark and sets up tab indentation. buildUniqueNames turns strings that are not valid XML
 * names into unique replacements, and writeStream and writeBytes copy byte data as escaped lines.
 * One StringBuilder is reused by every escapeXml call on an instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.DateTime;

import java.util.Iterator;

public class XmlWriter2 {
    private XmlTagWriter writer;
    private StringBuilder buffer;

    public void flush() {
        // Closes a single tag: the root opened by startDocument, once everything nested in it has
        // been ended.
        writer.closeTag();
        writer.flush();
        writer.close();
    }

    public XmlWriter2(StreamBase output, boolean indentXml) {
        this(output, CharsetDecoder2.getDefaultCharset(), indentXml);
    }

    public XmlWriter2(StreamBase output, CharsetDecoder2 enc, boolean indentXml) {
        // Code page 65000 without its own preamble gets a byte order mark written first
        if (enc.getCodePage() == 65000) {
            final byte[] preamble = enc.getPreamble();

            if (preamble.length == 0) {
                final byte[] bom = ByteOrderMark.BYTES;

                // Written straight to the stream before the tag writer exists, so the mark
                // precedes all XML output.
                output.write(bom, 0, bom.length);
            }
        }
        writer = new XmlTagWriter(output, enc);
        buffer = new StringBuilder(2048);
        writer.setHeaderEnabled(false);
        if (indentXml) {
            // Indentation uses tab as the indent character with a step and offset of one.
            writer.setIndentStep(1);
            writer.setIndentOffset(1);
            writer.setIndentChar('\t');
        }
    }

    public void writeBase64String(String text) {
        writer.writeBase64String(text);
    }

    public XmlTagWriter getWriter() {
        return writer;
    }

    /** Writes the XML declaration and opens the root element; flush closes it. */
    public void startDocument(String rootName) {
        writer.writeStartDocument();
        startElement(rootName);
    }

    public void beginStartElement(String name) {
        // The start tag stays open for attributes until beginEndElement or writeEndElement calls
        // closeStartTag.
        writer.setStartTagPending(true);
        startElement(name);
    }

    public void startElement(String name) {
        writer.openTag(name);
    }

    public void beginEndElement(String name) {
        writer.closeStartTag();
    }

    public void skipIfNonEmpty(String name, String value) {
        // An empty value writes nothing at all rather than an empty element.
        if (StringUtils2.isNotEmpty(value)) {
            writeElement(name, value);
        }
    }

    public void writeEmptyElement(String name) {
        writeElement(name, null);
    }

    public void writeElement(String name, String value) {
        startElement(name);
        writeValue(value);
        endElement();
    }

    public void writeIntElement(String name, int intValue) {
        writeElement(name, NumberFormatter.formatInt(intValue));
    }

    public void writeAttributeWithDefault(String name, String value, String defaultValue) {
        // An attribute whose value matches its default through sameOrEqual is left out of the
        // output.
        if (StringHelper.sameOrEqual(value, defaultValue)) {
            return;
        }
        writeAttribute(name, value);
    }

    public void writeDate(String name, DateTime date) {
        // A date in year 1 or earlier, such as a default DateTime, writes no element.
        if (date.getYear() > 1) {
            writeElement(name, NumberFormatter.formatDate(date));
        }
    }

    public void writeAttribute(String name, String value) {
        writer.writeAttribute(name, escapeXml(value));
    }

    public String escapeXml(String text) {
        // When every code point is allowed, the same string comes back and the shared buffer is
        // left untouched.
        if (!containsInvalidXmlChar(text)) {
            return text;
        } else {
            buffer.setLength(0);
            Iterator iterator = (new CodePointIterable(text)).iterator();

            while (iterator.hasNext()) {
                int c = ((Integer) iterator.next()).intValue();

                if (isXmlChar(c)) {
                    TextBuilder.appendTo(buffer, CharUtil.codePointToString(c));
                }
            }

            return buffer.toString();
        }
    }

    public void writeValue(String value) {
        writer.writeCharacters(escapeXml(value));
    }

    /** Markup written as it is (a flat OPC package's XML part inside its xmlData element). */
    public void writeText(String text) {
        writer.writeRaw(text);
    }

    public void endElement() {
        writer.closeTag();
    }

    public void closeElement(String name) {
        writer.closeTag();
    }

    public void writeEndElement() {
        writer.closeStartTag();
    }

    public static IDictionary buildUniqueNames(NameCollection names) {
        IDictionary map = null;
        StringBuilder nameBuffer = new StringBuilder(1024);
        Iterator iterator = names.iterator();

        while (iterator.hasNext()) {
            String name;

            // Only invalid names get an entry, and the map is created lazily, so the method
            // returns null when every name is valid.
            if (!isValidName(name = (String) iterator.next())) {
                if (map == null) {
                    map = CollectionFactory.createMap();
                }

                buildSafeName(name, nameBuffer);
                String safeName = nameBuffer.toString();
                String generatedName = safeName;

                int nameIndex = 1;
                // Checks the sanitized name first, then name_1, name_2 and so on through name_998.
                // A candidate must not be in names and must not already be a key of the map. For
                // example, "my name" becomes "my_name_1" when "my_name" is taken. If every
                // candidate clashes, the name gets no entry.
                for (int i = nameIndex; i < 1000; ++i) {
                    if (!names.contains(generatedName) && !map.contains(generatedName)) {
                        map.addItem(name, generatedName);
                        break;
                    }

                    Object[] args = new Object[2];
                    args[0] = safeName;
                    Integer suffix = nameIndex;
                    ++nameIndex;
                    args[1] = suffix;
                    generatedName = StringHelper.formatObjects("{0}_{1}", args);
                }
            }
        }

        return map;
    }

    private static void buildSafeName(String name, StringBuilder buffer) {
        int index = 0;
        buffer.setLength(0);
        if (!StringUtils2.isNotEmpty(name)) {
            return;
        }

        String replace = StringHelper.repeatChar('_', 1);

        for (Iterator iterator = new CodePointIterable(name).iterator(); iterator.hasNext(); ++index) {
            int codePoint = ((Integer) iterator.next()).intValue();

            // Each invalid code point becomes one underscore, so "1st" becomes "_st" because a
            // digit cannot start a name.
            TextBuilder.appendTo(buffer, isValidNameChar(codePoint, index == 0) ? CharUtil.codePointToString(codePoint) : replace);
        }
    }

    private static boolean isValidName(String name) {
        if (!StringUtils2.isNotEmpty(name)) {
            return false;
        }
        int index = 0;

        for (Iterator iterator = new CodePointIterable(name).iterator(); iterator.hasNext(); ++index) {
            int codePoint = ((Integer) iterator.next()).intValue();

            if (!isValidNameChar(codePoint, index == 0)) {
                return false;
            }
        }

        return true;
    }

    private static boolean containsInvalidXmlChar(String text) {
        if (!StringUtils2.isNotEmpty(text)) {
            return false;
        }

        Iterator iterator = (new CodePointIterable(text)).iterator();

        int c;
        // Returns true at the first code point outside the XML character ranges, without scanning
        // the rest.
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            c = ((Integer) iterator.next()).intValue();
        } while (isXmlChar(c));

        return true;
    }

    private static boolean isXmlChar(int c) {
        // Allows tab, LF, CR, the BMP without surrogates and U+FFFE/U+FFFF, and the supplementary
        // planes, matching the XML 1.0 Char production.
        return c == 9 || c == 10 || c == 13 || c >= 32 && c <= '\ud7ff' || c >= '\ue000' && c <= '\ufffd' || c >= 65536 && c <= 1114111;
    }

    private static boolean isValidNameChar(int c, boolean first) {
        return first ? isNameStartChar(c) : isNameChar(c);
    }

    private static boolean isNameStartChar(int c) {
        // Colon is not accepted as a start or name character, so a qualified name such as a:b
        // counts as invalid.
        return c >= 65 && c <= 90 || c == 95 || c >= 97 && c <= 122 || c >= 192 && c <= 214 || c >= 216 && c <= 246 || c >= 248 && c <= 767 || c >= 880 && c <= 893 || c >= 895 && c <= 8191 || c >= 8204 && c <= 8205 || c >= 8304 && c <= 8591 || c >= 11264 && c <= 12271 || c >= 12289 && c <= '\ud7ff' || c >= '\uf900' && c <= '\ufdcf' || c >= '\ufdf0' && c <= 65533 || c >= 65536 && c <= 983039;
    }

    private static boolean isNameChar(int c) {
        return isNameStartChar(c) || c == 45 || c == 46 || c >= 48 && c <= 57 || c == 183 || c >= 768 && c <= 879 || c >= 8255 && c <= 8256;
    }

    public void writeAttributeValue(String name, String value, boolean escape) {
        // true removes disallowed characters first; false writes the value verbatim, which
        // TypedXmlWriter uses for formatted numbers.
        if (escape) {
            writer.writeAttribute(name, escapeXml(value));
            return;
        }
        writer.writeAttribute(name, value);
    }

    // Decodes text by XOR-ing characters from the end with two alternating masks
    public static String xorString(String text) {
        int unusedMask = (2 ^ 5) << 3 ^ 2;
        int length = text.length();
        char[] result = new char[length];
        int mask1 = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int index;
        int current = index = length - 1;
        int mask2 = 1;
        // Works in pairs from the end: the last, third-to-last and every further character at an
        // even distance from the end use mask2, and the others use mask1. Since XOR undoes itself,
        // applying the method twice gives back the input, and an empty string comes back empty.
        for (; current >= 0; current = index) {
            int lastIndex = index;
            char lastChar = text.charAt(lastIndex);
            index--;
            result[lastIndex] = (char) (lastChar ^ mask2);
            if (index < 0) {
                break;
            }
            int nextIndex = index;
            index--;
            result[nextIndex] = (char) (text.charAt(nextIndex) ^ mask1);
        }
        return new String(result);
    }

    public void writeStream(StreamBase inStream) {
        if (inStream instanceof ByteBuffer2) {
            // For ByteBuffer2, the backing array is read from index 0 for remaining() bytes.
            writeBytes(((ByteBuffer2) inStream).getBuffer(), 0, (int) inStream.remaining());
        } else {
            writeBytes(StringUtils2.readAllBytes(inStream), 0, (int) inStream.remaining());
        }
    }

    public void writeBytes(byte[] buffer, int offset, int length) {
        LineReader2 reader = new LineReader2(buffer, offset, length);

        // Every line read is escaped and followed by CRLF, including the last one.
        while (!reader.isAtEnd()) {
            this.writeValue(reader.readLine());
            writer.writeRaw("\r\n");
        }
    }
}
