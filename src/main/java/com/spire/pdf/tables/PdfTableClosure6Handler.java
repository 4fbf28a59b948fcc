/*
 * Fans out a single execute call to the owner's handler list, in list order, passing each handler
 * the same sender and arguments.
 */
package com.spire.pdf.tables;

import com.spire.pdf.packages.AsyncOperation2;
import com.spire.pdf.packages.EventArgs;

import java.util.Iterator;

// Forwards the event to every handler registered on the owning event
public class PdfTableClosure6Handler extends AsyncOperation2 {
    
    public PdfTableClosure6Handler(PdfTableClosure6 owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void execute(final Object s, final EventArgs e) {
        // The list is fetched on each call, so handlers added later are still reached; an empty
        // list does nothing.
        for(Iterator iterator = PdfTableClosure6.getHandlers(owner).iterator();
    iterator.hasNext();)
            ((AsyncOperation2)iterator.next()).execute(s, e);
    
    }
    
    public final PdfTableClosure6 owner;
}
