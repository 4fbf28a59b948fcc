/*
 * Represents a vCard enumerated value stored with its quotes removed. The constructor passes the
 * text through HeaderTextUtils.unquote and tags the node with BaseName.VCARD_ENUM_VALUE, and
 * getValue returns the unquoted text.
 */
package com.aspose.email;

class VCardEnumValue extends com.aspose.email.BaseName
{
    /**
     * Fourteen predefined values, Kind1 to Kind14, are each built once when the class loads from a
     * decoded string constant; the public constructor can still create more with any text.
     */
    public static final com.aspose.email.VCardEnumValue Kind1 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind2 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind3 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind4 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind5 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind6 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind7 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind8 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind9 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind10 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind11 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind12 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind13 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    public static final com.aspose.email.VCardEnumValue Kind14 = new VCardEnumValue(EncodedStrings.decode(new byte[] {}));
    /**
     * Fixed at construction, and only the unquoted form is kept, so the original quoting cannot be
     * recovered from this object.
     */
    private final String value;
    
    public VCardEnumValue(String value) {
        super(com.aspose.email.BaseName.VCARD_ENUM_VALUE);
        this.value = com.aspose.email.HeaderTextUtils.unquote(value);
    }

    @Override
    protected String getValue() {
        return this.value;
    }
}
