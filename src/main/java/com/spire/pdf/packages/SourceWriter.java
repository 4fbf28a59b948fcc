/*
 * Adapts signed data as a content part. The constructor passes the signed data's content type to
 * the base part and takes the resource bytes from the octets of the distribution point in the
 * digest-algorithm entry. openStream gives the options reader the raw and secondary streams
 * together with the signed content's octets.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class SourceWriter extends ContentPart {

    private SignedData source2;

    public SourceWriter(SignedData source2, AlgorithmId2 algorithmId2, SecureReadable documentSource, AuthAttributesProvider streamFilter) {
        super(source2.getContentType(), algorithmId2, documentSource, streamFilter);
        this.source2 = source2;
        DistributionPointInfo distributionPointInfo2 = source2.getDigestAlgorithms();
        this.resources = new ByteArrayValue2(distributionPointInfo2.getDistributionPoint().getOctets());
    }

    @Override
    public StreamFilter openStream(ReadOptions options) throws PdfException, IOException {
        // The options must be an OptionsReader; any other type raises ClassCastException.
        return ((OptionsReader) options).openStream(rawStream, secondaryStream, source2.getContent().getOctets());
    }
}
