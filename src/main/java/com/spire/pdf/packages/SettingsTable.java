package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The settings of a style as ModelLookups.findSettings gives them: the literal items of the
 * SETTINGS property in their order.
 */
public class SettingsTable extends SequenceValue2 {
    public SettingsTable(IGenericList<Token> items) {
        super(items);
    }

    /** The settings with no items. */
    public static SettingsTable createEmpty() {
        // Takes its items from an empty SequenceValue2, so the table starts with no items.
        return new SettingsTable(SequenceValue2.createEmpty().getItems());
    }
}
