package com.spire.pdf.packages;

/**
 * The PDF renderer: draws to the PDF page.
 * The drawing happens with the context of the content stream of the target page.
 */
public class PdfPageCanvas {
    private static float[] emptyDashPattern = new float[] {};
    private static float[] dashPatternDashDot;
    private static float[] dashPatternDots;
    private static float[] dashPatternDashDotDots;
    private static float[] dashPatternDashes;

    static {
        dashPatternDashes = new float[] {3, 1};
        dashPatternDots = new float[] {1, 1};
        dashPatternDashDotDots = new float[] {3, 1, 1, 1};
        dashPatternDashDot = new float[] {3, 1, 1, 1, 1, 1};
    }

    private PdfContext2 context;
    private PdfResources resources;
    private GraphicsState graphicsState;

    private PdfPageCanvas () { }

    /**
     * Creates new PDF canvas that will insert all the corresponding commands in the content stream of the
     * active page.
     *
     * @param context PDF context to work at
     * @param resources resources collection
     * @param state graphics state
     */
    public PdfPageCanvas (PdfContext2 context, PdfResources resources, GraphicsState state) {
        this.context = context;
        this.resources = resources;
        this.graphicsState = state;
    }

    /**
     * Draws an image to the PDF page.
     *
     * @param imageData The image to draw.
     * @param origin The origin of the destination rectangle.
     * @param size The size of the destination rectangle.
     */
    public void drawImage(ImageData2 imageData,
                                    FloatPoint origin, FloatSize size) {
        context.getContentStream().saveState(graphicsState);
        // Here we only scale and translate (shift) the image drawing.
        // scale the image
        AffineMatrix2 transform = new AffineMatrix2(size.getWidth(), 0.0F,
                0.0F, -size.getHeight(),
                // shift the image
                origin.getX(), origin.getY() + size.getHeight());
        context.getContentStream().setMatrix(transform, graphicsState);

        if (imageData.isCompressed() && imageData.getFormat() != ImageFormats.bitmapFormat()) {
             ImageResource.renderTo(graphicsState, imageData);
        } else {
            // The image will be added to the resources collection and referenced to use in the
            // content stream output
             ImageResource imageResource = resources.getImageResource(imageData);
            graphicsState.addXObject(ErrorDecoder.decode(""), imageResource.getName());
        }

        this.context.getContentStream().restoreState(graphicsState);
    }


    /**
     * Draws an image to the PDF page.
     *
     * @param imageData The image to draw.
     * @param origin The origin of the destination rectangle.
     * @param size The size of the destination rectangle.
     * @param picID The picture identifier used to look up the image resource.
     */
    public void drawImageWithId(ImageData2 imageData,
                                    FloatPoint origin, FloatSize size, long picID) {
        context.getContentStream().saveState(graphicsState);
        // Here we only scale and translate (shift) the image drawing.
        // scale the image
        AffineMatrix2 transform = new AffineMatrix2(size.getWidth(), 0.0F,
                0.0F, -size.getHeight(),
                // shift the image
                origin.getX(), origin.getY() + size.getHeight());
        context.getContentStream().setMatrix(transform, graphicsState);

        if (imageData.isCompressed() && imageData.getFormat() != ImageFormats.bitmapFormat()) {
             ImageResource.renderTo(graphicsState, imageData);
        } else {
            // The image will be added to the resources collection and referenced to use in the
            // content stream output
             ImageResource imageResource = resources.getImageResource(imageData, picID);
            graphicsState.addXObject(ErrorDecoder.decode(""), imageResource.getName());
        }

        context.getContentStream().restoreState(graphicsState);
    }

    /**
     * Draws a bitmap to the PDF page.
     *
     * @param bitmap The bitmap to draw.
     * @param origin The origin of the destination rectangle.
     * @param size The size of the destination rectangle.
     */
    public void drawBitmapAt(BitmapImage bitmap,
                                       FloatPoint origin, FloatSize size) {
        ImageData2 image = new ImageDecodeFilter(bitmap);

        drawImage(image, origin, size);
    }

    /**
     * Draws a bitmap to the PDF page.
     *
     * @param bitmap The bitmap to draw.
     * @param origin The origin of the destination rectangle.
     * @param size The size of the destination rectangle.
     * @param picID The picture identifier used to look up the image resource.
     */
    public void drawBitmap(BitmapImage bitmap,
                                    FloatPoint origin, FloatSize size, long picID) {
        ImageData2 image = new ImageDecodeFilter(bitmap);

        drawImageWithId(image, origin, size, picID);
    }

    /**
     * Draws a JPEG image to the PDF page.
     *
     * @param jpegDataBuffer The JPEG data buffer from which to obtain the image.
     * @param origin The origin of the destination rectangle.
     * @param size The size of the destination rectangle.
     */
    public void drawJpeg(byte[] jpegDataBuffer, FloatPoint origin, FloatSize size) {
        FloatSize jpegDimension;
        ByteBuffer2 stream = new ByteBuffer2(jpegDataBuffer);
        try {
            AbstractImage jpegAbsImg = BitmapImage.load(stream);
             jpegDimension = PdfSize.toSizeF(jpegAbsImg.getSize());
        }
        finally {
            if (stream != null)
                stream.close();
        }

         JpegImageData jpegImageData = new JpegImageData(jpegDataBuffer, FloatSize.toDimension( jpegDimension));
        context.getAssistants().addFilter(ImageFilters.dctDecode);

        drawImage(jpegImageData, origin, size);
    }

