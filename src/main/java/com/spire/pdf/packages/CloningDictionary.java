/*
 * Wraps LazyDictionary lookups so that a closed dictionary is rejected and returned values are
 * deep-copied when they are both DeepCloneable and Disposable. lookup and getItem each throw
 * ClosedStreamException once source is null. Otherwise they pass the parent's result through
 * cloneIfCloneable, and any other value is returned as stored.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class CloningDictionary extends LazyDictionary
{
    @Override
    public Object lookup (String name){
        if (this.source == null)
        {
            throw new ClosedStreamException( LongParser.message(""));
        }
        Object result = super.lookup(name);
        return this.cloneIfCloneable(result);
    }

    public CloningDictionary(String filePath)
    {
        super(filePath);
    }

    private Object cloneIfCloneable (Object obj) {


        DeepCloneable cloneable;

        // Both conditions must hold. A DeepCloneable value that is not Disposable comes back
        // unchanged, and null comes back as null.
        if ((cloneable = VariantConverter.castTo( obj, DeepCloneable.class)) !=null && obj instanceof Disposable)
        {
            return cloneable.deepClone();
        }
        return obj;
    }

    public CloningDictionary(StreamBase source)
    {
        super(source);
    }

    @Override
    public Object getItem (String lookupObject, boolean recordInInventory ) {
        if (source == null) {
            throw new ClosedStreamException(ErrorStrings.message(""));
        }
        return cloneIfCloneable(super.getItem(lookupObject,recordInInventory));
    }
}
