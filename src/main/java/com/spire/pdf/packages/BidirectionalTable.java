/*
 * A Hashtable that also keeps a reverse map from value to key, filled by put, so getKeyForValue
 * finds a key with one hash lookup; it also carries a static helper that unscrambles a string with
 * two alternating XOR keys.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * 双向表
 *
 */
public class BidirectionalTable extends Hashtable
{
	private static final long serialVersionUID = -7457289971962812909L;
	public Hashtable reverse;
	
	/**
	 * 构造函数
	 */
	public BidirectionalTable()
	{
		reverse = new Hashtable();
	}
	
	/**
	 * 从末尾起交替用两个键异或还原字符串
	 */
	public static String unscramble(String text)
	{
		int seed = (3 ^ 5) << 3 ^ 2;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 2 << 3 ^ 5;
		int index;
		int start = index = length - 1;
		int firstKey = (3 ^ 5) << 4 ^ 1;
		// Walks from the last character toward the first, XORing alternately with firstKey and
		// secondKey; with length 3, index 2 uses firstKey, 1 uses secondKey, 0 uses firstKey, then
		// the break ends the loop before a negative index is read.
		for (; start >= 0; start = index)
		{
			int current = index;
			char ch = text.charAt(current);
			index--;
			chars[current] = (char)(ch ^ firstKey);
			if (index < 0)
			{
				break;
			}
			int next = index;
			index--;
			chars[next] = (char)(text.charAt(next) ^ secondKey);
		}
		return new String(chars);
	}
		
	/**
	 * 放入键值并记录反向映射
	 * @param key
	 * @param value
	 */
	@Override
	public Object put(Object key, Object value)
	{
		// The reverse entry is written first; if two keys share a value, the later put overwrites
		// it, so getKeyForValue returns the most recent key.
		reverse.put(value, key);
		return super.put(key, value);
	}

	/**
	 * 获得键值
	 * @param value
	 * @return
	 */
	public Object getKeyForValue(Object value)
	{
		return reverse.get(value);
	}
	
}
