/*
 * An Event of PageEventHandler tied to a PdfPageBase. The constructor attaches one handler to the
 * page that passes each page event, with its sender and arguments, to every handler in this
 * event's list, in list order.
 */
package com.spire.pdf;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.PageEventArgs;
import com.spire.pdf.packages.PageEventHandler;

import java.util.List;

public class PdfPageBaseClosure2 extends Event<PageEventHandler> {

	/**
	 * Returns the live list, so changes made through it change which handlers receive events.
	 */
	public static List getHandlers(PdfPageBaseClosure2 event) {
		return event.handlers;
	}

	public PdfPageBaseClosure2(PdfPageBase base) {
		super();
		PdfPageBase.attachHandler(base, new PageEventHandler() {

			@Override
			public void handle(Object sender, PageEventArgs e) {
				// Forwards the event to every registered handler
				for (Object handler : PdfPageBaseClosure2.this.handlers) {
					((PageEventHandler) handler).handle(sender, e);
				}
			}
		});
		
	}
	
	@Override
	public boolean isEmpty() {
		if (super.isEmpty() == true) {
			return true;
		}
		
		return false;
	}
}
