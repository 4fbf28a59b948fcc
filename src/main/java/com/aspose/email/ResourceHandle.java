/*
 * A value-type handle that points at one tag in a TextRope's tag table by index. It reads the
 * tag's name and wraps the index as a typed reference. It also keeps a reference count in the
 * tag's priority field: addRef raises it, and release lowers it and gives the tag back to the
 * table when it reaches zero. Equality and hashing compare the table and the index, and copies
 * point at the same table.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class ResourceHandle extends Struct {
    
    public ResourceHandle() {
    }
    
    ResourceHandle(TextRope table, int index) {
        this.table = table;
        this.index = index;
    }
    
    TextRope table;
    
    int index;
    
    /**
     * Wraps the index in a new TypedValue whose type byte is 3.
     */
    final TypedValue getReference() {
        return new TypedValue((byte)3, index);
    }
    
    final int getIndex() {
        return index;
    }
    
    final String getTitle() {
        return table.tags[index].name;
    }
    
    // A reference count of Integer.MAX_VALUE marks a tag that is never released
    final void addRef() {
        if (table.tags[index].priority != Integer.MAX_VALUE) {
            table.tags[index].priority++;
        }
    }
    
    /**
     * Example: a priority of 2 drops to 1 and nothing more happens, while a priority of 1 drops to
     * 0 and a copy with the current index goes to releaseTag. In every case the index then becomes
     * -1, so this handle no longer addresses the tag.
     */
    final void release() {
        if (table.tags[index].priority != Integer.MAX_VALUE && --table.tags[index].priority == 0) {
            table.releaseTag(copy());
        }
        index = -1;
    }
    
    /**
     * Shallow copy: the target shares the same table and takes the same index.
     */
    public void copyTo(ResourceHandle target) {
        ResourceHandle target2 = (ResourceHandle)target;
        target2.table = table;
        target2.index = index;
    }
    
    
    public ResourceHandle copy() {
        ResourceHandle newStruct = new ResourceHandle();
        copyTo(newStruct);
        return newStruct;
    }
    
    @Override
    public Object clone() {
        return copy();
    }
    
    
    
    
    private boolean sameAs(ResourceHandle other) {
        return ObjectEquality.areEqual((Object)other.table, (Object)table) && other.index == index
        ;
    }
    
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((table == null) ? 0 : table.hashCode());
        result = prime * result + index;
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectEquality.sameReference((Object)null, obj)) {
            return false;
        }
        if (ObjectEquality.sameReference((Object)this, obj)) {
            return true;
        }
        if (!(obj instanceof ResourceHandle)) {
            return false;
        }
        return sameAs((ResourceHandle) obj);
    }
    
    /**
     * Struct's own clone hooks delegate to copy and copyTo.
     */
    @Override
    public Object Clone() {
        return (ResourceHandle)copy();
    }
    
    @Override
    public void CloneTo(Object target) {
        copyTo((ResourceHandle)target);
    }

}
