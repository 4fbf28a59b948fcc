package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTextLayout;

public class XmlRenderer {

    private ResourceProvider3 resourceContext;
    private DmlShapeReader paintContext;
    private ChartSpaceParser fontRegistry;
    private DmlShapeReader colorContext;
    private DmlShapeReader drawingContext;
    private TokenReader3 tokenReader;
    private boolean scaleOnly;

    private static final StringIndex DEFAULT_FONTS = new StringIndex(
        TextKeyB.keyOf(""),
        PdfTextLayout.transformChars(""),
        TextKeyB.keyOf(""),
        PdfTextLayout.transformChars(""),
        TextKeyB.keyOf(""),
        PdfTextLayout.transformChars("")
    );

    /**
     * Gets the paint context, creating it on first use.
     * @return the paint context
     */
    public DmlShapeReader getPaintContext() {
        if (paintContext == null) {
            paintContext = new DmlShapeReader(resourceContext);
        }
        return paintContext;
    }

    public void setPaintContext(DmlShapeReader value) {
        paintContext = value;
    }

    /**
     * Gets the font registry, creating it on first use.
     * @return the font registry
     */
    public ChartSpaceParser getFontRegistry() {
        if (fontRegistry == null) {
            fontRegistry = new ChartSpaceParser(resourceContext);
        }

        return fontRegistry;
    }

    public void setFontRegistry(ChartSpaceParser value) {
        fontRegistry = value;
    }

    /**
     * Gets the color context, creating it on first use.
     * @return the color context
     */
    public DmlShapeReader getColorContext() {

        if (colorContext == null) {
            colorContext = new DmlShapeReader(resourceContext);
        }

        return colorContext;
    }

    public void setColorContext(DmlShapeReader value) {
        colorContext = value;
    }

    public DmlShapeReader getDrawingContext() {
        if (drawingContext == null) {
            drawingContext = new DmlShapeReader(resourceContext);
        }
        return drawingContext;
    }

    public void setDrawingContext(DmlShapeReader value) {
        drawingContext = value;
    }

    public XmlRenderer(ThemeProvider themeProvider, FontProvider dataProvider, RecordSink warningCallback) {
        LayoutContextBuilder builder = new LayoutContextBuilder();
        builder.setThemeProvider(themeProvider);
        builder.setDataProvider(dataProvider);
        builder.setWarningCallback(warningCallback);
        this.resourceContext = builder;
    }

    /// <summary>
    /// Renders a xml document by extracting elements.
    /// </summary>
    /// <param name="xmlDoc">The XML document.</param>
    /// <param name="size">The size.</param>
    /// <param name="units">The units.</param>
    /// <returns>the rendered xml document, or null if no root element is found.</returns>
    public FadeDirectionLabels render(XmlDocument xmlDoc, FloatSize size, Units units) throws Exception {
        ByteBuffer2 stream = new ByteBuffer2();
        try {
            xmlDoc.save(stream);
            stream.seek(0, 0);

            this.tokenReader = new TokenReader3(stream);
            DmlShape rootElement = findRootElement();
            if (rootElement == null) {
                return null;
            }

            SeriesStatistics cacheRecord = new SeriesStatistics(this.resourceContext);
            cacheRecord.setFormat(size);

            // Create a layout from the read element.
            LayoutNode nodeBox = (LayoutNode) rootElement.createLayout(cacheRecord);

            // Calculate clip box
            FloatRect box = computeCanvasBounds(nodeBox);
            FadeDirectionLabels result = new FadeDirectionLabels(nodeBox, box);
            if (scaleOnly) {
                result.fitToSize(size);
            } else {
                FlippableRect mainDocBox = rootElement.getBox();
                float sW = (float) MathExtensions.roundValue(mainDocBox.getWidth());
                float sH = (float) MathExtensions.roundValue(mainDocBox.getTop());
                result.scaleToFit(sW, sH, size);
            }
            result.applyUnits(units);
            return result;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /// <summary>
    /// Calculates the bounding box of the specified layout box.
    /// </summary>
    /// <param name="box">The box.</param>
    /// <returns>the bounding box.</returns>
    private FloatRect computeCanvasBounds(LayoutNode box) {
        return new BoundsCalculator().computeBounds(box);
    }

    /// <summary>
    /// Finds the root element in the document.
    /// </summary>
    /// <returns>The found element, otherwise null.</returns>
    private DmlShape findRootElement() {
        while (tokenReader.readToNextChild(PdfTextLayout.transformChars(""))) {
            switch (DEFAULT_FONTS.indexOf(tokenReader.getLocalName())) {
                case 0:
                    return readRootContent();
                default:
                    tokenReader.skip();
                    continue;
            }
        }
        return null;
    }

    /// <summary>
    /// Reads the content of the root element with the matching element reader.
    /// </summary>
    /// <returns>The loaded element, otherwise null.</returns>
    private DmlShape readRootContent() {
        while (tokenReader.moveToNextAttribute()) {
            switch (DEFAULT_FONTS.indexOf(tokenReader.getLocalName())) {
                default:
                    continue;
            }
        }
        while (tokenReader.readToNextChild(TextKeyB.keyOf(""))) {
            switch (DEFAULT_FONTS.indexOf(tokenReader.getLocalName())) {
                case 2:
                    scaleOnly = true;
                    return getDrawingContext().readHeader(tokenReader);
                case 3:
                    scaleOnly = false;
                    return getPaintContext().parse(tokenReader);
                case 4:
                    scaleOnly = false;
                    return getFontRegistry().parse(tokenReader);
                case 5:
                    scaleOnly = false;
                    return getColorContext().parse(tokenReader);
                default:
                    tokenReader.skip();
                    continue;
            }
        }
        return null;
    }

}
