package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The flex of a Type 1 charstring (othersubrs 1, 2 and 0): while a flex is open the rmoveto,
 * hmoveto and vmoveto of FunctionOperators move the current point without drawing and keep each
 * point here; the end of the flex turns the points after the reference point into two curves.
 */
public class PathCollector
{
	private final FunctionOperators interpreter;
	private final ArrayList<double[]> points = new ArrayList<double[]>();
	/**
	 * This is true from close to finish.
	 */
	private boolean open;

	public PathCollector(FunctionOperators interpreter)
	{
		this.interpreter = interpreter;
	}

	/**
	 * Whether a flex is open (from close to finish); the move operators then call start instead of
	 * adding a move to the path.
	 */
	public boolean isEmpty()
	{
		return open;
	}

	/** Opens a flex (othersubr 1): the points kept from here on make its curves. */
	public void close()
	{
		// Points of an earlier flex are dropped so that they never feed this one.
		points.clear();
		open = true;
	}

	/**
	 * Moves the current point by the given offset and keeps it, in device space, as the next point
	 * of the flex.
	 */
	public void start(double dx, double dy)
	{
		ConfigHolder3 interpreterSettings = interpreter.getState().getSettings();
		// The current point moves in charstring space before being transformed.
		interpreterSettings.setMode(new DoublePoint2(interpreterSettings.getMode().getFirst() + dx, interpreterSettings.getMode().getSecond() + dy));
		// These one-element arrays receive the transform's output.
		double[] xRef = { 0 };
		double[] yRef = { 0 };
		// The point is kept in device space, after the transform of the settings.
		interpreterSettings.getSettings().transform(interpreterSettings.getMode().getFirst(), interpreterSettings.getMode().getSecond(), xRef, yRef);
		points.add(new double[] { xRef[0], yRef[0] });
	}

	/** Ends the flex (othersubr 0); its last point stays the current point. */
	public void finish()
	{
		// The points stay kept until the next close, so getSegments still works after finishing.
		open = false;
	}

	/**
	 * The curves of the flex: the points after the reference point, three to a curve (two control
	 * points and the end point).
	 */
	public CurveSegment2[] getSegments()
	{
		// Point 0 is the reference point; the rest go three to a curve, and any left over are
		// ignored. With 7 points that makes 2 curves; with none it makes 0.
		int count = (points.size() - 1) / 3;
		CurveSegment2[] segments = new CurveSegment2[count];
		for (int i = 0; i < count; i++)
		{
			double[] c1 = points.get(1 + 3 * i);
			double[] c2 = points.get(2 + 3 * i);
			double[] end = points.get(3 + 3 * i);
			segments[i] = new CurveSegment2(c1[0], c1[1], c2[0], c2[1], end[0], end[1]);
		}
		return segments;
	}
}
