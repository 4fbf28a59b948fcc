package com.spire.pdf.packages;

/**
 * The path operators of the Type 1 charstring interpreter (FunctionOperators), as PathOperators
 * are for the Type 2 one: each moves the current point of the interpreter's state by its offsets
 * and adds the operator, in device space, to the state's path.
 */
public class PathOps
{

    /**
     * Moves the current point by the given offset and adds a DoublePoint (a line to it).
     */
    public static DoublePoint createPoint(FunctionOperators context, double x, double y)
    {
        // The current point moves first, so the operator is placed at the new point in device
        // space.
        double[] devPt = moveBy(context.getState().getSettings(), x, y);
        DoublePoint point = new DoublePoint(devPt[0], devPt[1]);
        context.getState().getSettings().getOptions().getPath().addOperator(point);
        return point;
    }

    /**
     * Moves the current point by the given offset and adds a TransformOperator (a move to it).
     */
    public static TransformOperator createTransform(FunctionOperators context, double x, double y)
    {
        double[] devPt = moveBy(context.getState().getSettings(), x, y);
        TransformOperator transform = new TransformOperator(devPt[0], devPt[1]);
        context.getState().getSettings().getOptions().getPath().addOperator(transform);
        return transform;
    }

    /**
     * Adds a CurveSegment2; each point is an offset from the one before, starting at the current
     * point, and the end point becomes the current point.
     */
    public static CurveSegment2 createCurve(FunctionOperators context, double x1, double y1, double x2, double y2, double x3, double y3)
    {
        ConfigHolder3 interpreterSettings = context.getState().getSettings();
        // Each point moves the current point in turn, so c2 is an offset from c1 and c3 from c2:
        // offsets (10,0) three times from (0,0) give x 10, 20 and 30.
        double[] c1 = moveBy(interpreterSettings, x1, y1);
        double[] c2 = moveBy(interpreterSettings, x2, y2);
        double[] c3 = moveBy(interpreterSettings, x3, y3);
        CurveSegment2 curve = new CurveSegment2(c1[0], c1[1], c2[0], c2[1], c3[0], c3[1]);
        interpreterSettings.getOptions().getPath().addOperator(curve);
        return curve;
    }

    /**
     * Closes the subpath: adds a ClipOperatorPoint at the last TransformOperator (the subpath's
     * start), or returns null when the path holds none.
     */
    public static ClipOperatorPoint createClip(FunctionOperators context)
    {
        ErrorMessages26Path.Operators path = context.getState().getSettings().getOptions().getPath();
        // Searches from the end so the latest move, the start of the open subpath, is found.
        for (int i = path.size() - 1; i >= 0; --i)
        {
            if (path.getOperator(i) instanceof TransformOperator)
            {
                TransformOperator start = (TransformOperator) path.getOperator(i);
                // The current point is left where it is; only the path gains the closing operator.
                ClipOperatorPoint close = new ClipOperatorPoint(start.getX(), start.getY());
                path.addOperator(close);
                return close;
            }
        }
        // No move in the path: nothing is added.
        return null;
    }

    private static double[] moveBy(ConfigHolder3 interpreterSettings, double x, double y)
    {
        // Offsets add up in the state's current point before the transform; only the returned
        // point is in device space.
        interpreterSettings.setMode(new DoublePoint2(interpreterSettings.getMode().getFirst() + x, interpreterSettings.getMode().getSecond() + y));
        // One-element arrays serve as out parameters for transform.
        double[] xRef = { 0 };
        double[] yRef = { 0 };
        interpreterSettings.getSettings().transform(interpreterSettings.getMode().getFirst(), interpreterSettings.getMode().getSecond(), xRef, yRef);
        return new double[] { xRef[0], yRef[0] };
    }
}
