/*
 * Hands out sequential long ids starting at 1 and remembers them per object in a Hashtable. Its
 * comparer matches String keys by equals and all other keys by reference, and allocateId draws
 * from the same counter without recording any object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IHashCodeProvider;

import java.util.Comparator;

@AnnotationMarker
public class ObjectIdMap {
	private Hashtable ids;
	public static ObjectKeyComparer keyComparer;

	private static class ObjectKeyComparer implements Comparator, IHashCodeProvider{
		@Override
		public int hashCode(Object obj) {
			return obj.hashCode();
		}

		@Override
		public int compare(Object a, Object b){
			if (a instanceof String){
				return a.equals(b) ? 0 : 1;
			}
			else{
				return (a == b) ? 0 : 1;
			}
		}
		
	}
	
	static{
		keyComparer = new ObjectKeyComparer();
	}
	
	private long nextId;
	
	public ObjectIdMap() {
		this.nextId = 1L;
		this.ids = new Hashtable(keyComparer,keyComparer);
	}

	public long allocateId() {
		return this.nextId ++;
	}

	/**
	 * isNew needs at least one element; isNew[0] tells whether the id was assigned by this call.
	 */
	public long getOrAssignId(Object obj,boolean[] isNew) {
		if (obj == null) {
			throw new NullArgumentException("obj");
		}
		Object idObj;
		if ((idObj = this.ids.get_Item(obj)) != null) {
			isNew[0] = false;
			return (Long)idObj;
		}
		isNew[0] = true;
		this.ids.addItem(obj, this.nextId);
		return this.nextId ++;
	}

	public long getIdIfPresent(Object obj,boolean[] isNew) {
		if (obj == null) {
			throw new NullArgumentException("obj");
		}
		Object idObj;
		if ((idObj = this.ids.get_Item(obj)) != null) {
			isNew[0] = false;
			return (Long)idObj;
		}
		else {
			isNew[0] = true;
			return 0L;
		}
	}
}
