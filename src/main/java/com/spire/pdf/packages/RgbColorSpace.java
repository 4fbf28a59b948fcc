/*
 * Holds CalRGB parameters and keeps the object's key in step with them: the constructor and each
 * of the four setters call refreshCache, which either takes the key of the item found by searching
 * the thread's document context with this object or builds a fresh /CalRGB array. Setters check
 * array lengths first, so an invalid value throws before any field or the key changes.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * A CalRGB colour space (ISO 32000-1, 8.6.5.3): red, green and blue components with a white point,
 * an optional black point, a gamma for each component and a linear matrix to XYZ.
 */
public class RgbColorSpace extends PdfColorSpaces implements IPdfWrapper {
    /**
     * Default white point, kept when setWhitePoint is never called.
     */
    private double[] whitePoint = {0.9505D, 1, 1.089D};
    /**
     * Black point, gamma and matrix stay null until set, and null ones are left out of the
     * dictionary.
     */
    private double[] blackPoint;
    private double[] gamma;
    private double[] matrix;

    public RgbColorSpace() {
        refreshCache();
    }

    /**
     * The result is a two-element array: the name CalRGB followed by the parameter dictionary.
     */
    private PdfArray createColorSpaceObject() {
        PdfArray array = new PdfArray();
        array.add(new PdfName2("CalRGB"));
        PdfDictionary dic = new PdfDictionary();
        dic.setItem("WhitePoint", new PdfArray(whitePoint));
        if (blackPoint != null) {
            dic.setItem("BlackPoint", new PdfArray(blackPoint));
        }
        if (gamma != null) {
            dic.setItem("Gamma", new PdfArray(gamma));
        }
        if (matrix != null) {
            dic.setItem("Matrix", new PdfArray(matrix));
        }
        array.add(dic);
        return array;
    }

    public double[] getWhitePoint() {
        return whitePoint;
    }

    public void setWhitePoint(double[] value) {
        // Unlike the other setters, this one rejects null because the dictionary always writes
        // WhitePoint.
        if (value == null || value.length != 3) {
            throw new IllegalArgumentException("WhitePoint");
        }
        // The caller's array is kept by reference, and getWhitePoint hands back that same array.
        whitePoint = value;
        refreshCache();
    }

    public double[] getBlackPoint() {
        return blackPoint;
    }

    public void setBlackPoint(double[] value) {
        if (value != null && value.length != 3) {
            throw new IllegalArgumentException("BlackPoint");
        }
        blackPoint = value;
        refreshCache();
    }

    public double[] getGamma() {
        return gamma;
    }

    public void setGamma(double[] value) {
        if (value != null && value.length != 3) {
            throw new IllegalArgumentException("Gamma");
        }
        gamma = value;
        refreshCache();
    }

    public double[] getMatrix() {
        return matrix;
    }

    public void setMatrix(double[] value) {
        // Nine numbers, read as a 3 by 3 matrix.
        if (value != null && value.length != 9) {
            throw new IllegalArgumentException("Matrix");
        }
        matrix = value;
        refreshCache();
    }

    // Uses the cached object when one exists, otherwise builds a new array.
    private void refreshCache() {
        // The search and setKey run under lock, so threads sharing it cannot interleave between
        // the lookup and the key update.
        synchronized (lock) {
            Orderable cacheItem = PdfNewDocument.getThreadContext().search(this);
            setKey(cacheItem == null ? createColorSpaceObject() : cacheItem.getKey());
        }
    }
}
