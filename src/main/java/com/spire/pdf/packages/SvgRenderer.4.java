package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import java.util.Iterator;

public class SvgRenderer {
    private FontLoader documentResources;
    private static final TokenTable attributeIndex;
    private static final String ALIGN_X_MAX_Y_MID = "xMaxYMid";
    private CssStyleSheet cssStyleSheet;
    private Hashtable clipPaths;
    private float defaultFontSize;
    private float lastControlY;

    public void renderRect(SvgElement element, Canvas2 canvas, Size2 size) {
        try {
            BorderLine path = new BorderLine();
            float[] coords = new float[4];

            //loop through the attributes and set the coords
            Iterator entryIt = element.attributes.entrySet().iterator();
            while (entryIt.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) entryIt.next();
                int index = attributeIndex.indexOf(entry.getKey().toString());
                switch (index)
                {
                    case 53:
                        coords[0] = parseLength((element.attributes.get(StringCodec.decodeLiteral("")).toString()), FontKeyword.unscramble(""), element);
                        break;
                    case 54:
                        coords[1] = invertY(parseLength((element.attributes.get(StringCodec.decodeLiteral("")).toString()), FontKeyword.unscramble(""), element), size.getHeight());
                        break;
                    case 55:
                        coords[2] = parseLength((element.attributes.get(StringCodec.decodeLiteral("")).toString()), FontKeyword.unscramble(""), element);
                        break;
                    case 56:
                        coords[3] = invertY(parseLength((element.attributes.get(StringCodec.decodeLiteral("")).toString()), FontKeyword.unscramble(""), element), size.getHeight());
                        break;

                }
            }
            PathSegment segment = new PathSegment(coords);
            PathShape shape = new PathShape();
            shape.addSegment(segment);
            path.addShape(shape);
            if ((element.attributes.containsKey(StringCodec.decodeLiteral("")))) {
                applyTransformNode(element, path, size);
            }
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey(FontKeyword.unscramble("")))
            {
                path.setParent(buildClipPath(size, element));
            }
            applyStyles(path, element, size, canvas);
            canvas.addNode(path);
        } catch (Exception localException) {
        }
    }


    public void renderImage(SvgElement element, Canvas2 canvas, Size2 size) {
        try {
            float x = 0f;
            float y = 0f;
            float width = 0f;
            float height = 0f;
            byte[] imgData = new byte[0];

            Iterator entryIt = element.attributes.entrySet().iterator();
            while (entryIt.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) entryIt.next();
                int index = attributeIndex.indexOf(entry.getKey().toString());
                switch (index)
                {
                    case 24:
                        x = parseLength((element.attributes.get("").toString()), "", element);
                        break;
                    case 25:
                        y = parseLength((element.attributes.get("").toString()), "", element);
                        break;
                    case 26:
                        width = parseLength((element.attributes.get("width").toString()), "width", element);
                        break;
                    case 27:
                        height = parseLength((element.attributes.get("height").toString()), "height", element);
                        break;
                    case 28:
                        imgData = documentResources.load(this, new UrlSource((element.attributes.get("xlink:href").toString()))).readBytes();
                        break;
                }
            }
            if (imgData.length <= 0) {
                return;
            }
            Canvas2 imageNode = new Canvas2();
            imageNode.setTransform(new LayoutPolicy(1f, 0f, 0f, -1f, 0f, size.getHeight()));
            float imgWidth = 0f;
            float imgHeight = 0f;
            float[] imageWidth = {imgWidth};
            float[] imageHeight = {imgHeight};
            readImageSize(imgData, imageWidth, imageHeight);
            imgWidth = imageWidth[0];
            imgHeight = imageHeight[0];
            Size2 imgSize = new Size2(imgWidth, imgHeight);
            float[] viewBox = {0f, 0f, imgWidth, imgHeight};
            width = Math.min(width, size.getWidth());
            height = Math.min(height, size.getHeight());
            String preserveRatio = "xMidYMid";
            if (element.attributes.containsKey("preserveAspectRatio"))
                preserveRatio = (String) element.attributes.get("preserveAspectRatio");
            LayoutPolicy matrix = computeViewBoxTransform(viewBox, width, height, preserveRatio);
            Rectangle2 dest = new Rectangle2(0f, 0f, imgSize.getWidth(), imgSize.getHeight());
            dest = matrix.mapRect(dest);
            imageNode.addNode(new Image2(new Point2(x + dest.getX(), y + dest.getY()), dest.getSize(), imgData));
            canvas.addNode(imageNode);
        } catch (Exception ignored) {
        }
    }



    public SvgColor parseColor(String cssColor) {
        SvgColor color = SvgColor.transparent();
        if ("none".equals(cssColor.toLowerCase()))
            return SvgColor.transparent();
        try
        {
            if (cssColor.toLowerCase().startsWith(StringCodec.decodeLiteral("")))
            {
                cssColor = cssColor.replace(FontKeyword.unscramble(""), "");
                if (cssColor.toLowerCase().endsWith(StringCodec.decodeLiteral(""))) {
                    cssColor = cssColor.replace(FontKeyword.unscramble(""), "");
                }
                String[] parts = StringUtils.splitByStrings(cssColor, new String[]{","}, 1);
                color = SvgColor.argb(255, Base64Codec.parseComponent(parts[0]), Base64Codec.parseComponent(parts[1]), Base64Codec.parseComponent(parts[2]));
            }
            else if (((cssColor.toLowerCase().startsWith("#")) && (cssColor.length() == 7)))
            {
                cssColor = cssColor.replace("#", "");
                String[] parts = { cssColor.substring(0, 2), cssColor.substring(2, 4), cssColor.substring(4, 6) };
                color = SvgColor.argb(255, Integer.parseInt(parts[0], 16), Integer.parseInt(parts[1], 16), Integer.parseInt(parts[2], 16));
            }
            else if (((cssColor.toLowerCase().startsWith("#")) && (cssColor.length() == 4)))
            {
                cssColor = cssColor.replace("#", "");
                String[] parts = { cssColor.substring(0, 1), cssColor.substring(1, 2), cssColor.substring(2, 3) };
                color = SvgColor.argb(255, 17 * Integer.parseInt(parts[0], 16), 17 * Integer.parseInt(parts[1], 16), 17 * Integer.parseInt(parts[2], 16));
            }
            else
            {
                color = SvgColor.parse(cssColor);
            }
        }
        catch (Exception ignored)
        {
        }

        return SvgColor.fromRgb((color.getRed() & 0xFF), (color.getGreen() & 0xFF), (color.getBlue() & 0xFF));
    }


    public void renderGroup(SvgElement element, Canvas2 canvas, Size2 size, boolean flipY)
    {
        try
        {
            float fontSize = 1.0F;
            PathShape resultShape = createTransformedShape(element, size, flipY);
            BorderLine shapeCanvas = new BorderLine();
            shapeCanvas.addShape(resultShape);
            applyStyles(shapeCanvas, element, size, canvas);
            canvas.addNode(shapeCanvas);
            if ((element.attributes.containsKey("clip-path")) || (element.attributes.containsKey(StringCodec.decodeLiteral("")))) {
                shapeCanvas.setParent(buildClipPath(size, element));
            }
        }
        catch (Exception localException) {}
    }


    // Moves the last argument of an over-long command into a new command of the follow-up kind
    private void normalizeSegment(Hashtable[] pathCommands, CommandKind[] pathCommandType)
    {
        try
        {
            PathCommand pathCommand = (PathCommand)pathCommands[0].get(pathCommands[0].size() - 1);
            PathCommand newCommand;
            if (((pathCommandType[0] == CommandKind.MOVE_TO) || (pathCommandType[0] == CommandKind.HORIZONTAL_LINE_TO)) && (pathCommand.args.size() > 2))
            {
                newCommand = new PathCommand(pathCommandType[0], new Hashtable());
                if (pathCommandType[0] == CommandKind.MOVE_TO) {
                    newCommand.kind = CommandKind.LINE_TO;
                }
                if (pathCommandType[0] == CommandKind.HORIZONTAL_LINE_TO) {
                    newCommand.kind = CommandKind.VERTICAL_LINE_TO;
                }
                pathCommandType[0] = newCommand.kind;
                newCommand.args.addItem(newCommand.args.size(), pathCommand.args.get(pathCommand.args.size() - 1));
                pathCommand.args.remove(Integer.valueOf(pathCommand.args.size() - 1));
                pathCommands[0].addItem(pathCommands[0].size(), newCommand);
            }
            if (((pathCommandType[0] == CommandKind.CUBIC_TO) || (pathCommandType[0] == CommandKind.QUAD_TO)) && (pathCommand.args.size() > 6))
            {
                newCommand = new PathCommand(pathCommandType[0], new Hashtable());
                if (pathCommandType[0] == CommandKind.CUBIC_TO) {
                    newCommand.kind = CommandKind.CUBIC_TO;
                }
                if (pathCommandType[0] == CommandKind.QUAD_TO) {
                    newCommand.kind = CommandKind.QUAD_TO;
                }
                pathCommandType[0] = newCommand.kind;
                newCommand.args.addItem(newCommand.args.size(), pathCommand.args.get(pathCommand.args.size() - 1));
                pathCommand.args.remove(Integer.valueOf(pathCommand.args.size() - 1));
                pathCommands[0].addItem(pathCommands[0].size(), newCommand);
            }
        }
        catch (Exception localException) {}
    }

    // Adds a leading stop at 0 and a trailing stop at 1 when the given offsets do not reach them
    private GradientPaint2 buildGradient(float defaultOpacity, GradientStop2[] stops, float[] offsets, float width)
    {
        GradientPaint2 result = new GradientPaint2();
        int gradientOffsetLength = stops.length;
        int leadingGradient = 0;
        int trailingGradient = 0;
        int firstOffsetIndex = 0;
        float stopOffset;
        if ((stopOffset = offsets[firstOffsetIndex]) > 0.0F)
        {
            leadingGradient = 1;
            gradientOffsetLength++;
        }
        firstOffsetIndex = stops.length - 1;
        if (((stopOffset = offsets[firstOffsetIndex]) < 100.0F) || (stopOffset < 1.0F))
        {
            gradientOffsetLength++;
            trailingGradient = 1;
        }
        result.setOffsets(new float[gradientOffsetLength]);
        result.setColors(new SvgColor[gradientOffsetLength]);
        SvgColor stopColor = SvgColor.black();
        int index = firstOffsetIndex = 0;
        for (int offsetIndex = 0; offsetIndex < gradientOffsetLength; offsetIndex = firstOffsetIndex)
        {
            float opacity = defaultOpacity * stops[index].opacity;
            float offset = offsets[index] / width;
            byte red = stops[index].color.getRed();
            byte green = stops[index].color.getGreen();
            byte blue = stops[index].color.getBlue();
            index++;
            stopColor = SvgColor.argb((int)(opacity * 255.0F), red & 0xFF, green & 0xFF, blue & 0xFF);
            if ((leadingGradient != 0) && (firstOffsetIndex == 0))
            {
                result.getOffsets()[firstOffsetIndex] = 0.0F;
                result.getColors()[(firstOffsetIndex++)] = stopColor;
            }
            result.getOffsets()[firstOffsetIndex] = offset;
            result.getColors()[firstOffsetIndex] = stopColor;
            if ((trailingGradient != 0) && (firstOffsetIndex == gradientOffsetLength - 2))
            {
                result.getOffsets()[firstOffsetIndex + 1] = 1.0F;
                firstOffsetIndex++;
                result.getColors()[firstOffsetIndex] = stopColor;
            }
            firstOffsetIndex++;
        }
        if (result.getOffsets()[(result.getOffsets().length - 1)] != 1.0F) {
            result.getOffsets()[(result.getOffsets().length - 1)] = 1.0F;
        }
        return result;
    }

    private float[] parsePointList(Size2 size, SvgElement element, boolean isClosed, boolean flipYAttribute)
    {
        float[] result = new float[0];
        String[] tokens = StringUtils.splitByStrings(Base64Codec.objectToString(element.attributes.get(FontKeyword.unscramble(""))), new String[]{",", " "}, 1);
        if (isClosed) {
            result = new float[tokens.length + 2];
        } else {
            result = new float[tokens.length];
        }

        boolean isX = false;
        int resultIndex = 0;
        for (String s : tokens)
        {
            if (!isX)
            {
                result[(resultIndex++)] = parseLength(StringUtils.trimWhitespace(s), "", element);
                isX = true;
            }
            else
            {
                if (flipYAttribute) {
                    result[(resultIndex++)] = invertY(parseLength(StringUtils.trimWhitespace(s), "", element), size.getHeight());
                } else {
                    result[(resultIndex++)] = parseLength(StringUtils.trimWhitespace(s), "", element);
                }
                isX = false;
            }
        }
        if (isClosed)
        {
            result[(resultIndex++)] = result[0];
            result[resultIndex] = result[1];
        }
        return result;
    }

    private static boolean isPointInRect(float x, float y, SvgRect rect)
    {
        boolean rectX = (x >= rect.minX) && (x <= rect.minX + rect.width);
        boolean rectY = (y >= rect.minY) && (y <= rect.minY + rect.height);
        if ((!rectX) || (!rectY))
        {
            return false;
        }
        return true;
    }

    public BorderLine buildClipPath(Size2 size, SvgElement element)
    {
        BorderLine node = null;
        ArrayList shapeTypes = ArrayList.fromJava(msArrayList.ctor(new String[] { "circle", "ellipse", "path", "polygon", "rect" }));
        if (element.attributes.containsKey("clip-path"))
        {
            for (String token : StringUtils.splitByStrings(element.attributes.get("clip-path").toString(), new String[] { ";" }, 1))
            {
                String clipId = extractUrlId(token);
                if (clipPaths.containsKey(clipId))
                {
                    SvgElement clipPath = (SvgElement)clipPaths.get(clipId);
                    boolean isBbObjectOrPaintAxis = false;
                    if ((clipPath.attributes.containsKey("clipPathUnits")) && (StringCodec.decodeLiteral("").equals(clipPath.attributes.get("clipPathUnits").toString()))) {
                        isBbObjectOrPaintAxis = true;
                    }
                    Rectangle2 boundingBox = new Rectangle2();
                    if (isBbObjectOrPaintAxis) {
                        boundingBox = computeBounds(element, size);
                    }
                    node = new BorderLine();
                    Iterator childIt = clipPath.childNodes.entrySet().iterator();
                    while (childIt.hasNext())
                    {
                        Object state = (SvgElement)((DictionaryEntry)childIt.next()).getValue();
                        if ((isBbObjectOrPaintAxis) && (shapeTypes.contains(((SvgElement)state).tagName)))
                        {
                            SvgElement[] shape = { (SvgElement)state };
                            scaleShapeAttributes(shape, boundingBox);
                            state = shape[0];
                        }
                        int index = attributeIndex.indexOf(((SvgElement)state).tagName);
                        switch (index)
                        {
                            case 2:
                                node = createShapePath((SvgElement)state, size, true);
                                break;
                            case 3:
                                node = createPathFromElement((SvgElement)state, size, true);
                                break;
                            case 1:
                                node.addShape(createPolyShape((SvgElement)state, size));
                                break;
                            case 5:
                                node.addShape(createTransformedShape((SvgElement)state, size, true));
                                break;
                            case 0:
                                node.addShape(createPathShape((SvgElement)state, true, size));
                        }
                    }
                }
            }
        }
        if (element.attributes.containsKey(FontKeyword.unscramble(""))) {}
        if ((node == null) || (node.getSegmentCount() == 0)) {
            return null;
        }
        return node;
    }


    public float invertY(float yPos, float graphHeight)
    {
        return graphHeight - yPos;
    }
}
