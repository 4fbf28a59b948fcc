/*
 * Acts as an event that registers a NameChangeListener on the given widget through
 * PdfFieldWidget.setNameObject. Each name the widget reports is forwarded, in handler order, to
 * every listener added to this event.
 */
package com.spire.pdf.widget;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.NameChangeListener;

public class PdfFieldWidgetClosure extends Event<NameChangeListener> {
     
    public final PdfFieldWidget widget;
   
    public PdfFieldWidgetClosure(final PdfFieldWidget  widget){
	    super();
	    this.widget = widget;   
	    // forwards a name change to every listener registered on this event
	    PdfFieldWidget.setNameObject(this.widget, new NameChangeListener() {
	        @Override
	        public void onExecute(String name) {
	            for (Object listener : PdfFieldWidgetClosure.this.handlers) {
	                ((NameChangeListener) listener).onExecute(name);
	            }
	        }
	    });
    }
}
