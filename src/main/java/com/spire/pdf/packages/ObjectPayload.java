/*
 * Pairs an object identifier with DER bytes. The public constructors and the setters clone the
 * byte array, and they build a new ObjectIdentifier rather than keeping the one passed in. The
 * copy constructor and copyFrom go through setOid and setRawData, so a copy holds its own array.
 * Both text methods show the bytes as hexadecimal.
 */
package com.spire.pdf.packages;

/**
 * DER-encoded data together with the object identifier that says what it holds (a certificate
 * extension's value, a key's parameters).
 */
public class ObjectPayload {
    protected ObjectIdentifier _oid;
    protected byte[] _raw;

    /**
     * Leaves both fields null, for subclasses to fill.
     */
    protected ObjectPayload() {
    }

    public ObjectPayload(String oid, byte[] rawData) {
        this._oid = new ObjectIdentifier(oid);
        // Null raw data is kept as null here, whereas setRawData refuses it.
        this._raw = rawData == null ? null : (byte[]) rawData.clone();
    }

    public ObjectPayload(ObjectIdentifier oid, byte[] rawData) {
        this._oid = oid == null ? null : new ObjectIdentifier(oid);
        this._raw = rawData == null ? null : (byte[]) rawData.clone();
    }

    public ObjectPayload(ObjectPayload source) {
        if (source == null) {
            throw new NullArgumentException("asnEncodedData");
        }
        // Requires the source to have raw data: setRawData throws on null, and by then the oid has
        // already been copied.
        this.copyFrom(source);
    }

    public ObjectIdentifier getOid() {
        return this._oid;
    }

    public void setOid(ObjectIdentifier oid) {
        this._oid = oid == null ? null : new ObjectIdentifier(oid);
    }

    public byte[] getRawData() {
        // Returns the stored array itself, so a caller that changes it changes this object.
        return this._raw;
    }

    public void setRawData(byte[] rawData) {
        if (rawData == null) {
            throw new NullArgumentException("RawData");
        }
        this._raw = (byte[]) rawData.clone();
    }

    public void copyFrom(ObjectPayload source) {
        if (source == null) {
            throw new NullArgumentException("asnEncodedData");
        }
        this.setOid(source._oid);
        this.setRawData(source._raw);
    }

    /** The data as text: its bytes in hexadecimal, one space between them. */
    public String toString(boolean multiLine) {
        if (this._raw == null) {
            return StringHelper.EMPTY_STRING;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this._raw.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // Lower-case pairs with one space between them: bytes 0x0A, 0xFF give "0a ff".
            sb.append(String.format("%02x", this._raw[i] & 0xFF));
        }
        return sb.toString();
    }

    /** Data that could not be decoded, as its bytes in upper-case hexadecimal. */
    public String rawToString(byte[] data) {
        if (data == null || data.length == 0) {
            return StringHelper.EMPTY_STRING;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Upper case with no separators: bytes 0x0A, 0xFF give "0AFF"; null or empty data
            // gives the empty string.
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
