/*
 * Builds the PDF array for a CalGray colour space: the name followed by a dictionary that always
 * has the WhitePoint and only has BlackPoint and Gamma when they are set away from their defaults.
 * The constructor and every setter call refreshCache, so the key keeps up with the current fields.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * A CalGray colour space (ISO 32000-1, 8.6.5.2): one gray component with a white point, an
 * optional black point and a gamma.
 */
public class GrayColorSpace extends PdfColorSpaces implements IPdfWrapper {
    private double[] whitePoint = {0.9505D, 1, 1.089D};
    private double[] blackPoint;
    private double gamma = 1;

    public GrayColorSpace() {
        refreshCache();
    }

    private PdfArray createColorSpaceObject() {
        PdfArray array = new PdfArray();
        array.add(new PdfName2("CalGray"));
        PdfDictionary dic = new PdfDictionary();
        // WhitePoint is always written, even when it keeps its default value.
        dic.setItem("WhitePoint", new PdfArray(whitePoint));
        if (blackPoint != null) {
            dic.setItem("BlackPoint", new PdfArray(blackPoint));
        }
        // Gamma 1 is the default and is left out, so a new instance writes only WhitePoint.
        if (gamma != 1) {
            dic.setItem("Gamma", new PdfNumber(gamma));
        }
        array.add(dic);
        return array;
    }

    public double[] getWhitePoint() {
        return whitePoint;
    }

    public void setWhitePoint(double[] value) {
        // Three components are required: a two-value or null array is rejected before any field
        // changes.
        if (value == null || value.length != 3) {
            throw new IllegalArgumentException("WhitePoint");
        }
        whitePoint = value;
        refreshCache();
    }

    public double[] getBlackPoint() {
        return blackPoint;
    }

    public void setBlackPoint(double[] value) {
        // Null is accepted and drops BlackPoint from later arrays; a non-null value still needs
        // exactly three components.
        if (value != null && value.length != 3) {
            throw new IllegalArgumentException("BlackPoint");
        }
        blackPoint = value;
        refreshCache();
    }

    public double getGamma() {
        return gamma;
    }

    public void setGamma(double value) {
        gamma = value;
        refreshCache();
    }

    // Uses the cached object when one exists, otherwise builds a new array.
    private void refreshCache() {
        synchronized (lock) {
            Orderable cacheItem = PdfNewDocument.getThreadContext().search(this);
            setKey(cacheItem == null ? createColorSpaceObject() : cacheItem.getKey());
        }
    }
}
