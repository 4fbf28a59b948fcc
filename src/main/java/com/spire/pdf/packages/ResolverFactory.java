/*
 * Returns a CompositeElement around a PdfImageEncoder when the settings cast to
 * TiffImageDirectory, passing both track indexes through. When the cast yields null, it returns
 * null.
 */
package com.spire.pdf.packages;

public class ResolverFactory implements FilterFactory2 {
    @Override
    public ChildLink createFilter(StreamHandler stream, Options settings,
                                        int videoTrackIndex, int audioTrackIndex) {
        TiffImageDirectory idir = null;
        CompositeElement filter = null;
        if ((idir = VariantConverter.castTo(settings, TiffImageDirectory.class)) != null) {
            filter = new CompositeElement(new PdfImageEncoder(idir, videoTrackIndex, audioTrackIndex));
        }
        return filter;
    }
}
