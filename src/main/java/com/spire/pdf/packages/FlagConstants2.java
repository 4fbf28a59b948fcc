/*
 * Defines integer bit flags and registers each one, paired with a name, with the enum registry so
 * that values can be combined and looked up by name. Every nonzero constant is a distinct power of
 * two, covering bits 0 to 19 plus bits 24 and 25. FLAG_0 stands for no flag set.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class FlagConstants2 extends EnumBase
{
    /**
     * These are single bits, so they combine with bitwise OR and test with AND. For example,
     * FLAG_1 | FLAG_8 is 9, and 9 & FLAG_8 is nonzero. Bits 20 to 23 have no constant.
     */
    public static final int FLAG_2 = 2;
    public static final int FLAG_64 = 64;
    public static final int FLAG_131072 = 131072;
    public static final int FLAG_8192 = 8192;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_256 = 256;
    public static final int FLAG_32 = 32;
    public static final int FLAG_2048 = 2048;
    public static final int FLAG_512 = 512;
    public static final int FLAG_65536 = 65536;
    public static final int FLAG_128 = 128;
    public static final int FLAG_524288 = 524288;
    public static final int FLAG_32768 = 32768;
    public static final int FLAG_16777216 = 16777216;
    public static final int FLAG_4 = 4;
    public static final int FLAG_262144 = 262144;
    public static final int FLAG_16384 = 16384;
    public static final int FLAG_4096 = 4096;
    public static final int FLAG_33554432 = 33554432;
    public static final int FLAG_1 = 1;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_0 = 0;

	/**
	 * The class holds only static members and is never instantiated.
	 */
	private FlagConstants2()
    {
    }

    /**
     * Runs once at class load and registers Integer as the underlying type. The anonymous
     * subclass's instance initializer makes the addFlag calls before register receives the object.
     */
    static
    {
        register(new EnumRegistration(FlagConstants2.class, Integer.class)
        {
            {
                // Each addFlag pairs a name with one constant's value, in ascending order from 0
                // to 33554432, and the values match the constants above one to one. A new constant
                // needs a matching addFlag line here, or it will have no registered name.
                this.addFlag(PageLabelList.xorReverse(""), 0L);
                this.addFlag(CodeFactory.create(""), 1L);
                this.addFlag(PageLabelList.xorReverse(""),
                        2L);
                this.addFlag(CodeFactory.create(""), 4L);
                this.addFlag(PageLabelList.xorReverse(""),
                        8L);
                this.addFlag(CodeFactory.create(""), 16L);
                this.addFlag(PageLabelList.xorReverse(""),
                        32L);
                this.addFlag(CodeFactory.create(""), 64L);
                this.addFlag(PageLabelList.xorReverse(""), 128L);
                this.addFlag(CodeFactory.create(""), 256L);
                this.addFlag(PageLabelList.xorReverse(""),
                        512L);
                this.addFlag(CodeFactory.create(""), 1024L);
                this.addFlag(PageLabelList.xorReverse(""),
                        2048L);
                this.addFlag(CodeFactory.create(""), 4096L);
                this.addFlag(PageLabelList.xorReverse(""),
                        8192L);
                this.addFlag(CodeFactory.create(""),
                        16384L);
                this.addFlag(PageLabelList.xorReverse(""),
                        32768L);
                this.addFlag(CodeFactory.create(""), 65536L);
                this.addFlag(PageLabelList.xorReverse(""),
                        131072L);
                this.addFlag(CodeFactory.create(""), 262144L);
                this.addFlag(PageLabelList.xorReverse(""),
                        524288L);
                this.addFlag(CodeFactory.create(""), 16777216L);
                this.addFlag(PageLabelList.xorReverse(""),
                        33554432L);
            }
        });
    }
}
