package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PageLayerDefine;
import com.spire.pdf.PdfPageRotateAngle;

public class PageRenderer2 implements RunSource, GraphicsSink {
    public String fontName;
    public PdfPage page;
    public PdfDictionary2 annotation;
    private ContentOutput canvas;
    private Stack<ClipState> resourceStack;
    private ContentElementList contentElements;
    private ResourceDictionary resources;
    private boolean canRender;
    private List<Sized> annotationPoints;
    private int renderMode;
    private boolean dashFlag;
    private int dashMode;
    private Float[] dashArray2;
    private String[] dashArray;
    private boolean flipped;
    private int fillAlpha;
    private int strokeAlpha;
    private RenderOptions blendMode;
    private Stack<Float> fontSizeStack;
    private Stack<Float> numberStack;
    private Stack<Float> charSpacingStack;
    private Stack<Float> scaleStack;
    private Stack<Float> leadingStack;
    private Stack<Float> matrixStack;
    private Stack<Integer> intStack2;
    private Stack<Float[]> dashArrayStack;
    private Stack<String> fontNameStack;
    private float alpha;
    private boolean hasPendingPath;
    private boolean clipFlag;
    private Stack<Integer> intStack;
    private char[] textBuffer;
    private boolean hasTextClip;
    private Rectangle2 clipBox = Rectangle2.EMPTY.Clone();
    private Stack<Boolean> boolStack;
    private Stack<Boolean> flagStack;
    private boolean fillEnabled;
    private Stack<Matrix> matrixStack2;
    private char[] delimiters;
    private float charSpacing2;
    private Stack<GraphicsState> patternStack;
    private Stack<String[]> operandStack;
    private float lineWidth;
    private float textLeading;
    private char[] charBuffer;
    private Stack<PathBuffer> clipStack;
    private Dictionary<String, Object> extGStateMap;
    private Dictionary<String, GraphicsState> patternCache;
    private float miterLimit;
    private float horizontalScaling;
    private Point2 currentPoint;
    private PathBuffer graphicsState;
    private boolean inTextObject;
    private boolean closePathFlag;
    private Dictionary<Long, Object> objectCache;
    private boolean gstateDirty;
    private String annotType;
    private List<PageLayerDefine> layers;
    private ClipRule pageFont;
    private boolean clipped;
    private boolean canvasFlag;
    private boolean canClosed;
    private boolean canvasScaling;


    public PageRenderer2(ContentElementList elements, ResourceDictionary resources, ContentOutput output, PdfPage page,
        boolean isLoad) {
        this.clipped = false;
        this.fontNameStack = new Stack<String>();
        this.fontSizeStack = new Stack<Float>();
        this.dashArrayStack = new Stack<Float[]>();
        this.charSpacingStack = new Stack<Float>();
        this.scaleStack = new Stack<Float>();
        this.operandStack = new Stack<String[]>();
        this.leadingStack = new Stack<Float>();
        this.numberStack = new Stack<Float>();
        this.boolStack = new Stack<Boolean>();
        this.flagStack = new Stack<Boolean>();
        this.patternStack = new Stack<GraphicsState>();
        this.miterLimit = 10.0f;
        this.matrixStack = new Stack<Float>();
        this.intStack = new Stack<Integer>();
        this.renderMode = 0;
        this.intStack2 = new Stack<Integer>();
        this.dashMode = 0;
        this.dashArray2 = new Float[0];
        this.horizontalScaling = 1.0f;
        this.flipped = false;
        this.canvasScaling = false;
        this.annotation = null;
        this.fontName = "";
        this.fillAlpha = 255;
        this.strokeAlpha = 255;
        this.canClosed = false;
        this.patternCache = new Dictionary<String, GraphicsState>();
        this.blendMode = RenderOptions.DEFAULT;
        this.dashArray = null;
        this.annotationPoints = new List<Sized>();
        this.layers = new List<PageLayerDefine>();
        this.dashFlag = false;
        this.canvasFlag = true;
        this.extGStateMap = null;
        this.objectCache = new Dictionary<Long, Object>();
        this.lineWidth = 0.0f;
        this.fillEnabled = false;
        this.inTextObject = false;
        this.gstateDirty = true;
        this.canRender = true;
        output.setRenderHint(4);
        this.delimiters = new char[0];
        this.charBuffer = new char[0];
        this.textBuffer = new char[0];
        this.charSpacing2 = 0.0f;
        this.matrixStack2 = new Stack<Matrix>();
        this.clipStack = new Stack<PathBuffer>();
        this.alpha = 100.0f;
        this.graphicsState = new PathBuffer();
        this.contentElements = elements;
        this.resources = resources;
        this.canvas = output;
        this.resourceStack = new Stack<ClipState>();
        this.currentPoint = Point2.zero();
        output.setPrecision(3);
        this.page = page;
        if (isLoad) {
            this.setPage(page);
        }
    }

    public float getCharSpacing2() {
        return this.charSpacing2;
    }

    public boolean isClipFlag() {
        return this.clipFlag;
    }

    public Rectangle2 getCtm() {
        return this.clipBox;
    }

    private void popFrame(final String annotType) {
        this.annotType = annotType;
    }

    public void setFillEnabled(final boolean fillEnabled) {
        this.fillEnabled = fillEnabled;
    }

