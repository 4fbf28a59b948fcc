/*
 * Defines bit-flag constants, each a distinct power of two so they can be combined with bitwise
 * OR, and registers every one with EnumBase under a name decoded when the class loads.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

@ModeSet
public final class ElementFlags {
    public static final int FLAG_16384 = 16384;
    public static final int FLAG_4 = 4;
    public static final int FLAG_32 = 32;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_8192 = 8192;
    public static final int FLAG_1 = 1;
    public static final int FLAG_2048 = 2048;
    public static final int FLAG_4096 = 4096;
    public static final int FLAG_2 = 2;

    static {
        // Registration ties each flag's numeric value to its name, with Integer as the underlying
        // type; adding a new FLAG constant needs a matching addConstant line here.
        EnumBase.register(new EnumRegistration(ElementFlags.class, Integer.class) {{
            addConstant(ResourceStrings.decode(""), 1L);
            addConstant(StoryFragmentReference.decode(""), 2L);
            addConstant(ResourceStrings.decode(""), 32L);
            addConstant(StoryFragmentReference.decode(""), 4L);
            addConstant(ResourceStrings.decode(""), 8192L);
            addConstant(StoryFragmentReference.decode(""), 2048L);
            addConstant(ResourceStrings.decode(""), 16384L);
            addConstant(StoryFragmentReference.decode(""), 1024L);
            addConstant(ResourceStrings.decode(""), 4096L);
        }});
    }

}