    /**
     * Draws a JPEG image to the PDF page.
     *
     * @param jpegDataBuffer The JPEG data buffer from which to obtain the image.
     * @param origin The origin of the destination rectangle.
     * @param size The size of the destination rectangle.
     * @param picID The picture identifier used to look up the image resource.
     */
    public void drawJpegWithId(byte[] jpegDataBuffer, FloatPoint origin, FloatSize size, long picID) {
        FloatSize jpegDimension;
        ByteBuffer2 stream = new ByteBuffer2(jpegDataBuffer);
        try {
            AbstractImage jpegAbsImg = BitmapImage.load(stream);
            jpegDimension = PdfSize.toSizeF(jpegAbsImg.getSize());
        }
        finally {
            if (stream != null)
                stream.close();
        }

         JpegImageData jpegImageData = new JpegImageData(jpegDataBuffer, FloatSize.toDimension(jpegDimension));
        context.getAssistants().addFilter(ImageFilters.dctDecode);

        drawImageWithId(jpegImageData, origin, size, picID);
    }

    /**
     * Applies the stroke settings of a pen to the content stream.
     *
     * @param pen Pen whose settings are applied.
     */
    public void strokePenDefault(ObjectDrawContext pen) {
        strokePen(pen, false);
    }

    /**
     * Applies the stroke settings of a pen to the content stream.
     *
     * @param pen Pen whose settings are applied.
     * @param useBrush Whether the pen's brush is used instead of its plain color.
     */
    public void strokePen(ObjectDrawContext pen, boolean useBrush) {
        if (pen.penType == 0 && !useBrush) {
            this.context.getContentStream().strokeWith(pen.getColor(), true, graphicsState);
        }
        else {
            this.setBrush(pen.getBrushSource(), true);
        }
        this.context.getContentStream().setLineWidth(pen.getWidth(), graphicsState);
        int lineCapStyle = getLineCapStyle(pen);
        context.getContentStream().setLineCap(lineCapStyle,graphicsState);
        int lineJoinStyle = getLineJoinStyle(pen);
        context.getContentStream().setLineJoin(lineJoinStyle, graphicsState);
        if (pen.getLineJoin() == 3) {
            context.getContentStream().setMiterLimit(pen.getMiterLimit(), graphicsState);
        }
        if (pen.getDashStyle() != 0) {
            int dashCapStyle = 0;

            if (lineCapStyle == 0) { // default LineCapStyle can be used
                dashCapStyle = getDashFlag(pen);
                context.getContentStream().setLineCap(dashCapStyle, graphicsState);
            }
            float[] dashPattern = createDashArray(pen, (lineCapStyle != 0) || (dashCapStyle != 0));
            context.getContentStream().setDashPattern(dashPattern, pen.getDashOffset(),
                                                           graphicsState);
        }
    }

    private static int getLineCapStyle(ObjectDrawContext pen) {
        switch (pen.getStartCap()) {
        case 1:
            return 2;//Square
        case 2:
            return 1;//Round
        default:
            break;
        }

        switch (pen.getEndCap()) {
        case 1:
            return 2;//Square
        case 2:
            return 1;//Round
        default:
            break;
        }

        return 0;//Butt
    }
    
    private static int getDashFlag(ObjectDrawContext pen) {
        switch (pen.getAlignment()) {
        case 2:
            return 1;
        default:
            return 0;
        }
    }
    
    private static int getLineJoinStyle(ObjectDrawContext pen) {
        switch (pen.getLineJoin()) {
        case 1:
            return 2;//Bevel
        case 2:
            return 1; //Round
        default:
            return 0;// Miter
        }
    }
    
