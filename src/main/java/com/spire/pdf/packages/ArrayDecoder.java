/*
 * Holds an ordered collection of primitives in a Vector and gives it value equality, hashing,
 * indexed access, iteration and sorting by encoded bytes. Sorting compares each element's bytes as
 * written through DataSink. toDer and getCanonical build sibling subclasses over either the same
 * elements or a sorted copy of them. Static factories turn tagged values, byte arrays and wrappers
 * into instances, and throw IllegalArgumentException when no collection can be found.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public abstract class ArrayDecoder
    extends AsnPrimitive
{
	/**
	 * Element storage, kept in insertion order until sort reorders it in place. toDer, when
	 * already sorted, and getCanonical hand this same Vector to the new object, so later changes
	 * show through both.
	 */
	private Vector	elements = new Vector();
    /**
     * Set once sort has run and never cleared here. It turns further sort calls into no-ops and
     * lets toDer reuse the elements without sorting again.
     */
    private boolean sorted;

    /**
     * Comparison is by position, so two collections with the same members in a different order are
     * unequal unless both were sorted. Null entries compare as NullObject.INSTANCE.
     */
    public boolean equalsValue(AsnPrimitive o){
        if (!(o instanceof ArrayDecoder))
        {
            return false;
        }
        ArrayDecoder other = (ArrayDecoder)o;
        if (this.size() != other.size())
        {
            return false;
        }
        Enumeration s1 = this.enumerateElements();
        Enumeration s2 = other.enumerateElements();
        while(s1.hasMoreElements()){
            PropertyHolder2 item1 = unwrapElement(s1);
            PropertyHolder2 item2 = unwrapElement(s2);
            AsnPrimitive primitive1 = item1.getResources();
            AsnPrimitive primitive2 = item2.getResources();
            if (primitive1 == primitive2 || primitive1.equals(primitive2))
            {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Walks the elements by index and returns null once all have been handed out. A nested
     * PdfArray7 or collection comes back as its own iterator, so a caller can descend into it.
     */
    public Openable iterator(){
        return new  Openable() {

            // The size is captured when the iterator is made, so elements added afterwards are not
            // visited.
            private final int     max = size();
            private    int		  index;

            public PropertyHolder2 open() throws IOException
            {
                if (index == max)
                {
                    return null;
                }

                PropertyHolder2 obj = getElement(index++);

                if (obj instanceof PdfArray7)
                {
                    return ((PdfArray7)obj).newIterator();
                }

                if (obj instanceof ArrayDecoder)
                {
                    return ((ArrayDecoder)obj).iterator();
                }

                return obj;
            }

            public AsnPrimitive openStream()
            {
                return ArrayDecoder.this;
            }

            @Override
            public AsnPrimitive getResources()
            {
                return ArrayDecoder.this;
            }
        };
    }

    /**
     * Reads the next element and substitutes NullObject.INSTANCE for a null entry, so callers can
     * safely call methods on the result.
     */
    private PropertyHolder2 unwrapElement(Enumeration e){
        PropertyHolder2 item = (PropertyHolder2)e.nextElement();
        if (item == null){
            return NullObject.INSTANCE;
        }
        return item;
    }

    public ArrayDecoder(PropertyHolder2 object){
        this.sorted = false;
        elements.addElement(object);
    }

    public ArrayDecoder(){
        this.sorted = false;
    }

    /**
     * Copies each element of v in order. With isSort true the copy is sorted at once and the
     * object is marked sorted.
     */
    public ArrayDecoder(ElementList v, boolean isSort){
        this.sorted = false;
        for (int i =0; i!= v.size();i++){
            elements.addElement(v.get(i));
        }

        if(isSort){
            sort();
        }
    }

    public ArrayDecoder(PropertyHolder2[] array, boolean isSort){
        this.sorted = false;
        for (int i =0; i!= array.length;i++) {
            elements.addElement(array[i]);
        }
        if(isSort){
            sort();
        }
    }

    public abstract void encodeTo(DataSink  out)
                throws IOException;

    @Override
    public AsnPrimitive toDer()
    {
        // When already sorted, the result shares this Vector directly. Otherwise a copy is sorted
        // and this object's own order is left unchanged.
        if (sorted)
        {
            ArrayDecoder der = new ItemSequence2();
            der.elements = this.elements;
            return der;
        }
        Vector v = new Vector();
        for (int i = 0; i != elements.size(); i++){
            v.addElement(elements.elementAt(i));
        }

        ArrayDecoder	  der = new ItemSequence2();

        der.elements = v;
        der.sort();

        return der;
    }

    /**
     * return the object at the sequence position indicated by index.
     *
     * @param index the sequence number (starting at zero) of the object
     * @return the object at the sequence position indicated by index.
     */
    public PropertyHolder2 getElement(int index){
        return (PropertyHolder2)elements.elementAt(index);
    }

    /**
     * always returns true.
     *
     * @return true
     */
    public boolean isConstructed(){
        return true;
    }

    /**
     * return the number of elements in this sequence.
     *
     * @return the number of the objects in the sequence.
     */
    public int size(){
        return elements.size();
    }

    /**
     * With explicit tagging, the value must be direct and its resolved value is cast. With
     * implicit tagging of a direct value, the single resolved object becomes a one-element
     * collection. Otherwise a resolved collection is reused as is, or the elements of a resolved
     * PdfArray7 are copied. The wrapper is AesSecurityHandler for a BerTaggedObject and
     * SimpleArrayDecoder otherwise.
     */
    public static ArrayDecoder fromParsed(
        PdfValueBase obj,
        boolean                      explicit) {
        if (explicit)
        {
            if (!obj.isDirect())
            {
                throw new IllegalArgumentException(AbstractCipherEngine.unscrambleString(""));
            }
            return (ArrayDecoder)obj.getResolved();
        }
        else if (obj.isDirect())
        {
            if (obj instanceof BerTaggedObject)
            {
                return new AesSecurityHandler(obj.getResolved());
            }
            return new SimpleArrayDecoder(obj.getResolved());
        }
        else
        {
            if (obj.getResolved() instanceof ArrayDecoder)
            {
                return (ArrayDecoder) obj.getResolved();
            }
            else if (obj.getResolved() instanceof PdfArray7)
            {
                PdfArray7 array = (PdfArray7) obj.getResolved();
                if (obj instanceof BerTaggedObject)
                {
                    return new AesSecurityHandler(array.toArray());
                }
                return new SimpleArrayDecoder(array.toArray());
            }

            // Any other resolved type is rejected, with the offending class name appended to the
            // message.
            throw new IllegalArgumentException(TypeTagFactoryB.decodeString("") + obj.getClass().getName());
        }
    }

    /**
     * return an ArrayDecoder from the given object.
     * 
     * @param obj the object we want converted.
     * @exception IllegalArgumentException if the object cannot be converted.
     */
    public static ArrayDecoder fromObject(Object obj){
        // Null passes through as null. An Openable is unwrapped through getResources and retried,
        // and a byte[] is parsed with AsnPrimitive.fromBytes and retried. A PropertyHolder2 is
        // accepted only when its resources are already a collection. Parse failures and every
        // other input raise IllegalArgumentException.
        if (obj == null || obj instanceof ArrayDecoder){
            return (ArrayDecoder)obj;
        }else if (obj instanceof Openable){
            return ArrayDecoder.fromObject(((Openable)obj).getResources());
        }else if (obj instanceof byte[]){
            try
            {
                return ArrayDecoder.fromObject(AsnPrimitive.fromBytes((byte[])obj));
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(TypeTagFactoryB.decodeString("") + e.getMessage());
            }
        }else if (obj instanceof PropertyHolder2){
            AsnPrimitive  next =  ((PropertyHolder2)obj).getResources();

            if (next instanceof ArrayDecoder){
                return (ArrayDecoder)next;
            }
        }

        throw new IllegalArgumentException(AbstractCipherEngine.unscrambleString("") + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive getCanonical(){
        // Wraps the same Vector without sorting, so the element order is whatever this object
        // holds now.
        ArrayDecoder    der = new SimpleArrayDecoder();

        der.elements = this.elements;

        return der;
    }

    /**
     * Serialises one element to a fresh byte array for sort. A write failure becomes
     * IllegalArgumentException, which propagates out of sort.
     */
    private byte[] encodeElement(PropertyHolder2 obj){
        ByteArrayOutputStream   bOut = new ByteArrayOutputStream();
        DataSink dOut = new DataSink(bOut);

        try
        {
            dOut.writeObject(obj);
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(AbstractCipherEngine.unscrambleString(""));
        }

        return bOut.toByteArray();
    }

    /**
     * Returns true when b1 sorts at or before b2. Bytes are compared as unsigned values at the
     * first difference, and when one array is a prefix of the other the shorter comes first.
     * Example: {0x01, 0x80} against {0x01, 0x7F} differs at index 1, where 128 > 127, so the
     * result is false. Equal arrays give true, so equal encodings are never swapped.
     */
    private boolean compareBytes(byte[] b1, byte[] b2)
    {
        int len = Math.min(b1.length, b2.length);
        for (int i = 0; i != len; i++)
        {
            if (b1[i] != b2[i])
            {
                if ((b1[i] & 0xff) < (b2[i] & 0xff))
                {
                    return true;
                }
                return false;
            }
        }
        if (len == b1.length)
        {
            return true;
        }
        return false;
    }

    /**
     * Bubble sort by encoded bytes. Each pass encodes element 0 and then compares neighbours left
     * to right, carrying a, the encoding of the larger of each pair, forward so each element is
     * encoded once per pass. The loop stops after a pass with no swaps.
     */
    public void sort(){
        if (!sorted){
            // Marked before any work starts, so a collection of zero or one element also counts as
            // sorted.
            sorted = true;
            if (elements.size() > 1){
                boolean    swapped = true;
                int        lastSwap = elements.size() - 1;
                while (swapped){
                    int    index = 0;
                    int    swapIndex = 0;
                    byte[] a = encodeElement((PropertyHolder2) elements.elementAt(0));
                    swapped = false;
                    while (index != lastSwap){
                        byte[] b = encodeElement((PropertyHolder2) elements.elementAt(index + 1));
                        if (compareBytes(a, b)){
                            a = b;
                        }else{
                            Object o = elements.elementAt(index);

                            elements.setElementAt(elements.elementAt(index + 1), index);
                            elements.setElementAt(o, index + 1);

                            swapped = true;
                            swapIndex = index;
                        }
                        index++;
                    }
                    // Everything after the last swap is already in order. Example: with three
                    // elements where only positions 0 and 1 swapped, lastSwap becomes 0, so the
                    // next pass compares nothing and ends with swapped false.
                    lastSwap = swapIndex;
                }
            }
        }
    }

    /**
     * Starts from the size and folds in each element's hash as hash*17 XOR h, so, like
     * equalsValue, it depends on element order. Nulls hash as NullObject.INSTANCE. Example: two
     * elements with hashes 5 and 3 give (34^5)=39, then 39*17=663, and 663^3=660.
     */
    public int hashCode()
    {
        Enumeration             e = this.enumerateElements();

        int hashCode = size();
        while(e.hasMoreElements())
        {
            PropertyHolder2 propertyHolder = unwrapElement(e);
            hashCode = (hashCode * 17) ^ propertyHolder.hashCode();
        }

        return hashCode;
    }

    public Enumeration enumerateElements(){
        return elements.elements();
    }

    public PropertyHolder2[] toArray(){
        // Copies element references into a new array in their current order, so a later sort does
        // not reorder the returned array.
        PropertyHolder2[]   values = new PropertyHolder2[this.size()];
        int i = 0;
        while(i != this.size()){
            values[i] = this.getElement(i);
            ++i;
        }
        return values;
    }


    @Override
    public String toString(){
        return elements.toString();
    }

}
