/*
 * Decodes EMF+ metafile records and replays them as drawing calls on the GraphicsRenderer held by
 * the base class. playRecord copies each record's payload into a byte array, passes the record to
 * filterRecord, and then switches on the record type to a private handler; types it does not map
 * go to the base class. Object records (0x4008) parse pens, brushes, images, paths, regions, fonts
 * and string formats into a lazily created resources table keyed by the low byte of the flags, so
 * a defining record must come before any drawing record that looks up that id. Saved states and
 * containers are stored in the same table by id. A custom end-cap path read by readPen is kept in
 * pendingPattern until the next record that draws a curve with tangents.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFillMode;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.graphics.PdfUnitConvertor;

/**
 * Internal renderer that decodes EMF+ metafile records.
 */
public class RecordRenderer extends NumericFieldReader {
    /**
     * When this bit is set in a record's flags, coordinates are 2-byte values instead of 4-byte
     * floats; coordinateSize reads it.
     */
    private static final int FLAG_COMPRESSED = 0x04000;
    /**
     * Shared by getFillMode and getMatrixOrder: when set, both return 1, otherwise 0.
     */
    private static final int FLAG_ROTATION = 0x02000;
    /**
     * When set, a brush field holds an inline 4-byte color instead of a 4-byte resource id; see
     * readObject and readObjectOrRef.
     */
    private static final int FLAG_INLINE_OBJECT = 0x08000;
    private static final int FLAG_HIGH_BIT = 0x10000000;
    /**
     * Selects bits 8 to 15 of the flags; setPaintRecord passes the masked value, unshifted, to
     * ObjectType.fromValue.
     */
    private static final int FLAG_OPERATOR_MASK = 0xFF00;
    /**
     * Low-byte mask used for resource ids (bits 0 to 7) and, after a shift of 8, for the combine
     * mode in getFlagByte1.
     */
    private static final int BYTE_MASK = 0xFF;
    // sizes in bytes of the record fields
    private static final int SHORT_SIZE = 2;
    private static final int INT_SIZE = 4;
    private static final int FLOAT_SIZE = 4;

    private PdfUnitConvertor xConvertor;
    private PdfUnitConvertor yConvertor;
    /**
     * Table of objects and saved states shared by every handler; created on first use by
     * getResources and cleared in release, so handlers must go through getResources rather than
     * this field.
     */
    private ObjectTable2 resources;
    /**
     * Path of the last custom end cap decoded by readPen; readPen sets it back to null before each
     * pen, and drawArcOutlineRecord passes its points to the renderer as tangents.
     */
    private PdfPath2 pendingPattern;
    /**
     * Turned on by record 0x4004 when getType is not 5; while on, filterRecord forwards plain EMF
     * records to the base class.
     */
    private boolean skipRecords;
    /**
     * Returned by getType; only the constructor that takes a mode sets it, so a renderer built
     * around a GraphicsRenderer reports 0.
     */
    private int renderMode;
    /**
     * Starts true and is cleared by the first rectangle-fill record that meets the test in
     * setClipPathRect, so exactly one such fill is dropped per renderer.
     */
    private boolean clipAllowed = true;

    /**
     * Reads a count followed by count position floats and then count factor floats, and hands them
     * back through the one-element arrays. It returns the offset just past the data: for count 3
     * that is start + 4 + 12 + 12 = start + 28. The step argument is not used in the reading.
     */
    private int readFloatPairs(byte[] data, int start, int step, float[][] positions, float[][] factors) {
        int offset = start;
        int count = ByteConverter2.readInt(data, offset);
        offset += INT_SIZE;
        // Rejects a negative count, or one whose 8 bytes per pair would run past the end of data,
        // before any array is allocated.
        checkAvailable(data, offset, count, 2 * FLOAT_SIZE);
        positions[0] = new float[count];
        factors[0] = new float[count];
        for (int i = 0; i < count; i++) {
            positions[0][i] = readValue(data, offset, FLOAT_SIZE);
            offset += FLOAT_SIZE;
        }
        for (int i = 0; i < count; i++) {
            factors[0][i] = readValue(data, offset, FLOAT_SIZE);
            offset += FLOAT_SIZE;
        }
        // Both arrays are passed to ArrayUtil.sort together, positions first, so that factors stay
        // paired with their positions.
        ArrayUtil.sort(ArrayUtil.wrapFloats(positions[0]), ArrayUtil.wrapFloats(factors[0]));
        return offset;
    }

    /**
     * Reads a texture brush: a flags int, a wrap mode, a six-float matrix when bit value 2 of the
     * flags is set, and then an embedded image object. The image and wrap mode become an
     * ImagePattern.
     */
    private TransformablePaint readBrush(byte[] data, int[] index) {
        int brushdata = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        // The same bit decides both whether 24 matrix bytes are consumed and whether the matrix is
        // applied, which keeps the read position in step with the layout.
        boolean isImageBrush = (brushdata & 2) != 0;
        int wrapMode = readIntField(data, index);
        AffineMatrix2 matrix = null;
        if (isImageBrush) {
            matrix = readMatrix(data, index, FLOAT_SIZE);
        }

        AbstractImage image = readImage(data, index);
        ImagePattern brush = new ImagePattern(image, wrapMode);
        if (isImageBrush) {
            brush.setTransformMatrix(matrix);
        }

        return brush;
    }

    /**
     * Reads four bytes at index[0] and moves the index past them.
     */
    private ArgbColor readColor(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        // Colors are stored as B, G, R, A.
        int blue = data[index[0]];
        index[0]++;
        int green = data[index[0]];
        index[0]++;
        int red = data[index[0]];
        index[0]++;
        int alpha = data[index[0]];
        index[0]++;
        // Java bytes are signed, so each channel is masked; a stored byte 0xFF reads as -1 and
        // becomes 255.
        return ArgbColor.fromArgb(alpha & 0xFF, red & 0xFF, green & 0xFF, blue & 0xFF);
    }

    /**
     * Handles record 0x400C. The payload holds a brush (inline color or id), a 4-byte point count,
     * and then the points, whose size depends on the compressed flag. The points are filled as one
     * polygon.
     */
    private void fillPolygon(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int[] index = {baseIndex};
        TransformablePaint brush = readObject(data, index, flags);
        baseIndex = index[0];
        int itemCount = ByteConverter2.readInt(data, baseIndex);
        baseIndex += INT_SIZE;
        int coordinateSize = coordinateSize(flags);
        // The fill mode is computed from the flags but not passed to fillPolygon.
        getFillMode(flags);
        index[0] = baseIndex;
        // readPoints checks that count × 2 × coordinate size bytes remain before it allocates.
        FloatPoint[] points = readPoints(data, index, itemCount, coordinateSize);
        baseIndex = index[0];
        getRenderer().fillPolygon(brush, points);
    }

    /**
     * Wraps an existing GraphicsRenderer. Separate unit convertors are built from the horizontal
     * and vertical DPI.
     */
    public RecordRenderer(GraphicsRenderer renderer, FloatSize dpi) {
        super(renderer);
        this.xConvertor = new PdfUnitConvertor(dpi.getWidth());
        this.yConvertor = new PdfUnitConvertor(dpi.getHeight());
    }

    /**
     * Runs before the main switch for every record. Record 0x4004 starts skip mode unless getType
     * is 5. In skip mode, a record whose type is between 1 and 122 is forwarded to the base class,
     * and the first record of any other type ends skip mode without being forwarded. Forwarding
     * here does not stop playRecord's own switch from also handling the same record.
     */
    private void filterRecord(int recordType, int flags, int dataSize, HandleValue data, CallbackData callbackData) {
        // The early return means record 0x4004 itself is never forwarded; it only changes the
        // mode.
        if (recordType == 0x4004 && getType() != 5) {
            skipRecords = true;
            return;
        }
        // While skipping, plain EMF records are handed to the base renderer until another record type appears.
        if (skipRecords) {
            boolean isEmfRecord = recordType >= 1 && recordType <= 122;
            if (!isEmfRecord) {
                skipRecords = false;
                return;
            }
            super.playRecord(recordType, flags, dataSize, data, callbackData);
        }
    }

    /**
     * Picks the width of each coordinate value: 2 bytes when the compressed bit 0x4000 is set,
     * otherwise 4. For example, flags 0x4000 give 2, so one point takes 4 bytes instead of 8.
     */
    private int coordinateSize(int flags) {
        int coordinateSize = (flags & FLAG_COMPRESSED) == 0 ? FLOAT_SIZE : SHORT_SIZE;
        return coordinateSize;
    }

    /**
     * Builds a LinearGradientBrush2 from a brush payload. The payload holds a flags int, a wrap
     * mode, a rectangle of four floats, and four 4-byte colors, followed by optional parts in a
     * fixed order: a transform matrix, blend positions and factors, and a preset color list. Each
     * optional part is consumed only when its flag bit is set, so the order of the checks below
     * must match the byte layout.
     */
    private TransformablePaint readLinePen(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int count = 4;
        int intSize = INT_SIZE;
        int flags = readSignedInt(data, index);
        int wrapMode = readIntField(data, index);
        int coordinateSize = FLOAT_SIZE;
        FloatRect bounds = readRect(data, index, coordinateSize);
        ArgbColor[] colors = new ArgbColor[count];
        for (int i = 0; i < count; i++) {
            ArgbColor color = readColor(data, index);
            colors[i] = color;
        }
        // Only the first two of the four colors feed the constructor; the other two are read so
        // that the index moves past the whole color block.
        LinearGradientBrush2 brush = new LinearGradientBrush2(bounds, colors[0], colors[1], 0.0F);
        // An empty blend is installed first so the brush has a blend even when the offsets flag is
        // absent; a blend read later replaces it.
        FloatArrayPair blend = new FloatArrayPair();
        brush.setBlend(blend);
        brush.setGradientType(wrapMode);
        if ((flags & RecordFlags.TRANSFORM_FLAG.getValue()) > 0) {
            AffineMatrix2 matrix = readMatrix(data, index, coordinateSize);
            brush.setTransform(matrix);
        }
        if ((flags & RecordFlags.OFFSETS_FLAG.getValue()) > 0) {
            float[] offset = null;
            float[] blendState = null;
            float[][] blend2 = new float[][]{offset};
            float[][] blend3 = new float[][]{blendState};
            // readFloatPairs returns the new offset, which is written back so the following
            // optional parts start in the right place.
            index[0] = readFloatPairs(data, index[0], FLOAT_SIZE, blend2, blend3);
            offset = blend2[0];
            blendState = blend3[0];
            FloatArrayPair result = new FloatArrayPair();
            result.setSecond(blendState);
            result.setFirst(offset);
            brush.setBlend(result);
        }
        // The extra bounds test skips the preset colors when the flag is set but the payload ends
        // before them.
        if ((flags & RecordFlags.COLORS_FLAG.getValue()) > 0 && index[0] < data.length) {
            GradientPaint2 gradient = readGradient(data, index, FLOAT_SIZE);
            brush.setColorStops(gradient);
        }
        // The GAMMA bit of the brush flags is what decides setClipEnabled.
        brush.setClipEnabled((flags & RecordFlags.GAMMA_FLAG.getValue()) > 0);
        return brush;
    }

    /**
     * Returns bits 8 to 15 of the flags, used as a combine mode; for example, flags 0x0305 give 3.
     */
    private int getFlagByte1(int flags) {
        return (flags >> 8) & BYTE_MASK;
    }

    /**
     * Disposes the renderer; records 14 and 0x4002 both route here, so nothing should be drawn
     * after either one.
     */
    private void closeRenderer() {
        getRenderer().dispose();
    }

