package com.aspose.email.system.collections.generic;

/**
 * A generic collection whose elements can be individually accessed by index.
 *
 * @param <T> the element type
 */
public interface IGenericList<T> extends IGenericCollection<T> {
    int indexOfItem(T item);

    void insertItem(int index, T item);

    void removeAt(int index);

    T get_Item(int index);

    void set_Item(int index, T item);

    /**
     * Copies the elements into an array: the given one when it is long enough, else a new one
     * of its type.
     *
     * @param array the array, whose type gives the element type of a new one
     * @return the array holding the elements
     */
    @SuppressWarnings("unchecked")
    default <E> E[] toArray(E[] array) {
        int size = size();
        // When the array is too short, a new array of exactly size elements with the same
        // component type is made, so a zero-length array works.
        E[] result = array.length >= size ? array
                : (E[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
        int i = 0;
        for (T item : this) {
            result[i++] = (E) item;
        }
        // The slot after the last element is nulled: with length 5 and size 3, only index 3 is set
        // to null.
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }
}
