/*
 * Builds a signed package around an encoded token-info structure. The constructor checks the
 * document, writes the certificate's encoding to the key store, and wraps the document in a
 * LinkItem whose attribute callback adds a signing-certificate attribute. The add and set methods
 * only store recipient collections and optional level, compression and key settings. buildDocument
 * reads that state together with a RequestInfo, encodes a TokenInfo, and passes the recipients,
 * the wrapped document and the encoded bytes to a SignedDataBuilder.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeText is a stand-in that returns the empty string.

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ErrorMessages14 {
    public boolean useCompression;
    private AlgorithmId defaultOwner;
    private Map recipientsByKey;
    private LinkItem encryptedDoc;
    private List keyRecipients;
    private List recipientRefs;
    private List extraRecipients;
    /**
     * -1, or any value not above zero, means unset; buildDocument encodes only levels greater than
     * zero.
     */
    public int firstLevel = -1;
    public int secondLevel = -1;
    public int thirdLevel = -1;
    public AlgorithmWrapper encryptionKey = null;

    public ErrorMessages14(LinkItem document, KeyStore keyStore, AlgorithmId defaultOwner) throws IllegalArgumentException, ChainedException {
        this(document, keyStore, defaultOwner, false);
    }

    /**
     * When attachCertFingerprint is true the signing-certificate attribute also carries the
     * certificate issuer and serial number; otherwise that part is null.
     */
    public ErrorMessages14(LinkItem document, KeyStore keyStore, AlgorithmId defaultOwner, boolean attachCertFingerprint) throws IllegalArgumentException, ChainedException {
        this.useCompression = false;
        this.keyRecipients = new ArrayList();
        this.recipientRefs = new ArrayList();
        this.extraRecipients = new ArrayList();
        this.recipientsByKey = new HashMap();
        this.encryptedDoc = document;
        this.defaultOwner = defaultOwner;
        // This check comes before any certificate work, so an invalid document fails with
        // IllegalArgumentException and nothing is written to the key store.
        if (!document.isValid()) {
            throw new IllegalArgumentException(MessageCatalog4.decode(""));
        }
        CertificateHolder encryptionCert = document.getCertificate();
        SignatureHelper.verifySignature(encryptionCert);
        try {
            // The encoded certificate is written and the stream closed before toBytes is read
            // below, so the attribute value is taken only after the whole encoding has gone in.
            OutputStream out = keyStore.openStream();
            out.write(encryptionCert.getEncoded());
            out.close();
            // SHA1 selects the first attribute form, built from the key-store bytes alone; every
            // other algorithm takes the second form, which also records the algorithm identifier.
            if (keyStore.getAlgorithm().getAlgorithmId().equals(AlgorithmConstants.SHA1)) {
                final ObjectStream os = new ObjectStream(keyStore.toBytes(), attachCertFingerprint ? new RsaKeyStructure(new AlgorithmSet(new AlgorithmWrapper(encryptionCert.getIssuer())), encryptionCert.getSerialNumber()) : null);
                this.encryptedDoc = new LinkItem(document, new SignatureCallback() {
                    @Override
                    public EntryMap getAttributes(Map dictionary) throws AttributeException {
                        // The callback keeps whatever the original provider returns and adds the
                        // attribute only when it is absent, so an attribute the caller already set
                        // wins.
                        EntryMap originalEncryption = document.getAttributeProvider().getAttributes(dictionary);
                        if (originalEncryption.getFirst(AlgorithmIds.ID_AA_SIGNING_CERTIFICATE) == null) {
                            return originalEncryption.withEntry(AlgorithmIds.ID_AA_SIGNING_CERTIFICATE, new DualSequence(os));
                        }
                        return originalEncryption;
                    }
                }, document.getExtraAttributes());
                // Returning here stops the second form below from replacing the wrapper just
                // built.
                return;
            }
            AlgorithmId2 encryptionAlgId = new AlgorithmId2(keyStore.getAlgorithm().getAlgorithmId());
            final EcKeyInfo cryptFilter = new EcKeyInfo(encryptionAlgId, keyStore.toBytes(), attachCertFingerprint ? new RsaKeyStructure(new AlgorithmSet(new AlgorithmWrapper(encryptionCert.getIssuer())), new Asn1Integer(encryptionCert.getSerialNumber())) : null);
            this.encryptedDoc = new LinkItem(document, new SignatureCallback() {
                @Override
                public EntryMap getAttributes(Map dictionary) throws AttributeException {
                    EntryMap originalEncryption = document.getAttributeProvider().getAttributes(dictionary);
                    if (originalEncryption.getFirst(AlgorithmIds.ID_AA_SIGNING_CERTIFICATE_V2) == null) {
                        return originalEncryption.withEntry(AlgorithmIds.ID_AA_SIGNING_CERTIFICATE_V2, new CryptFilterSequence(cryptFilter));
                    }
                    return originalEncryption;
                }
            }, document.getExtraAttributes());
        } catch (IOException e) {
            // Any IOException from the stream or the encoding is rethrown as ChainedException with
            // the cause attached.
            throw new ChainedException(SecurityBuilder.xorString(""), e);
        }
    }

    /**
     * Each add call appends everything the source collects, so repeated calls accumulate and
     * duplicates are kept.
     */
    public void addRecipientRefs(ElementSource source) {
        this.recipientRefs.addAll(source.collect(null));
    }

    public void addExtraRecipients(ElementSource source) {
        this.extraRecipients.addAll(source.collect(null));
    }

    public void addKeyRecipients(ElementSource source) {
        this.keyRecipients.addAll(source.collect(null));
    }

    /**
     * The lists are stored in a HashMap, so a second call with an equal identifier replaces the
     * earlier list instead of merging with it.
     */
    public void addRecipient(AlgorithmId identifier, ElementSource source) {
        this.recipientsByKey.put(identifier, source.collect(null));
    }

    public void setFirstLevel(int firstLevel) {
        this.firstLevel = firstLevel;
    }

    public void setSecondLevel(int secondLevel) {
        this.secondLevel = secondLevel;
    }

    public void setThirdLevel(int thirdLevel) {
        this.thirdLevel = thirdLevel;
    }

    public void setEncryptionKey(AlgorithmWrapper encKey) {
        this.encryptionKey = encKey;
    }

    public void setUseCompression(boolean useCompression) {
        this.useCompression = useCompression;
    }

    public SignedPackage buildDocument(RequestInfo permissions, BigInteger ownerKeySalt, Date key) throws ChainedException {
        AlgorithmId encAlg = permissions.getAlgorithm();
        // The request's algorithm identifier is paired with NullObject.INSTANCE as its parameters
        // and combined with the request digest into the hashed value.
        AlgorithmId2 cfAlg = new AlgorithmId2(encAlg, NullObject.INSTANCE);
        HashedValue cf = new HashedValue(cfAlg, permissions.getDigest());
        PageRange3 levels = null;
        // The levels structure is built only if at least one level is positive, and each
        // non-positive level becomes null inside it; e.g. first 1, second 0, third -1 gives (1,
        // null, null).
        if (this.firstLevel > 0 || this.secondLevel > 0 || this.thirdLevel > 0) {
            Asn1Integer fl = null;
            Asn1Integer sl = null;
            Asn1Integer tl = null;
            if (this.firstLevel > 0) {
                fl = new Asn1Integer(this.firstLevel);
            }
            if (this.secondLevel > 0) {
                sl = new Asn1Integer(this.secondLevel);
            }
            if (this.thirdLevel > 0) {
                tl = new Asn1Integer(this.thirdLevel);
            }
            levels = new PageRange3(fl, sl, tl);
        }
        PdfBooleanFactory compressionRequest = null;
        // Compression is encoded only when true; false leaves it null instead of writing a false
        // flag.
        if (this.useCompression) {
            compressionRequest = new PdfBooleanFactory(this.useCompression);
        }
        Asn1Integer probDate = null;
        if (permissions.getNonce() != null) {
            probDate = new Asn1Integer(permissions.getNonce());
        }
        // A policy in the request overrides the default owner identifier given to the constructor.
        AlgorithmId newOwnerKeySalt = this.defaultOwner;
        if (permissions.getPolicy() != null) {
            newOwnerKeySalt = permissions.getPolicy();
        }
        TokenInfo epo = new TokenInfo(newOwnerKeySalt, cf, new Asn1Integer(ownerKeySalt), new CatalogSpec(key), levels, compressionRequest, probDate, this.encryptionKey, permissions.getExtensions());
        try {
            SignedDataBuilder infoRequest = new SignedDataBuilder();
            // Key and extra recipients are passed on only when the request asks for certificates,
            // while recipient refs and the per-identifier lists are always passed.
            if (permissions.includeCertificates()) {
                infoRequest.addKeyRecipients(new FilteredCollection(this.keyRecipients));
                infoRequest.addExtraRecipients(new FilteredCollection(this.extraRecipients));
            }
            infoRequest.addRecipientRefs(new FilteredCollection(this.recipientRefs));
            if (!this.recipientsByKey.isEmpty()) {
                Iterator keys = this.recipientsByKey.keySet().iterator();
                while (keys.hasNext()) {
                    AlgorithmId id = (AlgorithmId) keys.next();
                    infoRequest.addRecipients(id, new FilteredCollection((Collection) this.recipientsByKey.get(id)));
                }
            }
            infoRequest.addSource(this.encryptedDoc);
            byte[] ownerKeySalt2 = epo.getEncoded("");
            PdfDocument2 doc = infoRequest.build(new BinaryData(AlgorithmIds.ID_CT_TST_INFO, ownerKeySalt2), true);
            return new SignedPackage(doc);
        } catch (BuildException e) {
            throw new ChainedException(MessageCatalog4.decode(""), e);
        } catch (IOException e2) {
            throw new ChainedException(SecurityBuilder.xorString(""), e2);
        }
    }

    /**
     * Walks the string from its last character backwards, XOR-ing characters with two keys in turn
     * and starting with lastKey on the final character; for an odd length the character at index
     * zero also gets lastKey.
     */
    public static String unscrambleLabel(String input) {
        int spareKey = 5 << 3 ^ 5;
        int n = input.length();
        char[] chars = new char[n];
        int nextKey = (3 ^ 5) << 3 ^ (2 ^ 5);
        int j = n - 1;
        int lastKey = 3 << 3 ^ 2;
        for (int i = n - 1; i >= 0; i = j) {
            char c0 = input.charAt(j);
            chars[j] = (char) (c0 ^ lastKey);
            j--;
            if (j < 0) {
                break;
            }
            char c1 = input.charAt(j);
            chars[j] = (char) (c1 ^ nextKey);
            j--;
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }
}
