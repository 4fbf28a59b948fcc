/*
 * Interprets a parsed PDF content stream. renderContent walks a list of ContentOperator records,
 * looks up each operator name in the operatorLookup table and sends it to a handler that either
 * updates the shared ContentContext (graphics state, text state, path, colors, patterns) or adds
 * rendered elements to it. Annotations from the Annots resource are drawn in two passes around the
 * operators: links and highlights before them, widgets and free text after. To show text, the
 * processor installs callbacks on the font wrapper, and the font calls back into renderTextToken
 * and createType3Glyph. Form-field text and Type3 glyph streams run in child processors that share
 * the same ContentContext.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.Iterator;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.graphics.PdfUnitConvertor;
import java.util.EnumSet;

/** 
 Executes a PDF content stream: each operator is turned into an element or a state change of the page being rendered.
*/
@Enabled
public class ContentStreamProcessor implements TextSettings {

	/** 
	 Decodes an obfuscated string; characters are XOR-ed from the end with two alternating masks.
	 <param name="text">The text to unscramble.</param>
	 <returns>The unscrambled text.</returns>
	*/
	public static String unscrambleText(String text)
	{
		int unusedMask = (1 << 3) ^ (3 ^ 5);
		int length = text.length();
		char[] buffer = new char[length];
		int mask2 = ((3 ^ 5) << 4) ^ (5 << 1);
		// The loop runs from the last character down to the first and alternates mask1 and mask2,
		// so the last character always uses mask1. For a 3-character input, positions 2 and 0 use
		// mask1 and position 1 uses mask2.
		int pos = length - 1;
		int mask1 = ((3 ^ 5) << 4) ^ (2 ^ 5);
		while (pos >= 0)
		{
			buffer[pos] = (char)(text.charAt(pos) ^ mask1);
			pos--;
			// For odd lengths the loop ends at this break, after the first character has taken
			// mask1. For even lengths it ends through the while condition after a mask2 step.
			if (pos < 0)
			{
				break;
			}

			buffer[pos] = (char)(text.charAt(pos) ^ mask2);
			pos--;
		}

		return new String(buffer);
	}

    /**
     * When true, graphics-state alpha values are scaled by fillAlpha in applyGraphicsStateEntry.
     * Outside form rendering, drawXObject also hands this value to each XObject entry as its
     * transparency flag.
     */
    private boolean constantAlphaEnabled;

    /**
     * Alpha in the range 0–255, used as a multiplier only while constantAlphaEnabled is set. Both
     * constructors start it at 255, so scaling leaves alpha unchanged until setFillAlpha lowers
     * it.
     */
    private int fillAlpha;

    /**
     * Set to true by applyTextMatrix and never cleared here. showText passes it to renderTextToken
     * as increaseWidth, which adds the font's word spacing to each run.
     */
    public boolean matrixWritten;

    /**
     * The previous text run inside the current showText call. showText nulls it at its start and
     * end, so runs are only chained to neighbours produced by the same show operation.
     */
    private PdfTextFragment lastTextRun;

    /**
     * A path buffer that also carries a color. Only the first constructor creates it, so for
     * processors built with the shared-context constructor it stays null and setGraphicsColor
     * skips it.
     */
    private PathBuffer graphicsStateStack;

    /**
     * The raw size from the last font operator, sign included. A negative size together with a
     * mirrored text matrix triggers the flip handling in setTextMatrixOp and applyTextMove.
     */
    private float fontSize;

    /**
     * The last paint built by setPatternByName or drawTilingPattern. setColor checks it for null
     * right after asking for a named pattern.
     */
    private TransformablePaint currentPattern;

    /**
     * Stored by renderContent and setUnderline, and read back by isVisible.
     */
    private boolean renderEmbedded;

    private ContentRecorder contentElements;

    /**
     * Set through setTextRendering. When true, paintShading reads shadings from xObjectResources
     * instead of the page, and renderContent skips both annotation passes.
     */
    private boolean shadingFromResources;

    /**
     * True when an operator has moved the text position, set a new text matrix or changed spacing
     * since the last show. showText resumes from savedTextMatrix only while this is false.
     */
    private boolean textMatrixChanged;

    /**
     * Resources of the enclosing XObject, set only by the shared-context constructor.
     * applyExtGState and paintShading search it before falling back to the page resources.
     */
    private ResourceMap xObjectResources;

    private int opacityValue = 0;

    /**
     * The linear part of the last text matrix when that matrix was mirrored (a and d negative)
     * under a negative font size. Otherwise each text-matrix operator replaces it with a fresh
     * default matrix. It is null before the first such operator.
     */
    private AffineMatrix2 flippedTextMatrix;

    /**
     * Named resources for this stream, such as fonts, XObjects, patterns and, at page level, the
     * Annots array. reset and disposeResources clear and null it.
     */
    private ResourceMap resources;

    /**
     * Alpha in the range 0–255 last computed from a graphics-state alpha entry, exposed by
     * getStrokeAlpha. It starts at 255.
     */
    private int strokeAlpha;

    private boolean widgetMode;

    /**
     * The text matrix that simple-font text resumes from when no new matrix was set. showText
     * rebuilds it after each show from flippedTextMatrix, and the begin-text and end-text
     * operators clear it.
     */
    private AffineMatrix2 savedTextMatrix;

    private ContentStreamProcessor parent;

    /**
     * Stored by setWidth and returned by getRotation. The first constructor sets it to 100; the
     * second leaves Java's default of 0.
     */
    private float horizontalScaling;

    private FloatPoint textPosition;

    /**
     * One lookup table serves three switches. Indices 0–62 are stream operators for
     * processOperation, 63–74 are graphics-state dictionary keys, 75–78 are fill-paint names and
     * 78–93 are blend-mode names. The order of entries must match the case numbers, and index 78
     * is used by both the fill-paint switch and the blend-mode switch.
     */
    private static final StringIndex operatorLookup = new StringIndex("", "", "", "", "", "",
            "", "'", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", StringPool.xorDecode(""), "", "", "", "", "",
            ResourceStrings.decode(""), "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", StringPool.xorDecode(""), "", "", "", "", "", "", "", "",
            "", "Font", "", "", "", "", "", "", "", "SMask", "",
            ResourceStrings.decode(""), StringPool.xorDecode(""),
            ResourceStrings.decode(""), StringPool.xorDecode(""),
            "Normal", ResourceStrings.decode(""), "Screen", StringPool.xorDecode(""),
            ResourceStrings.decode(""), StringPool.xorDecode(""),
            ResourceStrings.decode(""), StringPool.xorDecode(""),
            ResourceStrings.decode(""), StringPool.xorDecode(""),
            ResourceStrings.decode(""), StringPool.xorDecode(""),
            ResourceStrings.decode(""), StringPool.xorDecode(""),
            ResourceStrings.decode(""));

    /**
     * Characters removed from operator names before lookup. Both constructors set it to an empty
     * array.
     */
    private char[] whitespaceChars;

    public PageRenderCache page;

    /**
     * While true, drawXObject leaves each entry's transparency flag as it is.
     */
    private boolean renderingForm;

    /**
     * Stored by setIsolated; nothing in this class reads it.
     */
    private boolean isolated;

    /**
     * The state target of every operator. Child processors for widget text and Type3 glyphs
     * receive this same instance, so their state changes land here until restored.
     */
    private ContentContext contentContext;

    /**
     * Makes disposeResources run its cleanup at most once. It is set to true even when disposing
     * is false.
     */
    private boolean disposed;

    /**
     * Turns a dash-array operand into floats. Brackets are trimmed and newlines become spaces;
     * tokens that fail to parse, or that are zero or negative, are dropped. For example, "[3 0 2]"
     * gives {3, 2} and "[]" gives an empty array.
     */
    private float[] parseFloatArray(String values) {
        float[] data = new float[0];
        values = StringHelper.trimEnd(StringHelper.trimStart(values, '['), ']');
        values = values.replace("\n", " ");
        String[] parts = StringHelper.split(values, ' ');
        List<Float> arrayList = new List<>();
        if (parts.length > 0) {
            for (String part : parts) {
                if (!"".equals(part)) {
                    try {
                        float value = Float.parseFloat(part);
                        if (value > 0.0F) {
                            arrayList.add(Float.valueOf(value));
                        }
                    } catch (Exception ex) {}
                }
            }
            // A single remaining value is repeated, so "[4]" becomes {4, 4}, an equal on and off
            // length.
            if (arrayList.size() == 1) {
                arrayList.add(arrayList.get_Item(0));
            }
            data = new float[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                data[i] = (Float) arrayList.get_Item(i);
            }
        }
        return data;
    }

    /**
     * Returns xObjectResources, which is null for processors made with the first constructor.
     */
    @Override
    public ResourceMap getFont() {
        return this.xObjectResources;
    }

