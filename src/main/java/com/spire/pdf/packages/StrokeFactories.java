/*
 * Chooses at class load how strokes are built, then routes every stroke request through that
 * choice. The static block tries to instantiate AdvancedStroke. If that succeeds, factory builds a
 * BasicStroke for plain requests and an AdvancedStroke otherwise, falling back to BasicStroke when
 * construction throws; if it fails, factory is a BasicStrokeFactory. The static createStroke and
 * createSimpleStroke read factory on each call, so whatever it holds at that moment decides the
 * result.
 */
package com.spire.pdf.packages;

import java.awt.BasicStroke;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

public final class StrokeFactories {

    private StrokeFactories() {
    }

    /**
     * True for cap codes 1, 2, 3, 17, 18, 19 and 20; the AdvancedStroke-backed factory sends a
     * stroke with either cap among these to AdvancedStroke.
     */
    public static boolean isValidStyle(int value) {

        return isKnownStyle(value);
    }

    /**
     * Public and writable, so code outside the class can replace the factory chosen by the static
     * block.
     */
    public static StrokeFactory factory;

    static {
        try {
            Class strokeClass = AdvancedStroke.class;
            // A trial instance: any Exception here selects BasicStrokeFactory instead.
            strokeClass.newInstance();

            factory = new StrokeFactory() {
                @Override
                public Stroke createStroke(float width, int startCap, int endCap, int join, float miterLimit,
                                           float[] dash, float phase, int compositeMode,
                                           AffineTransform pathTransform, AffineTransform textTransform,
                                           int decompFlags, PdfGraphics g)
                {
                    // BasicStroke is used only when there is no composite mode, no dash of two or
                    // more entries, no decomposition flags, no non-identity transform and neither
                    // cap is a known style.
                    if (compositeMode == 0 &&
                            (dash == null || dash.length < 2) &&
                            (decompFlags == 0) &&
                            (pathTransform == null || pathTransform.isIdentity()) &&
                            (textTransform == null || textTransform.isIdentity()) &&
                                                                                 !isValidStyle(startCap) && !isValidStyle(endCap))
                    {
                        // Only the end cap reaches BasicStroke, and the miter limit is rescaled,
                        // so a limit of 10 becomes 10 × 1.8 − 0.799 = 17.201.
                        return new BasicStroke(width, CapStyles.toBasicStrokeCap(endCap), ModeCodes.mapCode(join), (miterLimit * 1.8F - 0.799F), dash, phase);
                    }
                    try {
                        return new AdvancedStroke(width, startCap, endCap, ModeCodes.mapCode(join), miterLimit, dash, phase,
                                                                                                                                                              compositeMode, pathTransform, textTransform, decompFlags, g);
                    } catch (Exception e) {

                        // The fallback keeps the unscaled miter limit, unlike the plain-case
                        // BasicStroke above.
                        Assert.report(e);

                        return new BasicStroke(width, CapStyles.toBasicStrokeCap(endCap), ModeCodes.mapCode(join), (miterLimit), dash, phase);
                    }

                }

                @Override
                public Stroke createSimpleStroke(float width, int startCap, int endCap, int join, float miterLimit,
                                                 float[] dash, float phase,
                                                 AffineTransform pathTransform,
                                                 AffineTransform textTransform,
                                                 int decompFlags)
                {
                    try {
                        // Always tries AdvancedStroke, whatever the caps or transforms;
                        // BasicStroke only follows a failed construction.
                        return new AdvancedStroke(width, startCap, endCap, ModeCodes.mapCode(join), miterLimit, dash, phase, pathTransform, textTransform, decompFlags);
                    } catch (Exception e) {

                        Assert.report(e);

                        return new BasicStroke(width, CapStyles.toBasicStrokeCap(endCap), ModeCodes.mapCode(join), (miterLimit), dash, phase);
                    }
                }
            };

        } catch (Exception e) {
            factory = new BasicStrokeFactory();
        }
    }

    private static boolean isKnownStyle(int value) {

        return value == 20 || value == 19 ||
                value == 18 || value == 17 || value == 3 || value == 1 ||
                value == 2;
    }

    /**
     * Returns true whenever factory is anything other than BasicStrokeFactory, such as the
     * AdvancedStroke-backed one.
     */
    public static boolean isDefaultFactory() {

        if (!(factory instanceof BasicStrokeFactory))
            return true;

        return false;
    }

    public static Stroke createStroke(float width, int startCap, int endCap, int join, float miterLimit,
                                      float[] dash, float phase, int compositeMode,
                                      AffineTransform pathTransform, AffineTransform textTransform,
                                      int decompFlags, PdfGraphics g)
    {
        return factory.createStroke(width, startCap, endCap, join, miterLimit, dash, phase, compositeMode, pathTransform, textTransform, decompFlags, g);
    }

    public static Stroke createSimpleStroke(float width, int startCap, int endCap, int join, float miterLimit,
                                            float[] dash, float phase,
                                            AffineTransform pathTransform,
                                            AffineTransform textTransform,
                                            int decompFlags)
    {
        return factory.createSimpleStroke(width, startCap, endCap, join, miterLimit, dash, phase, pathTransform, textTransform, decompFlags);
    }

    // Used when AdvancedStroke cannot be instantiated; always produces a BasicStroke.
    private static final class BasicStrokeFactory implements StrokeFactory {
        @Override
        public Stroke createStroke(float width, int startCap, int endCap, int join, float miterLimit,
                                   float[] dash, float phase, int compositeMode,
                                   AffineTransform pathTransform, AffineTransform textTransform,
                                   int decompFlags, PdfGraphics g)
        {
            // Ignores the start cap, composite mode, transforms, flags and graphics; only width,
            // end cap, join, miter limit, dash and phase reach BasicStroke.
            return new BasicStroke(width, CapStyles.toBasicStrokeCap(endCap), ModeCodes.mapCode(join), (miterLimit), dash, phase);
        }

        @Override
        public Stroke createSimpleStroke(float width, int startCap, int endCap, int join, float miterLimit,
                                         float[] dash, float phase,
                                         AffineTransform pathTransform,
                                         AffineTransform textTransform,
                                         int decompFlags)
        {
            // Composite mode 0 and a null graphics are passed, and this class's createStroke
            // ignores both anyway.
            return createStroke(width, startCap, endCap, join, miterLimit, dash, phase, 0, pathTransform, textTransform, decompFlags, null);
        }
    }
}
