package com.spire.pdf.packages;

public class PdfDelegateWrapper extends AbstractNumeric<PdfDelegateWrapper> {

	private BaseTask delegate;
	
	@Override
	public Object clone() {
	    return Clone();	
	} 

	/**
  	* Initializes a new instance.
  	* @param d The delegate
  	*/
	public PdfDelegateWrapper(BaseTask d) {
	    delegate = d;	
	} 

	@Override
	public int hashCode() {
	    return delegate.hashCode();	
	} 

	@Override
	public void CloneTo(PdfDelegateWrapper other) {
	    other.delegate = delegate;	
	} 

	@Override
	public String toString() {
	    return delegate.toString();	
	} 

	/**
  	* Compares the delegates of two wrappers.
  	* @param v1 The first wrapper.
  	* @param v2 The second wrapper.
  	*/
	public static boolean areEqualDelegates(PdfDelegateWrapper v1, PdfDelegateWrapper v2) {
	    return BaseTask.equalsTarget(v1.getDelegate(), v2.getDelegate());	
	} 

	public PdfDelegateWrapper() {
	}
	
	@Override
	public boolean equals(Object obj) {
	    if (obj instanceof PdfDelegateWrapper) {
	        return PdfDelegateWrapper.isSameDelegate((PdfDelegateWrapper)obj, this);	
		}

		else {
		    return false;	
		}
	} 

	@Override
	public PdfDelegateWrapper Clone() {
	    PdfDelegateWrapper clonedObject = new PdfDelegateWrapper();
		CloneTo(clonedObject);

		return clonedObject;
	} 

	public BaseTask getDelegate() {
		return delegate;
	}

	/**
  	* Compares the delegates of two wrappers; used by {@link #equals(Object)}.
  	* @param d1 The first wrapper.
  	* @param d2 The second wrapper.
  	*/
	public static boolean isSameDelegate(PdfDelegateWrapper d1, PdfDelegateWrapper d2) {
	    return BaseTask.sameTarget(d1.getDelegate(), d2.getDelegate());	
	} 
}
