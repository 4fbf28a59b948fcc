/*
 * Walks a BorderLine as a visitor and appends move, line, cubic curve and close commands to a
 * StringBuilder that buildPath or buildFilledPath creates anew on each call. visitPathFigure
 * raises newFigure, so the first point of the next segment is written as a move and every later
 * point as a line. buildPath also copies the path's affine transform. The append helpers apply
 * that transform to copies of the points only when the caller asked for it.
 */
package com.spire.pdf.packages;

/**
 * Builds a string representation of a path.
 */

public class PathDataWriter extends ContentVisitor2 {
    /**
     * 构造path数据输出对象
     */
    private StringBuilder output;
    
    /**
     * 是否开始了新的图形，下一个点需要移动到该点
     */
    private boolean newFigure;
    
    /**
     * 需要做仿射变换
     */
    private boolean applyTransform;
    
    /**
     * 仿射变换
     */
    private AffineMatrix2 transform;

    /**
     * 构造对象
     */
    public PathDataWriter() {
        // Points are written untransformed until buildPath supplies a matrix and asks for it.
        this.applyTransform = false;
        this.transform = null;
    }

    /**
     * 构造 仿射变换算法 并做最后的仿射变换
     */
    public String buildPath(BorderLine pathData , boolean applyTransform) {

        // A fresh builder keeps text from an earlier call out of this result.
        this.output = new StringBuilder();

        this.applyTransform = applyTransform;

        // When the path has no transform, this field is not changed here.
        if (pathData.getTransform() != null) {

            // 2D仿射变换的参数
            AffineMatrix2 affineMatrix2 = new AffineMatrix2(
                    pathData.getTransform().getScaleX(),
                    pathData.getTransform().getShearY(),
                    pathData.getTransform().getShearX(),
                    pathData.getTransform().getScaleY(),
                    pathData.getTransform().getTranslateX(),
                    pathData.getTransform().getTranslateY()

            );

            this.transform = affineMatrix2;
        }

        // 访问路径中的各个元素
        pathData.accept(this);

        return output.toString();
    }


    private  void appendMoveTo(FloatPoint point) {

        // The point is copied before transformPoints runs, so the path's own point keeps its
        // coordinates. The transformed branch formats through a pattern, while the plain branch
        // writes a prefix and then the raw coordinates.
        if (this.transform != null && this.applyTransform) {

            FloatPoint[] outputPoints = new FloatPoint[] {
                        new FloatPoint(point.getX(),
                                point.getY())
                };

            this.transform.transformPoints(outputPoints);

            ArgumentBuilder.appendFormatted(output, TextDecoder.decodeText(""), PointFormat.formatPoint(outputPoints[0]));

        }
        else
        {
            ArgumentBuilder.appendNullSafe(output, "");

            appendRawPoint(point);
        }
    }

    /**
     * Writes X, a separator and Y, then a trailing space that divides this point from the next
     * command.
     */
    private  void appendRawPoint(FloatPoint point) {

        ArgumentBuilder.appendNullSafe(output, NumberFormatter.formatNumber(point.getX()));
        ArgumentBuilder.appendNullSafe(output, "");
        ArgumentBuilder.appendNullSafe(output,  NumberFormatter.formatNumber(point.getY()));
        ArgumentBuilder.appendNullSafe(output, " ");
    }

    /**
     * Writes one curve prefix followed by every point; in the transformed branch all copies go
     * through a single transformPoints call.
     */
    private  void appendCurve(FloatPoint[] points) {

        ArgumentBuilder.appendNullSafe(output, "");

        if (this.transform != null && this.applyTransform)
        {

            FloatPoint[] outputPoints = new FloatPoint[points.length];

            for (int i = 0; i < outputPoints.length; i++) {

                outputPoints[i] = new FloatPoint(points[i].getX(),
                        points[i].getY());

            }

            this.transform.transformPoints(outputPoints);

            for (int i = 0; i < points.length; i++) {

                ArgumentBuilder.appendNullSafe(output, PointFormat.formatPoint(outputPoints[i]));
                ArgumentBuilder.appendNullSafe(output, " ");

            }
        }
        else
        {
            for (int i = 0; i < points.length; i++) {

                appendRawPoint(points[i]);
            }
        }
    }

