/*
 * Tracks a position while a schema-described document is walked. currentState is a DocumentNode
 * cursor that enterChild moves forward. A private stack of SchemaElement frames and an object set
 * through setObject supply the current value: resolveObject prefers the set object over the top
 * frame's value, and getReference turns that value into a SchemaType. pushFrame and popFrame add
 * and remove frames.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class ContextState implements Cloneable {
    public DocumentNode currentState;
    private Object currentObject;
    private Stack stateStack;

    public ContextState() {
        stateStack = new Stack();
    }

    public void enterChild(String typeName, String childName) {
        // currentState must already be set; the child returned by createChild replaces the cursor,
        // so later calls work from that child.
        currentState = currentState.createChild(typeName, childName);
    }

    public void setObject(Object val) {
        currentObject = val;
    }

    public Object getObject() {
        return currentObject;
    }

    public Object duplicate() {
        return copy();
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the frame stack and the current object
     * with this instance.
     */
    public Object copy() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public boolean isRootState() {
        // Compares by identity, so only the shared default instance counts as the root, not an
        // equal node.
        if (!(currentState == DocumentNode.getDefaultInstance())) {
            return false;
        }

        return true;

    }

    public boolean hasValidState() {

        return currentState.isValid();

    }

    public SchemaType getReference() {
        Object obj = null;

        if ((obj = resolveObject()) == null)
            return null;

        // Any value that is not a SchemaType is cast to SettingsBase and looked up by its code, so
        // a value of any other type throws ClassCastException.
        SchemaType refObj = obj instanceof SchemaType ? (SchemaType) obj : null;

        if (refObj == null)
            refObj = SchemaType.forType(((SettingsBase) obj).getCode());

        return refObj;
    }

    public Object resolveObject() {
        // With no frames pushed, an object set through setObject is not returned either.
        if (stateStack.size() == 0)
            return null;

        if (getObject() != null)
            return getObject();
        else if (peekFrame() != null)
            return peekFrame().getValue();

        return null;
    }

    public SchemaElement peekFrame() {
        if (stateStack.size() > 0) {
            Object lastFrame;
            if ((lastFrame = stateStack.peek()) instanceof SchemaElement)
                return (SchemaElement) lastFrame;
            else
                return null;
        }

        return null;
    }

    public void pushFrame(SchemaElement frame) {
        stateStack.push(frame);
    }

    public void popFrame() {
        stateStack.pop();
    }
}
