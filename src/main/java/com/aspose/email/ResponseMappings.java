/*
 * Translates field names and comparison or logical operators from one notation to another through
 * two fixed string dictionaries built once when the class is initialized. Each lookup checks for
 * the key, then fetches it, and falls back to StringHelper.EMPTY instead of null.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;

class ResponseMappings {
    /**
     * A missing name and a name mapped to an empty string both return empty, so callers cannot
     * tell them apart by the result.
     */
    public static String mapPropertyName(String name) {
        return ResponseMappings.fieldNames.containsKey(name) ? ResponseMappings.fieldNames.get_Item(name) : StringHelper.EMPTY;
    }
    /**
     * Keys are compared as whole strings, so "<=" matches its own entry and is not read as "<".
     */
    public static String mapOperator(String key) {
        return ResponseMappings.operatorNames.containsKey(key) ? ResponseMappings.operatorNames.get_Item(key) : StringHelper.EMPTY;
    }
    /**
     * Both maps are filled only in the static block below; the fields are final and no shown code
     * adds to them afterwards.
     */
    final private static IGenericDictionary<String, String> fieldNames;
    final private static IGenericDictionary<String, String> operatorNames;
    static {
        fieldNames = new Dictionary<>();
        ResponseMappings.fieldNames.addItem("", StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem("", StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.fieldNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        // Filled after fieldNames in the same static block, so both maps are ready before any call
        // to either method.
        operatorNames = new Dictionary<>();
        ResponseMappings.operatorNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.operatorNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        ResponseMappings.operatorNames.addItem("|", "");
        ResponseMappings.operatorNames.addItem("&", StringDecoder.decode(new byte[] {}));
        // From = through >= each symbol maps to itself, e.g. mapOperator(">=") returns ">=".
        ResponseMappings.operatorNames.addItem("=", "=");
        ResponseMappings.operatorNames.addItem("<", "<");
        ResponseMappings.operatorNames.addItem(">", ">");
        ResponseMappings.operatorNames.addItem("<=", "<=");
        ResponseMappings.operatorNames.addItem(">=", ">=");
        // Inequality is rewritten: mapOperator("!=") returns "<>".
        ResponseMappings.operatorNames.addItem("!=", "<>");
        ResponseMappings.operatorNames.addItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
    }
}
