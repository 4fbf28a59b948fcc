package com.spire.pdf.general.paper.font.rendering.hinting;

import java.util.ArrayList;

/**
 * A glyph's hint collections, one per hint replacement, in the order the charstring gave them
 * (the rasterizer applies each in turn).
 */
public class HintCollections extends ArrayList<HintCollection> {
}
