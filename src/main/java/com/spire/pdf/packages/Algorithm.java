package com.spire.pdf.packages;

/**
 * An X.500 distinguished name (the Name of X.509): a SEQUENCE OF relative distinguished names,
 * held in its ASN.1 form. Names are equal when their DER forms are.
 */
public class Algorithm extends ASN1Object {

    private final PdfArray7 rdns;

    private Algorithm(PdfArray7 rdns) {
        this.rdns = rdns;
    }

    /**
     * Makes the name from its relative names (each a SET of type and value), in order. The style
     * made the values; the name prints in the default style whatever style is given.
     */
    public Algorithm(DefaultValueFactory style, PropertyHolder2[] rdns) {
        this(new EncodedArray(rdns));
    }

    /**
     * Gets the name from a name, its DER encoding (byte[]) or its ASN.1 sequence; null gives null.
     */
    public static Algorithm getInstance(Object obj) {
        if (obj == null || obj instanceof Algorithm) {
            return (Algorithm) obj;
        }
        return new Algorithm(PdfArray7.cast(obj));
    }

    /** Gets the name from a tagged object (a Name is a CHOICE, so the tagging is always explicit). */
    public static Algorithm getInstance(PdfValueBase obj, boolean explicit) {
        return new Algorithm(PdfArray7.fromContent(obj, true));
    }

    /** The relative distinguished names, in encoded order. */
    public RelativeName[] getEntries() {
        // A new array is built and each entry converted on every call, so changing the array does
        // not change the name.
        RelativeName[] result = new RelativeName[rdns.size()];
        for (int i = 0; i != result.length; i++) {
            result[i] = RelativeName.getInstance(rdns.get(i));
        }
        return result;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The sequence is the whole encoding; the name adds no tag around it.
        return rdns;
    }

    /** Gets a name (this class or a PdfHash) as text, as toString gives it, so that names can be compared as text. */
    public static String resolveName(ASN1Object name) {
        return name.toString();
    }

    /** Gets the name as text, the relative names in encoded order (for example "C=AU,O=Org,CN=Name"). */
    @Override
    public String toString() {
        try {
            // Reads its own DER form back through Bouncy Castle's X500Name, so the text is in that
            // library's default style.
            return org.bouncycastle.asn1.x500.X500Name.getInstance(getEncoded()).toString();
        } catch (java.io.IOException e) {
            // getEncoded declares IOException but toString cannot, so the failure is rethrown
            // unchecked with its cause kept.
            throw new IllegalStateException("name cannot be encoded: " + e.getMessage(), e);
        }
    }
}
