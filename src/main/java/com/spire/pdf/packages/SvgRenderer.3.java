package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import java.util.Iterator;

public class SvgRenderer {
    private Hashtable elementsById = new Hashtable();
    private CssStyleSheet cssStyleSheet;
    private String defaultFont;
    private float defaultFontSize;
    private Hashtable namedDefinitions;
    private FontLoader documentResources;
    private Hashtable fontFaces = new Hashtable();
    private ArrayList shapeElementNames;
    private FontFaceSet fontCache;
    private Hashtable embeddedFonts;

    private static final TokenTable attributeIndex;
    private static final String ALIGN_X_MAX_Y_MID = "xMaxYMid";
    private static final String ALIGN_X_MID_Y_MIN = "xMidYMin";

    /**
     * Applies the style attribute and the other attributes of a node to its drawable path.
     */
    public void applyStyles(BorderLine shape, SvgNode node, Size2 viewBox, Canvas2 canvas) {
        try {
            boolean strokePenSet = false;
            ShapeStyle style = new ShapeStyle();
            if (node.attributes.containsKey("style")) {
                String[] parts = StringOps.splitByStrings(node.attributes.get("style").toString(), new String[]{";", "\r", "\n", "\t"}, 1);
                int count = parts.length;

                for (int i = 0; i < count; ++i) {
                    String part = parts[i];
                    String key = StringOps.trimWhitespace(StringOps.splitByChar(part, ':')[0]);
                    String element = StringOps.trimWhitespace(StringOps.splitByChar(part, ':')[1]);
                    this.applyProperty(key, element, shape, node, viewBox, style, canvas);
                }
            }

            Iterator attributeIterator = node.attributes.entrySet().iterator();

            while (attributeIterator.hasNext()) {
                DictionaryEntry item = (DictionaryEntry) attributeIterator.next();
                this.applyProperty(StringOps.trimWhitespace(item.getKey().toString()), StringOps.trimWhitespace(item.getValue().toString()), shape, node, viewBox, style, canvas);
            }

            if (style.scaleX != 0.0F) {
                if (shape.getShading() != null && shape.getShading() instanceof HandleRecord) {
                    HandleRecord shading = (HandleRecord) shape.getShading();
                    shading.setFill(new FillPaint((int) ((float) shading.getFill().getAlpha() * style.scaleX), shading.getFill().getRed(), shading.getFill().getGreen(), shading.getFill().getBlue()));
                }
            } else {
                shape.setShading(null);
            }

            if (style.enabled) {
                FillPaint lineColor = style.lineCap;
                if (style.offset != 0.0F) {
                    lineColor = new FillPaint((int) ((float) style.lineCap.getAlpha() * style.offset), style.lineCap.getRed(), style.lineCap.getGreen(), style.lineCap.getBlue());
                }

                Stroke2 pen = new Stroke2(lineColor, style.angle * Math.abs(style.scaleY));
                if (style.dashArray.length > 1) {
                    pen.setDashArray(style.dashArray);
                }

                if (style.lineWidth != -1.0F) {
                    pen.setLineWidth(style.lineWidth);
                }

                if (style.index != -1) {
                    switch (style.index) {
                        case 2:
                            pen.setLineCap(2);
                            break;
                        case 3:
                            pen.setLineCap(3);
                            break;
                        default:
                            pen.setLineCap(0);
                    }

                    pen.setLineJoin(style.index);
                    pen.setMiterLimit(style.index);
                }

                if (style.length != -1) {
                    switch (style.length) {
                        case 0:
                            pen.setDashStyle(0);
                            break;
                        case 1:
                            pen.setDashStyle(2);
                            break;
                        case 2:
                            pen.setDashStyle(1);
                    }
                }

                shape.setPen(pen);
            }

            if (!node.attributes.containsKey("fill")) {
                if (this.shapeElementNames.contains(node.tagName)) {
                    FillPaint fillColor = FillPaint.paletteColor32;
                    strokePenSet = true;
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Transforms a flat x/y point array with the given matrix.
     */
    public float[] transformPoints(Matrix m, float[] points) {
        Glyph p = new Glyph();
        try {
            for (int i = 0; i < points.length - 3; i += 2) {
                p.addLine(points[i], points[i + 1], points[i + 2], points[i + 3]);
            }

            p.transformWith(m);
            float[] pnts = new float[points.length];
            int count = 0;
            Vec2[] transformed = p.getPoints();
            int pointCount = transformed.length;

            for (int i = 0; i < pointCount; ++i) {
                Vec2 pt = transformed[i];
                pnts[count++] = pt.getX();
                pnts[count++] = pt.getY();
            }

            return pnts;
        } finally {
            if (p != null) {
                p.dispose();
            }

        }
    }

    /**
     * Reads font-face attributes and loads the glyphs of the SVG font referenced by font-face-uri.
     */
    private void loadFontFace(SvgNode node) {
        VectorFont vectorFont = new VectorFont();
        if ("font-face".equals(node.tagName)) {
            if (node.attributes.containsKey("font-family")) {
                vectorFont.fontFamily = node.attributes.get("font-family").toString();
            }

            if (node.attributes.containsKey("units-per-em")) {
                vectorFont.unitsPerEm = node.attributes.get("units-per-em").toString();
            }
        }

        String src = "";
        SvgNode faceSrc = this.findChildByTag(node, "font-face-src");
        if (faceSrc != null) {
            SvgNode faceUri = this.findChildByTag(faceSrc, "font-face-uri");
            if (faceUri != null && faceUri.attributes.containsKey("xlink:href")) {
                src = faceUri.attributes.get("xlink:href").toString();
            }
        }

        if (!StringOps.isEmptyOrNull(src)) {
            int hashIndex = src.lastIndexOf(35);
            String id = hashIndex >= 0 ? src.substring(hashIndex) : "";
            String uri = src.substring(0, 0 + (src.length() - id.length()));
            FontResource resource = this.documentResources.load(this, new FontUri(uri));
            CharsetDecoder2 encoding;
            if (resource.getEncodingName() != null) {
                encoding = CharsetDecoder2.forName(resource.getEncodingName());
            } else {
                encoding = CharsetDecoder2.getDefaultEncoding();
            }

            ByteBuffer2 stream = new ByteBuffer2(resource.getBytes());
            try {
                LineReader reader = new LineReader(stream, encoding);
                try {
                    FontProgram2 program = FontParser.parseSvg(reader.getText());
                    this.loadFontGlyphs(program.faces, vectorFont);
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
    }

    /**
     * Collect CSS text from SVG style elements and parse it into style rules.
     */
    private void collectStyles(SvgNode node, boolean clearExisting) {
        if ("style".equals(node.tagName)) {
            String cssText = "";

            Iterator textIterator = node.childNodes.values().iterator();
            while (textIterator.hasNext()) {
                cssText = StringOps.concatStrings(cssText, ((SvgNode) textIterator.next()).text);
            }

            this.cssStyleSheet.setText(cssText);
        }

        Iterator childIterator = node.childNodes.values().iterator();
        while (childIterator.hasNext()) {
            this.collectStyles((SvgNode) childIterator.next(), clearExisting);
        }

    }

    /**
     * Scales the relative shape attributes by the width or height of the given bounds;
     * only these attributes are kept.
     */
    private void scaleShapeAttributes(SvgNode[] shapes, FloatRect viewBox) {
        ArrayList xAttributes = ArrayList.fromJava(msArrayList.ctor(new String[]{"", KeywordTable.unscramble(""), "", ""}));
        ArrayList yAttributes = ArrayList.fromJava(msArrayList.ctor(new String[]{"", PropertyKeyword.unscrambleKey(""), "height"}));
        Hashtable scaledAttributes = new Hashtable();
        Iterator attributeIterator = shapes[0].attributes.entrySet().iterator();

        while (attributeIterator.hasNext()) {
            DictionaryEntry item = (DictionaryEntry) attributeIterator.next();
            if (!xAttributes.contains(item.getKey().toString()) && !yAttributes.contains(item.getKey().toString())) {
                continue;
            }

            float value = (Float) item.getValue();
            if (xAttributes.contains(item.getKey().toString())) {
                value *= viewBox.getWidth();
            }

            if (yAttributes.contains(item.getKey().toString())) {
                value *= viewBox.getHeight();
            }

            scaledAttributes.addItem(item.getKey().toString(), value);
        }

        shapes[0].attributes = scaledAttributes;
    }

    /**
     * Resolves a CSS font-family value to a usable font name.
     *
     * Known families are checked first, then font matching, then the CSS font-face rules;
     * without a match the default font is returned.
     */
    public String resolveFontName(String fontFamily) {
        try {
            String[] families = StringOps.splitByChars(fontFamily, ',');
            int familyCount = families.length;

            for (int i = 0; i < familyCount; ++i) {
                String descr = families[i];
                UnitKeyword[] knownFonts = UnitKeyword.values();
                int knownCount = knownFonts.length;

                for (int j = 0; j < knownCount; ++j) {
                    UnitKeyword value = knownFonts[j];
                    if (StringUtils2.containsText(value.getFamilyName(), descr, true)) {
                        return value.getFamilyName();
                    }
                }
            }

            FontMatch fm = new FontMatch(fontFamily, (int) (this.defaultFontSize + 0.5));
            if (fm.getFontName().toLowerCase().indexOf(fontFamily.toLowerCase()) > -1) {
                return fm.getFontName();
            }

            if (this.fontCache != null) {
                Iterator fontIterator = this.fontCache.getAnnotations().iterator();

                while (fontIterator.hasNext()) {
                    FontFamily font = (FontFamily) fontIterator.next();
                    if (StringOps.sameOrEqual(font.getIdentifier(), fontFamily)) {
                        Iterator sourceIterator = font.getItems().iterator();

                        while (sourceIterator.hasNext()) {
                            FontFaceSource descriptor = (FontFaceSource) sourceIterator.next();
                            try {
                                if (!descriptor.getEnabled()) {
                                    FontResource resource = this.documentResources.load(this, new FontDataUrl(descriptor.getDescription()));
                                    byte[] fontBuff;
                                    if (KeywordTable.unscramble("").equals(descriptor.getLabel().toLowerCase())) {
                                        FontDecoder decoder = new FontDecoder();
                                        ByteBuffer2 stream = new ByteBuffer2();
                                        decoder.decode(new ByteBuffer2(resource.getBytes()), stream);
                                        fontBuff = stream.getBuffer();
                                    } else {
                                        fontBuff = resource.getBytes();
                                    }

                                    this.embeddedFonts.addItem(fontFamily, fontBuff);
                                    return fontFamily;
                                }

                                FontMatch match = new FontMatch(descriptor.getDescription(), (int) (this.defaultFontSize + 0.5));
                                if (match.getFontName().toLowerCase().indexOf(fontFamily.toLowerCase()) > -1) {
                                    return match.getFontName();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }

            if (this.embeddedFonts.containsKey(fontFamily)) {
                return fontFamily;
            }

            if (fm != null && !StringOps.isEmptyOrNull(fm.getFontName())) {
                return fm.getFontName();
            }

            return this.defaultFont;
        } catch (Exception e) {
            return this.defaultFont;
        }
    }

    /**
     * Maps a keyword to its constant (0, 1 or 2); unknown keywords give 0.
     */
    public int parseSpreadMethod(String value) {
        switch (attributeIndex.indexOf(value)) {
            case 57:
                return 0;
            case 58:
                return 1;
            case 59:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Processes one style property name/value pair and updates the path or the collected stroke style.
     * A scale in the node's transform is kept in the style to scale the stroke width.
     */
    private void applyProperty(String _propertyName, String value, BorderLine shape, SvgNode node, Size2 container, ShapeStyle style, Canvas2 canvas) {
        try {
            shape.setFillMode(1);
            switch (attributeIndex.indexOf(_propertyName)) {
                case 62:
                    if (!"none".equals(value)) {
                        this.applyFill(shape, node, value, container, canvas);
                    }
                    break;
                case 63:
                    style.scaleX = Float.parseFloat(value);
                    break;
                case 64:
                    if (PropertyKeyword.unscrambleKey("").equals(value)) {
                        shape.setFillMode(1);
                    } else if (KeywordTable.unscramble("").equals(value)) {
                        shape.setFillMode(0);
                    }
                    break;
                case 66:
                    if (!"none".equals(value)) {
                        style.enabled = true;
                        style.lineCap = FillPaint.fromColorSpace(this.parseColor(value));
                    } else {
                        style.enabled = false;
                    }
                    break;
                case 67:
                    style.dashArray = this.parseFloatList(value, shape, container);
                    break;
                case 68:
                    style.lineWidth = (float) NumberHelper.toFloatValue(this.parseLength(value, "", node));
                    break;
                case 69:
                    style.index = this.parseSpreadMethod(value);
                    break;
                case 70:
                    style.length = this.parseFillRule(value);
                    break;
                case 71:
                    style.offset = this.parseLength(value, "", node);
                    break;
                case 72:
                    style.angle = this.parseLength(value, PropertyKeyword.unscrambleKey(""), node);
                    break;
                default:
                    break;
            }

            if (node.attributes.containsKey(KeywordTable.unscramble("")) && node.attributes.get(PropertyKeyword.unscrambleKey("")).toString().contains(KeywordTable.unscramble(""))) {
                Hashtable matrix = this.parseTransform(node.attributes.get(PropertyKeyword.unscrambleKey("")).toString(), container);
                float sy = 1.0F;

                for (int i = matrix.size() - 1; i >= 0; --i) {
                    TransformEntry trans = (TransformEntry) matrix.get(i);
                    String transformName = trans.name;
                    float[] vals = trans.values;
                    switch (attributeIndex.indexOf(transformName)) {
                        case 31:
                            float s = vals[0];
                            if (vals[1] < s) {
                                s = vals[1];
                            }

                            if (sy == 1.0F) {
                                sy = s;
                            } else {
                                sy *= s;
                            }
                            break;
                        default:
                            break;
                    }
                }

                style.scaleY = sy;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Builds the path of a shape element, applies its clip, transform and styles, and adds it to the canvas.
     */
    public void drawElement(SvgNode node, Canvas2 canvas, Size2 size) {
        try {
            BorderLine line = new BorderLine();
            line.addShape(this.createShapePath(node, size));
            if (node.attributes.containsKey("clip-path") || node.attributes.containsKey(KeywordTable.unscramble(""))) {
                line.setParent(this.buildClipPath(size, node));
            }

            if (node.attributes.containsKey(PropertyKeyword.unscrambleKey(""))) {
                this.applyTransformNode(node, line, size);
            }

            this.applyStyles(line, node, size, canvas);
            canvas.addNode(line);
        } catch (Exception e) {
        }

    }

    /**
     * Renders the element referenced by xlink:href and applies the node's filter.
     */
    public void drawReferenced(SvgNode node, Canvas2 parentCanvas, Size2 size, boolean notReference) {
        try {
            String idref = "";
            if (node.attributes.containsKey("xlink:href")) {
                idref = node.attributes.get("xlink:href").toString().replace("#", "");
            }

            if (this.elementsById.containsKey(idref)) {
                SvgNode el = (SvgNode) this.elementsById.get(idref);
                this.renderNode(el, parentCanvas, size, false, true);
            }

            if (!node.attributes.containsKey("filter")) {
                return;
            }

            idref = this.extractUrlId(node.attributes.get("filter").toString());
            this.registerAndApplyFilters((SvgNode) ((DictionaryEntry) this.elementsById.get(idref)).getValue(), parentCanvas, size);
        } catch (Exception e) {
        }

    }

    /**
     * Creates a drawable polygon path from an SVG point-list element.
     */
    private BorderLine createRectPathFromElement(SvgNode element, Size2 ref, boolean useTagShape) {
        float[] points = this.parsePointList(ref, element, useTagShape, true);
        BorderLine shape = new BorderLine();
        PathBuilder pb = new PathBuilder();
        PathSegment path = new PathSegment(points);
        pb.addSegment(path);
        shape.addShape(pb);
        if (element.attributes.containsKey(KeywordTable.unscramble(""))) {
            this.applyTransformNode(element, shape, ref);
        }

        return shape;
    }

    /**
     * Reads the font-face data and glyphs of an SVG font document and registers the font by its family.
     */
    private void loadFontGlyphs(SvgNode font, VectorFont vectorFont) {
        Hashtable glyphs = new Hashtable();
        SvgNode fontNode = null;
        SvgNode svgNode = this.findChildByTag(font, "svg");
        if (svgNode != null) {
            SvgNode defsNode = this.findChildByTag(svgNode, "defs");
            if (defsNode != null) {
                fontNode = this.findChildByTag(defsNode, "font");
            }
        }

        if (fontNode != null) {
            Iterator childIterator = fontNode.childNodes.entrySet().iterator();

            while (childIterator.hasNext()) {
                DictionaryEntry item = (DictionaryEntry) childIterator.next();
                SvgNode child = (SvgNode) item.getValue();
                if ("font-face".equals(child.tagName)) {
                    if (child.attributes.containsKey("font-family")) {
                        vectorFont.fontFamily = child.attributes.get("font-family").toString();
                    }

                    if (child.attributes.containsKey("units-per-em")) {
                        vectorFont.unitsPerEm = child.attributes.get("units-per-em").toString();
                    }
                }

                if (!"glyph".equals(child.tagName) && !"missing-glyph".equals(child.tagName)) {
                    continue;
                }

                String unicode = "";
                String name = "";
                String value = "";
                if (child.attributes.containsKey("unicode")) {
                    unicode = child.attributes.get("unicode").toString();
                }
                if (child.attributes.containsKey("")) {
                    value = child.attributes.get("").toString();
                }
                if (child.attributes.containsKey("")) {
                    name = child.attributes.get("").toString();
                }

                if ("missing-glyph".equals(child.tagName)) {
                    unicode = "missing-glyph";
                }

                if (!StringOps.isEmptyOrNull(unicode)) {
                    if (!vectorFont.glyphs.containsKey(unicode)) {
                        vectorFont.glyphs.addItem(unicode, value);
                    }
                }
            }

            if (!StringOps.isEmptyOrNull(vectorFont.fontFamily)) {
                this.fontFaces.addItem(vectorFont.fontFamily, vectorFont);
            }
        }

    }


}
