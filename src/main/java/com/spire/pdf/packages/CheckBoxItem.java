/*
 * Switches one widget of a check box field between its on state and "Off", keeping the parent
 * field's value and the sibling widgets consistent, and marks the field dirty after either change.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfCheckBoxWidgetFieldWidget;
import com.spire.pdf.widget.PdfStateWidgetItem;
import com.spire.pdf.widget.PdfStyledFieldWidget;

public class CheckBoxItem extends PdfStateWidgetItem {
    /**
     * When checking, the sibling widgets are updated first, and then the on-state name is written
     * to both the field and this widget.
     */
    private void applyChecked(boolean value) throws Exception {
        boolean isChecked = value;
        String onState = PdfCheckBoxWidgetFieldWidget.getOnStateName(getDictionary(),
                getCrossTable());
        if (isChecked) {
            VariantConverter.castTo(getFieldWidget(), PdfCheckBoxWidgetFieldWidget.class)
                    .setSiblingsChecked(this, onState, value);
            getFieldWidget().getDictionary().setNameValue("", onState);
            getDictionary().setItem("", new PdfName2(onState));
        } else {
            PdfName2 currentValue;

            // The field's value is removed only if it names this widget's own on state, so
            // unchecking this widget leaves a value set by another sibling untouched.
            if (((currentValue = VariantConverter.castTo(
                    PdfObjectUtil.dereference(getFieldWidget().getDictionary().get("")),
                    PdfName2.class)) != null)
                    && StringHelper.sameOrEqual(onState, currentValue.getName())) {
                getFieldWidget().getDictionary().remove("");
            }

            getDictionary().setItem("", new PdfName2("Off"));
        }

        getFieldWidget().setDirty(true);
    }

    public CheckBoxItem(PdfStyledFieldWidget widget, int index, PdfDictionary dictionary) {
        super(widget, index, dictionary);

    }
}
