package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The resultant of a polynomial: the polynomial rho and the integer res with rho times the
 * polynomial equal to res modulo x^N - 1 (null where only rho is known).
 *
 * The static members are hidden-string stand-ins: the code keeps some of its strings encoded,
 * and these return the empty string instead of decoding anything.
 */
public class DateFormatCode {
    public BigPolynomial polynomial;
    public BigInteger reference;

    /**
     * Both references are stored as given and the fields are public, so the object shares them
     * with the caller and any holder can replace them.
     */
    public DateFormatCode(BigPolynomial polynomial, BigInteger reference) {
        this.polynomial = polynomial;
        this.reference = reference;
    }

    /**
     * The argument is never read; these three methods give one result for any input, null
     * included.
     */
    public static String decode(String value) {
        return "";
    }

    public static String getCode(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }
}
