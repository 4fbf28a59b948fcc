/*
 * Static geometric tests that decide how two laid-out elements relate on the page, usually taking
 * a tested and a main element. Two ratio functions do most of the work: getVerticalOverlap
 * compares extents along X and getHorizontalOverlap compares them along Y. Each returns the share
 * of the first rectangle's extent that the second covers, so argument order changes the answer.
 * Edge gaps are divided by the two elements' mean margin to make them relative. The only shared
 * state is one static TextMeasurer.
 */
package com.spire.pdf.packages;

public class TextElementComparer
{
    /**
     * Within this class, only isVerticalText, isWideText, precedes, isAdjacent and areAdjacent
     * read these constants by name. The other tests repeat the same numbers as literals, so
     * editing a constant here leaves them unchanged.
     */
    public static final float LOW_RATIO = 0.3F;

    public static final float HIGH_RATIO = 0.95F;

    public static final float DEFAULT_RATIO = 0.3F;

    public static final float TINY_EPSILON = 0.025F;

    public static final float SMALL_RATIO = 0.15F;

    public static final float MEDIUM_RATIO = 0.75F;

    public static final float SPACE_WIDTH_FACTOR = 0.35F;

    public static final float SCALE_LIMIT = 1.05F;

    public static final float OVERLAP_LIMIT = 0.3F;

    public static final float ASPECT_LIMIT = 2.0F;

    public static final float ALIGN_LIMIT = 0.75F;

    public static final float NEAR_LIMIT = 0.09F;

    /**
     * One measurer serves every getSpaceWidth call.
     */
    private static TextMeasurer sharedMeasurer = new TextMeasurer();

    /**
     * Height over width above SCALE_LIMIT. The width guard avoids dividing by zero, so a
     * zero-width box is never vertical. Example: 10 wide and 12 tall gives 1.2, which passes.
     */
    public static boolean isVerticalText(LayoutElement tested)
    {
        return (tested.getBounds().getWidth() > 0.0F && tested.getBounds().getHeight() / tested.getBounds().getWidth() > SCALE_LIMIT);
    }

    /**
     * Width over height above ASPECT_LIMIT. There is no height guard: a zero height with positive
     * width divides to infinity and counts as wide, while a 0 by 0 box gives NaN and does not.
     */
    public static boolean isWideText(LayoutElement tested)
    {
        return (tested.getBounds().getWidth() / tested.getBounds().getHeight() > ASPECT_LIMIT);
    }

    /**
     * mainEl is passed first, so this asks whether testedEl covers over 95% of mainEl's width.
     */
    public static boolean isMostlyContained(FloatRect testedEl, FloatRect mainEl)
    {
        return getVerticalOverlap(mainEl, testedEl) > 0.95f;
    }

    /**
     * Margins within one unit of each other count as equal.
     */
    public static boolean hasSameMargin(LayoutElement tested, LayoutElement main) {
        return Math.abs(tested.getMargin() - main.getMargin()) < 1.0f;
    }

    /**
     * Mean of the two margins, with a zero margin replaced by 1 so the result can serve as a
     * divisor. If the values still sum to zero, as with margins -2 and 2, it returns 1. Example:
     * margins 0 and 9 give (1 + 9) / 2 = 5.
     */
    private static double getAverageFontSize(LayoutElement tested, LayoutElement main) {
        double num1 = (tested.getMargin() == 0.0f) ? 1.0D : tested.getMargin();
        double num2 = (main.getMargin() == 0.0f) ? 1.0D : main.getMargin();
        if (num1 + num2 == 0.0D)
        {
            return 1.0D;
        }
        return (num1 + num2) / 2.0D;
    }

    /**
     * True when main covers under 0.09 of tested's height, so the two barely meet along Y.
     */
    public static boolean isTightlySpaced(LayoutElement tested, LayoutElement main)
    {
        return (getOverlapRatio(tested, main) < 0.09f);
    }

    public static boolean isOverlappingHorizontally(LayoutElement tested, LayoutElement main)
    {
        return (getOverlapRatio(tested, main) > 0.0f);
    }

