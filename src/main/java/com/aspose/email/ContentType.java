package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.internal.util.NameTable;

/**
 * Allows applications to work with media types.
 */
public class ContentType {
    private static final String DEFAULT_VALUE = MessageDecoder.decode(new byte[]{});

    /**
     * Initializes a new instance of the {@link ContentType} class.
     */
    public ContentType() {
        this(DEFAULT_VALUE);
    }

    /**
     * Initializes a new instance of the {@link ContentType} class with the specified content.
     *
     * @param mediaType A {@link String} that contains the media type, and optional content-type parameters.
     */
    public ContentType(String mediaType) {
        if (mediaType == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        mediaType = StringHelper.trim(StringHelper.replace(StringHelper.replace(StringHelper.replace(mediaType,
                "\r", StringHelper.EMPTY), "\n", StringHelper.EMPTY), "\t", StringHelper.EMPTY));
        if (StringHelper.startsWith(mediaType, ";")) {
            mediaType = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{mediaType});
        }
        needsRebuild = true;
        parse(mediaType);

        if (MessageDecoder.decode(new byte[]{})
                .equals(mainType) && MessageDecoder.decode(new byte[]{}).equals(subType)
                && (parameters != null) && MessageDecoder
                .decode(new byte[]{}).equals(parameters.get_Item(MessageDecoder.decode(new byte[]{}))))
        {
            parameters.remove(MessageDecoder.decode(new byte[]{}));
        }

        //RULE: If subtype is not set, a default may be chosen dependent on the mediatype.
        if (StringHelper.isNullOrEmpty(subType)) {
            switch (mediaTypeRules.indexOf(StringHelper.toLower(mainType == null ? "" : mainType))) {
                case 1:
                    subType = MessageDecoder.decode(new byte[]{});
                    break;
                case 0:
                    subType = MessageDecoder.decode(new byte[]{});
                    break;
                default: //otherwise
                    break;
            }
        }
    }

    /**
     * Internal constructor that specifies that the object has been manually configured.
     */
    ContentType(String mediaType, boolean isManuallyCreated) {
        this(mediaType);
        createdManually = isManuallyCreated;
    }

    /**
     * Gets or sets the boundary directive of a MIME multipart body part.
     */
    public final String getBoundary() {
        return getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
    }

