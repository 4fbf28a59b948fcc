/*
 * Stores named values in nested scopes: define writes only to this scope, while isDefined and
 * lookup search this scope and then each parent in turn, so an inner definition hides an outer one
 * with the same name.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

class ScopeChain
{
    private final com.aspose.email.ScopeChain parent;
    private final Dictionary<String, Object> variables;

    public ScopeChain() {
        this(null);
    }

    public ScopeChain(com.aspose.email.ScopeChain parent) {
        this.parent = parent;
        this.variables = new Dictionary<String, Object>(com.aspose.email.internal.numerics.StringComparers.getDefault());
    }

    /**
     * Empties only this scope; names defined in parents stay visible.
     */
    public final void clear() {
        this.variables.clear();
    }

    public final boolean isDefined(String name) {
        if (this.variables.containsKey(name)) {
            return true;
        }
        return this.parent == null ? false : this.parent.isDefined(name);
    }

    /**
     * Returns null both for an unknown name and for one defined as null; isDefined tells the two
     * apart.
     */
    public final Object lookup(String name) {
        if (!this.variables.containsKey(name)) {
            return this.parent == null ? null : this.parent.lookup(name);
        }
        return this.variables.get_Item(name);
    }

    public final void define(String name, Object o) {
        this.variables.set_Item(name, o);
    }
}
