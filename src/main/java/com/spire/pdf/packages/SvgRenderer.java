package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

public class SvgRenderer
{

    private static final float LINE_HEIGHT_FACTOR = 1.55f;
    public static float defaultScale = 10f;
    private float cursorY;
    private float penY;
    private float lastControlY;
    private static final float epsilon = 0.01f;
    private float lastPenX;
    private String defaultFont;
    private static float defaultFontScale = 0.8f;
    private static final float DEFAULT_LINE_SCALE = 1.3f;
    private static final String DEFAULT_FONT_FAMILY = "Times-Roman";
    private float defaultFontSize;
    private float defaultLineWidth;
    private String[] defaultFamilies;
    private FontDirectory fontFace;
    private Hashtable fontFaces = new Hashtable();
    private Hashtable fontTable = new Hashtable();
    private TextBlock fontCache;
    private ArrayList commandLetters;
    private Dictionary<String, Hashtable> defsById;
    private Hashtable gradientCache;

    private ClassResolver classResolver;

    private ArrayList heightAttributeNames;

    private ArrayList widthAttributeNames;

    private int filterCounter;

    private ArrayList textElementKinds;

    private Hashtable elementsById;

    private FontLoader documentResources;

    private ArrayList textAttributeNames;

    private ArrayList drawableElementKinds;

    private ArrayList boxedElementKinds;

    private Hashtable embeddedFonts;

    private ArrayList shapeElementNames;

    private Hashtable clipPaths;

    private static String allowedStyleList = ",x,y,width,height,fill,stroke,stroke-width,font-size,font-family,font-weight,transform," +
            "opacity,fill-opacity,stroke-opacity,cap-height,rotate,text-anchor,x,y,glyph-orientation-horizontal,glyph-orientation-vertical," +
            "bounding-box-width,bounding-box-height,view-clip-id,clip-path,";

    private Hashtable fonts;

    private Hashtable styleCache;

    private Hashtable symbolCache;

    private final static String ALIGN_NONE = "none";
    private final static String ALIGN_X_MIN_Y_MIN = "xMinYMin";
    private final static String ALIGN_X_MIN_Y_MID = "xMinYMid";
    private final static String ALIGN_X_MIN_Y_MAX = "xMinYMax";
    private final static String ALIGN_X_MID_Y_MIN = "xMidYMin";
    private final static String ALIGN_X_MID_Y_MID = "xMidYMid";
    private final static String ALIGN_X_MID_Y_MAX = "xMidYMax";
    private final static String ALIGN_X_MAX_Y_MIN = "xMaxYMin";
    private final static String ALIGN_X_MAX_Y_MID = "xMaxYMid";
    private final static String ALIGN_X_MAX_Y_MAX = "xMaxYMax";

    private static final StringIndex attributeIndex = new StringIndex(
            // 0 - 5
            "circle", "ellipse", "path", "polygon", "polyline", "rect",

            // 6 - 15
            "", "image", "line", "foreignObject", "rawText", "text", "altGlyph", "use", "symbol", "feBlend",

            // 16 - 23
            "xMinYMin", "xMinYMid", "xMinYMax", "xMidYMin", "xMidYMid", "xMidYMax", "xMaxYMin", "xMaxYMid",

            // 24 - 29
            "", "", "width", "height", "xlink:href", "rotate",

            ErrorBarSeries.unscramble(""), StringDecoder.decode(""), ErrorBarSeries.unscramble(""),
            StringDecoder.decode(""), "", "", ErrorBarSeries.unscramble(""),
            StringDecoder.decode(""), "", "", "", "", "", "", "", "", "", "", "", "", "",
            ErrorBarSeries.unscramble(""), "", StringDecoder.decode(""),
            ErrorBarSeries.unscramble(""), StringDecoder.decode(""),
            ErrorBarSeries.unscramble(""), StringDecoder.decode(""), "round", "square",
            ErrorBarSeries.unscramble(""), StringDecoder.decode(""),
            "fill", ErrorBarSeries.unscramble(""),
            StringDecoder.decode(""),
            ErrorBarSeries.unscramble(""),
            StringDecoder.decode(""),
            ErrorBarSeries.unscramble(""),
            StringDecoder.decode(""),
            ErrorBarSeries.unscramble(""),
            StringDecoder.decode(""),
            ErrorBarSeries.unscramble(""),
            StringDecoder.decode(""),
            ErrorBarSeries.unscramble(""), StringDecoder.decode(""), "",
            ErrorBarSeries.unscramble(""), StringDecoder.decode(""), "",
            ErrorBarSeries.unscramble(""), StringDecoder.decode(""),
            ErrorBarSeries.unscramble(""), "%", StringDecoder.decode(""), "", "",
            ErrorBarSeries.unscramble(""), StringDecoder.decode("")
    );

    // Reads the size of an encoded image into the one-element width and height arrays
    private static void readImageSize(byte[] imgData, float[] width, float[] height)
    {
        ImageDecoder decoder = new ImageDecoder(new ByteStream(imgData));
        try
        {
            width[0] = decoder.getWidth();
            height[0] = decoder.getHeight();
        } catch (Throwable e)
        {
            throw e;
        }
        if (decoder != null)
        {
            return;
        }
    }

