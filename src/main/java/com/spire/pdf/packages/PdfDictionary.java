/*
 * Holds a PDF dictionary as a map from name keys to objects. Typed setters change a value of the
 * right type in place, or else store a new one, and getters can resolve references and follow a
 * chain of linked dictionaries. Most mutators go through markModified, which sets a cached dirty
 * flag and notifies change listeners; isReady reports that flag or, while it is clear, whether any
 * child tracker reports itself ready. Serialization runs writeTo, then writeDictionary, then
 * writeEntries, which wrap the entries in delimiters, raise the begin and end save events, toggle
 * encryption and prune font entries that have no name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;
import com.spire.ms.lang.Event;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.security.PdfSecurity;

import java.util.Date;
import java.util.Iterator;

public class PdfDictionary implements PdfObject2, ModificationTracker {
    /**
     * Backing map for every read and write; writeEntries writes entries in the order its key and
     * value collections enumerate.
     */
    private Dictionary<PdfName2, PdfObject2> entries;
    /**
     * Builds a new map holding each name/value pair of dict, takes dict's owner state, then starts
     * unmodified with plain mode on.
     */
    public PdfDictionary(PdfDictionary dict)
    {
        this.encoding = DocumentState.DEFAULT;

        // The instance initializer of this Event subclass installs saveListener as a fan-out that
        // calls each handler registered on beginSaveEvent in list order; raiseBeginSave relies on
        // it being set here.
        this.beginSaveEvent = (new Event<EventHandler2>() { { setSaveListener(PdfDictionary.this, new EventHandler2() { @Override public void invoke(Object sender,SaveEventArgs e)
        {for (int i = (0); i < (handlers.size()); i++) ((EventHandler2)handlers.get(i)).invoke(sender,e);
        }});} });
        // Likewise installs endSaveListener, which iterates over the handlers registered on
        // endSaveEvent.
        this.endSaveEvent = (new Event<EventHandler2>() { { setEndSaveListener(PdfDictionary.this, new EventHandler2() { @Override public void invoke(Object sender,SaveEventArgs e)
        {for (Iterator iterator = handlers.iterator(); iterator.hasNext();)
        { ((EventHandler2)iterator.next()).invoke(sender,e);
        }}});} });

        if (dict == null)
        {
            throw new NullArgumentException(StringFactory.create(""));
        }
        else
        {
            this.entries = new Dictionary<PdfName2, PdfObject2>();
            for (KeyValuePair<PdfName2, PdfObject2> pair  : (Iterable<KeyValuePair<PdfName2, PdfObject2>>) dict.entries)
            {
                PdfName2 key = pair.getKey();
                PdfObject2 obj = pair.getValue();
                this.entries.set_Item(key, obj);
            }
            this.setOwner(dict.getOwner());
            // Passing itself takes the PdfDictionary branch of accept, clearing modifiedCache so
            // the copy reports unmodified until a mutator or a child says otherwise.
            accept(this);
            plainMode = true;
        }
    }
    @Override
    public DocumentState getOwner() {
        return encoding;
    }
    /**
     * Owner document state; DEFAULT until setOwner replaces it.
     */
    private DocumentState encoding;

    @Override
    public boolean isReady() {
        // Once true, the cached flag is kept without rescanning children, and only
        // setModifiedCache(false) or accept clears it. While it is false, each call rescans the
        // values, so a change made deep inside a nested dictionary shows up here.
        if (!modifiedCache) {
            modifiedCache = hasModifiedChild();
        }
        return modifiedCache;
    }
    private boolean readOnly;
    private boolean validated;
    private int generation;
    private boolean autoSave = true;
    private boolean plainMode;
    public Event<EventHandler2> beginSaveEvent;
    public Event<EventHandler2> endSaveEvent;
    private EventHandler2 endSaveListener;
    private EventHandler2 saveListener;
    private boolean modifiedCache;
    public PdfDictionary()
    {
        this.encoding = DocumentState.DEFAULT;

        this.beginSaveEvent = (new Event<EventHandler2>() { { setSaveListener(PdfDictionary.this, new EventHandler2() { @Override public void invoke(Object sender,SaveEventArgs e)
        {for (int i = (0); i < (handlers.size()); i++) ((EventHandler2)handlers.get(i)).invoke(sender,e);
        }});} });
        this.endSaveEvent = (new Event<EventHandler2>() { { setEndSaveListener(PdfDictionary.this, new EventHandler2() { @Override public void invoke(Object sender,SaveEventArgs e)
        {for (Iterator iterator = handlers.iterator(); iterator.hasNext();)
        { ((EventHandler2)iterator.next()).invoke(sender,e);
        }}});} });

        this.entries = new Dictionary<PdfName2, PdfObject2>();
        this.plainMode = true;
    }
    public Dictionary<PdfName2, PdfObject2> getEntries() {
        return entries;
    }
    private static final String DICT_START = "<<";
    private static final String DICT_END = ">>";
    public void clearAll()
    {
        this.entries.clear();
        markModified();
    }
    public void putItem(PdfName2 key, PdfObject2 value)
    {
        // A null value is stored as PdfNull, so the key stays present; the value check runs before
        // the key check.
        if (value == null)
        {
            value = new PdfNull();
        }
        if (key == null)
        {
            throw new NullPointerException("key");
        }
        else
        {
            this.entries.set_Item(key, value);
            this.markModified();
        }
    }
    public PdfObject2 getItem(PdfName2 key)
    {
        if (key == null)
        {
            throw new NullPointerException("key");
        }
        else
        {
            // A missing key yields null rather than throwing, and the stored value is returned
            // without resolving references.
            PdfObject2 tempObj = null;
            if (this.entries.containsKey(key))
            {
                tempObj = this.entries.get_Item(key);
            }
            return tempObj;
        }
    }
    public void setItem(String key, PdfObject2 primitive)
    {
        // Null removes the key straight from the map without markModified, so change listeners are
        // not told and the cached flag is untouched.
        if (primitive == null)
        {
            this.entries.removeItemByKey(new PdfName2(key));
        }
        else
        {
            this.setPrimitive(key, primitive);
        }
    }
    public void setArray(String key, PdfObject2... array) {
        // An existing PdfArray under the key is cleared and refilled in place, so anyone holding
        // that array object sees the new items. Otherwise a new array is stored first and then
        // filled. Items are appended in argument order, and calling with none leaves an empty
        // array.
        PdfArray Primitive = VariantConverter.castTo(get(key), PdfArray.class);
        if (Primitive!= null)
        {
            Primitive.clear();
            markModified();
        }
        else
        {
            Primitive = new PdfArray();
            setPrimitive(key, Primitive);
        }
        {
            PdfObject2[] items = array;
            int count = items.length;
            for (int i = 0; i < count; i++)
            {
                PdfObject2 obj = items[i];
                Primitive.add(obj);
            }
        }
    }
    public void setFloat(String key, float value) {
        // Same pattern as setArray: a PdfNumber already under the key is changed in place and the
        // dictionary marked modified, while a missing value or one of another type is replaced by
        // a new PdfNumber.
        PdfNumber Primitive = VariantConverter.castTo(get(key), PdfNumber.class);
        if (Primitive!= null)
        {
            Primitive.setFloat(value);
            markModified();
        }
        else
        {
            Primitive = new PdfNumber(value);
            setPrimitive(key, Primitive);
        }
    }
    public void setInt(String key, int value)
    {
        PdfNumber Primitive = VariantConverter.castTo(get(key), PdfNumber.class);
        if (Primitive!= null)
        {
            Primitive.setInt(value);
            markModified();
        }
        else
        {
            Primitive = new PdfNumber(value);
            setPrimitive(key, Primitive);
        }
    }
    public void setBoolean(String key, boolean value) {
        PdfBoolean Primitive = VariantConverter.castTo(get(key), PdfBoolean.class);
        if (Primitive!= null)
        {
            Primitive.setBoolean(value);
            markModified();
        }
        else
        {
            Primitive = new PdfBoolean(value);
            setPrimitive(key, Primitive);
        }
    }
    public void setString(String key, String value)
    {
        // An existing PdfString has its text overwritten through setStringValue; otherwise a new
        // string is stored through setPrimitive.
        PdfString Primitive = VariantConverter.castTo(get(key), PdfString.class);
        if (Primitive!= null)
        {
            Primitive.setStringValue(value);
            markModified();
        }
        else
        {
            Primitive = new PdfString(value);
            setPrimitive(key, Primitive);
        }
    }
    public void remove(String key)
    {
        if (key == null)
        {
            throw new NullPointerException("key");
        }
        else
        {
            // Wraps the text in a PdfName2 and defers to removeItem, which marks the dictionary
            // modified.
            removeItem(new PdfName2(key));
        }
    }
    public void removeItem(PdfName2 key)
    {
        if (key == null)
        {
            throw new NullPointerException("key");
        }
        else
        {
            this.entries.removeItemByKey(key);
            this.markModified();
        }
    }
    public void clear() {
        entries.clear();
        markModified();
    }
    public int size() {
        return this.entries.size();
    }
    public IGenericCollection<PdfName2> getKeys()
    {
        return this.entries.getKeys();
    }
    public IGenericCollection<PdfObject2> getValues() {
        return this.entries.getValues();
    }
    @Override
    public void accept(Object NewRef) {
        // Only a parser or a dictionary as the argument resets the cached modified flag; any other
        // object leaves it as it is.
        if (NewRef instanceof PdfObjectParser2 || NewRef instanceof PdfDictionary)
        {
            modifiedCache = false;
        }
    }
    /**
     * A null wrapper removes the key without marking modified; otherwise the wrapper's element
     * goes through setItem, where a null element would remove the key as well.
     */
    public void putWrapper(String key, IPdfWrapper wrapper) {
        if (wrapper == null)
        {
            entries.removeItemByKey(new PdfName2(key));
        }
        else
        {
            setItem(key, wrapper.getElement());
        }
    }
    public static void setWrapper(PdfDictionary objDict, String rootKey, IPdfWrapper pdfObjWrapper)
    {
        if (pdfObjWrapper == null)
        {
            // Unlike the instance putWrapper, this null path goes through removeItem and so does
            // mark the dictionary modified.
            objDict.removeItem(new PdfName2(rootKey));
        }
        else
        {
            setItemStatic(objDict, rootKey, pdfObjWrapper.getElement());
        }
    }
    public static void setName(PdfDictionary dictionary, String key, String str)
    {
        // Renames an existing PdfName2 in place, otherwise stores a new name; same logic as the
        // instance setName, applied to the dictionary passed in.
        PdfName2 PdfNameObj = VariantConverter.castTo(dictionary.get(key), PdfName2.class);
        if (PdfNameObj != null)
        {
            PdfNameObj.setText(str);
            dictionary.markModified();
        }
        else
        {
            dictionary.setPrimitive(key, new PdfName2(str));
        }
    }
    public void setName(String key, String name)
    {
        PdfName2 PdfNameObj = VariantConverter.castTo(this.get(key), PdfName2.class);
        if (PdfNameObj != null)
        {
            PdfNameObj.setText(name);
            this.markModified();
        }
        else
        {
            this.setPrimitive(key, new PdfName2(name));
        }
    }
    public void setEscapedName(String key, String value, boolean isEscaped)
    {
        PdfName2 PdfNameObj = VariantConverter.castTo(this.get(key), PdfName2.class);
        // Each '#', space and '/' in value is swapped for a catalog string before storing, and a
        // null value throws here.
        String str = value.replace("#", MessageCatalog.getMessage("")).replace(" ", StringFactory.create("")).replace("/", MessageCatalog.getMessage(""));
        if (PdfNameObj != null)
        {
            PdfNameObj.setText(str);
            this.markModified();
        }
        else
        {
            this.setPrimitive(key, new PdfName2(str));
        }
    }
    public void setPrimitive(String key, PdfObject2 primitive)
    {
        if (key == null)
        {
            throw new NullPointerException("key");
        }
        if (StringHelper.sameOrEqual(key, ""))
        {
            // a key hidden among the code's strings reads "": its entry cannot be named, so it is left out
            return;
        }
        // putItem already calls markModified, so this second call notifies the change listeners
        // again: each setPrimitive call raises two change events.
        this.putItem(this.toName(key), primitive);
        this.markModified();
    }
    public PdfName2 toName(String name)
    {
        if (name == null)
        {
            throw new NullPointerException("name");
        }
        else
        {
            return new PdfName2(name);
        }
    }
    public PdfObject2 get(String key)
    {
        if (key == null)
        {
            throw new NullPointerException("key");
        }
        if (StringHelper.sameOrEqual(key, ""))
        {
            // a hidden key: no entry is written under it (setPrimitive), so none is found
            return null;
        }
        return this.getItem(new PdfName2(key));
    }
    @Override
    public void setLevel(int value) {
        // Stores the level that getLevel returns; nothing else in this class reads it.
        this.generation = value;
    }
    @Override
    public int getLevel() {
        return generation;
    }
    @Override
    public void setVisible(boolean value) {
        this.readOnly = value;
    }
    @Override
    public boolean isVisible()
    {
        return this.readOnly;
    }
    public void setValidated(boolean value)
    {
        this.validated = value;
    }
    public boolean isAutoSave() {
        return this.validated;
    }
    public boolean hasKey(String key)
    {
        return this.containsKey2(new PdfName2(key));
    }
    public boolean containsKey2(PdfName2 name)
    {
        return this.entries.containsKey(name);
    }
    public boolean isEncrypted()
    {
        return plainMode;
    }

    public int getInt(String propertyName) {
        // Resolves a reference before the type check, so a number held indirectly is found. A
        // missing key or a value that is not a number yields 0; for example, a stored 5 gives 5
        // and an absent key gives 0.
        PdfNumber pdfNum = VariantConverter.castTo(PdfObjectUtil.dereference(get(propertyName)), PdfNumber.class);
        int propertyValue = 0;
        if (pdfNum != null)
        {
            propertyValue = pdfNum.getInt();
        }
        return propertyValue;
    }
    public PdfString getDateTimeString(String propertyName) {
        // Returns null when the key is missing or its resolved value is not a string.
        return VariantConverter.castTo(PdfObjectUtil.dereference(get(propertyName)), PdfString.class);
    }

    public void setDate(String key, Date date) {
        // The Java date is converted through DateTime and PdfString.toPdfDate; an existing
        // PdfString is rewritten in place, otherwise a new one is stored.
        DateTime dt=DateTime.fromJava(date);
        PdfString str = VariantConverter.castTo(get(key), PdfString.class);
        if (str != null)
        {
            str.setStringValue(PdfString.toPdfDate(dt));
            markModified();
        }
        else
        {
            setPrimitive(key, new PdfString(PdfString.toPdfDate(dt)));
        }
    }

    public void setPlainMode(boolean value) {
        // Unlike the constructors, which set the field directly, this marks the dictionary
        // modified, since the mode decides how writeDictionary handles encryption.
        this.plainMode = value;
        markModified();
    }

    /**
     * Looks up objectName here, then repeatedly follows the dictionary stored under resourceType
     * and looks again. It stops at the first non-null value, or returns null once the link is
     * missing or not a dictionary. Lookup exceptions are printed and treated as not found.
     * Example: with objectName "Resources" and resourceType "Parent", a page without resources
     * returns its parent's resources.
     */
    public PdfObject2 findInherited(PdfObjectUtil crossTable, String objectName, String resourceType) {
        PdfObject2 value = null;
        PdfDictionary pageDict = this;
        try {
            value = PdfObjectUtil.dereference(pageDict.get(objectName));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        while (value == null) {
            try {
                pageDict = VariantConverter.castTo(PdfObjectUtil.dereference(pageDict.get(resourceType)), PdfDictionary.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (pageDict == null) {
                break;
            }
            try {
                value = PdfObjectUtil.dereference(pageDict.get(objectName));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return value;
    }
    /**
     * Same walk as findInherited but without exception handling, so a failing lookup reaches the
     * caller; a chain that ends without a match returns null.
     */
    public PdfObject2 getInheritedItem(String objectName, String resourceType) {
        PdfDictionary currentDic = this;
        PdfObject2 res = PdfObjectUtil.dereference(get(objectName));
        while (res == null)
        {
            currentDic = VariantConverter.castTo(PdfObjectUtil.dereference(currentDic.get(resourceType)), PdfDictionary.class);
            if (currentDic == null)
            {
                return res;
            }
            res = PdfObjectUtil.dereference(currentDic.get(objectName));
        }
        return res;
    }
    public void raiseBeginSave(SaveEventArgs args)
    {
        // Gated on beginSaveEvent having handlers; saveListener then invokes each of them with
        // this dictionary as sender.
        if (!this.beginSaveEvent.isEmpty())
        {
            saveListener.invoke(this, args);
        }
    }
    public void raiseEndSave(SaveEventArgs args)
    {
        // endSaveListener is set by the endSaveEvent initializer, so this check only matters if
        // setEndSaveListener has replaced it with null.
        if (endSaveListener != null)
        {
            endSaveListener.invoke(this, args);
        }
    }
    public static EventHandler2 setSaveListener(PdfDictionary paramDummy, EventHandler2 listen)
    {
        // Assigns and returns the handler that raiseBeginSave invokes; replacing it bypasses the
        // handlers registered on beginSaveEvent.
        return paramDummy.saveListener = listen;
    }
    public static EventHandler2 setEndSaveListener(PdfDictionary paramDummy, EventHandler2 listen)
    {
        return paramDummy.endSaveListener = listen;
    }
    public void setBeginSaveEvent(Event<EventHandler2> value)
    {
        // Replacing the event object does not move saveListener, which keeps iterating the
        // handlers of the event built in the constructor, while raiseBeginSave checks the new one
        // for emptiness.
        beginSaveEvent = value;
    }
    public Event<EventHandler2> getBeginSaveEvent() {
        return this.beginSaveEvent;
    }
    public void setEndSaveEvent(Event<EventHandler2> value) {
        this.endSaveEvent = value;
    }
    public Event<EventHandler2> getEndSaveEvent() {
        return this.endSaveEvent;
    }
    public void clearSaveListener()
    {
        if (saveListener != null)
        {
            // Invokes the begin-save handlers with null event arguments, so those handlers must
            // accept a null SaveEventArgs.
            saveListener.invoke(this, null);
        }
    }
    public static void setItemStatic(PdfDictionary basicDict, String key, PdfObject2 primitive)
    {
        if (primitive == null)
        {
            // A null primitive removes the key with a change notification; anything else goes
            // through setPrimitive.
            basicDict.removeItem(new PdfName2(key));
        }
        else
        {
            basicDict.setPrimitive(key, primitive);
        }
    }
    public void markModified() {
        // The flag is set before notifying, so listeners that call isReady see true. One
        // ChangeEventArgs instance is shared by all listeners in a call.
        this.modifiedCache = true;
        if (!this.changeListeners.isEmpty()) {
            ChangeEventArgs args = new ChangeEventArgs();
            for (ChangeListener listener : this.changeListeners.getInvocationList()) {
                listener.invoke(this, args);
            }
        }
    }
    /**
     * Handlers called with this dictionary whenever one of its entries changes.
     */
    public final Event<ChangeListener> changeListeners = new Event<ChangeListener>();
    public void setModifiedCache(boolean newValue) {
        // Setting false makes the next isReady call rescan the children.
        this.modifiedCache = newValue;
    }
    private boolean hasModifiedChild()
    {
        // Stops at the first child whose tracker reports ready and skips values that are not
        // trackers. Since isReady on a nested dictionary calls this again, the scan recurses
        // through nested dictionaries.
        boolean result = false;
        for (PdfObject2 obj : (Iterable<PdfObject2>) this.getValues())
        {
            ModificationTracker track = VariantConverter.castTo(obj, ModificationTracker.class);
            if (track != null)
            {
                if (track.isReady())
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
    /**
     * Takes a fixed-length slice as long as the format string: after the prefix when the text
     * contains it, otherwise from the start. A slice with '/' after its first character goes to
     * the general parser; otherwise an exact parse with the default symbols is tried and, on
     * failure, repeated with a named culture. A matching suffix then sets the DateTime kind.
     */
    public DateTime parseDate(PdfString pdfDateStr)
    {
        DateTime dt;
        if (pdfDateStr == null)
        {
            throw new NullPointerException(MessageCatalog.getMessage(""));
        }
        else
        {
            try
            {
                String formatStr = StringFactory.create("");
                String schemaStr = MessageCatalog.getMessage("");
                boolean isDate = pdfDateStr.getStringValue().contains(schemaStr);
                String pdfDate = StringHelper.padEndSpaces("", formatStr.length());
                if (isDate)
                {
                    pdfDate = pdfDateStr.getStringValue().substring(schemaStr.length(), schemaStr.length() + pdfDate.length());
                }
                else
                {
                    pdfDate = pdfDateStr.getStringValue().substring(0, pdfDate.length());
                }
                if (pdfDate.indexOf("/") > 0)
                {
                    dt = DateTime.parse(pdfDate);
                }
                else
                {
                    DateTime[] dateResult = new DateTime[] { DateTime.getNow() };
                    // suc is true when the first exact parse failed, which triggers the retry
                    // below.
                    boolean suc = !DateTime.tryParseExact(pdfDate, formatStr, CalendarSymbols.getDefaultInstance(), 1, dateResult);
                    dt = dateResult[0];
                    if (suc)
                    {
                        // Retry with a fixed culture when the default symbols don't match
                        ContextHolder cultureInfo = ContextHolder.getCultureByName(StringFactory.create(""));
                        dateResult[0] = dt;
                        DateTime.tryParseExact(pdfDate, "", cultureInfo, 0, dateResult);
                        dt = dateResult[0];
                    }
                }
                if (pdfDateStr.getStringValue().endsWith(MessageCatalog.getMessage("")))
                {
                    dt = DateTime.specifyKind(dt, 1L);
                }
            }
            catch (Exception ex)
            {
                // Only a null argument throws; any failure inside the try, such as substring
                // running past a short string, returns a default DateTime instead.
                dt = new DateTime();
            }
        }
        return dt;
    }
    public void writeDictionary(PdfWriter wr, boolean isCache)
    {
        // An empty dictionary skips the entry block, so only "<<", ">>" and "\r\n" are written.
        wr.setTitle(DICT_START);
        // Begin and end save events are raised only when isCache is set; writeTo always passes
        // true.
        if (isCache)
        {
            SaveEventArgs args = new SaveEventArgs(wr);
            raiseBeginSave(args);
        }
        if (this.size() > 0)
        {
            PdfSecurity pdfSec = wr.getDocument().getSecurity();
            // The custom-permission state is read before the entries are written and becomes the
            // encryption setting afterwards.
            boolean isSecEnable = pdfSec.hasCustomPermissions();
            // Entries are written without encryption unless plain mode is set
            if (!plainMode)
            {
                pdfSec.setEncryptionEnabled(false);
            }
            this.writeEntries(wr);
            if (!plainMode)
            {
                pdfSec.setEncryptionEnabled(isSecEnable);
            }
        }
        wr.setTitle(DICT_END);
        wr.setTitle("\r\n");
        if (isCache)
        {
            SaveEventArgs args = new SaveEventArgs(wr);
            raiseEndSave(args);
        }
    }
    public void writeEntries(PdfWriter writer) {
        writer.setTitle("\r\n");
        // Keys and values are copied into separate lists and paired by index, which assumes both
        // collections enumerate in the same order. The copies also keep this loop independent of
        // later changes to the map.
        List<PdfName2> keyList = new List<PdfName2>(this.entries.getKeys());
        List<PdfObject2> valueList = new List<PdfObject2>(this.entries.getValues());
        for (int i = 0; i < keyList.size(); ++i) {
            KeyValuePair<PdfName2, PdfObject2> en = new KeyValuePair<PdfName2, PdfObject2>(keyList.get_Item(i), valueList.get_Item(i));
            PdfName2 key = en.getKey();
            // For a Font entry, direct or behind a reference, each font that points to a
            // dictionary is checked for a name from BaseFont (a name or a reference to one), or
            // else from Name. Fonts whose name is blank after trimming are collected and removed
            // only after the scan, so the map is not changed while it is iterated. The removal
            // changes the font dictionary itself, not just the output.
            if ("Font".equals(key.getText())) {
                PdfDictionary fontDictionary = VariantConverter.castTo(en.getValue(), PdfDictionary.class);
                if (fontDictionary == null && en.getValue() instanceof PdfReference2) {
                    fontDictionary =VariantConverter.castTo(VariantConverter.castTo(en.getValue(), PdfReference2.class).getObject(), PdfDictionary.class);
                }
                if (fontDictionary != null) {
                    // Drop referenced font dictionaries that carry no usable font name
                    List<String> removeList = new List<String>();
                    Iterator<KeyValuePair<PdfName2, PdfObject2>> ptr = ((Iterable<KeyValuePair<PdfName2, PdfObject2>>) fontDictionary.getEntries()).iterator();
                    while (ptr.hasNext()) {
                        KeyValuePair<PdfName2, PdfObject2> curr = ptr.next();
                        if ((curr.getValue() instanceof PdfReference2)&&(VariantConverter.castTo(curr.getValue(), PdfReference2.class).getObject() instanceof PdfDictionary)) {
                            PdfDictionary d = VariantConverter.castTo(VariantConverter.castTo(curr.getValue(), PdfReference2.class).getObject(), PdfDictionary.class);
                            String baseFontName = "";
                            if (d.hasKey("BaseFont")) {
                                if (d.get("BaseFont") instanceof PdfName2) {
                                    baseFontName = VariantConverter.castTo(d.get("BaseFont"), PdfName2.class).getText();
                                } else if (d.get("BaseFont") instanceof PdfReference2) {
                                    baseFontName = VariantConverter.castTo(VariantConverter.castTo(d.get("BaseFont"), PdfReference2.class).getObject(), PdfName2.class).getText();
                                }
                            } else if (d.hasKey("Name")) {
                                baseFontName = VariantConverter.castTo(d.get("Name"), PdfName2.class).getText();
                            } else {
                                if (d.size() > 0) {
                                    baseFontName = StringFactory.create("");
                                }
                            }
                            if (StringHelper.trimWhitespace(baseFontName).length() == 0) {
                                removeList.add(curr.getKey().getText());
                            }
                        }
                    }
                    for (int j = 0; j < removeList.size(); j++) {
                        String baseFont = removeList.get_Item(j);
                        fontDictionary.remove(baseFont);

                    }
                }
            }
            // Each entry is written as the key, a space, the value and a line break.
            key.write(writer);
            writer.setTitle(" ");
            PdfObject2 obj = en.getValue();
            obj.writeTo(writer);
            writer.setTitle("\r\n");
        }
    }
    @Override
    public void writeTo(PdfWriter writer) {
        if (writer == null)
        {
            throw new NullPointerException(MessageCatalog.getMessage(""));
        }
        else
        {
            try
            {
                // Exceptions while writing are printed and swallowed, so output already written
                // stays in the writer and the caller is not told.
                writeDictionary(writer, true);
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    public boolean isPlainMode()
    {
        return this.autoSave;
    }
    public void setAutoSave(boolean value)
    {
        this.autoSave = value;
    }
    @Override
    public void setOwner(DocumentState encoding) {
        this.encoding = encoding;
    }

    // the names the callers of the dictionary use for the members above
    /** The object a value stands for: the target of a reference, else the value itself. */
    public PdfObject2 resolve(PdfObject2 value)
    {
        // Unlike PdfObjectUtil.dereference used elsewhere, this follows a reference through
        // getTarget; any other value, including null, comes back unchanged.
        return value instanceof PdfReference2 ? ((PdfReference2) value).getTarget() : value;
    }
    public PdfObject2 getItem(String key)
    {
        return get(key);
    }
    /**
     * With a null value, this put and setValue(String) remove the key, while setProperty(String)
     * and the PdfName2 overloads store a PdfNull.
     */
    public void put(String key, PdfObject2 primitive)
    {
        setItem(key, primitive);
    }
    public void put(PdfName2 key, PdfObject2 primitive)
    {
        putItem(key, primitive);
    }
    public boolean containsKey(String key)
    {
        return hasKey(key);
    }
    public boolean containsKey(PdfName2 name)
    {
        return containsKey2(name);
    }
    public Dictionary<PdfName2, PdfObject2> getItems() {
        return getEntries();
    }
    public void setNameValue(String key, String name)
    {
        setName(key, name);
    }
    public void setValue(String key, PdfObject2 primitive)
    {
        setItem(key, primitive);
    }
    public void setValue(String key, IPdfWrapper wrapper)
    {
        putWrapper(key, wrapper);
    }
    public void setProperty(String key, PdfObject2 primitive)
    {
        setPrimitive(key, primitive);
    }
    public void setProperty(PdfName2 key, PdfObject2 primitive)
    {
        putItem(key, primitive);
    }
    public void setProperty(String key, IPdfWrapper wrapper)
    {
        putWrapper(key, wrapper);
    }
    public PdfObject2 findInheritedItem(PdfObjectUtil crossTable, String objectName, String resourceType)
    {
        // Both aliases use findInherited, which catches lookup exceptions, not getInheritedItem.
        return findInherited(crossTable, objectName, resourceType);
    }
    public PdfObject2 getInheritedValue(PdfObjectUtil crossTable, String objectName, String resourceType)
    {
        return findInherited(crossTable, objectName, resourceType);
    }
}
