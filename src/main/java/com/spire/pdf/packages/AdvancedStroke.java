/*
 * Draws a line with a separate cap at each end of every open figure, in the pen's own space.
 * createStrokedShape maps the shape into that space with the inverse of the path transform. It
 * strokes the shape there with butt ends, adds the caps, and maps the result back. addCaps walks a
 * flattened copy of the path and records, for each open figure, its first point, its first real
 * segment and its last real segment. addFigureCaps turns those into two outward directions, and
 * addCap places the shape from createCap at each end.
 */
package com.spire.pdf.packages;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

/**
 * The stroke of a pen that BasicStroke cannot draw alone: a cap of its own at each end of an open
 * figure (the pen caps of CapStyles: flat 0, square 1, round 2, triangle 3, and the anchor caps
 * 0x10 none, 0x11 square, 0x12 round, 0x13 diamond, 0x14 arrow), drawn in the space of the pen
 * transform. StrokeFactories makes it where a pen needs one of these and falls back to BasicStroke
 * where it cannot be made.
 */
public class AdvancedStroke implements Stroke {
    /** How far figures are flattened to find the direction at their ends. */
    private static final double FLATNESS = 0.25;
    /** The anchor caps are this many pen widths across. */
    private static final float ANCHOR_SCALE = 2.0f;

    private final float width;
    private final int startCap;
    private final int endCap;
    private final int join;
    private final float miterLimit;
    private final float[] dash;
    private final float phase;
    private final int compositeMode;
    private final AffineTransform pathTransform;
    private final AffineTransform textTransform;
    private final int decompFlags;

    public AdvancedStroke() {
        // One unit wide, with flat caps at both ends (so createCap adds nothing), a miter join
        // with limit 10, no dash and no transforms.
        this(1.0f, CapStyles.FLAT, CapStyles.FLAT, BasicStroke.JOIN_MITER, 10.0f, null, 0.0f, null, null, 0);
    }

    public AdvancedStroke(float width, int startCap, int endCap, int join, float miterLimit, float[] dash, float phase,
                          int compositeMode, AffineTransform pathTransform, AffineTransform textTransform,
                          int decompFlags, PdfGraphics g) {
        this.width = width;
        this.startCap = startCap;
        this.endCap = endCap;
        this.join = join;
        this.miterLimit = miterLimit;
        this.dash = dash;
        this.phase = phase;
        this.compositeMode = compositeMode;
        this.pathTransform = pathTransform;
        this.textTransform = textTransform;
        this.decompFlags = decompFlags;
    }

    public AdvancedStroke(float width, int startCap, int endCap, int join, float miterLimit, float[] dash, float phase,
                          AffineTransform pathTransform, AffineTransform textTransform, int decompFlags) {
        this(width, startCap, endCap, join, miterLimit, dash, phase, 0, pathTransform, textTransform, decompFlags, null);
    }

    public float getWidth() {
        return width;
    }

    public int getStartCap() {
        return startCap;
    }

    public int getEndCap() {
        return endCap;
    }

    public int getCompositeMode() {
        return compositeMode;
    }

    public AffineTransform getTextTransform() {
        return textTransform;
    }

    public int getDecompFlags() {
        return decompFlags;
    }

    @Override
    public Shape createStrokedShape(Shape shape) {
        AffineTransform penTransform = null;
        AffineTransform inverse = null;
        // A transform is used only when it is not the identity and can be inverted. If
        // createInverse throws, penTransform stays null and the shape is stroked in its own space.
        if (pathTransform != null && !pathTransform.isIdentity()) {
            try {
                inverse = pathTransform.createInverse();
                penTransform = pathTransform;
            } catch (NoninvertibleTransformException e) {
                inverse = null;
            }
        }
        // Stroking in pen space lets the pen transform shape the line. For example, with a scale
        // of (2, 1) and width 1, a vertical line is stroked 1 wide and ends up 2 wide once mapped
        // back.
        Shape source = inverse != null ? inverse.createTransformedShape(shape) : shape;

        // Butt ends are used because the caps are added separately. The miter limit is raised to
        // at least 1 because BasicStroke rejects smaller limits. Dashes get butt ends, since only
        // figure ends are capped.
        BasicStroke line = new BasicStroke(width, BasicStroke.CAP_BUTT, join, Math.max(1.0f, miterLimit), dash, phase);
        // The stroke is held as an Area so the caps join it as a union, with no overlapping
        // sub-paths.
        Area result = new Area(line.createStrokedShape(source));
        addCaps(source, result);

        return penTransform != null ? penTransform.createTransformedShape(result) : result;
    }

