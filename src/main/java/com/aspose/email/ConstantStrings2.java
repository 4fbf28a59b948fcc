/*
 * Holds forty-six string constants. Each one is produced by StringDecoder.decode from an inline
 * byte array when the class is initialized, and is then shared read-only by the code that
 * references it.
 */
package com.aspose.email;

class ConstantStrings2
{
    /**
     * Static finals are initialized in declaration order, from string1 to string46, the first time
     * the class is used. If decode throws for any of them, class initialization fails and none of
     * the constants can be read.
     */
    public static final String string1 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string2 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string3 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string4 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string5 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string6 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string7 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string8 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string9 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string10 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string11 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string12 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string13 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string14 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string15 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string16 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string17 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string18 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string19 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string20 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string21 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string22 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string23 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string24 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string25 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string26 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string27 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string28 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string29 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string30 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string31 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string32 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string33 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string34 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string35 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string36 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string37 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string38 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string39 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string40 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string41 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string42 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string43 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string44 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    public static final String string45 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );
    /**
     * Last of the decoded constants. Adding one means adding another static final initialized the
     * same way, because every field here is computed once and never reassigned.
     */
    public static final String string46 = StringDecoder.decode
    (
        new byte[]
        {
            
        }
    );

    
}
