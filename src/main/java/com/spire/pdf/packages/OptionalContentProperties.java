/*
 * Holds a set of view flags and a list of maps from names to rectangles, and derives from those
 * maps a lookup from an x and y position to the name placed there. Resources come from an optional
 * parent provider. The position lookup is built lazily on first request and then kept, so configs
 * set later are not reflected in it. clear empties both collections but keeps the lookup object,
 * so a later getGroupNames returns that empty lookup rather than rebuilding it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

@Internal
public class OptionalContentProperties implements ResourceProvider2 {
	private List<Dictionary<String, FloatRect>> configs;
	private Dictionary<CoordinateKey, String> groupNames;
	private boolean allOn;
	private boolean frozen;
	private boolean locked;
	private boolean dirty;
	private boolean hidden = false;
	private boolean playbackEnabled = true;
	private boolean screenDevice;
	private ResourceProvider2 parent;

	public void setAllOn(boolean value) {
		this.allOn = value;
	}

	@Override
	public RecordSink getResource() {
		// Without a parent, resources resolve to the shared default sink; with one, the request is
		// passed up the chain.
		if (this.parent == null) {
			return DefaultRecordSink.INSTANCE;
		}
		return this.parent.getResource();
	}

	public void setDirty(boolean value) {
		dirty = value;
	}


	public void setLocked(boolean value) {
		locked = value;
	}

	public List<Dictionary<String, FloatRect>> getConfigs() {
		return configs;
	}

	/**
	 * Walks configs in list order, and each map in its own iteration order; only the rectangle's x
	 * and y form the key. Example: if config 0 maps A to a rectangle at (10, 20) and config 1 maps
	 * B to one at (10, 20), the lookup holds (10, 20) to A. Returns null when configs was never
	 * set.
	 */
	public Dictionary<CoordinateKey, String> getGroupNames() {
		if (groupNames == null && configs != null) {
			groupNames = new Dictionary<>();
			{
				int i = 0;
				while (i < getConfigs().size()) {
					Dictionary<String, FloatRect> state = getConfigs().get_Item(i);
					Iterator iterator = ((Iterable) state).iterator();
					// the first name seen for a given position wins
					while (iterator.hasNext()) {
						KeyValuePair configEntry = (KeyValuePair) iterator.next();
						FloatRect value = (FloatRect) configEntry.getValue();
						String name = (String) configEntry.getKey();
						CoordinateKey key = new CoordinateKey(value.getX(), value.getY());
						if (!groupNames.containsKey(key)) {
							groupNames.addItem(key, name);
						}
					}
					++i;
				}
			}
		}
		return groupNames;
	}

	public boolean isAllOn() {
		return allOn;
	}

	public boolean isDirty() {
		return dirty;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isFrozen() {
		return frozen;
	}

	@Internal
	public boolean isHidden() {
		return this.hidden;
	}

	public void setConfigs(List<Dictionary<String, FloatRect>> value) {
		this.configs = value;
	}


	public void setFrozen(boolean value) {
		this.frozen = value;
	}

	public void clear() {
		if (configs != null) {
			this.configs.clear();
		}

		if (groupNames != null) {
			this.groupNames.clear();
		}
	}

	public void setHidden(boolean value) {
		hidden = value;
	}

	/** Whether a metafile player made with this context starts with its records played. */
	public boolean isPlaybackEnabled() {
		return this.playbackEnabled;
	}

	public void setPlaybackEnabled(boolean value) {
		this.playbackEnabled = value;
	}

	/** Whether the metafile is drawn for a screen device (its fonts scaled from 96 dpi), not a printer. */
	public boolean isScreenDevice() {
		return this.screenDevice;
	}

	public void setScreenDevice(boolean value) {
		this.screenDevice = value;
	}

	public OptionalContentProperties() {
		this(null);
	}

	public OptionalContentProperties(ResourceProvider2 parent) {
		this.parent = parent;
	}
}
