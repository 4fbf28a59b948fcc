/*
 * Wraps a fixed int as an Expression leaf: evaluate ignores the parameter list and returns the int
 * widened to double, and toString prints it in decimal.
 */
package com.spire.pdf.packages;

/*
* This class represents a single integer value.
*/
public class IntegerValue extends Expression
{
    private int value;

    @Override
    public String toString()
    {
        return Integer.toString(getValue());
    }

    @Override
    public double evaluate(ParameterList parms) { return value; }
    

    public int getValue() {return value;}

    public IntegerValue(int value) {this.value=value;}

}
