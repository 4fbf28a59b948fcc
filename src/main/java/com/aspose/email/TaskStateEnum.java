/*
 * Registers six named Integer constants, valued 0 to 5, with the Enum registry in a static
 * initializer; the private constructor stops outside code from making instances, so the class is
 * used only through that registration.
 */
package com.aspose.email;

final class TaskStateEnum extends com.aspose.email.system.Enum
{

    static {
        register(new SimpleEnum(TaskStateEnum.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[] {}), 0L);
                addConstant(MessageDecoder.decode(new byte[] {}), 1L);
                addConstant(MessageDecoder.decode(new byte[] {}), 2L);
                addConstant(MessageDecoder.decode(new byte[] {}), 3L);
                addConstant(MessageDecoder.decode(new byte[] {}), 4L);
                addConstant(MessageDecoder.decode(new byte[] {}), 5L);
            }
        });

    }
    private TaskStateEnum()
    {
    }
}