    public static boolean overlapsWith(LayoutElement tested, LayoutElement main)
    {
        return (getRectOverlap(tested, main) > 0.0f);
    }

    /**
     * Both shares count jointly: 0.3 along X times 0.3 along Y gives 0.09 and just passes, while
     * 0.9 times 0.05 gives 0.045 and fails.
     */
    public static boolean isVerticallyAligned(LayoutElement tested, LayoutElement main)
    {
        float rectOverlap = getRectOverlap(tested, main);
        float overlapRatio = getOverlapRatio(tested, main);
        return (rectOverlap * overlapRatio >= 0.09f);
    }

    public static boolean isMostlyAbove(LayoutElement tested, LayoutElement main)
    {
        return (getOverlapRatio(tested, main) > 0.75f);
    }

    /**
     * The arguments are swapped here, so the ratio is over main's width, not tested's.
     */
    public static boolean isMostlyBelow(LayoutElement tested, LayoutElement main)
    {
        return (getRectOverlap(main, tested) > 0.75f);
    }

    /**
     * Requires main to cover more than 75% of tested's width and more than 75% of its height.
     */
    public static boolean isSameBlock(LayoutElement tested, LayoutElement main)
    {
        return (isSameRow(tested, main) && isMostlyAbove(tested, main));
    }

    /**
     * True when the height exceeds twice the margin.
     */
    public static boolean isExtendedText(LayoutElement tested)
    {
        return (tested.getBounds().getHeight() > 2.0F * tested.getMargin());
    }

    /**
     * Intersects a copy of tested's bounds with main's, so tested's own rectangle is not changed.
     * It counts as a superscript when the shared height is under 0.3 mean margins, the shared
     * width exceeds one mean margin, and the Y coordinates differ by more than half of tested's
     * height.
     */
    public static boolean isSuperscript(LayoutElement tested, LayoutElement main)
    {
        boolean b = false;
        FloatRect rect1 = new FloatRect(tested.getBounds().getX(), tested.getBounds().getY(), tested.getBounds().getWidth(), tested.getBounds().getHeight());
        rect1.intersectWith(main.getBounds());
        float hd = (float)(rect1.getHeight() / getAverageFontSize(tested, main));
        float wd = (float)(rect1.getWidth() / getAverageFontSize(tested, main));
        if (hd < 0.3F && !isWithin(tested.getBounds().getY(), main.getBounds().getY(), (tested.getBounds().getHeight() / 2.0F)) && wd > 1.0F)
            b = true;
        return b;
    }

    /**
     * The X ratio is exactly 1 only when el1's X span lies inside el2's, or when both start within
     * 0.025 and el1 is no wider.
     */
    public static boolean isFullyOverlapping(LayoutElement el1, LayoutElement el2)
    {
        return (getRectOverlap(el1, el2) == 1.0F);
    }

    /**
     * Ratio over main's height.
     */
    public static boolean isHorizontallyAligned(LayoutElement tested, LayoutElement main)
    {
        return (getOverlapRatio(main, tested) > 0.75f);
    }

    /**
     * Width of one space in the font, scaled by 0.35. If measuring throws, the font is fetched
     * again by name and size with style 0 and measured once more; an exception there reaches the
     * caller.
     */
    public static float getSpaceWidth(PdfFont font)
    {
        try {
            return sharedMeasurer.measureString(" ", font).getWidth() * 0.35F;
        } catch (Exception e) {
            // fall back to a font looked up by name and size
            PdfFont fontInfo = FontFactory.getInstance().getFont(font.getFontName(),
                    font.getSize(), 0);
            return sharedMeasurer.measureString(" ", fontInfo).getWidth() * 0.35F;
        }
    }

    public static boolean isInSameColumn(LayoutElement tested, LayoutElement main)
    {
        // An edge gap of up to 0.3 mean margins, or any shared height, places both in one column.
        return (getEdgeDistance(tested, main) <= 0.30000001192092896D || isOverlappingHorizontally(tested, main));
    }

