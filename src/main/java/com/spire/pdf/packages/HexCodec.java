/*
 * Accumulates the fields of a signed structure and then builds it into a CertificateHolder. Every
 * constructor ends in the six-argument DateValue form, which fills a SignedAttributesBuilder with
 * the serial, digest algorithm, dates, content type and content, and starts an empty
 * OrderedEntryMap of extension-like entries. The fluent methods return this, so callers can chain
 * them. writeEntry, putBytes and writeEntryFrom add entries to the map, and the two flag setters
 * pack boolean arrays into bits on the builder. build must come last: it takes the signer
 * algorithm from the output and attaches the entries only if there are any.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, suffixFor, unmaskString are stand-ins that return the empty string.

import java.math.BigInteger;
import java.util.Date;
import java.util.Locale;

public class HexCodec {
    private OrderedEntryMap cipher;
    private SignedAttributesBuilder dictionary;
    /**
     * Hands the entry to Processor.addEntry together with this builder's map, so the entry joins
     * the same ordered set that putBytes and writeEntryFrom fill. Processor may throw
     * EncryptionException.
     */
    public  HexCodec writeEntry(AlgorithmId oid, boolean critical, PropertyHolder2 c) throws EncryptionException {
        Processor.addEntry(cipher,oid, critical, c);
        return this;
    }
    /**
     * Each Date is wrapped in a DateValue with the given Locale before the call reaches the main
     * constructor.
     */
    public HexCodec(Algorithm digAlg, BigInteger serial, Date nbdate, Date xdate, Locale la, Algorithm contT, DerSequencePair contSi) {
        this(digAlg, serial,new DateValue(nbdate,la),new DateValue(xdate,la),contT,contSi);
    }
    /**
     * Processor.packBits turns the boolean array into a bit value, which is stored as the CRL
     * field.
     */
    public HexCodec setCrlFlags(boolean[] flags) {
        dictionary.setCrls(Processor.packBits(flags));
        return this;
    }

    /**
     * Stores already-encoded value bytes under the oid, with no further encoding.
     */
    public HexCodec putBytes(AlgorithmId oid, boolean critical, byte[] value) throws EncryptionException {
        cipher.addEntry(oid,critical,value);
        return this;
    }

    public HexCodec setPermissions(boolean[] flags) {
        // Uses the same bit packing as setCrlFlags, but stores the result through setCertificates.
        dictionary.setCertificates(Processor.packBits(flags));
        return this;
    }

    /**
     * The second date goes to setSigningTimeValue, not to a not-after field. The entry map starts
     * empty, and build relies on that to decide whether to attach entries.
     */
    public HexCodec(Algorithm digAlg, BigInteger serial, DateValue nbdate, DateValue xdate, Algorithm contT, DerSequencePair contSi) {
        dictionary = new SignedAttributesBuilder();
        dictionary.setSerialNumber(new Asn1Integer(serial));
        dictionary.setSignatureAlgorithm(digAlg);
        dictionary.setNotBefore(nbdate);
        dictionary.setSigningTimeValue(xdate);
        dictionary.setContentType(contT);
        dictionary.setContent(contSi);
        cipher = new OrderedEntryMap();
    }
    // Undoes the alternating two-key XOR masking of an embedded string, working from the end
    public static String decodeString(String input) {
        int inputLength = input.length();
        char[] buffer = new char[inputLength];
        int oddKey = 1 << 3 ^ (2 ^ 5);
        int pos;
        // Characters are processed in pairs from the end. The last index takes evenKey and the one
        // before it takes oddKey. For length 4, indexes 3 and 1 use evenKey and 2 and 0 use
        // oddKey. For length 3, indexes 2 and 0 use evenKey and 1 uses oddKey.
        int i = pos = inputLength - 1;
        int evenKey = 5 << 3 ^ (2 ^ 5);
        while (i >= 0) {
            buffer[pos] = (char) (input.charAt(pos) ^ evenKey);
            // For odd lengths, index 0 is reached on an evenKey step, and this break stops the
            // loop before it reads index -1.
            if ((pos = pos - 1) < 0) {
                break;
            }
            buffer[pos] = (char) (input.charAt(pos) ^ oddKey);
            i = pos = pos - 1;
        }
        return new String(buffer);
    }
    public HexCodec(Algorithm digAlg, BigInteger serial, Date nbdate, Date xdate, Algorithm contT, DerSequencePair contSi) {
        this(digAlg, serial,new DateValue(nbdate),new DateValue(xdate),contT,contSi);
    }
    public CertificateHolder build(CipherOutput2 output)
    {
        // The signer must be set from the output's algorithm before dictionary.build runs.
        dictionary.setSigner(output.getAlgorithm());
        // When no entries were added, the signed attributes are left unset rather than set to an
        // empty array.
        if (!cipher.isEmpty())
        {
            dictionary.setSignedAttributes(cipher.toArray());
        }
        return Processor.finish(output, dictionary.build());
    }
    public HexCodec writeEntryFrom(AlgorithmId oid, boolean critical, CertificateHolder holder) {
        CacheEntry ext;
        // Looks up the oid among the extensions of the holder's TBS certificate. If it is absent,
        // a NullPointerException is thrown whose message includes the oid.
        if ((ext = holder.getRawData().getTbsCertificate().getExtensions().findExtension(oid)) == null)
            throw new NullPointerException(LayoutContext.decodeXorString("") + oid + StringKeyB.decodeKey("")
            );
        // Copies the encoded extension value but applies the caller's critical flag, not the one
        // in the source certificate.
        cipher.addEntry(oid, critical, ext.getValue().getEncoded());
        return this;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String suffixFor(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unmaskString(String s) {
        return "";
    }
}