    private  void appendLineTo(FloatPoint point) {

        if (this.transform != null && this.applyTransform)
        {

            FloatPoint[] outputPoints = new FloatPoint[]
                    {
                            new FloatPoint(point.getX(),point.getY())
                    };

            this.transform.transformPoints(outputPoints);

            ArgumentBuilder.appendFormatted(output,
                    StringDecoder.decodeString(""),
                    PointFormat.formatPoint(outputPoints[0]));
        }
        else
        {
            ArgumentBuilder.appendNullSafe(output, "");
            appendRawPoint(point);
        }
    }

    /**
     * 开始新的图形
     * @param pathFigure 路径数据
     */
    @Override
    public void visitPathFigure(PathFigure pathFigure) {

        // The segment visited next turns this flag into a move command and clears it.
        this.newFigure = true;
    }

    @Override
    public void endPathFigure(PathFigure pathFigure) {

        // Only closed figures get a close command; open figures end with nothing added.
        if (pathFigure.isClosed()) {
            ArgumentBuilder.appendNullSafe(output, StringDecoder.decodeString(""));
        }
    }

    @Override
    public void visitCurveSegment(PointSegment segment) {

        // Control point 1 of the first entry serves as the segment's start and becomes a move or a
        // line depending on newFigure. Each entry then adds its start point, control point 2 and
        // end point as one curve.
        ErrorMessages9 firstPathPoints = segment.getPoints().get(0);

        if (this.newFigure) {
            appendMoveTo(firstPathPoints.getControlPoint1());
            this.newFigure = false;
        }
        else
        {
            appendLineTo(firstPathPoints.getControlPoint1());
        }

        // 遍历所有的 Bezier 点
        for (ErrorMessages9 pathPoints : segment.getPoints()) {

            FloatPoint[] controlPoints = new FloatPoint[]
                    {
                            pathPoints.getStartPoint(),
                            pathPoints.getControlPoint2(),
                            pathPoints.getEndPoint()
                    };

            appendCurve(controlPoints);
        }
    }

    @Override
    public void visitArcSegment(CubicBezier segment) {

        // The arc's start point becomes the move or line, then its start control, end control and
        // end point form one curve.
        if (this.newFigure) {
            appendMoveTo(segment.getPoints().getStartPoint());
            this.newFigure = false;
        }
        else
        {
            appendLineTo(segment.getPoints().getStartPoint());
        }


        FloatPoint[] controlPoints = new FloatPoint[]
                {
                        segment.getPoints().getStartControl(),
                        segment.getPoints().getEndControl(),
                        segment.getPoints().getEndPoint()
                };

        appendCurve(controlPoints);

    }

    /**
     * Reads the transform settings left by the most recent buildPath call, because this method
     * sets neither of them.
     */
    public String buildFilledPath(BorderLine pathData) {

        this.output = new StringBuilder();

        // Only fill mode 1 adds a prefix before the path data.
        if (pathData.getFillMode() == 1) {
            ArgumentBuilder.appendNullSafe(output, TextDecoder.decodeText(""));
        }

        // 访问路径中的各个元素
        pathData.accept(this);

        return output.toString();
    }

    @Override
    public void visitTextSegment(LineSegment2 segment) {

        // A segment without points writes nothing and leaves newFigure as it was.
        if (segment.getPoints().size() <= 0) return;

        // In a new figure, the first pass moves to point 0 and later passes draw lines to the
        // other points. Points A, B and C give move A, line B, line C. Otherwise every point,
        // including point 0, becomes a line.
        for (int i = 0; i < segment.getPoints().size(); i++) {

            if (this.newFigure) {

                appendMoveTo((FloatPoint) segment.getPoints().get(0));

                this.newFigure = false;
            }
            else
            {
                appendLineTo((FloatPoint) segment.getPoints().get(i));
            }
        }
    }

}
