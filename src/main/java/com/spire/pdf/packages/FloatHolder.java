package com.spire.pdf.packages;

import java.util.concurrent.ThreadLocalRandom;

/**
 * A random value in the range (0, 1], as the Type 2 charstring operator random pushes it.
 */
public class FloatHolder {
    private final float value;

    public FloatHolder() {
        // nextDouble lies in [0, 1), so one minus it lies in (0, 1] and is never zero.
        this.value = (float) (1.0 - ThreadLocalRandom.current().nextDouble());
    }

    public float getValue() {
        return value;
    }
}
