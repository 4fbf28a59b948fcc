package com.spire.pdf.packages;

public class BrushConverter {
    public static TransformablePaint toNativeBrush(BrushSource brush) {
        if (brush instanceof PathBrushSource) {
            return toNativePath((PathBrushSource) brush);
        }

        switch (brush.getBrushType()) {
            case SOLID:
                return toNativeSolid((Brush2) brush);
            case HATCH:
                return toNativeLinear((Brush6) brush);
            case TEXTURE:
                return toNativeImage((Brush5) brush);
            case LINEAR_GRADIENT:
                return toNativeLinearGradient((Brush8) brush);
            case PATH_GRADIENT:
                return toNativeImageBrush((ImageBrushSource) brush);
            default:
                throw new IllegalStateException(ErrorMessages.getMessage(""));
        }
    }

    public static Brush5 renderToImage(ImageBrushSource brush) {
        NativeBrushBuilder nativeBrush = (NativeBrushBuilder) toNativeBrush(brush);
        try {
            FloatRect brushBounds = nativeBrush.getBounds();

            float horizontalResolution = 96f;
            float verticalResolution = horizontalResolution;

            int surfaceWidth = 100;
            int surfaceHeight = surfaceWidth;

            RasterSurface surface = new RasterSurface(surfaceWidth, surfaceHeight);

            try {
                surface.setResolution(horizontalResolution, verticalResolution);

                LayoutPolicy matrix = LayoutPolicy.fromRectToRect(brushBounds, new FloatRect(0, 0, surface.getWidth(), surface.getHeight()));
                PdfGraphics graphics = new GuardedGraphics(surface);

                try {
                    graphics.setTextRenderingHint(2);
                    graphics.applyMatrix(ColorConverter.toAffineMatrix(matrix));
                    graphics.fillRectangleInF(nativeBrush, brushBounds);
                } finally {
                    if (graphics != null) {
                        graphics.dispose();
                    }
                }

                ByteBuffer2 memoryStream = new ByteBuffer2();
                byte[] imageBytes;

                try {
                    surface.writeTo(memoryStream, TypeCode.getQuaternaryKind());

                    // Fetch the byte-array containing the stream contents
                    imageBytes = StringUtils2.readAllBytes(memoryStream);
                } finally {
                    if (memoryStream != null) {
                        memoryStream.close();
                    }
                }

                Brush5 imageBrush = new Brush5(imageBytes);
                imageBrush.setTransform(matrix.invert());

                return imageBrush;
            } finally {
                if (surface != null) {
                    surface.deepClone();
                }
            }
        } finally {
            if (nativeBrush != null) {
                nativeBrush.dispose();
            }
        }
    }

    private BrushConverter() {
    }

    private static TransformablePaint toNativeImage(Brush5 brush) {
        ImageAttributes nativeAttributes = new ImageAttributes();

        applyPointPairs(brush, nativeAttributes);
        applyOpacity(brush, nativeAttributes);

        AbstractImage image = AbstractImage.fromStream(new ByteBuffer2(brush.getImageBytes()));

        FloatRect brushBounds = fitImageArea(brush, image);

        ImagePattern imageBrush;

        try {
            imageBrush = new ImagePattern(image, brushBounds, nativeAttributes);
        } catch (Exception ex) {
            imageBrush = createImageFallback(image, brushBounds, nativeAttributes);
        }

        imageBrush.setTransformMatrix(ColorConverter.toAffineMatrix(brush.getTransform()));
        imageBrush.setMode(brush.getMode());

        return imageBrush;
    }

    private static TransformablePaint toNativeLinearGradient(Brush8 brush) {
        LinearGradientBrush2 nativeBrush;

        if (brush.getStartPoint() != null && brush.getEndPoint() != null) {
            nativeBrush = new LinearGradientBrush2(brush.getStartPoint(),
                    brush.getEndPoint(),
                    brush.getStartColor().toColorSpace(),
                    brush.getEndColor().toColorSpace());
        } else {
            nativeBrush = new LinearGradientBrush2(brush.getBounds(),
                    brush.getStartColor().toColorSpace(),
                    brush.getEndColor().toColorSpace(),
                    0,
                    brush.isAngleScalable());
        }

        nativeBrush.setPath(ColorConverter.toAffineMatrix(brush.getTransform()));
        nativeBrush.setGradientType(brush.getMode());

        if (brush.getYValues() != null) {
            nativeBrush.setBlend(toNativeTransform(brush));
        }

        if (brush.getStops() != null) {
            nativeBrush.setColorStops(toNativeColorStops(brush, false));
        }

        return nativeBrush;
    }

    private static FloatArrayPair toNativeTransform(GradientBrush brush) {
        FloatArrayPair factors = new FloatArrayPair();

        factors.setSecond(brush.getYValues());
        factors.setFirst(brush.getXValues());

        return factors;
    }

    private static GradientPaint2 toNativeColorStops(GradientBrush brush, boolean inverse) {
        ArgbColor[] colors = new ArgbColor[brush.getStops().length];
        float[] offsets = new float[brush.getStops().length];

        for (int i = 0; i < brush.getStops().length; ++i) {
            colors[i] = brush.getStops()[i].getColor().toColorSpace();
            offsets[i] = brush.getStops()[i].getPosition();
        }

        GradientPaint2 colorStops = new GradientPaint2();

        colorStops.setColors(colors);
        colorStops.setPositions(offsets);

        return colorStops;
    }

