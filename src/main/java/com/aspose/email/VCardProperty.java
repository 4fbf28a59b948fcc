package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import com.aspose.email.internal.text.AsciiEncoding;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

class VCardProperty {
    String name;
    final List<String> values = new List<String>();
    EncodingProvider encoding;
    int valueLocation;
    /**
     Gets or sets the value of the vCard property.
     This property will contain the value of the .VCF property (without the property name).
     It will be encoded using the encoding and encodingtype property values.

     */
    private String value;
    /**
     Gets or sets how the value of the vCard property is encoded.
     The constructor sets it to -1.

     */
    private int encodingType;

    private String categories;

    /**
     Initializes a new instance of the VCardProperty class.
     */
    public VCardProperty() {
        setEncodingType(-1);
    }

    /**
     Gets or sets the parameter name of the vCard property. For example, the Name of the telephone property
     \"tel;voice\" will be \"tel\".

     @value 
     Name cannot be null or empty.

     */
    public final String getName() {
        return name;
    }
    public final void setName(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        this.name = value;
    }
    /**
     Gets the raw value of the vCard property, before it is decoded.

     */
    public final String getValue() {
        return value;
    }
    public final void setValue(String value) {
        this.value = value;
    }
    public final int getEncodingType() {
        return encodingType;
    }
    public final void setEncodingType(int value) {
        this.encodingType = value;
    }

    /**
     Gets or sets the encoding used to read the characters in a VCard property.
     A default encoding is returned when none was set.

     */
    public final EncodingProvider getEncoding() {
        EncodingProvider tempVar = this.encoding;
        return tempVar != null ? tempVar : EncodingProvider.getUtf8();
    }
    public final void setEncoding(EncodingProvider value) {
        this.encoding = value;
    }

    /**
     Gets the list of the remaining parameters that the vCard property had.

     */
    public final List<String> getValues() {
        return values;
    }

    /**
     Gets the decoded value, with two escape sequences replaced by a newline and a comma.
     */
    public final String getJoinedValues() {
        return StringHelper.replace(StringHelper.replace(decodeValue(), StringDecoder.decode(new byte[]{}), Newline.get()), StringDecoder.decode(new byte[]{}), ",");
    }

