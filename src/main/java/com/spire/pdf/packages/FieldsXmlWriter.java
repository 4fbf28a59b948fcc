/*
 * Collects field name and value pairs through addField, and writeXml serializes them as an XML
 * document on a StreamBase. Each field becomes a field element with a name attribute and one value
 * child per value. A value whose class name matches the string from
 * AbstractCipherEngine.unscrambleString is walked as a PdfArray of PdfString, so it yields several
 * value children. After the fields, one more element carries rootName as an attribute, and then
 * the root, the document and the emitter are closed. xorString is a standalone helper that shares
 * no state with the writer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.Iterator;

public class FieldsXmlWriter {
    private Dictionary<Object, Object> fields = new Dictionary<>();
    private String rootName = "";

    public static String xorString(String s) {
        char[] ca = new char[s.length()];
        int skey = 2;
        // ckey evaluates to 80 ^ 10 = 90. For a 3-character input, indices 2 and 0 are XORed with
        // 90 and index 1 with 2, so the key depends on the position counted from the end.
        int ckey = 5 << 4 ^ 5 << 1;
        // characters are decoded from the end, alternating between the two keys
        for (int i = s.length() - 1; i >= 0; i--) {
            ca[i] = (char) (s.charAt(i) ^ ckey);
            if (--i < 0) {
                break;
            }
            ca[i] = (char) (s.charAt(i) ^ skey);
        }
        return new String(ca);
    }

    public void writeXml(StreamBase stream) {
        XmlEmitter writer = new XmlEmitter(stream, new Utf8Encoding(false));
        writer.setIndentLevel(1);
        writer.writeStartDocument();
        writer.writeStartElement("".toLowerCase());
        writer.writeAttributeNs("", null, null, StringUtils2.stringOf(""));
        writer.writeAttributeNs("xml", "space", null, "preserve");
        writer.writeStartElement("Fields".toLowerCase());
        for (KeyValuePair<Object, Object> data : this.fields) {
            writer.writeStartElement("field");
            writer.writeAttribute("Name".toLowerCase(), data.getKey().toString());
            if (AbstractCipherEngine.unscrambleString("").equals(data.getValue().getClass().getName())) {
                Iterator it = VariantConverter.castTo(data.getValue(), PdfArray.class).iterator();
                while (it.hasNext()) {
                    PdfString values = (PdfString) it.next();
                    writer.writeStartElement("value");
                    writer.writeText(values.getStringValue().toString());
                    writer.writeEndElement();
                }
            } else {
                writer.writeStartElement("value");
                writer.writeText(data.getValue().toString());
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
        writer.writeStartElement("");
        writer.writeAttribute(StringUtils2.stringOf(""), this.rootName);
        writer.writeEndElement();
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.close();
    }

    public void addField(Object fieldName, Object fieldValues) {
        this.fields.addItem(fieldName, fieldValues);
    }

    public FieldsXmlWriter(String rootName2) {
        this.rootName = rootName2;
    }
}
