/*
 * Immutable IM category made of a value, a description and a derived text string, which serves as
 * toString, equality key and hash source. One shared instance per well-known service is built in
 * static fields with an empty description. The public constructor instead builds a custom category
 * carrying an alias. For any value other than the custom one, text is just the value. For the
 * custom value with a non-empty description, text combines the custom value and the description,
 * so custom categories with different aliases are unequal.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/** 
 表示IM类别的概念。只读。
 「InstantMessengerCategory」
*/
public class InstantMessengerCategory
{
	/** 
	 类别值 GoogleTalk。
	*/
	public static final String GOOGLE_TALK_VALUE = StringDecoder.decode(new byte[] {});
	/** 
	 类别值 AIM。
	*/
	public static final String AIM_VALUE = StringDecoder.decode(new byte[] {});

	/** 
	 类别值 Yahoo。
	*/
	public static final String YAHOO_VALUE = StringDecoder.decode(new byte[] {});

	/** 
	 类别值 Skype。
	*/
	public static final String SKYPE_VALUE = StringDecoder.decode(new byte[] {});

	/** 
	 类别值 QQ。
	*/
	public static final String QQ_VALUE = "QQ";
	/** 
	 类别值MSN。
	*/
	public static final String MSN_VALUE = StringDecoder.decode(new byte[] {});

	/** 
	 类别 ICQ。
	*/
	public static final String ICQ_VALUE = StringDecoder.decode(new byte[] {});

	/** 
	 类别 Jabber。
	*/
	public static final String JABBER_VALUE = StringDecoder.decode(new byte[] {});
	/** 
	 类别自定义。
	*/
	public static final String CUSTOM_VALUE = StringDecoder.decode(new byte[] {});

	/** 
	 类别值 IMAddress1_Value。
	*/
	public static final String IM_ADDRESS_1_VALUE = StringDecoder.decode(new byte[] {});
	/** 
	 类别值 IMAddress2_Value。
	*/
	public static final String IM_ADDRESS_2_VALUE = StringDecoder.decode(new byte[] {});
	/** 
	 类别值 IMAddress3_Value。
	*/
	public static final String IM_ADDRESS_3_VALUE = StringDecoder.decode(new byte[] {});

	/** 
	 GoogleTalk。
	*/
	private static final InstantMessengerCategory googleTalk = new InstantMessengerCategory(GOOGLE_TALK_VALUE, StringHelper.EMPTY);
	/** 
	 获取GoogleTalk。
	*/
	public static InstantMessengerCategory getGoogleTalk()
	{
		// Returns the shared instance, not a new one; compare categories with equals, since
		// instances built elsewhere can be equal without being the same object.
		return googleTalk;
	}

	/** 
	 AIM。
	*/
	private static final InstantMessengerCategory aim = new InstantMessengerCategory(AIM_VALUE, StringHelper.EMPTY);

	/** 
	 获取AIM。
	*/
	public static InstantMessengerCategory getAIM()
	{
		return aim;
	}

	/** 
	 雅虎。
	*/
	private static final InstantMessengerCategory yahoo = new InstantMessengerCategory(YAHOO_VALUE, StringHelper.EMPTY);

	/** 
	 获取雅虎。
	*/
	public static InstantMessengerCategory getYahoo()
	{
		return yahoo;
	}

	/** 
	 Skype。
	*/
	private static final InstantMessengerCategory skype = new InstantMessengerCategory(SKYPE_VALUE, StringHelper.EMPTY);

	/** 
	 获取Skype。
	*/
	public static InstantMessengerCategory getSkype()
	{
		return skype;
	}

	/** 
	 QQ。
	*/
	private static final InstantMessengerCategory qq = new InstantMessengerCategory(QQ_VALUE, StringHelper.EMPTY);

	/** 
	 获取QQ。
	*/
	public static InstantMessengerCategory getQQ()
	{
		return qq;
	}
	/** 
	 MSN。
	*/
	private static final InstantMessengerCategory msn = new InstantMessengerCategory(MSN_VALUE, StringHelper.EMPTY);

	/** 
	 获取MSN。
	*/
	public static InstantMessengerCategory getMSN()
	{
		return msn;
	}

	/** 
	 ICQ。
	*/
	private static final InstantMessengerCategory icq = new InstantMessengerCategory(ICQ_VALUE, StringHelper.EMPTY);

	/** 
	 获取 ICQ。
	*/
	public static InstantMessengerCategory getICQ()
	{
		return icq;
	}

	/** 
	 Jabber。
	*/
	private static final InstantMessengerCategory jabber = new InstantMessengerCategory(JABBER_VALUE, StringHelper.EMPTY);

	/** 
	 获取Jabber。
	*/
	public static InstantMessengerCategory getJabber()
	{
		return jabber;
	}

