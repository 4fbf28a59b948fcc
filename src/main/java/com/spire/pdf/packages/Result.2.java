/*
 * An abstract holder for a value, a pending RuntimeException and an indexed value array, plus
 * null-aware static set operations. union and intersect treat null as absent, require both
 * operands to have the same class, and delegate to combine and without, which subclasses may
 * override. unionAll folds union from the left, and reduceToFixedPoint repeats intersect until two
 * successive results are equal.
 */
package com.spire.pdf.packages;

public abstract class Result
{
    private java.lang.Object value;

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    private RuntimeException exception;

    public void setException(RuntimeException exception)
    {
        this.exception = exception;
    }

    /**
     * The exception stays stored after throwing, so each later call throws it again.
     */
    public void throwPending()
    {
        if (exception != null)
        {
            throw exception;
        }
    }

    private java.lang.Object[] values;

    public void setValues(java.lang.Object... values)
    {
        this.values = values;
    }

    /**
     * Before any setValues call this throws NullPointerException; an index outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public java.lang.Object getValueAt(int index)
    {
        return values[index];
    }

    /**
     * A null left gives null and a null right returns left; otherwise the classes must match and
     * left.without(right) decides.
     */
    public static Result intersect(Result left, Result right)
    {
        if (left == null)
            return null;

        if (right == null)
            return left;

        if (ObjectUtils.classOf(left) != ObjectUtils.classOf(right))
        {
            throw new ArgumentException2(Strings.formatObjects(MessageDecoder.decode(""),
                    ObjectUtils.classOf(left).getFullName(),
                    ObjectUtils.classOf(right).getFullName()));
        }

        return left.without(right);
    }

    public static Result union(Result left, Result right)
    {
        if (left == null)
        {
            if (right == null)
                return null;

            return right;
        }
        else if (right == null)
        {
            return left;
        }
        else
        {
            if (ObjectUtils.classOf(left) !=
                    ObjectUtils.classOf(right))
            {
                throw new ArgumentException2(Strings.formatObjects(ErrorMessages17.lookup(("")),
                        ObjectUtils.classOf(left).getFullName(),
                        ObjectUtils.classOf(right).getFullName()));
            }

            return left.combine(right);
        }
    }

    /**
     * union skips null entries and an empty array gives null; for [a, null, b] the fold gives a,
     * then a, then a.combine(b), which the base combine rejects by throwing.
     */
    public static Result unionAll(Result... results)
    {
        if (results == null)
            return null;

        Result result = null;
        for (Result i : results)
            result = Result.union(result, i);

        return result;
    }

    public Result[] asArray()
    {
        return new Result[]{this};
    }

    /**
     * Two nulls are equal and a single null is not; otherwise left.equals decides.
     */
    public static boolean isEqual(Result left, Result right)
    {
        if (left == null)
        {
            if (right == null)
                return true;

            return false;
        }

        if (right == null)
            return false;

        return left.equals(right);
    }

    public static boolean notEquals(Result left, Result right)
    {
        return !Result.isEqual(left, right);
    }

    /**
     * Combines this result with another one of the same class.
     * Subclasses that support combining override this; the base version always throws.
     * @param value the result to combine with
     * @return The combined result.
     */
    public Result combine(Result value)
    {
        throw new PdfFormatException(Strings.EMPTY_STRING);
    }

    /**
     * Equal values cancel to null, and anything else keeps this.
     */
    public Result without(Result value)
    {
        if (this.equals(value))
            return null;

        return this;
    }

    // Keeps intersecting with obj until the result no longer changes.
    public static Result reduceToFixedPoint(Result initialValue, Result obj)
    {
        // With the default without, starting at a against a: intersect gives null, which differs
        // from a, so the loop runs again; intersect(null, a) is null again, so it stops and
        // returns null.
        Result value = initialValue;
        Result previousValue = value;
        while (true)
        {
            value = Result.intersect(value, obj);
            if (!Result.notEquals(value, previousValue)) { break; }
            previousValue = value;
        }

        return previousValue;
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
    public static String xorDecode(String input) {
        // Same backward scheme as above: the last char uses KEY_C, alternating with KEY_B, and
        // odd-length input ends with KEY_C at index 0.
        int KEY_A = (3 ^ 5) << 3 ^ 5;
        int KEY_B = 4 << 4 ^ 1 << 1;
        int KEY_C = 5 << 4 ^ (2 << 2 ^ 1);
        char[] chars = new char[input.length()];
        for (int i = chars.length - 1; i >= 0; i--) {
            chars[i] = (char) (input.charAt(i) ^ KEY_C);
            if (--i < 0) break;
            chars[i] = (char) (input.charAt(i) ^ KEY_B);
        }
        return new String(chars);
    }
}
