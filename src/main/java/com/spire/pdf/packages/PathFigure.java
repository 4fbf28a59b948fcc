package com.spire.pdf.packages;

// Hidden-string holder: decodeString, decodeText are stand-ins that return the empty string.

import com.spire.ms.System.Collections.msArrayList;

public class PathFigure extends PathElementBase
{



	/// <summary>
	/// Adds the curves of an arc to this path figure.
	/// </summary>
	/// <param name="arc"> Arc to be added. </param>
	public void addArc(ArcSegment arc)
	{
		BezierCurve[] curves = arc.getCurves();
		for(BezierCurve curve : curves)
		{
			CubicBezier cb = new CubicBezier(curve);
			addChild(cb);
		}
	}



	public void setClosed(boolean value)
	{
		closed = value;
	}



	public void addPoints(FloatPoint[] points)
	{
		LineSegment2 seg = new LineSegment2(points);
		addChild(seg);
	}

	private FloatPoint startPoint = new FloatPoint(0,0);

    private boolean closed;
    public boolean dirty = false;

    /// <summary>
    /// Creates PathFigure from a list of points.
    /// </summary>
    public static PathFigure fromPoints(FloatPoint[] points, boolean closed)
    {
        PathFigure figure = new PathFigure();
        figure.setClosed(closed); 
        if (points.length < 2)
            return figure;
        figure.setStartPoint(points[0]);
        appendPoints(new PathFigure[] { figure }, points);
        return figure;
    }

    /// <summary>
    /// Creates PathFigure from a set of curve points.
    /// </summary>
    public static PathFigure fromCurvePoints(FloatPoint[] points)
    {
        PathFigure figure = new PathFigure();
        figure.setClosed(false); 
        if (points.length < 4)
            return figure;
        figure.setStartPoint(points[0]);
        for (int i = 0; i < points.length - 3; i += 3)
        {
            ErrorMessages9 bezier = new ErrorMessages9();
            bezier.setControlPoint1(points[i + 0]);
            bezier.setStartPoint(points[i + 1]);
            bezier.setControlPoint2(points[i + 2]);
            bezier.setEndPoint(points[i + 3]);
            PointSegment segment = new PointSegment();
            segment.setPoints(bezier);
            figure.addChild(segment);
        }
        return figure;
    }
    
    public static PathFigure fromRectangle(FloatRect r)
    {
        PathFigure figure = new PathFigure();
        figure.setClosed(true);
        figure.setStartPoint(r.getLocation());
        figure.addRectangle(r);

        return figure;
    }

    /// <summary>
    /// Creates PathFigure whose single segment holds all the given points.
    /// </summary>
    public static PathFigure fromCurve(FloatPoint[] points, boolean closed)
    {
        PathFigure figure = new PathFigure();
        figure.setClosed(closed);
        figure.setStartPoint(points[0]);
        figure.addPoints(points);
        return figure;
    }

    /// <summary>
    /// Creates PathFigure from a set of Gdi bezier points.
    /// </summary>
    public static PathFigure fromSegments(FloatPoint[] points)
    {
    	PathFigure figure = new PathFigure();
        figure.setClosed(false); 
        figure.addBeziers(points);
        return figure;
    }
    
    /// <summary>
    /// Creates PathFigure from line points.
    /// </summary>
    public static PathFigure fromLine(FloatPoint startPoint, FloatPoint endPoint)
    {
    	PathFigure figure = new PathFigure();
        figure.setStartPoint(startPoint);
        figure.addLine(startPoint, endPoint);
        return figure;
    } 
    
    /// <summary>
    /// Append points to path.
    /// </summary>
    public static void appendPoints(PathFigure[] path, FloatPoint[] points)
    {
        if (points.length < 2)
            return;
		path[0].addPoints(points);

    } 

    /// <summary>
    /// Append a set of Gdi bezier points.
    /// </summary>
    public static void appendBeziers(PathFigure[] path, FloatPoint[] points)
    {
        if (points.length < 4)
            return;
        for (int i = 0; i < points.length - 3; i += 3)
        {
            ErrorMessages9 bezier = new ErrorMessages9();
            bezier.setControlPoint1(points[i + 0]);
            bezier.setStartPoint(points[i + 1]);
            bezier.setControlPoint2(points[i + 2]);
            bezier.setEndPoint(points[i + 3]);
            PointSegment segment = new PointSegment();
            segment.setPoints(bezier);
            path[0].addChild(segment);
        }
    }

