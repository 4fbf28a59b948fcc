/*
 * Registers six named integer constants, 0 to 4 and -1, with the shared Enum registry so
 * EnumExtensions can name them; setMultipartType rejects -1.
 */
package com.aspose.email;

final class MultipartType extends com.aspose.email.system.Enum
{

    static 
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MultipartType.class, Integer.class)
        {
            {
            	addConstant(MessageDecoder.decode(new byte[]{}), 1L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 0L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 2L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 3L);
            	addConstant(MessageDecoder.decode(new byte[]{}), 4L);
            	addConstant(MessageDecoder.decode(new byte[]{}), -1L);
            }
        });
    }

    public MultipartType()
    {
    }

}
