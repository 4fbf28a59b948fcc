package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * A drawing kept as commands in order: the outlines (path data) of the areas to fill and the brushes
 * that fill them, as ShadingPainter and ClippedLine build a shading and a Presenter fills it.
 */
public class GraphicsPath {
    /**
     * Entries stay in the order they were added, and each outline comes before the brush that
     * fills it.
     */
    public ArrayList<Object> commands = new ArrayList<Object>();

    /** Removes all commands. */
    public void reset() {
        commands.clear();
    }
}
