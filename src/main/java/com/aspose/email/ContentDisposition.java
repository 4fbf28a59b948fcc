/*
 * Holds a content-disposition header as a disposition type plus a dictionary of parameters, parsed
 * from a raw string at construction and turned back into a header string only when toString is
 * called. Changing the type sets the dirty flag, and parameter edits set the dictionary's modified
 * flag; toString rebuilds and caches rawValue when either flag is set and then clears both. The
 * date parameters are stored as formatted strings and parsed again on every read, giving
 * DateTime.MinValue when a parameter is missing or cannot be parsed, and size gives -1 when it is
 * missing. equals and hashCode both work through toString, so calling them can trigger a rebuild.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;

/**
 * Allows applications to work with the content-disposition header.
 *
 */
public class ContentDisposition {
    /**
     * Creates a new instance of the {@link ContentDisposition} class.
     */
    public ContentDisposition() {
        // Parses the decoded default value, so parameters and dispositionType are set as soon as
        // construction finishes.
        dirty = true;
        rawValue = MessageDecoder.decode(new byte[]{});
        parseDisposition();
    }

    /**
     * Creates a new instance of the {@link ContentDisposition} class with the specified {@link String} value.
     *
     * @param disposition A {@link String} that contains a content disposition header value.
     */
    public ContentDisposition(String disposition) {
        // Only null is rejected; any other string, including an empty one, is parsed as is.
        if (disposition == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        // Because dirty is set, the first toString builds the header again from the parsed parts
        // instead of returning the input string unchanged.
        dirty = true;
        rawValue = disposition;
        parseDisposition();
    }

    final ContentDisposition copy() {
        // Starts from a default instance and then overwrites its state, so the copy gets its own
        // dictionary; the parameter strings themselves are shared between the two objects.
        ContentDisposition result = new ContentDisposition();
        result.dispositionType = dispositionType;
        result.rawValue = rawValue;
        result.dirty = dirty;
        result.parsedDirty = parsedDirty;
        // Reads parameters directly; this relies on parseDisposition having created the dictionary
        // during construction.
        for (String key : parameters.keyList()) {
            result.parameters.set_Item(key, parameters.get_Item(key));
        }
        return result;
    }

    private String dispositionType;

    /**
     * Gets or sets the disposition type for this content.
     */
    public final String getDispositionType() {
        return dispositionType;
    }

    public final void setDispositionType(String value) {
        if (value == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        // Null and empty values are rejected; any other value marks the header dirty, so toString
        // rebuilds it.
        if (StringHelper.areEqual(value, StringHelper.EMPTY)) {
            throw new ArgumentException("This property cannot be set to an empty string.",
                    MessageDecoder.decode(new byte[]{}));
        }
        dirty = true;
        dispositionType = value;
    }

    private TrackingStringDictionary parameters;

    /**
     * Gets parameters associated with the disposition header.
     */
    public final TrackingStringDictionary getParameters() {
        // Creates the dictionary on demand as a fallback; it is normally already set by
        // parseDisposition.
        if (parameters == null) {
            parameters = new TrackingStringDictionary();
        }
        return parameters;
    }

    /**
     * Gets or sets the file name associated with a content-disposition.
     */
    public final String getFileName() {
        // Looks up the direct parameter first and, only if that is missing, falls back to
        // combining matching values from all parameters through TransformFactory.
        String fileName = getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
        if (fileName == null) {
            fileName = TransformFactory.collectMatchingValues(MessageDecoder.decode(new byte[]{}), getParameters());
        }
        String s = fileName;
        // Encoded words are decoded first; otherwise, a value with non-Latin characters goes
        // through decodeHeaderValue, and any other value is returned unchanged.
        if (MailAddressParser.containsUnicodeChars(s)) {
            return MailAddressParser.decodeEncodedWords(s);
        }

        else if (MailAddressParser.containsNonLatinChars(s)) {
            return MailAddressParser.decodeHeaderValue(s);
        } else {
            return fileName;
        }
    }

    public final void setFileName(String value) {
        // Null or empty removes the parameter instead of storing an empty value.
        if (StringHelper.isNullOrEmpty(value)) {
            getParameters().remove(MessageDecoder.decode(new byte[]{}));
        } else {
            // A value that is not 7-bit clean is stored as encoded words, using the encoding named
            // by MailAddressParser.emptyText; toString later writes such values out unquoted.
            if (!MailAddressParser.isSevenBitClean(value, true)) {
                EncodingProvider encoding = CodePageUtils.getEncodingByName(MailAddressParser.emptyText);

                getParameters().set_Item(MessageDecoder.decode(new byte[]{}),
                        MailAddressParser.encodeWords(value, encoding, MailAddressParser.isMultiByteEncoding(encoding)));
            } else {
                getParameters().set_Item(MessageDecoder.decode(new byte[]{}), value);
            }
        }
    }

    /**
     * Gets and sets the creation date for a file attachment.
     */
    public final Date getCreationDate() {
        // A missing or unparseable parameter comes back as DateTime.MinValue converted to a Date.
        return DateConverter2.toDate(parseCreationDate());
    }

    /**
     * Parses the creation date parameter.
     */
    DateTime parseCreationDate() {
        String date = getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
        if (date == null) {
            return DateTime.MinValue.Clone();
        }
        DateTime d = new DateTime();
        DateTime[] tempDate = {d};
        // The one-element array acts as an output parameter for tryParse, and its result is cloned
        // into d.
        boolean containHeader = DateTime.tryParse(StringHelper.trimChars(date, new char[]{}), tempDate);
        tempDate[0].CloneTo(d);

        if (containHeader) {
            // If the general parse succeeds, the result is converted to universal time.
            return d.toUniversalTime();
        } else {
            try {
                // Otherwise the value is parsed as a header date starting at index 0, and any
                // runtime failure there falls back to MinValue.
                return HeaderValueParser.parseDate(date, new int[]{0});
            } catch (RuntimeException ex) {
                return DateTime.MinValue.Clone();
            }
        }
    }

    public final void setCreationDate(Date value) {
        setCreationDateTime(DateTime.fromJava(value));
    }

    void setCreationDateTime(DateTime value) {
        // The value is cloned before formatting, so the caller's DateTime is never handed to the
        // formatter.
        getParameters().set_Item(MessageDecoder.decode(new byte[]{}),
                HeaderValueParser.formatDate(value.Clone(), null));
    }

    /**
     * Gets and sets the last modification date for a file attachment.
     */
    public final Date getModificationDate() {
        return DateConverter2.toDate(parseModificationDate());
    }

    /**
     * Parses the modification date parameter.
     */
    DateTime parseModificationDate() {
        // Follows the same steps as parseCreationDate, reading its own parameter key.
        String date = getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
        if (date == null) {
            return DateTime.MinValue.Clone();
        }
        DateTime d = new DateTime();
        DateTime[] tempDateTime = {d};
        boolean containHeader = DateTime.tryParse(StringHelper.trimChars(date, new char[]{}), tempDateTime);
        tempDateTime[0].CloneTo(d);
        if (containHeader) {
            return d.toUniversalTime();
        } else {
            try {
                return HeaderValueParser.parseDate(date, new int[]{0});
            } catch (RuntimeException ex) {
                return DateTime.MinValue.Clone();
            }
        }

    }

    public final void setModificationDate(Date value) {
        setModificationDateTime(DateTime.fromJava(value));
    }

    void setModificationDateTime(DateTime value) {
        getParameters().set_Item(MessageDecoder.decode(new byte[]{}),
                HeaderValueParser.formatDate(value.Clone(), null));
    }

    /**
     * Gets or sets whether the disposition type is inline.
     */
    public final boolean getInline() {
        // A null or different disposition type gives false.
        return DispositionTypeNames.INLINE.equals(dispositionType);
    }

    public final void setInline(boolean value) {
        dirty = true;
        // Passing false sets the attachment type, so it also replaces any disposition type that is
        // neither inline nor attachment.
        dispositionType = value ? DispositionTypeNames.INLINE : DispositionTypeNames.ATTACHMENT;
    }

    /**
     * Gets and sets the date that the file was last read.
     */
    public final Date getReadDate() {
        return DateConverter2.toDate(parseReadDate());
    }

    /**
     * Parses the read date parameter.
     */
    DateTime parseReadDate() {
        // Follows the same steps as parseCreationDate, reading its own parameter key.
        String date = getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
        if (date == null) {
            return DateTime.MinValue.Clone();
        }
        DateTime d = new DateTime();
        DateTime[] tempDateTime = {d};
        boolean containHeader = DateTime.tryParse (StringHelper.trimChars(date, new char[]{}), tempDateTime);
        tempDateTime[0].CloneTo (d);
        if (containHeader) {
            return d.toUniversalTime();
        } else {
            try {
                return HeaderValueParser.parseDate(date, new int[]{0});
            } catch (RuntimeException ex) {
                return DateTime.MinValue.Clone();
            }
        }

    }

    public final void setReadDate(Date value) {
        setReadDateTime(DateTime.fromJava(value));
    }

    void setReadDateTime(DateTime value) {
        getParameters().set_Item(MessageDecoder.decode(new byte[]{}),
                HeaderValueParser.formatDate(value.Clone(), null));
    }

    /**
     * Gets and sets the approximate size, in bytes, of the file.
     */
    public final long getSize() {
        String srcString = getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
        // A missing parameter gives -1; a present one is parsed with the same format provider that
        // setSize uses, so values written by setSize read back unchanged.
        return (srcString == null) ? -1L : com.aspose.email.internal.numerics.LongHelper.parse(srcString,
                com.aspose.email.internal.globalization.CultureHelper.getFormatProvider());
    }

    public final void setSize(long value) {
        getParameters().set_Item(MessageDecoder.decode(new byte[]{}),
                com.aspose.email.internal.numerics.LongHelper.format(value,
                        com.aspose.email.internal.globalization.CultureHelper.getFormatProvider()));
    }

    /**
     * The header string as last given or last built; toString returns it unchanged while nothing
     * is dirty.
     */
    private String rawValue;
    private boolean dirty;
    /**
     * Only copied and cleared in this class; nothing here reads it.
     */
    private boolean parsedDirty;

    /**
     * Returns a representation of the {@link ContentDisposition} header as a string.
     */
    @Override
    public String toString() {
        // Rebuilds when there is no cached string, the type has changed, or any parameter has
        // changed; for example, type T with one parameter k set to v gives "T; k=v", with v
        // possibly quoted by appendValue.
        if ((rawValue == null) || dirty || (parameters != null && parameters.isModified())) {
            com.aspose.email.internal.text.TextBuilder headerValue = new com.aspose.email.internal.text.TextBuilder();

            headerValue.append(dispositionType);
            for (String key : getParameters().keyList()) {
                headerValue.append("; ");

                headerValue.append(key);
                headerValue.append('=');
                String paramValue = parameters.get_Item(key);
                // Values that are 7-bit clean pass through appendValue, which may quote them;
                // other values are written as they are.
                if (MailAddressParser.isSevenBitClean(paramValue, true)) {
                    HeaderValueParser.appendValue(paramValue, headerValue);
                } else {
                    headerValue.append(paramValue);
                }
            }

            // Caching the result and clearing all three flags lets later calls return the same
            // string without rebuilding until something changes again.
            rawValue = headerValue.toString(); //save the new raw value
            dirty = false;
            parameters.setModified(false);
            parsedDirty = false;
        }

        return rawValue;
    }

    /**
     * Compares {@link ContentDisposition} headers for equality.
     */
    @Override
    public boolean equals(Object obj) {
        // Any object whose toString matches ignoring case counts as equal, whether or not it is a
        // ContentDisposition.
        if (obj == null) {
            return false;
        }

        ///compare insensitive to lowercase,uppercase
        return (StringHelper.compare(this.toString(), obj.toString(), (short) 5) == 0);
    }

    /**
     * Returns the hash code for this instance.
     */
    @Override
    public int hashCode() {
        // Calls toString, so it may rebuild the cached header string first.
        return this.toString().hashCode();
    }

    private void parseDisposition() {

        // parse the disposition type and its parameters
        parameters = new TrackingStringDictionary();
        // The index is passed by array so readToken can move it past the type token, and parameter
        // parsing then continues from that position.
        int[] i = {0};
        dispositionType = HeaderValueParser.readToken(rawValue, i, null);

        parameters.parseParameters(rawValue, i[0]);
        // Clears the modified flag so freshly parsed parameters are not treated as edits by
        // toString.
        parameters.setModified(false); //reset state
    }
}
