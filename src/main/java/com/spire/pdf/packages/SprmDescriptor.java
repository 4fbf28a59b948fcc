/*
 * Abstract base whose subclasses provide a copy and a visit taking an ObjectDrawContext.
 */
package com.spire.pdf.packages;

public abstract class SprmDescriptor {

	public abstract SprmDescriptor copy();

	public abstract void accept(ObjectDrawContext context);
}
