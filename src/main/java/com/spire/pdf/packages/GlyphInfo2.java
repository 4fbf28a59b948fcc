/*
 * Holds the data for one glyph: its text, language, orientation, horizontalX and verticalY values,
 * levels, glyph code, paint information, child node and glyph list, plus an offset, a transform
 * and cached geometry. The short constructor sets only the text, horizontalX, shape and possibly
 * the glyph code, while the full one stores every value it is given. Changing the offset or the
 * transform clears cachedBox and resets bounds, which discards any geometry cached for the old
 * state.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Collection;

public class GlyphInfo2 {
    public FloatRect bounds;
    public FloatPoint offset;
    public float verticalY;
    public float horizontalX;
    public String unicode;
    public String lang;
    public ArrayList glyphList;
    public String orientation;
    public FloatPoint verticalLevel;
    public FloatPoint horizontalLevel;
    public FontInfo3 paintInfo;
    public FontInfo3 paintCache;
    public PdfPath2 cachedBox;
    public String shape;
    public GlyphInfo3 kerning;

    /**
     * Fields not set here, such as glyphList, orientation, the levels, paintInfo and paintCache,
     * stay null, and verticalY stays 0.
     */
    public GlyphInfo2(String unicode, float horizontalX, String shape) {
        bounds = new FloatRect();
        this.offset = new FloatPoint(0.0f, 0.0f);
        this.cachedBox = null;
        this.unicode = unicode;
        this.lang = "";
        this.horizontalX = horizontalX;
        // glyphCode is parsed only when unicode starts with the prefix returned by
        // ResourceStrings.decode, using unicode with the XorStringDecoderB.decode text and every
        // semicolon removed; otherwise it stays 0.
        if (unicode.startsWith(ResourceStrings.decode(""))) {
            this.glyphCode = NumberParser.parseInt(unicode.replace(XorStringDecoderB.decode(""), "").replace(";", ""), 512);
        }
        this.shape = shape;
        this.childNode = null;
    }

    public GlyphInfo2(String unicode, IList glyphList, String orientation, String lang, FloatPoint horizontalLevel, FloatPoint verticalLevel, float horizontalX, float verticalY, int glyphCode, FontInfo3 paintInfo, String shape,
    		SvgNode childNode) {
        bounds = new FloatRect();
        this.offset = new FloatPoint(0.0f, 0.0f);
        this.cachedBox = null;
        this.unicode = unicode;
        this.lang = lang;
        this.horizontalLevel = horizontalLevel;
        this.verticalLevel = verticalLevel;
        this.horizontalX = horizontalX;
        this.verticalY = verticalY;
        this.glyphCode = glyphCode;
        this.paintInfo = paintInfo;
        this.shape = shape;
        this.childNode = childNode;
        // The cast requires glyphList to implement java.util.Collection, or a ClassCastException
        // is thrown.
        this.glyphList = ArrayList.fromJava((msArrayList.ctor((Collection) glyphList)));
        this.orientation = orientation;
        // paintCache starts out as an empty FontInfo3 here, while the short constructor leaves it
        // null.
        this.paintCache = new FontInfo3();
    }

    public float getHorizontalX() {
        return this.horizontalX;
    }

    public FloatPoint getOffset() {
        return this.offset;
    }

    /**
     * Copies the coordinates into the existing offset object instead of keeping the argument, then
     * drops geometry cached for the old offset.
     */
    public void setOffset(FloatPoint offset) {
        this.offset.setX(offset.getX());
        this.offset.setY(offset.getY());
        this.cachedBox = null;
        this.bounds = new FloatRect();
    }

    public AffineMatrix2 getTransform() {
        return transform;
    }

    /**
     * Keeps the given matrix by reference and, like setOffset, clears cachedBox and resets bounds.
     */
    public void setTransform(AffineMatrix2 transform) {
        this.transform = transform;
        this.cachedBox = null;
        this.bounds = new FloatRect();
    }

    public AffineMatrix2 transform;
    public FloatPoint getHorizontalLevel() {
        return horizontalLevel;
    }

    public FloatPoint getVerticalLevel() {
        return verticalLevel;
    }

    public GlyphInfo3 getKerning(float currX, float currY) {
        return null;
    }

    public String getUnicode() {
        return unicode;
    }

    public ArrayList getGlyphList() {
        return glyphList;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getLang() {
        return lang;
    }

    public int getGlyphCode() {
        return glyphCode;
    }

    public float getVerticalY() {
        return verticalY;
    }

    public SvgNode childNode;
    public int glyphCode;
}
