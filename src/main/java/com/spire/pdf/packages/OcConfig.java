package com.spire.pdf.packages;

import com.spire.pdf.graphics.layer.PdfLayer;
import com.spire.pdf.graphics.layer.PdfVisibility;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * An optional content configuration dictionary (ISO 32000-1, 8.11.4.3): which layers (optional
 * content groups) are on or off (ON, OFF, BaseState) and which are listed in a viewer's layer
 * panel (Order). Layers are held in its arrays by reference.
 */
public class OcConfig implements IPdfWrapper {
    private final PdfDictionary dictionary;

    private final PdfObjectUtil crossTable;

    /** A new configuration with the given name and every layer on by default. */
    public OcConfig(String name, PdfObjectUtil crossTable) {
        this.crossTable = crossTable;
        this.dictionary = new PdfDictionary();
        // Only Name is set, with no ON, OFF or BaseState, so getVisibilityOf reports every layer
        // as on.
        this.dictionary.setPrimitive("Name", new PdfString(name));
    }

    /** The configuration read from a document. */
    public OcConfig(PdfDictionary dictionary, PdfObjectUtil crossTable) {
        this.crossTable = crossTable;
        // A null dictionary is replaced by an empty one, so the accessors need no null checks.
        this.dictionary = dictionary != null ? dictionary : new PdfDictionary();
    }

    @Override
    public PdfObject2 getElement() {
        return dictionary;
    }

    public PdfLayerConfig getConfig() {
        return new PdfLayerConfig(this);
    }

    /** The configuration's name, or null when it has none. */
    public String getName() {
        PdfString name = VariantConverter.castTo(resolve(dictionary.get("Name")), PdfString.class);
        return name != null ? name.getStringValue() : null;
    }

    public void setName(String value) {
        dictionary.setPrimitive("Name", new PdfString(value));
    }

    /** Adds the layer to the panel order and sets whether it is shown. */
    public void addLayer(PdfLayer layer, PdfVisibility state) {
        PdfArray order = array("Order", true);
        // Looks only at the top level of Order, so a layer that appears only in a nested array is
        // added again at the top.
        if (indexOf(order, layer) < 0) {
            order.add(new PdfReference2(layer));
        }
        setVisibilityOf(layer, state);
    }

    /** Takes the layer out of every array of the configuration. */
    public void removeLayer(PdfLayer layer) {
        // Missing arrays come back as null here; removeFrom and indexOf treat null as empty.
        removeFrom(array("ON", false), layer);
        removeFrom(array("OFF", false), layer);
        removeFromOrder(array("Order", false), layer);
        removeFrom(array("Locked", false), layer);
    }

    /** Off when the layer is in OFF, on when in ON, else as BaseState says (on by default). */
    public PdfVisibility getVisibilityOf(PdfLayer layer) {
        // OFF is checked before ON, so a layer listed in both counts as off.
        if (indexOf(array("OFF", false), layer) >= 0) {
            return PdfVisibility.Off;
        }
        if (indexOf(array("ON", false), layer) >= 0) {
            return PdfVisibility.On;
        }
        PdfName2 baseState = VariantConverter.castTo(resolve(dictionary.get("BaseState")), PdfName2.class);
        return baseState != null && "OFF".equals(baseState.getName()) ? PdfVisibility.Off : PdfVisibility.On;
    }

    public void setVisibilityOf(PdfLayer layer, PdfVisibility value) {
        // Clears the layer from both arrays first, so it ends up listed exactly once, in the array
        // that matches the new state.
        removeFrom(array("ON", false), layer);
        removeFrom(array("OFF", false), layer);
        array(value == PdfVisibility.Off ? "OFF" : "ON", true).add(new PdfReference2(layer));
    }

    /** True when the layer is listed in the Order array (or in one of its nested arrays). */
    public boolean isShownOnUI(PdfLayer layer) {
        return contains(array("Order", false), layer);
    }

    private boolean contains(PdfArray array, PdfLayer layer) {
        if (array == null) {
            return false;
        }
        for (int i = 0; i < array.size(); i++) {
            PdfObject2 item = resolve(array.get(i));
            // Compares by identity with the layer's element after resolving, so an equal but
            // distinct dictionary does not match.
            if (item == layer.getElement()) {
                return true;
            }
            // Nested arrays of Order are searched as well, to any depth.
            if (item instanceof PdfArray && contains((PdfArray) item, layer)) {
                return true;
            }
        }
        return false;
    }

    private int indexOf(PdfArray array, PdfLayer layer) {
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                if (resolve(array.get(i)) == layer.getElement()) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void removeFrom(PdfArray array, PdfLayer layer) {
        int index;
        // Repeats because a layer may be listed more than once; indexOf rescans from the start
        // after each removal.
        while ((index = indexOf(array, layer)) >= 0) {
            array.removeAt(index);
        }
    }

    /** Removes the layer from the array and from every array nested in it. */
    private void removeFromOrder(PdfArray array, PdfLayer layer) {
        // Removes at this level before recursing, so the loop below walks the shortened array;
        // nested arrays left empty stay in place.
        removeFrom(array, layer);
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            PdfObject2 item = resolve(array.get(i));
            if (item instanceof PdfArray) {
                removeFromOrder((PdfArray) item, layer);
            }
        }
    }

    /** The named array of the dictionary; made and stored when create is set and it is missing. */
    private PdfArray array(String key, boolean create) {
        PdfArray array = VariantConverter.castTo(resolve(dictionary.get(key)), PdfArray.class);
        if (array == null && create) {
            array = new PdfArray();
            // The new array is stored in the dictionary so that later additions reach the
            // document.
            dictionary.setPrimitive(key, array);
        }
        return array;
    }

    private PdfObject2 resolve(PdfObject2 obj) {
        return crossTable != null ? crossTable.resolveObject(obj) : PdfObjectUtil.dereference(obj);
    }
}
