package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

public class SvgRenderer {
	private ArrayList attributeCacheByElement;
	private ArrayList commandLetters;
	private RenderContext currentContext;
	private float translateX;
	private ArrayList shapeElementNames;
	private Hashtable elementsById;
	private FontLoader documentResources;
	private String[] defaultFamilies;
	private FontDirectory fontFace;
	private ArrayList widthAttributeNames;
	private Hashtable gradientTable;
	private Hashtable clipPathTable;
	private String defaultFontFamily;
	private ArrayList diagonalRelativeProps;
	private ArrayList heightAttributeNames;
	private Hashtable patternTable;
	private Hashtable styleTable;
	private static final String X_MIN_Y_MAX = "xMinYMax";
	private int depth;
	private ArrayList numericCommandCodes;
	private float translateY;
	private RenderCache renderCache;
	private static final String X_MID_Y_MIN = "xMidYMin";
	private Hashtable classTable;
	private float defaultFontSize;
	private Hashtable markerTable;
	private float defaultLineWidth;
	private ArrayList axisTranslationTypes;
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
	public Hashtable parseTransform(String transform, SizeF currentClip) {
		Hashtable list = new Hashtable();

		String[] partsRaw = StringUtil.splitByStrings(transform, new String[] { "rotate", StringDecoder.decode(""), ErrorBarSeries.unscramble(""), StringDecoder.decode(""), ErrorBarSeries.unscramble(""), StringDecoder.decode("") }, 1);

		int transformItemNumber = 0;
		int lastStartIndex = 0;
		for (int partIndexRaw = 0; partIndexRaw < partsRaw.length; partIndexRaw++) {
			String partRaw = partsRaw[partIndexRaw];
			if (StringUtil.trimWhitespace(partRaw).length() == 0) {
				continue; //skip empty parts
			}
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
			String partName = StringUtil.trimWhitespace(transform.substring(lastStartIndex, index)).replace(ErrorBarSeries.unscramble(""), "").replace(StringDecoder.decode(""), "");
			partRaw = StringUtil.trimWhitespace(partRaw.replace(ErrorBarSeries.unscramble(""), "").replace(StringDecoder.decode(""), ""));
			boolean isPercentage = !((ErrorBarSeries.unscramble("")).equals(partName) || (StringDecoder.decode("")).equals(partName));
			String[] items = StringUtil.splitByStrings(partRaw, new String[] { "", " " }, 1);
			if (items.length > 2) {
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
					y = x;
				}
				list.addItem(transformItemNumber, new TransformEntry(partName, new float[] { x, y }));
			}
			transformItemNumber++;
		}

