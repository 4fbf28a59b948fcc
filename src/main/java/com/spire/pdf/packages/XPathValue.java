/*
 * Base of XPath expression nodes: subclasses supply evaluate and a declared result type, and this
 * class converts the raw results into numbers, strings, booleans or node iterators. Type codes run
 * 0 number, 1 string, 2 boolean, 3 node set and 4 single navigator node, while 5 means the type is
 * known only from the value, and getTypeOf then resolves it from the value's Java class.
 * getTypeFor lets a subclass report a type for each context, and every conversion consults it.
 * Unsupported types raise XPathException, and the value accessors return defaults unless hasValue
 * is true.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public abstract class XPathValue {
    public abstract Object evaluate(EvaluationContext ctx);

    public abstract int getType();

    // Result types: 0 number, 1 string, 2 boolean, 3 node set; anything else returns the raw result.
    public Object evaluateAs(EvaluationContext ctx, int type) {
        switch (type) {
            case 0:
                return asNumber(ctx);
            case 1:
                return asString(ctx);
            case 2:
                return asBoolean(ctx);
            case 3:
                return asNodeIterator(ctx);
            default:
                return evaluate(ctx);
        }
    }

    public Object getNativeValue() {
        // Only the number, string and boolean types produce a boxed value; node sets and other
        // types give null.
        switch (getType()) {
            case 0:
                return Double.valueOf(getNumberValue());
            case 1:
                return getStringValue();
            case 2:
                return Boolean.valueOf(getBooleanValue());
            default:
                return null;
        }
    }

    public int getTypeCode() {
        return 9;
    }

    public boolean isLiteral() {
        return false;
    }

    public int getTypeFor(EvaluationContext ctx) {
        return getType();
    }

    public double getNumberValue() {
        // While hasValue is false, as it is in this base class, the number, string and boolean
        // accessors return 0.0, null and false.
        return hasValue() ? ValueBox.toDouble(getNativeValue()) : 0.0d;
    }

    public String getStringValue() {
        return hasValue() ? ValueBox.toStringValue(getNativeValue()) : null;
    }

    public XPathNavigator getNavigator() {
        // The base getNativeValue only ever returns a Double, String, Boolean or null, so this
        // returns null unless a subclass overrides it.
        Object result = getNativeValue();
        if (result instanceof XPathNavigator) {
            return (XPathNavigator) result;
        }
        return null;
    }

    public boolean getBooleanValue() {
        return hasValue() ? ValueBox.toBoolean(getNativeValue()) : false;
    }

    public boolean isCurrentNode() {
        return false;
    }

    public boolean isAbsolute() {
        return false;
    }

    // Whether the nodes this expression selects may come out of document order and need sorting.
    public boolean isAnySatisfied() {
        return false;
    }

    public XPathValue asSelf() {
        return this;
    }

    public boolean hasValue() {
        return false;
    }

    public double asNumber(EvaluationContext ctx) {
        Object val;
        // The type is checked before evaluating, so a node set skips evaluate and is read through
        // its string value.
        int type = getTypeFor(ctx);
        if (type == 3) {
            // Node sets are converted through their string value.
            val = asString(ctx);
            type = 1;
        } else {
            val = evaluate(ctx);
        }
        // Type 5 is resolved from the value's class; for example, a Boolean becomes type 2 and
        // reads as 1.0 or 0.0.
        if (type == 5) {
            type = getTypeOf(val);
        }
        switch (type) {
            case 0:
                if (val instanceof Double) {
                    return ((Double) val).doubleValue();
                }
                if (val instanceof Formattable) {
                    return ((Formattable) val).toDouble(ContextHolder.getCachedInvariant());
                }
                return ((Double) val).doubleValue();
            case 1:
                return ValueBox.toDoubleFromString((String) val);
            case 2:
                return ((Boolean) val).booleanValue() ? 1.0d : 0.0d;
            case 3:
                return ValueBox.toDoubleFromString(asString(ctx));
            case 4:
                return ValueBox.toDoubleFromString(((XPathNavigator) val).getValue());
            default:
                throw new XPathException(ErrorStrings.unboxString(""));
        }
    }

    public String asString(EvaluationContext ctx) {
        // Unlike asNumber, this evaluates first and then asks for the type.
        Object val = evaluate(ctx);
        int type = getTypeFor(ctx);
        if (type == 5) {
            type = getTypeOf(val);
        }
        switch (type) {
            case 0:
                return ValueBox.toStringFromDouble((Double) val);
            case 1:
                return (String) val;
            case 2:
                return ((Boolean) val).booleanValue() ? "" : ByteSource.unscramble("");
            case 3:
                EvaluationContext itr = (EvaluationContext) val;
                // A node set yields only its first node's value, or an empty string when it is
                // null or empty; moveNext advances that iterator by one.
                return (itr == null || !itr.moveNext()) ? "" : itr.getCurrent().getValue();
            case 4:
                return ((XPathNavigator) val).getValue();
            default:
                throw new XPathException(ErrorStrings.unboxString(""));
        }
    }

    public boolean asBoolean(EvaluationContext ctx) {
        Object val = evaluate(ctx);
        int type = getTypeFor(ctx);
        if (type == 5) {
            type = getTypeOf(val);
        }
        switch (type) {
            case 0:
                double num = Base64Codec.objectToDoubleDefault(val);
                // Zero, negative zero and NaN are false, and any other number is true; for
                // example, 0.5 gives true.
                return !(num == 0.0d || num == -0.0d || Double.isNaN(num));
            case 1:
                return ((String) val).length() != 0;
            case 2:
                return ((Boolean) val).booleanValue();
            case 3:
                EvaluationContext itr = (EvaluationContext) val;
                // A node set is true when it holds at least one node; the check advances its
                // iterator.
                return (itr == null || !itr.moveNext()) ? false : true;
            case 4:
                // A single node counts as true when it has children.
                return ((XPathNavigator) val).hasChildren();
            default:
                throw new XPathException(ErrorStrings.unboxString(""));
        }
    }

    public EvaluationContext asNodeIterator(EvaluationContext ctx) {
        // Only node-set, navigator and type-5 results can become iterators; any other type falls
        // straight through to the exception below.
        int type = getTypeFor(ctx);
        switch (type) {
            case 3:
            case 4:
            case 5:
                Object result = evaluate(ctx);
                XPathNodeIterator resultIterator = result instanceof XPathNodeIterator ? (XPathNodeIterator) result : null;
                // An iterator that is already an EvaluationContext is returned as is; any other
                // iterator is wrapped using the context's namespace resolver.
                if (resultIterator != null) {
                    EvaluationContext wrapped = resultIterator instanceof EvaluationContext ? (EvaluationContext) resultIterator : null;
                    if (wrapped == null) {
                        wrapped = new XPathIterator(resultIterator, ctx.getNamespaceResolver());
                    }
                    return wrapped;
                }
                EvaluationContext current = null;
                // A single node is iterated through its children.
                XPathNavigator nav = result instanceof XPathNavigator ? (XPathNavigator) result : null;
                if (nav != null) {
                    XPathNodeIterator navi = nav.selectChildren(9);
                    current = navi instanceof EvaluationContext ? (EvaluationContext) navi : null;
                    if (current == null && navi != null) {
                        current = new XPathIterator(navi, ctx.getNamespaceResolver());
                    }
                }
                if (current != null) {
                    return current;
                }
                // A null result becomes an empty iterator rather than an error.
                if (result == null) {
                    return new EmptyXPathIterator(ctx);
                }
                // Any other value is reclassified so that the exception reports its actual type.
                type = getTypeOf(result);
                break;
            default:
                break;
        }
        throw new XPathException(StringHelper.formatObjects(ByteSource.unscramble(""), toString(), Integer.valueOf(type)));
    }

    public static int getTypeOf(Object val) {
        // Checks run string, boolean, node iterator, number, navigator; Integer maps to the number
        // type just like Double, and other classes reach the exception.
        if (val instanceof String) {
            return 1;
        }
        if (val instanceof Boolean) {
            return 2;
        }
        if (val instanceof XPathNodeIterator) {
            return 3;
        }
        if ((val instanceof Double) || (val instanceof Integer)) {
            return 0;
        }
        if (val instanceof XPathNavigator) {
            return 4;
        }
        throw new XPathException(StringHelper.concatAll(ByteSource.unscramble(""), ObjectUtils.classOf(val).toString()));
    }
}
