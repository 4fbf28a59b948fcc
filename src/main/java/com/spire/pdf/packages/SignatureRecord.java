/*
 * Base type for records read from a byte array, each named by a text tag turned into an int by
 * tagValue. parse reads the int at the given offset, compares it with the type constants and
 * builds the matching subclass, throwing InvalidDataException for any other value. signatureName
 * and algorithmName map the same constants to display text, and toString joins the two for a
 * record.
 */
package com.spire.pdf.packages;

public abstract class SignatureRecord {
    private static final String TAG_J = "";
    private static final String TAG_K = "";
    private static final String TAG_L = "";
    private static final String TAG_M = "";
    private static final String TAG_N = "";
    private static final String TAG_O = "";
    private static final String TAG_P = "";
    private static final String TAG_Q = "";
    private static final String TAG_R = "";
    private static final String TAG_S = "";
    private static final String TAG_T = "";
    private static final String TAG_U = "";
    private static final String TAG_V = "";
    private static final String TAG_W = "";
    private static final String TAG_X = "";
    private static final String TAG_A = "";
    private static final String TAG_B = "";
    private static final String TAG_C = "";
    private static final String TAG_D = "";
    private static final String TAG_E = "";
    private static final String TAG_F = "";
    private static final String TAG_G = "";
    private static final String TAG_H = "";
    private static final String TAG_I = "";
    /**
     * These are computed in declaration order during class initialization and are compared with
     * ==; if two ever held the same value, the first matching branch in each lookup below would
     * win.
     */
    private static int SIG_A = tagValue("");
    private static int SIG_B = tagValue("");
    private static int SIG_C = tagValue("");
    private static int SIG_D = tagValue("");
    private static int SIG_E = tagValue("");
    private static int SIG_F = tagValue("");
    private static int SIG_G = tagValue("");
    private static int SIG_H = tagValue("");
    private static int SIG_I = tagValue("");
    private static int SIG_J = tagValue("");
    private static int SIG_K = tagValue("");
    private static int SIG_L = tagValue("");
    private static int SIG_M = tagValue("");
    private static int SIG_N = tagValue("");
    private static int SIG_O = tagValue("");
    private static int SIG_P = tagValue("");
    private static int SIG_Q = tagValue("");
    private static int SIG_R = tagValue("");
    private static int SIG_S = tagValue("");
    private static int SIG_T = tagValue("");
    private static int SIG_U = tagValue("");
    private static int SIG_V = tagValue("");
    private static int SIG_W = tagValue("");
    private static int SIG_X = tagValue("");
    /**
     * The constructor stores the caller's array reference, offset and count without copying or
     * checking them.
     */
    public byte[] rawData;
    public int signatureType;
    public int algorithmType;
    public int dataOffset;
    public int dataCount;

    public SignatureRecord(int signature, byte[] data, int offset, int count) {
        this.signatureType = signature;
        this.rawData = data;
        this.dataOffset = offset;
        this.dataCount = count;
        // The type is read again from the first int at offset, the same value parse dispatched on,
        // so for a record built by parse it names the subclass chosen there.
        this.algorithmType = BinaryCodec2.readInt(data, offset);
    }

    /**
     * Encodes the tag as US-ASCII, reverses the byte order and reads an int from the start of the
     * reversed array; the result is used for equality tests against record data.
     */
    public static int tagValue(String tag) {
        byte[] bytes = UsAsciiEncoding.getInstance().encode(tag);
        ArrayFactory.reverse(bytes);
        return ByteArrayDecoder.toInt32(bytes, 0);
    }

    /**
     * Compares against thirteen of the constants in turn; any other value falls through to the
     * decoded default text.
     */
    public static String signatureName(int signature) {
        if (signature == SIG_C) {
            return "";
        } else if (signature == SIG_J) {
            return "";
        } else if (signature == SIG_O) {
            return "";
        } else if (signature == SIG_A) {
            return "";
        } else if (signature == SIG_B) {
            return "";
        } else if (signature == SIG_F) {
            return "";
        } else if (signature == SIG_H) {
            return "";
        } else if (signature == SIG_K) {
            return "";
        } else if (signature == SIG_P) {
            return "";
        } else if (signature == SIG_Q) {
            return "";
        } else if (signature == SIG_R) {
            return "";
        } else if (signature == SIG_S) {
            return "";
        } else {
            return signature == SIG_U ? "" : ResourceStrings.decode("");
        }
    }

    /**
     * Covers exactly the ten type constants that parse dispatches on, in a different order;
     * unknown types get the decoded default text.
     */
    public static String algorithmName(int type) {
        if (type == SIG_I) {
            return "";
        } else if (type == SIG_N) {
            return "";
        } else if (type == SIG_L) {
            return "";
        } else if (type == SIG_M) {
            return "";
        } else if (type == SIG_T) {
            return "";
        } else if (type == SIG_G) {
            return "";
        } else if (type == SIG_V) {
            return "";
        } else if (type == SIG_E) {
            return "";
        } else if (type == SIG_W) {
            return "";
        } else {
            return type == SIG_D ? "" : ResourceStrings.decode("");
        }
    }

    @Override
    public String toString() {
        // Joins the signature name and the algorithm name around a fixed separator; neither lookup
        // rejects unknown values.
        return signatureName(this.signatureType) + "" + algorithmName(this.algorithmType);
    }

    public static SignatureRecord parse(int signature, byte[] data, int offset, int count) {
        // The type is read here only to choose a subclass; the base constructor, which every
        // subclass must run, reads it again into algorithmType.
        int type = BinaryCodec2.readInt(data, offset);
        if (type == SIG_I) {
            return new DataRecord(signature, data, offset, count);
        } else if (type == SIG_N) {
            return new TextRecord(signature, data, offset, count);
        } else if (type == SIG_T) {
            return new FixedTriple(signature, data, offset, count);
        } else if (type == SIG_G) {
            return new DescriptionRecord(signature, data, offset, count);
        } else if (type == SIG_L) {
            return new Curve(signature, data, offset, count);
        } else if (type == SIG_M) {
            return new ParametricCurve(signature, data, offset, count);
        } else if (type == SIG_V) {
            return new MeasurementRecord(signature, data, offset, count);
        } else if (type == SIG_E) {
            return new LocalizedTextRecord(signature, data, offset, count);
        } else if (type == SIG_W) {
            return new SignatureValueRecord(signature, data, offset, count);
        } else if (type == SIG_D) {
            return new ViewingConditionsRecord(signature, data, offset, count);
        } else {
            // The message shows the unknown type both as the US-ASCII text of its bytes and as a
            // decimal number, between decoded fixed texts.
            throw new InvalidDataException((new StringBuilder()).insert(0, ErrorMessagesB.decode("")).append(UsAsciiEncoding.getInstance().decodeToString(ByteArrayDecoder.toBytes(type))).append(ResourceStrings.decode("")).append(type).append(ErrorMessagesB.decode("")).toString());
        }
    }
}