    private static float[] createDashArray(ObjectDrawContext pen,boolean isCaps) {
        float[] dashArray = null;

        switch (pen.getDashStyle()) {
        case 0:
            dashArray = emptyDashPattern;
            break;
        case 1:
            dashArray = dashPatternDashes;
            break;
        case 2:
            dashArray = dashPatternDots;
            break;
        case 3:
            dashArray = dashPatternDashDotDots;
            break;
        case 4:
            dashArray = dashPatternDashDot;
            break;
        case 5:
            dashArray = pen.getCustomDashPattern();
            break;
        default:
            try {
                throw new Exception(ValueFactory2.getMessage(""));
            }
            catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        dashArray = VariantConverter.castTo( dashArray.clone(),float[].class);
        scaleDashPattern(pen, dashArray,isCaps);

        return dashArray;
    }
    
    /**
     * Scale pattern ratios for the specific pen width.
     * 
     * @param pen Pen for which to scale the dashPattern.
     * @param dashPattern Dash pattern to scale.
     * @param isCaps Whether dashes are lengthened and gaps shortened by one unit before scaling.
     */
    private static void scaleDashPattern(ObjectDrawContext pen, float[] dashPattern,boolean isCaps) {
        float scale = Math.max(pen.getWidth(), 1);
        for (int i = 0; i < dashPattern.length; i++) {
            if (StringUtils2.isOdd(i)) {
                float currentDash = dashPattern[i];
                if(isCaps) {
                    currentDash += 1;
                }
                dashPattern[i] = currentDash * scale;
            }
            else {
                float  currentValue = dashPattern[i];
                if(isCaps) {
                    currentValue -= 1;
                }
                
                dashPattern[i] = currentValue * scale;
            }
        }
    }

    /**
     * Applies a brush to the contents of the current page.
     *
     * @param brush Brush to apply.
     * @param isStroking whether the brush should be used for stroke operations.
     * @param penAlpha Alpha value applied with a solid brush.
     */
    public void applyBrush(BrushSource brush, boolean isStroking , float penAlpha) {
        Brush2  solidBrush;
        if((solidBrush=VariantConverter.castTo(brush,Brush2.class))!=null) {
            context.getContentStream().applyPattern(solidBrush.getPayload(), isStroking, graphicsState, penAlpha, false);
            return;
        }

        Brush5 linearBrush=VariantConverter.castTo(brush,Brush5.class);
        Brush6 radialBrush=VariantConverter.castTo(brush,Brush6.class);
        if (radialBrush != null || linearBrush!=null ) {
            ShadingBrush shadingData = resources.getBrushResource(brush);
            context.getContentStream().setColorSpace(ImageFormats.defaultFormat(), isStroking, graphicsState);
            graphicsState.addPattern(ErrorDecoder.decode(""), shadingData.getName(), isStroking ? "" : "");
        }
    }

    /**
     * Sets a brush as the current paint of the content stream.
     *
     * @param brush Brush to set.
     * @param isStroking whether the brush should be used for stroke operations.
     */
    public void setBrush(BrushSource brush, boolean isStroking) {
        Brush2  solidBrush;
        if((solidBrush=VariantConverter.castTo(brush,Brush2.class))!=null) {
            context.getContentStream().strokeWith(solidBrush.getPayload(), isStroking, graphicsState);
            return;
        }

        Brush5 linearBrush=VariantConverter.castTo(brush,Brush5.class);
        Brush6 radialBrush=VariantConverter.castTo(brush,Brush6.class);
        if (radialBrush != null || linearBrush!=null ) {
            ShadingBrush shadingData = resources.getBrushResource(brush);
            context.getContentStream().setColorSpace(ImageFormats.defaultFormat(), isStroking, graphicsState);
            graphicsState.addPattern(ValueFactory2.getMessage(""), shadingData.getName(), isStroking ? "" : "");
        }else{
            PathBrushSource hatchBrush = VariantConverter.castTo(brush,PathBrushSource.class);
            if (hatchBrush != null ) {
                PathPattern hatchPathData = resources.getPathResource(brush);
                context.getContentStream().setColorSpace(ImageFormats.defaultFormat(), isStroking, graphicsState);
                graphicsState.addPattern(ErrorDecoder.decode(""), hatchPathData.getName(), ValueFactory2.getMessage(""));
            }
        }
    }

    /**
     * Applies the stroke settings of a pen, always writing a dash pattern.
     *
     * @param pen Pen whose settings are applied.
     * @param useBrush Whether the pen's brush is used instead of its plain color.
     * @param brushAlpha Alpha value applied with the plain color.
     */
    public void drawPen(ObjectDrawContext  pen, boolean useBrush , float brushAlpha) {
        if (pen.penType == 0 && !useBrush ) {
            context.getContentStream().applyPattern(pen.getColor(), true, graphicsState, brushAlpha, true);
        }
        else {
            this.setBrush(pen.getBrushSource(), true);
        }
        this.context.getContentStream().setLineWidth(pen.getWidth(), graphicsState);
        int lineCapStyle = getLineCapStyle(pen);
        context.getContentStream().setLineCap(lineCapStyle, graphicsState);
        int lineJoinStyle = getLineJoinStyle(pen);
        context.getContentStream().setLineJoin(lineJoinStyle, graphicsState);

        if (pen.getLineJoin() == 3) {
            context.getContentStream().setMiterLimit(pen.getMiterLimit(), graphicsState);
        }
        int dashCapStyle=0;
        float[] dashPattern = new float[0];
        if (pen.getDashStyle() != 0 && lineCapStyle == 0) { // default LineCapStyle can be used
            dashCapStyle=getDashFlag(pen);
            dashCapStyle=1;
            context.getContentStream().setLineCap(dashCapStyle, graphicsState);
        }
        dashPattern = createDashArray(pen, (lineCapStyle != 0) || (dashCapStyle != 0));
        context.getContentStream().setDashPattern(dashPattern, pen.getDashOffset(), graphicsState);
    }

}
