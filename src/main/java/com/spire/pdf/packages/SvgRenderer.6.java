package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import java.util.Iterator;

/// <summary>
/// Renders an SVG element tree onto a drawing canvas.
/// </summary>
public class SvgRenderer
{
    // ------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------

    /// <summary>Maps keyword strings to the indexes used by the switch statements.</summary>
    private static final StringSwitchMap attributeIndex;

    // ------------------------------------------------------------------
    // View-box alignment constants
    // ------------------------------------------------------------------

    private static final String ALIGN_NONE = "none";
    private static final String ALIGN_X_MID_Y_MIN = "xMidYMin";
    private static final String ALIGN_X_MAX_Y_MID = "xMaxYMid";
    private static final String ALIGN_X_MIN_Y_MAX = "xMinYMax";

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------

    private Dictionary<String, Hashtable> defsById;

    /// <summary>Filter primitives keyed by their result name.</summary>
    private Hashtable attributeHandlers;

    /// <summary>Embedded font data (byte[]) keyed by font family.</summary>
    private Hashtable embeddedFonts;

    /// <summary>Resolves resources referenced by the document.</summary>
    private ResourceResolver documentResources;

    private StyleDefinitions cssStyleSheet;

    /// <summary>Stylesheet parsed from the collected CSS text.</summary>
    private CssStyleSheet fontCache;

    private float cursorY;

    private float lastControlY;

    private ArrayList axisTranslationTypes;

    private float defaultFontSize;

    private float classResolver;

    // ------------------------------------------------------------------
    // Style sheets
    // ------------------------------------------------------------------

