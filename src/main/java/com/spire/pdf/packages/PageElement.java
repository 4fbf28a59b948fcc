package com.spire.pdf.packages;

import java.io.IOException;
import java.util.List;

public class PageElement extends ContentPart {
    private TbsCertificate document;
    private Asn1OctetString content;

    private DerSequencePair wrapResource(AlgorithmId2 method, ObjectPair2 pair) {
        return new DerSequencePair(method, pair.getValue().getName());
    }

    public static void loadElements(List list, TbsCertificate document, AlgorithmId2 method, DocumentSource source, StreamFilter context) {
        PdfArray7 entries = document.getSequence();
        for (int i = 0; i < entries.size(); i++) {
            PageEntry entry = PageEntry.getInstance(entries.get(i));
            ElementInfo info = entry.getInfo();
            NumericValue2 ref = info.getNumeric();
            Reference id = (ref != null)
                ? new Reference(ref.getAlgorithm(), ref.getNumber().getName())
                : new Reference(info.getTextValue().getText().getStringValue());
            list.add(new PageElement(document, id, entry.getData(), method, source, context));
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public StreamFilter openStream(ReadOptions options) throws PdfStreamException, IOException {
        AlgorithmId2 publicKey = ((Signer)options).getPublicKey();
        return ((Signer)options).generate
                (
                    super.rawStream, super.secondaryStream,
                    resolveSource(publicKey, document.getAlgorithm()),
                    document.getOptionalTag(),
                    content.getOctets()
                );
    }

    public PageElement(TbsCertificate info, ResourceDictionary2 raw, Asn1OctetString data, AlgorithmId2 method, DocumentSource source, StreamFilter secretStream) {
        super(info.getSignature(), method, source, secretStream);
        document = info;
        resources = raw;
        content = data;
    }

    private DerSequencePair resolveSource(AlgorithmId2 publicKey, SourceRef sourceRef) throws PdfStreamException, IOException {
        ObjectPair2 pair = sourceRef.getPair();
        if (pair != null) {
            return wrapResource(publicKey, pair);
        } else {
            CurvePoint identity;
            NumericValue2 numeric = sourceRef.getNumeric();
            if (numeric != null)
                identity = new CurvePoint(numeric.getAlgorithm(), numeric.getNumber().getName());
            else {
                StreamBody body = sourceRef.getStream();
                identity = new CurvePoint(body.getBytes());
            }
            return unsupported(identity);
        }
    }

    private DerSequencePair unsupported(CurvePoint identity) throws PdfStreamException {
        throw new PdfStreamException(ScrambledMessages.unscramble(""));
    }
}
