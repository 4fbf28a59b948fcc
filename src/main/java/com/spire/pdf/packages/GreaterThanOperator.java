/*
 * Comparison operator over two XPath values, printed as ">", whose numeric test is true only when
 * the first number is strictly larger.
 */
package com.spire.pdf.packages;

public class GreaterThanOperator extends CompareOperator {
    @Override
    public String getSymbol() {
        return ">";
    }

    public GreaterThanOperator(XPathValue argument1, XPathValue argument2) {
        super(argument1, argument2);
    }

    @Override
    public boolean greaterThan(double num1, double num2) {
        // Any comparison involving NaN is false in Java, so a NaN operand makes the test false.
        if (num1 > num2) {
            return true;
        }
        return false;
    }
}
