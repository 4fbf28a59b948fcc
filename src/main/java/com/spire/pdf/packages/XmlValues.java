package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Utility methods for reading and writing the values of XML
 * elements.
 */
public class XmlValues
{
    private static final String EMPTY_TEXT = "";
    private static final String TRUE_VALUE = "True";
    private static final String FALSE_VALUE = "False";
    private static final String EMPTY_VALUE = "";

    private XmlValues()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Create a Uri from a string value.
     *
     * @param value the text
     * @return the corresponding Uri
     */
    public static Uri wrapString(String value)
    {
        if(value == null)
        {
            throw new NullPointerException("value");
        }
        else
        {
            return new Uri(value);
        }
    }

    /**
     * Read a boolean value from a string.
     *
     * @param value the text
     * @return the corresponding boolean
     */
    public static boolean parseBoolean(String value)
    {
        if(value == null)
        {
            throw new NullPointerException("value");
        }
        else
        {
            boolean data = value.equals("True");
            return data;
        }
    }

    /**
     * Read a date value from a string.
     *
     * @param value the text
     * @return the corresponding date value
     */
    public static DateTime parseDate(String value)
    {
        if(value == null)
        {
            throw new NullPointerException("value");
        }
        else
        {
            DateTime dateTime = null;
            if (!StringHelper.areEqual(value, EMPTY_VALUE))
            {
                DateTime[] dateTimes = {dateTime};
                boolean success = DateTime.tryParse(value, dateTimes);
                dateTime = dateTimes[0];
                if (!success)
                {
                    dateTime = parseDateWithFormat(value,EMPTY_VALUE); 
                }
            }
            else
            {
                dateTime = DateTime.getNow();
            }
                
            return dateTime;
        }
    }

    /**
     * Read a date value from the part of a string as long as the format;
     * falls back to the current time when it cannot be parsed.
     */
    public static DateTime parseDateWithFormat(String value,String format)
    {
        if(value == null)
        {
            throw new NullPointerException("value");
        }
        DateTime dateTime;
        try
        {
            String data = value;
            if (data.startsWith(DateMarkers.decode("")))
            {
                data = data.substring(2,2 + format.length());
            }
            else
            {
                data = data.substring(0,0 + format.length());
            }
            dateTime = DateTime.parse(data);
        }
        catch(Asn1Exception e)
        {
            dateTime = DateTime.getNow();
        }
        return dateTime;
    }

    /**
     * Read a float value from a string.
     *
     * @param value the text
     * @return the corresponding float
     */
    public static float parseFloat(String value)
    {
        if(value == null)
        {
            throw new NullPointerException("value");
        }
        else
        {
            double[] ret = {0};
            DecimalFormatter2.tryParse(value,167,ContextHolder.getInvariantCulture(),ret);
            return (float) ret[0];
        }
    }

    /**
     * Read an int value from a string.
     *
     * @param value the text
     * @return the corresponding integer
     */
    public static int parseInt(String value)
    {
        if(value == null)
        {
            throw new NullPointerException("value");
        }
        else
        {
            double[] ret = {0};
            DecimalFormatter2.tryParse(value, 7, ContextHolder.getInvariantCulture(), ret);
            return (int) ret[0];
        }
    }

    /**
     * Write a Uri value to a node.
     *
     * @param parent the object to contain the text
     * @param value the corresponding Uri
     */
    public static void setXmlString(XmlElement parent, Uri value)
    {
        if(parent == null)
        {
            throw new NullPointerException("parent");
        }
        else
        {
            String text = value.toString();
            setText(parent, text);
        }
    }

    /**
     * Write a text value to a node.
     *
     * @param parent the object to contain the text
     * @param value the corresponding text
     */
    public static void setText(XmlElement parent, String value)
    {
        if(parent == null)
        {
            throw new NullPointerException("parent");
        }
        else if(value == null)
        {
            throw new NullPointerException("value");
        }
        else
        {
            clearChildren(parent);
            parent.appendChild(parent.getOwnerDocument().createTextNode(value));
        }
    }

    /**
     * Write a boolean value to a node.
     *
     * @param parent the object to contain the text
     * @param value the corresponding boolean
     */
    public static void setBoolean(XmlElement parent, boolean value)
    {
        if(parent == null)
        {
            throw new NullPointerException("parent");
        }
        else
        {
            String stringValue;
            if(value)
            {
                stringValue = TRUE_VALUE;
            }
            else
            {
                stringValue = FALSE_VALUE;
            }
            setText(parent, stringValue);
        }
    }

    /**
     * Write an int value to a node.
     *
     * @param parent the object to contain the text
     * @param value the corresponding int
     */
    public static void setInt(XmlElement parent, int value)
    {
        if(parent == null)
        {
            throw new NullPointerException("parent");
        }
        else
        {
            String stringValue = FloatUtil.format(value,ContextHolder.getInvariantCulture());
            setText(parent, stringValue);
        }
    }

    /**
     * Write a float value to a node.
     *
     * @param parent the object to contain the text
     * @param value the corresponding float
     */
    public static void setFloat(XmlElement parent, float value)
    {
        if(parent == null)
        {
            throw new NullPointerException("parent");
        }
        else
        {
            String stringValue = FloatUtil.format(value,ContextHolder.getInvariantCulture());
            setText(parent, stringValue);
        }
    }

    /**
     * Write a date value to a node.
     *
     * @param parent the object to contain the date
     * @param value the corresponding date
     */
    public static void setDate(XmlElement parent, DateTime value)
    {
        if(parent == null)
        {
            throw new NullPointerException("parent");
        }
        else
        {
            String stringValue = value.toString("yyyy-MM-dd'T'HH:mm:ssZ");
            setText(parent, stringValue);
        }
    }

    /**
     * Write a value to a node.
     *
     * @param parent the node to contain the value
     * @param child the node to write to the parent
     */
    public static void setChild(XmlElement parent, XmlElement child)
    {
        if(parent == null)
        {
            throw new NullPointerException("parent");
        }
        else if(child == null)
        {
            throw new NullPointerException("child");
        }
        else
        {
            clearChildren(parent);
            parent.appendChild(child);
        }
    }

    /**
     * Remove all the nodes that are children of a node.
     *
     * @param node the parent node
     */
    private static void clearChildren(XmlNode2 node)
    {
        if(node == null)
        {
            throw new NullPointerException(ParseMessages.decode(""));
        }
        else
        {
            NodeList children = node.getChildNodes();
            int count = children.size();
            for(int i = 0; i < count; i++)
            {
                XmlNode2 toRemove = children.item(0);
                node.removeChild(toRemove);
            }
        }
    }
}
