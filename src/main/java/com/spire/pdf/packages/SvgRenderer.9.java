package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;
import java.util.Iterator;

public class SvgRenderer{

    private static float defaultFontScale;

    private Hashtable elementsById = new Hashtable();

    private Hashtable attributeHandlers;

    private Hashtable fontTable;

    private Hashtable classRules;

    private int filterCounter;

    private float defaultFontSize;

    private float glyphOffsetX;

    private Hashtable fontFaces = new Hashtable();

    private float cursorX;

    private float cursorY;

    public float[] parseFloatList(String svgInfo, PdfPath3 path, Size2 size)
    {
        String[] parts = StringHelper.splitByStrings(svgInfo, new String[]{" ", ","}, 1);
        if (parts.length == 1 && "null".equals(parts[0]))
            return new float[0];
        float[] result = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Float.valueOf(this.parseLength(parts[i], "", null));
        }
        return result;
    }

    public Page2 parseDocument(String svgAreaBody)
    {
        SvgDocument svgArea = SvgParser.parseSvg(svgAreaBody);
        collectStyles(svgArea.root, false);
        Canvas2 canvas = new Canvas2();
        Size2 size = new Size2(0.0F, 0.0F);
        inheritStyles(svgArea.root, size, false);
        applyStyles(svgArea.root);
        Size2[] sizes = {size};

        processElement(svgArea.root, canvas, sizes);
        size = sizes[0];

        if(size.getWidth() == 0.0F || size.getHeight() == 0.0F){
            ClipBoundsTracker tracker = new ClipBoundsTracker();
            FloatRect bounds = tracker.computeBounds(canvas);
            if(size.getWidth() == 0.0F){
                size.setWidth(bounds.getRight());
            }
            if(size.getHeight() == 0.0F){
                size.setHeight(bounds.getBottom());
            }
        }
        Page2 page = new Page2(size.getWidth(), size.getHeight());
        if(canvas.getTransform() == null){
            canvas.setTransform(new Matrix3());
        }
        // Flip the y axis so the content is drawn from the top of the page
        canvas.getTransform().addTransform(new Matrix3(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, size.getHeight()), 0);
        page.setCanvas(canvas);

        return page;
    }

    private LineSegment2 buildPoints(SvgElement element, Hashtable pathRawPoints, boolean lineFilled)
    {
        float[] points = new float[pathRawPoints.size()];
        for (int i = 0; i < pathRawPoints.size(); i++) {
            points[i] = (Float) pathRawPoints.get(i);
        }
        return new LineSegment2(points);
    }

    public void drawText(SvgElement element, Canvas2 canvas, Size2 size)
    {
        try
        {
            //Draw from a font
            String fontFamily = "";
            if (element.attributes.containsKey("font-family"))
                fontFamily = element.attributes.get("font-family").toString();

            if ( fontFaces.containsKey(fontFamily) == false)
                return;

            FontFaceInfo fontFace = (FontFaceInfo)(fontFaces.get(fontFamily));
            String key = element.attributes.get("xlink:href").toString();
            if (key.startsWith("#"))
                key = StringHelper.substringFrom(key, 0, 1);
            if (fontTable.containsKey(key) == false)
                return;

            float fontSize = defaultFontSize;
            float x = 0.0F;
            float y = 0.0F;
            if (element.getParent().attributes.containsKey(""))
                x = parseLength(element.getParent().attributes.get("").toString(), "", element);
            if (element.getParent().attributes.containsKey(""))
                y = parseLength(element.getParent().attributes.get("").toString(), "", element);

            if (element.getParent().attributes.containsKey("font-size"))
                fontSize = parseLength(element.getParent().attributes.get("font-size").toString(),
                        "font-size", element);

            float scale = fontSize / Float.parseFloat(fontFace.unitsPerEm);
            String symbol = fontFace.glyphs.get(fontTable.get(key).toString()).toString();
            renderSymbol(element, symbol, scale, x + this.glyphOffsetX, y, canvas, size, true);
            glyphOffsetX += fontSize * 0.7F;
        }
        catch (Exception ex){
        }
    }

    private static float measureCharWidth(char charItem, TextInfo textInfo) {
        try {
            if (charItem == ' ')
                return textInfo.fontSize;
            float width;
            float height = width = textInfo.fontSize * 2.0F;
            FloatRect rect = new FloatRect(0.0F, 0.0F, width, height);
            RasterImage bitmap = new RasterImage((int)MathHelper.floorValue(width), (int)MathHelper.floorValue(height), 137224);
            PdfGraphics graphics = PdfGraphics.fromImage(bitmap);
            graphics.fillRegion(SharedTemplateRegistry.getWhiteBrush(), rect);
            graphics.drawString(Character.toString(charItem),
                    new PdfFont3(textInfo.fontFamily, (int)(textInfo.fontSize * defaultFontScale + 0.5)),
                    SharedTemplateRegistry.getBlackBrush(), new Point2(0.0F, 0.0F));
            graphics.drawRaster(bitmap, 0, 0);
            // Scan from the right for the last column holding a non-white pixel
            for (int i = (int) MathHelper.floorValue(width - 1.0F); i >= 0; i--) {
                for (int j = (int) MathHelper.floorValue(height - 1.0F); j >= 0; j--) {
                    DeviceColor color = bitmap.getPixelColor(i, j);

                    if ((color.getRed() & 0xff) < 255 ||
                            (color.getGreen() & 0xff) < 255 ||
                            (color.getBlue() & 0xff) < 255) {
                        return i;
                    }
                }
            }
            return width;
        }
        catch (Exception ex) {
            return 0.0F;
        }
    }

    private Point2 reflectPoint(Point2 startPoint, Point2 reflectionPoint)
    {
        Point2 point = new Point2();
        point.setX(reflectionPoint.getX() + (reflectionPoint.getX() - startPoint.getX()));
        point.setY(reflectionPoint.getY() + (reflectionPoint.getY() - startPoint.getY()));
        return point;
    }

    public void readPosition(SvgElement element, Size2 size)
    {
        if (element.attributes.containsKey(""))
            cursorX = parseLength(element.attributes.get("").toString(), "", element);
        else
            // default is 0 for x
            cursorX = 0.0F;
        if (element.attributes.containsKey(StringKeys.keyFor("")))
            cursorX += parseLength(element.attributes.get(TextKeys.lookup("")).toString(), StringKeys.keyFor(""), element);
        if (element.attributes.containsKey(""))
            cursorY = parseLength(element.attributes.get("").toString(), "", element);
        else
            // default is 0
            cursorY = 0.0F;
        if (element.attributes.containsKey(TextKeys.lookup("")))
            cursorY += parseLength(element.attributes.get(StringKeys.keyFor("")).toString(), TextKeys.lookup(""), element);
    }

    private void applyFilters(SvgElement filterItem, Canvas2 canvas, Size2 size)
    {
        if (filterItem.attributes.containsKey("")
                && attributeHandlers.containsKey(filterItem.attributes.get("")))
        {
            SvgElement defs = (SvgElement)attributeHandlers.get(filterItem.attributes.get("").toString());
            if (filterItem.attributes.containsKey("mode"))
                defs.attributes.addItem("mode", filterItem.attributes.get("mode").toString());
            filterCounter++;
            renderImage(defs, canvas, size);
        }

        if (filterItem.attributes.containsKey("") &&
                attributeHandlers.containsKey(filterItem.attributes.get("")))
        {
            SvgElement defs = (SvgElement)
                    attributeHandlers.get(filterItem.attributes.get("").toString());
            if (filterItem.attributes.containsKey("mode"))
                defs.attributes.addItem("mode", filterItem.attributes.get("mode").toString());
            // Allow combining
            defs.sourceIndex = filterCounter;
            filterCounter++;
            renderImage(defs, canvas, size);
        }
    }

    public void applyFill(PdfPath3 path, SvgElement element, String elementData, Size2 size, Canvas2 canvas)
    {
        if (elementData.startsWith(StringKeys.keyFor("")))
        {
            String urlId = extractUrlId(elementData);

            if (elementsById.containsKey(urlId))
            {
                SvgElement gradient = (SvgElement)(elementsById.get(urlId));
                if ("linearGradient".equals(gradient.tagName))
                {
                    // There can be a link within gradient definition to use childNodes from
                    if (gradient.attributes.containsKey("xlink:href"))
                    {
                        String baseId = extractUrlId(gradient.attributes.get("xlink:href").toString());
                        if (elementsById.containsKey(baseId))
                        {
                            SvgElement baseNode = (SvgElement)(elementsById.get(baseId));
                            for (int i = 0; i < baseNode.childNodes.size(); i++)
                                gradient.childNodes.addItem(i, (SvgElement) baseNode.childNodes.get(i));
                        }
                    }

                    // Draw gradient with link info
                    List<ColorStop2> stops = new List<ColorStop2>();

                    for (int i = 0; i < gradient.childNodes.size(); i++)
                    {
                        if ("stop".equals(((SvgElement)gradient.childNodes.get(i)).tagName))
                        {
                            SvgElement stopNode = (SvgElement) gradient.childNodes.get(i);
                            Color3 color = Color3.fromColorSpace(
                                    parseColor(stopNode.attributes.get(TextKeys.lookup("")).toString()));

                            if (stopNode.attributes.containsKey(StringKeys.keyFor("")))
                                color = new Color3(
                                        (short)(int)(color.getAlpha() *
                                                ((Float)stopNode.attributes.get(TextKeys.lookup(""))).floatValue())
                                        , color.getRed(), color.getGreen(), color.getBlue());

                            ColorStop2 stop = new ColorStop2(
                                    color, ((Float)stopNode.attributes.get(StringKeys.keyFor(""))).floatValue());
                            stops.add(stop);
                        }
                    }

                    if (stops.size() > 0)
                    {
                        // Set gradient defaults
                        FloatRect rect = getNodeBounds(path);
                        Point2 start;
                        Point2 end;
                        if (gradient.attributes.containsKey(TextKeys.lookup("")) &&
                                gradient.attributes.containsKey(StringKeys.keyFor("")) &&
                                gradient.attributes.containsKey(TextKeys.lookup("")) &&
                                gradient.attributes.containsKey(StringKeys.keyFor("")))
                        {
                            float x1 = (Float) gradient.attributes.get(TextKeys.lookup(""));
                            float y1 = (Float) gradient.attributes.get(StringKeys.keyFor(""));
                            float x2 = (Float) gradient.attributes.get(TextKeys.lookup(""));
                            float y2 = (Float) gradient.attributes.get(StringKeys.keyFor(""));
                            start = new Point2(x1, y1);
                            end = new Point2(x2, y2);
                        }
                        else
                        {
                            start = new Point2(rect.getLeft(), 0.0F);
                            end = new Point2(rect.getRight(), 0.0F);
                        }

                        // Keep the gradient box from being empty
                        if (rect.getHeight() == 0.0F)
                            rect.setHeight(rect.getHeight() + 0.01F);
                        if (rect.getWidth() == 0.0F)
                            rect.setWidth(rect.getWidth() + 0.01F);

                        Brush8 brush = new Brush8(start, end,
                                stops.get_Item(0).getColor(), stops.get_Item(stops.size() - 1).getColor());

                        brush.setBounds(rect);
                        brush.setStops((ColorStop2[])(stops.toArray()));
                        brush.setSpreadMethod(1);

                        if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        {
                            brush.setTransform(ColorConverter.convertTransform(
                                    parseTransform(gradient.attributes.get(StringKeys.keyFor("")).toString(),
                                            size)));
                        }

                        path.setShading(brush);
                    }
                }

                if ("radialGradient".equals(gradient.tagName))
                {
                    // There can be a link within gradient definition to use childNodes from
                    if (gradient.attributes.containsKey("xlink:href"))
                    {
                        String baseId = extractUrlId(gradient.attributes.get("xlink:href").toString());
                        if (elementsById.containsKey(baseId))
                        {
                            SvgElement baseNode = (SvgElement)(elementsById.get(baseId));
                            for (int i = 0; i < baseNode.childNodes.size(); i++)
                                gradient.childNodes.addItem(i, (SvgElement) baseNode.childNodes.get(i));
                        }
                    }

                    // Object bounding box
                    FloatRect rect = getNodeBounds(path);

                    // Position
                    float centerX = percentOfBounds(rect, 50.0F, false);
                    float centerY = percentOfBounds(rect, 50.0F, true);
                    // Radius
                    float radius = percentOfBounds(rect, 50.0F, false);

                    float focalX = 0.0F;
                    float focalY = 0.0F;
                    if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        centerX = toPoints(gradient.attributes.get(StringKeys.keyFor("")).toString(), "", element, rect.getSize());
                    if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        centerY = toPoints(gradient.attributes.get(StringKeys.keyFor("")).toString(), "", element, rect.getSize());
                    if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        focalX = toPoints(gradient.attributes.get(StringKeys.keyFor("")).toString(), "", element, rect.getSize());
                    if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        focalY = toPoints(gradient.attributes.get(StringKeys.keyFor("")).toString(), "", element, rect.getSize());
                    if (gradient.attributes.containsKey(""))
                        radius = toPoints(gradient.attributes.get("").toString(), TextKeys.lookup(""), element, rect.getSize());

                    ArrayList stops = new ArrayList();
                    ArrayList offsets = new ArrayList();

                    for (int i = 0; i < gradient.childNodes.size(); i++)
                    {
                        if ("stop".equals(((SvgElement)gradient.childNodes.get(i)).tagName))
                        {
                            GradientStop2 stop = new GradientStop2();
                            SvgElement stopNode = (SvgElement) gradient.childNodes.get(i);
                            if (stopNode.attributes.containsKey(StringKeys.keyFor("")) &&
                                    stopNode.attributes.get(TextKeys.lookup("")).toString().contains("%"))
                                msArrayList.add(offsets, Float.valueOf(percentOfBounds(rect,
                                        ((Float)stopNode.attributes.get(StringKeys.keyFor(""))).floatValue(), false)));
                            if (stopNode.attributes.containsKey(TextKeys.lookup("")))
                            {
                                stop.color = parseColor(stopNode.attributes.get(StringKeys.keyFor("")).toString());
                            }
                            if (stopNode.attributes.containsKey(TextKeys.lookup("")))
                                stop.opacity = (Float)stopNode.attributes.get(StringKeys.keyFor(""));
                            msArrayList.add(stops, stop);
                        }
                    }

                    Collections.reverse(stops);
                    Object[] offsetValues = offsets.toArray();
                    float[] doStops = new float[offsetValues.length];
                    for (int i = 0; i < offsetValues.length; i++)
                        doStops[i] = Float.valueOf(offsetValues[i].toString());

                    path.setShading(renderBrushToImage(createRadialGradient(
                            centerX, centerY, radius, focalX, focalY, 1.0F,
                            (GradientStop2[]) msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(stops), GradientStop2.class),
                            doStops, rect.getWidth()), rect, 1.0F));
                    return;
                }

                if ("pattern".equals(gradient.tagName) && elementsById.containsKey(urlId))
                {
                    Canvas2 patternCanvas = new Canvas2();
                    for (Iterator iter = gradient.childNodes.entrySet().iterator(); iter.hasNext();) {
                        DictionaryEntry svgElement = (DictionaryEntry)iter.next();
                        renderNode((SvgElement)svgElement.getValue(), patternCanvas, size, false, true);
                    }
                    canvas.addContent(patternCanvas);
                    return;
                }
            }
        }
        else
        {
            // Solid color fill
            path.setShading(new SolidFillBrush(Color3.fromColorSpace(parseColor(elementData))));
        }
    }

}
