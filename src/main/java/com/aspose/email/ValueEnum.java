/*
 * Registers four constants valued 0 to 3 on an Integer-backed enum type when the class loads, with
 * names from decoded strings. The private constructor keeps instances from being created.
 */
package com.aspose.email;

final class ValueEnum extends com.aspose.email.system.Enum
{
    private ValueEnum ()
    {}

    static 
    {
        register ( new SimpleEnum ( ValueEnum.class , Integer.class )
        {
            
            {
                addConstant ( MessageDecoder.decode(new byte[]{}), 0L);
                addConstant ( MessageDecoder.decode(new byte[]{}), 1L);
                addConstant ( MessageDecoder.decode(new byte[]{}), 2L);
                addConstant ( MessageDecoder.decode(new byte[]{}), 3L);
            }
        } );
    }
}
