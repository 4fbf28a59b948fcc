/*
 * Lays out a straight line with end caps in three steps: layoutBounds clips the line and builds
 * and applies both caps, applyOffsets traces the outline from start through middle to end, and
 * applyBorders copies the cap anchors onto the path.
 */
package com.spire.pdf.packages;

public class LayoutBinder extends LayoutBase {
    public LayoutBinder(float par, PathPainter4 doc, PdfPoint wegon, PdfPoint current, PdfPoint fitted, PdfPoint p) {
        super(par, doc, wegon, current, fitted, p);
    }

    @Override
    public void layoutBounds() {
        clipLine(
                startPoint,
                endPoint);

        startCap =
                createCap(style.getStart().getShape());
        endCap =
                createCap(style.getEnd().getShape());

        applyCap(
                path.getLineCaps().getStart(),
                startCap.getShape());
        applyCap(
                path.getLineCaps().getEnd(),
                endCap.getShape());
    }

    @Override
    public void applyOffsets() {
        path.moveTo(
                outlineStart.getX(),
                outlineStart.getY());

        path.lineTo(
                outlineMiddle.getX(),
                outlineMiddle.getY());

        path.lineTo(
                outlineEnd.getX(),
                outlineEnd.getY());
    }

    @Override
    public void applyBorders() {
        // Reads the caps that layoutBounds assigns, so layoutBounds has to run first; a cap
        // without an anchor leaves that end of the path without an anchor.
        if (startCap.getAnchor() != null) {
            path.setStartAnchor(
                    startCap.getAnchor().getX(),
                    startCap.getAnchor().getY());
        }

        if (endCap.getAnchor() != null) {
            path.setEndAnchor(
                    endCap.getAnchor().getX(),
                    endCap.getAnchor().getY());
        }
    }
}