    public SvgRenderer()
    {
        gradientCache = new Hashtable();
        elementsById = new Hashtable();
        embeddedFonts = new Hashtable();
        classResolver = new ClassResolver();
        filterCounter = 0;
        cursorY = 0.0F;
        penY = 0.0F;
        fontCache = null;
        clipPaths = new Hashtable();
        defsById = new Dictionary<>();
        lastControlY = 0.0F;
        defaultLineWidth = 0.0F;
        documentResources = new DefaultFontLoader();
        drawableElementKinds = ArrayList.fromJava(msArrayList.ctor(new int[]{ElementKind.CIRCLE.getValue(),
                ElementKind.LINE.getValue(),
                ElementKind.POLYLINE.getValue(),
                ElementKind.PATH.getValue(),
                ElementKind.TEXT.getValue(),
                ElementKind.ELLIPSE.getValue(),
                ElementKind.RECT.getValue(),
                ElementKind.POLYGON.getValue(),
                ElementKind.IMAGE.getValue()}));
        commandLetters = ArrayList.fromJava(msArrayList.ctor(new Character[]{Character.valueOf('M'),
                Character.valueOf('m'), Character.valueOf('Z'), Character.valueOf('z'), Character.valueOf('L'),
                Character.valueOf('l'), Character.valueOf('H'), Character.valueOf('h'), Character.valueOf('V'),
                Character.valueOf('v'), Character.valueOf('C'), Character.valueOf('c'), Character.valueOf('S'),
                Character.valueOf('s'), Character.valueOf('Q'), Character.valueOf('q'), Character.valueOf('T'),
                Character.valueOf('t'), Character.valueOf('A'), Character.valueOf('a')}));
        boxedElementKinds = ArrayList.fromJava(msArrayList.ctor(new int[]{ElementKind.USE.getValue(),
                ElementKind.CIRCLE.getValue(),
                ElementKind.SYMBOL.getValue(),
                ElementKind.RECT.getValue(),
                ElementKind.FOREIGN_OBJECT.getValue(),
                ElementKind.ELLIPSE.getValue(),
                ElementKind.ALT_GLYPH.getValue(),
                ElementKind.POLYGON.getValue()}));
        textElementKinds = ArrayList.fromJava(msArrayList.ctor(new int[]{ElementKind.RAW_TEXT.getValue(),
                ElementKind.TEXT.getValue()}));
        fonts = new Hashtable();
        styleCache = new Hashtable();
        defaultFamilies = new String[]{StringDecoder.decode("")};
        lastPenX = 0.0F;
        fontFace = new FontDirectory(ErrorBarSeries.unscramble(""), 74);
        defaultFontSize = 10.0F;
        defaultFont = "Arial";
        shapeElementNames = ArrayList.fromJava(msArrayList.ctor(new String[]{"path",
                "circle", "rect", "ellipse", "polygon"}));
        symbolCache = new Hashtable();
        widthAttributeNames = ArrayList.fromJava(msArrayList.ctor(new String[]{"", "width"}));
        heightAttributeNames = ArrayList.fromJava(msArrayList.ctor(new String[]{"", "height"}));
        textAttributeNames = ArrayList.fromJava(msArrayList.ctor(new String[]{StringDecoder.decode("")}));
    }

    public void renderElement(SvgElement element, LayoutNode canvas, DrawingSize size, boolean translateAxis)
    {

        try
        {
            String combined = "";

            // Combine the two length attributes into one value and append it to an existing entry
            if (element.attributes.containsKey("")
                    ||
                    element.attributes.containsKey(""))
            {

                float firstValue = 0;
                float secondValue = 0;

                if (element.attributes.containsKey(""))
                {
                    firstValue = parseLength(element.attributes.get("").toString(), "", element);
                }


                if (element.attributes.containsKey(""))
                {
                    secondValue = parseLength(element.attributes.get("").toString(), "", element);
                }

                combined = new StringBuilder()
                        .append(ErrorBarSeries.unscramble(""))
                        .append(firstValue)
                        .append(StringDecoder.decode(""))
                        .append(secondValue)
                        .append(ErrorBarSeries.unscramble(""))
                        .toString();
                if (element.attributes.containsKey(StringDecoder.decode("")))
                {
                    element.attributes.put(ErrorBarSeries.unscramble(""), element.attributes.get(StringDecoder.decode("")) + combined);
                } else
                {
                    element.attributes.addItem(ErrorBarSeries.unscramble(""), combined);
                }
            }

            PdfPath3  path;

            path = createPath(element, size, translateAxis);

            // Clip the path when a clip path is set
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey(StringDecoder.decode("")))
            {
                PdfPath3  clipPath = buildClipPath(size, element);
                path.setParent(clipPath);
            }

            applyStyles(path, element, size, canvas);
            canvas.addPath(path);
        } catch (Exception ex)
        {
        }

    }

    public static SvgPoint[] sampleCurve(float[] xys, int numPoints)
    {
        SvgPoint[] points = new SvgPoint[numPoints];
        int index = 0;
        for (int i = 0; i < numPoints; i = index)
        {
            float t = (float) index / (numPoints - 1);
            int slot = (index++);
            SvgPoint p = BezierMath.pointAt(
                    new SvgPoint(xys[0], xys[1]),
                    new SvgPoint(xys[2], xys[3]),
                    new SvgPoint(xys[4], xys[5]),
                    new SvgPoint(xys[6], xys[7]), t
            );
            points[slot] = p;
        }
        return points;
    }
}
