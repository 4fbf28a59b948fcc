/*
 * Renders a tree of ASN.1-style objects as indented multi-line text. writeObject branches on the
 * runtime type. Container kinds write a header line and recurse into each child with four more
 * spaces of indent. Tagged wrappers either write a placeholder or recurse into the resolved inner
 * object. Octet and bit strings write their length and, if asked, a hex dump, and scalar and
 * string kinds write one labelled line. dump is the entry point: it takes an AsnPrimitive, or a
 * PropertyHolder2 whose getResources result is dumped, and falls back to a prefixed toString for
 * anything else.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class PdfObjectDumper
{
    /**
     * Number of data bytes shown per hex-dump line; a longer byte array is split over several
     * lines.
     */
    private static final int BYTES_PER_LINE = 32;
    /**
     * Added to the indent at each nesting level, and also used as the gap between the hex column
     * and the text column.
     */
    private static final String INDENT = "    ";

    /**
     * Appends to sBuf instead of returning, so the recursive calls for children all write into one
     * buffer; indentString starts every line written for this object.
     */
    public static void writeObject(String indentString, boolean dumpStreamHex, AsnPrimitive object, StringBuffer sBuf) {

        // The text appended at the end of each line comes from a system property, read once per
        // call.
        String lineSeparator = System.getProperty(MessageCatalog3.getString(""));

        // Array branch: one header line whose label depends on whether the object is a BerArray,
        // an EncodedArray or another array, then each element on deeper-indented lines.
        if (object instanceof PdfArray7)
        {
            Enumeration en = ((PdfArray7)object).getEnumeration();
            String nextString = indentString + INDENT;

            sBuf.append(indentString);

            if (object instanceof BerArray) {
                sBuf.append(ResourceStrings.getString(""));
            }
            else if (object instanceof EncodedArray) {
                sBuf.append(MessageCatalog3.getString(""));
            }
            else {
                sBuf.append(ResourceStrings.getString(""));
            }
            sBuf.append(lineSeparator);

            while (en.hasMoreElements())
            {
                Object o = en.nextElement();

                // Null elements and the NullObject singleton both write a placeholder line instead
                // of recursing, so neither reaches the casts below.
                if (o == null || o.equals(NullObject.INSTANCE)) {
                    sBuf.append(nextString);
                    sBuf.append(MessageCatalog3.getString(""));
                    sBuf.append(lineSeparator);
                }
                else if(o instanceof AsnPrimitive) {
                    writeObject(nextString, dumpStreamHex, (AsnPrimitive)o, sBuf);
                } else {
                    writeObject(nextString, dumpStreamHex, ((PropertyHolder2) o).getResources(), sBuf);
                }
            }
        }
        else if (object instanceof PdfValueBase)
        {
            PdfValueBase seq = (PdfValueBase)object;
            String nextString = indentString + INDENT;

            sBuf.append(indentString);

            if (object instanceof TaggedObject) {
                sBuf.append(ResourceStrings.getString(""));
            } else {
                sBuf.append(MessageCatalog3.getString(""));
            }

            sBuf.append(Integer.toString(seq.size()));
            sBuf.append(']');

            if (!seq.isDirect()) {
                sBuf.append(ResourceStrings.getString(""));
            }

            sBuf.append(lineSeparator);

            // An indirect value is not followed; only a placeholder line is written, so dumping
            // does not resolve it.
            if (seq.isIndirect()) {
                sBuf.append(nextString);
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else {
                writeObject(nextString, dumpStreamHex, seq.getResolved(), sBuf);
            }
        }
        else if (object instanceof ArrayDecoder)
        {
            Enumeration en = ((ArrayDecoder)object).enumerateElements();
            String nextString = indentString + INDENT;

            sBuf.append(indentString);

            if (object instanceof AesSecurityHandler) {
                sBuf.append(ResourceStrings.getString(""));
            }
            else {
                sBuf.append(MessageCatalog3.getString(""));
            }
            sBuf.append(lineSeparator);

            while (en.hasMoreElements())
            {
                Object o = en.nextElement();

                if (o == null)
                {
                    sBuf.append(nextString);
                    sBuf.append(ResourceStrings.getString(""));
                    sBuf.append(lineSeparator);
                }
                else if (o instanceof AsnPrimitive) {
                    writeObject(nextString, dumpStreamHex, (AsnPrimitive)o, sBuf);
                }
                else {
                    // As in the array branch, a non-primitive element has to be a PropertyHolder2
                    // for this cast to succeed.
                    writeObject(nextString, dumpStreamHex, ((PropertyHolder2) o).getResources(), sBuf);
                }
            }
        }
        else if (object instanceof Asn1OctetString)
        {
            Asn1OctetString oct = (Asn1OctetString)object;

            // BerOctetString and other octet strings get separate label lookups but are otherwise
            // written in the same way.
            if (object instanceof BerOctetString) {
                sBuf.append(indentString + MessageCatalog3.getString("") + "");
                sBuf.append(oct.getOctets().length);
                sBuf.append(ResourceStrings.getString(""));
            }
            else {
                sBuf.append(indentString + MessageCatalog3.getString("") + "");
                sBuf.append(oct.getOctets().length);
                sBuf.append(ResourceStrings.getString(""));
            }
            if (dumpStreamHex)
            {
                sBuf.append(hexDump(indentString, oct.getOctets()));
            }
            else
            {
                sBuf.append(lineSeparator);
            }
        }
        else {
            // Scalar kinds each write one line: indent, label, value and closing text.
            if (object instanceof AlgorithmId) {
                sBuf.append(indentString + MessageCatalog3.getString(""));
                sBuf.append(((AlgorithmId)object).getIdentifier());
                sBuf.append(ResourceStrings.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof PdfBooleanFactory) {
                sBuf.append(indentString + MessageCatalog3.getString(""));
                sBuf.append(((PdfBooleanFactory)object).getValue());
                sBuf.append(ResourceStrings.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof PdfInteger) {
                sBuf.append(indentString + MessageCatalog3.getString(""));
                sBuf.append(((PdfInteger)object).getValue());
                sBuf.append(ResourceStrings.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof BitStringValue) {

                BitStringValue bit = (BitStringValue)object;
                byte[] bytes = bit.getOctets();
                sBuf.append(indentString + MessageCatalog3.getString("") + "");
                sBuf.append(bytes.length);
                sBuf.append(ResourceStrings.getString(""));
                sBuf.append(bit.getPadBits());
                sBuf.append(MessageCatalog3.getString(""));
                if (dumpStreamHex)
                {
                    sBuf.append(hexDump(indentString, bit.getOctets()));
                }
                else
                {
                    sBuf.append(lineSeparator);
                }

            }
            else if (object instanceof NameObject2){
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(((NameObject2)object).getText());
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof NameObject){
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(((NameObject)object).getText());
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof ExplicitTag){
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(((ExplicitTag)object).getText());
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof PdfNumeric2){
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(((PdfNumeric2)object).getText());
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof BmpString){
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(((BmpString)object).getText());
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof OctetString){
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(((OctetString)object).getText());
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof UtcTime2){
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(((UtcTime2)object).getTime());
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof Timestamp2){
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(((Timestamp2)object).getValue());
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof DerObjectList) {
                sBuf.append(writeStream("", indentString, dumpStreamHex, object, lineSeparator));
            }
            else if (object instanceof BerConstructedString) {
                sBuf.append(writeStream("", indentString, dumpStreamHex, object, lineSeparator));
            }
            else if (object instanceof DerUniversalString) {
                DerUniversalString str = (DerUniversalString)object;
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(str.getText());
                sBuf.append(MessageCatalog3.getString(""));
                sBuf.append(lineSeparator);
            }
            else if (object instanceof PdfSequence)
            {
                PdfSequence seq = (PdfSequence)object;
                sBuf.append(indentString + ResourceStrings.getString(""));
                sBuf.append(lineSeparator);
                String nextString = indentString + INDENT;

                if (seq.getFirst() != null)
                {
                    sBuf.append(nextString + MessageCatalog3.getString(""));
                    sBuf.append(seq.getFirst().getText());
                    sBuf.append(lineSeparator);
                }

                if (seq.getSecond() != null)
                {
                    sBuf.append(nextString + ResourceStrings.getString(""));
                    sBuf.append(seq.getSecond().toString());
                    sBuf.append(lineSeparator);
                }
                if (seq.getExtra() != null)
                {
                    writeObject(nextString, dumpStreamHex, seq.getExtra(), sBuf);
                }

                sBuf.append(nextString + MessageCatalog3.getString(""));
                sBuf.append(seq.getVersion());
                sBuf.append(lineSeparator);

                writeObject(nextString, dumpStreamHex, seq.getTail(), sBuf);
            }
            else {
                sBuf.append(indentString + object.toString());
                sBuf.append(lineSeparator);
            }
        }
    }
    /**
     * Constructed content is reparsed into a PdfArray7 through parseContent, and each element is
     * dumped one level deeper; an IOException is appended as text instead of being thrown.
     * Primitive content writes the tag and the contents after ByteCodec.decode.
     */
    private static String writeStream(String str, String indentString, boolean dumpStreamHex, AsnPrimitive object, String lineSeparator){

        BerConstructedString seq = (BerConstructedString)object;

        StringBuffer sb = new StringBuffer();
        if(seq.isConstructed()){
            try {
                PdfArray7 a = PdfArray7.cast(seq.parseContent(16));
                sb.append(indentString + str + ResourceStrings.getString("") + seq.getTag() + "" + lineSeparator);
                Enumeration en = a.getEnumeration();
                while(en.hasMoreElements()){
                    writeObject(indentString + INDENT, dumpStreamHex, (AsnPrimitive)en.nextElement(), sb);
                }
            }
            catch (IOException e) {
                sb.append(e);
            }
        }
        else {
            sb.append(indentString + str + MessageCatalog3.getString("") + seq.getTag() + ResourceStrings.getString(""));

            sb.append(new String(ByteCodec.decode(seq.getContents())));
            sb.append(MessageCatalog3.getString(""));
            sb.append(lineSeparator);
        }

        return sb.toString();
    }
    /**
     * Keeps only printable ASCII bytes (32 to 126) and drops the rest, so bytes {0x41, 0x0A, 0x42}
     * give "AB", and the text column can be shorter than len.
     */
    private static String toAsciiText(byte[] bytes, int start, int len)
    {
        int end = start + len;
        StringBuffer sBuf = new StringBuffer();
        // The loop stops when i equals end, so start plus len must not exceed bytes.length.
        for (int i = start; i != end; i++)
        {
            if (bytes[i] >= 32 && bytes[i] <= 126) {
                sBuf.append((char)bytes[i]);
            }
        }
        return sBuf.toString();
    }
    /**
     * Dumps without any hex output.
     */
    public static String dump(Object object) {
        return dump(object, false);
    }
    /**
     * Both accepted kinds start with an empty indent and fill a new StringBuffer on each call.
     */
    public static String dump(Object object, boolean dumpStreamHex) {

        if (object instanceof AsnPrimitive) {
            StringBuffer sBuf = new StringBuffer();
            AsnPrimitive a = (AsnPrimitive)object;
            String  indentString = "";
            writeObject(indentString, dumpStreamHex, a, sBuf);
            return sBuf.toString();
        }
        else if (object instanceof PropertyHolder2) {
            StringBuffer sBuf = new StringBuffer();
            PropertyHolder2 value = (PropertyHolder2)object;
            String  indentString = "";
            writeObject(indentString, dumpStreamHex, value.getResources(), sBuf);
            return sBuf.toString();
        }
        else
        {
            return ResourceStrings.getString("") + object.toString();
        }
    }

    /**
     * length holds the line separator, not a count. The output is a leading break, then one line
     * per BYTES_PER_LINE bytes: indent one level deeper than lastIndentStr, the bytes through
     * ByteCodec.decodeRange, INDENT, then the printable characters. For 70 bytes, two full lines
     * cover bytes 0-31 and 32-63, and the last 6 bytes get 26 two-space pads. Empty data gives
     * only the leading break.
     */
    private static String hexDump(String lastIndentStr, byte[] data) {

        String length = System.getProperty(MessageCatalog3.getString(""));
        StringBuffer sb = new StringBuffer();
        int L = 0;
        String indentString = lastIndentStr + INDENT;

        sb.append(length);
        while(L < data.length) {
            // The test is strictly greater, so a final chunk of exactly BYTES_PER_LINE bytes takes
            // the else branch, where the padding loop adds nothing.
            if(data.length - L > BYTES_PER_LINE){
                sb.append(indentString);
                sb.append(new String(ByteCodec.decodeRange(data,L, BYTES_PER_LINE)));
                sb.append(INDENT);
                sb.append(toAsciiText(data, L, BYTES_PER_LINE));
                sb.append(length);
            }
            else{
                sb.append(indentString);
                sb.append(new String(ByteCodec.decodeRange(data,L, data.length - L)));
                // pad the short last line so the text column lines up
                int N = data.length - L;
                while(N != BYTES_PER_LINE) {
                    N++;
                    sb.append("  ");
                }
                sb.append(INDENT);
                sb.append(toAsciiText(data, L, data.length - L));
                sb.append(length);
            }
            // L advances by a full line even after the shorter last chunk, which ends the loop
            // because L then reaches or passes data.length.
            L = L + BYTES_PER_LINE;
        }
        return sb.toString();
    }
}
