/*
 * Turns page trees into one XPS package held in memory. addPage either writes a page at once or
 * queues it for build. writePage walks a page's children through writeNode, which sends canvases,
 * paths, text and images to their writers; those writers add fonts and images as parts and record
 * them in pageResources, which becomes the page's relationships part. build then writes any queued
 * pages, the fixed document, the document sequence, the core properties and the root
 * relationships, and zips every stored part into the buffer that getOutput returns, so getOutput
 * is null until build has run.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentInformation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes layout pages (the page trees that PageRenderer4 plays a page's metafile into) as an XPS
 * document (ECMA-388 / XPS 1.0 package): one fixed document of fixed pages, each page's canvases,
 * paths, text and images as Canvas, Path and Glyphs elements, the fonts and images they use as
 * parts beside them, and the document information as the core properties.
 * <p>
 * Page units are XPS units (1/96 inch); a page's first canvas without a transform holds points
 * and is scaled to them, as SvgWriter does. Incremental output writes each page when it is added
 * instead of keeping the page trees until {@link #build}.
 */
public class XpsOutput {
    private static final String XPS_NAMESPACE = "http://schemas.microsoft.com/xps/2005/06";
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/package/2006/relationships";
    /**
     * Relationship type from the package root to the document sequence; a reader follows it to
     * find the fixed document and its pages.
     */
    private static final String FIXED_REPRESENTATION = "http://schemas.microsoft.com/xps/2005/06/fixedrepresentation";
    /**
     * Relationship type that a page's relationships part gives to each font and image the page
     * draws with.
     */
    private static final String REQUIRED_RESOURCE = "http://schemas.microsoft.com/xps/2005/06/required-resource";
    private static final String CORE_PROPERTIES = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties";
    private static final String DOCUMENT_PATH = "/Documents/1/FixedDocument.fdoc";
    private static final String PAGES_PATH = "/Documents/1/Pages/";
    /**
     * 96/72, which is about 1.3333; used only for the scale on a page's first untransformed
     * canvas.
     */
    private static final float POINTS_TO_UNITS = 96f / 72f;

    private final PdfDocumentInformation documentInfo;
    /**
     * Pages waiting for build in non-incremental mode; emptied once they are written.
     */
    private final List<Page2> pendingPages = new ArrayList<Page2>();
    /**
     * Part name, with its leading slash, mapped to the part's bytes; insertion order is the order
     * of the package entries, and a repeated name replaces the earlier bytes.
     */
    private final Map<String, byte[]> parts = new LinkedHashMap<String, byte[]>();
    /**
     * Names of the written pages in page order; its size gives the next page's number, so the
     * first page becomes /Documents/1/Pages/1.fpage.
     */
    private final List<String> pageNames = new ArrayList<String>();
    /**
     * Font key (family, a bar, then the style bits) mapped to its font part, so each face is
     * embedded once however many pages use it.
     */
    private final Map<String, String> fontParts = new HashMap<String, String>();
    /**
     * Font and image parts used by the page now being written; writePage clears it first and turns
     * it into that page's relationships at the end.
     */
    private final List<String> pageResources = new ArrayList<String>();
    private boolean incremental;
    /**
     * Count of image parts so far; it is pre-incremented, so image parts are named 1.png, 2.png
     * and so on across all pages.
     */
    private int imageCount;
    private ByteBuffer2 output;

    public XpsOutput(PdfDocumentInformation documentInfo) {
        this.documentInfo = documentInfo;
    }

    /** Whether each page is written when it is added (true) or when the document is built. */
    public void setIncremental(boolean value) {
        this.incremental = value;
    }

    /**
     * In incremental mode the page is numbered and turned into markup now; build still lists it in
     * the fixed document with the others.
     */
    public void addPage(Page2 page) {
        if (incremental) {
            writePage(page);
        } else {
            pendingPages.add(page);
        }
    }

