/*
 * Holds a signed-data container and the signer records built from it. loadFromBytes parses bytes
 * into a PdfDocument2, collects the embedded certificates and pairs each parsed signer with a
 * certificate. addSignature and removeSignerInfo rebuild the container through a
 * SignedDataBuilder. The state they share is document, certificates, signerInfos, builder, signer
 * and detached. verify checks each signer against the embedded certificates plus any extra ones
 * passed in. getEncoded and verify read the document, which only loadFromBytes, addSignature or
 * removeSignerInfo set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;
import com.spire.ms.System.Security.Cryptography.SHA1;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

import java.util.ArrayList;
import java.util.List;

public final class PdfCertificateStore { 
    private SignerInfoList signerInfos;
    /**
     * Replaced wholesale by loadFromBytes; addSignature appends to it.
     */
    private X509Certificate2Collection certificates = new X509Certificate2Collection();
    private int mode;
    private int version;
    /**
     * removeSignerInfo always starts a fresh builder; addSignature does so only when a container
     * already exists.
     */
    private SignedDataBuilder builder;
    /**
     * Passed negated to buildWithFlag; loadFromBytes sets it from whether the parsed document
     * lacks an encryption value.
     */
    private boolean detached;
    /**
     * Null until a load or build succeeds; getEncoded throws NoSignedDataException while it is
     * null.
     */
    private PdfDocument2 document;
    /**
     * Its content bytes are handed to the builder every time the container is rebuilt.
     */
    private SignerOptions signer;

    public PdfCertificateStore(SignerOptions signer, boolean detached) {
        // Chaining to the no-argument constructor first ensures signerInfos and builder exist
        // before the signer is checked.
        this();
        if (signer == null)
            throw new NullArgumentException(SignatureStrings.getString(""));
        this.signer = signer;
        this.detached = detached;
    }

    public void setDetached(boolean detached) {
        verify(null, detached);
    }

    public X509Certificate2Collection getCertificates() {
        return this.certificates;
    }

    private void verifySignatures(X509Certificate2Collection keys) {
        try {
            CertificateList2 certificateList = this.document
                    .getNamedValue("");
            // Caller-supplied certificates are placed ahead of the embedded ones in a new list, so
            // in the subject-key branch below they come first among the candidates.
            if (keys != null && keys.size() > 0) {
                List l = new ArrayList();
                for (Object cert : keys)
                    l.add(CertificateConverter.toCertificateEntry((X509Certificate2) cert));
                for (CertificateEntry ce : (ICollection<CertificateEntry>) certificateList
                        .getEntries(null))
                    l.add(ce);
                certificateList = new FilterableCollection(com.spire.ms.System.Collections.ArrayList.fromJava(l));
            }
            GroupedItems resolvedItems = this.document
                    .getFields();
            for (SignerInfo3 item : (ICollection<SignerInfo3>) resolvedItems.getAllItems()) {
                ICollection eligible = null;
                // When the signer id has a subject name, candidates are picked by comparing the
                // hex form of each certificate's computed subject key id with the id value;
                // otherwise the list's own lookup by signer id is used.
                if (item.getSignerId().getSubjectName() != null) {
                    IdentifierHolder id = CertificateConverter
                            .toIdentifier(item.getSignerId());
                    List candidates = new ArrayList();
                    for (CertificateEntry entry : (ICollection<CertificateEntry>) certificateList
                            .getEntries(null)) {
                        String name = toHexString(
                                PdfCertificateStore
                                        .computeSubjectKeyId(new Certificate2(
                                                entry.getEncoded())), false);
                        if (StringHelper.sameOrEqual(name, (String) id.getValue()))
                            candidates.add(entry);
                    }
                    eligible = com.spire.ms.System.Collections.ArrayList.fromJava(candidates);
                } else {
                    eligible = certificateList.getEntries(item.getSignerId());
                }
                // Only the first eligible certificate is checked.
                IEnumerator enumerator = eligible.iterator();
                enumerator.hasNext();
                // A false verification result throws CryptoException, and the catch below rewraps
                // it.
                if (!item.verifyEntry((CertificateEntry) enumerator.next()))
                    throw new CryptoException(
                            ArgumentMessages.getString(""));
            }
        } catch (Exception e) {
            // Any exception from the steps above reaches callers as a CryptoException carrying
            // only the original message.
            throw new CryptoException(e.getMessage());
        }
    }

    public void throwUnsupportedOperation() {
        throw new NotSupportedException2();
    }

    public int getVersion() {
        return version;
    }

    public void loadFromBytes(byte[] bytes) {
        if (bytes == null)
            throw new NullArgumentException(SignatureStrings.getString(""));
        try {
            this.document = new PdfDocument2(bytes);
            // Maps each X509Certificate2 to its Certificate2 form so that findSignerCertificate
            // can compute subject key ids for type-2 identifiers.
            Hashtable detachedIdentifiers = new Hashtable();
            // With no encryption value, the content type comes from the stream and the content is
            // empty. Otherwise the document-info identifier and the encryption value bytes become
            // the signer's content.
            detached = (this.document.getEncryption() == null);
            if (detached) {
                signer = new SignerOptions(new ObjectIdentifier(
                        this.document.getStream().getContentType().getIdentifier()),
                        new byte[0]);
            } else {
                signer = new SignerOptions(new ObjectIdentifier(
                        this.document.getDocumentInfo().getIdentifier()),
                        (byte[]) (byte[]) this.document.getEncryption().getValue());
            }
            // The version is taken directly from the document's object count.
            this.version = this.document.getObjectCount();
            ICollection entries = this.document.getNamedValue("")
                    .getEntries(null);
            X509Certificate2Collection keys = new X509Certificate2Collection();
            for (CertificateEntry info : (ICollection<CertificateEntry>) entries) {
                X509Certificate2 certificate = new X509Certificate2(info.getEncoded());
                detachedIdentifiers.addItem(certificate,
                        new Certificate2(info.getEncoded()));
                keys.add(certificate);
            }
            // Certificates from any earlier load or addSignature are discarded here.
            certificates = keys;
            signerInfos = new SignerInfoList();
            // Seeds the search. When an identifier matches nothing, findSignerCertificate returns
            // the certificate passed in, so a signer falls back to the first certificate or to the
            // one matched for the previous signer.
            X509Certificate2 signerCertificate = keys.get_Item(0);
            GroupedItems covRecords = document.getFields();
            for (SignerInfo3 info : (ICollection<SignerInfo3>) covRecords.getAllItems()) {

                IdentifierHolder uid = CertificateConverter
                        .toIdentifier(info.getSignerId());
                signerCertificate = findSignerCertificate(detachedIdentifiers, keys,
                        uid, signerCertificate);
                if (signerCertificate == null)
                    throw new CryptoException(
                            ArgumentMessages.getString(""));
                
                // Each record gets an empty nested list. The digest algorithm, signed and unsigned
                // attributes and signature values come from the parsed signer, which is kept as
                // well.
                SignerInfoList attrs = new SignerInfoList();
                EnumItem signerInfo = new EnumItem(uid,
                        signerCertificate, new ObjectIdentifier(
                                info.getDigest().getAlgorithm().getIdentifier()), attrs,
                        CertificateConverter.toAttributes(info.getSignerAttributes()),
                        CertificateConverter.toAttributes(info.getUnsignedAttributes()),
                        info.getSignerValues(), info);
                


                signerInfos.add(signerInfo);
            }
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public PdfCertificateStore(int mode) {
        this();
        // The signer stays null here. getSigner creates a default one on demand, while
        // addSignature and rejectSigning throw until a signer is set.
        this.mode = mode;
    }

    public void verify(X509Certificate2Collection keys, boolean detached) {
        verifySignatures(keys);
    }

    public SignerInfoList getSignerInfos() {
        return signerInfos;
    }

    public PdfCertificateStore(int mode, SignerOptions signer) {
        this(signer, false);
        this.mode = mode;
    }

    public void removeSignerInfoAt(int index) {
        // With two signers, index 2 or -1 throws ArgumentException2, and index 1 removes the
        // second record through removeSignerInfo, which also rebuilds the container.
        if (index < 0 || index >= signerInfos.size())
            throw new ArgumentException2(SignatureStrings.getString(""));
        SignerInfoList list = signerInfos;
        removeSignerInfo(list.get(index));
    }

    /**
     * Type 1 identifiers hold an IssuerSerialName, matched against each certificate's issuer name
     * and serial string. Type 2 identifiers hold a hex subject key id, matched against the map's
     * Certificate2 values, and the map's key is returned. Any other type, or no match, returns the
     * passed-in certificate unchanged.
     */
    private X509Certificate2 findSignerCertificate(
            Iterable<DictionaryEntry> detachedIdentifiers,
            Iterable<X509Certificate2> keys, IdentifierHolder id, X509Certificate2 signerCertificate) {
        if (id.getType() == 1) {
            for (X509Certificate2 key : keys) {
                X509Certificate2 c = (X509Certificate2) key;
                if (StringHelper.sameOrEqual(c.get_IssuerName().getName(),
                        VariantConverter.coerceTo(id.getValue(),
                                IssuerSerialName.class).getIssuer())
                        && StringHelper.sameOrEqual(c.getSerialNumberString(),
                                VariantConverter.coerceTo(id.getValue(),
                                        IssuerSerialName.class).getSerialNumber())) {
                    signerCertificate = c;
                    break;
                }

            }
        } else if (id.getType() == 2) {
            for (DictionaryEntry pair : detachedIdentifiers) {
                String name = toHexString(
                        PdfCertificateStore.computeSubjectKeyId((Certificate2) pair.getValue()),
                        false);
                if (StringHelper.sameOrEqual(name, (String) id.getValue())) {
                    signerCertificate =
                            (X509Certificate2) pair.getKey();
                    break;
                }
            }
        }
        return signerCertificate;
    }

    public void addSigner(CertificateSettings settings, boolean certificateOptional) {
        if (!certificateOptional && settings.getCertificate() == null)
            throw new UnsupportedFeatureException(
                    ArgumentMessages.getString(""));
        addSignature(settings);
    }

    /**
     * With upp true, bytes are emitted from last to first; otherwise from first to last. Each byte
     * is formatted with a format string from the matching resource table. For example, {0x01,
     * 0x02} with upp true emits the formatted 0x02 and then 0x01. An empty array yields an empty
     * string.
     */
    public static String toHexString(byte[] bs, boolean upp) {
        TextBuilder sb = new TextBuilder();
        if (upp) {
            for (int i = bs.length - 1; i >= 0; --i)
                sb.append2(ByteUtils3.formatByteAs(bs[i],
                        SignatureStrings.getString("")));
        } else {
            for (int i = 0; i < bs.length; ++i)
                sb.append2(ByteUtils3.formatByteAs(bs[i],
                        ArgumentMessages.getString("")));
        }
        return sb.toString();
    }

    public void removeSignerInfo(EnumItem item) {
        if (item == null)
            throw new NullArgumentException(SignatureStrings.getString(""));
        // Keeps every record that is not equal to item. If item is absent, the records stay the
        // same, but every remaining signer is still re-signed below.
        SignerInfoList list = new SignerInfoList();
        for (EnumItem info : (Iterable<EnumItem>) signerInfos) {
            if (!info.equals(item))
                list.add(info);
        }

        signerInfos = list;
        // All remaining signers are signed again from scratch into a fresh builder, so the removed
        // signer drops out of the rebuilt container.
        builder = new SignedDataBuilder();
        IList entries = new com.spire.ms.System.Collections.ArrayList();
        for (EnumItem info : (Iterable<EnumItem>) list) {
            CertificateSettings s = new CertificateSettings(
                    info.getSignerIdentifier().getType(), info.getCertificate());
            X509Certificate2 key = s.getCertificate();
            // A certificate without its private key cannot sign. A mode-0 chain is searched for
            // the first certificate that key chains to and that has a private key. If none
            // qualifies, the original certificate is kept.
            if (!key.hasPrivateKey()) {
                CertificateChainBuilder vb = new CertificateChainBuilder();
                vb.setMode(0);
                for (Object o1 : (Iterable) vb.getChain()) {
                    if (o1 instanceof X509Certificate2) {
                        X509Certificate2 candidate = (X509Certificate2) o1;

                        if (key.chainsTo(candidate)
                                && candidate.hasPrivateKey()) {
                            key = candidate;
                            break;
                        }
                    }
                }
                // Releases the chain builder once its chain has been scanned.
                vb.release();
            }
            CertificateEntry ce = CertificateConverter.toCertificateEntry(key);
            ContextBase digest = CertificateConverter
                    .toKeyWrapper(key).getPrivate();
            builder.signWithOptions(digest, ce, s.getOptions()
                    .getAlgorithm(), CertificateConverter.toPayload(s
                    .getEntries()), CertificateConverter.toPayload(s
                    .getPending()));

            entries.addItem(ce);
        }

        // Certificates from the old container that were not already collected are appended, so the
        // rebuilt container keeps them.
        if (document != null) {
            CertificateList2 certificateList = document
                    .getNamedValue("");
            for (CertificateEntry e : (ICollection<CertificateEntry>) certificateList.getEntries(null)) {
                if (!entries.contains(e))
                    entries.addItem(e);
            }
            CertificateList2 list2 = XmlTypeFactory.resolve(
                    ArgumentMessages.getString(""),
                    new SignerInfoCollectionAdapter(entries));
            builder.addPlainEntry(list2);
        }

        // The second argument is true only when the store is not detached.
        document = builder.buildWithFlag(new StreamSource3(
                signer.getContent()), false == detached);
    }

    public byte[] getEncoded() {
        if (document == null)
            throw new NoSignedDataException();
        try {
            // A runtime failure while encoding surfaces as CryptoException.
            return document.getBytes();
        } catch (RuntimeException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public PdfCertificateStore(SignerOptions signer) {
        this(signer, false);
    }

    public PdfCertificateStore() {
        // Every constructor chains here, so signerInfos and builder are never null after
        // construction; certificates is set at its declaration.
        this.signerInfos = new SignerInfoList();
        this.builder = new SignedDataBuilder();
    }

    private static byte[] computeSubjectKeyId(Certificate2 cert) {
        // When the certificate carries this extension, the extension value's inner content is
        // returned as is.
        Extension ext = cert.getExtensions().getExtension("");
        if (ext != null) {
            ConstantTable val = new ConstantTable(ext.getValue().getContent());
            return val.getContent();
        }

        // Otherwise a DER structure is built: an outer SEQUENCE (tag 48) holding a SEQUENCE with
        // the encoded serial number and issuer, followed by a BIT STRING (tag 3).
        ConstantTable san = new ConstantTable((byte) 48);
        ConstantTable val = san.addChild(new ConstantTable((byte) 48));
        val.addChild(new ConstantTable(DerLengthEncoder.encodeInteger(cert
                .getSerialNumber())));
        val.addChild(new ConstantTable(cert.getIssuer()));

        byte[] k = cert.getPublicKeyBytes();
        // One extra leading byte, left zero as the BIT STRING unused-bits count, precedes the key
        // bytes; a 270-byte key gives a 271-byte value.
        byte[] tmp = new byte[k.length + 1];
        ArrayUtil.copy(ArrayUtil.checkArray(k), 0, ArrayUtil.checkArray(tmp), 1, k.length);

        ConstantTable val2 = new ConstantTable((byte) 3, tmp);
        san.addChild(val2);

        // The SHA-1 of the encoded structure is 20 bytes, so toHexString gives a 40-character id.
        return SHA1.create().computeHash(san.encode());
    }

    public SignerOptions getSigner() {
        // Creating a default signer with empty content here means a later addSignature passes its
        // null-signer check.
        if (signer == null) {
            ObjectIdentifier id = new ObjectIdentifier("");
            signer = new SignerOptions(id, new byte[0]);
        }

        return signer;
    }

    public boolean isDetached() {
        return detached;
    }

    public PdfCertificateStore(int mode, SignerOptions signer, boolean detached) {
        this(signer, detached);
        this.mode = mode;
    }

    public void addSignature(CertificateSettings settings) {

        if (signer == null)
            throw new CryptoException(SignatureStrings.getString(""));
        if (settings.getCertificate() == null)
            throw new CryptoException(ArgumentMessages.getString(""));

        try {
            // With an existing container, a fresh builder is seeded with its signer records and
            // certificate list, so the new signature is added alongside them.
            if (document != null) {
                builder = new SignedDataBuilder();
                builder.addSignatures(document.getFields());
                builder.addPlainEntry(document.getNamedValue(""));
            }
            X509Certificate2 key = settings.getCertificate();
            CertificateEntry ce = CertificateConverter.toCertificateEntry(key);
            ContextBase digest = CertificateConverter
                    .toKeyWrapper(key).getPrivate();
            builder.signWithOptions(digest, ce, settings.getOptions()
                    .getAlgorithm(), CertificateConverter
                    .toPayload(settings.getEntries()), CertificateConverter
                    .toPayload(settings.getPending()));
            // The certificate is added to the shared collection at most once, even if this method
            // is called again with it.
            if (!getCertificates().contains(key))
                getCertificates().add(key);
            // The signer's certificate comes first, then any extra certificates from settings.
            IList entries = new com.spire.ms.System.Collections.ArrayList();
            entries.addItem(ce);
            if (settings.getCertificates() != null) {
                for (Object key0 : settings.getCertificates()) {
                    entries.addItem(CertificateConverter
                            .toCertificateEntry((X509Certificate2) key0));
                }
            }
            if (document != null) {
                CertificateList2 certificateList = document
                        .getNamedValue("");
                // Certificates already in the old container are dropped from the new list; that
                // old list was already handed to the builder above.
                for (CertificateEntry e : (ICollection<CertificateEntry>) certificateList
                        .getEntries(null)) {
                    if (entries.contains(e))
                        entries.removeItem(e);
                }
            }
            CertificateList2 list = XmlTypeFactory.resolve(
                    SignatureStrings.getString(""),
                    new SignerInfoCollectionAdapter(entries));
            builder.addPlainEntry(list);
            document = builder.buildWithFlag(new StreamSource3(
                    signer.getContent()), false == detached);

            // The rebuilt container is searched for the record this certificate produced. The
            // first test compares issuer, then serial as upper-case hex (serial 0x0A1B gives
            // "0A1B"), and a match gives identifier type 1. Failing that, the serial field is
            // compared with the computed subject key id in hex, and a match gives type 2.
            IdentifierHolder id = null;
            X509Certificate2 bcCert = settings.getCertificate();
            SignerInfo3 signerInfo = null;
            GroupedItems fields = document.getFields();
            for (SignerInfo3 info : (ICollection<SignerInfo3>) fields.getAllItems()) {
                SignerAlgorithm signerId = info.getSignerId();
                if (signerId.getIssuerName() != null && bcCert.getIssuer() != null
                        && signerId.getIssuerName().equals(
                                Algorithm.getInstance(bcCert
                                        .getCertificateData()
                                        .getIssuer()))
                        && signerId.getSerialNumber() != null
                        && bcCert.getSerialNumberString() != null
                        && HashHelper.encodeToString(
                                signerId.getSerialNumber().toByteArray()).toUpperCase().equals(
                                bcCert.getSerialNumberString().toUpperCase())) {
                    signerInfo = info;
                    IssuerSerialName iss = new IssuerSerialName(
                            bcCert.get_IssuerName().getName(), bcCert.getSerialNumberString());
                    id = new IdentifierHolder(1, iss);
                    break;
                } else if (signerId.getSerialNumber() != null) {
                    byte[] skid = computeSubjectKeyId(bcCert.getCertificateData());
                    // This assignment is overwritten by later records or discarded by the
                    // exception below when no record matches.
                    id = new IdentifierHolder(2, HashHelper.encodeToString(skid).toUpperCase());

                    if (HashHelper.encodeToString(
                            signerId.getSerialNumber().toByteArray()).toUpperCase().equals(
                            HashHelper.encodeToString(skid).toUpperCase())) {
                        signerInfo = info;
                        id = new IdentifierHolder(2, HashHelper.encodeToString(
                                skid).toUpperCase());
                        break;
                    }
                }
            }
            // Without a matching record, the container has still been rebuilt, but no EnumItem is
            // added.
            if (signerInfo == null)
                throw new CryptoException(
                        ArgumentMessages.getString(""));
            EnumItem sigInfo = new EnumItem(id, bcCert,
                    settings.getOptions(), new SignerInfoList(),
                    settings.getEntries(), settings.getPending(),
                    signerInfo.getSignerValues(), signerInfo);

            signerInfos.add(sigInfo);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public void rejectSigning() {
        // This method always throws: CryptoException without a signer, otherwise
        // UnsupportedFeatureException.
        if (signer == null)
            throw new CryptoException(SignatureStrings.getString(""));

        throw new UnsupportedFeatureException(
                ArgumentMessages.getString(""));
    }

}
