/*
 * Save-event handler that holds one PdfPageLayer and, when invoked, passes the sender and save
 * arguments to PdfPageLayer.onSaving for that layer.
 */
package com.spire.pdf;

import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.SaveEventArgs;

public class PdfPageLayerClosure3 extends EventHandler2 {

	public PdfPageLayerClosure3(PdfPageLayer _PdfPageLayer) {
		super();
		layer = _PdfPageLayer;
	}

	@Override
	public void invoke(Object sender, SaveEventArgs args) {
		PdfPageLayer.onSaving(layer, sender, args);
	}
	
	private PdfPageLayer layer;
	
}
