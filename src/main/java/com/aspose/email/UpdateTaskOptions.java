package com.aspose.email;

/**
 * Enum describes update types for tasks.
 */
public final class UpdateTaskOptions extends com.aspose.email.system.Enum {
    /**
     * Do not update task.
     */
    public static final int None = 0;
    /**
     * Rewrite all previous task item data even if the item is not used.
     */
    public static final int ForceRewrite = 1;
    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(UpdateTaskOptions.class, Integer.class) {{
            addConstant(zbit.a(new byte[]{}), 0L);
            addConstant(zbit.a(new byte[]{}), 1L);
        }});
    }


    private UpdateTaskOptions() {
    }
}
