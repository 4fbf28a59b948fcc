/*
 * Returns left times the sine of atan2(center, right).
 */
package com.spire.pdf.packages;

public class SinFunction implements DoubleTernaryOperator{
    @Override
    public double apply(double left, double right, double center){
        return left * Math.sin(Math.atan2(center, right));
    }
}