    /**
     * Paints a soft mask's group stream through this processor. The checked entry is resolved
     * through a reference if needed and wrapped as a ResourceEntry2. It is painted only when the
     * stream dictionary has a Group entry. Painting errors are printed and swallowed so the rest
     * of the stream still renders.
     */
    private void applySoftMask(ContentContext context, PdfObject2 smask) {
        PdfDictionary dictionary = VariantConverter.castTo(smask, PdfDictionary.class);
        if (dictionary.hasKey("")) {
            PdfObject2 group = dictionary.get("");
            PdfStream stream;
            if (group instanceof PdfReference2) {
                stream = VariantConverter.castTo(VariantConverter.castTo(group, PdfReference2.class).getValue(), PdfStream.class);
            } else {
                stream = VariantConverter.castTo(group, PdfStream.class);
            }
            if (stream != null) {
                ResourceEntry2 resource = new ResourceEntry2(VariantConverter.castTo(stream, PdfDictionary.class), "");
                boolean isGroup = VariantConverter.castTo(stream, PdfDictionary.class).hasKey("Group");
                if (resource != null && isGroup) {
                    // The entry gets this page and the current widget mode before painting, the
                    // same setup drawXObject uses.
                    resource.setPage(getPage().getPage());
                    resource.setForcePaint(isWidgetMode());
                    try {
                        resource.paint(this.resources, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Looks up a shading by name in the page's Shading resources, with any leading slash removed.
     * A dictionary value is returned directly and a reference is followed one level. Any other
     * value, or a missing name, gives null.
     */
    private PdfDictionary findShading(String name) {
        Dictionary<String, Object> shadings = collectDictionary(this.page.getPage().getResources(), "Shading");
        PdfDictionary shading = null;
        if (shadings != null) {
            name = StringHelper.trimStart(name, '/');
            if (shadings.get_Item(name) instanceof PdfDictionary) {
                shading = VariantConverter.castTo(shadings.get_Item(name), PdfDictionary.class);
            }
            if (shadings.get_Item(name) instanceof PdfReference2) {
                shading = VariantConverter.castTo(VariantConverter.castTo(shadings.get_Item(name), PdfReference2.class).getValue(),
                        PdfDictionary.class);
            }
        }
        return shading;
    }

    /**
     * Handles both text-move operators; setLeading selects the variant that also sets leading.
     * Example: with fontSize -12 and a flipped matrix where a = -1 and d = -1, operands 5 10 move
     * the text by -5 -10 and set the text-state size to 12.
     */
    private void applyTextMove(String[] operands, boolean setLeading) {
        float x = Float.parseFloat(operands[0]);
        float y = Float.parseFloat(operands[1]);
        // A mirrored text matrix combined with a negative font size flips the move direction
        if (this.fontSize < 0.0F && this.flippedTextMatrix != null
                && this.flippedTextMatrix.getElements()[0] < 0.0F
                && this.flippedTextMatrix.getElements()[3] < 0.0F) {
            x = -x;
            y = -y;
            getContentContext().getTextState().setFontSize(Math.abs(this.fontSize));
        }
        // Both branches hand the possibly negated offsets to ContentContext as a two-element
        // array.
        if (setLeading) {
            getContentContext().moveTextSetLeading(new float[]{x, y});
            return;
        }
        getContentContext().moveText(new float[]{x, y});
    }

    private MarkedContentProperties createPropertyList(ResourceMap pageResources) {
        return new MarkedContentProperties();
    }

    /**
     * A static bridge that lets the anonymous DeferredTokenWriter in showText reach the private
     * renderTextToken.
     */
    public static void renderTokenFor(ContentStreamProcessor processor, String tokenType, PdfFontWrapper structure,
            String decodedText, boolean increaseWidth) {
        processor.renderTextToken(tokenType, structure, decodedText, increaseWidth);
    }

    /**
     * Runs one operator. Each whitespaceChars character is removed from the name, the name is
     * trimmed, and its index in operatorLookup selects the case. An index with no matching case
     * falls through to default and changes nothing.
     */
    private void processOperation(ContentOperator record) {
        String operator = record.getName();
        String[] operands = record.getOperands();
        PdfStream inlineImage = record.getParent();
        for (char c : this.whitespaceChars) {
            if (operator.contains(Character.toString(c))) {
                operator = operator.replace(Character.toString(c), "");
            }
        }
        // Indices refer to the entries of operatorLookup
        switch (operatorLookup.indexOf(StringHelper.trim(operator))) {
            case 0:
                saveState();
                break;
            case 1:
                restoreState();
                break;
            case 2:
                // A new text matrix stops the next show from resuming from savedTextMatrix.
                setTextMatrixOp(operands);
                this.textMatrixChanged = true;
                break;
            case 3:
                // In widget mode the matrix operator is ignored, so placement comes only from the
                // matrices the caller has already concatenated.
                if (!isWidgetMode()) {
                    concatMatrixOp(operands);
                }
                break;
            case 4:
                // Beginning or ending a text object drops the resume matrix, so the next text
                // starts from its own text matrix.
                beginTextOp();
                this.textMatrixChanged = false;
                this.savedTextMatrix = null;
                break;
            case 5:
                endTextOp();
                this.textMatrixChanged = false;
                this.savedTextMatrix = null;
                break;
            case 6:
                nextLineOp();
                this.textMatrixChanged = true;
                break;
            case 7:
                // Index 7 is the quote entry. It moves to the next line and then shows text;
                // textMatrixChanged is forced true for the move and reset to false after the show.
                if (getContentContext().getRenderState().getTextState().getRenderKind() != RenderKind.GRAPHICS_ONLY) {
                    this.textMatrixChanged = true;
                    nextLineOp();
                    showText(operands, operator);
                    this.textMatrixChanged = false;
                }
                break;
            case 8:
            case 9:
                // Text showing is skipped entirely when only graphics are rendered, so fonts are
                // not decoded in that mode.
                if (getContentContext().getRenderState().getTextState().getRenderKind() != RenderKind.GRAPHICS_ONLY) {
                    showText(operands, operator);
                    this.textMatrixChanged = false;
                }
                break;
            case 10:
                setFontOp(operands);
                break;
            case 11:
                // Both move operators go through applyTextMove, so the mirrored-matrix handling
                // applies to each. The flag is then raised so the next show does not resume from a
                // stale matrix.
                applyTextMove(operands, true);
                this.textMatrixChanged = true;
                break;
            case 12:
                applyTextMove(operands, false);
                this.textMatrixChanged = true;
                break;
            case 13:
                setCharSpacingOp(operands);
                // Spacing, leading and scaling changes also raise textMatrixChanged, so
                // savedTextMatrix is not reused after them.
                this.textMatrixChanged = true;
                break;
            case 14:
                setWordSpacingOp(operands);
                this.textMatrixChanged = true;
                break;
            case 15:
                setTextLeadingOp(operands);
                this.textMatrixChanged = true;
                break;
            case 16:
                setHorizontalScalingOp(operands);
                this.textMatrixChanged = true;
                break;
            case 17:
                setTextRenderModeOp(operands);
                break;
            case 18:
                // These two cases parse a named color space from the operand; a parse failure
                // stores a null space.
                setStrokeColorSpace(operands);
                break;
            case 19:
                setFillColorSpaceOp(operands);
                break;
            case 20:
                // These cases first install a fixed device color space (RGB, gray or CMYK) and
                // then call setColor, so the operands are read in that space.
                applyStrokeColorSpace(new ColorSpace(ColorModel3.RGB_MODEL));
                setColor(operands, false);
                break;
            case 21:
                applyFillColorSpace(new ColorSpace(ColorModel3.RGB_MODEL));
                setColor(operands, true);
                break;
            case 22:
            case 23:
                // These cases keep the current stroke or fill color space and let it decide how
                // setColor reads the operands.
                setColor(operands, false);
                break;
            case 24:
            case 25:
                setColor(operands, true);
                break;
            case 26:
                applyStrokeColorSpace(new ColorSpace(ColorModel3.GRAY_MODEL));
                setColor(operands, false);
                break;
            case 27:
                applyFillColorSpace(new ColorSpace(ColorModel3.GRAY_MODEL));
                setColor(operands, true);
                break;
            case 28:
                applyStrokeColorSpace(new ColorSpace(ColorModel3.CMYK_MODEL));
                setColor(operands, false);
                break;
            case 29:
                applyFillColorSpace(new ColorSpace(ColorModel3.CMYK_MODEL));
                setColor(operands, true);
                break;
            case 30:
                // Inline images and XObjects are skipped when only text is rendered. Image errors
                // are printed and rendering goes on.
                if (getContentContext().getRenderState().getTextState().getRenderKind() != RenderKind.TEXT_ONLY) {
                    try {
                        ResourceEntry2.drawImage(this, inlineImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 31:
                if (getContentContext().getRenderState().getTextState().getRenderKind() != RenderKind.TEXT_ONLY) {
                    drawXObject(operands);
                }
                break;
            case 32:
                appendRectangleOp(operands);
                break;
            case 33:
                setDashPatternOp(operands);
                break;
            case 34:
                applyExtGState(operands);
                break;
            case 35:
                getContentContext().strokePath();
                break;
            case 36:
                getContentContext().fillStrokePath();
                break;
            case 37:
                getContentContext().closeAndStrokePath();
                break;
            case 38:
                getContentContext().fillStrokeEvenOdd();
                break;
            case 39:
                getContentContext().closeFillStroke();
                break;
            case 40:
                setLineWidthOp(operands);
                break;
            case 41:
                setMiterLimitOp(operands);
                break;
            case 42:
                getContentContext().closeFillStrokeEvenOdd();
                break;
            case 43:
                getContentContext().endPath();
                break;
            case 44:
                getContentContext().clip();
                break;
            case 45:
                getContentContext().clipEvenOdd();
                break;
            case 46:
                getContentContext().fillPath();
                // Filling resets the origin that getOrigin reports to (0, 0); appendRectangleOp
                // sets it to the rectangle corner instead.
                setOrigin(IntPoint.toFloatPoint(new IntPoint()));
                break;
            case 47:
            case 48:
                getContentContext().fillPathEvenOdd();
                setOrigin(IntPoint.toFloatPoint(new IntPoint()));
                break;
            case 49:
                curveToYOp(operands);
                break;
            case 50:
                curveToVOp(operands);
                break;
            case 51:
                getContentContext().closeSubpath();
                break;
            case 52:
                setGlyphMetricsOp(operands);
                break;
            case 53:
                curveToOp(operands);
                break;
            case 54:
                lineToOp(operands);
                break;
            case 55:
                paintShading(operands);
                break;
            case 56:
                setLineCapOp(operands);
                break;
            case 57:
                setLineJoinOp(operands);
                break;
            case 58:
                setFlatnessOp(operands);
                break;
            case 59:
                setTextRiseOp(operands);
                break;
            case 60:
                setRenderingIntentOp(operands);
                break;
            case 61:
            // Indices 61 and 62 are recognised and deliberately do nothing, like names that are
            // not in the table.
            case 62:
                break;
            default:
                break;
        }
    }

    /**
     * Resolves a font resource. The plain name and the name with a suffix are both accepted, and
     * the suffixed one wins when present. When neither exists, a Helvetica Type1 wrapper is built
     * and registered if the fallback key is absent, and the fallback resource is returned. Any
     * font found has its word spacing reset to 0.
     */
    private PdfFontWrapper findFont(String fontName) {
        PdfFontWrapper font = null;
        if (!this.resources.containsResource(fontName)
                && !this.resources.containsResource(fontName + StringPool.xorDecode(""))) {
            // Fall back to a Helvetica Type1 font registered under a shared key
            if (!this.resources.containsResource(ResourceStrings.decode(""))) {
                PdfDictionary fontDictionary = new PdfDictionary();
                fontDictionary.setItem("Type", new PdfName2("Font"));
                fontDictionary.setItem("Subtype", new PdfName2("Type1"));
                fontDictionary.setItem("BaseFont", new PdfName2("Helvetica"));
                font = new PdfFontWrapper(this.page.getPage(), fontDictionary);
                this.resources.setResource(StringPool.xorDecode(""), font);
            }
            return font = VariantConverter.castTo(this.resources.getResource(ResourceStrings.decode("")),
                    PdfFontWrapper.class);
        }
        if (this.resources.containsResource(fontName + ResourceStrings.decode(""))) {
            font = VariantConverter.castTo(this.resources.getResource(fontName + StringPool.xorDecode("")),
                    PdfFontWrapper.class);
        } else {
            font = VariantConverter.castTo(this.resources.getResource(fontName), PdfFontWrapper.class);
        }
        // If the resource cannot be cast to a font wrapper, null goes to setFont.
        if (font == null) {
            return null;
        }
        font.setWordSpacing(0.0F);
        return font;
    }

    public int getFillAlpha() {
        return this.fillAlpha;
    }

    /**
     * Runs the stream with the embed flag off. Call this before render, which releases the
     * operators and resources.
     */
    public void finish() {
        renderContent(false);
    }

    /**
     * Closes the current figure in graphicsStateStack's path; any exception from closing is
     * ignored.
     */
    private void closeCurrentPath() {
        if (getCurrentPath() != null) {
            try {
                getCurrentPath().closeFigure();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Releases the processor through disposeResources(true). A later renderContent then finds no
     * operators or resources to process.
     */
    public void render() {
        disposeResources(true);
    }

    @Override
    public void setSpacing(float value) {
        // Writes the font size of the text state, the value getSpacing reads back.
        getContentContext().getTextState().setFontSize(value);
    }

    /**
     * Builds a ColorSpace from the first operand with slashes removed, searching page, stream and
     * XObject resources. Any exception yields null, which setColor treats as the case with no
     * color space.
     */
    private ColorSpace parseColorSpace(String[] colorElement) {
        String name = colorElement[0].replace("/", "");
        ColorSpace colorSpace = null;
        try {
            colorSpace = ColorSpace.parseColorSpace(new PdfName2(name),
                    this.page.getPage().getResources(), this.resources, this.xObjectResources);
            return colorSpace;
        } catch (Exception e) {
            return colorSpace;
        }
    }

    /**
     * Gathers the AcroForm dictionary's resources into one flat ResourceMap for drawing field
     * text. Fonts are wrapped as PdfFontWrapper for this page. The result is empty when the
     * catalog has no AcroForm.
     */
    private ResourceMap collectAcroFormResources() {
        ResourceMap acroResources = new ResourceMap();
        if (this.page.getPage().getDocument().getCatalog().hasKey("AcroForm")) {
            PdfDictionary form;
            // If the form dictionary has the checked entry, that sub-dictionary replaces it as the
            // source of resource entries.
            if ((form = (PdfDictionary) VariantConverter.castTo(PdfObjectUtil.dereference(this.page.getPage().getDocument()
                    .getCatalog().get("AcroForm")), PdfDictionary.class)) != null
                    && form.hasKey("")) {
                form = VariantConverter.castTo(form.get(""), PdfDictionary.class);
            }
            try {
                // An exception anywhere in the walk, including a null form, stops collection and
                // returns what was gathered so far.
                Iterator entries = ((Iterable) form.getEntries()).iterator();
                while (entries.hasNext()) {
                    KeyValuePair entry = (KeyValuePair) entries.next();
                    // Entries other than XObject and Font are copied flat under their own keys
                    // after one level of dereferencing.
                    if (!"XObject".equals(((PdfName2) entry.getKey()).getName())
                            && !"Font".equals(((PdfName2) entry.getKey()).getName())) {
                        PdfObject2 value;
                        if ((value = (PdfObject2) entry.getValue()) instanceof PdfReference2) {
                            value = VariantConverter.castTo(value, PdfReference2.class).getValue();
                        }
                        acroResources.setResource(((PdfName2) entry.getKey()).getName(), value);
                        continue;
                    }
                    // XObject and Font dictionaries are flattened one level, so each sub-entry
                    // becomes a top-level resource. A font and an XObject with the same name
                    // overwrite each other.
                    PdfObject2 value;
                    PdfDictionary subDictionary = (value = (PdfObject2) entry.getValue()) instanceof PdfReference2
                            ? VariantConverter.castTo(VariantConverter.castTo(value, PdfReference2.class).getValue(), PdfDictionary.class)
                            : VariantConverter.castTo(value, PdfDictionary.class);
                    Iterator subEntries = ((Iterable) subDictionary.getEntries()).iterator();
                    while (subEntries.hasNext()) {
                        KeyValuePair subEntry;
                        PdfObject2 subValue;
                        if ((subValue = (PdfObject2) (subEntry = (KeyValuePair) subEntries.next()).getValue()) instanceof PdfReference2) {
                            subValue = VariantConverter.castTo(subValue, PdfReference2.class).getValue();
                        }
                        if ("Font".equals(((PdfName2) entry.getKey()).getName()) && this.page != null) {
                            acroResources.setResource(((PdfName2) subEntry.getKey()).getName(),
                                    new PdfFontWrapper(this.page.getPage(), subValue));
                            continue;
                        }
                        acroResources.setResource(((PdfName2) subEntry.getKey()).getName(), subValue);
                    }
                }
            } catch (Exception e) {}
        }
        return acroResources;
    }

    /**
     * Maps a blend-mode name, or the first name of an array, to BlendMode through operatorLookup
     * indices 78–93. A name outside that range gives NORMAL, and a null value leaves the state
     * untouched.
     */
    private static void setBlendMode(GraphicsState gsState, PdfObject2 blendMode) {
        if (blendMode != null) {
            String name = "Normal";
            if (blendMode instanceof PdfName2) {
                name = VariantConverter.castTo(blendMode, PdfName2.class).getName();
            } else if (blendMode instanceof PdfArray) {
                name = VariantConverter.castTo(VariantConverter.castTo(blendMode, PdfArray.class).get(0), PdfName2.class).getName();
            }
            BlendMode mode;
            // Example: a name found at index 80 sets MULTIPLY, and an unknown name falls to the
            // default NORMAL.
            switch (operatorLookup.indexOf(name)) {
                case 78:
                    mode = BlendMode.COMPATIBLE;
                    break;
                case 79:
                    mode = BlendMode.NORMAL;
                    break;
                case 80:
                    mode = BlendMode.MULTIPLY;
                    break;
                case 81:
                    mode = BlendMode.SCREEN;
                    break;
                case 82:
                    mode = BlendMode.OVERLAY;
                    break;
                case 83:
                    mode = BlendMode.DARKEN;
                    break;
                case 84:
                    mode = BlendMode.LIGHTEN;
                    break;
                case 85:
                    mode = BlendMode.COLOR_DODGE;
                    break;
                case 86:
                    mode = BlendMode.COLOR_BURN;
                    break;
                case 87:
                    mode = BlendMode.HARD_LIGHT;
                    break;
                case 88:
                    mode = BlendMode.SOFT_LIGHT;
                    break;
                case 89:
                    mode = BlendMode.DIFFERENCE;
                    break;
                case 90:
                    mode = BlendMode.EXCLUSION;
                    break;
                case 91:
                    mode = BlendMode.HUE;
                    break;
                case 92:
                    mode = BlendMode.SATURATION;
                    break;
                case 93:
                    mode = BlendMode.COLOR;
                    break;
                default:
                    mode = BlendMode.NORMAL;
                    break;
            }
            gsState.setBlendMode(mode);
        }
    }

    @Override
    public void setWidth(float value) {
        // getRotation returns this same value.
        this.horizontalScaling = value;
    }

    private void setTextRiseOp(String[] operands) {
        float value = Float.parseFloat(operands[0]);
        getContentContext().setTextRise(value);
    }

    /**
     * Applies a named graphics state. The state table comes from xObjectResources, or from the
     * page when that gives nothing. For the key equal to the operand name, each entry of its
     * dictionary goes through applyGraphicsStateEntry. Every other key in the table is itself
     * passed to applyGraphicsStateEntry with its value.
     */
    private void applyExtGState(String[] operand) {
        if (operand.length > 0) {
            String name = operand[0].replace("/", "");
            // With no page there is nowhere to look up states, so the operator is ignored.
            if (this.page.getPage() == null) {
                return;
            }
            Dictionary states = null;
            if (this.xObjectResources != null) {
                states = toStringDictionary(VariantConverter.castTo(this.xObjectResources.getResource(""), PdfDictionary.class));
            }
            // An empty table from the XObject counts as missing, so the page table is tried next.
            if (states == null || states.size() == 0) {
                states = collectDictionary(this.page.getPage().getResources(), "");
            }
            if (states != null) {
                Iterator keys = ((Iterable) states.getKeys()).iterator();
                while (keys.hasNext()) {
                    String key;
                    if ((key = (String) keys.next()).equals(name)) {
                        PdfDictionary state = states.get_Item(name) instanceof PdfReference2
                                ? VariantConverter.castTo(VariantConverter.castTo(states.get_Item(name), PdfReference2.class).getValue(),
                                PdfDictionary.class)
                                : VariantConverter.castTo(states.get_Item(name), PdfDictionary.class);
                        if (state != null) {
                            Iterator entries = ((Iterable) state.getEntries()).iterator();
                            while (entries.hasNext()) {
                                KeyValuePair entry = (KeyValuePair) entries.next();
                                applyGraphicsStateEntry(((PdfName2) entry.getKey()).getName(), (PdfObject2) entry.getValue());
                            }
                        }
                        continue;
                    }
                    applyGraphicsStateEntry(key, VariantConverter.castTo(states.get_Item(key), PdfObject2.class));
                }
            }
        }
    }

    /**
     * With seven operands, the first is dropped and the last six are read as a, b, c, d, e and f.
     * The matrix is then concatenated onto the current transform.
     */
    private void concatMatrixOp(String[] matrixs) {
        if (matrixs.length == 7) {
            matrixs = new String[]{matrixs[1], matrixs[2], matrixs[3], matrixs[4], matrixs[5], matrixs[6]};
        }
        float a = Float.parseFloat(matrixs[0]);
        float b = Float.parseFloat(matrixs[1]);
        float c = Float.parseFloat(matrixs[2]);
        float d = Float.parseFloat(matrixs[3]);
        float e = Float.parseFloat(matrixs[4]);
        float f = Float.parseFloat(matrixs[5]);
        getContentContext().concatMatrix(new AffineMatrix2(a, b, c, d, e, f));
    }

    private void setTextRenderModeOp(String[] operands) {
        int mode = Integer.parseInt(operands[0]);
        getContentContext().setTextRenderMode(mode);
    }

    /**
     * Top-level constructor. It builds its own ContentContext for the page with a new item list,
     * and starts with full alpha, horizontal scaling of 100 and a new graphicsStateStack. If the
     * context cannot be built, the error is printed and contentContext stays null.
     */
    public ContentStreamProcessor(ContentRecorder contentElements, ResourceMap resources, PageRenderCache page, boolean newPage) {
        this.textMatrixChanged = false;
        this.constantAlphaEnabled = false;
        this.renderingForm = false;
        this.fillAlpha = 255;
        this.strokeAlpha = 255;
        this.widgetMode = false;
        this.disposed = false;
        this.lastTextRun = null;
        this.whitespaceChars = new char[]{};
        this.horizontalScaling = 100.0F;
        this.graphicsStateStack = new PathBuffer();
        this.contentElements = contentElements;
        this.resources = resources;
        this.textPosition = FloatPoint.zero();
        this.page = page;
        try {
            this.contentContext = new ContentContext(page, new ItemListHolder(), newPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the render state's paint from a named shading. Only a dictionary with ShadingType
     * produces a paint. Any parsing or painter failure is printed and leaves the current paint in
     * place.
     */
    private void paintShading(String[] operands) {
        if (operands.length > 0) {
            TransformablePaint paint = null;
            String name = operands[0].replace("/", "");
            Dictionary shadings;
            // Inside an XObject, the shading table is rebuilt from that object's Shading resource
            // so that collectDictionary can flatten it the same way as a page entry.
            if (this.shadingFromResources && this.xObjectResources != null) {
                PdfDictionary holder = new PdfDictionary();
                holder.getEntries().addItem(new PdfName2("Shading"),
                        VariantConverter.castTo(this.xObjectResources.getResource("Shading"), PdfObject2.class));
                shadings = collectDictionary(holder, "Shading");
            } else {
                if (this.page.getPage() == null) {
                    return;
                }
                shadings = collectDictionary(this.page.getPage().getResources(), "Shading");
            }
            if (shadings != null) {
                boolean found = false;
                Iterator keys = ((Iterable) shadings.getKeys()).iterator();
                // Keys are compared exactly with the slash-free name, so "/Sh1" matches the key
                // Sh1.
                while (keys.hasNext()) {
                    if (((String) keys.next()).equals(name)) {
                        found = true;
                        break;
                    }
                }
                PdfDictionary shading;
                if (found && (shading = VariantConverter.castTo(PdfObjectUtil.dereference(VariantConverter.castTo(shadings.get_Item(name),
                        PdfObject2.class)), PdfDictionary.class)) != null && shading.hasKey("ShadingType")) {
                    PdfObject2 colorSpaceObject;
                    // The color space may be a reference to a name, a reference to another object,
                    // or a direct object. Each form is passed to ColorSpace.parseColorSpace with
                    // all three resource sources.
                    if ((colorSpaceObject = shading.get("ColorSpace")) != null && colorSpaceObject instanceof PdfReference2) {
                        if (VariantConverter.castTo(colorSpaceObject, PdfReference2.class).getValue() instanceof PdfName2) {
                            colorSpaceObject = VariantConverter.castTo(VariantConverter.castTo(colorSpaceObject, PdfReference2.class)
                                    .getValue(), PdfName2.class);
                            ColorSpace colorSpace = null;
                            try {
                                colorSpace = ColorSpace.parseColorSpace(colorSpaceObject,
                                        this.page.getPage().getResources(), this.resources,
                                        this.xObjectResources);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                paint = new ShadingPainter(shading, colorSpace, true)
                                        .createPaint(getContentContext().getRenderState());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                ColorSpace colorSpace = ColorSpace.parseColorSpace(colorSpaceObject,
                                        this.page.getPage().getResources(), this.resources,
                                        this.xObjectResources);
                                paint = new ShadingPainter(shading, colorSpace, true)
                                        .createPaint(getContentContext().getRenderState());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ColorSpace colorSpace = null;
                        try {
                            colorSpace = ColorSpace.parseColorSpace(colorSpaceObject,
                                    this.page.getPage().getResources(), this.resources,
                                    this.xObjectResources);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the painter cannot be built it stays null, and the following
                        // createPaint call throws, which the catch prints.
                        ShadingPainter painter = null;
                        try {
                            painter = new ShadingPainter(shading, colorSpace, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            paint = painter.createPaint(getContentContext().getRenderState());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Leaving the paint unset on failure keeps whatever paint the render state already
            // had.
            if (paint != null) {
                getContentContext().getRenderState().setPaint(paint);
            }
        }
    }

    private void setRenderingIntentOp(String[] operands) {
        getContentContext().setRenderingIntent(operands[0]);
    }

    private void setLineWidthOp(String[] operands) {
        float value = Float.parseFloat(operands[0]);
        getContentContext().setLineWidth(value);
    }

    private void setLineJoinOp(String[] operands) {
        int value = Integer.parseInt(operands[0]);
        getContentContext().setLineJoin(value);
    }

    /**
     * Builds the current pattern from a named resource entry, through one of three routes. Entries
     * whose resources hold the checked dictionary become bitmap patterns. PatternType 2 becomes a
     * shading paint. PatternType 1 is tiled by drawTilingPattern. Nothing happens when the name is
     * not a resource.
     */
    private void setPatternByName(String resName) {
        if (this.resources != null && this.resources.containsResource(resName)) {
            ResourceEntry2 entry = VariantConverter.castTo(this.resources.getResource(resName), ResourceEntry2.class);
            ResourceMap entryResources = null;
            try {
                entryResources = entry.getResources();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (entryResources.containsResource(StringPool.xorDecode(""))
                    && entryResources.getResources().get_Item(ResourceStrings.decode("")) instanceof PdfDictionary) {
                PdfDictionary imageDictionary = VariantConverter.castTo(entryResources.getResources()
                        .get_Item(StringPool.xorDecode("")), PdfDictionary.class);
                // The bitmap is sized from the dictionary's Width and Height, and the entry is
                // drawn into it as a form.
                BitmapImage image = new BitmapImage(VariantConverter.castTo(imageDictionary.get("Width"), PdfNumber.class).intValue(),
                        VariantConverter.castTo(imageDictionary.get("Height"), PdfNumber.class).intValue(), 925707);
                PdfGraphics graphics = PdfGraphics.wrapCanvas(image);
                try {
                    graphics.setInterpolationMode(3);
                    try {
                        entry.drawForm(graphics, this.resources, getPage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } finally {
                    // The graphics wrapper is disposed even if drawing fails, so the bitmap is
                    // complete before it becomes a pattern.
                    if (graphics != null) {
                        graphics.dispose();
                    }
                }
                ImagePattern pattern = new ImagePattern(image);
                PdfObject2 matrix;
                // Only Matrix elements 0 and 3 are used, as x and y scale; skew and offset are
                // ignored.
                if ((matrix = entry.getEntry("Matrix")) instanceof PdfArray) {
                    PdfArray values = VariantConverter.castTo(matrix, PdfArray.class);
                    pattern.scaleTransform(VariantConverter.castTo(values.get(0), PdfNumber.class).floatValue(),
                            VariantConverter.castTo(values.get(3), PdfNumber.class).floatValue());
                }
                this.currentPattern = pattern;
                return;
            }
            // The PatternType value picks the route. Values other than 1 and 2 leave the pattern
            // unchanged.
            if (entry.getDictionary().containsKey(new PdfName2("PatternType"))) {
                PdfDictionary patternDictionary = entry.getDictionary();
                PdfNumber patternType;
                if ((patternType = VariantConverter.castTo(patternDictionary.getItem(new PdfName2("PatternType")),
                        PdfNumber.class)) != null && patternType.intValue() == 2) {
                    PdfDictionary shading = patternDictionary.get("Shading") instanceof PdfReference2
                            ? VariantConverter.castTo(VariantConverter.castTo(patternDictionary.get("Shading"), PdfReference2.class)
                            .getValue(), PdfDictionary.class)
                            : VariantConverter.castTo(patternDictionary.get("Shading"), PdfDictionary.class);
                    PdfName2 colorSpaceName;
                    // A shading without a ColorSpace name leaves the pattern unchanged. Otherwise
                    // the painter is built without the flag paintShading uses, and the pattern's
                    // Matrix is applied to the paint.
                    if (shading.hasKey("ColorSpace")
                            && (colorSpaceName = VariantConverter.castTo(shading.get("ColorSpace"), PdfName2.class)) != null) {
                        ColorSpace colorSpace = parseColorSpace(new String[]{colorSpaceName.getName()});
                        ShadingPainter painter = null;
                        try {
                            painter = new ShadingPainter(shading, colorSpace, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        this.currentPattern = painter.createPaint(patternDictionary.get("Matrix"));
                        getContentContext().getRenderState().setPattern(this.currentPattern);
                        return;
                    }
                } else if (patternType != null && patternType.intValue() == 1) {
                    entry.setResourceName("Form");
                    drawTilingPattern(entry);
                }
            }
        }
    }

    private void setTextLeadingOp(String[] spacing) {
        float value = Float.parseFloat(spacing[0]);
        getContentContext().setTextLeading(value);
    }

    /**
     * Reads the last two operands as name and size, so extra leading operands are ignored. A zero
     * size is stored as 0.001, so the size passed on is never zero. For example, "/F1 0 Tf" sets
     * F1 at 0.001.
     */
    private void setFontOp(String[] fontElements) {
        if (fontElements[0].indexOf(ResourceStrings.decode("")) >= 0) {}
        this.fontSize = Float.parseFloat(fontElements[fontElements.length - 1]);
        if (this.fontSize == 0.0F) {
            this.fontSize = 0.001F;
        }
        String name = fontElements[fontElements.length - 2].replace("/", "");
        getContentContext().setFont(findFont(name), this.fontSize);
    }

    @Override
    public boolean isVisible() {
        // Reports the flag last written by renderContent or setUnderline.
        return this.renderEmbedded;
    }

    private void setCharSpacingOp(String[] operands) {
        float value = Float.parseFloat(operands[0]);
        getContentContext().setCharSpacing(value);
    }

    /**
     * Parses every operand, so any count reaches setGlyphMetrics. A token that is not a number
     * throws NumberFormatException.
     */
    private void setGlyphMetricsOp(String[] points) {
        float[] values = new float[points.length];
        for (int i = 0; i < points.length; i++) {
            values[i] = Float.parseFloat(points[i]);
        }
        getContentContext().setGlyphMetrics(values);
    }

    @Override
    public ResourceMap getBoldFont() {
        // Returns the stream's own resource map.
        return this.resources;
    }

    public void applyStrokeColorSpace(ColorSpace colorSpace) {
        getContentContext().setStrokeColorSpace(colorSpace);
    }

    public PageRenderCache getPage() {
        return this.page;
    }

    @Override
    public float getSpacing() {
        // Returns the text-state font size, which setSpacing writes.
        return (float) getContentContext().getTextState().getFontSize();
    }

    public int getOpacityValue() {
        return this.opacityValue;
    }

    @Override
    public FloatPoint getOrigin() {
        return this.textPosition;
    }

    /**
     * Flattens resourceDictionary[key] into a map from name to object. The sub-dictionary and each
     * value are resolved one reference level deep. The result is an empty map, never null, when
     * the dictionary, the key or the sub-dictionary is missing.
     */
    private Dictionary<String, Object> collectDictionary(PdfDictionary resourceDictionary, String key) {
        Dictionary<String, Object> result = new Dictionary<>();
        PdfObject2 entry;
        if (resourceDictionary != null && (entry = resourceDictionary.get(key)) != null) {
            PdfDictionary dictionary;
            if (entry instanceof PdfReference2) {
                dictionary = VariantConverter.castTo(VariantConverter.castTo(entry, PdfReference2.class).getValue(), PdfDictionary.class);
            } else {
                dictionary = VariantConverter.castTo(entry, PdfDictionary.class);
            }
            if (dictionary != null) {
                Iterator entries = ((Iterable) dictionary.getEntries()).iterator();
                while (entries.hasNext()) {
                    KeyValuePair pair;
                    if ((pair = (KeyValuePair) entries.next()).getValue() instanceof PdfReference2) {
                        result.addItem(((PdfName2) pair.getKey()).getName(),
                                VariantConverter.castTo(pair.getValue(), PdfReference2.class).getValue());
                        continue;
                    }
                    result.addItem(((PdfName2) pair.getKey()).getName(), pair.getValue());
                }
            }
        }
        return result;
    }

    /**
     * Returns the document's font families used when measuring and loading fonts, or null when the
     * page or document is unavailable.
     */
    public FontCache getDocumentTargets() {
        if (this.page != null && this.page.getPage() != null
                && this.page.getPage().getDocument() != null) {
            return this.page.getPage().getDocument().getFontFamilies();
        }
        return null;
    }

    /**
     * Same flattening as collectDictionary, applied directly to one dictionary. Values are
     * dereferenced one level, and null input gives an empty map.
     */
    private Dictionary<String, Object> toStringDictionary(PdfDictionary resourceDictionary) {
        Dictionary<String, Object> result = new Dictionary<>();
        if (resourceDictionary != null) {
            Iterator entries = ((Iterable) resourceDictionary.getEntries()).iterator();
            while (entries.hasNext()) {
                KeyValuePair pair;
                if ((pair = (KeyValuePair) entries.next()).getValue() instanceof PdfReference2) {
                    result.addItem(((PdfName2) pair.getKey()).getName(),
                            VariantConverter.castTo(pair.getValue(), PdfReference2.class).getValue());
                    continue;
                }
                result.addItem(((PdfName2) pair.getKey()).getName(), pair.getValue());
            }
        }
        return result;
    }

    /**
     * Writes into graphicsStateStack when it exists. setColorRgbValues calls this so the buffer
     * follows the fill color.
     */
    public void setGraphicsColor(ArgbColor value) {
        if (this.graphicsStateStack != null) {
            this.graphicsStateStack.setColor(value);
        }
    }

    private void setWordSpacingOp(String[] spacing) {
        float value = Float.parseFloat(spacing[0]);
        getContentContext().setWordSpacing(value);
    }

    public void setWidgetMode(boolean value) {
        this.widgetMode = value;
    }

    public void setFillAlpha(int value) {
        this.fillAlpha = value;
    }

    /**
     * Draws a form field's value when the annotation has no appearance stream. The content string
     * is built from the annotation's entries and the field value, then parsed into operators and
     * run in a child processor. That processor uses the AcroForm resources and this
     * ContentContext. It does nothing when the catalog has no AcroForm.
     */
    private void renderWidget(PdfDictionary annotElements, FloatRect rect) {
        if (this.page.getPage().getDocument().getCatalog().hasKey("AcroForm")) {
            ResourceMap acroResources = collectAcroFormResources();
            String content = VariantConverter.castTo(annotElements.get(""), PdfString.class).getValue();
            String value = "";
            // The value may be a direct string or a reference to one. The second checked entry,
            // when present, overrides the first.
            if (annotElements.get("") instanceof PdfString) {
                value = VariantConverter.castTo(annotElements.get(""), PdfString.class).getValue();
            }
            if (annotElements.get("") instanceof PdfReference2) {
                value = VariantConverter.castTo(VariantConverter.castTo(annotElements.get(""), PdfReference2.class).getValue(),
                        PdfString.class).getValue();
            }
            if (annotElements.hasKey("")) {
                if (annotElements.get("") instanceof PdfString) {
                    value = VariantConverter.castTo(annotElements.get(""), PdfString.class).getValue();
                }
                if (annotElements.get("") instanceof PdfReference2
                        && VariantConverter.castTo(annotElements.get(""), PdfReference2.class).getValue() instanceof PdfString) {
                    value = VariantConverter.castTo(VariantConverter.castTo(annotElements.get(""), PdfReference2.class).getValue(),
                            PdfString.class).getValue();
                }
            }
            content = StringHelper.concat(content,
                    new StringBuilder().insert(0, StringPool.xorDecode("")).append(value)
                    .append(ResourceStrings.decode("")).toString());
            // Alignment offset example: width 100, MaxLen 10 and a value of 4 characters give
            // 100/10*6/2 = 30 when quadding is 1, and 60 when it is 2.
            float x = rect.getX();
            if (annotElements.hasKey("MaxLen") && annotElements.hasKey("")) {
                int maxLength = VariantConverter.castTo(annotElements.get("MaxLen"), PdfNumber.class).intValue();
                int quadding;
                if ((quadding = VariantConverter.castTo(annotElements.get(""), PdfNumber.class).intValue()) == 1) {
                    x += rect.getWidth() / maxLength * (maxLength - value.length()) / 2.0F;
                } else if (quadding == 2) {
                    x += rect.getWidth() / maxLength * (maxLength - value.length());
                }
            }
            saveState();
            // The translation to the rectangle's lower-left corner sits inside saveState and
            // restoreState, so it does not leak into later operators. The child is released
            // through render only after the state is restored.
            getContentContext().concatMatrix(new AffineMatrix2(1.0F, 0.0F, 0.0F, 1.0F, rect.getX(), rect.getY()));
            InlineImageParser parser = new InlineImageParser(CodePage2.getDefault().encode(content));
            ContentStreamProcessor processor;
            (processor = new ContentStreamProcessor(parser.parse(), acroResources, getContentContext(),
                    this.page, false, acroResources)).finish();
            restoreState();
            processor.render();
        }
    }

    private void beginTextOp() {
        getContentContext().beginText();
    }

    public ContentContext getContentContext() {
        return this.contentContext;
    }

    /**
     * Clears and drops resources and operators without closing each operator. disposeResources is
     * the path that also closes operators and matrices.
     */
    public void reset() {
        if (this.resources != null) {
            this.resources.getResources().clear();
            this.resources = null;
        }
        if (this.contentElements != null) {
            this.contentElements.clear();
            this.contentElements = null;
        }
    }

    /**
     * Turns one decoded text token into a TextRunElement and advances the text matrix past it. For
     * simple fonts, outside graphics-only mode, the text is only handed to the font via
     * setExtractedText and the method returns. Otherwise the font measures the text, loads a font
     * program if needed, and the element is built, added to the render state, linked to short
     * previous runs and used to move the text matrix.
     */
    private void renderTextToken(String tokenType, PdfFontWrapper structure, String decodedText, boolean increaseWidth) {
        String text = decodedText;
        if (structure.pdfFont instanceof SimpleFont && getContentContext().getRenderState().getTextState()
                .getRenderKind() != RenderKind.GRAPHICS_ONLY) {
            structure.setExtractedText(text);
            return;
        }
        GlyphMetric2[] glyphs = null;
        double textWidth = 0.0;
        double textHeight = 0.0;
        boolean advanceHorizontally = false;
        String mapped = structure.convertTextSimple(text, "", true);
        // One-element arrays act as out parameters, so measureText can return width, height,
        // glyphs and direction in one call.
        double[] widthHolder = {textWidth};
        double[] heightHolder = {textHeight};
        GlyphMetric2[][] glyphHolder = {glyphs};
        boolean[] horizontalHolder = {advanceHorizontally};
        structure.measureText(this, text, mapped, getContentContext().getTextState().getFontSize(), widthHolder,
                heightHolder, glyphHolder, horizontalHolder);
        textWidth = widthHolder[0];
        textHeight = heightHolder[0];
        glyphs = glyphHolder[0];
        advanceHorizontally = horizontalHolder[0];
        // Missing font data is loaded here. Embedded fonts with a program use the document font
        // cache; embedded fonts without one try their own name and then Arial; other fonts load by
        // name.
        if (structure.fontProgram == null || structure.fontDescriptor == null) {
            if (structure.pdfFont.isEmbedded()) {
                if (structure.pdfFont.getFontProgram() != null) {
                    structure.setFontCache(getDocumentTargets());
                } else if (structure.loadFont(structure.getFontNameText()) == null) {
                    structure.loadFont("Arial");
                }
            } else {
                structure.loadFont(structure.getFontNameText());
            }
        }
        EnumSet styles = EnumSet.of(TextStyleFlags.REGULAR);
        if (structure.pdfFont != null) {
            styles = TextStyleFlags.fromValue(TextStyleFlags.toValue(styles) | TextStyleFlags.EMBEDDED.getValue());
        } else {
            styles = TextStyleFlags.fromValue(TextStyleFlags.toValue(styles) | TextStyleFlags.FALLBACK.getValue());
        }
        double currentFontSize = getContentContext().getTextState().getFontSize();
        structure.collectGlyphs(mapped, text, getDocumentTargets());
        // Word spacing is added only when increaseWidth is true, that is, once a text matrix has
        // been applied.
        float extraWidth = increaseWidth ? structure.getWordSpacing() : 0.0F;
        TextRunElement element = TextRunElement.buildTextElement(getContentContext().getRenderState(), mapped, glyphs,
                structure.fontDescriptor, textWidth, currentFontSize, extraWidth, advanceHorizontally, getDocumentTargets(),
                getContentContext().getRenderState().getTextState().getRenderKind() == RenderKind.GRAPHICS_ONLY);
        getContentContext().getRenderState().addElement(element);
        if (element != null && element instanceof TextRunElement) {
            PdfTextFragment run = (PdfTextFragment) ((TextRunElement) element).getTextRun();
            // Link short neighbouring runs so they can be merged later
            if (this.lastTextRun != null && this.lastTextRun.getText().length() < 5
                    && this.lastTextRun.getWidth() < 300.0F) {
                // Example: a previous run "ab" 20 units wide is linked to this one both ways. A
                // previous run of 5 characters, or one 300 units wide, is not.
                this.lastTextRun.setNext(run);
                run.setPreGlyphs(this.lastTextRun);
            }
            this.lastTextRun = run;
        }
        float offsetX = 0.0F;
        float offsetY = 0.0F;
        // The matrix moves along the run's direction by the extent of its bounds. Example: a
        // horizontal run with start 100 and end 130 translates the text matrix by 30 in x.
        if (advanceHorizontally) {
            offsetX = (float) (element.getBounds().getEndX() - element.getBounds().getStart());
        } else {
            offsetY = (float) element.getBounds().getEndY() - (float) element.getBounds().getStart();
        }
        getContentContext().getRenderState().getTextState().getMatrix().translate(offsetX, offsetY);
    }

    private void setHorizontalScalingOp(String[] scaling) {
        float value = Float.parseFloat(scaling[0]);
        getContentContext().setHorizontalScaling(value);
    }

    @Override
    public float getRotation() {
        return this.horizontalScaling;
    }

    public void setTextRendering(boolean value) {
        this.shadingFromResources = value;
    }

    /**
     * Applies one graphics-state dictionary entry, chosen by the key's index in operatorLookup
     * (63–74). Most cases dereference the value and return early only when it has the expected
     * type. Unknown, empty or null keys change nothing.
     */
    private void applyGraphicsStateEntry(String key, PdfObject2 value) {
        double number = 0.0;
        boolean isNumber;
        // isNumber is taken from the raw value, so alpha brushes are rewritten only for direct
        // numbers and not for references.
        if (isNumber = value instanceof PdfNumber) {
            number = VariantConverter.castTo(value, PdfNumber.class).floatValue();
        }
        GraphicsState state = getContentContext().getGraphicsState();
        if (StringHelper.isNullOrEmpty(key)) {
            return;
        }
        switch (operatorLookup.indexOf(key)) {
            case 63: {
                PdfArray dashes;
                if ((dashes = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfArray.class)) != null) {
                    // Builds a new dash array of the same length, reading each element as a
                    // number.
                    state.setDashArray(new float[dashes.size()]);
                    for (int i = 0; i < dashes.size(); i++) {
                        float[] dashArray = state.getDashArray();
                        dashArray[i] = VariantConverter.castTo(dashes.get(i), PdfNumber.class).floatValue();
                    }
                }
                break;
            }
            case 64: {
                PdfNumber lineWidth;
                if ((lineWidth = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfNumber.class)) != null) {
                    state.setLineWidth(lineWidth.floatValue());
                    return;
                }
                break;
            }
            case 65: {
                // The value is read as a two-element array of a font object and a size. The font
                // goes on the text state, and the size is set from the second element.
                PdfArray fontArray = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfArray.class);
                PdfFontWrapper font = new PdfFontWrapper(this.page.getPage(), fontArray.get(0));
                PdfNumber size = VariantConverter.castTo(fontArray.get(1), PdfNumber.class);
                if (font != null) {
                    getContentContext().getRenderState().getTextState().setFont(font);
                }
                getContentContext().getRenderState().getTextState().setFontSize(size.floatValue());
                return;
            }
            case 66: {
                PdfNumber lineCap;
                if ((lineCap = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfNumber.class)) != null) {
                    state.setLineCap(lineCap.intValue());
                    return;
                }
                break;
            }
            case 67: {
                PdfNumber lineJoin;
                if ((lineJoin = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfNumber.class)) != null) {
                    state.setLineJoin(lineJoin.intValue());
                    return;
                }
                break;
            }
            case 68: {
                PdfNumber miterLimit;
                if ((miterLimit = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfNumber.class)) != null) {
                    state.setMiterLimit(miterLimit.floatValue());
                    return;
                }
                break;
            }
            case 69: {
                PdfNumber flatness;
                if ((flatness = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfNumber.class)) != null) {
                    state.setFlatness(flatness.floatValue());
                    return;
                }
                break;
            }
            case 70: {
                PdfNumber alphaNumber;
                if ((alphaNumber = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfNumber.class)) != null) {
                    state.setStrokeAlpha(alphaNumber.floatValue());
                    ColorWrapper brush = VariantConverter.castTo(state.getStrokeBrush(), ColorWrapper.class);
                    if (isNumber && brush != null) {
                        // Alpha example: 0.5 gives (int)127.5 = 127. With constantAlphaEnabled and
                        // fillAlpha 200 it becomes 127*200/255 = 99 in integer math. The new brush
                        // keeps the old RGB values.
                        int alpha = (int) (number * 255.0);
                        if (this.constantAlphaEnabled) {
                            alpha = alpha * this.fillAlpha / 255;
                        }
                        this.strokeAlpha = alpha;
                        state.setStrokeBrush(new ColorWrapper(ArgbColor.fromArgb(alpha,
                                brush.getRed() & 0xff, brush.getGreen() & 0xff, brush.getBlue() & 0xff)));
                        return;
                    }
                }
                break;
            }
            case 71: {
                PdfNumber alphaNumber;
                if ((alphaNumber = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfNumber.class)) != null) {
                    // Same alpha math as the stroke case, applied to the fill brush.
                    state.setFillAlpha(alphaNumber.floatValue());
                    ColorWrapper brush = VariantConverter.castTo(state.getFillBrush(), ColorWrapper.class);
                    if (isNumber && brush != null) {
                        int alpha = (int) (number * 255.0);
                        if (this.constantAlphaEnabled) {
                            alpha = alpha * this.fillAlpha / 255;
                        }
                        this.strokeAlpha = alpha;
                        state.setFillBrush(new ColorWrapper(ArgbColor.fromArgb(alpha,
                                brush.getRed() & 0xff, brush.getGreen() & 0xff, brush.getBlue() & 0xff)));
                        return;
                    }
                }
                break;
            }
            case 72: {
                PdfName2 paintName;
                if ((paintName = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfName2.class)) != null) {
                    FillPaint paint = null;
                    // Fill-paint names sit at indices 75–78. A name outside that range stores a
                    // null fill paint.
                    switch (operatorLookup.indexOf(paintName.getName())) {
                        case 75:
                            paint = FillPaint.NONE;
                            break;
                        case 76:
                            paint = FillPaint.SOLID;
                            break;
                        case 77:
                            paint = FillPaint.PATTERN;
                            break;
                        case 78:
                            paint = FillPaint.NORMAL;
                            break;
                        default:
                            break;
                    }
                    state.setFillPaint(paint);
                    return;
                }
                break;
            }
            case 73: {
                PdfObject2 mask;
                // A mask dictionary is painted through applySoftMask. Any other value, including a
                // name, clears the soft mask on the render state.
                if ((mask = PdfObjectUtil.dereference(value)) != null
                        && !(mask instanceof PdfName2) && mask instanceof PdfDictionary) {
                    applySoftMask(getContentContext(), mask);
                    return;
                }
                getContentContext().getRenderState().clearSoftMask();
                return;
            }
            case 74: {
                PdfObject2 blendMode = PdfObjectUtil.dereference(value);
                setBlendMode(state, blendMode);
                break;
            }
            default:
                break;
        }
    }

    public void setRenderingForm(boolean value) {
        this.renderingForm = value;
    }

    /** Whether the form being played is an isolated transparency group (its Group's I entry). */
    public void setIsolated(boolean value) {
        this.isolated = value;
    }

    public boolean isRenderingForm() {
        return this.renderingForm;
    }

    public void setStrokeColorSpace(String[] colorElement) {
        ColorSpace colorSpace = parseColorSpace(colorElement);
        getContentContext().setStrokeColorSpace(colorSpace);
    }

    public PathBuffer getGraphicsStateStack() {
        return this.graphicsStateStack;
    }

    private void addGraphicsState(PdfPath2 value) {
        getGraphicsStateStack().getPath().appendPath(value, false);
    }

    /**
     * Paints a named XObject through its ResourceEntry2. A raw dictionary is wrapped with its name
     * when the resource is not already an entry. Names not in resources are ignored.
     */
    private void drawXObject(String[] xobjectElement) {
        if (xobjectElement.length > 0) {
            String name = xobjectElement[0].replace("/", "");
            if (this.resources.containsResource(name)) {
                ResourceEntry2 entry;
                if ((entry = VariantConverter.castTo(this.resources.getResource(name), ResourceEntry2.class)) == null) {
                    entry = new ResourceEntry2(VariantConverter.castTo(this.resources.getResource(name), PdfDictionary.class), name);
                }
                if (!isRenderingForm()) {
                    // At top level the entry takes constantAlphaEnabled as its transparency flag;
                    // inside a form the flag is left alone.
                    entry.setHasTransparency(isConstantAlphaEnabledFlag());
                }
                entry.setPage(getPage().getPage());
                entry.setForcePaint(isWidgetMode());
                entry.paint(this.resources, this);
            }
        }
    }

    /**
     * Runs a Type3 glyph's content stream in a child processor that shares this ContentContext and
     * has an empty resource map. This happens only when the render kind is neither text-only nor
     * graphics-only. The result is null in every case.
     */
    public ObjectHolder createType3Glyph(PdfObject2 pdfObject, PdfDictionary fontObject, AffineMatrix2 matrix,
            ObjectHolder cacheType3FontGraphics, float[] fontSize) {
        if (getContentContext().getRenderState().getTextState().getRenderKind() != RenderKind.TEXT_ONLY
                && getContentContext().getRenderState().getTextState().getRenderKind() != RenderKind.GRAPHICS_ONLY) {
            try {
                // The render state is saved before the text transform is changed, and the finally
                // block restores state even if parsing or running the glyph fails.
                getContentContext().getRenderState().save();
                getContentContext().getRenderState()
                        .setTextTransform(getContentContext().getRenderState().getTextState().getMatrix().getM11(),
                        getContentContext().getRenderState().getTextState().getMatrix().getM12(),
                        getContentContext().getRenderState().getTextState().getMatrix().getM21(),
                        getContentContext().getRenderState().getTextState().getMatrix().getM22(),
                        getContentContext().getRenderState().getTextState().getMatrix().getOffsetX(),
                        getContentContext().getRenderState().getTextState().getMatrix().getOffsetY());
                // With a glyph matrix and a FontBBox array, the transform becomes the matrix
                // scaled by the font size, with a zero y offset. Example: [0.001 0 0 0.001 0 0] at
                // size 12 gives 0.012 for a and d.
                if (matrix != null && fontObject.get("FontBBox") instanceof PdfArray) {
                    float[] elements = matrix.getElements();
                    getContentContext().getRenderState()
                            .setTextTransform(elements[0] * (float) getContentContext().getRenderState().getTextState()
                            .getFontSize(),
                            elements[1] * (float) getContentContext().getRenderState().getTextState().getFontSize(),
                            elements[2] * (float) getContentContext().getRenderState().getTextState().getFontSize(),
                            elements[3] * (float) getContentContext().getRenderState().getTextState().getFontSize(),
                            elements[4] * (float) getContentContext().getRenderState().getTextState().getFontSize(),
                            0.0F);
                }
                ResourceMap glyphResources = new ResourceMap();
                PdfStream stream;
                (stream = VariantConverter.castTo(pdfObject, PdfStream.class)).decompress();
                InlineImageParser parser = new InlineImageParser(stream.getBuffer().getBytes());
                ContentStreamProcessor processor;
                (processor = new ContentStreamProcessor(parser.parse(), glyphResources, getContentContext(),
                        getPage(), false, glyphResources)).finish();
            } finally {
                getContentContext().restoreState();
            }
        }
        return null;
    }

    public void setOpacityValue(int value) {
        this.opacityValue = value;
    }

    private void setMiterLimitOp(String[] operands) {
        float value = Float.parseFloat(operands[0]);
        getContentContext().setMiterLimit(value);
    }

    private PdfPath2 getCurrentPath() {
        return getGraphicsStateStack().getPath();
    }

    public ContentStreamProcessor getParent() {
        return this.parent;
    }

    private void curveToVOp(String[] curve) {
        PdfPath2 path;
        if ((path = getContentContext().getRenderState().getPath()) == null) {
            // A curve operator needs a current path; without one it throws IllegalStateException.
            throw new IllegalStateException();
        }
        path.curveToV(Float.parseFloat(curve[0]), Float.parseFloat(curve[1]),
                Float.parseFloat(curve[2]), Float.parseFloat(curve[3]));
    }

    public boolean isWidgetMode() {
        return this.widgetMode;
    }

    private void restoreState() {
        getContentContext().restoreState();
    }

    public void setConstantAlphaEnabled(boolean value) {
        this.constantAlphaEnabled = value;
    }

    /**
     * Releases everything once. Each operator is closed, with errors printed, and then the list is
     * cleared. Resources are cleared, and both text matrices are disposed and nulled.
     */
    public void disposeResources(boolean disposing) {
        if (!this.disposed && disposing) {
            if (this.resources != null) {
                this.resources.getResources().clear();
                this.resources = null;
            }
            if (this.contentElements != null) {
                Iterator operations = this.contentElements.iterator();
                while (operations.hasNext()) {
                    ContentOperator operation = (ContentOperator) operations.next();
                    try {
                        operation.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.contentElements.clear();
                this.contentElements = null;
            }
            if (this.savedTextMatrix != null) {
                this.savedTextMatrix.dispose();
                this.savedTextMatrix = null;
            }
            if (this.flippedTextMatrix != null) {
                this.flippedTextMatrix.dispose();
                this.flippedTextMatrix = null;
            }
        }
        this.disposed = true;
    }

    /**
     * Sets the text matrix from the six elements, resets the origin to empty and marks
     * matrixWritten. From then on, shows add word spacing.
     */
    private void applyTextMatrix(AffineMatrix2 matrix) {
        getContentContext().setTextMatrix(matrix.getElements());
        setOrigin(IntPoint.toFloatPoint(IntPoint.EMPTY));
        this.matrixWritten = true;
    }

    /**
     * Draws an annotation appearance stream inside a saved state. It first translates to the
     * rectangle's corner. When the alternate dictionary has a BBox, it scales so the BBox fills
     * the rectangle; for example, a 200x50 rectangle with a 100x25 BBox scales by 2 and 2. A null
     * appearance only translates, so nothing is painted.
     */
    private void renderAnnotation(PdfDictionary xObject, PdfDictionary xObjectR, FloatRect rect, int widgetRotate) {
        saveState();
        try {
            getContentContext().concatMatrix(new AffineMatrix2(1.0F, 0.0F, 0.0F, 1.0F, rect.getX(), rect.getY()));
            if (xObject != null) {
                if (xObjectR != null && xObjectR.hasKey("BBox")) {
                    PdfArray bboxArray;
                    FloatRect bbox = (bboxArray = VariantConverter.castTo(xObjectR.get("BBox"), PdfArray.class)).getBounds();
                    getContentContext().concatMatrix(new AffineMatrix2(rect.getWidth() / bbox.getWidth(), 0.0F, 0.0F,
                            rect.getHeight() / bbox.getHeight(), 0.0F, 0.0F));
                }
                // A random GUID gives each appearance its own resource name.
                ResourceEntry2 appearance = new ResourceEntry2(xObject, Guid.randomGuid().toString());
                ResourceMap appearanceResources = null;
                try {
                    appearanceResources = ResourceEntry2.buildResources(appearance.getPage(), xObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                appearance.setPage(getPage().getPage());
                appearance.setRotation(widgetRotate);
                try {
                    // Paint errors are printed, and the finally block still restores the state.
                    appearance.paint(appearanceResources, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            restoreState();
        }
    }

    private void endTextOp() {
        getContentContext().endText();
    }

    public void setParent(ContentStreamProcessor value) {
        this.parent = value;
    }

    private void setFlatnessOp(String[] operands) {
        float value = Float.parseFloat(operands[0]);
        getContentContext().setFlatness(value);
    }

    /**
     * Shows one string. The operands are joined, and text in non-embedded fonts is unescaped.
     * Callbacks are installed so the font's decoding calls back into renderTextToken and
     * createType3Glyph. Simple fonts wrap the decode in saveMatrix and restoreMatrix and may
     * resume from savedTextMatrix.
     */
    private void showText(String[] textElements, String tokenType) {
        this.lastTextRun = null;
        String text = StringHelper.join("", textElements);
        PdfFontWrapper font;
        if ((font = VariantConverter.castTo(getContentContext().getTextState().getFont(), PdfFontWrapper.class)) != null) {
            if (!font.pdfFont.isEmbedded()) {
                text = font.unescapeText(text, false);
            }
            font.setWordSpacing(0.0F);
            // These anonymous objects are how the font reports decoded tokens and Type3 glyphs
            // back to this processor during decodeRenderedText.
            font.textSink = new DeferredTokenWriter() {
                @Override
                public void emitToken(String tokenType, PdfFontWrapper structure, String decodedText, boolean add) {
                    ContentStreamProcessor.renderTokenFor(ContentStreamProcessor.this, tokenType, structure, decodedText, add);
                }
            };
            font.documentContext = new DocumentContext2() {
                @Override
                public ObjectHolder createGlyph(PdfObject2 pdfObject, PdfDictionary resource, AffineMatrix2 matrix,
                        ObjectHolder type3FontGraphics, float[] fontSize) {
                    return ContentStreamProcessor.this.createType3Glyph(pdfObject, resource, matrix, type3FontGraphics, fontSize);
                }
            };
            String decoded = "";
            // Simple fonts take this branch outside graphics-only mode. Other fonts, or
            // graphics-only rendering, decode and render directly in the else branch.
            if (font.pdfFont instanceof SimpleFont && getContentContext().getRenderState().getTextState()
                    .getRenderKind() != RenderKind.GRAPHICS_ONLY) {
                // Continue from the position reached by the previous run when no new text matrix was set
                if (!this.textMatrixChanged && this.savedTextMatrix != null) {
                    AffineMatrix2 transform = new AffineMatrix2(this.savedTextMatrix.getElements()[0],
                            this.savedTextMatrix.getElements()[1],
                            this.savedTextMatrix.getElements()[2],
                            this.savedTextMatrix.getElements()[3],
                            this.savedTextMatrix.getOffsetX(),
                            this.savedTextMatrix.getOffsetY());
                    getContentContext().getRenderState().getTextState().getMatrix().setTransform(transform);
                }
                SimpleFont simpleFont = VariantConverter.castTo(font.pdfFont, SimpleFont.class);
                try {
                    simpleFont.saveMatrix();
                    try {
                        decoded = font.decodeRenderedText(this, tokenType, text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    renderTextToken(tokenType, font, decoded, this.matrixWritten);
                    // The resume matrix keeps the flipped linear part and moves x by a times the
                    // font-matrix offset times the font size. Example: a = -1, offset 0.5, size 10
                    // move x by -5.
                    if (this.flippedTextMatrix != null && simpleFont != null && simpleFont.fontMatrix != null) {
                        float[] elements = this.flippedTextMatrix.getElements();
                        this.savedTextMatrix = new AffineMatrix2(elements[0], elements[1], elements[2], elements[3],
                                this.flippedTextMatrix.getOffsetX() + elements[0]
                                * simpleFont.fontMatrix.getOffsetX() * getSpacing(),
                                this.flippedTextMatrix.getOffsetY());
                    }
                } finally {
                    simpleFont.restoreMatrix();
                }
            } else {
                try {
                    decoded = font.decodeRenderedText(this, tokenType, text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                renderTextToken(tokenType, font, decoded, this.matrixWritten);
            }
        }
        this.lastTextRun = null;
    }

    /**
     * Sets the stroke or fill color from operands in the current color space. A name operand
     * selects a pattern. A four-operand color whose last operand is a name sets the color and then
     * the pattern. With no color space, the first value is used as gray.
     */
    private void setColor(String[] colorElement, boolean isNonStroking) {
        boolean patternSet = false;
        float[] rgb = {0.0F, 0.0F, 0.0F};
        ColorSpace colorSpace = isNonStroking ? getContentContext().getFillColorSpace()
                : getContentContext().getStrokeColorSpace();
        // In an RGB space, any count other than 3 or 4 is treated as a possible pattern name, and
        // the method returns without setting a color.
        if (colorElement.length != 3 && colorElement.length != 4 && colorSpace != null
                && colorSpace.spaceType == ColorModel3.RGB_MODEL) {
            String joined = StringHelper.join("", colorElement);
            if ("/".equals(joined.substring(0, 1))) {
                setPatternByName(StringHelper.trimStart(joined, '/'));
                if (this.currentPattern == null) {
                    rgb = new float[]{1.0F, 1.0F, 1.0F};
                }
            }
            return;
        }
        // Parsing runs under the invariant culture, so decimal points parse the same in every
        // locale. The previous culture is restored afterwards.
        if (colorSpace != null) {
            ContextHolder culture = ConfigManager.getInstance().getCulture();
            ConfigManager.getInstance().setCulture(ContextHolder.getInvariantCulture());
            float[] values = new float[colorElement.length];
            for (int i = 0; i < colorElement.length; i++) {
                float[] parsed = {values[i]};
                FloatUtil.tryParse(colorElement[i], parsed);
                values[i] = parsed[0];
            }
            // rgb is kept blue-first, the order setColorRgbValues reads. Example: "1 0 0" stores
            // rgb[2] = 1, which becomes red 255.
            if (colorSpace.getMatrix() == ColorModel3.RGB_MODEL) {
                if (values.length != 1 && !(colorSpace instanceof SeparationColorSpace)
                        && colorSpace.getComponentCount() != 2 && colorSpace.getComponentCount() != 4) {
                    rgb[2] = values[0];
                    rgb[1] = values[1];
                    rgb[0] = values[2];
                } else {
                    rgb = colorSpace.transform(values);
                }
            } else {
                rgb = colorSpace.transform(values);
            }
            // Here the color is set before the pattern, and patternSet stops it from being written
            // a second time below.
            if (colorElement != null && colorElement.length == 4 && colorElement[3].charAt(0) == '/') {
                setColorRgbValues(isNonStroking, rgb);
                setGraphicsColor(getStrokeColor());
                setPatternByName(StringHelper.trimStart(colorElement[3], '/'));
                patternSet = true;
            }
            ConfigManager.getInstance().setCulture(culture);
        } else {
            String joined = StringHelper.join("", colorElement);
            if ("/".equals(joined.substring(0, 1))) {
                setPatternByName(StringHelper.trimStart(joined, '/'));
                if (this.currentPattern == null) {
                    rgb = new float[]{1.0F, 1.0F, 1.0F};
                }
            } else {
                float[] values = new float[colorElement.length];
                for (int i = 0; i < colorElement.length; i++) {
                    float[] parsed = {values[i]};
                    FloatUtil.tryParse(colorElement[i], parsed);
                    values[i] = parsed[0];
                }
                // Example: "0.5" gives {0.5, 0.5, 0.5}, a mid gray.
                rgb = new float[]{values[0], values[0], values[0]};
            }
        }
        if (!patternSet) {
            setColorRgbValues(isNonStroking, rgb);
        }
    }

    private void lineToOp(String[] line) {
        PdfPath2 path;
        // A line operator needs a current path; without one it throws IllegalStateException.
        if ((path = getContentContext().getRenderState().getPath()) == null) {
            throw new IllegalStateException();
        }
        path.lineTo(Float.parseFloat(line[0]), Float.parseFloat(line[1]));
    }

    private void curveToYOp(String[] curve) {
        PdfPath2 path;
        if ((path = getContentContext().getRenderState().getPath()) == null) {
            throw new IllegalStateException();
        }
        path.curveToY(Float.parseFloat(curve[0]), Float.parseFloat(curve[1]),
                Float.parseFloat(curve[2]), Float.parseFloat(curve[3]));
    }

    /**
     * Renders one tile of a tiling pattern into a bitmap and installs it as an ImagePattern. The
     * tile covers the BBox or the step size, whichever is larger. It is mapped through the pattern
     * Matrix, limited to twice the canvas size, and rasterised at 96 dpi.
     */
    private void drawTilingPattern(ResourceEntry2 brushObj) {
        PdfDictionary dictionary;
        PdfArray bbox = VariantConverter.castTo((dictionary = brushObj.getDictionary()).get("BBox"), PdfArray.class);
        PdfNumber xStep = VariantConverter.castTo(dictionary.get("XStep"), PdfNumber.class);
        PdfNumber yStep = VariantConverter.castTo(dictionary.get("YStep"), PdfNumber.class);
        PdfArray matrixArray = VariantConverter.castTo(dictionary.get("Matrix"), PdfArray.class);
        FloatRect bounds = bbox.getBounds();
        FloatRect frame;
        // The frame is the BBox flipped in y and then normalised to positive sizes. Example: x 0,
        // y 0, width 10, height 20 becomes (0, -20, 10, 20).
        if ((frame = new FloatRect(bounds.getX(), -bounds.getY(), bounds.getWidth(), -bounds.getHeight())).getHeight() < 0.0F) {
            frame = new FloatRect(frame.getX(), frame.getY() + frame.getHeight(), frame.getWidth(), -frame.getHeight());
        }
        if (frame.getWidth() < 0.0F) {
            frame = new FloatRect(frame.getX() + frame.getWidth(), frame.getY(), -frame.getWidth(), frame.getHeight());
        }
        float xSpacing = xStep.floatValue();
        float ySpacing = yStep.floatValue();
        AffineMatrix2 patternMatrix = new AffineMatrix2();
        AffineMatrix2 flippedMatrix = new AffineMatrix2();
        if (null != matrixArray) {
            float[] elements = (patternMatrix = new AffineMatrix2(
                    VariantConverter.castTo(matrixArray.get(0), PdfNumber.class).floatValue(),
                    VariantConverter.castTo(matrixArray.get(1), PdfNumber.class).floatValue(),
                    VariantConverter.castTo(matrixArray.get(2), PdfNumber.class).floatValue(),
                    VariantConverter.castTo(matrixArray.get(3), PdfNumber.class).floatValue(),
                    VariantConverter.castTo(matrixArray.get(4), PdfNumber.class).floatValue(),
                    VariantConverter.castTo(matrixArray.get(5), PdfNumber.class).floatValue())).getElements();
            // The flipped matrix negates f, matching the y-down bitmap used below.
            flippedMatrix = new AffineMatrix2(elements[0], elements[1], elements[2], elements[3], elements[4], -elements[5]);
        }
        PdfPath2 path = new PdfPath2();
        path.addRectangleShape(new FloatRect(bounds.getX(), bounds.getY(), Math.max(bounds.getWidth(), xSpacing),
                Math.max(bounds.getHeight(), ySpacing)));
        // Keep the tile image at most twice the page size
        FloatRect transformed;
        // Each bound is clamped separately. A tile 3000 wide on a 600-wide canvas becomes 1200
        // wide.
        if ((transformed = path.getBoundsRect(patternMatrix)).getWidth() > 2.0F * this.page.getCanvasSize().getWidth()) {
            transformed.setWidth(2.0F * this.page.getCanvasSize().getWidth());
        }
        if (transformed.getHeight() > 2.0F * this.page.getCanvasSize().getHeight()) {
            transformed.setHeight(2.0F * this.page.getCanvasSize().getHeight());
        }
        FloatRect imageBounds;
        // When the width was clamped and x lies left of minus the width, x is shifted right by one
        // width.
        if ((imageBounds = new FloatRect(transformed.getX(), -transformed.getY() - transformed.getHeight(),
                transformed.getWidth(), transformed.getHeight())).getX() < -imageBounds.getWidth()
                && transformed.getWidth() == 2.0F * this.page.getCanvasSize().getWidth()) {
            imageBounds.setX(imageBounds.getX() + imageBounds.getWidth());
        }
        float pointsPerInch = 72.0F;
        float dpi = 96.0F;
        // Points become pixels at 96/72. A 72-point tile is 96 pixels, and a zero result is raised
        // to 1 so the bitmap is never empty.
        int width = Math.abs((int) (imageBounds.getWidth() * dpi / pointsPerInch));
        int height = Math.abs((int) (imageBounds.getHeight() * dpi / pointsPerInch));
        width = width == 0 ? 1 : width;
        height = height == 0 ? 1 : height;
        BitmapImage image = new BitmapImage(width, height, 2498570);
        image.setResolution(dpi, dpi);
        PdfGraphics graphics = PdfGraphics.wrapCanvas(image);
        try {
            AffineMatrix2 transform = new AffineMatrix2();
            transform.translate(-imageBounds.getX(), -imageBounds.getY());
            transform.multiply(flippedMatrix);
            graphics.setSmoothingMode(2);
            graphics.setPixelOffsetMode(2);
            graphics.setInterpolationMode(3);
            graphics.applyMatrix(transform);
            // When b*c is negative the canvas is also rotated 180 degrees.
            if (flippedMatrix.getElements()[1] * flippedMatrix.getElements()[2] < 0.0F) {
                graphics.rotateTransform(180.0F);
            }
            graphics.clear(ArgbColor.fromArgb(0x00FFFFFF));
            graphics.setClipRectF(frame);
            brushObj.setPage(getPage().getPage());
            brushObj.setForcePaint(isWidgetMode());
            // The pattern matrix is applied to the tile brush, not while drawing the tile
            dictionary.remove("Matrix");
            brushObj.drawForm(graphics, this.resources, getPage());
            // Restoring Matrix afterwards leaves the pattern dictionary as it was for later uses.
            dictionary.put(new PdfName2("Matrix"), matrixArray);
        } finally {
            if (graphics != null) {
                graphics.dispose();
            }
        }
        // The image transform places the bitmap at the tile origin and scales pixels back to page
        // units using the image resolution.
        AffineMatrix2 imageTransform = new AffineMatrix2();
        imageTransform.translate(imageBounds.getX(), imageBounds.getY());
        float horizontalResolution = image.getHorizontalResolution() <= 0.0F ? 96.0F : image.getHorizontalResolution();
        float verticalResolution = image.getVerticalResolution() <= 0.0F ? 96.0F : image.getVerticalResolution();
        imageTransform.scale(new PdfUnitConvertor(image.getHorizontalResolution())
                .convertToPixels(1.0F, PdfUnitConvertor.unitFromCode(3)),
                new PdfUnitConvertor(image.getVerticalResolution())
                .convertToPixels(1.0F, PdfUnitConvertor.unitFromCode(3)));
        ImagePattern pattern = new ImagePattern(image);
        pattern.setMode(0);
        pattern.setTransformMatrix(imageTransform);
        this.currentPattern = pattern;
        getContentContext().getRenderState().setPattern(pattern);
    }

    @Override
    public void setLineStyle(ArgbColor value) {
        getContentContext().getGraphicsState().setStrokeBrush(new ColorWrapper(value));
    }

    /**
     * Only the first operand, the bracketed array, is used; null or empty operands change nothing.
     */
    private void setDashPatternOp(String[] operators) {
        if (operators != null && operators.length > 0) {
            getContentContext().setDashPattern(parseFloatArray(operators[0]));
        }
    }

    /**
     * An unset stroke color is replaced by opaque black in the buffer before being returned.
     */
    public ArgbColor getLineStyle() {
        if (this.graphicsStateStack.getStrokeColor().isUnset()) {
            this.graphicsStateStack.setColor(ArgbColor.fromArgb(255, 0, 0, 0));
        }
        return this.graphicsStateStack.getStrokeColor();
    }

    private void setLineCapOp(String[] operands) {
        int value = Integer.parseInt(operands[0]);
        getContentContext().getGraphicsState().setLineCap(value);
    }

    public boolean isShadingFromResources() {
        return this.shadingFromResources;
    }

    private void nextLineOp() {
        getContentContext().nextLine();
    }

    /**
     * Converts blue-first floats to bytes. Fill keeps the current fill brush alpha, and stroke is
     * always opaque. Example: 0.5 gives 127. Because the result is masked to 8 bits, 1.2 gives 306
     * & 0xff = 50.
     */
    private void setColorRgbValues(boolean isNonStroking, float[] colorRGB) {
        int red = (int) (colorRGB[2] * 255.0F) & 0xff;
        int green = (int) (colorRGB[1] * 255.0F) & 0xff;
        int blue = (int) (colorRGB[0] * 255.0F) & 0xff;
        if (isNonStroking) {
            getContentContext().setFillColor(ArgbColor.fromArgb(getContentContext().getGraphicsState()
                    .getFillBrush().getAlpha() & 0xff, red & 0xff, green & 0xff, blue & 0xff));
            setGraphicsColor(ArgbColor.fromArgb(255, red, green, blue));
            return;
        }
        getContentContext().setStrokeColor(ArgbColor.fromArgb(255, red, green, blue));
    }

    private void appendRectangleOp(String[] rectangle) {
        float x = Float.parseFloat(rectangle[0]);
        float y = Float.parseFloat(rectangle[1]);
        float width = Float.parseFloat(rectangle[2]);
        float height = Float.parseFloat(rectangle[3]);
        getContentContext().appendRectangle(x, y, width, height);
        // The rectangle corner becomes the origin reported by getOrigin.
        setOrigin(new FloatPoint(x, y));
    }

    /**
     * Child constructor. It shares the caller's ContentContext and takes the XObject resources.
     * graphicsStateStack is not created and horizontalScaling stays 0.
     */
    public ContentStreamProcessor(ContentRecorder contentElements, ResourceMap resources, ContentContext contentContext,
            PageRenderCache page, boolean newPage, ResourceMap xObjResources) {
        this.textMatrixChanged = false;
        this.constantAlphaEnabled = false;
        this.renderingForm = false;
        this.fillAlpha = 255;
        this.strokeAlpha = 255;
        this.widgetMode = false;
        this.disposed = false;
        this.lastTextRun = null;
        this.whitespaceChars = new char[]{};
        this.contentElements = contentElements;
        this.resources = resources;
        this.xObjectResources = xObjResources;
        this.textPosition = FloatPoint.zero();
        this.page = page;
        this.contentContext = contentContext;
    }

    @Override
    public void setOrigin(FloatPoint value) {
        this.textPosition = value;
    }

    @Override
    public ArgbColor getStrokeColor() {
        // Reads the stroke brush's color and casts it to ArgbColor.
        return (ArgbColor) getContentContext().getGraphicsState().getStrokeBrush().getColor();
    }

    public boolean isConstantAlphaEnabledFlag() {
        return this.constantAlphaEnabled;
    }

    /**
     * Runs the stream under the invariant culture, then restores the previous culture. Link and
     * highlight annotations are drawn before the operators and widget and free-text annotations
     * after. Annots is removed after the second pass so a later run does not draw them again.
     */
    public void renderContent(boolean renderEmbed) {
        ContextHolder culture = ConfigManager.getInstance().getCulture();
        ConfigManager.getInstance().setCulture(ContextHolder.getInvariantCulture());
        this.renderEmbedded = renderEmbed;
        PdfArray annots;
        // The first pass runs only when Annots casts to an array, and processes entries with
        // isHighLight true.
        if (this.resources != null
                && this.resources.containsResource("Annots")
                && !this.shadingFromResources
                && (annots = VariantConverter.castTo(this.resources.getResource("Annots"), PdfArray.class)) != null) {
            processAnnotations(annots, true);
        }
        if (this.contentElements != null) {
            Iterator operations = this.contentElements.iterator();
            while (operations.hasNext()) {
                ContentOperator operation = (ContentOperator) operations.next();
                processOperation(operation);
            }
        }
        // The second pass processes the same entries with isHighLight false.
        if (this.resources != null
                && this.resources.containsResource("Annots")
                && !this.shadingFromResources) {
            PdfArray remaining = VariantConverter.castTo(this.resources.getResource("Annots"), PdfArray.class);
            this.resources.removeResource("Annots");
            if (remaining != null) {
                processAnnotations(remaining, false);
            }
        }
        ConfigManager.getInstance().setCulture(culture);
    }

    private void saveState() {
        getContentContext().saveState();
    }

    @Override
    public AffineMatrix2 getColor() {
        // Returns a new matrix copied from the current text matrix, so callers cannot change the
        // text state through it.
        return new AffineMatrix2(getContentContext().getTextState().getMatrix().getM11(),
                getContentContext().getTextState().getMatrix().getM12(),
                getContentContext().getTextState().getMatrix().getM21(),
                getContentContext().getTextState().getMatrix().getM22(),
                getContentContext().getTextState().getMatrix().getOffsetX(),
                getContentContext().getTextState().getMatrix().getOffsetY());
    }

    @Override
    public void setUnderline(boolean value) {
        // Shares the flag that renderContent sets and isVisible reads.
        this.renderEmbedded = value;
    }

    /**
     * Applies the text-matrix operator. Under a negative font size, a matrix with a and d both
     * negative is recorded in flippedTextMatrix without translation and applied with a and d made
     * positive. Example: "-1 0 0 -1 100 200" at size -10 applies "1 0 0 1 100 200". Any parse
     * error is swallowed, and the current matrix is kept.
     */
    private void setTextMatrixOp(String[] matrixs) {
        try {
            this.flippedTextMatrix = new AffineMatrix2();
            float a = Float.parseFloat(matrixs[0]);
            float b = Float.parseFloat(matrixs[1]);
            float c = Float.parseFloat(matrixs[2]);
            float d = Float.parseFloat(matrixs[3]);
            // Remember a mirrored matrix used with a negative font size and apply it unmirrored
            if (this.fontSize < 0.0F && a < 0.0F && d < 0.0F) {
                this.flippedTextMatrix = new AffineMatrix2(a, b, c, d, 0.0F, 0.0F);
                a = -a;
                d = -d;
            }
            float e = Float.parseFloat(matrixs[4]);
            float f = Float.parseFloat(matrixs[5]);
            applyTextMatrix(new AffineMatrix2(a, b, c, d, e, f));
        } catch (Exception ex) {
        }
    }

    private void setFillColorSpaceOp(String[] colorElement) {
        ColorSpace colorSpace = parseColorSpace(colorElement);
        getContentContext().setFillColorSpace(colorSpace);
    }

    private void curveToOp(String[] curve) {
        PdfPath2 path;
        if ((path = getContentContext().getRenderState().getPath()) == null) {
            throw new IllegalStateException();
        }
        path.curveTo(Float.parseFloat(curve[0]), Float.parseFloat(curve[1]), Float.parseFloat(curve[2]),
                Float.parseFloat(curve[3]), Float.parseFloat(curve[4]), Float.parseFloat(curve[5]));
    }

    /**
     * Draws the annotations that match the pass: Widget and FreeText when isHighLight is false,
     * Highlight and Link when it is true. Annotations with an appearance dictionary are drawn
     * through renderAnnotation. Widgets without one may be drawn by renderWidget.
     */
    private void processAnnotations(PdfArray annots, boolean isHighLight) {
        FloatRect rect = new FloatRect();
        PdfArray destination = new PdfArray();
        for (int i = 0; i < annots.size(); i++) {
            PdfDictionary annotation;
            // Each array item may be a direct dictionary or a reference to one. Subtype, Rect,
            // Dest and other entries are resolved the same way below.
            if (annots.get(i) instanceof PdfReference2) {
                annotation = VariantConverter.castTo(VariantConverter.castTo(annots.get(i), PdfReference2.class).getValue(),
                        PdfDictionary.class);
            } else {
                annotation = VariantConverter.castTo(annots.get(i), PdfDictionary.class);
            }
            float borderWidth = 0.0F;
            String subtype = "";
            String uri = "";
            String annotationState = "";
            PdfName2 stateName;
            if (annotation.hasKey("")
                    && (stateName = VariantConverter.castTo(annotation.get(""), PdfName2.class)) != null) {
                annotationState = stateName.getName();
            }
            if (annotation.hasKey("Subtype")) {
                PdfName2 subtypeName;
                if ((subtypeName = VariantConverter.castTo(annotation.get("Subtype"), PdfName2.class)) == null) {
                    subtypeName = VariantConverter.castTo(VariantConverter.castTo(annotation.get("Subtype"), PdfReference2.class)
                            .getValue(), PdfName2.class);
                }
                subtype = subtypeName.getName();
            }
            if (annotation.hasKey("")) {
                PdfDictionary action;
                if ((action = VariantConverter.castTo(annotation.get(""), PdfDictionary.class)) == null) {
                    action = VariantConverter.castTo(VariantConverter.castTo(annotation.get(""), PdfReference2.class).getValue(),
                            PdfDictionary.class);
                }
                if (action.hasKey("URI")) {
                    if (action.get("URI") instanceof PdfString) {
                        uri = VariantConverter.castTo(action.get("URI"), PdfString.class).getValue();
                    } else if (action.get("URI") instanceof PdfReference2) {
                        uri = VariantConverter.castTo(VariantConverter.castTo(action.get("URI"), PdfReference2.class).getValue(),
                                PdfString.class).getValue();
                    }
                }
            }
            if (annotation.hasKey("Rect")) {
                PdfArray rectArray;
                if ((rectArray = VariantConverter.castTo(annotation.get("Rect"), PdfArray.class)) == null) {
                    rectArray = VariantConverter.castTo(VariantConverter.castTo(annotation.get("Rect"), PdfReference2.class).getValue(),
                            PdfArray.class);
                }
                // rect is declared outside the loop, so an annotation without Rect reuses the
                // previous annotation's rectangle, or the empty one for the first.
                rect = rectArray.getBounds().Clone();
            }
            if (annotation.hasKey("Dest")
                    && (destination = VariantConverter.castTo(annotation.get("Dest"), PdfArray.class)) == null
                    && annotation.get("Dest") instanceof PdfReference2) {
                destination = VariantConverter.castTo(VariantConverter.castTo(annotation.get("Dest"), PdfReference2.class).getValue(),
                        PdfArray.class);
            }
            if (annotation.hasKey("")) {
                PdfObject2 border;
                if ((border = annotation.get("")) instanceof PdfReference2) {
                    border = VariantConverter.castTo(border, PdfReference2.class).getValue();
                }
                PdfDictionary borderStyle;
                if (border instanceof PdfDictionary
                        && (borderStyle = VariantConverter.castTo(border, PdfDictionary.class)).hasKey("")) {
                    borderWidth = VariantConverter.castTo(borderStyle.get(""), PdfNumber.class).floatValue();
                }
            }
            boolean visible = true;
            if (annotation.hasKey("")
                    && (VariantConverter.castTo(annotation.get(""), PdfNumber.class).intValue() & 2) > 0) {
                visible = false;
            }
            if ((("Widget".equals(subtype) || "FreeText".equals(subtype)) && !isHighLight
                    || ("Highlight".equals(subtype) || "Link".equals(subtype)) && isHighLight) && visible) {
                if (annotation.hasKey("")) {
                    PdfDictionary appearance = annotation.get("") instanceof PdfReference2
                            ? VariantConverter.castTo(VariantConverter.castTo(annotation.get(""), PdfReference2.class).getValue(),
                            PdfDictionary.class)
                            : VariantConverter.castTo(annotation.get(""), PdfDictionary.class);
                    if (appearance != null && appearance.hasKey("")) {
                        PdfDictionary normalAppearance = null;
                        if (appearance.hasKey("")) {
                            normalAppearance = appearance.get("") instanceof PdfReference2
                                    ? VariantConverter.castTo(VariantConverter.castTo(appearance.get(""), PdfReference2.class)
                                    .getValue(), PdfDictionary.class)
                                    : VariantConverter.castTo(appearance.get(""), PdfDictionary.class);
                        }
                        PdfDictionary alternateAppearance = null;
                        if (appearance.hasKey("")) {
                            alternateAppearance = appearance.get("") instanceof PdfReference2
                                    ? VariantConverter.castTo(VariantConverter.castTo(appearance.get(""), PdfReference2.class)
                                    .getValue(), PdfDictionary.class)
                                    : VariantConverter.castTo(appearance.get(""), PdfDictionary.class);
                        }
                        // When present, the annotation's checked entry is copied into the normal
                        // appearance before painting.
                        if (normalAppearance != null && annotation.hasKey("")) {
                            normalAppearance.setItem("", annotation.get(""));
                        }
                        saveState();
                        int rotation = 0;
                        if ("Widget".equals(subtype) && annotation.hasKey("")) {
                            PdfDictionary characteristics = annotation.get("") instanceof PdfReference2
                                    ? VariantConverter.castTo(VariantConverter.castTo(annotation.get(""), PdfReference2.class)
                                    .getValue(), PdfDictionary.class)
                                    : VariantConverter.castTo(annotation.get(""), PdfDictionary.class);
                            PdfNumber rotate;
                            if (characteristics.hasKey("")
                                    && (rotate = VariantConverter.castTo(characteristics.get(""), PdfNumber.class)) != null) {
                                // Widget rotation adds the page rotation to the annotation's own
                                // value. For example, 90 plus 90 gives 180.
                                rotation = getRotationAngle() + rotate.intValue();
                            }
                            if (annotation.hasKey("") && (""
                                    .equals(VariantConverter.castTo(annotation.get(""), PdfName2.class).getName()) || ""
                                    .equals(VariantConverter.castTo(annotation.get(""), PdfName2.class).getName()))) {
                                PdfArray borderColor = null;
                                PdfArray backgroundColor = null;
                                // A single-element color array is gray and is expanded to three
                                // equal components. For example, [0.5] becomes [0.5 0.5 0.5],
                                // drawn as 127, 127, 127.
                                if (characteristics.hasKey("")
                                        && (borderColor = VariantConverter.castTo(characteristics.get(""), PdfArray.class))
                                        .size() == 1) {
                                    float gray = VariantConverter.castTo(borderColor.getItems().get_Item(0), PdfNumber.class)
                                            .floatValue();
                                    borderColor = new PdfArray(new float[]{gray, gray, gray});
                                }
                                if (characteristics.hasKey("")
                                        && (backgroundColor = VariantConverter.castTo(characteristics.get(""), PdfArray.class))
                                        .size() == 1) {
                                    float gray = VariantConverter.castTo(backgroundColor.getItems().get_Item(0), PdfNumber.class)
                                            .floatValue();
                                    backgroundColor = new PdfArray(new float[]{gray, gray, gray});
                                }
                                // The rectangle is filled with the background color and, when a
                                // border color exists, stroked as well. This happens inside its
                                // own saved state.
                                if (backgroundColor != null || borderColor != null) {
                                    saveState();
                                    String[] rectangle = {rect.getX() + "", rect.getY() + "",
                                            rect.getWidth() + "", rect.getHeight() + ""};
                                    appendRectangleOp(rectangle);
                                    if (backgroundColor != null) {
                                        float red = VariantConverter.castTo(backgroundColor.getItems().get_Item(0),
                                                PdfNumber.class).floatValue();
                                        float green = VariantConverter.castTo(backgroundColor.getItems().get_Item(1),
                                                PdfNumber.class).floatValue();
                                        float blue = VariantConverter.castTo(backgroundColor.getItems().get_Item(2),
                                                PdfNumber.class).floatValue();
                                        getContentContext().setFillColor(ArgbColor.fromArgb(255,
                                                (byte) (int) (red * 255.0F) & 0xff, (byte) (int) (green * 255.0F) & 0xff,
                                                (byte) (int) (blue * 255.0F) & 0xff));
                                    }
                                    if (borderColor != null) {
                                        float red = VariantConverter.castTo(borderColor.getItems().get_Item(0),
                                                PdfNumber.class).floatValue();
                                        float green = VariantConverter.castTo(borderColor.getItems().get_Item(1),
                                                PdfNumber.class).floatValue();
                                        float blue = VariantConverter.castTo(borderColor.getItems().get_Item(2),
                                                PdfNumber.class).floatValue();
                                        getContentContext().setStrokeColor(ArgbColor.fromArgb(255,
                                                (byte) (int) (red * 255.0F) & 0xff, (byte) (int) (green * 255.0F) & 0xff,
                                                (byte) (int) (blue * 255.0F) & 0xff));
                                        getContentContext().fillStrokePath();
                                    } else {
                                        getContentContext().fillPath();
                                    }
                                    restoreState();
                                }
                            }
                        }
                        // The subtype is added to the normal appearance if missing, so painting
                        // sees which kind of annotation it renders.
                        if (normalAppearance != null && !normalAppearance.hasKey("Subtype")) {
                            normalAppearance.put(new PdfName2("Subtype"), new PdfName2(subtype));
                        }
                        // Annotations with an empty rectangle are skipped; the saved state is
                        // still restored.
                        if (!FloatRect.areEqual(rect, FloatRect.EMPTY)) {
                            renderAnnotation(normalAppearance, alternateAppearance, rect, rotation);
                        }
                        restoreState();
                    }
                } else if ("Link".equals(subtype) && "".equals(annotationState)) {
                    saveState();
                    renderAnnotation(null, null, rect, 0);
                    restoreState();
                } else if (annotation.hasKey("") && annotation.hasKey("") && visible) {
                    renderWidget(annotation, rect);
                }
            }
        }
    }

    private void applyFillColorSpace(ColorSpace colorSpace) {
        getContentContext().setFillColorSpace(colorSpace);
    }

    public int getStrokeAlpha() {
        return this.strokeAlpha;
    }

    /**
     * Maps the page rotation to degrees; any other value, or a null page, gives 0.
     */
    public int getRotationAngle() {
        int rotation = 0;
        if (this.page != null) {
            if (this.page.getRotation2() == PdfPageRotateAngle.Rotate_Angle_90) {
                return 90;
            }
            if (this.page.getRotation2() == PdfPageRotateAngle.Rotate_Angle_180) {
                return 180;
            }
            if (this.page.getRotation2() == PdfPageRotateAngle.Rotate_Angle_270) {
                rotation = 270;
            }
        }
        return rotation;
    }
}
