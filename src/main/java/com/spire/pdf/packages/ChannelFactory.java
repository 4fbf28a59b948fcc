package com.spire.pdf.packages;

/**
 * Makes the tone curve of a colour profile for its type signature: 'curv' a sampled curve
 * (ICC.1, 10.6); another type is refused.
 */
public final class ChannelFactory {

    private ChannelFactory() {
    }

    public static FunctionBase create(int signature) {
        switch (signature) {
            case 0x63757276:
                return new SampledCurve();
            // Any other signature, zero included, throws instead of returning null.
            default:
                throw new InvalidFormatException();
        }
    }
}
