/*
 * Registers two constants with values 0 and 1, so EnumExtensions.toString can name a
 * DistributionListMessageBuilder mode. The private constructor prevents any instances from being
 * created.
 */
package com.aspose.email;

/**
 * Enum that represents operation mode for the {@link DistributionListMessageBuilder}
 */
final class MessageMode extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new SimpleEnum(MessageMode.class, Integer.class)
        {
            {
                addConstant(MessageDecoder.decode(new byte[] {}), 0L);
                addConstant(MessageDecoder.decode(new byte[] {}), 1L);
            }
        });
    }

    private MessageMode()
    {
    }
}
