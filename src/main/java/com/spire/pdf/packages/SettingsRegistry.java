/*
 * Holds shared settings in one lazily built instance: arbitrary values under string keys, plus an
 * array of ResourceLocator layers. Callers reach it through getInstance and then read or write
 * through get, put and the layer accessors.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public final class SettingsRegistry {
	    private ResourceLocator[] layers;

	    private final Dictionary<String, Object> entries;

	    private static SettingsRegistry instance;

	    private SettingsRegistry() {
	        entries = new Dictionary<String, Object>();
	    }

	    public Object get(String key) {
	        Object[] result ={ null};
	        // The one-element array serves as an out parameter and starts as null, so a missing
	        // key yields null.
	        entries.tryGetValue(key, result);
	        return result[0];
	    }

	    public void put(String key, Object value) {
	        entries.set_Item(key, value);
	    }

	    public SettingsEntry createEntry() {
	        return new SettingsEntry();
	    }

	    public ResourceLocator[] getLayers() {
	        return layers;
	    }

	    /**
	     * The array is stored as given, not copied.
	     */
	    public void setLayers(ResourceLocator[] value) {
	        layers = value;
	    }

	    /**
	     * The first call builds the instance, and later calls return that same object.
	     */
	    public static SettingsRegistry getInstance() {
	        if (instance == null) {
	            instance = new SettingsRegistry();
	        }
	        return instance;
	    }
}
