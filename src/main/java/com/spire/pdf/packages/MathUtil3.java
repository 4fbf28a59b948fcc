/*
 * Static numeric helpers for clamping, tolerance comparison, angle conversion and normalization, a
 * flat matrix-vector product, prime search and splitting a LayoutPolicy's values into derived
 * factors, an angle and its translation. isEqual builds on isWithinTolerance, nextPrime on
 * isPrime, and decomposeTransform on isZero and toDegrees.
 */
package com.spire.pdf.packages;

public class MathUtil3
{
    private static int[] knownPrimes = new int[]{};

    /**
     * If min exceeds max the result is max: value 5, min 10, max 3 gives max(5,10)=10, then
     * min(10,3)=3.
     */
    public static float clampFloat(float value, float min, float max)
    {
        return Math.min(Math.max(value, min), max);
    }

    public static int toRoundedInt(double value)
    {
        return (int)MathExtensions.round(value);
    }

    public static boolean isNonNegative(double value)
    {
        return value >= 0;
    }

    public static double toDegrees(double value)
    {
        // 180 / PI
        return 57.29577951308232 * value;
    }

    public static int truncateToInt(double value)
    {
        return (int)value;
    }

    public static boolean isWithinTolerance(double actual, double target, double tolerance)
    {
        // Strict comparison, and the tolerance's sign is ignored: actual 1, target 1.5, tolerance
        // -0.5 gives 0.5 < 0.5, false.
        return Math.abs(actual - target) < Math.abs(tolerance);
    }

    public static double normalizeAngle(double value)
    {
        // Magnitudes up to 360 skip the modulo, so 360 stays 360, while -450 becomes -90 and then
        // 270.
        if (Math.abs(value) > 360.0)
        {
            value = value % 360.0;
        }

        if (value < 0)
        {
            value += 360.0;
        }

        return value;
    }

    public static double[] multiplyMatrixVector(double[] matrix, double[] vector)
    {
        int size = vector.length;
        double[] result = new double[size];
        // The matrix is read row-major, with rows as long as the vector, and the result has one
        // slot per vector entry, so the matrix must be square: for [a,b,c,d] and [x,y],
        // result[0]=a*x+b*y and result[1]=c*x+d*y.
        for (int i = 0; i < matrix.length; i++)
        {
            result[i / size] += matrix[i] * vector[i % size];
        }

        return result;
    }

    public static boolean isZero(double value)
    {
        // Double.MIN_VALUE is the smallest positive double, so only 0.0 and -0.0 pass.
        return Math.abs(value) < Double.MIN_VALUE;
    }

    public static boolean isPrime(int value)
    {
        // Odd values are tried against odd divisors from 3 up to their square root, e.g. 15 has
        // limit 3 and 15%3==0 gives false; the only even value accepted is 2.
        if ((value & 1) != 0)
        {
            int limit = (int)Math.sqrt(value);

            for (int divisor = 3; divisor <= limit; divisor += 2)
            {
                if (value % divisor == 0)
                {
                    return false;
                }
            }

            return true;
        }

        return value == 2;
    }

    public static int nextPrime(int value)
    {
        ArrayUtils.checkNonNegative(value, "min");

        for (int i = 0; i < knownPrimes.length; i++)
        {
            if (knownPrimes[i] >= value)
            {
                return knownPrimes[i];
            }
        }

        // Candidates start at the first odd number at or above value and step by 2, e.g. 8 tries
        // 9, which 3 divides, and then returns 11.
        for (int candidate = value | 1; candidate < Integer.MAX_VALUE; candidate = candidate + 2)
        {
            if (isPrime(candidate))
            {
                return candidate;
            }
        }

        return value;
    }

    public static double clampDouble(double value, double min, double max)
    {
        return Math.min(Math.max(value, min), max);
    }

    public static boolean isEqual(double left, double right)
    {
        return isWithinTolerance(left, right, 1.0E-10);
    }

    public static double toRadians(double value)
    {
        // PI / 180
        return 0.017453292519943295 * value;
    }

    public static float[] decomposeTransform(LayoutPolicy matrix)
    {
        float det;
        double elementA = matrix.getScaleX();

        // A zero scale X would be a divisor further down, so null is returned instead of an array.
        if (isZero(elementA))
        {
            return null;
        }

        double angle;
        double radians;
        double offsetY;

        if (isZero(matrix.getShearY()))
        {
            angle = 90.0;
            offsetY = -matrix.getShearX();
        }
        else
        {
            radians = Math.atan(-matrix.getShearX() / matrix.getShearY());
            offsetY = matrix.getShearY() / Math.cos(radians);
            angle = MathUtil3.toDegrees(radians);
        }

        det = (float)(elementA / offsetY);
        double translateX = (matrix.getScaleY() * matrix.getShearX() + matrix.getTranslateX() * matrix.getShearY()) / elementA;
        return new float[]{det, (float)offsetY, (float)translateX, (float)angle, matrix.getTranslateX(), matrix.getTranslateY()};
    }

    private MathUtil3()
    {
    }
}
