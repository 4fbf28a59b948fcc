package com.spire.pdf.packages;

import com.spire.pdf.PdfCollection;

public class WidgetCollection extends PdfCollection {

	public void addWidget(WidgetItem item) {
		if (item == null) {
			throw new NullPointerException(ArgumentErrorMessages.unscramble(""));
		}
		getList().addItem(item);
	}

	public WidgetItem getWidget(int index) {
		if ((index < 0) || (index >= getCount())) {
			throw new IndexOutOfBoundsException("index");
		}
		return ObjectCast.castTo(getList().get_Item(index), WidgetItem.class);
	}


}
