package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * A run's character properties as a Word binary file stores them (a CHPX): a byte count, then
 * that many bytes of property modifiers (sprm and operand pairs). Two are equal when they hold
 * equal modifiers in the same order.
 */
public class ContentStream2 {
    private final ArrayList params = new ArrayList();

    public ArrayList getParams() {
        return params;
    }

    public void read(ByteStreamReader reader) {
        int size = reader.readBytes(1)[0] & 0xFF;
        long end = reader.getSource().getPosition() + size;
        while (reader.getSource().getPosition() < end) {
            CharacterRun prl = new CharacterRun();
            prl.readFrom(reader);
            msArrayList.add(params, prl);
        }
    }

    public void write(PdfWriter2 writer) {
        writer.writeByte((byte) (CharacterPropertyStore.sizeOfChpx(this) - 1));
        for (Iterator it = params.iterator(); it.hasNext(); ) {
            ((CharacterRun) it.next()).writeTo(writer);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContentStream2)) {
            return false;
        }
        ArrayList other = ((ContentStream2) obj).params;
        if (other.size() != params.size()) {
            return false;
        }
        for (int i = 0; i < params.size(); i++) {
            if (!params.get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < params.size(); i++) {
            hash = 31 * hash + params.get(i).hashCode();
        }
        return hash;
    }
}
