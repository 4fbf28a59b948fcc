package com.spire.pdf.packages;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import java.util.Iterator;

// SVG renderer. Walks the SVG element tree, sizes the root element, resolves use and tref
// references, applies inherited styles and clip paths, and builds symbol, gradient and
// bounds helpers.
public class SvgRenderer {
    private float defaultLineWidth;
    private Hashtable elementsById = new Hashtable();
    private static final String ALIGN_X_MIN_Y_MAX = "xMinYMax";
    private float lastPenX;
    private Hashtable clipPaths;

    /// <summary>
    /// process all child nodes recursively
    /// </summary>
    private void processElement(SvgElement svgArea, LayoutNode canvas, SvgSize[] size) {
        try {
            if ("svg".equals(svgArea.tagName)) {
                if (svgArea.attributes.containsKey("width")
                        && parseLength(svgArea.attributes.get("width").toString(), "width", svgArea) > size[0].getWidth()) {
                    size[0].setWidth(parseLength(svgArea.attributes.get("width").toString(), "width", svgArea));
                } else if (size[0].getWidth() <= 0) {
                    size[0].setWidth(SvgDefaults.defaultWidth);
                }
                if (svgArea.attributes.containsKey("height")
                        && parseLength(svgArea.attributes.get("height").toString(), "height", svgArea) > size[0].getHeight()) {
                    size[0].setHeight(parseLength(svgArea.attributes.get("height").toString(), "height", svgArea));
                } else if (size[0].getHeight() <= 0) {
                    size[0].setHeight(SvgDefaults.defaultHeight);
                }
                if (svgArea.attributes.containsKey(StringDecoder.decode(""))) {
                    String preserveAspectRatio = "xMidYMid";
                    if (svgArea.attributes.containsKey("preserveAspectRatio")) {
                        preserveAspectRatio = (String) svgArea.attributes.get("preserveAspectRatio");
                    }
                    String[] viewBox = TextUtils.splitByStrings(svgArea.attributes.get(ErrorBarSeries.unscramble("")).toString(), new String[]{" ", ","}, 1);
                    if (viewBox.length == 4) {
                        float minX = (int)parseLength(viewBox[0], "", svgArea);
                        float minY = (int)parseLength(viewBox[1], "", svgArea);
                        lastPenX = Float.parseFloat(viewBox[2]);
                        defaultLineWidth = Float.parseFloat(viewBox[3]);
                        Matrix3 viewBoxTransform =
                            SvgRenderer.computeViewBoxTransform(new float[] {minX, minY, lastPenX, defaultLineWidth}, size[0]
                                .getWidth(), size[0].getHeight(), preserveAspectRatio);
                        if (canvas.getMetadata() == null) {
                            canvas.setMetadata(new Matrix3());
                        }
                        canvas.getMetadata().appendTransform(viewBoxTransform, 1);
                    }
                }
                if (svgArea.attributes.containsKey("style") && svgArea.extraAttributes.size() == 0) {
                    String style = stripWhitespace(svgArea.attributes.get("style").toString());
                    String[] styleEntries;
                    int entryCount = (styleEntries = TextUtils.splitByStrings(style, new String[]{";"}, 1)).length;
                    for (int index = 0; index < entryCount; index++) {
                        String styleEntry = styleEntries[index];
                        String[] keyValue = TextUtils.splitByChar(styleEntry, ':');
                        if (!svgArea.extraAttributes.containsKey(TextUtils.trimWhitespace(keyValue[0])))
                            svgArea.extraAttributes.addItem(TextUtils.trimWhitespace(keyValue[0]), TextUtils.trimWhitespace(keyValue[1]));
                    }
                    if (svgArea.extraAttributes.containsKey(StringDecoder.decode(""))) {
                        String position = svgArea.extraAttributes.get(ErrorBarSeries.unscramble("")).toString();
                        if ("absolute".equals(position)) {
                            if (svgArea.extraAttributes.containsKey("left"))
                                parseLength(svgArea.extraAttributes.get("left").toString(), "left", svgArea);
                            if (svgArea.extraAttributes.containsKey("top"))
                                parseLength(svgArea.extraAttributes.get("top").toString(), "top", svgArea);
                        }
                    }
                }
            }
            boolean flag = false;
            for (int i = 0; i < svgArea.childNodes.size(); i++) {
                flag = false;
                SvgElement elem = (SvgElement) svgArea.childNodes.get(i);
                if (!"pattern".equals(elem.tagName)) {
                    if (elem.attributes.containsKey(StringDecoder.decode("")) && ("hidden".equals(Base64Encoder3.asString(elem.attributes.get(ErrorBarSeries.unscramble("")))) || "collapse".equals(Base64Encoder3.asString(elem.attributes.get(StringDecoder.decode("")))))) {
                        continue;
                    }
                    if ("use".equals(elem.tagName) && elem.attributes.containsKey("xlink:href") && elementsById
                        .containsKey(elem.attributes.get("xlink:href").toString().replace("#", ""))) {
                        String attrId = elem.attributes.get("xlink:href").toString().replace("#", "");
                        SvgElement use = (SvgElement)elementsById.get(attrId);
                        SvgElement copyElem = (SvgElement)use.copy();
                        if ("rect".equals(copyElem.tagName) && !copyElem.attributes.containsKey(""))
                            copyElem.attributes.addItem("", Integer.valueOf(0));
                        if ("rect".equals(copyElem.tagName) && !copyElem.attributes.containsKey(""))
                            copyElem.attributes.addItem("", Integer.valueOf(0));
                        elem.childNodes.addItem(Integer.valueOf(elem.childNodes.size()), copyElem);
                        if (elem.attributes.containsKey("width") && !elem.attributes.containsKey(ErrorBarSeries.unscramble("")))
                            elem.attributes.addItem(StringDecoder.decode(""), elem.attributes.get("width").toString());
                        if (elem.attributes.containsKey("height") && !elem.attributes.containsKey(ErrorBarSeries.unscramble("")))
                            elem.attributes.addItem(StringDecoder.decode(""), elem.attributes.get("height").toString());
                        float xTransform = 0.0F, yTransform = 0.0F;
                        if (elem.attributes.containsKey(""))
                            xTransform = parseLength(elem.attributes.get("").toString(), "", svgArea);
                        if (elem.attributes.containsKey(""))
                            yTransform = parseLength(elem.attributes.get("").toString(), "", svgArea);
                        if (xTransform != 0 || yTransform != 0) {
                            String translate = ErrorBarSeries.unscramble("") + xTransform + " " + yTransform + StringDecoder.decode("");
                            if (elem.attributes.containsKey(ErrorBarSeries.unscramble(""))) {
                                elem.attributes.put(StringDecoder.decode(""), elem.attributes.get(ErrorBarSeries.unscramble("")) + translate);
                            } else {
                                elem.attributes.addItem(StringDecoder.decode(""), translate);
                            }
                        }
                        Iterator iterator = elem.attributes.entrySet().iterator();
                        while (iterator.hasNext()) {
                            DictionaryEntry obj = (DictionaryEntry) iterator.next();
                            if ("".equals(obj.getKey().toString()))
                                continue;
                            if ("".equals(obj.getKey().toString()))
                                continue;
                            if ("fill".equals(obj.getKey().toString()) && copyElem.attributes
                                .containsKey(obj.getKey().toString()))
                                copyElem.attributes.remove(obj.getKey().toString());
                            if (ErrorBarSeries.unscramble("").equals(obj.getKey().toString()) && copyElem.attributes
                                .containsKey(obj.getKey().toString()))
                                copyElem.attributes.remove(obj.getKey().toString());
                            if (!copyElem.attributes.containsKey(obj.getKey().toString()))
                                copyElem.attributes.addItem(obj.getKey().toString(), obj.getValue().toString());
                        }
                        elem = copyElem;
                        flag = true;
                        inheritStyles(elem, size[0], true);
                    }
                    if ("tref".equals(elem.tagName) && elem.attributes.containsKey("xlink:href") && elementsById
                        .containsKey(elem.attributes.get("xlink:href").toString().replace("#", ""))) {
                        SvgElement copyElem = (SvgElement)((DictionaryEntry)elementsById
                            .get(elem.attributes.get("xlink:href").toString().replace("#", ""))).getValue();
                        copyElem = (SvgElement)copyElem.copy();
                        Iterator iterator = elem.attributes.entrySet().iterator();
                        while (iterator.hasNext()) {
                            DictionaryEntry dicEntry = (DictionaryEntry) iterator.next();
                            if (!copyElem.attributes.containsKey(dicEntry.getKey()) && !"xlink:href".equals(dicEntry.getKey().toString()))
                                copyElem.attributes.addItem(dicEntry.getKey().toString(), dicEntry.getValue().toString());
                        }
                        if ("text".equals(elem.parentNode.tagName)) {
                            Iterator iterator1 = elem.parentNode.attributes.entrySet().iterator();
                            while (iterator1.hasNext()) {
                                DictionaryEntry parentEntry = (DictionaryEntry) iterator1.next();
                                if (!copyElem.attributes.containsKey(parentEntry.getKey()) && !"xlink:href".equals(parentEntry.getKey().toString()))
                                    copyElem.attributes.addItem(parentEntry.getKey().toString(), parentEntry.getValue().toString());
                            }
                        }
                        inheritStyles(copyElem, size[0], true);
                        elem = copyElem;
                    }
                    if (!"clipPath".equals(elem.tagName) && !TextUtils.sameOrEqual(elem.tagName, "clipPath".toLowerCase())) {
                        if ("defs".equals(elem.tagName)) {
                            collectDefinitions(elem);
                        } else if (!"style".equals(elem.tagName)) {
                            LayoutNode layer = canvas;
                            if (elem.attributes.containsKey("clip-path") && "".equals(elem.tagName)) {
                                LayoutNode groupLayer = new LayoutNode();
                                groupLayer.setParent(buildClipPath(size[0], elem));
                                canvas.addChild(groupLayer);
                                if (groupLayer.getParent() != null && elem.attributes.containsKey(StringDecoder.decode("")))
                                    groupLayer.getParent().setTransform(ColorConverter.toMatrix(parseTransform(elem.attributes.get(ErrorBarSeries.unscramble("")).toString(), size[0])));
                                layer = groupLayer;
                            }
                            renderNode(elem, layer, size[0], flag, true);
                            processElement(elem, layer, size);
                        }
                    } else {
                        clipPaths.addItem(elem.attributes.get(""), elem);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /// <summary>
    /// render svg symbols
    /// </summary>
    private void renderSymbol(SvgElement svgElem, String symbol, float symbolRadius, float svgX, float svgY, LayoutNode canvas, SvgSize size, boolean flipY) {
        Hashtable attributes = new Hashtable();
        attributes.addItem("", symbol);
        String transform = "";
        if (svgElem.attributes.containsKey(StringDecoder.decode("")))
            transform = TextUtils.concat2(transform, svgElem.attributes.get(ErrorBarSeries.unscramble("")));
        transform =
            TextUtils.concatStrings(transform,
                new StringBuilder().insert(0, StringDecoder.decode("")).append(
            Base64Encoder3.formatFloat(Float.valueOf(svgX), CultureInfo.getCachedInvariant())).append(
            ",")
            .append(
            Base64Encoder3.formatFloat(Float.valueOf(svgY), CultureInfo.getCachedInvariant()))
            .append(ErrorBarSeries.unscramble("")).toString());
        if (svgElem.attributes.containsKey("rotate"))
            transform =
                TextUtils.concatStrings(transform,
                    new StringBuilder().insert(0, StringDecoder.decode("")).append(
                svgElem.attributes.get("rotate").toString()).append(
                ErrorBarSeries.unscramble("")).toString());
        transform = TextUtils.concatStrings(transform,
            new StringBuilder().insert(0, StringDecoder.decode(""))
            .append(
            Base64Encoder3.formatFloat(Float.valueOf(symbolRadius), CultureInfo.getCachedInvariant()))
            .append(",").toString());
        if (flipY)
            transform = TextUtils.concatStrings(transform, "-");
        transform = TextUtils.concatStrings(transform,
            new StringBuilder().insert(0,
            Base64Encoder3.formatFloat(Float.valueOf(symbolRadius), CultureInfo.getCachedInvariant()))
            .append(ErrorBarSeries.unscramble("")).toString());
        if (svgElem.parentNode.attributes.containsKey(StringDecoder.decode(""))) {
            float rotation = parseLength(svgElem.parentNode.attributes.get(ErrorBarSeries.unscramble("")).toString(), "", svgElem);
            transform = TextUtils.concatStrings(transform,
                new StringBuilder().insert(0, StringDecoder.decode(""))
                .append(rotation * -1.0F).append(ErrorBarSeries.unscramble("")).toString());
        }
        attributes.addItem(StringDecoder.decode(""), transform);
        Iterator iterator = svgElem.attributes.entrySet().iterator();
        while (iterator.hasNext()) {
            DictionaryEntry dicEntry = (DictionaryEntry) iterator.next();
            if (!attributes.containsKey(dicEntry.getKey().toString()) && !"rotate".equals(dicEntry.getKey().toString()))
                attributes.addItem(TextUtils.trimWhitespace(dicEntry.getKey().toString()), TextUtils.trimWhitespace(dicEntry.getValue().toString()));
        }
        SvgElement pathElem = new SvgElement("path", attributes, null);
        renderShape(pathElem, canvas, size, true);
    }

    /// <summary>
    /// grows the rectangle so that it contains the point
    /// </summary>
    private FloatRect expandBounds(Point2 p, FloatRect rect) {
        if (p.getX() > rect.getX() && p.getX() - rect.getX() > rect.getWidth())
            rect.setWidth(p.getX() - rect.getX());
        if (p.getY() > rect.getY() && p.getY() - rect.getY() > rect.getHeight())
            rect.setHeight(p.getY() - rect.getY());
        if (p.getX() < rect.getX()) {
            float xDelta = rect.getX() - p.getX();
            rect.setX(rect.getX() - xDelta);
            rect.setWidth(rect.getWidth() + xDelta);
        }
        if (p.getY() < rect.getY()) {
            float yDelta = rect.getY() - p.getY();
            rect.setY(rect.getY() - yDelta);
            rect.setHeight(rect.getHeight() + yDelta);
        }
        return rect;
    }

    public NativeBrushBuilder createRadialGradient(float cx, float cy, float radius, float fx, float fy, float opacity,
        GradientStop2[] stops, float[] offsets, float defaultStopOpacity) {
        PdfPath2 pdfPath = new PdfPath2();
        if (radius > 0.0F) {
            FloatRect ellipseBounds = new FloatRect(0.0F, 0.0F, radius * 2.0F, radius * 2.0F);
            pdfPath.addEllipse(ellipseBounds.getX() - (ellipseBounds.getWidth() * 0.5F - cx),
                ellipseBounds.getY() - (ellipseBounds.getHeight() * 0.5F - cy),
                ellipseBounds.getWidth(), ellipseBounds.getHeight());
            NativeBrushBuilder pathGradient = new NativeBrushBuilder(pdfPath);
            pathGradient.setFocalPoint(new Point2(fx, fy));
            pathGradient.setPaint(buildGradient(opacity, stops, offsets, defaultStopOpacity));
            return pathGradient;
        }
        return null;
    }

}