    public static boolean isSameWordSequence(LayoutElement tested, LayoutElement main) {
        boolean b = false;
        // Requires equal keys and the identical style, and for two StyledText elements also the
        // same font name.
        if (StringHelper.sameOrEqual(tested.getKey(), main.getKey()) && tested.getStyle() == main.getStyle())

        {
            if (tested instanceof StyledText && main instanceof StyledText) {
                String fontToel = VariantConverter.castTo(tested, StyledText.class).getFont().getFontName();

                String fontMain = VariantConverter.castTo(main, StyledText.class).getFont().getFontName();

                if (!fontToel.equals(fontMain))
                {
                    return false;
                }
            }

            FloatRect rect1 = new FloatRect(tested.getBounds().getX(), tested.getBounds().getY(), tested.getBounds().getWidth(), tested.getBounds().getHeight());

            rect1.intersectWith(main.getBounds());
            // The shared width, measured in mean margins, must itself stay under 0.41, so boxes
            // that overlap widely fail.
            float wd = (float)(rect1.getWidth() / getAverageFontSize(tested, main));
            // With no shared width, the nearest gap between one box's right edge and the other's
            // left edge is used. Example: tested at X 0..10 and main at 12..20, with margins 10
            // and 10: m0 = |12 - 0 - 10| = 2 and m1 = |0 - 12 - 8| = 20, so wd = 2 / 10 = 0.2.
            if (wd == 0.0F) {
                double m0 = Math.abs(main.getBounds().getMinX() -
                        tested.getBounds().getMinX() -
                        tested.getBounds().getWidth());
                double m1 = Math.abs(tested.getBounds().getMinX() -
                        main.getBounds().getMinX() -
                        main.getBounds().getWidth());
                double d2 = Math.min(m0, m1);
                wd = (float)(d2 / getAverageFontSize(tested, main));
            }

            // Corner Y values must also agree within 0.1, and heights within a tenth of tested's
            // height.
            b = (wd < 0.41F && isWithin(tested.getCorner().getY(), main.getCorner().getY(), 0.1D) && isWithin(tested.getBounds().getHeight(), main.getBounds().getHeight(), (tested.getBounds().getHeight() / 10.0F)));
        }

        return b;
    }

    public static boolean isSeparatedByGap(FloatRect rect1, FloatRect rect2, float fontSize)
    {
        // Compares the height of the intersection with three quarters of the font size.
        return FloatRect.intersection(rect1, rect2).getHeight() > fontSize * 0.75F;
    }

    public static float getOverlapRatio(LayoutElement el1, LayoutElement el2) {
        return getHorizontalOverlap(el1.getBounds(), el2.getBounds());
    }

    public static float getRectOverlap(LayoutElement el1, LayoutElement el2) {
        return getVerticalOverlap(el1.getBounds(), el2.getBounds());
    }

    /**
     * Along X, returns how much of el1's width el2 covers, or 0 for an empty rectangle or no
     * overlap. Starts within 0.025 count as aligned. Otherwise dim is the overlap length; if it
     * exceeds the right rectangle's width, that rectangle lies inside the left one. Example: el1
     * at X 0 width 10 and el2 at X 5 width 10 give dim 5 and 0.5; el1 at 0 width 20 and el2 at 5
     * width 5 give dim 15 > 5 and 5 / 20 = 0.25.
     */
    public static float getVerticalOverlap(FloatRect el1, FloatRect el2) {
        float result = 0.0F;
        if (el1.isEmpty() || el2.isEmpty())
        {
            return result;
        }

        if (isEqualFloat(el1.getX(), el2.getX())) {
            result = (el1.getWidth() <= el2.getWidth()) ? 1.0F : (el2.getWidth() / el1.getWidth());
            return result;
        }

        boolean ad = false;

        FloatRect ac, ab;
        if (el1.getX() < el2.getX()) {
            ac = el1;
            ab = el2;
            ad = true;
        } else {
            ab = el1;
            ac = el2;
        }
        float dim = ac.getMaxX() - ab.getMinX();
        if (dim > 0.0F) {
            if (dim > ab.getWidth()) {
                result = ad ? (el2.getWidth() / el1.getWidth()) : 1.0F;
            } else {
                result = dim / el1.getWidth();
            }
        }

        return result;
    }



