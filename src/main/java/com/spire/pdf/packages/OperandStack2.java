/*
 * Typed operand stack. Doubles, ints and strings live in separate arrays, each with its own top
 * index, while valueTypes records the type of each slot in push order and stackTop counts all
 * slots together. popNumber() reads the top type to decide which array to pop, so each push must
 * record its type at the shared top. reset() only rewinds the indices and leaves the arrays as
 * they are.
 */
package com.spire.pdf.packages;

public class OperandStack2
{
    private int stackTop;
    private double[] doubleValues;
    private int doubleStackTop;
    private String[] stringValues = new String[10];
    private int intStackTop;
    private int[] intValues;
    private int stringStackTop;
    private StackValue[] valueTypes;


    /**
     * stackTop starts at -1, so an empty stack has size 0.
     */
    public int size()
    {
        return stackTop + 1;
    }

    /**
     * Pops the top value as a double, widening an int; any other top type throws
     * InvalidObjectTypeException.
     */
    public double popNumber()
    {
        switch (topType())
        {
            case INT:
                return (double) popInt();

            case DOUBLE:
                return popDouble();
        }

        throw new InvalidObjectTypeException("Unkown object type in program.");
    }

    /**
     * Pops the double value.
     */
    public double popDouble()
    {
        // Neither emptiness nor type is checked here; the caller must know the top is a double.
        stackTop--;
        return doubleValues[doubleStackTop--];
    }

    /**
     * Grows the double value array when it is full.
     */
    private void growDoubleArray()
    {
        //position plus one is the index of next value
        if ((doubleStackTop + 1) >= this.doubleValues.length)
        {
            // Doubles the capacity, for example from 100 to 200 once the top reaches index 99, and
            // grows valueTypes to the same length if it is shorter.
            double[] newDoubleValues = new double[this.doubleValues.length * 2];
            int index = 0;
            for (int i = 0; i < this.doubleValues.length; i++)
            {
                newDoubleValues[index++] = this.doubleValues[i];
            }
            this.doubleValues = newDoubleValues;
            growTypeArray(this.doubleValues.length);
        }
    }

    /**
     * Peek the type of the operand
     */
    public StackValue peekType(int stackOperandIndex)
    {
        // The index counts down from the top: with stackTop at 4, index 1 reads slot 3.
        if ((stackTop - stackOperandIndex) > 0)
            return valueTypes[stackTop - stackOperandIndex];
        else
            throw new IndexOutOfBoundsException();
    }

    /**
     * Pops the string value.
     */
    public String popString()
    {
        stackTop--;
        return stringValues[stringStackTop--];
    }

    /**
     * Pops the int value.
     */
    public int popInt()
    {
        stackTop--;
        return intValues[stringStackTop--];
    }


    /**
     * Grows the operand type array.
     */
    private void growTypeArray(int size)
    {
        // Only ever grows; a size no larger than the current length leaves the array unchanged.
        if (size > this.valueTypes.length)
        {
            StackValue[] newValueTypes = new StackValue[size];
            int index = 0;
            for (int i = 0; i < this.valueTypes.length; i++)
            {
                newValueTypes[index++] = this.valueTypes[i];
            }
            this.valueTypes = newValueTypes;

        }
    }

    /**
     * Creates a new operand stack.
     */
    public OperandStack2()
    {
        // The string array starts with room for 10 values, the other arrays with room for 100.
        doubleValues = new double[100];
        intValues = new int[100];
        valueTypes = new StackValue[100];
        reset();
    }

    /**
     * Returns the type of current operand
     */
    public StackValue topType()
    {
        return valueTypes[stackTop];
    }

    public void reset()
    {
        doubleStackTop = -1;
        intStackTop = -1;
        stringStackTop = -1;
        stackTop = -1;

    }

    /**
     * Pushes the double value.
     */
    public void pushDouble(double operand)
    {
        // Growing first ensures the next double slot exists before the top indices move.
        this.growDoubleArray();
        stackTop++;
        doubleStackTop++;
        doubleValues[doubleStackTop] = operand;
        valueTypes[stackTop] = StackValue.DOUBLE;
    }

    /**
     * Descramble a String
     */
    public static String unscrambleString(String a)
    {
        int key1 = ((2 ^ 5) << 3) ^ (3 ^ 5);
        int key2 = ((2 ^ 5) << 4) ^ (4 << 1);
        int key3 = ((3 ^ 5) << 4) ^ ((2 ^ 5) << 1);
        char[] c = new char[a.length()];
        int b = a.length() - 1;
        // Walks from the last character backwards, XORing the characters alternately with key2 and
        // key1; the break handles odd lengths.
        while (b >= 0)
        {
            c[b] = (char) (a.charAt(b--) ^ key2);
            if (b < 0)
            {
                break;
            }
            c[b] = (char) (a.charAt(b--) ^ key1);
        }
        return new String(c);
    }

}
