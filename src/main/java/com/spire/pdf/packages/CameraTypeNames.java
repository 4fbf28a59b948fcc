/*
 * Keeps a lazily built, shared Brush4 for each of thirty-three ConstantTable2 constants, each
 * handed out by its own getter. It also has fromDescriptor, which builds a brush from a
 * system-colour descriptor, and reverseText, which restores text by XOR. Each getter checks its
 * static field, builds and caches the brush on the first call, and returns that same object on
 * every later call. So all callers of one getter share one instance, flagged not disposable.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, describe, lookup are stand-ins that return the empty string.

public final class CameraTypeNames
{
	/**
	 * Each field caches the brush its getter builds and stays null until the first call. The
	 * fields are public, so a value stored directly is what the getter then returns. Setting a
	 * field back to null makes the next call build a fresh brush.
	 */
	public static Brush4 paint18;
	public static Brush4 paint17;
	public static Brush4 paint20;
	public static Brush4 paint19;
	public static Brush4 paint22;
	public static Brush4 paint21;
	public static Brush4 paint24;
	public static Brush4 paint23;
	public static Brush4 paint16;
	public static Brush4 paint15;
	public static Brush4 paint01;

	
	public static Brush4 paint02;
	public static Brush4 paint04;
	public static Brush4 paint03;

	public static Brush4 paint06;
	public static Brush4 paint05;
	public static Brush4 paint08;
	public static Brush4 paint07;
	public static Brush4 paint09;
	public static Brush4 paint12;
	public static Brush4 paint11;
	public static Brush4 paint14;
	public static Brush4 paint13;
	public static Brush4 paint31;
	public static Brush4 paint30;
	public static Brush4 paint33;
	public static Brush4 paint32;
	public static Brush4 paint25;
	public static Brush4 paint10;
	public static Brush4 paint27;
	public static Brush4 paint26;
	public static Brush4 paint29;
	public static Brush4 paint28;
	/// <summary>
	/// 由有效的描述符创建新的画刷；描述符无效时抛出异常。
	/// </summary>
	public static TransformablePaint fromDescriptor(PaletteEntry descriptor)
	{
		// Only descriptors that report a system colour produce a brush. Each call builds a new
		// Brush4 instead of sharing a cached one, but flags it not disposable like the cached
		// brushes.
		Brush4 brush4;
		if (descriptor.isSystemColor())
		{
			brush4 = new Brush4(descriptor.Clone());
			brush4.disposable = false;
			return brush4;
		}
		else
		{
			// Any other descriptor fails here: a template is formatted with a clone of the
			// descriptor, and the result becomes the ArgumentException2 message.
			String m = StringHelper.formatObjects(Messages.getTemplate(""), descriptor.Clone());
			throw new ArgumentException2(m);
		}
	}
	/**
	 * Each getter follows this pattern: the null check means the brush is built only once, and
	 * every later call returns the cached field unchanged.
	 */
	public static TransformablePaint getPaint02()
	{
		TransformablePaint result;
		if (paint02 == null)
		{
			// The brush is built from the matching ConstantTable2 constant; getPaint02 reads
			// constant 2.
			paint02 = new Brush4(ConstantTable2.getConstant2());
			// Set once at build time, so every caller receives the same object already flagged not
			// disposable.
			paint02.disposable = false;
		}
		result = paint02;
		return result;
	}
	public static TransformablePaint getPaint19()
	{
		TransformablePaint result;
		if (paint19 == null)
		{
			paint19 = new Brush4(ConstantTable2.getConstant19());
			paint19.disposable = false;
		}
		result = paint19;
		return result;
	}
	/**
	 * From paint27 to paint33 the getters read constants 168 to 174; here paint31 takes 172. The
	 * field number matches the constant number only up to paint26.
	 */
	public static TransformablePaint getPaint31()
	{
		TransformablePaint result;
		if (paint31 == null)
		{
			paint31 = new Brush4(ConstantTable2.getConstant172());
			paint31.disposable = false;
		}
		result = paint31;
		return result;
	}
	public static TransformablePaint getPaint30()
	{
		TransformablePaint result;
		if (paint30 == null)
		{
			paint30 = new Brush4(ConstantTable2.getConstant171());
			paint30.disposable = false;
		}
		result = paint30;
		return result;
	}
	public static TransformablePaint getPaint06()
	{
		TransformablePaint result;
		if (paint06 == null)
		{
			paint06 = new Brush4(ConstantTable2.getConstant6());
			paint06.disposable = false;
		}
		result = paint06;
		return result;
	}
	public static TransformablePaint getPaint09()
	{
		TransformablePaint result;
		if (paint09 == null)
		{
			paint09 = new Brush4(ConstantTable2.getConstant9());
			paint09.disposable = false;
		}
		result = paint09;
		return result;
	}
	public static TransformablePaint getPaint14()
	{
		TransformablePaint result;
		if (paint14 == null)
		{
			paint14 = new Brush4(ConstantTable2.getConstant14());
			paint14.disposable = false;
		}
		result = paint14;
		return result;
	}
	public static TransformablePaint getPaint33()
	{
		TransformablePaint result;
		if (paint33 == null)
		{
			paint33 = new Brush4(ConstantTable2.getConstant174());
			paint33.disposable = false;
		}
		result = paint33;
		return result;
	}
	public static TransformablePaint getPaint32()
	{
		TransformablePaint result;
		if (paint32 == null)
		{
			paint32 = new Brush4(ConstantTable2.getConstant173());
			paint32.disposable = false;
		}
		result = paint32;
		return result;
	}
	public static TransformablePaint getPaint16()
	{
		TransformablePaint result;
		if (paint16 == null)
		{
			paint16 = new Brush4(ConstantTable2.getConstant16());
			paint16.disposable = false;
		}
		result = paint16;
		return result;
	}
	public static TransformablePaint getPaint03()
	{
		TransformablePaint result;
		if (paint03 == null)
		{
			paint03 = new Brush4(ConstantTable2.getConstant3());
			paint03.disposable = false;
		}
		result = paint03;
		return result;
	}
	public static TransformablePaint getPaint29()
	{
		TransformablePaint result;
		if (paint29 == null)
		{
			paint29 = new Brush4(ConstantTable2.getConstant170());
			paint29.disposable = false;
		}
		result = paint29;
		return result;
	}
	public static TransformablePaint getPaint23()
	{
		TransformablePaint result;
		if (paint23 == null)
		{
			paint23 = new Brush4(ConstantTable2.getConstant23());
			paint23.disposable = false;
		}
		result = paint23;
		return result;
	}
	public static TransformablePaint getPaint11()
	{
		TransformablePaint result;
		if (paint11 == null)
		{
			paint11 = new Brush4(ConstantTable2.getConstant11());
			paint11.disposable = false;
		}
		result = paint11;
		return result;
	}
	public static TransformablePaint getPaint17()
	{
		TransformablePaint result;
		if (paint17 == null)
		{
			paint17 = new Brush4(ConstantTable2.getConstant17());
			paint17.disposable = false;
		}
		result = paint17;
		return result;
	}
	public static TransformablePaint getPaint22()
	{
		TransformablePaint result;
		if (paint22 == null)
		{
			paint22 = new Brush4(ConstantTable2.getConstant22());
			paint22.disposable = false;
		}
		result = paint22;
		return result;
	}
	public static TransformablePaint getPaint12()
	{
		TransformablePaint result;
		if (paint12 == null)
		{
			paint12 = new Brush4(ConstantTable2.getConstant12());
			paint12.disposable = false;
		}
		result = paint12;
		return result;
	}
	public static TransformablePaint getPaint21()
	{
		TransformablePaint result;
		if (paint21 == null)
		{
			paint21 = new Brush4(ConstantTable2.getConstant21());
			paint21.disposable = false;
		}
		result = paint21;
		return result;
	}
	/**
	 * All members are static, and the private constructor keeps the class from being instantiated
	 * outside itself.
	 */
	private CameraTypeNames(){}
	public static TransformablePaint getPaint04()
	{
		TransformablePaint result;
		if (paint04 == null)
		{
			paint04 = new Brush4(ConstantTable2.getConstant4());
			paint04.disposable = false;
		}
		result = paint04;
		return result;
	}
	public static TransformablePaint getPaint08()
	{
		TransformablePaint result;
		if (paint08 == null)
		{
			paint08 = new Brush4(ConstantTable2.getConstant8());
			paint08.disposable = false;
		}
		result = paint08;
		return result;
	}
	public static TransformablePaint getPaint25()
	{
		TransformablePaint result;
		if (paint25 == null)
		{
			paint25 = new Brush4(ConstantTable2.getConstant25());
			paint25.disposable = false;
		}
		result = paint25;
		return result;
	}
	public static TransformablePaint getPaint13()
	{
		TransformablePaint result;
		if (paint13 == null)
		{
			paint13 = new Brush4(ConstantTable2.getConstant13());
			paint13.disposable = false;
		}
		result = paint13;
		return result;
	}
	public static TransformablePaint getPaint26()
	{
		TransformablePaint result;
		if (paint26 == null)
		{
			paint26 = new Brush4(ConstantTable2.getConstant26());
			paint26.disposable = false;
		}
		result = paint26;
		return result;
	}
	public static TransformablePaint getPaint10()
	{
		TransformablePaint result;
		if (paint10 == null)
		{
			paint10 = new Brush4(ConstantTable2.getConstant10());
			paint10.disposable = false;
		}
		result = paint10;
		return result;
	}
	public static TransformablePaint getPaint20()
	{
		TransformablePaint result;
		if (paint20 == null)
		{
			paint20 = new Brush4(ConstantTable2.getConstant20());
			paint20.disposable = false;
		}
		result = paint20;
		return result;
	}
	public static TransformablePaint getPaint15()
	{
		TransformablePaint result;
		if (paint15 == null)
		{
			paint15 = new Brush4(ConstantTable2.getConstant15());
			paint15.disposable = false;
		}
		result = paint15;
		return result;
	}
	public static TransformablePaint getPaint24()
	{
		TransformablePaint result;
		if (paint24 == null)
		{
			paint24 = new Brush4(ConstantTable2.getConstant24());
			paint24.disposable = false;
		}
		result = paint24;
		return result;
	}
	public static TransformablePaint getPaint01()
	{
		TransformablePaint result;
		if (paint01 == null)
		{
			paint01 = new Brush4(ConstantTable2.getConstant1());
			paint01.disposable = false;
		}
		result = paint01;
		return result;
	}
	public static TransformablePaint getPaint05()
	{
		TransformablePaint result;
		if (paint05 == null)
		{
			paint05 = new Brush4(ConstantTable2.getConstant5());
			paint05.disposable = false;
		}
		result = paint05;
		return result;
	}
	public static TransformablePaint getPaint07()
	{
		TransformablePaint result;
		if (paint07 == null)
		{
			paint07 = new Brush4(ConstantTable2.getConstant7());
			paint07.disposable = false;
		}
		result = paint07;
		return result;
	}

	/// <summary>
	/// 逐字符异或还原字符串。
	/// </summary>
	public static String reverseText(String s)
	{
		// Walks from the last character to the first, XOR-ing each character with one of two keys
		// in turn. Because XOR undoes itself, running the result through again gives back the
		// input.
		int num = 5 << 3 ^ 3;
		int length = s.length();
		char[] array = new char[length];
		int num2 = 5 << 4 ^ (2 << 2 ^ 3);
		int num4 = length - 1;
		int num6 = (2 ^ 5) << 4 ^ 1;
		// The key choice counts from the end of the string. For a length of 5, indices 4, 2 and 0
		// take the first key and indices 3 and 1 take the second. A zero-length input skips the
		// loop.
		while (num4 >= 0)
		{
			array[num4] = (char)(s.charAt(num4) ^ num6);
			// This break ends odd-length strings after index 0. That first character then uses the
			// same key as the last. Even lengths end through the loop condition instead.
			if (--num4 < 0)
			{
				break;
			}
			array[num4] = (char)(s.charAt(num4) ^ num2);
			num4--;
		}
		// The result has the same length as the input, one output character per input character.
		return new String(array);
	}
	public static TransformablePaint getPaint27()
	{
		TransformablePaint result;
		if (paint27 == null)
		{
			// Reads constant 168 rather than 27, following the same offset as the other getters
			// from paint27 to paint33.
			paint27 = new Brush4(ConstantTable2.getConstant168());
			paint27.disposable = false;
		}
		result = paint27;
		return result;
	}
	public static TransformablePaint getPaint28()
	{
		TransformablePaint result;
		if (paint28 == null)
		{
			paint28 = new Brush4(ConstantTable2.getConstant169());
			paint28.disposable = false;
		}
		result = paint28;
		return result;
	}
	public static TransformablePaint getPaint18()
	{
		TransformablePaint result;
		if (paint18 == null)
		{
			paint18 = new Brush4(ConstantTable2.getConstant18());
			paint18.disposable = false;
		}
		result = paint18;
		return result;
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String describe(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String lookup(String s) {
        return "";
    }
}
