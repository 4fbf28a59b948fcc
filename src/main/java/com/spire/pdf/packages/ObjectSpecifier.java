package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * A sequence of up to three optional elements, in this order:
 * <ol>
 *      <li>an AlgorithmId key,
 *      <li>a name string,
 *      <li>an ObjectWrapper of options.
 * </ol>
 */
public class ObjectSpecifier
    extends ASN1Object
{
    /**
     * Default key identifier.
     */
    public static final AlgorithmId DEFAULT_KEY = new AlgorithmId(NamePrefix.PREFIX + KeyDecoder.decode(""));
    private AlgorithmId key;
    private ObjectWrapper options;
    private String name;

    /**
    * Create an ObjectSpecifier from its parts.
    *
    * @param key the key identifier
    * @param name the name
    * @param options the options
    */
    public ObjectSpecifier(
        AlgorithmId   key,
        String name,
        ObjectWrapper options)
    {
        this.key = key;

        this.name = name;
        this.options = options;
    }

    private ObjectSpecifier(
        PdfArray7 seq)
    {
        if (seq.size() > 3)
        {
            throw new IllegalArgumentException(TagAttributes.xorDecode("") + seq.size());
        }

        Enumeration e = seq.getEnumeration();

        if (e.hasMoreElements())
        {
            PropertyHolder2 element = (PropertyHolder2) e.nextElement();

            if (element instanceof AlgorithmId)
            {
                this.key = (AlgorithmId) element;
            }
            else if (element instanceof NameObject2)
            {
                this.name = NameObject2.cast(element).getText();
            }
            else if (element instanceof TextProvider)
            {
                this.options = ObjectWrapper.from(element);
            }
            else
            {
                throw new IllegalArgumentException(KeyDecoder.decode("") + element.getClass());
            }
        }

        if (e.hasMoreElements())
        {
            PropertyHolder2 element = (PropertyHolder2) e.nextElement();

            if (element instanceof NameObject2)
            {
                this.name = NameObject2.cast(element).getText();
            }
            else if (element instanceof TextProvider)
            {
                this.options = ObjectWrapper.from(element);
            }
            else
            {
                throw new IllegalArgumentException(TagAttributes.xorDecode("") + element.getClass());
            }
        }

        if (e.hasMoreElements())
        {
            PropertyHolder2 element = (PropertyHolder2) e.nextElement();

            if (element instanceof TextProvider)
            {
                this.options = ObjectWrapper.from(element);
            }
            else
            {
                throw new IllegalArgumentException(KeyDecoder.decode("") + element.getClass());
            }
        }
    }

    /**
    * Return an ObjectSpecifier from the passed in object.
    *
    * @param obj an ObjectSpecifier or something that can be converted into one.
    * @return a ObjectSpecifier instance, null if obj is null.
    */
    public static ObjectSpecifier getInstance(
        Object obj)
    {
        if (obj == null || obj instanceof ObjectSpecifier)
        {
            return (ObjectSpecifier)obj;
        }
        else if (obj instanceof PdfArray7)
        {
            return new ObjectSpecifier((PdfArray7)obj);
        }
        throw new IllegalArgumentException(TagAttributes.xorDecode("") + obj.getClass().getName());
    }

    public AlgorithmId getKey()
    {
        return key;
    }

    public ObjectWrapper getOptions()
    {
        return options;
    }

    public String getName2()
    {
        return name;
    }

    /**
    * Produce an object for use in an ASN.1 presentation.
    *
    * @return an ASN1Primitive object describing the ObjectSpecifier instance.
    */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        if (key != null)
        {
            v.add(key);
        }

        if (name != null)
        {
            v.add(new NameObject2(name, true));
        }

        if (options != null)
        {
            v.add(options);
        }

        return new EncodedArray(v);
    }

    public static ObjectSpecifier parse(PdfValueBase obj, boolean isExplicit)
    {
        return getInstance(PdfArray7.fromContent(obj, isExplicit));
    }
}
