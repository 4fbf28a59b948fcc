/*
 * Builds a nested ASN.1 structure for a SignatureHandler3. The nonce, the attribute set with
 * signer entries folded in, and any extensions form an inner sequence. That sequence becomes the
 * first element of an outer sequence, followed by at most one payload chosen by mode.
 * setDigestAlgorithm, setContent and setDetachedContent each throw IllegalStateException if one of
 * the other two modes was already chosen. Setters return this for chaining, and build wraps the
 * outer sequence through ContentInfoFactory.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignedDataBuilder
{
    /**
     * The nonce is fixed here and becomes the first integer in build. Signer entries, attributes
     * and extensions all start empty.
     */
    public SignedDataBuilder(final BigInteger nonce) {
        this.nonce = nonce;
        this.signer = new OrderedEntryMap();
        this.attributes = new AttributeSet();
        this.extensions = new ArrayList();
    }
    
    /**
     * Entries build up in signer and reach the attribute set only when build runs.
     */
    public SignedDataBuilder addSignerCertificate(final PdfName oid, final boolean critical, final byte[] asn1Encapsulated) {
        this.signer.addEntry(oid, critical, asn1Encapsulated);
        return this;
    }
    
    /**
     * Encodes the value into signer through PdfStreamWriter2, which declares EncryptionException.
     */
    public SignedDataBuilder addSignerKeyCertificate(final PdfName oid, final boolean critical, final BaseValue asn1Encodable) throws EncryptionException {
        PdfStreamWriter2.writeWithOptions(this.signer, oid, critical, asn1Encodable);
        return this;
    }
    
    /**
     * Marks detached mode with NullObject.INSTANCE; build then appends an empty ObjectSpec.
     */
    public SignedDataBuilder setDetachedContent() {
        if (this.digestAlgorithm != null || this.contentSource != null) {
            throw new IllegalStateException(Messages4.getMessage(""));
        }
        this.signatureContent = NullObject.INSTANCE;
        return this;
    }
    
    /**
     * The policy is used only in build's digest path when the layout lacks a box or span. There it
     * is chosen over the key store and password.
     */
    public SignedDataBuilder setPolicy(final AlgorithmWrapper policyId) {
        this.policyId = policyId;
        return this;
    }
    
    public SignedDataBuilder setPolicyId(final AlgorithmId objectIdentifier) {
        return this.setPolicy(new AlgorithmWrapper(objectIdentifier));
    }
    
    /**
     * Null is ignored rather than added.
     */
    public SignedDataBuilder addAttribute(final DerSequencePair attribute) {
        if (attribute != null) {
            this.attributes.add(attribute);
        }
        return this;
    }
    
    /**
     * Null is skipped, as in addAttribute.
     */
    public SignedDataBuilder addAuthenticatedAttribute(final AlgorithmId magic) {
        if (magic != null) {
            this.attributes.addAuthenticated(magic);
        }
        return this;
    }
    
    /**
     * Null is skipped here too.
     */
    public SignedDataBuilder addUnauthenticatedAttribute(final AlgorithmId magic) {
        if (magic != null) {
            this.attributes.addUnauthenticated(magic);
        }
        return this;
    }
    
    public SignedDataBuilder setDigestAlgorithm(final CipherOutput2 digestAlgorithm) {
        if (this.contentSource != null || this.signatureContent != null) {
            throw new IllegalStateException(Messages4.getMessage(""));
        }
        this.digestAlgorithm = digestAlgorithm;
        return this;
    }
    
    /**
     * The key store and password are read only in build's digest path when no policy is set. The
     * password array is stored as given.
     */
    public SignedDataBuilder setKeyStore(final PasswordEncryptorBuilder keyStore, final char[] passwd) {
        this.keyStore = keyStore;
        this.password = passwd;
        return this;
    }
    
    public SignedDataBuilder setContent(final SignableContent content) {
        if (this.digestAlgorithm != null || this.signatureContent != null) {
            throw new IllegalStateException(MessageTable.getText(""));
        }
        this.contentSource = new ContentWrapper(content);
        return this;
    }
    
    /**
     * Null is ignored; a non-null value is wrapped and handed to the attribute set as its serial
     * number.
     */
    public SignedDataBuilder setNonce(final BigInteger items) {
        if (items != null) {
            this.attributes.setSerialNumber(new IntegerValue(items));
        }
        return this;
    }
    
    /**
     * Either date may be null, and toTime passes a null slot through instead of a DateValue.
     */
    public SignedDataBuilder setValidityPeriod(final Date notBefore, final Date notAfter) {
        this.attributes.setValidity(new FilterSet(this.toTime(notBefore), this.toTime(notAfter)));
        return this;
    }
    
    /**
     * Extensions keep their call order; build turns each one into a name/value entry.
     */
    public SignedDataBuilder addExtension(final TokenSource value) {
        this.extensions.add(value);
        return this;
    }
    
    private DateValue toTime(final Date item) {
        if (item != null) {
            return new DateValue(item);
        }
        return null;
    }
    
    /**
     * Signer entries are copied only if any exist. The extensions sequence is added only if at
     * least one extension was added, so the inner sequence has two or three elements.
     */
    public SignatureHandler3 build() throws CmsBuildException {
        final ElementList arrayList = new ElementList();
        arrayList.add(new IntegerValue(this.nonce));
        if (!this.signer.isEmpty()) {
            this.attributes.setSigners(this.signer.toArray());
        }
        arrayList.add(this.attributes.toAsn1());
        if (!this.extensions.isEmpty()) {
            final ElementList arrayList2 = new ElementList();
            for (final Object o : this.extensions) {
                final TokenSource tokenSource = (TokenSource)o;
                arrayList2.add(new SerializedEntry(tokenSource.getName(), tokenSource.getValue()));
            }
            arrayList.add(new DerSequence(arrayList2));
        }
        // The inner sequence is converted to PdfDestinationArray, so its layout can be checked in
        // the digest path.
        final PdfDestinationArray fromObject = PdfDestinationArray.fromObject(new DerSequence(arrayList));
        final ElementList arrayList3 = new ElementList();
        arrayList3.add(fromObject);
        // The payload is the digest output, the content tagged 2, or an empty marker. If no mode
        // was set, the outer sequence holds only the first element.
        if (this.digestAlgorithm != null) {
            final LayoutRecord layout = fromObject.getLayout();
            // With both a box and a span, the decryptor is built from the whole structure.
            // Otherwise it is built from the span plus either the policy or the key store and
            // password.
            if (layout.getBoxTwo() != null && layout.getSpan() != null) {
                arrayList3.add(new ObjectSpec(new DecryptorBuilder(fromObject).build(this.digestAlgorithm)));
            }
            else {
                final DecryptorBuilder decryptorBuilder = new DecryptorBuilder(fromObject.getLayout().getSpan());
                if (this.policyId != null) {
                    decryptorBuilder.withOwnerKey(this.policyId);
                }
                else {
                    decryptorBuilder.withPassword(new KeyStoreSource(this.keyStore), this.password);
                }
                arrayList3.add(new ObjectSpec(decryptorBuilder.build(this.digestAlgorithm)));
            }
        }
        else if (this.contentSource != null) {
            arrayList3.add(new ObjectSpec(2, this.contentSource));
        }
        else if (this.signatureContent != null) {
            arrayList3.add(new ObjectSpec());
        }
        return new SignatureHandler3(ContentInfoFactory.create(new DerSequence(arrayList3)));
    }
    
    private final BigInteger nonce;
    private char[] password;
    /**
     * Because of the mode checks, at most one of digestAlgorithm, contentSource and
     * signatureContent is ever non-null.
     */
    private CipherOutput2 digestAlgorithm;
    private ContentWrapper contentSource;
    private AlgorithmWrapper policyId;
    private Asn1Object signatureContent;
    private PasswordEncryptorBuilder keyStore;
    private AttributeSet attributes;
    private List extensions;
    private OrderedEntryMap signer;
}
