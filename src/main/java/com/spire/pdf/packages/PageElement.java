/*
 * Builds content parts from the entries of a TbsCertificate sequence and opens their data through
 * a Signer. loadElements makes one PageElement per entry, and openStream later hands the stored
 * certificate, the resolved source and the octets to the signer's generate call.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.List;

public class PageElement extends ContentPart {
    private TbsCertificate document;
    private Asn1OctetString content;

    private DerSequencePair wrapResource(AlgorithmId2 method, ObjectPair2 pair) {
        return new DerSequencePair(method, pair.getValue().getOctets());
    }

    /**
     * Entries are added to the caller's list in sequence order, each sharing the same method,
     * source and context.
     */
    public static void loadElements(List list, TbsCertificate document, AlgorithmId2 method, SecureReadable source, AuthAttributesProvider context) {
        PdfArray7 entries = document.getSequence();
        for (int i = 0; i < entries.size(); i++) {
            IssuerSerial entry = IssuerSerial.getInstance(entries.get(i));
            Asn1Wrapper info = entry.getIssuer();
            NumericValue2 ref = info.getValue();
            // A numeric issuer value gives an identifier from its algorithm and number; without
            // one, the key identifier octets are used instead.
            Reference id = (ref != null)
                ? new Reference(ref.getAlgorithm(), ref.getNumber().getValue())
                : new Reference(info.getType().getKeyIdentifier().getOctets());
            list.add(new PageElement(document, id, entry.getSerialNumber(), method, source, context));
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public StreamFilter openStream(ReadOptions options) throws PdfStreamException, IOException {
        // The options must really be a Signer, or this cast throws ClassCastException before
        // anything is read.
        AlgorithmId2 publicKey = ((Signer)options).getPublicKey();
        return ((Signer)options).generate
                (
                    super.rawStream, super.secondaryStream,
                    resolveSource(publicKey, document.getAlgorithm()),
                    document.getOptionalTag(),
                    content.getOctets()
                );
    }

    public PageElement(TbsCertificate info, KindBase raw, Asn1OctetString data, AlgorithmId2 method, SecureReadable source, AuthAttributesProvider secretStream) {
        super(info.getSignature(), method, source, secretStream);
        document = info;
        resources = raw;
        content = data;
    }

    /**
     * Only a source with explicit octets yields a result, pairing the public key with those
     * octets.
     */
    private DerSequencePair resolveSource(AlgorithmId2 publicKey, ValueWrapper3 sourceRef) throws PdfStreamException, IOException {
        ObjectPair2 pair = sourceRef.getExplicitOctets();
        if (pair != null) {
            return wrapResource(publicKey, pair);
        } else {
            // The other forms still build an identity, from a direct numeric value or else from
            // the explicit sequence bytes, and pass it on.
            CurvePoint identity;
            NumericValue2 numeric = sourceRef.asDirectValue();
            if (numeric != null)
                identity = new CurvePoint(numeric.getAlgorithm(), numeric.getNumber().getValue());
            else {
                OctetData body = sourceRef.getExplicitSequence();
                identity = new CurvePoint(body.getBytes());
            }
            return unsupported(identity);
        }
    }

    /**
     * Every call throws, so reaching this method turns that source form into a PdfStreamException.
     */
    private DerSequencePair unsupported(CurvePoint identity) throws PdfStreamException {
        throw new PdfStreamException(ScrambledMessages.unscramble(""));
    }
}
