/*
 * Adapts a SecureRandom into an InputFactory. Each Input it creates draws seed bytes through
 * generateSeed, sized from a bit count, and reports the prediction-resistance flag given to the
 * constructor.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SecureRandomSource
    implements InputFactory
{
    private final SecureRandom random;
    private final boolean predictionResistant;

    public SecureRandomSource(SecureRandom random, boolean predictionResistant)
    {
        this.random = random;
        this.predictionResistant = predictionResistant;
    }

    @Override
    public Input createInput(final int bits)
    {
        return new Input()
        {
            @Override
            public byte[] getBytes()
            {
                // Rounds bits up to whole bytes: 12 bits gives (12+7)/8 = 2 bytes, and 0 bits
                // gives 0 bytes; each call draws fresh bytes.
                return random.generateSeed((bits + 7) / 8);
            }

            @Override
            public int getLength()
            {
                return bits;
            }

            @Override
            public boolean isComplete()
            {
                return predictionResistant;
            }
        };
    }
}
