/*
 * Builds a signed-data structure, placed in a content envelope tagged with the signed-data
 * identifier. Two inherited collections, entries and dataBlocks, gather the objects passed to the
 * add methods. Signers are queued in one of two ways: as LinkItem sources, which build(content,
 * encapsulate) uses, or as anonymous SignerItem tasks made by the sign overloads, which
 * buildInternal uses. Every sign overload ends in addSignatureTask, which stores the key, data,
 * algorithm names and attribute mappers until buildInternal asks each task for its signer block.
 * The inherited properties map is cleared at the start of each buildInternal run and then holds
 * one digest per digest algorithm, so signers that share an algorithm must agree on the digest.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IList;

import java.io.IOException;
import java.security.SecureRandom;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SignedDataBuilder extends CryptoContext
{
    /**
     * Signer tasks queued by addSignatureTask and read in insertion order by buildInternal;
     * nothing here clears the list, so every later build signs them all again.
     */
    private final IList items;
    /**
     * One helper shared by all instances, used to resolve digest names and to create digests and
     * ciphers.
     */
    private final static CmsSignedHelper helper;
    /**
     * LinkItem signers used only by build(content, encapsulate); the raw list is cast back to
     * LinkItem on every read.
     */
    private final List sources = new ArrayList();

    public SignedDataBuilder() {
        this.items = CollectionHelper.createList();
    }

    public SignedDataBuilder(final SecureRandom random) {
        super(random);
        this.items = CollectionHelper.createList();
    }

    /**
     * Goes into the inherited entries collection, which both build methods encode as the third
     * field of the signed data, the slot held in the local variable certificates.
     */
    public void addKeyRecipients(final ElementSource certificates) throws CmsException {
        for (final Object item : StreamUtils2.extractValues(certificates)) {
            this.entries.addItem(item);
        }
    }

    /**
     * Fills the same entries collection as addKeyRecipients, only with the values that unwrapList
     * extracts.
     */
    public void addExtraRecipients(final ElementSource attributeCertificates) throws CmsException {
        for (final Object item : StreamUtils2.unwrapList(attributeCertificates)) {
            this.entries.addItem(item);
        }
    }

    /**
     * Fills the inherited dataBlocks collection, which both build methods encode as the fourth
     * field, the slot held in the local variable crls.
     */
    public void addRecipientRefs(final ElementSource crls) throws CmsException {
        for (final Object item : StreamUtils2.collectItems(crls)) {
            this.dataBlocks.addItem(item);
        }
    }

    /**
     * Every value produced by wrapObjects from the format and the source lands in dataBlocks next
     * to those from addRecipientRefs.
     */
    public void addRecipients(final AlgorithmId format, final ElementSource revocationInfo) {
        for (final Object item : StreamUtils2.wrapObjects(format, revocationInfo)) {
            this.dataBlocks.addItem(item);
        }
    }

    public void addSource(final LinkItem source) {
        this.sources.add(source);
    }

    /** The signed data of the content, signed by every signer added by {@link #addSource}; the content is carried when encapsulate is set. */
    public PdfDocument2 build(final BinaryData content, final boolean encapsulate) throws IOException {
        final ElementList digestAlgorithms = new ElementList();
        final ElementList signerInfos = new ElementList();
        // Starting from a NullOutputStream lets each source's stream be joined on one at a time;
        // with no sources the content is written nowhere and both sequences stay empty.
        OutputStream out = new NullOutputStream();
        for (final Object source : this.sources) {
            digestAlgorithms.add(((LinkItem)source).getDigestAlgorithm());
            out = StreamUtils2.joinOutputs(out, ((LinkItem)source).openStream());
        }
        try {
            // The content is written a single time, and the joined stream passes it to the stream
            // of every source.
            content.writeTo(out);
        }
        catch (StreamException e) {
            throw new CmsException(e.getMessage(), e);
        }
        out.close();
        // Signer infos are built only after the content has gone through every source stream and
        // the joined stream has been closed.
        for (final Object source : this.sources) {
            signerInfos.add(((LinkItem)source).toElement(content.getDescriptor()));
        }
        ArrayDecoder certificates = null;
        // An empty collection leaves the field null rather than an empty set.
        if (this.entries.size() != 0) {
            certificates = EntityTable.toEntryCollection(this.entries);
        }
        ArrayDecoder crls = null;
        if (this.dataBlocks.size() != 0) {
            crls = EntityTable.toEntryCollection(this.dataBlocks);
        }
        // Encapsulating needs content.getValue() to return a byte array; otherwise the cast
        // throws.
        final BerOctetString octets = encapsulate ? new BerOctetString((byte[])content.getValue()) : null;
        final TaggedSequenceRecord signedData = new TaggedSequenceRecord(new ItemSequence2(digestAlgorithms), new ContentEnvelope(content.getDescriptor(), octets), certificates, crls, new ItemSequence2(signerInfos));
        return new PdfDocument2(new ContentEnvelope(AlgorithmIds.SIGNED_DATA, signedData));
    }

    public void sign(final ContextBase key, final byte[] hashValue2, final String signatureAlgorithm) {
        // The resolved name is passed on as the signature algorithm, and the caller's string
        // becomes keyName, which the signer task stores as its digest algorithm.
        this.signBytes(key, hashValue2, resolveName(key, signatureAlgorithm), signatureAlgorithm);
    }

    public void signWithKeyAndStream(final ContextBase key, final CertificateEntry data, final String signatureAlgorithm, final String keyName, final EntryMap unsignedAttributes, final EntryMap algorithm) {
        // The first map becomes the mapper whose attributes are fed into the signature, and the
        // second becomes the mapper applied after signing; the first map is also passed as the
        // extra map.
        this.addSignatureTask(key, fromReader(data), signatureAlgorithm, keyName, new DictionaryWrapper(unsignedAttributes), new DictionaryAdapter(algorithm), unsignedAttributes);
    }

    public void signBytes(final ContextBase key, final byte[] hashValue2, final String signatureAlgorithm, final String keyName) {
        // An empty DictionaryWrapper still makes the task encode and sign an attribute set, while
        // the null second mapper means no post-signature attributes.
        this.addSignatureTask(key, fromBytes(hashValue2), signatureAlgorithm, keyName, new DictionaryWrapper(), null, null);
    }

    public void signBytesWithOptions(final ContextBase key, final byte[] hashValue2, final String signatureAlgorithm, final EntryMap unsignedAttributes, final EntryMap algorithm) {
        this.signBytesWithOptionsAndField(key, hashValue2, resolveName(key, signatureAlgorithm), signatureAlgorithm, unsignedAttributes, algorithm);
    }

    public void signWithCallbacks(final ContextBase key, final CertificateEntry data, final String signatureAlgorithm, final String keyName, final DictionaryMapper unsignedAttributes, final DictionaryMapper attributeNames) {
        this.addSignatureTask(key, fromReader(data), signatureAlgorithm, keyName, unsignedAttributes, attributeNames, null);
    }

    public GroupedItems build(final SignerInfo3 signature) {
        // A null content type makes the tasks drop any content-type attribute, and false keeps the
        // content out; only the fields of the result are returned.
        return this.buildInternal(null, new StreamSource3(signature.getSourceData()), false).getFields();
    }

    public void signWithCallbacksAndField(final ContextBase key, final CertificateEntry data, final String keyName, final DictionaryMapper mapper, final DictionaryMapper signingTimeSupplier) {
        this.signWithCallbacks(key, data, resolveName(key, keyName), keyName, mapper, signingTimeSupplier);
    }

    public static CmsSignedHelper getHelper() {
        return SignedDataBuilder.helper;
    }

    public void signWithOptions(final ContextBase key, final CertificateEntry data, final String keyName, final EntryMap unsignedAttributes, final EntryMap algorithm) {
        final String algorithm2 = resolveName(key, keyName);
        this.signWithKeyAndStream(key, data, algorithm2, keyName, unsignedAttributes, algorithm);
    }

    public void signBytesWithCallbacks(final ContextBase key, final byte[] hashValue2, final String signatureAlgorithm, final String keyName, final DictionaryMapper unsignedAttributes, final DictionaryMapper mapper) {
        this.addSignatureTask(key, fromBytes(hashValue2), signatureAlgorithm, keyName, unsignedAttributes, mapper, null);
    }

    public void signFile(final ContextBase key, final CertificateEntry data, final String signatureAlgorithm, final String keyName) {
        this.addSignatureTask(key, fromReader(data), signatureAlgorithm, keyName, new DictionaryWrapper(), null, null);
    }

    public void signBytesWithCallbacksAndField(final ContextBase key, final byte[] hashValue2, final String keyName, final DictionaryMapper mapper, final DictionaryMapper signingTimeSupplier) {
        this.signBytesWithCallbacks(key, hashValue2, resolveName(key, keyName), keyName, mapper, signingTimeSupplier);
    }

    public void signBytesWithOptionsAndField(final ContextBase key, final byte[] hashValue2, final String signatureAlgorithm, final String keyName, final EntryMap unsignedAttributes, final EntryMap algorithm) {
        this.addSignatureTask(key, fromBytes(hashValue2), signatureAlgorithm, keyName, new DictionaryWrapper(unsignedAttributes), new DictionaryAdapter(algorithm), unsignedAttributes);
    }

    private void addSignatureTask(final ContextBase key, final PdfElementWrapper data, final String signatureAlgorithm, final String keyName, final DictionaryMapper unsignedAttributesMapper, final DictionaryMapper attributeNames, final EntryMap attributeMap) {
        this.items.addItem(new SignerItem() {
            // The task captures the builder so that it can reach the shared digest cache and the
            // parameter and encoding helpers when it is signing.
            private final CryptoContext owner = (CryptoContext)SignedDataBuilder.this;
            private final ContextBase cipherKey = key;
            private final PdfElementWrapper wrapper = data;
            private final String algorithmName = signatureAlgorithm;
            private final DictionaryMapper fieldValueMapper = attributeNames;
            private final DictionaryMapper signatureMapper = unsignedAttributesMapper;
            private final String digestAlgorithm = keyName;
            private final EntryMap extraParams = attributeMap;
            
            @Override
            public DictionaryMapper getMapper() {
                return this.signatureMapper;
            }
            
            @Override
            public DictionaryMapper getFieldMapper() {
                return this.fieldValueMapper;
            }
            
            @Override
            public AlgorithmId2 getAlgorithm() {
                // The digest algorithm identifier always carries a null parameter object.
                return new AlgorithmId2(new AlgorithmId(this.digestAlgorithm), NullObject.INSTANCE);
            }
            
            @Override
            public SignedBlock createSignedBlock(final AlgorithmId papers, final PdfValueHolder signatureData, final SecureRandom random) {
                final AlgorithmId2 algorithmId = this.getAlgorithm();
                String digestName = SignedDataBuilder.getHelper().resolveAlgorithm(this.digestAlgorithm);
                final Digest digest = SignedDataBuilder.getHelper().createDigest(digestName);
                // The digest name is replaced by the combination of digest name, separator text
                // and canonical signature name, and this combined name picks both the cipher and,
                // later, the algorithm holder.
                digestName = StringHelper.concatAll(digestName, MessageCatalog4.getString(""), SignedDataBuilder.getHelper().canonicalName(this.algorithmName));
                final CipherEngine2 cipherEngine = SignedDataBuilder.getHelper().createCipher(digestName);
                if (signatureData != null) {
                    // The first pass of the content goes into the digest.
                    signatureData.setValue(new DigestValue(digest));
                }
                final byte[] newDigest = SecureBytes.encode(digest);
                // The first signer with a given digest algorithm stores a copy of its digest, and
                // any later signer with the same algorithm is checked against that copy.
                if (!((Hashtable)this.owner.properties).containsKey(this.digestAlgorithm)) {
                    this.owner.properties.addItem(this.digestAlgorithm, newDigest.clone());
                    cipherEngine.init(true, new SecureRandomParams(this.cipherKey, random));
                }
                else {
                    // Every signer using the same digest must see the same digest value
                    if (!ByteArrays.areEqual(newDigest, (byte[])(byte[])this.owner.properties.get_Item(this.digestAlgorithm))) {
                        throw new CryptoException(TextEncoding2.getText(""));
                    }
                    cipherEngine.init(true, new SecureRandomParams(this.cipherKey, random));
                }
                // Bytes written to this stream go to the cipher, so whatever is written before
                // close is what gets signed.
                final StreamBase bufferedStream = new BufferedStream(new ExceptionWrappingStream(cipherEngine));
                ArrayDecoder derEncoding = null;
                if (this.signatureMapper != null) {
                    // The parameters built from the content type, digest algorithm identifier and
                    // digest value feed the mapper that produces the signed attributes.
                    final IDictionary parameters = this.owner.buildParameters(papers, algorithmId, newDigest);
                    EntryMap value = this.signatureMapper.map(parameters);
                    // Without a content type the attribute is dropped from the signed attributes
                    if (papers == null && value != null && value.getFirst(AlgorithmIds.PKCS9_CONTENT_TYPE) != null) {
                        final java.util.Hashtable tempHashtable = value.getEntries();
                        tempHashtable.remove(AlgorithmIds.PKCS9_CONTENT_TYPE);
                        value = new EntryMap(tempHashtable);
                    }
                    derEncoding = this.owner.wrapKey(value);
                    try {
                        final DataSink byteSink = new DataSink(bufferedStream.toOutputStream());
                        // When signed attributes exist, their DER encoding is what the cipher
                        // signs, not the content itself.
                        byteSink.writeObject(derEncoding);
                    }
                    catch (IOException e) {
                        throw new CryptoException(e.getMessage());
                    }
                }
                else if (signatureData != null) {
                    // Without signed attributes the content is written a second time, now into the
                    // cipher, so the value holder must be able to write its content more than
                    // once.
                    signatureData.setValue(bufferedStream);
                }
                // The stream is closed before the signature is generated, so buffered bytes reach
                // the cipher first.
                bufferedStream.close();
                byte[] signatureValue = new byte[0];
                try {
                    signatureValue = cipherEngine.generateSignature();
                }
                catch (CipherException e2) {
                    throw new CryptoException(e2.getMessage());
                }
                catch (SignatureException2 e3) {
                    throw new CryptoException(e3.getMessage());
                }
                ArrayDecoder derEncoding2 = null;
                if (this.fieldValueMapper != null) {
                    IDictionary parameters = this.owner.buildParameters(papers, algorithmId, newDigest);
                    // The signature value is added under the key returned by cloneIfCopyable(2),
                    // so the post-signature mapper can put it into its attributes.
                    parameters.set_Item(VariantConverter.cloneIfCopyable(2), signatureValue.clone());
                    EntryMap value = this.fieldValueMapper.map(parameters);
                    derEncoding2 = this.owner.wrapKey(value);
                }
                final PropertyHolder2 holder = CipherFactory2.createHolder(digestName);
                final AlgorithmId2 algorithmId2 = CryptoContext.createContext(new AlgorithmId(this.algorithmName), holder);
                return new SignedBlock(this.wrapper, algorithmId, derEncoding, algorithmId2, new OctetStringValue(signatureValue), derEncoding2);
            }
        });
    }
    
    public PdfDocument2 buildWithFlag(final PdfValueHolder signature, final boolean detached) {
        // The content type name comes from the inherited keyAlgorithm.
        return this.buildInternal(keyAlgorithm, signature, detached);
    }
    
    public void signFileDefault(final ContextBase key, final CertificateEntry data, final String keyName) {
        this.signFile(key, data, resolveName(key, keyName), keyName);
    }
    
    public PdfDocument2 buildDefault(final PdfValueHolder signature) {
        return this.buildWithFlag(signature, false);
    }
    
    /**
     * The two lists stay parallel, with one digest algorithm and one signer entry for each signer,
     * first those already in signatures and then the queued tasks.
     */
    public PdfDocument2 buildInternal(final String pdfName, final PdfValueHolder signature, final boolean detached) {
        final ElementList elementList = new ElementList();
        final ElementList elementList2 = new ElementList();
        // Clearing the digest cache makes the matching-digest check apply only to the signers of
        // this build.
        this.properties.clear();
        final Iterator iterator = this.signatures.iterator();
        while (iterator.hasNext()) {
            final SignerInfo3 signerInfo = (SignerInfo3)iterator.next();
            elementList.add(SignedDataBuilder.getHelper().wrapProperties(signerInfo.getDigest()));
            elementList2.add(signerInfo.getSignerValues());
        }
        final AlgorithmId pdfName2 = (pdfName == null) ? null : new AlgorithmId(pdfName);
        // Each failure type is wrapped in a CryptoWrapException that keeps the original as its
        // cause.
        for (final Object entry : (Iterable<Object>)this.items) {
            final SignerItem item = (SignerItem)entry;
            try {
                elementList.add(item.getAlgorithm());
                elementList2.add(item.createSignedBlock(pdfName2, signature, this.random));
            }
            catch (FileOperationException e) {
                throw new CryptoWrapException(Resources2.getText(""), e);
            }
            catch (CryptoException3 e2) {
                throw new CryptoWrapException(Messages.getMessage(""), e2);
            }
            catch (EncodingException e3) {
                throw new CryptoWrapException(Resources2.getText(""), e3);
            }
            catch (SigningException e4) {
                throw new CryptoWrapException(Messages.getMessage(""), e4);
            }
        }
        ArrayDecoder entryCollection = null;
        if (this.entries.size() != 0) {
            entryCollection = EntityTable.toEntryCollection(this.entries);
        }
        ArrayDecoder entryCollection2 = null;
        if (this.dataBlocks.size() != 0) {
            entryCollection2 = EntityTable.toEntryCollection(this.dataBlocks);
        }
        BerOctetString byteBlock = null;
        // Only when detached is true is the content written once more, this time into a buffer,
        // and embedded; a null holder embeds an empty octet string.
        if (detached) {
            final ByteBuffer2 byteBuffer2 = new ByteBuffer2();
            if (signature != null) {
                try {
                    signature.setValue(byteBuffer2);
                }
                catch (FileOperationException e5) {
                    throw new CryptoWrapException(Resources2.getText(""), e5);
                }
            }
            byteBlock = new BerOctetString(byteBuffer2.toByteArray());
        }
        final ContentEnvelope chunkEntry = new ContentEnvelope(pdfName2, byteBlock);
        final TaggedSequenceRecord contentBundle = new TaggedSequenceRecord(new ItemSequence2(elementList), chunkEntry, entryCollection, entryCollection2, new ItemSequence2(elementList2));
        final ContentEnvelope chunkEntry2 = new ContentEnvelope(AlgorithmIds.SIGNED_DATA, contentBundle);
        // The value holder is handed on together with the envelope.
        return new PdfDocument2(signature, chunkEntry2);
    }
    
    static {
        // The default helper is set once, when the class is loaded.
        helper = CmsSignedHelper.DEFAULT;
    }
}
