package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Hashtable;

public class SvgRenderer {
	
	private Hashtable fonts;
	private ArrayList commandLetters;
	private ArrayList axisTranslationTypes;
	private ArrayList numericCommandCodes;
	/**
	 * Command names after which the current shape is closed and a new one begins.
	 */
	private ArrayList subpathStartCommands;
	private ArrayList attributeCacheByElement;
	private static final String ALIGN_X_MAX_Y_MID = "xMaxYMid";
	private static final String ALIGN_NONE = "none";
	private Dictionary<String, Hashtable> defsById;
	private Hashtable currentSegmentPoints;
	private Hashtable clipPaths;
	private float classResolver;
	private float cursorY;
	private float defaultFontSize;
	private float lastControlY;
	private Hashtable fontFaces = new Hashtable();
	private CssStyleSheet cssStyleSheet;
	private String defaultFont;
	
	
	/**
	 * Translates SVG path commands into path segments.
	 * @param element The current SVG element
	 * @param size The page size
	 * @param translateAxis Whether ordinates are flipped against the page height
	 * @return PdfPath3 instance
	 * @see PdfPath3
	 */
	public PdfPath3 parsePathData(SvgElement element, FloatSize size, boolean translateAxis){
		
	    PdfPath3 path = new PdfPath3();
		int i = 0;
		CommandKind commandType = CommandKind.UNKNOWN;
		boolean chunkParameter = false;
		String normalizedPath = "";
		String attribute = element.attributes.get("").toString();
		while (i < attribute.length()){
			String commandChar = Character.toString(attribute.charAt(i));
			if ("-".equals(commandChar)) {                /* format numbers */
				commandChar = ErrorBarSeries.unscramble("");
			}
			if (commandLetters.indexOf(attribute.charAt(i)) > -1) {
				normalizedPath = StringUtils.concatStrings(normalizedPath, " " + commandChar + " ");
			} else {
				normalizedPath = StringUtils.concatStrings(normalizedPath, commandChar);
			}
			i = i + 1;
		}
		String[] parameters = StringUtils.splitByStrings(normalizedPath, new String[] {" ", ",","\r","\n","\t" }, 1);
		Hashtable clipPaths = new Hashtable();
		Hashtable pathCommands = new Hashtable();
		for (String currentParameter : parameters) {
			if (lookupCommandType(currentParameter) != CommandKind.UNKNOWN) {                          /* path commands */
				pathCommands.addItem(pathCommands.size(), new PathCommand(lookupCommandType(currentParameter), new Hashtable()));
				chunkParameter = false;
				commandType = lookupCommandType(currentParameter);
			} else {
				int indexForValues = ((PathCommand)pathCommands.get(pathCommands.size() - 1)).values.size();
				if (chunkParameter)
				{                                 /* build numeric path */
					if (translateAxis && !axisTranslationTypes.contains(commandType.getCommandName())) {
						((PathCommand)pathCommands.get(pathCommands.size() - 1)).values.addItem(indexForValues, invertY(parseLength(currentParameter, "", element), size.getHeight()));
					}
					else{
						((PathCommand)pathCommands.get(pathCommands.size() - 1)).values.addItem(indexForValues, parseLength(currentParameter, "", element));
					}
					chunkParameter = false;
				} else {
					((PathCommand)pathCommands.get(pathCommands.size() - 1)).values.addItem(indexForValues, parseLength(currentParameter, "", element));
					if (commandType != CommandKind.MOVE_TO && commandType != CommandKind.ARC) {
						chunkParameter = true; /* next value is an ordinate */
					}
				}
			}
			Hashtable[] pathCommandsRef = new Hashtable[] { pathCommands };
			CommandKind[] commandTypeRef = new CommandKind[] { commandType };
			normalizeSegment(pathCommandsRef, commandTypeRef);
			pathCommands = pathCommandsRef[0];
			commandType = commandTypeRef[0];
		}
		fonts.clear();
		float leftPosition = 0f;
		float topPosition = 0f;
		int commandNumber = 0;
		int lastClosePathCommandIndex = 0;
		BezierCurve bezierCurve = null;
		PathShape shape = new PathShape();
		path.addSegment(shape);
		while (commandNumber < pathCommands.size()){
			currentSegmentPoints.clear();
			PathCommand lastcommand = null;
			try
			{
				PathCommand command = (PathCommand)pathCommands.get(commandNumber);
				PathCommand nextCommand = null;
				if (commandNumber < pathCommands.size() - 1)                      /* anticipate next command */
				{
					nextCommand = (PathCommand)pathCommands.get(commandNumber + 1);
				}
				if (commandNumber > 0)
				{
					lastcommand = (PathCommand)pathCommands.get(commandNumber - 1);
				}
				if (command.kind == CommandKind.ABSOLUTE_CURVE) {
					if (fonts.size() >= 4 )
					{
						shape.addSegment(buildPoints(element, fonts, false));
						shape.setClosed(true);
						fonts = new Hashtable();  
						shape = new PathShape();
						path.addSegment(shape);					
					}
					for (int j = 0; j < command.values.size(); j++)
					{
						fonts.addItem(fonts.size(), command.values.get(j));    /* build bezier coordinate array */
						command.points.addItem(command.points.size(), fonts.get(fonts.size() - 1));
					}
					float pfCurrentX = (float)fonts.get(fonts.size() - 2);
					float pfCurrentY = (float)fonts.get(fonts.size() - 1);
					leftPosition = pfCurrentX;
					topPosition = pfCurrentY;
				} else if (command.kind == CommandKind.RELATIVE_CURVE) {
					if (fonts.size() >= 4 )
					{
						shape.addSegment(buildPoints(element, fonts, false));
						shape.setClosed(true);
						fonts = new Hashtable();  
						shape = new PathShape();
						path.addSegment(shape);					
					}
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
				} else if (command.kind == CommandKind.ABSOLUTE_SMOOTH) {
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
				} else if (command.kind == CommandKind.RELATIVE_SMOOTH) {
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
				} else if (command.kind == CommandKind.ABSOLUTE_LINE) {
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
				} else if (command.kind == CommandKind.RELATIVE_LINE) {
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
				} else if (command.kind == CommandKind.ABSOLUTE_HORIZONTAL) {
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
				} else if (command.kind == CommandKind.ABSOLUTE_VERTICAL) {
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
				} else if (!(command.kind == CommandKind.MOVE_TO || command.kind == CommandKind.ARC)) {
					if (attributeCacheByElement.contains(command.kind.getCommandName()))
					{   /* smooth bezier path commands */
						if (fonts.size() >= 4 )
						{
							shape.addSegment(buildPoints(element, fonts, false));
						}
						PathCommand[] commandRef = new PathCommand[] { command };
						CubicBezier beztemp = createCurveSegment(element, commandRef, lastcommand, true, leftPosition, topPosition);
						command = commandRef[0];
						shape.addSegment(beztemp);
						if (nextCommand != null && subpathStartCommands.contains(nextCommand.kind.getCommandName()))
						{
							shape.setClosed(true);
							shape = new PathShape();
							path.addSegment(shape);
						}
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
						if (fonts.size() >= 4)
						{
							shape.addSegment(buildPoints(element, fonts, false));
							shape.setClosed(true);
							shape = new PathShape();
							path.addSegment(shape);
						}
						leftPosition = (float)fonts.get(fonts.size() - 2);
						topPosition = (float)fonts.get(fonts.size() - 1);
						fonts = new Hashtable();  /* close path */
						if (commandNumber < pathCommands.size() - 1)   
						{
							lastClosePathCommandIndex = commandNumber + 1;
						}
					}
				} else {  
					
					if (fonts.size() >= 4)
					{
						shape.addSegment(buildPoints (element, fonts, false));
					}
					ArrayList anglePoints = new ArrayList(); 
					if (StringUtils.sameOrEqual(command.values.get(0).toString(), command.values.get(1).toString()))
					{ 
						PathCommand[] commandRef = new PathCommand[] { command };
						anglePoints = convertArcToCurves(element, commandRef, lastcommand, size, true, leftPosition, topPosition);
						command = commandRef[0];
					}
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
							shape.addSegment(bez);
						}
					}
					fonts = new Hashtable();  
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
		if (fonts.size() >= 4)
		{
			shape.addSegment(buildPoints(element, fonts, false));
				
		}
		if (element.attributes.containsKey(AttributeNames.key("")))
		{
			applyTransformNode(element, path, size);
		}
		return path;
	}
}
