package com.spire.pdf.packages;

/**
 * The ASN.1 parameter set of hash-tree signature keys: the number of layers and, per layer, the
 * tree height, the Winternitz parameter and the authentication-path parameter, each a sequence of
 * INTEGER.
 */
public class HashTreeParameterSet extends ASN1Object {
    private final int layerCount;
    private final int[] heights;
    private final int[] widths;
    private final int[] counts;

    public HashTreeParameterSet(int layerCount, int[] heights, int[] widths, int[] counts) {
        this.layerCount = layerCount;
        this.heights = heights;
        this.widths = widths;
        this.counts = counts;
    }

    public AsnPrimitive toPdfObject() {
        return toASN1Primitive();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        // Written in a fixed order: layer count, heights, widths, counts. A reader must take them
        // in the same order.
        elements.add(new Asn1Integer(layerCount));
        elements.add(sequenceOf(heights));
        elements.add(sequenceOf(widths));
        elements.add(sequenceOf(counts));
        return new EncodedArray(elements);
    }

    /**
     * An empty array gives an empty sequence. Each array is written at its own length, whatever
     * layerCount says.
     */
    private static EncodedArray sequenceOf(int[] values) {
        ElementList elements = new ElementList();
        for (int value : values) {
            elements.add(new Asn1Integer(value));
        }
        return new EncodedArray(elements);
    }
}
