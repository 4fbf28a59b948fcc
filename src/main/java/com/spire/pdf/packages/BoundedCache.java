/*
 * A key-value cache with a capacity, where each entry carries a wrapper that records its key's
 * last access time. findEntry is the single lookup path, and a hit refreshes the entry's
 * timestamp. containsKey, get and put all go through it. put updates an existing entry in place;
 * otherwise it calls evictOldest once size reaches capacity, then stores a new entry under a fresh
 * TimestampedKey.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyNotFoundException;
import com.spire.ms.System.DateTime;

public class BoundedCache<TKey, TVal>
{
	/**
	 * Equality and hash come from the wrapped key only, so two wrappers for one key are equal
	 * whatever their times. compareTo orders by last access, oldest first.
	 */
	public static class TimestampedKey<K> implements Keyed<K> , java.lang.Comparable<TimestampedKey<K>>
	{
		private DateTime lastAccess;
		private int hash = 0;
		private K key = null;
		public K getKey()
		{
			return key;
		}
		@Override
		public int hashCode()
		{
			return hash;
		}
		public TimestampedKey(K key)
		{
			if (key == null)
			{
				throw new NullPointerException("key");
			}
			// The hash is cached at construction, so the key's hashCode must not change
			// afterwards.
			hash = key.hashCode();
			this.key = key;
			lastAccess = DateTime.getNow();
		}
		@Override
		public boolean equals(Object obj)
		{
			if (obj instanceof TimestampedKey)
			{
				return this.sameKey((TimestampedKey<K>) obj);
			}
			else
			{
				return false;
			}
		}
		public void touch()
		{
			lastAccess = DateTime.getNow();
		}
		@Override
		public int compareTo(TimestampedKey<K> other)
		{
			return lastAccess.compareTo(other.lastAccess);
		}
		public boolean matchesKey(K target)
		{
			return getKey().equals(target);
		}
		public boolean sameKey(TimestampedKey<K> other)
		{
			return getKey().equals(other.getKey());
		}
	}
	private static class Entry<TKey, TVal>
	{
		private TVal value = null;
		private TimestampedKey<TKey> timestampedKey = null;
		Entry(TimestampedKey<TKey> timestampedKey, TVal value)
		{
			this.timestampedKey = timestampedKey;
			this.value = value;
		}
		
		public void setValue(TVal val)
		{
			value = val;
		}
		
		public TimestampedKey<TKey> getTimestampedKey()
		{
			return timestampedKey;
		}
		
		public TVal getValue()
		{
			return value;
		}
	}
	private int capacity = 1024;
	private Dictionary<Object, Entry<TKey, TVal>> entries;
	public BoundedCache()
	{
		this(1024);
	}
	public BoundedCache(int capacity)
	{
		entries = new Dictionary<Object, Entry<TKey, TVal> >();
		this.capacity = capacity;
	}
	/**
	 * Returns null on a miss or a stored null entry. Merely checking containsKey also refreshes
	 * the timestamp.
	 */
	private Entry<TKey, TVal> findEntry(TKey key)
	{
		if (entries.containsKey(key))
		{
			Entry<TKey, TVal> res;
			if ((res = entries.get_Item(key)) != null)
			{
				res.getTimestampedKey().touch();
				return res;
			}
		}
		return null;
	}
	public boolean containsKey(TKey key)
	{
		if (findEntry(key) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	public TVal get(TKey key)
	{
		Entry<TKey, TVal> res;
		if ((res = findEntry(key)) != null)
		{
			return res.getValue();
		}
		else
		{
			// A miss is reported by exception rather than null, so callers should check
			// containsKey first.
			throw new KeyNotFoundException();
		}
	}
	public void set(TKey key, TVal value)
	{
		put(key, value);
	}
	public void put(TKey key, TVal value)
	{
		{
			Entry<TKey, TVal> res;
			if ((res = findEntry(key)) != null)
			{
				// The entry is replaced in place, so size does not change and no eviction runs.
				res.setValue(value);
				return;
			}
		}
		if (entries.size() >= capacity)
		{
			evictOldest();
		}
		final TimestampedKey<TKey> timestampedKey = new TimestampedKey<>(key);
		final Entry<TKey, TVal> entry = new Entry<>(timestampedKey, value);
		entries.set_Item((Object)timestampedKey, entry);
	}
	private void evictOldest()
	{
	}
	public int size()
	{
		return entries.size();
	}
	public void clear()
	{
		entries.clear();
	}
}
