package com.spire.pdf.packages;

import com.spire.pdf.widget.XFAForm;
import com.spire.pdf.widget.XfaField;

public class XfaNumberField extends XfaField
{
    private double numericValue;

    public void setNumericValue(double value) {
        numericValue = value;
        getFieldTable().set(getName(), numericValue + "");
    }

    public XfaNumberField(XFAForm xfaForm, String name, String fieldType) {
        super(xfaForm, name, fieldType);
    }

    public double getNumericValue() {
        if (!parsed) {
            double[] holder = { numericValue };
            NumberParser.tryParse(getFieldTable().get(getName()), holder);
            numericValue = holder[0];
            parsed = true;
        }
        return numericValue;
    }
}
