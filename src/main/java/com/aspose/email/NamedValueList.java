package com.aspose.email;

/**
 * This class provides list of named values
 * 
 */
class NamedValueList {
	
	/**
	 * Items of the list.
	 */
	private NamedValue3[] items;
	
	/**
	 * Gets list of items.
	 *
	 * @return List of items 
	 */
	final NamedValue3[] getItems(){
		return items;
	}
	
	/**
	 * Sets list of items.
	 *
	 */
	final void setItems(NamedValue3[] value){
		items = value;
	}

}
