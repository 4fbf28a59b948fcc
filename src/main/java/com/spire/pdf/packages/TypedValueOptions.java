package com.spire.pdf.packages;

/**
 * The archive options of a certificate request control (RFC 4211 PKIArchiveOptions), a CHOICE:
 * [0] the encrypted private key ({@link PdfValueWrapper2}), [1] the key generation parameters
 * (an octet string), [2] whether the CA is to archive a key it generates (a boolean).
 * {@link ValueSource}, the archive control, names it after {@link TypedValue}, a typed value
 * tagged [0].
 */
public class TypedValueOptions extends ASN1Object
{
    public static final int ENCRYPTED_PRIV_KEY = 0;
    public static final int KEY_GEN_PARAMETERS = 1;
    public static final int ARCHIVE_REM_GEN_PRIV_KEY = 2;

    /**
     * Which choice this is follows only from the value's class, tested in the same order by
     * getKind and toASN1Primitive.
     */
    private final PropertyHolder2 value;

    public TypedValueOptions(PdfValueWrapper2 encryptedKey)
    {
        this.value = encryptedKey;
    }

    private TypedValueOptions(PdfValueBase tagged)
    {
        // [0] is read from the resolved content; [1] and [2] are read with false passed, matching
        // how toASN1Primitive writes them.
        switch (tagged.getTagNumber())
        {
            case ENCRYPTED_PRIV_KEY:
                this.value = PdfValueWrapper2.fromObject(tagged.getResolved());
                break;
            case KEY_GEN_PARAMETERS:
                this.value = Asn1OctetString.getOptional(tagged, false);
                break;
            case ARCHIVE_REM_GEN_PRIV_KEY:
                this.value = PdfBooleanFactory.fromValue(tagged, false);
                break;
            default:
                // Tags other than 0 to 2 throw, so value is always one of the three kinds.
                throw new IllegalArgumentException("unknown tag number: " + tagged.getTagNumber());
        }
    }

    public static TypedValueOptions getInstance(Object obj)
    {
        // A null input returns null.
        if (obj == null || obj instanceof TypedValueOptions)
        {
            return (TypedValueOptions) obj;
        }
        if (obj instanceof PdfValueBase)
        {
            return new TypedValueOptions((PdfValueBase) obj);
        }
        throw new IllegalArgumentException("unknown object: " + obj);
    }

    /** Which of the three options this is (ENCRYPTED_PRIV_KEY, KEY_GEN_PARAMETERS, ARCHIVE_REM_GEN_PRIV_KEY). */
    public int getKind()
    {
        if (value instanceof PdfValueWrapper2)
        {
            return ENCRYPTED_PRIV_KEY;
        }
        if (value instanceof Asn1OctetString)
        {
            return KEY_GEN_PARAMETERS;
        }
        // Any value that is neither a key nor an octet string counts as choice 2.
        return ARCHIVE_REM_GEN_PRIV_KEY;
    }

    public PropertyHolder2 getValue()
    {
        return value;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        if (value instanceof PdfValueWrapper2)
        {
            // The first argument is true only for [0]; this must match how the constructor reads
            // each tag back.
            return new PdfPrimitive(true, ENCRYPTED_PRIV_KEY, value);
        }
        if (value instanceof Asn1OctetString)
        {
            return new PdfPrimitive(false, KEY_GEN_PARAMETERS, value);
        }
        return new PdfPrimitive(false, ARCHIVE_REM_GEN_PRIV_KEY, value);
    }
}
