/*
 * Holds DSA domain parameters p, q and g as a JCA AlgorithmParametersSpi, converting between
 * DSAParameterSpec and an encoded form through DsaParameters2. One of the engineInit overloads
 * must run first, from a spec or from encoded bytes, to fill params. engineGetEncoded and
 * getParameterSpec then read that field. Format checks share isSupportedFormat.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class DsaAlgorithmParameters extends AlgorithmParametersSpi {
    public DSAParameterSpec params;

    @Override
    public byte[] engineGetEncoded(String format) {
        // A null format or the accepted name yields the default encoding; any other format returns
        // null rather than throwing.
        if (isSupportedFormat(format)) {
            return engineGetEncoded();
        }
        return null;
    }

    @Override
    public void engineInit(byte[] p) throws IOException {
        try {
            // Parse failures that surface as ClassCastException or ArrayIndexOutOfBoundsException
            // are both rethrown as IOException, so callers see only the exception this method
            // declares.
            DsaParameters2 seq = DsaParameters2.getInstance(AsnPrimitive.fromBytes(p));
            this.params = new DSAParameterSpec(seq.getP(), seq.getQ(), seq.getG());
        } catch (ClassCastException e) {
            throw new IOException(LiteralStrings.literal(""));
        } catch (ArrayIndexOutOfBoundsException e2) {
            throw new IOException(ResourceStrings.decode(""));
        }
    }

    @Override
    public AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec) throws InvalidParameterSpecException {
        if (paramSpec == null) {
            throw new NullPointerException(LiteralStrings.literal(""));
        }
        return getParameterSpec(paramSpec);
    }

    @Override
    public void engineInit(byte[] p, String format) throws IOException {
        // The default format and one further name both go to the same decoder; any other format
        // raises an IOException whose message ends with that format.
        if (isSupportedFormat(format) || format.equalsIgnoreCase(ResourceStrings.decode(""))) {
            engineInit(p);
            return;
        }
        throw new IOException(new StringBuilder().insert(0, LiteralStrings.literal("")).append(format).toString());
    }

    @Override
    public String engineToString() {
        return ResourceStrings.decode("");
    }

    public AlgorithmParameterSpec getParameterSpec(Class paramSpec) throws InvalidParameterSpecException {
        // The class is compared by identity, so only DSAParameterSpec itself is served; subclasses
        // and other spec types are refused.
        if (paramSpec == DSAParameterSpec.class) {
            return this.params;
        }
        throw new InvalidParameterSpecException(LiteralStrings.literal(""));
    }

    @Override
    public byte[] engineGetEncoded() {
        // A new DsaParameters2 is built from the stored spec on every call; an IOException from
        // encoding is rethrown unchecked because this override declares none.
        DsaParameters2 seq = new DsaParameters2(this.params.getP(), this.params.getQ(), this.params.getG());
        try {
            return seq.getEncoded("");
        } catch (IOException ex) {
            throw new RuntimeException(ResourceStrings.decode(""));
        }
    }

    @Override
    public void engineInit(AlgorithmParameterSpec algorithmParameterSpec) throws InvalidParameterSpecException {
        if (!(algorithmParameterSpec instanceof DSAParameterSpec)) {
            throw new InvalidParameterSpecException(LiteralStrings.literal(""));
        }
        // The spec is kept by reference and replaces any earlier parameters.
        this.params = (DSAParameterSpec) algorithmParameterSpec;
    }

    public boolean isSupportedFormat(String format) {
        // A null format counts as supported, which is how the one-argument encode and init paths
        // reach the default format.
        return format == null || format.equals(ResourceStrings.decode(""));
    }
}
