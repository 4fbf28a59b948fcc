/*
 * Holds two integer PDF objects and exposes them as two ordered segments, default space first and
 * then the one named "space"; it has no labels.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class SpaceSettings implements ItemSource2 {
    private PdfIntegerObject spaceSetting;
    private PdfIntegerObject defaultSpace;

    @Override
    public Attribute2[] getSegments() {
        // Values that were never set are still added as null.
        ArrayList<Attribute2> map = new ArrayList<Attribute2>();
        msArrayList.add(map, new Attribute2("", this.defaultSpace));
        msArrayList.add(map, new Attribute2("space", this.spaceSetting));
        return (Attribute2[]) msArrayList.toArray(map, Attribute2.class);
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }

    public PdfIntegerObject getSpaceSetting() {
        return this.spaceSetting;
    }

    public void setSpaceSetting(PdfIntegerObject spaceSetting) {
        this.spaceSetting = spaceSetting;
    }

    public PdfIntegerObject getDefaultSpace() {
        return this.defaultSpace;
    }

    public void setDefaultSpace(PdfIntegerObject defaultSpace) {
        this.defaultSpace = defaultSpace;
    }
}