    public final void setBoundary(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            getParameters().remove(MessageDecoder.decode(new byte[]{}));
        } else {
            getParameters().set_Item(MessageDecoder.decode(new byte[]{}), value);
        }
    }

    /**
     * Gets or sets the character set of the content.
     */
    public final String getCharSet() {
        return getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
    }

    /**
     * Gets the encoding of the character set of the content, or null where none is given or known.
     */
    final EncodingProvider getEncoding() {
        EncodingProvider[] encoding = { null };
        String charSet = getCharSet();
        return !StringHelper.isNullOrEmpty(charSet) && CodePageHandler.tryGetEncodingByName(charSet, encoding) ? encoding[0] : null;
    }

    public final void setCharSet(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            getParameters().remove(MessageDecoder.decode(new byte[]{}));
        } else {
            getParameters().set_Item(MessageDecoder.decode(new byte[]{}), value);
        }
    }

    /**
     * Gets or sets the MIME type of a message body part.
     */
    public final String getMediaType() {
        return StringHelper.concat(new String[]{mainType, "/", subType});
    }

    /**
     * Tells whether the media type is a multipart one (its main type is multipart).
     */
    final boolean isMultipart() {
        return mainType != null && StringHelper.equals(mainType, "multipart", (short) 5);
    }

    public final void setMediaType(String value) {
        if (value == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        if (StringHelper.areEqual(value, StringHelper.EMPTY)) {
            throw new ArgumentException("This property cannot be set to an empty string.",
                    MessageDecoder.decode(new byte[]{}));
        }
        int[] i = {0};
        mainType = HeaderValueParser.readToken(value, i, null);
        int idx = i[0];
        if ((mainType.length() == 0) || (idx >= value.length()) || (value.charAt(idx++) != '/')) {
            throw new FormatException("The specified media type is invalid.");
        }
        i[0] = idx;
        subType = HeaderValueParser.readToken(value, i, null);
        idx = i[0];
        if ((subType.length() == 0) || (idx < value.length())) {
            throw new FormatException("The specified media type is invalid.");
        }
        needsRebuild = true;
        mediaTypeModified = false;
    }

    /**
     * Gets or sets the name associated with the content type.
     */
    public final String getName() {
        String nameValue = getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
        if (nameValue == null) {
            nameValue = TransformFactory.collectMatchingValues(MessageDecoder.decode(new byte[]{}), getParameters());
        }
        String s = nameValue;
        if (MailAddressParser.containsUnicodeChars(s)) {
            return MailAddressParser.decodeEncodedWords(s);
        } else {
            return nameValue;
        }
    }

    public final void setName(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            getParameters().remove(MessageDecoder.decode(new byte[]{}));
        } else if (MailAddressParser.isSevenBitClean(value, true)) {
            getParameters().set_Item(MessageDecoder.decode(new byte[]{}), value);
        } else {
            EncodingProvider encoding = CodePageUtils.getEncodingByName(MailAddressParser.emptyText);

            getParameters().set_Item(MessageDecoder.decode(new byte[]{}),
                    MailAddressParser.encodeWords(value, encoding, MailAddressParser.isMultiByteEncoding(encoding)));
        }
    }

    private String mainType;
    private String subType;
    private boolean needsRebuild;
    private String cachedValue;

    TrackingStringDictionary parameters;

    /**
     * Gets parameters associated with the {@link ContentType} header.
     */
    public final TrackingStringDictionary getParameters() {
        if ((parameters == null) && (cachedValue == null)) {
            parameters = new TrackingStringDictionary();
        }
        return parameters;
    }

    private boolean mediaTypeModified;

    final boolean isDirty() {
        return needsRebuild || ((parameters != null) && parameters.isModified());
    }

    private boolean createdManually;

    final boolean isCreatedManually() {
        return createdManually;
    }

    /**
     * Returns a representation of the {@link ContentType} header as a string.
     */
    @Override
    public String toString() {
        if ((cachedValue == null) || isDirty()) {
            com.aspose.email.internal.text.TextBuilder result = new com.aspose.email.internal.text.TextBuilder();
            result.append(mainType);
            result.append('/');
            result.append(subType);
            for (String key : getParameters().keyList()) {
                result.append("; ");
                result.append(key);
                result.append('=');
                try {
                    String paramValue = parameters.get_Item(key);
                    if (MailAddressParser.isSevenBitClean(paramValue, true)) {
                        HeaderValueParser.appendValue(paramValue,
                                result);
                    } else {
                        result.append(paramValue);
                    }
                } catch (FormatException eee) {
                    continue;
                }
            }

            cachedValue = result.toString();

            //reset state
            needsRebuild = false;
            parameters.setModified(false);
            mediaTypeModified = false;
        }

        return cachedValue;
    }

    /**
     * Compares the {@link ContentType} to another {@link ContentType} for equality.
     */
    @Override
    public boolean equals(Object obj) {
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
        return this.toString().hashCode();
    }

    final ContentType copy() {
        ContentType result = new ContentType();
        result.mainType = this.mainType;
        result.subType = this.subType;
        result.cachedValue = this.cachedValue;
        result.needsRebuild = this.needsRebuild;
        result.mediaTypeModified = this.mediaTypeModified;
        for (String key : parameters.keyList()) {
            result.parameters.set_Item(key, parameters.get_Item(key));
        }
        return result;
    }

    private void parse(String value) {
        parameters = new TrackingStringDictionary();
        try {
            this.cachedValue = value;

            int[] i = {0};
            mainType = HeaderValueParser.readToken(value, i, null);
            int idx = i[0];
            subType = null;
            if (StringHelper.isNullOrEmpty(mainType) //null or empty
                    || (idx >= value.length()) //no more data
                    || (value.charAt(idx) == ';') //next starts parameters instead of sub-type.
                    || (value.charAt(idx++) != '/')) //no sub-type separator.
            {
                subType = StringHelper.EMPTY; //assume that we start with parameters.
            }
            boolean invalid = subType == null;
            if (subType == null) //sub-type still unknown. try to parse it.
            {
                i[0] = idx;
                subType = HeaderValueParser.readToken(value, i, null);
                idx = i[0];
                invalid = StringHelper.isNullOrEmpty(subType);
            }
            if (!invalid) {
                parameters.parseParameters(value, idx);
            }

            parameters.setModified(false); //reset state
        } catch (FormatException fe) {
        }
    }

    private static final NameTable mediaTypeRules = new NameTable(MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));
}
