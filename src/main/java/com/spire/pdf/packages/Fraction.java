package com.spire.pdf.packages;

/**
 * Defines a fraction consisting of a numerator and denominator.
 */
public class Fraction {
    private int numerator;
    private int denominator;

    public Fraction()
    {
    }

    /**
     * Initializes a new instance of the <see cref="Fraction"/> class.
     *
     * @param numerator The numerator as a whole value.
     */
    public Fraction(int numerator)
    {
        this.numerator = numerator;
        denominator = 1;
    }

    /**
     * Initializes a new instance of the <see cref="Fraction"/> class.
     *
     * @param numerator The numerator.
     * @param denominator The denominator.
     */
    public Fraction(int numerator, int denominator)
    {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Create a fraction from a double number
     */
    public static Fraction fromDouble(double value)
    {
        return approximateDouble(value,TOLERANCE);
    }

    /**
     * Create a fraction from a float number
     */
    public static Fraction fromFloat(float value)
    {
        return approximateFloat(value, TOLERANCE);
    }

    public static final double TOLERANCE = 0.000001;

    /**
     * Handle float numbers
     * @param tolerance The greatest allowed difference between value and
     *        approximation before we stop looking.
     */
    public static Fraction approximateFloat(float value, double tolerance) {
        int numerator = 1;
        int denominator = 1;

        double guess = (double)numerator / (double)denominator;

        double bestGuess = guess;

        while(MathExtensions.abs(guess - value) > tolerance)
        {
            if(bestGuess < value)
            {
                guess = ++numerator / VariantConverter.toDouble(denominator, 9);
                bestGuess = guess;
            }
            else
            {
                numerator = VariantConverter.toInt(MathExtensions.round(value * ++denominator),14);
                guess = numerator / VariantConverter.toDouble(denominator, 9);
                bestGuess = guess;
            }
        }
        return new Fraction(numerator, denominator);
    }

    /**
     * Handle double numbers
     * @param tolerance The greatest allowed difference between value and
     *        approximation before we stop looking.
     */
    public static Fraction approximateDouble(double value, double tolerance) {
        int numerator = 1;
        int denominator = 1;

        double guess = (double)numerator / (double)denominator;

        double bestGuess = guess;

        while(MathExtensions.abs(guess - value) > tolerance)
        {
            if(bestGuess < value)
            {
                guess = ++numerator / VariantConverter.toDouble(denominator, 9);
                bestGuess = guess;
            }
            else
            {
                numerator = VariantConverter.toInt(MathExtensions.round(value * ++denominator),14);
                guess = numerator / VariantConverter.toDouble(denominator, 9);
                bestGuess = guess;
            }
        }
        return new Fraction(numerator, denominator);
    }

    /**
     * Gets the numerator.
     *
     * @return The numerator.
     */
    public int getNumerator()
    {
        return numerator;
    }

    /**
     * Gets the denominator.
     *
     * @return The denominator.
     */
    public int getDenominator()
    {
        return denominator;
    }

    /**
     * Returns a <see cref="string"/> that represents this <see cref="Fraction"/>.
     *
     * @return A <see cref="string"/> that represents this <see cref="Fraction"/>.
     */
    public String toString()
    {
        return StringHelper.concat(DecimalFormatter2.format(toDouble(),ByteUtils2.getFormat("")), StringDecoderB.decode(""), IntegerHelper.toString(numerator), "/", IntegerHelper.toString(denominator), VariantConverter.toObject(')'));
    }

    /**
     * Returns <see langword="double"/> value that represents this <see cref="Fraction"/>.
     *
     * @return The value of this fraction as a double.
     */
    public double toDouble()
    {
        return VariantConverter.toDouble(numerator, 9) / denominator;
    }

    /**
     * Returns <see langword="float"/> value that represents this <see cref="Fraction"/>.
     *
     * @return The value of this fraction as a float.
     */
    public float toFloat()
    {
        return VariantConverter.toFloat(numerator, 9) / denominator;
    }

    /**
     * Determines if the specified <see cref="Fraction"/> instances are the same.
     * @param left  The first object to compare.
     * @param right The second object to compare.
     * @return true if the objects are the same, otherwise false.
     */
    public static boolean equal(Fraction left, Fraction right)
    {
        if (!ObjectUtils.referenceEquals(left, null) && !ObjectUtils.referenceEquals(right, null))
        {
            return (left.numerator == right.numerator) && (left.denominator == right.denominator);
        }
        return ObjectUtils.referenceEquals(left, null) && ObjectUtils.referenceEquals(right, null);
    }

    /**
     * Determines if the specified <see cref="Fraction"/> instances are not the same.
     * @param first  The first object to compare.
     * @param second The second object to compare.
     * @return true if the objects are not the same, otherwise false.
     */
    public static boolean notEqual(Fraction first, Fraction second)
    {
        return !Fraction.equal(first, second);
    }

    /**
     * Determines whether two fractions are equal.
     *
     * @param obj The object to compare to.
     * @return <c>true</c> if it is the same type of fraction with the same value; otherwise, <c>false</c>.
     */
    public boolean equals(Object obj)
    {
        return equal(this,VariantConverter.castTo(obj, Fraction.class));
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this object.
     */
    public int hashCode()
    {
        return numerator ^ denominator;
    }
}
