/*
 * Holds a break type and a clear mode, both starting at their DEFAULT values, and exposes them as
 * named attributes through the ItemSource2 segments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

@SuppressWarnings("all")
public class TypeClearOptions implements ItemSource2 {
    private OptionTypeBreak type;
    private ClearMode clear;
    public  TypeClearOptions(){
        type = OptionTypeBreak.DEFAULT;
        clear = ClearMode.DEFAULT;
    }
    @Override
    public NamedProperty[] getLabels() {
        // No labels are exposed, so this always returns an empty array.
        return new NamedProperty[0];
    }

    @Override
    public Attribute2[] getSegments() {
        // Builds a new list on each call, in the fixed order type then clear, so values changed
        // through the setters appear on the next call.
        ArrayList list = new ArrayList();
        msArrayList.add(list, (Object) (new Attribute2(("type").toString(), this.type)));
        msArrayList.add(list, (Object) (new Attribute2(("clear").toString(), this.clear)));
        return (Attribute2[]) msArrayList.toArray(list, (Class) Attribute2.class);
    }

    public void setType(OptionTypeBreak value) {
        this.type = value;
    }

    public void setClear(ClearMode value) {
        this.clear = value;
    }

    public OptionTypeBreak getType() {
        return this.type;
    }

    public ClearMode getClear() {
        return this.clear;
    }
}
