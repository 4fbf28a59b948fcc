package com.spire.pdf.general.paper.font.common;

import com.spire.pdf.packages.GlyphPair;

import java.util.ArrayList;

/**
 * The components of a composite glyph: each a glyph and the transform it is placed with.
 */
public class CompositeGlyphComponentList extends ArrayList<GlyphPair> {

    /**
     * Fixed because ArrayList is Serializable; changing it stops serialized lists from being read
     * back.
     */
    private static final long serialVersionUID = 1L;
}
