package com.spire.pdf.packages;

import java.util.ArrayList;

// The layers of a page being laid out, bottom first; the last one is the layer content goes into.
public class ContentStack extends ArrayList<ElementGroup2> {
    /** Puts the layer on top: content goes into it from now on. */
    public void push(ElementGroup2 layer) {
        add(layer);
    }

    /** Writes the layers, bottom first, to the page writer. */
    public void write(PageWriter2 writer) {
        // Iteration follows push order, so the first layer pushed is written first and lies
        // underneath.
        for (ElementGroup2 layer : this) {
            layer.renderTo(writer);
        }
    }
}
