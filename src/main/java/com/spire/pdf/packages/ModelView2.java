/*
 * Reads two views from the underlying style store. Each getter falls back to a freshly created
 * default list when its key is absent, then calls createNull on the list to get a ReferenceSlot.
 */
package com.spire.pdf.packages;

public class ModelView2 extends ValueHolder3
{
    public ModelView2(ComputedStyle report)
    {
        super(report);
    }

    public ReferenceSlot getPrimaryView()
    {
        return this.<ValueList2>getOrDefault(TokenType2.PRIMARY_VIEW_KEY, ValueList2.createDefault()).createNull();
    }


    public ReferenceSlot getSecondaryView()
    {
        return this.<ValueList3>getOrDefault(TokenType2.SECONDARY_VIEW_KEY, ValueList3.createDefault()).createNull();
    }

}
