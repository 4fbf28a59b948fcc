/*
 * Holds seventeen shared Guid constants. Each is built once, while the class is initialized, by
 * passing a StringDecoder result to the Guid constructor. Because they are static initializers, an
 * exception thrown by the decode or the Guid parse during that step stops the class from loading
 * at all.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;

class EmptyBinaryValues
{

    /**
     * All seventeen fields follow this one pattern. Each is public, static and final, so callers
     * share a single instance per field.
     */
    public final static Guid emptyValue1 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue2 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue3 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue4 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue5 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue6 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue7 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue8 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue9 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue10 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue11 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue12 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue13 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue14 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue15 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue16 = new Guid(StringDecoder.decode(new byte[]{}));
    public final static Guid emptyValue17 = new Guid(StringDecoder.decode(new byte[]{}));
    
}
