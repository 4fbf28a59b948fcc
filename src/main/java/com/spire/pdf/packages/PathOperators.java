package com.spire.pdf.packages;

public class PathOperators
{

    /**
     * Sets the current point of the specified interpreter context and adds a DoublePoint
     * operator at its device-space position to the graphics path.
     *
     * @param context The interpreter context.
     *
     * @param x The x-coordinate of the new current point.
     *
     * @param y The y-coordinate of the new current point.
     *
     * @return The DoublePoint operator created and added to the graphics path.
     */
    public static DoublePoint addPoint(PdfFunctionCalculator context, double x, double y)
    {
        ConfigHolder3 interpreterSettings = context.getState().getSettings();
        DoublePoint devPt = null;
        interpreterSettings.setMode(new DoublePoint2(x, y));
        double[] x1Ref =
        {
            0
        };
        double[] y1Ref =
        {
            0
        };
        interpreterSettings.getSettings().transform(interpreterSettings.getMode().getFirst(), interpreterSettings.getMode().getSecond(), x1Ref, y1Ref);
        x = x1Ref[0];
        y = y1Ref[0];
        devPt = new DoublePoint(x, y);
        interpreterSettings.getOptions().getPath().addOperator(devPt);
        return devPt;
    }

    /**
     * Adds a ClipOperator at the position of the last TransformOperator in the graphics path
     * of the specified interpreter context.
     *
     * @param context The interpreter context.
     *
     * @return The ClipOperator created and added to the graphics path, or null if the path holds no TransformOperator.
     */
    public static ClipOperatorPoint addClipAtLastTransform(PdfFunctionCalculator context)
    {
        ConfigHolder3 interpreterSettings = context.getState().getSettings();
        ClipOperatorPoint pathOperator = null;
        for (int i = interpreterSettings.getOptions().getPath().size() - 1; i >= 0; --i)
        {
            if (interpreterSettings.getOptions().getPath().getOperator(i) instanceof TransformOperator)
            {
                TransformOperator previousPathOperator = (TransformOperator) interpreterSettings.getOptions().getPath().getOperator(i);
                pathOperator = new ClipOperatorPoint(previousPathOperator.getX(), previousPathOperator.getY());
                interpreterSettings.getOptions().getPath().addOperator(pathOperator);
                break;
            }
        }

        return pathOperator;
    }

    /**
     * Moves the current point of the specified interpreter context by the given offset and adds
     * a DoublePoint operator at its device-space position to the graphics path.
     *
     * @param context The interpreter context.
     *
     * @param x The x-offset from the current point.
     *
     * @param y The y-offset from the current point.
     *
     * @return The DoublePoint operator created and added to the graphics path.
     */
    public static DoublePoint addRelativePoint(PdfFunctionCalculator context, double x, double y)
    {
        ConfigHolder3 interpreterSettings = context.getState().getSettings();
        DoublePoint devPt = null;
        interpreterSettings.setMode(new DoublePoint2(interpreterSettings.getMode().getFirst() + x, interpreterSettings.getMode().getSecond() + y));
        double[] x1Ref =
        {
            0
        };
        double[] y1Ref =
        {
            0
        };
        interpreterSettings.getSettings().transform(interpreterSettings.getMode().getFirst(), interpreterSettings.getMode().getSecond(), x1Ref, y1Ref);
        x = x1Ref[0];
        y = y1Ref[0];
        devPt = new DoublePoint(x, y);
        interpreterSettings.getOptions().getPath().addOperator(devPt);
        return devPt;
    }

    /**
     * Adds a CurveSegment2 operator to the graphics path of the specified interpreter context.
     * Each point is given as an offset from the previous one, starting at the current point.
     *
     * @param context The interpreter context.
     *
     * @param x1 The x-offset of the first control point.
     *
     * @param y1 The y-offset of the first control point.
     *
     * @param x2 The x-offset of the second control point.
     *
     * @param y2 The y-offset of the second control point.
     *
     * @param x3 The x-offset of the end point, which becomes the current point.
     *
     * @param y3 The y-offset of the end point, which becomes the current point.
     *
     * @return The CurveSegment2 operator created and added to the graphics path.
     */
    public static CurveSegment2 addRelativeCurve(PdfFunctionCalculator context, double x1, double y1, double x2, double y2, double x3, double y3)
    {
        ConfigHolder3 interpreterSettings = context.getState().getSettings();
        CurveSegment2 cos = null;
        ConfigHolder3 interpreterSettings1 = interpreterSettings;
        double xDestPt = interpreterSettings1.getMode().getFirst();
        double yDestPt = interpreterSettings1.getMode().getSecond();
        x1 = xDestPt + x1;
        y1 = yDestPt + y1;
        x2 = x1 + x2;
        y2 = y1 + y2;
        x3 = x2 + x3;
        y3 = y2 + y3;
        double xC1Pt = 0;
        double xC2Pt = 0;
        double xC3Pt = 0;
        double yC1Pt = 0;
        double yC2Pt = 0;
        double yC3Pt = 0;
        interpreterSettings.setMode(new DoublePoint2(x3, y3));
        // Holders for the transformed coordinates
        double[] xC1Ref =
        {
            0
        };
        double[] yC1Ref =
        {
            0
        };
        interpreterSettings.getSettings().transform(x1, y1, xC1Ref, yC1Ref);
        xC1Pt = xC1Ref[0];
        yC1Pt = yC1Ref[0];
        double[] xC2Ref =
        {
            0
        };
        double[] yC2Ref =
        {
            0
        };
        interpreterSettings.getSettings().transform(x2, y2, xC2Ref, yC2Ref);
        xC2Pt = xC2Ref[0];
        yC2Pt = yC2Ref[0];
        double[] xC3Ref =
        {
            0
        };
        double[] yC3Ref =
        {
            0
        };
        interpreterSettings.getSettings().transform(x3, y3, xC3Ref, yC3Ref);
        xC3Pt = xC3Ref[0];
        yC3Pt = yC3Ref[0];
        cos = new CurveSegment2(xC1Pt, yC1Pt, xC2Pt, yC2Pt, xC3Pt, yC3Pt);
        interpreterSettings.getOptions().getPath().addOperator(cos);
        return cos;
    }

    /**
     * Moves the current point of the specified interpreter context by the given offset and adds
     * a TransformOperator at its device-space position to the graphics path.
     *
     * @param context The interpreter context.
     *
     * @param x The x-offset from the current point.
     *
     * @param y The y-offset from the current point.
     *
     * @return The TransformOperator created and added to the graphics path.
     */
    public static TransformOperator addRelativeTransform(PdfFunctionCalculator context, double x, double y)
    {
        ConfigHolder3 interpreterSettings = context.getState().getSettings();
        TransformOperator dos = null;
        interpreterSettings.setMode(new DoublePoint2(interpreterSettings.getMode().getFirst() + x, interpreterSettings.getMode().getSecond() + y));
        double[] x1Ref =
        {
            0
        };
        double[] y1Ref =
        {
            0
        };
        interpreterSettings.getSettings().transform(interpreterSettings.getMode().getFirst(), interpreterSettings.getMode().getSecond(), x1Ref, y1Ref);
        x = x1Ref[0];
        y = y1Ref[0];
        dos = new TransformOperator(x, y);
        interpreterSettings.getOptions().getPath().addOperator(dos);
        return dos;
    }

}
