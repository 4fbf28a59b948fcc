package com.spire.pdf.packages;

/**
 * What a theme gives a shape style's references (the chart style entries' line, fill and effect
 * defaults): the colour of a colour slot, and the fill and line of a style level, whose
 * placeholder colour (phClr) takes the style colour the reference names. Slots: 0 dk1, 1 lt1,
 * 2 dk2, 3 lt2, 4 to 9 accent1 to accent6, 10 hlink, 11 folHlink, then 12 tx1, 13 bg1, 14 tx2 and
 * 15 bg2, which map onto dk1, lt1, dk2 and lt2. Levels count from 0 (subtle) to 2 (intense).
 */
public class FormatScheme {
    /** The line widths of the three line style levels, in English metric units. */
    private static final double[] LINE_WIDTHS = new double[] { 9525.0, 25400.0, 38100.0 };

    private final String[] colors;

    /** The scheme of the theme colours dk1, lt1, dk2, lt2, accent1..6, hlink, folHlink (hex RGB). */
    public FormatScheme(String[] colors) {
        // The array is kept as given, so later changes to it show in the scheme.
        this.colors = colors;
    }

    /** The colour of the slot. */
    public ColorStyle createItemList(int slotId) {
        // Slots 12 to 15 fold onto 0 to 3: tx1 (12) gives dk1 (0), and bg2 (15) gives lt2 (3).
        int slot = slotId >= 12 && slotId <= 15 ? slotId - 12 : slotId;
        // A slot outside the array takes slot 0 (dk1). An empty colours array throws here.
        return new NamedColor(slot >= 0 && slot < colors.length ? colors[slot] : colors[0]);
    }

    /** The fill of the level: the style colour, solid (the theme's gradients are drawn in their colour). */
    public PdfElement2 createBrushElement(int level) {
        // Every level gets the same solid fill; the level is not read.
        return new LayoutWrapper(new ColorStyleHolder());
    }

    /** The line of the level: the style colour at the level's width. */
    public GradientBrush2 createGradientBrush(int level) {
        GradientBrush2 line = new GradientBrush2();
        // The level is clamped to 0..2. Level 5 gives 38100 EMU (3 pt), and level -1 gives 9525
        // EMU (0.75 pt).
        line.setWidth(LINE_WIDTHS[Math.max(0, Math.min(level, LINE_WIDTHS.length - 1))]);
        line.setFill(new LayoutWrapper(new ColorStyleHolder()));
        return line;
    }
}
