/*
 * Filter named FlateDecode whose encoder wraps the given output stream in a DeflaterStream2
 * compressor.
 */
package com.spire.pdf.packages;

public class FlateFilter extends AbstractFilter {
    @Override
    public CompressingStreamBase createEncoder(StreamBase output) {

        return new DeflaterStream2(output);
    }
    @Override
    public String getFilterName() {
        return "FlateDecode";
    }
}
