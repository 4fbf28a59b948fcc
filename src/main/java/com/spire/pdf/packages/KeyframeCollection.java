/*
 * Keeps PdfDescriptor entries in a dictionary keyed by each descriptor's name, exposing them
 * through enumeration, counting, name lookup and array copying. Adding a descriptor whose name is
 * already present replaces the earlier entry, so names stay unique and the count does not grow.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.ICollection;

public class KeyframeCollection implements IGenericEnumerable, ICollection {
    private Dictionary<String, PdfDescriptor> keyframes = new Dictionary<>();

    public void add(PdfDescriptor keyframes){
        // Existing names are overwritten in place through set_Item; only new names go through
        // addItem.
        if (this.keyframes.containsKey(keyframes.getName())){
            this.keyframes.set_Item(keyframes.getName(), keyframes);
        } else {
            this.keyframes.addItem(keyframes.getName(), keyframes);
        }
    }

    @Override
    public boolean isSynchronized() {
        return true;
    }

    @Override
    public String toString(){
        // An empty collection returns an empty string, which also keeps the trim below from
        // calling substring with an end of -1 on an empty builder.
        if (this.size() == 0)
        {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        for (Object item : (Iterable) this.keyframes)
        {
            KeyValuePair entry = (KeyValuePair) item;
            TextBuilder.appendFormatted(stringBuilder, KeyStrings.of(""), entry.getValue());
        }

        // drop the trailing separator character
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    @Override
    public IGenericEnumerator<PdfDescriptor> iterator() {
        // Enumeration walks the dictionary's values, not its keys.
        return keyframes.getValues().iterator();
    }

    @Override
    public int size(){
        return keyframes.size();
    }

    /**
     * Unknown names return null rather than throwing.
     */
    public PdfDescriptor getByName(String name){
        if (this.keyframes.containsKey(name))
        {
            return this.keyframes.get_Item(name);
        }
        return null;
    }

    @Override
    public void copyTo(ArrayUtil array, int index) {
        // Values are first copied into a temporary array sized to the current count, then moved
        // into the destination array starting at index.
        PdfDescriptor[] localArray = new PdfDescriptor[this.keyframes.size()];
        keyframes.getValues().copyTo(ArrayUtil.asObjects(localArray), index);
        System.arraycopy(localArray, 0, array, index, localArray.length);
    }

    @Override
    public Object getSyncRoot() {
        // The backing dictionary itself serves as the synchronization root.
        return keyframes;
    }
}
