/*
 * Bit-flag constants for font style, each a distinct single bit so they can be combined with OR;
 * the static block registers a name for each of the nine values with EnumBase.
 */
package com.spire.pdf.packages;

public final class StyleFlags4
{
	static 
	{
		// The registration order differs from the constant order, but every registered value
		// matches exactly one constant below.
		EnumBase.register(new EnumRegistration(StyleFlags4.class, Integer.class)
		{{
		putValue(ErrorMessages20.unscrambleText(""),512L);
		putValue(StreamUtil.unscramble(""),256L);	
		putValue(ErrorMessages20.unscrambleText(""),1024L);
		putValue(StreamUtil.unscramble(""),32L);
		putValue(ErrorMessages20.unscrambleText(""),16L);
		putValue(StreamUtil.unscramble(""),64L);
		putValue(ErrorMessages20.unscrambleText(""),2L);
		putValue(StreamUtil.unscramble(""),1L);
		putValue(ErrorMessages20.unscrambleText(""),4L);
		}});
	}
    public static final int FIXED_PITCH = 0x0001;
    public static final int SERIF = 0x0002;
    public static final int SYMBOLIC = 0x0004;
    public static final int NONSYMBOLIC = 0x0020;
    public static final int ITALIC = 0x0040;
    public static final int FORCE_BOLD = 0x0010;
    public static final int SMALL_CAPS = 0x0100;
    public static final int ALL_CAPS = 0x0200;
    public static final int STROKE_FLAG = 0x0400;
    
    public StyleFlags4() { }
}
