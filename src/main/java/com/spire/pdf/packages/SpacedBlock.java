/*
 * Layout element with a fixed width and a visibility flag. It writes itself to a StructureWriter
 * as an open call with its width, height and flag, then each child in iteration order, then a
 * close call.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class SpacedBlock extends LayoutElement2 {
    private boolean visible;
    private float width;

    @Override
    public void writeTo(StructureWriter builder) {
        builder.open(this.width, this.getHeight(), this.visible);
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            ((LayoutElement2) iterator.next()).writeTo(builder);
        }
        builder.close();
    }

    public SpacedBlock(float width, boolean visible) {
        this.width = width;
        this.visible = visible;
    }

    @Override
    public void remove() {

    }
}
