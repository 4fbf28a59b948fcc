package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import java.util.Iterator;

public class SvgRenderer {
    private Hashtable elementsById = new Hashtable();
    private Hashtable clipPaths;
    private Hashtable fontTable;
    private Hashtable fontFaces = new Hashtable();
    private FontDirectory fontFace;
    private float cursorX;
    private float cursorY;

    private static final StringIndex attributeIndex;

    private static final String ALIGN_X_MID_Y_MIN = "xMidYMin";

    private void collectDefinitions(SvgElement svgArea) {
        try {
            Iterator children = svgArea.childNodes.entrySet().iterator();

            while(children.hasNext()) {
                DictionaryEntry entry;
                SvgElement child = (SvgElement)(entry = (DictionaryEntry)children.next()).getValue();
                if ("font".equals(child.tagName)) {
                    this.parseFontElement(child);
                } else {
                    if (child.attributes.containsKey("") && "".equals(child.tagName)) {
                        Iterator glyphRefs = child.childNodes.entrySet().iterator();

                        while(glyphRefs.hasNext()) {
                            SvgElement n = (SvgElement)((DictionaryEntry)glyphRefs.next()).getValue();
                            if ("glyphRef".equals(n.tagName) && n.attributes.containsKey("xlink:href")) {
                                String xlinkHref;
                                String glyphName = (xlinkHref = n.attributes.get("xlink:href").toString()).startsWith("#") ? StringUtils.removeRange(xlinkHref, 0, 1) : xlinkHref;
                                if (!this.fontTable.containsKey(child.attributes.get("").toString())) {
                                    this.fontTable.addItem(child.attributes.get("").toString(), glyphName);
                                }
                            }
                        }
                    } else if (child.attributes.containsKey("")) {
                        if ("clipPath".equals(child.tagName)) {
                            this.clipPaths.addItem(child.attributes.get("").toString(), entry.getValue());
                        } else {
                            this.elementsById.addItem(child.attributes.get("").toString(), entry.getValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // definitions that cannot be read are skipped
        }
    }

    private BezierPath buildEllipsePath(SvgElement element, Size2D size) {
        element.applyDefaults();

        float cx = 0.0F;
        float cy = 0.0F;
        float rx = 0.0F;
        float ry = 0.0F;
        Iterator entries = element.attributes.entrySet().iterator();

        while (entries.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry) entries.next();
            switch (attributeIndex.indexOf(entry.getKey().toString())) {
                case 73:
                    cx = parseLength(element.attributes.get(ErrorBarSeries.unscramble("")).toString(), StringDecoder.decode(""), element);
                    break;
                case 74:
                    cy = invertY(parseLength(element.attributes.get(ErrorBarSeries.unscramble("")).toString(), StringDecoder.decode(""), element), size.getHeight());
                    break;
                case 76:
                    rx = parseLength(element.attributes.get(ErrorBarSeries.unscramble("")).toString(), StringDecoder.decode(""), element);
                    break;
                case 77:
                    ry = parseLength(element.attributes.get(ErrorBarSeries.unscramble("")).toString(), StringDecoder.decode(""), element);
                    break;
                default:
                    break;
            }
        }

        float left = cx - rx;
        float top = cy - ry;
        float width = rx * 2.0F;
        float height = ry * 2.0F;
        ArrayList segments = EllipseGeometry.ellipseControlPoints(left, top, width, height);
        BezierPath path = new BezierPath();
        int i = 0;

        for (int count = segments.size(); i < count; ++i) {
            float[] p = (float[]) segments.get(i);
            BezierCurve curve = new BezierCurve();
            curve.setStartPoint(new Vec2(p[0], p[1]));
            curve.setStartControl(new Vec2(p[2], p[3]));
            curve.setEndControl(new Vec2(p[4], p[5]));
            curve.setEndPoint(new Vec2(p[6], p[7]));
            path.addSegment(new CubicBezier(curve));
        }

        return path;
    }

    private static float measureText(String content, TextInfo textInfo) {
        try {
            LoadedFont pdftkFontObject;
            if ((pdftkFontObject = resolveFont(textInfo, 0)) == null) {
                pdftkFontObject = FontManager.getInstance().createDefaultFont("Arial", textInfo.fontSize, 0);
            }

            return pdftkFontObject.layout(content).getWidth();
        } catch (Exception e) {
            return 0.0F;
        }
    }

    private SvgElement findChildByTag(SvgElement svgNode, String tagName) {
        Iterator children = svgNode.childNodes.entrySet().iterator();

        SvgElement child;
        do {
            if (!children.hasNext()) {
                return null;
            }
        } while (!StringUtils.sameOrEqual((child = (SvgElement)((DictionaryEntry)children.next()).getValue()).tagName, tagName));

        return child;
    }

    private void parseFontElement(SvgElement svgNode) {
        Hashtable svgFonts = new Hashtable();
        FontFaceInfo fontFaceInfo = new FontFaceInfo();
        Iterator children = svgNode.childNodes.entrySet().iterator();

        while (children.hasNext()) {
            SvgElement n = (SvgElement) ((DictionaryEntry) children.next()).getValue();
            if ("font-face".equals(n.tagName)) {
                if (n.attributes.containsKey("font-family")) {
                    fontFaceInfo.familyName = n.attributes.get("font-family").toString();
                }

                if (n.attributes.containsKey("units-per-em")) {
                    fontFaceInfo.unitsPerEm = n.attributes.get("units-per-em").toString();
                }
            }

            if ("glyph".equals(n.tagName) || "missing-glyph".equals(n.tagName)) {
                String glyph = "";
                String d = "";
                String unicode = "";
                if (n.attributes.containsKey("unicode")) {
                    glyph = n.attributes.get("unicode").toString();
                }

                if (n.attributes.containsKey("")) {
                    d = n.attributes.get("").toString();
                }

                if (n.attributes.containsKey("")) {
                    unicode = n.attributes.get("").toString();
                }

                if ("missing-glyph".equals(n.tagName)) {
                    glyph = "missing-glyph";
                }

                if (!StringUtils.isEmptyOrNull(glyph) && !fontFaceInfo.glyphs.containsKey(glyph)) {
                    fontFaceInfo.glyphs.addItem(glyph, d);
                }
            }
        }

        if (!StringUtils.isEmptyOrNull(fontFaceInfo.familyName)) {
            this.fontFaces.addItem(fontFaceInfo.familyName, fontFaceInfo);
        }

    }

    public TextInfo resolveTextInfo(SvgElement element, TextInfo textInfo, Size2D size) {
        try {
            if (textInfo == null) {
                textInfo = new TextInfo();
            }

            int familyResolved = 0;
            if (element.attributes.containsKey("style")) {
                String style = this.normalizeStyle(element.attributes.get("style").toString());
                StringUtils.splitByStrings(style, new String[]{";"}, 1);
            }

            if (element.attributes.containsKey(ErrorBarSeries.unscramble(""))) {
                if (element.attributes.get(StringDecoder.decode("")).toString().equals("sub")) {
                    textInfo.isSubscript = true;
                }

                if (element.attributes.get(ErrorBarSeries.unscramble("")).toString().equals("super")) {
                    textInfo.isSuperscript = true;
                }
            }

            if (element.attributes.containsKey("font-family") && familyResolved == 0) {
                textInfo.fontFamily = this.normalizeFontFamily(element.attributes.get("font-family").toString());
            } else if (familyResolved == 0) {
                textInfo.fontFamily = "Times-Roman";
            }

            if (element.attributes.containsKey("font-size")) {
                textInfo.fontSize = this.parseLength(element.attributes.get("font-size").toString(), "", element);
            }

            if (element.attributes.containsKey(StringDecoder.decode(""))
                    && element.attributes.get(ErrorBarSeries.unscramble("")).toString().equals("italic")) {
                textInfo.italic = true;
            }

            if (element.attributes.containsKey(StringDecoder.decode(""))
                    && (element.attributes.get(ErrorBarSeries.unscramble("")).toString().equals("bold")
                    || element.attributes.get(StringDecoder.decode("")).toString().equals("bolder")
                    || element.attributes.get(ErrorBarSeries.unscramble("")).toString().equals(StringDecoder.decode(""))
                    || element.attributes.get(ErrorBarSeries.unscramble("")).toString().equals(StringDecoder.decode(""))
                    || element.attributes.get(ErrorBarSeries.unscramble("")).toString().equals(StringDecoder.decode(""))
                    || element.attributes.get(ErrorBarSeries.unscramble("")).toString().equals(StringDecoder.decode(""))
                    || element.attributes.get(ErrorBarSeries.unscramble("")).toString().equals(StringDecoder.decode("")))) {
                textInfo.bold = true;
            }

            if (element.attributes.containsKey(ErrorBarSeries.unscramble(""))) {
                textInfo.spacing = this.parseLength(element.attributes.get(StringDecoder.decode("")).toString(), "", element);
            }

            boolean hasFill = false;
            boolean hasStroke = false;
            if (element.attributes.containsKey(ErrorBarSeries.unscramble(""))
                    && !"none".equals(element.attributes.get(StringDecoder.decode("")).toString())) {
                hasStroke = true;
                textInfo.strokeColor = this.parseColor(element.attributes.get(ErrorBarSeries.unscramble("")).toString());
            }

            if (element.attributes.containsKey("fill")
                    && !"none".equals(element.attributes.get("fill").toString())) {
                hasFill = true;
                textInfo.fillColor = this.parseColor(element.attributes.get("fill").toString());
            }

            if (hasFill && hasStroke) {
                textInfo.renderMode = TextRenderMode.FILL_STROKE.getValue();
            } else if (hasFill && !hasStroke) {
                textInfo.renderMode = TextRenderMode.FILL.getValue();
            } else if (!hasFill && hasStroke) {
                textInfo.renderMode = TextRenderMode.STROKE.getValue();
            }

            if (element.attributes.containsKey(StringDecoder.decode(""))) {
                if ("underline".equals(element.attributes.get(ErrorBarSeries.unscramble("")).toString())) {
                    textInfo.underline = true;
                }

                if ("overline".equals(element.attributes.get(StringDecoder.decode("")).toString())) {
                    textInfo.overline = true;
                }

                if ("line-through".equals(element.attributes.get(ErrorBarSeries.unscramble("")).toString())) {
                    textInfo.strikeout = true;
                }
            }

            if (element.attributes.containsKey(StringDecoder.decode(""))) {
                textInfo.textOffset = this.parseLength(element.attributes.get(ErrorBarSeries.unscramble("")).toString(), "", element);
            }

            // the "font" shorthand is split into its parts by a pattern
            FontMatch match;
            if (element.attributes.containsKey("font")
                    && (match = this.fontFace.match((String) element.attributes.get("font"))).isSuccess()) {
                CaptureList styles;
                if ((styles = match.getGroups().get("style").getCaptures()).count() > 0
                        && "italic".equals(styles.get(0).getValue())) {
                    textInfo.italic = true;
                }

                match.getGroups().get(StringDecoder.decode("")).getCaptures();
                CaptureList weights;
                if ((weights = match.getGroups().get(ErrorBarSeries.unscramble("")).getCaptures()).count() > 0
                        && (weights.get(0).getValue().equals("bold")
                        || weights.get(0).getValue().equals(StringDecoder.decode(""))
                        || weights.get(0).getValue().equals(ErrorBarSeries.unscramble(""))
                        || weights.get(0).getValue().equals(StringDecoder.decode(""))
                        || weights.get(0).getValue().equals(ErrorBarSeries.unscramble(""))
                        || weights.get(0).getValue().equals(StringDecoder.decode("")))) {
                    textInfo.bold = true;
                }

                CaptureList sizes;
                if ((sizes = match.getGroups().get(ErrorBarSeries.unscramble("")).getCaptures()).count() > 0) {
                    textInfo.fontSize = this.parseLength(sizes.get(0).getValue(), "", element);
                }

                match.getGroups().get("height").getCaptures();
                CaptureList families;
                if ((families = match.getGroups().get(StringDecoder.decode("")).getCaptures()).count() > 0) {
                    textInfo.fontFamily = StringUtils.replace(families.get(0).getValue(), ',', ';');
                }
            }

            return textInfo;
        } catch (Exception e) {
            return new TextInfo();
        }
    }

    public void drawText3(SvgElement element, LayoutNode canvas, Size2D size) {
        try {
            TextInfo textInfo = this.resolveTextInfo(element.parent, (TextInfo) null, size);
            textInfo = this.resolveTextInfo(element, textInfo, size);
            String text = StringUtils.trimWhitespace(element.text);
            if (element.parent.attributes.containsKey("")) {
                this.cursorX = this.parseLength(element.parent.attributes.get("").toString(), "", element);
            }

            if (element.parent.attributes.containsKey(ErrorBarSeries.unscramble(""))) {
                this.cursorX += this.parseLength(element.parent.attributes.get(StringDecoder.decode("")).toString(), ErrorBarSeries.unscramble(""), element);
            }

            if (element.parent.attributes.containsKey("")) {
                this.cursorY = this.parseLength(element.parent.attributes.get("").toString(), "", element);
            }

            if (element.parent.attributes.containsKey(StringDecoder.decode(""))) {
                this.cursorY += this.parseLength(element.parent.attributes.get(ErrorBarSeries.unscramble("")).toString(), StringDecoder.decode(""), element);
            }

            this.applyTextAttributes(element, textInfo);
            float launchX = this.cursorX;
            float launchY = this.cursorY;
            Iterator faces = this.fontFaces.entrySet().iterator();

            String faceKey;
            do {
                if (!faces.hasNext()) {
                    if (element.parent.attributes.containsKey(ErrorBarSeries.unscramble("")) && element.parent.attributes.get(StringDecoder.decode("")).toString().equals("small-caps")) {
                        text = text.toUpperCase();
                        textInfo.fontSize = Math.abs(textInfo.fontSize / 1.3F);
                    }

                    if (element.parent.attributes.containsKey(ErrorBarSeries.unscramble(""))) {
                        textInfo.wordSpacing = this.parseLength(element.parent.attributes.get(StringDecoder.decode("")).toString(), ErrorBarSeries.unscramble(""), element);
                    }

                    PdfTextFragment textRun = this.createTextRun(textInfo, text, launchX, launchY);
                    textRun.setTransform(new Matrix3(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, size.getHeight()));
                    if (element.attributes.containsKey(StringDecoder.decode(""))) {
                        AffineMatrix2 transformMatrix = this.parseTransform(element.attributes.get(ErrorBarSeries.unscramble("")).toString(), size);
                        Matrix3 pdfTransform = ColorConverter.toMatrix3(transformMatrix);
                        textRun.getTransform().concat(pdfTransform, 1);
                    }

                    canvas.add(textRun);
                    this.cursorX += measureText(text, textInfo);
                    return;
                }

                DictionaryEntry entry = (DictionaryEntry) faces.next();
                faceKey = entry.getKey().toString();
            } while (!element.attributes.containsKey("font-family") || !ArrayList.fromJava(msArrayList.ctor(StringUtils.splitByStrings(element.attributes.get("font-family").toString(), new String[]{","}, 1))).contains(faceKey));

            // a matching SVG font face takes over the drawing
            this.drawVectorText(element, canvas, size, faceKey, textInfo, this.cursorX, this.cursorY);
        } catch (Exception e) {
            // text that cannot be laid out is skipped
        }
    }

    public void drawPath(SvgElement element, LayoutNode canvas, Size2D size, boolean closePath) {
        try {
            PdfPath3 path = this.createPathFromElement(element, size, closePath);
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey(StringDecoder.decode(""))) {
                path.setParent(this.buildClipPath(size, element));
            }
            this.applyStyles(path, element, size, canvas);
            canvas.add(path);
        } catch (Exception e) {
            // shapes that cannot be built are skipped
        }
    }

    public float parseLength(String cssSize, String paramName, SvgElement element) {
        return this.toPoints(cssSize, paramName, element, new Size2D());
    }

}
