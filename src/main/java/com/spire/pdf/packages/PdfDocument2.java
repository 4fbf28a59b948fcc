/*
 * Wraps a parsed signed-data message: bytes or streams become a ContentEnvelope whose content is
 * read as a TaggedSequenceRecord held in xref, and the getters read that record's fields. Signers
 * come from the last field, certificate entries from the optional zero field and revocation
 * entries from the optional one field, each built on request. Signers receive the embedded
 * content, detached content the caller passes in, or per-algorithm digests given in streams.
 * withFields and merge leave the source as it is; they copy it, rebuild the record and wrap it in
 * a new ContentEnvelope.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class PdfDocument2 {
    private static final CmsSignedHelper stringEncoding = CmsSignedHelper.DEFAULT;
    /**
     * The signed content: the embedded octets of the third field when present, or content passed
     * in by the caller; null when neither applies.
     */
    private PdfValueHolder encryption;
    private CertificateList2 catalog;
    private CertificateList2 namedValues;
    private CertificateList2 namedObjects;
    private ContentEnvelope stream;
    private TaggedSequenceRecord xref;
    private GroupedItems fieldCollection;
    /**
     * Maps a digest algorithm identifier to digest bytes computed elsewhere; when set, signers get
     * these digests instead of the content.
     */
    private IDictionary streams;

    public PdfDocument2(byte[] bytes) throws CmsException {
        this(StreamUtils2.parseBytes(bytes));
    }

    /**
     * Takes precomputed digests, so encryption stays null even if the message embeds content.
     */
    public PdfDocument2(IDictionary streams, ContentEnvelope stream) {
        this.streams = streams;
        this.stream = stream;
        xref = TaggedSequenceRecord.getInstance(stream.getContent());
    }

    public PdfDocument2(IDictionary streams, byte[] bytes) throws CmsException {
        this(streams, StreamUtils2.parseBytes(bytes));
    }

    public PdfDocument2(InputStream source) throws CmsException {
        this(StreamUtils2.parseStream(source));
    }

    public byte[] getBytes() {
        try {
            return stream.getEncoded();
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public PdfDocument2(PdfValueHolder encryption, InputStream source) throws CmsException {
        this(encryption, StreamUtils2.parseStream(source));
    }

    public PdfDocument2(ContentEnvelope stream) throws CmsException {
        this.stream = stream;
        xref = TaggedSequenceRecord.getInstance(stream.getContent());
        if (xref.getThirdField().getContent() != null) {
            encryption = new StreamSource3(((Asn1OctetString) (Asn1OctetString) xref.getThirdField().getContent()).getOctets());
        }
    }

    /**
     * Built once and cached: each element of the last field becomes a signer with the third
     * field's content type. Without streams each signer gets the content; with streams it gets the
     * digest stored under its own digest algorithm identifier, which is null when the map has no
     * such entry.
     */
    public GroupedItems getFields() {
        if (fieldCollection == null) {
            IList list = CollectionHelper.createList();
            PropertyHolder2[] members;
            int length = (members = xref.getLastField().toArray()).length;
            int i;
            for (int i1 = i = 0; i1 < length; i1 = i) {
                SignedBlock field = SignedBlock.getInstance(members[i]);
                AlgorithmId algorithm = xref.getThirdField().getContentType();
                if (streams == null) {
                    list.addItem(new SignerInfo3(field, algorithm, encryption, null));
                } else {
                    byte[] bytes = (byte[]) (byte[]) streams.get_Item(field.getDigestAlgorithm().getAlgorithm().getIdentifier());
                    list.addItem(new SignerInfo3(field, algorithm, null, bytes));
                }
                i++;
            }
            fieldCollection = new GroupedItems(list);
        }
        return fieldCollection;
    }

    /**
     * Cached on the first call, so a later call with a different name returns the result built for
     * the first name; getNamedValue and getNamedObject behave the same way.
     */
    public CertificateList2 getCatalog(String name) {
        if (catalog == null) {
            catalog = stringEncoding.encodeCatalog(name, xref.getOptionalOneField());
        }
        return catalog;
    }

    /** The certificates the signed data carries, as a store of certificate holders. */
    public ElementSource getSettingsSource() {
        List list = new ArrayList();
        if (xref.getOptionalZeroField() != null) {
            for (Enumeration e = xref.getOptionalZeroField().enumerateElements(); e.hasMoreElements(); ) {
                AsnPrimitive obj = ((PropertyHolder2) e.nextElement()).getResources();
                // Only sequence entries are kept; tagged and other entries are skipped.
                if (obj instanceof PdfArray7) {
                    list.add(new CertificateHolder(TriadValue.from(obj)));
                }
            }
        }
        return new ListElementSource(list);
    }

    /** The revocation lists the signed data carries, as a store of CRL holders. */
    public ElementSource getPropertySource() {
        List list = new ArrayList();
        if (xref.getOptionalOneField() != null) {
            for (Enumeration e = xref.getOptionalOneField().enumerateElements(); e.hasMoreElements(); ) {
                AsnPrimitive obj = ((PropertyHolder2) e.nextElement()).getResources();
                if (obj instanceof PdfArray7) {
                    list.add(new CertificateStore2(TripleSequence.getInstance(obj)));
                }
            }
        }
        return new ListElementSource(list);
    }

    /**
     * The attribute certificates the signed data carries (the certificates tagged [2]), each held
     * by a ValueHolder of its sequence.
     */
    public ElementSource getContentSource() {
        List list = new ArrayList();
        if (xref.getOptionalZeroField() != null) {
            for (Enumeration e = xref.getOptionalZeroField().enumerateElements(); e.hasMoreElements(); ) {
                AsnPrimitive obj = ((PropertyHolder2) e.nextElement()).getResources();
                if (obj instanceof PdfValueBase && ((PdfValueBase) obj).getTagNumber() == 2) {
                    list.add(new ValueHolder(PdfArray7.fromContent((PdfValueBase) obj, false)));
                }
            }
        }
        return new ListElementSource(list);
    }

    public PdfValueHolder getEncryption() {
        return encryption;
    }

    /**
     * Takes the signed content directly, for a message that does not embed it.
     */
    public PdfDocument2(PdfValueHolder encryption, ContentEnvelope stream) {
        this.encryption = encryption;
        this.stream = stream;
        xref = TaggedSequenceRecord.getInstance(stream.getContent());
    }

    /**
     * Returns a copy with its signers replaced; the copy keeps the source's content but not its
     * streams map, which the private copy constructor does not carry. The new signers' digest
     * algorithms become element 1 and their signer values the last element, while elements 2
     * through size-2 are copied. For a six-element sequence, index 0 is kept, 1 is replaced, 2, 3
     * and 4 are copied, and 5 is replaced.
     */
    public static PdfDocument2 withFields(PdfDocument2 document, GroupedItems fields) {
        PdfDocument2 document2;
        (document2 = new PdfDocument2(document)).fieldCollection = fields;
        ElementList keys = new ElementList();
        ElementList values = new ElementList();
        Iterator iterator;
        // iterator and iterator2 are the same object, so this is a plain walk over the new
        // signers.
        Iterator iterator2 = iterator = fields.getAllItems().iterator();
        while (iterator2.hasNext()) {
            SignerInfo3 entry = (SignerInfo3) iterator.next();
            iterator2 = iterator;
            keys.add(stringEncoding.wrapProperties(entry.getDigest()));
            values.add(entry.getSignerValues());
        }
        ItemSequence2 keySequence = new ItemSequence2(keys);
        ItemSequence2 valueSequence = new ItemSequence2(values);
        PdfArray7 original = (PdfArray7) document.xref.toASN1Primitive();
        ElementList elements = new ElementList();
        int i = 2;
        elements.add(original.get(0));
        elements.add(keySequence);
        int i2 = i;
        for (; i != original.size() - 1; i = i2) {
            elements.add(original.get(i2++));
        }
        elements.add(valueSequence);
        document2.xref = TaggedSequenceRecord.getInstance(new EncodedArray(elements));
        document2.stream = new ContentEnvelope(document2.stream.getContentType(), document2.xref);
        return document2;
    }

    public AlgorithmId getDocumentInfo() {
        return xref.getThirdField().getContentType();
    }

    public PdfDocument2(PdfValueHolder encryption, byte[] bytes) throws CmsException {
        this(encryption, StreamUtils2.parseBytes(bytes));
    }

    @Deprecated
    public String getName() {
        return xref.getThirdField().getContentType().getIdentifier();
    }

    public int getObjectCount() {
        return xref.getFirstField().getValue().intValue();
    }

    /**
     * The fourth list must be null or an exception is thrown. Each of the other two lists becomes
     * an entry collection, and an empty one becomes null so that field is left out of the rebuilt
     * record; encoding failures are rethrown as CryptoWrapException. The new record reuses the
     * source's second, third and last fields.
     */
    public static PdfDocument2 merge(PdfDocument2 document1, CertificateList2 indirect1, CertificateList2 indirect2, CertificateList2 indirect) {
        if (indirect != null) {
            throw CollectionHelper.createException(ResourceStrings.decodeString(""));
        }
        PdfDocument2 result = new PdfDocument2(document1);
        ArrayDecoder firstEntries = null;
        try {
            ArrayDecoder entries;
            if ((entries = EntityTable.toEntryCollection(EntityTable.toPlainEntry(indirect1))).size() != 0) {
                firstEntries = entries;
            }
        } catch (EncodingException ex) {
            throw new CryptoWrapException(ErrorStrings.describe(""), ex);
        }
        ArrayDecoder secondEntries = null;
        try {
            ArrayDecoder entries;
            if ((entries = EntityTable.toEntryCollection(EntityTable.toWriterEntry(indirect2))).size() != 0) {
                secondEntries = entries;
            }
        } catch (EncodingException ex2) {
            throw new CryptoWrapException(ResourceStrings.decodeString(""), ex2);
        }
        TaggedSequenceRecord xref = document1.xref;
        result.xref = new TaggedSequenceRecord(xref.getSecondField(), xref.getThirdField(), firstEntries, secondEntries, xref.getLastField());
        result.stream = new ContentEnvelope(result.stream.getContentType(), result.xref);
        return result;
    }

    public ContentEnvelope getStream() {
        return stream;
    }

    public CertificateList2 getNamedValue(String name) {
        if (namedValues == null) {
            namedValues = stringEncoding.encodeValue(name, xref.getOptionalZeroField());
        }
        return namedValues;
    }

    public CertificateList2 getNamedObject(String name) {
        if (namedObjects == null) {
            namedObjects = stringEncoding.encodeObject(name, xref.getOptionalZeroField());
        }
        return namedObjects;
    }

    /**
     * Shares the source's record, envelope, content and signer cache; streams and the three named
     * caches start empty.
     */
    private PdfDocument2(PdfDocument2 other) {
        xref = other.xref;
        stream = other.stream;
        encryption = other.encryption;
        fieldCollection = other.fieldCollection;
    }
}
