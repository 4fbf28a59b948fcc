/*
 * Plugs in named handler factories. Each can report whether it is enabled and create a handler
 * from a request and font resolver, with or without an explicit name.
 */
package com.spire.pdf.packages;

public abstract interface Provider2 {
	public abstract boolean isEnabled();

	public abstract String getName();

	public abstract Handler createHandler(PoolRequest context,
			FontResolver resolver);

	public abstract Handler createHandler(String name,
			PoolRequest context, FontResolver resolver);
}
