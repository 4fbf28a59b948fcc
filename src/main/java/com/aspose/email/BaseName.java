package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;

abstract class BaseName {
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

    static final String TOKEN_A = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_B = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_C = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_D = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_E = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_F = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_G = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_H = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_I = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_J = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_K = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_L = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_M = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_N = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_O = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_P = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_Q = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_R = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_S = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_T = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_U = MessageDecoder.decode(new byte[] {});
    static final String TOKEN_V = MessageDecoder.decode(new byte[] {});
    // the name of the parameter that a calendar's method header carries
    static final String PARAMETER_KEY = MessageDecoder.decode(new byte[] {});
    // the attendee parameters of the recipient role and of the participation status
    static final String TYPE = "ROLE";
    static final String TRACK_STATUS = "PARTSTAT";
    // the participation status parameter of an attendee (RFC 5545 PARTSTAT)
    static final String PARTICIPATION_STATUS = "PARTSTAT";
    static final String PARAMETER_KEY = PARTICIPATION_STATUS;
    // the attendee parameter asking for a reply
    static final String OPTION_TOKEN = "RSVP";
    // the parameters naming the encoding and the type of a value
    static final String ENCODING = "ENCODING";
    static final String TYPE_PARAMETER = "TYPE";
    static final String DISPOSITION_KIND = MessageDecoder.decode(new byte[] {});
    static final String ADDRESS_KIND = MessageDecoder.decode(new byte[] {});
    private final String name;
    private static final char[] SEPARATORS = new char[] { ':', ';', ',' };

    protected BaseName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        String value = HeaderTextUtils.toStringOrEmpty((Object) getValue());
        return getName() + '=' + (hasSpecialChar() ? HeaderTextUtils.toText((Object) value) : value);
    }

    protected abstract String getValue();

    public boolean isSameAs(BaseName other) {
        if (ObjectEquality.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, other)) {
            return true;
        }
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
        if (ObjectEquality.typeOf(o) != TypeHelper.identityOf(BaseName.class)) {
            return false;
        }
        return isSameAs((BaseName) o);
    }

    @Override
    public int hashCode() {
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
