package com.spire.pdf.packages;

/**
 * <p>Represents a list of integers.</p>
 */
public class IntArrayList
{
  private static final int DEFAULT_CAPACITY = 16;

  private int[] elements;
  private int count;

  private void ensureCapacity(int min)
  {
    if (elements.length < min)
    {
      int newCapacity = (elements.length == 0) ? DEFAULT_CAPACITY :
        (elements.length * 2);

      if (newCapacity < min)
        newCapacity = min;

      setCapacity(newCapacity);
    }
  }

  /**
   * <p>Adds the specified item to the list.</p>
   *
   * @param item the item to add
   * @returns the position where the item has been added
   */
  public int add(int item)
  {
    if (count == elements.length)
      ensureCapacity(count + 1);

    elements[count] = item;
    return count++;
  }

  /**
   * <p>Removes all items from the list.</p>
   */
  public void clear()
  {
    ArrayUtils3.clearInts(elements, 0, count);
    count = 0;
  }

  /**
   * <p>Gets a value indicating whether the list has a fixed size.</p>
   *
   * @returns <b>false</b>.
   */
  public boolean isFixedSize()
  {
    return false;
  }

  /**
   * <p>Removes the item at the specified position.</p>
   *
   * @param position the position of the item to remove
   */
  public void removeAt(int position)
  {
    if (position < 0 || position >= count)
    {
      throw new IllegalArgumentException(
        ArrayLengthMessages.message(""));
    }

    count--;

    if (position < count)
    {
      System.arraycopy(elements, position + 1, elements, position,
        count - position);
    }

    elements[count] = 0;
  }

  /**
   * <p>Replaces the item at the specified position in the list.</p>
   *
   * @param position the position of the item to replace
   * @param item the new value for the item
   */
  public void set(int position, int item)
  {
    if (position < 0 || position >= count)
      throw new IllegalArgumentException(
        MessageLookup.lookup(""));

    elements[position] = item;
  }

  /**
   * <p>Searches for the specified item within a range.</p>
   *
   * @param item the item to search for
   * @param startPosition the start position of the range, inclusive
   * @param length the length of the range
   * @returns the index of the item, or <b>-1</b> if not found
   */
  public int indexOfRange(int item, int startPosition, int length)
  {
    if (startPosition + length > count)
    {
      throw new IllegalArgumentException(
        ArrayLengthMessages.message(""));
    }

    return ArrayUtils3.indexOfIntRange(elements, item, startPosition, length);
  }

  /**
   * <p>Removes the specified item from the list.</p>
   *
   * @param item the item to remove
   */
  public void remove(int item)
  {
    int index = indexOf(item);

    if (index >= 0)
      removeAt(index);
  }

  /**
   * <p>Sets the capacity of the list.</p>
   *
   * @param value the new capacity
   */
  public void setCapacity(int value)
  {
    if (value == elements.length)
      return;

    if (value < count)
    {
      throw new IllegalArgumentException(
        MessageLookup.lookup(""));
    }

    if (value > 0)
    {
      int[] newElements = new int[value];
      if (count > 0)
        System.arraycopy(elements, 0, newElements, 0, count);

      elements = newElements;
    }
    else
    {
      elements = new int[DEFAULT_CAPACITY];
    }
  }

  /**
   * <p>Performs a binary search for the specified item within a range.</p>
   *
   * @param startPosition the start position of the range
   * @param length the length of the range
   * @param item the item to search for
   * @returns the result of the binary search
   */
  public int binarySearchRange(int startPosition, int length, int item)
  {
    if (startPosition < 0 || length < 0)
    {
      throw new IllegalArgumentException(
        ArrayLengthMessages.message("") +
        ((startPosition < 0) ?
        "" : MessageLookup.lookup("")));
    }

    if ((count - startPosition) < length)
    {
      throw new IllegalArgumentException(
        ArrayLengthMessages.message(""));
    }

    return ArrayHelper.binarySearchInt(elements, startPosition, length, item);
  }