    // Adds the start and end caps of each open figure of the shape.
    private void addCaps(Shape shape, Area result) {
        // Flattening turns curves into line segments, so the direction at each end is taken from
        // the first or last short chord.
        PathIterator iterator = shape.getPathIterator(null, FLATNESS);
        double[] coords = new double[6];
        // next ends the figure's first nonzero segment, and prev and last bound its latest nonzero
        // segment.
        double startX = 0, startY = 0, nextX = 0, nextY = 0, lastX = 0, lastY = 0, prevX = 0, prevY = 0;
        boolean started = false;
        boolean hasNext = false;
        while (!iterator.isDone()) {
            int type = iterator.currentSegment(coords);
            switch (type) {
                case PathIterator.SEG_MOVETO:
                    // A move-to ends the previous figure. A figure whose segments are all
                    // zero-length (hasNext false) gets no caps.
                    if (started && hasNext) {
                        addFigureCaps(result, startX, startY, nextX, nextY, prevX, prevY, lastX, lastY);
                    }
                    startX = lastX = coords[0];
                    startY = lastY = coords[1];
                    started = true;
                    hasNext = false;
                    break;
                case PathIterator.SEG_LINETO:
                    // Zero-length segments are skipped so that an end direction never comes from a
                    // repeated point.
                    if (coords[0] != lastX || coords[1] != lastY) {
                        if (!hasNext) {
                            nextX = coords[0];
                            nextY = coords[1];
                            hasNext = true;
                        }
                        prevX = lastX;
                        prevY = lastY;
                        lastX = coords[0];
                        lastY = coords[1];
                    }
                    break;
                case PathIterator.SEG_CLOSE:
                    // A closed figure has no ends to cap.
                    started = false;
                    hasNext = false;
                    // After a close, the current point returns to the figure's start.
                    lastX = startX;
                    lastY = startY;
                    break;
                default:
                    break;
            }
            iterator.next();
        }
        // The last figure has no move-to after it, so it is capped here.
        if (started && hasNext) {
            addFigureCaps(result, startX, startY, nextX, nextY, prevX, prevY, lastX, lastY);
        }
    }

    private void addFigureCaps(Area result, double startX, double startY, double nextX, double nextY,
                               double prevX, double prevY, double endX, double endY) {
        // Each cap points away from the figure: at the start against its first segment, at the end along its last.
        addCap(result, startCap, startX, startY, startX - nextX, startY - nextY);
        // For a figure from (0,0) to (10,0), the start cap points along (-10,0) and the end cap
        // along (10,0).
        addCap(result, endCap, endX, endY, endX - prevX, endY - prevY);
    }

    private void addCap(Area result, int cap, double x, double y, double dx, double dy) {
        double length = Math.sqrt(dx * dx + dy * dy);
        // Guards the division below, although addCaps never passes a zero-length direction.
        if (length == 0) {
            return;
        }
        Shape capShape = createCap(cap);
        // createCap gives null for flat (0), for the anchor code 0x10 and for any unknown code, so
        // no cap is added.
        if (capShape == null) {
            return;
        }
        AffineTransform place = new AffineTransform();
        place.translate(x, y);
        // The cap is rotated so its +x axis lies along the direction, then moved to (x, y).
        place.rotate(dx / length, dy / length);
        result.add(new Area(place.createTransformedShape(capShape)));
    }

    // The cap at the origin, pointing along +x, in pen units.
    private Shape createCap(int cap) {
        // Pen caps reach half a width past the end. Anchor caps are centred on the end with a
        // half-size of one width. For width 4, the square pen cap is a 2 by 4 box beyond the end,
        // while the square anchor is an 8 by 8 box around it.
        float half = width / 2.0f;
        float anchor = width * ANCHOR_SCALE / 2.0f;
        GeneralPath path;
        switch (cap) {
            case 1:
                return new Rectangle2D.Float(0, -half, half, width);
            case 2:
                // A circle of diameter width centred on the end; the half lying over the line
                // merges into the Area.
                return new Ellipse2D.Float(-half, -half, width, width);
            case 3:
                path = new GeneralPath();
                // The triangle runs from the line's two edges to a tip half a width out.
                path.moveTo(0, -half);
                path.lineTo(half, 0);
                path.lineTo(0, half);
                path.closePath();
                return path;
            case 0x11:
                return new Rectangle2D.Float(-anchor, -anchor, 2 * anchor, 2 * anchor);
            case 0x12:
                return new Ellipse2D.Float(-anchor, -anchor, 2 * anchor, 2 * anchor);
            case 0x13:
                path = new GeneralPath();
                path.moveTo(anchor, 0);
                path.lineTo(0, anchor);
                path.lineTo(-anchor, 0);
                path.lineTo(0, -anchor);
                path.closePath();
                return path;
            case 0x14:
                path = new GeneralPath();
                // The arrow's tip lies one anchor ahead of the end point and its base one anchor
                // behind, so it straddles the end.
                path.moveTo(anchor, 0);
                path.lineTo(-anchor, anchor);
                path.lineTo(-anchor, -anchor);
                path.closePath();
                return path;
            default:
                return null;
        }
    }
}
