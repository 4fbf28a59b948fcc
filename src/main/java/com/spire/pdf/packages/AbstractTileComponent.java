/*
 * Wraps a DateComputer source as a tile data source: limits, depth, tile counts and segment
 * creation are passed to the source, and lookupCode returns one of several per-component value
 * sets. The constructor takes one input value per source component, plus a context model and a
 * tiler from the filter chain. Each setLimits or resetState call first updates the source and
 * stores the current bit count in position. It then reads the context model at that position to
 * keep the input values or pick a set from ComponentRenderer.deriveValues. Subclasses supply the
 * point transforms and mapCode.
 */
package com.spire.pdf.packages;

public abstract class AbstractTileComponent extends ForwardingBitStream implements TileDataSource {

    private static String[][] stringTable;
    private HuffmanFilter contextModel;
    private Tiler tiler;
    public DateComputer source;
    public static final char quantMarker = 'Q';

    /**
     * Null until setLimits or resetState runs, so calling lookupCode before either throws
     * NullPointerException.
     */
    public int[] outputValues = null;
    public int[] inputValues = null;
    public static String[][] getStringTable(){
        return stringTable;
    }
    @Override
    public void setLimits(int x, int y) {
        source.setLimits(x, y);
        // Read after the source has been updated, so the model and tiler are queried at the
        // position the source has just reached.
        position = getBitCount();
        int num;
        // A value of 0 keeps the input values; otherwise the flags of the first (up to three) components decide
        switch (((Integer) contextModel.getValue(position)).intValue() == 0 ? 0 : 1) {
            case 0:
                outputValues = inputValues;
                return;
            case 1:
                num = 0;
                // At most three components are checked; with fewer than three, num can never reach
                // 3, so this gives mode 2 when no flag is set and throws otherwise.
                int i = (source.readHeader() > 3) ? 3 : source.readHeader();
                for (int j = 0; j < i; j++) {
                    num += (tiler
                            .isSet(position, j) ? 1 : 0);
                }
                // Example: flags set, set, set give 3 and mode 1; three unset flags give 0 and
                // mode 2; a mix such as set, unset, set gives 2 and throws.
                if (num == 3) {
                    outputValues = ComponentRenderer.deriveValues(inputValues, 1, null);
                    return;
                } else if (num == 0) {
                    outputValues = ComponentRenderer.deriveValues(inputValues, 2, null);
                    return;
                } else {
                    throw new ArgumentException2(
                            new StringBuilder().insert(0,
                                    TimeUnits.getText("")
                            ).append(position).toString()
                    );
                }
            default:
                throw new ArgumentException2(
                        new StringBuilder().insert(0,
                                ErrorText.resolve("")
                        ).append(position).toString()
                );
        }
    }

    @Override
    public abstract ColorOutput transformPoint(int x, int y, int input, Block segment, ColorOutput output);

    @Override
    public int getSourceDepth() {
        return source.getNomRange();
    }

    @Override
    public abstract ColorOutput transformChecked(int x, int y, int input, Block segment, ColorOutput output);

    /**
     * Returns the output value stored for component c.
     *
     * @param c Component index
     * @return Output value of the component
     */
    @Override
    public int lookupCode(int c) {
        int index = c;
        return this.outputValues[index];
    }

    @Override
    public abstract int mapCode(int x
    );

    /**
     * Requires one input value per component of the source.
     */
    public AbstractTileComponent(DateComputer src, int[] utrb,
                                 FilterChain2 decSpec) {
        super(src);
        // Ensures inputValues holds exactly one entry per source component.
        if (utrb.length != src.readHeader()) {
            throw new ArgumentException2();
        }
        this.source = src;
        inputValues = utrb;
        contextModel = decSpec.sharpener;
        tiler = decSpec.tiler;
    }

    @Override
    public int getPrecinctCount() {
        return source.getTileCount();
    }

    @Override
    public void resetState() {
        source.resetState();
        position = getBitCount();
        // Unlike setLimits, the model value is used directly as the mode: 0 keeps the inputs, 1
        // and 2 go through deriveValues, and any other value throws.
        switch (((Integer) contextModel.getValue(position))) {
            case 0:
                outputValues = inputValues;
                return;
            case 1:
                outputValues = ComponentRenderer.deriveValues(inputValues, 1, null);
                return;
            case 2:
                outputValues = ComponentRenderer.deriveValues(inputValues, 2, null);
                return;
            default:
                throw new ArgumentException2(TimeUnits.getText("") + position);
        }
    }

    @Override
    public Block createSegment(int t,
                                                         int c) {
        return source.createSegment(t, c);
    }

}
