/*
 * Turns a stream of layout calls into page markup through a ContentWriter4 that writes to a
 * FileTagResolver, and renders vector canvases to markup text for embedding. The static builders
 * walk a Page2 tree recursively: canvases, curves, border paths, segments, text fragments, images
 * and nested canvases each become a string. Clip and gradient definitions go into the shared
 * static pathDefinitions, which renderPages places ahead of each page body. The instance methods
 * implement PageWriter2: the text calls end in writeText, list and paragraph calls share a
 * WriterState, and startPage, finishPage and writePath move cursorY and pendingOffset to place
 * content vertically. createWriter picks the concrete subclass, and finishPage calls the subclass
 * hooks initPageBody, beginPageBody, getOutputXml and initPageContent in that order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.KeyNotFoundException;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Arrays;
import java.util.Iterator;

public abstract class AbstractPageWriter implements PageWriter2, Disposable
{
	/**
	 * Filled once by the static initializer. Each key is a font family name with its spaces
	 * removed and each value is the name as reported, so resolveFontName can turn "FooBar" back
	 * into "Foo Bar".
	 */
	private static Hashtable fontNameMap = new Hashtable();

	/**
	 * Read by consumeSpacing to decide whether its y or the spacing value is subtracted from
	 * cursorY.
	 */
	private FloatRect bounds;
	/**
	 * Makes beginDocument register its style sheet only once per writer, even though startDocument
	 * runs on every call.
	 */
	private boolean headerWritten;
	private ImageStore imageStore;
	/**
	 * Shared with the ContentWriter4 built in the constructor. closeDocument sets it to null, so
	 * any later call that reads getFilesFolder from it would throw.
	 */
	private HtmlWriter document;
	private String title;
	/**
	 * Vertical offset added to image positions by addImage. startPage increases it and finishPage
	 * resets it to 0.
	 */
	private float cursorY;
	private OutputOptions options;
	/**
	 * Culture passed to every FloatUtil.format call in the static builders, so numbers in the
	 * markup are formatted the same way whatever the current culture is.
	 */
	public static ContextHolder numberFormat = ContextHolder
			.getCultureByName(StringLiteral.literal(""));
	/**
	 * In enabled bottom-up mode, holds the tallest height recorded on the current page through
	 * updateMaxHeight. writePath shifts canvases up by it, and startPage adds it to cursorY and
	 * then clears it.
	 */
	private float pendingOffset;
	/**
	 * Starts as null. applyListType sets it to IDLE and setStateNone sets it to NONE, and the
	 * style methods compare it to decide whether to finish a run.
	 */
	private WriterState state;
	/**
	 * Created lazily by addList. beginList and findListById read it without a null check, so
	 * calling either of them before any addList throws NullPointerException.
	 */
	private ArrayList lists;
	private ContentWriter4 writer;

	@Override
	public void dispose()
	{
		// Passing true is what makes closeDocument run. disposeResources(false) does nothing.
		disposeResources(true);
	}

	/**
	 * Static, so every writer instance and every render call adds to the same string. buildPathXml
	 * appends clip and gradient definitions to it, and renderPages writes it out whenever it is
	 * non-empty.
	 */
	private static String pathDefinitions;
	/**
	 * Static counter that numbers clip definitions. Each clipped path increments it first, so the
	 * first clipped path gets 1, the next 2, and so on.
	 */
	private static int pathIdCounter = 0;

	private static String buildTextSegment(Page2 page, LineSegment2 seg, int tagLevel)
	{
		String paths;
		// The point list from buildGlyphXml goes between a prefix and a suffix, on a new line
		// indented to tagLevel.
		paths = "\n" + indent(tagLevel) + OptionLabelA.label("") + buildGlyphXml(page, seg);
		paths = StringHelper.concatStrings(paths, "");
		paths = StringHelper.concatStrings(paths, StringLiteral.literal(""));
		paths = StringHelper.concatStrings(paths, OptionLabelA.label(""));
		return paths;
	}

	public static BitmapImage cropImage(BitmapImage image, FloatRect cropArea)
	{
		// The target bitmap is cropArea's width and height converted to integers. Drawing the
		// source at the negated origin brings the crop corner to (0,0): for an area at (10,20)
		// sized 30x40, the source is drawn at (-10,-20) on a 30x40 bitmap.
		BitmapImage ec = new BitmapImage(
				Base64Encoder3.toInt32(Float.valueOf(cropArea.getWidth())),
				Base64Encoder3.toInt32(Float.valueOf(cropArea.getHeight())));
		PdfGraphics.wrapCanvas(ec).drawImageAtCoordsF(image, -cropArea.getX(), -cropArea.getY());
		return ec;
	}

	private static String indent(int tagLevel)
	{
		String result = "";
		// Adds four spaces per level, so level 2 gives eight spaces. Zero or a negative level
		// gives an empty string.
		for (int i = 0; i < tagLevel; ++i)
		{
			result = StringHelper.concatStrings(result, "    ");
		}
		return result;
	}

	public void disposeResources(boolean disposing)
	{
		if (disposing)
		{
			closeDocument();
		}
	}

	public static String[] renderPages(Object[] pageSet)
	{
		// Any array that is not a Page2[] leaves this empty, so the method returns an empty array.
		Page2[] pages = new Page2[]
		{};
		int p;
		if (pageSet instanceof Page2[])
		{
			pages = VariantConverter.castTo(pageSet, Page2[].class);
		}

		// The current culture is saved and replaced for the whole page loop, then restored after
		// the last page.
		ContextHolder startLocale = ConfigManager.current().getCulture();
		ConfigManager.current().setCulture(
				ContextHolder.getCultureByName(OptionLabelA.label("")));

		String[] documents = new String[pages.length];
		for (p = 0; p < pages.length; ++p)
		{
			Page2 page = pages[p];
			Page2 p1 = page;
			float pageWidth = page.getWidth();
			float pageHeight = page.getHeight();

			String document = StringLiteral.literal("");
			document = StringHelper.concatStrings(document, OptionLabelA.label(""));
			document = StringHelper.concatStrings(document, StringLiteral.literal(""));

			// Width and height attributes are written only for positive sizes. A zero or negative
			// dimension is simply omitted.
			if (pageWidth > 0)
			{
				document = StringHelper.concatStrings(document,
						new StringBuilder(OptionLabelA.label("")).append(pageWidth).append("")
								.toString());
			}
			if (pageHeight > 0)
			{
				document = StringHelper.concatStrings(document,
						new StringBuilder(StringLiteral.literal("")).append(pageHeight).append("")
								.toString());
			}
			document = StringHelper.concatStrings(document, OptionLabelA.label(""));
			String body = "";
			// Stays 0 and is passed as the tag level, so top-level canvases start with no
			// indentation and nested content indents one level per depth.
			int pageNo = 0;
			for (int j = 0; j < p1.childCount(); ++j)
			{
				// Only LayoutNode children of the page are rendered. Any other direct child of a
				// page is skipped.
				if (p1.getChild(j) instanceof LayoutNode)
				{
					LayoutNode content = (LayoutNode) p1.getChild(j);
					body = StringHelper.concatStrings(body, buildCanvasXml(p1, content, pageNo));
				}
			}

			// The body for this page has already been built, so clip and gradient definitions
			// added while building it are included here, together with anything left in the static
			// string from earlier calls.
			if (!"".equals(pathDefinitions))
			{
				document = StringHelper.concatStrings(document, StringLiteral.literal(""));
				document = StringHelper.concatStrings(document, pathDefinitions);
				document = StringHelper.concatStrings(document, OptionLabelA.label(""));
			}

			document = new StringBuilder(document).append(body).toString();
			document = StringHelper.concatStrings(document, StringLiteral.literal(""));

			documents[p] = document;
		}
		ConfigManager.current().setCulture(startLocale);

		return documents;
	}

	private static String buildCanvasXml(Page2 page, LayoutNode content, int tagLevel)
	{
		// Opens a group at tagLevel, applies the optional transform, emits each child one level
		// deeper, and closes the group at the same level.
		StyleWriter builder = new StyleWriter();
		builder.markup().at(tagLevel).newLine();
		if (content.getTransform() != null)
		{
			builder.transform(content.getTransform());
		}
		builder.beginContent();
		for (int i = 0; i < content.childCount(); ++i)
		{
			// These are separate if statements rather than else-if, so a child that matched
			// several types would be emitted once for each type. Nested canvases recurse with
			// tagLevel + 1.
			if (content.getChild(i) instanceof CubicBezier)
			{
				builder.append(
						buildPathCommandWithTag(i, page, (CubicBezier) content.getChild(i), tagLevel + 1));
			}
			if (content.getChild(i) instanceof BorderLine)
			{
				BorderLine path = (BorderLine) content.getChild(i);
				builder.append(buildPathXml(page, path, true, tagLevel + 1));
			}
			if (content.getChild(i) instanceof LineSegment2)
			{
				LineSegment2 psText = (LineSegment2) content.getChild(i);
				builder.append(buildTextSegment(page, psText, tagLevel + 1));
			}
			if (content.getChild(i) instanceof PdfTextFragment)
			{
				PdfTextFragment psText = (PdfTextFragment) content.getChild(i);
				builder.append(buildParagraphXml(page, psText, tagLevel + 1));
			}
			if (content.getChild(i) instanceof LayoutNode)
			{
				LayoutNode childCanvas = (LayoutNode) content.getChild(i);
				builder.append(buildCanvasXml(page, childCanvas, tagLevel + 1));
			}
			if (content.getChild(i) instanceof Image2)
			{
				Image2 img = (Image2) content.getChild(i);
				builder.append(buildImageXml(page, img, tagLevel + 1));
			}
		}
		builder.markup().at(tagLevel).close();
		return builder.build();
	}

	private static float toPageY(Page2 page, float yPos)
	{
		// Returns y unchanged and ignores page, so text, glyph points and image origins keep the
		// layout's own coordinates.
		return yPos;
	}

	private static String buildPathCommandWithTag(int cmdNumber, Page2 page, CubicBezier seg,
			int tagLevel)
	{
		// Wraps the output of buildPathCommand in its own indented element.
		StringBuilder cmd = new StringBuilder("\n" + indent(tagLevel) + StringLiteral.literal(""));
		TextBuilder.appendText(cmd, buildPathCommand(cmdNumber, page, seg) + "");
		TextBuilder.appendText(cmd, OptionLabelA.label(""));
		TextBuilder.appendText(cmd, StringLiteral.literal(""));
		return cmd.toString();
	}

	private static String buildPathCommand(int cmdNumber, Page2 page, CubicBezier seg)
	{
		StyleWriter builder = new StyleWriter();

		// Passes the curve's start and end points to StyleWriter.arc. The last flag is false only
		// for command index 0, which marks the first command of a path or figure.
		builder.arc(seg.getPoints().getStartPoint().getX(), seg.getPoints().getStartPoint().getY(),
				seg.getPoints().getEndPoint().getX(), seg.getPoints().getEndPoint().getY(),
				cmdNumber != 0);
		return builder.build();
	}

	private static String buildPathXml(Page2 page, BorderLine path, boolean getGraphInfo,
			int tagLevel)
	{
		// Builds the element for one BorderLine: optional transform, optional clip reference,
		// geometry from its children, then stroke and fill attributes when getGraphInfo is true.
		StringBuilder xml = new StringBuilder("");

		TextBuilder.appendText(xml,
				"\n" + indent(tagLevel) + StringLiteral.literal(""));

		if (path.getTransform() != null)
		{

			// Writes the six transform values in the order scaleX, shearY, shearX, scaleY,
			// translateX, translateY, separated by spaces and formatted with numberFormat.
			TextBuilder.appendText(xml,
					new StringBuilder(OptionLabelA.label(""))
							.append(
									FloatUtil.format(path.getTransform().getScaleX(), numberFormat))
							.append(" ")
							.append(
									FloatUtil.format(path.getTransform().getShearY(), numberFormat))
							.append(" ")
							.append(
									FloatUtil.format(path.getTransform().getShearX(), numberFormat))
							.append(" ")
							.append(
									FloatUtil.format(path.getTransform().getScaleY(), numberFormat))
							.append(" ")
							.append(
									FloatUtil.format(path.getTransform().getTranslateX(), numberFormat))
							.append(" ")
							.append(
									FloatUtil.format(path.getTransform().getTranslateY(), numberFormat))
							.append(StringLiteral.literal("")).toString());
		}

		if (path.getClip() != null)
		{
			// A clipped path gets a new number, refers to it by id, and has its clip geometry
			// written into pathDefinitions rather than inline. The recursive call passes false, so
			// clip geometry carries no stroke or fill.
			pathIdCounter++;

			TextBuilder.appendText(xml,
					new StringBuilder(OptionLabelA.label(""))
							.append(pathIdCounter).append(StringLiteral.literal("")).toString());

			pathDefinitions = StringHelper.concatStrings(pathDefinitions,
					new StringBuilder("").append(indent(tagLevel + 1))
							.append(OptionLabelA.label(""))
							.append(StringLiteral.literal("")).append(pathIdCounter)
							.append(OptionLabelA.label("")).toString());
			pathDefinitions = StringHelper.concatStrings(pathDefinitions,
					buildPathXml(page, path.getClip(), false, tagLevel + 2));
			pathDefinitions = StringHelper.concatStrings(pathDefinitions,
					new StringBuilder("").append(indent(tagLevel + 1))
							.append(StringLiteral.literal("")).toString());

		}
		TextBuilder.appendText(xml, OptionLabelA.label(""));
		// PathFigure children are expanded command by command. Curves and segments placed directly
		// on the path use the child index i as their command number.
		for (int i = 0; i < path.childCount(); ++i)
		{
			if (path.getChild(i) instanceof PathFigure)
			{
				PathFigure figure = (PathFigure) path.getChild(i);
				PathFigure prev = null;
				if (i > 0)
				{
					prev = (PathFigure) path.getChild(i - 1);
				}
				boolean needCommand = false;
				if (prev != null && prev.isClosed())
				{
					needCommand = true;
				}
				// j restarts at 0 for each figure, so every figure begins with its own move
				// command: a first segment gets moveTo and a first curve gets the false arc flag.
				for (int j = 0; j < figure.childCount(); ++j)
				{
					if (figure.getChild(j) instanceof CubicBezier)
					{
						TextBuilder.appendText(xml,
								buildPathCommand(j, page, (CubicBezier) figure.getChild(j)));
					}
					if (figure.getChild(j) instanceof LineSegment2)
					{
						TextBuilder.appendText(xml,
								buildSegmentXml(j, page, (LineSegment2) figure.getChild(j)));
					}
				}
				// A closed figure gets a closing command after its last segment.
				if (figure.isClosed())
				{
					TextBuilder.appendText(xml, StringLiteral.literal(""));
				}
			}
			else
			{
				if (path.getChild(i) instanceof CubicBezier)
				{
					TextBuilder.appendText(xml,
							buildPathCommand(i, page, (CubicBezier) path.getChild(i)));
				}
				if (path.getChild(i) instanceof LineSegment2)
				{
					TextBuilder.appendText(xml,
							buildSegmentXml(i, page, (LineSegment2) path.getChild(i)));
				}
			}
		}
		TextBuilder.appendText(xml, "");
		if (getGraphInfo)
		{
			float penWidth = 1.0f;
			float opacity = 1.0f;

			// A stroke is written only when the pen, its paint and the paint's colour payload all
			// exist. Otherwise the else branch writes a fixed stroke literal.
			if (path.getPen() != null && path.getPen().getPaint() != null
					&& ((Brush2) path.getPen().getPaint()).getPayload() != null)
			{
				// The stroke colour is written as hex red, green and blue. Alpha is handled
				// separately below.
				TextBuilder.appendText(xml,
						new StringBuilder(OptionLabelA.label(""))
								.append(
										NumberFormatter
												.toHex(
														((Brush2) path.getPen().getPaint())
																.getPayload().getRed()))
								.append(
										NumberFormatter
												.toHex(
														((Brush2) path.getPen().getPaint())
																.getPayload().getGreen()))
								.append(
										NumberFormatter
												.toHex(
														((Brush2) path.getPen().getPaint())
																.getPayload().getBlue()))
								.append("").toString());

				TextBuilder.appendText(xml,
						new StringBuilder(StringLiteral.literal("")).append(path.getPen().getWidth())
								.append("").toString());
				if (((Brush2) path.getPen().getPaint()).getPayload().getAlpha() != 1)
				{
					penWidth = ((Brush2) path.getPen().getPaint()).getPayload().getAlpha()
							/ 255.0f;
				}
				// Cap styles 1 and 2 each add an attribute. Any other value adds nothing.
				switch (path.getPen().getCapStyle())
				{
				case 1:
				{
					TextBuilder.appendText(xml, OptionLabelA.label(""));
					break;
				}

				case 2:
				{
					TextBuilder.appendText(xml, StringLiteral.literal(""));
					break;
				}
				}
				// When the pen has dash values, they are written in array order.
				if (path.getPen().getDashArray().length > 0)
				{

					TextBuilder.appendText(xml, OptionLabelA.label(""));

					for (int i = 0; i < path.getPen().getDashArray().length; ++i)
					{
						if (i > 0)
						{
							TextBuilder.appendText(xml, "");
						}
						TextBuilder.appendText(xml,
								Base64Encoder3
										.toString(path.getPen().getDashArray()[i]));
					}
					TextBuilder.appendText(xml, "");
				}
			}
			else
			{
				TextBuilder.appendText(xml,
						StringLiteral.literal(""));
			}
			// A Brush2 shading becomes a solid fill with a fill-rule attribute. A Brush8 shading
			// becomes a gradient definition referenced by id. Any other type writes nothing, and a
			// null shading writes the literal in the else branch.
			if (path.getShading() != null)
			{

				if (path.getShading() instanceof Brush2)
				{
					TextBuilder.appendText(xml,
							new StringBuilder(OptionLabelA.label(""))
									.append(
											NumberFormatter.toHex(((Brush2) path.getShading())
													.getPayload().getRed()))
									.append(
											NumberFormatter.toHex(((Brush2) path.getShading())
													.getPayload().getGreen()))
									.append(
											NumberFormatter.toHex(((Brush2) path.getShading())
													.getPayload().getBlue()))
									.append("").toString());
					if (((Brush2) path.getShading()).getPayload().getAlpha() != 1)
					{
						// Alpha is scaled to 0..1, so 255 gives 1.0 (no opacity attribute later)
						// and 128 gives about 0.502.
						opacity = ((Brush2) path.getShading()).getPayload().getAlpha() / 255.0f;
					}
					// Fill modes 0 and 1 each add their own attribute. Any other mode adds none.
					switch (path.getFillMode())
					{
					case 0:
					{
						TextBuilder.appendText(xml, OptionLabelA.label(""));
						break;
					}
					case 1:
					{
						TextBuilder.appendText(xml, StringLiteral.literal(""));
						break;
					}
					}
				}
				else if (path.getShading() instanceof Brush8)
				{
					Brush8 grBrush = VariantConverter.castTo(path.getShading(), Brush8.class);
					// The id is the current length of pathDefinitions plus one, for example 251
					// when it holds 250 characters. The definition is appended below, so a later
					// gradient sees a longer string and gets a larger id.
					String id = Integer.toString(pathDefinitions.length() + 1);
					String gradientDef = new StringBuilder(indent(1))
							.append(StringLiteral.literal("")).toString();

					if (grBrush.getTransform() != null)
					{
						gradientDef = StringHelper.concatStrings(gradientDef,
								new StringBuilder(OptionLabelA.label(""))
										.append(FloatUtil.format(grBrush.getTransform().getScaleX(),
												numberFormat))
										.append(" ")
										.append(FloatUtil.format(grBrush.getTransform().getShearY(),
												numberFormat))
										.append(" ")
										.append(FloatUtil.format(grBrush.getTransform().getShearX(),
												numberFormat))
										.append(" ")
										.append(FloatUtil.format(grBrush.getTransform().getScaleY(),
												numberFormat))
										.append(" ")
										.append(FloatUtil.format(grBrush.getTransform().getTranslateX(),
												numberFormat))
										.append(" ")
										.append(FloatUtil.format(grBrush.getTransform().getTranslateY(),
												numberFormat))
										.append(StringLiteral.literal("")).toString());
					}
					// The gradient vector is built from the brush bounds (left with bottom, and
					// left with height), each formatted with numberFormat.
					gradientDef = StringHelper.concatStrings(gradientDef,
							new StringBuilder(OptionLabelA.label("")).append(id)
									.append(StringLiteral.literal(""))
									.append(FloatUtil.format(grBrush.getBounds().getLeft(),
											numberFormat))
									.append(OptionLabelA.label(""))
									.append(FloatUtil.format(grBrush.getBounds().getBottom(),
											numberFormat))
									.append(StringLiteral.literal(""))
									.append(FloatUtil.format(grBrush.getBounds().getLeft(),
											numberFormat))
									.append(FloatUtil.format(grBrush.getBounds().getBottom(),
											numberFormat))
									.append(OptionLabelA.label(""))
									.append(FloatUtil.format(grBrush.getBounds().getLeft(),
											numberFormat))
									.append(FloatUtil.format(grBrush.getBounds().getHeight(),
											numberFormat))
									.append(StringLiteral.literal("")).toString());

					// Start and end stops take their colours from colorToString, so alpha is not
					// written for them.
					gradientDef = StringHelper.concatStrings(gradientDef,
							new StringBuilder("\n").append(indent(2))
									.append(OptionLabelA.label(""))
									.append(colorToString(grBrush.getStartColor()))
									.append(StringLiteral.literal("")).toString());

					gradientDef = StringHelper.concatStrings(gradientDef,
							new StringBuilder("\n").append(indent(2))
									.append(OptionLabelA.label(""))
									.append(colorToString(grBrush.getEndColor()))
									.append(StringLiteral.literal("")).toString());

					gradientDef = StringHelper.concatStrings(gradientDef,
							new StringBuilder("\n").append(indent(1))
									.append(OptionLabelA.label("")).toString());

					pathDefinitions = StringHelper.concatStrings(pathDefinitions,
							new StringBuilder(gradientDef).append("\n").toString());

					TextBuilder.appendText(xml,
							new StringBuilder(StringLiteral.literal("")).append(id)
									.append(OptionLabelA.label("")).toString());
				}
			}
			else
			{
				TextBuilder.appendText(xml, StringLiteral.literal(""));
			}
			// When both factors computed above are equal and not 1, a single combined attribute is
			// written. Otherwise each factor that differs from 1.0 gets its own attribute.
			if (penWidth == opacity && opacity != 1.0f)
			{
				TextBuilder.appendText(xml,
						new StringBuilder(OptionLabelA.label(""))
								.append(opacity).append("").toString());
			}
			else
			{
				if (penWidth != 1.0f)
				{
					TextBuilder.appendText(xml,
							new StringBuilder(StringLiteral.literal("")).append(FloatUtil.format(penWidth, numberFormat)).append("")
									.toString());
				}
				if (opacity != 1.0f)
				{
					TextBuilder.appendText(xml,
							new StringBuilder(OptionLabelA.label("")).append(FloatUtil
									.format(opacity, numberFormat)).append("").toString());
				}
			}
		}
		TextBuilder.appendText(xml, StringLiteral.literal(""));
		return xml.toString();
	}

	private static String buildParagraphXml(Page2 page, PdfTextFragment psText, int tagLevel)
	{
		StyleWriter builder = new StyleWriter();
		builder.markup().at(tagLevel).open();
		if (psText.getTransform() != null)
		{
			builder.transform(psText.getTransform());
		}
		builder.attribute("", psText.getOrigin().getX()).attribute("",
				toPageY(page, psText.getOrigin().getY()));

		PdfTextStyleBuilder stream = builder.textStyle();
		stream.color(psText.getColor());
		stream.family(psText.getFont().getFontName());
		if (psText.getFont().isItalic())
		{
			stream.style("");
		}
		if (psText.getFont().isBold())
		{
			stream.weight("");
		}
		stream.build()
				.attribute("", psText.getFont().getSize()).beginContent()
				.content(psText.getText())
				.markup().at(tagLevel).close();
		return builder.build();
	}

	private static String buildSegmentXml(int cmdNumber, Page2 page, LineSegment2 seg)
	{
		// Only the first point of command 0 becomes moveTo, and every other point becomes lineTo.
		// Three points with cmdNumber 0 give moveTo, lineTo, lineTo; with cmdNumber 2 they give
		// three lineTo commands that continue the current path.
		StyleWriter builder = new StyleWriter();
		for (int i = 0; i < seg.getPoints().size(); ++i)
		{
			FloatPoint pt = (FloatPoint) seg.getPoints().get(i);
			if (cmdNumber == 0 && i == 0)
			{
				builder.moveTo(pt);
			}
			else
			{
				builder.lineTo(pt);
			}
		}
		return builder.build();
	}

	private static String buildGlyphXml(Page2 page, LineSegment2 seg)
	{
		StringBuilder builder = new StringBuilder("");
		// Writes each point's x and y, both formatted with numberFormat.
		for (int i = 0; i < seg.getPoints().size(); ++i)
		{
			FloatPoint pt = (FloatPoint) seg.getPoints().get(i);
			TextBuilder.appendText(builder,
					new StringBuilder().append(FloatUtil.format(pt.getX(), numberFormat)).append("")
							.append(FloatUtil.format(toPageY(page, pt.getY()), numberFormat))
							.append("").toString());
		}
		return builder.toString();
	}

	private static String buildImageXml(Page2 page, Image2 psImage, int tagLevel)
	{

		// The image bytes are decoded even when no crop is applied. The width and height written
		// later come from getImageSize, not from the decoded bitmap.
		BitmapImage img = (BitmapImage) BitmapImage
				.load(new ByteBuffer2(psImage.getImageBytes()));
		StringBuilder builder = new StringBuilder(
				"\n" + indent(tagLevel) + OptionLabelA.label(""));
		float width = psImage.getImageSize().getWidth();
		float height = psImage.getImageSize().getHeight();
		TextBuilder.appendText(builder,
				new StringBuilder(StringLiteral.literal("")).append(FloatUtil.format(psImage.getOrigin().getX(), numberFormat)).append(OptionLabelA.label(""))
						.append(FloatUtil.format(psImage.getOrigin().getY(), numberFormat))
						.append("").toString());

		TextBuilder.appendText(builder,
				StringLiteral.literal(""));

		String imgStr = "";
		// Only a non-null, non-empty crop region causes cropping and re-encoding. Otherwise the
		// original bytes are base64-encoded unchanged.
		if (psImage.getCropRegion() != null && !psImage.getCropRegion().isEmpty())
		{

			CropMargins mask = psImage.getCropRegion();
			int bitsValue = 2;
			int[] bitsRef = new int[]
			{ bitsValue };
			// getClipRect supplies the rectangle that cropRect then reduces by the crop margins,
			// and that result is passed to cropImage.
			FloatRect clip = img.getClipRect(new ByteArrayHolder2<Integer>(bitsRef[0]));

			bitsValue = bitsRef[0];
			psImage.normalize();
			clip = mask.cropRect(clip);

			BitmapImage cropped = cropImage(img, clip);
			ByteBuffer2 bytes = new ByteBuffer2();
			// The cropped bitmap is re-encoded in the format given by TypeCode.getFallbackKind
			// before base64 encoding.
			cropped.writeImage(bytes, TypeCode.getFallbackKind());
			imgStr = Base64Encoder3.base64EncodeAll(bytes.toByteArray());
		}
		else
		{
			imgStr = Base64Encoder3.base64EncodeAll(psImage.getImageBytes());
		}
		TextBuilder.appendText(builder,
				OptionLabelA.label(""));
		TextBuilder.appendText(builder,
				StringLiteral.literal(""));

		TextBuilder.appendText(builder, new StringBuilder(imgStr).append("").toString());

		TextBuilder.appendText(builder,
				new StringBuilder(OptionLabelA.label("")).append(FloatUtil.format(width, numberFormat))
						.append(StringLiteral.literal("")).append(FloatUtil.format(height, numberFormat))
						.append("").toString());
		TextBuilder.appendText(builder, OptionLabelA.label(""));
		return builder.toString();
	}

	static
	{
		pathDefinitions = "";
		// Families that give the same key after removing spaces overwrite one another in the
		// Hashtable, so the last one listed wins.
		for (FontName font : new DefaultFontSource().getAllFonts())
		{
			fontNameMap.put(font.getFamilyName().replace(" ", ""),
					font.getFamilyName());
		}
	}

	public AbstractPageWriter(OutputOptions options, String filename)
	{
		this(options, filename, "");
	}

	public AbstractPageWriter(OutputOptions options, String filename, String title)
	{
		// The FileTagResolver and the ContentWriter4 wrapped around it write to the same target.
		// Images go to a store rooted at the folder derived from filename.
		document = new FileTagResolver(filename);
		writer = new ContentWriter4(document);
		this.title = title;

		this.options = options;
		imageStore = new ImageStore(FileNameUtils.deriveFolder(filename));

	}

	public static AbstractPageWriter create(OutputOptions options, String filename)
	{
		return createWriter(options, filename, "");
	}

	public static AbstractPageWriter createWriter(OutputOptions options, String filename,
			String title)
	{
		// HTML and IMAGE each map to a concrete writer. Any other format throws
		// UnsupportedOperationException, with the format in the message.
		switch (options.getFormat())
		{
		case HTML:
		{
			return new HtmlPageWriter(options, filename, title);
		}
		case IMAGE:
		{
			return new ImageWriter2(options, filename, title);
		}
		default:
		{
			throw new UnsupportedOperationException(
					StringHelper.formatObjects(StringLiteral.literal(""), options.getFormat()));
		}
		}
	}

	public void addImage(FloatPoint position, FloatSize size, byte[] imageData, int zIndex)
	{
		String path = null;
		// Changes the caller's FloatPoint in place, moving it down by the accumulated cursorY
		// before the image is stored.
		position.setY(position.getY() + cursorY);
		// The one-element array acts as an out parameter: imageStore.encode puts the stored path
		// into slot 0.
		String[] pathRef = new String[]
		{ path };
		imageStore.encode(imageData, StringKeys2Mode.BASE64, pathRef);
		path = pathRef[0];
		writer.addImage(path, size, "", position, zIndex);
	}

	@Override
	public void addList(ListType type, String listId)
	{
		if (lists == null)
		{
			lists = new ArrayList();
		}
		// Entries are kept in the order they are added. findListById returns the first match, so a
		// duplicate id never shadows an earlier entry.
		msArrayList.add(lists, new ListEntry(type, listId));
	}

	@Override
	public void beginBlock()
	{
	}

	@Override
	public void beginDocument(FormatTable attributes)
	{
		writer.startDocument();
		if (!headerWritten)
		{
			StyleSheet styleSheet = new StyleSheet();
			writer.addStyle(OptionLabelA.label(""), styleSheet);
			headerWritten = true;
		}
	}

	@Override
	public void beginList(int listLevel, FormatTable attributes)
	{
		// Sets the level on the most recently added list, which must exist; with no entries,
		// lists.size() - 1 is -1.
		ListEntry entry = (ListEntry) lists.get(lists.size() - 1);
		entry.setLevel(new ListLevel(listLevel));
	}

	@Override
	public void beginText()
	{
		beginContent();
		// Registers the two style sheets, then finishes two runs and resets the static
		// ScopeTracker depth to 0 before text starts.
		writer.finishRun().finishRun();
		ScopeTracker.setDepth(0);
	}

	public void closeDocument()
	{
		// The null check and the null assignment make repeat calls, including through dispose, do
		// nothing.
		if (document != null)
		{
			document.flush();
			VariantConverter.castTo(document, Disposable.class).dispose();
			document = null;
		}
	}

	@Override
	public void closePage()
	{
	}

	private void consumeSpacing(float value, boolean[] isFirstElement)
	{
		// Only acts in enabled bottom-up mode and while pendingOffset is 0, and then reports true
		// through isFirstElement. With a spacing value of 20 and non-empty bounds at y 12 and
		// height 50, cursorY drops by 12 and pendingOffset becomes 50; with bounds at y 25,
		// cursorY drops by 20 instead.
		isFirstElement[0] = false;
		if (options.isEnabled() && options.isBottomUp())
		{
			if (pendingOffset == 0)
			{
				isFirstElement[0] = true;
				if (!bounds.isEmpty())
				{
					if (bounds.getY() < value)
					{
						cursorY -= bounds.getY();
						updateMaxHeight(bounds.getHeight());
						return;
					}
				}
				cursorY -= value;
			}
		}
	}

	@Override
	public void drawBorder(float width, FormatTable attributes, boolean drawBorders)
	{
		// Only the width, formatted by NumberFormatter, reaches the output.
		writer.getLineBuilder().beginElement()
				.addAttribute(XmlAttribute.WIDTH, NumberFormatter.formatFloat(width)).end();

	}

	@Override
	public void drawBorderLine(String text, String fontName, float fontSize, boolean isBold,
			boolean isItalic, Color3 color, int nSpaces, float charSpace, float wordSpace)
	{
		// Flushes pending output first, so this text starts a new element rather than joining the
		// current one.
		writer.flush();
		writeText(text, fontName, fontSize, isBold, isItalic, color);
		writer.finishRun();
	}

	@Override
	public void drawFormattedText(String text, TextFont font, Color3 color, int nSpaces,
			float charSpace, float wordSpace)
	{
		// writeText already ends with finishRun, so the run is finished a second time here.
		writer.beginRun();
		writeText(text, font.getFamilyName(), font.getSize(), font.isBold(), font.isItalic(), color);
		writer.finishRun();
	}

	@Override
	public void drawImage(FloatPoint position, FloatSize size, byte[] imageData,
			boolean warpTextAround, boolean isRelativePosition, boolean isBehindText,
			FormatTable attributes)
	{
		String path = null;
		// Inline storage embeds the bytes as base64 after a literal prefix. Otherwise imageStore
		// saves them in binary mode and returns a path. Unlike addImage, the position is not
		// shifted by cursorY.
		if (options.getStorage().isInline())
		{
			path = new StringBuilder(StringLiteral.literal(""))
					.append(Base64Encoder3.base64EncodeAll(imageData)).toString();
		}
		else
		{
			String[] pathRef = new String[]
			{ path };
			imageStore.encode(imageData, StringKeys2Mode.BINARY, pathRef);
			path = pathRef[0];
		}
		writer.addImageAt(path, size, "", position);
	}

	@Override
	public void drawStyledText(String text, String fontName, float fontSize, boolean isBold,
			boolean isItalic, Color3 color, int nSpaces, float charSpace, float wordSpace)
	{
		writeText(text, fontName, fontSize, isBold, isItalic, color);
	}

	@Override
	public void drawTextBlock(String text, TextFont font, Color3 color, int nSpaces,
			float charSpace, float wordSpace)
	{
		writer.flush();
		writeText(text, font.getFamilyName(), font.getSize(), font.isBold(), font.isItalic(), color);
		writer.finishRun();

	}

	@Override
	public void drawTextLine(String text, String fontName, float fontSize, boolean isBold,
			boolean isItalic, Color3 color, int nSpaces, float charSpace, float wordSpace)
	{
		writer.beginRun();
		writeText(text, fontName, fontSize, isBold, isItalic, color);
		writer.finishRun();
	}

	@Override
	public void drawTextRun(String text, TextFont font, Color3 color, int nSpaces, float charSpace,
			float wordSpace)
	{
		// Bold and italic start from the font. For a Font2 implementation, each flag that is false
		// may be switched on by its synthetic counterpart, and resolveFontName can also switch
		// them on, but nothing here switches them off.
		boolean isBold = font.isBold();
		boolean isItalic = font.isItalic();
		String name = null;

		if (font.getFontImpl() instanceof Font2)
		{
			if (!isBold)
			{
				isBold = font.getFontImpl().isSyntheticBold();
			}
			if (!isItalic)
			{
				isItalic = font.getFontImpl().isSyntheticItalic();
			}
		}
		{
			boolean[] boldRef = new boolean[]
			{ isBold };
			boolean[] italicRef = new boolean[]
			{ isItalic };
			name = resolveFontName(font, boldRef, italicRef);
			isBold = boldRef[0];
			isItalic = italicRef[0];
		}

		// Embedded fonts are registered with the writer under the resolved name before text uses
		// that name.
		if (font.getFontImpl().isEmbedded())
		{
			applyFont(font, name);
		}
		writeText(text, name, font.getSize(), isBold, isItalic, color);
	}

	@Override
	public void endBlock()
	{
		writer.flushText();
	}

	@Override
	public void endDocument()
	{
		writer.finishRun();
	}

	@Override
	public void endPageBody()
	{
	}

	@Override
	public void endPath()
	{
		StringBuilder s = new StringBuilder();
		// Only runs when the files folder holds more than one matching file. The first listed file
		// is skipped and entries are numbered from 2, so three files give entries 2 and 3.
		String[] files = FileUtils.listFilesMatching(document.getFilesFolder(), OptionLabelA.label(""));
		String absPath = "";
		// lastIndexOf returns -1 when there is no backslash, and adding 1 gives 0, so the whole
		// string is kept.
		String html = document.getFilesFolder().substring(document.getFilesFolder().lastIndexOf('\\') + 1);

		String basePathRef = FileNameUtils.deriveFolder(document.getFilesFolder());
		String basePath = basePathRef;
		basePath = basePathRef.substring(basePathRef.lastIndexOf('\\') + 1);
		if (files != null && files.length > 1)
		{
			for (int i = 1; i < files.length; ++i)
			{
				// Each link is built from the last segment of the parent folder, the files folder
				// name and the file's own name.
				absPath = new StringBuilder(basePath).append("").append(html).append("").append(files[i].substring(files[i].lastIndexOf('\\') + 1)).toString();
				TextBuilder.appendText(s,
						StringLiteral.literal("") + (i + 1) + OptionLabelA.label(""));
				TextBuilder.appendText(s,
						new StringBuilder(StringLiteral.literal("")).append(i + 1).append(OptionLabelA.label("")).append(i + 1).append(StringLiteral.literal("")).append(i + 1).append(OptionLabelA.label("")).append(absPath).append(StringLiteral.literal("")).toString());
				TextBuilder.appendText(s,
						new StringBuilder(OptionLabelA.label("")).append(i + 1)
								.append(StringLiteral.literal("")).toString());
			}
			writer.beginTag(ElementName.LIST)
					.addTagAttribute(AttributeName.TYPE, OptionLabelA.label(""))
					.addTagAttribute(AttributeName.VALUE, StringLiteral.literal(""));
			writer.appendText(s.toString());
			writer.finishRun();
		}
	}

	@Override
	public void endText()
	{
		writer.flushText();
	}

	public ContentWriter4 getWriter()
	{
		return writer;
	}

	@Override
	public void setIndents(float leftIndent, float rightIndent, float spaceBefore, float spaceAfter)
	{
	}

	@Override
	public void setParagraphStyle(FormatTable attributes, FloatRect rect)
	{
		// An empty attribute table clears the list state and finishes the writer without writing a
		// block.
		if (attributes.count() == 0)
		{
			setStateNone();
			writer.finishWriter();
			return;
		}

		String boundsStr = "";
		// The bounds string is built only for a non-empty rect, with values in the order y, width,
		// height, x.
		if (!FloatRect.areEqual(rect, FloatRect.EMPTY))
		{
			StringBuilder builder = new StringBuilder(OptionLabelA.label(""))
					.append(rect.getY()).append(StringLiteral.literal("")).append(rect.getWidth())
					.append(OptionLabelA.label("")).append(rect.getHeight()).append(StringLiteral.literal(""))
					.append(rect.getX()).append(OptionLabelA.label(""));
			boundsStr = builder.toString();
		}

		if (options.isEnabled())
		{

			// Both margins are cast to Float from the attribute table and formatted with
			// NumberFormatter.
			writer.getBlockBuilder().beginElement()
					.addAttribute(XmlAttribute.CLASS, "")
					.addAttribute(XmlAttribute.MARGIN_LEFT, NumberFormatter.formatFloat(
							(Float) attributes.getValue(AttributeKey.LEFT_MARGIN)))
					.addAttribute(XmlAttribute.MARGIN_RIGHT, NumberFormatter.formatFloat(
							(Float) attributes.getValue(AttributeKey.RIGHT_MARGIN)))
					.addAttribute(XmlAttribute.STYLE, boundsStr).end();
		}
		else
		{

			if (attributes.contains(AttributeKey.LIST_ID))
			{
				applyListType(attributes);
				writer.closeText();
			}
			else
			{
				// The run is finished while the state is still IDLE, then the state becomes NONE,
				// so the next list paragraph makes applyListType act again.
				if (getState() == WriterState.IDLE)
				{
					resetState();
				}

				if (getState() != WriterState.NONE)
				{
					setStateNone();
				}
				writer.finishWriter();
			}
		}

	}

	@Override
	public void setPageSize(float pageWidth, float pageHeight)
	{
	}

	@Override
	public void setBoundingBox(FloatRect bbox)
	{
	}

	@Override
	public void writeHeading(LayoutElement2 el, float PageMarginTopHeight, int PageIndex)
	{
		float fontSize = Float.parseFloat(el.getStyle()
				.getValue(AttributeKey.FONT_SIZE).toString());
		FormatTable ref = new FormatTable();
		// The right margin is half the font size, for example 8 for a 16-point heading, and the
		// left margin is 0. Because this table holds no list id, setListStyle takes its non-list
		// path.
		ref.put(AttributeKey.RIGHT_MARGIN, fontSize / 2.0F);
		ref.put(AttributeKey.LEFT_MARGIN, 0.0F);
		// The heading's font size in points is converted to pixels and used as the width passed to
		// writePageMargins.
		float marginRight = new PdfUnitConvertor().convertToPixels(fontSize,
				PdfGraphicsUnit.Point);
		writePageMargins(
				FloatUtil.format(marginRight, OptionLabelA.label("")),
				FloatUtil.format(PageMarginTopHeight, StringLiteral.literal("")));

		setListStyle(ref);
		// The page label is written in 12-point bold black, followed by the page index, then the
		// run and the document are finished.
		drawStyledText(OptionLabelA.label("")
				+ PageIndex, "", 12.0F, true, false, Color3.black, 0, 0.0F, 0.0F);
		flushWriter();
		endDocument();
	}

	@Override
	public void setFontSize(float height, FormatTable attributes)
	{
		writer.getTagBuilder().beginElement()
				.addAttribute(XmlAttribute.HEIGHT, NumberFormatter.formatFloat(height))
				.addAttribute(XmlAttribute.ALIGN, "top").end();

	}

	@Override
	public void setListStyle(FormatTable attributes)
	{
		// Works like setParagraphStyle but writes no bounds style. An empty table clears the state
		// and finishes the writer.
		if (attributes.count() == 0)
		{
			setStateNone();
			writer.finishWriter();
			return;
		}

		if (options.isEnabled())
		{
			writer.getBlockBuilder().beginElement()
					.addAttribute(XmlAttribute.CLASS, "")
					.addAttribute(XmlAttribute.MARGIN_LEFT, NumberFormatter.formatFloat(
							(Float) attributes.getValue(AttributeKey.LEFT_MARGIN)))
					.addAttribute(XmlAttribute.MARGIN_RIGHT, NumberFormatter.formatFloat(
							(Float) attributes.getValue(AttributeKey.RIGHT_MARGIN)))
					.end();
		}
		else
		{

			if (attributes.contains(AttributeKey.LIST_ID))
			{
				applyListType(attributes);
				writer.closeText();
			}
			else
			{
				if (getState() == WriterState.IDLE)
				{
					resetState();
				}

				if (getState() != WriterState.NONE)
				{
					setStateNone();
				}
				writer.finishWriter();
			}
		}
	}

	private void updateMaxHeight(float value)
	{
		if (options.isEnabled() && options.isBottomUp())
		{
			// Keeps the largest value seen on the page. A pending 40 with a value of 25 stays 40.
			pendingOffset = Math.max(pendingOffset, value);
		}

	}

	private void applyFont(TextFont font, String fontName)
	{
		writer.setFont(font, fontName);
	}

	private void applyListType(FormatTable attributes)
	{
		// Acts only when the state is not already IDLE. Repeat calls do nothing until setStateNone
		// runs, and an unknown list id throws KeyNotFoundException from findListById.
		if (getState() != WriterState.IDLE)
		{
			setStateIdle();

			String listId = (String) attributes.getValue(AttributeKey.LIST_ID);
			if (findListById(listId).getType() == ListType.BULLET)
			{
				writer.writeBullet();
				return;
			}
			writer.finishList();
		}
	}

	@Override
	public void flush()
	{
		writer.finishRun();
	}

	@Override
	public void writePath(LayoutNode canvas, Hashtable pathToZId)
	{
		// Skips the whole method when output is disabled or the canvas has no children.
		if (!options.isEnabled())
		{
			return;
		}

		if (!hasPaths(canvas))
		{
			return;
		}

		FloatRect r = new BoundsCalculator().computeBounds(canvas);
		// The page size is the canvas bounds rounded up: right 99.2 and bottom 50.5 give a 100 x
		// 51 page and scale factors of about 1.008 and 1.0099.
		float pageWidth = (float) MathExtensions.ceiling(r.getRight());
		float height = (float) MathExtensions.ceiling(r.getBottom());

		Page2 page = new Page2(pageWidth, height);
		LayoutPolicy transform = new LayoutPolicy();
		if (options.isBottomUp())
		{
			transform.translate(0.0F, -pendingOffset);
		}
		// The transform, including the bottom-up shift by -pendingOffset, is attached only when
		// both bound extents are positive.
		if (r.getRight() > 0.0F && r.getBottom() > 0.0F)
		{
			transform.scale(pageWidth / r.getRight(), height / r.getBottom());
			canvas.setTransform(transform);
		}
		page.addChild(canvas);
		String svg = renderPages(new Page2[]
		{ page })[0];
		// The rendered page is rewritten through FontDirectory and reparsed, then a single node
		// chosen through the registered namespace is kept as the markup to store.
		svg = new FontDirectory(OptionLabelA.label("")).replace(svg, "");
		XmlDocument doc = new XmlDocument();
		doc.loadXml(svg);
		NodeEventHandler definition = new NodeEventHandler(doc.getNameTable());
		definition.addNamespace(StringLiteral.literal(""), OptionLabelA.label(""));
		svg = doc.selectSingleNode(StringLiteral.literal(""), definition).getOuterXml();

		// The markup is UTF-8 encoded and stored base64 like other images. Its bottom then raises
		// pendingOffset for later bottom-up placement.
		byte[] data = CodePage2.getUtf8Encoding().encode(svg);
		String uri = null;
		String[] uriRef = new String[]
		{ uri };
		imageStore.encode(data, StringKeys2Mode.BASE64, uriRef);
		uri = uriRef[0];
		writer.appendXml(uri, new FloatSize(), "",
				new FloatPoint(0.0F, 0.0F));
		updateMaxHeight(r.getBottom());
	}

	private static String colorToString(Color3 drColor)
	{
		// Only red, green and blue are written, two hex values in that order. Alpha is dropped.
		String result = "";

		result = StringHelper.concatStrings(result, NumberFormatter.toHex(drColor.getRed()));

		result = StringHelper.concatStrings(result, NumberFormatter.toHex(drColor.getGreen()));

		result = StringHelper.concatStrings(result, NumberFormatter.toHex(drColor.getBlue()));
		return result;
	}

	private String resolveFontName(TextFont font, boolean[] isBold, boolean[] isItalic)
	{
		// Embedded fonts use their embedded name with the pattern removed by a regular expression,
		// and no bold or italic flags are changed.
		if (font.getFontImpl().isEmbedded())
		{
			return font.getFontImpl().getEmbeddedName()
					.replaceAll(OptionLabelA.label(""), "");
		}

		String name = font.getFamilyName();
		if (new FontDirectory(StringLiteral.literal("")).isMatch(name))
		{
			// Drops the first seven characters of a name that matches the FontDirectory pattern.
			name = name.substring(7, 7 + (name.length() - 7));
		}
		if (name.contains(""))
		{
			name = name.replace("", "");
		}
		if (name.contains(""))
		{
			// The first comma-separated token becomes the name. The later tokens are only checked
			// for style words that switch bold or italic on.
			String[] tokens = StringHelper.splitByChar(name, ',');
			name = tokens[0];
			for (int i = 1; i < tokens.length; ++i)
			{
				if (tokens[i].contains(OptionLabelA.label("")))
				{
					isBold[0] = true;
				}
				if (tokens[i].contains(StringLiteral.literal(""))
						|| tokens[i].contains(OptionLabelA.label("")))
				{
					isItalic[0] = true;
				}
			}
		}
		if (name.contains(""))
		{
			// The same token check is then repeated for a dash-separated name.
			String[] tokens = StringHelper.splitByChar(name, '-');
			name = tokens[0];
			for (int i = 1; i < tokens.length; ++i)
			{
				if (tokens[i].contains(StringLiteral.literal("")))
				{
					isBold[0] = true;
				}
				if (tokens[i].contains(OptionLabelA.label(""))
						|| tokens[i].contains(StringLiteral.literal("")))
				{
					isItalic[0] = true;
				}
			}
		}
		// The lookup runs last, on the stripped base name, so a spaceless family name gets its
		// spaced form back.
		if (fontNameMap.containsKey(name))
		{
			name = VariantConverter.castTo(fontNameMap.get(name), String.class);
		}

		return name;
	}

	private void writeText(String text, String fontName, float fontSize, boolean isBold,
			boolean isItalic, Color3 color)
	{
		// Every drawn text element goes through here: size, family and hex colour first, bold and
		// italic only when set, then the text, after which the run is finished.
		writer.getElementBuilder().beginElement()
				.addAttribute(XmlAttribute.FONT_SIZE, NumberFormatter.formatFloat(fontSize))
				.addAttribute(XmlAttribute.FONT_FAMILY, fontName)
				.addAttribute(XmlAttribute.COLOR, colorToString(color));

		if (isBold)
		{
			writer.addAttribute(XmlAttribute.BOLD, "");
		}
		if (isItalic)
		{
			writer.addAttribute(XmlAttribute.ITALIC, "");
		}
		writer.end().appendText(text).finishRun();
	}

	// Only the first child is inspected; a non-empty canvas always counts as having paths.
	private boolean hasPaths(LayoutNode canvas)
	{
		int i = 0;
		if (0 < canvas.childCount())
		{
			ContentNode node;
			if ((node = canvas.getChild(i)) instanceof LayoutNode
					&& hasPaths(VariantConverter.castTo(node, LayoutNode.class)))
			{
				return true;
			}
			return true;
		}
		return false;
	}

	private ListEntry findListById(String listId)
	{
		// Linear scan in insertion order. An id with no match throws KeyNotFoundException carrying
		// that id.
		Iterator it = lists.iterator();
		while (it.hasNext())
		{
			ListEntry entry = (ListEntry) it.next();
			if (StringHelper.sameOrEqual(entry.getId(), listId))
			{
				return entry;
			}
		}
		throw new KeyNotFoundException(listId);
	}

	@Override
	public void flushWriter()
	{
		writer.finishRun();

	}

	@Override
	public int getPageNumber()
	{
		// Parses the text before the first '-' in the last segment of the files folder path, so a
		// folder ending in "3-page" gives 3. Any other prefix throws NumberFormatException.
		return Integer.parseInt(StringHelper
				.splitByChar(
						document.getFilesFolder()
								.substring(document.getFilesFolder().lastIndexOf('\\') + 1), '-')[0]);
	}

	private void beginContent()
	{
		// Builds two style sheets and registers them, the second under the name "sub".
		StyleSheet styleSheet = new StyleSheet();
		styleSheet.setFontSize("");
		styleSheet.setAlign(OptionLabelA.label(""));
		styleSheet.setMargin("");
		StyleSheet sup = new StyleSheet();
		sup.setFontSize("");
		sup.setAlign(StringLiteral.literal(""));
		sup.setMargin("");
		writer.addStyle(OptionLabelA.label(""), styleSheet).addStyle("sub", sup);

	}

	@Override
	public void finishPage()
	{
		// Subclass hooks run in a fixed order around the content from getOutputXml, and the title
		// is set before the output is written.
		initPageBody();
		beginPageBody();
		writer.setContent(getOutputXml()).endContent();
		initPageContent();

		writer.setTitle(title).finishRun().writeOutput();

		// Both offsets return to 0, so the next startPage adds nothing in top-down mode.
		pageHeight = 0.0F;
		cursorY = 0.0F;
	}

	public abstract void initPageContent();

	public abstract void beginPageBody();

	/**
	 * Height of the page set by the last startPage. The next startPage adds it to cursorY in
	 * top-down mode, unless finishPage has reset it.
	 */
	private float pageHeight;

	public abstract String getOutputXml();

	@Override
	public void startPage(float pageWidth, float height, FormatTable attributes)
	{
		// Only acts when output is enabled. Top-down mode advances cursorY by the previous page
		// height, for example by 792 after a 792-high page; bottom-up mode advances it by
		// pendingOffset. Both then store the new height and clear pendingOffset.
		if (options.isEnabled())
		{

			if (!options.isBottomUp())
			{
				cursorY += pageHeight;
			}
			else
			{

				cursorY += pendingOffset;
			}
			pageHeight = height;

			pendingOffset = 0.0F;
		}
	}

	public abstract void initPageBody();

	@Override
	public void writePageMargins(String PageWidth, String PageMarginTopHeight)
	{
		// Writes one block element whose width and margin values each carry a literal suffix.
		writer.getBlockBuilder().beginElement().addAttribute(XmlAttribute.CLASS, "")
				.addAttribute(XmlAttribute.WIDTH, new StringBuilder(PageWidth).append(StringLiteral.literal("")).toString())
				.addAttribute(XmlAttribute.MARGIN, new StringBuilder(PageMarginTopHeight).append(OptionLabelA.label("")).toString()).end();
	}

	private WriterState getState()
	{
		return state;
	}

	private void resetState()
	{
		// Only finishes the current run; it does not change state.
		writer.finishRun();
	}

	private void setStateIdle()
	{
		state = WriterState.IDLE;
	}

	private void setStateNone()
	{
		state = WriterState.NONE;
	}
}