    private static void applyOpacity(Brush5 brush, ImageAttributes nativeAttributes) {
        // -Float.MAX_VALUE marks an unset alpha value
        if (brush.getAlphaValue() == -3.4028235E38F) {
            return;
        }

        ColorMatrix2 colorMatrix = new ColorMatrix2();

        if (ImageUtils.detectImageType(brush.getImageBytes()) == ColorMode.GRAYSCALE) {
            for (int position = 0; position < 4; ++position) {
                colorMatrix.setElement(position, position, brush.getAlphaValue());
            }
        } else {
            colorMatrix.setElement(3, 3, brush.getAlphaValue());
        }

        nativeAttributes.setColorMatrix(colorMatrix, 0, 1);
    }

    private static TransformablePaint toNativeLinear(Brush6 brush) {
        return new SymbolPattern(brush.getStyle(), brush.getForeColor().toColorSpace(), brush.getBackColor().toColorSpace());
    }

    private static TransformablePaint toNativeImageBrush(ImageBrushSource brush) {
        PathSegmentApplier pathSource = new PathSegmentApplier();

        brush.getPath().accept(pathSource);

        PdfPath2 brushPath = pathSource.getBuilder();

        try {
            NativeBrushBuilder imageBrush = new NativeBrushBuilder(PdfPath2.fromShape(brushPath));

            imageBrush.setFillRule(brush.getFillRule());

            if (brush.getCenterColor() != null) {
                imageBrush.setColor(brush.getCenterColor().toColorSpace());
            }

            imageBrush.setTransform(ColorConverter.toAffineMatrix(brush.getTransform()));
            imageBrush.setMode(brush.getMode());

            if (brush.getStops() != null) {
                imageBrush.setColorStops(toNativeColorStops(brush, true));
            }

            applyColorStops(brush, imageBrush);

            return imageBrush;
        } finally {
        }
    }

    private static void applyColorStops(ImageBrushSource brush, NativeBrushBuilder imageBrush) {
        if (brush.getColors() == null) {
            return;
        }

        ArgbColor[] strokeColors = new ArgbColor[brush.getColors().length];

        for (int idx = 0; idx < brush.getColors().length; ++idx) {
            strokeColors[idx] = brush.getColors()[idx].toColorSpace();
        }

        imageBrush.setColors(strokeColors);
    }

    private static TransformablePaint toNativeSolid(Brush2 brush) {
        return new Brush4(brush.getPayload().toColorSpace());
    }

    private static TransformablePaint toNativePath(PathBrushSource brush) {
        return new LinearGradientBrush2(brush.getStartPoint(), brush.getEndPoint(), brush.getStartColor(), brush.getEndColor());
    }

    private static FloatRect fitImageArea(Brush5 brush, AbstractImage image) {
        if (FloatRect.areEqual(brush.getBounds(), FloatRect.EMPTY)) {
            return new FloatRect(0f, 0f, image.getImageWidth(), image.getImageHeight());
        }

        return brush.getBounds();
    }

    private static void applyPointPairs(Brush5 brush, ImageAttributes nativeAttributes) {
        if (brush.getPointColors() == null) {
            return;
        }

        ColorStop[] colorStops = new ColorStop[brush.getPointColors().length / 2];

        for (int i = 0; i < colorStops.length; ++i) {
            ColorStop stop = new ColorStop();

            stop.setInitialState(brush.getPointColors()[2 * i].toColorSpace());
            stop.setCurrentState(brush.getPointColors()[2 * i + 1].toColorSpace());

            colorStops[i] = stop;
        }

        nativeAttributes.setColorStops(colorStops);
    }

    private static ImagePattern createImageFallback(AbstractImage image, FloatRect brushBounds, ImageAttributes nativeAttributes) {
        RasterSurface imageSurface = new RasterSurface(image.getImageWidth(), image.getImageHeight());

        imageSurface.setResolution(image.getVerticalResolution(), image.getHorizontalResolution());

        PdfGraphics graphics = new GuardedGraphics(imageSurface);

        try {
            graphics.drawImageInBounds(image, 0, 0, image.getImageWidth(), image.getImageHeight());
        } finally {
            if (graphics != null) {
                graphics.dispose();
            }
        }

        return new ImagePattern(imageSurface, brushBounds, nativeAttributes);
    }

    // Decodes by XOR-ing the characters from the end with two alternating keys
    public static String xorString(String text) {
        int spareKey = (2 ^ 5) << 3;
        int length = text.length();
        char[] decoded = new char[length];
        int secondaryKey = 5 << 4 ^ (3 << 2 ^ 3);
        int primaryKey = 5 << 4 ^ 5 << 1;

        int index = length - 1;
        while (index >= 0) {
            decoded[index] = (char) (text.charAt(index) ^ primaryKey);
            if (--index < 0) break;
            decoded[index] = (char) (text.charAt(index) ^ secondaryKey);
            index--;
        }

        return new String(decoded);
    }
}
