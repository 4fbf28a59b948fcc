package com.aspose.email.internal.numerics;

/// <summary>
/// Pseudo-random numbers (.NET System.Random); also serves as a plain lock object.
/// </summary>
public class RandomSource extends java.util.Random {
    public RandomSource() {
    }

    public RandomSource(int seed) {
        super(seed);
    }

    /// <summary>.NET Random.Next(): a non-negative value below Int32.MaxValue.</summary>
    public int next() {
        // nextInt excludes its bound, so the largest result is Integer.MAX_VALUE - 1.
        return nextInt(Integer.MAX_VALUE);
    }

    public int nextValue() {
        return next();
    }

    /// <summary>.NET Random.Next(minValue, maxValue): minValue inclusive, maxValue exclusive.</summary>
    public int next(int minValue, int maxValue) {
        // Equal bounds return minValue without drawing. If maxValue is below minValue, nextInt
        // throws IllegalArgumentException; the span must also fit in an int.
        return minValue == maxValue ? minValue : minValue + nextInt(maxValue - minValue);
    }
}