    private void drawAnnotation(final PdfDictionary2 dict, final PdfDictionary2 dictionary, final Rectangle2 rectangle2, final int rotation, final String type) {
        this.ensureGraphicsState();
        final ClipState saveState = this.getCanvas().saveState();
        if (("Circle".equals(type) || "Polygon".equals(type)) && this.getCanvas().getCurrentMatrix().getElements()[3] < 0.0f) {
            final Matrix moveMatrix = new Matrix(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, -this.page.getCachedHeight());
            this.getCanvas().applyMatrix(MatrixTransform2.concatMatrix(moveMatrix, this.getCanvas().getCurrentMatrix()));
        }
        // Move the origin to the annotation rectangle
        final Matrix transform = new Matrix(1.0f, 0.0f, 0.0f, 1.0f, rectangle2.getX(), -rectangle2.getY());
        this.getCanvas().applyMatrix(MatrixTransform2.concatMatrix(transform, this.getCanvas().getCurrentMatrix()));
        if (dictionary != null && dictionary.hasKey("BBox")) {
            final PdfArray array = ObjectCast.castTo(dictionary.get("BBox"), PdfArray.class);
            final Rectangle2 bounds1 = array.getBounds();
            this.getCanvas().scaleBy(rectangle2.getWidth() / bounds1.getWidth(), rectangle2.getHeight() / bounds1.getHeight());
        }
        if (dict != null) {
            if (dict.hasKey("BBox")) {
                PdfObject2 object = dict.get("BBox");
                if (object != null) {
                    if (object instanceof PdfReference) {
                        object = ObjectCast.castTo(object, PdfReference.class).getReferenced();
                    }
                    if (object instanceof PdfArray) {
                        final PdfArray array2 = ObjectCast.castTo(object, PdfArray.class);
                        final Rectangle2 bounds2 = array2.getBounds();
                        if (bounds2.getY() < 0.0f) {
                            this.getCanvas().moveOrigin(0.0f, bounds2.getY());
                        }
                        // Fit the appearance bounding box into the annotation rectangle
                        if ("Stamp".equals(type) && rotation > 0) {
                            if (bounds2.getHeight() != 0.0f && bounds2.getWidth() != 0.0f) {
                                this.getCanvas().scaleBy(rectangle2.getWidth() / bounds2.getHeight(), rectangle2.getHeight() / bounds2.getWidth());
                            }
                        } else if (rectangle2.getWidth() > 20.0f && bounds2.getHeight() != 0.0f && bounds2.getWidth() != 0.0f) {
                            PdfArray array3 = null;
                            if (dict.get("Matrix") instanceof PdfArray) {
                                array3 = ObjectCast.castTo(dict.get("Matrix"), PdfArray.class);
                            }
                            if (array3 != null && ObjectCast.castTo(array3.get(2), PdfNumber.class).getIntValue() == -1 && rotation == 90) {
                                this.getCanvas().scaleBy(rectangle2.getHeight() / bounds2.getWidth(), rectangle2.getWidth() / bounds2.getHeight());
                            } else {
                                this.getCanvas().scaleBy(rectangle2.getWidth() / bounds2.getWidth(), rectangle2.getHeight() / bounds2.getHeight());
                            }
                        }
                    }
                }
            }
            final ResourceEntry2 entry = new ResourceEntry2(dict, Guid.randomGuid().toString());
            entry.setHighlighted(type.equalsIgnoreCase(EscapeUtil.normalize("")));
            ResourceDictionary dict2 = null;
            try {
                dict2 = ResourceEntry2.buildResources(entry.getPage(), dict);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
            if (this.getPage() != null) {
                entry.setPage(this.getPage().getPage());
            }
            entry.setRotation(rotation);
            if (!this.hasPendingPath) {
                try {
                    entry.drawContent(this.getCanvas(), dict2, this);
                } catch (final Exception ex2) {
                    ex2.printStackTrace();
                }
            } else {
                Sized[] extractImages = new Sized[0];
                try {
                    extractImages = entry.extractImages(this.getCanvas(), dict2, this);
                } catch (final Exception ex3) {
                    ex3.printStackTrace();
                }
                if (extractImages != null && extractImages.length > 0) {
                    for (int i = 0; i < extractImages.length; ++i) {
                        this.annotationPoints.add(extractImages[i]);
                    }
                }
            }
            this.fillEnabled = entry.isRendered();
        } else {
            final GraphicsStateScope pen = new GraphicsStateScope(PaintBrush.defaultBrush());
            try {
                this.getCanvas().drawStroke(pen, new Point2(0.0f, 0.0f), new Point2(rectangle2.getWidth(), 0.0f));
            } catch (final com.spire.ms.System.Exception ex4) {}
            pen.dispose();
        }
        this.getCanvas().restoreClip(saveState);
    }

    private void applyPoint(final String[] array) {
        if (array.length == 4) {
            final String[] array2 = new String[2];
            array2[0] = array[0];
            array2[1] = array[1];
            this.appendPoint(array2);
            try {
                this.getPath().addLine(this.getOrigin().getX(), this.getOrigin().getY(), Float.parseFloat(array[2]), -Float.parseFloat(array[3]));
            } catch (final com.spire.ms.System.Exception ex) {}
            this.setOrigin(new Point2(Float.parseFloat(array[2]), -Float.parseFloat(array[3])));
            return;
        }
        try {
            this.getPath().addLine(this.getOrigin().getX(), this.getOrigin().getY(), Float.parseFloat(array[0]), -Float.parseFloat(array[1]));
        } catch (final com.spire.ms.System.Exception ex2) {}
        this.setOrigin(new Point2(Float.parseFloat(array[0]), -Float.parseFloat(array[1])));
    }

    private int getPageRotation() {
        int n = 0;
        if (this.page != null) {
            if (this.page.getRotation2() == PdfPageRotateAngle.Rotate_Angle_90) {
                n = 90;
            } else if (this.page.getRotation2() == PdfPageRotateAngle.Rotate_Angle_180) {
                n = 180;
            } else if (this.page.getRotation2() == PdfPageRotateAngle.Rotate_Angle_270) {
                n = 270;
            }
        }
        return n;
    }

}
