package com.aspose.email;

/**
 * <p>
 * Represents disposition types of an attachment.
 * </p>
*/
public class DispositionTypeNames
{
    /**
     * <p>
     * Disposition-type for attachment.
     * </p>
    */
    public final static String ATTACHMENT = StringDecoder.decode(new byte[] {});
    /**
     * <p>
     * Disposition-type for inline content.
     * </p>
    */
    public final static String INLINE = StringDecoder.decode(new byte[] {});
}
