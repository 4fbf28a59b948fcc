/*
 * Holds a certificate extension as an object identifier, a critical flag and an octet-string
 * value, and converts it to and from a two- or three-element ASN.1 sequence; equals and hashCode
 * use only these three parts. The same class also serves as a timed cache entry with a key, a data
 * array and a private copy of a security context's owner key, which loadFrom fills and saveTo
 * writes back. refresh, loadFrom and saveTo check for disposal first, and dispose or finalize wipe
 * the copy and end the entry's use.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import com.spire.ms.System.DateTime;

public class CacheEntry extends ASN1Object implements Disposable {
    public static final AlgorithmId OID_10;
    public static final AlgorithmId OID_02;
    public static final AlgorithmId OID_26;
    public static final AlgorithmId OID_18;
    public static final AlgorithmId OID_29;
    public static final AlgorithmId OID_08;
    public static final AlgorithmId OID_04;
    public static final AlgorithmId OID_06;
    public static final AlgorithmId OID_30;
    public static final AlgorithmId OID_01;
    public static final AlgorithmId OID_12;
    public static final AlgorithmId OID_21;
    public static final AlgorithmId OID_03;
    public static final AlgorithmId OID_22;
    public static final AlgorithmId OID_24;
    public static final AlgorithmId OID_07;
    public static final AlgorithmId OID_17;
    public static final AlgorithmId OID_20;
    public static final AlgorithmId OID_28;
    public static final AlgorithmId OID_14;
    public static final AlgorithmId OID_09;
    public static final AlgorithmId OID_23;
    public static final AlgorithmId OID_27;
    public static final AlgorithmId OID_16;
    public static final AlgorithmId OID_19;
    public static final AlgorithmId OID_25;
    public static final AlgorithmId OID_31;
    public static final AlgorithmId OID_13;
    public static final AlgorithmId OID_11;
    public static final AlgorithmId OID_15;
    public static final AlgorithmId OID_05;
    /** The extended key usage extension (2.5.29.37, RFC 5280 4.2.1.12), which SignatureHelper and AsnSet read. */
    public static final AlgorithmId USAGE_EXTENSION = new AlgorithmId("2.5.29.37");
    /** The subject alternative name extension (2.5.29.17), which a certificate body without a subject needs critical. */
    public static final AlgorithmId KEY_ID = new AlgorithmId("2.5.29.17");
    /** The certificate policies extension (2.5.29.32), which the certificate selector matches policies against. */
    public static final AlgorithmId POLICIES_KEY = new AlgorithmId("2.5.29.32");
    /** The issuing distribution point extension of a CRL, which CertificateStore2 reads its flags from. */
    public static final AlgorithmId ROOT_FLAG = AlgorithmIds.ISSUING_DISTRIBUTION_POINT;
    /**
     * Extension fields, set once by a constructor; the cache fields further down play no part in
     * encoding, equality or hashing.
     */
    private AlgorithmId oid;
    private boolean critical;
    private Asn1OctetString value;

    public CacheEntry(final AlgorithmId oid, final boolean critical, final Asn1OctetString value) {
        super();
        this.oid = oid;
        this.critical = critical;
        this.value = value;
    }
    
    /**
     * Takes the critical flag from the factory's boolean, so the factory must not be null.
     */
    public CacheEntry(final AlgorithmId algorithmId, final PdfBooleanFactory pdfBooleanFactory, final Asn1OctetString asn1OctetString) {
        this(algorithmId, pdfBooleanFactory.getBoolean(), asn1OctetString);
    }

    /**
     * Wraps the raw bytes in an OctetStringValue before delegating to the main constructor.
     */
    public CacheEntry(final AlgorithmId algorithmId, final boolean b, final byte[] array) {
        this(algorithmId, b, new OctetStringValue(array));
    }
    
    /**
     * Parses the value's octets as an ASN.1 object; an IOException from that parse surfaces as an
     * IllegalArgumentException.
     */
    public AsnPrimitive toAsn1Object() {
        return parseValueObject(this);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof CacheEntry)) {
            return false;
        }
        final CacheEntry cacheEntry;
        // Compares object identifier, value and critical flag; null or any other type gives false
        // through the instanceof test above.
        return (cacheEntry = (CacheEntry)o).getOid().equals(this.getOid()) && cacheEntry.getValue().equals(this.getValue()) && cacheEntry.isCritical() == this.isCritical();
    }
    
    public AlgorithmId getOid() {
        return this.oid;
    }
    
    public Asn1OctetString getValue() {
        return this.value;
    }
    
    /**
     * Passes an existing CacheEntry through unchanged, builds one from any other non-null object
     * cast to a sequence, and returns null for null.
     */
    public static CacheEntry getInstance(final Object o) {
        if (o instanceof CacheEntry) {
            return (CacheEntry)o;
        }
        if (o != null) {
            return new CacheEntry(PdfArray7.cast(o));
        }
        return null;
    }
    
    private CacheEntry(final PdfArray7 pdfArray7) {
        super();
        // A two-element sequence has no critical flag, so it is read as non-critical; this mirrors
        // toASN1Primitive, which leaves the flag out when false.
        if (pdfArray7.size() == 2) {
            this.oid = AlgorithmId.fromObject(pdfArray7.get(0));
            this.critical = false;
            this.value = Asn1OctetString.getInstance(pdfArray7.get(1));
        }
        else {
            if (pdfArray7.size() != 3) {
                // Any size other than 2 or 3 is rejected, with the actual size appended to the
                // message.
                throw new IllegalArgumentException(Constants2.text("") + pdfArray7.size());
            }
            this.oid = AlgorithmId.fromObject(pdfArray7.get(0));
            this.critical = PdfBooleanFactory.getInstance(pdfArray7.get(1)).getBoolean();
            this.value = Asn1OctetString.getInstance(pdfArray7.get(2));
        }
    }
    
    @Override
    public AsnPrimitive toASN1Primitive() {
        final ElementList list;
        (list = new ElementList()).add(this.oid);
        // Writes the boolean only when critical, so a non-critical entry encodes as [oid, value]
        // and a critical one as [oid, TRUE, value]; both shapes round-trip through the private
        // sequence constructor.
        if (this.critical) {
            list.add(PdfBooleanFactory.create(true));
        }
        list.add(this.value);
        return new EncodedArray(list);
    }
    
    @Override
    public int hashCode() {
        // XORs the value and identifier hashes and complements the result when not critical, so
        // two entries differing only in the flag hash apart while equal entries still hash the
        // same.
        if (this.isCritical()) {
            return this.getValue().hashCode() ^ this.getOid().hashCode();
        }
        return ~(this.getValue().hashCode() ^ this.getOid().hashCode());
    }
    
    public boolean isCritical() {
        return this.critical;
    }
    
    private static AsnPrimitive parseValueObject(final CacheEntry cacheEntry) throws IllegalArgumentException {
        try {
            return AsnPrimitive.fromBytes(cacheEntry.getValue().getOctets());
        }
        catch (IOException ex) {
            // Turns the checked parse failure into an unchecked one so toAsn1Object needs no
            // throws clause.
            throw new IllegalArgumentException(ColorSetting.decodeText("") + ex);
        }
    }
    
    static {
        OID_25 = new AlgorithmId(Constants2.text(""));
        OID_10 = new AlgorithmId("");
        OID_02 = new AlgorithmId("");
        OID_26 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_18 = new AlgorithmId("");
        OID_29 = new AlgorithmId(Constants2.text(""));
        OID_08 = new AlgorithmId("");
        OID_04 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_06 = new AlgorithmId(Constants2.text(""));
        OID_30 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_01 = new AlgorithmId(Constants2.text(""));
        OID_12 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_21 = new AlgorithmId(Constants2.text(""));
        OID_03 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_22 = new AlgorithmId(Constants2.text(""));
        OID_24 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_07 = new AlgorithmId(Constants2.text(""));
        OID_17 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_20 = new AlgorithmId("");
        OID_28 = new AlgorithmId(Constants2.text(""));
        OID_14 = new AlgorithmId("");
        OID_09 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_23 = new AlgorithmId(Constants2.text(""));
        OID_27 = new AlgorithmId("");
        OID_16 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_19 = new AlgorithmId(Constants2.text(""));
        OID_31 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_13 = new AlgorithmId(Constants2.text(""));
        OID_11 = new AlgorithmId(ColorSetting.decodeText(""));
        OID_15 = new AlgorithmId(Constants2.text(""));
        OID_05 = new AlgorithmId(ColorSetting.decodeText(""));
    }

    /**
     * Cache lookup key; cleared to null on release.
     */
    private String key;

    /**
     * Private deep copy of a context's owner key; its bytes are zeroed on release before the
     * reference is dropped.
     */
    private byte[] cachedCopy;

    private byte[] data;

    /**
     * Set by release and never reset, so a disposed entry cannot be reused.
     */
    private boolean disposed;

    /**
    * Time at which the entry expires.
    */
    private DateTime expiresAt;

    /**
     * 3 * 60 = 180 seconds.
     */
    private static final int TIMEOUT_SECONDS = 3 * 60;

    private static final int LIFETIME_SECONDS = TIMEOUT_SECONDS;

    public CacheEntry(String cacheKey, byte[] data) {
        // expiresAt must exist before refresh, because refresh copies the new time into this
        // object rather than replacing it.
        this.expiresAt = new DateTime();
        this.key = cacheKey;
        this.data = data;
        refresh();
    }

    private void ensureNotDisposed() 
    {
        if (disposed) 
        {
            // Raised by every cache operation that needs the entry after release has run.
            throw new ObjectDisposedException(Strings.readText(""));
        }
    }

    /// <summary>
    /// Gets the cache key.
    /// </summary>
    public String getKey() {
        return key;
    }

    /// <summary>
    /// Gets the cached data.
    /// </summary>
    public byte[] getData() {
        // Returns the held array itself, so changes made by the caller also change the entry.
        return data;
    }

    /// <summary>
    /// Gets a value indicating whether a copy is held and has not expired.
    /// </summary>
    public boolean isValid() {
        // True only when a copy is held and the expiry lies strictly after the current UTC time;
        // after release the expiry is the minimum time and the copy null, so the result is false.
        // No disposal check is made here.
        if (cachedCopy != null &&
            DateTime.op_GreaterThan(expiresAt, DateTime.getUtcNow())) {
            return true;
        } else {
            return false;
        }
    }

    /**
    * Moves the expiry time to the full lifetime from now.
    */
    public void refresh()
    {
        ensureNotDisposed();
        // Sets expiry to now plus 180 seconds, written into the existing expiresAt instance.
        DateTime.getUtcNow().addSeconds(LIFETIME_SECONDS).CloneTo(expiresAt);
    }

    /**
    * Stores a copy of the bytes held by the given context.
    *
    * @param  context  The PDF security context.
    */
    public void loadFrom(PdfSecurityContext context) 
    {
        ensureNotDisposed();
        // A null owner key leaves any earlier copy in place; a non-null one is deep-cloned so
        // later changes to the context's array do not reach the cache. The expiry is not moved.
        if (context.getOwnerKey() != null) 
        {
            cachedCopy = VariantConverter.coerceTo(
                ArrayUtil.wrapArray(context.getOwnerKey()).deepClone(), byte[].class);
        }
    }

    /**
    * Save the current cache entry to the specified secure context.
    *
    * @param  context  The PDF security context.
    */
    public void saveTo(PdfSecurityContext context) {
        ensureNotDisposed();

        // Without a copy the context is left untouched; otherwise it gets a fresh clone, so entry
        // and context never share one array.
        if (this.cachedCopy != null) {
            context.setOwnerKey(VariantConverter.coerceTo(
                ArrayUtil.wrapArray(this.cachedCopy).deepClone(), byte[].class));
        }
    }

    /**
    * Clears the entry and its cached copy and marks it as disposed.
    *
    * @param  disposing  Whether the call comes from dispose rather than finalize.
    */
    private void release(boolean disposing) 
    {
        // Clearing runs only on the first call, so release is safe to repeat.
        if (!disposed) 
        {
            // Setting the minimum time makes isValid false from here on.
            DateTime.MinValue.CloneTo(expiresAt);
            key = null;
            data = null;

            if (this.cachedCopy != null) 
            {
                ArrayUtil.clearRange(
                    ArrayUtil.wrapArray(this.cachedCopy), 0, this.cachedCopy.length);

                this.cachedCopy = null;
            }
        }
        disposed = true;
    }

    @Override
    public void dispose() 
    {
        release(true);
        // Hands the entry to the pool after it has been cleared.
        ObjectPool.discard(this);
    }

    @Override
    public void finalize() throws Throwable 
    {
        release(false);
        super.finalize();
    }
}
