/*
 * Registers an enum-like type with two integer-backed constants, valued 0 and 1, when the class
 * first loads.
 */
package com.aspose.email;

final class TemplateValueKind extends com.aspose.email.system.Enum
{
    /**
     * Private, so the type is never instantiated outside itself.
     */
    private TemplateValueKind() { }

    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(TemplateValueKind.class, Integer.class)
        {
            {
                addConstant(StringResources.decode(new byte[]{}), 0L);
                addConstant(StringResources.decode(new byte[]{}), 1L);
            }
        });
    }
}
