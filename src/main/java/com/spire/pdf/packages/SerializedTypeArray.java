/*
 * Captures a MessageCatalogKeys collection as parallel arrays of entry types and names, together
 * with the assembly and module names, and writes it through a Serializer and PdfWriter2. writeBody
 * writes the count, then every name, every type reference and every type's details in three
 * separate passes. writeAssemblies covers each type's innermost element type, and writeEntries
 * writes the collection passed at write time.
 */
package com.spire.pdf.packages;

public class SerializedTypeArray extends ObjectBase {

	private RuntimeType2[] types;
	private String[] names;
	public SerializedTypeArray(RuntimeType2 type, MessageCatalogKeys collection) {
		// Both arrays take their size from collection.size() and are filled in iteration order, so
		// index i of types and of names comes from the same entry.
		types = new RuntimeType2[collection.size()];
		names = new String[collection.size()];
		int index = 0;
		DictEntryIterator i = collection.getEntries();
		while (i.hasNext()) {
			types[index] = i.getValue();
			names[index++] = i.getName();
		}
		assemblyName = collection.getAssemblyName();
		moduleName = collection.getModuleName();
	}

	@Override
	public boolean isSameAs(ObjectBase o) {
		if (!(o instanceof SerializedTypeArray)) return false;
		SerializedTypeArray that = (SerializedTypeArray)o;
		if (this.types.length != that.types.length) return false;
		if (!StringHelper.sameOrEqual(this.assemblyName, that.assemblyName)) return false;
		if (!StringHelper.sameOrEqual(this.moduleName, that.moduleName)) return false;
		for (int i = 0; i < this.types.length; i++) {
			// Types must be the identical object at each position, while names only need to be
			// equal.
			if (this.types[i] != that.types[i]) return false;
			if (!StringHelper.sameOrEqual(this.names[i], that.names[i])) return false;
		}
		return true;
	}

	@Override
	public boolean isSerializable() {
		return true;
	}

	@Override
	public void writeBody(Serializer s,PdfWriter2 w,boolean forSign) {
		w.writeInt(types.length);
		for (String name : names) {
			w.writeString(name);
		}						
		for (RuntimeType2 type : types) {
			Serializer.writeType(w,type);
		}
								
		for (RuntimeType2 type : types) {
			s.writeTypeDetails(w,type);
		}						
	}						

	@Override
	public void writeAssemblies(Serializer s,PdfWriter2 w) {
		for (RuntimeType2 type : types) {
			RuntimeType2 el = type;
			// Array types are unwrapped to their element type, so an array of arrays of some type
			// contributes that type's assembly.
			while (el.isArray()) {
				el = el.getElementType();
			}				
			s.writeAssembly(w,el.getAssembly());
		}
	}					
										
	@Override
	public void writeEntries(Serializer s,PdfWriter2 w,Object obj) {
		MessageCatalogKeys col = (MessageCatalogKeys)obj;
		DictEntryIterator i = col.getEntries();
		while (i.hasNext()) {
			s.writeEntry(w,i.getValue(),i.getRaw());			
		}
	}
}
