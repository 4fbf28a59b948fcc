package com.spire.pdf.packages;

public class DeflateStreamCodec extends Base64Codec2 {
    public DeflateStreamCodec() {
        // URL-safe alphabet: '-' and '_' replace the last two symbols, '.' is the padding
        encodeTable[encodeTable.length - 2] = '-';
        encodeTable[encodeTable.length - 1] = '_';
        padding = '.';

        // Rebuild decoding from the changed alphabet so that '-', '_' and '.' are recognised.
        initDecodeTable();
    }
}
