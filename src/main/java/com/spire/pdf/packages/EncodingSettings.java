/*
 * Turns two byte codes into a level kind and a mode kind, and reports them with a parent value as
 * three named segments through getSegments. Codes 0 to 5 pick the matching kind, and any other
 * code keeps the LEVEL_NONE or NONE default. The level and the parent can be changed later through
 * setters. The mode is set only by the two-byte constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Holds two kinds decoded from byte codes and a parent value, and exposes them as segments.
 */
public class EncodingSettings implements ItemSource2 {
    private LevelKind firstMode;
    private ModeKind2 secondMode;
    private PdfValue5 parent;

    /**
     * Both fields start at their none defaults, so a code outside 0 to 5 falls through its switch
     * and keeps the default. For example, value 7 with leader 2 gives LEVEL_NONE and MODE_TWO.
     */
    public EncodingSettings(byte value, byte leader) {
        this.firstMode = LevelKind.LEVEL_NONE;
        this.secondMode = ModeKind2.NONE;
        switch (value) {
            case 0:
                this.firstMode = LevelKind.LEVEL_ZERO;
                break;
            case 1:
                this.firstMode = LevelKind.LEVEL_ONE;
                break;
            case 2:
                this.firstMode = LevelKind.LEVEL_TWO;
                break;
            case 3:
                this.firstMode = LevelKind.LEVEL_THREE;
                break;
            case 4:
                this.firstMode = LevelKind.LEVEL_FOUR;
                break;
            case 5:
                this.firstMode = LevelKind.LEVEL_FIVE;
                break;
        }
        switch (leader) {
            case 0:
                this.secondMode = ModeKind2.MODE_ZERO;
                break;
            case 1:
                this.secondMode = ModeKind2.MODE_ONE;
                break;
            case 2:
                this.secondMode = ModeKind2.MODE_TWO;
                break;
            case 3:
                this.secondMode = ModeKind2.MODE_THREE;
                break;
            case 4:
                this.secondMode = ModeKind2.MODE_FOUR;
                break;
            case 5:
                this.secondMode = ModeKind2.MODE_FIVE;
                break;
        }
    }

    public LevelKind getFirstMode() {
        return firstMode;
    }

    public void setFirstMode(LevelKind value) {
        firstMode = value;
    }

    public PdfValue5 getParent() {
        return parent;
    }

    public void setParent(PdfValue5 value) {
        parent = value;
    }

    /**
     * Builds the segments in a fixed order of level, mode, then parent, each paired with a name
     * from a string helper. The parent is added even while it is still null, so callers always get
     * three entries.
     */
    @Override
    public Attribute2[] getSegments() {
        ArrayList<Attribute2> segments = new ArrayList<Attribute2>();
        msArrayList.add(segments, new Attribute2(TextDecoder.decodeText(""), firstMode));
        msArrayList.add(segments, new Attribute2(EncodedBlock.unscramble(""), secondMode));
        msArrayList.add(segments, new Attribute2(TextDecoder.decodeText(""), parent));
        return (Attribute2[]) msArrayList.toArray(segments, Attribute2.class);
    }

    /**
     * No labels are exposed; the result is always an empty array.
     */
    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }

    /**
     * Gives the same defaults as the two-byte constructor, and the parent stays null.
     */
    public EncodingSettings() {
        firstMode = LevelKind.LEVEL_NONE;
        secondMode = ModeKind2.NONE;
    }

}