    /**
     * Same computation along Y with heights. Example: el1 at Y 0 height 10 and el2 at Y 8 height 4
     * give dim 2 and 0.2.
     */
    public static float getHorizontalOverlap(FloatRect el1, FloatRect el2) {
        float result = 0.0F;
        if (el1.isEmpty() || el2.isEmpty()) {
            return result;
        }
        boolean ad = false;

        FloatRect ac, ab;
        if (isEqualFloat(el1.getY(), el2.getY())) {
            result = (el1.getHeight() <= el2.getHeight()) ? 1.0F : (el2.getHeight() / el1.getHeight());
            return result;
        }


        if (el1.getY() < el2.getY()) {
            ac = el1;
            ab = el2;
            ad = true;
        } else {
            ab = el1;
            ac = el2;
        }
        float dim = ac.getMaxY() - ab.getMinY();
        if (dim > 0.0F) {
            if (dim > ab.getHeight()) {
                result = ad ? (el2.getHeight() / el1.getHeight()) : 1.0F;
            } else {
                result = dim / el1.getHeight();
            }
        }


        return result;
    }

    /**
     * More than 75% of el1's width is covered by el2.
     */
    public static boolean isSameRow(LayoutElement el1, LayoutElement el2) {
        return (getRectOverlap(el1, el2) > 0.75f);
    }

    /**
     * Under 0.09 of el1's width is covered by el2.
     */
    public static boolean isSameRowFlag(LayoutElement el1, LayoutElement el2) {
        return (getRectOverlap(el1, el2) < 0.09f);
    }

    /**
     * The first two of these four pass mainEl first, so their ratios are over mainEl's extent. The
     * last two pass testedEl first, so theirs are over testedEl's.
     */
    public static boolean isMostlyOverlapping(FloatRect testedEl, FloatRect mainEl) {
        return (getHorizontalOverlap(mainEl, testedEl) > 0.75F);
    }

    public static boolean isMostlyOverlappingVertically(FloatRect testedEl, FloatRect mainEl) {
        return (getVerticalOverlap(mainEl, testedEl) > 0.75F);
    }

    public static boolean isBarelyOverlapping(FloatRect testedEl, FloatRect mainEl) {
        return (getVerticalOverlap(testedEl, mainEl) < 0.09f);
    }

    public static boolean isBarelyOverlappingHorizontally(FloatRect testedEl, FloatRect mainEl) {
        return (getHorizontalOverlap(testedEl, mainEl) < 0.09f);
    }

    /**
     * Same product test as isVerticallyAligned, but with both ratios over testedEl.
     */
    public static boolean isSameLineOverlap(FloatRect testedEl, FloatRect mainEl) {
        float verticalOverlap = getVerticalOverlap(testedEl, mainEl);
        float horizontalOverlap = getHorizontalOverlap(testedEl, mainEl);
        return (verticalOverlap * horizontalOverlap >= 0.09f);
    }


    // Whether the first rectangle stands clear of the second across the page: it shares less than
    // NEAR_LIMIT of its width with it, so it lies wholly before or after it.
    public static boolean precedes(FloatRect testedEl, FloatRect mainEl) {
        return getVerticalOverlap(testedEl, mainEl) < NEAR_LIMIT;
    }

    // Whether two elements stand one above the other: they share width and the gap between their
    // edges is under LOW_RATIO of their font size.
    public static boolean isAdjacent(LayoutElement tested, LayoutElement main) {
        return overlapsWith(tested, main) && getEdgeDistance(tested, main) <= LOW_RATIO;
    }

    // Whether the next line follows the line without a gap: their edges are under LOW_RATIO of
    // their font size apart.
    public static boolean areAdjacent(TextFragmentList line, TextFragmentList next) {
        return getEdgeDistance(line, next) <= LOW_RATIO;
    }

    // Whether two lines belong to one run of text: they share height or follow each other
    // without a gap.
    public static boolean isSameTextLine(TextFragmentList searchLine, TextFragmentList line) {
        return isOverlappingHorizontally(searchLine, line) || areAdjacent(searchLine, line);
    }

