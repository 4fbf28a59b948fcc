/*
 * Looks up document-level objects through the inherited resolveDefault, one key per object. The
 * catalog and outlines come from fixed keys, while named destinations use a key derived from the
 * settings' transform and are read back through a FormatPattern built with the same settings.
 */
package com.spire.pdf.packages;

public class DocumentObjectResolver extends ValueHolder3 {

	public DocumentObjectResolver(ComputedStyle doc) 
	{
		super( doc );
	}
	
	public DocumentCatalog getDocumentCatalog()
	{
		return resolveDefault( PairOperandInstruction.catalogKey()).resolve();
	}
	
	public Outlines getOutlines()
	{
		return resolveDefault( ZeroOperandInstruction.outlinesKey()).resolve();
	}
	
	public NamedDestinations getNamedDestinations()
	{
		Annotation2 resolve = resolveDefault( ColorOperator3.fromColor( NamedDestinations.colorOf( TypeCasts.cast( getSettings(), ComputedStyle.class ).getTransform() ) 
		                                                              )).resolve();
		return NamedDestinations.fromColor(( new FormatPattern( resolve.toPrimitive(), getSettings() )).getColor());
	}
}
