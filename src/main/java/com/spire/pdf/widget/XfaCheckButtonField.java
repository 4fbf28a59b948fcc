/*
 * Maps a check button's boolean state to and from the text stored in the XFA form under the
 * field's name. When export values exist, the first one stands for checked and the second, if
 * present, for unchecked. Without them, the text is parsed as a boolean, and "True" or an empty
 * string is written.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.BooleanConverter;

public class XfaCheckButtonField extends XfaField {
    private boolean checked;
    private List<String> exportValues;

    public List<String> getExportValues() {
        return this.exportValues;
    }

    public boolean isChecked() {
        String text;
        // With non-null text and at least one export value, the field is checked only when the
        // text equals the first export value under comparison mode 1; otherwise the text is parsed
        // as a boolean.
        if ((text = this.getForm().get(this.getName())) != null && this.exportValues != null && this.exportValues.size() > 0) {
            if (StringHelper.equalsWithMode(text, (String)this.exportValues.get_Item(0), (short)1)) {
                this.checked = true;
            } else {
                this.checked = false;
            }
        } else {
            // The result array is seeded with the cached state, which tryParse reads back into
            // checked.
            boolean[] result = new boolean[]{this.checked};
            BooleanConverter.tryParse(text, result);
            this.checked = result[0];
        }

        return this.checked;
    }

    public void setChecked(boolean value) throws Exception {
        this.checked = value;
        String text;
        // With export values ["On", "Off"], false writes "Off"; with only ["On"], false falls back
        // to Boolean.toString and writes "false".
        if (this.exportValues != null) {
            if (value && this.exportValues.size() > 0) {
                text = (String)this.exportValues.get_Item(0);
            } else if (!value && this.exportValues.size() > 1) {
                text = (String)this.exportValues.get_Item(1);
            } else {
                text = Boolean.toString(this.checked);
            }
        } else if (value) {
            text = "True";
        } else {
            text = "";
        }

        this.getForm().set(this.getName(), text);
    }

    public XfaCheckButtonField(XFAForm xfaForm, String name, String fieldType, List<String> exportValues) {
        super(xfaForm, name, fieldType);
        this.exportValues = exportValues;
    }
}
