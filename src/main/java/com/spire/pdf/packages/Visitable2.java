/*
 * Base for visitable nodes; copy returns a shallow clone from Object.clone, or null if cloning
 * fails.
 */
package com.spire.pdf.packages;

public abstract class Visitable2 implements Cloneable {

	public abstract void accept(Visitor visitor);

	public Visitable2 copy() {
		try {
			return (Visitable2) this.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

}
