package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The style rules of a style sheet or of a rule group, in the order they were written.
 */
public class RunStyle implements ItemCollection2 {
    private final List<SelectorHolder> rules = new List<SelectorHolder>();

    @Override
    public void add(SelectorHolder holder) {
        this.rules.add(holder);
    }

    /** Makes the given rule the only rule of the collection. */
    public void setSelectorHolder(SelectorHolder holder) {
        // Clearing first leaves exactly one rule, whatever was added before.
        this.rules.clear();
        this.rules.add(holder);
    }

    @Override
    public int size() {
        return this.rules.size();
    }

    @Override
    public SelectorHolder get(int index) {
        return this.rules.get_Item(index);
    }

    /** The first rule written for the selector (compared as style sheet text). */
    @Override
    public SelectorResult find(Selector2 selector) {
        // Tries the same instance first, then equal text, so a selector parsed again still finds
        // its rule. With no match the result holds null.
        String text = String.valueOf(selector);
        for (int i = 0; i < this.rules.size(); i++) {
            SelectorHolder holder = this.rules.get_Item(i);
            if (holder.getSelector() == selector || text.equals(String.valueOf(holder.getSelector()))) {
                return new SelectorResult(holder);
            }
        }
        return new SelectorResult(null);
    }

    @Override
    public IGenericEnumerator<SelectorHolder> iterator() {
        return this.rules.iterator();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < this.rules.size(); i++) {
            // Rules are separated by newlines, with none after the last.
            if (i > 0) {
                text.append('\n');
            }
            text.append(this.rules.get_Item(i));
        }
        return text.toString();
    }
}
