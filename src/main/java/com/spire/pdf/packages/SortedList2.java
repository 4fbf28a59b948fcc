/*
 * Keeps key/value pairs ordered by key. The keys sit sorted in the first count slots of the keys
 * array, and each key's value is held in a Dictionary. add finds the insertion slot by binary
 * search, shifts the tail right and stores the value in the dictionary. removeAt shifts the tail
 * left and drops the dictionary entry. Changes made through insert, removeAt, clear, put and
 * setValueAt increment version. SortedListEnumerator records version when it is created and throws
 * IllegalStateException once it differs. synchronizedList returns a subclass that forwards each
 * call to the wrapped list while holding that list's sync root.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

import java.util.Comparator;

public class SortedList2 implements IDictionary, DeepCloneable {
	
	/**
	 * Walks the key slots from start up to, but not including, end, and looks up each value in the
	 * owner's dictionary. mode decides what current returns. Before the first successful hasNext,
	 * the enumerator sits before the first element.
	 */
	private static class SortedListEnumerator implements IDictionaryEnumerator, DeepCloneable {
		public static final int KEY_MODE = 1;
		public static final int VALUE_MODE = 2;
		public static final int ENTRY_MODE = 3;
		
		/**
		 * Snapshot of the owner's version taken at construction; every accessor except current
		 * compares against it.
		 */
		private int version;
		private int index;
		private Object key;
		private Object value;
		/**
		 * start is kept so reset can rewind. end is fixed when the enumerator is created, so it
		 * does not follow later changes in the owner's count.
		 */
		private int start;
		private int end;
		/**
		 * True only after hasNext has returned true and until it returns false or reset runs;
		 * getKey, getValue, getEntry and current throw while it is false.
		 */
		private boolean valid;
		private int mode;
		private SortedList2 list;
		
		/**
		 * Any getObjRetType other than KEY_MODE or VALUE_MODE makes current return a
		 * DictionaryEntry.
		 */
		public SortedListEnumerator(SortedList2 list, int index, int count, int getObjRetType) {
			this.list = list;
			this.index = index;
			this.start = index;
			this.end = index + count;
			this.version = SortedList2.getVersion(list);
			this.mode = getObjRetType;
			this.valid = false;
		}
		
		/**
		 * Both tests and advances: it loads key and value at index, then increments index, so each
		 * call consumes one element. With start 0 and end 3, three calls return true and the
		 * fourth returns false and clears the cached pair.
		 */
		public boolean hasNext() {
			if (version != SortedList2.getVersion(list)) {
				throw new IllegalStateException();
			}
			if (index < end) {
				key = SortedList2.keysOf(list)[index];
                value = SortedList2.getDictionary(list).get_Item(key);
                index++;
                valid = true;
                return true;
			}
			key = null;
            value = null;
            valid = false;
            return false;
		}
		
		public Object next() {
			return null;
		}
		
		/**
		 * Requires an unchanged owner and a current element, then pairs the cached key and value.
		 */
		public DictionaryEntry getEntry() {
			if (version != SortedList2.getVersion(list)) {
				throw new IllegalStateException();
			}
			if (!valid) {
				throw new IllegalStateException();
			}
			return new DictionaryEntry(key, value);
		}
		
		public Object getKey() {
			if (version != SortedList2.getVersion(list)) {
                throw new IllegalStateException();
            }
            if (!valid) {
                throw new IllegalStateException();
            }  
            return key;
		}
		
		public Object getValue() {
			if (version != SortedList2.getVersion(list)) {
                throw new IllegalStateException();
            }
            if (!valid) {
                throw new IllegalStateException();
            }
            return value;
		}
		
		/**
		 * Checks only valid, not version, and answers from the key and value cached by the last
		 * hasNext.
		 */
		public Object current() {
			if (!valid) {
                throw new IllegalStateException();
            }
            if (mode == KEY_MODE) {
                return key;
            } else if (mode == VALUE_MODE) {
                return value;
            } else {
                return new DictionaryEntry(key, value);
            }  
		}
		
		/**
		 * Object.clone is shallow, so the copy shares list but keeps its own index and can advance
		 * separately. The checked CloneNotSupportedException is rethrown unchecked.
		 */
		public Object cloneEnumerator() {
			try {
				return this.clone();
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
		}
		
		public Object deepClone() {
			return cloneEnumerator();
		}
		
		public void remove() {
			
		}
		
		/**
		 * Rewinds to start and clears the cached pair. It is refused once the owner has changed,
		 * so an enumerator cannot be reused across modifications.
		 */
		public void reset() {
			if (version != SortedList2.getVersion(list)) {
                throw new IllegalStateException();
            }
			index = start;
            valid = false;
            key = null;
            value = null;
		}
	}
	
	/**
	 * Used by the no-argument constructor, by clear, and by setCapacity when asked for a capacity
	 * of zero or less.
	 */
	private static final int DEFAULT_CAPACITY = 16;

	/**
	 * Sorted by comparer in slots 0 to count-1; slots from count upward are null or stale spare
	 * capacity.
	 */
	private Object[] keys;
	private int count;
	/**
	 * Incremented on changes so that live enumerators detect them.
	 */
	private int version;
	/**
	 * Stays null unless a non-null comparator reaches a constructor; it is passed as-is to every
	 * binary search.
	 */
	private Comparator comparer;
	/**
	 * Created on first request and cached.
	 */
	private IList keyList;
	private ValueList valueList;
	/**
	 * Holds the value for each key in keys; duplicate and membership checks go through it instead
	 * of searching the array.
	 */
	private Dictionary dictionary;
	
	public SortedList2() {
		this.keys = new Object[DEFAULT_CAPACITY];
		this.dictionary = new Dictionary(DEFAULT_CAPACITY);
	}
	
	public int getCapacity() {
		return keys.length;
	}
	
	/**
	 * Only slots below count are valid; spare capacity is never exposed.
	 */
	public Object getKeyAt(int index) {
		if (index < 0 || index >= count) {
			throw new IllegalArgumentException(Messages.getMessage(""));
		}
		return keys[index];
	}
	
	/**
	 * ~num turns the search's complemented insertion point into an index. Example: keys [2,5,9]
	 * and key 7 give insertion point 2, a result of ~2, i.e. -3, and ~(-3) = 2, so 7 lands between
	 * 5 and 9. The duplicate check first guarantees the search misses.
	 */
	public void add(Object key, Object value) {
		if (key == null) {
			throw new NullPointerException("key");
		}
		
		if (dictionary.containsKey(key)) {
			throw new IllegalArgumentException(Messages.getMessage(""));
		}
		
		int num = ArrayUtil.binarySearch(keys, 0, count, key, comparer);
		insert(~num, key, value);
	}

	/**
	 * Grows only when full, then shifts slots index to count-1 one place right to open the slot.
	 * If index equals count, nothing moves.
	 */
	private void insert(int index, Object key, Object value) {
		if (count == keys.length) {
			ensureCapacity(count + 1);
		}
		if (index < count) {
			System.arraycopy(keys, index, keys, index + 1, count - index);
            
		}
		keys[index] = key;
		dictionary.set_Item(key, value);
		count++;
        version++;
	}
	
	/**
	 * Doubles the length, or uses 16 if the length is 0, and takes min if that is larger. Example:
	 * a full 16-slot array grows to 32.
	 */
	private void ensureCapacity(int min) {
		int num;
		if (keys.length == 0) {
			num = 16;
		} else {
			num = keys.length * 2;
		}
		if (num < min) {
			num = min;
		}
		setCapacity(num);
	}
	
	/**
	 * The same length is a no-op, and less than count is rejected. Zero or less yields a fresh
	 * DEFAULT_CAPACITY array, so trimToSize on an empty list gives 16 slots rather than 0. version
	 * is not changed.
	 */
	public void setCapacity(int value) {
		if (value != keys.length) {
			if (value < count) {
				throw new IllegalArgumentException(ArgumentMessages.getMessage(""));
			}
			if (value > 0) {
				Object[] objs = new Object[value];
				if (count > 0) {
					System.arraycopy(keys, 0, objs, 0, count);
				}
				keys = objs;
			} else {
				keys = new Object[DEFAULT_CAPACITY];
			}
		}
	}
	
	public int getCount() {
		return count;
	}
	
	public ICollection getKeys() {
        return getKeyList();  
	}
	
	public ICollection getValues() {
		return getValueList();
	}
	
	public Object get_Item(Object key) {
		return null;
	}
	
	public Object getSyncRoot() {
		return this;
	}
	


	/**
	 * An absent key is ignored rather than reported.
	 */
	public void removeKey(Object key) {
		int num;
		if ((num = indexOfKey(key)) >= 0) {
			removeAt(num);
		}
	}

	/**
	 * Binary search over the sorted slots; a miss returns -1 instead of the insertion point.
	 */
	public int indexOfKey(Object key) {
		if (key == null) {
			throw new NullPointerException("key");
		}
		int num = ArrayUtil.binarySearch(keys, 0, count, key, comparer);
		if (num >= 0) {
			return num;
		}
		return -1;
	}

	public boolean containsKey(Object key) {
		return dictionary.containsKey(key);
	}

	public boolean containsValue(Object value) {
		return dictionary.containsValue(value);
	}

	/**
	 * Shrinks the array to count slots, or resets it to 16 when count is 0.
	 */
	public void trimToSize() {
		setCapacity(count);
	}

	/**
	 * Replaces both stores instead of clearing them and increments version, so any open enumerator
	 * throws on its next use.
	 */
	public void clear() {
		version++;
		count = 0;
		keys = new Object[DEFAULT_CAPACITY];
		dictionary = new Dictionary(DEFAULT_CAPACITY);
	}

	/**
	 * Finds the first key whose stored value equals the argument, in the dictionary's own order,
	 * then scans keys linearly for that key's slot. With repeated values, the result need not be
	 * the lowest such index.
	 */
	public int indexOfValue(Object value) {
		Object key = null;
		Dictionary.Enumerator enumerator = dictionary.iterator();
		enumerator.reset();
		while (enumerator.hasNext()) {
			KeyValuePair entry = (KeyValuePair) enumerator.next();
			if (entry.getValue().equals(value)) {
				key = entry.getKey();
				break;
			}
		}
		if (key == null) {
			return -1;
		}
		return ArrayUtils3.indexOf(keys, key, 0, count);
	}
	
	/**
	 * Translates the slot to its key, then fetches the value from the dictionary.
	 */
	public Object getByIndex(int index) {
		if (index < 0 || index >= count) {
			throw new IllegalArgumentException(ArgumentMessages.getMessage(""));
		}
		return this.dictionary.get_Item(this.keys[index]);
	}
	
	/**
	 * Replaces only the value, so key order is unchanged, but it still increments version and
	 * invalidates enumerators.
	 */
	public void setValueAt(int index, Object value) {
        if (index < 0 || index >= count) {      
    		throw new IllegalArgumentException(Messages.getMessage(""));
    	}
		this.dictionary.set_Item(this.keys[index], value);
        this.version++;
	}
	
	public Object getValueByKey(Object key) {
		return this.dictionary.get_Item(key);
	}
	
	/**
	 * Read-only view created once and reused. It reads the owner's live arrays through the static
	 * accessors, so it reflects later changes; its mutators throw UnsupportedOperationException.
	 */
	public IList getKeyList() {
		if (keyList == null) {
			keyList = new IList() {
				
				private SortedList2 owner = SortedList2.this;

				
				// Returns the owner's element count.
				public int getRank() {
					return countOf(owner);
				}
				
				public void copyTo(ArrayUtil array, int arrayIndex) {
					if (array != null && array.getRank() != 1) {
						throw new IllegalArgumentException();
					}
					System.arraycopy(keysOf(owner), 0, array, arrayIndex, owner.getCount());
				}
				
				public IEnumerator iterator() {
					return new SortedListEnumerator(owner, 0, owner.getCount(), SortedListEnumerator.KEY_MODE);
				}
				
				public boolean isSynchronized() {
					return owner.isSynchronized();
				}
				
				public Object getSyncRoot() {
					return owner.getSyncRoot();
				}
				


				public void set_Item(int index, Object value) {
					
				}

				
				public Object get_Item(int index) {
					return null;
				}

				
				public int addItem(Object value) {
					return 0;
				}

				
				public void clear() {
					throw new UnsupportedOperationException();
				}

				
				public boolean contains(Object value) {
					return owner.contains(value);
				}

				
				// Same lookup as indexOfKey, using the owner's keys and comparer, and it also
				// rejects null.
				public int indexOf(Object value) {
					if (value == null) {
						throw new NullPointerException("key");
					}
					int num = ArrayUtil.binarySearch(keysOf(owner), 0, owner.getCount(), value, getComparer(owner));
					if (num >= 0) {
						return num;
					}
					return -1;
				}

				
				public void insertItem(int index, Object value) {
					
				}

				public Object getKey(int index) {
					return owner.getKeyAt(index);
				}
				
				public void setKeyAt(int index, Object value) {
					throw new UnsupportedOperationException();
				}

				public void setAt(int index, Object value) {
					throw new UnsupportedOperationException();
				}
				
				public int addKey(Object key) {
					throw new UnsupportedOperationException();
				}
				
				public void removeKeyAt(int index) {
					throw new UnsupportedOperationException();
				}
				
				public void removeKeyValue(Object key) {
					throw new UnsupportedOperationException();
				}
				
				public boolean isFixedSize() {
					return true;
				}

				
				public boolean isReadOnly() {
					return true;
				}

				
				public void removeItem(Object value) {
					
				}
				
				
				public int size() {
					return 0;
				}

				
				public void removeAt(int index) {
					
				}
			}; 
		}
		return keyList;
	}
	
	/**
	 * Value view of the owner. getValueAt and setValue go by index through getByIndex and
	 * setValueAt, so writes land in the owner's dictionary and increment its version.
	 */
	private class ValueList implements IList {
		private SortedList2 owner = SortedList2.this;
		
		private Object[] values;
		
		{
			initArray();
		}
		
		public int getRank() {
			return countOf(owner);
		}
		
		public void copyTo(ArrayUtil array, int arrayIndex) {
			if (array != null && array.getRank() != 1) {
				throw new IllegalArgumentException();
			}
			System.arraycopy(values, 0, array, arrayIndex, owner.getCount());
		}
		
		public IEnumerator iterator() {
			return new SortedListEnumerator(owner, 0, owner.getCount(), SortedListEnumerator.VALUE_MODE);
		}
		
		public boolean isSynchronized() {
			return owner.isSynchronized();
		}
		
		public Object getSyncRoot() {
			return owner.getSyncRoot();
		}
		
		public void insertItem(int index, Object value) {
			
		}
		
		public void insertAt(int index, Object value) {
			throw new UnsupportedOperationException();
		}
		
		public void removeItem(Object value) {
			
		}
		
		public int getIndex(Object key) {
			throw new UnsupportedOperationException();
		}
		
		public boolean isFixedSize() {
			return true;
		}
		
		public boolean isReadOnly() {
			return true;
		}

		
		public void set_Item(int index, Object value) {
			
		}

		
		public Object get_Item(int index) {
			return null;
		}

		
		public int addItem(Object value) {
			return 0;
		}

		
		public void clear() {
			throw new UnsupportedOperationException();
		}

		
		/**
		 * Answered by the owner's dictionary rather than by the values array.
		 */
		public boolean contains(Object value) {
			return owner.containsValue(value);
		}

		
		public int indexOf(Object value) {
			return ArrayUtil.indexOf(values, value, 0, owner.getCount());
		}

		
		public void removeAt(int index) {
			
		}
		
		public void insertValue(Object value) {
			throw new UnsupportedOperationException();
		}
		
		public void initArray() {
			values = new Object[owner.getCount()];
			throw new UnsupportedOperationException();
		}
		
		public void removeValueAt(int index) {
			throw new UnsupportedOperationException();
		}
		
		public int size() {
			return 0;
		}
		
		public Object getValueAt(int index) {
			return owner.getByIndex(index);
		}
		
		public void setValue(int index, Object value) {
			owner.setValueAt(index, value);
		}
	}
	
	/**
	 * The first call builds the view; later calls rerun initArray on the cached view instead of
	 * creating a new one.
	 */
	public IList getValueList() {
		if (valueList == null) {
			valueList = new ValueList();
		} else {
			valueList.initArray();
		}
		return valueList;
	}


	/**
	 * count is captured now, so the enumerator covers exactly the entries present at this moment.
	 */
	public IDictionaryEnumerator iterator() {
		return new SortedListEnumerator(this, 0, count, SortedListEnumerator.ENTRY_MODE);
	}

	/**
	 * Replacing an existing key keeps its slot. A new key goes through add, which finds its sorted
	 * place, so version rises twice on that path.
	 */
	public void put(Object key, Object value) {
		if (key == null) {
			throw new NullPointerException("key");
		}
		if (dictionary.containsKey(key)) {
			dictionary.set_Item(key, value);
		} else {
			add(key, value);
		}
		version++;
	}
	
	/**
	 * Checks that the room left is at least count. Example: size 10, arrayIndex 7 and count 4 give
	 * 3 < 4, which is rejected. Entries are written in sorted key order.
	 */
	public void copyTo(ArrayUtil array, int arrayIndex) {
		if (array == null) {
			throw new NullPointerException(Messages.getMessage(""));
		}
		if (array.getRank() != 1) {
			throw new IllegalArgumentException();
		}
		if (arrayIndex < 0) {
			throw new IllegalArgumentException(ArgumentMessages.getMessage(""));
		}
		if (array.size() - arrayIndex < getCount()) {
			throw new IllegalArgumentException();
		}
		for (int i=0; i<getCount(); i++) {
			DictionaryEntry entry = new DictionaryEntry(keys[i], dictionary.get_Item(keys[i]));
			array.setEntry(entry, i + arrayIndex);
		}
	}
	
	/**
	 * count is decremented first so that it names the last slot. Example: [a,b,c] with removeAt(0)
	 * gives count 2, shifts b and c left, and nulls slot 2 so the array no longer references c.
	 */
	public void removeAt(int index) {
		if (index < 0 || index >= count) {
			throw new IllegalArgumentException(Messages.getMessage(""));
        }
        count--;
		Object obj = keys[index];
		if (index < count)
			System.arraycopy(keys, index + 1, keys, index, count - index);
		keys[count] = null;
		dictionary.removeItemByKey(obj);
		version++;
	}
	
	public boolean isReadOnly() {
		return false;
	}

	public boolean isFixedSize() {
		return false;
	}

	public boolean isSynchronized() {
		return false;
	}


	/**
	 * A capacity of num+1 holds all num re-added keys without growth. Each value must implement
	 * DeepCloneable or the cast fails. Keys are shared, and comparer is not passed to the new
	 * list.
	 */
	public SortedList2 copy() {		
		int num = getCount();
		SortedList2 list1 = new SortedList2(num + 1);
		for (int i = 0; i < num; i++) {
			Object obj = getByIndex(i);

			list1.add(getKeyAt(i), ((DeepCloneable) obj).deepClone());
		}
		return list1;
	}
	
	/**
	 * A capacity of 0 is allowed; the first insert then grows the array to 16 slots.
	 */
	public SortedList2(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException(ArgumentMessages.getMessage(""));
        }
        keys = new Object[initialCapacity];
        dictionary = new Dictionary(initialCapacity);
	}
	
	/**
	 * Capacity is applied after the comparator constructor has allocated the default array.
	 */
	public SortedList2(Comparator comparer, int i) {
		this(comparer);
		setCapacity(i);
	}
	
	public SortedList2(Comparator comparer) {
		this();
		if (comparer != null) {
			this.comparer = comparer;
		}
	}
	
	public SortedList2(IDictionary d) {
		this(d, null);
	}
	
	public SortedList2(IDictionary d, Comparator comparer) {
		this(comparer, d != null ? d.size() : 0);
		if (d == null) {
			throw new NullPointerException("");
		}
		throw new UnsupportedOperationException();
	}
	
	/**
	 * The lock is the wrapped list's sync root. The wrapper's getSyncRoot returns that same lock,
	 * so wrapping a wrapper shares one monitor. Calls not overridden here run on the wrapper's own
	 * empty state.
	 */
	public static SortedList2 synchronizedList(final SortedList2 list) {
		if (list == null) {
			throw new NullArgumentException("");
		}
		return new SortedList2() {
			private SortedList2 target = list;
			private Object lock = list.getSyncRoot();
			
			public int getCount() {
				synchronized (lock) {
					return target.getCount();
				}
			}
			
			public Object getSyncRoot() {
				return lock;
			}
			
			public boolean isSynchronized() {
				return true;
			}
			
			public int getCapacity() {
				synchronized (lock) {
					return target.getCapacity();
				}
			}
			
			public void add(Object key, Object value) {
				synchronized (lock) {
					target.add(key, value);
				}
			}
			
			public void clear() {
				synchronized (lock) {
					target.clear();
				}
			}
			
			public boolean contains(Object key) {
				synchronized (lock) {
					return target.contains(key);
				}
			}
			
			public void copyTo(ArrayUtil array, int index) {
				synchronized (lock) {
					target.copyTo(array, index);
				}
			}
			
			// The lock is released on return, so a caller enumerating must hold getSyncRoot itself
			// to keep other threads out.
			public IDictionaryEnumerator iterator() {
				synchronized (lock) {
					return target.iterator();
				}
			}
			
			public Object getByIndex(int index) {
				synchronized (lock) {
					return target.getByIndex(index);
				}
			}
			
			public boolean containsKey(Object key) {
				synchronized (lock) {
					return target.containsKey(key);
				}
			}
			
			public boolean containsValue(Object value) {
				synchronized (lock) {
					return target.containsValue(value);
				}
			}
			
			public Object getKeyAt(int index) {
				synchronized (lock) {
					return target.getKeyAt(index);
				}
			}
			
			public Object getValueByKey(Object key) {
				synchronized (lock) {
					return target.getValueByKey(key);
				}
			}
			
			public void removeAt(int index) {
				synchronized (lock) {
					target.removeAt(index);
				}
			}
			
			public void removeKey(Object key) {
				synchronized (lock) {
					target.removeKey(key);
				}
			}
			
			public void setValueAt(int index, Object value) {
				synchronized (lock) {
					target.setValueAt(index, value);
				}
			}
			
			public int indexOfKey(Object key) {
				synchronized (lock) {
					return target.indexOfKey(key);
				}
			}
			
			public int indexOfValue(Object value) {
				synchronized (lock) {
					return target.indexOfValue(value);
				}
			}
			
			public void trimToSize() {
				synchronized (lock) {
					target.trimToSize();
				}
			}
			
			// Read without the lock; on the base class these return constants.
			public boolean isReadOnly() {
				return target.isReadOnly();
			}
			
			public boolean isFixedSize() {
				return target.isFixedSize();
			}
			
			public void put(Object key, Object value) {
				synchronized (lock) {
					target.put(key, value);
				}
			}
			
			// The copy comes from the target's deepClone, so it is an ordinary unsynchronized
			// list.
			public Object deepClone() {
				synchronized (lock) {
					return target.deepClone();
				}
			}
			
			public IList getKeyList() {
				synchronized (lock) {
					return target.getKeyList();
				}
			}
			
			public IList getValueList() {
				synchronized (lock) {
					return target.getValueList();
				}
			}
		};
	}
	
	/**
	 * Returns the internal array itself, including spare slots past count, so writes to it change
	 * the list directly.
	 */
	public Object[] getKeyArray() {
		return keys;
	}
	
	/**
	 * Static accessors through which the enumerator and views read the owner's internal state.
	 */
	public static Object[] keysOf(SortedList2 l0) {
		return l0.getKeyArray();
	}
	
	public static int countOf(SortedList2 l0) {
		return l0.count;
	}
	
	public static int getVersion(SortedList2 l0) {
		return l0.version;
	}
	
	public static Comparator getComparer(SortedList2 l0) {
		return l0.comparer;
	}
	
	public static Dictionary getDictionary(SortedList2 l0) {
		return l0.dictionary;
	}

	
	/**
	 * The keys array gets exactly count slots, so an empty list clones to a zero-length array that
	 * grows on first insert. Key references are shared, and version and comparer carry over.
	 */
	public Object deepClone() {
		SortedList2 list = new SortedList2(count);
		System.arraycopy(keys, 0, list.keys, 0, count);
		list.dictionary = new Dictionary(this.dictionary);
		list.count = this.count;
		list.version = this.version;
		list.comparer = this.comparer;
		return list;
	}

	
	public void set_Item(Object arg0, Object arg1) {
		
	}

	
	public void addItem(Object arg0, Object arg1) {
		
	}

	
	public int size() {
		return 0;
	}

	
	public void removeItem(Object arg0) {
		
	}

	
	/**
	 * Checks keys, not values; containsValue covers values.
	 */
	public boolean contains(Object arg0) {
		return this.dictionary.containsKey(arg0);
	}
}