		return list;
	}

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
        documentResources = new DefaultFontLoader();

        axisTranslationTypes = ArrayList.fromJava(msArrayList.ctor(new int[] {
                CommandKind.AXIS_CACHED_FIRST.getValue(),
                CommandKind.AXIS_ONLY_FIRST.getValue(),
                CommandKind.AXIS_ONLY_SECOND.getValue(),
                CommandKind.AXIS_ONLY_THIRD.getValue(),
                CommandKind.AXIS_NUMERIC.getValue(),
                CommandKind.AXIS_CACHED_SECOND.getValue(),
                CommandKind.AXIS_CACHED_THIRD.getValue(),
                CommandKind.AXIS_CACHED_FOURTH.getValue(),
                CommandKind.AXIS_ONLY_FOURTH.getValue()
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

        attributeCacheByElement = ArrayList.fromJava(msArrayList.ctor(
            new int[]
            {
                CommandKind.CACHED_ONLY_FIRST.getValue(),
                CommandKind.AXIS_CACHED_FIRST.getValue(),
                CommandKind.CACHED_ONLY_SECOND.getValue(),
                CommandKind.AXIS_CACHED_THIRD.getValue(),
                CommandKind.CACHED_ONLY_THIRD.getValue(),
                CommandKind.AXIS_CACHED_SECOND.getValue(),
                CommandKind.CACHED_ONLY_FOURTH.getValue(),
                CommandKind.AXIS_CACHED_FOURTH.getValue()
            }));

        numericCommandCodes = ArrayList.fromJava(msArrayList.ctor(
            new int[] { 
                CommandKind.NUMERIC_ONLY.getValue(), 
                CommandKind.AXIS_NUMERIC.getValue() 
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

        documentResources = resourceLoader;
    }

	public void renderElement(SvgElement element, LayoutNode canvas, SizeF currentClip, boolean justCreateShape) {
		try {
			PathGroup mask = new PathGroup();
			canvas.addChild(mask);
			mask.addChild(buildShape(element, justCreateShape, currentClip));

			if (element.attributes.containsKey("clip-path") || element.attributes.containsKey(ErrorBarSeries.unscramble(""))) {
				PathGroup clip = buildClipPath(currentClip, element);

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
	public ArrayList convertArcToCurves(SvgElement element, PathCommand[] pathCommand, PathCommand prevPathCommand, SizeF clip, boolean allAbsolute, float qx, float qy) {
		//The arc is drawn from the quarters of the ellipse around its centre: each quarter that holds
		//the start or end point is flattened and cut at that point, quarters lying between them are kept whole.
		qy = invertY(qy, clip.getHeight());

		ArrayList curveList = new ArrayList();

		float colinearise = 0;
		if ((Float) pathCommand[0].parameters.get(4) != 0) colinearise = 1;

		boolean largeArcFlag = 0 != (Float) pathCommand[0].parameters.get(3);

		float semiRadius = (((Float) pathCommand[0].parameters.get(5)) - qx) / 2f;
		float semiRadius2 = (((Float) pathCommand[0].parameters.get(6)) - qy) / 2f;
		float rootRadius = (float) Math.sqrt((semiRadius * semiRadius) + (semiRadius2 * semiRadius2));
		float rootRadiusY = rootRadius;
		float circleCentreX2 = qx + semiRadius;
		float circleCentreY2 = qy + semiRadius2; //this is the centre point of the chord.
		float circleCentreXorig = circleCentreX2;
		float circleCentreYorig = circleCentreY2;
		float circleCentreX = circleCentreX2;
		float circleCentreY = circleCentreY2;
		if (rootRadius < (Float) pathCommand[0].parameters.get(0) || rootRadiusY < (Float) pathCommand[0].parameters.get(1)) //the given radii differ from the half chord, so the centre is moved along the line through the chord's mid point
		{

			float rx = (Float) pathCommand[0].parameters.get(0);
			float ry = (Float) pathCommand[0].parameters.get(1);

			float midPointX = qx + (((Float) pathCommand[0].parameters.get(5)) - qx) / 2f;
			float midPointY = qy + (((Float) pathCommand[0].parameters.get(6)) - qy) / 2f;
			float distanceFromEnd = (float) Math.sqrt(Math.pow(midPointX - (Float) pathCommand[0].parameters.get(5), 2)
					+ Math.pow(midPointY - (Float) pathCommand[0].parameters.get(6), 2));
			float refinedEllipseCorrector = (float) Math.sqrt(Math.pow(rx, 2) - Math.pow(distanceFromEnd, 2));
			float m = ((Float) pathCommand[0].parameters.get(5) - midPointX) / ((Float) pathCommand[0].parameters.get(6) - midPointY); //gradient of the chord of the circle
			float c = (m * midPointX) + midPointY;
			float a = (m * m) + 1f;
			float b = (-2f * midPointX) + (2f * m * midPointY) + (-2f * m * c);
			float cEven = (midPointX * midPointX) - (2f * midPointY * c) + (midPointY * midPointY) + (c * c) - (refinedEllipseCorrector * refinedEllipseCorrector);
			float Xcentre = 0;
			float Ycentre = 0;

			if ((Float) pathCommand[0].parameters.get(6) >= midPointY) Xcentre = (-1f * b + (float) Math.sqrt((b * b) - (4f * a * cEven))) / (2f * a); //the root of the quadratic is chosen by the direction of the end point
			else Xcentre = (-1f * b - (float) Math.sqrt((b * b) - (4f * a * cEven))) / (2f * a);

			Ycentre = (c - (m * Xcentre));

			circleCentreX = Xcentre;
			circleCentreY = Ycentre;
			if (colinearise == 1) {
				circleCentreX = circleCentreX + (2 * (circleCentreXorig - circleCentreX));
				circleCentreY = circleCentreY + (2 * (circleCentreYorig - circleCentreY));

			}

			rootRadius = rx;
			rootRadiusY = ry;

		}

		if (largeArcFlag) {
			circleCentreX = circleCentreX - ((circleCentreX - circleCentreX2) * 2);
			circleCentreY = circleCentreY - ((circleCentreY - circleCentreY2) * 2);
		}

		int segmentCount = 10000;

		ArrayList allCurves = EllipseGeometry.toBezierCurves(circleCentreX - rootRadius, circleCentreY - rootRadiusY, rootRadius * 2, rootRadiusY * 2);

		SprKeAClosure[] circleStuff = new SprKeAClosure[4];
		circleStuff[0] = new SprKeAClosure(circleCentreX - rootRadius, circleCentreY - rootRadiusY, rootRadius, rootRadiusY);
		circleStuff[1] = new SprKeAClosure(circleCentreX, circleCentreY - rootRadiusY, rootRadius, rootRadiusY);
		circleStuff[2] = new SprKeAClosure(circleCentreX, circleCentreY, rootRadius, rootRadiusY);
		circleStuff[3] = new SprKeAClosure(circleCentreX - rootRadius, circleCentreY, rootRadius, rootRadiusY);

		float[] item;
		for (int counter = 0; counter < 4; counter++) {
			item = (float[]) allCurves.get(counter);
			circleStuff[counter].curvePoints = item;
			if ((isPointInRect(qx, qy, circleStuff[counter])) && (isPointInRect((Float) pathCommand[0].parameters.get(5), (Float) pathCommand[0].parameters.get(6), circleStuff[counter]))) {
				circleStuff[counter].endInside = true;
				circleStuff[counter].startInside = true;
				circleStuff[counter].visible = true;

			} else if (isPointInRect(qx, qy, circleStuff[counter])) {
				//start point is within this rect, so draw this one
				circleStuff[counter].startInside = true;
				circleStuff[counter].visible = true;
			} else if (isPointInRect((Float) pathCommand[0].parameters.get(5), (Float) pathCommand[0].parameters.get(6), circleStuff[counter])) {
				circleStuff[counter].endInside = true;
				circleStuff[counter].visible = true;
			}

		}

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
				PointF[] curve = flattenCurve(circleStuff[counter].curvePoints, segmentCount);
				boolean endDone = false;

				if (circleStuff[counter].startInside) {
					PointF target = new PointF(qx, qy);
					//find the closest point
					int minimum = -1;
					PointF current = new PointF(curve[0].getX(), curve[0].getY());
					for (int i = 1; i < curve.length; i++) {
						if (Math.abs(current.getX() - target.getX()) > Math.abs(curve[i].getX() - target.getX()) && Math.abs(current.getY() - target.getY()) > Math.abs(curve[i].getY() - target.getY())) {
							current.setX(curve[i].getX());
							current.setY(curve[i].getY());
							minimum = i;
						}
					}
					if (minimum == -1) continue;
					else {
						circleStuff[counter].curvePoints = EllipseGeometry.trimCurve(circleStuff[counter].curvePoints, (float) minimum / (float) segmentCount, endDone); //cuts the curve at the closest point, keeping the end or the start depending on the flag
						curve = flattenCurve(circleStuff[counter].curvePoints, segmentCount);
					}
				}

				endDone = true;
				if (circleStuff[counter].endInside) {
					PointF target = new PointF((Float) pathCommand[0].parameters.get(5), (Float) pathCommand[0].parameters.get(6));
					//find the closest point
					int minimum = -1;
					PointF current = new PointF(curve[0].getX(), curve[0].getY());
					for (int i = 1; i < curve.length; i++) {
						if (Math.abs(current.getX() - target.getX()) > Math.abs(curve[i].getX() - target.getX()) && Math.abs(current.getY() - target.getY()) > Math.abs(curve[i].getY() - target.getY())) {
							current.setX(curve[i].getX());
							current.setY(curve[i].getY());
							minimum = i;
						}
					}
					if (minimum == -1) continue;
					else {
						circleStuff[counter].curvePoints = EllipseGeometry.trimCurve(circleStuff[counter].curvePoints, (float) minimum / (float) segmentCount, endDone); //cuts the curve at the closest point, keeping the end or the start depending on the flag

					}
				}
				circleStuff[counter].curvePoints[1] = this.invertY(circleStuff[counter].curvePoints[1], clip.getHeight());
				circleStuff[counter].curvePoints[3] = this.invertY(circleStuff[counter].curvePoints[3], clip.getHeight());
				circleStuff[counter].curvePoints[5] = this.invertY(circleStuff[counter].curvePoints[5], clip.getHeight());
				circleStuff[counter].curvePoints[7] = this.invertY(circleStuff[counter].curvePoints[7], clip.getHeight());

				if (circleStuff[counter].visible) {
					msArrayList.add(curveList, circleStuff[counter].curvePoints);
				}
			}

		}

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

		data = data.replace("\r\n", TextConstants.BREAK_REPLACEMENT);
		data = data.replace("\r", TextConstants.BREAK_REPLACEMENT);
		data = data.replace("\n", TextConstants.BREAK_REPLACEMENT);
		data = data.replace("\t", TextConstants.BREAK_REPLACEMENT);

		return data;
	}
	
}
