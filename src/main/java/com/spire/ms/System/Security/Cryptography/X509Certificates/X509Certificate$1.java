/*
 * Holds two long fields and three HandleValue fields as a copyable value type whose equality and
 * hash code are computed from all five fields. Clone builds a new instance and fills it through
 * CloneTo, and clone delegates to Clone, so both copy paths share the same field list.
 */
package com.spire.ms.System.Security.Cryptography.X509Certificates;

import com.spire.pdf.packages.AbstractNumeric;
import com.spire.pdf.packages.HandleValue;
import com.spire.pdf.packages.ObjectUtils;

public class X509Certificate$1 extends AbstractNumeric<X509Certificate$1>
{

    @Override
    public X509Certificate$1 Clone()
    {
        X509Certificate$1 rti = new X509Certificate$1();
        // CloneTo assigns each field directly, so the copy shares the same HandleValue objects as
        // the source.
        CloneTo(rti);
        return rti;
    }

    @Override
    public Object clone()
    {
        return Clone();
    }

    @Override
    public void CloneTo(X509Certificate$1 dest)
    {
        dest.length = length;
        dest.encoding = encoding;
        dest.offset = offset;
        dest.kind = kind;
        dest.format = format;
    }

    public long length;
    public HandleValue encoding;
    public long offset;
    public HandleValue kind;
    public HandleValue format;

    @Override
    public boolean equals(Object obj)
    {
        // With assertions enabled, a null argument fails here; with them disabled, the null check
        // below returns false instead.
        assert obj != null;
        if (ObjectUtils.referenceEquals(null, obj))
            return false;
        if (ObjectUtils.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof X509Certificate$1))
            return false;
        else
            return sameValues((X509Certificate$1)obj);
    }

    public static boolean areEqual(X509Certificate$1 a, X509Certificate$1 b)
    {
        // The first argument must not be null, since equals is called on it.
        return a.equals(b);
    }

    private boolean sameValues(X509Certificate$1 obj)
    {
        return obj.length != length ? false : (!ObjectUtils.equals(obj.encoding, encoding) ? false : (obj.offset != offset ? false : (!ObjectUtils.equals(obj.kind, kind) ? false : !!ObjectUtils.equals(obj.format, format))));
    }

    @Override
    public int hashCode()
    {
        int result = 0;
        // Each long is folded into an int by XORing its high and low 32 bits. For example, length
        // 2^32+1 gives 0x100000001 ^ 1 = 0x100000000, which casts to 0. Null references contribute
        // 0.
        result = 31 * result + (int)(length ^ length >>> 32);
        result = 31 * result + (encoding == null ? 0 : encoding.hashCode());
        result = 31 * result + (int)(offset ^ offset >>> 32);
        result = 31 * result + (kind == null ? 0 : kind.hashCode());
        result = 31 * result + (format == null ? 0 : format.hashCode());
        return result;
    }
}
