/*
 * Wraps a three-part ASN.1 structure, read from bytes or a stream, and answers queries about its
 * entries, root extensions and signature. The constructor caches the first part's root extension
 * set, whether that set carries a root flag that is set, and an initial AlgorithmSet state. Entry
 * lookup and listing both walk the objects in order while carrying a running state that each
 * CertificateInfo4 receives, so an entry depends on the entries before it. save feeds the first
 * part through a verifier made from the supplied key and checks the output against the third
 * part's octets.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

public class CertificateStore2 {
    private TripleSequence keyStore;
    private TaggedSet root;
    private AlgorithmSet certificateState;
    private boolean hasRoot;

    public CertificateStore2(byte[] data) throws IOException {
        this(readStore(new ByteArrayInputStream(data)));
    }

    /**
     * Returns the first object whose name value equals the serial number, or null when none does;
     * the match receives whatever state was in force when the scan reached it.
     */
    public CertificateInfo4 findBySerial(BigInteger serialNumber) {
        AlgorithmSet lastState = this.certificateState;
        for (Enumeration e = keyStore.getObjects(); e.hasMoreElements(); ) {
            TaggedSequence item = (TaggedSequence) e.nextElement();
            if (item.getName().getValue().equals(serialNumber)) {
                return new CertificateInfo4(item, hasRoot, lastState);
            }
            // This check runs after the match test, so an item's own OID_03 extension changes the
            // state only for items after it, and only when the root flag is set.
            if (hasRoot && item.isTagged()) {
                CacheEntry issuerEntry = item.getValue()
                        .findExtension(CacheEntry.OID_03);
                if (issuerEntry != null) {
                    lastState = AlgorithmSet.getInstance(issuerEntry.toAsn1Object());
                }
            }
        }
        return null;
    }

    public boolean hasRootCertificate() {
        // Only asks whether a root set exists; hasRoot is stricter, since it also needs the flag.
        return this.root == null ? false : true;
    }

    public CertificateStore2(InputStream input) throws IOException {
        this(readStore(input));
    }

    public List getCertificates() {
        return Processor.getExtensionList(this.root);
    }

    public byte[] getEncoded() throws IOException {
        return this.keyStore.getEncoded();
    }

    /**
     * Parse failures of these two kinds are rewrapped as EncryptionException with the original as
     * cause; other exceptions propagate unchanged.
     */
    private static TripleSequence readStore(InputStream input) throws IOException {
        try {
            ContentStream asn1In = new ContentStream(input, true);
            return TripleSequence.getInstance(asn1In.readObject());
        } catch (ClassCastException e) {
            throw new EncryptionException(NameKeyFactory.getName("")
                    + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new EncryptionException(SharedTemplateRegistry.getLabel("")
                    + e.getMessage(), e);
        }
    }

    public CacheEntry getEntry(AlgorithmId oid) {
        // Null covers both a missing root set and a missing extension.
        return this.root != null ? this.root.findExtension(oid) : null;
    }

    public TripleSequence getKeyStore() {
        return this.keyStore;
    }

    public CertificateStore2(TripleSequence keyStore) {
        this.keyStore = keyStore;
        // root must be assigned before hasRoot, which is derived from it.
        this.root = keyStore.getFirst().getRoot();
        this.hasRoot = hasRootEntry(this.root);
        // The earliest entry always receives this state, built from the first part's first value.
        this.certificateState = new AlgorithmSet(new AlgorithmWrapper(keyStore.getFirstValue()));
    }

    /**
     * Unlike findBySerial, the state advances on every entry: each entry after the first receives
     * the previous entry's subject.
     */
    public Collection getEntries() {
        TaggedSequence[] firstItems = this.keyStore.getFirstItems();
        Collection<CertificateInfo4> certEntries = new ArrayList<CertificateInfo4>(firstItems.length);
        AlgorithmSet lastState = this.certificateState;
        for (Enumeration e = this.keyStore.getObjects(); e.hasMoreElements(); ) {
            TaggedSequence item = (TaggedSequence) e.nextElement();
            CertificateInfo4 certEntry = new CertificateInfo4(item, this.hasRoot, lastState);
            certEntries.add(certEntry);
            lastState = certEntry.getSubject();
        }
        return certEntries;
    }

    /**
     * True only if a root set exists, holds the ROOT_FLAG extension, and that extension's value
     * reports isFixed.
     */
    private static boolean hasRootEntry(TaggedSet root) {
        if (root == null) {
            return false;
        }
        CacheEntry flagEntry = root.findExtension(CacheEntry.ROOT_FLAG);
        return flagEntry != null
                && PdfStreamFilter.fromObject(flagEntry.toAsn1Object()).isFixed();
    }

    public Algorithm getInfo() {
        return Algorithm.getInstance(this.keyStore.getFirstValue());
    }

    public Set getAliases() {
        return Processor.getCriticalOids(this.root);
    }

    public Set getAliasSet() {
        return Processor.getNonCriticalOids(this.root);
    }

    public boolean save(PublicKeyValue key) throws SaveException {
        CertListInfo tbsCert = this.keyStore.getFirst();
        // The signature is not checked at all when the first part's key algorithm differs from the
        // second part.
        if (!Processor.sameAlgorithm(tbsCert.getKey(), this.keyStore.getSecond())) {
            throw new SaveException(NameKeyFactory.getName(""));
        }
        ContentVerifier w;
        try {
            w = key.createVerifier(tbsCert.getKey());
            OutputStream out = w.getOutputStream();
            DataSink asn1Out = new DataSink(out);
            asn1Out.writeObject(tbsCert);
            // The stream is closed before verify runs on what was written; any exception while
            // creating the verifier or writing becomes a SaveException.
            out.close();
        } catch (Exception e) {
            throw new SaveException(SharedTemplateRegistry.getLabel("") + e.getMessage(), e);
        }
        // A mismatch comes back as false rather than as an exception.
        return w.verify(this.keyStore.getThird().getOctets());
    }

    public TaggedSet getRoot() {
        return this.root;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CertificateStore2)) {
            return false;
        }
        CertificateStore2 o = (CertificateStore2)other;
        // Equality and hashCode rest only on the wrapped structure, so the two stay consistent.
        return this.keyStore.equals(o.keyStore);
    }

    @Override
    public int hashCode() {
        return this.keyStore.hashCode();
    }
}
