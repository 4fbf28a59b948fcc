/*
 * Callback interface for begin, count updates, end and finish notifications.
 */
package com.spire.pdf.packages;

public interface EventSink2
{
	void onBegin();
	void onUpdate(int count);
	void onEnd();
	void onFinish();
}
