/*
 * Walks a tree of page content and writes it in two stages. Each visit and end hook appends text
 * to contentBuffer, an in-memory stream that glyphEncoder also writes into; nothing reaches the
 * output stream until finish() is called. finish() then writes, in order, a header, whatever
 * glyphEncoder holds, and the buffered content. When flipY is set, the visit methods change y
 * coordinates using the pageHeight recorded by the latest visitPage, so each page must be visited
 * before its children. Several visits change the nodes they are given (transforms and origins),
 * not only the written text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class PdfContentWriter extends ContentVisitor2 {
    private StreamBase outputStream;
    private Fonts resourceCache;
    private Encoders textWriter;
    private DocumentInfo document;
    /**
     * In-memory target for all per-page output; it is copied to outputStream only in finish().
     */
    private PdfContentWriter3 contentBuffer;
    private GlyphEncoder glyphEncoder;
    /**
     * Starts at 1 in initialize and goes up by one after each page is written, so the first page
     * is numbered 1.
     */
    private int pageCounter;
    /**
     * Set by visitPage and used by every flip matrix as its last entry; it is stale or zero if a
     * node is visited before any page.
     */
    private float pageHeight;
    private boolean flipY;

    /**
     * Creates a fresh buffer and an encoder bound to it, so each writer starts with empty content.
     */
    private void initialize(StreamBase stream, WriterOptions options) {
        if (stream == null) {
            throw new NullPointerException("");
        }
        if (options == null) {
            throw new NullPointerException(MessageText3.getMessage(""));
        }
        this.pageCounter = 1;
        this.outputStream = stream;
        this.contentBuffer = new PdfContentWriter3(new ByteBuffer2());
        this.glyphEncoder = new GlyphEncoder(this.contentBuffer, options);
    }

    @Override
    public void visitLine(Line psLine) {
        contentBuffer.writeLine(ParseMessages2.getMessage(""));
        contentBuffer.writeSegment(psLine);
        getTextWriter().write(psLine.text);
        contentBuffer.writeLine(MessageText3.getMessage(""));
    }

    @Override
    public void visitNode(ContentNode node) {
        // Hands the node back to this visitor so the node picks which visit method runs.
        node.accept(this);
    }

    @Override
    public void visitCanvas(LayoutNode canvas) {
        contentBuffer.writeLine(ParseMessages2.getMessage(""));
    }

    @Override
    public void endPage(Page2 page) {
        contentBuffer.writeLine(MessageText3.getMessage(""));
        contentBuffer.writeLine(ParseMessages2.getMessage(""));
    }

    @Override
    public void endCanvas(LayoutNode canvas) {
        // Only a transformed canvas whose one child is an image gets two extra matrices. The
        // order-0 matrix divides by the image size and flips y. For example, a 200x100 image gives
        // (0.005, 0, 0, -0.01, 0, 1). The order-1 matrix is the page flip.
        if (isFlipY() && canvas.getTransform() != null && canvas.childCount() == 1 && canvas.getChild(0) instanceof Image2) {
            Image2 image = VariantConverter.castTo(canvas.getChild(0), Image2.class);
            canvas.getTransform().concatenateWithOrder(new LayoutPolicy(1.0F / image.getImageSize().getWidth(), 0.0F, 0.0F, -1.0F / image.getImageSize().getHeight(), 0.0F, 1.0F), 0);
            canvas.getTransform().concatenateWithOrder(new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, pageHeight), 1);
        }
        contentBuffer.writeLine(MessageText3.getMessage(""));
        if (canvas.getTransform() != null) {
            contentBuffer.writeTransformedGroup(canvas.getTransform());
        }
        // The clip is written from the canvas's parent, not from the canvas itself.
        if (NodeChecks.hasClip(canvas)) {
            contentBuffer.writeClipPath(canvas.getParent());
        }

    }

    @Override
    public void visitPath(BorderLine path) {
        if (isFlipY()) {
            // An identity transform is set first so the flip has a matrix to join; this leaves the
            // path holding a transform afterwards.
            if (path.getTransform() == null) {
                path.setTransform(new LayoutPolicy(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
            }
            path.getTransform().concatenateWithOrder(new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, pageHeight), 1);
        }
        // Output order is group start, transform, clip, path data, fill, then pen, so the fill and
        // stroke use the transform and clip already written.
        contentBuffer.writeLine(ParseMessages2.getMessage(""));
        if (path.getTransform() != null) {
            contentBuffer.writeTransformedGroup(path.getTransform());
        }
        if (NodeChecks.hasClip(path)) {
            contentBuffer.writeClipPath(path.getParent());
        }
        contentBuffer.writeLine(MessageText3.getMessage(""));
        contentBuffer.writePathData(path);
        getTextWriter().writeFill(path.getShading(), path.getFillMode());
        getTextWriter().write(path.getPen());
        contentBuffer.writeLine(ParseMessages2.getMessage(""));
    }

    @Override
    public void endPath(BorderLine path) {
        contentBuffer.writeLine(ParseMessages2.getMessage(""));
    }

    @Override
    public void visitGlyphs(PdfTextFragment glyphs) {
        // An untransformed run only has its origin mirrored. For example, y=100 on a page 792 high
        // becomes 692. A transformed run instead gets a y-mirror at order 0 and the page flip at
        // order 1.
        if (isFlipY()) {
            if (glyphs.getTransform() == null) {
                glyphs.setOrigin(new FloatPoint(glyphs.getOrigin().getX(), pageHeight - glyphs.getOrigin().getY()));
            } else {
                glyphs.getTransform().concatenateWithOrder(new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F), 0);
                glyphs.getTransform().concatenateWithOrder(new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, pageHeight), 1);
            }
        }
        String encoded = glyphEncoder.encode(glyphs.getFont().getFontName()).encode(glyphs.getText());
        // A run whose encoded text is empty or only whitespace writes nothing at all, not even the
        // group lines.
        if (!StringUtils2.isNotEmpty(StringHelper.trimWhitespace(encoded))) {
            return;
        } else if (glyphs.getFont().isVertical()) {
            contentBuffer.writeLine(ParseMessages2.getMessage(""));
            getTextWriter().encodeGlyphs(glyphs);
            contentBuffer.writeEncodedText(encoded);
            contentBuffer.writeLine(MessageText3.getMessage(""));
            contentBuffer.writeFormatted2(ParseMessages2.getMessage(""), NumberFormatter.formatNumber(glyphs.getFont().getSize() * 0.04F));
            contentBuffer.writeLine(MessageText3.getMessage(""));
            contentBuffer.writeLine(ParseMessages2.getMessage(""));
            getTextWriter().encodeGlyphs(glyphs);
            contentBuffer.writeEncodedText(encoded);
            contentBuffer.writeLine("");
            contentBuffer.writeLine(MessageText3.getMessage(""));
        } else {
            contentBuffer.writeLine(ParseMessages2.getMessage(""));
            getTextWriter().encodeGlyphs(glyphs);
            float currentX = glyphs.getOrigin().getX();
            // Each glyph is placed by itself only when no glyph was merged in encoding, there are
            // at least two glyphs, a render mode exists and the width table has one entry per
            // glyph. In any other case the whole string is written at once.
            if (encoded.length() == glyphs.getText().length() && glyphs.getText().length() > 1 && glyphs.getRenderMode() != null) {
                TextMetricsTable widths = new TextMetricsTable(glyphs.getRenderMode());
                if (widths.size() == encoded.length()) {
                    contentBuffer.writeEncodedText(Character.toString(encoded.charAt(0)));
                    contentBuffer.writeLine("");
                    // x adds up the widths one glyph at a time. For example, origin 10 with widths
                    // 5 and 6 puts the second glyph at 15 and the third at 21. y is written
                    // negated.
                    currentX += widths.getTotalWidth(0);
                    int i = 1;
                    for (; i != encoded.length(); ++i) {
                        contentBuffer.writeFormatted3(MessageText3.getMessage(""), NumberFormatter.formatFloat(currentX), NumberFormatter.formatFloat(-glyphs.getOrigin().getY()));
                        contentBuffer.writeFormatted2(ParseMessages2.getMessage(""), PdfContentWriter3.formatRgbColor(glyphs.getColor()));
                        contentBuffer.writeEncodedText(Character.toString(encoded.charAt(i)));
                        contentBuffer.writeLine("");
                        currentX += widths.getTotalWidth(i);
                    }
                } else {
                    contentBuffer.writeEncodedText(encoded);
                    contentBuffer.writeLine("");
                }
            } else {
                contentBuffer.writeEncodedText(encoded);
                contentBuffer.writeLine("");
            }
            contentBuffer.writeLine(MessageText3.getMessage(""));
        }
    }

    @Override
    public void visitImage(Image2 image) {
        // Resolving may give null, and then the image is skipped.
        image = image.resolve(this, resourceCache);
        if (image != null) {
            // A negative height when flipping marks image content whose group also needs a
            // y-mirror.
            if (isFlipY() && image.getImageSize().getHeight() < 0.0F) {
                LayoutNode group = VariantConverter.castTo(image.getContent(), LayoutNode.class);
                group.getTransform().concatenate(new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F));
            }
            PixelBounds pixelBounds = ImageUtils.toPixelBounds(image.getBounds());
            String resourceName = glyphEncoder.encodeImage(image.getBounds(), image.getTransform());
            contentBuffer.writeLine(MessageText3.getMessage(""));
            contentBuffer.writeFormatted3(ParseMessages2.getMessage(""), NumberFormatter.formatFloat(image.getOrigin().getX()), NumberFormatter.formatFloat(image.getOrigin().getY()));
            // The scale is drawn size divided by pixel size. For example, 300 units drawn over 600
            // pixels gives 0.5.
            contentBuffer.writeFormatted3(MessageText3.getMessage(""), NumberFormatter.formatFloat(image.getImageSize().getWidth() / pixelBounds.getWidth()), NumberFormatter.formatFloat(image.getImageSize().getHeight() / pixelBounds.getHeight()));
            contentBuffer.writeFormatted2(ParseMessages2.getMessage(""), resourceName);
            contentBuffer.writeLine(MessageText3.getMessage(""));
        }
    }

    @Override
    public void visitPage(Page2 page) {
        // Recorded first so that flips in this page's later visits use this page's height.
        pageHeight = page.getHeight();
        contentBuffer.writeFormatted2(ParseMessages2.getMessage(""), Integer.toString(pageCounter));
        contentBuffer.writePageStart();
        contentBuffer.writeNamedFloats(MessageText3.getMessage(""), new float[] {page.getWidth(), page.getHeight()});
        // Rotation is stored as a count of quarter turns, so a value of 1 is written as 90.
        contentBuffer.writeNamedInt(ParseMessages2.getMessage(""), page.getRotation().getValue() * 90);
        contentBuffer.writeEmptyLine();
        contentBuffer.writeLine(MessageText3.getMessage(""));
        contentBuffer.writeLine(ParseMessages2.getMessage(""));
        // Translating by the height and then scaling y by -1 gives the same y mapping as the glyph
        // origin flip, so y becomes height minus y.
        LayoutPolicy flipMatrix = new LayoutPolicy();
        flipMatrix.translate(0.0F, page.getHeight());
        flipMatrix.scale(1.0F, -1.0F);
        contentBuffer.writeTransformedGroup(flipMatrix);
        ++pageCounter;
    }

    public PdfContentWriter(StreamBase output, DocumentInfo docInfo, WriterOptions options) {
        // Font settings are read from options here, before initialize checks options.
        this.resourceCache = new Fonts(options.getFontSettings(), false);
        this.document = docInfo;
        this.initialize(output, options);
    }

    @Override
    public void finish() {
        // The header goes straight to outputStream, so it comes before the encoder output and the
        // buffered content.
        BufferedTextWriter headerWriter = new BufferedTextWriter(this.outputStream);
        headerWriter.setNewline(MessageText3.getMessage(""));
        headerWriter.formatLine(ParseMessages2.getMessage(""), this.document.getTitle());
        headerWriter.formatLine(MessageText3.getMessage(""), DateTime.getNow().toString(ParseMessages2.getMessage("")));
        headerWriter.formatLine(MessageText3.getMessage(""), 2);
        headerWriter.noOp();

        // An encoder failure is printed and ignored, so the page content is still copied.
        try {
            glyphEncoder.writeTo(outputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StreamBase tmpBuffer = contentBuffer.getStream();

        try {
            // Writing left the buffer's position at its end, so it is rewound before copying; the
            // finally block closes it even if the copy fails.
            tmpBuffer.setPosition(0L);
            StringUtils2.copyStream(tmpBuffer, this.outputStream);
        } finally {
            if (tmpBuffer != null) {
                tmpBuffer.close();
            }

        }

        headerWriter.setNewline("");
        headerWriter.noOp();
    }

    private Encoders getTextWriter() {
        // Created on first use and tied to the same glyphEncoder, so its output lands in
        // contentBuffer.
        if (this.textWriter == null) {
            this.textWriter = new Encoders(this.glyphEncoder);
        }
        return this.textWriter;
    }

    public boolean isFlipY() {
        return flipY;
    }

    /**
     * Set this before visiting; it decides whether transforms and origins are flipped as nodes are
     * written.
     */
    public void setFlipY(boolean value) {
        this.flipY = value;
    }
}
