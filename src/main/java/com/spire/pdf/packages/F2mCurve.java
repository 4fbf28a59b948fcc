package com.spire.pdf.packages;

import org.bouncycastle.math.field.FiniteField;

/**
 * A binary-field curve with its parameters, as NamedCurveSpec reads them.
 */
public abstract class F2mCurve extends F2mCurveBase {

    /**
     * Adds nothing: the field is passed to the base class unchanged.
     */
    protected F2mCurve(FiniteField field) {
        super(field);
    }
}
