package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * A list of object identifiers (the key usages of a certificate extension, the identifiers a
 * signature is checked against). Once frozen it ignores further additions.
 */
public final class SettingsPage implements ICollection {
    private final ArrayList items;
    private boolean frozen;

    public SettingsPage() {
        this.items = new ArrayList();
    }

    /** Adds an identifier and returns its index; a frozen list is left as it is and 0 returned. */
    public int add(ObjectIdentifier oid) {
        // A frozen list returns 0 without adding anything. A caller can't tell that 0 from the
        // index of a real first item.
        return this.frozen ? 0 : this.items.addItem(oid);
    }

    public ObjectIdentifier get(int index) {
        return (ObjectIdentifier) this.items.get_Item(index);
    }

    /** A frozen copy holding the same identifiers. */
    public SettingsPage copy() {
        // The items are added before the copy is frozen. Freezing first would make add ignore
        // every item and leave the copy empty.
        SettingsPage copy = new SettingsPage();
        for (int i = 0; i < this.items.size(); i++) {
            copy.add(this.get(i));
        }
        copy.frozen = true;
        return copy;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public void copyTo(ArrayUtil array, int index) {
        this.items.copyTo(array, index);
    }

    @Override
    public IEnumerator iterator() {
        return new SequenceEnumerator(this);
    }
}
