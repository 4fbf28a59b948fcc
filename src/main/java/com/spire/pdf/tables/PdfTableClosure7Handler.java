package com.spire.pdf.tables;

import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.EventHandler2;

import java.util.Iterator;

// Forwards the event to every handler registered on the owning event
public class PdfTableClosure7Handler extends EventHandler2 {
    
    public PdfTableClosure7Handler(PdfTableClosure7 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void invoke(Object sender, SaveEventArgs e) {
        for(Iterator iterator = PdfTableClosure7.getHandlers(owner).iterator(); iterator.hasNext();)
        {
            EventHandler2 handler = (EventHandler2)iterator.next();
            handler.invoke(sender, e);
        }

    }
    
    public final PdfTableClosure7 owner;
}
