/*
 * A callback that takes no arguments and returns nothing; because it has a single method, it can
 * be supplied as a lambda.
 */
package com.spire.pdf.packages;

public interface GuardedAction {
	void run();
}
