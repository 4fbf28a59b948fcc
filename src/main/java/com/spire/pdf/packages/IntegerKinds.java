package com.spire.pdf.packages;

/**
 * Registers the Integer kinds of this enum set.
 */
public final class IntegerKinds extends EnumBase
{
    public static final int FIRST_KIND = 0;
    
    public static final int SECOND_KIND = 1;  
    
    
    
    static 
    {
        // Define enum values.
        EnumBase.register
        (
        		new EnumRegistration(IntegerKinds.class, Integer.class)
                {{
                	addEntry(MessageStrings.decode(""), (long)0);
                	addEntry(StringKeyB.fromString(""), (long)1);
                }}
        );
     
    }
    
    
    /**
     * Private constructor
     */
    private IntegerKinds()
    {        
    }
}