    /**
     * Handles record 0x4014. It looks up a path by the id in the flags and fills it with the brush
     * read from the payload. When the id does not resolve to a PdfPath2, the brush is still read
     * but nothing is drawn.
     */
    private void drawPolygonRecord(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        PdfPath2 path = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), PdfPath2.class);
        int stateRef = 0;
        int[] index = {stateRef};
        TransformablePaint fillBrush = readObject(data, index, flags);
        stateRef = index[0];
        if (path != null) {
            getRenderer().fillPathWithBrush(fillBrush, path);
        }
    }

    /**
     * Accepts the record without drawing. Listing it in the switch keeps it out of the default
     * branch, where the record would go to the base class and a false result from it raises an
     * exception.
     */
    private void skipRecordFlags(byte[] data, int flags) {
        int marker = flags;
    }

    /**
     * Handles record 0x401C. The payload holds a brush (inline or by id), a string-format id, a
     * character count, a four-float layout rectangle, and then UTF-16 text. The font comes from
     * the id in the flags and may be replaced by a fallback when it cannot show the text, with the
     * rectangle moved so the baseline stays put. Devanagari text is filled as outline paths; other
     * text is drawn directly. A brush created from an inline color is disposed at the end, while a
     * brush from the table is left alone.
     */
    private void drawString(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        boolean containsIndic = false;
        boolean usedAlt = false;
        // The font id is the low byte of the flags; the text brush comes from the payload.
        FontMatch workingFont = getResources().getFont(getResourceId(flags));

        int[] index = {baseIndex};
        boolean[] isNew = {usedAlt};
        // isNew reports whether the brush was created here from an inline color, and so whether
        // this method must dispose it.
        TransformablePaint brush = readObjectOrRef(data, index, flags, isNew);
        baseIndex = index[0];
        usedAlt = isNew[0];
        // The in-block flag is cleared for each string and set again only when a font from the
        // renderer's loaded font resources is chosen below.
        getRenderer().setInBlock(false);

        int stateRef = ByteConverter2.readInt(data, baseIndex);
        baseIndex += INT_SIZE;
        // A negative id means the record names no string format; the context then stays null and
        // the drawing path without a format is used.
        FontRenderContext2 context = stateRef >= 0
                ? VariantConverter.castTo(getResources().getObject(stateRef), FontRenderContext2.class)
                : null;

        int glyphCount = ByteConverter2.readInt(data, baseIndex);
        baseIndex += INT_SIZE;

        index[0] = baseIndex;
        FloatRect bounds = readRect(data, index, coordinateSize);
        baseIndex = index[0];

        // Each character takes 2 bytes, so glyphCount × 2 bytes must remain after the rectangle;
        // for example, 5 characters need 10 bytes.
        checkAvailable(data, baseIndex, glyphCount, 2);
        char[] glyphData = CodePage2.getUtf16Encoding().decodeRange(data, baseIndex, glyphCount * 2);
        String glyphText = new String(glyphData);

        // Fallback fonts are looked at only when the text needs Unicode and the current font lacks
        // some of its glyphs.
        if (PdfString.needsUnicode(glyphText)) {
            PdfFontBase nativeFontInstance = PdfTrueTypeFont.fromNativeFont(workingFont);

            // Replace the font when it cannot display the text
            if (!nativeFontInstance.hasGlyphs(glyphText)) {
                // When bit value 1 is set in the format flags, a fixed replacement family is used
                // directly, with the baseline corrected from the original font's metrics.
                if (context != null && (context.getFormatFlags() & 1) != 0) {
                    FontMatch originalFont = VariantConverter.castTo(workingFont.deepClone(), FontMatch.class);
                    workingFont = new FontMatch("Times New Roman", workingFont.getSize(), workingFont.getStyle() + "");
                    FloatRect[] rects = new FloatRect[]{bounds};
                    adjustBaseline(originalFont, workingFont, rects);
                    bounds = rects[0];
                    originalFont.dispose();
                    originalFont = null;
                } else if (workingFont.getFontName().toLowerCase().equals(NameKeyFactory.xorAlternating(""))) {
                    String familyKey = "";
                    String keyName = familyKey + getRenderer().getFontStyleString(workingFont.getStyle());
                    if (getRenderer().getFontResource().size() > 0
                            && getRenderer().getFontResource().containsKey(keyName)) {
                        // Use a font of the same family from the loaded font file
                        FontIdList ids = ((FontFamilyEntry) getRenderer().getFontResource().get_Item(keyName)).getIdList();
                        // The first id in the matching family entry's list becomes the font name,
                        // at the same size and style.
                        workingFont = new FontMatch(ids.getIds()[0] + "", workingFont.getSize(), workingFont.getStyle() + "");
                        getRenderer().setInBlock(true);
                    } else if (getRenderer().getFontResource().size() > 0
                            && getRenderer().getFontResource().containsKey(familyKey)) {
                        FontIdList ids = ((FontFamilyEntry) getRenderer().getFontResource().get_Item(familyKey)).getIdList();
                        workingFont = new FontMatch(ids.getIds()[0] + "", workingFont.getSize(), workingFont.getStyle() + "");
                        getRenderer().setInBlock(true);
                    } else {
                        // A deep copy of the font is kept so that adjustBaseline can compare old
                        // and new metrics; the copy is disposed straight after.
                        FontMatch originalFont = VariantConverter.castTo(workingFont.deepClone(), FontMatch.class);
                        workingFont = new FontMatch(FlippableRect.xorText(""), workingFont.getSize(), workingFont.getStyle() + "");
                        // Update y position to align text to baseline
                        FloatRect[] rects = new FloatRect[]{bounds};
                        adjustBaseline(originalFont, workingFont, rects);
                        bounds = rects[0];
                        originalFont.dispose();
                        originalFont = null;
                    }
                }
            }
            // Only text that needed Unicode is checked for Devanagari, so plain text always goes
            // through the direct drawing branch.
            containsIndic = containsIndicText(glyphText);
        }

        String fontName = workingFont.getFontName();
        // A second, independent name check: it runs whether or not the Unicode branch above ran,
        // and it uses the same font-resource lookup with a different last fallback.
        if (fontName.toLowerCase().equals(NameKeyFactory.xorAlternating(""))) {
            String familyKey = "";
            String keyName = familyKey + getRenderer().getFontStyleString(workingFont.getStyle());
            if (getRenderer().getFontResource().size() > 0
                    && getRenderer().getFontResource().containsKey(keyName)) {
                FontIdList ids = ((FontFamilyEntry) getRenderer().getFontResource().get_Item(keyName)).getIdList();
                workingFont = new FontMatch(ids.getIds()[0] + "", workingFont.getSize(), workingFont.getStyle() + "");
                getRenderer().setInBlock(true);
            } else if (getRenderer().getFontResource().size() > 0
                    && getRenderer().getFontResource().containsKey(familyKey)) {
                FontIdList ids = ((FontFamilyEntry) getRenderer().getFontResource().get_Item(familyKey)).getIdList();
                workingFont = new FontMatch(ids.getIds()[0] + "", workingFont.getSize(), workingFont.getStyle() + "");
                getRenderer().setInBlock(true);
            } else {
                FontMatch originalFont = VariantConverter.castTo(workingFont.deepClone(), FontMatch.class);
                try {
                    workingFont = new FontMatch("Arial", workingFont.getSize(), workingFont.getStyle() + "");
                    FloatRect[] rects = new FloatRect[]{bounds};
                    adjustBaseline(originalFont, workingFont, rects);
                    bounds = rects[0];

                    // Both widths are measured with the default measuring format, so they differ
                    // only by font.
                    FloatSize availableSize = measureText(glyphText, originalFont, null);
                    FloatSize metadataSize = measureText(glyphText, workingFont, null);

                    // For bold text, shrink the fallback font while it is at least 0.75 wider than the original.
                    if ((workingFont.getStyle() & 1) == 1 && metadataSize.getWidth() - availableSize.getWidth() > 0.75) {
                        float newSize = workingFont.getSize();
                        while (metadataSize.getWidth() - availableSize.getWidth() >= 0.75) {
                            newSize -= 0.01F;
                            workingFont = new FontMatch(workingFont.getFontName(), newSize, workingFont.getStyle() + "");
                            metadataSize = measureText(glyphText, workingFont, null);
                        }
                    }
                } finally {
                    // The original copy is disposed in the finally block, so it is released even
                    // if measuring throws.
                    if (originalFont != null) {
                        originalFont.dispose();
                    }
                }
            }
        }

        if (!containsIndic) {
            // With a string format the renderer lays out text with it; without one, the rectangle
            // is used for plain placement.
            if (context != null && workingFont != null && isValidRect(bounds)) {
                getRenderer().drawText(glyphText, workingFont, brush, bounds, context);
            } else if (workingFont != null && isValidRect(bounds)) {
                // A zero-size rectangle with a font matching the FlippableRect.xorText name grows
                // the font in 0.5-point steps. Growth continues until the PDF font's measured
                // height reaches the height measured once on a 1x1 canvas, less that canvas's
                // extra height over the font height. The canvas height is not measured again
                // inside the loop.
                if (bounds.getWidth() == 0.0F && bounds.getHeight() == 0.0F
                        && workingFont.getFontName().toLowerCase().equals(FlippableRect.xorText(""))) {
                    BitmapImage bitmap = new BitmapImage(1, 1);
                    try {
                        PdfGraphics graphics = PdfGraphics.wrapCanvas(bitmap);
                        try {
                            FloatSize sizeF = graphics.measureString(glyphText, workingFont);
                            FloatSize sizeF1 = FloatSize.fromDimension(PdfTrueTypeFont.fromNativeFont(workingFont).measureString(glyphText));
                            float x1 = sizeF.getHeight() - workingFont.getFontHeight();
                            while (sizeF.getHeight() - x1 > sizeF1.getHeight()) {
                                float newSize = workingFont.getSize() + 0.5F;
                                workingFont = new FontMatch(workingFont.getFontName(), newSize, workingFont.getStyle() + "");
                                sizeF1 = FloatSize.fromDimension(PdfTrueTypeFont.fromNativeFont(workingFont).measureString(glyphText));
                            }
                        } finally {
                            if (graphics != null) {
                                graphics.dispose();
                            }
                        }
                    } finally {
                        if (bitmap != null) {
                            bitmap.dispose();
                        }
                    }
                }
                getRenderer().drawStringInRect(glyphText, workingFont, brush, bounds);
            }
        } else {
            // Indic text is filled as outlines
            PdfPath2 textPath = new PdfPath2();
            // The text is turned into glyph outlines inside the rectangle and then filled, so
            // Devanagari shaping does not depend on the PDF font's text drawing.
            textPath.drawTextInRect(glyphText, workingFont.getFamily2(), workingFont.getStyle(), workingFont.getSize(), bounds, context);
            getRenderer().fillPathWithBrush(brush, textPath);
            textPath.dispose();
        }
        // Only brushes created from an inline color are disposed; brushes from the table stay
        // owned by the table.
        if (usedAlt) {
            brush.dispose();
            brush = null;
        }
    }

    /**
     * Reads a region object: a skipped version int, a node-count field that is halved to give the
     * number of combine modes, those modes as ints, then the first node and one further node per
     * mode. Modes are stored in reverse order of reading. With a field of 4, for example, two
     * modes m0 and m1 are read and kept as [m1, m0]. The first node is then combined with the
     * second node using m1, and that result with the third node using m0. Reading stops early,
     * returning what has been built so far, when the payload runs out.
     */
    private PathResult readRegion(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        index[0] += INT_SIZE;
        int intSize = INT_SIZE;
        int nodeCount = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        nodeCount /= 2;
        // The halved count is checked against the remaining bytes at 4 bytes per mode before the
        // array is allocated, so a negative or oversized field throws here.
        checkAvailable(data, index[0], nodeCount, intSize);
        int[] modes = new int[nodeCount];
        for (int i = 0; i < nodeCount; i++) {
            int mode = ByteConverter2.readInt(data, index[0]);
            index[0] += intSize;
            modes[modes.length - 1 - i] = mode;
        }
        PathResult region = readRegionNode(data, index, intSize);
        if (index[0] < data.length && modes.length > 0) {
            for (int i = 0; i < modes.length; i++) {
                if (index[0] >= data.length) {
                    return region;
                }
                int mode = modes[i];
                PathResult child = readRegionNode(data, index, intSize);
                region = combineRegions(region, child, mode);
            }
        }
        return region;
    }

    /**
     * Handles record 0x4035. It reads two floats, dx then dy, and shifts the current clip by them.
     */
    private void applyTextState2(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        float dx = readValue(data, baseIndex, coordinateSize);
        baseIndex += coordinateSize;
        float dy = readValue(data, baseIndex, coordinateSize);
        baseIndex += coordinateSize;
        getRenderer().offsetClip(dx, dy);
    }

    /**
     * Handles record 0x402E. It reads x and y scale factors as floats and applies them to the
     * transform. Whether they are prepended or appended is chosen by bit 0x2000 of the flags.
     */
    private void setWordSpacing(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        float scaleX = readValue(data, baseIndex, coordinateSize);
        baseIndex += coordinateSize;
        float scaleY = readValue(data, baseIndex, coordinateSize);
        baseIndex += coordinateSize;
        int order = getMatrixOrder(flags);
        getRenderer().scale(scaleX, scaleY, order);
    }

    /**
     * Returns the fill brush of a drawing record. If the inline bit is set, the next 4 bytes are a
     * color and a new solid brush is made; otherwise the 4 bytes are a table id. The caller cannot
     * tell which happened; readObjectOrRef reports it.
     */
    private TransformablePaint readObject(byte[] data, int[] index, int flags) {
        if (isInlineObject(flags)) {
            ArgbColor color = readColor(data, index);
            return new Brush4(color);
        }

        int resourceId = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        return getResources().getBrush(resourceId);
    }

    /**
     * Handles record 0x4018. A pen comes from the id in the flags. The payload holds a tension
     * value, an offset value (truncated to int), a third 4-byte value that is read and dropped, a
     * point count, and the points. The cap path kept in pendingPattern, if any, is passed along as
     * the tangents.
     */
    private void drawArcOutlineRecord(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        StrokeStyle2 strokePen = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), StrokeStyle2.class);
        int baseIndex = 0;
        float tension = readValue(data, baseIndex, INT_SIZE);
        baseIndex += INT_SIZE;
        float offset = readValue(data, baseIndex, INT_SIZE);
        baseIndex += INT_SIZE;
        readValue(data, baseIndex, INT_SIZE);
        baseIndex += INT_SIZE;
        int pointCount = ByteConverter2.readInt(data, baseIndex);
        baseIndex += INT_SIZE;
        int[] index = {baseIndex};
        // Only the points honor the compressed flag; the three leading values and the count are
        // always 4 bytes each.
        FloatPoint[] points = readPoints(data, index, pointCount, coordinateSize(flags));
        baseIndex = index[0];
        FloatPoint[] tangents = null;
        if (pendingPattern != null) {
            tangents = pendingPattern.getPoints();
        }

        getRenderer().drawPolyline2(strokePen, points, tangents, (int) offset, 1, tension);
    }

    private void ignoreRecordAlt(byte[] data, int flags) {
        // Accepts the record without drawing, so it does not reach the base class's default
        // handling.
        int marker = flags;
    }

    /**
     * Handles record 0x402A. It reads six floats as an affine matrix and replaces the renderer's
     * world transform with it.
     */
    private void setPageTransform(byte[] data) {
        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        int[] index = {baseIndex};
        AffineMatrix2 transform = readMatrix(data, index, coordinateSize);
        baseIndex = index[0];
        getRenderer().setWorldTransform(transform);
    }

    /**
     * Handles record 0x4010. The layout is a brush, then a start angle and a sweep angle (always
     * 4-byte floats), then a rectangle that honors the compressed flag. The pie is filled inside
     * that rectangle.
     */
    private void fillPieRecord(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int[] index = {baseIndex};
        TransformablePaint brush = readObject(data, index, flags);
        baseIndex = index[0];
        int coordinateSize = FLOAT_SIZE;
        // The angles are read from baseIndex, which already points past the brush, so an inline
        // color and an id both take 4 bytes here.
        float startAngle = readValue(data, baseIndex, coordinateSize);
        baseIndex += coordinateSize;
        float sweepAngle = readValue(data, baseIndex, coordinateSize);
        baseIndex += coordinateSize;
        coordinateSize = coordinateSize(flags);
        index[0] = baseIndex;
        FloatRect rect = readRect(data, index, coordinateSize);
        baseIndex = index[0];
        getRenderer().fillPie(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    private void encodePngInto(AbstractImage image, ByteBuffer2[] output) {
        try {
            PooledItem pooled = new PooledItem(NameConstants.TERTIARY_NAME, 100);
            PooledItemArray options = new PooledItemArray(1);
            options.getItems()[0] = pooled;
            ResourceEntry[] writers = ResourceEntry.copyAll();
            ResourceEntry writer = null;
            output[0] = new ByteBuffer2();
            for (ResourceEntry entry : writers) {
                if ("image/png".equals(entry.getMimeType())) {
                    writer = entry;
                    break;
                }
            }
            if (writer != null) {
                image.writeEncoded(output[0], writer, options);
            }
        } catch (Exception ex) {
            output[0] = null;
        }
    }

    private void ignoreRecordData(byte[] data, int flags) {
        // Accepts the record without drawing, so it does not reach the base class's default
        // handling.
        int marker = flags;
    }

    /**
     * Reads a path-gradient brush. The fixed part is a flags int, a wrap mode, a center color, a
     * center point of two floats, a surround color count and its colors, a skipped 4-byte field,
     * and a boundary path read by readImageData. After that come optional parts, each consumed
     * only when its flag bit is set and in this order: a transform, blend factors, preset colors,
     * and a focus point preceded by 4 skipped bytes.
     */
    private TransformablePaint readPatternBrush(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int intSize = INT_SIZE;
        int flags = readSignedInt(data, index);
        int wrapMode = readIntField(data, index);
        ArgbColor centerColor = readColor(data, index);
        FloatPoint centerPoint = readPoint(data, index, FLOAT_SIZE);
        int colorCount = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        // Surround colors take 4 bytes each; the check throws on a negative count or one that
        // overruns the payload.
        checkAvailable(data, index[0], colorCount, 4);
        ArgbColor[] surroundColors = new ArgbColor[colorCount];
        for (int i = 0; i < colorCount; i++) {
            ArgbColor color = readColor(data, index);
            surroundColors[i] = color;
        }
        ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        PdfPath2 boundary = readImageData(data, index);

        // The boundary path's points define the gradient's shape together with the wrap mode.
        NativeBrushBuilder brush = new NativeBrushBuilder(boundary.getPoints(), wrapMode);
        brush.setColor(centerColor);
        brush.setPoint(centerPoint);
        brush.setColors(surroundColors);
        // An empty blend is set first; blend factors read below replace it.
        brush.setBlend(new FloatArrayPair());
        if ((flags & RecordFlags.TRANSFORM_FLAG.getValue()) != 0) {
            AffineMatrix2 transform = readMatrix(data, index, FLOAT_SIZE);
            brush.setTransform(transform);
        }
        if ((flags & RecordFlags.OFFSETS_FLAG.getValue()) != 0) {
            float[] offset = null;
            float[] blendState = null;
            float[][] offsets = new float[][]{offset};
            float[][] factors = new float[][]{blendState};
            index[0] = readFloatPairs(data, index[0], FLOAT_SIZE, offsets, factors);
            offset = offsets[0];
            blendState = factors[0];
            FloatArrayPair result = new FloatArrayPair();
            result.setSecond(blendState);
            result.setFirst(offset);
            brush.setBlend(result);
        }
        if ((flags & RecordFlags.COLORS_FLAG.getValue()) != 0) {
            GradientPaint2 gradient = readGradient(data, index, FLOAT_SIZE);
            brush.setColorStops(gradient);
        }
        // The focus point is preceded by a 4-byte field that is skipped before the two floats are
        // read.
        if ((flags & RecordFlags.POINT_FLAG.getValue()) != 0) {
            index[0] += INT_SIZE;
            FloatPoint offsetPoint = readPoint(data, index, FLOAT_SIZE);
            brush.setOffsetPoint(offsetPoint);
        }
        return brush;
    }

    /**
     * Handles record 0x401A. The image comes from the id in the flags. The payload holds an
     * image-attributes id (a negative value means none), a source unit, a source rectangle of
     * floats, and a destination rectangle that honors the compressed flag. A bitmap not already in
     * PNG form is re-encoded to PNG and the decoded copy is drawn, then disposed; otherwise the
     * image from the table is drawn as it is.
     */
    private void drawImageRecord(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        AbstractImage drawImage = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), AbstractImage.class);
        if (drawImage != null) {
            int baseIndex = 0;
            int coordinateSize = INT_SIZE;
            int stateIndex = ByteConverter2.readInt(data, baseIndex);
            ImageAttributes attrs = stateIndex >= 0
                    ? VariantConverter.castTo(getResources().getObject(stateIndex), ImageAttributes.class)
                    : null;
            baseIndex += coordinateSize;
            int srcUnit = ByteConverter2.readInt(data, baseIndex);
            baseIndex += coordinateSize;
            coordinateSize = FLOAT_SIZE;
            int[] index = {baseIndex};
            FloatRect srcRect = readRect(data, index, coordinateSize);
            baseIndex = index[0];
            coordinateSize = coordinateSize(flags);
            index[0] = baseIndex;
            FloatRect destRect = readRect(data, index, coordinateSize);
            baseIndex = index[0];

            ByteBuffer2 stream;
            // encodePngBytes returns null for images it leaves as they are, which sends them to
            // the direct draw below.
            if ((stream = encodePngBytes(drawImage)) != null) {
                AbstractImage parsedImage = AbstractImage.fromStream(stream);
                getRenderer().drawImage2(parsedImage, destRect, srcRect, srcUnit);
                parsedImage.dispose();
                stream.dispose();
                parsedImage = null;
                stream = null;
                return;
            }
            getRenderer().drawImage2(drawImage, destRect, srcRect, srcUnit);
        }
    }

    /**
     * Entry point for each record. The payload is copied into a fresh array of dataSize bytes and
     * each record type is dispatched to its handler. Any exception thrown by a handler, including
     * the one raised when the base class rejects an unknown type, is caught here. It is then
     * printed only in debug mode, and the method returns true regardless.
     */
    @Override
    public boolean playRecord(int recordType, int flags, int dataSize, HandleValue data, CallbackData param6) {
        // When the handle is EMPTY the array stays filled with zeros but still has dataSize bytes,
        // so handlers read zeros rather than failing on length.
        byte[] buffer = new byte[dataSize];
        if (data != HandleValue.EMPTY) {
            ArrayBufferAccess.readBytes(data, buffer, 0, dataSize);
        }

        // filterRecord runs outside the try block, so an exception from the base class during
        // forwarding is not caught here.
        this.filterRecord(recordType, flags, dataSize, data, param6);

        try {
            switch (recordType) {
                case 1:
                    this.applyPageBox(buffer);
                    break;
                case 14:
                case 0x4002:
                    this.closeRenderer();
                    break;
                case 0x4001:
                    this.applyTextState(buffer, flags);
                    break;
                case 0x4008:
                    this.setPaintRecord(buffer, flags);
                    break;
                case 0x4009:
                    this.setResourceRef(buffer);
                    break;
                case 0x400A:
                    this.setClipPathRect(buffer, flags);
                    break;
                case 0x400B:
                    this.setPathSegments(buffer, flags);
                    break;
                case 0x400C:
                    this.fillPolygon(buffer, flags);
                    break;
                case 0x400D:
                    this.drawLinesRecord(buffer, flags);
                    break;
                case 0x400E:
                    this.setClipMatrix(buffer, flags);
                    break;
                case 0x400F:
                    this.drawLine(buffer, flags);
                    break;
                case 0x4010:
                    this.fillPieRecord(buffer, flags);
                    break;
                case 0x4011:
                    this.setGlyphPosition(buffer, flags);
                    break;
                case 0x4012:
                    this.drawRoundedRect(buffer, flags);
                    break;
                case 0x4013:
                    this.setDashPattern(buffer, flags);
                    break;
                case 0x4014:
                    this.drawPolygonRecord(buffer, flags);
                    break;
                case 0x4015:
                    this.applyFontObject(buffer, flags);
                    break;
                case 0x4016:
                    this.fillPolygonWithModeRecord(buffer, flags);
                    break;
                case 0x4017:
                    this.fillPath(buffer, flags);
                    break;
                case 0x4018:
                    this.drawArcOutlineRecord(buffer, flags);
                    break;
                case 0x4019:
                    this.drawPolyline(buffer, flags);
                    break;
                case 0x401A:
                    this.drawImageRecord(buffer, flags);
                    break;
                case 0x401B:
                    this.drawImageStream(buffer, flags);
                    break;
                case 0x401C:
                    this.drawString(buffer, flags);
                    break;
                case 0x401D:
                    this.setViewBox(buffer);
                    break;
                case 0x401E:
                    this.applyFontDescriptor(buffer, flags);
                    break;
                case 0x401F:
                    this.applyGraphicsState(flags);
                    break;
                case 0x4020:
                    this.skipFlagRecord(flags);
                    break;
                case 0x4021:
                    this.ignoreRecordData(buffer, flags);
                    break;
                case 0x4022:
                    this.ignoreRecordAlt(buffer, flags);
                    break;
                case 0x4023:
                    this.skipRecordFlags(buffer, flags);
                    break;
                case 0x4024:
                    this.skipRecordFlagsAlt(buffer, flags);
                    break;
                case 0x4025:
                    this.registerFont(buffer);
                    break;
                case 0x4026:
                    this.setResourceById(buffer);
                    break;
                case 0x4027:
                    this.setClipRegion(buffer, flags);
                    break;
                case 0x4028:
                    this.registerImage(buffer);
                    break;
                case 0x4029:
                    this.endContainer(buffer);
                    break;
                case 0x402A:
                    this.setPageTransform(buffer);
                    break;
                case 0x402B:
                    this.resetTransformRecord(buffer);
                    break;
                case 0x402C:
                    this.setStrokeColor(buffer, flags);
                    break;
                case 0x402D:
                    this.setTextScale(buffer, flags);
                    break;
                case 0x402E:
                    this.setWordSpacing(buffer, flags);
                    break;
                case 0x402F:
                    this.setLineJoin(buffer, flags);
                    break;
                case 0x4030:
                    // The unit record is applied only while smoothing is off. Smoothing is
                    // switched on first, so any later 0x4030 record is skipped.
                    if (!getRenderer().isSmoothing()) {
                        getRenderer().setSmoothing(true);
                        this.setUnitRecord(buffer, flags);
                    }
                    break;
                case 0x4031:
                    this.endTextBlock(buffer);
                    break;
                case 0x4032:
                    this.setTextMatrix(buffer, flags);
                    break;
                case 0x4033:
                    this.setBlendMode(buffer, flags);
                    break;
                case 0x4034:
                    this.setLineCapRecord(buffer, flags);
                    break;
                case 0x4035:
                    this.applyTextState2(buffer);
                    break;
                case 0x4036:
                    this.drawGlyphs(buffer, flags);
                    break;
                default:
                    // Types not mapped above go to the base class; a false result becomes an
                    // exception that the catch below absorbs.
                    if (!super.playRecord(recordType, flags, dataSize, data, param6)) {
                        throw new Exception(NameKeyFactory.xorAlternating(""));
                    }
                    break;
            }
        } catch (Exception ex) {
            // Failures are reported only through the debug flag; otherwise the record is skipped
            // without any sign.
            if (GraphicsState5.getInstance().debug) {
                System.out.println(FlippableRect.xorText("") + recordType);
            }
        }

        // The result does not reflect whether the record was understood or drawn.
        return true;
    }

    /**
     * Handles record 0x4034. It combines the current clip with the region whose id is in the
     * flags, using the mode in bits 8 to 15. A region that matches the table's identity object is
     * skipped.
     */
    private void setLineCapRecord(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int mode = getFlagByte1(flags);
        PathResult pathRegion = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), PathResult.class);
        if (pathRegion != null && !pathRegion.isSameAs(getResources().getIdentity())) {
            getRenderer().combineClipRegion(pathRegion, mode);
        }
    }

    /**
     * Reads a path object: a skipped version int, a point count, and a path flags int that gives
     * both the fill mode and the coordinate size. After that come the points, then one type byte
     * per point, padded to a multiple of 4 bytes. For example, 5 points are followed by 5 type
     * bytes and 3 bytes of padding, so the index ends aligned. A count of 0 or less yields an
     * empty path that still gets the fill mode.
     */
    private PdfPath2 readImageData(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        index[0] += INT_SIZE;
        int alignment = 4;
        PdfPath2 path = null;
        int pointCount = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        int pathFlags = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        int fillMode = getFillMode(pathFlags);

        if (pointCount > 0) {
            int coordinateSize = coordinateSize(pathFlags);
            FloatPoint[] points = readPoints(data, index, pointCount, coordinateSize);
            byte[] types = new byte[pointCount];
            // The copy throws if fewer than pointCount type bytes remain after the points.
            System.arraycopy(data, index[0], types, 0, pointCount);
            path = new PdfPath2(points, types);
            index[0] += pointCount;
            int padding = pointCount % alignment;
            if (padding > 0) {
                index[0] += alignment - padding;
            }
        } else {
            path = new PdfPath2();
        }

        path.setFillMode(fillMode);
        return path;
    }

    /**
     * Handles record 0x402D. It reads dx and dy floats and translates the transform, prepending or
     * appending by bit 0x2000 of the flags.
     */
    private void setTextScale(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        float dx = readValue(data, baseIndex, coordinateSize);
        baseIndex += coordinateSize;
        float dy = readValue(data, baseIndex, coordinateSize);
        baseIndex += coordinateSize;
        int order = getMatrixOrder(flags);
        getRenderer().translateWithOrder(dx, dy, order);
    }

    // Reads an int without moving the index
    private int peekInt(byte[] data, int[] index) {
        return ByteConverter2.readInt(data, index[0]);
    }

    /**
     * Handles record 0x401D. Two 4-byte ints become an integer point, and the renderer's origin is
     * translated by it.
     */
    private void setViewBox(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int intSize = INT_SIZE;
        int x = ByteConverter2.readInt(data, baseIndex);
        baseIndex += intSize;
        int y = ByteConverter2.readInt(data, baseIndex);
        IntPoint origin = new IntPoint(x, y);
        getRenderer().translateOrigin(origin);
    }

    /**
     * Measures the rendered size of text on a 1x1, 96-DPI canvas with page unit 3, using one
     * character range that covers the whole text. Null or empty text returns an empty size without
     * touching the format. When no format is given, one is made by createMeasureFormat and
     * disposed afterwards; a format passed in keeps the new character range set on it.
     */
    public FloatSize measureText(String text, FontMatch font, FontRenderContext2 format) {
        if (text != null && text.length() != 0) {
            boolean ownsFormat = false;
            CharacterRange[] ranges = {new CharacterRange(0, text.length())};
            FloatRect bounds = new FloatRect();
            if (format == null) {
                ownsFormat = true;
                format = createMeasureFormat();
            }
            format.setCharacterRanges(ranges);
            BitmapImage bitmap = new BitmapImage(1, 1);
            try {
                bitmap.setResolution(96.0F, 96.0F);
                PdfGraphics graphics = PdfGraphics.wrapCanvas(bitmap);
                try {
                    graphics.setPageUnit(3);
                    PathResult[] regions = graphics.measureCharacterRegions(text, font,
                            FloatRect.fromRectSource(new Rect(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE)),
                            format);
                    bounds = regions[0].getBounds();
                    // The region's left offset is added on both sides; for example, a region at x
                    // 1.5 with width 40 yields width 43.
                    float width = bounds.getWidth() + 2.0F * bounds.getX();
                    bounds.setWidth(width);
                    // The null test comes after regions[0] has already been read, so it only
                    // guards the dispose call.
                    if (regions != null) {
                        regions[0].dispose();
                    }
                } finally {
                    if (graphics != null) {
                        graphics.dispose();
                    }
                }
            } finally {
                if (bitmap != null) {
                    bitmap.dispose();
                }
            }
            if (ownsFormat) {
                format.dispose();
                format = null;
            }
            return bounds.getSize();
        }
        return new FloatSize();
    }

    private void skipRecordFlagsAlt(byte[] data, int flags) {
        int marker = flags;
    }

    /**
     * Handles record 1. It reads two integer rectangles (the second is discarded) and skips ten
     * further ints. It then derives a scale from the working bounds to the drawing surface and an
     * origin offset, passes them to initTransform, and flushes the canvas. The surface is the
     * bounds' own size when fonts are embedded, otherwise the canvas size. For example, bounds
     * (0,0,200,100) on a 400×200 canvas give scale 2 on both axes and origin (0,0).
     */
    private void applyPageBox(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int intSize = INT_SIZE;
        int baseIndex = 0;
        int[] index = {baseIndex};
        Rect workingBounds = readIntRect(data, index);
        baseIndex = index[0];
        index[0] = baseIndex;
        readIntRect(data, index);
        baseIndex = index[0];
        for (int i = 0; i < 10; i++) {
            ByteConverter2.readInt(data, baseIndex);
            baseIndex += intSize;
        }

        FloatPoint location = IntPoint.toFloatPoint(workingBounds.getLocation());
        // Bounds that start away from zero are widened by 1 on each axis and moved to the origin.
        // The location was captured beforehand, so the later steps still see the original offset.
        if (FloatPoint.differs(location, FloatPoint.zero())) {
            workingBounds.setWidth(workingBounds.getWidth() + 1);
            workingBounds.setHeight(workingBounds.getHeight() + 1);
            workingBounds.setLocation(IntPoint.EMPTY);
        }

        new PdfPath2();
        FloatSize surfaceSize = getRenderer().isEmbedFonts()
                ? PdfSize.toSizeF(workingBounds.getSize())
                : FloatSize.fromDimension(getRenderer().getCanvas().getSize());

        float scaleX = surfaceSize.getWidth() == workingBounds.getWidth() ? 1.0F
                : surfaceSize.getWidth() / workingBounds.getWidth();
        // The height test adds location.getY() to the surface height, while the width test above
        // does not; with a zero location both reduce to a plain size comparison.
        float scaleY = surfaceSize.getHeight() + location.getY() == workingBounds.getHeight() ? 1.0F
                : surfaceSize.getHeight() / workingBounds.getHeight();
        FloatPoint origin = FloatPoint.zero();
        if (FloatPoint.differs(location, FloatPoint.zero())) {
            // A negative start shrinks the usable surface by that amount before dividing. For
            // example, x = -10 with a 400-wide surface and a width of 195 gives 390 / 195 = 2.
            if (location.getX() < 0.0F) {
                scaleX = surfaceSize.getWidth() + location.getX() == workingBounds.getWidth() ? 1.0F
                        : (surfaceSize.getWidth() + location.getX()) / workingBounds.getWidth();
            }
            if (location.getY() < 0.0F) {
                scaleY = surfaceSize.getHeight() + location.getY() == workingBounds.getHeight() ? 1.0F
                        : (surfaceSize.getHeight() + location.getY()) / workingBounds.getHeight();
            }
            // The origin moves by the negated location plus 2 on each axis.
            origin = new FloatPoint(-location.getX() + 2.0F, -location.getY() + 2.0F);
        }
        // The transform is only set up when the bounds do not start at a negative position
        if (location.getX() >= 0.0F && location.getY() >= 0.0F) {
            getRenderer().initTransform(origin, new FloatSize(scaleX, scaleY));
        }
        // The canvas is flushed after the transform step whether or not initTransform ran.
        flushCanvas();
    }

    /**
     * Handles record 0x401E; apart from the null check, the payload is ignored.
     */
    private void applyFontDescriptor(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }
    }

    /**
     * Reads a hatch brush: a 4-byte style followed by a foreground color and a background color,
     * 12 bytes in all.
     */
    private TransformablePaint readHatchBrush(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int intSize = INT_SIZE;
        int hatchStyle = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        ArgbColor foreColor = readColor(data, index);
        ArgbColor backColor = readColor(data, index);
        return new SymbolPattern(hatchStyle, foreColor, backColor);
    }

    /**
     * Reads a 4-byte int at index[0] and advances the index by 4.
     */
    private int readIntField(byte[] data, int[] index) {
        int value = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        return value;
    }

    // Ensures that count elements of the given size fit in the data after offset
    private static void checkAvailable(byte[] data, int offset, int count, int elementSize) {
        if (count < 0 || elementSize < 0 || offset < 0 || offset > data.length
                || (long) count * elementSize > data.length - offset) {
            throw new IllegalArgumentException("count");
        }
    }

    /**
     * Handles record 0x4016. The layout is a brush, a tension float, a point count, and the
     * points. The fill mode comes from bit 0x2000 of the flags, and the points, tension and mode
     * are passed to fillPolygonWithMode.
     */
    private void fillPolygonWithModeRecord(byte[] data, int flags) {
        int fillMode = getFillMode(flags);
        int baseIndex = 0;
        int[] index = {baseIndex};
        TransformablePaint brush = readObject(data, index, flags);
        baseIndex = index[0];
        float tension = readValue(data, baseIndex, FLOAT_SIZE);
        baseIndex += FLOAT_SIZE;
        int pointCount = ByteConverter2.readInt(data, baseIndex);
        baseIndex += INT_SIZE;
        int coordinateSize = coordinateSize(flags);
        index[0] = baseIndex;
        FloatPoint[] points = readPoints(data, index, pointCount, coordinateSize);
        baseIndex = index[0];
        getRenderer().fillPolygonWithMode(brush, points, fillMode, tension);
    }

    /**
     * Handles record 0x4025. It opens a new renderer state and stores it under the 4-byte id at
     * the start of the payload, so that record 0x4026 can restore it.
     */
    private void registerFont(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int stateId = ByteConverter2.readInt(data, 0);
        getResources().putState(stateId, getRenderer().beginState());
    }

    /**
     * Handles record 0x4028. It begins a default container and stores it under the id at the
     * payload start; record 0x4029 ends it by that id.
     */
    private void registerImage(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        PdfGradient state = getRenderer().beginDefaultContainer();
        int baseIndex = 0;
        int[] index = {baseIndex};
        int stateId = peekInt(data, index);
        baseIndex = index[0];
        getResources().putState(stateId, state);
    }

    /**
     * Handles record 0x4008, which defines a reusable object. The object kind comes from bits 8 to
     * 15 of the flags and the id from bits 0 to 7. For example, flags 0x0203 give kind value
     * 0x0200 and id 3. A parsed object replaces any earlier object with the same id; an unknown
     * kind, or a parser that returns null, leaves the table unchanged.
     */
    private void setPaintRecord(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        ObjectType objectType = ObjectType.fromValue(flags & FLAG_OPERATOR_MASK);
        int objectId = getResourceId(flags);
        int baseIndex = 0;
        Object value = null;
        int[] index = {baseIndex};
        switch (objectType) {
            case PEN:
                value = readPen(data, index);
                break;
            case IMAGE:
                value = readImage(data, index);
                break;
            case PATH:
                value = readImageData(data, index);
                break;
            case REGION:
                value = readRegion(data, index);
                break;
            case FONT:
                value = readFont(data, index);
                break;
            case STRING_FORMAT:
                value = readStringFormat(data, index);
                break;
            case BRUSH:
                value = readBrushObject(data, index);
                break;
            default:
                break;
        }
        baseIndex = index[0];
        if (value != null) {
            getResources().setObject(objectId, value);
        }
    }

    /**
     * Handles record 0x4026. It looks up the state saved under the id at the payload start and
     * makes the renderer return to it.
     */
    private void setResourceById(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int stateId = ByteConverter2.readInt(data, 0);
        GraphicsState5 state = VariantConverter.castTo(getResources().getState(stateId), GraphicsState5.class);
        getRenderer().restoreState(state);
    }

    // Re-encodes a non-PNG bitmap as a PNG stream; returns null when the image is left as it is
    private ByteBuffer2 encodePngBytes(AbstractImage image) {
        // Only bitmaps whose raw format is not already PNG are re-encoded; other images return
        // null at once.
        if (image instanceof BitmapImage && !image.getRawFormat().equals(ImageFormatKind.getPng())) {
            ByteBuffer2 stream = new ByteBuffer2();
            PooledItem quality = new PooledItem(NameConstants.TERTIARY_NAME, 100);
            PooledItemArray options = new PooledItemArray(1);
            options.getItems()[0] = quality;
            ResourceEntry[] writers = ResourceEntry.copyAll();
            ResourceEntry writer = null;
            // The first registered encoder whose MIME type is image/png is used; if there is none,
            // the empty stream is disposed and null is returned.
            for (ResourceEntry entry : writers) {
                if ("image/png".equals(entry.getMimeType())) {
                    writer = entry;
                    break;
                }
            }
            if (writer != null) {
                // An encoding failure disposes the partial stream and returns null, so the caller
                // falls back to drawing the image as it is. A non-null result is owned by the
                // caller, which must dispose it.
                try {
                    image.writeEncoded(stream, writer, options);
                } catch (Exception e) {
                    stream.dispose();
                    stream = null;
                } finally {
                    quality.dispose();
                    quality = null;
                    writer = null;
                }
                return stream;
            }
            stream.dispose();
            stream = null;
            return stream;
        }
        return null;
    }

    /**
     * Reads six consecutive values of step bytes each into an affine matrix; with step 4 this
     * consumes 24 bytes.
     */
    private AffineMatrix2 readMatrix(byte[] data, int[] index, int step) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        float[] values = new float[6];
        for (int i = 0; i < values.length; i++) {
            float value = readValue(data, index[0], step);
            index[0] += step;
            values[i] = value;
        }
        return new AffineMatrix2(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    /**
     * Handles record 0x4015. The pen id is the first 4 bytes of the payload and the path id is the
     * low byte of the flags; the path's outline is drawn only when both lookups succeed.
     */
    private void applyFontObject(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int penId = ByteConverter2.readInt(data, 0);
        StrokeStyle2 pen = VariantConverter.castTo(getResources().getObject(penId), StrokeStyle2.class);
        PdfPath2 path = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), PdfPath2.class);
        if (pen != null && path != null) {
            getRenderer().drawPathOutline(pen, path);
        }
    }

    // True when the text contains a Devanagari character
    private boolean containsIndicText(String text) {
        for (int i = 0; i < text.length(); i++) {
            int c = text.charAt(i);
            // 2304 to 2431 is U+0900 to U+097F; for example, U+0915 (2325) matches.
            if (c >= 2304 && c <= 2431) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only bits 0 to 7, so ids range from 0 to 255; flags 0x8005, for example, give id 5.
     */
    private int getResourceId(int flags) {
        return flags & BYTE_MASK;
    }

    /**
     * Handles record 0x400A. The layout is a brush, a rectangle count, and the rectangles, which
     * honor the compressed flag. All rectangles are filled with that brush in one call, apart from
     * the single fill that clipAllowed lets through the skip test below.
     */
    private void setClipPathRect(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int[] index = {baseIndex};
        TransformablePaint brush = readObject(data, index, flags);
        baseIndex = index[0];
        int coordinateSize = INT_SIZE;
        int count = ByteConverter2.readInt(data, baseIndex);
        baseIndex += coordinateSize;
        coordinateSize = coordinateSize(flags);
        // Each rectangle takes 4 × coordinate size bytes, so with 2-byte coordinates 3 rectangles
        // need 24 bytes.
        checkAvailable(data, baseIndex, count, 4 * coordinateSize);
        FloatRect[] rects = new FloatRect[count];
        for (int i = 0; i < count; ++i) {
            index[0] = baseIndex;
            FloatRect rect = readRect(data, index, coordinateSize);
            baseIndex = index[0];
            rects[i] = rect;
        }

        // The first rectangle fill is skipped unless it is solid with no channel at 255
        if (clipAllowed && (!(brush instanceof Brush4)
                || (VariantConverter.castTo(brush, Brush4.class).getColor().getRed() & 0xFF) == 255
                || (VariantConverter.castTo(brush, Brush4.class).getColor().getGreen() & 0xFF) == 255
                || (VariantConverter.castTo(brush, Brush4.class).getColor().getBlue() & 0xFF) == 255)) {
            clipAllowed = false;
            return;
        }
        getRenderer().fillRectangles(brush, rects);
    }

    /**
     * Handles record 0x4029. It ends the container saved under the given id; when fonts are
     * embedded the record is ignored, which matches setClipRegion not opening one in that mode.
     */
    private void endContainer(byte[] data) {
        if (getRenderer().isEmbedFonts()) {
            return;
        }
        if (data == null) {
            throw new NullPointerException("data");
        }

        int stateId = ByteConverter2.readInt(data, 0);
        PdfGradient state = VariantConverter.castTo(getResources().getState(stateId), PdfGradient.class);
        getRenderer().endContainer(state);
    }

    /**
     * Reads one region node: a 4-byte type, then either a rectangle of step-sized values, a path
     * preceded by a size field, or nothing for the empty and infinite kinds. An unknown type, or a
     * path that yields null, returns null; readRegion then passes that null to combineRegions.
     */
    private PathResult readRegionNode(byte[] data, int[] index, int step) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        PathResult region = null;
        int typeValue = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        RegionNodeType nodeType = RegionNodeType.fromValue(typeValue);
        switch (nodeType) {
            case RECT: {
                FloatRect rect = readRect(data, index, step);
                return region = new PathResult(rect);
            }
            case PATH: {
                PdfPath2 path;
                if ((path = readSizedPath(data, index, step)) != null) {
                    return region = new PathResult(path);
                }
                break;
            }
            case EMPTY: {
                PathResult empty = new PathResult(FloatRect.EMPTY.Clone());
                region = empty;
                empty.makeEmpty();
                return empty;
            }
            case INFINITE:
                region = new PathResult();
                region.makeInfinite();
                break;
            default:
                break;
        }
        return region;
    }

    /**
     * Handles record 0x400F. It draws the outline of the ellipse inscribed in the rectangle read
     * from the payload, using the pen with the id in the flags; nothing is read if that pen is
     * missing.
     */
    private void drawLine(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        StrokeStyle2 pen = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), StrokeStyle2.class);
        if (pen != null) {
            int baseIndex = 0;
            int coordinateSize = coordinateSize(flags);
            int[] index = {baseIndex};
            FloatRect rect = readRect(data, index, coordinateSize);
            baseIndex = index[0];
            getRenderer().drawEllipseOutline(pen, rect);
        }
    }

    /**
     * Handles record 0x402B. It resets the renderer's world transform; the payload is not read.
     */
    private void resetTransformRecord(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        getRenderer().resetTransform();
    }

    /**
     * Builds a renderer without a GraphicsRenderer, passing the DPI to the base class, and records
     * the mode that getType returns.
     */
    public RecordRenderer(int renderMode, FloatSize dpi) {
        super(dpi);
        this.renderMode = renderMode;
        this.xConvertor = new PdfUnitConvertor(dpi.getWidth());
        this.yConvertor = new PdfUnitConvertor(dpi.getHeight());
    }

    /**
     * Same read as readIntField: 4 bytes as a signed int, with the index advanced by 4.
     */
    private int readSignedInt(byte[] data, int[] index) {
        int value = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        return value;
    }

    @Override
    public int getType() {
        return renderMode;
    }

    /**
     * Makes a measuring format from a copy of the generic typographic format, with two extra flag
     * bits ORed in and trimming set to 2; measureText disposes it when done.
     */
    private FontRenderContext2 createMeasureFormat() {
        FontRenderContext2 format = new FontRenderContext2(FontRenderContext2.getGenericTypographic());
        format.setFormatFlags(format.getFormatFlags() | 0x800);
        format.setFormatFlags(format.getFormatFlags() | 0x4000);
        format.setTrimming(2);
        return format;
    }

    /**
     * Returns fill mode 1 when bit 0x2000 is set and 0 otherwise.
     */
    private int getFillMode(int flags) {
        if ((flags & FLAG_ROTATION) != 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Reads number points of two step-sized values each after checking they fit; for example, 3
     * points at step 2 need 12 bytes.
     */
    private FloatPoint[] readPoints(byte[] data, int[] index, int number, int step) {
        checkAvailable(data, index[0], number, 2 * step);
        FloatPoint[] points = new FloatPoint[number];
        for (int i = 0; i < number; i++) {
            points[i] = readPoint(data, index, step);
        }
        return points;
    }

    /**
     * Returns null; this renderer supplies no font collection of its own.
     */
    @Override
    public FontCollection getResourceFonts() {
        return null;
    }

    /**
     * Handles record 0x4011. It draws a pie outline: start and sweep angles are always 4-byte
     * floats, and the rectangle after them honors the compressed flag.
     */
    private void setGlyphPosition(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        StrokeStyle2 pen = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), StrokeStyle2.class);
        if (pen != null) {
            int baseIndex = 0;
            int coordinateSize = FLOAT_SIZE;
            float startAngle = readValue(data, baseIndex, coordinateSize);
            baseIndex += coordinateSize;
            float sweepAngle = readValue(data, baseIndex, coordinateSize);
            baseIndex += coordinateSize;
            coordinateSize = coordinateSize(flags);
            int[] index = {baseIndex};
            FloatRect rect = readRect(data, index, coordinateSize);
            baseIndex = index[0];
            getRenderer().drawPieOutline(pen, rect, startAngle, sweepAngle);
        }
    }

    /**
     * Reads a custom cap's path: it skips a 4-byte field, reads the point count, and passes over
     * one more int. The points follow in the size chosen by the flags passed in, then one type
     * byte per point with no padding. The first check only guarantees one byte per point;
     * readPoints checks the coordinate bytes separately.
     */
    private PdfPath2 readCapPath(byte[] data, int[] index, int flags) {
        PdfPath2 path = null;
        FloatPoint[] points = null;
        int pointCount = 0;
        index[0] += INT_SIZE;
        pointCount = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        ByteConverter2.readInt(data, index[0]);
        checkAvailable(data, index[0], pointCount, 1);
        points = new FloatPoint[pointCount];
        index[0] += INT_SIZE;
        points = readPoints(data, index, pointCount, coordinateSize(flags));
        byte[] types = new byte[pointCount];
        System.arraycopy(data, index[0], types, 0, pointCount);
        path = new PdfPath2(points, types);
        index[0] += pointCount;
        return path;
    }

    /**
     * Reads a pen object: a version int, a skipped int, a flags int, a skipped int, and the width
     * float. Optional fields follow, each read only when its flag bit is set and in this fixed
     * order: transform, start cap, end cap, join, miter limit, dash style, dash cap, dash offset,
     * dash pattern, alignment, compound array, custom start cap and custom end cap. The pen's
     * brush comes last. Reordering the checks would shift every later field.
     */
    private StrokeStyle2 readPen(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        // Cleared first so that a pen without a custom end cap does not inherit the previous pen's
        // cap path.
        pendingPattern = null;
        int version = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        index[0] += INT_SIZE;
        int floatSize = FLOAT_SIZE;
        int penFlags = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        index[0] += INT_SIZE;
        float width = readValue(data, index[0], floatSize);
        index[0] += floatSize;
        // The pen starts with an empty color; its real fill is the brush object read at the end.
        StrokeStyle2 pen = new StrokeStyle2(ArgbColor.empty(), width);
        if ((penFlags & PenDataFlags.TRANSFORM.getValue()) != 0) {
            AffineMatrix2 matrix = readMatrix(data, index, FLOAT_SIZE);
            pen.setMatrix(matrix);
        }
        if ((penFlags & PenDataFlags.START_CAP.getValue()) != 0) {
            int startCap = ByteConverter2.readInt(data, index[0]);
            index[0] += INT_SIZE;
            pen.setBeginArrowStyle(startCap);
        }
        if ((penFlags & PenDataFlags.END_CAP.getValue()) != 0) {
            int endCap = ByteConverter2.readInt(data, index[0]);
            index[0] += INT_SIZE;
            pen.setEndArrowStyle(endCap);
        }
        if ((penFlags & PenDataFlags.JOIN.getValue()) != 0) {
            int lineJoin = ByteConverter2.readInt(data, index[0]);
            index[0] += INT_SIZE;
            pen.setLineJoin(lineJoin);
        }
        if ((penFlags & PenDataFlags.MITER_LIMIT.getValue()) != 0) {
            float miterLimit = ByteConverter2.readFloat(data, index[0]);
            index[0] += FLOAT_SIZE;
            pen.setMiterLimit(miterLimit);
        }
        if ((penFlags & PenDataFlags.LINE_STYLE.getValue()) != 0) {
            int dashStyle = ByteConverter2.readInt(data, index[0]);
            index[0] += INT_SIZE;
            pen.setDashStyle(dashStyle);
        }
        if ((penFlags & PenDataFlags.DASHED_LINE_CAP.getValue()) != 0) {
            int dashCap = ByteConverter2.readInt(data, index[0]);
            index[0] += INT_SIZE;
            pen.setLineJoin(dashCap);
        }
        if ((penFlags & PenDataFlags.DASHED_LINE_OFFSET.getValue()) != 0) {
            float dashOffset = ByteConverter2.readFloat(data, index[0]);
            index[0] += FLOAT_SIZE;
            pen.setDashOffset(dashOffset);
        }
        if ((penFlags & PenDataFlags.DASHED_LINE.getValue()) != 0) {
            float[] dashPattern = readFloatArray(data, index, FLOAT_SIZE);
            pen.setDashPattern(dashPattern);
        }
        if ((penFlags & PenDataFlags.NON_CENTER.getValue()) != 0) {
            int alignment = ByteConverter2.readInt(data, index[0]);
            index[0] += INT_SIZE;
            pen.setAlignment(alignment);
        }
        if ((penFlags & PenDataFlags.COMPOUND_LINE.getValue()) != 0) {
            float[] compound = readFloatArray(data, index, FLOAT_SIZE);
            pen.setCompoundArray(compound);
        }
        // A custom start cap is skipped as a whole, using its 4-byte size prefix.
        if ((penFlags & PenDataFlags.CUSTOM_START_CAP.getValue()) != 0) {
            int capSize = ByteConverter2.readInt(data, index[0]);
            index[0] += INT_SIZE;
            index[0] += capSize;
        }
        if ((penFlags & PenDataFlags.CUSTOM_END_CAP.getValue()) != 0) {
            ByteConverter2.readInt(data, index[0]);
            index[0] += INT_SIZE;
            index[0] += INT_SIZE;
            index[0] += INT_SIZE;
            index[0] += INT_SIZE;
            // This value becomes the pen's end arrow style once the cap path has been read.
            int endCap = ByteConverter2.readInt(data, index[0]);
            // Advance until the value equal to the leading version field is found
            do {
                index[0] += INT_SIZE;
            } while (ByteConverter2.readInt(data, index[0]) != version);
            // The cap path's coordinate size comes from the pen flags, and the result is copied
            // into pendingPattern for the next curve record.
            PdfPath2 capPath = readCapPath(data, index, penFlags);
            pendingPattern = new PdfPath2(capPath.getPoints(), capPath.getPathData());
            pen.setLineWidth(width);
            pen.setEndArrowStyle(endCap);
        }
        TransformablePaint brush = readBrushObject(data, index);
        pen.setPath(brush);
        return pen;
    }

    private void skipFlagRecord(int flags) {}

    /**
     * Handles record 0x4017. It strokes a closed curve: a pen comes from the id in the flags, then
     * a tension value, a point count and points are read from the payload. The curve always uses
     * the winding fill mode.
     */
    private void fillPath(byte[] data, int flags) {
        StrokeStyle2 pen = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), StrokeStyle2.class);
        int baseIndex = 0;
        float tension = readValue(data, baseIndex, INT_SIZE);
        baseIndex += INT_SIZE;
        int pointCount = ByteConverter2.readInt(data, baseIndex);
        baseIndex += INT_SIZE;
        int[] index = {baseIndex};
        FloatPoint[] points = readPoints(data, index, pointCount, coordinateSize(flags));
        baseIndex = index[0];
        PdfFillMode fillMode = PdfFillMode.Winding;
        getRenderer().drawClosedCurve(pen, points, tension, fillMode);
    }

    /**
     * Reads x, y, width and height, each step bytes wide; at step 2 a rectangle takes 8 bytes, and
     * at step 4 it takes 16.
     */
    private FloatRect readRect(byte[] data, int[] index, int step) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        float x = readValue(data, index[0], step);
        index[0] += step;
        float y = readValue(data, index[0], step);
        index[0] += step;
        float width = readValue(data, index[0], step);
        index[0] += step;
        float height = readValue(data, index[0], step);
        index[0] += step;
        return new FloatRect(x, y, width, height);
    }

    // Moves the rectangle so that text drawn with the replacement font keeps the original baseline
    private void adjustBaseline(FontMatch sourceFont, FontMatch destfont, FloatRect[] rect) {
        PdfFontBase source = PdfTrueTypeFont.fromNativeFont(sourceFont);
        PdfFontBase dest = PdfTrueTypeFont.fromNativeFont(destfont);
        // The y shift is the source's height × ascent ÷ line height, minus the same product for
        // the replacement. For example, heights of 12 with ratios 0.8 and 0.75 give 9.6 − 9 = 0.6.
        // The result goes back through rect[0].
        rect[0].setY(rect[0].getY() + (source.getHeight()
                * (source.getFontData().getAscent(null) / source.getFontData().getLineHeight(null)) - dest.getHeight()
                * (dest.getFontData().getAscent(null) / dest.getFontData().getLineHeight(null))));
        source = null;
        dest = null;
    }

    /**
     * Handles record 0x402C. It reads a six-float matrix and combines it with the current
     * transform, prepending or appending by bit 0x2000 of the flags.
     */
    private void setStrokeColor(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        int[] index = {baseIndex};
        AffineMatrix2 matrix = readMatrix(data, index, coordinateSize);
        baseIndex = index[0];
        int order = getMatrixOrder(flags);
        getRenderer().appendTransform(matrix, order);
    }

    /**
     * Skips the 4-byte size that comes before a path inside a region node and then reads the path
     * object that follows.
     */
    private PdfPath2 readSizedPath(byte[] data, int[] index, int step) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        return readImageData(data, index);
    }

    /**
     * Reads a font object: a skipped version, the em size, a size unit, style flags, a skipped
     * int, a name length in characters, and the UTF-16 name. The em size is divided by the
     * renderer's current scale; 24 at scale 2 gives 12. A name of 5 characters takes 10 bytes.
     */
    private FontMatch readFont(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        index[0] += INT_SIZE;
        int floatSize = FLOAT_SIZE;
        float emSize = readValue(data, index[0], floatSize);
        index[0] += floatSize;
        emSize /= getRenderer().getScale();
        int sizeUnit = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        int styleFlags = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        index[0] += INT_SIZE;
        int nameLength = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        int byteCount = nameLength << 1;
        char[] nameChars = CodePage2.getUtf16Encoding().decodeRange(data, index[0], byteCount);
        index[0] += byteCount;
        String familyName = new String(nameChars);
        return new FontMatch(familyName, emSize, styleFlags, sizeUnit);
    }

    /**
     * Reads an image object after skipping its version. An unknown type returns null. A bitmap
     * with nonzero width, height and stride is copied as raw pixels into a new BitmapImage. A
     * bitmap with any of those three at zero is decoded as an encoded image from the rest of the
     * payload. A metafile is decoded from its length-prefixed bytes.
     */
    private AbstractImage readImage(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        index[0] += INT_SIZE;
        int intSize = INT_SIZE;
        AbstractImage image = null;
        int typeValue = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        ImageDataType imageType = ImageDataType.fromValue(typeValue);
        if (imageType == ImageDataType.UNKNOWN) {
            return image;
        }
        boolean isRawBitmap = false;
        int dataLength = 0;
        if (imageType == ImageDataType.BITMAP) {
            int width = ByteConverter2.readInt(data, index[0]);
            index[0] += intSize;
            int height = ByteConverter2.readInt(data, index[0]);
            index[0] += intSize;
            int stride = ByteConverter2.readInt(data, index[0]);
            index[0] += intSize;
            int pixelFormat = ByteConverter2.readInt(data, index[0]);
            index[0] += intSize;
            isRawBitmap = width != 0 && height != 0 && stride != 0;
            index[0] += INT_SIZE;
            if (isRawBitmap) {
                // The width may be at most stride × 8; a stride of 4 bytes allows a width of up to
                // 32. Negative sizes are rejected before anything is allocated.
                if (width < 0 || stride < 0 || (long) width > (long) stride * 8) {
                    throw new IllegalArgumentException("stride");
                }
                // The check uses a long product, so stride × height fits in an int by the time it
                // is used below; for example, a stride of 40 and a height of 5 copy 200 bytes.
                checkAvailable(data, index[0], height, stride);
                dataLength = stride * height;
                byte[] pixels = new byte[dataLength];
                System.arraycopy(data, index[0], pixels, 0, dataLength);
                BitmapImage bitmap = new BitmapImage(width, height, pixelFormat);
                // The pixels are written through a locked region covering the whole bitmap, and
                // the raster is unlocked before the bitmap is returned.
                FlagValue pixelData = bitmap.lockRegion(new Rect(0, 0, width, height), 3, pixelFormat);
                HandleValue scan0 = pixelData.getData();
                ArrayBufferAccess.writeBytes(pixels, 0, scan0, dataLength);
                bitmap.unlockRaster(pixelData);
                image = bitmap;
                pixels = null;
            } else {
                // Everything after the header is taken as the encoded image, however long.
                dataLength = data.length - index[0];
            }
        } else if (imageType == ImageDataType.METAFILE) {
            index[0] += INT_SIZE;
            dataLength = ByteConverter2.readInt(data, index[0]);
            index[0] += INT_SIZE;
            checkAvailable(data, index[0], dataLength, 1);
        }
        if (!isRawBitmap) {
            image = AbstractImage.fromStream(new ByteBuffer2(data, index[0], dataLength));
        }
        return image;
    }

    /**
     * Reads a preset color list: a count, then count positions of step bytes, then count 4-byte
     * colors. The bounds check covers step + 4 bytes per entry. Both arrays are handed to
     * ArrayUtil.sort together, positions first, so that colors stay paired with their positions.
     */
    private GradientPaint2 readGradient(byte[] data, int[] index, int step) {
        int count = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        checkAvailable(data, index[0], count, step + 4);
        float[] positions = new float[count];
        for (int i = 0; i < count; i++) {
            float position = readValue(data, index[0], step);
            index[0] += step;
            positions[i] = position;
        }
        ArgbColor[] colors = new ArgbColor[count];
        for (int i = 0; i < count; i++) {
            ArgbColor color = readColor(data, index);
            colors[i] = color;
        }
        GradientPaint2 gradient = new GradientPaint2(count);
        ArrayUtil.sort(ArrayUtil.wrapFloats(positions), ArrayUtil.wrapColors(colors));
        gradient.setPositions(positions);
        gradient.setColors(colors);
        return gradient;
    }

    /**
     * True when bit 0x8000 is set, meaning the brush is stored inline in the record.
     */
    private boolean isInlineObject(int flags) {
        return (flags & FLAG_INLINE_OBJECT) > 0;
    }

    /**
     * Handles record 0x400D. A point count and points (compressed or not) are drawn as connected
     * lines with the pen whose id is in the flags.
     */
    private void drawLinesRecord(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        StrokeStyle2 strokePen = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), StrokeStyle2.class);
        if (strokePen != null) {
            int baseIndex = 0;
            int coordinateSize = INT_SIZE;
            int pointCount = ByteConverter2.readInt(data, baseIndex);
            baseIndex += coordinateSize;
            coordinateSize = coordinateSize(flags);
            int[] index = {baseIndex};
            FloatPoint[] points = readPoints(data, index, pointCount, coordinateSize);
            baseIndex = index[0];
            getRenderer().drawLines(strokePen, points);
        }
    }

    /**
     * The whole flags value is the unit and the first 4 bytes are a scale float. Unit 0 changes
     * nothing; unit 3 is kept as it is and any other unit becomes 2. The scale multiplies the
     * renderer's current one; for example, 1.5 on a current scale of 2 gives 3.
     */
    private void setUnitRecord(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int unit = flags;
        float scale = ByteConverter2.readFloat(data, 0);
        if (unit != 0) {
            getRenderer().setUnit(unit == 3 ? unit : 2);
            getRenderer().setScale(getRenderer().getScale() * scale);
        }
    }

    /**
     * Handles record 0x4032. It reads a float rectangle and combines it with the clip using the
     * mode in bits 8 to 15 of the flags.
     */
    private void setTextMatrix(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        int[] index = {baseIndex};
        FloatRect rect = readRect(data, index, coordinateSize);
        baseIndex = index[0];
        int mode = getFlagByte1(flags);
        getRenderer().setClipRegion(rect, mode);
    }

    /**
     * Handles record 0x400E. It fills the ellipse inscribed in the rectangle with the record's
     * brush; the rectangle honors the compressed flag.
     */
    private void setClipMatrix(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int[] index = {baseIndex};
        TransformablePaint brush = readObject(data, index, flags);
        baseIndex = index[0];
        int coordinateSize = coordinateSize(flags);
        index[0] = baseIndex;
        FloatRect rect = readRect(data, index, coordinateSize);
        baseIndex = index[0];
        getRenderer().fillEllipse(brush, rect);
    }

    /**
     * Handles record 0x400B. It reads a count and that many rectangles, then strokes them all with
     * the pen whose id is in the flags; nothing is read when that pen is missing.
     */
    private void setPathSegments(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        StrokeStyle2 stroke = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), StrokeStyle2.class);
        if (stroke != null) {
            int stateRef = 0;
            int coordinateSize = INT_SIZE;
            int itemCount = ByteConverter2.readInt(data, stateRef);
            stateRef += coordinateSize;
            coordinateSize = coordinateSize(flags);
            // Each rectangle needs 4 × coordinate size bytes; a negative or oversized count throws
            // before allocation.
            checkAvailable(data, stateRef, itemCount, 4 * coordinateSize);
            FloatRect[] spans = new FloatRect[itemCount];
            for (int i = 0; i < itemCount; ++i) {
                int[] index = {stateRef};
                FloatRect span = readRect(data, index, coordinateSize);
                stateRef = index[0];
                spans[i] = span;
            }
            getRenderer().drawRectangles(stroke, spans);
        }
    }

    /**
     * Reads a string-format object. After the version come the format flags, a skipped 4-byte
     * field, alignment, line alignment, the digit-substitution method, and a language whose low 16
     * bits are kept. Then come the first tab offset and the hotkey prefix, 12 skipped bytes, the
     * trimming value, a tab-stop count, a range count, the tab stops, and the ranges. Each range
     * is stored as two ints and turned into a start and a length; for example, (3, 8) becomes
     * start 3 with length 5.
     */
    private FontRenderContext2 readStringFormat(byte[] data, int[] index) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        index[0] += INT_SIZE;
        int intSize = INT_SIZE;
        int value = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        int formatFlags = value;
        FontRenderContext2 format = new FontRenderContext2(formatFlags);
        index[0] += intSize;
        value = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        format.setAlignment(value);
        value = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        format.setLineAlignment(value);
        value = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        int digitSubstitution = value;
        int digitLanguage = ByteConverter2.readInt(data, index[0]) & 0xFFFF;
        index[0] += intSize;
        format.setDigitSubstitution(digitLanguage, digitSubstitution);
        float firstTabOffset = ByteConverter2.readFloat(data, index[0]);
        index[0] += FLOAT_SIZE;
        value = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        format.setHotkeyPrefix(value);
        index[0] += 12;
        value = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        format.setTrimming(value);
        int tabStopCount = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        int rangeCount = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        if (tabStopCount > 0) {
            checkAvailable(data, index[0], tabStopCount, FLOAT_SIZE);
            float[] tabStops = new float[tabStopCount];
            for (int i = 0; i < tabStopCount; i++) {
                tabStops[i] = ByteConverter2.readFloat(data, index[0]);
                index[0] += FLOAT_SIZE;
            }
            // Tab stops are set only when at least one is present; the first offset is read either
            // way.
            format.setTabStops(firstTabOffset, tabStops);
        }
        if (rangeCount > 0) {
            checkAvailable(data, index[0], rangeCount, 2 * INT_SIZE);
            CharacterRange[] ranges = new CharacterRange[rangeCount];
            for (int i = 0; i < rangeCount; i++) {
                int first = ByteConverter2.readInt(data, index[0]);
                index[0] += INT_SIZE;
                int last = ByteConverter2.readInt(data, index[0]);
                index[0] += INT_SIZE;
                ranges[i] = new CharacterRange(first, last - first);
            }
            format.setCharacterRanges(ranges);
        }
        return format;
    }

    /**
     * Reads four 4-byte ints as x, y, width and height, 16 bytes in all.
     */
    private Rect readIntRect(byte[] data, int[] index) {
        int intSize = INT_SIZE;
        int x = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        int y = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        int width = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        int height = ByteConverter2.readInt(data, index[0]);
        index[0] += intSize;
        return new Rect(x, y, width, height);
    }

    /**
     * Handles record 0x4019. It reads a point count and the points, then draws them as Bezier
     * curves with the pen whose id is in the flags.
     */
    private void drawPolyline(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        StrokeStyle2 pen = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), StrokeStyle2.class);
        if (pen != null) {
            int baseIndex = 0;
            int coordinateSize = INT_SIZE;
            int pointCount = ByteConverter2.readInt(data, baseIndex);
            baseIndex += coordinateSize;
            coordinateSize = coordinateSize(flags);
            int[] index = {baseIndex};
            FloatPoint[] points = readPoints(data, index, pointCount, coordinateSize);
            baseIndex = index[0];
            getRenderer().drawBezier2(pen, points);
        }
    }

    /**
     * Clears the object table and disposes the pending cap path after the base class has released
     * its own resources; a later getResources call would make a fresh, empty table.
     */
    @Override
    public void release() {
        super.release();
        if (resources != null) {
            resources.clear();
            resources = null;
        }
        if (pendingPattern != null) {
            pendingPattern.dispose();
            pendingPattern = null;
        }
    }

    /**
     * Creates the table on first use, so handlers never see null even after release.
     */
    private ObjectTable2 getResources() {
        if (resources == null) {
            resources = new ObjectTable2();
        }
        return resources;
    }

    /**
     * Same reading as readObject, but also sets isNew[0] to true when a new brush was made from an
     * inline color. Callers dispose only those brushes.
     */
    private TransformablePaint readObjectOrRef(byte[] data, int[] index, int flags, boolean[] isNew) {
        if (isInlineObject(flags)) {
            ArgbColor color = readColor(data, index);
            isNew[0] = true;
            return new Brush4(color);
        }

        int resourceId = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        TransformablePaint brush = getResources().getBrush(resourceId);
        isNew[0] = false;
        return brush;
    }

    /**
     * Handles record 0x401B. It reads an attributes id (a negative value means none), a source
     * unit, a source rectangle of floats, a point count, and destination points that honor the
     * compressed flag. The image is drawn into the shape those points give, with the attributes.
     * As in drawImageRecord, a non-PNG bitmap is drawn from a PNG re-encoded copy that is then
     * disposed.
     */
    private void drawImageStream(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        AbstractImage image = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), AbstractImage.class);
        if (image != null) {
            int baseIndex = 0;
            int coordinateSize = INT_SIZE;
            int attributesId = ByteConverter2.readInt(data, baseIndex);
            baseIndex += coordinateSize;
            ImageAttributes attrs = attributesId >= 0
                    ? VariantConverter.castTo(getResources().getObject(attributesId), ImageAttributes.class)
                    : null;
            int srcUnit = ByteConverter2.readInt(data, baseIndex);
            baseIndex += coordinateSize;
            coordinateSize = FLOAT_SIZE;
            int[] index = {baseIndex};
            FloatRect srcRect = readRect(data, index, coordinateSize);
            baseIndex = index[0];
            int pointCount = ByteConverter2.readInt(data, baseIndex);
            // coordinateSize is 4 at this point, so the index moves past the 4-byte count.
            baseIndex += coordinateSize;
            coordinateSize = coordinateSize(flags);
            index[0] = baseIndex;
            FloatPoint[] points = readPoints(data, index, pointCount, coordinateSize);
            baseIndex = index[0];

            ByteBuffer2 stream;
            if ((stream = encodePngBytes(image)) != null) {
                AbstractImage parsedImage = AbstractImage.fromStream(stream);
                getRenderer().drawImageWithAttributes(parsedImage, points, srcRect, srcUnit, attrs);
                parsedImage.dispose();
                stream.dispose();
                parsedImage = null;
                stream = null;
                return;
            }
            getRenderer().drawImageWithAttributes(image, points, srcRect, srcUnit, attrs);
        }
    }

    /**
     * Rejects rectangles with a NaN coordinate or size; infinite or negative values still pass.
     */
    private boolean isValidRect(FloatRect rect) {
        if (!Float.isNaN(rect.getX()) && !Float.isNaN(rect.getY())
                && !Float.isNaN(rect.getWidth())
                && !Float.isNaN(rect.getHeight())) {
            return true;
        }
        return false;
    }

    /**
     * Reads two step-sized values as x then y and advances the index by 2 × step.
     */
    private FloatPoint readPoint(byte[] data, int[] index, int step) {
        float x = readValue(data, index[0], step);
        index[0] += step;
        float y = readValue(data, index[0], step);
        index[0] += step;
        return new FloatPoint(x, y);
    }

    /**
     * Skips a version int, reads the brush type, and dispatches to the matching reader; an unknown
     * type returns null with the index left just after the type.
     */
    private TransformablePaint readBrushObject(byte[] data, int[] index) {
        index[0] += INT_SIZE;
        BrushType brushType = BrushType.fromValue(ByteConverter2.readInt(data, index[0]));
        index[0] += INT_SIZE;
        TransformablePaint brush = null;
        switch (brushType) {
            case SOLID: {
                ArgbColor color = readColor(data, index);
                return brush = new Brush4(color);
            }
            case TEXTURE:
                return brush = readBrush(data, index);
            case HATCH:
                return brush = readHatchBrush(data, index);
            case LINEAR_GRADIENT:
                return brush = readLinePen(data, index);
            case PATH_GRADIENT:
                brush = readPatternBrush(data, index);
                break;
            default:
                break;
        }
        return brush;
    }

    /**
     * Handles record 0x4009. It reads one color and fills the whole background with it.
     */
    private void setResourceRef(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int[] index = {baseIndex};
        ArgbColor color = readColor(data, index);
        baseIndex = index[0];
        getRenderer().fillBackground(color);
    }

    /**
     * Handles record 0x4036. The layout is a brush, two skipped ints, a character count, the
     * UTF-16 characters, and then one float point per character. Each character is drawn by
     * itself, in a zero-size rectangle whose top is the point's y minus the font's ascent, so the
     * point marks the baseline. For example, 3 characters take 6 bytes, followed by 24 bytes of
     * points.
     */
    private void drawGlyphs(byte[] recordData, int flags) {
        FontMatch font = getResources().getFont(getResourceId(flags));
        boolean isNewBrush = false;
        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        int[] index = {baseIndex};
        boolean[] isNew = {isNewBrush};
        TransformablePaint brush = readObjectOrRef(recordData, index, flags, isNew);
        baseIndex = index[0];
        isNewBrush = isNew[0];
        ByteConverter2.readInt(recordData, baseIndex);
        baseIndex += INT_SIZE;
        ByteConverter2.readInt(recordData, baseIndex);
        baseIndex += INT_SIZE;
        int glyphCount = ByteConverter2.readInt(recordData, baseIndex);
        baseIndex += INT_SIZE;
        checkAvailable(recordData, baseIndex, glyphCount, 2);
        char[] glyphs = CodePage2.getUtf16Encoding().decodeRange(recordData, baseIndex, glyphCount * 2);
        new String(glyphs);
        baseIndex += glyphCount * 2;
        FloatPoint position = new FloatPoint();
        for (int i = 0; i < glyphs.length; i++) {
            int glyph = glyphs[i];
            index[0] = baseIndex;
            position = readPoint(recordData, index, coordinateSize);
            baseIndex = index[0];
            FloatRect bounds = new FloatRect(position.getX(), position.getY() - font.getAscent(), 0.0F, 0.0F);
            GraphicsRenderer renderer = getRenderer();
            String text = Character.toString((char) glyph);
            renderer.drawStringInRect(text, font, brush, bounds);
        }
        // As in drawString, only a brush made from an inline color is disposed here.
        if (isNewBrush) {
            brush.dispose();
            brush = null;
        }
    }

    /**
     * Handles record 0x4012. It strokes an arc of the ellipse in the rectangle: start and sweep
     * angles are always floats, and the rectangle honors the compressed flag.
     */
    private void drawRoundedRect(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        StrokeStyle2 pen = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), StrokeStyle2.class);
        if (pen != null) {
            int coordinateSize = FLOAT_SIZE;
            int baseIndex = 0;
            float startAngle = readValue(data, baseIndex, coordinateSize);
            baseIndex += coordinateSize;
            float sweepAngle = readValue(data, baseIndex, coordinateSize);
            baseIndex += coordinateSize;
            coordinateSize = coordinateSize(flags);
            int[] index = {baseIndex};
            FloatRect rect = readRect(data, index, coordinateSize);
            baseIndex = index[0];
            getRenderer().drawArc2(pen, rect, startAngle, sweepAngle);
        }
    }

    /**
     * Handles record 0x4033. It sets the clip from the path whose id is in the flags, combined by
     * the mode in bits 8 to 15. The path object is disposed after the call, in a finally block.
     */
    private void setBlendMode(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int mode = getFlagByte1(flags);
        PdfPath2 path = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), PdfPath2.class);
        try {
            if (path != null) {
                getRenderer().setClipPath(path, mode);
            }
        } finally {
            if (path != null) {
                path.dispose();
            }
        }
    }

    /**
     * Handles record 0x4013. It reads a brush from the payload and fills the region whose id is in
     * the flags; the brush is read even when the region is missing.
     */
    private void setDashPattern(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int[] index = {baseIndex};
        TransformablePaint brush = readObject(data, index, flags);
        baseIndex = index[0];
        PathResult region = VariantConverter.castTo(getResources().getObject(getResourceId(flags)), PathResult.class);
        if (region != null) {
            getRenderer().fillRegion(brush, region);
        }
    }

    // Combines two regions with the EMF+ combine mode
    private PathResult combineRegions(PathResult srcRegion, PathResult dstRegion, int mode) {
        // Modes 1 to 5 change srcRegion in place and return it. Mode 0 returns a clone of
        // dstRegion, and any other mode returns srcRegion unchanged. A null region, which
        // readRegionNode can yield, throws here.
        if (srcRegion == null) {
            throw new NullPointerException(NameKeyFactory.xorAlternating(""));
        }
        if (dstRegion == null) {
            throw new NullPointerException(FlippableRect.xorText(""));
        }
        switch (mode) {
            case 0:
                return srcRegion = VariantConverter.castTo(dstRegion.cloneRegion(), PathResult.class);
            case 1:
                srcRegion.intersect(dstRegion);
                return srcRegion;
            case 2:
                srcRegion.union(dstRegion);
                return srcRegion;
            case 3:
                srcRegion.xor(dstRegion);
                break;
            case 4:
                srcRegion.exclude(dstRegion);
                return srcRegion;
            case 5:
                srcRegion.complement(dstRegion);
                return srcRegion;
            default:
                break;
        }
        return srcRegion;
    }

    /**
     * Handles record 0x4031. It resets the renderer's clip; the payload is not read.
     */
    private void endTextBlock(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        getRenderer().resetClip();
    }

    /**
     * Handles record 0x401F. The whole flags value is set as the text-rendering hint on the
     * renderer's inner graphics.
     */
    private void applyGraphicsState(int flags) {
        int hint = flags;
        getRenderer().getRenderer().setTextRenderingHint(hint);
    }

    /**
     * Returns 1 when bit 0x2000 is set and 0 otherwise; the transform records pass it on as the
     * matrix order.
     */
    private int getMatrixOrder(int flags) {
        if ((flags & FLAG_ROTATION) == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Reads a count and then count values of step bytes each; a negative or oversized count throws
     * before allocation.
     */
    private float[] readFloatArray(byte[] data, int[] index, int step) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int count = ByteConverter2.readInt(data, index[0]);
        index[0] += INT_SIZE;
        checkAvailable(data, index[0], count, step);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            float value = readValue(data, index[0], step);
            index[0] += step;
            values[i] = value;
        }
        return values;
    }

    /**
     * Handles record 0x402F. It reads one float angle and rotates the transform by it, prepending
     * or appending by bit 0x2000 of the flags.
     */
    private void setLineJoin(byte[] data, int flags) {
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        float angle = readValue(data, baseIndex, coordinateSize);
        int order = getMatrixOrder(flags);
        getRenderer().rotate(angle, order);
    }

    /**
     * Handles record 0x4001. It copies the base class's page unit and page scale to the renderer,
     * but only when they differ from 1 and 1.0, leaving default values untouched.
     */
    private void applyTextState(byte[] data, int flags) {
        if (getPageUnit() != 1) {
            getRenderer().setUnit(getPageUnit());
        }
        if (getPageScale() != 1.0F) {
            getRenderer().setScale(getPageScale());
        }
    }

    private void dumpRecord(byte[] data, int type) {
        String separator = " ";
        if (GraphicsState5.getInstance().debug) {
            DebugLog.writeLine(type + "");
            DebugLog.writeLine(NameKeyFactory.xorAlternating("") + data.length);
        }
        for (int i = 0; i < data.length; i++) {
            DebugLog.write(Byte.toString(data[i]) + separator);
        }
        DebugLog.writeLine("");
    }

    /**
     * Asks the renderer to flush its pending state; applyPageBox calls this last.
     */
    private void flushCanvas() {
        getRenderer().flushState();
    }

    /**
     * Handles record 0x4027. It reads destination and source rectangles as floats and begins a
     * container that maps one onto the other, using the flags value as the unit. The container is
     * stored under the id read after the rectangles, for record 0x4029 to end. When fonts are
     * embedded the record is ignored.
     */
    private void setClipRegion(byte[] data, int flags) {
        if (getRenderer().isEmbedFonts()) {
            return;
        }
        if (data == null) {
            throw new NullPointerException("data");
        }

        int baseIndex = 0;
        int coordinateSize = FLOAT_SIZE;
        int[] index = {baseIndex};
        FloatRect destRect = readRect(data, index, coordinateSize);
        baseIndex = index[0];
        index[0] = baseIndex;
        FloatRect srcRect = readRect(data, index, coordinateSize);
        baseIndex = index[0];
        int unit = flags;
        PdfGradient state = getRenderer().beginContainer(destRect, srcRect, unit);
        index[0] = baseIndex;
        int stateId = peekInt(data, index);
        baseIndex = index[0];
        getResources().putState(stateId, state);
    }
}
