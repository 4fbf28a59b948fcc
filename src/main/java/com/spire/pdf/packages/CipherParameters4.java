/*
 * Implements the JCA parameter SPI for a CryptoKeyParams value, which can be set directly from a
 * spec or parsed from ASN.1 bytes. It is written back as a DsaParamsSequence of two or three
 * AlgorithmId entries. The params field stays null until an engineInit call succeeds, so one must
 * come before encoding or reading the spec.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class CipherParameters4 extends AlgorithmParametersSpi {
    public CryptoKeyParams params;

    @Override
    public void engineInit(AlgorithmParameterSpec paramSpec) throws InvalidParameterSpecException {
        // Only CryptoKeyParams is accepted; any other spec, including null, throws.
        if (paramSpec instanceof CryptoKeyParams) {
            this.params = (CryptoKeyParams) paramSpec;
            return;
        }
        throw new InvalidParameterSpecException(StateMessages.decode(""));
    }

    @Override
    public void engineInit(byte[] encoded) throws IOException {
        try {
            // ClassCastException and ArrayIndexOutOfBoundsException raised while parsing are both
            // rethrown as IOException.
            PdfArray7 s = (PdfArray7) AsnPrimitive.fromBytes(encoded);
            this.params = CryptoKeyParams.getInstance(new DsaParamsSequence(s));
        } catch (ClassCastException e) {
            throw new IOException(StateMessages.decode(""));
        } catch (ArrayIndexOutOfBoundsException e2) {
            throw new IOException(MessageCatalog.decode(""));
        }
    }

    @Override
    public void engineInit(byte[] params, String format) throws IOException {
        // A null format passes isASN1FormatString and is treated as the default encoding.
        if (isASN1FormatString(format) || format.equalsIgnoreCase(StateMessages.decode(""))) {
            engineInit(params);
            return;
        }
        throw new IOException(MessageCatalog.decode("") + format);
    }

    @Override
    public byte[] engineGetEncoded() {
        // The third AlgorithmId is left null when no extra parameters are set.
        DsaParamsSequence seq = new DsaParamsSequence(new AlgorithmId(this.params.getAlgorithmName()), new AlgorithmId(this.params.getKeyType()), this.params.getExtraParams() == null ? null : new AlgorithmId(this.params.getExtraParams()));
        try {
            return seq.getEncoded("");
        } catch (IOException e) {
            throw new RuntimeException(StateMessages.decode(""));
        }
    }

    @Override
    public byte[] engineGetEncoded(String format) {
        if (isASN1FormatString(format) || format.equalsIgnoreCase(StateMessages.decode(""))) {
            return engineGetEncoded();
        }
        // Unrecognised formats return null rather than throwing.
        return null;
    }

    @Override
    public String engineToString() {
        return MessageCatalog.decode("");
    }

    @Override
    public AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec) throws InvalidParameterSpecException {
        if (paramSpec == null) {
            throw new NullPointerException(MessageCatalog.decode(""));
        }
        return getParameterSpec(paramSpec);
    }

    public boolean isASN1FormatString(String format) {
        // Returns true for null or for the catalog's format string; anything else is false.
        if (format != null && !format.equals(MessageCatalog.decode(""))) {
            return false;
        }
        return true;
    }

    public AlgorithmParameterSpec getParameterSpec(Class paramSpec) throws InvalidParameterSpecException {
        // The class is matched by identity, so only KeyIdentifier itself matches; subclasses and
        // other spec classes throw.
        if (paramSpec == KeyIdentifier.class) {
            return this.params;
        }
        throw new InvalidParameterSpecException(StateMessages.decode(""));
    }
}
