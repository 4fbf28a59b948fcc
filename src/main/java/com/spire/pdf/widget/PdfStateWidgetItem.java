package com.spire.pdf.widget;

import com.spire.pdf.fields.PdfField;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.FieldFlags3;

/**
 * Represent a PDF form widget item. Form widget item is an item of a form widget with an appearance, for example, a radio –button.
 */
public class PdfStateWidgetItem extends PdfFieldWidgetItem {

    /**
     * Initializes a new instance of the PdfStateWidgetItem class.
     *
     * @param fieldWidget The PDF form widget.
     * @param index       The index of the item in the widget.
     * @param dictionary  The item dictionary.
     */
    public PdfStateWidgetItem(PdfStyledFieldWidget fieldWidget, int index, PdfDictionary dictionary) {
        super(fieldWidget, index, dictionary);
    }

    /**
     * Gets a value indicating whether a widget item is checked.
     *
     * @return A value indicating whether a widget item is checked.
     */
    public boolean isChecked() {
        boolean value = false;

        PdfName2 a;
        PdfName2 name;
        if ((a = VariantConverter.castTo(PdfObjectUtil.dereference(this.getDictionary().get("")), PdfName2.class)) == null){
                if ((name = VariantConverter.castTo(PdfFieldWidget.resolveAttribute(this.getFieldWidget().getDictionary(), this.getFieldWidget().getCrossTable(), "", false), PdfName2.class)) != null) {
                    value = StringHelper.sameOrEqual(name.getValue(), PdfStateFieldWidget.getOnStateName(this.getDictionary(), this.getCrossTable()));
                }
            } else {
                value = !"Off".equals(a.getValue());
            }


        return value;
    }

    /**
     * Applies the checking to a widget item.
     *
     * @param value A value indicating whether a widget item is checked.
     */
    private void applyChecked(boolean value) {
        boolean check = value ? true : false;
        String onStateName = PdfCheckBoxWidgetFieldWidget.getOnStateName(this.getDictionary(), this.getCrossTable());

        VariantConverter.castTo(this.getFieldWidget(), PdfStateFieldWidget.class).setSiblingsChecked(this, onStateName, value);


        if (check) {
            if (onStateName == null || StringHelper.sameOrEqual(onStateName, "")) {
                onStateName = "Yes";
            }

            this.getFieldWidget().getDictionary().setNameValue("", onStateName);
            this.getDictionary().setItem("", new PdfName2(onStateName));
            this.getDictionary().setItem("", new PdfName2(onStateName));
        } else {

            PdfName2 parentValue;
            if ((parentValue = VariantConverter.castTo(PdfObjectUtil.dereference(this.getFieldWidget().getDictionary().get("")), PdfName2.class)) != null
                    && StringHelper.sameOrEqual(onStateName, parentValue.getValue())) {
                this.getFieldWidget().getDictionary().remove("");
            }

            this.getDictionary().setItem("", new PdfName2("Off"));
        }
        this.getFieldWidget().setDirty(true);
    }

    /**
     * Checks or unchecks a widget item.
     *
     * @param value A value indicating whether a widget item is checked.
     */
    public void setChecked(boolean value) {
        // Read-only fields are left unchanged
        if (!this.getFieldWidget().getFlags().contains(FieldFlags3.READ_ONLY)) {
            if (value != this.isChecked()) {
                applyChecked(value);
                VariantConverter.castTo(this.getFieldWidget(), PdfField.class).getForm().setNeedAppearances(true);
            }
        }
    }
}
