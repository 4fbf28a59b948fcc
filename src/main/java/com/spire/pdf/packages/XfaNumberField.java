/*
 * Number field of an XFA form that keeps a double copy of its value in step with the form's string
 * entry under the field name.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.XFAForm;
import com.spire.pdf.widget.XfaField;

public class XfaNumberField extends XfaField
{
    private double numericValue;

    public void setNumericValue(double value) {
        numericValue = value;
        // The value is stored through string concatenation, so 3 is written as "3.0".
        getForm().set(getName(), numericValue + "");
    }

    public XfaNumberField(XFAForm xfaForm, String name, String fieldType) {
        super(xfaForm, name, fieldType);
    }

    public double getNumericValue() {
        // The form's text is parsed only once, guarded by the inherited loaded flag; holder starts
        // with the current value.
        if (!loaded) {
            double[] holder = { numericValue };
            NumberParser.tryParse(getForm().get(getName()), holder);
            numericValue = holder[0];
            loaded = true;
        }
        return numericValue;
    }
}
