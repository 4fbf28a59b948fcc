/*
 * Contract for a deep-cloneable shape that can be offset, given a transform brush, and carry
 * hints.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

public interface HintedShape extends DeepCloneable {

    public void setOffset(double xShift, double yShift);

    public void setBrush(TransformMatrix brush);

    public void setHints(HintCollection hints);

    public HintCollection getHints();

    HintedShape copy();
}
