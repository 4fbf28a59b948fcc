package com.spire.pdf.packages;

import java.io.IOException;

public class SourceWriter extends ContentPart {

    private SignedContent source2;

    public SourceWriter(SignedContent source2, AlgorithmId2 algorithmId2, DocumentSource documentSource, StreamFilter streamFilter) {
        super(source2.getContentType(), algorithmId2, documentSource, streamFilter);
        this.source2 = source2;
        DistributionPointInfo2 distributionPointInfo2 = source2.getDigestAlgorithms();
        this.resources = new ByteArrayValue2(distributionPointInfo2.getDistributionPoint().getBytes());
    }

    @Override
    public StreamContent openStream(ReadOptions options) throws PdfException, IOException {
        return ((OptionsReader) options).readStream(rawStream, secondaryStream, source2.getContent().getBytes());
    }
}