    /**
     Gets or sets the value as decoded.

     */
    public final String getDecodedValue() {
        return decodeValue();
    }
    public final void setDecodedValue(String value) {
        encodeValue(value);
    }
    /** 
     Gets the current location of the vCard property value
    */
    public final int getValueLocation() {
        return valueLocation;
    }
    public final void setValueLocation(int value) {
        if (!com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(VCardValueLocation.class), value)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
        this.valueLocation = value;
    }
    public final String getCategories() {
        return this.categories;
    }
    public final void setCategories(String value) {
        this.categories = value;
    }
    // sets the categories from their parts, joined with commas (stray commas of a part dropped)
    public final void setCategories(String[] values) {
        List<String> parts = new List<String>();
        for (String value : values) {
            String part = StringHelper.trim(value, ',');
            if (!StringHelper.isNullOrEmpty(part)) {
                parts.addItem(part);
            }
        }
        this.categories = StringHelper.join(",", parts.toArray(new String[0]));
    }
    // the type parameters of the property (its categories), one by one
    public final List<String> getParameters() {
        List<String> result = new List<String>();
        if (!StringHelper.isNullOrEmpty(this.categories)) {
            for (String item : StringHelper.split(this.categories, ',')) {
                if (!StringHelper.isNullOrEmpty(item.trim())) {
                    result.addItem(item.trim());
                }
            }
        }
        return result;
    }
    public static VCardProperty copy(VCardProperty sourceProp) {
        if (sourceProp == null) {
            return null;
        }
        VCardProperty dest = new VCardProperty();
        dest.encoding = sourceProp.encoding;
        dest.setValue(sourceProp.getValue());
        dest.setEncodingType(sourceProp.getEncodingType());
        dest.name = sourceProp.name;
        dest.valueLocation = sourceProp.valueLocation;
        dest.setCategories(sourceProp.getCategories());
        for (String source : sourceProp.values) {
            dest.values.addItem(source);
        }
        return dest;
    }
    public final VCardPropertyWithLocation copyAsWithLocation() {
        VCardPropertyWithLocation dest = new VCardPropertyWithLocation();
        dest.encoding = this.encoding;
        dest.setValue(this.getValue());
        dest.setEncodingType(this.getEncodingType());
        dest.name = this.name;
        dest.valueLocation = this.valueLocation;
        dest.setCategories(this.getCategories());
        for (String source : this.values) {
            dest.values.addItem(source);
        }
        return dest;
    }
    /**
     Parses a VCardProperty out of a single line of text.

     @param propertyTextLine The line to parse.
     @param defCharSet The encoding to use if the value contains non-ASCII characters and the property does not specify one.
     @return The parsed property. If propertyTextLine does not contain a name before a colon ':',
 an ArgumentException will be raised.
     */
    public static VCardProperty parse(String propertyTextLine, EncodingProvider defCharSet) {
        if (propertyTextLine == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        // Split on the first colon.
        int colon = StringHelper.indexOf(propertyTextLine, ':');
        if (colon <= 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
        List<String> parts = new List<String>(Array.toGenericList(splitValues(StringHelper.substring(propertyTextLine, 0, colon))));
        if (parts.size() <= 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        VCardProperty property = new VCardProperty();
        property.encoding = null;
        property.setName(parts.get_Item(0)); // First part is the name
        property.setValue((colon + 1) < propertyTextLine.length() ? StringHelper.substringFrom(propertyTextLine, (colon + 1)) : StringHelper.Empty); // Store the raw value.
        parts.removeAt(0);

        // Now parse the other parts
        List<String> valuesToRemove = new List<String>();
        for (String item : parts) {
            if (StringHelper.startsWith(item, StringDecoder.decode(new byte[]{}), (short) 5)) {
                switch (typeLookup.indexOf(StringHelper.toUpper(StringHelper.trim(StringHelper.substringFrom(item, (StringHelper.indexOf(item, '=') + 1)))))) /* the value that follows */ {
                    case 0:

                    case 1:
                        property.setEncodingType(1);
                        valuesToRemove.addItem(item);
                        break;
                    case 2:

                    case 3:
                        property.setEncodingType(0);
                        valuesToRemove.addItem(item);
                        break;
                    case 4:
                        property.setEncodingType(3);
                        valuesToRemove.addItem(item);
                        break;
                    default:
                        break;
                }
            }
            else if (StringHelper.startsWith(item, StringDecoder.decode(new byte[]{}), (short) 5)) {
                if (StringHelper.indexOf(item, '=') > 0) {
                    property.setCategories(StringHelper.trim(StringHelper.substringFrom(item, StringHelper.indexOf(item, '=') + 1)));
                }
                valuesToRemove.addItem(item); // remove it
            }
            else if (StringHelper.startsWith(item, StringDecoder.decode(new byte[]{}), (short) 5)) {
                property.encoding = CodePageUtils.getEncodingByName(StringHelper.trim(StringHelper.substringFrom(item, StringHelper.indexOf(item, '=') + 1)));
                valuesToRemove.addItem(item); // remove it
            }
            else if (StringHelper.startsWith(item, StringDecoder.decode(new byte[]{}), (short) 5)) {
                switch (typeLookup.indexOf(StringHelper.toUpper(StringHelper.trim(StringHelper.substringFrom(item, StringHelper.indexOf(item, '=') + 1))))) /* the value that follows */ {
                    case 5:
                        property.setValueLocation(1);
                        valuesToRemove.addItem(item); // remove it.
                        break;
                    case 6:
                        property.setValueLocation(3);
                        valuesToRemove.addItem(item);
                        break;
                    case 7:

                    case 8:
                        property.setValueLocation(2);
                        valuesToRemove.addItem(item);
                        break;
                    default:
                        break;
                }
            }

        }
        // Remove the values
        for (String item : valuesToRemove) {
            parts.removeItem(item);
        }
        // Is there a CharSet (Encoding) that we could detect by value?
        if (property.encoding == null) {
            if (property.getValue() != null) {
                for (int i = 0; i < property.getValue().length(); i++) {
                    if (property.getValue().charAt(i) > 0x7f) {
                        property.encoding = defCharSet; // this cannot be detected automatically
                        break;
                    }
                }
                // If the value is all ASCII, use the ASCII encoding
                if (property.encoding == null) {
                    property.setEncoding(EncodingProvider.getAscii());
                }
            }
            else {
                property.encoding = EncodingProvider.getAscii();
            }
        }

        // Add the rest of the parts
        for (String item : parts) {
            property.values.addItem(item);
        }

        return property;
    }
    /**
     Adds a single entry to Values.

     @param value No unescaping is attempted.
     */
    public final void addValue(String value) {
        values.addItem(value);
    }
    /**
     Creates a string representing the property.

     @return The text of the property.
     */
    @Override
    public String toString() {

        TextBuilder sb = new TextBuilder(this.getName());
        if (!StringHelper.isNullOrEmpty(getCategories())) {
            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ StringHelper.replaceChar(getCategories(), ',', ';') });
        }
        if (getValues() != null) {
            for (String item : getValues()) {
                if (!StringHelper.isNullOrEmpty(item)) {
                    sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{item});
                }
            }
        }
        switch (getEncodingType()) {
            case 0:
                sb.append(StringDecoder.decode(new byte[]{}));
                break;
            case 1:
                sb.append(StringDecoder.decode(new byte[]{}));
                break;
            case 3:
                sb.append(StringDecoder.decode(new byte[]{}));
                break;
            default:
                break;
        }
        if (getEncoding() != null && (!ArrayHelper.isInstance(getEncoding(), AsciiEncoding.class))) {
            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ getEncoding().getName() });
        }
        sb.append(":");

        sb.append(getValue());

        String name = getName();
        if (name == null) {
            name = "";
        }
        if (!(StringHelper.areEqual(name, StringDecoder.decode(new byte[]{}), (short) 5))) {
            sb.append(StringDecoder.decode(new byte[]{}));
        }

        return sb.toString();
    }
    /**
     Tries to interpret the decoded value as a date.

     @param date Receives the parsed date.
     @return true if one of the attempts succeeded.

     */
    public final boolean tryParseDate(DateTime[] date) {
        if (DateTime.tryParse(getDecodedValue(), date)) {
            return true;
        }
        if (DateTime.tryParseExact(getDecodedValue(), StringDecoder.decode(new byte[]{}), null, 64, date)) {
            return true;
        }
        if (DateTime.tryParseExact(getDecodedValue(), StringDecoder.decode(new byte[]{}), null, 0, date)) {
            return true;
        }
        if (DateTime.tryParseExact(getDecodedValue(), StringDecoder.decode(new byte[]{}), null, 0, date)) {
            return true;
        }

        // All tries failed
        return false;
    }

    /**
     Splits a list of semicolon-separated values, handling unescaping.

     @param valueText The text to split.
 @return An array of unescaped values.
     */
    static String[] splitValues(String valueText) {
        if (StringHelper.isNullOrEmpty(valueText)) {
            return new String[0];
        }
        else {
            String[] values = PathSplitter.split(valueText, StringDecoder.decode(new byte[]{}));
            for (int i = 0; i < values.length; i++) {
                values[i] = StringHelper.replace(values[i], StringDecoder.decode(new byte[]{}), ";");
            }
            return values;
        }
    }

    /**
     Splits a list of comma-separated values, handling unescaping.

     @param valueText The text to split.
 @return An array of unescaped values.
     */
    static String[] splitCommaValues(String valueText) {
        // Like splitValues, but the separator is the comma.
        if (StringHelper.isNullOrEmpty(valueText)) {
            return new String[0];
        }
        else {
            String[] values = PathSplitter.split(valueText, StringDecoder.decode(new byte[]{}));
            for (int i = 0; i < values.length; i++) {
                values[i] = StringHelper.replace(values[i], StringDecoder.decode(new byte[]{}), ",");
            }
            return values;
        }
    }

    /**
     Joins a list of values into a single semicolon-separated string, escaping the semicolons in each value.

     @param vals The values to join. If it is null or empty, the method returns a blank string.
 @return The joined string.
     */
    static String joinValues(String[] vals) {

        if (vals != null && vals.length > 0) {
            TextBuilder sb = new TextBuilder();
            sb.append((vals[0] == null ? StringHelper.Empty : StringHelper.replace(vals[0], ";", StringDecoder.decode(new byte[]{}))));
            for (int i = 1; i < vals.length; i++) {
                sb.append(";");
                sb.append((vals[i] == null ? StringHelper.Empty : StringHelper.replace(vals[i], ";", StringDecoder.decode(new byte[]{}))));
            }
            return PathSplitter.replace(sb.toString(), StringDecoder.decode(new byte[]{}), "");
        }
        return StringHelper.Empty;
    }

    /**
     Returns an array of bytes that represent the un-encoded data.

     @return Not null.
     */
    final byte[] getValueBytes() {
        if (StringHelper.isNullOrEmpty(getValue())) {
            return EncodingProvider.getAscii().getBytes(getValue());
        }
        else { // re-encode
            ByteTransform transform = TransformFactory.createCodec(getEncodingType());
            if (transform != null) {
                byte[] buf = EncodingProvider.getAscii().getBytes(getValue());
                MemoryStream inStream = new MemoryStream(buf);
                MemoryStream outStream = new MemoryStream();
                transform.decode(inStream, outStream);
                return outStream.toArray();
            }
            else {
                return EncodingProvider.getAscii().getBytes(getValue());
            }
        }
    }
    /**
     Applies the contents of an array of bytes to the value, transforming them with the
     transform of the current EncodingType.

     @param value The bytes to apply; null sets an empty value.

     */
    final void setValueBytes(byte[] value) {
        if (value == null) {
            setValue(StringHelper.Empty);
            return;
        }
        ByteTransform transform = TransformFactory.createStreamCodec(null, getEncodingType());
        if (transform != null) {
            MemoryStream inStream = new MemoryStream(value);
            MemoryStream outStream = new MemoryStream();
            transform.decode(inStream, outStream);

            switch (getEncodingType()) {
                case 0:
                    // Get the string back out and filter it
                    setValue(EncodingProvider.getAscii().getString(outStream.toArray()));
                    setValue(PathSplitter.replace(getValue(), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})));
                    break;
                case 1:

                case 5:

                case 6:
                    setValue(StringHelper.replace(EncodingProvider.getAscii().getString(outStream.toArray()), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})));
                    break;
                default:
                    setValue(getEncoding().getString(outStream.toArray()));
                    break;
            }
        }
        else { // No transforms - simply make a string out of the byte array
            setValue(EncodingProvider.getAscii().getString(value));
        }
    }
    /**
     Decodes this VCardProperty's value if it is encoded.

     @return The decoded value.
     */
    private String decodeValue() {
        if (StringHelper.isNullOrEmpty(getValue())) {
            return getValue();
        }

        ByteTransform transform = TransformFactory.createCodec(getEncodingType());
        if (transform != null) {
            byte[] buf = new byte[0];
            switch (getEncodingType()) {
                case 0:

                case 1:

                case 5:

                case 6:
                    buf = EncodingProvider.getAscii().getBytes(getValue()); // The value was transformed
                    break;
                default:
                    buf = getEncoding().getBytes(getValue());
                    break;
            }
            MemoryStream str = new MemoryStream(buf);
            MemoryStream outStr = new MemoryStream();
            transform.decode(str, outStr);

            // To convert from bytes to unicode
            return getEncoding().getString(outStr.toArray());
        }
        else {
            return getValue(); // no decoding done
        }
    }
    /**
     Encodes the given value using EncodingType and stores it as the value. If no encoding
     was set, it is detected from the value first.

     @param value Raw data to encode.
     */
    private void encodeValue(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            setValue(value);
            return;
        }

        detectEncoding(value);

        ByteTransform transform = TransformFactory.createStreamCodec(null, getEncodingType());
        if (transform != null) {
            byte[] buf = getEncoding().getBytes(value); // Contains the encoded data in some charset/bytes
            MemoryStream str = new MemoryStream(buf);
            MemoryStream outStr = new MemoryStream();
            transform.decode(str, outStr);

            switch (getEncodingType()) { // Some encodings need to be escaped.
                case 0:
                    // Get the string back out and escape it
                    setValue(EncodingProvider.getAscii().getString(outStr.toArray()));
                    setValue(StringHelper.trimEnd(getValue(), '=', '\r', '\n'));
                    setValue(PathSplitter.replace(getValue(), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})));
                    break;
                case 1:

                case 5:

                case 6:
                    setValue(EncodingProvider.getAscii().getString(outStr.toArray()));
                    break;
                default:
                    setValue(getEncoding().getString(outStr.toArray()));
                    break;
            }
        }
        else { // No transforms - store the string as it is.
            setValue(value);
        }
    }
    private void detectEncoding(String value) {
        if ((encoding == null || ArrayHelper.isInstance(encoding, AsciiEncoding.class)) && value != null) {
            for (int i = 0; i < value.length(); i++) {
                if (value.charAt(i) > 0x7f) {
                    encoding = EncodingProvider.getUtf8(); // this cannot be detected automatically
                    return;
                }
            }
            encoding = EncodingProvider.getAscii();
        }
    }

    private static final NameTable typeLookup = new NameTable(StringDecoder.decode(new byte[]{}), "",
            StringDecoder.decode(new byte[]{}), "",
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));

}
