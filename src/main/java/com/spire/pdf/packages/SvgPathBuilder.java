/*
 * Walks a path's figures and segments as a ContentVisitor2 and appends SVG-style path commands to
 * a StringBuilder. toPathString resets the output, copies the path's transform if it has one and
 * calls accept, which drives the visit callbacks. visitPathFigure writes each figure's opening
 * move and sets needsMoveTo, and the segment visits read and clear that flag and advance
 * currentPoint. Points pass through the transform only when a matrix exists and the caller enabled
 * it.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class SvgPathBuilder extends ContentVisitor2 {

    private StringBuilder output;
    private FloatPoint currentPoint;
    /**
     * Set at each figure start; the first segment visited reads and clears it to decide how its
     * first point joins the figure's opening move.
     */
    private boolean needsMoveTo;
    /**
     * toPathString does not reset this field, so a path with no transform keeps whatever matrix an
     * earlier call set.
     */
    private AffineMatrix2 transform = null;
    private boolean transformEnabled = false;

    private void appendLinePoint(FloatPoint point) {
        if(transform != null && transformEnabled){
            // The point is copied so that transformPoints, which rewrites the array entries,
            // leaves the caller's point unchanged.
            FloatPoint[] pts = {new FloatPoint(point.getX(), point.getY())};
            transform.transformPoints(pts);
            String slineTo = ElementNames.decodeString("");
            ArgumentBuilder.appendFormatted(output, slineTo, PointFormat.formatPoint(pts[0]));
        }else{
            String lineTo = CMapNameFactory.unscramble("");
            ArgumentBuilder.appendFormatted(output, lineTo, PointFormat.formatPoint(point));
        }
    }

    private void appendMoveTo(FloatPoint point) {
        if(transform != null && transformEnabled){
            FloatPoint[] pts = {new FloatPoint(point.getX(), point.getY())};
            transform.transformPoints(pts);
            String smoveTo = ElementNames.decodeString("");
            ArgumentBuilder.appendFormatted(output, smoveTo, PointFormat.formatPoint(pts[0]));
        }else{
            String moveTo = CMapNameFactory.unscramble("");
            ArgumentBuilder.appendFormatted(output, moveTo, PointFormat.formatPoint(point));
        }
    }

    /**
     * Writes each point followed by one space, so three points give three formatted points with
     * three spaces; the transform branch copies all points before transforming them together.
     */
    private void appendPoints(FloatPoint[] points) {
        ArgumentBuilder.appendNullSafe(output, "");
        if(transform != null && transformEnabled){
            FloatPoint[] pts = new FloatPoint[points.length];
            for (int i = 0; i < pts.length; i++)
                pts[i] = new FloatPoint(points[i].getX(), points[i].getY());
            transform.transformPoints(pts);
            for (int i = 0; i < points.length; i++) {
                ArgumentBuilder.appendNullSafe(output, PointFormat.formatPoint(pts[i]));    
                ArgumentBuilder.appendNullSafe(output, " ");
            }
        }else{
            for (int i = 0; i < points.length; i++) {
                ArgumentBuilder.appendNullSafe(output, PointFormat.formatPoint(points[i]));    
                ArgumentBuilder.appendNullSafe(output, " ");
            }
        }
    }

    @Override
    public void visitArcSegment(CubicBezier segment) {
        // The body runs only while needsMoveTo is set, so only the first segment after a figure
        // start writes anything; otherwise nothing is appended and currentPoint stays as it was.
        BezierCurve curve = segment.getPoints();
        FloatPoint[] pts = new FloatPoint[3];
        if(this.needsMoveTo){
            this.needsMoveTo = false;
            StringBuilder moveToTexts = new StringBuilder();
            String moveToText = CMapNameFactory.unscramble("");
            ArgumentBuilder.appendFormatted(moveToTexts, moveToText, PointFormat.formatPoint(curve.getStartPoint()));
            // Restart the output with a move-to at this segment's start
            if(!output.toString().equals(moveToTexts.toString())){
               // replaceAll takes the buffer's full text as its target, so the existing content is
               // swapped for the move-to text; the start point is then appended untransformed.
               ArgumentBuilder.replaceAll(output,output.toString(), moveToTexts.toString());
               String slineTo = ElementNames.decodeString("");
               ArgumentBuilder.appendFormatted(output, slineTo, PointFormat.formatPoint(curve.getStartPoint()));
            }else{
                // When the buffer already equals that move-to, only a line point to the start is
                // added, and appendLinePoint applies the transform.
                this.appendLinePoint(curve.getStartPoint());
            }
                // Written in the order start control, end control, end point, after the join to
                // the start point.
                pts[0] = curve.getStartControl();
                pts[1] = curve.getEndControl();
                pts[2] = curve.getEndPoint();
                this.appendPoints(pts);
                this.currentPoint = curve.getEndPoint();
        }
    }
    
    @Override
    public void visitSegment(CurveSegment4 segment) {
        ErrorMessages9[] curves = segment.getCurves();
        int length = curves.length;
        // An empty curve array returns without clearing needsMoveTo, so the next segment still
        // counts as the figure's first.
        if (length <= 0) {
            return;
        }
        ErrorMessages9 curve = curves[0];
        // The first segment of a figure opens with a move to the first curve's first control
        // point; later segments join with a line to it. Each curve then adds its start point,
        // second control point and end point.
        if (this.needsMoveTo) {
            appendMoveTo(curve.getControlPoint1());
            this.needsMoveTo = false;
        } else {
            this.appendLinePoint(curve.getControlPoint1());
        }
        FloatPoint[] pts = new FloatPoint[3];
        for (int i = 0; i < curves.length; i++) {
            ErrorMessages9 c = curves[i];
            pts[0] = c.getStartPoint();
            pts[1] = c.getControlPoint2();
            pts[2] = c.getEndPoint();
            this.appendPoints(pts);
            this.currentPoint = c.getEndPoint();
        }
    }
    
    @Override
    public void visitCurveSegment(PointSegment segment) {
        ErrorMessages9 curve = segment.getPoints().get(0);
        // As the first segment, nothing is added to join it, since visitPathFigure already moved
        // to the figure start; otherwise a line to the first control point joins it.
        if (this.needsMoveTo) {
            this.needsMoveTo = false;
        } else {
            appendLinePoint(curve.getControlPoint1());
        }
        for (Iterator ii = segment.getPoints().iterator(); ii.hasNext(); ) {
            ErrorMessages9 c = (ErrorMessages9)ii.next();
            FloatPoint[] pts = new FloatPoint[3];
            pts[0] = c.getStartPoint();
            pts[1] = c.getControlPoint2();
            pts[2] = c.getEndPoint();
            appendPoints(pts);
            this.currentPoint = c.getEndPoint();
        }
    }

    @Override
    public void visitPathFigure(PathFigure item) {
        int length = item.childCount();
        // Flip arc segments first
        for (int i = 0; i < length; i++) {
            ContentNode segment = item.getChild(i);
            if (segment instanceof CurveSegment4) {
                CurveSegment4 segment2 = VariantConverter.castTo(segment, CurveSegment4.class);
                // An angle of 90 becomes 270 and a rotation of 30 becomes -30; the segment objects
                // themselves change, so visiting the same figure again flips them back.
                segment2.setAngle(360f - segment2.getAngle());
                segment2.setRotation(-segment2.getRotation());
                // Every CurveSegment4 overwrites the figure's start point, so the last one decides
                // where the move-to below goes.
                item.setStartPoint(segment2.getPoint());
            }
        }
        appendMoveTo(item.getStartPoint());
        this.currentPoint = item.getStartPoint();
        this.needsMoveTo = true;
    }

    @Override
    public void visitTextSegment(LineSegment2 segment) {
        // An empty segment returns before needsMoveTo is cleared.
        if(segment.getPoints().size() <= 0){
            return;
        }
        if (this.needsMoveTo) {
            this.needsMoveTo = false;
        }
        // A two-point segment whose points coincide emits that point here, when root is non-null,
        // so a zero-length segment still leaves a mark even if the loop below skips it for
        // equalling currentPoint.
        if(segment.getPoints().size() == 2){
            FloatPoint current1 = (FloatPoint) segment.getPoints().get(0);
            FloatPoint current2 = (FloatPoint) segment.getPoints().get(1);
            if(current1.getX() == current2.getX() && current1.getY() == current2.getY()){
                if(root != null){
                    this.appendLinePoint(current1);
                }
            }
        }
        for (int i = 0; i < segment.getPoints().size(); i++) {
            FloatPoint current = (FloatPoint) segment.getPoints().get(i);
            // Points exactly equal to currentPoint are skipped; from (0,0), the list
            // (0,0),(5,0),(5,0) writes a single line to (5,0).
            if(current.getX() != this.currentPoint.getX() || current.getY() != this.currentPoint.getY()){
                this.appendLinePoint(current);
                this.currentPoint = current;
            }
        }
    }
    
    @Override
    public void endPathFigure(PathFigure item) {
        // The closing command is appended only for closed figures, after all of their segments.
        if (item.isClosed()) {
            ArgumentBuilder.appendNullSafe(output, ElementNames.decodeString(""));
        }
    }

    public String toPathString(BorderLine path, boolean transformEnabled) {
        this.output = new StringBuilder();
        this.transformEnabled = transformEnabled;
        if(path.getTransform() != null){
            // Passes the scale and shear components in scaleX, shearY, shearX, scaleY order,
            // followed by the two translations.
            this.transform = new AffineMatrix2(
                path.getTransform().getScaleX(),
                path.getTransform().getShearY(),
                path.getTransform().getShearX(),
                path.getTransform().getScaleY(),
                path.getTransform().getTranslateX(),
                path.getTransform().getTranslateY());
        }
        path.accept(this);
        return output.toString();
    }
}
