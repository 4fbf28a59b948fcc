package com.spire.pdf.packages;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import org.junit.jupiter.api.Test;

/** A peer's Diffie-Hellman public value is taken only from 2 to p - 2 (order two, p - 1, is refused). */
class DhKeyCodecTest {
    @Test
    void publicValueOfOrderTwoIsRefused() throws Exception {
        DsaDomainParams params = new DsaDomainParams(BigInteger.valueOf(23), BigInteger.valueOf(5));
        DhKeyCodec.validatePublicKey(new DhPublicKeyData(BigInteger.valueOf(21), params));
        assertThrows(ProtocolAlertException.class,
                () -> DhKeyCodec.validatePublicKey(new DhPublicKeyData(BigInteger.valueOf(22), params)));
    }
}