  /**
   * <p>Searches for the specified item from the specified position.</p>
   *
   * @param item the item to search for
   * @param startPosition the index to start the search from
   * @returns the index of the item, or <b>-1</b> if not found
   */
  public int indexOfFrom(int item, int startPosition)
  {
    if (startPosition > count)
      throw new IllegalArgumentException(MessageLookup.lookup(""));

    return ArrayUtils3.indexOfIntRange(elements, item, startPosition, count -
      startPosition);
  }

  /**
   * <p>Sets the capacity to the actual number of items.</p>
   */
  public void trimToSize()
  {
    setCapacity(count);
  }

  /**
   * <p>Retrieves the string representation of the list.</p>
   *
   * @returns the items separated by spaces
   */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < size(); i++)
    {
      sb.append(get(i));
      if (i < size() - 1)
        StringHelper.append(sb, " ");
    }
    return sb.toString();
  }

  /**
   * <p>Reverses a range of items in the list.</p>
   *
   * @param startPosition the start position of the range
   * @param length the length of the range
   */
  public void reverseRange(int startPosition, int length)
  {
    if (startPosition < 0 || length < 0)
    {
      throw new IllegalArgumentException(
        ArrayLengthMessages.message("") +
        ((startPosition < 0) ?
        "" : MessageLookup.lookup("")));
    }

    if ((count - startPosition) < length)
    {
      throw new IllegalArgumentException(
        ArrayLengthMessages.message(""));
    }

    ArrayUtils3.reverseIntRange(elements, startPosition, length);
  }

  /**
   * <p>Creates a new list with the specified capacity.</p>
   *
   * @param capacity the initial capacity
   */
  public IntArrayList(int capacity)
  {
    if (capacity < 0)
      throw new IllegalArgumentException(MessageLookup.lookup(""));

    elements = new int[capacity];
  }

  /**
   * <p>Reverses all items in the list.</p>
   */
  public void reverse()
  {
    reverseRange(0, size());
  }

  /**
   * <p>Gets the position of the last occurrence of the specified item.</p>
   *
   * @param item the item to search for
   * @returns the position of the last occurrence, or <b>-1</b> if not found
   */
  public int lastIndexOf(int item)
  {
    return lastIndexOfRange(item, count - 1, count);
  }

  /**
   * <p>Inserts the specified item at the specified position in the list.</p>
   *
   * @param position the position at which the item will be inserted
   * @param item the item to insert
   */
  public void insert(int position, int item)
  {
    if (position < 0 || position > count)
      throw new IllegalArgumentException(ArrayLengthMessages.message(""));

    if (count == elements.length)
      ensureCapacity(count + 1);

    if (position < count)
      System.arraycopy(elements, position, elements, position + 1, count - position);

    elements[position] = item;
    count++;
  }

  /**
   * <p>Gets a value indicating whether the specified item exists in the list.</p>
   *
   * @param item the item to search for
   * @returns <b>true</b> if the item exists in the list;
   *   otherwise, <b>false</b>
   */
  public boolean contains(int item)
  {
    for (int i = 0; i < count; i++)
    {
      if (item == elements[i])
        return true;
    }

    return false;
  }

  /**
   * <p>Gets the capacity of the list.</p>
   *
   * @returns the capacity of the list
   */
  public int capacity()
  {
    return elements.length;
  }

  /**
   * <p>Returns the item at the specified position in the list.</p>
   *
   * @param position the position of the item to return
   * @returns the item at the specified position on success
   */
  public int get(int position)
  {
    if (position < 0 || position >= count)
      throw new IllegalArgumentException(MessageLookup.lookup(""));

    return elements[position];
  }

  /**
   * <p>Gets a value indicating whether the list is read-only.</p>
   *
   * @returns <b>false</b>.
   */
  public boolean isReadOnly()
  {
    return false;
  }

  /**
   * <p>Sorts a range of items in the list.</p>
   *
   * @param startPosition the start position of the range
   * @param length the length of the range
   */
  public void sortRange(int startPosition, int length)
  {
    if (startPosition < 0 || length < 0)
    {
      throw new IllegalArgumentException(
        ArrayLengthMessages.message("") +
        ((startPosition < 0) ?
        "" : MessageLookup.lookup("")));
    }

    if ((count - startPosition) < length)
    {
      throw new IllegalArgumentException(
        ArrayLengthMessages.message(""));
    }

    ArrayUtils3.sortInts(elements, startPosition, length);
  }

  /**
   * <p>Sorts all items in the list.</p>
   */
  public void sort()
  {
    sortRange(0, size());
  }

  /**
   * <p>Returns the number of elements in the list.</p>
   *
   * @returns the number of elements in the list
   */
  public int size()
  {
    return count;
  }

  /**
   * <p>Performs a binary search for the specified item in the whole list.</p>
   *
   * @param item the item to search for
   * @returns the result of the binary search
   */
  public int binarySearch(int item)
  {
    return binarySearchRange(0, size(), item);
  }

  /**
   * <p>Removes the specified amount of items from the specified position.</p>
   *
   * @param startPosition the start position of the items to remove
   * @param length the amount of items to remove
   */
  public void removeRange(int startPosition, int length)
  {
    if (startPosition < 0 || length < 0)
    {
      throw new IllegalArgumentException(
        MessageLookup.lookup("") +
        ((startPosition < 0) ?
        "" : ArrayLengthMessages.message("")));
    }

    if ((count - startPosition) < length)
    {
      throw new IllegalArgumentException(
        MessageLookup.lookup(""));
    }

    if (length > 0)
    {
      int oldCount = count;

      count -= length;
      if (startPosition < count)
      {
        System.arraycopy(elements, startPosition + length, elements,
          startPosition, count - startPosition);
      }

      while (oldCount > count)
        elements[--oldCount] = 0;
    }
  }

  /**
   * <p>Gets the position of the first occurrence of the specified item.</p>
   *
   * @param item the item to search for
   * @returns the position of the first occurrence, or <b>-1</b> if not found
   */
  public int indexOf(int item)
  {
    return ArrayUtils3.indexOfIntRange(elements, item, 0, count);
  }

  /**
   * <p>Searches backwards for the specified item within a range.</p>
   *
   * @param item the item to search for
   * @param startPosition the start position of the backward search
   * @param length the length of the range
   * @returns the index of the item, or <b>-1</b> if not found
   */
  public int lastIndexOfRange(int item, int startPosition, int length)
  {
    if (count == 0)
      return -1;

    if (startPosition < 0 || length < 0)
    {
      throw new IllegalArgumentException(
        ArrayLengthMessages.message("") +
        ((startPosition < 0) ?
        MessageLookup.lookup("") : ArrayLengthMessages.message("")));
    }

    if (startPosition >= count || length > (startPosition + 1))
    {
      throw new IllegalArgumentException(
        MessageLookup.lookup("") +
        ((startPosition >= count) ? ArrayLengthMessages.message("") : MessageLookup.lookup("")));
    }

    return ArrayUtils3.lastIndexOfInt(elements, item, startPosition, length);
  }

  /**
   * <p>Creates a copy of the list.</p>
   *
   * @returns the copied list
   */
  public IntArrayList copy()
  {
    IntArrayList result = new IntArrayList(count);
    result.count = count;

    System.arraycopy(elements, 0, result.elements, 0, count);

    return result;
  }

  /**
   * <p>Gets a value indicating whether the list is synchronized.</p>
   *
   * @returns <b>false</b>.
   */
  public boolean isSynchronized()
  {
    return false;
  }

  /**
   * <p>Creates a new empty list.</p>
   */
  public IntArrayList()
  {
    elements = new int[DEFAULT_CAPACITY];
  }

  /**
   * <p>Gets the position of the last occurrence of the specified item.</p>
   *
   * @param item the item to search for
   * @param position the index to start the backward search from
   * @returns the position of the last occurrence, or <b>-1</b> if not found
   */
  public int lastIndexOfFrom(int item, int position)
  {
    if (position >= count)
      throw new IllegalArgumentException(ArrayLengthMessages.message(""));

    return lastIndexOfRange(item, position, position + 1);
  }

  /**
   * <p>Returns this list.</p>
   *
   * @returns this list
   */
  public Object asObject()
  {
    return this;
  }

  /**
   * <p>Copies the contents of the list to a new array.</p>
   *
   * @returns a new array instance containing the elements of the list
   */
  public int[] toArray()
  {
    int[] array = new int[count];
    System.arraycopy(elements, 0, array, 0, count);
    return array;
  }
}
