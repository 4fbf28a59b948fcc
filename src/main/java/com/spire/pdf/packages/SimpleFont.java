/*
 * Loads a font whose glyphs are char procedures. The constructor reads a six-number matrix,
 * shifted by the descriptor's descent, then Resources, a glyph-name dictionary, FontBBox, Widths,
 * FirstChar and LastChar. Each createGlyph call finds the procedure for a glyph name, has
 * documentContext render it when one is set, and advances fontMatrix by the character's width. It
 * returns a Glyph at the matrix's new translation. Because every such call changes fontMatrix,
 * positions build up across calls; saveMatrix and restoreMatrix bracket that state, and
 * setExtraSpacing and setFontSize affect later calls.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;

import java.awt.Point;

public class SimpleFont extends PdfFont2
{
	public int firstChar;
	public int lastChar;
	/**
	 * Indexed from firstChar, so widths[0] belongs to the code firstChar.
	 */
	public float[] widths;
	public IGenericDictionary<PdfName2, PdfObject2> resourceMap;
	/**
	 * Changed by every createGlyph call that finds a procedure; its translation is where the next
	 * glyph goes.
	 */
	public AffineMatrix2 fontMatrix;
	public PdfDictionary encodingDict;
	public FloatRect fontBBox;
	/**
	 * Extra horizontal shift per glyph, scaled by the rendered width in the three-argument
	 * createGlyph.
	 */
	private float extraSpacing;
	// glyph data cache used by measureChar
	private Dictionary<String, ObjectHolder> glyphsDict;

	public AffineMatrix2 savedMatrix;

	// the document whose page draws this Type3 font, set by the font wrapper before drawing: it renders
	// each glyph's char procedure
	public DocumentContext2 documentContext;

	/**
	 * Supplies no context.
	 */
	@Override
	public PdfContext getContext(){
		return null;
	}

	public int getFirstChar(){
		return firstChar;
	}

	@Override
	public Glyph createGlyph(char charCode, String cg){
		if (cg == null){
			// A null name fails at once, with the char code appended as a number.
			throw new IllegalArgumentException(
					ExceptionMessages.getString("") + (int) charCode);
		}

		PdfObject2 charStreamObj = encodingDict.get(cg);
		// With no procedure for the name, an empty path at the origin is returned and the matrix
		// is left as it is.
		if (charStreamObj == null){
			PdfPath2 path2 = new PdfPath2();
			return new Glyph(charCode, cg, path2, IntPoint
					.fromPoint(new Point(0, 0)));
		}

		{
			float charWidth = 0;
			// The width comes back through the one-element array; rendering errors are printed and
			// swallowed, so a glyph is still returned.
			if (documentContext != null){
				float[] wy = new float[]{charWidth};
				try{
					documentContext.createGlyph(
							charStreamObj instanceof PdfReference2
									? VariantConverter.castTo(charStreamObj, PdfReference2.class)
											.resolve()
									: charStreamObj,
							VariantConverter.castTo(fontObject, PdfDictionary.class),
							fontMatrix, null, wy);
				}
				catch (Exception e){
					e.printStackTrace();
				}
				charWidth = wy[0];
			}
			// Example: FirstChar 32 and 'A' (65) give index 33; widthAt yields 0 for any index
			// outside Widths.
			int relativeCharCode = charCode - firstChar;
			float wwUnderfined = widthAt(relativeCharCode);
			// This overload advances by the box's x plus the width, and by the box's y; the other
			// overload leaves out the box's x.
			FloatPoint p = new FloatPoint(fontBBox.getX() + wwUnderfined, fontBBox.getY());
			fontMatrix.translate(p.getX(), p.getY());
		}

		FloatPoint p2 = new FloatPoint(fontMatrix.getTranslateX(),
				fontMatrix.getTranslateY());

		return new Glyph(charCode, cg, p2);
	}

	/**
	 * Puts back the saved instance itself, not a copy.
	 */
	public void restoreMatrix(){
		this.fontMatrix = savedMatrix;
	}

	public int getLastChar(){
		return lastChar;
	}

	/**
	 * Used only in the glyph cache key.
	 */
	private int fontSize = 0;

	public int getFontSize(){
		return fontSize;
	}

	public void setFontSize(int value){
		fontSize = value;

	}

	private PdfObject2 fontObject;

	public SimpleFont(String baseFont, PdfObject2 obj,
			FontDescriptor fontDescriptor){
		super(baseFont, fontDescriptor, obj);
		resourceMap = new Dictionary<PdfName2, PdfObject2>();
		this.fontObject = obj;

		// This entry must be an array, direct or by reference, of at least six numbers, taken in
		// order as the matrix's six components.
		PdfObject2 o = findEntry(obj, FormatMessages.getString(""));
		if (o instanceof PdfReference2){
			o = VariantConverter.castTo(VariantConverter.castTo(o, PdfReference2.class).resolve(), PdfArray.class);
		}
		float[] mat = new float[6];
		int i = 0;
		while (i < 6){
			mat[i] = VariantConverter.castTo(VariantConverter.castTo(o, PdfArray.class).get(i++), PdfNumber.class)
					.floatValue();
		}
		this.fontMatrix = new AffineMatrix2(mat[0], mat[1], mat[2], mat[3],
				mat[4], mat[5]);
		if (this.getFontDescriptor() != null
				&& this.getFontDescriptor().getMetrics() != null){
			// Translates by the negated descent, so a descent of -200 gives a y argument of 200.
			this.fontMatrix.translate(0,
					-this.getFontDescriptor().getMetrics().getDescent());
		}
		float i1 = mat[0] + mat[2];

		PdfDictionary r = VariantConverter.castTo(findEntry(obj, "Resources"), PdfDictionary.class);
		if (r != null){
			loadResources(this.resourceMap, r);
		}

		o = findEntry(obj, ExceptionMessages.getString(""));
		if (o != null){
			// A reference is resolved first; a missing entry leaves encodingDict null.
			if (o instanceof PdfReference2){
				encodingDict = VariantConverter.castTo(VariantConverter.castTo(o, PdfReference2.class).resolve(),
						PdfDictionary.class);
			}
			else{
				encodingDict = VariantConverter.castTo(o, PdfDictionary.class);
			}
		}

		fontBBox = toFloatRect(findEntry(obj, "FontBBox"));

		// Widths
		PdfArray w = null;
		o = findEntry(obj, "Widths");
		if (o != null){
			if (o instanceof PdfReference2){
				w = VariantConverter.castTo(VariantConverter.castTo(o, PdfReference2.class).resolve(),
						PdfArray.class);
			}
			else{
				w = VariantConverter.castTo(o, PdfArray.class);
			}
		}
		// One float per Widths element, kept in array order.
		this.widths = new float[w.size()];
		i = 0;
		while (i < w.size()){
			this.widths[i] = VariantConverter.castTo(w.get(i++), PdfNumber.class).floatValue();
		}

		// FirstChar
		o = findEntry(obj, "FirstChar");
		firstChar = VariantConverter.castTo(o, PdfNumber.class).intValue();
		// LastChar
		o = findEntry(obj, "LastChar");
		lastChar = VariantConverter.castTo(o, PdfNumber.class).intValue();

	}

	public void saveMatrix(){
		// Stores a copy, so later translations of fontMatrix don't alter it.
		this.savedMatrix = this.fontMatrix.copy();
	}

	@Override
	public Glyph createGlyph(char charCode, String glyphId,
			EncodingType encodingType){
		if (glyphId == null){
			throw new IllegalArgumentException(
					FormatMessages.getString("") + (int) charCode);
		}
		PdfObject2 o = encodingDict.get(glyphId);
		PdfObject2 resolved = o instanceof PdfReference2
				? VariantConverter.castTo(o, PdfReference2.class).resolve()
				: o;
		// missing or empty char procedure gives an empty glyph
		if (o == null || !(resolved instanceof PdfStream)
				&& resolved instanceof PdfDictionary
				&& VariantConverter.castTo(resolved, PdfDictionary.class).size() == 0){
			// Reached when the name has no entry, or its entry resolves to a plain dictionary with
			// no keys (&& binds tighter than ||); a stream or a non-empty dictionary goes on to
			// rendering. The matrix is not advanced here.
			PdfPath2 path2 = new PdfPath2();
			return new Glyph(charCode, glyphId, path2, IntPoint
					.fromPoint(new Point(0, 0)));
		}

		if (glyphsDict == null){
			glyphsDict = new Dictionary<String, ObjectHolder>();
		}

		// Example: 'A' at font size 12 gives the key "A 12"; the char is appended as a character,
		// not as its number.
		String glyphName = charCode + " " + Integer.toString(getFontSize());
		ObjectHolder glyphData = null;
		float fontWidth = 0;
		if (this.documentContext != null){
			ObjectHolder[] cached = new ObjectHolder[]{glyphData};
			// A hit comes back in cached[0]; a miss leaves it null.
			glyphsDict.tryGetValue(glyphName, cached);
			glyphData = cached[0];

			if (glyphData == null){
				float[] wy = new float[]{fontWidth};

				try{
					glyphData = documentContext.createGlyph(
							o instanceof PdfReference2
									? VariantConverter.castTo(o, PdfReference2.class).resolve()
									: o,
							VariantConverter.castTo(fontObject, PdfDictionary.class),
							fontMatrix, glyphData, wy);
				}
				catch (Exception e){
					e.printStackTrace();
				}
				fontWidth = wy[0];
				if (glyphData != null){
					// Stored under the char and the returned data's index, and only if that key is
					// not taken yet.
					String key = charCode + " "
							+ Integer.toString(glyphData.getIndex());
					if (!glyphsDict.containsKey(key)){
						glyphsDict.addItem(charCode + " "
								+ Integer.toString(glyphData.getIndex()),
								glyphData);
					}
				}
			}
			else{
				// A cached entry is still passed to documentContext, so the width is obtained on
				// this path too.
				float[] wy = new float[]{fontWidth};
				try{
					documentContext.createGlyph(
							o instanceof PdfReference2
									? VariantConverter.castTo(o, PdfReference2.class).resolve()
									: o,
							VariantConverter.castTo(fontObject, PdfDictionary.class),
							fontMatrix, glyphData, wy);
				}
				catch (Exception e){
					e.printStackTrace();
				}
				fontWidth = wy[0];
			}
		}

		int relativeCharCode = charCode - this.firstChar;
		float wwUnderfined = widthAt(relativeCharCode);
		FloatPoint point = new FloatPoint(wwUnderfined, fontBBox.getY());
		fontMatrix.translate(point.getX(), point.getY());
		// Example: a spacing of 2 with a rendered width of 500 adds 0.004 to the x translation; a
		// zero width adds the spacing unscaled.
		if (extraSpacing != 0){
			float[] fles = fontMatrix.toArray();
			float add = 0;
			if (fontWidth == 0){
				add = extraSpacing;
			}
			else{
				add = extraSpacing / fontWidth;
			}
			// Rebuilt rather than translated, so the addition goes straight into the fifth
			// component.
			fontMatrix = new AffineMatrix2(fles[0], fles[1], fles[2], fles[3],
					fles[4] + add, fles[5]);
		}
		FloatPoint p = new FloatPoint(fontMatrix.getTranslateX(),
				fontMatrix.getTranslateY());

		return new Glyph(charCode, glyphId, p);
	}

	public void setExtraSpacing(float extraSpacing){
		this.extraSpacing = extraSpacing;
	}

	// characters outside the Widths range have no width
	private float widthAt(int index){
		if (widths == null || index < 0 || index >= widths.length){
			return 0;
		}
		return widths[index];
	}

	// Copies the entries of the font's Resources dictionary into the map.
	private static void loadResources(IGenericDictionary<PdfName2, PdfObject2> map, PdfDictionary resources)
	{
		for (PdfName2 key : resources.getKeys())
		{
			map.set_Item(key, resources.getItem(key));
		}
	}
}
