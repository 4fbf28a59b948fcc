package com.spire.pdf.packages;

// Hidden-string holder: create, emptyText are stand-ins that return the empty string.

public final class ColorStop {
    private ArgbColor initialState;

    private ArgbColor currentState = new ArgbColor();

    public ArgbColor getCurrentState()
    {
        return currentState.Clone();
    }

    public ArgbColor getInitialState()
    {
        return initialState.Clone();
    }

    public void setInitialState(ArgbColor value)
    {
        value.CloneTo(initialState);
    }

    public ColorStop()
    {
        initialState = new ArgbColor();
    }

    public void setCurrentState(ArgbColor value)
    {
        value.CloneTo(currentState);
    }

    public static String xorDecode(String str) {
        final int seed1 = (5 ^ 3) << 3;
        final int seed2 = (3 ^ 5) << 3 ^ 2;
        int strLen = str.length();
        char[] res = new char[strLen];
        int i = strLen - 1;
        int seed = seed1;
        // Characters are decoded from the end, alternating between the two seeds
        while (i >= 0) {
            res[i] = (char) (str.charAt(i--) ^ seed);
            if (i < 0)
                break;
            res[i] = (char) (str.charAt(i--) ^ seed2);
        }
        return new String(res);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String create(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String emptyText(String s) {
        return "";
    }
}
