package com.aspose.email.internal.numerics;

/// <summary>
/// Arithmetic on decimal values: the operations of Decimal under the name its users call.
/// </summary>
public class DecimalOps {
    /**
     * Only static members. The private constructor stops both instances and subclasses.
     */
    private DecimalOps() {
    }

    public static Decimal multiply(Decimal a, Decimal b) {
        return Decimal.multiply(a, b);
    }

    public static Decimal divide(Decimal a, Decimal b) {
        return Decimal.divide(a, b);
    }
}
