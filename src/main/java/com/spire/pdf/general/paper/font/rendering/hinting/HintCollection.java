package com.spire.pdf.general.paper.font.rendering.hinting;

import com.spire.pdf.packages.DoubleOperation;

import java.util.ArrayList;

/**
 * The hints (stem hints, linear ranges, hint groups) that apply to one run of glyph outline
 * segments, in the order the charstring gave them. A glyph keeps one collection per hint
 * replacement; segments share the collection that was current when they were drawn.
 */
public class HintCollection extends ArrayList<DoubleOperation> {
}
