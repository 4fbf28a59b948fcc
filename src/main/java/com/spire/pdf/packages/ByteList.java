/*
 * Keeps a growable byte array: data is the backing store, whose length is the capacity, and size
 * counts the used slots at its front. add and insert2 grow the store through ensureCapacity, which
 * doubles it or starts at 16 when it is empty. get and set check their index against size;
 * removeAt, removeRange and clear shift or discard elements and zero the slots they free.
 * Searching, counting and the other range methods check their arguments against size and hand the
 * work to helper classes over data.
 */
package com.spire.pdf.packages;

public class ByteList
{
	/**
	 * Only indices 0 to size-1 hold elements; later slots are spare capacity.
	 */
	private byte[] data;

	private int size;


	/**
	 * New capacity is double the current one, 16 from an empty array, or min if that is larger;
	 * for example length 16 and min 17 gives 32, and length 0 (from ByteList(0)) gives 16.
	 */
	private void ensureCapacity(int min) {
		if (data.length < min) {
			int newCapacity = (data.length == 0) ? DEFAULT_CAPACITY : data.length * 2;

			if (newCapacity < min) {
				newCapacity = min;
			}

			setCapacity(newCapacity);
		}
	}

	public void set(int index,byte value)
	{
      // Valid indices are 0 to size-1; writing at index size is not allowed here, use add instead.
      if((index < 0) || (index >= size))
			throw new IllegalArgumentException(MessageStrings.decode(""));
      data[index] = value;
	}

	public int indexOf(byte value)
	{
      return ArrayUtils3.indexOfByte(data, value, 0, size);
	}

	public int lastIndexOf(byte b)
	{
		// Passes start size-1 with count size, the largest count that indexOfRange's check count
		// <= startIndex + 1 allows; an empty list returns -1 there before any check.
		return indexOfRange(b, size-1, size);
	}

	public void insert2(int index,byte value)
	{
      // index may equal size, which appends at the end.
      if((index < 0) || (index > size))
			throw new IllegalArgumentException(ColorSetting.decodeText(""));
      if(size == data.length)
			ensureCapacity(size+1);
      // Moves the tail right by one; for size 3 and index 1, elements 1..2 move to 2..3 before the
      // new value is written.
      if(index < size)
			System.arraycopy(data,index,data,index+1,size-index);
      data[index] = value;
      ++size;
	}

	public void zeroRange2(int index,int count)
	{
      if((index < 0) || (count < 0))
			throw new IllegalArgumentException(MessageStrings.decode("")
            +((index < 0)?"":ColorSetting.decodeText("")));
      if((size - index) < count)
			throw new IllegalArgumentException(MessageStrings.decode(""));
      ArrayUtils3.removeBytesRange(data, index, count);
	}
	
	
	
	private static final int DEFAULT_CAPACITY = 16;

	
	public ByteList(int capacity)
	{
        // A capacity of 0 is allowed; the first add then grows the array to 16.
        if(capacity < 0) {
			throw new IllegalArgumentException(ColorSetting.decodeText(""));
		}
        this.data = new byte[capacity];
	}

	public Object self(){
        return this;
	}

	public boolean contains(byte item)
	{
      int index = 0;
      // Scans only the used slots, so spare bytes past size are never matched.
      while(index < size) {
                        if(item == data[index])
				return true;
				++index;
			}
      return false;
	}

	public int indexOfFrom(byte value,int startIndex)
	{
      // startIndex equal to size is allowed and gives a count of zero; only the upper bound is
      // checked here.
      if(startIndex > size)
			throw new IllegalArgumentException(MessageStrings.decode(""));
      return ArrayUtils3.indexOfByte(data, value, startIndex, size-startIndex);
	}

	public int indexOfRange(byte value,int startIndex,int count)
	{
		// An empty list returns -1 before argument validation, so even invalid arguments don't
		// throw.
		if(size == 0) {
			return -1;
		}
		if(startIndex < 0||count < 0)
			throw new IllegalArgumentException(ColorSetting.decodeText("")
            +((startIndex < 0)?MessageStrings.decode(""):ColorSetting.decodeText("")));
      // count may be at most startIndex + 1; for example startIndex 2 allows counts 0 to 3.
      if(startIndex >= size||count> (startIndex + 1))
			throw new IllegalArgumentException(MessageStrings.decode("")
            +((startIndex >= size)?ColorSetting.decodeText(""):MessageStrings.decode("")));
      return ArrayUtil.indexOfRange(ArrayUtil.wrap(data),value, startIndex, count);
	}