    ///<summary>
    ///Initializes a new instance of the <see cref="PathFigure"/> class.
    ///</summary>
    public PathFigure(FloatPoint startPoint)
    {
        this.startPoint = startPoint;
    }

    /// <summary>
    /// Initializes empty instance of the <see cref="PathFigure"/> class.
    /// </summary>
    public PathFigure()
    {

    }

    ///<summary>    
    /// Gets a value that indicate whether figure is closed. 
    ///</summary>
    /// <remarks>    
    /// A figure is considered closed if the starting point and the end
    /// point are connected by a line segment.
    /// </remarks>
    public boolean isClosed()
    {
    	return closed;
    }


    /// <summary>
    /// Gets or sets the point where the path's initial segment begins.
    /// </summary>
    public FloatPoint getStartPoint()
    {
        return startPoint;
    }
    public void setStartPoint(FloatPoint value)
    {
        startPoint = value;
    }

    /// <summary>
    /// Lets the visitor visit this figure and its elements.
    /// </summary>
    @Override
    public void accept(ContentVisitor2 visitor)
    {
        visitor.visitPathFigure(this);
        super.accept(visitor);
        visitor.endPathFigure(this);
    }

    /// <summary>
    /// Adds a series of connected line segments to the end of this path figure.
    /// </summary>
    /// <param name="startPoint"> First point. </param>
    /// <param name="endPoint"> Second point. </param>
    public void addLine(FloatPoint startPoint, FloatPoint endPoint)
    {
        LineSegment2 segment = new LineSegment2();
        msArrayList.add(segment.getPoints(), startPoint);
        msArrayList.add(segment.getPoints(), endPoint);
        addChild(segment);
    }
        
    /// <summary>
    /// Adds a segment (lines, Bezier curves or an arc) to the end of this path figure.
    /// </summary>
    /// <param name="segment"> Segment to be added. </param>
    public void addSegment(ContentNode segment)
    {
        addChild(segment);
    }

    /// <summary>
    /// Adds a rectangle to this path figure.
    /// </summary>
    /// <param name="rect"> Rectangle to be added. </param>
    public void addRectangle(FloatRect rect)
    {
        LineSegment2 segment = new LineSegment2();
        msArrayList.add(segment.getPoints(), new FloatPoint(rect.getMinX(), rect.getMinY()));
        msArrayList.add(segment.getPoints(), new FloatPoint(rect.getMaxX(), rect.getMinY()));
        msArrayList.add(segment.getPoints(), new FloatPoint(rect.getMaxX(), rect.getMaxY()));
        msArrayList.add(segment.getPoints(), new FloatPoint(rect.getMinX(), rect.getMaxY()));
        addChild(segment);
    }

    /// <summary>
    /// Adds Bezier Curves to this figure.
    /// </summary>
    /// <param name="points"> An array of FloatPoint structures that represent the control points 
    /// for Bezier curves. The first curve is drawn from the first point to the fourth point, 
    /// by using the second and third points as control points. Each subsequent curve needs 
    /// exactly three more points: two control points and an ending point. </param>
    public void addBeziers(FloatPoint[] points)
    {
     	for (int i = 0; i < points.length - 3; i += 3)
     	{
     		FloatPoint startPoint = points[i];
     		FloatPoint controlpoint1 = points[i+1];
     		FloatPoint controlpoint2 = points[i+2];
     		FloatPoint endPoint = points[i+3];
                
     		CubicBezier bezier = new CubicBezier(startPoint, controlpoint1, controlpoint2, endPoint);
     		addChild(bezier);
     	}
    }
    
    /**
     * Creates an exact copy of this path figure object.
     */
    public PathFigure copy()
    {
        PathFigure figure = new PathFigure();
        figure.closed = closed;
        figure.dirty = dirty;
        figure.startPoint = startPoint;

        for (int i = 0; i < childCount(); ++i) 
        {
            DataSourceProvider dataSourceProvider = (DataSourceProvider)getChild(i);
            figure.addChild(dataSourceProvider.provideSource());
        }

        return figure;
    }
    
    /**
     * Transforms the path figures segment using the specified matrix. 
     */
	public void transform(LayoutPolicy matrix) 
	{
		for(int i = 0; i < childCount(); ++i)
		{
			ContentNode child = getChild(i);
			((NodeVisitor)child).visit(matrix);
		}
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }
}
