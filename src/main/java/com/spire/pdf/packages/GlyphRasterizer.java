/*
 * Rasterizes a glyph outline into a PixelMap of device pixels. renderGlyph builds the map from
 * deviceDPI and fontSize and sets its top, right and left bounds from the glyph extents. When
 * hinting is enabled and the glyph carries hints, scaleHints first snaps every hint to the pixel
 * grid, and applyHints then moves the path coordinates in place using those rescaled hints. When
 * path rasterization is enabled, rasterizePath walks the segments with a running current point,
 * samples lines and cubic curves, and plots a pixel at each sample by direction and sub-pixel
 * position. GlyphRasterSettings.getCurrent() supplies every flag, step and epsilon.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.postscript.path.PathSegmentCollection;
import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

public class GlyphRasterizer {
    private double fontSize;
    private int deviceDPI;
    private GlyphOutlineBase glyph;

    /**
     * Scales a font-unit coordinate by fontSize*deviceDPI/72 and divides by glyph.getZOrder(). The
     * result is truncated toward zero but returned as a double. For example, size 12 at 144 DPI
     * gives a factor of 24, so 500 with a ZOrder of 1000 gives 12.0.
     */
    public double toDeviceCoordinate(double unscaledCoordinate) {
        double scaleFactor = fontSize * deviceDPI / 72d;
        double devicePixels = unscaledCoordinate * scaleFactor/ glyph.getZOrder();;
        return (int) devicePixels;
    }

    public GlyphRasterizer(GlyphOutlineBase glyph, int deviceDPI, double fontSize) {
        this.glyph = glyph;
        this.deviceDPI = deviceDPI;
        this.fontSize = fontSize;
    }

    /**
     * Segments with null hints are left alone. For each hinted point, Y is adjusted first and the
     * adjusted Y is then passed to alignToStem, because the stem search matches other segments by
     * Y. A curve has its three points handled in turn. alignToStem can also shift the X of another
     * segment in the same collection.
     */
    private void applyHints(PathSegmentCollection elements) {
        for (HintedShape s : elements) {
            if (s.getHints() == null)
                continue;
            MoveToSegment m = VariantConverter.castTo(s, MoveToSegment.class);
            if (m != null) {
                m.setY(adjustByHints(m, m.getY()));
                m.setX(alignToStem(m, m.getX(), m.getY(),
                        glyph.getElements().getSegments()));
                continue;
            }
            LineSegment l = VariantConverter.castTo(s, LineSegment.class);
            if (l != null) {
                l.setY(adjustByHints(l, l.getY()));
                l.setX(alignToStem(l, l.getX(), l.getY(),
                        glyph.getElements().getSegments()));
                continue;
            }
            CurveSegment3 c = VariantConverter.castTo(s, CurveSegment3.class);
            if (c != null) {
                c.setY1(adjustByHints(c, c.getY1()));
                c.setX1(alignToStem(c, c.getX1(), c.getY1(),
                        glyph.getElements().getSegments()));
                c.setY2(adjustByHints(c, c.getY2()));
                c.setX2(alignToStem(c, c.getX2(), c.getY2(),
                        glyph.getElements().getSegments()));
                c.setY3(adjustByHints(c, c.getY3()));
                c.setX3(alignToStem(c, c.getX3(), c.getY3(),
                        glyph.getElements().getSegments()));
                continue;
            }
            PathPoint p = VariantConverter.castTo(s, PathPoint.class);
            if (p != null) {
                p.setPointY(adjustByHints(p, p.getPointY()));
                p.setPointX(alignToStem(p, p.getPointX(), p.getPointY(),
                        glyph.getElements().getSegments()));
            }
        }
    }

    /**
     * Only LinearRange hints are consulted, and the first whose test accepts y decides the result.
     * If none match, y comes back unchanged.
     */
    private double adjustByHints(HintedShape glyphNode, double y) {
        for (DoubleOperation o : glyphNode.getHints()) {
            LinearRange r = VariantConverter.castTo(o, LinearRange.class);
            if (r != null) {
                if (r.test(y))
                    return r.transform(y);
            }
        }
        return y;
    }

    /**
     * Samples the segment in fixed steps of GlyphRasterSettings step size. The step must be positive or
     * the loop never ends. Its sign is chosen here from the direction of travel.
     */
    private void rasterizeLine(PixelMap map, double deviceDPI, int fontEmSize, double ox, double oy, double px, double py) {
        // lastX and lastY start at zero, so the first sample's direction flags would compare
        // against the origin. The counter skips the first two samples of every segment, and from
        // the third sample on the flags compare with the previous sample.
        double lastX = 0, lastY = 0;
        int counter = 0;

        // A vertical segment would divide by px - ox = 0 in the interpolation below, so it is
        // sampled along Y instead. Here lastX always equals ox, so xTv is false for every plotted
        // sample.
        if (ox == px) {
            for (double y = oy; py > oy ? y <= py : y >= py; y += py > oy ? GlyphRasterSettings.getCurrent().getStepSize() : -GlyphRasterSettings.getCurrent().getStepSize()) {
                if (counter > 1)
                    plotEdgePixel(map, deviceDPI, fontEmSize, ox, y, ox > lastX, y > lastY);
                counter++;
                lastX = ox;
                lastY = y;
            }
            return;
        }

        // Steps along X toward px and interpolates Y linearly. The bound is inclusive. For
        // example, from (0,0) to (10,5) at x = 4, y = 0 + 5*(4/10) = 2.
        for (double x = ox; px > ox ? x <= px : x >= px; x += px > ox ? GlyphRasterSettings.getCurrent().getStepSize() : -GlyphRasterSettings.getCurrent().getStepSize()) {
            double y = oy + (py - oy) * ((x - ox) / (px - ox));
            if (counter > 1)
                plotEdgePixel(map, deviceDPI, fontEmSize, x, y, x > lastX, y > lastY);
            counter++;
            lastX = x;
            lastY = y;
        }
    }

    /**
     * Used for curve samples. When mirroring is on, both direction flags are inverted before they
     * are tested. deviceDPI and fontEmSize receive the map scale and the glyph ZOrder from
     * rasterizePath, so the point becomes device pixels by multiplying by the scale and dividing
     * by ZOrder.
     */
    private void plotLinePixel(PixelMap map, double deviceDPI,
                                 int fontEmSize, double x, double y,
                                 boolean xTv,
                                 boolean yTv) {
        if (GlyphRasterSettings.getCurrent().isMirrored()) {
            xTv = !xTv;
            yTv = !yTv;
        }

        x *= deviceDPI;
        x /= fontEmSize;
        y *= deviceDPI;
        y /= fontEmSize;

        // xd and yd are the fractional parts, measured as distance from the truncated integer, so
        // negative coordinates also yield values in [0,1).
        double xd = Math.abs(x - (int) x);
        double yd = Math.abs(y - (int) y);

        // Each direction case accepts the pixel only inside its own band of fractional offsets.
        // For example, moving up and right at (2.75, 1.1) gives xd .75 > .2 and yd .1 < .3, which
        // sets pixel (2,1). Pixels are addressed by truncated coordinates.
        if (yTv && xTv) {
            if (xd > 0.2 && yd < 0.3) {
                map.setPixel((int) x, (int) y);
                return;
            }

            if (xd > 0.5 && yd < 0.3) {
                map.setPixel((int) x, 1 + (int) y);
                return;
            }
        } else if (yTv && !xTv) {
            if (xd > 0.5 && yd > 0.5) {
                map.setPixel((int) x, (int) y);
                return;
            }
        } else if (!yTv && xTv) {
            if (xd < 0.7 && yd < 0.5) {
                map.setPixel((int) x, (int) y);
                return;
            }
        } else if (!yTv && !xTv) {
            if (xd < 0.6 && yd > 0.5) {
                map.setPixel((int) x, (int) y);
            }
        }
    }
    
    /**
     * This is the straight-segment counterpart of plotLinePixel, with the same mirroring and
     * scaling. It uses its own threshold bands, for example xd < .9 with yd > .5 when moving
     * down-left, and it only ever writes the truncated cell.
     */
    private void plotEdgePixel(PixelMap map, double deviceDPI, int fontEmSize, double x, double y, boolean xTv, boolean yTv) {
        if (GlyphRasterSettings.getCurrent().isMirrored()) {
            xTv = !xTv;
            yTv = !yTv;
        }

        x *= deviceDPI;
        x /= fontEmSize;
        y *= deviceDPI;
        y /= fontEmSize;

        double xd = Math.abs(x - (int) x);
        double yd = Math.abs(y - (int) y);

        if (yTv && xTv) {
            if (xd > 0.2 && yd < 0.5) {
                map.setPixel((int) x, (int) y);
                return;
            }
        } else if (yTv && !xTv) {
            if (xd > 0.3 && yd > 0.5) {
                map.setPixel((int) x, (int) y);
                return;
            }
        } else if (!yTv && xTv) {
            if (xd < 0.7 && yd < 0.5) {
                map.setPixel((int) x, (int) y);
                return;
            }
        } else if (!yTv && !xTv) {
            if (xd < 0.9 && yd > 0.5) {
                map.setPixel((int) x, (int) y);
            }
        }
    }

    /**
     * Draws a cubic Bézier from start through controls p and q to end e. It converts the curve to
     * power-basis coefficients a..d so that x(t) = d t^3 + c t^2 + b t + a. It then evaluates n
     * evenly spaced t values from 0 to 1 inclusive.
     */
    public void rasterizeCurve(PixelMap map, double deviceDPI,
            int fontEmSize, double startX, double startY, double px,
            double py, double qx, double qy, double ex, double ey) {
        double xa;
        double ya;
        double xb;
        double yb;
        double xc;
        double yc;
        double xd;
        double yd;
        double x;
        double y;
        double lastX = 0, lastY = 0;
        double t;
        int n, cc = 0;

        xa = startX;
        ya = startY;
        xb = 3 * (px - xa); // - 3 * xa + 3 * px + 0 * ex
        yb = 3 * (py - ya); // - 3 * ya + 3 * py + 0 * ey
        xc = 3 * (qx - px) - xb; // 3 * xa - 6 * px + 3 * qx + 0 * ex
        yc = 3 * (qy - py) - yb; // 3 * ya - 6 * py + 3 * qy + 0 * ey
        xd = ex - xa - xb - xc; // - xa + 3 * px - 3 * qx + ex
        yd = ey - ya - yb - yc; // - ya + 3 * py - 3 * qy + ey

        // n comes from the curve-steps setting and must be at least 2, since step = 1/(n-1). For
        // example, n = 5 gives t = 0, .25, .5, .75, 1.
        n = (int) GlyphRasterSettings.getCurrent().getCurveSteps();
        double step = 1.0 / (n - 1);

        for (int i = cc = 0; i < n; i++, cc++) {
            t = cc * step;
            x = xd * Math.pow(t, 3) + xc * Math.pow(t, 2) + xb * t + xa;
            y = yd * Math.pow(t, 3) + yc * Math.pow(t, 2) + yb * t + ya;
            // As with lines, the first two samples are never plotted. From the third on, the
            // direction flags compare with the previous sample.
            if (cc > 1)
                plotLinePixel(map, deviceDPI, fontEmSize, x, y,
                        x > lastX, y > lastY);
            lastX = x;
            lastY = y;
        }
    }

    public PixelMap renderGlyph() {
        PixelMap pixels = new PixelMap(deviceDPI, fontSize);
        // The glyph ZOrder is used as the divisor that turns font units into pixels, together with
        // the map scale.
        int ts = glyph.getZOrder();
        double fontScale = pixels.getScale();

        // The cast applies to the product before division, so this is integer division that
        // truncates. For example, maxY 700 at scale 24 and ZOrder 1000 gives 16800/1000 = 16.
        pixels.setTop((int) (glyph.getMaxY() * fontScale) / ts);
        pixels.setRight((int) (glyph.getMaxX() * fontScale) / ts);
        pixels.setLeft((int) (glyph.getMinX() * fontScale) / ts);

        // Hints must be scaled before applyHints, because adjustment reads the snapped values that
        // scaleHints writes into the hint objects.
        if (GlyphRasterSettings.getCurrent().isHintingEnabled() && glyph.getHints().size() > 0) {
            for (HintCollection hc : glyph.getHints()) {
                scaleHints(hc, pixels);
            }
            applyHints(glyph.getElements().getSegments());
        }

        // When this flag is off, the map is returned with only its bounds set.
        if (GlyphRasterSettings.getCurrent().isRasterizePath())
            rasterizePath(glyph.getElements(), pixels, ts, fontScale);

        return pixels;
    }

    /**
     * For each StemHint on u, a point inside the stem is transformed by the hint. With stem
     * alignment enabled, a point outside it is paired with another segment at the same Y, within
     * epsilon, lying on the opposite side of the stem at an equal distance. Both points then move
     * by the stem shift. The first pair found wins, and x is returned unchanged otherwise.
     */
    private double alignToStem(HintedShape u, double x, double y,
            PathSegmentCollection elements) {
        for (DoubleOperation o : u.getHints()) {
            StemHint sh = VariantConverter.castTo(o, StemHint.class);
            if (sh != null) {
                if (sh.contains(x)) {
                    return sh.transform(x);
                } else if (GlyphRasterSettings.getCurrent().isStemAlignEnabled()) {
                    boolean nextLeft;
                    boolean left = false;
                    double nextDx;
                    double dx = 0;

                    // The single-element arrays act as out-parameters for measureHintDistance.
                    double[] dxArray = { dx };
                    boolean[] leftArray = { left };
                    measureHintDistance(sh, x, dxArray, leftArray);
                    dx = dxArray[0];
                    left = leftArray[0];

                    // Only MoveToSegment, LineSegment and PathPoint entries are compared, and u
                    // itself is skipped. For example, with stem origin 100 and width 20, x = 90 is
                    // left at distance 10, and a partner at 130 is right at 130-120 = 10, so both
                    // shift.
                    for (HintedShape s : elements) {
                        if (s == u)
                            continue;
                        MoveToSegment m = VariantConverter.castTo(s,
                                MoveToSegment.class);
                        if (m != null) {
                            if (DoubleComparer.isClose(y, m.getY(),
                                            GlyphRasterSettings.getCurrent()
                                                    .getEpsilon())) {
                                nextLeft = false;
                                nextDx = 0;

                                double[] nextDxArray = { nextDx };
                                boolean[] nextLeftArray = { nextLeft };
                                measureHintDistance(sh, m.getX(), nextDxArray, nextLeftArray);
                                nextDx = nextDxArray[0];
                                nextLeft = nextLeftArray[0];

                                if (left != nextLeft)
                                    if (DoubleComparer.isClose(Math.abs(dx),
                                                    Math.abs(nextDx),
                                                    GlyphRasterSettings
                                                            .getCurrent()
                                                            .getEpsilon())) {
                                        m.setX(m.getX() + sh.getShift());
                                        return x + sh.getShift();
                                    }
                            }
                            continue;
                        }
                        LineSegment l = VariantConverter.castTo(s, LineSegment.class);
                        if (l != null) {
                            if (DoubleComparer.isClose(y, l.getY(),
                                            GlyphRasterSettings.getCurrent()
                                                    .getEpsilon())) {
                                nextLeft = false;
                                nextDx = 0;

                                double[] nextDxArray = { nextDx };
                                boolean[] nextLeftArray = { nextLeft };
                                measureHintDistance(sh, l.getX(), nextDxArray, nextLeftArray);
                                nextDx = nextDxArray[0];
                                nextLeft = nextLeftArray[0];

                                if (left != nextLeft)
                                    if (DoubleComparer.isClose(Math.abs(dx),
                                                    Math.abs(nextDx),
                                                    GlyphRasterSettings
                                                            .getCurrent()
                                                            .getEpsilon())) {
                                        l.setX(l.getX() + sh.getShift());
                                        return x + sh.getShift();
                                    }
                            }
                            continue;
                        }
                        PathPoint p = VariantConverter.castTo(s, PathPoint.class);
                        if (p != null) {
                            if (DoubleComparer.isClose(y, p.getPointY(),
                                            GlyphRasterSettings.getCurrent()
                                                    .getEpsilon())) {
                                nextLeft = false;
                                nextDx = 0;

                                double[] nextDxArray = { nextDx };
                                boolean[] nextLeftArray = { nextLeft };
                                measureHintDistance(sh, p.getPointX(), nextDxArray, nextLeftArray);
                                nextDx = nextDxArray[0];
                                nextLeft = nextLeftArray[0];

                                if (left != nextLeft)
                                    if (DoubleComparer.isClose(Math.abs(dx),
                                                    Math.abs(nextDx),
                                                    GlyphRasterSettings
                                                            .getCurrent()
                                                            .getEpsilon())) {
                                        p.setPointX(p.getPointX()
                                                + sh.getShift());
                                        return x + sh.getShift();
                                    }
                            }
                            continue;
                        }
                    }
                }
            }
        }
        return x;
    }

    /**
     * pixelSize is one device pixel in font units. For example, ZOrder 1000 at scale 24 gives
     * about 41.67. For each hint, both edges are converted to pixels and rounded. Whichever edge
     * lies closer to its rounded value is anchored to it, with ties going to the end edge. The
     * other edge follows, nudged by the adjust step with its sign taken from the hint's direction.
     */
    private void scaleHints(HintCollection hints, PixelMap map) {
        int ts = glyph.getZOrder();
        double fontScale = map.getScale();
        double pixelSize = ts / fontScale;
        boolean expanded;
        double step;
        double pos, end, posq, endq;

        for (DoubleOperation o : hints) {
            LinearRange r;
            StemHint h;

            r = VariantConverter.castTo(o, LinearRange.class);
            if (r != null) {
                pos = fontScale * r.getOrigin() / ts;
                posq = RoundingUtil.round(pos);
                end = fontScale * (r.getOrigin() + r.getStep()) / ts;
                endq = RoundingUtil.round(end);
                step = GlyphRasterSettings.getCurrent().getAdjustStep();
                if (Math.abs(pos - posq) < Math.abs(endq - end)) {
                    if (r.getStep() < 0)
                        step = -step;
                    r.setCurrent(ts * posq / fontScale + step);
                    r.setShift(r.getCurrent() - r.getOrigin());
                    // expanded records that the start edge was anchored. Otherwise, width rounding
                    // below moves current by the width change.
                    expanded = true;
                } else {
                    if (r.getStep() > 0)
                        step = -step;
                    r.setCurrent(ts * endq / fontScale - r.getStep() + step);
                    r.setShift(r.getCurrent() - r.getOrigin());
                    expanded = false;
                }
                // When rounding is on, a span longer than one pixel is cut to whole pixels minus
                // epsilon, provided the leftover is under half a pixel. For example, a span of 100
                // is 2.4 pixels, and 100 - 83.33 = 16.67 < 20.83, so step becomes 83.33 - epsilon.
                if (GlyphRasterSettings.getCurrent().isRoundingEnabled() && Math.abs(r.getSpan()) > pixelSize) {
                    int dcr2 = (int) (r.getSpan() / pixelSize);
                    if ((dcr2 > 0) && (r.getSpan() - (double) dcr2 * pixelSize < pixelSize / 2)) {
                        r.setStep((double) dcr2 * pixelSize - GlyphRasterSettings.getCurrent().getEpsilon());
                        if (r.getSpan() < 0)
                            r.setStep(-r.getStep());
                        if (!expanded) {
                            double v = Math.abs(r.getSpan() - r.getStep());
                            r.setCurrent(r.getCurrent()
                                    + (r.getSpan() > 0 ? v : -v));
                        }
                    }
                }
                continue;
            }
            // A StemHint gets the same snapping, but moves its origin and recomputes span from
            // getEnd() instead of using current and shift.
            h = VariantConverter.castTo(o, StemHint.class);
            if (h != null) {
                pos = fontScale * h.getOrigin() / ts;
                posq = RoundingUtil.round(pos);
                end = fontScale * (h.getOrigin() + h.getSpan()) / ts;
                endq = RoundingUtil.round(end);
                step = GlyphRasterSettings.getCurrent().getAdjustStep();
                if (Math.abs(pos - posq) < Math.abs(endq - end)) {
                    if (h.getSpan() < 0)
                        step = -step;
                    h.setOrigin(ts * posq / fontScale + step);
                    h.setSpan(h.getEnd() - h.getOrigin());
                    expanded = true;
                } else {
                    if (h.getSpan() > 0)
                        step = -step;
                    h.setOrigin(ts * endq / fontScale - h.getSpan() + step);
                    h.setSpan(h.getEnd() - h.getOrigin());
                    expanded = false;
                }
                // This is the same whole-pixel width rounding, applied to the stem width, with the
                // origin moved from the end when the end edge was anchored.
                if (GlyphRasterSettings.getCurrent().isRoundingEnabled()
                        && (Math.abs(h.getWidth()) > pixelSize)) {
                    int dcr2 = (int) (h.getWidth() / pixelSize);
                    if ((dcr2 > 0)
                            && (h.getWidth() - (double) dcr2 * pixelSize < pixelSize / 2)) {
                        h.setWidth((double) dcr2 * pixelSize
                                - GlyphRasterSettings.getCurrent().getEpsilon());
                        if (h.getWidth() < 0)
                            h.setWidth(-h.getSpan());
                        if (!expanded) {
                            double v = Math.abs(h.getWidth() - h.getSpan());
                            h.setOrigin(h.getEnd()
                                    + (h.getWidth() > 0 ? v : -v));
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes into the first slot of each array. When px is before the stem origin, left is true
     * and dx = origin - px. Otherwise dx = px - (origin + width), which is negative when px lies
     * inside the stem.
     */
    private void measureHintDistance(StemHint hint, double px, double[] dx,
                                     boolean[] left) {
        left[0] = false;
        if (px < hint.getOrigin()) {
            left[0] = true;
            dx[0] = hint.getOrigin() - px;
        } else
            dx[0] = px - (hint.getOrigin() + hint.getWidth());
    }

    /**
     * The current point starts at (0,0), so a line or curve before any move-to starts from the
     * origin. realTs and ts are passed in the slots named deviceDPI and fontEmSize. Each segment
     * is tested against all four types rather than through an else-chain, and every drawn segment
     * leaves its end point as the new current point.
     */
    private void rasterizePath(PathSegmentBuffer elements, PixelMap map,
                                 int ts, double realTs) {
        double lastX = 0;
        double lastY = 0;

        for (HintedShape p : elements.getSegments()) {
            MoveToSegment s1 = VariantConverter.castTo(p, MoveToSegment.class);
            if (s1 != null) {
                lastX = s1.getX();
                lastY = s1.getY();
            }
            LineSegment s2 = VariantConverter.castTo(p, LineSegment.class);
            if (s2 != null) {
                rasterizeLine(map, realTs, ts, lastX, lastY,
                        s2.getX(), s2.getY());
                lastX = s2.getX();
                lastY = s2.getY();
            }
            PathPoint s2a = VariantConverter.castTo(p, PathPoint.class);
            if (s2a != null) {
                rasterizeLine(map, realTs, ts, lastX, lastY,
                        s2a.getPointX(), s2a.getPointY());
                lastX = s2a.getPointX();
                lastY = s2a.getPointY();
            }
            CurveSegment3 s3 = VariantConverter.castTo(p, CurveSegment3.class);
            if (s3 != null) {
                rasterizeCurve(map, realTs, ts, lastX, lastY,
                        s3.getX1(), s3.getY1(), s3.getX2(), s3.getY2(),
                        s3.getX3(), s3.getY3());
                lastX = s3.getX3();
                lastY = s3.getY3();
            }
        }
    }
}
