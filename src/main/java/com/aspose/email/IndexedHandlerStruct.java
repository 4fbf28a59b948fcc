/*
 * Pairs an integer index with a ResolverDelegate as a value object. Copies share the delegate
 * reference, and equality and hashing consider both the index and the handler.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.factories.Factory;
import com.aspose.email.system.Struct;

class IndexedHandlerStruct extends Struct {
    static {
        // Runs once when the class is initialized and gives ArrayHelper a factory that makes
        // default instances, with index 0 and a null handler.
        ArrayHelper.register(IndexedHandlerStruct.class, new Factory() {

            public IndexedHandlerStruct createInstance() {
                return new IndexedHandlerStruct();
            }

            @Override
            public Object create() {
                return createInstance();
            }

        });
    }

    /**
     * Yields index 0 and a null handler, the same values that the registered factory produces.
     */
    public IndexedHandlerStruct() {
    }

    IndexedHandlerStruct(int index, ResolverDelegate handler) {
        this.index = index;
        this.handler = handler;
    }

    final int getIndex() {
        return this.index;
    }

    final ResolverDelegate getHandler() {
        return this.handler;
    }

    public void copyTo(IndexedHandlerStruct target) {
        target.index = this.index;
        // The delegate is shared, not copied, so both structs refer to the same handler object.
        target.handler = this.handler;
    }

    public IndexedHandlerStruct copy() {
        IndexedHandlerStruct target = new IndexedHandlerStruct();
        copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isEqualTo(IndexedHandlerStruct object) {
        if (object.index != this.index) {
            return false;
        }
        if (!ObjectEquality.areEqual(object.handler, this.handler)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null handler contributes 0, so index 4 with no handler gives 31 * 31 + 4 = 965.
        result = prime * result + ((handler == null) ? 0 : handler.hashCode());
        result = prime * result + index;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;

        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof IndexedHandlerStruct)) {
            return false;
        }
        return this.isEqualTo((IndexedHandlerStruct) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        // Throws ClassCastException when target is not an IndexedHandlerStruct.
        this.copyTo((IndexedHandlerStruct) target);
    }

    private int index;
    private ResolverDelegate handler;
}
