/*
 * Static preset tables, each holding six colour modifiers or six order indexes, built once in the
 * static block. radial and axial turn a percent into a fraction, and the public helpers build
 * further six-entry arrays on demand.
 */
package com.spire.pdf.packages;

public class PercentPresets {
    public static ColorModifier[] defaultPercents;
    public static ColorModifier[] emptySlots;
    public static int[] defaultOrder;
    public static ColorModifier[] halfPercents;
    public static int[] zeroOrder;
    public static ColorModifier[] altPercents;
    public static int[] defaultOrderCopy;
    public static int[] orderIndexes = new int[]{4,5,6,7,8,9};
    public static int[] zeroes;

    private PercentPresets() {
    }

    static {
        // Runs after the orderIndexes initializer above, so defaultOrder and defaultOrderCopy
        // point to a filled array. Both fields share that one array object, just as zeroOrder
        // shares zeroes.
        int[] values = new int[6];
        values[0] = 0;
        values[1] = 0;
        values[2] = 0;
        values[3] = 0;
        values[4] = 0;
        values[5] = 0;
        zeroes = values;
        defaultPercents = new ColorModifier[]{radial(88.5d), radial(55.0d), radial(78.0d), radial(92.5d), radial(70.0d), radial(30.0d)};
        defaultOrder = orderIndexes;
        emptySlots = new ColorModifier[]{null, null, null, null, null, null};
        defaultOrderCopy = orderIndexes;
        halfPercents = new ColorModifier[]{axial(50.0d), axial(50.0d), axial(50.0d), axial(50.0d), axial(50.0d), axial(50.0d)};
        zeroOrder = zeroes;
        // Matches defaultPercents except in slots 0 and 3, which hold 5 and 15 instead of 88.5 and
        // 92.5.
        altPercents = new ColorModifier[]{radial(5.0d), radial(55.0d), radial(78.0d), radial(15.0d), radial(70.0d), radial(30.0d)};
    }

    public static AxialPattern axial(double percents) {
        // 50.0 percent becomes the fraction 0.5.
        return new AxialPattern(ScaledFraction.fromFraction(percents / 100.0d));
    }

    public static RadialPattern radial(double percents) {
        return new RadialPattern(ScaledFraction.fromFraction(percents / 100.0d));
    }

    /** The tint that keeps the given percent of a colour, one per accent slot (as halfPercents). */
    public static ColorModifier[] fromPercent(double percents) {
        return new ColorModifier[]{axial(percents), axial(percents), axial(percents), axial(percents), axial(percents), axial(percents)};
    }

    /** A lightening step of a series colour: a tint. */
    public static AxialPattern positivePreset(double percents) {
        return axial(percents);
    }

    /** A darkening step of a series colour: a shade. */
    public static RadialPattern negativePreset(double percents) {
        return radial(percents);
    }
}
