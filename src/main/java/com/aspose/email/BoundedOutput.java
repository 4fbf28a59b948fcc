package com.aspose.email;

/**
 * An output with a limit: once it is full it is closed, and what is written further is dropped.
 */
interface BoundedOutput
{
	boolean isClosed();
}
