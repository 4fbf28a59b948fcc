package com.spire.pdf.packages;

/**
 * A method or constructor: a member with parameters and a calling convention (1 standard,
 * 2 variable arguments, 3 any).
 */
public abstract class JavaMember extends MemberAccessor {
    protected JavaMember() {
    }

    /**
     * Returns 1 for every member unless a subclass overrides it.
     */
    public int getDefaultLevel() {
        return 1;
    }

    public abstract ParameterInfo[] getParameterTypes();
}
