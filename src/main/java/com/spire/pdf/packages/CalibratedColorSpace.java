/*
 * Keeps a PDF object that describes a calibrated colour space in step with its white point, black
 * point and range. Each setter checks the array it gets, stores it and then calls refreshCache.
 * That method holds a lock and either takes an object found by the current thread context's search
 * or builds a fresh two-entry array. It then passes the result to setKey.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.interfacess.IPdfWrapper;

public class CalibratedColorSpace extends PdfColorSpaces implements IPdfWrapper {
    /**
     * The default white point. The setter never lets this become null and accepts only three
     * values, so createColorSpaceObject writes it without a check.
     */
    private double[] whitePoint = {0.9505D, 1, 1.089D};
    /**
     * This is optional: null leaves the Range entry out of the dictionary, and a value that is set
     * always has four entries.
     */
    private double[] range;
    /**
     * This is optional: null leaves the BlackPoint entry out of the dictionary, and a value that
     * is set always has three entries.
     */
    private double[] blackPoint;

    public CalibratedColorSpace() {
        // Running refreshCache here sets the key from the default values before any setter is
        // called.
        refreshCache();
    }

    /**
     * The result has two entries, a name first and then a dictionary. Only the WhitePoint entry is
     * always written.
     */
    private PdfArray createColorSpaceObject() {
        PdfArray array;

        if ((array = new PdfArray()) != null) {
            PdfName2 calTemp = new PdfName2("");
            array.add(calTemp);
            PdfDictionary dic = new PdfDictionary();
            dic.setItem("WhitePoint", new PdfArray(whitePoint));
            if (blackPoint != null) {
                dic.setItem("BlackPoint", new PdfArray(blackPoint));
            }
            if (range != null) {
                dic.setItem("Range", new PdfArray(range));
            }
            array.add(dic);
        }
        return array;
    }

    public double[] getWhitePoint() {
        return whitePoint;
    }

    public void setWhitePoint(double[] value) {
        if (value == null) {
            throw new NullPointerException(PrimitiveIO.unscramble(""));
        }
        if (value.length != 3) {
            throw new IllegalArgumentException(ArrayLengthMessages.unscramble(""));
        }
        // The caller's array is stored by reference, so changing it later alters the stored white
        // point without rebuilding the cached object.
        whitePoint = value;
        refreshCache();
    }

    public double[] getBlackPoint() {
        return blackPoint;
    }

    public void setBlackPoint(double[] value) {
        // A null value is accepted and clears the black point. Any length other than three is
        // rejected.
        if (value != null && value.length != 3) {
            throw new IllegalArgumentException(PrimitiveIO.unscramble(""));
        }
        blackPoint = value;
        refreshCache();
    }

    public double[] getRange() {
        return range;
    }

    public void setRange(double[] value) {
        // A null value clears the range. Any length other than four is rejected.
        if (value != null && value.length != 4) {
            throw new IllegalArgumentException(ArrayLengthMessages.unscramble(""));
        }
        range = value;
        refreshCache();
    }

    // Uses the cached object when one exists, otherwise builds a new array.
    private void refreshCache() {
        // The lock comes from the superclass, and holding it keeps the lookup and setKey together
        // as one step.
        synchronized (lock) {

            Orderable cacheItem = null;

            cacheItem = PdfNewDocument.getThreadContext().search(this);
            PdfObject2 internalObj = null;
            if (cacheItem == null) {
                internalObj = createColorSpaceObject();
            } else {
                internalObj = cacheItem.getKey();
            }
            setKey(internalObj);
        }
    }
}
