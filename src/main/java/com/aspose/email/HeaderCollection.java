package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.InvariantCaselessEUComparer;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class HeaderCollection implements ICollection<String> {
    private static final InvariantCaselessEUComparer defaultComparer = CodePageUtils.getDefaultComparer();
    private final boolean readOnly = false;
    private final com.aspose.email.system.collections.generic.IGenericEqualityComparer<String> comparer;
    private List<String> keys;
    private List<String> keyList;
    private com.aspose.email.system.collections.generic.List<Object> nullKeyValues;
    private Map<String, com.aspose.email.system.collections.generic.List<Object>> valueMap;
    private int modCount;

    /**************************************************************************
    Create a writable new collection with values from the explicitly
    specified name-value collection.
    
    @param col The HeaderCollection whose values
    or elements are copied to the new collection.
    **************************************************************************/
    public HeaderCollection(HeaderCollection col) {
        this((col != null ? col.comparer : null));
        this.add(col);
        return;
    }

    /**************************************************************************
    Constructs an empty HeaderCollection instance.
    **************************************************************************/
    public HeaderCollection() {
        this(defaultComparer);
        return;
    }

    HeaderCollection(com.aspose.email.system.collections.generic.IGenericEqualityComparer<String> equalityComparer) {
        this.comparer = ((equalityComparer == null) ? defaultComparer : equalityComparer);
        this.initialize();
        return;
    }
    
    /**************************************************************************
    Gets a String array that contains all the header names in the collection.
    
    @return Array of strings containing the names of all the header
    fields in the collection.
    **************************************************************************/
    public String[] getAllKeys() {
        return keyList.toArray(new String[] {});
    }
    public List<String> getKeys() {
        return keys;
    }       
       
    /**************************************************************************
    Gets the specified header field value from the
    HeaderCollection instance.
    
    @param name The name of a header field specified by a string expression.
    @return The value of the specified header field.
    **************************************************************************/
    public final String get_Item(String name) {
        return getFormattedValue(name);
    }
    public final void set_Item(String name, String value) {
        setValue(name, value);
    }
    
    /**************************************************************************
    Gets the specified header field value from the
    HeaderCollection instance.
    
    @param index The ordinal index of a header field specified by an
    integer expression.
    @return The value of the specified header field.
    **************************************************************************/
    public final String get_Item(int index) {
        return this.get(index);
    }

    /**************************************************************************
    Gets the name of the header at the specified position in the
    HeaderCollection instance.
    
    @param index index  the zero-based index of the header to get.
    @return A string that contains the name of the header at the specified
    position in the HeaderCollection instance.
    **************************************************************************/
    public String getKey(int index) {
        return keyList.get(index);
    }

    /**************************************************************************
    Gets the contents of a header that was added to the HeaderCollection
    by indexing the collection.
    
    @param index index The zero-based index of the header to get.
    @return A string that contains the specified header.
    **************************************************************************/
    public String get(int index) {
        return this.get(getKey(index));
    }

    /**************************************************************************
    Gets the contents of a header that was added to the HeaderCollection
    instance.
    
    @param name A string that contains the name of the header whose contents
    are to be retrieved.
    @return A string that contains the specified header.
    **************************************************************************/
    public final String get(String name) {
        // Check that the name parameter is not null.
        if (name == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Check that the name parameter is not an empty string.
        if (name.isEmpty()) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{MessageDecoder.decode(new byte[]{})}), MessageDecoder.decode(new byte[]{}));
        }

        return getFormattedValue(name);
    }

    final String toDebugString() {
        TextBuilder textBuilder = new TextBuilder();
        for (String key : this.getKeys()) {
            if (MessageDecoder.decode(new byte[]{}).equals(key)) {
                String[] values = this.getValues(key);
                if (values != null) {
                    for (String value : values)
                        textBuilder.appendFormat(MessageDecoder.decode(new byte[]{}), new Object[]{key, value});
                }
                continue;
            }
            textBuilder.appendFormat(MessageDecoder.decode(new byte[]{}), new Object[]{key, this.get(key)});
        }
        return textBuilder.toString();
    }

    /**************************************************************************
    Gets the decoded contents of a header that was added to the
    HeaderCollection instance.
    
    @param name A string that contains the name of the header whose contents
    are to be retrieved.
    @return A string that contains the specified header.
    **************************************************************************/
    public final String getDecodedValue(String name) {
        // Check that name parameter is not null.
        if (name == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Check that name parameter is not an empty string.
        if (name.isEmpty()) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{MessageDecoder.decode(new byte[]{})}), MessageDecoder.decode(new byte[]{}));
        }

        Object value = getFirstValue(name);
        if (value == null) {
            return null;
        }
        EncodedText2 encoded = ArrayHelper.tryCast(value, EncodedText2.class);
        if (encoded == null) {
            encoded = new EncodedText2(value.toString());
        }
        return encoded.getText();
    }

    /**************************************************************************
    Gets all values of the specified header.
    
    @param name A string that contains the name of the header whose values are
    to be retrieved.
    @return A string that contains the contents of the specified header.
    **************************************************************************/
    public final String[] getValues(String name) {
        // Check that the name parameter is not null.
        if (name == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Check that the name parameter is not an empty string.
        if (name.isEmpty()) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{MessageDecoder.decode(new byte[]{})}), MessageDecoder.decode(new byte[]{}));
        }

        String[] values = toStringArray(getList(name));
        if (values != null) {
            for (int i = 0; i < values.length; i++)
                values[i] = formatValue(name, values[i]);
        }
        return values;
    }

    /**************************************************************************
    Adds an entry with the specified name and value to the
    HeaderCollection instance.
    
    @param name A string that contains the name of the key for the entry
    to add.
    @param value A string that contains the value for the entry to add.
    **************************************************************************/
    public void add_(String name, String value) {
        addValue(name, value, false);
    }

    private void addValue(String name, String value, boolean insertFirst) {
        Object obj = ( (!StringHelper.isNullOrEmpty(name)) ? HeaderValueFactory.createHeaderValue(name, value) : (Object)value);
        if (obj == null) {
            obj = value;
        }
        com.aspose.email.system.collections.generic.List<Object> list = getList(name);
        if (list == null) {
            list = new com.aspose.email.system.collections.generic.List<Object>(1);
            if (value != null) {
                list.addItem(obj);
            }
            putKeyList(name, list);
        } else if (value != null) {
            if (insertFirst) {
                list.insertItem(0, obj);
            } else {
                list.addItem(obj);
            }
        }
    }

    /**************************************************************************
    Copies the values of a HeaderCollection instance into this collection.
    
    @param c The HeaderCollection whose values
    or elements are copied to this collection.
    **************************************************************************/
    public final void add(HeaderCollection c) {
        if (c == null) {
            throw new ArgumentNullException("");
        } else {
            for (String s : c.keyList) {
                com.aspose.email.system.collections.generic.List<Object> list = mergeValues(c.getList(s), getList(s));
                if (list == null) {
                    this.add_(s, null);
                } else {
                    if (s == null) {
                        if (!this.keyList.contains(null)) {
                            this.keyList.add(null);
                        }
                        this.nullKeyValues = list;
                    } else {
                        if (this.valueMap.containsKey(s)) {
                            this.valueMap.put(s, list);
                        } else {
                            this.keyList.add(s);
                            this.valueMap.put(s, list);
                        }
                    }
                }
            }
        }
    }

    private com.aspose.email.system.collections.generic.List<Object> mergeValues(com.aspose.email.system.collections.generic.List<Object> list, com.aspose.email.system.collections.generic.List<Object> mergedList) {
        if (list == null) {
            return mergedList;
        } else {
            if (mergedList == null) {
                mergedList = new com.aspose.email.system.collections.generic.List<Object>();
            }
            for (Object obj : list) {
                EncodedText2 encodedText = ArrayHelper.tryCast(obj, EncodedText2.class);
                if (encodedText != null) {
                    mergedList.addItem(encodedText.copy());
                } else if (ArrayHelper.isInstance(obj, ContentType.class)) {
                    mergedList.addItem(((ContentType)obj).copy());
                } else if (ArrayHelper.isInstance(obj, ContentDisposition.class)) {
                    mergedList.addItem(((ContentDisposition)obj).copy());
                } else if (ArrayHelper.isInstance(obj, MailAddressCollection.class)) {
                    mergedList.addItem(((MailAddressCollection)obj).cloneCollection());
                } else if (ArrayHelper.isInstance(obj, MailAddress.class)) {
                    mergedList.addItem(((MailAddress)obj).copy());
                } else {
                    mergedList.addItem(obj);
                }
            }
            return mergedList;
        }
    }

    /**************************************************************************
    Adds a new header to the HeaderCollection instance.
    
    @param name A string that contains the header name of the header to add
    to the HeaderCollection instance.
    @param value A string that contains the contents of the header to add
    to the HeaderCollection instance.
    **************************************************************************/
    public final void add(String name, String value) {
        addHeader(name, value, false);
    }

    /**************************************************************************
    Inserts a new header to the HeaderCollection instance.
    
    @param name A string that contains the header name of the header to add
    to the HeaderCollection instance.
    @param value A string that contains the contents
    of the header to add to the HeaderCollection instance.
    **************************************************************************/
    public final void insert(String name, String value) {
        addHeader(name, value, true);
    }

    private void addHeader(String name, String value, boolean insertFirst) {
        // Check that the name parameter is not null.
        if (name == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Check that the value parameter is not null.
        if (value == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Check that the name parameter is not an empty string.
        if (name.isEmpty()) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{MessageDecoder.decode(new byte[]{})}), MessageDecoder.decode(new byte[]{}));
        }

        HeaderValueParser.validateName(name);

        // Encode a value that contains characters not allowed in a header value.
        if (!MailAddressParser.isValidValue(value, false)) {
            CharWriter writer = new CharWriter();
            writer.write(value);
            EncodingProvider encoding = CodePageUtils.getEncodingByCodePage(writer.getLength());
            writer.clear();

            value = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[] {encoding.getCharsetName(), Base64Utils.toBase64String(encoding.getBytes(value))});
        }

        String headerName = ErrorCodeTable.canonicalName(name);
        if (ErrorCodeTable.isFlagged(headerName)) {
            this.setValue(headerName, value);
        } else if (insertFirst) {
            this.addValue(headerName, value, true);
        } else {
            this.add_(headerName, value);
        }
    }
    
    /**************************************************************************
    Sets the specified value to the value of a header in the
    HeaderCollection instance.
    
    @param name A string that contains the header name of the header to set
    to the specified value in the HeaderCollection instance.
    @param value A string that contains the contents of the header to set in
    the HeaderCollection instance.
    **************************************************************************/
    public final void set(String name, String value) {
        // Check that the name parameter is not null.
        if (name == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Check that the value parameter is not null.
        if (value == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Check that the name parameter is not an empty string.
        if (name.isEmpty()) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{MessageDecoder.decode(new byte[]{})}), MessageDecoder.decode(new byte[]{}));
        }

        // Check that the value parameter is not an empty string.
        if (value.isEmpty()) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{MessageDecoder.decode(new byte[]{})}), MessageDecoder.decode(new byte[]{}));
        }

        // Check that the name parameter contains only valid characters.
        if (!MailAddressParser.isValidName(name, false)) {
            throw new FormatException("An invalid character was found in header name.");
        }

        // Check that the value parameter contains only valid characters.
        if (!MailAddressParser.isValidValue(value, false)) {
            throw new FormatException("An invalid character was found in header value.");
        }

        name = ErrorCodeTable.canonicalName(name);
        this.setValue(name, value);
    }

    public final boolean hasKeys() {
        return keyList.size() > 0;
    }
    
    final void addParsedHeader(NamedBlob header, EncodingProvider encoding) {
        // Check that header not null.
        if (header == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Check that header.Name is not null or an empty string.
        if (StringHelper.isNullOrEmpty(header.getName())) {
            throw new ArgumentException(MessageDecoder.decode(new byte[]{}));
        }

        Object value = HeaderValueFactory.parseHeaderValue(header, encoding);
        if (value == null) {
            value = StringHelper.EMPTY;
        }

        com.aspose.email.system.collections.generic.List<Object> list = null;

        // Add the values to the header list.
        if (!this.valueMap.containsKey(header.getName())) {
            list = new com.aspose.email.system.collections.generic.List<Object>();
            this.valueMap.put(header.getName(), list);
            this.keyList.add(header.getName());
            list.addItem(value);
        } else {
            list = this.valueMap.get(header.getName());
            if (this.keyList.contains(header.getName()) && !ErrorCodeTable.matchesCode(header.getName(), 7)) {
                list.addItem(value);
            } else {
                list.set_Item(0, value);
            }
        }
    }

    final void removeKey(String name) {
        if (name != null) {
            // Remove the value from the map.
            this.valueMap.remove(name);

            // Remove the key from all keys list.
            for (int i = this.keyList.size() - 1; i >= 0; i--) {
                if (this.comparer.equals(name, this.getKey(i))) {
                    this.keyList.remove(i);
                }
            }
        } else {
            this.nullKeyValues = null;

            // Remove the key from all keys list.
            for (int i = this.keyList.size() - 1; i >= 0; i--) {
                if (this.getKey(i) == null) {
                    this.keyList.remove(i);
                }
            }
        }

        this.modCount++;
    }

    final void setValue(String name, String value) {
        // Create the header value.
        Object obj = (StringHelper.isNullOrEmpty(name)) ? (Object)value : HeaderValueFactory.createHeaderValue(name, value);
        if (obj == null) {
            removeKey(name);
        } else {

            // Create a list to put the value into.
            com.aspose.email.system.collections.generic.List<Object> list = new com.aspose.email.system.collections.generic.List<Object>(1);
            list.addItem(obj);

            // If the list exists replace the old list with the new list. If not, we add a new key to the collection.
            if (this.getList(name) != null) {
                if (name == null) {
                    this.nullKeyValues = list;
                } else {
                    this.valueMap.put(name, list);
                    ++this.modCount;
                }
            } else {
                this.putKeyList(name, list);
            }
        }
    }
    final Object getFirstValue(String name) {
        com.aspose.email.system.collections.generic.List<Object> list = getValueList(name);
        if (list != null && list.size() >= 1) {
            return list.get_Item(0);
        }
        return null;
    }


    final com.aspose.email.system.collections.generic.List<Object> getValueList(String name) {
        // Check that the name parameter is not null or an empty String.
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ArgumentException(MessageDecoder.decode(new byte[]{}));
        }

        com.aspose.email.system.collections.generic.List<Object> valueList = null;
        if (this.valueMap.containsKey(name)) {
            valueList = this.valueMap.get(name);
        }
        return valueList;
    }

    final void putList(String name, Object value) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ArgumentException(MessageDecoder.decode(new byte[]{}));
        }
        com.aspose.email.system.collections.generic.List<Object> list = new com.aspose.email.system.collections.generic.List<Object>();
        list.addItem(value);
        valueMap.put(name, list);
        if (!this.keyList.contains(name)) {
            this.keyList.add(name);
        }
    }

    // the first value object of a header (a parsed value, or its text), or null
    final Object getObject(String name) {
        com.aspose.email.system.collections.generic.List<Object> list = this.valueMap.get(name);
        return list != null && list.size() > 0 ? list.get_Item(0) : null;
    }

    // replaces the values of a header by one value object; null removes the header
    final void setObject(String name, Object value) {
        if (value == null) {
            removeKey(name);
        } else {
            putList(name, value);
        }
    }

    final void removeObject(String name) {
        removeKey(name);
    }

    /**
     * Adds a header read from a message, its value parsed into the object of its kind.
     */
    final void addHeader(NamedBlob header, EncodingProvider encoding) {
        addParsedHeader(header, encoding);
    }

    /**
     * Gets the parsed value of the header (the first where there are several), or null.
     */
    final Object getParsedValue(String name) {
        return getFirstValue(name);
    }

    /**
     * Gets the parsed value of the header (the first where there are several), or null.
     */
    final Object findHeader(String name) {
        return getFirstValue(name);
    }

    /**
     * Gets all parsed values of the header, or null where it is not there.
     */
    final com.aspose.email.system.collections.generic.List<Object> getHeaderValues(String name) {
        return getValueList(name);
    }

    /**
     * Sets the content type header.
     */
    final void addContentType(String name, ContentType value) {
        putList(name, value);
    }

    /**
     * Sets the content disposition header.
     */
    final void addContentDisposition(String name, ContentDisposition value) {
        putList(name, value);
    }

    final void addObject(String name, Object value) {
        com.aspose.email.system.collections.generic.List<Object> list = getList(name);
        if (list == null) {
            list = new com.aspose.email.system.collections.generic.List<Object>(1);

            if (value != null) {
                list.addItem(value);
            }
            putKeyList(name, list);
        } else if (value != null) {
            list.addItem(value);
        }
    }

    private static String joinValues(com.aspose.email.system.collections.generic.List<Object> list) {
        if (list == null || list.size() < 1) {
            return null;
        }
        if (list.size() == 1) {
            return HeaderValueFactory.toDisplayString(list.get_Item(0));
        }
        TextBuilder textBuilder = new TextBuilder(HeaderValueFactory.toDisplayString(list.get_Item(0)));
        for (int i = 1; i < list.size(); i++) {
            textBuilder.append(',');
            textBuilder.append(HeaderValueFactory.toDisplayString(list.get_Item(i)));
        }
        return textBuilder.toString();
    }

    private static String[] toStringArray(com.aspose.email.system.collections.generic.List<Object> list) {
        if (list == null || list.size() < 1) {
            return null;
        }
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = HeaderValueFactory.toDisplayString(list.get_Item(i));
        }
        return array;
    }

    private static String formatValue(String name, String value) {
        if (name == null) {
            return value;
        } else {
            // Apply replacements that depend on the header name.
            switch (nameTable.getIndex(StringHelper.normalize(name))) {
                case 0:
                    value = StringHelper.replace(StringHelper.replace(value, MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{})), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
                    break;
                case 1:
                    value = StringHelper.replace(value, MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
                    break;
            }
            return value;
        }
    }

    private String getFormattedValue(String name) {
        return formatValue(name, joinValues(getList(name)));
    }

    private com.aspose.email.system.collections.generic.List<Object> getList(String name) {
        if (name != null) {
            return valueMap.get(name);
        }
        return nullKeyValues;
    }

    private void initialize() {
        keyList = new ArrayList<String>();
        keys = Collections.unmodifiableList(keyList);
        valueMap = new ConcurrentSkipListMap<String, com.aspose.email.system.collections.generic.List<Object>>(String.CASE_INSENSITIVE_ORDER);
        nullKeyValues = null;
        ++modCount;
    }

    private void putKeyList(String name, com.aspose.email.system.collections.generic.List<Object> values) {
        if (name != null) {
            if (!valueMap.containsKey(name)) {
                valueMap.put(name, values);
            }
        } else {
            if (nullKeyValues == null) {
                nullKeyValues = values;
            }
        }
        if (!keyList.contains(name)) {
            keyList.add(name);
        }
        ++modCount;
    }
    @Override
    public int size() {
        return keyList.size();
    }

    public final boolean isReadOnly() {
        throw new com.aspose.email.system.exceptions.NotImplementedException();
    }

    public final void add(String item) {
        this.add_(item, null);
    }

    public void clear() {
        initialize();
        return;
    }

    public final boolean contains(String item) {
        return this.valueMap.containsKey(item) || ((item == null) && (this.nullKeyValues != null));
    }

    public final void copyTo(String[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }
        if (com.aspose.email.system.Array.boxing(array).getRank() != 1) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Rank should be 1.");
        }
        if (arrayIndex < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}), StringHelper.format("Index out of range: {0}", new Object[]{IntegerHelper.formatInt32(arrayIndex, CultureHelper.getDefaultCulture())}));
        }
        if (array.length - arrayIndex < size()) {
            throw new com.aspose.email.system.exceptions.ArgumentException("array.Length - index < _entriesArray.Count");
        }
        for (int i = 0; i < this.size(); i++) {
            array[i + arrayIndex] = (String)this.get(i);
        }
    }

    /**************************************************************************
    Removes the entry with the specified name from the
    HeaderCollection instance.
    
    @param item item  The name of the header to remove.
    @return True if header removed successfully.
    **************************************************************************/
    public final boolean remove(String item) {
        // Check that the name parameter is not null.
        if (item == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        // Check that the name parameter is not an empty string.
        if (item.length() == 0) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{MessageDecoder.decode(new byte[]{})}), MessageDecoder.decode(new byte[]{}));
        }

        boolean removed = this.contains(item);
        this.removeKey(item);
        return removed;
    }
    @Override
    public final com.aspose.email.system.collections.generic.IGenericEnumerator<String> iterator() {
        return com.aspose.email.system.collections.generic.List.fromJava(getKeys()).iterator();
    }
    @Override
    public void copyTo(com.aspose.email.system.Array dest, int index) {
        String[] valArray = (String[])Array.unboxing(dest);
        copyTo(valArray, index);
    return;
    
    }

    @Override
    public Object getSyncRoot() {
        return null;
    }
    
    @Override
    public boolean isSynchronized() {
        return false;
    }
    private static final NameTable  nameTable = new NameTable(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
}
