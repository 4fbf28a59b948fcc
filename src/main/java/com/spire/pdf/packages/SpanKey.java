/*
 * Key made of a line index, a column index and a style reference. Equality and hashing use exactly
 * these three fields, so equal keys hash alike in hash-based collections.
 */
package com.spire.pdf.packages;

public class SpanKey extends AbstractNumeric<SpanKey>
{
    public int lineIndex;
    public int columnIndex;
    public HandleValue style;
    
    public static boolean sameValue(final SpanKey s1, final SpanKey s2) {
        // Calls s1.equals, so s1 must not be null.
        return s1.equals(s2);
    }
    
    @Override
    public boolean equals(final Object o) {
        // With assertions enabled a null argument raises AssertionError; otherwise the null check
        // below returns false.
        assert o != null;
        boolean b;
        if (ObjectUtils.referenceEquals((Object)null, o)) {
            b = false;
        }
        else if (ObjectUtils.referenceEquals((Object)this, o)) {
            b = true;
        }
        else {
            if (!(o instanceof SpanKey)) {
                return false;
            }
            b = this.matches((SpanKey)o);
        }
        return b;
    }
    
    @Override
    public SpanKey Clone() {
        final SpanKey o = new SpanKey();
        this.CloneTo(o);
        return o;
    }
    
    @Override
    public int hashCode() {
        return 31 * (31 * ((this.style != null) ? this.style.hashCode() : 0) + this.columnIndex) + this.lineIndex;
    }
    
    @Override
    public Object clone() {
        return this.Clone();
    }
    
    private boolean matches(final SpanKey key) {
        return ObjectUtils.areEqual((Object)key.style, (Object)this.style) && key.columnIndex == this.columnIndex && key.lineIndex == this.lineIndex;
    }
    
    @Override
    public void CloneTo(final SpanKey obj) {
        // The style is copied by reference, so the clone shares the same style object.
        obj.style = this.style;
        obj.columnIndex = this.columnIndex;
        obj.lineIndex = this.lineIndex;
    }
}
