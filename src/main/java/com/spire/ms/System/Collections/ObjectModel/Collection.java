/*
 * Wraps an IGenericList and forwards every operation to it. Public adds, removes and sets are
 * routed through the overridable insertItem, removeAt and setItem so that subclasses can watch
 * every change. The wrapped list is either supplied by the caller or a new List, and it is shared
 * with the caller, not copied. getICollection and getIList return non-generic views over the same
 * list, and a lazily chosen sync root object is shared by all these views.
 */
package com.spire.ms.System.Collections.ObjectModel;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;
import com.spire.pdf.packages.AnnotationMarker;
import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.VariantConverter;

/**
 * 提供泛型集合的基类。
 *
 * */
@AnnotationMarker
public class Collection<T> implements IGenericList<T> {
    /**
     * The list that receives every operation; it is never null after construction.
     */
    private IGenericList<T> list;
    private Object syncRoot;
    /**
     * Guards only the lazy creation of a fallback sync root. Both constructors create it before it
     * is needed.
     */
    private Object syncLock;

    /**
     * Prefers the wrapped list's own sync root when the list is an ICollection. Otherwise it
     * creates a private object once, rechecking under syncLock so that concurrent callers end up
     * with the same object.
     */
    private Object ensureSyncRoot() {
        Object tmp;
        if (this.syncRoot == null) {
            ICollection collection = VariantConverter.tryCast(this.list, ICollection.class);
            if (collection != null) {
                tmp = collection.getSyncRoot();
                this.syncRoot = tmp;
            } else {
                synchronized(this.syncLock) {
                    if (this.syncRoot == null) {
                        tmp = new Object();
                        this.syncRoot = tmp;
                    }
                }
            }
        }

        return this.syncRoot;
    }

    /**
     * The overridable hook behind set_Item; subclasses override it to keep their own state in
     * step.
     */
    public void setItem(int index, T item) {
        this.list.set_Item(index, item);
    }

    public Collection(IGenericList<T> listToWrap) {
        this.syncLock = new Object();
        if (listToWrap == null) {
            throw new NullArgumentException("list");
        } else {
            this.list = listToWrap;
        }
    }

    @Override
    public void set_Item(int index, T item) {
        this.setItem(index, item);
    }

    public static Object getSyncRootOf(Collection collection){
        return collection.ensureSyncRoot();
    }

    @Override
    public void clear() {
        this.list.clear();
    }

    /**
     * Appends by inserting at the current size, so a subclass override of insertItem also sees
     * every add.
     */
    @Override
    public void addItem(T item) {
        int index = this.list.size();
        this.insertItem(index, item);
    }

    /**
     * Finds the position first and then goes through removeAt, so a subclass override of removeAt
     * runs for removals by value. It returns false when the item is absent.
     */
    @Override
    public boolean removeItem(T item) {
        int index = this.indexOfItem(item);
        if (index == -1) {
            return false;
        } else {
            this.removeAt(index);
            return true;
        }
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return this.list.iterator();
    }

    public Object getSyncRoot() {
        return this.ensureSyncRoot();
    }

    @Override
    public boolean isReadOnly() {
        return this.list.isReadOnly();
    }

    @Override
    public void insertItem(int index, T item) {
        this.list.insertItem(index, item);
    }

    @Override
    public void removeAt(int index) {
        this.list.removeAt(index);
    }

    public IGenericList<T> getList() {
        return this.list;
    }

    @Override
    public T get_Item(int index) {
        return (T) this.list.get_Item(index);
    }


    @Override
    public int size() {
        return this.list.size();
    }

    /**
     * A non-generic read view whose calls go straight to the wrapped list.
     */
    public ICollection getICollection() {
        return new ICollection() {
            @Override
            public boolean isSynchronized() {
                return false;
            }

            @Override
            public Object getSyncRoot() {
                return getSyncRootOf(Collection.this);
            }

            @Override
            public void copyTo(ArrayUtil array, int arrayIndex) {
                getListOf(Collection.this).copyToTArray((Object[]) (Object[]) ArrayUtil.unwrap(array), arrayIndex);
            }

            @Override
            public int size() {
                return getListOf(Collection.this).size();
            }

            @Override
            public IEnumerator iterator() {
                return getListOf(Collection.this).iterator();
            }
        };
    }

    /**
     * The default wrapped List supplies the sync root immediately, so ensureSyncRoot never has to
     * create one.
     */
    public Collection() {
        this.syncLock = new Object();
        List<T> list = new List<T>();
        this.syncRoot = list.getSyncRoot();
        this.list = list;
    }

    /**
     * A non-generic list view whose add, insert, remove, set and clear calls go directly to the
     * wrapped list, so subclass overrides of insertItem, removeAt, setItem and clear do not run
     * for changes made through it. Only copyTo goes through this collection.
     */
    public IList getIList() {
        return new IList() {
            @Override
            public int addItem(Object value) {
                int index = getListOf(Collection.this).size();
                getListOf(Collection.this).addItem(value);
                return index;
            }

            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public void clear() {
                getListOf(Collection.this).clear();
            }

            @Override
            public int indexOf(Object value) {
                return getListOf(Collection.this).indexOfItem(value);
            }

            @Override
            public void insertItem(int index, Object value) {
                getListOf(Collection.this).insertItem(index,value);
            }

            @Override
            public void removeItem(Object value) {
                getListOf(Collection.this).removeItem(value);
            }

            @Override
            public void removeAt(int index) {
                getListOf(Collection.this).removeAt(index);
            }

            @Override
            public Object get_Item(int index) {
                return getListOf(Collection.this).get_Item(index);
            }

            @Override
            public void set_Item(int index, Object obj) {
                getListOf(Collection.this).set_Item(index,obj);
            }

            @Override
            public boolean contains(Object value) {
                return getListOf(Collection.this).containsItem(value);
            }

            @Override
            public boolean isReadOnly() {
                return getListOf(Collection.this).isReadOnly();
            }

            @Override
            public void copyTo(ArrayUtil array, int index) {
                Collection.this.copyToTArray((T[]) ArrayUtil.unwrap(array), index);
            }

            @Override
            public int size() {
                return getListOf(Collection.this).size();
            }

            @Override
            public boolean isSynchronized() {
                return false;
            }

            @Override
            public Object getSyncRoot() {
                return getSyncRootOf(Collection.this);
            }

            @Override
            public IEnumerator iterator() {
                return getListOf(Collection.this).iterator();
            }

        };
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        this.list.copyToTArray(array, arrayIndex);
    }

    @Override
    public int indexOfItem(T item) {
        return this.list.indexOfItem(item);
    }

    @Override
    public boolean containsItem(T item) {
        return this.list.containsItem(item);
    }

    /**
     * Static accessor that the anonymous views use to reach the wrapped list.
     */
    public static IGenericList getListOf(Collection collection){
        return collection.list;
    }
}
