/*
 * Declares three operations: a content-entry check, dispatchCurrent, and restart.
 */
package com.aspose.email;

interface StateMachine {
	boolean canEnterContent();
	
	void dispatchCurrent();
	
	void restart();
}