	public int countOf(byte value)
	{
      return countRange(0,size(),value);
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public int countRange(int index,int count,byte value)
	{
      if((index < 0) || (count < 0))
			throw new IllegalArgumentException(ColorSetting.decodeText("")
            +((index < 0)?"":MessageStrings.decode("")));
      if((size - index) < count)
			throw new IllegalArgumentException(ColorSetting.decodeText(""));
      return ArrayHelper.binarySearchByte(data, index, count, value);
	}

	public int size()
	{
		return size;
	}

	public void remove(byte obj)
	{
      int index = indexOf(obj);
      if(index >= 0)
			removeAt(index);
	}

	public void removeRange(int index,int count)
	{
      if((index < 0) || (count < 0))
			throw new IllegalArgumentException(MessageStrings.decode("")
            +((index < 0)?"":ColorSetting.decodeText("")));
      if((size - index) < count)
			throw new IllegalArgumentException(MessageStrings.decode(""));
      if(count > 0) {
			// i keeps the old size so the freed tail slots can be zeroed; for size 6, index 1 and
			// count 2, size becomes 4, elements 3..5 move to 1..3, and slots 5 and 4 are zeroed.
			int i = size;
			size -= count;
			if(index < size)
				System.arraycopy(data,index + count,data,index,size - index);                        
			while (i> size)
				data[--i] = 0;
		}
	}

	public ByteList copy()
	{
		// The copy's capacity equals size, so copying an empty list gives capacity 0 and its first
		// add grows it to 16.
		ByteList result = new ByteList(size);
        result.size = size;
        System.arraycopy(data,0,result.data,0,size);
		return result;
	}

	public boolean isFixedSize()
	{
		return false;
	}

	public void setCapacity(int value)
	{
		// Does nothing when value equals the current capacity; a value below size throws, and 0
		// (reachable only when size is 0) allocates 16 bytes instead of an empty array.
		if(value != data.length) {
			if(value < size)
				throw new IllegalArgumentException(ColorSetting.decodeText(""));
              if(value > 0){
                    byte[] newData = new byte[value];
                      if(size > 0)
						System.arraycopy(data, 0, newData, 0, size);
					data = newData;
				} else
					data = new byte[DEFAULT_CAPACITY];
		}
	}

	public int getCapacity()
	{
		return data.length;
	}

	public int add(byte value)
	{
		if(size == data.length)
			ensureCapacity(size + 1);
        data[size] = value;
		// Returns the index of the new element, since size is incremented after it is read.
		return size++;
	}

	public void zeroAll()
	{
      zeroRange(0,size());
	}

	public byte[] toArray()
	{
		byte[] result = new byte[size];
        System.arraycopy(data, 0, result, 0, size);
		return result;
	}

	public byte get(int index)
	{
      if((index < 0) || (index >= size))
			throw new IllegalArgumentException(MessageStrings.decode(""));
        return data[index];
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public void trimToSize()
	{
		// With size 0 this reaches setCapacity(0), which leaves a 16-byte array unless the
		// capacity is already 0.
		setCapacity(size);
	}

	public int indexOfWithin(byte value,int startIndex,int count)
	{
      // Only the upper end is checked; for size 5, startIndex 3 with count 2 passes while count 3
      // throws.
      if((startIndex + count) > size)
			throw new IllegalArgumentException(ColorSetting.decodeText(""));
      return ArrayUtils3.indexOfByte(data, value, startIndex, count);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size(); i++) {
			// A byte is appended as a signed decimal, so 0xFF prints as -1, and separators go only
			// between elements.
			sb.append(this.get(i));
			if (i < size() - 1) {
				TextBuilder.appendSeparator(sb, " ");
			}
		}
		return sb.toString();
	}

	public void removeAll()
	{
      zeroRange2(0,size());
	}

	public int indexOfAt(byte value,int startIndex)
	{
      if(startIndex >= size)
			throw new IllegalArgumentException(MessageStrings.decode(""));
      // Uses the largest count indexOfRange accepts for this startIndex.
      return indexOfRange(value,startIndex,startIndex+1);
	}

	public void clear()
	{
        // Zeroes the used part before resetting size; the capacity is kept.
        ArrayUtils3.clearBytes(data, 0, size);
		size = 0;
	}

	public ByteList()
	{
        data = new byte[DEFAULT_CAPACITY];
	}

	public void zeroRange(int index,int count)
	{
      if((index < 0) || (count < 0))
			throw new IllegalArgumentException(ColorSetting.decodeText("")
            +((index < 0)?"":MessageStrings.decode("")));
      if((size - index) < count)
			throw new IllegalArgumentException(ColorSetting.decodeText(""));
      ArrayUtils3.reverseByteRange(data, index, count);
	}

	public void removeAt(int index)
	{
		if(index < 0 || index >= size)
			throw new IllegalArgumentException(MessageStrings.decode(""));
		// size is decremented first so it names the last old index; for size 4 and index 1,
		// elements 2..3 move to 1..2 and slot 3 is zeroed.
		--size;
		if(index < size)
			System.arraycopy(data,index + 1,data,index,size - index);                        
        data[size] = 0;
	}
}
