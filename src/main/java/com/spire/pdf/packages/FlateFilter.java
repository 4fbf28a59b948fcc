package com.spire.pdf.packages;

public class FlateFilter extends AbstractFilter {
    @Override
    public CompressingStreamBase createEncoder(SeekableStream output) {

        return new DeflaterStream2(output);
    }
    @Override
    public String getFilterName() {
        return "FlateDecode";
    }
}