	/** 
	 自定义。
	*/
	private static final InstantMessengerCategory custom = new InstantMessengerCategory(CUSTOM_VALUE, StringHelper.EMPTY);

	/** 
	 获取自定义。
	*/
	public static InstantMessengerCategory getCustom()
	{
		return custom;
	}

	/** 
	 IMAddress1。
	*/
	private static final InstantMessengerCategory imAddress1 = new InstantMessengerCategory(IM_ADDRESS_1_VALUE, StringHelper.EMPTY);

	/** 
	 获取IMAddress1。
	*/
	public static InstantMessengerCategory getImAddress1()
	{
		return imAddress1;
	}
	/** 
	 IMAddress2。
	*/
	private static final InstantMessengerCategory imAddress2 = new InstantMessengerCategory(IM_ADDRESS_2_VALUE, StringHelper.EMPTY);

	/** 
	 获取IMAddress2。
	*/
	public static InstantMessengerCategory getImAddress2()
	{
		return imAddress2;
	}

	/** 
	 IMAddress3。
	*/
	private static final InstantMessengerCategory imAddress3 = new InstantMessengerCategory(IM_ADDRESS_3_VALUE, StringHelper.EMPTY);

	/** 
	 获取IMAddress3。
	*/
	public static InstantMessengerCategory getImAddress3()
	{
		return imAddress3;
	}

	private final String value;
	/** 
	 获取类别的文字表示。
	*/
	public final String getValue()
	{
		// The raw value; for a custom category this stays CUSTOM_VALUE whatever the alias, which
		// lives only in the description and text.
		return value;
	}

	private final String description;
	/** 
	 获取类别的说明。
	*/
	public final String getDescription()
	{
		return description;
	}

	InstantMessengerCategory(String value, String description)
	{
		this.value = value;
		this.description = description;
		// CUSTOM_VALUE comes from a method call, not a compile-time constant. It must therefore be
		// declared above the static instances that run this constructor; otherwise it would still
		// be null here and this call would throw.
		if (!CUSTOM_VALUE.equals(value))
		{
			// For non-custom values the description plays no part: a category built with
			// YAHOO_VALUE and any description has the same text as getYahoo().
			text = value;
		}
		else
		{
			// A custom category with a null or empty description gets plain CUSTOM_VALUE as its
			// text, and so equals getCustom().
			text = StringHelper.isNullOrEmpty(description) ? value : StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {CUSTOM_VALUE, description });
		}

		// The hash is computed once from the final text. A null value reaches this line with null
		// text and throws here.
		hashValue = text.hashCode();
	}

	/** 
	 初始化类别别名的新实例。
	 <p>参数:</p>
	 <ul> <li>alias：类别别名。</li> </ul>
	*/
	public InstantMessengerCategory(String alias)
	{
		// The alias is stored as the description under CUSTOM_VALUE, so an empty alias yields a
		// category equal to getCustom().
		this(CUSTOM_VALUE, alias);
	}

	private final String text;

	private final int hashValue;

	/** 
	 作为String返回该实例的值。
	*/
	@Override
	public String toString()
	{
		return text;
	}

	/** 
	 将此实例的值作为哈希代码返回。
	*/
	@Override
	public int hashCode()
	{
		// Consistent with equals, because both derive from the same text string.
		return hashValue;
	}

	/**
	 <p>参数:</p>
	 <ul> <li>obj obj</li> </ul>
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		// tryCast yields null for objects of other types, which makes equals return false.
		InstantMessengerCategory category = ArrayHelper.tryCast(obj, InstantMessengerCategory.class);
		if (category == null)
		{
			return false;
		}

		return equals(category);
	}

	/**
	 <p>参数:</p>
	 <ul>	 <li>first 第一个</li>
	 <li> second 第二个</li> </ul>
	*/
	public static boolean op_Equality(InstantMessengerCategory first, InstantMessengerCategory second)
	{
		if (first == null && second == null)
		{
			return true;
		}
		if (first != null && second != null)
		{
			return first.equals(second);
		}

		return false;
	}

	/**
	 <p>参数:</p>
	 <ul>	 <li>first 第一个</li>
	 <li> second 第二个</li> </ul>
	*/
	public static boolean op_Inequality(InstantMessengerCategory first, InstantMessengerCategory second)
	{
		return !op_Equality(first, second);
	}

	/**
	 <p>参数:</p>
	 <ul> <li>obj obj</li> </ul>
	*/
	public boolean equals(InstantMessengerCategory obj)
	{
		if (obj == null)
		{
			return false;
		}
		// Compares the text form only, so two categories with the same value and alias are equal
		// even when they are distinct objects.
		return StringHelper.areEqual(toString(), obj.toString());
	}
}
