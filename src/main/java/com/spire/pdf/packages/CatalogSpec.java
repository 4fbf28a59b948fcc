/*
 * Holds a timestamp as Latin-1 text bytes, writes it as a primitive element under tag 24, and
 * converts it to and from java.util.Date. The Date constructors format the instant in a
 * zero-offset time zone. The String constructor checks its input by running toDate, while the
 * byte-array constructor and the getInstance factories take existing encodings without checking
 * them. toDate picks a parse pattern from the shape of the text (a recognized suffix, an embedded
 * sign, or neither) and from whether a '.' sits at index 14, and it rewrites the zone and fraction
 * first; normalizeZone and getLocalOffset build the zone part. equalsValue and hashCode both work
 * on the raw bytes, so two values that name the same instant in different text are unequal.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class CatalogSpec extends AsnPrimitive {
    /**
     * Raw encoded text that every method decodes or compares. The byte-array constructor stores
     * the caller's array itself, so later changes to that array show through here.
     */
    private byte[] value;

    /**
     * Used by getLocalOffset for the hour and minute fields; values of 10 or more come back as
     * plain decimal text.
     */
    private String twoDigits(int number) {
        if (number < 10) {
            return new StringBuilder().insert(0, "").append(number).toString();
        }
        return Integer.toString(number);
    }

    /**
     * With an implicit tag, a resolved object that is not a CatalogSpec is cast to an octet string
     * and its octets are wrapped directly, so any other type causes a ClassCastException. An
     * explicit tag or a resolved CatalogSpec goes through getInstance(Object).
     */
    public static CatalogSpec getInstance(PdfValueBase taggedObject, boolean explicit) {
        AsnPrimitive resolved = taggedObject.getResolved();
        if (!explicit && !(resolved instanceof CatalogSpec)) {
            return new CatalogSpec(((Asn1OctetString) resolved).getOctets());
        }
        return getInstance(resolved);
    }

    /**
     * Rewrites the zone suffix of the stored text so that toDate's signed-offset patterns can read
     * it. A trailing 'Z' is dropped and replaced, a sign five characters from the end splits an
     * hour-and-minute offset, and a sign three from the end marks an hour-only offset; anything
     * else gets the local offset appended. The text must be non-empty, and at least five
     * characters long unless it ends in 'Z', or charAt throws.
     */
    public String normalizeZone() {
        String text = Utf8Codec.decodeLatin1(this.value);
        String plain = text;
        if (text.charAt(text.length() - 1) == 'Z') {
            return new StringBuilder().insert(0, plain.substring(0, plain.length() - 1)).append(EncodedStrings.decodeString("")).toString();
        }
        int pos5;
        char c5;
        // Example: a 19-character text ending in "+0130" has its sign at pos5 = 14, so the result
        // is the first 14 characters, a decoded piece, "+01", and then "30".
        if ((c5 = plain.charAt(pos5 = plain.length() - 5)) != '-' && c5 != '+') {
            int pos3;
            char c3;
            // Reached when no sign sits five from the end. A sign three from the end, as in
            // "...-05", means only hours are present, and decoded pieces are placed before and
            // after "-05".
            if ((c3 = plain.charAt(pos3 = plain.length() - 3)) != '-' && c3 != '+') {
                return new StringBuilder().insert(0, plain).append(getLocalOffset()).toString();
            }
            return new StringBuilder().insert(0, plain.substring(0, pos3)).append(EncodedStrings.decodeString("")).append(plain.substring(pos3)).append(StringDecoder.decodeString("")).toString();
        }
        return new StringBuilder().insert(0, plain.substring(0, pos5)).append(StringDecoder.decodeString("")).append(plain.substring(pos5, pos5 + 3)).append("").append(plain.substring(pos5 + 3)).toString();
    }

    @Override // com.spire.pdf.packages.AsnPrimitive
    public void encodeTo(DataSink out) throws IOException {
        // Writes the stored bytes unchanged; encodedLength must match what this emits.
        out.writeEncoded(24, this.value);
    }

    @Override // com.spire.pdf.packages.AsnPrimitive
    public int hashCode() {
        // Hashes the raw bytes, which keeps it consistent with equalsValue.
        return ByteArrays.hashBytes(this.value);
    }

    public String asString() {
        return Utf8Codec.decodeLatin1(this.value);
    }

    @Override // com.spire.pdf.packages.AsnPrimitive
    public int encodedLength() {
        int length = this.value.length;
        // One byte for the tag, LengthCoder's size for the length field, then the content bytes.
        return 1 + LengthCoder.lengthOf(length) + length;
    }

    public CatalogSpec(Date date, Locale locale) {
        // The locale goes to SimpleDateFormat and so sets the locale-dependent symbols in the
        // text; the zero-offset zone keeps the output independent of the JVM default zone.
        SimpleDateFormat format = new SimpleDateFormat(EncodedStrings.decodeString(""), locale);
        format.setTimeZone(new SimpleTimeZone(0, StringDecoder.decodeString("")));
        this.value = Utf8Codec.encodeLatin1(format.format(date));
    }

    @Override // com.spire.pdf.packages.AsnPrimitive
    public boolean equalsValue(AsnPrimitive other) {
        // Byte-for-byte equality; a primitive of any other class is never equal.
        if (!(other instanceof CatalogSpec)) {
            return false;
        }
        return ByteArrays.arraysEqual(this.value, ((CatalogSpec) other).value);
    }

    public static CatalogSpec getInstance(Object obj) {
        // A null argument returns null and a CatalogSpec returns itself. A byte array is decoded
        // with AsnPrimitive.fromBytes, and any failure there, including a result of another class
        // failing the cast, becomes an IllegalArgumentException. Every other type is rejected with
        // its class name in the message.
        if (obj == null || (obj instanceof CatalogSpec)) {
            return (CatalogSpec) obj;
        }
        if (obj instanceof byte[]) {
            try {
                return (CatalogSpec) AsnPrimitive.fromBytes((byte[]) obj);
            } catch (Exception e) {
                throw new IllegalArgumentException(new StringBuilder().insert(0, EncodedStrings.decodeString("")).append(e.toString()).toString());
            }
        }
        throw new IllegalArgumentException(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(obj.getClass().getName()).toString());
    }

    public CatalogSpec(Date date) {
        // Same as the locale constructor, but SimpleDateFormat uses its default locale.
        SimpleDateFormat format = new SimpleDateFormat(EncodedStrings.decodeString(""));
        format.setTimeZone(new SimpleTimeZone(0, StringDecoder.decodeString("")));
        this.value = Utf8Codec.encodeLatin1(format.format(date));
    }

    @Override // com.spire.pdf.packages.AsnPrimitive
    public boolean isConstructed() {
        return false;
    }

    // True when a '.' follows the seconds field (position 14)
    private boolean hasFractionalSeconds() {
        for (int i = 0; i != this.value.length; i++) {
            // Only index 14 counts, so a '.' anywhere else is ignored and that text is treated as
            // having no fraction.
            if (this.value[i] == 46 && i == 14) {
                return true;
            }
        }
        return false;
    }

    public CatalogSpec(byte[] bArr) {
        // The array is used as given; no format check happens until toDate runs.
        this.value = bArr;
    }

    /**
     * Builds the zone suffix from the raw offset of the JVM default zone, split into hours and
     * whole minutes. For example, a raw offset of 19,800,000 ms gives hours 5 and minutes 30.
     */
    private String getLocalOffset() {
        int i;
        String sign = "";
        TimeZone zone;
        int rawOffset;
        if ((rawOffset = (zone = TimeZone.getDefault()).getRawOffset()) < 0) {
            sign = "";
            rawOffset = -rawOffset;
        }
        int hours = rawOffset / 3600000;
        int minutes = (rawOffset - ((hours * 60) * 60 * 1000)) / 60000;
        try {
            // When the zone observes daylight time and the stored instant falls inside it, the
            // hour count moves by one. If toDate fails, the ParseException is swallowed and the
            // raw offset stands.
            if (zone.useDaylightTime()) {
                if (zone.inDaylightTime(toDate())) {
                    if (!sign.equals("")) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    hours += i;
                }
            }
        } catch (ParseException e) {
        }
        return new StringBuilder().insert(0, EncodedStrings.decodeString("")).append(sign).append(twoDigits(hours)).append("").append(twoDigits(minutes)).toString();
    }

    public CatalogSpec(String str) {
        // The string is stored first and then parsed only as a check; the Date is discarded, and a
        // ParseException becomes an IllegalArgumentException carrying its message.
        this.value = Utf8Codec.encodeLatin1(str);
        try {
            toDate();
        } catch (ParseException ex) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(ex.getMessage()).toString());
        }
    }

    /**
     * Each branch chooses between two patterns by hasFractionalSeconds and sets the formatter's
     * zone. Text with the recognized suffix and text with a signed offset both parse in a
     * zero-offset zone, the latter after normalizeZone rewrites its tail; text with neither is
     * read in the JVM default zone.
     */
    public Date toDate() throws ParseException {
        SimpleDateFormat dateFormat;
        String text = Utf8Codec.decodeLatin1(this.value);
        String plain = text;
        String stamp = text;
        SimpleDateFormat simpleDateFormat;
        CatalogSpec catalogSpec;
        if (text.endsWith(EncodedStrings.decodeString(""))) {
            if (hasFractionalSeconds()) {
                SimpleDateFormat created = new SimpleDateFormat(StringDecoder.decodeString(""));
                simpleDateFormat = created;
                dateFormat = created;
            } else {
                SimpleDateFormat created = new SimpleDateFormat(EncodedStrings.decodeString(""));
                simpleDateFormat = created;
                dateFormat = created;
            }
            simpleDateFormat.setTimeZone(new SimpleTimeZone(0, StringDecoder.decodeString("")));
            catalogSpec = this;
        } else if (plain.indexOf(45) > 0 || plain.indexOf(43) > 0) {
            stamp = normalizeZone();
            if (hasFractionalSeconds()) {
                SimpleDateFormat created = new SimpleDateFormat(EncodedStrings.decodeString(""));
                simpleDateFormat = created;
                dateFormat = created;
            } else {
                SimpleDateFormat created = new SimpleDateFormat(StringDecoder.decodeString(""));
                simpleDateFormat = created;
                dateFormat = created;
            }
            simpleDateFormat.setTimeZone(new SimpleTimeZone(0, EncodedStrings.decodeString("")));
            catalogSpec = this;
        } else {
            if (hasFractionalSeconds()) {
                SimpleDateFormat created = new SimpleDateFormat(StringDecoder.decodeString(""));
                simpleDateFormat = created;
                dateFormat = created;
            } else {
                SimpleDateFormat created = new SimpleDateFormat(EncodedStrings.decodeString(""));
                simpleDateFormat = created;
                dateFormat = created;
            }
            simpleDateFormat.setTimeZone(new SimpleTimeZone(0, TimeZone.getDefault().getID()));
            catalogSpec = this;
        }
        if (catalogSpec.hasFractionalSeconds()) {
            // Adjust the fractional part to the width the parser expects
            String fraction = stamp.substring(14);
            // length counts the '.' plus the run of digits after it, stopping at the first
            // non-digit, such as a zone suffix.
            int length = 1;
            for (int i = 1; i < fraction.length(); i++) {
                char charAt = fraction.charAt(i);
                if ('0' > charAt || charAt > '9') {
                    break;
                }
                length++;
            }
            // More than three digits are cut to three and the rest of the tail is kept: ".123456Z"
            // gives length 7, so fixed is ".123" followed by "Z". One or two digits are rebuilt in
            // their own branches.
            if (length - 1 > 3) {
                String fixed = new StringBuilder().insert(0, fraction.substring(0, 4)).append(fraction.substring(length)).toString();
                stamp = new StringBuilder().insert(0, stamp.substring(0, 14)).append(fixed).toString();
            } else if (length - 1 == 1) {
                String fixed = new StringBuilder().insert(0, fraction.substring(0, length)).append(StringDecoder.decodeString("")).append(fraction.substring(length)).toString();
                stamp = new StringBuilder().insert(0, stamp.substring(0, 14)).append(fixed).toString();
            } else if (length - 1 == 2) {
                String fixed = new StringBuilder().insert(0, fraction.substring(0, length)).append("").append(fraction.substring(length)).toString();
                stamp = new StringBuilder().insert(0, stamp.substring(0, 14)).append(fixed).toString();
            }
        }
        // Throws ParseException when the rewritten stamp does not match the chosen pattern.
        return dateFormat.parse(stamp);
    }
}
