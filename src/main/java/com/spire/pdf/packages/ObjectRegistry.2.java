package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.imageio.stream.ImageOutputStream;

/**
 *
* Registry of named elements, with a list of elements still waiting to be written.
*
*/
public class ObjectRegistry extends RegistryBase {

    /**
    * Number of written elements per name.
     */
	private HashMap<String, Integer> nameCounts;

    /**
    * List of NamedElement objects added to the registry but not yet written.
     */
	private final List<NamedElement> pendingObjects = new ArrayList<NamedElement>();

    /**
    * Returns a description of the written and pending elements.
     */
	@Override
	public String describe() {
		StringBuilder sb = new StringBuilder (toString ());
		sb.append (ColorMatrix.unscramble (""));
		for (NamedElement wb : items) {
			sb.append (wb).append (LayoutNameStrings.xorDecode("")).append (wb.getLevelOverride ()).append ("\n");
		}
		if (!pendingObjects.isEmpty ()) {
			sb.append (ColorMatrix.unscramble (""));
			for (NamedElement wb : pendingObjects) {
				sb.append (wb).append ("\n");
			}

		}
		return sb.toString ();
	}

    /**
    * Removes a pending NamedElement
     */
	public boolean removePending(NamedElement wb) {
		return pendingObjects.remove (wb);
	}

    /**
    * Returns the counts of written and pending elements.
     */
	@Override
	public String toString() {
		return new StringBuilder ().append (LayoutNameStrings.xorDecode("")).append (items.size ()).
		append (ColorMatrix.unscramble ("")).append (pendingObjects.size ()).toString ();
	}

	/**
	 * Creates an empty registry.
     */
	public ObjectRegistry(ImageParameters vb) {
		super (vb);
		nameCounts = new HashMap<String, Integer>();
	}

	/**
    Returns the pending element with the given name, or null.
     */
	public NamedElement getObjectByName(String objectName) {
		return findObjectByName (objectName, false);
	}

	/**
    Finds the pending element with the given name, or null.
     */
	public NamedElement findObjectByName(String objectName, boolean duplicable) {
		return resolveObject (objectName, null, duplicable);
	}

	/**
    Adds an element to the pending list.
     */
	public boolean addPending(NamedElement saveTarget) {
		pendingObjects.add (saveTarget);
		return true;
	}

	/**
    Gets the pending elements.
     */
	public List<NamedElement> getPendingObjects() {
		return pendingObjects;
	}

	/**
    Returns the pending elements with the given name.
     */
	public List<? extends NamedElement> getObjectList(String objectName) {
		return queryObjects (objectName, null);
	}

	/**
    Writes the pending elements accepted at the given level and returns their number.
     */
	public int flushObjects(ImageOutputStream state, int maxLevel) {
		int number = 0;
		Iterator<NamedElement> iterator = pendingObjects.iterator ();
		while (iterator.hasNext ()) {
			NamedElement wb = iterator.next ();
			if (!isAcceptableLevel (wb, maxLevel)) {
				continue;
			}

			if (ChunkUtil.isNull (wb.name) && !wb.name.equals ("")) {
				throw new RegistryStateException (LayoutNameStrings.xorDecode("") + wb);
			}

			if (nameCounts.containsKey (wb.name) && !wb.isDuplicable ()) {
				throw new RegistryStateException (ColorMatrix.unscramble ("") + wb);
			}

			wb.writeTo (state);
			items.add (wb);
			// Add a use of this object.
			nameCounts.put (wb.name, nameCounts.containsKey (wb.name) ? nameCounts.get (wb.name) + 1 : 1);
			number++;
			wb.setLevel (maxLevel);
			iterator.remove ();
		}

		return number;
	}

	/**
    Queries the pending elements by name and type.
     */
	public List<? extends NamedElement> queryObjects(String objectName, String objectType) {
		return filterItems (pendingObjects, objectName, objectType);
	}

	/**
    Gets the pending elements related to the given one.
     */
	public List<NamedElement> getRelatedObjects(final NamedElement saveTarget) {
		return ChunkUtil.selectObjects (pendingObjects, new CandidateMatcher() {

			@Override
			public boolean matches(NamedElement target) {
				return ChunkUtil.isRelated(target, saveTarget);
			}
		});
		
	}

    /**
    * Resolves a single pending element by name and type.
     */
	public NamedElement resolveObject(String objectName, String objectType, boolean duplicable) {
		List<? extends NamedElement> list = queryObjects (objectName, objectType);
		if (list.isEmpty ()) {
			return null;
		}

		if (list.size () > 1 && (duplicable || !list.get (0).isDuplicable ())) {
			throw new AmbiguousObjectException (LayoutNameStrings.xorDecode("") + objectName);
		}

		return list.get (list.size () - 1);
	}

	/*
	 * Check if the Saved Item can be saved.
	 */
	private static boolean isAcceptableLevel(NamedElement saveTarget, int inputLevel) {
		int level, tempLevel;
		if (inputLevel == 2) {
			return saveTarget.name.equals ("");
		} else if (inputLevel % 2 == 0) {
			throw new RegistryStateException (ColorMatrix.unscramble (""));
		}

		if (saveTarget.getLevel ().isRoot ()) {
			level = tempLevel = 1;
		} else if (saveTarget.getLevel ().isSpecial ()) {
			level = 3;
			tempLevel = saveTarget.getLevel ().isFlagged () ? 3 : 1;
		} else {
			level = 5;
			tempLevel = 1;
		}

		int targetLevel = level;
		if (saveTarget.usesAlternateLevel ()) {
			targetLevel = tempLevel;
		}
		if (ChunkUtil.hasLevelOverride (saveTarget) && saveTarget.getLevelOverride () > 0) {
			targetLevel = saveTarget.getLevelOverride ();
		}
		if (inputLevel == targetLevel) {
			return true;
		} else if (inputLevel > targetLevel && inputLevel <= level) {
			//in range of target Level to max Level
			return true;
		}

		return false; // otherwise
	}
}
