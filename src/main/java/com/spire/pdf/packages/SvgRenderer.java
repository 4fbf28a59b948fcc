/*
 * Renders an SVG document into a tree of layout nodes on a page. parseDocument parses the text,
 * gathers CSS, pushes inherited style attributes down the tree and then hands the root to
 * processElement. processElement expands use and tref references, registers defs and clip paths,
 * and sends each element to renderNode, which dispatches it by its position in attributeIndex.
 * Shape renderers build BorderLine and PathFigure geometry with y flipped against the page height
 * by invertY, then attach clip, transform and styles through buildClipPath, applyTransformNode and
 * applyStyles; text renderers lay out text runs or SVG-font glyph outlines from a shared cursor.
 * One instance keeps state across the walk: elementsById, clipPaths and fontFaces fill as elements
 * are met and are read by later references, cursorX and cursorY carry the text position from run
 * to run, and gradientCache memoizes parsed lengths, so the order in which parseDocument makes
 * these calls matters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import java.util.Iterator;
import com.spire.ms.System.Collections.Generic.List;
import java.util.Collections;

public class SvgRenderer
{

    private static final float LINE_HEIGHT_FACTOR = 1.55f;
    public static float defaultScale = 10f;
    /**
     * Vertical text position in SVG units: readPosition sets it from a text element and drawText3
     * from a tspan parent, and drawText2, drawText3 and drawVectorText use it as the baseline of
     * the next run.
     */
    private float cursorY;
    private float penY;
    /**
     * Cleared to 0 by renderNode each time a text element is reached.
     */
    private float lastControlY;
    private static final float epsilon = 0.01f;
    /**
     * Holds the viewBox width once processElement reads a four-value viewBox; toPoints uses it
     * together with defaultLineWidth as the percentage base whenever the caller's size is empty,
     * which is the case for every parseLength call.
     */
    private float lastPenX;
    /**
     * Family name returned by resolveFontName when no match is found or when resolving throws.
     */
    private String defaultFont;
    /**
     * Factor applied to the font size when measureCharWidth asks FontMatch for a font: size 12
     * gives (int)(12 × 0.8 + 0.5) = 10.
     */
    private static float defaultFontScale = 0.8f;
    private static final float DEFAULT_LINE_SCALE = 1.3f;
    private static final String DEFAULT_FONT_FAMILY = "Times-Roman";
    /**
     * Font size used to round the FontMatch size in resolveFontName and as the starting size for
     * glyphs drawn by drawText(SvgNode, LayoutNode, FloatSize).
     */
    private float defaultFontSize;
    /**
     * Holds the viewBox height read by processElement; it is the height half of the percentage
     * base that toPoints falls back to.
     */
    private float defaultLineWidth;
    /**
     * drawText2 compares the run's font name against each entry and, on a match, draws the text as
     * glyph outlines through drawText instead of as a text fragment.
     */
    private String[] defaultFamilies;
    /**
     * Pattern object whose match splits the font shorthand in resolveTextInfo into named groups
     * such as style, height and family.
     */
    private FontDirectory fontFace;
    /**
     * SVG fonts by family or font name, each a FontFaceInfo with glyph outlines keyed by
     * character; loadFontGlyphs, parseFontElement, drawText2 and loadFontAndDrawText add entries,
     * and drawVectorText and drawText read them.
     */
    private Hashtable fontFaces = new Hashtable();
    /**
     * Maps the id of a glyph-reference container to the glyph name taken from its first glyphRef
     * child; collectDefinitions fills it and drawText looks an altGlyph href up in it.
     */
    private Hashtable fontTable = new Hashtable();
    /**
     * Font-face rules parsed from CSS by applyStyles(SvgNode); each parse replaces the previous
     * value, and resolveFontName walks its annotations for families that load from sources.
     */
    private TextBlock fontCache;
    /**
     * The twenty path command letters in both cases; parsePathData pads each occurrence with
     * spaces so the letter becomes a token of its own.
     */
    private ArrayList commandLetters;
    /**
     * Attribute tables of container elements keyed by the id their href points at; inheritStyles
     * registers them and later copies their entries into elements that refer to that key.
     */
    private Dictionary<String, Hashtable> defsById;
    /**
     * Memo of toPoints results keyed by the raw length text, e.g. "12" stored once as 12.0; a hit
     * returns the stored number without looking at paramName, element or size.
     */
    private Hashtable gradientCache;


    /**
     * Parameter names whose percentage lengths toPoints scales by the base height, e.g. 50% of a
     * height of 300 gives 150.
     */
    private ArrayList heightAttributeNames;

    /**
     * Parameter names whose percentage lengths toPoints scales by the base width.
     */
    private ArrayList widthAttributeNames;

    /**
     * Counts filter inputs drawn by applyFilters; the second input of each primitive receives the
     * count as its sourceIndex before the increment.
     */
    private int filterCounter;

    private ArrayList textElementKinds;
    /**
     * Elements by id: collectDefinitions adds children of defs, and renderNode adds a drawn
     * element only when its id is not yet present; use, tref, gradient, pattern and filter
     * references are resolved through this table.
     */
    private Hashtable elementsById = new Hashtable();

    /**
     * Turns href text into bytes for images, CSS files, font files and SVG fonts; the constructor
     * taking a FontLoader installs that loader here.
     */
    private Resolver documentResources;

    private ArrayList textAttributeNames;

    private ArrayList drawableElementKinds;

    private ArrayList boxedElementKinds;

    /**
     * Font file bytes by family, stored by resolveFontName when a CSS font-face source is loaded;
     * createTextRun builds its font from these bytes when the run's family has an entry.
     */
    private Hashtable embeddedFonts;

    /**
     * Tag names checked by applyStyles when a node has no fill attribute.
     */
    private ArrayList shapeElementNames;

    /**
     * clipPath elements by id, filled by processElement and collectDefinitions and read by
     * buildClipPath.
     */
    private Hashtable clipPaths;

    /**
     * Comma-delimited whitelist of style names; inheritStyles wraps a name in commas before
     * searching, so x matches only the ,x, entry and not a longer name that starts with x.
     */
    private static String allowedStyleList = ",x,y,width,height,fill,stroke,stroke-width,font-size,font-family,font-weight,transform," +
            "opacity,fill-opacity,stroke-opacity,cap-height,rotate,text-anchor,x,y,glyph-orientation-horizontal,glyph-orientation-vertical," +
            "bounding-box-width,bounding-box-height,view-clip-id,clip-path,";

    /**
     * Despite its name, parsePathData uses this as the running buffer of flat x, y values for the
     * current straight polyline, keyed 0, 1, 2 in insertion order; buildPoints turns it into a
     * LineSegment2.
     */
    private Hashtable fonts;

    private Hashtable styleCache;

    private Hashtable symbolCache;

    /**
     * Compared in computeViewBoxTransform to select independent x and y scaling; the other
     * alignment names mirror positions 16 to 23 of attributeIndex, except xMaxYMax, which is not
     * in that table and therefore reaches the default branch of each alignment switch, the
     * max-edge alignment.
     */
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

    /**
     * Positions in this table are the integer labels of every switch on attributeIndex.indexOf in
     * the class: 0 to 5 are the shape tags, 6 to 15 other tags, 16 to 23 alignment keywords, 26 to
     * 29 width, height, xlink:href and rotate, and later positions path commands, style names and
     * units; inserting or removing an entry shifts every later case label.
     */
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
        // The one-element arrays act as out parameters; the catch rethrows unchanged, so a
        // decoding failure reaches renderImage's catch and the image is dropped.
        PixelBounds decoder = ImageUtils.getImageSize(imgData);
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

    /**
     * Sets up the shared tables for one document walk; hrefs resolve through a FontResourceLoader
     * because no loader is passed in.
     */
    public SvgRenderer()
    {
        gradientCache = new Hashtable();
        elementsById = new Hashtable();
        embeddedFonts = new Hashtable();
        cursorX = 0.0F;
        filterCounter = 0;
        cursorY = 0.0F;
        penY = 0.0F;
        fontCache = null;
        clipPaths = new Hashtable();
        defsById = new Dictionary<>();
        lastControlY = 0.0F;
        defaultLineWidth = 0.0F;
        documentResources = new FontResourceLoader();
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

    /**
     * Draws a path element (tag position 2): two optional length attributes are folded into one
     * string appended to a third attribute, the path data becomes a BorderLine through
     * parsePathData, then clip, styles and the canvas child are added in that order; any exception
     * leaves the canvas without the path.
     */
    public void renderTranslated(SvgNode element, LayoutNode canvas, FloatSize size, boolean translateAxis)
    {

        try
        {
            String combined = "";

            // Combine the two length attributes into one value and append it to an existing entry
            if (element.attributes.containsKey("")
                    ||
                    element.attributes.containsKey(""))
            {

                // A missing attribute leaves its value at 0, so with only the first present as 5
                // the string carries 5.0 and 0.0.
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

                // The floats are appended with Java's default float text, so 5 appears as 5.0
                // inside the combined string.
                combined = new StringBuilder()
                        .append(ErrorBarSeries.unscramble(""))
                        .append(firstValue)
                        .append(StringDecoder.decode(""))
                        .append(secondValue)
                        .append(ErrorBarSeries.unscramble(""))
                        .toString();
                // When the target attribute exists the combined text goes after its current value,
                // so parseTransform reads it as the last entry; otherwise it becomes the whole
                // value.
                if (element.attributes.containsKey(StringDecoder.decode("")))
                {
                    element.attributes.put(ErrorBarSeries.unscramble(""), element.attributes.get(StringDecoder.decode("")) + combined);
                } else
                {
                    element.attributes.addItem(ErrorBarSeries.unscramble(""), combined);
                }
            }

            BorderLine  path;

            // The append above has to happen first, because parsePathData applies the element's
            // transform attribute at its end.
            path = parsePathData(element, size, translateAxis);

            // Clip the path when a clip path is set
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey(StringDecoder.decode("")))
            {
                // buildClipPath returns null when no referenced clip yields a figure, and that
                // null is what gets set as the parent.
                BorderLine  clipPath = buildClipPath(size, element);
                path.setParent(clipPath);
            }

            // Styles are applied before the path joins the canvas; a pattern fill makes
            // applyStyles add a pattern canvas to the same parent ahead of the path.
            applyStyles(path, element, size, canvas);
            canvas.addChild(path);
        } catch (Exception ex)
        {
        }

    }

    /**
     * Evaluates the cubic Bézier given as four x, y pairs in xys at numPoints evenly spaced
     * parameters from 0 to 1; numPoints 5 gives t = 0, 0.25, 0.5, 0.75 and 1. At least two points
     * are needed for a finite t, and convertArcToCurves calls it with 10000.
     */
    public static FloatPoint[] sampleCurve(float[] xys, int numPoints)
    {
        FloatPoint[] points = new FloatPoint[numPoints];
        int index = 0;
        // index is the real counter; i is copied from it after each pass, so the loop ends once
        // index reaches numPoints.
        for (int i = 0; i < numPoints; i = index)
        {
            float t = (float) index / (numPoints - 1);
            int slot = (index++);
            FloatPoint p = EllipseGeometry.cubicPoint(
                    new FloatPoint(xys[0], xys[1]),
                    new FloatPoint(xys[2], xys[3]),
                    new FloatPoint(xys[4], xys[5]),
                    new FloatPoint(xys[6], xys[7]), t
            );
            points[slot] = p;
        }
        return points;
    }

	/**
	 * Codes of relative commands; when parsePathData flips ordinates it leaves these values
	 * unflipped, since they are differences that the geometry builders later subtract from the
	 * current y.
	 */
	private ArrayList axisTranslationTypes;
	private ArrayList numericCommandCodes;
	/**
	 * Command names after which the current shape is closed and a new one begins.
	 */
	private ArrayList subpathStartCommands;
	/**
	 * Holds the codes of the cubic and quadratic commands, plain and smooth; parsePathData sends
	 * those commands to createCurveSegment.
	 */
	private ArrayList attributeCacheByElement;
	/**
	 * Cleared at the start of every command in parsePathData.
	 */
	private Hashtable currentSegmentPoints;
	/**
	 * Receives the concatenated text of style elements from collectStyles and resolves class
	 * attribute values for inheritStyles.
	 */
	private CssStyleSheet cssStyleSheet;
	
	
	/**
	 * Translates SVG path commands into path segments.
	 * @param element The current SVG element
	 * @param size The page size
	 * @param translateAxis Whether ordinates are flipped against the page height
	 * @return BorderLine instance
	 * @see BorderLine
	 */
	public BorderLine parsePathData(SvgNode element, FloatSize size, boolean translateAxis){
		
	    // The group returned to callers; each subpath becomes one PathFigure child of it.
	    BorderLine path = new BorderLine();
		int i = 0;
		// commandType tracks the kind that incoming numbers belong to and chunkParameter whether
		// the next number is an ordinate; normalizeSegment may change the kind part way through a
		// list of numbers.
		CommandKind commandType = CommandKind.UNKNOWN;
		boolean chunkParameter = false;
		String normalizedPath = "";
		// The path data is read from a named attribute; callers pass path nodes, glyph nodes and
		// clip children.
		String attribute = element.attributes.get("").toString();
		// The first pass copies the data character by character, putting spaces around every
		// command letter, so "M10,20L30,40" becomes " M 10,20 L 30,40".
		while (i < attribute.length()){
			String commandChar = Character.toString(attribute.charAt(i));
			if ("-".equals(commandChar)) {                /* format numbers */
				commandChar = ErrorBarSeries.unscramble("");
			}
			// indexOf receives a boxed Character, which matches the Character entries of
			// commandLetters.
			if (commandLetters.indexOf(attribute.charAt(i)) > -1) {
				normalizedPath = StringHelper.concatStrings(normalizedPath, " " + commandChar + " ");
			} else {
				normalizedPath = StringHelper.concatStrings(normalizedPath, commandChar);
			}
			i = i + 1;
		}
		// The padded text splits at spaces, commas, carriage returns, line feeds and tabs into
		// command letters and numbers.
		String[] parameters = StringHelper.splitByStrings(normalizedPath, new String[] {" ", ",","\r","\n","\t" }, 1);
		Hashtable clipPaths = new Hashtable();
		Hashtable pathCommands = new Hashtable();
		// Second pass: a command token opens a PathCommand stored under the next integer key, and
		// every other token becomes the next value of the last command opened.
		for (String currentParameter : parameters) {
			if (lookupCommandType(currentParameter) != CommandKind.UNKNOWN) {                          /* path commands */
				pathCommands.addItem(pathCommands.size(), new PathCommand(lookupCommandType(currentParameter), new Hashtable()));
				chunkParameter = false;
				commandType = lookupCommandType(currentParameter);
			} else {
				// Values are stored under keys 0, 1, 2 in order, which the geometry builders below
				// read by index.
				int indexForValues = ((PathCommand)pathCommands.get(pathCommands.size() - 1)).values.size();
				if (chunkParameter)
				{                                 /* build numeric path */
					// Every second number of a non-arc command is an ordinate; with translateAxis
					// and an absolute command it is stored as height minus y, so on a page 100
					// high "M 10 20" stores 10 and 80.
					if (translateAxis && !axisTranslationTypes.contains(commandType.code())) {
						((PathCommand)pathCommands.get(pathCommands.size() - 1)).values.addItem(indexForValues, invertY(parseLength(currentParameter, "", element), size.getHeight()));
					}
					else{
						((PathCommand)pathCommands.get(pathCommands.size() - 1)).values.addItem(indexForValues, parseLength(currentParameter, "", element));
					}
					chunkParameter = false;
				} else {
					((PathCommand)pathCommands.get(pathCommands.size() - 1)).values.addItem(indexForValues, parseLength(currentParameter, "", element));
					// Arc values never mark an ordinate, so all seven arc numbers stay as written;
					// convertArcToCurves and the arc branch below flip the end point themselves.
					if (commandType != CommandKind.ARC_ABS && commandType != CommandKind.ARC_REL) {
						chunkParameter = true; /* next value is an ordinate */
					}
				}
			}
			// One-element arrays carry the table and the kind by reference; after each token
			// normalizeSegment may move an extra value into a new command. For "M 10 20 30 40" the
			// 30 starts a line-to and the 40 becomes its flipped y.
			Hashtable[] pathCommandsRef = new Hashtable[] { pathCommands };
			CommandKind[] commandTypeRef = new CommandKind[] { commandType };
			normalizeSegment(pathCommandsRef, commandTypeRef);
			pathCommands = pathCommandsRef[0];
			commandType = commandTypeRef[0];
		}
		// Third pass builds geometry: leftPosition and topPosition are the current point in page
		// space, and lastClosePathCommandIndex is the command that opens the subpath after the
		// latest close.
		fonts.clear();
		float leftPosition = 0f;
		float topPosition = 0f;
		int commandNumber = 0;
		int lastClosePathCommandIndex = 0;
		BezierCurve bezierCurve = null;
		PathFigure shape = new PathFigure();
		path.addChild(shape);
		// Each command is built inside its own try, so a malformed command is skipped while the
		// rest of the path is still drawn.
		while (commandNumber < pathCommands.size()){
			currentSegmentPoints.clear();
			PathCommand lastcommand = null;
			try
			{
				PathCommand command = (PathCommand)pathCommands.get(commandNumber);
				PathCommand nextCommand = null;
				// The next command is needed by the curve branch to decide whether the figure ends
				// after the curve.
				if (commandNumber < pathCommands.size() - 1)                      /* anticipate next command */
				{
					nextCommand = (PathCommand)pathCommands.get(commandNumber + 1);
				}
				if (commandNumber > 0)
				{
					lastcommand = (PathCommand)pathCommands.get(commandNumber - 1);
				}
				// A move first flushes a pending polyline of at least two points as a closed
				// figure and starts a new PathFigure, then appends its own point so the next line
				// starts from it.
				if (command.kind == CommandKind.MOVE_TO_ABS) {
					if (fonts.size() >= 4 )
					{
						shape.addChild(buildPoints(element, fonts, false));
						shape.setClosed(true);
						fonts = new Hashtable();  
						shape = new PathFigure();
						path.addChild(shape);					
					}
					for (int j = 0; j < command.values.size(); j++)
					{
						// Values go both to the buffer and to the command's points; a close path
						// later reads points 0 and 1 of a subpath's first command.
						fonts.addItem(fonts.size(), command.values.get(j));    /* build bezier coordinate array */
						command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
					}
					// The last pair pushed becomes the current point.
					float pfCurrentX = (float)fonts.get(fonts.size() - 2);
					float pfCurrentY = (float)fonts.get(fonts.size() - 1);
					leftPosition = pfCurrentX;
					topPosition = pfCurrentY;
				} else if (command.kind == CommandKind.MOVE_TO_REL) {
					if (fonts.size() >= 4 )
					{
						shape.addChild(buildPoints(element, fonts, false));
						shape.setClosed(true);
						fonts = new Hashtable();  
						shape = new PathFigure();
						path.addChild(shape);					
					}
					// Relative moves add x and subtract y: the tokenizer left these values
					// unflipped, and in page space a downward SVG offset lowers y, so from (10,
					// 80) "m 5 10" reaches (15, 70).
					for (int j = 0; j < command.values.size(); j = j + 2) {                        /* translate relative bezier coordinates to absolutes */
						fonts.addItem(fonts.size(), leftPosition + (float)command.values.get(j));
						command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
						fonts.addItem(fonts.size(), topPosition - (float)command.values.get(j + 1));
						command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
					}
					float pfCurrentX = (float)fonts.get(fonts.size() - 2);
					float pfCurrentY = (float)fonts.get(fonts.size() - 1);
					leftPosition = pfCurrentX;
					topPosition = pfCurrentY;
				} else if (command.kind == CommandKind.LINE_TO_ABS) {
					// When any command came before, the current point is pushed again, so the
					// polyline restarts from it even after a curve or a close emptied the buffer.
					if (lastcommand != null)
					{
						fonts.addItem(fonts.size(), leftPosition);
						fonts.addItem(fonts.size(), topPosition);
					}
					for (int j = 0; j < command.values.size(); j++) {                 /* build smooth bezier coordinate array */
						fonts.addItem(fonts.size(), command.values.get(j));
						command.points.addItem(fonts.size() - 1, fonts.get(fonts.size() - 1));
					}
					float pfCurrentX = (float)fonts.get(fonts.size() - 2);
					float pfCurrentY = (float)fonts.get(fonts.size() - 1);
					leftPosition = pfCurrentX;
					topPosition = pfCurrentY;
				} else if (command.kind == CommandKind.LINE_TO_REL) {
					float bezierCurrentX = leftPosition;
					float bezierCurrentY = topPosition;
					if (lastcommand != null)
					{
						fonts.addItem(fonts.size(), leftPosition);
						fonts.addItem(fonts.size(), topPosition);
					}
					for (int j = 0; j < command.values.size(); j = j + 2) {                        /* build smooth bezier coordinate array */
						fonts.addItem(fonts.size(), bezierCurrentX + (float)command.values.get(j));
						command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
						fonts.addItem(fonts.size(), bezierCurrentY - (float)command.values.get(j + 1));
						command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
						bezierCurrentX = (float)fonts.get(fonts.size() - 2);
						bezierCurrentY = (float)fonts.get(fonts.size() - 1);
					}
					float pfCurrentX = (float)fonts.get(fonts.size() - 2);
					float pfCurrentY = (float)fonts.get(fonts.size() - 1);
					leftPosition = pfCurrentX;
					topPosition = pfCurrentY;
				} else if (command.kind == CommandKind.HORIZONTAL_ABS) {
					if (lastcommand != null ) {
						fonts.addItem(fonts.size(), leftPosition);
						fonts.addItem(fonts.size(), topPosition);
					}
					for (int j = 0; j < command.values.size(); j++) {                 /* build absolute line coordinate array */
						fonts.addItem(fonts.size(), command.values.get(j));
						command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
						fonts.addItem(fonts.size(), topPosition);
						command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
					}
					float pfCurrentX = (float)fonts.get(fonts.size() - 2);
					float pfCurrentY = (float)fonts.get(fonts.size() - 1);
					leftPosition = pfCurrentX;
					topPosition = pfCurrentY;
				} else if (command.kind == CommandKind.HORIZONTAL_REL) {
					if (lastcommand != null)
					{
						float relativeY = topPosition;
						float relativeX = leftPosition;
						fonts.addItem(fonts.size(), relativeX);
						fonts.addItem(fonts.size(), relativeY);
						for (int j = 0; j < command.values.size(); j++)
						{                /* translate relative line coordinates to absolute line coordinates */
							relativeX = relativeX + (float)command.values.get(j);
							fonts.addItem(fonts.size(), relativeX);
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
							fonts.addItem(fonts.size(), relativeY);
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
						}
						float pfCurrentX = (float)fonts.get(fonts.size() - 2);
						float pfCurrentY = (float)fonts.get(fonts.size() - 1);
						leftPosition = pfCurrentX;
						topPosition = pfCurrentY;
					}
				} else if (command.kind == CommandKind.VERTICAL_ABS) {
					if (lastcommand != null)
					{
						fonts.addItem(fonts.size(), leftPosition);
						fonts.addItem(fonts.size(), topPosition);
						for (int j = 0; j < command.values.size(); j++) {
							fonts.addItem(fonts.size(), leftPosition);
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
							fonts.addItem(fonts.size(), invertY((float)command.values.get(j), size.getHeight()));
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
						}
						float pfCurrentX = (float)fonts.get(fonts.size() - 2);
						float pfCurrentY = (float)fonts.get(fonts.size() - 1);
						leftPosition = pfCurrentX;
						topPosition = pfCurrentY;
					}
				} else if (command.kind == CommandKind.VERTICAL_REL) {
					if (lastcommand != null) {
						float relativeY = topPosition;
						float relativeX = leftPosition;
						fonts.addItem(fonts.size(), relativeX);
						fonts.addItem(fonts.size(), relativeY);
						for (int j = 0; j < command.values.size(); j++) {                 /* build vertical coordinate array */
							relativeY = relativeY - (float)command.values.get(j);
							fonts.addItem(fonts.size(), relativeX);
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
							fonts.addItem(fonts.size(), relativeY);
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
						}
						float pfCurrentX = (float)fonts.get(fonts.size() - 2);
						float pfCurrentY = (float)fonts.get(fonts.size() - 1);
						leftPosition = pfCurrentX;
						topPosition = pfCurrentY;
					}
				} else if (!(command.kind == CommandKind.ARC_ABS || command.kind == CommandKind.ARC_REL)) {
					// Curves first flush any pending straight polyline into the figure so segments
					// keep document order, then the curve is built from the current point.
					if (attributeCacheByElement.contains(command.kind.code()))
					{   /* smooth bezier path commands */
						if (fonts.size() >= 4 )
						{
							shape.addChild(buildPoints(element, fonts, false));
						}
						PathCommand[] commandRef = new PathCommand[] { command };
						CubicBezier beztemp = createCurveSegment(element, commandRef, lastcommand, true, leftPosition, topPosition);
						command = commandRef[0];
						shape.addChild(beztemp);
						// When the next command starts a subpath, the figure is closed here and a
						// fresh one receives what follows.
						if (nextCommand != null && subpathStartCommands.contains(nextCommand.kind.code()))
						{
							shape.setClosed(true);
							shape = new PathFigure();
							path.addChild(shape);
						}
						// The buffer is emptied because the curve carries its own start point; a
						// following line pushes the curve's end again.
						fonts = new Hashtable();  
						leftPosition = beztemp.getPoints().getEndPoint().getX();
						topPosition = beztemp.getPoints().getEndPoint().getY();
					} else if (command.kind == CommandKind.CLOSE_PATH) {
						float relativeY = topPosition;
						float relativeX = leftPosition;
						fonts.addItem(fonts.size(), relativeX);
						fonts.addItem(fonts.size(), relativeY);
						if (lastClosePathCommandIndex > 0)
						{
							fonts.addItem(fonts.size(), (float)((PathCommand)pathCommands.get(lastClosePathCommandIndex)).points.get(0));
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
							fonts.addItem(fonts.size(), (float)((PathCommand)pathCommands.get(lastClosePathCommandIndex)).points.get(1));
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
						} else {
							fonts.addItem(fonts.size(), (float)((PathCommand)pathCommands.get(0)).points.get(0));
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
							fonts.addItem(fonts.size(), (float)((PathCommand)pathCommands.get(0)).points.get(1));
							command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
						}
						// The closing polyline is flushed as a closed figure and a new figure
						// opens for any following subpath.
						if (fonts.size() >= 4)
						{
							shape.addChild(buildPoints(element, fonts, false));
							shape.setClosed(true);
							shape = new PathFigure();
							path.addChild(shape);
						}
						// After a close, the current point becomes the subpath's start point.
						leftPosition = (float)fonts.get(fonts.size() - 2);
						topPosition = (float)fonts.get(fonts.size() - 1);
						fonts = new Hashtable();  /* close path */
						// The command after this close, if any, is recorded as the next subpath
						// start; its first two points are what the next close returns to.
						if (commandNumber < pathCommands.size() - 1)   
						{
							lastClosePathCommandIndex = commandNumber + 1;
						}
					}
				} else {  
					
					// Pending straight segments are flushed before the arc so they keep their
					// order.
					if (fonts.size() >= 4)
					{
						shape.addChild(buildPoints (element, fonts, false));
					}
					ArrayList anglePoints = new ArrayList(); 
					// Curves are produced only when rx and ry have equal text, e.g. "5.0" and
					// "5.0"; an arc with different radii adds no curve but still moves the current
					// point to its end.
					if (StringHelper.sameOrEqual(command.values.get(0).toString(), command.values.get(1).toString()))
					{ 
						PathCommand[] commandRef = new PathCommand[] { command };
						anglePoints = convertArcToCurves(element, commandRef, lastcommand, size, true, leftPosition, topPosition);
						command = commandRef[0];
					}
					// Each entry is a float[8] with start, two controls and end already in page
					// space.
					for (int j = 0; j < anglePoints.size(); j++)
					{
						if (anglePoints.get(j) != null)
						{
							float[] pairs = (float[])anglePoints.get(j);
							bezierCurve = new BezierCurve();
							bezierCurve.setStartPoint(new FloatPoint(pairs[0], pairs[1]));
							bezierCurve.setStartControl(new FloatPoint(pairs[2], pairs[3]));
							bezierCurve.setEndControl(new FloatPoint(pairs[4], pairs[5]));
							bezierCurve.setEndPoint(new FloatPoint(pairs[6], pairs[7]));
							CubicBezier bez = new CubicBezier(bezierCurve);
							shape.addChild(bez);
						}
					}
					fonts = new Hashtable();  
					// The arc end was stored unflipped, so its y is flipped here to become the new
					// current point.
					float xPos = (float)command.values.get(5);
					float yPos = invertY((float)command.values.get(6), size.getHeight());
					leftPosition = xPos;
					topPosition = yPos;
				}
			}
			catch (Exception e){
			}
			commandNumber = commandNumber + 1;
		}
		// A polyline still in the buffer after the last command is added to the last figure
		// without being closed.
		if (fonts.size() >= 4)
		{
			shape.addChild(buildPoints(element, fonts, false));
				
		}
		// The element's transform applies to the whole group after all figures exist.
		if (element.attributes.containsKey(AttributeNames.key("")))
		{
			applyTransformNode(element, path, size);
		}
		return path;
	}
    private Hashtable namedDefinitions;

    /**
     * Applies the style attribute and the other attributes of a node to its drawable path.
     */
    public void applyStyles(BorderLine shape, SvgNode node, FloatSize viewBox, LayoutNode canvas) {
        // All failures are swallowed, so a style that cannot be read leaves the shape with
        // whatever was applied before the failure.
        try {
            boolean strokePenSet = false;
            // Collects stroke and opacity values while properties are read; the pen and the fill
            // alpha are built from it only after every property has been seen.
            GraphicsState2 style = new GraphicsState2();
            // The style attribute is read first and the plain attributes afterwards, so for a
            // property given both ways the attribute value is applied last and wins.
            if (node.attributes.containsKey("style")) {
                String[] parts = StringHelper.splitByStrings(node.attributes.get("style").toString(), new String[]{";", "\r", "\n", "\t"}, 1);
                int count = parts.length;

                for (int i = 0; i < count; ++i) {
                    String part = parts[i];
                    // A declaration without a colon has no index 1, and that failure ends the
                    // whole method through the outer catch.
                    String key = StringHelper.trimWhitespace(StringHelper.splitByChar(part, ':')[0]);
                    String element = StringHelper.trimWhitespace(StringHelper.splitByChar(part, ':')[1]);
                    this.applyProperty(key, element, shape, node, viewBox, style, canvas);
                }
            }

            // Every attribute, including style itself, passes through applyProperty; names that
            // match no case only refresh the transform scale there.
            Iterator attributeIterator = node.attributes.entrySet().iterator();

            while (attributeIterator.hasNext()) {
                DictionaryEntry item = (DictionaryEntry) attributeIterator.next();
                this.applyProperty(StringHelper.trimWhitespace(item.getKey().toString()), StringHelper.trimWhitespace(item.getValue().toString()), shape, node, viewBox, style, canvas);
            }

            // scaleX acts as the fill opacity: 0 removes the fill, and any other value scales a
            // solid Brush2's alpha, e.g. alpha 255 at 0.5 gives 127 after the int cast.
            if (style.scaleX != 0.0F) {
                if (shape.getShading() != null && shape.getShading() instanceof Brush2) {
                    Brush2 shading = (Brush2) shape.getShading();
                    shading.setPayload(new Color3((int) ((float) shading.getPayload().getAlpha() * style.scaleX), shading.getPayload().getRed(), shading.getPayload().getGreen(), shading.getPayload().getBlue()));
                }
            } else {
                shape.setShading(null);
            }

            // A pen exists only when a stroke colour other than none was seen.
            if (style.enabled) {
                Color3 lineColor = style.lineCap;
                // offset acts as the stroke opacity; 0 keeps the colour's own alpha.
                if (style.offset != 0.0F) {
                    lineColor = new Color3((int) ((float) style.lineCap.getAlpha() * style.offset), style.lineCap.getRed(), style.lineCap.getGreen(), style.lineCap.getBlue());
                }

                // The width is multiplied by the smaller transform scale that applyProperty found,
                // so width 2 under a scale of 3 by 4 strokes at 6.
                ObjectDrawContext pen = new ObjectDrawContext(lineColor, style.angle * Math.abs(style.scaleY));
                // A dash array of a single value is not set.
                if (style.dashArray.length > 1) {
                    pen.setDashArray(style.dashArray);
                }

                // -1 marks a width that was not given.
                if (style.lineWidth != -1.0F) {
                    pen.setLineWidth(style.lineWidth);
                }

                // index holds the cap keyword's code from parseSpreadMethod: 2 and 3 pass through
                // as cap styles and any other code gives cap 0; the same number is also handed to
                // line join and miter limit.
                if (style.index != -1) {
                    switch (style.index) {
                        case 2:
                            pen.setCapStyle(2);
                            break;
                        case 3:
                            pen.setCapStyle(3);
                            break;
                        default:
                            pen.setCapStyle(0);
                    }

                    pen.setLineJoin(style.index);
                    pen.setMiterLimit(style.index);
                }

                // length holds the code from parseFillRule: 0 stays 0, 1 and 2 are swapped, and
                // other codes leave the pen's dash style untouched.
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
                    Color3 fillColor = Color3.black;
                    strokePenSet = true;
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Transforms a flat x/y point array with the given matrix.
     */
    public float[] transformPoints(AffineMatrix2 m, float[] points) {
        // Consecutive points are joined by lines so one path carries the whole list through the
        // matrix; six floats give lines from p0 to p1 and from p1 to p2.
        PdfPath2 p = new PdfPath2();
        try {
            for (int i = 0; i < points.length - 3; i += 2) {
                p.addLine(points[i], points[i + 1], points[i + 2], points[i + 3]);
            }

            // The transformed points are read back as flat x, y pairs into an array as long as the
            // input.
            p.transformWith(m);
            float[] pnts = new float[points.length];
            int count = 0;
            FloatPoint[] transformed = p.getPoints();
            int pointCount = transformed.length;

            for (int i = 0; i < pointCount; ++i) {
                FloatPoint pt = transformed[i];
                pnts[count++] = pt.getX();
                pnts[count++] = pt.getY();
            }

            return pnts;
        } finally {
            // The path is disposed even when adding lines or transforming throws.
            if (p != null) {
                p.dispose();
            }

        }
    }

    /**
     * Reads font-face attributes and loads the glyphs of the SVG font referenced by font-face-uri.
     */
    private void loadFontFace(SvgNode node) {
        // Family and units-per-em come from the node itself when it is a font-face, and the glyphs
        // from the SVG document its font-face-uri href points at.
        FontFaceInfo vectorFont = new FontFaceInfo();
        if ("font-face".equals(node.tagName)) {
            if (node.attributes.containsKey("font-family")) {
                vectorFont.familyName = node.attributes.get("font-family").toString();
            }

            if (node.attributes.containsKey("units-per-em")) {
                vectorFont.unitsPerEm = node.attributes.get("units-per-em").toString();
            }
        }

        String src = "";
        // Only direct children are searched: font-face-src below the node, and font-face-uri below
        // that.
        SvgNode faceSrc = this.findChildByTag(node, "font-face-src");
        if (faceSrc != null) {
            SvgNode faceUri = this.findChildByTag(faceSrc, "font-face-uri");
            if (faceUri != null && faceUri.attributes.containsKey("xlink:href")) {
                src = faceUri.attributes.get("xlink:href").toString();
            }
        }

        if (!StringHelper.isEmptyOrNull(src)) {
            // 35 is '#': the href splits at its last '#', e.g. fonts.svg#f1 gives the uri
            // fonts.svg; without a '#' the whole text is the uri.
            int hashIndex = src.lastIndexOf(35);
            String id = hashIndex >= 0 ? src.substring(hashIndex) : "";
            String uri = src.substring(0, 0 + (src.length() - id.length()));
            ResolvedSource resource = this.documentResources.resolve(this, new NamedString(uri));
            CodePage2 encoding;
            // The resource's named encoding is used when it reports one, otherwise the default
            // encoding.
            if (resource.getEncodingName() != null) {
                encoding = CodePage2.forName(resource.getEncodingName());
            } else {
                encoding = CodePage2.getDefaultEncoding();
            }

            ByteBuffer2 stream = new ByteBuffer2(resource.getData());
            try {
                LineReader reader = new LineReader(stream, encoding);
                try {
                    // The whole resource is read as text and parsed; loadFontGlyphs registers the
                    // font under its family if a name was found.
                    SvgDocument program = SvgParser.parseSvg(reader.readToEnd());
                    this.loadFontGlyphs(program.root, vectorFont);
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
        // A style element's children are concatenated in order and handed to the style sheet; its
        // children are then visited like any others.
        if ("style".equals(node.tagName)) {
            String cssText = "";

            Iterator textIterator = node.childNodes.values().iterator();
            while (textIterator.hasNext()) {
                cssText = StringHelper.concatStrings(cssText, ((SvgNode) textIterator.next()).text);
            }

            this.cssStyleSheet.setContent(cssText);
        }

        // Every subtree is searched, so style elements at any depth reach cssStyleSheet, in
        // document order.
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
        // Attribute names treated as horizontal and vertical fractions of the box; a name in both
        // lists is multiplied by both sizes.
        ArrayList xAttributes = ArrayList.fromJava(msArrayList.ctor(new String[]{"", KeywordTable.unscramble(""), "", ""}));
        ArrayList yAttributes = ArrayList.fromJava(msArrayList.ctor(new String[]{"", PropertyKeyword.unscrambleKey(""), "height"}));
        Hashtable scaledAttributes = new Hashtable();
        Iterator attributeIterator = shapes[0].attributes.entrySet().iterator();

        while (attributeIterator.hasNext()) {
            DictionaryEntry item = (DictionaryEntry) attributeIterator.next();
            if (!xAttributes.contains(item.getKey().toString()) && !yAttributes.contains(item.getKey().toString())) {
                continue;
            }

            // Values must already be Float objects; a string value makes this cast fail, and the
            // exception leaves buildClipPath for its caller's catch.
            float value = (Float) item.getValue();
            if (xAttributes.contains(item.getKey().toString())) {
                // e.g. 0.5 on a box 200 wide becomes 100.
                value *= viewBox.getWidth();
            }

            if (yAttributes.contains(item.getKey().toString())) {
                value *= viewBox.getHeight();
            }

            scaledAttributes.addItem(item.getKey().toString(), value);
        }

        // The clip child's attribute table is replaced in place, so every other attribute of that
        // node is gone afterwards.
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
            // Families are split at commas but not trimmed, so in "Arial, Verdana" the second name
            // keeps its leading space.
            String[] families = StringHelper.splitByChars(fontFamily, ',');
            int familyCount = families.length;

            for (int i = 0; i < familyCount; ++i) {
                String descr = families[i];
                FontName[] knownFonts = FontName.getAllFonts();
                int knownCount = knownFonts.length;

                // The first known font whose family name contains a listed family, ignoring case,
                // is returned.
                for (int j = 0; j < knownCount; ++j) {
                    FontName value = knownFonts[j];
                    if (StringUtils2.containsText(value.getFamilyName(), descr, true)) {
                        return value.getFamilyName();
                    }
                }
            }

            // FontMatch gets the default size rounded to an int, the default 10 becoming
            // (int)(10.5) = 10; its result is kept as a later fallback.
            FontMatch fm = new FontMatch(fontFamily, (int) (this.defaultFontSize + 0.5));
            // Here the match counts only if its name contains the whole family text.
            if (fm.getFontName().toLowerCase().indexOf(fontFamily.toLowerCase()) > -1) {
                return fm.getFontName();
            }

            // CSS font-face rules: for a rule whose identifier equals the family, each source is
            // tried in order.
            if (this.fontCache != null) {
                Iterator fontIterator = this.fontCache.getAnnotations().iterator();

                while (fontIterator.hasNext()) {
                    FontFamilyInfo font = (FontFamilyInfo) fontIterator.next();
                    if (StringHelper.sameOrEqual(font.getIdentifier(), fontFamily)) {
                        Iterator sourceIterator = font.getItems().iterator();

                        while (sourceIterator.hasNext()) {
                            LabeledFlag descriptor = (LabeledFlag) sourceIterator.next();
                            try {
                                // A source that is not enabled is loaded through the resource
                                // resolver; one label value sends the bytes through FontDecoder,
                                // others are stored raw, and the family is returned so
                                // createTextRun finds the bytes.
                                if (!descriptor.getEnabled()) {
                                    ResolvedSource resource = this.documentResources.resolve(this, new NamedString(descriptor.getDescription()));
                                    byte[] fontBuff;
                                    if (KeywordTable.unscramble("").equals(descriptor.getLabel().toLowerCase())) {
                                        FontDecoder decoder = new FontDecoder();
                                        ByteBuffer2 stream = new ByteBuffer2();
                                        decoder.decode(new ByteBuffer2(resource.getData()), stream);
                                        fontBuff = stream.getBuffer();
                                    } else {
                                        fontBuff = resource.getData();
                                    }

                                    this.embeddedFonts.addItem(fontFamily, fontBuff);
                                    return fontFamily;
                                }

                                // An enabled source names an installed font, accepted when the
                                // matched name contains the family.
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

            // A family embedded on an earlier call is returned at once.
            if (this.embeddedFonts.containsKey(fontFamily)) {
                return fontFamily;
            }

            // The first FontMatch result is returned whenever it has any name, so defaultFont is
            // reached only when that name is empty.
            if (fm != null && !StringHelper.isEmptyOrNull(fm.getFontName())) {
                return fm.getFontName();
            }

            return this.defaultFont;
        } catch (Exception e) {
            // Any exception yields defaultFont.
            return this.defaultFont;
        }
    }

    /**
     * Maps a keyword to its constant (0, 1 or 2); unknown keywords give 0.
     */
    public int parseSpreadMethod(String value) {
        // Position 58 is "round" and 59 is "square"; position 57 and every unlisted keyword give
        // 0. applyStyles later reads the result as a cap code.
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
    private void applyProperty(String _propertyName, String value, BorderLine shape, SvgNode node, FloatSize container, GraphicsState2 style, LayoutNode canvas) {
        try {
            shape.setFillMode(1);
            // Each case is a position in attributeIndex; position 62 is "fill".
            switch (attributeIndex.indexOf(_propertyName)) {
                case 62:
                    // fill none leaves the current shading alone.
                    if (!"none".equals(value)) {
                        this.applyFill(shape, node, value, container, canvas);
                    }
                    break;
                case 63:
                    // Float.parseFloat takes plain numbers only; a value with a unit throws, and
                    // the catch then skips the transform step below for this call.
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
                        // Any stroke value other than none turns the pen on with an opaque colour
                        // from parseColor.
                        style.lineCap = Color3.fromColorSpace(this.parseColor(value));
                    } else {
                        style.enabled = false;
                    }
                    break;
                case 67:
                    style.dashArray = this.parseFloatList(value, shape, container);
                    break;
                case 68:
                    // The width goes through parseLength, so units and percentages are resolved
                    // before it is stored.
                    style.lineWidth = (float) Base64Encoder3.toSingle(this.parseLength(value, "", node));
                    break;
                case 69:
                    // The cap keyword code is stored in index.
                    style.index = this.parseSpreadMethod(value);
                    break;
                case 70:
                    // The keyword code from parseFillRule is stored in length, which applyStyles
                    // turns into a dash style.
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

            // On every call, when the transform text contains one marker, the stroke scale is
            // recomputed from the transform's entries.
            if (node.attributes.containsKey(KeywordTable.unscramble("")) && node.attributes.get(PropertyKeyword.unscrambleKey("")).toString().contains(KeywordTable.unscramble(""))) {
                Hashtable matrix = this.parseTransform(node.attributes.get(PropertyKeyword.unscrambleKey("")).toString(), container);
                float sy = 1.0F;

                // Entries are walked from last to first and the smaller factor of each entry at
                // position 31 is multiplied in, starting from 1: entries (2, 3) then (0.5, 0.5)
                // give 0.5 and then 1.0.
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

                            // Replacing 1 and multiplying by 1 give the same number, so this test
                            // only skips a multiplication.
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
    public void drawElement(SvgNode node, LayoutNode canvas, FloatSize size) {
        try {
            BorderLine line = new BorderLine();
            // Position 1 in renderNode, the ellipse tag, lands here; buildEllipsePath reads its
            // centre and radii.
            line.addFigure(this.buildEllipsePath(node, size));
            // The clip becomes the group's parent.
            if (node.attributes.containsKey("clip-path") || node.attributes.containsKey(KeywordTable.unscramble(""))) {
                line.setParent(this.buildClipPath(size, node));
            }

            // The transform attaches to the group after the clip parent is set.
            if (node.attributes.containsKey(PropertyKeyword.unscrambleKey(""))) {
                this.applyTransformNode(node, line, size);
            }

            this.applyStyles(line, node, size, canvas);
            canvas.addChild(line);
        } catch (Exception e) {
        }

    }

    /**
     * Renders the element referenced by xlink:href and applies the node's filter.
     */
    public void drawReferenced(SvgNode node, LayoutNode parentCanvas, FloatSize size, boolean notReference) {
        try {
            String idref = "";
            if (node.attributes.containsKey("xlink:href")) {
                // Every '#' is removed, so "#a" and "a" find the same id.
                idref = node.attributes.get("xlink:href").toString().replace("#", "");
            }

            if (this.elementsById.containsKey(idref)) {
                SvgNode el = (SvgNode) this.elementsById.get(idref);
                // The referenced element is drawn with useTagShape false and flipped ordinates.
                this.renderNode(el, parentCanvas, size, false, true);
            }

            // Without a filter the method ends after the referenced element.
            if (!node.attributes.containsKey("filter")) {
                return;
            }

            idref = this.extractUrlId(node.attributes.get("filter").toString());
            // The filter id is looked up in elementsById, and the filter's children are registered
            // and applied.
            this.registerAndApplyFilters((SvgNode) ((DictionaryEntry) this.elementsById.get(idref)).getValue(), parentCanvas, size);
        } catch (Exception e) {
        }

    }

    /**
     * Creates a drawable polygon path from an SVG point-list element.
     */
    private BorderLine createRectPathFromElement(SvgNode element, FloatSize ref, boolean useTagShape) {
        // Points are read with y flipped, and useTagShape decides whether the first point is
        // repeated at the end; polygons pass true and polylines false.
        float[] points = this.parsePointList(ref, element, useTagShape, true);
        BorderLine shape = new BorderLine();
        PathFigure pb = new PathFigure();
        // The whole list becomes one LineSegment2 in one figure.
        LineSegment2 path = new LineSegment2(points);
        pb.addSegment(path);
        shape.addFigure(pb);
        // The transform applies to the whole group.
        if (element.attributes.containsKey(KeywordTable.unscramble(""))) {
            this.applyTransformNode(element, shape, ref);
        }

        return shape;
    }

    /**
     * Reads the font-face data and glyphs of an SVG font document and registers the font by its family.
     */
    private void loadFontGlyphs(SvgNode font, FontFaceInfo vectorFont) {
        Hashtable glyphs = new Hashtable();
        SvgNode fontNode = null;
        // Three levels are searched: a child svg of the parsed root, its defs child and the font
        // inside that; a missing level leaves nothing registered.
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
                // A font-face child overrides any family or units taken from the referring node.
                if ("font-face".equals(child.tagName)) {
                    if (child.attributes.containsKey("font-family")) {
                        vectorFont.familyName = child.attributes.get("font-family").toString();
                    }

                    if (child.attributes.containsKey("units-per-em")) {
                        vectorFont.unitsPerEm = child.attributes.get("units-per-em").toString();
                    }
                }

                // Only glyph and missing-glyph children contribute outlines.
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

                // missing-glyph is stored under that literal key, which drawVectorText uses for
                // characters the font lacks.
                if ("missing-glyph".equals(child.tagName)) {
                    unicode = "missing-glyph";
                }

                if (!StringHelper.isEmptyOrNull(unicode)) {
                    // The first glyph for a key wins; later duplicates are ignored.
                    if (!vectorFont.glyphs.containsKey(unicode)) {
                        vectorFont.glyphs.addItem(unicode, value);
                    }
                }
            }

            // A font without a family name is not registered.
            if (!StringHelper.isEmptyOrNull(vectorFont.familyName)) {
                this.fontFaces.addItem(vectorFont.familyName, vectorFont);
            }
        }

    }

    /**
     * Draws the line tag (position 8): attribute positions 53 to 56 give the four coordinates of a
     * single segment, the second and fourth flipped against the page height.
     */
    public void renderRect(SvgNode element, LayoutNode canvas, FloatSize size) {
        try {
            BorderLine path = new BorderLine();
            // Coordinates missing from the element stay 0.
            float[] coords = new float[4];

            //loop through the attributes and set the coords
            Iterator entryIt = element.attributes.entrySet().iterator();
            while (entryIt.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) entryIt.next();
                int index = attributeIndex.indexOf(entry.getKey().toString());
                switch (index)
                {
                    case 53:
                        coords[0] = parseLength((element.attributes.get(StringCodec.decodeLiteral("")).toString()), FontKeyword.unscramble(""), element);
                        break;
                    case 54:
                        coords[1] = invertY(parseLength((element.attributes.get(StringCodec.decodeLiteral("")).toString()), FontKeyword.unscramble(""), element), size.getHeight());
                        break;
                    case 55:
                        coords[2] = parseLength((element.attributes.get(StringCodec.decodeLiteral("")).toString()), FontKeyword.unscramble(""), element);
                        break;
                    case 56:
                        coords[3] = invertY(parseLength((element.attributes.get(StringCodec.decodeLiteral("")).toString()), FontKeyword.unscramble(""), element), size.getHeight());
                        break;

                }
            }
            LineSegment2 segment = new LineSegment2(coords);
            PathFigure shape = new PathFigure();
            shape.addChild(segment);
            path.addChild(shape);
            // The transform is set on the group before the clip parent is attached.
            if ((element.attributes.containsKey(StringCodec.decodeLiteral("")))) {
                applyTransformNode(element, path, size);
            }
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey(FontKeyword.unscramble("")))
            {
                path.setParent(buildClipPath(size, element));
            }
            applyStyles(path, element, size, canvas);
            canvas.addChild(path);
        } catch (Exception localException) {
        }
    }


    /**
     * Draws an image element (position 7): x, y, width, height and the href come from positions 24
     * to 28; the href bytes are resolved through documentResources and an empty result draws
     * nothing.
     */
    public void renderImage(SvgNode element, LayoutNode canvas, FloatSize size) {
        try {
            float x = 0f;
            float y = 0f;
            float width = 0f;
            float height = 0f;
            byte[] imgData = new byte[0];

            Iterator entryIt = element.attributes.entrySet().iterator();
            while (entryIt.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) entryIt.next();
                int index = attributeIndex.indexOf(entry.getKey().toString());
                switch (index)
                {
                    case 24:
                        x = parseLength((element.attributes.get("").toString()), "", element);
                        break;
                    case 25:
                        y = parseLength((element.attributes.get("").toString()), "", element);
                        break;
                    case 26:
                        width = parseLength((element.attributes.get("width").toString()), "width", element);
                        break;
                    case 27:
                        height = parseLength((element.attributes.get("height").toString()), "height", element);
                        break;
                    case 28:
                        imgData = documentResources.resolve(this, new NamedString((element.attributes.get("xlink:href").toString()))).getData();
                        break;
                }
            }
            if (imgData.length <= 0) {
                return;
            }
            LayoutNode imageNode = new LayoutNode();
            // The image node flips y with the matrix (1, 0, 0, -1, 0, height), so the bitmap stays
            // upright inside the page's flipped coordinates.
            imageNode.setTransform(new LayoutPolicy(1f, 0f, 0f, -1f, 0f, size.getHeight()));
            float imgWidth = 0f;
            float imgHeight = 0f;
            float[] imageWidth = {imgWidth};
            float[] imageHeight = {imgHeight};
            // The intrinsic pixel size is the viewBox the image is fitted from.
            readImageSize(imgData, imageWidth, imageHeight);
            imgWidth = imageWidth[0];
            imgHeight = imageHeight[0];
            FloatSize imgSize = new FloatSize(imgWidth, imgHeight);
            float[] viewBox = {0f, 0f, imgWidth, imgHeight};
            // Width and height are clamped to the page size before fitting.
            width = Math.min(width, size.getWidth());
            height = Math.min(height, size.getHeight());
            String preserveRatio = "xMidYMid";
            // The value is used as a whole; text such as "xMidYMid meet" is not in attributeIndex
            // and therefore gets max-edge alignment from the default branch.
            if (element.attributes.containsKey("preserveAspectRatio"))
                preserveRatio = (String) element.attributes.get("preserveAspectRatio");
            LayoutPolicy matrix = computeViewBoxTransform(viewBox, width, height, preserveRatio);
            // The image's own rectangle is mapped through the fit transform, and the result is
            // placed at x, y.
            FloatRect dest = new FloatRect(0f, 0f, imgSize.getWidth(), imgSize.getHeight());
            dest = matrix.transformBounds(dest);
            imageNode.addChild(new Image2(new FloatPoint(x + dest.getX(), y + dest.getY()), dest.getSize(), imgData));
            canvas.addChild(imageNode);
        } catch (Exception ignored) {
        }
    }



    public ArgbColor parseColor(String cssColor) {
        // Starts transparent; any parse failure below keeps that value.
        ArgbColor color = ArgbColor.transparent();
        // none returns transparent directly, the only path that skips the rebuild at the end.
        if ("none".equals(cssColor.toLowerCase()))
            return ArgbColor.transparent();
        try
        {
            // Function form: the prefix and suffix are removed and three comma-separated
            // components parsed; fewer than three parts fails into the catch.
            if (cssColor.toLowerCase().startsWith(StringCodec.decodeLiteral("")))
            {
                cssColor = cssColor.replace(FontKeyword.unscramble(""), "");
                if (cssColor.toLowerCase().endsWith(StringCodec.decodeLiteral(""))) {
                    cssColor = cssColor.replace(FontKeyword.unscramble(""), "");
                }
                String[] parts = StringHelper.splitByStrings(cssColor, new String[]{","}, 1);
                color = ArgbColor.fromArgb(255, Base64Codec.parseComponent(parts[0]), Base64Codec.parseComponent(parts[1]), Base64Codec.parseComponent(parts[2]));
            }
            else if (((cssColor.toLowerCase().startsWith("#")) && (cssColor.length() == 7)))
            {
                // #rrggbb: each pair is hex, e.g. #1a2b3c gives 26, 43, 60.
                cssColor = cssColor.replace("#", "");
                String[] parts = { cssColor.substring(0, 2), cssColor.substring(2, 4), cssColor.substring(4, 6) };
                color = ArgbColor.fromArgb(255, Integer.parseInt(parts[0], 16), Integer.parseInt(parts[1], 16), Integer.parseInt(parts[2], 16));
            }
            else if (((cssColor.toLowerCase().startsWith("#")) && (cssColor.length() == 4)))
            {
                // #rgb: each digit times 17 doubles it, e.g. #f80 gives 255, 136, 0.
                cssColor = cssColor.replace("#", "");
                String[] parts = { cssColor.substring(0, 1), cssColor.substring(1, 2), cssColor.substring(2, 3) };
                color = ArgbColor.fromArgb(255, 17 * Integer.parseInt(parts[0], 16), 17 * Integer.parseInt(parts[1], 16), 17 * Integer.parseInt(parts[2], 16));
            }
            else
            {
                // Other text, such as colour names, goes to ArgbColor.parse.
                color = ArgbColor.parse(cssColor);
            }
        }
        catch (Exception ignored)
        {
        }

        // The result is rebuilt from red, green and blue alone; & 0xFF turns the signed byte
        // components into 0 to 255, and any alpha is dropped.
        return ArgbColor.fromRgb((color.getRed() & 0xFF), (color.getGreen() & 0xFF), (color.getBlue() & 0xFF));
    }


    /**
     * Draws the rect tag (position 5) through createRectPath; flipY decides whether its y values
     * are flipped.
     */
    public void renderGroup(SvgNode element, LayoutNode canvas, FloatSize size, boolean flipY)
    {
        try
        {
            float fontSize = 1.0F;
            PathFigure resultShape = createRectPath(element, size, flipY);
            BorderLine shapeCanvas = new BorderLine();
            shapeCanvas.addFigure(resultShape);
            // The path is styled and added before the clip is attached; setParent acts on the same
            // object already in the canvas.
            applyStyles(shapeCanvas, element, size, canvas);
            canvas.addChild(shapeCanvas);
            if ((element.attributes.containsKey("clip-path")) || (element.attributes.containsKey(StringCodec.decodeLiteral("")))) {
                shapeCanvas.setParent(buildClipPath(size, element));
            }
        }
        catch (Exception localException) {}
    }


    // Moves the last argument of an over-long command into a new command of the follow-up kind
    private void normalizeSegment(Hashtable[] pathCommands, CommandKind[] pathCommandType)
    {
        try
        {
            // Only the last command is examined, right after each token is stored.
            PathCommand pathCommand = (PathCommand)pathCommands[0].get(pathCommands[0].size() - 1);
            PathCommand newCommand;
            // A move with a third value becomes a move plus a line-to of the same relativity
            // carrying that value: after M 10 20 30 the 30 opens a new line-to.
            if (((pathCommandType[0] == CommandKind.MOVE_TO_ABS) || (pathCommandType[0] == CommandKind.MOVE_TO_REL)) && (pathCommand.values.size() > 2))
            {
                newCommand = new PathCommand(pathCommandType[0], new Hashtable());
                if (pathCommandType[0] == CommandKind.MOVE_TO_ABS) {
                    newCommand.kind = CommandKind.LINE_TO_ABS;
                }
                if (pathCommandType[0] == CommandKind.MOVE_TO_REL) {
                    newCommand.kind = CommandKind.LINE_TO_REL;
                }
                // The kind is handed back so parsePathData routes the following numbers to the new
                // command.
                pathCommandType[0] = newCommand.kind;
                newCommand.values.addItem(newCommand.values.size(), pathCommand.values.get(pathCommand.values.size() - 1));
                // Values are keyed by index, so removing the last key keeps keys 0 to n-2
                // contiguous.
                pathCommand.values.remove(Integer.valueOf(pathCommand.values.size() - 1));
                pathCommands[0].addItem(pathCommands[0].size(), newCommand);
            }
            // A cubic with a seventh value starts another cubic of the same kind, which lets one
            // letter carry several curves.
            if (((pathCommandType[0] == CommandKind.CUBIC_ABS) || (pathCommandType[0] == CommandKind.CUBIC_REL)) && (pathCommand.values.size() > 6))
            {
                newCommand = new PathCommand(pathCommandType[0], new Hashtable());
                if (pathCommandType[0] == CommandKind.CUBIC_ABS) {
                    newCommand.kind = CommandKind.CUBIC_ABS;
                }
                if (pathCommandType[0] == CommandKind.CUBIC_REL) {
                    newCommand.kind = CommandKind.CUBIC_REL;
                }
                pathCommandType[0] = newCommand.kind;
                newCommand.values.addItem(newCommand.values.size(), pathCommand.values.get(pathCommand.values.size() - 1));
                pathCommand.values.remove(Integer.valueOf(pathCommand.values.size() - 1));
                pathCommands[0].addItem(pathCommands[0].size(), newCommand);
            }
        }
        catch (Exception localException) {}
    }

    // Adds a leading stop at 0 and a trailing stop at 1 when the given offsets do not reach them
    private GradientPaint2 buildGradient(float defaultOpacity, GradientStop2[] stops, float[] offsets, float width)
    {
        // Offsets arrive in the same units as width and are divided by it, so 100 on a width of
        // 200 becomes 0.5; offsets needs at least as many entries as stops, and stops at least
        // one.
        GradientPaint2 result = new GradientPaint2();
        int gradientOffsetLength = stops.length;
        int leadingGradient = 0;
        int trailingGradient = 0;
        int firstOffsetIndex = 0;
        float stopOffset;
        // A first offset above 0 reserves a leading stop at position 0.
        if ((stopOffset = offsets[firstOffsetIndex]) > 0.0F)
        {
            leadingGradient = 1;
            gradientOffsetLength++;
        }
        firstOffsetIndex = stops.length - 1;
        // Any last offset under 100 reserves a trailing stop at position 1.
        if (((stopOffset = offsets[firstOffsetIndex]) < 100.0F) || (stopOffset < 1.0F))
        {
            gradientOffsetLength++;
            trailingGradient = 1;
        }
        result.setPositions(new float[gradientOffsetLength]);
        result.setColors(new ArgbColor[gradientOffsetLength]);
        ArgbColor stopColor = ArgbColor.black();
        int index = firstOffsetIndex = 0;
        // firstOffsetIndex is the write position and index the stop being read; with offsets 20
        // and 80 on width 100, both extras are added and the positions come out 0, 0.2, 0.8, 1.
        for (int offsetIndex = 0; offsetIndex < gradientOffsetLength; offsetIndex = firstOffsetIndex)
        {
            float opacity = defaultOpacity * stops[index].opacity;
            float offset = offsets[index] / width;
            byte red = stops[index].color.getRed();
            byte green = stops[index].color.getGreen();
            byte blue = stops[index].color.getBlue();
            index++;
            // Alpha is defaultOpacity times the stop's opacity scaled to 255, e.g. 1 × 0.5 gives
            // 127.
            stopColor = ArgbColor.fromArgb((int)(opacity * 255.0F), red & 0xFF, green & 0xFF, blue & 0xFF);
            // The leading stop copies the first real stop's colour.
            if ((leadingGradient != 0) && (firstOffsetIndex == 0))
            {
                result.getPositions()[firstOffsetIndex] = 0.0F;
                result.getColors()[(firstOffsetIndex++)] = stopColor;
            }
            result.getPositions()[firstOffsetIndex] = offset;
            result.getColors()[firstOffsetIndex] = stopColor;
            // The trailing stop is written when the second-to-last slot is reached and copies the
            // last real colour.
            if ((trailingGradient != 0) && (firstOffsetIndex == gradientOffsetLength - 2))
            {
                result.getPositions()[firstOffsetIndex + 1] = 1.0F;
                firstOffsetIndex++;
                result.getColors()[firstOffsetIndex] = stopColor;
            }
            firstOffsetIndex++;
        }
        // The final position is forced to 1 so the gradient always ends at the edge.
        if (result.getPositions()[(result.getPositions().length - 1)] != 1.0F) {
            result.getPositions()[(result.getPositions().length - 1)] = 1.0F;
        }
        return result;
    }

    /**
     * Reads a point list attribute into flat x, y floats, y optionally flipped, and repeats the
     * first point at the end when isClosed; on height 100, closed "0,0 10,0 10,10" gives 0,100,
     * 10,100, 10,90, 0,100.
     */
    private float[] parsePointList(FloatSize size, SvgNode element, boolean isClosed, boolean flipYAttribute)
    {
        float[] result = new float[0];
        String[] tokens = StringHelper.splitByStrings(Base64Codec.objectToString(element.attributes.get(FontKeyword.unscramble(""))), new String[]{",", " "}, 1);
        if (isClosed) {
            // Two extra slots hold the repeated first point.
            result = new float[tokens.length + 2];
        } else {
            result = new float[tokens.length];
        }

        boolean isX = false;
        int resultIndex = 0;
        for (String s : tokens)
        {
            // Tokens alternate x and y; an odd count leaves the last value as an x with no y.
            if (!isX)
            {
                result[(resultIndex++)] = parseLength(StringHelper.trimWhitespace(s), "", element);
                isX = true;
            }
            else
            {
                if (flipYAttribute) {
                    result[(resultIndex++)] = invertY(parseLength(StringHelper.trimWhitespace(s), "", element), size.getHeight());
                } else {
                    result[(resultIndex++)] = parseLength(StringHelper.trimWhitespace(s), "", element);
                }
                isX = false;
            }
        }
        if (isClosed)
        {
            result[(resultIndex++)] = result[0];
            result[resultIndex] = result[1];
        }
        return result;
    }

    /**
     * Inclusive on all edges, so a point on the line between two quadrants of an arc counts in
     * both.
     */
    private static boolean isPointInRect(float x, float y, SvgRect rect)
    {
        boolean rectX = (x >= rect.minX) && (x <= rect.minX + rect.width);
        boolean rectY = (y >= rect.minY) && (y <= rect.minY + rect.height);
        if ((!rectX) || (!rectY))
        {
            return false;
        }
        return true;
    }

    /**
     * Builds the clip region of an element from the clipPath elements its clip-path value refers
     * to, or returns null when none yields a figure.
     */
    public BorderLine buildClipPath(FloatSize size, SvgNode element)
    {
        BorderLine node = null;
        ArrayList shapeTypes = ArrayList.fromJava(msArrayList.ctor(new String[] { "circle", "ellipse", "path", "polygon", "rect" }));
        if (element.attributes.containsKey("clip-path"))
        {
            // The value may list several references separated by ';'; each found reference starts
            // a fresh group, so only the last found one is returned.
            for (String token : StringHelper.splitByStrings(element.attributes.get("clip-path").toString(), new String[] { ";" }, 1))
            {
                String clipId = extractUrlId(token);
                if (clipPaths.containsKey(clipId))
                {
                    SvgNode clipPath = (SvgNode)clipPaths.get(clipId);
                    boolean isBbObjectOrPaintAxis = false;
                    // One clipPathUnits value makes the children fractions of the element's
                    // bounds, which computeBounds supplies as a size only.
                    if ((clipPath.attributes.containsKey("clipPathUnits")) && (StringCodec.decodeLiteral("").equals(clipPath.attributes.get("clipPathUnits").toString()))) {
                        isBbObjectOrPaintAxis = true;
                    }
                    FloatRect boundingBox = new FloatRect();
                    if (isBbObjectOrPaintAxis) {
                        boundingBox = computeBounds(element, size);
                    }
                    node = new BorderLine();
                    Iterator childIt = clipPath.childNodes.entrySet().iterator();
                    while (childIt.hasNext())
                    {
                        Object state = (SvgNode)((DictionaryEntry)childIt.next()).getValue();
                        // Scaling applies to the five shape tags listed above and replaces the
                        // child's attributes in place.
                        if ((isBbObjectOrPaintAxis) && (shapeTypes.contains(((SvgNode)state).tagName)))
                        {
                            SvgNode[] shape = { (SvgNode)state };
                            scaleShapeAttributes(shape, boundingBox);
                            state = shape[0];
                        }
                        // path and polygon children replace the group with the one they build,
                        // while ellipse, rect and circle add a figure to the current group;
                        // polyline and other tags are ignored.
                        int index = attributeIndex.indexOf(((SvgNode)state).tagName);
                        switch (index)
                        {
                            case 2:
                                node = parsePathData((SvgNode)state, size, true);
                                break;
                            case 3:
                                node = createRectPathFromElement((SvgNode)state, size, true);
                                break;
                            case 1:
                                node.addFigure(buildEllipsePath((SvgNode)state, size));
                                break;
                            case 5:
                                node.addFigure(createRectPath((SvgNode)state, size, true));
                                break;
                            case 0:
                                node.addFigure(createEllipsePath((SvgNode)state, true, size));
                        }
                    }
                }
            }
        }
        if (element.attributes.containsKey(FontKeyword.unscramble(""))) {}
        // An empty group counts as no clip.
        if ((node == null) || (node.childCount() == 0)) {
            return null;
        }
        return node;
    }


    /**
     * Converts between SVG's downward y and the page's upward y: height 100 turns 30 into 70, and
     * a second call restores 30, which convertArcToCurves uses to return to SVG space.
     */
    public float invertY(float yPos, float graphHeight)
    {
        return graphHeight - yPos;
    }
	private RenderContext currentContext;
	private float translateX;
	private Hashtable gradientTable;
	private Hashtable clipPathTable;
	private String defaultFontFamily;
	private ArrayList diagonalRelativeProps;
	private Hashtable patternTable;
	private Hashtable styleTable;
	private static final String X_MIN_Y_MAX = "xMinYMax";
	private int depth;
	private float translateY;
	private RenderCache renderCache;
	private static final String X_MID_Y_MIN = "xMidYMin";
	private Hashtable classTable;
	private Hashtable markerTable;
	private float scaleX;
	private Dictionary<String, Hashtable> cssRulesBySelector;
	private static final String NONE = "none";
	private float scaleY;

	/**
	 * Parses a transform string and returns its TransformEntry items, hashed by order added.
	 * 
	 * @param transform   The transform attribute.
	 * @param currentClip The current clip.
	 * @return Hashtable of TransformEntry, order by addition and addressable by the order int.
	 */
	public Hashtable parseTransform(String transform, FloatSize currentClip) {
		Hashtable list = new Hashtable();

		// The text is split at the transform keywords, leaving each keyword's argument text as a
		// part.
		String[] partsRaw = StringHelper.splitByStrings(transform, new String[] { "rotate", StringDecoder.decode(""), ErrorBarSeries.unscramble(""), StringDecoder.decode(""), ErrorBarSeries.unscramble(""), StringDecoder.decode("") }, 1);

		int transformItemNumber = 0;
		int lastStartIndex = 0;
		for (int partIndexRaw = 0; partIndexRaw < partsRaw.length; partIndexRaw++) {
			String partRaw = partsRaw[partIndexRaw];
			if (StringHelper.trimWhitespace(partRaw).length() == 0) {
				continue; //skip empty parts
			}
			// The name is found by locating the part in the original text and scanning back to the
			// previous space, comma or ')' or to the start; in "... rotate(30)" the scan stops at
			// the space before rotate. indexOf finds the first occurrence, so two parts with
			// identical argument text both take the first one's name.
			int index = transform.indexOf(partRaw);
			int startIndex = index;
			//search backwards until the start, a separator or a closing bracket is found
			while (startIndex >= 0) {
				lastStartIndex = startIndex;
				if ((transform.charAt(startIndex) == ' ') || (transform.charAt(startIndex) == ',') || (transform.charAt(startIndex) == ')')) {
					break;
				}
				startIndex--;
			}
			// The name text has two marker strings removed and is trimmed.
			String partName = StringHelper.trimWhitespace(transform.substring(lastStartIndex, index)).replace(ErrorBarSeries.unscramble(""), "").replace(StringDecoder.decode(""), "");
			partRaw = StringHelper.trimWhitespace(partRaw.replace(ErrorBarSeries.unscramble(""), "").replace(StringDecoder.decode(""), ""));
			// For all names except two, numbers are read with Float.parseFloat, so a unit suffix
			// there throws out of parseTransform; the two others go through parseLength.
			boolean isPercentage = !((ErrorBarSeries.unscramble("")).equals(partName) || (StringDecoder.decode("")).equals(partName));
			String[] items = StringHelper.splitByStrings(partRaw, new String[] { "", " " }, 1);
			if (items.length > 2) {
				// A rotation with a centre becomes three entries, the centre, the angle and the
				// negated centre: an angle of 45 around (10, 20) stores (10, 20), 45 and (-10,
				// -20).
				if (items.length == 3 && "rotate".equals(partName)) { //a rotation around a centre point is stored as three entries
					list.addItem(transformItemNumber,
							new TransformEntry(ErrorBarSeries.unscramble(""), new float[] { parseLength(items[1], "", null), parseLength(items[2], "", null) }));
					transformItemNumber++;
					list.addItem(transformItemNumber,
							new TransformEntry("rotate", new float[] { Float.parseFloat(items[0]) }));
					transformItemNumber++;
					list.addItem(transformItemNumber,
							new TransformEntry(StringDecoder.decode(""), new float[] { parseLength(items[1], "", null) * -1f, parseLength(items[2], "", null) * -1f }));
				} else if ((ErrorBarSeries.unscramble("")).equals(partName)) {

					list.addItem(transformItemNumber,
							new TransformEntry(StringDecoder.decode(""), new float[] { parseLength(items[4], "", null), parseLength(items[5], "", null) }));
					transformItemNumber++;
					list.addItem(transformItemNumber,
							new TransformEntry(ErrorBarSeries.unscramble(""), new float[] { Float.parseFloat(items[0]), Float.parseFloat(items[3]) }));
				}
			} else if (items.length <= 2) {
				float x = 0;
				float y = 0f;
				if (isPercentage) {
					x = Float.parseFloat(items[0]);
				} else {
					x = parseLength(items[0], "", null);
				}

				if (items.length > 1) {
					if (isPercentage) {
						y = Float.parseFloat(items[1]);
					} else {
						y = parseLength(items[1], "", null);
					}
				} else {
					// A single number is repeated as y, so a scale of 2 stores (2, 2).
					y = x;
				}
				list.addItem(transformItemNumber, new TransformEntry(partName, new float[] { x, y }));
			}
			// The counter advances once more after each part, so keys stay 0, 1, 2 in order even
			// after the three-entry case.
			transformItemNumber++;
		}

		return list;
	}

	/**
	 * Constructor for callers that supply their own resource loader; besides the shared tables it
	 * fills axisTranslationTypes and attributeCacheByElement, which parsePathData reads for every
	 * path.
	 */
	public SvgRenderer(FontLoader resourceLoader)
    {
        clipPathTable = new Hashtable();
        classTable = new Hashtable();
        elementsById = new Hashtable();
        renderCache = new RenderCache();
        depth = 0;
        scaleX = 0.0F;
        scaleY = 0.0F;
        currentContext = null;
        markerTable = new Hashtable();
        cssRulesBySelector = new Dictionary<>();
        translateY = 0.0F;
        translateX = 0.0F;
        documentResources = new FontResourceLoader();

        // Relative command codes, left unflipped by the path tokenizer.
        axisTranslationTypes = ArrayList.fromJava(msArrayList.ctor(new int[] {
                CommandKind.CUBIC_REL.code(),
                CommandKind.MOVE_TO_REL.code(),
                CommandKind.LINE_TO_REL.code(),
                CommandKind.HORIZONTAL_REL.code(),
                CommandKind.ARC_REL.code(),
                CommandKind.QUAD_REL.code(),
                CommandKind.SMOOTH_CUBIC_REL.code(),
                CommandKind.SMOOTH_QUAD_REL.code(),
                CommandKind.VERTICAL_REL.code()
            }));

        commandLetters = ArrayList.fromJava(msArrayList.ctor(
            new Character[]
            {
                'M',
                'm',
                'Z',
                'z',
                'L',
                'l',
                'H',
                'h',
                'V',
                'v',
                'C',
                'c',
                'S',
                's',
                'Q',
                'q',
                'T',
                't',
                'A',
                'a'
            }));

        // Curve command codes routed to createCurveSegment.
        attributeCacheByElement = ArrayList.fromJava(msArrayList.ctor(
            new int[]
            {
                CommandKind.CUBIC_ABS.code(),
                CommandKind.CUBIC_REL.code(),
                CommandKind.SMOOTH_CUBIC_ABS.code(),
                CommandKind.SMOOTH_CUBIC_REL.code(),
                CommandKind.QUAD_ABS.code(),
                CommandKind.QUAD_REL.code(),
                CommandKind.SMOOTH_QUAD_ABS.code(),
                CommandKind.SMOOTH_QUAD_REL.code()
            }));

        numericCommandCodes = ArrayList.fromJava(msArrayList.ctor(
            new int[] { 
                CommandKind.ARC_ABS.code(), 
                CommandKind.ARC_REL.code() 
            }));

        styleTable = new Hashtable();
        gradientTable = new Hashtable();

        defaultFamilies = new String[] { StringDecoder.decode("") };

		this.defaultLineWidth = 0;

        fontFace = new FontDirectory(ErrorBarSeries.unscramble(""),74);

        defaultFontSize = 10.0F;
        defaultFontFamily = "Arial";

        shapeElementNames = ArrayList.fromJava(msArrayList.ctor(
                    new String[] {
                        "path",
                        "circle",
                        "rect",
                        "ellipse",
                        "polygon" }));

        patternTable = new Hashtable();

        widthAttributeNames = ArrayList.fromJava(msArrayList.ctor(
                    new String[] {
                        "",
                        "width" }));

        heightAttributeNames = ArrayList.fromJava(msArrayList.ctor(
                    new String[] {
                        "",
                        "height" }));

        diagonalRelativeProps = ArrayList.fromJava(msArrayList.ctor(
                    new String[] { StringDecoder.decode("") }));

        // The caller's loader replaces the default one assigned above, so every href resolves
        // through it.
        documentResources = resourceLoader;
    }

	/**
	 * Draws the circle tag (position 0) and also the synthetic path nodes built by drawText and
	 * renderSymbol; the group joins the canvas before its figure, clip, transform and styles are
	 * added.
	 */
	public void renderElement(SvgNode element, LayoutNode canvas, FloatSize currentClip, boolean justCreateShape) {
		try {
			BorderLine mask = new BorderLine();
			canvas.addChild(mask);
			// justCreateShape is passed on as createEllipsePath's flag.
			mask.addChild(createEllipsePath(element, justCreateShape, currentClip));

			if (element.attributes.containsKey("clip-path") || element.attributes.containsKey(ErrorBarSeries.unscramble(""))) {
				BorderLine clip = buildClipPath(currentClip, element);

				mask.setParent(clip);

			}

			if (element.attributes.containsKey(StringDecoder.decode(""))) {
				applyTransformNode(element, mask, currentClip);
			}

			applyStyles(mask, element, currentClip, canvas);
			return;
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Converts an arc path to Bezier curves.
	 * 
	 * @return Returns a list of float[8] arrays, each holding the points of one cubic Bezier curve of the arc.
	 */
	public ArrayList convertArcToCurves(SvgNode element, PathCommand[] pathCommand, PathCommand prevPathCommand, FloatSize clip, boolean allAbsolute, float qx, float qy) {
		//The arc is drawn from the quarters of the ellipse around its centre: each quarter that holds
		//the start or end point is flattened and cut at that point, quarters lying between them are kept whole.
		qy = invertY(qy, clip.getHeight());

		ArrayList curveList = new ArrayList();

		float colinearise = 0;
		// The sweep flag (value 4) and the large-arc flag (value 3) are read as non-zero tests.
		if ((Float) pathCommand[0].values.get(4) != 0) colinearise = 1;

		boolean largeArcFlag = 0 != (Float) pathCommand[0].values.get(3);

		// By default the centre is the chord midpoint and the radius half the chord: from (0, 0)
		// to (10, 0) that is centre (5, 0) and radius 5.
		float semiRadius = (((Float) pathCommand[0].values.get(5)) - qx) / 2f;
		float semiRadius2 = (((Float) pathCommand[0].values.get(6)) - qy) / 2f;
		float rootRadius = (float) Math.sqrt((semiRadius * semiRadius) + (semiRadius2 * semiRadius2));
		float rootRadiusY = rootRadius;
		float circleCentreX2 = qx + semiRadius;
		float circleCentreY2 = qy + semiRadius2; //this is the centre point of the chord.
		float circleCentreXorig = circleCentreX2;
		float circleCentreYorig = circleCentreY2;
		float circleCentreX = circleCentreX2;
		float circleCentreY = circleCentreY2;
		// When a given radius exceeds the half chord, the centre moves along the chord's
		// perpendicular bisector.
		if (rootRadius < (Float) pathCommand[0].values.get(0) || rootRadiusY < (Float) pathCommand[0].values.get(1)) //the given radii differ from the half chord, so the centre is moved along the line through the chord's mid point
		{

			float rx = (Float) pathCommand[0].values.get(0);
			float ry = (Float) pathCommand[0].values.get(1);

			float midPointX = qx + (((Float) pathCommand[0].values.get(5)) - qx) / 2f;
			float midPointY = qy + (((Float) pathCommand[0].values.get(6)) - qy) / 2f;
			float distanceFromEnd = (float) Math.sqrt(Math.pow(midPointX - (Float) pathCommand[0].values.get(5), 2)
					+ Math.pow(midPointY - (Float) pathCommand[0].values.get(6), 2));
			// refinedEllipseCorrector is the distance from the midpoint to the centre, sqrt(rx² −
			// d²), where d is half the chord; only rx enters it.
			float refinedEllipseCorrector = (float) Math.sqrt(Math.pow(rx, 2) - Math.pow(distanceFromEnd, 2));
			// y = c − m·x is the bisector through the midpoint, and the quadratic intersects it
			// with the circle of that distance. From (0, 0) to (0, 10) with rx 13: d = 5, distance
			// 12, m = 0, c = 5, and the roots are x = ±12.
			float m = ((Float) pathCommand[0].values.get(5) - midPointX) / ((Float) pathCommand[0].values.get(6) - midPointY); //gradient of the chord of the circle
			float c = (m * midPointX) + midPointY;
			float a = (m * m) + 1f;
			float b = (-2f * midPointX) + (2f * m * midPointY) + (-2f * m * c);
			float cEven = (midPointX * midPointX) - (2f * midPointY * c) + (midPointY * midPointY) + (c * c) - (refinedEllipseCorrector * refinedEllipseCorrector);
			float Xcentre = 0;
			float Ycentre = 0;

			// The root is chosen by whether the end lies at or beyond the midpoint's y; in the
			// example the end y 10 ≥ 5 gives centre (12, 5).
			if ((Float) pathCommand[0].values.get(6) >= midPointY) Xcentre = (-1f * b + (float) Math.sqrt((b * b) - (4f * a * cEven))) / (2f * a); //the root of the quadratic is chosen by the direction of the end point
			else Xcentre = (-1f * b - (float) Math.sqrt((b * b) - (4f * a * cEven))) / (2f * a);

			Ycentre = (c - (m * Xcentre));

			circleCentreX = Xcentre;
			circleCentreY = Ycentre;
			// A set sweep flag mirrors the centre through the chord midpoint, (12, 5) becoming
			// (−12, 5).
			if (colinearise == 1) {
				circleCentreX = circleCentreX + (2 * (circleCentreXorig - circleCentreX));
				circleCentreY = circleCentreY + (2 * (circleCentreYorig - circleCentreY));

			}

			// From here the quadrants use the given rx and ry.
			rootRadius = rx;
			rootRadiusY = ry;

		}

		// A set large-arc flag mirrors the centre through the midpoint again, so both flags
		// together restore the first centre.
		if (largeArcFlag) {
			circleCentreX = circleCentreX - ((circleCentreX - circleCentreX2) * 2);
			circleCentreY = circleCentreY - ((circleCentreY - circleCentreY2) * 2);
		}

		// Samples per quarter when trimming; a cut lands on one of 10000 evenly spaced parameter
		// values.
		int segmentCount = 10000;

		// Four quarter curves of the full ellipse; quarter k is paired with box k below, whose
		// corners are top-left, top-right, bottom-right and bottom-left of the centre in SVG
		// coordinates.
		ArrayList allCurves = EllipseGeometry.ellipseCurves(circleCentreX - rootRadius, circleCentreY - rootRadiusY, rootRadius * 2, rootRadiusY * 2);

		EllipseQuadrant[] circleStuff = new EllipseQuadrant[4];
		circleStuff[0] = new EllipseQuadrant(circleCentreX - rootRadius, circleCentreY - rootRadiusY, rootRadius, rootRadiusY);
		circleStuff[1] = new EllipseQuadrant(circleCentreX, circleCentreY - rootRadiusY, rootRadius, rootRadiusY);
		circleStuff[2] = new EllipseQuadrant(circleCentreX, circleCentreY, rootRadius, rootRadiusY);
		circleStuff[3] = new EllipseQuadrant(circleCentreX - rootRadius, circleCentreY, rootRadius, rootRadiusY);

		float[] item;
		// A quarter is drawn when its box holds the start or the end point, and it remembers
		// which.
		for (int counter = 0; counter < 4; counter++) {
			item = (float[]) allCurves.get(counter);
			circleStuff[counter].curvePoints = item;
			if ((isPointInRect(qx, qy, circleStuff[counter])) && (isPointInRect((Float) pathCommand[0].values.get(5), (Float) pathCommand[0].values.get(6), circleStuff[counter]))) {
				circleStuff[counter].endInside = true;
				circleStuff[counter].startInside = true;
				circleStuff[counter].visible = true;

			} else if (isPointInRect(qx, qy, circleStuff[counter])) {
				//start point is within this rect, so draw this one
				circleStuff[counter].startInside = true;
				circleStuff[counter].visible = true;
			} else if (isPointInRect((Float) pathCommand[0].values.get(5), (Float) pathCommand[0].values.get(6), circleStuff[counter])) {
				circleStuff[counter].endInside = true;
				circleStuff[counter].visible = true;
			}

		}

		// A quarter whose neighbours are both drawn becomes drawn too when the previous one holds
		// no end and the next holds no start, filling the gap between them; indices wrap, so
		// quarter 0's neighbours are 3 and 1.
		for (int counter = 0; counter < 4; counter++) {
			int a = 3;
			if (counter > 0) {
				a = counter - 1;
			}
			int b = 0;
			if (counter < 3) {
				b = counter + 1;
			}
			if (circleStuff[a].visible && circleStuff[b].visible && !circleStuff[a].endInside && !circleStuff[b].startInside) //if previous rect and next rect are visible, then this one is visible too
			{
				circleStuff[counter].visible = true;
			}
		}

		for (int counter = 0; counter < 4; counter++) {
			if (circleStuff[counter].visible) {
				FloatPoint[] curve = sampleCurve(circleStuff[counter].curvePoints, segmentCount);
				boolean endDone = false;

				// A start inside the quarter trims the curve to begin at the nearest sample.
				if (circleStuff[counter].startInside) {
					FloatPoint target = new FloatPoint(qx, qy);
					//find the closest point
					int minimum = -1;
					FloatPoint current = new FloatPoint(curve[0].getX(), curve[0].getY());
					for (int i = 1; i < curve.length; i++) {
						// A sample replaces the best so far only when it is closer in x and in y
						// at once.
						if (Math.abs(current.getX() - target.getX()) > Math.abs(curve[i].getX() - target.getX()) && Math.abs(current.getY() - target.getY()) > Math.abs(curve[i].getY() - target.getY())) {
							current.setX(curve[i].getX());
							current.setY(curve[i].getY());
							minimum = i;
						}
					}
					// When no sample qualifies, this quarter is left out of the result.
					if (minimum == -1) continue;
					else {
						circleStuff[counter].curvePoints = EllipseGeometry.splitCurve(circleStuff[counter].curvePoints, (float) minimum / (float) segmentCount, endDone); //cuts the curve at the closest point, keeping the end or the start depending on the flag
						curve = sampleCurve(circleStuff[counter].curvePoints, segmentCount);
					}
				}

				// The end trim asks splitCurve to keep the other side of the cut.
				endDone = true;
				if (circleStuff[counter].endInside) {
					FloatPoint target = new FloatPoint((Float) pathCommand[0].values.get(5), (Float) pathCommand[0].values.get(6));
					//find the closest point
					int minimum = -1;
					FloatPoint current = new FloatPoint(curve[0].getX(), curve[0].getY());
					for (int i = 1; i < curve.length; i++) {
						if (Math.abs(current.getX() - target.getX()) > Math.abs(curve[i].getX() - target.getX()) && Math.abs(current.getY() - target.getY()) > Math.abs(curve[i].getY() - target.getY())) {
							current.setX(curve[i].getX());
							current.setY(curve[i].getY());
							minimum = i;
						}
					}
					if (minimum == -1) continue;
					else {
						circleStuff[counter].curvePoints = EllipseGeometry.splitCurve(circleStuff[counter].curvePoints, (float) minimum / (float) segmentCount, endDone); //cuts the curve at the closest point, keeping the end or the start depending on the flag

					}
				}
				// The four y values go back to page space.
				circleStuff[counter].curvePoints[1] = this.invertY(circleStuff[counter].curvePoints[1], clip.getHeight());
				circleStuff[counter].curvePoints[3] = this.invertY(circleStuff[counter].curvePoints[3], clip.getHeight());
				circleStuff[counter].curvePoints[5] = this.invertY(circleStuff[counter].curvePoints[5], clip.getHeight());
				circleStuff[counter].curvePoints[7] = this.invertY(circleStuff[counter].curvePoints[7], clip.getHeight());

				if (circleStuff[counter].visible) {
					msArrayList.add(curveList, circleStuff[counter].curvePoints);
				}
			}

		}

		// With the sweep flag set and exactly three quarters, the first entry moves to the end,
		// turning a, b, c into b, c, a.
		if (colinearise != 0 && curveList.size() == 3) {
			float[] tempCurve = (float[]) curveList.get(0);
			curveList.set(0, curveList.get(1));
			curveList.set(1, curveList.get(2));
			curveList.set(2, tempCurve);

		}
		return curveList;
	}

	public String normalizeLineBreaks(String value) {
		String data = value;

		// \r\n is replaced first so a Windows line break becomes one replacement and not two; lone
		// \r, \n and tabs follow.
		data = data.replace("\r\n", TextConstants.BREAK_REPLACEMENT);
		data = data.replace("\r", TextConstants.BREAK_REPLACEMENT);
		data = data.replace("\n", TextConstants.BREAK_REPLACEMENT);
		data = data.replace("\t", TextConstants.BREAK_REPLACEMENT);

		return data;
	}

    /// <summary>Filter primitives keyed by their result name.</summary>
    private Hashtable attributeHandlers;

    // ------------------------------------------------------------------
    // Style sheets
    // ------------------------------------------------------------------

    /// <summary>
    /// Collects the CSS text of style elements and of referenced resources
    /// and parses it; other elements are searched recursively.
    /// </summary>
    /// <param name="node">SVG element to process.</param>
    private void applyStyles(SvgNode node)
    {
        // For <style> elements, collect the CSS text and parse it.
        if ("style".equals(node.tagName))
        {
            StringBuilder cssSheet = new StringBuilder();
            Iterator it = node.childNodes.values().iterator();
            while (it.hasNext())
            {
                SvgNode cssRef = (SvgNode) it.next();
                ArgumentBuilder.appendNullSafe(cssSheet, cssRef.text);
            }
            String cssAll = cssSheet.toString();
            // The CSS text is wrapped as a named source for CssParser; the parsed result replaces
            // fontCache, so only the last parsed sheet is kept.
            NamedEntity parser = new SourceRoot("", cssAll, 0);
            CssParser cssParser = new CssParser(documentResources);
            try
            {
                fontCache = cssParser.parse(parser);
            }
            catch (Exception e)
            {
                // A parse failure is printed and the previous fontCache stays.
                e.printStackTrace();
            }
            return;
        }

        // Load and parse the referenced resource when the required attributes match.
        if (EncodedStrings.decode("").equals(node.tagName))
        {
            // The referenced sheet loads only when the type and two further attributes are present
            // with the expected values.
            if (node.attributes.containsKey("type")
                && EncodedText.decode("")
                    .equals((String) node.attributes.get("type"))
                && node.attributes.containsKey(EncodedStrings.decode(""))
                && EncodedText.decode("")
                    .equals((String) node.attributes.get(EncodedStrings.decode("")))
                && node.attributes.containsKey(EncodedText.decode("")))
            {
                // Resolve the referenced resource and decode it as text.
                ResolvedSource resource = documentResources.resolve(
                    this,
                    new NamedString(
                        (String) node.attributes.get(EncodedStrings.decode(""))));
                // The resource bytes are decoded with the default code page.
                String cssText = new String(CodePage2.getDefault().decode(resource.getData()));
                NamedEntity parser = new SourceRoot("", cssText, 0);
                CssParser cssParser = new CssParser(documentResources);
                try
                {
                    fontCache = cssParser.parse(parser);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Children of this element are not visited.
            return;
        }

        // Recursively process all sub-elements.
        Iterator it = node.childNodes.values().iterator();
        while (it.hasNext())
        {
            DictionaryEntry e = (DictionaryEntry) it.next();
            // Values that do not convert to SvgNode are skipped.
            SvgNode child = VariantConverter.asType(e, SvgNode.class);
            if (child != null)
            {
                applyStyles(child);
            }
        }
    }

    // ------------------------------------------------------------------
    // Style properties
    // ------------------------------------------------------------------

    /// <summary>
    /// Converts an SVG percentage reference to an absolute coordinate
    /// within the given bounding rectangle.
    /// </summary>
    /// <param name="bounds">Bounding rectangle of the referenced element.</param>
    /// <param name="percentage">Percentage value (0-100).</param>
    /// <param name="vertical">True to use the height axis, false for width.</param>
    /// <returns>The absolute coordinate value.</returns>
    private static float percentOfBounds(FloatRect bounds, float percentage, boolean vertical)
    {
        // Uses only the size, not the position: 25 percent of a width of 200 gives 50.
        float dim = vertical ? bounds.getHeight() : bounds.getWidth();
        return dim / 100.0f * percentage;
    }

    // ------------------------------------------------------------------
    // Transforms
    // ------------------------------------------------------------------

    /// <summary>
    /// Parses the transform attribute of an SVG element and applies it
    /// to the given node.
    /// </summary>
    /// <param name="node">SVG element carrying the transform attribute.</param>
    /// <param name="target">Path group or shape to receive the transform.</param>
    /// <param name="content">Size used when parsing the transform values.</param>
    private void applyTransformNode(SvgNode node, ContentNode target, FloatSize content)
    {
        String transformStr = node.attributes.get(EncodedText.decode("")).toString();
        // The parsed matrix is converted to a LayoutPolicy once.
        LayoutPolicy matrix = ColorConverter.convertToLayoutPolicy(parseTransformMatrix(transformStr, content));
        if ((target instanceof BorderLine))
        {
            BorderLine pathGroup = VariantConverter.asType(target, BorderLine.class);
            // A group with an existing transform has the new matrix concatenated onto it, so
            // repeated calls accumulate.
            if (pathGroup.getTransform() != null)
            {
                pathGroup.getTransform().concatenate(matrix);
            }
            else
            {
                pathGroup.setTransform(matrix);
            }
        }
        else if ((target instanceof PathFigure))
        {
            // A figure has its points transformed directly; other node types are left unchanged.
            PathFigure pdfPath = VariantConverter.asType(target, PathFigure.class);
            pdfPath.transform(matrix);
        }
    }

    /// <summary>Does nothing.</summary>
    /// <param name="node">The SVG element.</param>
    public void handleElement(SvgNode node)
    {
    }

    // ------------------------------------------------------------------
    // Text as glyph outlines
    // ------------------------------------------------------------------

    /// <summary>
    /// Draws each character of <paramref name="str"/> as a path element built
    /// from its glyph outline, advancing the x position after every character.
    /// </summary>
    public void drawText(SvgNode node, LayoutNode canvas, String str, float startX, float baselineY, TextInfo textInfo, FloatSize sizer)
    {
        // Glyph outlines come from DefaultFontSettings' fontMap, keyed by one-character strings.
        FontSettings fontMapGenerator = new DefaultFontSettings();
        float offsetX = 0.0f;
        for (int i = 0; i < str.length(); i++)
        {
            int charCode = (int) str.charAt(i);
            SvgNode glyphNode = new SvgNode("path", new Hashtable(), node);

            // A character without an outline still produces a path node, one with no outline
            // attribute.
            if (fontMapGenerator.fontMap.containsKey(Character.toString((char) charCode)))
            {
                glyphNode.attributes.addItem("",
                    ((GlyphInfo2) fontMapGenerator.fontMap.get(Character.toString((char) charCode))).shape);
            }
            String attributeValue;
            attributeValue = StringHelper.concatStrings(EncodedStrings.decode(""), EncodedText.decode(""));
            // The attribute text embeds the glyph's position, startX plus the advance so far,
            // together with baselineY.
            attributeValue = StringHelper.concatStrings(attributeValue, EncodedStrings.decode("") + (startX + offsetX) + "," + baselineY + EncodedText.decode(""));
            glyphNode.attributes.addItem(EncodedStrings.decode(""), attributeValue);

            renderElement(glyphNode, canvas, sizer, false);
            // The advance is the inked width measured by measureCharWidth.
            offsetX += measureCharWidth((char) charCode, textInfo);
        }
    }

    // ------------------------------------------------------------------
    // Filters
    // ------------------------------------------------------------------

    /// <summary>
    /// Registers the primitives of a filter element by their result name
    /// and applies the matching children.
    /// </summary>
    /// <param name="node">Filter element.</param>
    /// <param name="canvas">Canvas to draw on.</param>
    /// <param name="sizer">Viewport size.</param>
    private void registerAndApplyFilters(SvgNode node, LayoutNode canvas, FloatSize sizer)
    {
        // Register all primitives that have a result name.
        for (int i = 0; i < node.childNodes.size(); i++)
        {
            SvgNode filterNode = (SvgNode) node.childNodes.get(i);
            // Registration must finish before dispatch, because applyFilters finds its inputs
            // among these primitives by result name.
            if (filterNode.attributes.containsKey("result"))
            {
                // feImage primitives receive attributes copied from the filter element.
                if ("feImage".equals(filterNode.tagName))
                {
                    String[] copyAttrs = { "", "", "", "" };
                    // Four named attributes are copied from the filter onto feImage, only where
                    // the primitive lacks them.
                    copyInheritedAttributes(node, filterNode, copyAttrs);
                }
                attributeHandlers.addItem(
                    filterNode.attributes.get("result"),
                    filterNode);
            }
        }

        // Dispatch by tag.
        for (int i = 0; i < node.childNodes.size(); i++)
        {
            SvgNode child = (SvgNode) node.childNodes.get(i);
            // Only feBlend children (position 15) are applied.
            switch (attributeIndex.indexOf(child.tagName))
            {
                case 15:
                    applyFilters(child, canvas, sizer);
                    break;
            }
        }
    }

    // ------------------------------------------------------------------
    // Keyword mapping
    // ------------------------------------------------------------------

    /// <summary>Maps a style keyword to its numeric value; unknown keywords give 0.</summary>
    public int parseFillRule(String rule)
    {
        // Position 58 ("round") gives 1, positions 60 and 61 give 0 and 2, and everything else
        // gives 0.
        switch (attributeIndex.indexOf(rule))
        {
            case 58:
                return 1;
            case 60:
                return 0;
            case 61:
                return 2;
        }
        return 0;
    }

    // ------------------------------------------------------------------
    // Bounds computation
    // ------------------------------------------------------------------

    /// <summary>
    /// Computes the size of a shape element's bounds; other elements
    /// give an empty rectangle.
    /// </summary>
    /// <param name="node">SVG element to measure.</param>
    /// <param name="size">Viewport size.</param>
    /// <returns>The element's bounding rectangle.</returns>
    private FloatRect computeBounds(SvgNode node, FloatSize size)
    {
        FloatRect bounds = new FloatRect();
        // Shapes are built as they would be drawn and then measured; only the size is copied, so
        // the rectangle stays at the origin.
        switch (attributeIndex.indexOf(node.tagName))
        {
            case 0:
            {
                BorderLine pathGroup = new BorderLine();
                pathGroup.addFigure(createEllipsePath(node, true, size));
                FloatRect nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 1:
            {
                BorderLine pathGroup = new BorderLine();
                pathGroup.addFigure(buildEllipsePath(node, size));
                FloatRect nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 2:
            {
                BorderLine pathGroup = parsePathData(node, size, false);
                FloatRect nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 3:
            {
                BorderLine pathGroup = createRectPathFromElement(node, size, true);
                FloatRect nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 4:
            {
                // Polylines are measured as closed polygons.
                BorderLine pathGroup = createRectPathFromElement(node, size, true);
                FloatRect nodeBounds = getNodeBounds(pathGroup);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
            case 5:
            {
                // The rect figure is flipped like a drawn rect.
                PathFigure shapePath = createRectPath(node, size, true);
                FloatRect nodeBounds = getNodeBounds(shapePath);
                bounds.setSize(nodeBounds.getSize());
                break;
            }
        }
        return bounds;
    }

    /// <summary>Removes spaces, carriage returns, line feeds and tabs.</summary>
    private String stripWhitespace(String o)
    {
        // Whitespace inside values goes too, so "a : 1 px" becomes "a:1px".
        String result = o;
        result = result.replace(" ", "");
        result = result.replace("\r", "");
        result = result.replace("\n", "");
        result = result.replace("\t", "");
        return result;
    }

    // ------------------------------------------------------------------
    // Command lookup
    // ------------------------------------------------------------------

    /// <summary>Maps a command keyword to its kind.</summary>
    private CommandKind lookupCommandType(String commandString)
    {
        CommandKind kind;
        // Command tokens are looked up by position in attributeIndex: 34 to 52 hold the letters,
        // with 36 and 37 both giving CLOSE_PATH, and position 6 gives ARC_REL; numbers give
        // UNKNOWN, which parsePathData treats as a value.
        switch (attributeIndex.indexOf(commandString))
        {
            case 6:
                kind = CommandKind.ARC_REL;
                break;
            case 34:
                kind = CommandKind.MOVE_TO_ABS;
                break;
            case 35:
                kind = CommandKind.MOVE_TO_REL;
                break;
            case 36:
                kind = CommandKind.CLOSE_PATH;
                break;
            case 37:
                kind = CommandKind.CLOSE_PATH;
                break;
            case 38:
                kind = CommandKind.LINE_TO_ABS;
                break;
            case 39:
                kind = CommandKind.LINE_TO_REL;
                break;
            case 40:
                kind = CommandKind.HORIZONTAL_ABS;
                break;
            case 41:
                kind = CommandKind.HORIZONTAL_REL;
                break;
            case 42:
                kind = CommandKind.VERTICAL_ABS;
                break;
            case 43:
                kind = CommandKind.VERTICAL_REL;
                break;
            case 44:
                kind = CommandKind.CUBIC_ABS;
                break;
            case 45:
                kind = CommandKind.CUBIC_REL;
                break;
            case 46:
                kind = CommandKind.SMOOTH_CUBIC_ABS;
                break;
            case 47:
                kind = CommandKind.SMOOTH_CUBIC_REL;
                break;
            case 48:
                kind = CommandKind.QUAD_ABS;
                break;
            case 49:
                kind = CommandKind.QUAD_REL;
                break;
            case 50:
                kind = CommandKind.SMOOTH_QUAD_ABS;
                break;
            case 51:
                kind = CommandKind.SMOOTH_QUAD_REL;
                break;
            case 52:
                kind = CommandKind.ARC_ABS;
                break;
            default:
                kind = CommandKind.UNKNOWN;
                break;
        }
        return kind;
    }

    // ------------------------------------------------------------------
    // Text runs
    // ------------------------------------------------------------------

    /// <summary>
    /// Creates a text run for the content. When a text length or a letter
    /// spacing is set, the glyph advances are adjusted accordingly.
    /// </summary>
    /// <param name="info">Text format.</param>
    /// <param name="text">Text content.</param>
    /// <returns>The text run.</returns>
    private PdfTextFragment createTextRun(TextInfo info, String text, float startX, float baselineY)
    {
        // Style bits: italic adds 2 and bold 1, so bold italic is 3.
        int fontStyle = 0;
        if (info.italic)
        {
            fontStyle |= 2;
        }
        if (info.bold)
        {
            fontStyle |= 1;
        }
        TextFont font;
        // Bytes stored by resolveFontName for the run's family are parsed into a font; otherwise
        // resolveFont builds one from fontName, size and style.
        if (embeddedFonts.containsKey(info.fontFamily))
        {
            FontData fontStream = new FontData(
                (byte[]) embeddedFonts.get(info.fontFamily));
            TrueTypeFontSubsetter reader = new TrueTypeFontSubsetter();
            font = new TextFont(info.fontSize, fontStyle, reader.readFont(fontStream, info.fontFamily));
        }
        else
        {
            font = resolveFont(info, fontStyle);
        }
        FloatSize textSize = font.measureString(text);
        PdfTextFragment textRun = new PdfTextFragment(font, Color3.fromColorSpace(info.color),
            Color3.fromColorSpace(info.color), new FloatPoint(startX, baselineY),
            text, textSize, 0);
        // A target length spreads the difference over the gaps and subtracts it from every
        // advance: "abcd" measured 40 with target 34 gives an adjustment of 2, and the three
        // advances before the last glyph shrink by 6 in total.
        if (info.textLength != 0 && text.length() > 1)
        {
            // Adjust each glyph advance so the run spans the target length.
            float measuredWidth = font.measureString(text).getWidth();
            // A run already at the target length keeps its default positioning.
            if (info.textLength != measuredWidth)
            {
                float adjustment = (measuredWidth - info.textLength) / (text.length() - 1);

                var renderer = new GlyphPositioning.Builder()
                {
                    private ArrayList flags;
                    private ArrayList advances = new ArrayList();
                    private ArrayList uOffsets;
                    private ArrayList vOffsets;
                    private ArrayList mappings = new ArrayList();

                    {
                        flags = new ArrayList();
                        uOffsets = new ArrayList();
                        vOffsets = new ArrayList();
                    }

                    public void addAdvance(float advanceWidth)
                    {
                        addGlyph(null, advanceWidth, 0.0f, 0.0f);
                    }

                    public GlyphPositioning build()
                    {
                        // The builder hands its lists to GlyphPositioning.
                        return new GlyphPositioning(this, null);
                    }

                    public ArrayList getAdvances()
                    {
                        return advances;
                    }

                    public ArrayList getMappings()
                    {
                        return mappings;
                    }

                    // Records the advance and the optional offsets and mapping, with a flag byte marking which are present.
                    public void addGlyph(GlyphPositioning.GlyphMapping glyphsMapping, float advanceWidth, float uOffset,
                        float vOffset)
                    {
                        int mask = 0;
                        // Advances are stored as magnitudes, so an adjustment larger than a glyph
                        // width still moves forward.
                        msArrayList.add(advances, Float.valueOf(Math.abs(advanceWidth)));
                        // Flag bits: 1 advance, always present; 2 u offset; 4 v offset; 8 glyph
                        // mapping.
                        mask = (byte) (mask | 1);
                        if (uOffset != 0.0f)
                        {
                            msArrayList.add(uOffsets, Float.valueOf(uOffset));
                            mask = (byte) (mask | 2);
                        }
                        if (vOffset != 0.0f)
                        {
                            msArrayList.add(vOffsets, Float.valueOf(vOffset));
                            mask = (byte) (mask | 4);
                        }
                        if (glyphsMapping != null)
                        {
                            msArrayList.add(mappings, glyphsMapping);
                            mask = (byte) (mask | 8);
                        }
                        msArrayList.add(flags, Byte.valueOf((byte) mask));
                    }

                    public ArrayList getUOffsets()
                    {
                        return uOffsets;
                    }

                    public ArrayList getFlags()
                    {
                        return flags;
                    }

                    public ArrayList getVOffsets()
                    {
                        return vOffsets;
                    }
                };
                for (int i = 0; i < text.length(); i++)
                {
                    int code = (int) text.charAt(i);
                    float chw = font.getCharWidth(code);
                    // Offsets are zero, so only the advance bit is set for each glyph.
                    renderer.addGlyph(null, chw - adjustment, 0, 0);
                }
                textRun.setRenderMode(renderer.build());
            }
        }
        else if (info.letterSpacing != 0 && text.length() > 1)
        {
            // Adjust the distance between each character.
            var renderer = new GlyphPositioning.Builder()
            {
                private ArrayList flags;
                private ArrayList advances = new ArrayList();
                private ArrayList uOffsets;
                private ArrayList vOffsets;
                private ArrayList mappings = new ArrayList();

                {
                    flags = new ArrayList();
                    uOffsets = new ArrayList();
                    vOffsets = new ArrayList();
                }

                public void addAdvance(float advanceWidth)
                {
                    addGlyph(null, advanceWidth, 0.0f, 0.0f);
                }

                public GlyphPositioning build()
                {
                    return new GlyphPositioning(this, null);
                }

                public ArrayList getAdvances()
                {
                    return advances;
                }

                public ArrayList getMappings()
                {
                    return mappings;
                }

                // Records the advance and the optional offsets and mapping, with a flag byte marking which are present.
                public void addGlyph(GlyphPositioning.GlyphMapping glyphsMapping, float advanceWidth, float uOffset,
                    float vOffset)
                {
                    int mask = 0;
                    msArrayList.add(advances, Float.valueOf(Math.abs(advanceWidth)));
                    mask = (byte) (mask | 1);
                    if (uOffset != 0.0f)
                    {
                        msArrayList.add(uOffsets, Float.valueOf(uOffset));
                        mask = (byte) (mask | 2);
                    }
                    if (vOffset != 0.0f)
                    {
                        msArrayList.add(vOffsets, Float.valueOf(vOffset));
                        mask = (byte) (mask | 4);
                    }
                    if (glyphsMapping != null)
                    {
                        msArrayList.add(mappings, glyphsMapping);
                        mask = (byte) (mask | 8);
                    }
                    msArrayList.add(flags, Byte.valueOf((byte) mask));
                }

                public ArrayList getUOffsets()
                {
                    return uOffsets;
                }

                public ArrayList getFlags()
                {
                    return flags;
                }

                public ArrayList getVOffsets()
                {
                    return vOffsets;
                }
            };
            for (int i = 0; i < text.length(); i++)
            {
                int code = (int) text.charAt(i);
                float chw = font.getCharWidth(code);
                // Each advance grows by the spacing: a glyph 5 wide with spacing 1 advances 6.
                float advance = chw + info.letterSpacing;
                renderer.addGlyph(null, advance, 0, 0);
            }
            textRun.setRenderMode(renderer.build());
        }
        return textRun;
    }

    // ------------------------------------------------------------------
    // View-box alignment
    // ------------------------------------------------------------------

    /// <summary>
    /// Computes the affine transformation that maps content within a viewport
    /// using an SVG viewBox and preserveAspectRatio attribute value.
    /// </summary>
    /// <param name="vb">viewBox values [minX, minY, width, height].</param>
    /// <param name="width">Viewport width.</param>
    /// <param name="height">Viewport height.</param>
    /// <param name="preserveRatio">The preserveAspectRatio attribute value.</param>
    /// <returns>A transform mapping viewBox to viewport space.</returns>
    public static LayoutPolicy computeViewBoxTransform(float[] vb, float width, float height, String preserveRatio)
    {
        LayoutPolicy transformInfo = new LayoutPolicy();
        // Aspect ratios of content and viewport; a zero viewBox width or height, or a zero
        // viewport height, divides by zero.
        float contentWidth = vb[2] / vb[3];
        float targetWidth = width / height;

        // none scales each axis separately: a viewBox 200 by 100 fitted into 100 by 100 scales by
        // 0.5 and 1.
        if (ALIGN_NONE.equals(preserveRatio))
        {
            float xScale = width / vb[2];
            float yScale = height / vb[3];
            transformInfo.scale(xScale, yScale);
            transformInfo.translate(-vb[0], -vb[1]);
            return transformInfo;
        }

        float xOffset = 0, yOffset = 0;
        // Content relatively narrower than the viewport is fitted to the height, and the x keyword
        // decides the horizontal offset in viewBox units: 16 to 18 min, 19 to 21 mid, others max.
        // viewBox 0 0 50 100 in 100 by 100 with xMid gives xOffset = −(50 − 100)/2 = 25.
        if (contentWidth < targetWidth)
        {
            float scale = height / vb[3];
            transformInfo.scale(scale, scale);
            switch (attributeIndex.indexOf(preserveRatio))
            {
                case 16:
                case 17:
                case 18:
                    xOffset = -vb[0];
                    yOffset = -vb[1];
                    break;
                case 19:
                case 20:
                case 21:
                    xOffset = -vb[0] - ((vb[2] - (width * vb[3]) / height) / 2);
                    yOffset = -vb[1];
                    break;
                default:
                    xOffset = -vb[0] - (vb[2] - (width * vb[3]) / height);
                    yOffset = -vb[1];
                    break;
            }
        }
        else
        {
            // Otherwise the width fits and the y keyword decides: viewBox 0 0 100 50 in 100 by 100
            // gives yOffset 25 for yMid and 50 for yMax.
            float scale = width / vb[2];
            transformInfo.scale(scale, scale);
            switch (attributeIndex.indexOf(preserveRatio))
            {
                case 16:
                case 19:
                case 22:
                    xOffset = -vb[0];
                    yOffset = -vb[1];
                    break;
                case 17:
                case 20:
                case 23:
                    xOffset = -vb[0];
                    yOffset = -vb[1] - ((vb[3] - (height * vb[2]) / width) / 2);
                    break;
                default:
                    xOffset = -vb[0];
                    yOffset = -vb[1] - (vb[3] - (height * vb[2]) / width);
                    break;
            }
        }
        // The offset translation follows the scale call.
        transformInfo.translate(xOffset, yOffset);
        return transformInfo;
    }

    // ------------------------------------------------------------------
    // Public utility methods
    // ------------------------------------------------------------------

    /// <summary>
    /// Rasterises a brush into an image of the rectangle's size: the area is
    /// filled with the brush's first color, then with the brush itself.
    /// </summary>
    /// <param name="nativeBrush">The brush to rasterise.</param>
    /// <param name="rect">Area whose size gives the image size.</param>
    /// <param name="opacity">Opacity set on the resulting image.</param>
    /// <returns>The rasterised brush.</returns>
    public static Brush5 renderBrushToImage(NativeBrushBuilder nativeBrush, FloatRect rect, float opacity)
    {
        // The bitmap size rounds up, 10.2 by 5 becoming 11 by 5.
        BitmapImage bitmap = new BitmapImage(
            (int) Math.ceil(rect.getWidth()),
            (int) Math.ceil(rect.getHeight())
        );
        try
        {
            PdfGraphics bitmapRenderer = PdfGraphics.wrapCanvas(bitmap);
            try
            {
                ByteBuffer2 ms = new ByteBuffer2();
                try
                {
                    ColorConverter.convertToLayoutPolicy(nativeBrush.getTransform());
                    // The brush transform is reset to identity before painting into the bitmap.
                    nativeBrush.setTransform(new AffineMatrix2());
                    // The first stop colour fills the whole area first, so parts the brush leaves
                    // unpainted show that colour.
                    bitmapRenderer.fillRectangle(
                        new Brush4(nativeBrush.getColorStops().getColors()[0]),
                        0, 0,
                        bitmap.getWidth(),
                        bitmap.getHeight());
                    bitmapRenderer.fillRectangle(nativeBrush, 0, 0,
                        bitmap.getWidth(),
                        bitmap.getHeight());
                    // The bitmap is encoded in the fallback image kind and wrapped as a Brush5 in
                    // mode 4 with the requested alpha.
                    bitmap.writeImage(ms,
                        TypeCode.getFallbackKind());
                    byte[] bs = ms.toByteArray();
                    Brush5 image = new Brush5(bs);
                    image.setMode(4);
                    image.setAlphaValue(opacity);
                    return image;
                }
                finally
                {
                    // Stream, graphics and bitmap are released in reverse order of creation, also
                    // on failure.
                    if (ms != null)
                    {
                        ms.close();
                    }
                }
            }
            finally
            {
                if (bitmapRenderer != null)
                {
                    bitmapRenderer.dispose();
                }
            }
        }
        finally
        {
            if (bitmap != null)
            {
                bitmap.dispose();
            }
        }
    }

    /// <summary>Computes the bounds of a render node.</summary>
    public static FloatRect getNodeBounds(ContentNode node)
    {
        return new BoundsCalculator().computeBounds(node);
    }

    /// <summary>
    /// process all child nodes recursively
    /// </summary>
    private void processElement(SvgNode svgArea, LayoutNode canvas, FloatSize[] size) {
        try {
            // An svg element can only widen the shared size: width 200 replaces a current 0 and a
            // smaller width keeps the current value; otherwise a default width is used while the
            // size is not positive.
            if ("svg".equals(svgArea.tagName)) {
                if (svgArea.attributes.containsKey("width")
                        && parseLength(svgArea.attributes.get("width").toString(), "width", svgArea) > size[0].getWidth()) {
                    size[0].setWidth(parseLength(svgArea.attributes.get("width").toString(), "width", svgArea));
                } else if (size[0].getWidth() <= 0) {
                    size[0].setWidth(SvgDocument.defaultWidth);
                }
                if (svgArea.attributes.containsKey("height")
                        && parseLength(svgArea.attributes.get("height").toString(), "height", svgArea) > size[0].getHeight()) {
                    size[0].setHeight(parseLength(svgArea.attributes.get("height").toString(), "height", svgArea));
                } else if (size[0].getHeight() <= 0) {
                    size[0].setHeight(SvgDocument.defaultHeight);
                }
                if (svgArea.attributes.containsKey(StringDecoder.decode(""))) {
                    String preserveAspectRatio = "xMidYMid";
                    if (svgArea.attributes.containsKey("preserveAspectRatio")) {
                        preserveAspectRatio = (String) svgArea.attributes.get("preserveAspectRatio");
                    }
                    String[] viewBox = StringHelper.splitByStrings(svgArea.attributes.get(ErrorBarSeries.unscramble("")).toString(), new String[]{" ", ","}, 1);
                    if (viewBox.length == 4) {
                        // The viewBox origin is truncated to whole units, 0.5 becoming 0, while
                        // its width and height become the percentage base in lastPenX and
                        // defaultLineWidth.
                        float minX = (int)parseLength(viewBox[0], "", svgArea);
                        float minY = (int)parseLength(viewBox[1], "", svgArea);
                        lastPenX = Float.parseFloat(viewBox[2]);
                        defaultLineWidth = Float.parseFloat(viewBox[3]);
                        LayoutPolicy viewBoxTransform =
                            SvgRenderer.computeViewBoxTransform(new float[] {minX, minY, lastPenX, defaultLineWidth}, size[0]
                                .getWidth(), size[0].getHeight(), preserveAspectRatio);
                        if (canvas.getTransform() == null) {
                            canvas.setTransform(new LayoutPolicy());
                        }
                        // The fit transform is concatenated onto the canvas transform with order
                        // 1.
                        canvas.getTransform().concatenateWithOrder(viewBoxTransform, 1);
                    }
                }
                // The root's inline style is parsed once, only while extraAttributes is empty;
                // whitespace is removed before splitting at ';' and ':'.
                if (svgArea.attributes.containsKey("style") && svgArea.extraAttributes.size() == 0) {
                    String style = stripWhitespace(svgArea.attributes.get("style").toString());
                    String[] styleEntries;
                    int entryCount = (styleEntries = StringHelper.splitByStrings(style, new String[]{";"}, 1)).length;
                    for (int index = 0; index < entryCount; index++) {
                        String styleEntry = styleEntries[index];
                        String[] keyValue = StringHelper.splitByChar(styleEntry, ':');
                        // The first declaration of a name wins.
                        if (!svgArea.extraAttributes.containsKey(StringHelper.trimWhitespace(keyValue[0])))
                            svgArea.extraAttributes.addItem(StringHelper.trimWhitespace(keyValue[0]), StringHelper.trimWhitespace(keyValue[1]));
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
                SvgNode elem = (SvgNode) svgArea.childNodes.get(i);
                // Pattern elements are not drawn here; applyFill draws them when a fill refers to
                // them.
                if (!"pattern".equals(elem.tagName)) {
                    // Elements whose visibility is hidden or collapse are skipped together with
                    // their subtree.
                    if (elem.attributes.containsKey(StringDecoder.decode("")) && ("hidden".equals(Base64Encoder3.toString(elem.attributes.get(ErrorBarSeries.unscramble("")))) || "collapse".equals(Base64Encoder3.toString(elem.attributes.get(StringDecoder.decode("")))))) {
                        continue;
                    }
                    // A use whose href resolves is replaced by a copy of its target, which is also
                    // appended to the use's children.
                    if ("use".equals(elem.tagName) && elem.attributes.containsKey("xlink:href") && elementsById
                        .containsKey(elem.attributes.get("xlink:href").toString().replace("#", ""))) {
                        String attrId = elem.attributes.get("xlink:href").toString().replace("#", "");
                        SvgNode use = (SvgNode)elementsById.get(attrId);
                        SvgNode copyElem = (SvgNode)use.copy();
                        // A rect copy gets two attributes defaulted to 0 when absent.
                        if ("rect".equals(copyElem.tagName) && !copyElem.attributes.containsKey(""))
                            copyElem.attributes.addItem("", Integer.valueOf(0));
                        if ("rect".equals(copyElem.tagName) && !copyElem.attributes.containsKey(""))
                            copyElem.attributes.addItem("", Integer.valueOf(0));
                        elem.childNodes.addItem(Integer.valueOf(elem.childNodes.size()), copyElem);
                        if (elem.attributes.containsKey("width") && !elem.attributes.containsKey(ErrorBarSeries.unscramble("")))
                            elem.attributes.addItem(StringDecoder.decode(""), elem.attributes.get("width").toString());
                        if (elem.attributes.containsKey("height") && !elem.attributes.containsKey(ErrorBarSeries.unscramble("")))
                            elem.attributes.addItem(StringDecoder.decode(""), elem.attributes.get("height").toString());
                        // The use's two offset attributes become a translation appended to its
                        // transform text.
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
                            // Two attributes, fill among them, are taken from the use even when
                            // the copy has them; the others only fill gaps in the copy, and two
                            // keys are not copied at all.
                            if ("fill".equals(obj.getKey().toString()) && copyElem.attributes
                                .containsKey(obj.getKey().toString()))
                                copyElem.attributes.remove(obj.getKey().toString());
                            if (ErrorBarSeries.unscramble("").equals(obj.getKey().toString()) && copyElem.attributes
                                .containsKey(obj.getKey().toString()))
                                copyElem.attributes.remove(obj.getKey().toString());
                            if (!copyElem.attributes.containsKey(obj.getKey().toString()))
                                copyElem.attributes.addItem(obj.getKey().toString(), obj.getValue().toString());
                        }
                        // From here the copy stands for the use; flag marks it for renderNode, and
                        // inheritStyles pushes its attributes down, overriding those of its
                        // children.
                        elem = copyElem;
                        flag = true;
                        inheritStyles(elem, size[0], true);
                    }
                    // A tref whose href resolves becomes a copy of its target that takes the
                    // tref's attributes, and a text parent's attributes, wherever the copy lacks
                    // them; href is never copied.
                    if ("tref".equals(elem.tagName) && elem.attributes.containsKey("xlink:href") && elementsById
                        .containsKey(elem.attributes.get("xlink:href").toString().replace("#", ""))) {
                        SvgNode copyElem = (SvgNode)((DictionaryEntry)elementsById
                            .get(elem.attributes.get("xlink:href").toString().replace("#", ""))).getValue();
                        copyElem = (SvgNode)copyElem.copy();
                        Iterator iterator = elem.attributes.entrySet().iterator();
                        while (iterator.hasNext()) {
                            DictionaryEntry dicEntry = (DictionaryEntry) iterator.next();
                            if (!copyElem.attributes.containsKey(dicEntry.getKey()) && !"xlink:href".equals(dicEntry.getKey().toString()))
                                copyElem.attributes.addItem(dicEntry.getKey().toString(), dicEntry.getValue().toString());
                        }
                        if ("text".equals(elem.parent.tagName)) {
                            Iterator iterator1 = elem.parent.attributes.entrySet().iterator();
                            while (iterator1.hasNext()) {
                                DictionaryEntry parentEntry = (DictionaryEntry) iterator1.next();
                                if (!copyElem.attributes.containsKey(parentEntry.getKey()) && !"xlink:href".equals(parentEntry.getKey().toString()))
                                    copyElem.attributes.addItem(parentEntry.getKey().toString(), parentEntry.getValue().toString());
                            }
                        }
                        inheritStyles(copyElem, size[0], true);
                        elem = copyElem;
                    }
                    // clipPath elements, in either spelling, are registered by id instead of
                    // drawn.
                    if (!"clipPath".equals(elem.tagName) && !StringHelper.sameOrEqual(elem.tagName, "clipPath".toLowerCase())) {
                        if ("defs".equals(elem.tagName)) {
                            // defs children are registered for later reference and not drawn
                            // directly.
                            collectDefinitions(elem);
                        } else if (!"style".equals(elem.tagName)) {
                            LayoutNode layer = canvas;
                            // For one tag carrying a clip-path, the element draws into a new layer
                            // whose parent is the clip, with the element's transform on that
                            // parent.
                            if (elem.attributes.containsKey("clip-path") && "".equals(elem.tagName)) {
                                LayoutNode groupLayer = new LayoutNode();
                                groupLayer.setParent(buildClipPath(size[0], elem));
                                canvas.addChild(groupLayer);
                                if (groupLayer.getParent() != null && elem.attributes.containsKey(StringDecoder.decode("")))
                                    groupLayer.getParent().setTransform(ColorConverter.convertToLayoutPolicy(parseTransformMatrix(elem.attributes.get(ErrorBarSeries.unscramble("")).toString(), size[0])));
                                layer = groupLayer;
                            }
                            // The element is drawn first and then its children, on the same layer;
                            // text elements rely on this order to set the cursor before their runs
                            // draw.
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
    private void renderSymbol(SvgNode svgElem, String symbol, float symbolRadius, float svgX, float svgY, LayoutNode canvas, FloatSize size, boolean flipY) {
        // A synthetic path node: one attribute holds the outline, another the transform built
        // below, and the element's remaining attributes follow.
        Hashtable attributes = new Hashtable();
        attributes.addItem("", symbol);
        String transform = "";
        if (svgElem.attributes.containsKey(StringDecoder.decode("")))
            transform = StringHelper.concat2(transform, svgElem.attributes.get(ErrorBarSeries.unscramble("")));
        // Numbers are written with the invariant culture, so the decimal separator is '.'
        // regardless of locale.
        transform =
            StringHelper.concatStrings(transform,
                new StringBuilder().insert(0, StringDecoder.decode("")).append(
            Base64Encoder3.toString(Float.valueOf(svgX), ContextHolder.getCachedInvariant())).append(
            ",")
            .append(
            Base64Encoder3.toString(Float.valueOf(svgY), ContextHolder.getCachedInvariant()))
            .append(ErrorBarSeries.unscramble("")).toString());
        // The element's rotate attribute is inserted after the translation.
        if (svgElem.attributes.containsKey("rotate"))
            transform =
                StringHelper.concatStrings(transform,
                    new StringBuilder().insert(0, StringDecoder.decode("")).append(
                svgElem.attributes.get("rotate").toString()).append(
                ErrorBarSeries.unscramble("")).toString());
        // The symbol scale is used for both axes; with flipY a '-' goes before the second factor.
        transform = StringHelper.concatStrings(transform,
            new StringBuilder().insert(0, StringDecoder.decode(""))
            .append(
            Base64Encoder3.toString(Float.valueOf(symbolRadius), ContextHolder.getCachedInvariant()))
            .append(",").toString());
        if (flipY)
            transform = StringHelper.concatStrings(transform, "-");
        transform = StringHelper.concatStrings(transform,
            new StringBuilder().insert(0,
            Base64Encoder3.toString(Float.valueOf(symbolRadius), ContextHolder.getCachedInvariant()))
            .append(ErrorBarSeries.unscramble("")).toString());
        // A rotation read from the parent is added with its sign reversed.
        if (svgElem.parent.attributes.containsKey(StringDecoder.decode(""))) {
            float rotation = parseLength(svgElem.parent.attributes.get(ErrorBarSeries.unscramble("")).toString(), "", svgElem);
            transform = StringHelper.concatStrings(transform,
                new StringBuilder().insert(0, StringDecoder.decode(""))
                .append(rotation * -1.0F).append(ErrorBarSeries.unscramble("")).toString());
        }
        attributes.addItem(StringDecoder.decode(""), transform);
        Iterator iterator = svgElem.attributes.entrySet().iterator();
        while (iterator.hasNext()) {
            DictionaryEntry dicEntry = (DictionaryEntry) iterator.next();
            // Other attributes are copied trimmed where absent; rotate is left out because it is
            // already in the transform.
            if (!attributes.containsKey(dicEntry.getKey().toString()) && !"rotate".equals(dicEntry.getKey().toString()))
                attributes.addItem(StringHelper.trimWhitespace(dicEntry.getKey().toString()), StringHelper.trimWhitespace(dicEntry.getValue().toString()));
        }
        SvgNode pathElem = new SvgNode("path", attributes, null);
        // The node is drawn through renderElement with justCreateShape true.
        renderElement(pathElem, canvas, size, true);
    }

    /// <summary>
    /// grows the rectangle so that it contains the point
    /// </summary>
    private FloatRect expandBounds(FloatPoint p, FloatRect rect) {
        // Grows rect to contain p: rect (0, 0, 10, 10) with p (15, −5) widens to 15, moves its top
        // to −5 and grows to height 15.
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
            pathGradient.setPoint(new FloatPoint(fx, fy));
            pathGradient.setColorStops(buildGradient(opacity, stops, offsets, defaultStopOpacity));
            return pathGradient;
        }
        return null;
    }

  private CubicBezier createCurveSegment(SvgNode e, PathCommand[] pathCommand, PathCommand prevPathCommand,
    boolean isSegment, float prevPathXpos, float prevPathYpos) {

    float[] knots = new float[8];

    ArrayList curveTypes = ArrayList.fromJava(msArrayList.ctor(new int[] {
      CommandKind.CUBIC_ABS.code(), CommandKind.CUBIC_REL.code(),
        CommandKind.SMOOTH_CUBIC_ABS.code(),
        CommandKind.SMOOTH_CUBIC_REL.code() }));

    ArrayList quadBezierTypes = ArrayList.fromJava(msArrayList.ctor(new int[] {
      CommandKind.QUAD_ABS.code(), CommandKind.QUAD_REL.code(),
        CommandKind.SMOOTH_QUAD_ABS.code(), CommandKind.SMOOTH_QUAD_REL.code() }));

    if (pathCommand[0].kind == CommandKind.CUBIC_ABS ||
      pathCommand[0].kind == CommandKind.CUBIC_REL) {
      knots[0] = prevPathXpos;
      knots[1] = prevPathYpos;
      if (pathCommand[0].kind == CommandKind.CUBIC_REL) {
        knots[2] = prevPathXpos + ((Float) pathCommand[0].values.get(0)).floatValue();
        knots[3] = prevPathYpos - ((Float) pathCommand[0].values.get(1)).floatValue();
        knots[4] = prevPathXpos + ((Float) pathCommand[0].values.get(2)).floatValue();
        knots[5] = prevPathYpos - ((Float) pathCommand[0].values.get(3)).floatValue();
        knots[6] = prevPathXpos + ((Float) pathCommand[0].values.get(4)).floatValue();
        knots[7] = prevPathYpos - ((Float) pathCommand[0].values.get(5)).floatValue();
      } else {
        knots[2] = ((Float) pathCommand[0].values.get(0)).floatValue();
        knots[3] = ((Float) pathCommand[0].values.get(1)).floatValue();
        knots[4] = ((Float) pathCommand[0].values.get(2)).floatValue();
        knots[5] = ((Float) pathCommand[0].values.get(3)).floatValue();
        knots[6] = ((Float) pathCommand[0].values.get(4)).floatValue();
        knots[7] = ((Float) pathCommand[0].values.get(5)).floatValue();

      }
      for (float value : knots) {
        pathCommand[0].points.addItem(pathCommand[0].points.size(), value);
      }
    } else if (pathCommand[0].kind == CommandKind.SMOOTH_CUBIC_ABS ||
      pathCommand[0].kind == CommandKind.SMOOTH_CUBIC_REL) {
      if (curveTypes.contains(prevPathCommand.kind.code())) {
        knots[0] = prevPathXpos;
        knots[1] = prevPathYpos;
        // first control point mirrors the previous curve's second control point
        FloatPoint correctPoint = reflectPoint(new FloatPoint(((Float) prevPathCommand.points.get(prevPathCommand.points.size() - 4))
            .floatValue(), ((Float) prevPathCommand.points.get(prevPathCommand.points.size() - 3)).floatValue()),
          new FloatPoint(((Float) prevPathCommand.points.get(prevPathCommand.points.size() - 2)).floatValue(),
            ((Float) prevPathCommand.points.get(prevPathCommand.points.size() - 1)).floatValue()));
        knots[2] = correctPoint.getX();
        knots[3] = correctPoint.getY();
      } else {
        knots[0] = prevPathXpos;
        knots[1] = prevPathYpos;
        knots[2] = prevPathXpos;
        knots[3] = prevPathYpos;
      }
      if (pathCommand[0].kind == CommandKind.SMOOTH_CUBIC_REL) {
        knots[4] = prevPathXpos + ((Float) pathCommand[0].values.get(0)).floatValue();
        knots[5] = prevPathYpos - ((Float) pathCommand[0].values.get(1)).floatValue();
        knots[6] = prevPathXpos + ((Float) pathCommand[0].values.get(2)).floatValue();
        knots[7] = prevPathYpos - ((Float) pathCommand[0].values.get(3)).floatValue();
      } else {
        knots[4] = ((Float) pathCommand[0].values.get(0)).floatValue();
        knots[5] = ((Float) pathCommand[0].values.get(1)).floatValue();
        knots[6] = ((Float) pathCommand[0].values.get(2)).floatValue();
        knots[7] = ((Float) pathCommand[0].values.get(3)).floatValue();

      }
      for (float value : knots) {
        pathCommand[0].points.addItem(pathCommand[0].points.size(), value);
      }

    } else if (pathCommand[0].kind == CommandKind.QUAD_ABS ||
      pathCommand[0].kind == CommandKind.QUAD_REL) {
      float[] quadKnots = new float[6];
      quadKnots[0] = prevPathXpos;
      quadKnots[1] = prevPathYpos;
      if (pathCommand[0].kind == CommandKind.QUAD_REL) {
        quadKnots[2] = prevPathXpos + ((Float) pathCommand[0].values.get(0)).floatValue();
        quadKnots[3] = prevPathYpos - ((Float) pathCommand[0].values.get(1)).floatValue();
        quadKnots[4] = prevPathXpos + ((Float) pathCommand[0].values.get(2)).floatValue();
        quadKnots[5] = prevPathYpos - ((Float) pathCommand[0].values.get(3)).floatValue();
      } else {
        quadKnots[2] = ((Float) pathCommand[0].values.get(0)).floatValue();
        quadKnots[3] = ((Float) pathCommand[0].values.get(1)).floatValue();
        quadKnots[4] = ((Float) pathCommand[0].values.get(2)).floatValue();
        quadKnots[5] = ((Float) pathCommand[0].values.get(3)).floatValue();

      }
      // the quadratic curve is drawn as an equivalent cubic one
      knots = EllipseGeometry.quadToCubic(quadKnots);
      for (float value : quadKnots) {
        pathCommand[0].points.addItem(pathCommand[0].points.size(), value);

      }

    } else if (pathCommand[0].kind == CommandKind.SMOOTH_QUAD_ABS ||
      pathCommand[0].kind == CommandKind.SMOOTH_QUAD_REL) {

      float[] quadKnots = new float[6];
      if (quadBezierTypes.contains(prevPathCommand.kind.code())) {
        quadKnots[0] = prevPathXpos;
        quadKnots[1] = prevPathYpos;
        FloatPoint correctPoint = reflectPoint(new FloatPoint(((Float) prevPathCommand.points.get(prevPathCommand.points.size() - 4))
            .floatValue(), ((Float) prevPathCommand.points.get(prevPathCommand.points.size() - 3)).floatValue()),
          new FloatPoint(prevPathXpos, prevPathYpos));
        quadKnots[2] = correctPoint.getX();
        quadKnots[3] = correctPoint.getY();
      } else {
        quadKnots[0] = prevPathXpos;
        quadKnots[1] = prevPathYpos;
        quadKnots[2] = prevPathXpos;
        quadKnots[3] = prevPathYpos;
      }
      if (pathCommand[0].kind == CommandKind.SMOOTH_QUAD_REL) {
        quadKnots[4] = prevPathXpos + ((Float) pathCommand[0].values.get(0)).floatValue();
        quadKnots[5] = prevPathYpos - ((Float) pathCommand[0].values.get(1)).floatValue();
      } else {
        quadKnots[4] = ((Float) pathCommand[0].values.get(0)).floatValue();
        quadKnots[5] = ((Float) pathCommand[0].values.get(1)).floatValue();
      }
      knots = EllipseGeometry.quadToCubic(quadKnots);
      for (float value : quadKnots) {
        pathCommand[0].points.addItem(pathCommand[0].points.size(), value);
      }
    }

    BezierCurve curve = new BezierCurve();

    curve.setStartPoint(new FloatPoint(knots[0], knots[1]));
    curve.setStartControl(new FloatPoint(knots[2], knots[3]));
    curve.setEndControl(new FloatPoint(knots[4], knots[5]));
    curve.setEndPoint(new FloatPoint(knots[6], knots[7]));

    return new CubicBezier(curve);
  }

  private BezierCurve toBezier(float[] knots) {
    BezierCurve curve = new BezierCurve();
    curve.setStartPoint(new FloatPoint(knots[0], knots[1]));
    curve.setStartControl(new FloatPoint(knots[2], knots[3]));
    curve.setEndControl(new FloatPoint(knots[4], knots[5]));
    curve.setEndPoint(new FloatPoint(knots[6], knots[7]));
    return curve;
  }

  private boolean isVisibleForMedia(SvgNode node) {

    if (!node.attributes.containsKey("style")) {
      return true;
    }

    String[] flex = StringHelper.splitByStrings(node.attributes.get("style").toString(), new String[] { ";" }, 1);

    for (String cssProperty : flex) {
      String[] tmpArray = StringHelper.splitByStrings(cssProperty, new String[] { ":" }, 1);
      String propKey = StringHelper.trimWhitespace(tmpArray[0]);
      String propValue = "";
      if (tmpArray.length > 1) {
        propValue = StringHelper.trimWhitespace(tmpArray[1]);
      }

      if (FontKeyword.unscramble("").equals(propKey)) {
        if (!propValue.contains("all") &&
          !propValue.contains("print") &&
          !propValue.contains("screen")) {
          return false;
        }
      }
    }
    return true;
  }

  private PathFigure createEllipsePath(SvgNode shape, boolean toNewPdf, FloatSize size2d) {
    float cx = 0, cy = 0, radius = 0;

    Iterator attributes = shape.attributes.entrySet().iterator();
    while (attributes.hasNext()) {
      DictionaryEntry attribute = (DictionaryEntry) attributes.next();
      switch (attributeIndex.indexOf(attribute.getKey().toString())) {
        case 73:
          cx =
            parseLength(shape.attributes.get(AttributeKeyword.unscramble("")).toString(), FontKeyword.unscramble(""), shape);
          break;
        case 74:
          cy =
            parseLength(shape.attributes.get(AttributeKeyword.unscramble("")).toString(),
              FontKeyword.unscramble(""), shape);
          cy = invertY(cy, size2d.getHeight());
          break;
        case 75:
          radius = parseLength(shape.attributes.get("").toString(), "", shape);
          break;
        default:
          break;
      }
    }

    ArrayList knots = EllipseGeometry.circleCurves(radius, cx, cy);
    PathFigure path = new PathFigure();
    for (int i = 0; i < knots.size(); i++) {

      float[] vects = (float[]) knots.get(i);
      BezierCurve curve = new BezierCurve();
      curve.setStartPoint(new FloatPoint(vects[0], vects[1]));
      curve.setStartControl(new FloatPoint(vects[2], vects[3]));
      curve.setEndControl(new FloatPoint(vects[4], vects[5]));
      curve.setEndPoint(new FloatPoint(vects[6], vects[7]));
      path.addSegment(new CubicBezier(curve));
    }
    return path;
  }

  private void applyTextAnchor(SvgNode node, TextInfo textInformation) {

    if (node.parent.attributes.containsKey(AttributeKeyword.unscramble(""))) {
      if ("middle".equals(node.parent.attributes.get(
          FontKeyword.unscramble("")).toString())) {
        float w = measureText(StringHelper.trimWhitespace(node.text), textInformation);
        this.cursorX = this.cursorX - w / 2;
      }
      if ("end".equals(node.parent.attributes.get(AttributeKeyword.unscramble("")).toString())) {
        float w = measureText(StringHelper.trimWhitespace(node.text), textInformation);
        this.cursorX -= w;
      }
    }
  }

  private PathFigure createRectPath(SvgNode rect, FloatSize size, boolean toNewPdf) {
    PathFigure path = new PathFigure();

    rect.applyDefaults();
    if (rect.attributes.containsKey("") &&
        rect.attributes.containsKey("") &&
        rect.attributes.containsKey("width") &&
        rect.attributes.containsKey("height")) {
      float x = parseLength(rect.attributes.get("").toString(), "",
          rect);
      float y = parseLength(rect.attributes.get("").toString(), "",
          rect);

      float x2 = 0;
      float y2 = 0;
      float wd = size.getWidth();
      float ht = size.getHeight();
      float radx, rady;

      if (rect.attributes.containsKey(FontKeyword.unscramble(""))) {
        wd = parseLength(
          rect.attributes.get(AttributeKeyword.unscramble("")).toString(), "", rect);
      }
      if (rect.attributes.containsKey(FontKeyword.unscramble(""))) {
        ht = parseLength(
          rect.attributes.get(AttributeKeyword.unscramble("")).toString()
          , "", rect);
      }

      float w = parseLength(rect.attributes.get("width").toString(), "width", rect);
      float h = parseLength(rect.attributes.get("height").toString(), "height", rect);
      x2 = parseLength(rect.attributes.get("").toString(), "", rect) + w;
      y2 = parseLength(rect.attributes.get("").toString(), "", rect) + h;
      if (toNewPdf) {
        y = invertY(y, size.getHeight());
        y2 = invertY(y2, size.getHeight());
      }
      if (!rect.attributes.containsKey(FontKeyword.unscramble("")) &&
        !rect.attributes.containsKey(AttributeKeyword.unscramble(""))) {
        path.addSegment(new LineSegment2(new float[] { x, y, x, y2 }));
        path.addSegment(new LineSegment2(new float[] { x, y2, x2, y2 }));
        path.addSegment(new LineSegment2(new float[] { x2, y2, x2, y }));
        path.addSegment(new LineSegment2(new float[] { x2, y, x,
          y }));
      } else {
        radx = rady = 0;
        if (rect.attributes.containsKey(FontKeyword.unscramble(""))) {
          radx =
            parseLength(
              rect.attributes.get(AttributeKeyword.unscramble("")).toString(), FontKeyword.unscramble(""), rect);
        }
        if (rect.attributes.containsKey(AttributeKeyword.unscramble(""))) {
          rady = parseLength(rect.attributes.get(FontKeyword.unscramble("")).toString(), AttributeKeyword.unscramble(""),
            rect);
        }
        if (!rect.attributes.containsKey(FontKeyword.unscramble(""))) {
          radx = rady;
        }
        if (!rect.attributes.containsKey(AttributeKeyword.unscramble(""))) {
          rady = radx;
        }

        path.addSegment(new LineSegment2(new float[] { x, y - rady, x,
            y2 + rady }));

        ArrayList caps = EllipseGeometry.ellipseCurves(x, y2, 2 * radx, 2 * rady);
        path.addSegment(new CubicBezier(toBezier((float[]) caps
                .get(0))));

        path.addSegment(new LineSegment2(new float[] { x + radx, y2, (x2 - radx),
            y2 }));

        caps = EllipseGeometry.ellipseCurves(x2 - 2 * radx, y2, 2 * radx, 2 * rady);
        path.addSegment(new CubicBezier(toBezier((float[]) caps
                .get(1))));

        path.addSegment(new LineSegment2(new float[] { x2, y2 + rady, x2,
            y - rady }));

        caps = EllipseGeometry.ellipseCurves(x2 - 2 * radx, y - 2 * rady, 2 * radx,
          2 * rady);
        path.addSegment(new CubicBezier(toBezier((float[]) caps
                .get(2))));

        path.addSegment(new LineSegment2(new float[] { x2 - radx, y, x + radx,
            y }));

        caps = EllipseGeometry.ellipseCurves(x, y - 2 * rady, 2 * radx, 2 * rady);
        path.addSegment(new CubicBezier(toBezier((float[]) caps
                .get(3))));

      }
      path.setClosed(true);

      if (rect.attributes.containsKey(FontKeyword.unscramble(""))) {
        applyTransformNode(rect, path, size);
      }
      return path;

    }
    return path;
  }

  public AffineMatrix2 parseTransformMatrix(String transformSet, FloatSize size) {
    try {
      AffineMatrix2 transform = new AffineMatrix2();
      Hashtable transformMap = parseTransform(transformSet, size);
      for (int i = 0; i < transformMap.size(); i++) {
        TransformEntry transformEntry = (TransformEntry) transformMap.get(i);
        String transformUnit = transformEntry.name;
        float[] transformVec = transformEntry.values;
        switch (attributeIndex.indexOf(transformUnit)) {
          case 31:
            transform.translate(0, size.getHeight());
            transform.scale(transformVec[0], transformVec[1]);
            transform.translate(0, size.getHeight() * -1);
            break;

          case 29:
            if (transformVec.length > 2) {
              break;
            }
            transform.translate(0, size.getHeight());
            transform.rotate(transformVec[0] * -1);
            transform.translate(0, size.getHeight() * -1);
            break;

          case 30:
            transform.translate(0, size.getHeight());
            transform.translate(transformVec[0], transformVec[1] * -1);
            transform.translate(0, size.getHeight() * -1);
            break;

          case 32:
            transform.shear(transformVec[0], transformVec[1], 0);
            break;

          case 33:
            transform.shear((float) Math.tan(transformVec[0] / 180 * Math.PI),
              (float) Math.tan(transformVec[1] / 180 * Math.PI), 0);
            break;

          default:
        }

      }

      return transform;
    } catch (Exception e) {
      return new AffineMatrix2();
    }
  }

    private Hashtable classRules;

    private float glyphOffsetX;

    private float cursorX;

    public float[] parseFloatList(String svgInfo, BorderLine path, FloatSize size)
    {
        String[] parts = StringHelper.splitByStrings(svgInfo, new String[]{" ", ","}, 1);
        if (parts.length == 1 && "null".equals(parts[0]))
            return new float[0];
        float[] result = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Float.valueOf(this.parseLength(parts[i], "", null));
        }
        return result;
    }

    public Page2 parseDocument(String svgAreaBody)
    {
        SvgDocument svgArea = SvgParser.parseSvg(svgAreaBody);
        collectStyles(svgArea.root, false);
        LayoutNode canvas = new LayoutNode();
        FloatSize size = new FloatSize(0.0F, 0.0F);
        inheritStyles(svgArea.root, size, false);
        applyStyles(svgArea.root);
        FloatSize[] sizes = {size};

        processElement(svgArea.root, canvas, sizes);
        size = sizes[0];

        if(size.getWidth() == 0.0F || size.getHeight() == 0.0F){
            BoundsCalculator tracker = new BoundsCalculator();
            FloatRect bounds = tracker.computeBounds(canvas);
            if(size.getWidth() == 0.0F){
                size.setWidth(bounds.getRight());
            }
            if(size.getHeight() == 0.0F){
                size.setHeight(bounds.getBottom());
            }
        }
        Page2 page = new Page2(size.getWidth(), size.getHeight());
        if(canvas.getTransform() == null){
            canvas.setTransform(new LayoutPolicy());
        }
        // Flip the y axis so the content is drawn from the top of the page
        canvas.getTransform().concatenateWithOrder(new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, size.getHeight()), 0);
        page.addChild(canvas);

        return page;
    }

    private LineSegment2 buildPoints(SvgNode element, Hashtable pathRawPoints, boolean lineFilled)
    {
        float[] points = new float[pathRawPoints.size()];
        for (int i = 0; i < pathRawPoints.size(); i++) {
            points[i] = (Float) pathRawPoints.get(i);
        }
        return new LineSegment2(points);
    }

    public void drawText(SvgNode element, LayoutNode canvas, FloatSize size)
    {
        try
        {
            //Draw from a font
            String fontFamily = "";
            if (element.attributes.containsKey("font-family"))
                fontFamily = element.attributes.get("font-family").toString();

            if ( fontFaces.containsKey(fontFamily) == false)
                return;

            FontFaceInfo fontFace = (FontFaceInfo)(fontFaces.get(fontFamily));
            String key = element.attributes.get("xlink:href").toString();
            if (key.startsWith("#"))
                key = StringHelper.substringFrom(key, 0, 1);
            if (fontTable.containsKey(key) == false)
                return;

            float fontSize = defaultFontSize;
            float x = 0.0F;
            float y = 0.0F;
            if (element.getParent().attributes.containsKey(""))
                x = parseLength(element.getParent().attributes.get("").toString(), "", element);
            if (element.getParent().attributes.containsKey(""))
                y = parseLength(element.getParent().attributes.get("").toString(), "", element);

            if (element.getParent().attributes.containsKey("font-size"))
                fontSize = parseLength(element.getParent().attributes.get("font-size").toString(),
                        "font-size", element);

            float scale = fontSize / Float.parseFloat(fontFace.unitsPerEm);
            String symbol = fontFace.glyphs.get(fontTable.get(key).toString()).toString();
            renderSymbol(element, symbol, scale, x + this.glyphOffsetX, y, canvas, size, true);
            glyphOffsetX += fontSize * 0.7F;
        }
        catch (Exception ex){
        }
    }

    private static float measureCharWidth(char charItem, TextInfo textInfo) {
        try {
            if (charItem == ' ')
                return textInfo.fontSize;
            float width;
            float height = width = textInfo.fontSize * 2.0F;
            FloatRect rect = new FloatRect(0.0F, 0.0F, width, height);
            BitmapImage bitmap = new BitmapImage((int)MathExtensions.floorValue(width), (int)MathExtensions.floorValue(height), 137224);
            PdfGraphics graphics = PdfGraphics.wrapCanvas(bitmap);
            graphics.fillRectangleInF(Brush4.getWhiteBrush(), rect);
            graphics.drawStringAtPoint(Character.toString(charItem),
                    new FontMatch(textInfo.fontFamily, (int)(textInfo.fontSize * defaultFontScale + 0.5)),
                    Brush4.getBlackBrush(), new FloatPoint(0.0F, 0.0F));
            graphics.drawImageAtCoords(bitmap, 0, 0);
            // Scan from the right for the last column holding a non-white pixel
            for (int i = (int) MathExtensions.floorValue(width - 1.0F); i >= 0; i--) {
                for (int j = (int) MathExtensions.floorValue(height - 1.0F); j >= 0; j--) {
                    ArgbColor color = bitmap.getPixelColor(i, j);

                    if ((color.getRed() & 0xff) < 255 ||
                            (color.getGreen() & 0xff) < 255 ||
                            (color.getBlue() & 0xff) < 255) {
                        return i;
                    }
                }
            }
            return width;
        }
        catch (Exception ex) {
            return 0.0F;
        }
    }

    private FloatPoint reflectPoint(FloatPoint startPoint, FloatPoint reflectionPoint)
    {
        FloatPoint point = new FloatPoint();
        point.setX(reflectionPoint.getX() + (reflectionPoint.getX() - startPoint.getX()));
        point.setY(reflectionPoint.getY() + (reflectionPoint.getY() - startPoint.getY()));
        return point;
    }

    public void readPosition(SvgNode element, FloatSize size)
    {
        if (element.attributes.containsKey(""))
            cursorX = parseLength(element.attributes.get("").toString(), "", element);
        else
            // default is 0 for x
            cursorX = 0.0F;
        if (element.attributes.containsKey(StringKeys.keyFor("")))
            cursorX += parseLength(element.attributes.get(TextKeys.lookup("")).toString(), StringKeys.keyFor(""), element);
        if (element.attributes.containsKey(""))
            cursorY = parseLength(element.attributes.get("").toString(), "", element);
        else
            // default is 0
            cursorY = 0.0F;
        if (element.attributes.containsKey(TextKeys.lookup("")))
            cursorY += parseLength(element.attributes.get(StringKeys.keyFor("")).toString(), TextKeys.lookup(""), element);
    }

    private void applyFilters(SvgNode filterItem, LayoutNode canvas, FloatSize size)
    {
        if (filterItem.attributes.containsKey("")
                && attributeHandlers.containsKey(filterItem.attributes.get("")))
        {
            SvgNode defs = (SvgNode)attributeHandlers.get(filterItem.attributes.get("").toString());
            if (filterItem.attributes.containsKey("mode"))
                defs.attributes.addItem("mode", filterItem.attributes.get("mode").toString());
            filterCounter++;
            renderImage(defs, canvas, size);
        }

        if (filterItem.attributes.containsKey("") &&
                attributeHandlers.containsKey(filterItem.attributes.get("")))
        {
            SvgNode defs = (SvgNode)
                    attributeHandlers.get(filterItem.attributes.get("").toString());
            if (filterItem.attributes.containsKey("mode"))
                defs.attributes.addItem("mode", filterItem.attributes.get("mode").toString());
            // Allow combining
            defs.sourceIndex = filterCounter;
            filterCounter++;
            renderImage(defs, canvas, size);
        }
    }

    public void applyFill(BorderLine path, SvgNode element, String elementData, FloatSize size, LayoutNode canvas)
    {
        if (elementData.startsWith(StringKeys.keyFor("")))
        {
            String urlId = extractUrlId(elementData);

            if (elementsById.containsKey(urlId))
            {
                SvgNode gradient = (SvgNode)(elementsById.get(urlId));
                if ("linearGradient".equals(gradient.tagName))
                {
                    // There can be a link within gradient definition to use childNodes from
                    if (gradient.attributes.containsKey("xlink:href"))
                    {
                        String baseId = extractUrlId(gradient.attributes.get("xlink:href").toString());
                        if (elementsById.containsKey(baseId))
                        {
                            SvgNode baseNode = (SvgNode)(elementsById.get(baseId));
                            for (int i = 0; i < baseNode.childNodes.size(); i++)
                                gradient.childNodes.addItem(i, (SvgNode) baseNode.childNodes.get(i));
                        }
                    }

                    // Draw gradient with link info
                    List<ColorStop2> stops = new List<ColorStop2>();

                    for (int i = 0; i < gradient.childNodes.size(); i++)
                    {
                        if ("stop".equals(((SvgNode)gradient.childNodes.get(i)).tagName))
                        {
                            SvgNode stopNode = (SvgNode) gradient.childNodes.get(i);
                            Color3 color = Color3.fromColorSpace(
                                    parseColor(stopNode.attributes.get(TextKeys.lookup("")).toString()));

                            if (stopNode.attributes.containsKey(StringKeys.keyFor("")))
                                color = new Color3(
                                        (short)(int)(color.getAlpha() *
                                                ((Float)stopNode.attributes.get(TextKeys.lookup(""))).floatValue())
                                        , color.getRed(), color.getGreen(), color.getBlue());

                            ColorStop2 stop = new ColorStop2(
                                    color, ((Float)stopNode.attributes.get(StringKeys.keyFor(""))).floatValue());
                            stops.add(stop);
                        }
                    }

                    if (stops.size() > 0)
                    {
                        // Set gradient defaults
                        FloatRect rect = getNodeBounds(path);
                        FloatPoint start;
                        FloatPoint end;
                        if (gradient.attributes.containsKey(TextKeys.lookup("")) &&
                                gradient.attributes.containsKey(StringKeys.keyFor("")) &&
                                gradient.attributes.containsKey(TextKeys.lookup("")) &&
                                gradient.attributes.containsKey(StringKeys.keyFor("")))
                        {
                            float x1 = (Float) gradient.attributes.get(TextKeys.lookup(""));
                            float y1 = (Float) gradient.attributes.get(StringKeys.keyFor(""));
                            float x2 = (Float) gradient.attributes.get(TextKeys.lookup(""));
                            float y2 = (Float) gradient.attributes.get(StringKeys.keyFor(""));
                            start = new FloatPoint(x1, y1);
                            end = new FloatPoint(x2, y2);
                        }
                        else
                        {
                            start = new FloatPoint(rect.getLeft(), 0.0F);
                            end = new FloatPoint(rect.getRight(), 0.0F);
                        }

                        // Keep the gradient box from being empty
                        if (rect.getHeight() == 0.0F)
                            rect.setHeight(rect.getHeight() + 0.01F);
                        if (rect.getWidth() == 0.0F)
                            rect.setWidth(rect.getWidth() + 0.01F);

                        Brush8 brush = new Brush8(start, end,
                                stops.get_Item(0).getColor(), stops.get_Item(stops.size() - 1).getColor());

                        brush.setBounds(rect);
                        brush.setStops((ColorStop2[])(stops.toArray()));
                        brush.setMode(1);

                        if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        {
                            brush.setTransform(ColorConverter.convertToLayoutPolicy(
                                    parseTransformMatrix(gradient.attributes.get(StringKeys.keyFor("")).toString(),
                                            size)));
                        }

                        path.setShading(brush);
                    }
                }

                if ("radialGradient".equals(gradient.tagName))
                {
                    // There can be a link within gradient definition to use childNodes from
                    if (gradient.attributes.containsKey("xlink:href"))
                    {
                        String baseId = extractUrlId(gradient.attributes.get("xlink:href").toString());
                        if (elementsById.containsKey(baseId))
                        {
                            SvgNode baseNode = (SvgNode)(elementsById.get(baseId));
                            for (int i = 0; i < baseNode.childNodes.size(); i++)
                                gradient.childNodes.addItem(i, (SvgNode) baseNode.childNodes.get(i));
                        }
                    }

                    // Object bounding box
                    FloatRect rect = getNodeBounds(path);

                    // Position
                    float centerX = percentOfBounds(rect, 50.0F, false);
                    float centerY = percentOfBounds(rect, 50.0F, true);
                    // Radius
                    float radius = percentOfBounds(rect, 50.0F, false);

                    float focalX = 0.0F;
                    float focalY = 0.0F;
                    if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        centerX = toPoints(gradient.attributes.get(StringKeys.keyFor("")).toString(), "", element, rect.getSize());
                    if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        centerY = toPoints(gradient.attributes.get(StringKeys.keyFor("")).toString(), "", element, rect.getSize());
                    if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        focalX = toPoints(gradient.attributes.get(StringKeys.keyFor("")).toString(), "", element, rect.getSize());
                    if (gradient.attributes.containsKey(TextKeys.lookup("")))
                        focalY = toPoints(gradient.attributes.get(StringKeys.keyFor("")).toString(), "", element, rect.getSize());
                    if (gradient.attributes.containsKey(""))
                        radius = toPoints(gradient.attributes.get("").toString(), TextKeys.lookup(""), element, rect.getSize());

                    ArrayList stops = new ArrayList();
                    ArrayList offsets = new ArrayList();

                    for (int i = 0; i < gradient.childNodes.size(); i++)
                    {
                        if ("stop".equals(((SvgNode)gradient.childNodes.get(i)).tagName))
                        {
                            GradientStop2 stop = new GradientStop2();
                            SvgNode stopNode = (SvgNode) gradient.childNodes.get(i);
                            if (stopNode.attributes.containsKey(StringKeys.keyFor("")) &&
                                    stopNode.attributes.get(TextKeys.lookup("")).toString().contains("%"))
                                msArrayList.add(offsets, Float.valueOf(percentOfBounds(rect,
                                        ((Float)stopNode.attributes.get(StringKeys.keyFor(""))).floatValue(), false)));
                            if (stopNode.attributes.containsKey(TextKeys.lookup("")))
                            {
                                stop.color = parseColor(stopNode.attributes.get(StringKeys.keyFor("")).toString());
                            }
                            if (stopNode.attributes.containsKey(TextKeys.lookup("")))
                                stop.opacity = (Float)stopNode.attributes.get(StringKeys.keyFor(""));
                            msArrayList.add(stops, stop);
                        }
                    }

                    Collections.reverse(stops);
                    Object[] offsetValues = offsets.toArray();
                    float[] doStops = new float[offsetValues.length];
                    for (int i = 0; i < offsetValues.length; i++)
                        doStops[i] = Float.valueOf(offsetValues[i].toString());

                    path.setShading(renderBrushToImage(createRadialGradient(
                            centerX, centerY, radius, focalX, focalY, 1.0F,
                            (GradientStop2[]) msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(stops), GradientStop2.class),
                            doStops, rect.getWidth()), rect, 1.0F));
                    return;
                }

                if ("pattern".equals(gradient.tagName) && elementsById.containsKey(urlId))
                {
                    LayoutNode patternCanvas = new LayoutNode();
                    for (Iterator iter = gradient.childNodes.entrySet().iterator(); iter.hasNext();) {
                        DictionaryEntry svgElement = (DictionaryEntry)iter.next();
                        renderNode((SvgNode)svgElement.getValue(), patternCanvas, size, false, true);
                    }
                    canvas.addChild(patternCanvas);
                    return;
                }
            }
        }
        else
        {
            // Solid color fill
            path.setShading(new Brush2(Color3.fromColorSpace(parseColor(elementData))));
        }
    }

    private void collectDefinitions(SvgNode svgArea) {
        try {
            Iterator children = svgArea.childNodes.entrySet().iterator();

            while(children.hasNext()) {
                DictionaryEntry entry;
                SvgNode child = (SvgNode)(entry = (DictionaryEntry)children.next()).getValue();
                if ("font".equals(child.tagName)) {
                    this.parseFontElement(child);
                } else {
                    if (child.attributes.containsKey("") && "".equals(child.tagName)) {
                        Iterator glyphRefs = child.childNodes.entrySet().iterator();

                        while(glyphRefs.hasNext()) {
                            SvgNode n = (SvgNode)((DictionaryEntry)glyphRefs.next()).getValue();
                            if ("glyphRef".equals(n.tagName) && n.attributes.containsKey("xlink:href")) {
                                String xlinkHref;
                                String glyphName = (xlinkHref = n.attributes.get("xlink:href").toString()).startsWith("#") ? StringHelper.removeRange(xlinkHref, 0, 1) : xlinkHref;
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

    private PathFigure buildEllipsePath(SvgNode element, FloatSize size) {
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
        ArrayList segments = EllipseGeometry.ellipseCurves(left, top, width, height);
        PathFigure path = new PathFigure();
        int i = 0;

        for (int count = segments.size(); i < count; ++i) {
            float[] p = (float[]) segments.get(i);
            BezierCurve curve = new BezierCurve();
            curve.setStartPoint(new FloatPoint(p[0], p[1]));
            curve.setStartControl(new FloatPoint(p[2], p[3]));
            curve.setEndControl(new FloatPoint(p[4], p[5]));
            curve.setEndPoint(new FloatPoint(p[6], p[7]));
            path.addSegment(new CubicBezier(curve));
        }

        return path;
    }

    private static float measureText(String content, TextInfo textInfo) {
        try {
            TextFont pdftkFontObject;
            if ((pdftkFontObject = resolveFont(textInfo, 0)) == null) {
                pdftkFontObject = FontFactory.getInstance().createDefaultFont("Arial", textInfo.fontSize, 0);
            }

            return pdftkFontObject.measureString(content).getWidth();
        } catch (Exception e) {
            return 0.0F;
        }
    }

    private SvgNode findChildByTag(SvgNode svgNode, String tagName) {
        Iterator children = svgNode.childNodes.entrySet().iterator();

        SvgNode child;
        do {
            if (!children.hasNext()) {
                return null;
            }
        } while (!StringHelper.sameOrEqual((child = (SvgNode)((DictionaryEntry)children.next()).getValue()).tagName, tagName));

        return child;
    }

    private void parseFontElement(SvgNode svgNode) {
        Hashtable svgFonts = new Hashtable();
        FontFaceInfo fontFaceInfo = new FontFaceInfo();
        Iterator children = svgNode.childNodes.entrySet().iterator();

        while (children.hasNext()) {
            SvgNode n = (SvgNode) ((DictionaryEntry) children.next()).getValue();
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

                if (!StringHelper.isEmptyOrNull(glyph) && !fontFaceInfo.glyphs.containsKey(glyph)) {
                    fontFaceInfo.glyphs.addItem(glyph, d);
                }
            }
        }

        if (!StringHelper.isEmptyOrNull(fontFaceInfo.familyName)) {
            this.fontFaces.addItem(fontFaceInfo.familyName, fontFaceInfo);
        }

    }

    public TextInfo resolveTextInfo(SvgNode element, TextInfo textInfo, FloatSize size) {
        try {
            if (textInfo == null) {
                textInfo = new TextInfo();
            }

            int familyResolved = 0;
            if (element.attributes.containsKey("style")) {
                String style = this.normalizeLineBreaks(element.attributes.get("style").toString());
                StringHelper.splitByStrings(style, new String[]{";"}, 1);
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
                textInfo.fontFamily = this.resolveFontName(element.attributes.get("font-family").toString());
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
            MatchResult match;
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

    public void drawText3(SvgNode element, LayoutNode canvas, FloatSize size) {
        try {
            TextInfo textInfo = this.resolveTextInfo(element.parent, (TextInfo) null, size);
            textInfo = this.resolveTextInfo(element, textInfo, size);
            String text = StringHelper.trimWhitespace(element.text);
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

            this.applyTextAnchor(element, textInfo);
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
                    textRun.setTransform(new LayoutPolicy(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, size.getHeight()));
                    if (element.attributes.containsKey(StringDecoder.decode(""))) {
                        AffineMatrix2 transformMatrix = this.parseTransformMatrix(element.attributes.get(ErrorBarSeries.unscramble("")).toString(), size);
                        LayoutPolicy pdfTransform = ColorConverter.convertToLayoutPolicy(transformMatrix);
                        textRun.getTransform().concatenateWithOrder(pdfTransform, 1);
                    }

                    canvas.addChild(textRun);
                    this.cursorX += measureText(text, textInfo);
                    return;
                }

                DictionaryEntry entry = (DictionaryEntry) faces.next();
                faceKey = entry.getKey().toString();
            } while (!element.attributes.containsKey("font-family") || !ArrayList.fromJava(msArrayList.ctor(StringHelper.splitByStrings(element.attributes.get("font-family").toString(), new String[]{","}, 1))).contains(faceKey));

            // a matching SVG font face takes over the drawing
            this.drawVectorText(element, canvas, size, faceKey, textInfo, this.cursorX, this.cursorY);
        } catch (Exception e) {
            // text that cannot be laid out is skipped
        }
    }

    public void drawPath(SvgNode element, LayoutNode canvas, FloatSize size, boolean closePath) {
        try {
            BorderLine path = this.createRectPathFromElement(element, size, closePath);
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey(StringDecoder.decode(""))) {
                path.setParent(this.buildClipPath(size, element));
            }
            this.applyStyles(path, element, size, canvas);
            canvas.addChild(path);
        } catch (Exception e) {
            // shapes that cannot be built are skipped
        }
    }

    public float parseLength(String cssSize, String paramName, SvgNode element) {
        return this.toPoints(cssSize, paramName, element, new FloatSize());
    }

  public float toPoints(String cssSize, String paramName, SvgNode element, FloatSize definedSize) {
    ContextHolder.getCultureByName(FontKeyword.unscramble(""));
    try {
      if (gradientCache.containsKey(cssSize)) {
        return ((Float) gradientCache.get(cssSize)).floatValue();
      }
      String unit = "";
      String number = cssSize;

      if (cssSize.length() >= 3) {
        String suffix = cssSize.substring(cssSize.length() - 2, cssSize.length() - 2 + 2);
        // a two-character suffix that does not parse as a number is taken as the unit
        boolean numericSuffix = FloatUtil.tryParse(StringHelper.trimChars(suffix, '.'), new float[]{0.0f});
        if (!numericSuffix) {
          unit = cssSize.substring(cssSize.length() - 2, cssSize.length() - 2 + 2);
          number = cssSize.substring(0, 0 + (cssSize.length() - 2));
        }
      }

      if (cssSize.endsWith("%")) {
        unit = cssSize.substring(cssSize.length() - 1, cssSize.length() - 1 + 1);
        number = cssSize.substring(0, 0 + (cssSize.length() - 1));
      }
      float result = 0;
      FloatSize resolvedSize;

      switch (attributeIndex.indexOf(unit)) {
        case 79:
          result = Float.parseFloat(number);
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;

        case 80:
          // relative to the element's font size
          float fontScale = 1.0f;
          if (!"font-size".equals(paramName) && element != null
              && element.attributes.containsKey("font-size")) {
            fontScale = parseLength(element.attributes.get("font-size").toString(), "font-size", element);
          }
          result = Float.parseFloat(number) * fontScale;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;

        default:
          result = Float.parseFloat(cssSize);
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 86:
          result = Float.parseFloat(number) * 2.8346F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 82:
          result = Float.parseFloat(number);
          resolvedSize = definedSize;
          break;

        case 84:
          result = Float.parseFloat(number) * 72.0f;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 78:
          result = Float.parseFloat(number) * 0.75f;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;

        case 81:
          result = Float.parseFloat(number) / 4.30554F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 85:
          result = Float.parseFloat(number) * 28.346F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 83:
          result = Float.parseFloat(number) * 0.75F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;

        case 87:
          result = Float.parseFloat(number) * 12.0F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
      }

      FloatSize sizeBase = resolvedSize.isEmpty()
          ? new FloatSize(this.lastPenX, this.defaultLineWidth)
          : definedSize;

      if (cssSize.endsWith("%")) {
        if (this.widthAttributeNames.contains(paramName)) {
          result *= sizeBase.getWidth() / 100.0f;
        }
        if (this.heightAttributeNames.contains(paramName)) {
          result *= sizeBase.getHeight() / 100.0f;
        }
        if (this.diagonalRelativeProps.contains(paramName)) {
          result *= (float) (Math.sqrt(sizeBase.getWidth() * sizeBase.getWidth()
                      + sizeBase.getHeight() * sizeBase.getHeight())
                  / Math.sqrt(2.0)) / 100.0f;
        }
      }
      return result;
    } catch (Exception e) {
      return 0;
    }
  }

  public void inspectAttribute(SvgNode element) {
    try {

      String value = "";
      if (element.attributes.containsKey(StringDecoder.decode(""))) {
        value = element.attributes.get(FontKeyword.unscramble("")).toString();
      }
      switch (attributeIndex.indexOf(value)) {
        default: {
          break;
        }
      }
    } catch (Exception e) {
    }
    return;
  }

  private void inheritStyles(SvgNode svgArea, FloatSize size, boolean isUseProperty) {
    if ("defs".equals(svgArea.tagName)) {
      return;
    }

    String name = "";
    String value = "";

    ArrayList containerTags = ArrayList.fromJava(msArrayList.ctor(new String[]{"svg", "", "use"}));

    if (svgArea.attributes.containsKey("xlink:href")) {
      String href = svgArea.attributes.get("xlink:href").toString();
      if (containerTags.contains(svgArea.tagName) && href.startsWith("#")) {
        href = StringHelper.removeRange(href, 0, 1);
        this.defsById.set_Item(href, svgArea.attributes);
      }
    }

    if (svgArea.attributes.containsKey("")) {
      String defKey = svgArea.attributes.get("").toString();
      if (this.defsById.containsKey(defKey)) {
        Hashtable defAttributes = this.defsById.get_Item(defKey);

        Iterator it = defAttributes.entrySet().iterator();
        while (it.hasNext()) {
          DictionaryEntry entry = (DictionaryEntry) it.next();
          if (!svgArea.attributes.containsKey(entry.getKey())) {
            svgArea.attributes.put(entry.getKey(), entry.getValue());
          }
        }
      }
    }

    if (svgArea.attributes.containsKey("width") && containerTags.contains(svgArea.tagName)) {
      svgArea.attributes.put(StringDecoder.decode(""),
          svgArea.attributes.get("width").toString());
    }

    if (svgArea.attributes.containsKey("height") && containerTags.contains(svgArea.tagName)) {
      svgArea.attributes.put(FontKeyword.unscramble(""),
          svgArea.attributes.get("height").toString());
    }

    if ("text".equals(svgArea.tagName)
        && !svgArea.attributes.containsKey("")
        && !svgArea.attributes.containsKey("fill")
        && !svgArea.attributes.containsKey(StringDecoder.decode(""))) {
      svgArea.attributes.addItem("fill", FontKeyword.unscramble(""));
    }

    Iterator attrIter = ((Iterable) svgArea.attributes.getKeys()).iterator();

    while (attrIter.hasNext()) {
      Object key;

      key = attrIter.next();

      name = key.toString();
      value = svgArea.attributes.get_Item(key).toString();

      if ("style".equals(name) || "class".equals(name)) {
        String classValue = "";
        String styleText;

        if ("style".equals(name)) {
          classValue = value;
          styleText = classValue;
        } else {
          if ("class".equals(name)) {
            classValue = this.cssStyleSheet.resolveClass(value);
          }
          styleText = classValue;
        }

        for (String styleExpr : StringHelper.splitByStrings(styleText, new String[]{";"}, 1)) {
          String[] part = StringHelper.splitByStrings(styleExpr, new String[]{":"}, 1);

          if (part.length >= 2) {
            name = StringHelper.trimWhitespace(part[0]);
            value = StringHelper.trimWhitespace(part[1]);

            if (StringSearch.containsText(allowedStyleList,
                new StringBuilder().insert(0, ",").append(name).append(",").toString(),
                true)) {
              applyStyleProperty(svgArea, name, value, size, isUseProperty);
            }
          }
        }
      } else {
        if (StringSearch.containsText(allowedStyleList,
            new StringBuilder().insert(0, ",").append(name).append(",").toString(),
            true)) {
          applyStyleProperty(svgArea, name, value, size, isUseProperty);
        }
      }
    }

    Iterator it = svgArea.childNodes.values().iterator();

    while (it.hasNext()) {
      Object child = it.next();
      inheritStyles((SvgNode) child, size, isUseProperty);
    }
  }

  private static void applyStyleProperty(
      SvgNode svgArea,
      String styleKey,
      String styleValue,
      FloatSize size,
      boolean isUsePropery) {
    Iterator it = svgArea.childNodes.values().iterator();

    while (it.hasNext()) {
      Object child;

      SvgNode childElement = (SvgNode) (child = it.next());
      if (StringDecoder.decode("").equals(styleKey)) {
        if (childElement.attributes
            .containsKey(FontKeyword.unscramble(""))) {
          String existing = childElement.attributes
              .get(StringDecoder.decode("")).toString();

          childElement.attributes.put(styleKey, styleValue + " " + existing);
        } else {
          childElement.attributes.put(styleKey, styleValue);
        }
      } else if (!"".equals(styleKey) && !"".equals(styleKey)) {
        if (!"clip-path".equals(styleKey)
            && (!((SvgNode) child).attributes.containsKey(styleKey)
            || isUsePropery)) {
          if (isUsePropery && ((SvgNode) child).attributes.containsKey(styleKey)) {
            ((SvgNode) child).attributes.remove(styleKey);
          }
          ((SvgNode) child).attributes.addItem(styleKey, styleValue);
        }
      } else if (("".equals(svgArea.tagName)
          || "svg".equals(svgArea.tagName)
          || "symbol".equals(svgArea.tagName)
          || "image".equals(svgArea.tagName))
          && !((SvgNode) child).attributes.containsKey(styleKey)) {
        ((SvgNode) child).attributes.addItem(styleKey, styleValue);
      }
      if (FontKeyword.unscramble("").equals(styleKey)) {
        ((SvgNode) child).attributes.put(
            StringDecoder.decode(""), styleValue);
      }

      if (FontKeyword.unscramble("").equals(styleKey)) {
        ((SvgNode) child).attributes.put(
            StringDecoder.decode(""), styleValue);
      }
    }
    return;
  }

  public void drawText2(SvgNode element, LayoutNode canvas, FloatSize size) {
    try {
      TextInfo textInfo = resolveTextInfo(element.parent, null, size);

      textInfo = resolveTextInfo(element, textInfo, size);

      applyTextAnchor(element, textInfo);

      if (element.attributes.containsKey("rotate")
          && GlyphWidthTable.defaultFonts.contains(textInfo.fontName)) {
        if (!this.fontFaces.containsKey(textInfo.fontName)) {
          FontFaceInfo vectorFont = new FontFaceInfo();

          GlyphWidthTable widthTable = new GlyphWidthTable();
          Hashtable glyphTable = new Hashtable();
          FontFaceInfo target;

          if ("Arial".equals(textInfo.fontName)) {
            glyphTable = widthTable.buildGlyphTable();
            target = vectorFont;
          } else if (FontKeyword.unscramble("")
              .equals(textInfo.fontName)) {
            glyphTable = widthTable.getDefaultTable();
            target = vectorFont;
          } else {
            if (!StringDecoder.decode("")
                .equals(textInfo.fontName)) {
              return;
            }
            glyphTable = widthTable.buildGlyphTableFallback();
            target = vectorFont;
          }

          target.fontName = textInfo.fontName;
          vectorFont.unitsPerEm = widthTable.descent + "";

          Iterator glyphEntries = glyphTable.entrySet().iterator();
          while (glyphEntries.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry) glyphEntries.next();
            if (!vectorFont.glyphs.containsKey(entry.getKey().toString())) {
              vectorFont.glyphs.addItem(entry.getKey().toString(),
                  ((GlyphInfo2) (GlyphInfo2) entry.getValue()).shape);
            }
          }
          this.fontFaces.addItem(textInfo.fontName, vectorFont);
        }
        drawVectorText(element, canvas, size, textInfo.fontName,
            textInfo, cursorX, cursorY);
        return;
      }

      Iterator fontEntries = this.fontFaces.entrySet().iterator();

      while (fontEntries.hasNext()) {
        DictionaryEntry fontEntry = (DictionaryEntry) fontEntries.next();

        String fontKey = fontEntry.getKey().toString();
        if (!element.attributes.containsKey("font-family")) {
          continue;
        }

        ArrayList families;

        families = ArrayList.fromJava(msArrayList.ctor(StringHelper.splitByStrings(
                element.attributes.get("font-family").toString(), new String[]{","}, 1)));

        if (families.contains(fontKey)) {
          drawVectorText(element, canvas, size, fontKey,
              textInfo, cursorX, cursorY);
          return;
        }
      }

      String content = StringHelper.trimWhitespace(element.text);
      float posX = cursorX;
      float posY = cursorY;

      if (element.parent.attributes.containsKey("fill")) {
        textInfo.fillColor = parseColor(element.parent.attributes.get("fill").toString());
      }
      if (element.attributes.containsKey("fill")) {
        textInfo.fillColor = parseColor(element.attributes.get("fill").toString());
      }

      if (element.parent.attributes
          .containsKey(FontKeyword.unscramble(""))
          && element.parent.attributes
          .get(StringDecoder.decode("")).toString()
          .equals("small-caps")) {
        content = content.toUpperCase();
        textInfo.fontSize = Math.abs(textInfo.fontSize / 1.3f);
      }

      if (element.parent.attributes
          .containsKey(FontKeyword.unscramble(""))) {
        float maxWidth = parseLength(
            element.parent.attributes.get(
                StringDecoder.decode("")).toString(),
            FontKeyword.unscramble(""), element);
        float textWidth = SvgRenderer.measureText(content, textInfo);
        if (maxWidth > textWidth) {
          float extra = maxWidth - textWidth;
          textInfo.wordSpacing = extra / (content.length() - 1);
        }
      }

      for (String defaultFamily : this.defaultFamilies) {

        if (StringHelper.sameOrEqual(textInfo.fontName, defaultFamily)) {
          drawText(element, canvas, content, posX, posY, textInfo, size);
          return;
        }
      }

      PdfTextFragment fragment = createTextRun(textInfo, content, posX, posY);

      fragment.setTransform(
          new LayoutPolicy(1.0f, 0f, 0f, -1.0f, 0f,
              size.getHeight()));

      if (element.attributes.containsKey(StringDecoder.decode(""))) {
        LayoutPolicy layoutMatrix = ColorConverter.convertToLayoutPolicy(
            parseTransformMatrix(
                element.attributes.get(
                    FontKeyword.unscramble("")).toString(), size));

        fragment.getTransform().concatenateWithOrder(layoutMatrix, 1);
      }

      canvas.addChild(fragment);

      this.cursorX += measureText(content, textInfo);

    } catch (Exception e) {
    }
  }

    private static final StringIndex tagIndex = attributeIndex;

    public void drawVectorText(SvgNode elem, LayoutNode canvas, FloatSize size,
                               String fontName, TextInfo textInfo, float x, float y)
    {

        String str = StringHelper.trimWhitespace(elem.text);

        float currentX = x;
        float currentY = y;
        float left = currentX;
        FontFaceInfo finfo = (FontFaceInfo)fontFaces.get(fontName);
        for (int i = 0; i < str.length(); i++)
        {
            char ch = str.charAt(i);
            float xadvance = textInfo.fontSize;
            if (ch != '\u0020')
            {
                xadvance = measureCharWidth(ch, textInfo);
            }
            else
            {
                // a space advances by half the font size
                xadvance = textInfo.fontSize / 2;
            }

            float scaleFactor = 1;
            if (!StringHelper.isEmptyOrNull(finfo.unitsPerEm))
            {
                scaleFactor = textInfo.fontSize / Float.parseFloat(finfo.unitsPerEm);
            }

            if (finfo.glyphs.containsKey(Character.toString(ch)))
            {
                renderSymbol(elem, finfo.glyphs.get(Character.toString(ch)).toString(), scaleFactor, currentX, currentY, canvas, size, true);
            }
            else
            {
                renderSymbol(elem, finfo.glyphs.get("missing-glyph").toString(), scaleFactor, currentX, currentY, canvas, size, true);
            }

            currentX += xadvance;
            this.cursorX += xadvance;
        }

	if (textInfo.overline || textInfo.lineThrough || textInfo.underline)
	{
            SvgNode svgElement = new SvgNode
		("rect", new Hashtable(), null);

	    svgElement.attributes.addItem(AttributeNames.key(""), "none");
            if (elem.attributes.containsKey("fill"))
	    {
                svgElement.attributes.addItem("fill", elem.attributes.get("fill").toString());
            }
	    else
	    {
                svgElement.attributes.addItem("fill", "none");
            }

	    svgElement.attributes.addItem("", left);
	    if (textInfo.overline)
	    {
                svgElement.attributes.addItem("", y + textInfo.fontSize / 10);
	    }
	    else
	    {
	        if (textInfo.lineThrough)
		{
		    svgElement.attributes.addItem("", y - textInfo.fontSize * 0.8F);
		}
		else
		{
	            if (textInfo.underline)
		    {
                        svgElement.attributes.addItem("", y - textInfo.fontSize / 3);
		    }
		}
	    }
            svgElement.attributes.addItem("width", this.cursorX - x);
            svgElement.attributes.addItem("height", textInfo.fontSize / 14);
            if (elem.attributes
                    .containsKey(ErrorBarSeries.unscramble("")))
            {
                svgElement.attributes.addItem(AttributeNames.key(""),
                         elem.attributes.get(ErrorBarSeries
                                .unscramble("")).toString());
            }
	    this.renderGroup(svgElement, canvas, size, true);
	}
    }

    private void renderNode(SvgNode elem, LayoutNode canvas, FloatSize size, boolean useTagShape, 
		boolean translateAxis)
    {
        try
	{
            if (elem.attributes.containsKey(""))
	    {
                String str = elem.attributes.get("").toString();
                str = str.replace("#", "");
                if (!elementsById.containsKey(str))
                {
                    elementsById.addItem(str, elem);
                }
            }

            if (!isVisibleForMedia(elem))
            {
                return;
            }

            switch (tagIndex.indexOf(elem.tagName))
	    {
                case 0:
                    renderElement(elem, canvas, size, useTagShape);
                    return;
                case 1:
                    drawElement(elem, canvas, size);
                    return;
                case 2:
                    renderTranslated(elem, canvas, size, true);
                    return;
                case 3:
		    drawPath(elem, canvas, size, true);
                    return;
                case 4:
		    drawPath(elem, canvas, size, false);
                    return;
                case 5:
                    {

                        if (elem.defaults.containsKey(AttributeNames.key("")))
			    {
                                if (ErrorBarSeries.unscramble("").equals(elem.defaults
                                        .get(AttributeNames.key(""))))
				{
                                    elem.defaults.remove(ErrorBarSeries.unscramble(""));
                                    elem.defaults.addItem(AttributeNames.key(""), "1");
                                }
                            }
                        renderGroup(elem, canvas, size, translateAxis);
                        return;
                    }
                case 6:
                    handleElement(elem);
                    return;
                case 7:
                    renderImage(elem, canvas, size);
                    return;
                case 8:
                    renderRect(elem, canvas, size);
                    return;
                case 9:
                    inspectAttribute(elem);
                    return;
                case 10:
                    if ("text".equals(elem.parent.tagName) || "altGlyph".equals(elem.parent.tagName))
                    {
                        drawText2(elem, canvas, size);
                    }
                    if ("tspan".equals(elem.parent.tagName))
                    {
                        drawText3(elem, canvas, size);
                        return;
                    }
                    break;
                case 11:
                    lastControlY = 0;
                    readPosition(elem, size);
                    return;
                case 12:
                    drawText(elem, canvas, size);
                    return;
                case 13:
		    drawReferenced(elem, canvas, size, true);
                    return;
                case 14:
                    {

                    Iterator it = elem.childNodes.entrySet().iterator();
                    while (it.hasNext())
		    {
                        DictionaryEntry entry = (DictionaryEntry)it.next();
                        renderNode((SvgNode)entry.getValue(), canvas, size, useTagShape,
                                translateAxis);
                    }
                    break;
                }
                default:
                    return;
            }
        }
	catch (Exception err)
	{
        }
    }

    private void copyInheritedAttributes(SvgNode inRenderNode, SvgNode node, String[] attr)
    {
        for (String attrName : attr)
	{
            if (inRenderNode.attributes.containsKey(attrName) &&
                    !node.attributes.containsKey(attrName))
	    {
                node.attributes.addItem(attrName,
                              inRenderNode.attributes.get(attrName));
            }
        }
    }

    private String extractUrlId(String url)
    {
        String id = "";
        id = url.replace(ErrorBarSeries.unscramble(""), "");
        if (id.charAt(0) == '\u0023')
        {
            id = StringHelper.removeRange(id, 0, 1);
        }
        if (id.endsWith(AttributeNames.key("")))
        {
            id = id.substring(0, id.length() - 1);
        }
        return id;
    }

    private void loadFontAndDrawText(SvgNode elem, LayoutNode canvas, FloatSize size, TextInfo textInfo, float x, float y)
    {
        String fontName = ErrorBarSeries.unscramble("");
	textInfo.fontName = fontName;

        if (!fontFaces.containsKey(fontName))
	{
            Hashtable pathsByChar = new Hashtable();
            FontFaceInfo fontFaceInfo = new FontFaceInfo();
            FontSettings defaultGlyphSet = new DefaultFontSettings();

            fontFaceInfo.fontName = fontName;
            fontFaceInfo.unitsPerEm = defaultGlyphSet.descent + "";

            Iterator it = defaultGlyphSet.fontMap
                    .entrySet().iterator();
	    while (it.hasNext()) {
                DictionaryEntry intf;
                DictionaryEntry entry = (intf = (DictionaryEntry)it.next());
                if (intf.getValue() != null && intf.getValue() instanceof
		    GlyphInfo2)
		{
                    GlyphInfo2 gi = (GlyphInfo2)entry.getValue();
                    if (!fontFaceInfo.glyphs.containsKey(gi.unicode))
                    {
                        fontFaceInfo.glyphs.addItem(gi.unicode, gi.shape);
                    }
                }
            }

            fontFaces.addItem(fontFaceInfo.fontName, fontFaceInfo); 
        }

        drawVectorText(elem, canvas, size, fontName, textInfo, x, y);
    }

    private static TextFont resolveFont(TextInfo textInfo, int style)
    {
 	return FontFactory.getInstance().
	    createDefaultFont(textInfo.fontName, textInfo.fontSize,
	        style);
    }
}
