/*
 * Lays out a TextShapeElement and adjusts the height of the base layout result. Line regions
 * (getRegions) and overflow regions (getOverflowRegions) decide where the bottom edge may fall.
 * Region values are in pixels, so each bottom edge is converted from points to pixels, snapped,
 * and converted back. After sizing, every URI entry that starts above the new height becomes a
 * page annotation, and the remaining entries are shifted up by that height for the next pass.
 * measureFittingHeight searches downward from the current height for a bound that either region
 * set reports.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.PdfUriAnnotation;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Iterator;

public class TextShapeLayouter extends LayoutElementBase {
    private OverflowRegions getOverflowLayout() {
        return getLayoutElement().getOverflowRegions();
    }

    public TextShapeElement getLayoutElement() {
        return VariantConverter.castTo(super.getElement(), TextShapeElement.class);
    }

    public TextShapeLayouter(TextShapeElement element) {
        super(element);
    }

    @Override
    public FloatRect layoutInBounds(PdfPageBase currentPage, FloatRect currentBounds, FloatRect shapeLayoutBounds, LayoutParameters param) {
        FloatRect result;
        // param is checked before the base layout runs, because settings and the page come from
        // it.
        if (param == null) {
            throw new NullPointerException(PdfOperator.getMessage(""));
        }
        result = super.layoutInBounds(currentPage, currentBounds, shapeLayoutBounds, param);
        LayoutSettings4 settings = VariantConverter.castTo(param.getSettings(), LayoutSettings4.class);
        // With no LayoutSettings4, autofit is on and single-line is off, so the line-snapping
        // block below is skipped by default.
        boolean autofitText = settings != null ? settings.isAutoFit() : true;
        boolean singleLineText = settings != null ? settings.isSingleLine() : false;
        if (getLineSpacing() != null && !autofitText) {
            // y is the absolute bottom edge: the top of the shape bounds plus the base height.
            float y = shapeLayoutBounds.getY() + result.getHeight();

            PdfUnitConvertor unitCvtr = new PdfUnitConvertor(getLayoutElement().getDocument());
            y = unitCvtr.convertToPixels(y, PdfGraphicsUnit.Point);
            y = getLineSpacing().getMinRegionValue(y);
            // When the result is taller than the page's client area, the bottom is moved back 2
            // pixels and snapped again, landing on an earlier region value.
            if (!(result.getHeight() <= FloatSize.fromDimension(currentPage.getClientSize()).getHeight())) {
                y = y - 2.f;
                y = getLineSpacing().getMinRegionValue(y);
            }
            y = unitCvtr.convertFromPixels(y, PdfGraphicsUnit.Point);

            float prHeight = y - shapeLayoutBounds.getY();
            // The snapped height is capped at the page client height.
            result.setHeight(currentPage != null && FloatSize.fromDimension(currentPage.getClientSize()).getHeight() < prHeight
                    ? FloatSize.fromDimension(currentPage.getClientSize()).getHeight() : prHeight);


            if (result.getY() != 0) {
                // Example: result Y = 100, prHeight = 750, client height = 800 gives bottomY = 850
                // and deltaY = 50. The height becomes 700 and is snapped once more.
                float bottomY = result.getY() + prHeight;
                if (bottomY > FloatSize.fromDimension(currentPage.getClientSize()).getHeight()) {
                    float pageBottomY = FloatSize.fromDimension(currentPage.getClientSize()).getHeight();
                    float deltaY = bottomY - pageBottomY;
                    result.setHeight(prHeight - deltaY);

                    y = shapeLayoutBounds.getY() + result.getHeight();
                    y = unitCvtr.convertToPixels(y, PdfGraphicsUnit.Point);
                    y = getLineSpacing().getMinRegionValue(y);
                    y = unitCvtr.convertFromPixels(y, PdfGraphicsUnit.Point);
                    prHeight = y - shapeLayoutBounds.getY();
                    result.setHeight(currentPage != null && FloatSize.fromDimension(currentPage.getClientSize()).getHeight() < prHeight
                            ? FloatSize.fromDimension(currentPage.getClientSize()).getHeight() : prHeight);
                }
            }
        }

        // Overflow snapping is skipped for single-line text.
        if (getOverflowLayout() != null && !singleLineText) {
            float prevHeight = result.getHeight();


            float bound = shapeLayoutBounds.getY() + result.getHeight();
            PdfUnitConvertor unitCvtr = new PdfUnitConvertor(getLayoutElement().getDocument());
            bound = unitCvtr.convertToPixels(bound,PdfGraphicsUnit.Point);
            bound = getOverflowLayout().getExclusiveBound(bound);

            bound = unitCvtr.convertFromPixels(bound, PdfGraphicsUnit.Point);

            // When the snapped bound rounds differently from the unsnapped bottom, it is floored
            // to a whole point.
            if (MathExtensions.roundHalfEven(bound) != MathExtensions.roundHalfEven(shapeLayoutBounds.getY() + result.getHeight()))
                bound = (float) Math.floor(bound);

            float newHeight = bound - shapeLayoutBounds.getY();

            // A zero height or no line regions restores the height from before this block.
            if (newHeight != 0 && getLineSpacing().getRegionCount() != 0) {
                PdfPageBase prPage = param.getPage();
                float layoutedHeight = shapeLayoutBounds.getHeight();
                float pageHeight = FloatSize.fromDimension(prPage.getSize()).getHeight();
                // Only shapes whose layout bounds are taller than the page take the overflow
                // height straight away. The line-snapping branch below then re-snaps from the
                // current height.
                if (layoutedHeight > pageHeight) {
                    result.setHeight(newHeight);
                }

                if (getLineSpacing() != null && !autofitText) {
                    newHeight = shapeLayoutBounds.getY() + result.getHeight();
                    newHeight = unitCvtr.convertToPixels(newHeight, PdfGraphicsUnit.Point);
                    newHeight = getLineSpacing().getMinRegionValue(newHeight);
                    newHeight = unitCvtr.convertFromPixels(newHeight, PdfGraphicsUnit.Point);

                    float prnewHeight = newHeight - shapeLayoutBounds.getY();
                    result.setHeight(currentPage != null && FloatSize.fromDimension(currentPage.getClientSize()).getHeight() < prnewHeight
                            ? FloatSize.fromDimension(currentPage.getClientSize()).getHeight() : prnewHeight);
                } else {
                    result.setHeight(newHeight);
                }
            } else {
                result.setHeight(prevHeight);
            }
        }


        ArrayList annotations = new ArrayList();

        Iterator i = getLayoutElement().getEntries().iterator();
        while (i.hasNext()) {
            UriLinkEntry uriAnn = (UriLinkEntry) i.next();

            float prResultHeight = result.getHeight();
            // Entry rectangles are relative to the shape's remaining content. For example, with
            // height 300, an entry at Y 120 is placed here, while one at Y 450 is kept and later
            // moved to Y 150.
            if (prResultHeight > uriAnn.getRect().getY()) {
                PdfUriAnnotation annotation = new PdfUriAnnotation(FloatRect.toRectangle2D(uriAnn.getRect()),uriAnn.getUri());
                annotation.getBorder().setWidth(0f);
                // A zero border width keeps the link area from being drawn.
                currentPage.getAnnotationsWidget().add(annotation);

                msArrayList.add(annotations, uriAnn);

            }
        }
        // Placed entries are removed only after this loop, so the list being iterated is not
        // changed mid-iteration.
        repositionAnnotations(annotations, result.getHeight());

        return result;
    }

    // Drops the placed entries and shifts the remaining ones up by the laid-out height.
    public void repositionAnnotations(ArrayList annotations, float retHeight) {
        for (Iterator i = annotations.iterator(); i.hasNext(); ) {
            UriLinkEntry uri = (UriLinkEntry) i.next();
            getLayoutElement().getEntries().remove(uri);
        }
        annotations.clear();
        // The remaining entries are taken from a deep clone, and the element's list is cleared and
        // refilled with shifted entries from it.
        annotations = VariantConverter.castTo(getLayoutElement().getEntries().deepClone(), ArrayList.class);
        getLayoutElement().getEntries().clear();

        for (Iterator i = annotations.iterator(); i.hasNext(); ) {
            UriLinkEntry uri = (UriLinkEntry) i.next();
            float y = uri.getRect().getY() - retHeight;
            uri.setBounds(new FloatRect(uri.getRect().getX(), y, uri.getRect().getWidth(), uri.getRect().getHeight()));
            msArrayList.add(getLayoutElement().getEntries(), uri);
        }
    }

    private LayoutRegions getLineSpacing() {
        return getLayoutElement().getRegions();
    }

    @Override
    public float measureFittingHeight(FloatRect currentBounds, FloatRect shapeLayoutBounds, PdfPageBase currentPage) {
        // prLayoutBounds is the same object as currentBounds, so the setHeight below also changes
        // the caller's rectangle.
        FloatRect prLayoutBounds = currentBounds;
        boolean flag = false;
        int numThreshold = 0;
        // Steps the height down until a region boundary is found; retried at most twice.
        do {
            // The cast truncates, so a height of 412.7 starts the search at 412.
            int correction = (int) prLayoutBounds.getHeight();
            int prCorrection = correction;

            while (prCorrection > 0) {

                float previousBound = shapeLayoutBounds.getY() + correction;

                PdfUnitConvertor unitCvtr = new PdfUnitConvertor(getLayoutElement().getDocument());
                previousBound = unitCvtr.convertToPixels(previousBound, PdfGraphicsUnit.Point);
                previousBound = getLineSpacing().getExclusiveBound(previousBound);
                previousBound = unitCvtr.convertFromPixels(previousBound, PdfGraphicsUnit.Point);
                // Either a nonzero line-region exclusive bound or a nonzero overflow bound counts
                // as found. The overflow lookup is given the line-region result, not the original
                // bottom.
                boolean flag1 = previousBound != 0;

                previousBound = unitCvtr.convertToPixels(previousBound, PdfGraphicsUnit.Point);
                previousBound = getOverflowLayout().getBound(previousBound);
                previousBound = unitCvtr.convertFromPixels(previousBound, PdfGraphicsUnit.Point);
                boolean flag2 = previousBound != 0;
                flag = flag1 || flag2;

                // When nothing is found, the candidate height drops by one point and the search
                // continues until it reaches zero.
                if (!flag) {
                    correction--;
                    prCorrection = correction;
                } else {
                    float result = previousBound - shapeLayoutBounds.getY();
                    ++numThreshold;
                    // The height is set one point above the found bound, so the next outer pass
                    // searches strictly below it.
                    prLayoutBounds.setHeight(result - 1);
                    break;
                }
            }
        } while (flag && numThreshold < 2);

        // When no bound is found, the height comes back unchanged.
        return prLayoutBounds.getHeight();
    }
}
