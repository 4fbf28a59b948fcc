/*
 * Declares one callback that takes an int type code and an object.
 */
package com.aspose.email;

interface EventSink {
	void onEvent(int type, Object value);
}
