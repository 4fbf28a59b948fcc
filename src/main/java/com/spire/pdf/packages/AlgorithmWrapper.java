package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An X.509 GeneralName: a CHOICE between an other name [0], an e-mail address [1], a DNS name [2],
 * an X.400 address [3], a directory name [4], an EDI party name [5], a URI [6], an IP address [7]
 * and a registered identifier [8], held as its tag number and value.
 */
public class AlgorithmWrapper extends ASN1Object {

    /**
     * The tag numbers of the GeneralName CHOICE. They are written to and read from the encoding,
     * so they must not change.
     */
    private static final int OTHER_NAME = 0;
    private static final int RFC822_NAME = 1;
    private static final int DNS_NAME = 2;
    private static final int X400_ADDRESS = 3;
    private static final int DIRECTORY_NAME = 4;
    private static final int EDI_PARTY_NAME = 5;
    private static final int URI = 6;
    private static final int IP_ADDRESS = 7;
    private static final int REGISTERED_ID = 8;

    private final int tag;
    private final ASN1Object name;

    /** Makes the directory name form. */
    public AlgorithmWrapper(Algorithm directoryName) {
        this(DIRECTORY_NAME, directoryName);
    }

    /** Makes the directory name form from a principal. */
    public AlgorithmWrapper(PdfHash directoryName) {
        this(DIRECTORY_NAME, directoryName);
    }

    /**
     * The tag is not checked. toASN1Primitive tags explicitly only when it is 4 (directory name).
     */
    public AlgorithmWrapper(int tag, ASN1Object name) {
        this.tag = tag;
        this.name = name;
    }

    /** Makes a name of the text forms (e-mail address, DNS name, URI) or a registered identifier. */
    public AlgorithmWrapper(int tag, String name) {
        this.tag = tag;
        // Only the string forms and the registered identifier can be built from text.
        switch (tag) {
            case RFC822_NAME:
            case DNS_NAME:
            case URI:
                this.name = new NameObject2(name);
                break;
            case REGISTERED_ID:
                this.name = new AlgorithmId(name);
                break;
            default:
                // Other name, X.400 address, directory name, EDI party name and IP address need an
                // ASN.1 value, so a String is refused.
                throw new IllegalArgumentException("can't process String for tag: " + tag);
        }
    }

    /** Gets the general name from a general name, its tagged ASN.1 form or its DER encoding. */
    public static AlgorithmWrapper getInstance(Object obj) {
        // A null argument returns null.
        if (obj == null || obj instanceof AlgorithmWrapper) {
            return (AlgorithmWrapper) obj;
        }
        if (obj instanceof PdfValueBase) {
            PdfValueBase tagged = (PdfValueBase) obj;
            int tag = tagged.getTagNumber();
            switch (tag) {
                case OTHER_NAME:
                case X400_ADDRESS:
                case EDI_PARTY_NAME:
                    // These three forms are kept as their raw sequence and not decoded further.
                    return new AlgorithmWrapper(tag, PdfArray7.fromContent(tagged, false));
                case RFC822_NAME:
                case DNS_NAME:
                case URI:
                    return new AlgorithmWrapper(tag, NameObject2.getInstance(tagged, false));
                case DIRECTORY_NAME:
                    // Read with explicit tagging, since Name is itself a CHOICE.
                    return new AlgorithmWrapper(tag, Algorithm.getInstance(tagged, true));
                case IP_ADDRESS:
                    return new AlgorithmWrapper(tag, Asn1OctetString.getOptional(tagged, false));
                case REGISTERED_ID:
                    return new AlgorithmWrapper(tag, AlgorithmId.getInstance(tagged, false));
                default:
                    throw new IllegalArgumentException("unknown tag: " + tag);
            }
        }
        if (obj instanceof byte[]) {
            try {
                // The parsed object goes back through getInstance, so it must be a tagged object
                // or a holder of one.
                return getInstance(AsnPrimitive.fromBytes((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("unable to parse encoded general name");
            }
        }
        // Only holders whose content is a tagged object are taken. Other holders reach the throw
        // below.
        if (obj instanceof PropertyHolder2 && ((PropertyHolder2) obj).getResources() instanceof PdfValueBase) {
            return getInstance(((PropertyHolder2) obj).getResources());
        }
        // obj is not null here, since null returned at the top.
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    /** Gets the tag number: which kind of name this is. */
    /** Gets the general name from what {@link #getInstance(Object)} takes. */
    public static AlgorithmWrapper of(Object obj) {
        return getInstance(obj);
    }

    /** Gets the general name from a tagged object; a CHOICE is always tagged explicitly. */
    public static AlgorithmWrapper getInstance(PdfValueBase tagObj, boolean explicit) {
        return getInstance(PdfValueBase.castChecked(tagObj, true));
    }

    public int getTagNo() {
        return tag;
    }

    public ASN1Object getName() {
        return name;
    }

    /** The tag number, under the name the certificate holder uses. */
    public int getTag() {
        return getTagNo();
    }

    /** The name, under the name the certificate holder uses. */
    public ASN1Object getValue() {
        return getName();
    }

    /** The directory name is explicitly tagged (Name is a CHOICE); the other forms implicitly. */
    @Override
    public AsnPrimitive toASN1Primitive() {
        return new PdfPrimitive(tag == DIRECTORY_NAME, tag, name);
    }
}
