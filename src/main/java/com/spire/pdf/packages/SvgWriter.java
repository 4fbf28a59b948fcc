/*
 * Turns the first page of a laid-out page tree (Page2) into one SVG document string. The static
 * entry points create a fresh writer, configure it and call buildDocument, which can first flip y
 * coordinates with a visitor, then writes the root element and walks the page's canvases through
 * writeCanvas, which hands each child to writePath, writeGlyphs, writeImage, writeText,
 * writeBezierElement or writeLine. During that walk, clip paths, gradients and image patterns are
 * appended to defsBuffer and embedded fonts are collected in fontIds and fontDefs. buildDocument
 * writes these definitions ahead of the body only after the whole walk has finished. pageCounter,
 * fontIndex and groupId are static and shared by every writer, while idCounter, defsBuffer and the
 * font maps belong to one writer, so an instance is built once per document.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Iterator;

public class SvgWriter
{

	/**
	 * When true, buildDocument writes two extra header pieces before the root element; the
	 * constructor turns it on.
	 */
	private boolean headerEnabled;

	public boolean isHeaderEnabled()
	{
		return headerEnabled;
	}

	public void setHeaderEnabled(boolean value)
	{
		headerEnabled = value;
	}

	/**
	 * When true, buildDocument appends the text from PdfDocumentBase.getWarningText after the
	 * rendered body.
	 */
	private boolean writeWarning;

	public boolean isWriteWarning()
	{
		return writeWarning;
	}

	public void setWriteWarning(boolean value)
	{
		writeWarning = value;
	}

	/**
	 * -1 means "not set": buildDocument then writes the page width, after its minimum-size
	 * adjustment. Ignored when useSourceSize is true.
	 */
	private float outputWidth;

	public float getOutputWidth()
	{
		return outputWidth;
	}

	public void setOutputWidth(float value)
	{
		outputWidth = value;
	}

	/**
	 * -1 means "not set": buildDocument then writes the adjusted page height. Ignored when
	 * useSourceSize is true.
	 */
	private float outputHeight;

	public float getOutputHeight()
	{
		return outputHeight;
	}

	public void setOutputHeight(float value)
	{
		outputHeight = value;
	}

	/**
	 * Shared by all writers; buildDocument pre-increments it and writes the value into the root
	 * element, so the first document after resetPageCounter gets 1.
	 */
	private static int pageCounter = 0;

	/**
	 * When non-null, images and pattern images are handed to store and referenced by the string it
	 * returns; when null they are inlined as base64. Only saveSvg and writeTo set it.
	 */
	private SvgSink sink = null;

	/**
	 * Set only by saveSvg; when true both root dimensions are written in one formatted call from
	 * the adjusted page size, and outputWidth and outputHeight are ignored.
	 */
	private boolean useSourceSize = false;

	/**
	 * Pre-incremented for each resource name passed to sink.store, so a writer's first stored
	 * resource is numbered 1.
	 */
	private int idCounter;

	/**
	 * Prefix for generated font family names; the constructor sets it empty and nothing in this
	 * class changes it.
	 */
	private String idPrefix;

	/**
	 * Maps an embedded font's name to its generated family name, so each font name is registered
	 * once however many text fragments use it.
	 */
	private Dictionary fontIds;

	/**
	 * Maps each generated family name to its PdfFont; writeFontDefs walks it to emit the embedded
	 * font data.
	 */
	private Dictionary fontDefs;

	/**
	 * Static, so generated font family numbers keep growing across every writer in the process
	 * rather than restarting per document.
	 */
	public static int fontIndex;

	/**
	 * Static clip id counter: it is incremented before each clip definition, and the referencing
	 * element reads the new value.
	 */
	public static int groupId;

	/**
	 * Collects definition markup while the body is written. Its length plus one also serves as the
	 * id of each gradient and pattern: an empty buffer gives id "1", and since every definition
	 * appends text, later ids are larger.
	 */
	private String defsBuffer;

	/**
	 * -1 means no scaling; otherwise each top-level canvas transform is scaled in x by targetWidth
	 * / width, e.g. 300 over an adjusted width of 600 gives 0.5.
	 */
	private float targetWidth;

	public float getTargetWidth()
	{
		return targetWidth;
	}

	public void setTargetWidth(float m_width)
	{
		targetWidth = m_width;
	}

	/**
	 * -1 means no scaling; otherwise each top-level canvas transform is scaled in y by
	 * targetHeight / height.
	 */
	private float targetHeight;

	public float getTargetHeight()
	{
		return targetHeight;
	}

	public void setTargetHeight(float m_height)
	{
		targetHeight = m_height;
	}

	/**
	 * Culture looked up once at class load and passed to every FloatUtil and DecimalFormatter
	 * call, so the number text does not depend on the culture in effect at write time.
	 */
	private static ContextHolder defaultState = ContextHolder
			.getCultureByName(StringDecoder.decode(""));

	/**
	 * Filled by the static initializer with the family names reported by DefaultFontSource.
	 */
	private static List fontFamilies;

	/**
	 * The -1 sizes are the "not set" markers that buildDocument checks; each instance starts with
	 * empty font maps and an empty defs buffer.
	 */
	public SvgWriter()
	{
		headerEnabled = true;
		writeWarning = false;
		outputWidth = -1;
		outputHeight = -1;
		idCounter = 0;
		idPrefix = "";
		fontIds = new Dictionary();
		fontDefs = new Dictionary();
		targetWidth = -1;
		targetHeight = -1;
		defsBuffer = "";
	}
	
	/**
	 * Lists the family names from a DefaultFontSource once per class load; the finally block
	 * disposes the source even if enumerating the names throws.
	 */
	static
	{
		fontIndex = 0;
		fontFamilies = new List();
		groupId = 0;
		DefaultFontSource fs = new DefaultFontSource();
		try
		{
			for (FontName n : fs.getFontNames())
			{
				fontFamilies.add(n.getFamilyName());
			}
		}
		finally
		{
			if (fs != null)
			{
				fs.dispose();
			}
		}
	}

	/**
	 * Requires a sink and throws IllegalArgumentException without one. Images go through the sink,
	 * and the finished markup is written to it as UTF-8 bytes with the "svg" tag. This is the only
	 * entry point that copies useSourceSize.
	 */
	public static void saveSvg(Page2[] apsPage,
			SvgOptions options)
	{
		if (options.getSink() == null)
			throw new IllegalArgumentException(StringDecoder.decode(""));
		SvgWriter writer = new SvgWriter();
		writer.sink = options.getSink();
		writer.useSourceSize = options.getUseSourceSize();
		String svg = writer.buildDocument(apsPage, options.isNormalizeAps());
		options.getSink().write(CodePage2.getUtf8Encoding().encode(svg),
				"svg");
	}

	/**
	 * Works like saveSvg, but the sink comes in directly and useSourceSize stays false, so the
	 * root size comes from the page unless output sizes are set.
	 */
	public static void writeTo(Page2[] apsPage,
			boolean normalizeAps, SvgSink callback)
	{
		if (callback == null)
		{
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}

		SvgWriter writer = new SvgWriter();
		writer.sink = callback;
		String svg = writer.buildDocument(apsPage, normalizeAps);
		callback.write(CodePage2.getUtf8Encoding().encode(svg), "svg");
	}

	/**
	 * Converts one page of the document to an SVG document: the page is recorded as a metafile
	 * (PdfDocumentBase.exportPage), its records are played into a layout page of the page's size
	 * in pixels (PageRenderer4), as the XPS converter does, and that page is written as SVG. In
	 * evaluation mode the SVG carries the evaluation notice.
	 */
	public static String convertPage(PdfDocumentBase document, int pageIndex) throws Exception
	{
		Page2 page = document.convertPage(pageIndex);
		// Passing -1 for both sizes lets buildDocument use the page's own adjusted size; the
		// header is always enabled here.
		return convert(new Page2[] { page }, false, true, PdfDocumentBase.evaluationMode, -1, -1);
	}

	// Converts the first page to SVG markup.
	public static String convert(Page2[] apsPage, boolean normalizeAps,
			boolean svgFileHeader, boolean writeWarning, float w, float h)
	throws Exception
	{
		// No sink is set, so every image and pattern image is inlined as base64; the writer is
		// discarded after this one call.
		SvgWriter writer = new SvgWriter();
		writer.setHeaderEnabled(svgFileHeader);
		writer.setWriteWarning(writeWarning);
		writer.setOutputWidth(w);
		writer.setOutputHeight(h);
		return writer.buildDocument(apsPage, normalizeAps);
	}

	/**
	 * Affects only documents built afterwards; writers already holding markup keep their numbers.
	 */
	public static void resetPageCounter()
	{
		pageCounter = 0;
	}

	/**
	 * Reads only apsPage[0]. It writes the root element, renders the body, then places the
	 * collected definitions before the body. The current culture is swapped for the duration of
	 * the build and restored in finally, even when rendering throws.
	 */
	public String buildDocument(Page2[] apsPage, boolean normalizeAps)
	{
		ContextHolder previousCulture = null;
		try
		{
			// The previous culture is saved before anything else so that the finally block can put
			// it back; if reading it fails, it stays null and nothing is restored.
			previousCulture = ConfigManager.getCurrent().getCulture();
			ConfigManager.getCurrent().setCulture(
					ContextHolder.getCultureByName(StringDecoder.decode("")));
			if (normalizeAps)
			{
				// flips the content vertically so that y grows downwards
				ContentVisitor2 visitor = new ContentVisitor2()
				{
					// Set by visitPage and read by the other callbacks; before any page is visited
					// it is 0, which would turn every flip into a plain mirror about y = 0.
					private float pageHeight;

					@Override
					public void endCanvas(LayoutNode canvas)
					{
						// Only a canvas with a transform whose sole child is an image is changed.
						// It gets a scale by 1/width and -1/height with a y offset of 1 (order 0)
						// and the page flip (order 1). The flip maps y to pageHeight - y, e.g. y =
						// 100 on a 792-high page becomes 692.
						if (canvas.getTransform() != null
								&& canvas.childCount() == 1
								&& canvas.getChild(0) instanceof Image2)
						{
							Image2 image = VariantConverter.castTo(canvas.getChild(0),
									Image2.class);
							canvas.getTransform().concatenateWithOrder(
									new LayoutPolicy(1.0F / image.getImageSize().getWidth(), 0.0F, 0.0F,
											-1.0F / image.getImageSize().getHeight(), 0.0F, 1.0F),
									0);
							canvas.getTransform().concatenateWithOrder(
									new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, pageHeight), 1);
						}
					}

					@Override
					public void visitPath(BorderLine path)
					{
						// A path without a transform first gets the identity, so that the page
						// flip has a matrix to be concatenated onto.
						if (path.getTransform() == null)
							path.setTransform(new LayoutPolicy(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
						path.getTransform().concatenateWithOrder(
								new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, pageHeight), 1);
					}

					@Override
					public void visitPage(Page2 page)
					{
						pageHeight = page.getHeight();
					}

					@Override
					public void visitImage(Image2 image)
					{
						// A negative image height marks a mirrored image; the owning canvas gets a
						// y-mirror, creating an identity transform first if it has none. Nothing
						// changes when the parent is not a LayoutNode.
						if (image.getImageSize().getHeight() < 0.0F)
						{
							LayoutNode owner = VariantConverter.castTo(image.getParent(),
									LayoutNode.class);
							if (owner != null)
							{
								if (owner.getTransform() == null)
									owner.setTransform(new LayoutPolicy());
								owner.getTransform()
										.concatenate(new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F));
							}
						}
					}

					@Override
					public void visitGlyphs(PdfTextFragment glyphs)
					{
						// Without a transform only the origin moves: (50, 100) on a 792-high page
						// becomes (50, 692), and the glyphs themselves are not mirrored. With a
						// transform, a y-mirror goes in with order 0 and the page flip with order
						// 1.
						if (glyphs.getTransform() == null)
						{
							glyphs.setOrigin(new FloatPoint(glyphs.getOrigin()
									.getX(), pageHeight
									- glyphs.getOrigin().getY()));
							return;
						}
						glyphs.getTransform().concatenateWithOrder(
								new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F), 0);
						glyphs.getTransform().concatenateWithOrder(
								new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, pageHeight), 1);
					}
				};
				// Only the first page is visited; any further pages in the array are neither
				// normalized nor written.
				apsPage[0].accept(visitor);
			}
			// Small pages are enlarged but not in the same way for both sides: a width under 300
			// becomes 600 and a height under 300 becomes 300, so a 200 x 500 page is treated as
			// 600 x 500.
			float width = apsPage[0].getWidth();
			float height = apsPage[0].getHeight();
			if (width < 300.0F)
				width = 600.0F;
			if (height < 300.0F)
				height = 300.0F;
			StringBuilder document = new StringBuilder();
			if (isHeaderEnabled())
			{
				TextBuilder.appendTo(document, TextDecoder.decode(""));
				TextBuilder.appendTo(document, StringDecoder.decode(""));
			}
			TextBuilder.appendTo(document, TextDecoder.decode(""));
			// The page number is written into the root element, which makes it differ between
			// documents built in the same process.
			TextBuilder.appendTo(document.append(++pageCounter), "");
			if (useSourceSize)
			{
				// Both dimensions come from the adjusted page size in one formatted piece.
				TextBuilder.appendFormatted(document, StringDecoder.decode(""),
						width, height);
			}
			else
			{
				// A -1 output size falls back to the adjusted page size, e.g. outputWidth -1 with
				// a width of 600 writes 600.
				TextBuilder.appendFormatted(document, TextDecoder.decode(""),
						outputWidth == -1.0F ? width : outputWidth);
				TextBuilder.appendFormatted(document, StringDecoder.decode(""),
						outputHeight == -1.0F ? height : outputHeight);
			}
			TextBuilder.appendTo(document, TextDecoder.decode(""));
			String body = "";
			// Top-level canvases sit one indentation level below the root element; nested canvases
			// go one level deeper each time.
			int level = 1;
			// Only LayoutNode children of the page are rendered here; any other direct page
			// children are skipped.
			for (int i = 0; i < apsPage[0].childCount(); i++)
			{
				if (apsPage[0].getChild(i) instanceof LayoutNode)
				{
					LayoutNode canvas = (LayoutNode) apsPage[0].getChild(i);
					// Only the first child, and only when it has no transform, gets a uniform
					// scale of 1.3333334; later children keep whatever transform they already
					// have.
					if (canvas.getTransform() == null && i == 0)
						canvas.setTransform(new LayoutPolicy(1.3333334F, 0.0F, 0.0F, 1.3333334F, 0.0F, 0.0F));
					// The target scale divides by the adjusted size, not the raw page size, so a
					// 200-wide page rendered to 300 scales by 300/600 = 0.5.
					if (targetWidth != -1.0F)
						canvas.getTransform().scale(targetWidth / width, 1.0F);
					if (targetHeight != -1.0F)
						canvas.getTransform().scale(1.0F, targetHeight / height);
					body = writeCanvas(apsPage[0], canvas, level);
				}
			}
			// The warning goes after the body markup, so it is drawn on top of the page content.
			if (writeWarning)
				body = StringHelper.concatStrings(body, new StringBuilder()
						.insert(0, StringDecoder.decode(""))
						.append(PdfDocumentBase.getWarningText(false))
						.append(TextDecoder.decode("")).toString());
			// The definition block exists only when defsBuffer is non-empty; the font definitions
			// are nested inside it, so they are written only in that case.
			if (!StringHelper.isEmptyOrNull(defsBuffer))
			{
				TextBuilder.appendTo(document,
						new StringBuilder().insert(0, indent(level))
								.append(StringDecoder.decode("")).toString());
				if (fontDefs != null && fontDefs.size() > 0)
				{
					TextBuilder.appendTo(document,
							new StringBuilder()
									.insert(0, indent(level + 1))
									.append(TextDecoder.decode("")).toString());
					// An exception from font definition output is printed and swallowed; the
					// closing piece after it is still appended.
					try
					{
						TextBuilder.appendTo(document, writeFontDefs(fontDefs, level + 1));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					TextBuilder.appendTo(document,
							new StringBuilder().insert(0, "\n")
									.append(indent(level + 1)).append(StringDecoder.decode(""))
									.toString());
				}
				// By this point writeCanvas has already run for the whole page, so defsBuffer
				// holds every clip, gradient and pattern that the body refers to.
				TextBuilder.appendTo(document, defsBuffer);
				TextBuilder.appendTo(document,
						new StringBuilder().insert(0, indent(level))
								.append(TextDecoder.decode("")).toString());
			}
			// The body goes after the definitions even though it was produced first, because the
			// walk that built it is what filled defsBuffer.
			TextBuilder.appendTo(document, body);
			TextBuilder.appendTo(document, StringDecoder.decode(""));
			return document.toString();
		}
		finally
		{
			// Put back only when it was read; otherwise the culture set above stays in effect
			// after return.
			if (previousCulture != null)
			{
				ConfigManager.getCurrent().setCulture(previousCulture);
			}
		}
	}

	/**
	 * Returns one group element at indentation tagLevel that contains the canvas's children, each
	 * one level deeper. A clip with children is first written into defsBuffer under a new groupId,
	 * and the group refers to that id.
	 */
	private String writeCanvas(Page2 page, LayoutNode canvas, int tagLevel)
	{
		if (canvas.getClip() != null
				&& canvas.getClip().childCount() > 0)
		{
			// The clip is written with getGraphInfo false, so its definition holds only geometry,
			// transform and any nested clip, and no stroke or fill.
			groupId++;
			defsBuffer = StringHelper.concatStrings(defsBuffer, StringHelper.formatObjects(
					TextDecoder.decode(""), indent(tagLevel + 1), "" + groupId));
			defsBuffer = StringHelper.concatStrings(defsBuffer,
					writePath(page, canvas.getClip(), false, tagLevel + 2));
			defsBuffer = StringHelper.concatStrings(defsBuffer, StringHelper.formatObjects(StringDecoder.decode(""),
					indent(tagLevel + 1)));
		}
		StyleWriter element = new StyleWriter();
		element.markup().at(tagLevel).newLine();

		if (canvas.getTransform() != null)
			element.transform(canvas.getTransform());
		if (canvas.getClip() != null
				&& canvas.getClip().childCount() > 0)
		{
			// The same condition as above guards this, so the reference is added only when a clip
			// definition was written for this canvas.
			element.append(StringHelper.formatObjects(TextDecoder.decode(""),
					"" + groupId));
		}
		element.beginContent();
		// The type checks are separate ifs rather than else-if, so each test runs for every child
		// and a child matching several types is written once per match.
		for (int i = 0; i < canvas.childCount(); i++)
		{
			if (canvas.getChild(i) instanceof CubicBezier)
			{
				element.append(writeBezierElement(i, page,
						(CubicBezier) canvas.getChild(i), tagLevel + 1));
			}
			if (canvas.getChild(i) instanceof BorderLine)
			{
				element.append(writePath(page, (BorderLine) canvas.getChild(i), true,
						tagLevel + 1));
			}
			if (canvas.getChild(i) instanceof LineSegment2)
			{
				element.append(writeText(page, (LineSegment2) canvas.getChild(i),
						tagLevel + 1));
			}
			if (canvas.getChild(i) instanceof PdfTextFragment)
			{
				element.append(writeGlyphs(page,
						(PdfTextFragment) canvas.getChild(i), tagLevel + 1));
			}
			if (canvas.getChild(i) instanceof LayoutNode)
			{
				element.append(writeCanvas(page, (LayoutNode) canvas.getChild(i),
						tagLevel + 1));
			}
			if (canvas.getChild(i) instanceof Image2)
			{
				element.append(writeImage((Image2) canvas.getChild(i), tagLevel + 1));
			}
			// A failing line is printed and skipped; that child adds nothing and the remaining
			// children are still written.
			if (canvas.getChild(i) instanceof ApsLine)
				try
				{
					element.append(writeLine(page, (ApsLine) canvas.getChild(i), true,
							tagLevel + 1));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}
		element.markup().at(tagLevel).close();
		return element.build();
	}

	/**
	 * Returns "" for a null or empty map. Each entry adds its family id, the base64 of a subset of
	 * the font data, and bold pieces as the format flags require. Because css is returned only at
	 * the end, an exception on any font discards every entry.
	 */
	private String writeFontDefs(Dictionary fonts,
			int level) throws Exception
	{
		if (fonts == null || fonts.size() == 0)
			return "";
		StringBuilder css = new StringBuilder();
		Iterator entries = fonts.iterator();
		while (entries.hasNext())
		{
			KeyValuePair item = (KeyValuePair) entries.next();
			String fontId = (String) item.getKey();
			PdfFont font = (PdfFont) item.getValue();
			TextBuilder.appendTo(css, "\n" + indent(level) + TextDecoder.decode(""));
			TextBuilder.appendTo(css, fontId);
			TextBuilder.appendTo(css, StringDecoder.decode(""));
			// The font's family data is subset by TtfSubsetWriter before base64 encoding, so only
			// the subset is embedded.
			TextBuilder.appendTo(css, Base64Codec.base64EncodeAll(TtfSubsetWriter.subset(font.getFormat().getFamily().getData())));
			TextBuilder.appendTo(css, TextDecoder.decode(""));
			if (font.getFormat().isBoldWeight())
				TextBuilder.appendTo(css, StringDecoder.decode(""));
			if (font.getFormat().isBold())
				TextBuilder.appendTo(css, TextDecoder.decode(""));
			TextBuilder.appendTo(css, StringDecoder.decode(""));
		}
		return css.toString();
	}

	/**
	 * Hidden fragments and fragments whose text contains the decoded marker produce ""; otherwise
	 * one text element is built with fill, family, style, position, spacing and content.
	 */
	private String writeGlyphs(Page2 page, PdfTextFragment apsText,
			int tagLevel)
	{
		if (apsText.isHidden() || apsText.getText().contains(TextDecoder.decode("")))
			return "";
		StyleWriter element = new StyleWriter();
		element.markup().at(tagLevel).open();
		PdfTextStyleBuilder style = element.textStyle();
		style.color(apsText.getColor());
		int systemFontFlag = 0;
		int fontSize = (int) (apsText.getFont().getSize() + 0.5);
		// A font that is not embedded is referenced by its own name and adds nothing to fontDefs.
		if (!apsText.getFont().getFormat().isEmbedded())
		{
			systemFontFlag = 1;
			style.family(apsText.getFont().getFontName());
		}
		else
		{
			// embedded fonts get a generated family name and a @font-face entry
			if (!fontIds.containsKey(apsText.getFont().getFontName()))
			{
				fontIds.addItem(apsText.getFont().getFontName(), StringHelper
						.formatObjects(StringDecoder.decode(""), idPrefix, Integer.valueOf(fontIndex++)));
				fontDefs.addItem(fontIds.get_Item(apsText.getFont().getFontName()), apsText.getFont());
			}
			style.family((String) fontIds.get_Item(apsText.getFont().getFontName()));
		}
		if (apsText.getFont().getFormat().isBold())
			style.style("");
		if (apsText.getFont().getFormat().isBoldWeight())
			style.weight("");
		if (apsText.getFont().getFormat().isItalic())
			style.italic(apsText.getFont().getFormat().isItalic());
		style.build().attribute("", apsText.getFont().getSize());
		// Text containing a space gets one extra style piece appended.
		if (apsText.getText().indexOf(" ") >= 0)
			style.append(TextDecoder.decode(""));
		// The fragment's own transform is written only when present; its origin is written
		// afterwards as plain x and y attributes.
		if (apsText.getTransform() != null)
		{
			element.transform(apsText.getTransform());
		}
		// y passes through adjustY, which returns it unchanged.
		element.attribute("", apsText.getOrigin().getX()).attribute("",
				adjustY(page, apsText.getOrigin().getY()));
		// Spacing attributes are written only when non-zero, so fragments with default spacing
		// stay short.
		if (apsText.getCharSpacing() != 0.0F)
			element.attribute(StringDecoder.decode(""), apsText.getCharSpacing());
		if (apsText.getWordSpacing() != 0.0F)
			element.attribute(TextDecoder.decode(""), apsText.getWordSpacing());
		element.beginContent().content(apsText.getText()).close();
		return element.build();
	}

	/**
	 * Static and stateless: formatGlyphOffsets turns the segment's points into the coordinate
	 * list, and fixed pieces close the element.
	 */
	private static String writeText(Page2 page, LineSegment2 seg, int tagLevel)
	{
		String text;
		text = StringHelper.formatObjects(TextDecoder.decode(""),
				indent(tagLevel), formatGlyphOffsets(page, seg));
		text = StringHelper.concatStrings(text, "");
		text = StringHelper.concatStrings(text, StringDecoder.decode(""));
		text = StringHelper.concatStrings(text, TextDecoder.decode(""));
		return text;
	}

	/**
	 * Decodes the stored bytes. EMF and WMF images are rasterized at their own size, and other
	 * formats must already be a BitmapImage. Unclipped images are re-encoded to the fallback
	 * format unless they already use it. Clipped images are cropped to the clip's intersection
	 * with the image bounds first. The result goes to the sink or is inlined as base64.
	 */
	private String writeImage(Image2 apsImage, int tagLevel)
	{
		AbstractImage image = AbstractImage.fromStream(new ByteBuffer2(
				apsImage.getImageBytes()));
		BitmapImage bitmap = null;
		try
		{
			if (!TypeCode.getEmfKind().equals(image.getFormat())
					&& !TypeCode.getWmfKind().equals(image.getFormat()))
				bitmap = (BitmapImage) image;
			else
				bitmap = new BitmapImage(image, image.getImageWidth(), image.getImageHeight());
			StringBuilder markup = new StringBuilder(StringHelper.formatObjects(
					TextDecoder.decode(""), indent(tagLevel)));
			float width = apsImage.getImageSize().getWidth();
			float height = apsImage.getImageSize().getHeight();
			TextBuilder.appendTo(markup, StringHelper.formatObjects(StringDecoder.decode(""),
					FloatUtil.format(apsImage.getOrigin().getX(),
							defaultState), FloatUtil.format(apsImage.getOrigin().getY(),
							defaultState)));

			byte[] data;
			// With no clip, bytes already in the fallback format are reused as they are and are
			// not decoded and re-encoded.
			if (apsImage.getClip() == null || apsImage.getClip().childCount() == 0)
			{
				if (TypeCode.getFallbackKind().equals(image.getFormat()))
				{
					data = apsImage.getImageBytes();
				}
				else
				{
					ByteBuffer2 stream = new ByteBuffer2();
					bitmap.writeImage(stream, TypeCode.getFallbackKind());
					data = stream.toByteArray();
				}
			}
			else
			{
				// The image bounds come back through the holder; apsImage is closed once its clip
				// has been taken, and the crop covers only the clip's overlap with those bounds.
				BorderLine clip = apsImage.getClip();
				int unit = 2;
				ByteArrayHolder2<Integer> unitRef = new ByteArrayHolder2<>(unit);
				FloatRect bounds = image.getClipRect(unitRef);
				unit = unitRef.value;
				apsImage.close();
				bounds = clip.intersection(bounds);
				BitmapImage cropped = cropBitmap(bitmap, bounds);
				// The cropped bitmap belongs to this method and is disposed as soon as its bytes
				// are written.
				try
				{
					ByteBuffer2 stream = new ByteBuffer2();
					cropped.writeImage(stream, TypeCode.getFallbackKind());
					data = stream.toByteArray();
				}
				finally
				{
					if (cropped != null)
					{
						cropped.dispose();
					}
				}
			}
			if (sink != null)
			{
				// The resource name includes the pre-incremented idCounter, and the markup uses
				// the string that store returns rather than that name.
				String reference = sink.store(data, ResourceType.IMAGE,
						new StringBuilder().insert(0, TextDecoder.decode(""))
								.append(++idCounter).append(StringDecoder.decode("")).toString());
				TextBuilder.appendTo(markup, TextDecoder.decode(""));
				TextBuilder.appendTo(markup, "");
				TextBuilder.appendTo(markup, reference);
				TextBuilder.appendTo(markup, "");
			}
			else
			{
				TextBuilder.appendTo(markup, StringDecoder.decode(""));
				TextBuilder.appendTo(markup, TextDecoder.decode(""));
				TextBuilder.appendTo(markup, StringDecoder.decode(""));
				TextBuilder.appendTo(markup, Base64Codec.base64EncodeAll(data)
						+ "");
			}
			// Width and height are the layout size from apsImage, not the pixel size of the
			// encoded data.
			TextBuilder.appendTo(markup, StringHelper.formatObjects(
					TextDecoder.decode(""),
					FloatUtil.format(width, defaultState), FloatUtil.format(height, defaultState)));
			TextBuilder.appendTo(markup, StringDecoder.decode(""));
			TextBuilder.appendTo(markup, TextDecoder.decode(""));

			return markup.toString();
		}
		finally
		{
			// For formats that are not EMF or WMF, bitmap is the decoded image itself, so
			// disposing it also releases that image.
			if (bitmap != null)
			{
				bitmap.dispose();
			}
		}
	}

	/**
	 * Writes one path element at indentation tagLevel. getGraphInfo true adds stroke, fill and
	 * opacity attributes; false, as used for clip definitions, writes only geometry, clip
	 * reference and transform. Gradient, pattern and clip definitions are appended to defsBuffer
	 * as a side effect.
	 */
	private String writePath(Page2 page, BorderLine path, boolean getGraphInfo,
			int tagLevel)
	{
		TextBuilder out = new TextBuilder("");
		out.append(StringHelper.formatObjects(StringDecoder.decode(""), indent(tagLevel)));
		if (getGraphInfo)
		{
			float strokeOpacity = 1.0F;
			float fillOpacity = 1.0F;
			// A solid pen with a payload color writes a hex RGB stroke and the pen width. Alpha is
			// compared to the raw value 1, so alpha 255 gives 255/255 = 1.0 and no opacity, while
			// alpha 128 gives about 0.502.
			if (path.getPen() != null && path.getPen().getBrush() != null)
			{
				if (path.getPen().getBrush() instanceof Brush2
						&& ((Brush2) path.getPen().getBrush()).getPayload() != null)
				{
					Brush2 brush = (Brush2) path.getPen().getBrush();
					out.append(TextDecoder.decode("")
									+ NumberFormatter.toHex(brush.getPayload().getRed())
									+ NumberFormatter.toHex(brush.getPayload().getGreen())
									+ NumberFormatter.toHex(brush.getPayload().getBlue()) + "");
					out.append(StringHelper.formatObjects(StringDecoder.decode(""),
							path.getPen().getWidth()));
					if (brush.getPayload().getAlpha() != 1)
					{
						strokeOpacity = brush.getPayload().getAlpha() / 255.0F;
					}
					// Only cap styles 1 and 2 add a piece; any other value leaves the cap
					// unwritten.
					switch (path.getPen().getCapStyle())
					{
					case 1:
						out.append(TextDecoder.decode(""));
						break;

					case 2:
						out.append(StringDecoder.decode(""));
						break;

					default:
						break;
					}
					// Dash lengths are joined in array order through Converters.formatFloat; an
					// empty array writes nothing.
					if (path.getPen().getDashArray().length > 0)
					{
						out.append(TextDecoder.decode(""));
						for (int i = 0; i < path.getPen().getDashArray().length; i++)
						{
							if (i > 0)
								out.append("");
							out.append(Converters.formatFloat(path.getPen()
									.getDashArray()[i]));
						}
						out.append("");
					}
				}
				// linear gradient stroke
				else if (path.getPen().getBrush() instanceof Brush8)
				{
					Brush8 b = VariantConverter.castTo(path.getPen()
							.getBrush(), Brush8.class);
					// The id is taken before this gradient is appended, so it is the current
					// buffer length plus one.
					String id = Integer.toString(defsBuffer.length() + 1);
					String stopBuffer = new StringBuilder().insert(0, indent(1))
							.append(StringDecoder.decode("")).toString();

					// Matrix values go in scaleX, shearY, shearX, scaleY, translateX, translateY
					// order, the a to f order of an SVG matrix.
					if (b.getMatrix() != null)
					{
						stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(TextDecoder.decode(""),
								FloatUtil.format(b.getMatrix().getScaleX(), defaultState),
								FloatUtil.format(b.getMatrix().getShearY(), defaultState),
								FloatUtil.format(b.getMatrix().getShearX(), defaultState),
								FloatUtil.format(b.getMatrix().getScaleY(), defaultState),
								FloatUtil.format(b.getMatrix().getTranslateX(), defaultState),
								FloatUtil.format(b.getMatrix().getTranslateY(), defaultState)));
					}
					stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(
							StringDecoder.decode(""), id, FloatUtil.format(b
									.getBounds().getX(), defaultState),
							FloatUtil.format(b.getBounds().getY(),
									defaultState), FloatUtil.format(b.getBounds()
									.getWidth(), defaultState)));
					stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(
							TextDecoder.decode(""),
							indent(2), formatColor(b.getStartColor())));
					stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(
							StringDecoder.decode(""),
							indent(2), formatColor(b.getEndColor())));
					stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(
							TextDecoder.decode(""), indent(1)));
					defsBuffer = StringHelper.concatStrings(defsBuffer, 
							new StringBuilder().insert(0, stopBuffer).append("\n").toString());
					out.append(StringHelper.formatObjects(StringDecoder.decode(""),
							id));
				}
				// image pattern stroke
				else if (path.getPen().getBrush() instanceof Brush5)
				{
					Brush5 b = VariantConverter.castTo(path.getPen()
							.getBrush(), Brush5.class);
					Brush5 bShading = b;
					// The pattern tile is as large as the image in pixels, e.g. a 64 x 32 image
					// gives a 64 x 32 tile at the origin.
					PixelBounds imageSize = ImageUtils.getImageSize(b.getImageBytes());
					FloatRect tile = new FloatRect(0.0F, 0.0F, imageSize.getWidth(), imageSize.getHeight());
					String id = Integer.toString(defsBuffer.length() + 1);
					StringBuilder patternBuffer = new StringBuilder();
					TextBuilder.appendTo(patternBuffer, indent(1)); 
					TextBuilder.appendTo(patternBuffer, TextDecoder.decode(""));
					if (b.getMatrix() != null)
					{
						TextBuilder.appendFormatted(patternBuffer, StringDecoder.decode(""),
								FloatUtil.format(bShading.getMatrix().getScaleX(), defaultState),
								FloatUtil.format(bShading.getMatrix().getShearY(), defaultState),
								FloatUtil.format(bShading.getMatrix().getShearX(), defaultState),
								FloatUtil.format(bShading.getMatrix().getScaleY(), defaultState),
								FloatUtil.format(bShading.getMatrix().getTranslateX(), defaultState),
								FloatUtil.format(bShading.getMatrix().getTranslateY(), defaultState));
					}
					TextBuilder.appendFormatted(patternBuffer, TextDecoder.decode(""), id,
							FloatUtil.format(tile.getWidth(), defaultState),
							FloatUtil.format(tile.getHeight(), defaultState));
					TextBuilder.appendFormatted(patternBuffer, StringDecoder.decode(""), indent(2));
					TextBuilder.appendTo(patternBuffer, TextDecoder.decode(""));
					TextBuilder.appendTo(patternBuffer, StringHelper.formatObjects(StringDecoder.decode(""),
							FloatUtil.format(tile.getWidth(), defaultState),
							FloatUtil.format(tile.getHeight(), defaultState)));

					if (sink != null)
					{
						// Stored with the next idCounter value, just as writeImage does; without a
						// sink the same bytes are inlined as base64.
						String embeddedImage = sink.store(bShading.getImageBytes(), ResourceType.IMAGE,
								new StringBuilder().insert(0, TextDecoder.decode(""))
										.append(++idCounter).append(StringDecoder.decode("")).toString());
						TextBuilder.appendTo(patternBuffer, TextDecoder.decode(""));
						TextBuilder.appendTo(patternBuffer, "");
						TextBuilder.appendTo(patternBuffer, embeddedImage);
						TextBuilder.appendTo(patternBuffer, "");
					}
					else
					{
						TextBuilder.appendTo(patternBuffer, StringDecoder.decode(""));
						TextBuilder.appendTo(patternBuffer, TextDecoder.decode(""));
						TextBuilder.appendTo(patternBuffer, StringDecoder.decode(""));
						TextBuilder.appendTo(patternBuffer, new StringBuilder()
								.insert(0, Base64Codec.base64EncodeAll(bShading.getImageBytes())).append("")
								.toString());
					}
					TextBuilder.appendTo(patternBuffer, TextDecoder.decode(""));
					TextBuilder.appendFormatted(patternBuffer, StringDecoder.decode(""), indent(1));
					TextBuilder.appendTo(patternBuffer, "\n");
					defsBuffer = StringHelper.concatStrings(defsBuffer, patternBuffer.toString());
					TextBuilder.appendFormat(out, TextDecoder.decode(""), id);
				}
			}
			else
			{
				// A path without a pen or brush gets one fixed stroke piece instead of colour,
				// width and dash.
				out.append(StringDecoder.decode(""));
			}

			// f keeps the final stroke opacity so that it can be compared with the fill opacity
			// below.
			float f = strokeOpacity;
			if (path.getShading() != null)
			{
				// solid fill
				if (path.getShading() instanceof Brush2)
				{
					out.append(StringHelper.formatObjects(TextDecoder.decode(""),
							NumberFormatter.toHex(((Brush2) path.getShading()).getPayload()
									.getRed()),
							NumberFormatter.toHex(((Brush2) path.getShading()).getPayload()
									.getGreen()),
							NumberFormatter.toHex(((Brush2) path.getShading()).getPayload()
									.getBlue())));
					// Fill opacity uses the same alpha/255 rule as the stroke; fill mode 0 and 1
					// each add a fill rule piece, other values none.
					if (((Brush2) path.getShading()).getPayload().getAlpha() != 1)
						fillOpacity = ((Brush2) path.getShading()).getPayload().getAlpha() / 255.0F;
					switch (path.getFillMode())
					{
					case 0:
						out.append(TextDecoder.decode(""));
						break;
					case 1:
						out.append(StringDecoder.decode(""));
						break;
					default:
						break;
					}
				}
				// linear gradient fill
				else if (path.getShading() instanceof Brush8)
				{
					Brush8 b = VariantConverter.castTo(path.getShading(),
							Brush8.class);
					String id = Integer.toString(defsBuffer.length() + 1);
					String stopBuffer = new StringBuilder().insert(0, indent(1))
							.append(StringDecoder.decode("")).toString();

					if (b.getMatrix() != null)
					{
						stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(TextDecoder.decode(""),
								FloatUtil.format(b.getMatrix().getScaleX(), defaultState),
								FloatUtil.format(b.getMatrix().getShearY(), defaultState),
								FloatUtil.format(b.getMatrix().getShearX(), defaultState),
								FloatUtil.format(b.getMatrix().getScaleY(), defaultState),
								FloatUtil.format(b.getMatrix().getTranslateX(), defaultState),
								FloatUtil.format(b.getMatrix().getTranslateY(), defaultState)));
					}

					// An angle of 0 is written back into the brush as 360, so the brush itself is
					// changed.
					if (b.getAngle() == 0.0)
						b.setAngle(360.0);
					
					// The angle is shifted by 180 before the vector is picked: a stored 0 (now
					// 360) becomes 180 and gives x1=y1=0, x2=1, y2=0; a stored 225 becomes 45 and
					// gives x1=y1≈0.7071, x2=y2=0.
					double angle = b.getAngle() - 180.0;
					double rotF = Math.PI / 180;
					double x1 = 0.0;
					double y1 = 0.0;
					double x2 = 0.0;
					double y2 = 0.0;
					if ((angle >= 0.0) && (angle <= 90.0))
					{
						y2 = 0.0;
						x2 = 0.0;
						x1 = Math.cos(angle * rotF);
						y1 = Math.sin(angle * rotF);
					}
					else if ((angle > 90.0) && (angle <= 180.0))
					{
						y1 = 0.0;
						x1 = 0.0;
						x2 = Math.cos((180.0 - angle) * rotF);
						y2 = Math.sin((180.0 - angle) * rotF);
					}
					else if ((angle > 180.0) && (angle <= 270.0))
					{
						y1 = 0.0;
						x1 = 0.0;
						x2 = Math.cos((angle - 180.0) * rotF);
						y2 = Math.sin((angle - 180.0) * rotF);
					}
					else
					{
						y2 = 0.0;
						x2 = 0.0;
						x1 = Math.cos(angle * rotF);
						x2 = Math.abs(Math.sin(angle * rotF));
					}
											
					stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(
							StringDecoder.decode(""), id,
							DecimalFormatter.format(x1, defaultState),
							DecimalFormatter.format(y1, defaultState),
							DecimalFormatter.format(null, x2, null), defaultState,
							DecimalFormatter.format(y2, defaultState)));
					// Each stop writes its hex colour and position in array order; without stops,
					// only the start and end colours are written.
					if (b.getStops() != null)
					{
						for (int i = 0; i < b.getStops().length; i++)
						{
							stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(
									TextDecoder.decode(""), indent(2),
									formatColor(b.getStops()[i].getColor()),
									b.getStops()[i].getPosition()));
						}
					}
					if (b.getStops() == null)
					{
						stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(
								StringDecoder.decode(""),
								b.getStartColor().getRed() + "" + b.getStartColor().getGreen() + "" + b.getStartColor().getBlue()));
						stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(
								TextDecoder.decode(""),
								b.getEndColor().getRed() + "" + b.getEndColor().getGreen() + "" + b.getEndColor().getBlue()));
					}
					stopBuffer = StringHelper.concatStrings(stopBuffer, StringHelper.formatObjects(StringDecoder.decode(""), indent(1)));
					defsBuffer = StringHelper.concatStrings(defsBuffer, 
							new StringBuilder().insert(0, stopBuffer).append("\n").toString());
					out.append(StringHelper.formatObjects(TextDecoder.decode(""), id));
				}
				// image pattern fill
				else if (path.getShading() instanceof Brush5)
				{
					Brush5 b = VariantConverter.castTo(path.getShading(), Brush5.class);
					Brush5 bShading = b;
					PixelBounds imageSize = ImageUtils.getImageSize(b.getImageBytes());
					FloatRect tile = new FloatRect(0.0F, 0.0F, imageSize.getWidth(),
							imageSize.getHeight());
					String id = Integer.toString(defsBuffer.length() + 1);
					StringBuilder patternBuffer = new StringBuilder();
					TextBuilder.appendTo(patternBuffer, indent(1)); 
					TextBuilder.appendTo(patternBuffer, StringDecoder.decode(""));
					if (b.getMatrix() != null)
					{
						TextBuilder
								.appendFormatted(
										patternBuffer,
										TextDecoder.decode(""), 
										FloatUtil.format(bShading.getMatrix().getScaleX(), defaultState),
										FloatUtil.format(bShading.getMatrix().getShearY(), defaultState),
										FloatUtil.format(bShading.getMatrix().getShearX(), defaultState),
										FloatUtil.format(bShading.getMatrix().getScaleY(), defaultState),
										FloatUtil.format(bShading.getMatrix().getTranslateX(), defaultState),
										FloatUtil.format(bShading.getMatrix().getTranslateY(), defaultState));
					}
					TextBuilder
							.appendFormatted(
									patternBuffer,
									StringDecoder.decode(""),
									id, FloatUtil.format(tile.getWidth(), defaultState),
									FloatUtil.format(tile.getHeight(), defaultState));
					TextBuilder.appendFormatted(patternBuffer, TextDecoder.decode(""), indent(2));
					TextBuilder
							.appendTo(patternBuffer, StringDecoder.decode(""));
					TextBuilder
							.appendTo(patternBuffer, StringHelper.formatObjects(
									TextDecoder.decode(""), 
									FloatUtil.format(tile.getWidth(), defaultState),
									FloatUtil.format(tile.getHeight(), defaultState)));
										
					if (sink != null)
					{		
						String embeddedImage = sink.store(bShading.getImageBytes(), ResourceType.IMAGE,
								new StringBuilder().insert(0, StringDecoder.decode(""))
										.append(++idCounter).append(TextDecoder.decode("")).toString());
						TextBuilder.appendTo(patternBuffer, StringDecoder.decode(""));
						TextBuilder.appendTo(patternBuffer, "");
						TextBuilder.appendTo(patternBuffer, embeddedImage);
						TextBuilder.appendTo(patternBuffer, "");
					}
					else
					{
						TextBuilder.appendTo(patternBuffer, TextDecoder.decode(""));
						TextBuilder.appendTo(patternBuffer, StringDecoder.decode(""));
						TextBuilder.appendTo(patternBuffer, TextDecoder.decode(""));
						TextBuilder.appendTo(patternBuffer, new StringBuilder()
								.insert(0, Base64Codec.base64EncodeAll(bShading.getImageBytes())).append("")
								.toString());
					}
					TextBuilder.appendTo(patternBuffer, StringDecoder.decode(""));
					TextBuilder.appendFormatted(patternBuffer, TextDecoder.decode(""), indent(1));					
					TextBuilder.appendTo(patternBuffer, "\n");
					defsBuffer = StringHelper.concatStrings(defsBuffer, 
							patternBuffer.toString());
					TextBuilder.appendFormat(out, StringDecoder.decode(""), id);
				}
			}
			else
			{
				out.append(TextDecoder.decode(""));
			}
			// When stroke and fill opacity are equal and not 1, a single piece carries the value,
			// e.g. both 0.5; otherwise each opacity that differs from 1 gets its own piece, e.g.
			// stroke 0.5 with fill 1 writes only the stroke.
			if ((f == fillOpacity) && (fillOpacity != 1.0F))
				out.append(StringHelper.formatObjects(StringDecoder.decode(""), fillOpacity));
			else
			{
				if (strokeOpacity != 1.0F)
				{
					out.append(StringHelper.formatObjects(TextDecoder.decode(""), FloatUtil.format(strokeOpacity, defaultState)));
				}
				if (fillOpacity != 1.0F)
				{
					out.append(StringHelper.formatObjects(StringDecoder.decode(""), FloatUtil.format(fillOpacity, defaultState)));
				}
			}
		}
		// A path clip gets a new groupId. The path refers to it, and its definition is written
		// recursively with getGraphInfo false, two levels deeper.
		if (path.getClip() != null)
		{
			groupId++;
			out.append(StringHelper.formatObjects(TextDecoder.decode(""), groupId));
			defsBuffer = StringHelper.concatStrings(defsBuffer, StringHelper.formatObjects(
					StringDecoder.decode(""), indent(tagLevel + 1), groupId));
			defsBuffer = StringHelper.concatStrings(defsBuffer, writePath(page, path.getClip(),
					false, tagLevel + 2));
			defsBuffer = StringHelper.concatStrings(defsBuffer, StringHelper.formatObjects(TextDecoder.decode(""), indent(tagLevel + 1)));
		}
		out.append(StringDecoder.decode(""));
		// For a figure, the segment index within that figure goes to the writers, so the first
		// segment of every figure starts with a move. A closed figure then appends a close piece.
		for (int i = 0; i < path.childCount(); i++)
		{
			if (path.getChild(i) instanceof PathFigure)
			{
				PathFigure p = (PathFigure) path.getChild(i);
				PathFigure prevElement = null;
				if (i > 0)
					prevElement = (PathFigure) path.getChild(i - 1);
				int isNewClosedPath = 0;
				if (prevElement != null && prevElement.isClosed())
					isNewClosedPath = 1;
				for (int j = 0; j < p.childCount(); j++)
				{
					if (p.getChild(j) instanceof CubicBezier)
					{
						out.append(writeStroke(j, page, (CubicBezier) p.getChild(j)));
					}
					if (p.getChild(j) instanceof LineSegment2)
					{
						out.append(buildPathData(j, page, (LineSegment2) p.getChild(j)));
					}
				}
				if (p.isClosed())
					out.append(TextDecoder.decode(""));
			}
			else
			{
				// Segments directly under the path get the path-level index, so only the path's
				// first child starts with a move.
				if (path.getChild(i) instanceof CubicBezier)
				{
					out.append(writeStroke(i, page, (CubicBezier) path.getChild(i)));
				}
				if (path.getChild(i) instanceof LineSegment2)
				{
					out.append(buildPathData(i, page, (LineSegment2) path.getChild(i)));
				}
			}
		}
		out.append("");
		// The path's own transform is written as the same six-number matrix order as the brush
		// matrices.
		if (path.getTransform() != null)
		{
			out.append(StringHelper.formatObjects(StringDecoder.decode(""), FloatUtil.format(path.getTransform().getScaleX(), defaultState), FloatUtil.format(path.getTransform().getShearY(), defaultState), FloatUtil.format(path.getTransform().getShearX(), defaultState), FloatUtil.format(path.getTransform().getScaleY(), defaultState), FloatUtil.format(path.getTransform().getTranslateX(), defaultState), FloatUtil.format(path.getTransform().getTranslateY(), defaultState)));
		}
		out.append(TextDecoder.decode(""));
		return out.toString();
	}

	/**
	 * Wraps the line's points in one segment of a new path with the line's pen. As the only child,
	 * at index 0, that segment starts with a move.
	 */
	private String writeLine(Page2 page, ApsLine line,
			boolean getGraphInfo, int tagLevel) throws Exception
	{
		LineSegment2 segment = new LineSegment2(line.points, line.closed);
		BorderLine linePath = new BorderLine(line.pen);
		linePath.addSegment(segment);
		return writePath(page, linePath, getGraphInfo, tagLevel);
	}

	/**
	 * Puts writeStroke's output into a standalone element at tagLevel; used for curves that are
	 * direct children of a canvas.
	 */
	private static String writeBezierElement(int cmdNumber, Page2 page,
			CubicBezier seg, int tagLevel)
	{
		StringBuilder markup = new StringBuilder(StringHelper.formatObjects(
				TextDecoder.decode(""), indent(tagLevel)));
		TextBuilder.appendTo(markup, writeStroke(cmdNumber, page, seg) + "");
		TextBuilder.appendTo(markup, StringDecoder.decode(""));
		TextBuilder.appendTo(markup, TextDecoder.decode(""));
		return markup.toString();
	}

	private static String writeStroke(int cmdNumber, Page2 page,
			CubicBezier seg)
	{
		// Only the segment's start and end points reach StyleWriter.arc, together with a flag that
		// is true for every command except the first.
		StyleWriter builder = new StyleWriter();
		builder.arc(seg.getPoints().getStartPoint().getX(),
					seg.getPoints().getStartPoint().getY(),
					seg.getPoints().getEndPoint().getX(),
					seg.getPoints().getEndPoint().getY(), cmdNumber != 0);
		return builder.build();
	}

	/**
	 * Each point adds its x and its adjustY-mapped y, both formatted with defaultState, in list
	 * order; an empty list gives "".
	 */
	private static String formatGlyphOffsets(Page2 page, LineSegment2 seg)
	{
		StringBuilder offsets = new StringBuilder("");
		for (int i = 0; i < seg.getPoints().size(); i++)
		{
			FloatPoint point = (FloatPoint) seg.getPoints().get(
					i);
			TextBuilder.appendTo(offsets,
					StringHelper.formatObjects(StringDecoder.decode(""), FloatUtil.format(point.getX(), 
							defaultState), FloatUtil.format(
									adjustY(page, point.getY()), defaultState)));
		}
		return offsets.toString();
	}

	/**
	 * Creates a target the size of cropArea and draws the source shifted by minus its origin, so
	 * the area's top-left corner lands at (0, 0). Cropping (10, 20, 100, 50) gives a 100 x 50
	 * image with the source drawn at (-10, -20).
	 */
	public static BufferedImage cropBufferedImage(BufferedImage image,
			FloatRect cropArea)
	{
		BitmapImage source = BitmapImage.wrap(image);
		BitmapImage target = new BitmapImage(Converters.floatToInt(Float.valueOf(cropArea
				.getWidth())), Converters.floatToInt(Float
				.valueOf(cropArea.getHeight())));
		PdfGraphics.wrapCanvas(target).drawImageAtCoordsF(source, -cropArea.getX(), -cropArea.getY());
		return BitmapImage.toBufferedImage(target);
	}

	/**
	 * Same crop as cropBufferedImage without the BufferedImage conversions; the caller owns the
	 * returned bitmap and must dispose it, as writeImage does.
	 */
	public static BitmapImage cropBitmap(BitmapImage image, FloatRect cropArea)
	{
		BitmapImage target = new BitmapImage(Converters.floatToInt(Float.valueOf(cropArea
				.getWidth())), Converters.floatToInt(Float
				.valueOf(cropArea.getHeight())));
		PdfGraphics.wrapCanvas(target).drawImageAtCoordsF(image, -cropArea.getX(), -cropArea.getY());
		return target;
	}

	/**
	 * Returns yPos unchanged and ignores page; writeGlyphs and formatGlyphOffsets send every y
	 * coordinate they write through here.
	 */
	private static float adjustY(Page2 page, float yPos)
	{
		return yPos;
	}

	/**
	 * Concatenates the hex text of red, green and blue with no separator and no alpha; padding
	 * depends on NumberFormatter.toHex.
	 */
	private static String formatColor(Color3 drColor)
	{
		String hex = "";
		hex = StringHelper.concatStrings("", NumberFormatter.toHex(drColor.getRed()));
		hex = StringHelper.concatStrings(hex, NumberFormatter.toHex(drColor.getGreen()));
		hex = StringHelper.concatStrings(hex, NumberFormatter.toHex(drColor.getBlue()));
		return hex;
	}

	/**
	 * Four spaces per level, so level 3 gives 12 spaces and level 0 or below gives "".
	 */
	private static String indent(int tagLevel)
	{
		String spaces = "";
		for (int i = 0; i < tagLevel; i++)
		{
			spaces = StringHelper.concatStrings(spaces, "    ");
		}
		return spaces;
	}

	/**
	 * Only the first point of the first command (cmdNumber 0) becomes a move; every other point is
	 * a line, so a segment at index 2 with three points gives three line commands.
	 */
	private static String buildPathData(int cmdNumber, Page2 page,
			LineSegment2 seg)
	{
		StyleWriter builder = new StyleWriter();
		for (int i = 0; i < seg.getPoints().size(); i++)
		{
			FloatPoint point = (FloatPoint) seg.getPoints().get(
					i);
			if (cmdNumber == 0 && i == 0)
				builder.moveTo(point);
			else
				builder.lineTo(point);
		}
		return builder.build();
	}
}
