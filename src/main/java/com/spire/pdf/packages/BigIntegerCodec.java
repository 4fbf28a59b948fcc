package com.spire.pdf.packages;

import java.math.BigInteger;

public interface BigIntegerCodec {
    void writeTo(DataStream stream);
    BigInteger readValue(DataStream stream);
    int getLength();
}
