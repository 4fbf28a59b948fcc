package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Statistics of the width shares that SegmentSplitter clusters the fragments of a line by.
 */
public final class ClusterMath {

    private ClusterMath() {
    }

    /**
     * The mean and the (population) standard deviation of the values, handed back through the
     * one-element arrays; returns their spread, the standard deviation over the mean (0 when the
     * mean is 0 or there are no values).
     */
    public static double computeStats(ArrayList values, double[] mean, double[] stdDev) {
        int n = values.size();
        double sum = 0;
        for (int i = 0; i < n; i++) {
            // Every value must be a Number, or a ClassCastException is thrown.
            sum += ((Number) values.get(i)).doubleValue();
        }
        // With no values the mean and deviation are 0, with no division by zero.
        double avg = n == 0 ? 0 : sum / n;
        double squares = 0;
        for (int i = 0; i < n; i++) {
            double d = ((Number) values.get(i)).doubleValue() - avg;
            squares += d * d;
        }
        double deviation = n == 0 ? 0 : Math.sqrt(squares / n);
        mean[0] = avg;
        stdDev[0] = deviation;
        // For example, values 2 and 6 give mean 4, deviation 2 and spread 0.5.
        return avg == 0 ? 0 : deviation / avg;
    }
}
