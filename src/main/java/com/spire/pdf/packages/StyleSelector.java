/*
 * Maps a numeric style code to a StyleType2 constant and exposes it as a named attribute, followed
 * by an optional position label. getLabels always returns an empty array, so all information goes
 * through getSegments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class StyleSelector implements ItemSource2 {
    /**
     * Optional position; getSegments includes it only when it is non-null.
     */
    private Position label;

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[]{};
    }

    /**
     * Replaces the style chosen by the constructor. Null is stored as is and then reported by
     * getSegments.
     */
    public void setStyle(StyleType2 value) {
        this.style = value;
    }

    private StyleType2 style;

    /**
     * Only the listed codes are mapped. Any other value, such as 5, 8 or 12, leaves style null, as
     * does the no-argument constructor, and getSegments then reports a null style.
     */
    public StyleSelector(byte type) {
        switch (type) {
            case 0:
                style = StyleType2.CODE_0;
                break;

            case 1:
                style = StyleType2.CODE_1;
                break;

            case 2:
                style = StyleType2.CODE_2;
                break;

            case 3:
                style = StyleType2.CODE_3;
                break;

            case 4:
                style = StyleType2.CODE_4;
                break;

            case 6:
                style = StyleType2.CODE_6;
                break;

            case 7:
                style = StyleType2.CODE_7;
                break;

            case 9:
                style = StyleType2.CODE_9;
                break;

            case 10:
                style = StyleType2.CODE_10;
                break;

            case 11:
                style = StyleType2.CODE_11;
                break;

            case 20:
                style = StyleType2.CODE_20;
                break;

            case 23:
                style = StyleType2.CODE_23;
                break;

            case 25:
                style = StyleType2.CODE_25;
                break;

            case 26:
                style = StyleType2.CODE_26;
                break;

            case 27:
                style = StyleType2.CODE_27;
                break;

            case 39:
                style = StyleType2.CODE_39;
                break;

            case 43:
                style = StyleType2.CODE_43;
                break;

            case 55:
                style = StyleType2.CODE_55;
                break;

            default:
                break;

        }

    }

    @Override
    public Attribute2[] getSegments() {
        ArrayList<Attribute2> l = new ArrayList<Attribute2>();
        // The style attribute is always added, even when null. The label follows only when set, as
        // its toString text, so the array has one or two entries.
        msArrayList.add(l, new Attribute2(ResourceText.decode(""), style));
        if (label != null) {
            msArrayList.add(l, new Attribute2(ChoiceNamesA.decode(""), label.toString()));
        }

        return (Attribute2[]) ((Attribute2[]) msArrayList.toArray(l, Attribute2.class));
    }

    public StyleSelector() {
    }

    public StyleType2 getStyle() {
        return style;
    }
}