    /// <summary>
    /// Collects the CSS text of style elements and of referenced resources
    /// and parses it; other elements are searched recursively.
    /// </summary>
    /// <param name="node">SVG element to process.</param>
    private void applyStyles(SvgElement node)
    {
        // For <style> elements, collect the CSS text and parse it.
        if ("style".equals(node.tagName))
        {
            StringBuilder cssSheet = new StringBuilder();
            Iterator it = node.children.values().iterator();
            while (it.hasNext())
            {
                SvgElement cssRef = (SvgElement) it.next();
                StringBuilderUtil.append(cssSheet, cssRef.text);
            }
            String cssAll = cssSheet.toString();
            CssSource parser = new CssSource(cssAll);
            CssParser cssParser = new CssParser(documentResources);
            try
            {
                fontCache = cssParser.parse(parser);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return;
        }

        // Load and parse the referenced resource when the required attributes match.
        if (EncodedStrings.decode("").equals(node.tagName))
        {
            if (node.attributes.containsKey("type")
                && EncodedText.decode("")
                    .equals((String) node.attributes.get("type"))
                && node.attributes.containsKey(EncodedStrings.decode(""))
                && EncodedText.decode("")
                    .equals((String) node.attributes.get(EncodedStrings.decode("")))
                && node.attributes.containsKey(EncodedText.decode("")))
            {
                // Resolve the referenced resource and decode it as text.
                ResourceContent resource = documentResources.resolve(
                    this,
                    new ResourceUri(
                        (String) node.attributes.get(EncodedStrings.decode(""))));
                String cssText = TextEncoding.getDefault().getString(resource.getBytes());
                CssSource parser = new CssSource(cssText);
                CssParser cssParser = new CssParser(documentResources);
                try
                {
                    fontCache = cssParser.parse(parser);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Recursively process all sub-elements.
        Iterator it = node.children.values().iterator();
        while (it.hasNext())
        {
            DictionaryEntry e = (DictionaryEntry) it.next();
            SvgElement child = TypeHelper.asType(e, SvgElement.class);
            if (child != null)
            {
                applyStyles(child);
            }
        }
    }

    // ------------------------------------------------------------------
    // Style properties
    // ------------------------------------------------------------------

    /// <summary>
    /// Converts an SVG percentage reference to an absolute coordinate
    /// within the given bounding rectangle.
    /// </summary>
    /// <param name="bounds">Bounding rectangle of the referenced element.</param>
    /// <param name="percentage">Percentage value (0-100).</param>
    /// <param name="vertical">True to use the height axis, false for width.</param>
    /// <returns>The absolute coordinate value.</returns>
    private static float percentOfBounds(RectF bounds, float percentage, boolean vertical)
    {
        float dim = vertical ? bounds.getHeight() : bounds.getWidth();
        return dim / 100.0f * percentage;
    }

    // ------------------------------------------------------------------
    // Transforms
    // ------------------------------------------------------------------

    /// <summary>
    /// Parses the transform attribute of an SVG element and applies it
    /// to the given node.
    /// </summary>
    /// <param name="node">SVG element carrying the transform attribute.</param>
    /// <param name="target">Path group or shape to receive the transform.</param>
    /// <param name="content">Size used when parsing the transform values.</param>
    private void applyTransformNode(SvgElement node, RenderNode target, SizeF content)
    {
        String transformStr = node.attributes.get(EncodedText.decode("")).toString();
        TransformMatrix matrix = MatrixConverter.toMatrix(parseTransform(transformStr, content));
        if ((target instanceof PathGroup))
        {
            PathGroup pathGroup = TypeHelper.asType(target, PathGroup.class);
            if (pathGroup.getTransform() != null)
            {
                pathGroup.getTransform().multiply(matrix);
            }
            else
            {
                pathGroup.setTransform(matrix);
            }
        }
        else if ((target instanceof ShapePath))
        {
            ShapePath pdfPath = TypeHelper.asType(target, ShapePath.class);
            pdfPath.transform(matrix);
        }
    }

    /// <summary>Does nothing.</summary>
    /// <param name="node">The SVG element.</param>
    public void handleElement(SvgElement node)
    {
    }

    // ------------------------------------------------------------------
    // Text as glyph outlines
    // ------------------------------------------------------------------

    /// <summary>
    /// Draws each character of <paramref name="str"/> as a path element built
    /// from its glyph outline, advancing the x position after every character.
    /// </summary>
    public void drawText(SvgElement node, DrawingCanvas canvas, String str, float startX, float baselineY, TextInfo textInfo, SizeF sizer)
    {
        GlyphSet fontMapGenerator = new StandardGlyphSet();
        ((StandardGlyphSet) fontMapGenerator).buildGlyphTable();
        float offsetX = 0.0f;
        for (int i = 0; i < str.length(); i++)
        {
            int charCode = (int) str.charAt(i);
            SvgElement glyphNode = new SvgElement("path", new Hashtable(), node);

            if (fontMapGenerator.fontMap.containsKey(Character.toString((char) charCode)))
            {
                glyphNode.attributes.addItem("",
                    ((GlyphOutline) fontMapGenerator.fontMap.get(Character.toString((char) charCode))).shape);
            }
            String attributeValue;
            attributeValue = StringUtil.concatStrings(EncodedStrings.decode(""), EncodedText.decode(""));
            attributeValue = StringUtil.concatStrings(attributeValue, EncodedStrings.decode("") + (startX + offsetX) + "," + baselineY + EncodedText.decode(""));
            glyphNode.attributes.addItem(EncodedStrings.decode(""), attributeValue);

            renderShape(glyphNode, canvas, sizer, false);
            offsetX += measureGlyphHeight((char) charCode, textInfo);
        }
    }

    // ------------------------------------------------------------------
    // Filters
    // ------------------------------------------------------------------

    /// <summary>
    /// Registers the primitives of a filter element by their result name
    /// and applies the matching children.
    /// </summary>
    /// <param name="node">Filter element.</param>
    /// <param name="canvas">Canvas to draw on.</param>
    /// <param name="sizer">Viewport size.</param>
    private void registerAndApplyFilters(SvgElement node, DrawingCanvas canvas, SizeF sizer)
    {
        // Register all primitives that have a result name.
        for (int i = 0; i < node.children.size(); i++)
        {
            SvgElement filterNode = (SvgElement) node.children.get(i);
            if (filterNode.attributes.containsKey("result"))
            {
                // feImage primitives receive attributes copied from the filter element.
                if ("feImage".equals(filterNode.tagName))
                {
                    String[] copyAttrs = { "", "", "", "" };
                    copyInheritedAttributes(node, filterNode, copyAttrs);
                }
                attributeHandlers.addItem(
                    filterNode.attributes.get("result"),
                    filterNode);
            }
        }

        // Dispatch by tag.
        for (int i = 0; i < node.children.size(); i++)
        {
            SvgElement child = (SvgElement) node.children.get(i);
            switch (attributeIndex.indexOf(child.tagName))
            {
                case 15:
                    registerFilter(child, canvas, sizer);
                    break;
            }
        }
    }

    // ------------------------------------------------------------------
    // Keyword mapping
    // ------------------------------------------------------------------

    /// <summary>Maps a style keyword to its numeric value; unknown keywords give 0.</summary>
    public int parseFillRule(String rule)
    {
        switch (attributeIndex.indexOf(rule))
        {
            case 58:
                return 1;
            case 60:
                return 0;
            case 61:
                return 2;
        }
        return 0;
    }

    // ------------------------------------------------------------------
    // Bounds computation
    // ------------------------------------------------------------------

    /// <summary>
    /// Computes the size of a shape element's bounds; other elements
    /// give an empty rectangle.
    /// </summary>
    /// <param name="node">SVG element to measure.</param>
    /// <param name="size">Viewport size.</param>
    /// <returns>The element's bounding rectangle.</returns>
    private RectF computeBounds(SvgElement node, SizeF size)
    {
        RectF bounds = new RectF();
        switch (attributeIndex.indexOf(node.tagName))
        {
            case 0:
            {
                PathGroup pathGroup = new PathGroup();
                pathGroup.addPath(buildTagShape(node, true, size));
                RectF nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 1:
            {
                PathGroup pathGroup = new PathGroup();
                pathGroup.addPath(buildFigureFromStyle(node, size));
                RectF nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 2:
            {
                PathGroup pathGroup = createAxisPath(node, size, false);
                RectF nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 3:
            {
                PathGroup pathGroup = createPathFromElement(node, size, true);
                RectF nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 4:
            {
                PathGroup pathGroup = createPathFromElement(node, size, true);
                RectF nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 5:
            {
                ShapePath shapePath = createFigure(node, size, true);
                RectF nodeBounds = getNodeBounds(shapePath);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
        }
        return bounds;
    }

    /// <summary>Removes spaces, carriage returns, line feeds and tabs.</summary>
    private String stripWhitespace(String o)
    {
        String result = o;
        result = result.replace(" ", "");
        result = result.replace("\r", "");
        result = result.replace("\n", "");
        result = result.replace("\t", "");
        return result;
    }

    // ------------------------------------------------------------------
    // Command lookup
    // ------------------------------------------------------------------

    /// <summary>Maps a command keyword to its kind.</summary>
    private CommandKind lookupCommandType(String commandString)
    {
        CommandKind kind;
        switch (attributeIndex.indexOf(commandString))
        {
            case 6:
                kind = CommandKind.KIND_6;
                break;
            case 34:
                kind = CommandKind.KIND_34;
                break;
            case 35:
                kind = CommandKind.KIND_35;
                break;
            case 36:
                kind = CommandKind.KIND_36;
                break;
            case 37:
                kind = CommandKind.KIND_36;
                break;
            case 38:
                kind = CommandKind.KIND_38;
                break;
            case 39:
                kind = CommandKind.KIND_39;
                break;
            case 40:
                kind = CommandKind.KIND_40;
                break;
            case 41:
                kind = CommandKind.KIND_41;
                break;
            case 42:
                kind = CommandKind.KIND_42;
                break;
            case 43:
                kind = CommandKind.KIND_43;
                break;
            case 44:
                kind = CommandKind.KIND_44;
                break;
            case 45:
                kind = CommandKind.KIND_45;
                break;
            case 46:
                kind = CommandKind.KIND_46;
                break;
            case 47:
                kind = CommandKind.KIND_47;
                break;
            case 48:
                kind = CommandKind.KIND_48;
                break;
            case 49:
                kind = CommandKind.KIND_49;
                break;
            case 50:
                kind = CommandKind.KIND_50;
                break;
            case 51:
                kind = CommandKind.KIND_51;
                break;
            case 52:
                kind = CommandKind.KIND_52;
                break;
            default:
                kind = CommandKind.DEFAULT;
                break;
        }
        return kind;
    }

    // ------------------------------------------------------------------
    // Text runs
    // ------------------------------------------------------------------

    /// <summary>
    /// Creates a text run for the content. When a text length or a letter
    /// spacing is set, the glyph advances are adjusted accordingly.
    /// </summary>
    /// <param name="info">Text format.</param>
    /// <param name="text">Text content.</param>
    /// <returns>The text run.</returns>
    private TextRun createTextRun(TextInfo info, String text, float startX, float baselineY)
    {
        int fontStyle = 0;
        if (info.italic)
        {
            fontStyle |= 2;
        }
        if (info.bold)
        {
            fontStyle |= 1;
        }
        TextFont font;
        if (embeddedFonts.containsKey(info.fontFamily))
        {
            FontDataStream fontStream = new ByteArrayFontDataStream(
                (byte[]) embeddedFonts.get(info.fontFamily));
            FontReader reader = new FontReader();
            font = new TextFont(info.fontSize, fontStyle, reader.readFont(fontStream, info.fontFamily));
        }
        else
        {
            font = resolveFont(info, fontStyle);
        }
        SizeF textSize = font.measureString(text);
        TextRun textRun = new TextRun(font, BrushFactory.fromColorSpace(info.color),
            BrushFactory.fromColorSpace(info.color), new PointF(startX, baselineY),
            text, textSize, 0);
        if (info.textLength != 0 && text.length() > 1)
        {
            // Adjust each glyph advance so the run spans the target length.
            float measuredWidth = font.measureString(text).getWidth();
            if (info.textLength != measuredWidth)
            {
                float adjustment = (measuredWidth - info.textLength) / (text.length() - 1);

                var renderer = new Object()
                {
                    private ArrayList flags;
                    private ArrayList advances = new ArrayList();
                    private ArrayList uOffsets;
                    private ArrayList vOffsets;
                    private ArrayList mappings = new ArrayList();

                    {
                        flags = new ArrayList();
                        uOffsets = new ArrayList();
                        vOffsets = new ArrayList();
                    }

                    public void addAdvance(float advanceWidth)
                    {
                        addGlyph(null, advanceWidth, 0.0f, 0.0f);
                    }

                    public GlyphPositioning build()
                    {
                        return new GlyphPositioning(this, null);
                    }

                    public ArrayList getAdvances()
                    {
                        return advances;
                    }

                    public ArrayList getMappings()
                    {
                        return mappings;
                    }

                    // Records the advance and the optional offsets and mapping, with a flag byte marking which are present.
                    public void addGlyph(GlyphPositioning.GlyphMapping glyphsMapping, float advanceWidth, float uOffset,
                        float vOffset)
                    {
                        int mask = 0;
                        msArrayList.add(advances, Float.valueOf(Math.abs(advanceWidth)));
                        mask = (byte) (mask | 1);
                        if (uOffset != 0.0f)
                        {
                            msArrayList.add(uOffsets, Float.valueOf(uOffset));
                            mask = (byte) (mask | 2);
                        }
                        if (vOffset != 0.0f)
                        {
                            msArrayList.add(vOffsets, Float.valueOf(vOffset));
                            mask = (byte) (mask | 4);
                        }
                        if (glyphsMapping != null)
                        {
                            msArrayList.add(mappings, glyphsMapping);
                            mask = (byte) (mask | 8);
                        }
                        msArrayList.add(flags, Byte.valueOf((byte) mask));
                    }

                    public ArrayList getUOffsets()
                    {
                        return uOffsets;
                    }

                    public ArrayList getFlags()
                    {
                        return flags;
                    }

                    public ArrayList getVOffsets()
                    {
                        return vOffsets;
                    }
                };
                for (int i = 0; i < text.length(); i++)
                {
                    int code = (int) text.charAt(i);
                    float chw = font.getMetrics().getCharWidth(code, font.getSize());
                    renderer.addGlyph(null, chw - adjustment, 0, 0);
                }
                textRun.setRenderMode(renderer.build());
            }
        }
        else if (info.letterSpacing != 0 && text.length() > 1)
        {
            // Adjust the distance between each character.
            var renderer = new Object()
            {
                private ArrayList flags;
                private ArrayList advances = new ArrayList();
                private ArrayList uOffsets;
                private ArrayList vOffsets;
                private ArrayList mappings = new ArrayList();

                {
                    flags = new ArrayList();
                    uOffsets = new ArrayList();
                    vOffsets = new ArrayList();
                }

                public void addAdvance(float advanceWidth)
                {
                    addGlyph(null, advanceWidth, 0.0f, 0.0f);
                }

                public GlyphPositioning build()
                {
                    return new GlyphPositioning(this, null);
                }

                public ArrayList getAdvances()
                {
                    return advances;
                }

                public ArrayList getMappings()
                {
                    return mappings;
                }

                // Records the advance and the optional offsets and mapping, with a flag byte marking which are present.
                public void addGlyph(GlyphPositioning.GlyphMapping glyphsMapping, float advanceWidth, float uOffset,
                    float vOffset)
                {
                    int mask = 0;
                    msArrayList.add(advances, Float.valueOf(Math.abs(advanceWidth)));
                    mask = (byte) (mask | 1);
                    if (uOffset != 0.0f)
                    {
                        msArrayList.add(uOffsets, Float.valueOf(uOffset));
                        mask = (byte) (mask | 2);
                    }
                    if (vOffset != 0.0f)
                    {
                        msArrayList.add(vOffsets, Float.valueOf(vOffset));
                        mask = (byte) (mask | 4);
                    }
                    if (glyphsMapping != null)
                    {
                        msArrayList.add(mappings, glyphsMapping);
                        mask = (byte) (mask | 8);
                    }
                    msArrayList.add(flags, Byte.valueOf((byte) mask));
                }

                public ArrayList getUOffsets()
                {
                    return uOffsets;
                }

                public ArrayList getFlags()
                {
                    return flags;
                }

                public ArrayList getVOffsets()
                {
                    return vOffsets;
                }
            };
            for (int i = 0; i < text.length(); i++)
            {
                int code = (int) text.charAt(i);
                float chw = font.getMetrics().getCharWidth(code, font.getSize());
                float advance = chw + info.letterSpacing;
                renderer.addGlyph(null, advance, 0, 0);
            }
            textRun.setRenderMode(renderer.build());
        }
        return textRun;
    }

    // ------------------------------------------------------------------
    // View-box alignment
    // ------------------------------------------------------------------

    /// <summary>
    /// Computes the affine transformation that maps content within a viewport
    /// using an SVG viewBox and preserveAspectRatio attribute value.
    /// </summary>
    /// <param name="vb">viewBox values [minX, minY, width, height].</param>
    /// <param name="width">Viewport width.</param>
    /// <param name="height">Viewport height.</param>
    /// <param name="preserveRatio">The preserveAspectRatio attribute value.</param>
    /// <returns>A transform mapping viewBox to viewport space.</returns>
    public static TransformMatrix computeViewBoxTransform(float[] vb, float width, float height, String preserveRatio)
    {
        TransformMatrix transformInfo = new TransformMatrix();
        float contentWidth = vb[2] / vb[3];
        float targetWidth = width / height;

        if (ALIGN_NONE.equals(preserveRatio))
        {
            float xScale = width / vb[2];
            float yScale = height / vb[3];
            transformInfo.scale(xScale, yScale);
            transformInfo.translate(-vb[0], -vb[1]);
            return transformInfo;
        }

        float xOffset = 0, yOffset = 0;
        if (contentWidth < targetWidth)
        {
            float scale = height / vb[3];
            transformInfo.scale(scale, scale);
            switch (attributeIndex.indexOf(preserveRatio))
            {
                case 16:
                case 17:
                case 18:
                    xOffset = -vb[0];
                    yOffset = -vb[1];
                    break;
                case 19:
                case 20:
                case 21:
                    xOffset = -vb[0] - ((vb[2] - (width * vb[3]) / height) / 2);
                    yOffset = -vb[1];
                    break;
                default:
                    xOffset = -vb[0] - (vb[2] - (width * vb[3]) / height);
                    yOffset = -vb[1];
                    break;
            }
        }
        else
        {
            float scale = width / vb[2];
            transformInfo.scale(scale, scale);
            switch (attributeIndex.indexOf(preserveRatio))
            {
                case 16:
                case 19:
                case 22:
                    xOffset = -vb[0];
                    yOffset = -vb[1];
                    break;
                case 17:
                case 20:
                case 23:
                    xOffset = -vb[0];
                    yOffset = -vb[1] - ((vb[3] - (height * vb[2]) / width) / 2);
                    break;
                default:
                    xOffset = -vb[0];
                    yOffset = -vb[1] - (vb[3] - (height * vb[2]) / width);
                    break;
            }
        }
        transformInfo.translate(xOffset, yOffset);
        return transformInfo;
    }

    // ------------------------------------------------------------------
    // Public utility methods
    // ------------------------------------------------------------------

    /// <summary>
    /// Rasterises a brush into an image of the rectangle's size: the area is
    /// filled with the brush's first color, then with the brush itself.
    /// </summary>
    /// <param name="nativeBrush">The brush to rasterise.</param>
    /// <param name="rect">Area whose size gives the image size.</param>
    /// <param name="opacity">Opacity set on the resulting image.</param>
    /// <returns>The rasterised brush.</returns>
    public static ImageResource renderBrushToImage(NativeBrush nativeBrush, RectF rect, float opacity)
    {
        RasterBitmap bitmap = new RasterBitmap(
            (int) Math.ceil(rect.getWidth()),
            (int) Math.ceil(rect.getHeight())
        );
        try
        {
            BitmapRenderer bitmapRenderer = new BitmapRenderer(bitmap);
            try
            {
                MemoryBuffer ms = new MemoryBuffer();
                try
                {
                    MatrixConverter.toMatrix(nativeBrush.getTransform());
                    nativeBrush.setTransform(new NativeTransform());
                    bitmapRenderer.getGraphics().fillRectangle(
                        new SolidBrush(nativeBrush.getColorBlend().getColors()[0]),
                        0, 0,
                        bitmap.getWidth(),
                        bitmap.getHeight());
                    bitmapRenderer.getGraphics().fillRectangle(nativeBrush, 0, 0,
                        bitmap.getWidth(),
                        bitmap.getHeight());
                    bitmap.saveToStream(StreamAdapter.wrap(ms.getStream()),
                        ImageFormats.DEFAULT_FORMAT);
                    byte[] bs = ms.toByteArray();
                    ImageResource image = new ImageResource(bs);
                    image.setKind(4);
                    image.setOpacity(opacity);
                    return image;
                }
                finally
                {
                    if (ms != null)
                    {
                        ms.close();
                    }
                }
            }
            finally
            {
                if (bitmapRenderer != null)
                {
                    bitmapRenderer.dispose();
                }
            }
        }
        finally
        {
            if (bitmap != null)
            {
                bitmap.dispose();
            }
        }
    }

    /// <summary>Computes the bounds of a render node.</summary>
    public static RectF getNodeBounds(RenderNode node)
    {
        return new BoundsCalculator().calculate(node);
    }

}
