/*
 * Pairs an integer flag code with its name and gives the pair value semantics for equality,
 * hashing and copying. The int constructor looks up the name once through nameOf. The no-argument
 * constructor leaves the code at 0 and the name null. Equality and hashCode both use code and name
 * together, so two values with the same code but different names are unequal.
 */
package com.spire.pdf.packages;

public class NamedFlagValue extends AbstractNumeric<NamedFlagValue> {
    private int code;
    private String name;

    public NamedFlagValue(int code) {
        super();
        this.code = code;
        this.name = nameOf(code);
    }

    @Override
    public boolean equals(Object rhs) {
        // The assert runs only when assertions are enabled; otherwise a null argument returns
        // false on the next line.
        assert (rhs != null);
        if (ObjectUtils.referenceEquals(null, rhs)) return false;
        if (ObjectUtils.referenceEquals(this, rhs)) return true;
        if (!(rhs instanceof NamedFlagValue)) return false;
        return hasSameFields((NamedFlagValue) rhs);
    }

    public NamedFlagValue() {
        super();
    }

    /**
     * Only the listed single-bit values get a name, looked up on FlagSet. Zero, combined bits such
     * as 3, and every other value return the empty string.
     */
    public static String nameOf(int value) {
        switch (value) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 16:
            case 32:
            case 64:
            case 128:
            case 256:
            case 512:
            case 1024:
            case 2048:
            case 4096:
            case 8192:
            case 16384:
            case 32768:
            case 65536:
            case 131072:
            case 262144:
            case 524288:
            case 16777216:
            case 33554432:
                {
                    Class c = FlagSet.class;
                    while (true) {
                        if (0 == 0) {
                            return StringHelper.valueOf(EnumBase.getName(c, value));
                        }
                    }
                }
            default:
                return StringHelper.Empty;
        }
    }

    public static boolean areEqual(NamedFlagValue x, NamedFlagValue y) {
        // x must not be null because equals is called on it, while y may be null.
        return x.equals(y);
    }

    /**
     * Changes only the code; the name is not recomputed, so it can stop matching nameOf.
     */
    public void setCode(int value) {
        this.code = value;
    }

    public int getCode() {
        return this.code;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getName() {
        return this.name;
    }

    private boolean hasSameFields(NamedFlagValue other) {
        return (other.code == this.code) && ObjectUtils.areEqual(other.name,
                this.name);
    }

    @Override
    public NamedFlagValue Clone() {
        // Uses the no-argument constructor, so nameOf is not called, and CloneTo then copies both
        // fields.
        NamedFlagValue nfv = new NamedFlagValue();
        CloneTo(nfv);
        return nfv;
    }

    @Override
    public void CloneTo(NamedFlagValue nfv) {
        nfv.code = this.code;
        nfv.name = this.name;
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    @Override
    public int hashCode() {
        // A null name adds 0, so code 2 with a null name hashes to 62.
        int result = 31 * this.code + ((name == null) ? 0 : name.hashCode());
        return result;
    }
}
