/*
 * Models a named parameter whose text value is supplied by subclasses through getValue. toString
 * renders it as name=value and passes the value through HeaderTextUtils.toText when it holds ':',
 * ';' or ','. isSameAs and equals compare name and value exactly, with equals also requiring the
 * same runtime type. matches compares both while ignoring case. hashCode treats a null name or
 * value as empty text, so nulls never reach a hash call.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;

abstract class BaseName {
    /**
     * Reads getValue afresh on each call, so it always reflects the subclass's current value; a
     * null value counts as having no separator.
     */
    private boolean hasSpecialChar() {
        String value = getValue();
        if ((value != null) && (StringHelper.indexOfAny(value, SEPARATORS) > -1)) {
            return true;
        }
        return false;
    }

    public String getName() {
        return this.name;
    }

    static final String TEXT_HOLDER = MessageDecoder.decode(new byte[] {});
    static final String TEXT_VALUE = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_VALUE = MessageDecoder.decode(new byte[] {});
    static final String URI_REQUEST = MessageDecoder.decode(new byte[] {});
    static final String SECONDARY_URI_REQUEST = MessageDecoder.decode(new byte[] {});
    static final String SIMPLE_VALUE = MessageDecoder.decode(new byte[] {});
    static final String FIXED_TOKEN = MessageDecoder.decode(new byte[] {});
    static final String STRING_VALUE = MessageDecoder.decode(new byte[] {});
    static final String ENUMERATED_VALUE = MessageDecoder.decode(new byte[] {});
    static final String RAW_VALUE = MessageDecoder.decode(new byte[] {});
    static final String NAMED_PROPERTY_KEY = MessageDecoder.decode(new byte[] {});
    static final String PRESET_KEYWORD_VALUE = MessageDecoder.decode(new byte[] {});
    static final String FLAG_VALUE = MessageDecoder.decode(new byte[] {});
    static final String MODE_VALUE = MessageDecoder.decode(new byte[] {});
    static final String TRANSFER_ENCODING_TOKEN = MessageDecoder.decode(new byte[] {});
    static final String PRESET_TEXT_VALUE = MessageDecoder.decode(new byte[] {});
    static final String SWITCH_VALUE = MessageDecoder.decode(new byte[] {});
    static final String MAIL_ADDRESS_HOLDER = MessageDecoder.decode(new byte[] {});
    static final String FORMATTED_VALUE = MessageDecoder.decode(new byte[] {});
    static final String DECODED_TEXT_VALUE = MessageDecoder.decode(new byte[] {});
    static final String VCARD_ENUM_VALUE = MessageDecoder.decode(new byte[] {});
    // the name of the parameter naming the type of a value (VALUE=DURATION, VALUE=DATE-TIME)
    static final String PARAMETER_TOKEN = VCARD_ENUM_VALUE;
    static final String VCARD_TEXT_VALUE = MessageDecoder.decode(new byte[] {});
    // the name of the parameter that a calendar's method header carries
    static final String PARAMETER_KEY = MessageDecoder.decode(new byte[] {});
    // the attendee parameters of the recipient role and of the participation status
    static final String TYPE = "ROLE";
    /**
     * TRACK_STATUS and PARTICIPATION_STATUS hold the same text, so either compares equal to a
     * parsed "PARTSTAT" parameter.
     */
    static final String TRACK_STATUS = "PARTSTAT";
    // the participation status parameter of an attendee (RFC 5545 PARTSTAT)
    static final String PARTICIPATION_STATUS = "PARTSTAT";
    // the attendee parameter asking for a reply
    static final String OPTION_TOKEN = "RSVP";
    // the parameters naming the encoding and the type of a value
    static final String ENCODING = "ENCODING";
    static final String TYPE_PARAMETER = "TYPE";
    static final String DISPOSITION_KIND = MessageDecoder.decode(new byte[] {});
    static final String ADDRESS_KIND = MessageDecoder.decode(new byte[] {});
    /**
     * Fixed at construction; only the value side can vary, through the subclass's getValue.
     */
    private final String name;
    /**
     * The characters that make toString route the value through HeaderTextUtils.toText.
     */
    private static final char[] SEPARATORS = new char[] { ':', ';', ',' };

    protected BaseName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // A null value renders as the text toStringOrEmpty returns for null. A value such as "a;b"
        // contains ';', so it is passed to HeaderTextUtils.toText before being joined after
        // "name=".
        String value = HeaderTextUtils.toStringOrEmpty((Object) getValue());
        return getName() + '=' + (hasSpecialChar() ? HeaderTextUtils.toText((Object) value) : value);
    }

    protected abstract String getValue();

    // the text of the value, as calendar readers compare it
    public String getText() {
        return getValue();
    }

    // a parsed parameter matches a preset one of its kind when names and values agree, case aside
    public boolean matches(BaseName other) {
        if (other == null) {
            return false;
        }
        String value = getValue();
        String otherValue = other.getValue();
        // Each side is null-safe: two null names match, but a null name never matches a non-null
        // one. For example, ROLE=chair matches role=CHAIR, though isSameAs and equals reject that
        // pair.
        return (this.name == null ? other.name == null : this.name.equalsIgnoreCase(other.name))
                && (value == null ? otherValue == null : value.equalsIgnoreCase(otherValue));
    }

    public boolean isSameAs(BaseName other) {
        if (ObjectEquality.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, other)) {
            return true;
        }
        // Exact, case-sensitive comparison of name and value that ignores runtime type; equals
        // adds the type check on top of this.
        return ObjectEquality.equals(other.name, this.name) && ObjectEquality.equals(other.getValue(), getValue());
    }

    @Override
    public boolean equals(Object o) {
        if (ObjectEquality.referenceEquals(null, o)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, o)) {
            return true;
        }
        // Instances of different subclasses are never equal, even with identical name and value
        // text.
        if (ObjectEquality.typeOf(o) != ObjectEquality.typeOf(this)) {
            return false;
        }
        return isSameAs((BaseName) o);
    }

    @Override
    public int hashCode() {
        // Objects that are equal have identical name and value strings, so they produce the same
        // normalized-name hash plus value hash.
        String name = this.name;
        if (name == null) {
            name = "";
        }
        String value = getValue();
        if (value == null) {
            value = "";
        }
        return StringHelper.normalize(name).hashCode() + value.hashCode();
    }
}