    // Whether a grown region holds more than one element, so that it is cut back into segments.
    public static boolean needsSplit(RegionElement region) {
        return region.countElements() > 1;
    }

    public static boolean isMutualSameSpan(LayoutElement tested, LayoutElement main) {
        // Each must cover over 95% of the other's width, which holds only for nearly equal X
        // spans.
        return (isNearlySameSpan(tested, main) && isNearlySameSpan(main, tested));
    }

    public static boolean isNearlySameSpan(LayoutElement tested, LayoutElement main) {
        return (getRectOverlap(main, tested) > 0.95f);
    }

    public static boolean isMutuallyAligned(LayoutElement tested, LayoutElement main) {
        // Each must cover over 75% of the other's height.
        return (isHorizontallyAligned(tested, main) && isHorizontallyAligned(main, tested));
    }

    /**
     * Straight-line distance between the points.
     */
    public static double getDistance(FloatPoint tested, FloatPoint main) {
        double result = 0.0D;
        result += Math.pow((tested.getX() - main.getX()), 2.0D);
        result = result + Math.pow((tested.getY() - main.getY()), 2.0D);
        result = Math.sqrt(result);
        return result;
    }

    /**
     * Angle in radians from tested toward main, from atan2, in the range -π to π. A point directly
     * at larger X gives 0.
     */
    public static double getAngle(FloatPoint tested, FloatPoint main) {
        double dx = main.getX() - tested.getX();
        double dy = main.getY() - tested.getY();
        return Math.atan2(dy, dx);
    }

    public static float getCharSpacingRatio(LayoutElement tested) {
        // Height measured in margins; a zero margin yields 0 instead of a division by zero.
        return (tested.getMargin() != 0.0F) ? (tested.getBounds().getHeight() / tested.getMargin()) : 0.0F;
    }

    /**
     * Smallest of the four gaps between X edges, measured in mean margins. Example: spans 0..10
     * and 12..30 with margins 4 and 4 give gaps 12, 30, 2 and 20, so the result is 2 / 4 = 0.5.
     */
    public static double getVerticalEdgeDistance(LayoutElement el1, LayoutElement el2) {
        double num1 = Math.min(Math.abs(el1.getBounds().getMinX() - el2.getBounds().getMinX()), Math.abs(el1.getBounds().getMinX() - el2.getBounds().getMaxX()));

        num1 = Math.min(num1, Math.abs(el1.getBounds().getMaxX() - el2.getBounds().getMinX()));
        num1 = Math.min(num1, Math.abs(el1.getBounds().getMaxX() - el2.getBounds().getMaxX()));
        double num2 = getAverageFontSize(el1, el2);
        return num1 / num2;
    }

    /**
     * Same measure on Y edges. isInSameColumn, isAdjacent and areAdjacent compare it with 0.3.
     */
    public static double getEdgeDistance(LayoutElement el1, LayoutElement el2) {
        double num1 = Math.min(Math.abs(el1.getBounds().getMinY() - el2.getBounds().getMinY()), Math.abs(el1.getBounds().getMinY() - el2.getBounds().getMaxY()));

        num1 = Math.min(num1, Math.abs(el1.getBounds().getMaxY() - el2.getBounds().getMinY()));

        num1 = Math.min(num1, Math.abs(el1.getBounds().getMaxY() - el2.getBounds().getMaxY()));
        double num2 = getAverageFontSize(el1, el2);
        return num1 / num2;
    }

    public static float getArea(FloatRect rect) {
        return rect.getWidth() * rect.getHeight();
    }

    public static boolean isEqualFloat(float tested, float main) {
        // Inclusive tolerance of 0.025.
        return isWithin(tested, main, 0.02500000037252903D);
    }

    /**
     * Float arguments are widened, and the bound is inclusive.
     */
    public static boolean isWithin(float el1, float el2, double epsilon) {
        return (Math.abs(el1 - el2) <= epsilon);
    }

    public static boolean isWithinEpsilon(double el1, double el2, double epsilon) {
        return (Math.abs(el1 - el2) <= epsilon);
    }
}
