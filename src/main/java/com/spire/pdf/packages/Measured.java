/*
 * Contract for objects that expose a label, a float scale and a list of numbers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public interface Measured {
    String getLabel();

    float getScale();

    IGenericList getNumbers();

}
