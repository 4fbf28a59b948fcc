/*
 * Record whose parse builds a HeaderBuilder from the reader's source, its bytes and this record's
 * length, and whose getSize returns a fixed constant.
 */
package com.spire.pdf.packages;

public class SignatureHandlerFactory extends ByteRecord2 {

    @Override
    public BaseHeader parse(BinaryStream reader){
        HeaderBuilder builder = new HeaderBuilder();
        builder.setBytes(reader.getSource().getBytes());
        builder.setSource(reader.getSource());
        builder.setLength(length);
        return builder;
    }

    @Override
    public int getSize(){
        return 0x49444154;
    }
}