    /** Writes the package of the pages added so far; {@link #getOutput} then holds it. */
    public void build() {
        // Queued pages are written first so that pageNames is complete before the fixed document
        // lists them.
        for (Page2 page : pendingPages) {
            writePage(page);
        }
        pendingPages.clear();

        StringBuilder document = new StringBuilder();
        document.append("<FixedDocument xmlns=\"").append(XPS_NAMESPACE).append("\">");
        // PageContent entries follow pageNames, so the page order in the package is the order in
        // which pages were written.
        for (String pageName : pageNames) {
            document.append("<PageContent Source=\"").append(pageName).append("\" />");
        }
        document.append("</FixedDocument>");
        putXml(DOCUMENT_PATH, document);

        StringBuilder sequence = new StringBuilder();
        sequence.append("<FixedDocumentSequence xmlns=\"").append(XPS_NAMESPACE).append("\">");
        sequence.append("<DocumentReference Source=\"").append(DOCUMENT_PATH).append("\" />");
        sequence.append("</FixedDocumentSequence>");
        putXml("/FixedDocumentSequence.fdseq", sequence);

        putXml("/docProps/core.xml", writeCoreProperties());

        StringBuilder rels = new StringBuilder();
        rels.append("<Relationships xmlns=\"").append(RELATIONSHIPS_NAMESPACE).append("\">");
        // R0 marks the document sequence as the package's starting part; R1 links the core
        // properties.
        appendRelationship(rels, "R0", FIXED_REPRESENTATION, "/FixedDocumentSequence.fdseq");
        appendRelationship(rels, "R1", CORE_PROPERTIES, "/docProps/core.xml");
        rels.append("</Relationships>");
        putXml("/_rels/.rels", rels);

        output = new ByteBuffer2();
        ErrorMessages21 zip = new ErrorMessages21(output);
        // The content types entry is not kept in parts, so it is written here first, with its own
        // XML declaration.
        zip.writeEntry("[Content_Types].xml", new ByteBuffer2(writeContentTypes().toString().getBytes(StandardCharsets.UTF_8)));
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            // Entry names drop the part name's leading slash: /Documents/1/FixedDocument.fdoc is
            // stored as Documents/1/FixedDocument.fdoc.
            zip.writeEntry(part.getKey().substring(1), new ByteBuffer2(part.getValue()));
        }
        zip.close();
        // Rewound so that a caller of getOutput reads the package from its start.
        output.setPosition(0L);
    }

    /** The XPS package written by {@link #build}. */
    public ByteBuffer2 getOutput() {
        return output;
    }

    private void writePage(Page2 page) {
        // Resources left from the previous page must not appear in this page's relationships.
        pageResources.clear();
        StringBuilder markup = new StringBuilder();
        markup.append("<FixedPage xmlns=\"").append(XPS_NAMESPACE).append("\" xml:lang=\"und\"");
        markup.append(" Width=\"").append(format(page.getWidth())).append("\"");
        markup.append(" Height=\"").append(format(page.getHeight())).append("\">");
        for (int i = 0; i < page.childCount(); i++) {
            ContentNode child = page.getChild(i);
            if (child instanceof LayoutNode) {
                LayoutNode canvas = (LayoutNode) child;
                // Only child 0, and only when it is a canvas with no transform, gets the
                // points-to-units scale; for example a 612-point line becomes 816 units.
                writeCanvas(markup, canvas, canvas.getTransform() == null && i == 0);
            } else {
                writeNode(markup, child);
            }
        }
        markup.append("</FixedPage>");

        // The number comes from the count of pages already written: with two pages written, this
        // one is 3.fpage.
        String pageName = PAGES_PATH + (pageNames.size() + 1) + ".fpage";
        pageNames.add(pageName);
        putXml(pageName, markup);
        // A page that uses no font or image gets no relationships part.
        if (pageResources.size() > 0) {
            StringBuilder rels = new StringBuilder();
            rels.append("<Relationships xmlns=\"").append(RELATIONSHIPS_NAMESPACE).append("\">");
            for (int i = 0; i < pageResources.size(); i++) {
                appendRelationship(rels, "R" + i, REQUIRED_RESOURCE, pageResources.get(i));
            }
            rels.append("</Relationships>");
            // pageNames.size() now equals this page's number, so 3.fpage gets _rels/3.fpage.rels
            // beside it.
            putXml(PAGES_PATH + "_rels/" + (pageNames.size()) + ".fpage.rels", rels);
        }
    }

    /**
     * Any other node type writes nothing.
     */
    private void writeNode(StringBuilder markup, ContentNode node) {
        if (node instanceof LayoutNode) {
            writeCanvas(markup, (LayoutNode) node, false);
        } else if (node instanceof BorderLine) {
            writePath(markup, (BorderLine) node);
        } else if (node instanceof PdfTextFragment) {
            writeGlyphs(markup, (PdfTextFragment) node);
        } else if (node instanceof Image2) {
            writeImage(markup, (Image2) node);
        }
    }

    private void writeCanvas(StringBuilder markup, LayoutNode canvas, boolean scaleToUnits) {
        markup.append("<Canvas");
        // scaleToUnits is only true for a canvas without a transform, so the scale never replaces
        // one.
        if (scaleToUnits) {
            markup.append(" RenderTransform=\"").append(format(POINTS_TO_UNITS)).append(",0,0,")
                    .append(format(POINTS_TO_UNITS)).append(",0,0\"");
        } else if (canvas.getTransform() != null) {
            markup.append(" RenderTransform=\"").append(formatMatrix(canvas.getTransform())).append("\"");
        }
        // A clip with no children is left out, leaving the canvas unclipped.
        if (canvas.getClip() != null && canvas.getClip().childCount() > 0) {
            markup.append(" Clip=\"").append(writeGeometry(canvas.getClip())).append("\"");
        }
        markup.append(">");
        for (int i = 0; i < canvas.childCount(); i++) {
            writeNode(markup, canvas.getChild(i));
        }
        markup.append("</Canvas>");
    }

    private void writePath(StringBuilder markup, BorderLine path) {
        // A path whose figures produce no points writes no element at all.
        String data = writeGeometry(path);
        if (data.length() == 0) {
            return;
        }
        markup.append("<Path Data=\"").append(data).append("\"");
        if (path.getTransform() != null) {
            markup.append(" RenderTransform=\"").append(formatMatrix(path.getTransform())).append("\"");
        }
        if (path.getClip() != null && path.getClip().childCount() > 0) {
            markup.append(" Clip=\"").append(writeGeometry(path.getClip())).append("\"");
        }
        ObjectDrawContext pen = path.getPen();
        // A stroke is written only when the pen's brush casts to Brush2 and has a color payload;
        // otherwise the path is only filled.
        Brush2 stroke = pen != null ? VariantConverter.castTo(pen.getBrush(), Brush2.class) : null;
        if (stroke != null && stroke.getPayload() != null) {
            markup.append(" Stroke=\"").append(formatColor(stroke.getPayload())).append("\"");
            markup.append(" StrokeThickness=\"").append(format(pen.getWidth())).append("\"");
            // Cap style 1 gives round caps and 2 square caps; any other value leaves the caps
            // unset, which XPS reads as flat.
            switch (pen.getCapStyle()) {
                case 1:
                    markup.append(" StrokeStartLineCap=\"Round\" StrokeEndLineCap=\"Round\"");
                    break;
                case 2:
                    markup.append(" StrokeStartLineCap=\"Square\" StrokeEndLineCap=\"Square\"");
                    break;
                default:
                    break;
            }
            float[] dashes = pen.getDashArray();
            // Dash values are written as they are, separated by spaces, e.g. 3 and 1.5 give "3
            // 1.5".
            if (dashes != null && dashes.length > 0) {
                markup.append(" StrokeDashArray=\"");
                for (int i = 0; i < dashes.length; i++) {
                    markup.append(i > 0 ? " " : "").append(format(dashes[i]));
                }
                markup.append("\"");
            }
        }
        // Every attribute has to be written before one of the branches below either closes the
        // element or opens its Path.Fill, so the stroke comes first.
        BrushSource shading = path.getShading();
        byte[] texturePng = shading instanceof Brush5 ? toPng(((Brush5) shading).getImageBytes()) : null;
        // A solid color becomes a Fill attribute; a Brush8 becomes a linear gradient; a Brush5
        // whose image converts becomes a tiled ImageBrush; anything else leaves the path unfilled.
        if (shading instanceof Brush2 && ((Brush2) shading).getPayload() != null) {
            markup.append(" Fill=\"").append(formatColor(((Brush2) shading).getPayload())).append("\" />");
        } else if (shading instanceof Brush8) {
            markup.append("><Path.Fill>");
            writeLinearGradient(markup, (Brush8) shading);
            markup.append("</Path.Fill></Path>");
        } else if (texturePng != null) {
            Brush5 texture = (Brush5) shading;
            PixelBounds size = ImageUtils.getImageSize(texture.getImageBytes());
            String imagePart = addPart("/Resources/Images/" + (++imageCount) + ".png", texturePng);
            markup.append("><Path.Fill><ImageBrush ImageSource=\"").append(imagePart).append("\"");
            // Viewbox and Viewport are both the image's pixel size in absolute units, so one pixel
            // covers one unit and the image repeats from 0,0 until the brush Transform moves it.
            markup.append(" Viewbox=\"0,0,").append(size.getWidth()).append(",").append(size.getHeight()).append("\"");
            markup.append(" ViewboxUnits=\"Absolute\" Viewport=\"0,0,").append(size.getWidth()).append(",")
                    .append(size.getHeight()).append("\" ViewportUnits=\"Absolute\" TileMode=\"Tile\"");
            if (texture.getMatrix() != null) {
                markup.append(" Transform=\"").append(formatMatrix(texture.getMatrix())).append("\"");
            }
            markup.append(" /></Path.Fill></Path>");
        } else {
            markup.append(" />");
        }
    }

    private void writeLinearGradient(StringBuilder markup, Brush8 brush) {
        FloatPoint start = brush.getStartPoint();
        FloatPoint end = brush.getEndPoint();
        // Without both points, a line is drawn through the bounds' center along the angle: bounds
        // 0,0,200,100 at 0 degrees give a start of 0,50 and an end of 200,50; at 90 degrees they
        // give about 100,0 and 100,100.
        if (start == null || end == null) {
            // across the bounds, in the direction of the angle
            FloatRect bounds = brush.getBounds();
            double angle = Math.toRadians(brush.getAngle());
            float centerX = bounds.getX() + bounds.getWidth() / 2;
            float centerY = bounds.getY() + bounds.getHeight() / 2;
            float dx = (float) (Math.cos(angle) * bounds.getWidth() / 2);
            float dy = (float) (Math.sin(angle) * bounds.getHeight() / 2);
            start = new FloatPoint(centerX - dx, centerY - dy);
            end = new FloatPoint(centerX + dx, centerY + dy);
        }
        markup.append("<LinearGradientBrush MappingMode=\"Absolute\"");
        markup.append(" StartPoint=\"").append(format(start.getX())).append(",").append(format(start.getY())).append("\"");
        markup.append(" EndPoint=\"").append(format(end.getX())).append(",").append(format(end.getY())).append("\"");
        if (brush.getMatrix() != null) {
            markup.append(" Transform=\"").append(formatMatrix(brush.getMatrix())).append("\"");
        }
        markup.append("><LinearGradientBrush.GradientStops>");
        ColorStop2[] stops = brush.getStops();
        // Explicit stops take precedence; without them the start color sits at offset 0 and the
        // end color at 1.
        if (stops != null && stops.length > 0) {
            for (ColorStop2 stop : stops) {
                appendGradientStop(markup, stop.getColor(), stop.getPosition());
            }
        } else {
            appendGradientStop(markup, brush.getStartColor(), 0f);
            appendGradientStop(markup, brush.getEndColor(), 1f);
        }
        markup.append("</LinearGradientBrush.GradientStops></LinearGradientBrush>");
    }

    private static void appendGradientStop(StringBuilder markup, Color3 color, float offset) {
        markup.append("<GradientStop Color=\"").append(formatColor(color)).append("\" Offset=\"")
                .append(format(offset)).append("\" />");
    }

    private void writeGlyphs(StringBuilder markup, PdfTextFragment text) {
        // Hidden or empty text, and text with no font, write nothing; so does text whose face
        // addFont cannot find.
        if (text.isHidden() || text.getText() == null || text.getText().length() == 0 || text.getFont() == null) {
            return;
        }
        String fontPart = addFont(text.getFont());
        if (fontPart == null) {
            return;
        }
        String unicode = text.getText();
        // A UnicodeString that begins with an opening brace would be read as a markup extension,
        // so XPS requires the "{}" escape in front of it.
        if (unicode.startsWith("{")) {
            unicode = "{}" + unicode;
        }
        // The origin is where the first glyph's baseline starts, in the coordinates of the
        // enclosing canvas.
        markup.append("<Glyphs OriginX=\"").append(format(text.getOrigin().getX())).append("\"");
        markup.append(" OriginY=\"").append(format(text.getOrigin().getY())).append("\"");
        markup.append(" FontRenderingEmSize=\"").append(format(text.getFont().getSize())).append("\"");
        markup.append(" FontUri=\"").append(fontPart).append("\"");
        markup.append(" UnicodeString=\"").append(escape(unicode)).append("\"");
        if (text.getColor() != null) {
            markup.append(" Fill=\"").append(formatColor(text.getColor())).append("\"");
        }
        if (text.getTransform() != null) {
            markup.append(" RenderTransform=\"").append(formatMatrix(text.getTransform())).append("\"");
        }
        markup.append(" />");
    }

    private void writeImage(StringBuilder markup, Image2 image) {
        // An image with no bytes writes nothing and uses no image number.
        byte[] data = toPng(image.getImageBytes());
        if (data == null) {
            return;
        }
        PixelBounds pixels = ImageUtils.getImageSize(data);
        String imagePart = addPart("/Resources/Images/" + (++imageCount) + ".png", data);
        float x = image.getOrigin().getX();
        float y = image.getOrigin().getY();
        float width = image.getImageSize().getWidth();
        float height = image.getImageSize().getHeight();
        markup.append("<Path");
        // With origin y 100 and height -50, the rectangle is built from 100 down to 150, and the
        // mirror maps y to 200 - y, which puts it at 50 to 100.
        if (height < 0) {
            // drawn upwards from its origin: the upright rectangle mirrored about the origin's line
            height = -height;
            markup.append(" RenderTransform=\"1,0,0,-1,0,").append(format(2 * y)).append("\"");
        }
        String rect = format(x) + "," + format(y) + "," + format(width) + "," + format(height);
        markup.append(" Data=\"M ").append(format(x)).append(",").append(format(y))
                .append(" L ").append(format(x + width)).append(",").append(format(y))
                .append(" ").append(format(x + width)).append(",").append(format(y + height))
                .append(" ").append(format(x)).append(",").append(format(y + height)).append(" Z\">");
        markup.append("<Path.Fill><ImageBrush ImageSource=\"").append(imagePart).append("\"");
        // The Viewbox spans the whole PNG in pixels and the Viewport is the target rectangle, so
        // the image is stretched to fit the rectangle.
        markup.append(" Viewbox=\"0,0,").append(pixels.getWidth()).append(",").append(pixels.getHeight())
                .append("\" ViewboxUnits=\"Absolute\"");
        markup.append(" Viewport=\"").append(rect).append("\" ViewportUnits=\"Absolute\" />");
        markup.append("</Path.Fill></Path>");
    }

    /** The path's figures as XPS abbreviated geometry, with its fill rule. */
    private static String writeGeometry(BorderLine path) {
        // Each child figure adds its own segments; the first segment that yields a point starts
        // the figure with M, and every later point continues it with L.
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < path.childCount(); i++) {
            ContentNode child = path.getChild(i);
            if (child instanceof PathFigure) {
                PathFigure figure = (PathFigure) child;
                boolean first = true;
                for (int j = 0; j < figure.childCount(); j++) {
                    first = appendSegment(data, figure.getChild(j), first);
                }
                // Only a figure that wrote at least one point is closed, so an empty figure never
                // leaves a stray Z.
                if (!first && figure.isClosed()) {
                    data.append(" Z");
                }
            } else {
                // A segment that is not inside a figure starts a figure of its own; the returned
                // flag is not needed here.
                appendSegment(data, child, true);
            }
        }
        if (data.length() == 0) {
            return "";
        }
        // Fill mode 0 maps to F0 and any other value to F1; trim removes the leading space, giving
        // for example "F1 M 0,0 L 10,0 L 10,10 Z".
        return (path.getFillMode() == 0 ? "F0 " : "F1 ") + data.toString().trim();
    }

    /** Appends a line or curve segment, starting a figure when first; returns whether a figure is still to start. */
    private static boolean appendSegment(StringBuilder data, ContentNode segment, boolean first) {
        // Points 0,0, 10,0 and 10,10 of a segment that starts a figure give " M 0,0 L 10,0 L
        // 10,10"; a segment with no points leaves the flag as it was.
        if (segment instanceof LineSegment2) {
            com.spire.ms.System.Collections.ArrayList points = ((LineSegment2) segment).getPoints();
            for (int i = 0; i < points.size(); i++) {
                FloatPoint point = (FloatPoint) points.get(i);
                data.append(first ? " M " : " L ").append(format(point.getX())).append(",").append(format(point.getY()));
                first = false;
            }
        } else if (segment instanceof CubicBezier) {
            BezierCurve curve = ((CubicBezier) segment).getPoints();
            // A curve always writes its start point, as a move when it starts a figure and
            // otherwise as a line that joins it to the previous point, then the two control points
            // and its end point.
            if (first) {
                data.append(" M ").append(format(curve.getStartPoint().getX())).append(",")
                        .append(format(curve.getStartPoint().getY()));
            } else {
                data.append(" L ").append(format(curve.getStartPoint().getX())).append(",")
                        .append(format(curve.getStartPoint().getY()));
            }
            data.append(" C ").append(format(curve.getStartControl().getX())).append(",").append(format(curve.getStartControl().getY()))
                    .append(" ").append(format(curve.getEndControl().getX())).append(",").append(format(curve.getEndControl().getY()))
                    .append(" ").append(format(curve.getEndPoint().getX())).append(",").append(format(curve.getEndPoint().getY()));
            first = false;
        }
        return first;
    }

    /** The font's face as a font part of the package (one per family and style), or null when no face is found. */
    private String addFont(PdfFont font) {
        // Bold sets bit 1 and italic bit 2, so a bold italic face has style 3 and the key
        // "name|3".
        int style = (font.isBold() ? 1 : 0) | (font.isItalic() ? 2 : 0);
        String key = font.getFontName() + "|" + style;
        String partName = fontParts.get(key);
        if (partName == null) {
            byte[] data = loadFontBytes(font.getFontName(), style);
            // A face that cannot be found is not cached, so it is looked up again each time text
            // uses it.
            if (data == null) {
                return null;
            }
            // Numbering comes from the cache size, and only faces that are found enter the cache,
            // so font parts are numbered 1.ttf, 2.ttf and so on without gaps.
            partName = addPart("/Resources/Fonts/" + (fontParts.size() + 1) + ".ttf", data);
            fontParts.put(key, partName);
        }
        // The part is listed for the current page even when an earlier page already embedded it,
        // because each page declares its own required resources.
        if (!pageResources.contains(partName)) {
            pageResources.add(partName);
        }
        return partName;
    }

    /** The font file of the installed face, as EmbeddedFontWriter reads it (a collection's face written alone). */
    private static byte[] loadFontBytes(String family, int style) {
        Font2 face;
        try {
            // A failed lookup is treated like a missing face, and the text that needs it is
            // skipped.
            face = FontFactory.getInstance().createFontFace(family, style, family);
        } catch (RuntimeException e) {
            return null;
        }
        if (face == null) {
            return null;
        }
        // Faces that cannot be copied byte for byte are rewritten into a standalone font file.
        if (face.requiresSerialization()) {
            ByteBuffer2 buffer = new ByteBuffer2();
            new FontFileSubsetter().write(face, buffer);
            return buffer.toByteArray();
        }
        // The whole source stream is read from position 0, whatever its current position, and is
        // then disposed.
        StreamBase stream = face.getFontSource().getStream();
        byte[] data = new byte[(int) stream.getLength()];
        stream.setPosition(0L);
        stream.readBytes(data, 0, data.length);
        stream.dispose();
        return data;
    }

    /** The image as PNG, as SvgWriter converts it (metafiles drawn on a bitmap of their size). */
    private static byte[] toPng(byte[] imageBytes) {
        if (imageBytes == null || imageBytes.length == 0) {
            return null;
        }
        AbstractImage image = AbstractImage.fromStream(new ByteBuffer2(imageBytes));
        // An image already in the format that bitmaps are written in is returned unchanged,
        // without being decoded again.
        if (TypeCode.getFallbackKind().equals(image.getFormat())) {
            return imageBytes;
        }
        BitmapImage bitmap;
        // Metafile kinds are rasterized at their own width and height; every other format is used
        // directly as a bitmap.
        if (!TypeCode.getEmfKind().equals(image.getFormat()) && !TypeCode.getWmfKind().equals(image.getFormat())) {
            bitmap = (BitmapImage) image;
        } else {
            bitmap = new BitmapImage(image, image.getImageWidth(), image.getImageHeight());
        }
        // The finally block disposes the bitmap whether or not writing succeeds; for a
        // non-metafile that bitmap is the decoded image itself.
        try {
            ByteBuffer2 stream = new ByteBuffer2();
            bitmap.writeImage(stream, TypeCode.getFallbackKind());
            return stream.toByteArray();
        } finally {
            bitmap.dispose();
        }
    }

    private String addPart(String partName, byte[] data) {
        parts.put(partName, data);
        // Image parts register themselves with the current page here, while font parts are
        // registered by addFont.
        if (partName.startsWith("/Resources/Images/") && !pageResources.contains(partName)) {
            pageResources.add(partName);
        }
        return partName;
    }

    private void putXml(String partName, CharSequence xml) {
        // Every stored XML part gets the UTF-8 declaration in front of it and is encoded as UTF-8.
        parts.put(partName, ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private StringBuilder writeCoreProperties() {
        StringBuilder core = new StringBuilder();
        core.append("<coreProperties xmlns=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\"");
        core.append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">");
        // Without document information the core properties part is still written, only empty.
        if (documentInfo != null) {
            appendProperty(core, "dc:title", documentInfo.getTitle());
            appendProperty(core, "dc:creator", documentInfo.getAuthor());
            appendProperty(core, "dc:subject", documentInfo.getSubject());
            // keywords is in the core-properties default namespace; the other three use the dc
            // prefix.
            appendProperty(core, "keywords", documentInfo.getKeywords());
        }
        core.append("</coreProperties>");
        return core;
    }

    private static void appendProperty(StringBuilder xml, String name, String value) {
        // Null or empty values write no element.
        if (value != null && value.length() > 0) {
            xml.append("<").append(name).append(">").append(escape(value)).append("</").append(name).append(">");
        }
    }

    private StringBuilder writeContentTypes() {
        StringBuilder types = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        types.append("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">");
        // Parts are typed by extension; core.xml needs an Override because no default exists for
        // the .xml extension.
        types.append("<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\" />");
        types.append("<Default Extension=\"fdseq\" ContentType=\"application/vnd.ms-package.xps-fixeddocumentsequence+xml\" />");
        types.append("<Default Extension=\"fdoc\" ContentType=\"application/vnd.ms-package.xps-fixeddocument+xml\" />");
        types.append("<Default Extension=\"fpage\" ContentType=\"application/vnd.ms-package.xps-fixedpage+xml\" />");
        types.append("<Default Extension=\"png\" ContentType=\"image/png\" />");
        types.append("<Default Extension=\"ttf\" ContentType=\"application/vnd.ms-opentype\" />");
        types.append("<Override PartName=\"/docProps/core.xml\" ContentType=\"application/vnd.openxmlformats-package.core-properties+xml\" />");
        types.append("</Types>");
        return types;
    }

    private static void appendRelationship(StringBuilder rels, String id, String type, String target) {
        rels.append("<Relationship Id=\"").append(id).append("\" Type=\"").append(type)
                .append("\" Target=\"").append(target).append("\" />");
    }

    private static String formatMatrix(LayoutPolicy m) {
        // The order is the XPS matrix order M11, M12, M21, M22, OffsetX, OffsetY.
        return format(m.getScaleX()) + "," + format(m.getShearY()) + "," + format(m.getShearX()) + ","
                + format(m.getScaleY()) + "," + format(m.getTranslateX()) + "," + format(m.getTranslateY());
    }

    private static String formatColor(Color3 color) {
        // Alpha comes first, so opaque red, with alpha and red both 255, gives "#FFFF0000".
        return String.format("#%02X%02X%02X%02X", color.getAlpha() & 0xFF, color.getRed() & 0xFF,
                color.getGreen() & 0xFF, color.getBlue() & 0xFF);
    }

    private static String format(float value) {
        // XPS markup has no form for NaN or infinity, so such values are written as 0.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "0";
        }
        // Rounds half-up to four decimals and drops trailing zeros: 96/72 gives "1.3333", 2.50
        // gives "2.5" and 12.0 gives "12".
        return new BigDecimal(Float.toString(value)).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String escape(String value) {
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                default:
                    // Control characters other than tab, line feed and carriage return cannot
                    // appear in XML 1.0, so each becomes a space.
                    if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') {
                        escaped.append(' ');
                    } else {
                        escaped.append(c);
                    }
            }
        }
        return escaped.toString();
    }
}
