package com.spire.pdf.packages;

/**
 * The part that ends the current figure of a path (PathPainter5 starts a new figure after it),
 * closing it first where the path says so.
 */
public class PathBreakPart implements SectionWriter {
    private final boolean close;

    public PathBreakPart(boolean close) {
        this.close = close;
    }

    @Override
    public void writeTo(DrawingContext context, PathFigure path) {
        // Only closes the figure; a break without close leaves the figure as it is and does not
        // reopen it.
        if (close) {
            path.setClosed(true);
        }
    }
}
