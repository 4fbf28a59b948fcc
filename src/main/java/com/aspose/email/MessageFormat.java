package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/** Predefined message storage format. */
public final class MessageFormat
{
	private final Guid formatGuid = new Guid();
    private MessageFormat(Guid gd)
    {
        gd.copyTo(this.formatGuid);
    }

    /** Outlook TNEF format. */
    public static MessageFormat getTnef()
    {
        return tnefFormat;
    }

    /** HTML format. */
    public static MessageFormat getHtml()
    {
        return htmlFormat;
    }

    /** The EML file format. */    
    public static MessageFormat getEml()
    {
        return emlFormat;
    }

    /** EMLX format. */
    public static MessageFormat getEmlx()
    {
        return emlxFormat;
    }
    
    private static MessageFormat mhtFormat = new MessageFormat(new Guid(StringDecoder.decode(new byte[] {})));
    /** MHT format. */
    public static MessageFormat getMht()
    {
        return mhtFormat;
    }

    /**  MSG format. */
    public static MessageFormat getMsg()
    {
        return msgFormat;
    }

    /** Determines whether the specified <see cref="T:System.Object"/> is equal to the current <see cref="T:System.Object"/>.
     * @param obj The <see cref="T:System.Object"/> to compare with the current <see cref="T:System.Object"/>.
     * @return True if the specified <see cref="T:System.Object"/> is equal to the current <see cref="T:System.Object"/>; otherwise, false.*/
    @Override
    public boolean equals(Object obj)
    {
        MessageFormat format = ArrayHelper.tryCast(obj, MessageFormat.class);
        if (format == null)
        {
            return false;
        }
        return Guid.equal(this.formatGuid, format.formatGuid);
    }

    /** Serves as the default hash function.
     * @return A hash code for the current <see cref="T:System.Object"/>. */
    @Override
    public int hashCode()
    {
        return this.formatGuid.hashCode();
    }
    
    /** Returns a <see cref="T:System.String"/> that represents the current <see cref="T:System.Object"/>.
    @return A <see cref="T:System.String"/> that represents the current <see cref="T:System.Object"/>.*/
    @Override
    public String toString()
    {
        if (this == msgFormat)
        {
            return StringDecoder.decode(new byte[] {});
        }
        if (this == emlFormat)
        {
            return StringDecoder.decode(new byte[] {});
        }
        if (this == mhtFormat)
        {
            return StringDecoder.decode(new byte[] {});
        }
        if (this == emlxFormat)
        {
            return StringDecoder.decode(new byte[] {});
        }
        if (this == htmlFormat)
        {
            return StringDecoder.decode(new byte[] {});
        }
        
        if (this == tnefFormat)
        {
            return StringDecoder.decode(new byte[] {});
        }
        return StringHelper.concat(new Object[] { StringDecoder.decode(new byte[] {}), this.formatGuid, "]" });
    }
    
    private static MessageFormat emlFormat = new MessageFormat(new Guid(StringDecoder.decode(new byte[] {})));
    private static MessageFormat msgFormat = new MessageFormat(new Guid(StringDecoder.decode(new byte[] {}))); 
    private static MessageFormat emlxFormat = new MessageFormat(Guid.EMPTY.copy());
    private static MessageFormat htmlFormat = new MessageFormat(new Guid(StringDecoder.decode(new byte[] {})));
    private static MessageFormat tnefFormat = new MessageFormat(new Guid(StringDecoder.decode(new byte[] {})));
}
