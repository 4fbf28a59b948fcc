package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

/**
 * One keyframe of a keyframes rule: its selector token and the declarations of its block. The
 * scale is the offset the selector gives, a percentage as a fraction; a selector that is not a
 * percentage is the start (0) unless its text is the end keyword (1).
 */
public class MeasuredItem implements Measured {
    private Token identifier;
    private PropertySet properties;

    public MeasuredItem(Token identifier, PropertySet properties) {
        this.identifier = identifier;
        this.properties = properties;
    }

    @Override
    public String getLabel() {
        return identifier.getText();
    }

    @Override
    public float getScale() {
        // A null label counts as empty, and so as the start.
        String text = getLabel() == null ? "" : getLabel().trim();
        if (text.endsWith("%")) {
            try {
                // "50%" gives 0.5 and "150%" gives 1.5; the result is not clamped to 0..1.
                return Float.parseFloat(text.substring(0, text.length() - 1).trim()) / 100f;
            } catch (NumberFormatException e) {
                // A percent sign after text that is no number gives the start.
                return 0f;
            }
        }
        // Matched in any case; every other keyword gives 0.
        return "to".equalsIgnoreCase(text) ? 1f : 0f;
    }

    @Override
    public IGenericList getNumbers() {
        List<PropertyItem> items = new List<PropertyItem>();
        // Copies the declarations in the set's own order; each must be a PropertyItem or the cast
        // fails.
        for (Iterator iterator = properties.iterator(); iterator.hasNext(); ) {
            items.addItem((PropertyItem) iterator.next());
        }
        return items;
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
