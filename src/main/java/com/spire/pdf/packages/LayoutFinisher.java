package com.spire.pdf.packages;

/**
 * The last step of rebuilding a page space's layout: the pieces holding only a space or a line
 * break are dropped, then the nested groups and lines left empty.
 */
public final class LayoutFinisher {
    private LayoutFinisher() {
    }

    public static void finish(ElementList2 space) {
        // Blank pieces go first, so groups and lines they leave empty are then removed by compact.
        space.removeBlankPieces();
        space.compact();
    }
}
