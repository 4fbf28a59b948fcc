package com.spire.pdf.packages;

import java.math.BigInteger;

public interface BigIntegerCodec {
    void writeTo(StreamBase stream);
    BigInteger readValue(StreamBase stream);
    int getLength();
}
