/*
 * Holds an ordered list of character runs and writes it as a length prefix followed by each run's
 * bytes. Reading takes that prefix and then reads runs until that many bytes have been used. Two
 * lists are equal when they hold the same number of runs and each pair of runs, taken in order, is
 * equal.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class CharacterRunList extends BinaryRecord {

    private ArrayList items = new ArrayList();

	public ArrayList getItems() {
		return this.items;
	}
	
    public void setItems(ArrayList value) {
        this.items = value;
    }

	@Override
	public boolean equals(Object obj) {

        // When the cast yields null, the two objects are treated as unequal.
        CharacterRunList lst = VariantConverter.castTo(obj, CharacterRunList.class);
        if (lst == null) {
            return false;
        }

        if (getItems().size() != lst.getItems().size()) {
            return false;
        }

        for (int i = 0; i < getItems().size(); i++) {
            if (!getItems().get(i).equals(lst.getItems().get(i))) {
                return false;
            }
        }

        return true;
	}

	@Override
	public void writeContent(PdfWriter2 writer) {
		
		// The prefix is the sum of the runs' byte lengths, so runs of 4 and 6 bytes give 10; it is
		// written before the runs so that readContent knows where the list stops.
		int size = 0;
		for (Object run : this.getItems())
		{
			size += ((CharacterRun) run).getByteLength();
 		}
		
		try {
			AttributeNameTable.writeLength(writer, size);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (Object run : this.getItems())
		{
			((CharacterRun) run).write(writer);
 		}
	}
	
	
	@Override
	public void readContent(ByteStreamReader reader) {
		int length = 0;
		
		try {
			length = AttributeNameTable.readLength(reader);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// If reading the length throws, length stays 0, endPosition equals the current position
		// and no runs are read; otherwise the loop depends on each run moving the position
		// forward.
		long endPosition = reader.getSource().getPosition() + length;
		
		while(reader.getSource().getPosition() < (endPosition)) {
			CharacterRun characterRun = new CharacterRun();
			characterRun.read(reader);
			msArrayList.add(this.getItems(), characterRun);
		} 
	}
}
