/*
 * Holds the fields of one glyph-drawing record. The constructor passes a base record to the
 * superclass, and the remaining fields are filled one by one through setters; nothing here parses,
 * derives or checks a value.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfdata.Matrix;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.geometry.PointF;

/**
 * A drawing record that draws glyphs at given positions: brush, options, glyphs, positions and an
 * optional transform.
 */
public class ExtendedPointEntry extends EmfPlusRecord {
    private int brushId;
    // 0x1 the glyphs are characters, 0x4 only the first position is stored
    private int optionsFlags;
    /**
     * Kept as a plain int, and the matrix field is filled only through setMatrix; nothing here
     * ties the two together, so matrix stays null until set.
     */
    private int matrixPresent;
    /**
     * Stored apart from the glyphs and positions arrays and never compared with their lengths, so
     * their agreement rests on whoever sets them.
     */
    private int glyphCount;
    private int[] glyphs;
    private PointF[] glyphPositions;
    private Matrix matrix;

    /**
     * Every field of this class starts at zero or null until its setter is called.
     */
    public ExtendedPointEntry(EmfPlusRecord source) {
        super(source);
    }

    public int getBrushId() {
        return brushId;
    }

    public void setBrushId(int value) {
        brushId = value;
    }

    public int getOptionsFlags() {
        return optionsFlags;
    }

    public void setOptionsFlags(int value) {
        optionsFlags = value;
    }

    public int getMatrixPresent() {
        return matrixPresent;
    }

    public void setMatrixPresent(int value) {
        matrixPresent = value;
    }

    public int getGlyphCount() {
        return glyphCount;
    }

    public void setGlyphCount(int value) {
        glyphCount = value;
    }

    public int[] getGlyphs() {
        return glyphs;
    }

    public void setGlyphs(int[] value) {
        glyphs = value;
    }

    public PointF[] getGlyphPositions() {
        return glyphPositions;
    }

    public void setGlyphPositions(PointF[] value) {
        glyphPositions = value;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix value) {
        matrix = value;
    }
}
