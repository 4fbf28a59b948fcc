/*
 * Pairs an IM category with an address string and a preferred flag. Equality and equals overloads
 * compare the toString form, which formats category and address together, so the preferred flag
 * never affects equality. hashCode and compareTo use the address alone, so ordering ignores the
 * category. The static op_Equality and op_Inequality helpers treat two nulls as equal and a single
 * null as unequal.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/** 
 表示即时消息地址。
 <p>即时信使。</p>
*/
public class InstantMessengerAddress implements Comparable<InstantMessengerAddress>
{
	
	private InstantMessengerCategory category;

	/** 
	 获取类别名称。
	*/
	public final InstantMessengerCategory getCategory()
	{
		return category;
	}
	public final void setCategory(InstantMessengerCategory value)
	{
		category = value;
	}
	
	private String address;

	/** 
	 获取IM地址。
	*/
	public final String getAddress()
	{
		return address;
	}
	public final void setAddress(String value)
	{
		address = value;
	}

	/** 
	 返回表示当前的String。
	*/
	@Override
	public String toString()
	{
		// The category goes into the format through its own toString, which for custom categories
		// includes the alias.
		return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {getCategory(), getAddress()});
	}

	@Override
	public int hashCode()
	{
		// A null address hashes to 0.
		return getAddress() == null ? 0 : getAddress().hashCode();
	}

	/**
	 <p>参数:</p>
	 <ul> <li>obj obj</li> </ul>
	*/
	public final int hashCode(InstantMessengerAddress obj)
	{
		if (obj == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}

		if (!ArrayHelper.isInstance(obj, InstantMessengerAddress.class))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}
		return obj.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		if (!ArrayHelper.isInstance(obj, InstantMessengerAddress.class))
		{
			return false;
		}
		return equals((InstantMessengerAddress)obj);
	}

	/**
	 <p>参数:</p>
	 <ul> <li>obj obj</li> </ul>
	*/
	public final boolean equals(InstantMessengerAddress obj)
	{
		if (obj == null)
		{
			return false;
		}
		// Two instances with the same category text and address are equal even if their preferred
		// flags differ.
		return StringHelper.areEqual(toString(), obj.toString());
	}

	/**
	 <p>参数:</p>
	 <ul>	 <li>x x</li>
	 <li> y y</li> </ul>
	*/
	public final boolean equals(InstantMessengerAddress x, InstantMessengerAddress y)
	{
		// Both null counts as equal, and exactly one null counts as unequal; otherwise x.equals(y)
		// decides.
		if (x == null && y == null)
		{
			return true;
		}
		if (x != null && y != null)
		{
			return x.equals(y);
		}

		return false;
	}

	/**
	 <p>参数:</p>
	 <ul>	 <li>first 第一个</li>
	 <li> second 第二个</li> </ul>
	*/
	public static boolean op_Equality(InstantMessengerAddress first, InstantMessengerAddress second)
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
	public static boolean op_Inequality(InstantMessengerAddress first, InstantMessengerAddress second)
	{
		return !op_Equality(first, second);
	}

	/** 
	 按地址与另一个实例比较。
	 <p>参数:</p>
	 <ul> <li>obj obj</li> </ul> 
	 <p> 返回值 </p>
	 <ul> <li>int obj为空时返回1，否则为地址的比较结果</li> </ul>
	*/
	@Override
	public final int compareTo(InstantMessengerAddress obj)
	{
		if (obj == null)
		{
			return 1;
		}
		// Only addresses are compared, with the comparison option passed as the short value; a
		// null argument sorts below this instance.
		return StringHelper.compare(getAddress(), obj.getAddress(), (short) 3);
	}

	/** 
	 获取首选地址。
	*/
	public final boolean getPrefered()
	{
		return prefered;
	}
	public final void setPrefered(boolean value)
	{
		prefered = value;
	}

	/**
	 * Defaults to false until setPrefered is called.
	 */
	private boolean prefered;
}
