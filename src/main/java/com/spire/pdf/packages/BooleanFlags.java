/*
 * Holds a visible and a printable flag whose setters silently ignore writes once the instance is
 * locked. Only the private constructor sets the lock, so the shared instances from getDefault
 * (both true, assigned directly in the static block) and getLocked (both false) keep their values
 * through setters.
 */
package com.spire.pdf.packages;

public final class  BooleanFlags  {
	
	private boolean visible;
	public final boolean isVisible() {
		return visible;
	}
	private boolean printable;
	public final boolean isPrintable() {
		return printable;
	}
	public final void setPrintable(boolean value)
	{
		// A locked instance keeps its current value, and no error is raised.
		if(!locked)
			printable = value;
	}
	public final void setVisible(boolean value)	{
		if(!locked)
			visible = value;
	}
	private boolean locked = false;
	private BooleanFlags(boolean locked){
		this.locked = locked;
	}
	/**
	 * @param visible whether the annotation is visible
	 * @param printable whether the annotation is printable
	 */
	public BooleanFlags(boolean visible, boolean printable){
		this.visible = visible;
		this.printable = printable;
	}
	/**
	 * Default constructor
	 */
	public BooleanFlags(){}
	
	
	/**
	 * Default flags
	 */
	public static BooleanFlags getDefault(){
		return DEFAULT;
	}
	public static BooleanFlags DEFAULT;

	static {
		DEFAULT = new BooleanFlags(true);
		DEFAULT.visible = true;
		DEFAULT.printable = true;
	}
	/**
	 * Locked flags
	 */
	public static BooleanFlags getLocked(){
		 return LOCKED;
	}
	public static BooleanFlags LOCKED = new BooleanFlags(true);
	
	
}
