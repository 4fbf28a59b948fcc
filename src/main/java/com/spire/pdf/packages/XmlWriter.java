/*
 * Defines the abstract base for an XML writer. Its static factories wrap a text sink in a
 * WriterAdapter and pass it through wrap, which may add a StateTrackingWriter depending on the
 * settings' level value returned by getMaxDepth. Subclasses implement the primitive abstract
 * operations, such as writeRaw, the start and end element calls, attributes and comments. The base
 * class builds higher-level helpers from those: typed value formatting, element shortcuts, and
 * recursive copying from an XPathNavigator or a PrefixLookup token stream. Several methods read
 * getSettings().getMaxDepth() and validate names or character data only when it is 1 or 2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.DateTime;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.pdf.PdfConvertOptions;

import java.lang.reflect.Array;
import java.util.Iterator;

public abstract class XmlWriter implements Disposable {
    /**
     * Within this class the field is assigned only in wrap, on the StateTrackingWriter it creates,
     * so getSettings returns null on other instances unless a subclass overrides it.
     * writeQualifiedName handles a null result by always checking the name, while writeText and
     * writeName read getMaxDepth directly.
     */
    private XmlWriterSettings writerSettings;

    /**
     * Replaces null settings with a default instance before reading isCloseOutput, so the close
     * flag always comes from a real settings object. createInternal then builds the adapter and
     * routes it through wrap.
     */
    public static XmlWriter createWriter(TextWriter2 textWriter, XmlWriterSettings settings) {
        if (settings == null) {
            settings = new XmlWriterSettings();
        }
        return createInternal(textWriter, settings, settings.isCloseOutput());
    }

    public void writeText(String text) {
        // Only levels 1 and 2 run the character-data check before the text is emitted; any other
        // level writes the string through writeRaw unchanged.
        switch (getSettings().getMaxDepth()) {
            case 1:
            case 2:
                ElementFactory2.checkCharData(text);
                writeRaw(text);
                break;
            default:
                writeRaw(text);
                break;
        }
    }

    /**
     * Copies the navigator's current node and, for the root-like type 0 and for elements, its
     * whole subtree depth-first. When z is true every namespace and attribute node is written;
     * when false, only those with no schema info or whose schema info reports isDefault.
     */
    public void writeNavigator(XPathNavigator xPathNavigator, boolean z) {
        if (xPathNavigator == null) {
            throw new NullArgumentException(IntPair3.decodeString(""));
        }
        switch (xPathNavigator.getNodeType()) {
            case 0:
                // Every successful moveToFirst call is paired with a moveToParent, so the
                // navigator ends on the node it started from. The caller's moveToNext loop depends
                // on this.
                if (xPathNavigator.moveToFirstChild()) {
                    do {
                        writeNavigator(xPathNavigator, z);
                    } while (xPathNavigator.moveToNext());
                    xPathNavigator.moveToParent();
                    return;
                }
                return;
            case 1:
                writeQualifiedStartElement(xPathNavigator.getPrefix(), xPathNavigator.getLocalName(), xPathNavigator.getNamespaceURI());
                // Namespace nodes are emitted through writeElementFull with an empty namespace
                // argument; an empty local name is passed on as an empty string.
                if (xPathNavigator.moveToFirstNamespace(2)) {
                    do {
                        if (z || xPathNavigator.getSchemaInfo() == null || xPathNavigator.getSchemaInfo().isDefault()) {
                            writeElementFull(xPathNavigator.getPrefix(), StringHelper.sameOrEqual(xPathNavigator.getLocalName(), StringUtils.EMPTY_STRING) ? "" : xPathNavigator.getLocalName(), "", xPathNavigator.getValue());
                        }
                    } while (xPathNavigator.moveToNextNamespace(2));
                    xPathNavigator.moveToParent();
                }
                if (xPathNavigator.moveToFirstAttribute()) {
                    do {
                        if (z || xPathNavigator.getSchemaInfo() == null || xPathNavigator.getSchemaInfo().isDefault()) {
                            writeElementFull(xPathNavigator.getPrefix(), xPathNavigator.getLocalName(), xPathNavigator.getNamespaceURI(), xPathNavigator.getValue());
                        }
                    } while (xPathNavigator.moveToNextAttribute());
                    xPathNavigator.moveToParent();
                }
                if (xPathNavigator.moveToFirstChild()) {
                    do {
                        writeNavigator(xPathNavigator, z);
                    } while (xPathNavigator.moveToNext());
                    xPathNavigator.moveToParent();
                }
                // An element the navigator reports as empty is closed with writeEndElement; any
                // other element gets writeFullEndElement after its children.
                if (xPathNavigator.isEmptyElement()) {
                    writeEndElement();
                    return;
                } else {
                    writeFullEndElement();
                    return;
                }
            // Node types 2 and 3 produce no output here.
            case 2:
                return;
            case 3:
                return;
            case 4:
                writeRaw(xPathNavigator.getValue());
                return;
            case 5:
                writeWhitespace(xPathNavigator.getValue());
                return;
            case 6:
                writeWhitespace(xPathNavigator.getValue());
                return;
            case 7:
                writeProcessingInstruction(xPathNavigator.getName(), xPathNavigator.getValue());
                return;
            case 8:
                writeComment(xPathNavigator.getValue());
                return;
            // Any node type outside 0 to 8 raises UnsupportedFeatureException, so a new node kind
            // must be added to the switch before it can be copied.
            default:
                throw new UnsupportedFeatureException();
        }
    }

    /**
     * Writes tokens from the reader and advances it. When the reader is in state 0, it first steps
     * onto the first token and then writes tokens until atEnd reports true. Otherwise it writes
     * the current token and, apart from type 2, advances past it.
     */
    public void writeToken(PrefixLookup pdfLexer2, boolean z) {
        if (pdfLexer2 == null) {
            throw new ArgumentException2();
        }
        if (pdfLexer2.getState() == 0) {
            pdfLexer2.next();
            do {
                writeToken(pdfLexer2, z);
            } while (!pdfLexer2.atEnd());
            return;
        }
        switch (pdfLexer2.getType()) {
            case 0:
            case 16:
                break;
            // Handles an element token: the start tag, then per-index items through copyElement,
            // then either a short close or the nested tokens followed by a full end element.
            case 1:
                writeQualifiedStartElement(pdfLexer2.getPrefix(), pdfLexer2.getCurrentName(), pdfLexer2.getValueText());
                int i = 0;
                if (pdfLexer2.hasLength()) {
                    int i2 = 0;
                    // Visits indexes 0 to size - 1 in order. For example, with size 3, skipCount
                    // receives 0, 1 and 2, each followed by copyElement, and the loop stops when i
                    // reaches 3. atArrayStart is then called once after the loop.
                    while (i < pdfLexer2.size()) {
                        int i22 = i2;
                        i2++;
                        pdfLexer2.skipCount(i22);
                        copyElement(pdfLexer2, z);
                        i = i2;
                    }
                    pdfLexer2.atArrayStart();
                }
                if (pdfLexer2.isNullToken()) {
                    writeEndElement();
                } else {
                    // The position is recorded before advancing. Nested tokens are then written
                    // while the reader's position stays greater than that recorded value, unless
                    // the first token reached is type 15, in which case no nested token is
                    // written.
                    int position = pdfLexer2.getPosition();
                    pdfLexer2.next();
                    if (pdfLexer2.getType() != 15) {
                        do {
                            writeToken(pdfLexer2, z);
                        } while (position < pdfLexer2.getPosition());
                    }
                    writeFullEndElement();
                }
                // The element branch advances and returns here, so it skips the shared next() call
                // at the end of the method.
                pdfLexer2.next();
                return;
            // Type 2 returns without advancing the reader, unlike every other handled type.
            case 2:
                return;
            case 3:
                writeRaw(pdfLexer2.readCurrentText());
                break;
            case 4:
                writeEscaped(pdfLexer2.readCurrentText());
                break;
            case 5:
                writeEntity(pdfLexer2.readString());
                break;
            case 7:
            case 17:
                writeProcessingInstruction(pdfLexer2.readString(), pdfLexer2.readCurrentText());
                break;
            case 8:
                writeComment(pdfLexer2.readCurrentText());
                break;
            case 10:
                writeAttribute(pdfLexer2.readString(), pdfLexer2.readNamedText(PdfConvertOptions.decodeString("")), pdfLexer2.readNamedText(IntPair3.decodeString("")), pdfLexer2.readCurrentText());
                break;
            case 13:
            case 14:
                writeWhitespace(pdfLexer2.readCurrentText());
                break;
            case 15:
                writeFullEndElement();
                break;
            default:
                // Unhandled token types raise DecodeFormatException. Its message combines the
                // token's string with the type name looked up in PdfEnumRegistry.
                throw new DecodeFormatException(StringHelper.concatAll(PdfConvertOptions.decodeString(""), pdfLexer2.readString(), IntPair3.decodeString(""), EnumBase.getName(PdfEnumRegistry.class, pdfLexer2.getType())));
        }
        // Types 0 and 16 reach this point without writing anything; the reader is still advanced
        // past them.
        pdfLexer2.next();
    }

    /**
     * Copies the reader's current content. Type 1 first needs moveToFirst to succeed, while type 2
     * starts copying at once. Both then call copyElement until moveToNext fails and finish with
     * atArrayStart. Type 17 writes up to three element strings, and any other type throws
     * DecodeFormatException.
     */
    public void copyContent(PrefixLookup pdfLexer2, boolean z) {
        if (pdfLexer2 == null) {
            throw new ArgumentException2(PdfConvertOptions.decodeString(""), IntPair3.decodeString(""));
        }
        switch (pdfLexer2.getType()) {
            case 1:
            case 2:
                if (pdfLexer2.getType() == 1 && !pdfLexer2.moveToFirst()) {
                    return;
                }
                do {
                    copyElement(pdfLexer2, z);
                } while (pdfLexer2.moveToNext());
                pdfLexer2.atArrayStart();
                return;
            case 17:
                writeElementString("", pdfLexer2.readNamedText(""));
                // The first element string is always written; the second and third only when their
                // named text is not null.
                if (pdfLexer2.readNamedText("") != null) {
                    writeElementString("", pdfLexer2.readNamedText(""));
                }
                if (pdfLexer2.readNamedText(PdfConvertOptions.decodeString("")) != null) {
                    writeElementString(IntPair3.decodeString(""), pdfLexer2.readNamedText(PdfConvertOptions.decodeString("")));
                    return;
                }
                return;
            default:
                throw new DecodeFormatException(IntPair3.decodeString(""));
        }
    }

    /**
     * Writes a name as an optional prefix, a separator string and the local name. A null or empty
     * local name throws, and a null namespace is treated as empty. An empty namespace skips the
     * prefix lookup and writes the bare local name. A non-empty namespace with no prefix in scope
     * throws ArgumentException2.
     */
    public void writeQualifiedName(String str, String str2) {
        if (str == null || StringHelper.sameOrEqual(str, StringUtils.EMPTY_STRING)) {
            throw new ArgumentException2();
        }
        if (str2 == null) {
            str2 = StringUtils.EMPTY_STRING;
        }
        // The name check runs at levels 1 and 2, and also when there are no settings at all; any
        // other level writes the name unchecked.
        if (getSettings() != null) {
            switch (getSettings().getMaxDepth()) {
                case 1:
                case 2:
                    ElementFactory2.checkName(str);
                    break;
            }
        } else {
            ElementFactory2.checkName(str);
        }
        String spr = str2.length() > 0 ? lookupPrefix(str2) : StringUtils.EMPTY_STRING;
        if (spr == null) {
            throw new ArgumentException2(StringHelper.formatObjects(PdfConvertOptions.decodeString(""), str2));
        }
        if (!StringHelper.sameOrEqual(spr, StringUtils.EMPTY_STRING)) {
            writeRaw(spr);
            writeRaw("");
        }
        writeRaw(str);
    }

    public abstract void writeAttribute(String str, String str2, String str3, String str4);

    public abstract void writeChars(char[] cArr, int i, int i2);

    /**
     * The name is validated only at levels 1 and 2, so any other level writes any string. An
     * invalid name throws before anything is output.
     */
    public void writeName(String str) {
        boolean z = true;
        switch (getSettings().getMaxDepth()) {
            case 1:
            case 2:
                z = NameValidator.isValidName(str);
                break;
        }
        if (!z) {
            throw new ArgumentException2(IntPair3.decodeString(""));
        }
        writeRaw(str);
    }

    public void writeString(String text) {
        writeText(text);
    }

    /**
     * Formats a value by testing its runtime type in a fixed order and sending it to the matching
     * typed writer. Byte and Short values are widened and written through writeInt. Enumerables
     * and arrays are written item by item, separated by single spaces. A null value throws, and so
     * does a null item inside a collection, because each item goes through this same method.
     */
    public void writeValue(Object obj) {
        if (obj == null) {
            throw new NullArgumentException("");
        }
        if (VariantConverter.isInstanceOf(obj, String.class)) {
            writeRaw((String) obj);
            return;
        }
        if (VariantConverter.isInstanceOf(obj, Boolean.class)) {
            writeBooleanValue(VariantConverter.unboxTo(obj, boolean.class).booleanValue());
            return;
        }
        if (VariantConverter.isInstanceOf(obj, Byte.class)) {
            writeInt(VariantConverter.unboxTo(obj, byte.class).byteValue());
            return;
        }
        if (VariantConverter.isInstanceOf(obj, byte[].class)) {
            writeBytes(VariantConverter.castTo(obj, byte[].class), 0, VariantConverter.castTo(obj, byte[].class).length);
            return;
        }
        if (VariantConverter.isInstanceOf(obj, char[].class)) {
            writeChars(VariantConverter.castTo(obj, char[].class), 0, VariantConverter.castTo(obj, char[].class).length);
            return;
        }
        if (VariantConverter.isInstanceOf(obj, DateTime.class)) {
            writeDateTime(VariantConverter.unboxTo(obj, DateTime.class).Clone());
            return;
        }
        if (VariantConverter.isInstanceOf(obj, FixedDecimal.class)) {
            writeDecimal(VariantConverter.unboxTo(obj, FixedDecimal.class).Clone());
            return;
        }
        if (VariantConverter.isInstanceOf(obj, Double.class)) {
            writeDouble(VariantConverter.unboxTo(obj, double.class).doubleValue());
            return;
        }
        if (VariantConverter.isInstanceOf(obj, Short.class)) {
            writeInt(VariantConverter.unboxTo(obj, short.class).shortValue());
            return;
        }
        if (VariantConverter.isInstanceOf(obj, Integer.class)) {
            writeInt(VariantConverter.unboxTo(obj, int.class).intValue());
            return;
        }
        if (VariantConverter.isInstanceOf(obj, Long.class)) {
            writeLong(VariantConverter.unboxTo(obj, long.class).longValue());
            return;
        }
        if (VariantConverter.isInstanceOf(obj, Float.class)) {
            writeFloat(VariantConverter.unboxTo(obj, float.class).floatValue());
            return;
        }
        if (VariantConverter.isInstanceOf(obj, ReferenceType.class)) {
            writeRaw(ElementFactory2.formatTimeSpan(VariantConverter.unboxTo(obj, ReferenceType.class).Clone()));
            return;
        }
        if (VariantConverter.isInstanceOf(obj, Uri.class)) {
            writeRaw(((Uri) obj).toString());
            return;
        }
        // QualifiedName.EMPTY is written as an empty string. For any other name with a non-empty
        // namespace, a prefix must already be in scope, or InvalidArgumentException is thrown
        // before writeQName performs its own lookup.
        if (VariantConverter.isInstanceOf(obj, QualifiedName.class)) {
            QualifiedName qualifiedName = (QualifiedName) obj;
            if (!qualifiedName.equals(QualifiedName.EMPTY)) {
                if (qualifiedName.getNamespaceUri().length() > 0 && lookupPrefix(qualifiedName.getNamespaceUri()) == null) {
                    throw new InvalidArgumentException(StringHelper.formatObjects(PdfConvertOptions.decodeString(""), qualifiedName));
                }
                writeQName(qualifiedName.getLocalPart(), qualifiedName.getNamespaceUri());
                return;
            }
            writeRaw(StringUtils.EMPTY_STRING);
            return;
        }
        // Each item gets the same EMPTY handling and prefix check as a single name. The items are
        // written one after another through writeQName or writeRaw.
        if (obj instanceof QualifiedName[]) {
            QualifiedName[] qualifiedNameArr = (QualifiedName[]) obj;
            for (QualifiedName qualifiedName2 : qualifiedNameArr) {
                if (!qualifiedName2.equals(QualifiedName.EMPTY)) {
                    if (qualifiedName2.getNamespaceUri().length() > 0 && lookupPrefix(qualifiedName2.getNamespaceUri()) == null) {
                        throw new InvalidArgumentException(StringHelper.formatObjects(IntPair3.decodeString(""), qualifiedName2));
                    }
                    writeQName(qualifiedName2.getLocalPart(), qualifiedName2.getNamespaceUri());
                } else {
                    writeRaw(StringUtils.EMPTY_STRING);
                }
            }
            return;
        }
        // The object must also implement java.lang.Iterable, or the cast throws
        // ClassCastException. The flag suppresses the separator before the first item, so items 1,
        // 2 and 3 come out as "1 2 3".
        if (obj instanceof IEnumerable) {
            boolean z = false;
            Iterator it = ((Iterable) obj).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (z) {
                    writeRaw(" ");
                } else {
                    z = true;
                }
                writeValue(next);
            }
            return;
        }
        // Only array types reach this point; any other unmatched type throws with its type in the
        // message.
        if (!obj.getClass().isArray()) {
            throw new InvalidArgumentException(StringHelper.formatObjects(PdfConvertOptions.decodeString(""), VariantConverter.getType(obj)));
        }
        // Copy the array into an object array and write its items separated by spaces
        Object[] objArr = new Object[ArrayUtils3.getLastIndexAt(obj, 0) + 1];
        // Reading through java.lang.reflect.Array boxes elements of primitive arrays. An int[]
        // therefore yields Integer items that go through writeInt; byte[] and char[] were already
        // handled above.
        int i2 = 0;
        while (i2 < objArr.length) {
            int i3 = i2;
            i2++;
            Array.set(objArr, i3, Array.get(obj, i3));
        }
        boolean z2 = false;
        for (Object obj2 : objArr) {
            if (z2) {
                writeRaw(" ");
            } else {
                z2 = true;
            }
            writeValue(obj2);
        }
    }

    public static XmlWriter createDefault(TextWriter2 textWriter) {
        return createWriter(textWriter, null);
    }

    public abstract void writeBoolean(boolean z);

    public void writeElementString(String str, String str2) {
        writeElementFull("", str, null, str2);
    }

    public abstract void flush();

    public void writeRawText(String str) {
        writeRaw(str);
    }

    /**
     * Null or empty content writes nothing between the start element and the writeEndElement call.
     */
    public void writeElementText(String str, String str2, String str3) {
        writeStartElementNamed(str, str2);
        if (str3 != null && str3.length() > 0) {
            writeRaw(str3);
        }
        writeEndElement();
    }

    /**
     * Uses the encoding from the settings, or UTF-8 when none are given. The close flag is always
     * true here, whereas createWriter takes it from isCloseOutput.
     */
    public static XmlWriter createFromString(String str, XmlWriterSettings xmlWriterSettings) {
        return createInternal(new BufferedTextWriter(str, false, xmlWriterSettings != null ? xmlWriterSettings.getEncoding() : CodePage2.getUtf8Encoding()), xmlWriterSettings, true);
    }

    public abstract void writeProcessingInstruction(String str, String str2);

    public abstract int getWriteDepth();

    public abstract void writeCharacter(char c);

    /**
     * Skips the element entirely when z is false and the reader reports isAsync. Otherwise it
     * writes the start element, then raw text for type 3 and entities for type 5 while isArrayOpen
     * stays true; other types write nothing. It ends with finishElement.
     */
    private void copyElement(PrefixLookup pdfLexer2, boolean z) {
        if (!z && pdfLexer2.isAsync()) {
            return;
        }
        writeStartElementFull(pdfLexer2.getPrefix(), pdfLexer2.getCurrentName(), pdfLexer2.getValueText());
        while (pdfLexer2.isArrayOpen()) {
            switch (pdfLexer2.getType()) {
                case 3:
                    writeRaw(pdfLexer2.readCurrentText());
                    break;
                case 5:
                    writeEntity(pdfLexer2.readString());
                    break;
            }
        }
        finishElement();
    }

    public void writeStartElement(String str) {
        writeStartElementFull(null, str, null);
    }

    public abstract void writeEscaped(String str);

    /**
     * Differs from writeElementFull by starting with writeQualifiedStartElement and closing with
     * writeEndElement instead of finishElement.
     */
    public void writeFullQualifiedElement(String str, String str2, String str3, String str4) {
        writeQualifiedStartElement(str, str2, str3);
        if (str4 != null && str4.length() > 0) {
            writeRaw(str4);
        }
        writeEndElement();
    }

    public abstract void writeRaw(String str);

    /**
     * The encoding comes from the settings, or UTF-8 when they are null, before the stream is
     * handed to createWriter.
     */
    public static XmlWriter createForStream(StreamBase byteSink, XmlWriterSettings xmlWriterSettings) {
        return createWriter(new BufferedTextWriter(byteSink, xmlWriterSettings != null ? xmlWriterSettings.getEncoding() : CodePage2.getUtf8Encoding()), xmlWriterSettings);
    }

    /**
     * The flag is ignored; closing always delegates to finish.
     */
    public void closeWriter(boolean z) {
        finish();
    }

    public abstract void writeQualifiedStartElement(String str, String str2, String str3);

    public void writeInt(int i) {
        writeRaw(Converters.formatInt(i));
    }

    public void writeFloat(float f) {
        writeRaw(Converters.formatFloat(f));
    }

    public void writeDateTime(DateTime dateTime) {
        writeRaw(ElementFactory2.formatDateTime(dateTime.Clone()));
    }

    public static XmlWriter wrapDefault(XmlWriter xmlWriter) {
        return wrap(xmlWriter, null);
    }

    /**
     * Base64-encodes the given byte range, collects the result in a TextBufferWriter and emits it
     * unescaped through writeRaw.
     */
    public void writeBase64(byte[] bArr, int i, int i2) {
        TextBufferWriter textBufferWriter = new TextBufferWriter();
        textBufferWriter.writeString(Base64Codec.base64EncodeRange(bArr, i, i2));
        writeRaw(textBufferWriter.toString());
    }

    // Wraps the writer in a state-tracking writer when it has no settings or its level setting changes
    public static XmlWriter wrap(XmlWriter xmlWriter, XmlWriterSettings xmlWriterSettings) {
        // All later changes go to copy, never to the argument. When the caller passes null, copy
        // is a fresh default instance.
        XmlWriterSettings copy = xmlWriterSettings == null ? new XmlWriterSettings() : xmlWriterSettings.copy();
        XmlWriterSettings settings = xmlWriter.getSettings();
        // A writer without settings is always wrapped, with the level forced to 2.
        if (settings == null) {
            copy.setMaxDepth(2);
            XmlWriter stateTrackingWriter = new StateTrackingWriter(xmlWriter);
            stateTrackingWriter.writerSettings = copy;
            return stateTrackingWriter;
        }
        // Writer level 0 takes the requested level. Levels 1 and 2 take it only when it is
        // non-zero, and any other writer level stays as it is. For example, writer level 1 with
        // requested level 2 gives 2, which differs, so the writer is wrapped. Writer level 2 with
        // requested level 0 stays 2, and the writer is returned unwrapped.
        int maxDepth = settings.getMaxDepth();
        switch (settings.getMaxDepth()) {
            case 0:
                maxDepth = copy.getMaxDepth();
                break;
            case 1:
            case 2:
                if (copy.getMaxDepth() != 0) {
                    maxDepth = copy.getMaxDepth();
                    break;
                }
                break;
        }
        copy.inheritFrom(settings);
        // When no wrapper is created, the merged copy is discarded and the original writer is
        // returned.
        if (settings.getMaxDepth() != maxDepth) {
            XmlWriter stateTrackingWriter2 = new StateTrackingWriter(xmlWriter, false);
            xmlWriter = stateTrackingWriter2;
            stateTrackingWriter2.writerSettings = copy;
        }
        return xmlWriter;
    }

    public void writeElementString(String str, String str2, String str3) {
        writeElementFull("", str, str2, str3);
    }

    public abstract void writeEndDocument();

    public abstract void writeStartElementFull(String str, String str2, String str3);

    /**
     * Base default; subclasses may return another value.
     */
    public int getXmlSpace() {
        return 0;
    }

    public XmlWriterSettings getSettings() {
        return writerSettings;
    }

    public abstract void writeSurrogatePair(char c, char c2);

    public abstract void writeWhitespace(String str);

    public static XmlWriter createFromStringDefault(String str) {
        return createFromString(str, null);
    }

    public static XmlWriter createForBuilder(TextBuilder textBuilder, XmlWriterSettings xmlWriterSettings) {
        return createWriter(new TextBufferWriter(textBuilder), xmlWriterSettings);
    }

    public static XmlWriter createForStreamDefault(StreamBase byteSink) {
        return createForStream(byteSink, null);
    }

    public void writeStartElementNamed(String str, String str2) {
        writeQualifiedStartElement(null, str, str2);
    }

    public void writeBooleanValue(boolean z) {
        writeRaw(ElementFactory2.formatBoolean(z));
    }

    public abstract void writeEntity(String str);

    public abstract void writeUnescaped(String str);

    public abstract void writeBytes(byte[] bArr, int i, int i2);

    public void writeLong(long j) {
        writeRaw(Converters.formatLong(j));
    }

    /**
     * Writes a start element with prefix, local name and namespace, then the content only when it
     * is non-empty, and closes with finishElement.
     */
    public void writeElementFull(String str, String str2, String str3, String str4) {
        writeStartElementFull(str, str2, str3);
        if (str4 != null && str4.length() > 0) {
            writeRaw(str4);
        }
        finishElement();
    }

    /**
     * Uses a local-name-only start element with null prefix and namespace, and closes with
     * writeEndElement.
     */
    public void writeSimpleElement(String str, String str2) {
        writeStartElementLocal(str);
        if (str2 != null && str2.length() > 0) {
            writeRaw(str2);
        }
        writeEndElement();
    }

    public abstract void writeStartDocument();

    public abstract void finishElement();

    public abstract void writeFullEndElement();

    public abstract void writeComment(String str);

    public abstract String lookupPrefix(String str);

    public void writeStartElementLocal(String str) {
        writeQualifiedStartElement(null, str, null);
    }

    public abstract void writeEndElement();

    public void writeQName(String str, String str2) {
        writeQualifiedName(str, str2);
    }

    /**
     * Base default of no namespace; subclasses may override it.
     */
    public String getNamespace() {
        return null;
    }

    public abstract void finish();

    public void writeDecimal(FixedDecimal fixedDecimal) {
        writeRaw(Converters.formatDecimal(fixedDecimal.Clone()));
    }

    @Override
    public void dispose() {
        closeWriter(false);
    }

    public void writeDouble(double d) {
        writeRaw(Converters.formatDouble(d));
    }

    public void writeNameValue(String str) {
        writeName(str);
    }

    public void writeStartElementUnprefixed(String str, String str2) {
        writeStartElementFull(null, str, str2);
    }

    /**
     * A null settings argument becomes a default instance. The same instance configures the
     * adapter and is passed to wrap as the requested settings.
     */
    private static XmlWriter createInternal(TextWriter2 textWriter2, XmlWriterSettings xmlWriterSettings, boolean z) {
        if (xmlWriterSettings == null) {
            xmlWriterSettings = new XmlWriterSettings();
        }
        return wrap(new WriterAdapter(textWriter2, xmlWriterSettings, z), xmlWriterSettings);
    }

    public static XmlWriter createForBuilderDefault(TextBuilder textBuilder) {
        return createForBuilder(textBuilder, null);
    }

    public abstract void writeCharArray(char[] cArr, int i, int i2);
}
