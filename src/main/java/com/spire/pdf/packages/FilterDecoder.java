/*
 * Abstract decoder that adds a factory to BaseFilter and the point-mapping contract; create always
 * builds a RunLengthDecoder, whatever the decode spec holds.
 */
package com.spire.pdf.packages;

public abstract class FilterDecoder extends BaseFilter implements PointMapping {
    @Override
    public abstract int mapIndex(int index);

    @Override
    public abstract ColorOutput applyTo(ColorOutput container, int callerHasOwnership);

    @Override
    public abstract ColorOutput applyInverseTo(ColorOutput container, int callerHasOwnership);

    public static FilterDecoder create(TileDataSource src, FilterChain2 decSpec) {

        FilterDecoder result = new RunLengthDecoder(src, decSpec);
        return result;
    }

    public FilterDecoder(StreamBase2 src, FilterChain2 decSpec) {
        super(src, decSpec);
    }
}
