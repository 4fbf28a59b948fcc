/*
 * Draws one run of PDF text with a substitute font and measures text widths. drawText is the entry
 * point: Type3 fonts are handed to the font wrapper's drawType3, embedded fonts to drawWithOffset,
 * and every other font to drawGlyphs. drawGlyphs finds a baseline point, converts the text, takes
 * per-character widths from the font encoding, and draws either the whole string in one pass or
 * word by word and character by character. Drawing advances the shared cursorX field by each width
 * it uses, so callers can read the pen position afterwards. getStringWidth and measureText measure
 * on a throwaway 1x1 bitmap canvas.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.awt.FontMetrics;

public class PdfTextFragment2 {
    /**
     * Draws a fragment whose font takes none of drawText's other paths. It works inside a saved
     * graphics state and adds the widths it uses to cursorX.
     */
    private void drawGlyphs(final PdfGraphics g, final PageRenderer2 render, final boolean IncreaseWidth, final boolean StrokeAdjustment) throws Exception {
        FontMatch fontAdv = null;
        // When isBold2 is set, the size-matched fallback font is used; otherwise the regular
        // size-matched font.
        if (this.getFont().isBold2()) {
            fontAdv = this.getFont().getFallbackFontBySize(this.getFontSize());
        }
        else {
            fontAdv = this.getFont().getFontBySize(this.getFontSize());
        }
        FloatPoint curPoint = FloatPoint.zero();
        // For Type1 fonts whose base name contains Helvetica, the baseline comes from the
        // renderer's spacing rather than the font's ascent.
        if (this.font.pdfFont.getBaseFont().contains("Helvetica") && "Type1".equals(this.font.pdfFont.getSubtype())) {
            float yPos = render.getSpacing();
            // Spacing is scaled by the bounding-box height in thousandths only when the descriptor
            // flags are exactly 32 and the height is strictly between 0.1 and 1000. For example,
            // spacing 10 with height 718 gives 7.18.
            if (this.font.pdfFont.getDescriptor() != null && this.font.pdfFont.getDescriptor().getFlags() == 32 && this.font.pdfFont.getDescriptor().getFontBBox() != null && this.font.pdfFont.getDescriptor().getFontBBox().getHeight() > 0.1 && this.font.pdfFont.getDescriptor().getFontBBox().getHeight() < 1000.0) {
                yPos = (float)(yPos * this.font.pdfFont.getDescriptor().getFontBBox().getHeight() / 1000.0);
            }
            float curr = 0.0f;
            // If the stroke line width is below yPos, curr is negative and the point moves down by
            // twice the gap. For example, yPos 7.18 and width 1 give curr -6.18, so y = originY -
            // 7.18 + 12.36.
            if (g.getStrokeState().getLineWidth() < yPos) {
                curr = g.getStrokeState().getLineWidth() - yPos;
            }
            else if (Math.ceil(g.getCurrentMatrix().getValues()[3] * 10.0f) / 10.0 == 1.0 && g.getStrokeState().getLineWidth() - yPos < 0.8f) {
                curr = yPos - g.getStrokeState().getLineWidth();
            }
            curPoint = new FloatPoint(render.getOrigin().getX(), render.getOrigin().getY() - yPos - 2.0f * curr);
        }
        else {
            final FontName name = fontAdv.getFamily2();
            // Otherwise the shift is the measured font size times max ascent over units per em.
            // For example, 12 * 1900 / 2048 gives about 11.13, and the sign is flipped when
            // horizontal scaling is negative.
            float upem = name.getUnitsPerEm(fontAdv.getStyle());
            float sw = name.getMaxAscent(fontAdv.getStyle());
            float arrSh = fontAdv.measure(g) * sw / upem;
            arrSh = ((this.horizontalScaling < 0.0f) ? (-arrSh) : arrSh);
            curPoint = new FloatPoint(render.getOrigin().getX(), render.getOrigin().getY() - arrSh);
        }
        // Every scale and translate applied below is undone by the restore at the end of the
        // method.
        final GraphicsState5 state = g.save();
        // A transform that mirrors and shrinks both axes is flipped back before drawing.
        if (g.getCurrentMatrix().getValues()[0] < 0.0f && g.getCurrentMatrix().getValues()[3] < 0.0f && Math.abs(g.getCurrentMatrix().getValues()[0]) < 1.0f && g.getCurrentMatrix().getValues()[1] == 0.0f && g.getCurrentMatrix().getValues()[2] == 0.0f && Math.abs(g.getCurrentMatrix().getValues()[3]) < 1.0f) {
            g.translateTransform(0.0f, this.getFontSize() * 2.0f);
            g.scaleTransform(-1.0f, -1.0f);
        }
        // Empty text returns here, before any width is added to the cursor.
        if (this.getText().length() <= 0) {
            return;
        }
        String txt = "";
        String _txt_ = "";
        // In the end, txt uses convertTextSimple with false in every case except Unicode text with
        // a non-bold font. That case keeps the true variant and may register glyphs in the
        // document font cache.
        txt = (this.isUnicode() ? this.getFont().convertTextSimple(this.getText(), "", true) : this.getText());
        if (this.isUnicode() && this.getFont().isBold2()) {
            txt = this.getFont().convertTextSimple(this.getText(), "", false);
        }
        else if (this.isUnicode() && !this.getFont().isBold2()) {
            if (this.isUnicode() && this.getFont().pdfFont.isEmbedded()) {
                this.getFont().collectGlyphs(txt, this.getText(), render.getDocumentFontCache());
            }
        }
        else {
            txt = this.getFont().convertTextSimple(this.getText(), "", false);
        }
        // The width list is empty unless the encoding supplies one. It is read by character index
        // of txt, so its entries are expected to line up with txt.
        List<Float> arr = new List<Float>(txt.length());
        if (this.getFont().pdfFont.getEncoding() != null) {
            arr = this.getFont().pdfFont.getEncoding().getWidths(this.getFont().pdfFont, this.getText(), txt, this.getFontSize());
        }
        boolean symbolic = false;
        // symbolic is true only when the font, its PDF font and its base font are all present and
        // the PDF font reports itself as symbolic.
        if (!(this.getFont() == null || this.getFont().pdfFont == null || this.getFont().pdfFont.getBaseFont() == null || !this.getFont().pdfFont.isSymbolic())) {
            symbolic = true;
        }
        // Without spacing adjustments the whole text is drawn in one pass.
        if (this.getCharSpacing() == 0.0f && this.getWordSpacing() == 0.0f && !symbolic) {
            final FontRenderContext2 adv = new FontRenderContext2(FontRenderContext2.defaultTransform());
            adv.setAntiAliasMode(0);
            adv.setFractionalMode(0);
            adv.setFlags(28676);
            int idx3 = 0;
            // A leading or trailing space adds bit 0x800, the same value that is later set on its
            // own for measuring a lone space.
            if (txt.startsWith(" ") || txt.endsWith(" ")) {
                adv.setFlags(adv.getFlags() | 0x800);
            }
            float adwidth = 0.0f;
            // Sums every encoding width; the loop counter is advanced through idx3.
            for (int skip_ = 0; skip_ < arr.size(); skip_ = ++idx3) {
                final Float f = (Float)arr.get_Item(idx3);
                adwidth += f;
            }
            final FloatSize s = g.measureStringAtPoint(txt, fontAdv, FloatPoint.zero(), adv);
            final float ccc = s.getWidth();
            // With no encoding widths, the sum is zero and the measured width stands in for it.
            if (adwidth == 0.0f) {
                adwidth = ccc;
            }
            // The cursor advance is the width scaled by horizontal scaling as a percentage. For
            // example, 50 at 90 percent gives 45.
            final float totalWidth = Math.abs(adwidth / 100.0f * this.getHorizontalScaling());
            // Zero or negative horizontal scaling applies no transform here, although totalWidth
            // still uses its absolute value.
            if (this.getHorizontalScaling() > 0.0f) {
                g.scaleTransform(this.getHorizontalScaling() / 100.0f, 1.0f);
            }
            float scaleX = 1.0f;
            // scaleX squeezes the drawn glyphs to the encoding width but never stretches them. For
            // example, 45 wanted over 50 measured gives 0.9, while 60 over 50 stays 1.
            if (ccc != 0.0f) {
                if (adwidth > ccc) {
                    scaleX = 1.0f;
                }
                else {
                    scaleX = adwidth / ccc;
                }
            }
            // A zero factor, or a change of more than 0.45 when the font is not TTF-rendered (for
            // example 0.5), is treated as unreliable and reset to 1.
            if (scaleX == 0.0f || (!this.getFont().isTtfRendering() && Math.abs(scaleX - 1.0f) > 0.45f)) {
                scaleX = 1.0f;
            }
            boolean compressed = false;
            // A squeeze of more than 10 percent marks the text as compressed, and the underline
            // path below is then skipped.
            if (Math.abs(scaleX - 1.0f) > 0.1) {
                compressed = true;
            }
            g.scaleTransform(scaleX, 1.0f);
            if (this.outlined) {
                final Brush4 blc = new Brush4(this.fillBrush);
                try {
                    if (render.getRenderMode() == TextRenderMode.FILL) {
                        final FontRenderContext2 fr = new FontRenderContext2();
                        fr.setAntiAliasMode(0);
                        fr.setFractionalMode(0);
                        // The x coordinate is divided by scaleX so that it lands back on curPoint
                        // after the scale transform. For example, 90 / 0.9 = 100 in scaled space,
                        // which is 90 on the page.
                        g.drawStringInRectFormatted(txt, fontAdv, blc, new FloatRect(curPoint.getX() / scaleX, curPoint.getY(), render.getPageSize().getWidth(), render.getPageSize().getHeight()), fr);
                    }
                    else {
                        // Any render mode other than FILL draws at a point using the context set
                        // up above, not inside a page-sized rectangle.
                        g.drawStringAtPointFormatted(txt, fontAdv, blc, new FloatPoint(curPoint.getX() / scaleX, curPoint.getY()), adv);
                    }
                }
                finally {
                    if (blc != null) {
                        blc.dispose();
                    }
                }
            }
            if (this.underlined && !compressed) {
                final PdfPath2 pth2 = new PdfPath2();
                try {
                    // Builds the text's glyph outlines at curPoint with the matched family, style
                    // and size, then strokes them with the stroke brush.
                    pth2.drawTextAt(txt, fontAdv.getFamily2(), fontAdv.getStyle(), fontAdv.getSize(), curPoint, adv);
                    // The pen width shrinks with horizontal scaling and font size. For example,
                    // renderScale 1, scaling 100 and size 10 give 0.001.
                    final float lnw = this.getRenderScale() / this.getHorizontalScaling() / this.getFontSize();
                    final StrokeStyle2 pen2 = new StrokeStyle2(this.strokeBrush, lnw);
                    try {
                        // These overrides run in order, so the stroke-adjustment rule, checked
                        // last, wins and sets a zero width.
                        if (TypeChecker.sanitize("").equals(fontAdv.getFontName())) {
                            pen2.setLineWidth(0.1f);
                        }
                        if ("Symbol".equals(fontAdv.getFontName())) {
                            pen2.setLineWidth(0.05f);
                        }
                        if (StrokeAdjustment && this.getRenderScale() < 0.5f) {
                            pen2.setLineWidth(0.0f);
                        }
                        g.strokePath(pen2, pth2);
                    }
                    finally {
                        if (pen2 != null) {
                            pen2.dispose();
                        }
                    }
                }
                finally {
                    if (pth2 != null) {
                        pth2.dispose();
                    }
                }
            }
            // The cursor moves by the scaled total width, whether or not anything was outlined or
            // underlined.
            this.setCursorX(this.getCursorX() + totalWidth);
        }
        else {
            // Spaced or symbolic text is laid out word by word. Each gap between words adds
            // character spacing, space width and word spacing.
            int wd = 0;
            int chsh = 0;
            final FontRenderContext2 adv = new FontRenderContext2(FontRenderContext2.defaultTransform());
            adv.setAntiAliasMode(0);
            adv.setFractionalMode(0);
            adv.setFlags(28676);
            final FontRenderContext2 adv2 = new FontRenderContext2(FontRenderContext2.defaultTransform());
            adv2.setFlags(2048);
            // Words are split on spaces after cleanText has removed marker characters, line feeds
            // and NULs.
            final String[] exp = StringHelper.splitByChars(this.cleanText(txt), ' ');
            float stf = 0.0f;
            final int wID = txt.indexOf('\u0020');
            // The space width comes from the encoding width at the first space in txt when that
            // width is positive; otherwise it is measured. If txt has no space, it stays 0.
            if (wID >= 0 && arr.size() > 0 && arr.get_Item(wID) > 0.0f) {
                stf = arr.get_Item(wID);
            }
            if (wID >= 0 && stf == 0.0f) {
                final FloatSize ss = g.measureStringAtPoint(" ", fontAdv, FloatPoint.zero(), adv2);
                stf = ss.getWidth();
            }
            this.getHorizontalScaling();
            // Position of the current character in the width list.
            int pos = 0;
            String s2 = null;
            int i = 0;
            while (i < exp.length) {
                s2 = exp[i];
                // With only character spacing set and a non-symbolic font, each word is drawn
                // whole, and its width is the sum of its slice of encoding widths, clipped to the
                // list's length.
                if (this.getWordSpacing() == 0.0f && !symbolic) {
                    float wtdth = 0.0f;
                    for (int idx2 = 0; idx2 < s2.length(); ++idx2) {
                        if (idx2 + pos < arr.size()) {
                            wtdth += arr.get_Item(idx2 + pos);
                        }
                    }
                    if (wtdth == 0.0f) {
                        // If no encoding widths cover the word, measureText supplies its width
                        // instead.
                        wtdth = this.measureText(fontAdv, s2);
                    }
                    g.drawStringFormatted(s2, fontAdv, new StrokeStyle2(this.getFillBrush()).getPath(), curPoint.getX() + this.getCursorX(), curPoint.getY(), adv);
                    this.setCursorX(this.getCursorX() + (wtdth + this.getWordSpacing()));
                    // pos moves past the word's characters; the extra increment after the word
                    // skips the separating space.
                    pos += s2.length();
                }
                else {
                    chsh = 0;
                    int chd = 0;
                    while (chd < s2.length()) {
                        final int k2 = s2.charAt(chd);
                        // The width is measured from the character at chsh, which keeps pace with
                        // chd on the non-symbolic path.
                        final FloatSize s3 = g.measureStringAtPoint(Character.toString(s2.charAt(chsh)), fontAdv, FloatPoint.zero(), adv);
                        final float fSize = s3.getWidth();
                        FloatSize se = FloatSize.ZERO;
                        final int index;
                        // The encoding width is read at the character's first occurrence in txt,
                        // so repeated characters share one width.
                        if ((index = txt.indexOf(k2)) < arr.size()) {
                            se = new FloatSize(arr.get_Item(index), 0.0f);
                        }
                        // A zero encoding width falls back to the measured glyph width.
                        if (se.getWidth() == 0.0f) {
                            se = new FloatSize(fSize, 0.0f);
                        }
                        // The state is saved per character so that each glyph's own squeeze does
                        // not carry over to the next.
                        final GraphicsState5 stt = g.save();
                        float scaleX2 = 1.0f;
                        // This uses the same rule as the one-pass path: squeeze to the encoding
                        // width, never stretch.
                        if (fSize != 0.0f) {
                            if (se.getWidth() > fSize) {
                                scaleX2 = 1.0f;
                            }
                            else {
                                scaleX2 = se.getWidth() / fSize;
                            }
                        }
                        // Symbolic characters are placed along the y axis: y grows by cursorX plus
                        // the font size, and the cursor advances one font size per character.
                        if (symbolic) {
                            g.drawString(Character.toString((char)k2), fontAdv, new StrokeStyle2(this.getFillBrush()).getPath(), curPoint.getX(), curPoint.getY() + this.getCursorX() + this.getFontSize());
                            this.setCursorX(this.getCursorX() + this.getFontSize());
                        }
                        else {
                            if (scaleX2 == 0.0f || (!this.getFont().isTtfRendering() && Math.abs(scaleX2 - 1.0f) > 0.45f)) {
                                scaleX2 = 1.0f;
                            }
                            g.scaleTransform(scaleX2, 1.0f);
                            g.drawStringFormatted(Character.toString((char)k2), fontAdv, new StrokeStyle2(this.getFillBrush()).getPath(), (curPoint.getX() + this.getCursorX()) / scaleX2, curPoint.getY(), adv);
                            g.restore(stt);
                            ++chsh;
                            // Each non-symbolic character advances by its width plus word spacing;
                            // character spacing is added only between words below.
                            this.setCursorX(this.getCursorX() + (se.getWidth() + this.getWordSpacing()));
                            ++pos;
                        }
                        ++chd;
                    }
                }
                ++pos;
                ++wd;
                // No gap is added after the last word. For example, character spacing 1, space
                // width 2.5 and word spacing 3 add 6.5 between words.
                if (wd != exp.length) {
                    this.setCursorX(this.getCursorX() + (this.getCharSpacing() + stf + this.getWordSpacing()));
                }
                ++i;
            }
        }
        // Undoes the flip, horizontal scaling and squeeze transforms applied since the save near
        // the start.
        g.restore(state);
    }
    
    /**
     * Measures a string on a 1x1 bitmap canvas. Fonts larger than 1 use AWT metrics; smaller ones
     * use the graphics measuring call.
     */
    private float measureText(final FontMatch font, final String s) {
        float width = 0.0f;
        final BitmapImage img = new BitmapImage(1, 1);
        try {
            final PdfGraphics g = PdfGraphics.wrapCanvas(img);
            if (font.getSize() > 1.0f) {
                final FontMetrics metrics = g.getGraphics2D().getFontMetrics(font.getFont());
                // AWT widths are converted by 72/96, so 96 units become 72.
                width += metrics.stringWidth(s) * 72.0f / 96.0f;
            }
            else {
                try {
                    g.setTextRenderingHint(3);
                    final FontRenderContext2 fontRenderContext = new FontRenderContext2(FontRenderContext2.defaultTransform());
                    fontRenderContext.setAntiAliasMode(0);
                    fontRenderContext.setFractionalMode(0);
                    fontRenderContext.setFlags(28676);
                    FloatSize r3 = FloatSize.ZERO;
                    // Spaced text is measured without its spaces, and then one lone-space width is
                    // added per split. For example, "a b c" is measured as "abc" plus two spaces.
                    if (s.contains(" ")) {
                        final String[] part = StringHelper.splitByChar(s, ' ');
                        final String str = StringHelper.joinWith("", part);
                        final FloatSize r4 = g.measureStringAtPoint(str, font, new FloatPoint(0.0f, 0.0f), fontRenderContext);
                        float w = r4.getWidth();
                        fontRenderContext.setFlags(2048);
                        final FloatSize rr = g.measureStringAtPoint(" ", font, new FloatPoint(0.0f, 0.0f), fontRenderContext);
                        w += rr.getWidth() * (part.length - 1);
                        width = w;
                    }
                    else if (font.getSize() <= 1.0f) {
                        // Tiny fonts are measured at size 10 and scaled back.
                        final FontMatch f = new FontMatch(font.getFamily2(), 10.0f);
                        r3 = g.measureStringAtPoint(s, f, new FloatPoint(0.0f, 0.0f), fontRenderContext);
                        width += r3.getWidth() / 10.0f;
                    }
                    else {
                        r3 = g.measureStringAtPoint(s, font, new FloatPoint(0.0f, 0.0f), fontRenderContext);
                        width += r3.getWidth();
                    }
                }
                finally {
                    g.dispose();
                }
            }
        }
        finally {
            img.dispose();
        }
        return width;
    }
    
    // Removes marked characters, line feeds and NUL characters.
    private String cleanText(String txt) {
        // Scans for each marker from just after the previous hit. A marker in the last position is
        // removed and ends the scan, because i becomes -1.
        int i = -1;
        do {
            i = txt.indexOf(TypeChecker.sanitize(""), i + 1);
            if (i >= 0) {
                if (txt.length() <= i + 1) {
                    txt = StringHelper.removeRange(txt, i, 1);
                    i = -1;
                }
                else {
                    final String s = Character.toString(txt.charAt(i + 1));
                    // A marker followed by one of the listed characters or a line feed is removed.
                    // The next search then starts one character later, past the follower that has
                    // moved into its place.
                    if (i >= 0 && (TextCodec.xorSwapChars("").equals(s) || TypeChecker.sanitize("").equals(s) || TextCodec.xorSwapChars("").equals(s) || "\n".equals(s))) {
                        txt = StringHelper.removeRange(txt, i, 1);
                    }
                }
            }
        } while (i >= 0);
        // Every line feed and NUL left after the marker scan is stripped.
        if (txt.contains("\n")) {
            txt = txt.replace("\n", "");
        }
        if (txt.contains(Character.toString('\0'))) {
            txt = txt.replace(Character.toString('\0'), "");
        }
        return txt;
    }
    
    /**
     * The size is truncated to an int, so 10.7 becomes 10, and the style flags are turned into a
     * style name by StyleFlags2.
     */
    private FontMatch createFont(final String family, final float size, final int style) {
        final FontMatch font = new FontMatch(family, (int)size, StyleFlags2.toName(style));
        return font;
    }
    
    /**
     * Replaces each character that indexes both tables with its nameByCode entry, whatever its
     * length. Characters outside either table are kept as they are.
     */
    private String mapToCodesSimple(final String str) {
        String toD = "";
        for (int j = 0; j < str.length(); ++j) {
            final int k = str.charAt(j);
            if (k < EncodingTables.codeIndexByChar.length) {
                final int index = EncodingTables.codeIndexByChar[k];
                if (index < EncodingTables.nameByCode.length) {
                    toD = StringHelper.concat2(toD, EncodingTables.nameByCode[index]);
                }
                else {
                    toD = StringHelper.appendChar(toD, (char)k);
                }
            }
            else {
                toD = StringHelper.appendChar(toD, (char)k);
            }
        }
        return toD;
    }
    
    /**
     * Like mapToCodesSimple, except that a table entry longer than one character is not
     * substituted and the original character is kept.
     */
    private String mapToCodes(final String str) {
        String toD = "";
        for (int j = 0; j < str.length(); ++j) {
            final int k = str.charAt(j);
            if (k < EncodingTables.codeIndexByChar.length) {
                final int index = EncodingTables.codeIndexByChar[k];
                if (index < EncodingTables.nameByCode.length) {
                    if (EncodingTables.nameByCode[index].length() > 1) {
                        toD = StringHelper.appendChar(toD, (char)k);
                    }
                    else {
                        toD = StringHelper.concat2(toD, EncodingTables.nameByCode[index]);
                    }
                }
                else {
                    toD = StringHelper.appendChar(toD, (char)k);
                }
            }
            else {
                toD = StringHelper.appendChar(toD, (char)k);
            }
        }
        return toD;
    }
    
    /**
     * Moves the drawing origin vertically according to the PDF font subtype; each subtype check is
     * separate.
     */
    private void adjustForFontType(final PdfGraphics gr, final PageRenderer2 render) {
        if (this.getFont().pdfFont != null && "Type1".equals(this.getFont().pdfFont.getSubtype())) {
            final Type1Font ff = VariantConverter.castTo(this.getFont().pdfFont, Type1Font.class);
            if (ff != null) {
                // A Type1 shift needs the vertical font matrix entry to be at least 0.0005 in size
                // and nonzero units. It is spacing * advance / units / d / 1000; for example, 500
                // / 1000 / 0.001 / 1000 gives half the spacing.
                final boolean toSh = Math.abs(ff.fontMatrix.getValues()[3] * 1000.0f) >= 0.5f;
                if (toSh && ff.fontMatrix.getValues()[3] != 0.0f && ff.getFontDescriptor().getMetrics().getUnits() != 0.0f) {
                    gr.translateTransform(0.0f, render.getSpacing() * (ff.getFontDescriptor().getMetrics().getAdvanceWidth() / ff.getFontDescriptor().getMetrics().getUnits() / ff.fontMatrix.getValues()[3] / 1000.0f) * 1.0f);
                }
            }
        }
        if (this.getFont().pdfFont != null && "Type0".equals(this.getFont().pdfFont.getSubtype())) {
            final Type0Font t0f = VariantConverter.castTo(this.getFont().pdfFont, Type0Font.class);
            if (t0f != null) {
                // Only the first descendant font is examined. A CID font with a glyph font shifts
                // by the negative sum of descent and ascent in thousandths; for example, descent
                // -200 and ascent 800 give -0.6.
                if (t0f.descendantFonts[0] instanceof CIDFont) {
                    if (VariantConverter.castTo(t0f.descendantFonts[0], CIDFont.class).glyphFont != null) {
                        gr.translateTransform(0.0f, -(t0f.descendantFonts[0].getDescriptor().getDescent() + t0f.descendantFonts[0].getDescriptor().getAscent()) / 1000.0f);
                    }
                    else {
                        final Type1Font f2 = VariantConverter.castTo(t0f.descendantFonts[0], CIDFont.class).fallbackFont;
                        if (f2 != null) {
                            // Without a glyph font, the CID font's Type1 fallback shifts by
                            // spacing times advance width times its vertical matrix entry,
                            // provided that entry is at least 0.001 in size.
                            final boolean toShift3 = Math.abs(f2.fontMatrix.getValues()[3] * 1000.0f) >= 1.0f;
                            if (toShift3 && f2.fontMatrix.getValues()[3] != 0.0f && f2.getFontDescriptor().getMetrics().getUnits() != 0.0f) {
                                gr.translateTransform(0.0f, render.getSpacing() * (f2.getFontDescriptor().getMetrics().getAdvanceWidth() * f2.fontMatrix.getValues()[3]));
                            }
                        }
                    }
                }
            }
        }
        // A TrueType font is cast to PdfCidFont and shifted by the negative sum of descent and
        // ascent in thousandths.
        if (this.getFont().pdfFont != null && "TrueType".equals(this.getFont().pdfFont.getSubtype())) {
            final PdfCidFont cf = VariantConverter.castTo(this.getFont().pdfFont, PdfCidFont.class);
            gr.translateTransform(0.0f, -(cf.getDescriptor().getDescent() + cf.getDescriptor().getAscent()) / 1000.0f);
        }
    }
    
    /**
     * Numerator of the underline stroke width in drawGlyphs. It defaults to 1, and stroke
     * adjustment zeroes that width when it is below 0.5.
     */
    private float renderScale = 1.0f;
    
    /**
     * Only the text is set. Font size, horizontal scaling and spacings start at zero, and with
     * zero horizontal scaling drawGlyphs applies no scale and advances the cursor by 0.
     */
    public PdfTextFragment2(final String text) {
        this.text = text;
    }
    
    public float getFontSize() {
        return this.fontSize;
    }
    
    public String getText() {
        return this.text;
    }
    
    public float getHorizontalScaling() {
        return this.horizontalScaling;
    }
    
    public float getCharSpacing() {
        return this.charSpacing;
    }
    
    public float getWordSpacing() {
        return this.wordSpacing;
    }
    
    public float getCursorX() {
        return this.cursorX;
    }
    
    public boolean isUnderlined() {
        return this.underlined;
    }
    
    public PdfFontWrapper getFont() {
        return this.font;
    }
    
    public void setFont(final PdfFontWrapper value) {
        this.font = value;
    }
    
    public float getRenderScale() {
        return this.renderScale;
    }
    
    public void setRenderScale(final float value) {
        this.renderScale = value;
    }
    
    public void setStrokeBrush(final ArgbColor value) {
        this.strokeBrush = value;
    }
    
    public ArgbColor getStrokeBrush() {
        return this.strokeBrush;
    }
    
    public void setFillBrush(final ArgbColor value) {
        this.fillBrush = value;
    }
    
    public ArgbColor getFillBrush() {
        return this.fillBrush;
    }
    
    public void setFontSize(final float value) {
        this.fontSize = value;
    }
    
    public void setText(final String value) {
        this.text = value;
    }
    
    public void setHorizontalScaling(final float value) {
        this.horizontalScaling = value;
    }
    
    public void setOutlined(final boolean value) {
        this.outlined = value;
    }
    
    /**
     * Whether the text rendering mode fills the glyphs (modes 0, 2, 4 and 6).
     */
    public boolean isFilled() {
        return renderMode == 0 || renderMode == 2 || renderMode == 4 || renderMode == 6;
    }

    /**
     * Whether the text rendering mode strokes the glyphs (modes 1, 2, 5 and 6).
     */
    public boolean hasStroke() {
        return renderMode == 1 || renderMode == 2 || renderMode == 5 || renderMode == 6;
    }

    public boolean isOutlined() {
        return this.outlined;
    }
    
    public void setUnderlined(final boolean value) {
        this.underlined = value;
    }
    
    public void setCharSpacing(final float value) {
        this.charSpacing = value;
    }
    
    public void setWordSpacing(final float value) {
        this.wordSpacing = value;
    }
    
    public void setCursorX(final float value) {
        this.cursorX = value;
    }
    
    public void setUnicode(final boolean value) {
        this.unicode = value;
    }
    
    public boolean isUnicode() {
        return this.unicode;
    }
    
    /**
     * Works like measureText, but the AWT path is used only when the size exceeds 1, the font
     * wrapper is present and it is not Helvetica-mapped. There is no size-10 rescaling path.
     */
    public float getStringWidth(final FontMatch fontAdv, final String s) {
        float width = 0.0f;
        BitmapImage img = null;
        img = new BitmapImage(1, 1);
        PdfGraphics g = null;
        try {
            g = PdfGraphics.wrapCanvas(img);
            // AWT widths are scaled by 72/96, as in measureText.
            if (fontAdv.getSize() > 1.0f && this.getFont() != null && !this.getFont().isHelveticaMapped()) {
                final FontMetrics metrics = g.getGraphics2D().getFontMetrics(fontAdv.getFont());
                width += metrics.stringWidth(s) * 72.0f / 96.0f;
            }
            else {
                try {
                    g.setTextRenderingHint(3);
                    final FontRenderContext2 fontRenderContext = new FontRenderContext2(FontRenderContext2.defaultTransform());
                    fontRenderContext.setAntiAliasMode(0);
                    fontRenderContext.setFractionalMode(0);
                    fontRenderContext.setFlags(28676);
                    FloatSize r3 = FloatSize.ZERO;
                    // Text with spaces is measured without them, and then one lone-space width is
                    // added for each split.
                    if (s.indexOf(" ") >= 0) {
                        final String[] part = StringHelper.splitByChar(s, '\u0020');
                        final String str = StringHelper.joinWith("", part);
                        final FloatSize r4 = g.measureStringAtPoint(str, fontAdv, new FloatPoint(0.0f, 0.0f), fontRenderContext);
                        float w = r4.getWidth();
                        fontRenderContext.setFlags(2048);
                        final FloatSize rr = g.measureStringAtPoint(" ", fontAdv, new FloatPoint(0.0f, 0.0f), fontRenderContext);
                        w += rr.getWidth() * (part.length - 1);
                        width = w;
                    }
                    else {
                        r3 = g.measureStringAtPoint(s, fontAdv, new FloatPoint(0.0f, 0.0f), fontRenderContext);
                        width += r3.getWidth();
                    }
                }
                finally {
                    if (g != null) {
                        g.dispose();
                    }
                }
            }
        }
        finally {
            if (img != null) {
                img.dispose();
            }
        }
        return width;
    }
    
    /**
     * Font size is made positive first, so every path below works with an absolute size.
     */
    public void drawText(final PdfGraphics gr, final PageRenderer2 render, final boolean adjust, final boolean strokeAdjustment) throws Exception {
        this.setFontSize(Math.abs(this.getFontSize()));
        // Type3 fonts are drawn entirely by the font wrapper, and nothing else here runs for them.
        if (this.getFont() != null && this.getFont().pdfFont != null && "Type3".equals(this.getFont().pdfFont.getSubtype())) {
            this.getFont().drawType3(render, this, gr);
            return;
        }
        if (this.getFont().pdfFont.isEmbedded()) {
            // Embedded fonts start one line spacing above the renderer origin.
            final FloatPoint lmp = new FloatPoint(render.getOrigin().getX(), render.getOrigin().getY() - render.getSpacing());
            this.getFont().drawWithOffset(render, this, gr, lmp);
        }
        else {
            this.drawGlyphs(gr, render, adjust, strokeAdjustment);
        }
    }
    
    /**
     * Font wrapper shared by every drawing and measuring path; drawText reads its PDF font to
     * choose a path.
     */
    public PdfFontWrapper font;
    public String fontName;
    public String text;
    public float fontSize;
    public float horizontalScaling;
    public float charSpacing;
    public float wordSpacing;
    /**
     * Pen position within the fragment; drawGlyphs adds each drawn width to it.
     */
    public float cursorX;
    public boolean underlined;
    public ArgbColor strokeBrush;
    public ArgbColor fillBrush;
    public boolean outlined;
    /**
     * Text rendering mode number tested by isFilled and hasStroke.
     */
    public int renderMode;
    /**
     * Selects the Unicode text conversion and glyph collection in drawGlyphs.
     */
    public boolean unicode;
}
