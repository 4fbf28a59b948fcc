/*
 * Abstract base for encodable primitives whose value comparison accepts any other instance of this
 * base type. Its factory returns instances unchanged and parses byte arrays with fromBytes, then
 * recurses on the parsed result; subclasses supply encodeTo.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class Asn1Object
    extends AsnPrimitive
{
    @Override
    public boolean equalsValue(AsnPrimitive other)
    {
        // Value equality here depends on type alone: any two instances compare equal.
        if (!(other instanceof Asn1Object))
        {
            return false;
        }

        return true;
    }

    @Override
    public abstract void encodeTo(DataSink out)
        throws IOException;

    public int hashCode()
    {
        return -1;
    }

    public String toString() {
        return OperandStack2.unscrambleString("");
    }

    public static Asn1Object getInstance(Object obj)
    {
        // A null argument comes back as null, and an existing instance is returned as is.
        if (obj == null || obj instanceof Asn1Object)
        {
            return (Asn1Object)obj;
        }
        else if (obj != null)
        {
            try
            {
                // Any other argument is cast to byte[]. A wrong type is reported with its class
                // name and a parse failure with the IOException message, both as
                // IllegalArgumentException.
                return getInstance(fromBytes((byte[])obj));
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(OperandStack2.unscrambleString("") + e.getMessage());
            } 
            catch (ClassCastException e)
            {
                throw new IllegalArgumentException(ErrorTexts.text("") + obj.getClass().getName());
            }
        }

        return null;
    }
}
