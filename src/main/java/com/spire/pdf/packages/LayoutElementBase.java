package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfLayoutBreakType;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfLayoutWidget;
import com.spire.pdf.graphics.PdfShapeWidget;

/**
 * Lays a shape out on pages: the shape is drawn at the layout bounds, clipped to them, and when
 * it is taller than the room left and the layout paginates, its remaining part goes on at the
 * paginate bounds of the following pages.
 */
public class LayoutElementBase extends GridLayoutBase {

    public LayoutElementBase(PdfLayoutWidget element) {
        super(element);
    }

    /** The shape laid out. */
    public PdfLayoutWidget getElement() {
        return getWidget();
    }

    @Override
    public PdfLayoutResult layoutElement(LayoutParameters param) {
        if (param == null) {
            throw new NullPointerException("param");
        }
        PdfPageBase currentPage = param.getPage();
        FloatRect currentBounds = FloatRect.fromRectangle2D(param.getBounds());
        // the part of the shape still to lay out, in the shape's own coordinates
        FloatRect shapeLayoutBounds = getShapeBounds();
        PdfPageBase resultPage = currentPage;
        FloatRect resultBounds = null;
        while (true) {
            // Bounds with no width or height are widened to the page edge again on every page.
            currentBounds = checkCurrentBounds(currentPage, currentBounds);
            boolean fits = shapeLayoutBounds.getHeight() <= measureFittingHeight(currentBounds, shapeLayoutBounds, currentPage);
            // With the Fit_Element break, a shape that does not fit is not drawn on the first
            // page. It is tried on the next one.
            boolean canDraw = !(param.getFormat() != null
                    && param.getFormat().getBreak() == PdfLayoutBreakType.Fit_Element
                    && !fits && currentPage == param.getPage());
            boolean finished = false;
            if (canDraw) {
                // The shape is shifted up by the part already laid out. If 200 of a 300-high shape
                // fit before, it is drawn at y - 200, and the clip shows its remaining 100.
                FloatRect drawBounds = new FloatRect(currentBounds.getX(), currentBounds.getY() - shapeLayoutBounds.getY(),
                        currentBounds.getWidth(), currentBounds.getHeight() + shapeLayoutBounds.getY());
                drawShape(currentPage.getCanvas(), currentBounds, drawBounds);
                resultBounds = layoutInBounds(currentPage, currentBounds, shapeLayoutBounds, param);
                resultPage = currentPage;
                // Done once these bounds hold all that is left of the shape.
                finished = currentBounds.getHeight() >= shapeLayoutBounds.getHeight();
            }
            // One_Page stops after the first pass, even when part of the shape or all of it was
            // not drawn.
            boolean onePage = param.getFormat() != null && param.getFormat().getLayout() == PdfLayoutType.One_Page;
            if (finished || onePage) {
                break;
            }
            if (resultBounds != null && canDraw) {
                // The part still to lay out starts below what was just placed, and it shrinks by
                // that height.
                shapeLayoutBounds = new FloatRect(shapeLayoutBounds.getX(), shapeLayoutBounds.getY() + resultBounds.getHeight(),
                        shapeLayoutBounds.getWidth(), shapeLayoutBounds.getHeight() - resultBounds.getHeight());
            }
            currentBounds = getBounds(param);
            currentPage = getNextPage(currentPage);
        }
        if (resultBounds == null) {
            // When nothing was drawn, the result is an empty rectangle at the last bounds.
            resultBounds = new FloatRect(currentBounds.getX(), currentBounds.getY(), 0, 0);
        }
        return new PdfLayoutResult(resultPage, FloatRect.toRectangle2D(resultBounds));
    }

    /** The shape's own size, from its origin. */
    private FloatRect getShapeBounds() {
        PdfLayoutWidget element = getElement();
        if (element instanceof PdfShapeWidget) {
            FloatRect rect = ((PdfShapeWidget) element).getRectangle();
            return new FloatRect(0, 0, rect.getWidth(), rect.getHeight());
        }
        return new FloatRect(0, 0, 0, 0);
    }

    /** Bounds without a width or height reach to the page's right or bottom edge. */
    private FloatRect checkCurrentBounds(PdfPageBase currentPage, FloatRect currentBounds) {
        FloatSize pageSize = FloatSize.fromDimension(currentPage.getClientSize());
        // For example, width 0 at x 50 on a page 595 wide gives a width of 545.
        float width = currentBounds.getWidth() > 0 ? currentBounds.getWidth() : pageSize.getWidth() - currentBounds.getX();
        float height = currentBounds.getHeight() > 0 ? currentBounds.getHeight() : pageSize.getHeight() - currentBounds.getY();
        return new FloatRect(currentBounds.getX(), currentBounds.getY(), width, height);
    }

    private void drawShape(PdfCanvas canvas, FloatRect currentBounds, FloatRect drawBounds) {
        // The restore sits in finally, so the clip does not stay on the canvas even if drawing
        // throws.
        PdfGraphicsState state = canvas.save();
        try {
            canvas.setClip(FloatRect.toRectangle2D(currentBounds));
            getElement().draw(canvas, drawBounds.getX(), drawBounds.getY());
        } finally {
            canvas.restore(state);
        }
    }

    /**
     * The bounds the shape takes on the page: the layout bounds cut to the height of the part
     * of the shape that fits.
     */
    public FloatRect layoutInBounds(PdfPageBase currentPage, FloatRect currentBounds, FloatRect shapeLayoutBounds,
            LayoutParameters param) {
        float height = Math.min(currentBounds.getHeight(), shapeLayoutBounds.getHeight());
        return new FloatRect(currentBounds.getX(), currentBounds.getY(), currentBounds.getWidth(), height);
    }

    /** The height the page leaves the shape at the layout bounds. */
    public float measureFittingHeight(FloatRect currentBounds, FloatRect shapeLayoutBounds, PdfPageBase currentPage) {
        return currentBounds.getHeight();
    }
}
