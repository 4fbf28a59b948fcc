/*
 * Assembles and signs a certificate-style structure. The append methods feed values straight into
 * a CertificateTbsGenerator, while addEntry and addBytesEntry queue keyed entries in
 * pendingBuffer. loadKey must run before open or openWithRandom, because those read the
 * identifier, keyStore and cipherParams it sets. openWithRandom flushes the queued entries into
 * the generator, takes its entries, signs them, and wraps entries, parameters and signature into
 * one CertificateData.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.DateTime;
import com.spire.pdf.widget.PdfListWidgetItem;

import java.math.BigInteger;
import java.security.SecureRandom;

public class CryptoSession {
    public void appendData(CertificateHolder2 internalBlock) {
        context.updateData(internalBlock.content);
    }

    public void appendEncoded(CertificateSelector internalBlock) {
        context.updateEncoded(PdfSequenceObject.getInstance(internalBlock.wrapped));
    }

    public CryptoSession() {
        context = new CertificateTbsGenerator();
    }

    public void appendBytes(ValueHolder internalValue) {
        context.putEntry(SchemaEntry.getInstance(internalValue.getValue()));
    }

    /**
     * Starts a fresh generator and empties the queue but leaves identifier, keyStore and
     * cipherParams as loadKey set them; the new generator has not been given cipherParams.
     */
    public void reset() {
        context = new CertificateTbsGenerator();
        pendingBuffer.clear();
    }

    private final OrderedEntryMap pendingBuffer = new OrderedEntryMap();

    public void addEntry(String algName, boolean isEnabled,
            PropertyHolder2 generator1) {
        pendingBuffer.addEntry(new AlgorithmId(algName), isEnabled, generator1);
    }

    private CertificateTbsGenerator context;

    private AlgorithmId keyStore;

    private AlgorithmId2 cipherParams;

    private String identifier;

    public CertificateData open(ContextBase internalValue) {
        return openWithRandom(internalValue, null);
    }

    public void appendNumber(BigInteger longValue) {
        context.putParam(new Asn1Integer(longValue));
    }

    /**
     * Any RuntimeException from the lookup is replaced by ArgumentException2 without the original
     * as cause; the parameters found for the algorithm are also passed to the generator.
     */
    public void loadKey(String identifier) {
        this.identifier = identifier;
        try {
            keyStore = CipherRegistry2.of(identifier);
        } catch (RuntimeException internalException) {
            throw new ArgumentException2(EncodedMessages.decode(""));
        }
        cipherParams = CipherRegistry2.getParams(keyStore, identifier);
        context.setCipherParams(cipherParams);
    }

    /**
     * The index runs from the end, so in a three-character input positions 2 and 0 use the first
     * key and position 1 the second; an empty input gives an empty string.
     */
    public static String decodeXorString(String encoded) {
        int length = encoded.length();
        char[] decoded = new char[length];
        // Walks from the last character backwards, alternating between two XOR keys
        int index = length - 1;
        while (index >= 0) {
            decoded[index] = (char) (encoded.charAt(index) ^ 110);
            index--;
            if (index < 0)
                break;
            decoded[index] = (char) (encoded.charAt(index) ^ 49);
            index--;
        }
        return new String(decoded);
    }

    /**
     * Never returns: every call throws the exception built by CollectionHelper.
     */
    public void rejectFlags(boolean[] isEnabled) {
        throw CollectionHelper.createException(PdfListWidgetItem.decode(""));
    }

    public IEnumerable getEntries() {
        return CipherRegistry2.keys();
    }

    public void addBytesEntry(String algName, boolean requiresShifting,
            byte[] bytes1) {
        pendingBuffer.addEntry(new AlgorithmId(algName),
                requiresShifting, bytes1);
    }

    public void appendDate(DateTime dateTime) {
        context.addDate(new CatalogSpec(DateTime.toJava(dateTime)));
    }

    public void appendTimestamp(DateTime dateTime) {
        context.setDate(new CatalogSpec(DateTime.toJava(dateTime)));
    }

    public CertificateData openWithRandom(ContextBase internalValue,
                                              SecureRandom random) {
        // Queued entries are handed over as one array only when at least one was added.
        if (!pendingBuffer.isEmpty()) {
            context.putRaw(pendingBuffer.toArray());
        }
        CertificateTbsStructure entries = context.getEntries();
        // Element order is the entries, then the algorithm parameters, then the signature computed
        // over the entries.
        ElementList digest = new ElementList();
        digest.add(entries);
        digest.add(cipherParams);
        try {
            BitStringValue signature =
                    new BitStringValue(CipherRegistry2.encrypt(keyStore,
                            identifier, internalValue, random, entries));
            digest.add(signature);
            AsnChoice signed =
                    AsnChoice.getInstance(new EncodedArray(digest));
            return new CertificateData(signed);
        } catch (RuntimeException internalException) {
            throw new CryptoException(EncodedMessages.decode(""),
                    internalException);
        }
    }
}
