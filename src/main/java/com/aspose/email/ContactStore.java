/*
 * Converts one contact between several forms: a Contact, a MapiContact, a vCard property list, an
 * XML document or stream, a flat record of strings, a list of named values, and a node tree over a
 * byte buffer that becomes a MapiMessage. Each constructor stores its argument in its own field
 * and records in count which form it holds. Every to... method switches on count and routes
 * through the matching reader or writer, often building a Contact as the middle step. Two static
 * tables drive the field mapping: categoryMap yields the integers the switches compare, and
 * errorCodes maps name/value pairs to numeric property ids. readVCard leaves a namespace manager
 * in contactFilter that readPostalAddress needs, so that helper works only inside a readVCard
 * call.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.xml.QueryNode;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlNamespaceManager;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.internal.xml.PropertyReader;
import com.aspose.email.internal.io.TextSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.Stream;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.internal.lookup.StringSwitchMap;
import com.aspose.email.system.exceptions.ArgumentNullException;
import java.util.Iterator;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.internal.numerics.ShortHelper;
import com.aspose.email.internal.numerics.UInt32Helper;
import com.aspose.email.system.BitConverter;

/**
 * The source fields and count are assigned only by the constructors in this class, so each
 * conversion call rebuilds its result from the stored source rather than from any earlier result.
 * The exceptions are encoder and contactFilter, which readVCard reassigns each time it runs. Two
 * conversions of the same store therefore give separate result objects, except where a method
 * returns the stored object itself.
 */
class ContactStore {

    /**
     * Tag naming the kind of source held: 0 Contact, 2 NamedValue3 items, 3 MapiContact, 4 parsed
     * vCard list, 5 XmlDocument, 6 StringFieldSet, 7 node tree plus byte buffer. None of the
     * constructors here sets 1, and every switch answers 1 with NotImplementedException. The
     * no-argument constructor leaves the tag at its default 0 while contact stays null.
     */
    protected int count;

    /**
     * Source for tag 2. Both buildContact and buildMapiProperties walk it from the start, reading
     * each entry's name, value and type, so it is iterated again on every conversion and must
     * yield its entries each time it is walked.
     */
    protected Iterable<NamedValue3> items;

    /**
     * Source for tag 0. toContact hands back this very object, so a caller that changes the
     * returned Contact also changes what later conversions of this store produce.
     */
    protected Contact contact;

    /**
     * Source for tag 3. toMapiContact returns this object itself; toContact reads it through
     * convertContact, toStream through writeContact and toVCard through buildVCard.
     */
    protected MapiContact mapiContact;
    /**
     * Source for tag 4, parsed once in the constructor from the stream. toVCard returns this same
     * list, so edits made to that list show up in every later conversion of the store.
     */
    protected VCardPropertyList context;

    /**
     * Root node of the document most recently read by readVCard; readVCard assigns it before
     * running any of its node selections.
     */
    private QueryNode encoder;
    /**
     * Namespace manager created in readVCard with two namespaces registered. readPostalAddress
     * passes it to getFilteredPropertyText, so it must have been set by readVCard before
     * readPostalAddress runs.
     */
    private XmlNamespaceManager contactFilter;

    /**
     * Source for tag 5. It is read again through readVCard on every conversion, which also resets
     * encoder and contactFilter.
     */
    protected XmlDocument contactStream;    
    /**
     * Source for tag 6, a flat record of name, company, phone and e-mail strings.
     */
    protected StringFieldSet contactData;
    /**
     * Static map from a name/value pair to a numeric property id, filled by populateErrorCodes
     * when the class loads. addMappedProperty looks each NamedValue3 up here first, and the low 16
     * bits of the id it finds decide how the text is parsed.
     */
    private static final Dictionary<KeyValuePair2, Long> errorCodes = new Dictionary<KeyValuePair2, Long>();
    /**
     * Root of the node tree for tag 7. buildMapiMessage checks its name and then reads every child
     * as one contact field.
     */
    protected TextNode builder = null;
    /**
     * Buffer the nodes in builder take their values from; every readString and readDateTime call
     * in buildMapiMessage receives it as the source bytes.
     */
    protected byte[] data = null;

    /**
     * Static name table behind nearly every switch in the class. The indexOf, lookup, get and
     * getIndex calls turn a property name or category value into the integer that the case labels
     * compare, so all those labels depend on the entries built below.
     */
    private static final NameTable categoryMap;

    static
    {
        // Runs before the table below is built, so errorCodes is filled before any instance
        // exists; populateErrorCodes touches only errorCodes and does not read categoryMap.
        populateErrorCodes();
        // The case labels throughout the class compare against fixed numbers that this table
        // yields for its entries, so adding, removing or reordering entries here must be checked
        // against every switch that uses categoryMap.
        categoryMap = new NameTable(MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), "0", MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), "QQ",
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), "", "",
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), "",
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), "",
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), "",
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), "", "", "",
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), "",
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                "", MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));
    }

    /**
     * Leaves every source field null and count at 0, so toContact returns null and the other
     * conversions start from a null Contact.
     */
    public ContactStore() {}

    //The constructor for an initializing contact store, for the NamedValue3 collection parameter
    public ContactStore(Iterable<NamedValue3> items, int val) {
        // Checked here so that a null source is reported at construction rather than later inside
        // buildContact or buildMapiProperties.
        if (items == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        // Tag 2 routes toContact, toStream and toVCard through buildContact and toMapiContact
        // through createContact.
        this.count = 2;
        // The iterable is held as given and walked anew by each conversion.
        this.items = items;
    }

    //The constructor for an initializing contact store, for the XmlDocument parameter
    public ContactStore(XmlDocument conts, boolean val) {
        // Same null check as the other constructors, so readVCard never receives a null document.
        if (conts == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        // Tag 5: every conversion rereads the document through readVCard.
        this.count = 5;
        this.contactStream = conts;
    }

    //The constructor for an initializing contact store, for the Contact parameter
    public ContactStore(Contact contact) {
        if (contact == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        // Tag 0 makes the Contact the starting point: toContact returns it and the other
        // conversions take one step from it.
        this.count = 0;
        this.contact = contact;
    }
     
    //The constructor for an initializing contact store, loading a VCardPropertyList from the stream
    public ContactStore(Stream context) {
        // The check has to come before the load below, since the stream is read immediately.
        if (context == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.count = 4;
        // The stream is parsed here, once; later calls work only on the resulting list and never
        // read the stream again.
        this.context = VCardIO.load(context);
    }

    //The constructor for an initializing contact store, for the MapiContact parameter
    public ContactStore(MapiContact mapiCts) {
        if (mapiCts == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.count = 3;
        // Tag 3: toMapiContact returns this object untouched, while the other conversions read it.
        this.mapiContact = mapiCts;
    }
   
    //The constructor for an initializing contact store, for the StringFieldSet parameter
    public ContactStore(StringFieldSet contact) {
        if (contact == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.count = 6;
        // Tag 6: every conversion reads this record through convertContactRecord or
        // createContactFromData.
        this.contactData = contact;
    }	
    
    //The constructor for a store built from a node tree and its raw data
    public ContactStore(TextNode builder, byte[] data) {
    	// Unlike the other constructors this one checks neither argument; buildMapiMessage tests
    	// both for null and returns null when either is missing or the root has the wrong name.
    	this.count = 7;
    	this.data = data;
        this.builder = builder;
    }

    //Converts store to a Contact
    Contact toContact() {
        // Only tag 0 returns a stored object; every other tag builds a new Contact on each call.
        // Tag 7 has no case here and falls to the default, which throws.
        switch (this.count) {
            case 0:
                return this.contact;
            case 1:
                // None of the constructors here sets tag 1, so this branch is reached only if a
                // subclass sets it.
                throw new NotImplementedException();
            case 2:
                return buildContact(this.items);
            case 3:
                return convertContact(this.mapiContact);
            case 4:
                // The stored vCard list is read by readContact, which keeps only the property
                // names it recognises.
                return readContact(this.context);
            case 5:
                // Rereading the XML through readVCard also replaces encoder and contactFilter on
                // this store.
                return readVCard(this.contactStream);   
            case 6:
                return convertContactRecord(this.contactData);
            default:
                // Any tag without a case, including 7 here, raises an out-of-range error that
                // carries the tag value.
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.count);
        }
    }

    //Converts store to a MapiContact
    MapiContact toMapiContact() {
        // Contact-based sources convert through toMapiContact(Contact); the vCard list goes
        // through the VCardPropertyList overload; tag 5 reads a Contact first and then converts
        // it.
        switch (this.count) {
            case 0:
                return toMapiContact(this.contact);
            case 1:
                throw new NotImplementedException();
            case 2:
                // Named values are first gathered into a MapiPropertyCollection and the contact is
                // assembled from that collection.
                return createContact(this.items);
            case 3:
                return this.mapiContact;
            case 4:
                return toMapiContact(this.context);
            case 5:
                return toMapiContact(readVCard(this.contactStream)); 
            case 6:
            	// A flat record fills only the property sets for which it has non-empty data.
            	return createContactFromData(this.contactData);
            case 7:
                // Goes through buildMapiMessage and then the message's item form, cast to
                // MapiContact.
                return (MapiContact) buildMapiMessage().toMapiMessageItem();
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.count);
        }
    }

    //Converts a store built from a node tree to a MapiMessage
    MapiMessage toMapiMessage() {
        // Only the node-tree source has a message form here; every other tag throws
        // NotImplementedException.
        switch (this.count) {
            case 7:
                return buildMapiMessage();
            default:
                throw new NotImplementedException();
        }
    }

    //The function to build a mapi message.
	private MapiMessage buildMapiMessage() {
		// Returns null unless builder and data are both present and the root node's name equals
		// the fixed tag, so any other tree yields no message.
		if (this.builder == null || this.data == null || !MessageDecoder.decode(new byte[]{}).equals(this.builder.getName())) {
			return null;
		}
        // A new message is created with constructor argument 1 and its message class is set before
        // any field is copied onto it.
        MapiMessage result = new MapiMessage(1);
        result.setProperty(KnownPropertyList.MESSAGE_CLASS, MessageDecoder.decode(new byte[]{}));

        // Children are visited in tree order; a child whose name has no case below is skipped, and
        // each matched child reads its own value from the shared buffer.
        Iterable<TextNode> fields = this.builder.getChildren();
        for (TextNode field : fields) {
            // The child's name is looked up with categoryMap.indexOf and the index picks the
            // target property; there is no default branch.
            switch (categoryMap.indexOf(field.getName())) {
                case 29: {
                    // One field fills both the display name and the subject with the same string.
                    String name = field.readString(this.data);
                    result.setProperty(KnownPropertyList.DISPLAY_NAME, name);
                    result.setProperty(KnownPropertyList.TAG_SUBJECT, name);
                    break;
                }
                case 5:
                    result.setProperty(KnownPropertyList.ASSISTANT_TELEPHONE_NUMBER, field.readString(this.data));
                    break;
                case 9:
                    result.setProperty(KnownPropertyList.BUSINESS_HOME_PAGE, field.readString(this.data));
                    break;
                case 10:
                    result.setProperty(KnownPropertyList.BUSINESS_2_TELEPHONE_NUMBER, field.readString(this.data));
                    break;
                case 66:
                    result.setProperty(KnownPropertyList.MIDDLE_NAME, field.readString(this.data));
                    break;
                case 33:
                    result.setProperty(KnownPropertyList.GIVEN_NAME, field.readString(this.data));
                    break;
                case 34:
                    result.setProperty(KnownPropertyList.SURNAME, field.readString(this.data));
                    break;
                case 67:
                    result.setProperty(KnownPropertyList.NICKNAME, field.readString(this.data));
                    break;
                case 15:
                	// These five cases hand the text and a fixed numeric tag to
                	// HtmlNames.setPropertyFromText, which writes the property onto result instead
                	// of a plain setProperty call.
                	HtmlNames.setPropertyFromText(975634463L, field.readString(this.data), result);
                    break;
                case 19:
                	HtmlNames.setPropertyFromText(975568927L, field.readString(this.data), result);
                    break;
                case 23:
                	HtmlNames.setPropertyFromText(975765535L, field.readString(this.data), result);
                    break;
                case 22:
                	HtmlNames.setPropertyFromText(975699999L, field.readString(this.data), result);
                    break;
                case 25:
                	HtmlNames.setPropertyFromText(975831071L, field.readString(this.data), result);
                    break;
                case 71:
                    result.setProperty(KnownPropertyList.OTHER_TELEPHONE_NUMBER, field.readString(this.data));
                    break;
                case 79:
                    result.setProperty(KnownPropertyList.DISPLAY_NAME_PREFIX, field.readString(this.data));
                    break;
                case 24:
                    result.setProperty(KnownPropertyList.TITLE, field.readString(this.data));
                    break;
                case 78:
                    result.setProperty(KnownPropertyList.SPOUSE_NAME, field.readString(this.data));
                    break;
                case 18:
                    result.setProperty(KnownPropertyList.MOBILE_TELEPHONE_NUMBER, field.readString(this.data));
                    break;
                case 62:
                    result.setProperty(KnownPropertyList.HOME_TELEPHONE_NUMBER, field.readString(this.data));
                    break;
                case 63:
                    result.setProperty(KnownPropertyList.HOME_2_TELEPHONE_NUMBER, field.readString(this.data));
                    break;
                case 61:
                    result.setProperty(KnownPropertyList.HOME_FAX_NUMBER, field.readString(this.data));
                    break;
                case 14:
                    // Dates are cloned before being stored, so the message keeps its own DateTime
                    // value rather than the one returned by readDateTime.
                    result.setProperty(KnownPropertyList.BIRTHDAY, field.readDateTime(this.data).Clone());
                    break;
                case 4:
                    result.setProperty(KnownPropertyList.WEDDING_ANNIVERSARY, field.readDateTime(this.data).Clone());
                    break;
                case 76:
                    result.setProperty(KnownPropertyList.RADIO_TELEPHONE_NUMBER, field.readString(this.data));
                    break;
                case 84:
                    result.setProperty(KnownPropertyList.COMPANY_MAIN_TELEPHONE_NUMBER, field.readString(this.data));
                    break;
                case 16:
                    result.setProperty(KnownPropertyList.COMPANY_NAME, field.readString(this.data));
                    break;
                case 20:
                    result.setProperty(KnownPropertyList.DEPARTMENT_NAME, field.readString(this.data));
                    break;
                case 8:
                    result.setProperty(KnownPropertyList.BUSINESS_FAX_NUMBER, field.readString(this.data));
                    break;
                case 75:
                    result.setProperty(KnownPropertyList.PAGER_TELEPHONE_NUMBER, field.readString(this.data));
                    break;
                case 21:
                    result.setProperty(KnownPropertyList.OFFICE_LOCATION, field.readString(this.data));
                    break;
                case 36:
                    // The body text goes through setBodyContent with format argument 1 rather than
                    // through a plain property.
                    result.setBodyContent(field.readString(this.data), 1);
                    break;
                case 30:
                case 31:
                case 32:
                	// All three e-mail fields share one handler; it looks the field name up again
                	// to choose slot 1, 2 or 3.
                	addEmailAddresses(field.getName(), field.readString(this.data), result);
                    break;
                case 41:
                    result.setProperty(KnownPropertyList.HOME_ADDRESS_CITY, field.readString(this.data));
                    break;
                case 42:
                    result.setProperty(KnownPropertyList.HOME_ADDRESS_COUNTRY, field.readString(this.data));
                    break;
                case 45:
                    result.setProperty(KnownPropertyList.HOME_ADDRESS_POSTAL_CODE, field.readString(this.data));
                    break;
                case 43:
                    result.setProperty(KnownPropertyList.HOME_ADDRESS_STATE_OR_PROVINCE, field.readString(this.data));
                    break;
                case 44:
                    result.setProperty(KnownPropertyList.HOME_ADDRESS_STREET, field.readString(this.data));
                    break;
                case 68:
                    result.setProperty(KnownPropertyList.OTHER_ADDRESS_CITY, field.readString(this.data));
                    break;
                case 69:
                    result.setProperty(KnownPropertyList.OTHER_ADDRESS_COUNTRY, field.readString(this.data));
                    break;
                case 74:
                    result.setProperty(KnownPropertyList.OTHER_ADDRESS_POSTAL_CODE, field.readString(this.data));
                    break;
                case 72:
                    result.setProperty(KnownPropertyList.OTHER_ADDRESS_STATE_OR_PROVINCE, field.readString(this.data));
                    break;
                case 73:
                    result.setProperty(KnownPropertyList.OTHER_ADDRESS_STREET, field.readString(this.data));
                    break;
                case 35:
                	// The modification time is stored only when the read value differs from
                	// DateTime.MinValue; a MinValue result leaves the property unset.
                	DateTime time = field.readDateTime(this.data).Clone();
                	if (DateTime.op_Inequality(time, DateTime.MinValue))
                		result.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, time.Clone());
                	break;
            }
        }
        // The message holds only properties for children that matched a case.
        return result;
	}

    //The function that assigns email addresses to a MapiContact
	private void addEmailAddresses(String attr, String data, MapiMessage result){
		// The four descriptors of one e-mail slot: address, display name, address type and entry
		// id.
		PidLidPropertyDescriptor emailAddr = null;
		PidLidPropertyDescriptor emailName = null;
		PidLidPropertyDescriptor emailAddrType = null;
		PidLidPropertyDescriptor emailOriginalId = null;
		// Slot chosen by the field name: index 30 selects slot 1, 31 slot 2 and 32 slot 3.
		// buildMapiMessage calls this method only for those three indices, so the default branch
		// is not reached from there.
		switch (categoryMap.indexOf(attr)) {
		case 30:
			emailAddr = KnownPropertyList.EMAIL_1_EMAIL_ADDRESS;
			emailName = KnownPropertyList.EMAIL_1_DISPLAY_NAME;
			emailAddrType = KnownPropertyList.EMAIL_1_ADDRESS_TYPE;
			emailOriginalId = KnownPropertyList.EMAIL_1_ORIGINAL_ENTRY_ID;
			break;
		case 31:
			emailAddr = KnownPropertyList.EMAIL_2_EMAIL_ADDRESS;
			emailName = KnownPropertyList.EMAIL_2_DISPLAY_NAME;
			emailAddrType = KnownPropertyList.EMAIL_2_ADDRESS_TYPE;
			emailOriginalId = KnownPropertyList.EMAIL_2_ORIGINAL_ENTRY_ID;
			break;
		case 32:
			emailAddr = KnownPropertyList.EMAIL_3_EMAIL_ADDRESS;
			emailName = KnownPropertyList.EMAIL_3_DISPLAY_NAME;
			emailAddrType = KnownPropertyList.EMAIL_3_ADDRESS_TYPE;
			emailOriginalId = KnownPropertyList.EMAIL_3_ORIGINAL_ENTRY_ID;
			break;
		default:
			break;
		}
		// The raw field text is placed into a fixed format string, and the formatted result is
		// what PropertyReader parses.
		String text = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{data});
		PropertyReader reader = PropertyReader.create(new TextSource(text));
		String add;
		String name;
		String display;
		
		// Every element node that has attributes is processed, so if the text holds several such
		// elements each one with the third attribute rewrites the same slot and the last one is
		// kept.
		while (reader.read()) {
            if (reader.getNodeType() == 1) {
                if (reader.getAttributeCount() > 0) {
                	// Reset for each element so values read from an earlier element never carry
                	// over into this one.
                	display = null;
	                add = null;
	                name = null;
	                // The first attribute decides the address type: a value indexed 85 gives a
	                // fixed string and any other value an empty one. If this attribute is absent,
	                // display stays null and neither the type nor the entry id is written.
	                if (reader.moveToAttribute(MessageDecoder.decode(new byte[]{}))) {
	                    switch (categoryMap.indexOf(reader.getValue())) {
	                        case 85:
	                            display = MessageDecoder.decode(new byte[]{});
	                            break;
	                        default:
	                            display = "";
	                            break;
	                    }
	                }
	                // The value read into add is used as the display name further down.
	                if (reader.moveToAttribute(MessageDecoder.decode(new byte[]{}))) {
	                    add = reader.getValue();
	                }
	                // The value read into name is the e-mail address; without it nothing at all is
	                // written for this element.
	                if (reader.moveToAttribute(MessageDecoder.decode(new byte[]{}))) {
	                    name = reader.getValue();
	                }
	                if (name != null) {
	                    // The address goes into the slot's address property.
	                    result.setProperty(emailAddr, name);
	                    // Display name falls back to the address when the second attribute is
	                    // absent.
	                    String dName = add;
	                    if (dName == null) {
	                    	dName = name;
	                    }
	                    result.setProperty(emailName, dName);
	                    if (display != null) {
	                        result.setProperty(emailAddrType, display);
	                        String dName2 = add;
	                        if (dName2 == null) {
	                        	dName2 = name;
	                        }
	                        // The entry id is built from the address, the display name (again
	                        // falling back to the address) and the type string, in that order.
	                        result.setProperty(emailOriginalId, HtmlNames.buildBinaryBody(name, dName2, display));
	                    }
	                }
	            }
	        }
	    }
	}

	Stream toStream() {
        // Every source except the MapiContact one is first turned into a Contact and serialized by
        // writeVCard; a MapiContact goes straight to writeContact.
        switch (this.count) {
            case 0:
                return writeVCard(this.contact);
            case 1:
                throw new NotImplementedException();
            case 2:
                return writeVCard(buildContact(this.items));
            case 3:
                return writeContact(this.mapiContact);
            case 4:
                // The stored property list passes through readContact first, so only properties
                // that readContact recognises reach the output stream.
                return writeVCard((readContact(this.context)));
            case 5:
                return writeVCard(readVCard(this.contactStream));   
            case 6:
                return writeVCard(convertContactRecord(this.contactData));			
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.count);
        }
    }

    VCardPropertyList toVCard() {
        // Contact-based sources go through buildProperties; a MapiContact uses buildVCard, which
        // writes from its own property sets.
        switch (this.count) {
            case 0:
                return buildProperties(this.contact);
            case 1:
                throw new NotImplementedException();
            case 2:
                return buildProperties(buildContact(this.items));
            case 3:
                return buildVCard(this.mapiContact);
            case 4:
                // The stored list is returned itself, with no conversion, so callers share it with
                // this store.
                return this.context;				
            case 5:
                return buildProperties(readVCard(this.contactStream));   
            case 6:
                return buildProperties(convertContactRecord(this.contactData));
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.count);
        }
    }
	
	/// <summary>
	/// Builds vCard properties from Contact<br/><br/>
	/// </summary>
	/// <param name="c">Source contact<br/><br/></param>
	/// <returns>vCard properties<br/><br/></returns>
	protected final VCardPropertyList buildProperties(Contact c)
	{
		// Properties are added in a fixed order: name parts, display name, nickname, notes,
		// organisation, title, photo, hobbies, language, profession, file-as, then e-mails,
		// phones, addresses, URLs, related persons, events and instant messengers.
		VCardPropertyList result = new VCardPropertyList();
		{
			VCardProperty p = new VCardProperty();
			// The five name parts always produce a property, even when every part is null or
			// empty. readContact splits them back at the same positions: surname, given name,
			// middle name, prefix, suffix.
			String[] values = new String[]{c.getSurname(), c.getGivenName(), c.getMiddleName(), c.getPrefix(), c.getSuffix()};
			p.setName(""); 
			p.setDecodedValue(VCardProperty.joinValues(values));
			// The first five properties are stored with putByName under their own names; from the
			// job title on, addItem is used instead.
			result.putByName(p.getName(), p);
		}
		// Single-valued text fields are skipped when null or empty, so no empty property is
		// written for them.
		if (!StringHelper.isNullOrEmpty(c.getDisplayName()))
		{
			VCardProperty p = new VCardProperty();
			p.setName("");
			p.setDecodedValue(c.getDisplayName());
			result.putByName(p.getName(), p);
		}
		if (!StringHelper.isNullOrEmpty(c.getNickname()))
		{
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(c.getNickname());
			result.putByName(p.getName(), p);
		}
		if (!StringHelper.isNullOrEmpty(c.getNotes()))
		{
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			// Line breaks in the notes are replaced with a fixed string before storing;
			// readContact and the vCard overload of toMapiContact apply a chain of replacements to
			// the value when reading it back.
			p.setDecodedValue(StringHelper.replace(c.getNotes(), Newline.get(), MessageDecoder.decode(new byte[]{})));
			result.putByName(p.getName(), p);
		}
		// Company and department are combined through a format string and a pattern is then
		// stripped from the result by PathSplitter.replace; when nothing is left, no organisation
		// property is written.
		String orgUnit = PathSplitter.replace(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{c.getCompanyName(), c.getDepartmentName()}), MessageDecoder.decode(new byte[]{}), StringHelper.Empty);
		if (!StringHelper.isNullOrEmpty(orgUnit))
		{
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(orgUnit);
			result.putByName(p.getName(), p);
		}
		if (!StringHelper.isNullOrEmpty(c.getJobTitle()))
		{
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(c.getJobTitle());
			result.addItem(p);
		}
		if (c.getPhoto() != null)
		{
			VCardPhoto p = new VCardPhoto();
			// The photo type comes from the image format, the value is marked inline with location
			// 0, and the bytes are deep-cloned so the property does not share the contact's array.
			p.setPhotoType(MapiContactPhoto.getPhotoTypeFromFormat(c.getPhoto().getPhotoImageFormat()));
			p.setValueLocation(0);
			p.setData(ArrayHelper.cast(Array.boxing(c.getPhoto().getData()).deepClone(), byte[].class));
			result.addItem(p.toProperty(MessageDecoder.decode(new byte[]{})));
		}
		if (!StringHelper.isNullOrEmpty(c.getHobbies()))
		{
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(c.getHobbies());
			result.addItem(p);
		}
		if (!StringHelper.isNullOrEmpty(c.getLanguage()))
		{
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(c.getLanguage());
			result.addItem(p);
		}
		if (!StringHelper.isNullOrEmpty(c.getProfession()))
		{
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(c.getProfession());
			result.addItem(p);
		}
		if (!StringHelper.isNullOrEmpty(c.getFileAs()))
		{
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(c.getFileAs());
			result.addItem(p);
		}
		// Each e-mail becomes one property; category indices 86 to 90 each pick a category string,
		// and any other category leaves the categories empty.
		for (int i = 0; i < c.getEmailAddresses().size(); i++)
		{
			EmailAddress email = c.getEmailAddresses().get_Item(i);
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(email.getAddress());
			switch (categoryMap.indexOf(email.getCategory().getValue()))
			{
				case 86:
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 87:
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 88:
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 89:
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 90:
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
			}
			
			// A preferred e-mail gets a marker and its one-based position appended, so the second
			// address in the list (i = 1) gets "2"; when categories were empty, the marker starts
			// the string.
			if (email.getPrefered())
			{
				p.setCategories(StringHelper.isNullOrEmpty(p.getCategories()) ? StringHelper.concat(new String[]{MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(i + 1)}) : StringHelper.concat(new String[]{p.getCategories(), MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(i + 1)}));
			}
			
			result.addItem(p);
		}
		
		for (int i = 0; i < c.getPhoneNumbers().size(); i++)
		{
			PhoneNumber number = c.getPhoneNumbers().get_Item(i);
			// The default property name, kept when the category matches none of the cases below.
			String type = MessageDecoder.decode(new byte[]{}); 
			VCardProperty p = new VCardProperty();
			p.setDecodedValue(number.getNumber());
			// The category picks both the property name (type) and the category string; the name
			// is applied only after the switch, at setName below.
			switch (categoryMap.indexOf(number.getCategory().getValue()))
			{
				case 86:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 87:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 91:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 92:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 93:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 94:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 95:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 96:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 97:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 98:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 99:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 100:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 101:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 102:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 103:
					type = MessageDecoder.decode(new byte[]{});
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
			}
			
			if (number.getPrefered())
			{
				// For phones the preferred marker carries no position, unlike the one for e-mails.
				p.setCategories(StringHelper.isNullOrEmpty(p.getCategories()) ?	MessageDecoder.decode(new byte[]{}) : StringHelper.concat(new String[]{p.getCategories(), MessageDecoder.decode(new byte[]{})}));
			}

			p.setName(type);
			result.addItem(p);
		}
		
		for (int i = 0; i < c.getPhysicalAddresses().size(); i++)
		{
			PostalAddress address = c.getPhysicalAddresses().get_Item(i);
			// Seven parts in this order: post office box, an always-empty slot, street, city,
			// state or province, postal code, country. readContact reads them back at the same
			// positions and skips position 1.
			final String value = VCardProperty.joinValues(new String[]{
					address.getPostOfficeBox(),
					StringHelper.Empty,
					address.getStreet(),
					address.getCity(),
					address.getStateOrProvince(),
					address.getPostalCode(),
					address.getCountry()
				});
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(value);
			// Categories 86 and 87 each get their own string; every other category gets the
			// fallback string, so each address carries some category.
			switch (categoryMap.indexOf(address.getCategory().getValue()))
			{
				case 86:
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				case 87:
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
				default:
					p.setCategories(MessageDecoder.decode(new byte[]{}));
					break;
			}
			
			if (address.getPrefered())
			{
				// A preferred address appends a marker to its categories, or uses the marker alone
				// when they are empty.
				p.setCategories(StringHelper.isNullOrEmpty(p.getCategories()) ? MessageDecoder.decode(new byte[]{}) : StringHelper.concat(new String[]{p.getCategories(), MessageDecoder.decode(new byte[]{})}));
			}
			
			result.addItem(p);
			// Each address is written twice: the property itself and a copy under a second name
			// with the same value and categories.
			VCardProperty delLabelP = VCardProperty.copy(p);
			delLabelP.setName(MessageDecoder.decode(new byte[]{}));
			result.addItem(delLabelP);
		}
		
		for (int i = 0; i < c.getUrls().size(); i++)
		{
			Url url = c.getUrls().get_Item(i);
			VCardUrl p = new VCardUrl();
			p.setUrl(url.getHref());
			// Index 86 gives URL type 1 and 87 gives type 2; any other category leaves the type as
			// VCardUrl sets it.
			switch (categoryMap.indexOf(url.getCategory().getValue()))
			{
				case 86:
					p.setUrlType(1);
					break;
				case 87:
					p.setUrlType(2);
					break;
				default:
					break;
			}
			
			result.addItem(p.toProperty());
		}
		
		for (int i = 0; i < c.getAssociatedPersons().size(); i++)
		{
			String type = null;
			AssociatedPerson person = c.getAssociatedPersons().get_Item(i);
			// Only persons whose category index is 98, 104, 105 or 106 produce a property; anyone
			// in another category is left out.
			switch (categoryMap.indexOf(person.getCategory().getValue()))
			{
				case 98:
					type = MessageDecoder.decode(new byte[]{});
					break;
				case 104:
					type = MessageDecoder.decode(new byte[]{});
					break;
				case 105:
					type = MessageDecoder.decode(new byte[]{});
					break;
				case 106:
					type = MessageDecoder.decode(new byte[]{});
					break;
			}
			
			if (!StringHelper.isNullOrEmpty(type))
			{
				VCardProperty customRel = new VCardProperty();
				customRel.setName(type);
				customRel.setDecodedValue(person.getName());
				result.addItem(customRel);
			}
		}
		
		for (int i = 0; i < c.getEvents().size(); i++)
		{
			String type = null;
			CustomerEvent event = c.getEvents().get_Item(i);
			// Only events indexed 115 or 116 are written, with the date formatted by a fixed
			// pattern.
			switch (categoryMap.indexOf(event.getCategory().getValue()))
			{
				case 115:
					type = MessageDecoder.decode(new byte[]{});
					break;
				case 116:
					type = MessageDecoder.decode(new byte[]{});
					break;
			}
			
			if (!StringHelper.isNullOrEmpty(type))
			{
				VCardProperty dateP = new VCardProperty();
				dateP.setName(type);
				dateP.setDecodedValue(event.getDateTime().toString(MessageDecoder.decode(new byte[]{})));
				result.addItem(dateP);
			}
		}
		
		for (int i = 0; i < c.getInstantMessengers().size(); i++)
		{
			InstantMessengerAddress address = c.getInstantMessengers().get_Item(i);
			VCardProperty p = new VCardProperty();
			p.setName(MessageDecoder.decode(new byte[]{}));
			p.setDecodedValue(address.getAddress());
			// The category is added as an extra value on the property; an unlisted category adds
			// none, leaving only the address.
			switch (categoryMap.indexOf(address.getCategory().getValue()))
			{
				case 117:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 118:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 119:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 120:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 121:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 122:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 123:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 124:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 125:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 126:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
				case 127:
					p.addValue(MessageDecoder.decode(new byte[]{}));
					break;
			}
			
			result.addItem(p);
		}
		
		return result;
	}

	/**
	 * Builds a new Contact from a vCard property list; it is the inverse of buildProperties for
	 * the names it knows.
	 */
	protected final Contact readContact(VCardPropertyList properties)
	{
		Contact contact = new Contact();

         // Properties are handled in list order, so for single-valued fields the last property of
         // a name wins, while URLs, events, related persons, messengers, addresses, e-mails and
         // phones gain one entry per property.
         for (VCardProperty p : properties)
         {
        	 int t;
             // Names pass through StringHelper.foldCase before the lookup; a name with no case
             // falls through the switch and is dropped.
             switch (categoryMap.lookup(StringHelper.foldCase(p.getName())))
             {
                 case 128:

                         contact.setDisplayName(p.getDecodedValue());

                         break;

                 case 129:

                         // Missing trailing parts leave the matching fields untouched, so a value
                         // with two parts sets only surname and given name.
                         String[] parts = VCardProperty.splitValues(p.getDecodedValue());

                         if (parts.length > 0)
                         {
                             contact.setSurname(parts[0]);
                         }

                         if (parts.length > 1)
                         {
                             contact.setGivenName(parts[1]);
                         }

                         if (parts.length > 2)
                         {
                             contact.setMiddleName(parts[2]);
                         }

                         if (parts.length > 3)
                         {
                             contact.setPrefix(parts[3]);
                         }

                         if (parts.length > 4)
                         {
                             contact.setSuffix(parts[4]);
                         }
                         break;

                 case 130:

                         contact.setNickname(p.getDecodedValue());

                         break;

                 case 131:

                         contact.setFileAs(p.getDecodedValue());

                         break;

                 // Six replacements run in a fixed order: the first removes a sequence outright,
                 // the next maps one to a line break, and the rest map sequences to '.', ',', ':'
                 // and ';'. Changing the order can change the result when one sequence contains
                 // another.
                 case 132:

                         // Unescape the note text
                         contact.setNotes(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(p.getDecodedValue(), EncodedStrings.decode(new byte[] { }), StringHelper.EMPTY), EncodedStrings.decode(new byte[] { }), Newline.get()), EncodedStrings.decode(new byte[] { }), "."), EncodedStrings.decode(new byte[] { }), ","), EncodedStrings.decode(new byte[] { }), ":"), EncodedStrings.decode(new byte[] { }), ";"));

                         break;

                 case 133:

                     case 134:

                         // Two names both fill hobbies; whichever property comes later in the list
                         // wins.
                         contact.setHobbies(p.getDecodedValue());

                         break;

                 case 135:

                         // Position 0 of the organisation value is the company and position 1 the
                         // department, matching buildProperties.
                         String[] orgValues = VCardProperty.splitValues(p.getDecodedValue());

                         if (orgValues.length > 0)
                         {
                             contact.setCompanyName(orgValues[0]);
                         }

                         if (orgValues.length > 1)
                         {
                             contact.setDepartmentName(orgValues[1]);
                         }

                         break;

                 case 136:

                         contact.setJobTitle(p.getDecodedValue());

                         break;

                 case 137:

                     case 138:

                         contact.setProfession(p.getDecodedValue());

                         break;

                 case 139:

                         // The photo property is wrapped as a VCardPhoto and converted by
                         // MapiContactPhoto.fromVCardPhoto.
                         contact.setPhoto(MapiContactPhoto.fromVCardPhoto(new VCardPhoto(p)));

                         break;

                 case 140:

                         // Gender is 2 when the value equals the fixed string under comparison
                         // mode 5, otherwise 1, so any other value, even an empty one, gives 1.
                         contact.setGender(StringHelper.equals(p.getDecodedValue(), EncodedStrings.decode(new byte[] { }), ((short) (5))) ? 2 : 1);

                         break;

                 case 141:

                         Url url = new Url();
                         url.setHref(p.getDecodedValue());

                         // Every value of the property is checked; a later work or home value
                         // overrides an earlier one, and unmatched values leave the category as
                         // the new Url has it.
                         for (String value : VCardPropertyValues.collectValues(p))
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         url.setCategory(UrlCategory.getWork());

                                         break;

                                 case 168:

                                         url.setCategory(UrlCategory.getHomePage());

                                         break;
                             }
                         }
                         contact.getUrls().add(url);
                         break;

                 case 142:

                         contact.setLanguage(p.getDecodedValue());

                         break;

                 case 143:

                         DateTime date = new DateTime();
                         DateTime[] refAllBirthdayDate = new DateTime[] { date };
                         // tryParse fills the holder array; t becomes 1 on failure, and the
                         // holder's first slot is copied back into date after each attempt.
                         t = !(DateTime.tryParse(p.getDecodedValue(), refAllBirthdayDate)) ? 1 : 0; refAllBirthdayDate[0].CloneTo(date);

                         // Fall back to an exact format when the general parse fails
                         if (t != 0)
                         {
                             refAllBirthdayDate[0] = date; DateTime.tryParseExact(p.getDecodedValue(), EncodedStrings.decode(new byte[] { }), null, 0, refAllBirthdayDate); refAllBirthdayDate[0].CloneTo(date);
                         }
                         // The birthday event is added whether or not either parse succeeded,
                         // carrying whatever value date holds after them.
                         CustomerEvent event = new CustomerEvent();
                         event.setDateTime(date.Clone());
                         event.setCategory(EventCategory.getBirthday());
                         contact.getEvents().add(event);
                         break;

                 case 144:

                     case 145:

                     case 146:

                     case 147:

                         // Four names share the anniversary handling, with the same
                         // parse-then-exact-format fallback as the birthday case.
                         DateTime anniversaryDate = new DateTime();
                         DateTime[] refAllBirthdayDate1 = new DateTime[] { anniversaryDate };
                         t = !(DateTime.tryParse(p.getDecodedValue(), refAllBirthdayDate1)) ? 1 : 0; refAllBirthdayDate1[0].CloneTo(anniversaryDate);

                         if (t != 0)
                         {
                             refAllBirthdayDate1[0] = anniversaryDate; DateTime.tryParseExact(p.getDecodedValue(), EncodedStrings.decode(new byte[] { }), null, 0, refAllBirthdayDate1); refAllBirthdayDate1[0].CloneTo(anniversaryDate);
                         }
                         CustomerEvent anniversary = new CustomerEvent();
                         anniversary.setDateTime(anniversaryDate.Clone());
                         anniversary.setCategory(EventCategory.getAnniversary());
                         contact.getEvents().add(anniversary);
                         break;

                 case 148:

                     case 149:

                     case 150:

                     case 151:

                         // Four names map to the assistant category; every matching property adds
                         // another person.
                         AssociatedPerson assistant = new AssociatedPerson();
                         assistant.setName(p.getDecodedValue());
                         assistant.setCategory(AssociatedPersonCategory.getAssistant());
                         contact.getAssociatedPersons().add(assistant);

                         break;

                 case 152:

                     case 153:

                     case 154:

                     case 155:

                         // Four names map to the manager category.
                         AssociatedPerson manager = new AssociatedPerson();
                         manager.setName(p.getDecodedValue());
                         manager.setCategory(AssociatedPersonCategory.getManager());
                         contact.getAssociatedPersons().add(manager);

                         break;

                 case 156:

                     case 157:

                     case 158:

                     case 159:

                         // Four names map to the spouse category.
                         AssociatedPerson spouse = new AssociatedPerson();
                         spouse.setName(p.getDecodedValue());
                         spouse.setCategory(AssociatedPersonCategory.getSpouse());
                         contact.getAssociatedPersons().add(spouse);

                         break;

                 case 160:

                         AssociatedPerson child = new AssociatedPerson();
                         child.setName(p.getDecodedValue());
                         child.setCategory(AssociatedPersonCategory.getChild());
                         contact.getAssociatedPersons().add(child);

                         break;

                 case 161:

                         // The value holds an embedded vCard; parse it for the assistant's name and phone
                         if (p.getValueLocation() == 0)
                         {
                             // Line feeds are replaced with a fixed string and a second fixed
                             // string is then turned into ';' before the text is loaded as a
                             // nested property list in the default encoding.
                             String vcard = StringHelper.replace(StringHelper.replace(p.getDecodedValue(), "\n", EncodedStrings.decode(new byte[] { })), EncodedStrings.decode(new byte[] { }), ";");
                             VCardPropertyList contactProperties = VCardIO.load(new MemoryStream(EncodingProvider.getDefault().getBytes(vcard)), EncodingProvider.getDefault());

                             // Only two properties of the nested list are used, one as an
                             // assistant name and one as an assistant phone; everything else in it
                             // is ignored.
                             if (contactProperties.hasName(""))
                             {
                                 AssociatedPerson contactName = new AssociatedPerson();
                                 contactName.setName(contactProperties.getByName("").getDecodedValue());
                                 contactName.setCategory(AssociatedPersonCategory.getAssistant());
                                 contact.getAssociatedPersons().add(contactName);
                             }

                             if (contactProperties.hasName(EncodedStrings.decode(new byte[] { })))
                             {
                                 PhoneNumber contactWorkPhone = new PhoneNumber();
                                 contactWorkPhone.setNumber(contactProperties.getByName(EncodedStrings.decode(new byte[] { })).getDecodedValue());
                                 contactWorkPhone.setCategory(PhoneNumberCategory.getAssistant());
                                 contact.getPhoneNumbers().add(contactWorkPhone);
                             }
                         }

                         // A property whose value location is not 0 adds nothing.
                         break;

                 case 162:

                     case 163:

                         InstantMessengerAddress im = new InstantMessengerAddress();
                         im.setAddress(p.getDecodedValue());

                         // Each value reassigns the category, so the last value decides it. A
                         // value outside 169 to 179 becomes a custom category named by that value,
                         // and a property with no values keeps the category a new
                         // InstantMessengerAddress starts with.
                         for (String value : VCardPropertyValues.collectValues(p))
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 169:

                                         im.setCategory(InstantMessengerCategory.getImAddress1());

                                         break;

                                 case 170:

                                         im.setCategory(InstantMessengerCategory.getImAddress2());

                                         break;

                                 case 171:

                                         im.setCategory(InstantMessengerCategory.getImAddress3());

                                         break;

                                 case 172:

                                         im.setCategory(InstantMessengerCategory.getAIM());

                                         break;

                                 case 173:

                                         im.setCategory(InstantMessengerCategory.getGoogleTalk());

                                         break;

                                 case 174:

                                         im.setCategory(InstantMessengerCategory.getICQ());

                                         break;

                                 case 175:

                                         im.setCategory(InstantMessengerCategory.getJabber());

                                         break;

                                 case 176:

                                         im.setCategory(InstantMessengerCategory.getMSN());

                                         break;

                                 case 177:

                                         im.setCategory(InstantMessengerCategory.getQQ());

                                         break;

                                 case 178:

                                         im.setCategory(InstantMessengerCategory.getSkype());

                                         break;

                                 case 179:

                                         im.setCategory(InstantMessengerCategory.getYahoo());

                                         break;

                                 default:

                                         im.setCategory(new InstantMessengerCategory(InstantMessengerCategory.CUSTOM_VALUE, value));

                                         break;
                             }
                         }
                         contact.getInstantMessengers().add(im);
                         break;

                 case 164:

                         PostalAddress adr = new PostalAddress();
                         // Position 1 of the split value is never read, mirroring the empty slot
                         // buildProperties writes there.
                         String[] address = VCardProperty.splitValues(p.getDecodedValue());

                         if (address.length > 0)
                         {
                             adr.setPostOfficeBox(address[0]);
                         }

                         if (address.length > 2)
                         {
                             adr.setStreet(address[2]);
                         }

                         if (address.length > 3)
                         {
                             adr.setCity(address[3]);
                         }

                         if (address.length > 4)
                         {
                             adr.setStateOrProvince(address[4]);
                         }

                         if (address.length > 5)
                         {
                             adr.setPostalCode(address[5]);
                         }

                         if (address.length > 6)
                         {
                             adr.setCountry(address[6]);
                         }

                         // 167 and 168 set the category, while 180 only marks the address
                         // preferred and leaves the category alone.
                         for (String value : VCardPropertyValues.collectValues(p))
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         adr.setCategory(PostalAddressCategory.getWork());

                                         break;

                                 case 168:

                                         adr.setCategory(PostalAddressCategory.getHome());

                                         break;

                                 case 180:

                                         adr.setPrefered(true);

                                         break;
                             }
                         }
                         contact.getPhysicalAddresses().add(adr);
                         break;

                 case 165:

                         EmailAddress email = new EmailAddress();
                         email.setAddress(p.getDecodedValue());

                         // As with messengers, the last value decides the category, and an unknown
                         // value becomes a custom category carrying its own text.
                         for (String value : VCardPropertyValues.collectValues(p))
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         email.setCategory(EmailAddressCategory.getWork());

                                         break;

                                 case 168:

                                         email.setCategory(EmailAddressCategory.getHome());

                                         break;

                                 case 181:

                                         email.setCategory(EmailAddressCategory.getEmail1());

                                         break;

                                 case 182:

                                         email.setCategory(EmailAddressCategory.getEmail2());

                                         break;

                                 case 183:

                                         email.setCategory(EmailAddressCategory.getEmail3());

                                         break;

                                 default:

                                         email.setCategory(new EmailAddressCategory(EmailAddressCategory.CUSTOM_VALUE, value));

                                         break;
                             }
                         }
                         contact.getEmailAddresses().add(email);
                         break;

                 case 166:

                         List<String> categories = new List<String>();
                         boolean isWork = false;
                         boolean isHome = false;
                         boolean isFax = false;
                         PhoneNumber phone = new PhoneNumber();
                         phone.setNumber(p.getDecodedValue());
                         // The value list is collected once and used by both passes below.
                         List<String> tempParts = VCardPropertyValues.collectValues(p);

                         // First pass: collect the work/home/fax flags so that fax numbers get the right category
                         for (String value : tempParts)
                         {
                             if (value == null)
                             {
                                 value = "";
                             }
                             // The first pass only records flags; nothing is assigned to the phone
                             // until every value has been seen, since a fax value may come after a
                             // work or home value.
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         isWork = true;

                                         break;

                                 case 168:

                                         isHome = true;

                                         break;

                                 case 184:

                                         isFax = true;

                                         break;
                             }
                         }
                         // The values are copied into categories for the second pass, which
                         // assigns the actual category in list order.
                         categories.addRange(tempParts);

                         for (String value : categories)
                         {
                             switch (categoryMap.lookup(StringHelper.foldCase(value)))
                             {
                                 case 167:

                                         // Work and home are skipped whenever the list also holds
                                         // a fax value, so only the fax case sets the category
                                         // then.
                                         if(!(isFax))
                                         {
                                         phone.setCategory(PhoneNumberCategory.getWork());
                                         }

                                         break;

                                 case 168:

                                         if(!(isFax))
                                         {
                                         phone.setCategory(PhoneNumberCategory.getHome());
                                         }

                                         break;

                                 case 180:

                                         phone.setCategory(PhoneNumberCategory.getPrimary());

                                         break;

                                 case 184:

                                         // Home is tested before work: values indexed 168, 167 and
                                         // 184 together give a home fax, 167 with 184 gives a work
                                         // fax, and 184 alone a plain fax.
                                         if (isHome)
                                         {
                                             phone.setCategory(PhoneNumberCategory.getHomeFax());
                                         }
                                         else if (isWork)
                                         {
                                             phone.setCategory(PhoneNumberCategory.getWorkFax());
                                         }
                                         else
                                         {
                                             phone.setCategory(PhoneNumberCategory.getFax());
                                         }

                                         break;

                                 case 185:

                                         phone.setCategory(PhoneNumberCategory.getMobile());

                                         break;

                                 case 186:

                                         phone.setCategory(PhoneNumberCategory.getCar());

                                         break;

                                 case 187:

                                         phone.setCategory(PhoneNumberCategory.getIsdn());

                                         break;

                                 case 188:

                                         phone.setCategory(PhoneNumberCategory.getPager());

                                         break;

                                 case 189:

                                     case 190:

                                     case 191:

                                     case 192:

                                     case 193:

                                         // Five further type values each become a custom category
                                         // carrying the value text itself.
                                         phone.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, value));

                                         break;
                             }
                         }
                         // One phone is added per property, even when no value matched and the
                         // category was never set.
                         contact.getPhoneNumbers().add(phone);
                         break;
             }
         }
         return contact;
	}

    protected final Contact readVCard(XmlDocument queryBuilder)
    {
        Contact contact = new Contact();

        // Sets the shared contactFilter from the document's name table; readPostalAddress, called
        // below, depends on it being set.
        contactFilter = new XmlNamespaceManager(queryBuilder.getNameTable());
        contactFilter.addNamespace("", XmlSettings.defaultNamespace);
        contactFilter.addNamespace(StringDecoder.decode(new byte[]{}), XmlSettings.KEY_D);

        // encoder holds the document root; every selection below starts from it.
        encoder = queryBuilder.getRootNode();
        // The UID is kept for building the contact's id near the end.
        String vcardId = getPropertyValue(encoder, VCardConstants.UID);

        java.lang.Iterable<QueryNode> emailsNode = encoder.selectNodes(VCardConstants.EMAIL, contactFilter);
        if (emailsNode != null)
        {
            for (QueryNode emailNode : emailsNode)
            {
                // An empty preferred value falls back to a fixed string before parseBoolean, so a
                // missing attribute still parses.
                String typesValue = getPropertyValue(emailNode, VCardParameterNames.PREFERRED);
                EmailAddress address = new EmailAddress(getPropertyValue(emailNode, VCardParameterNames.ADDRESS),
                    getPropertyValue(emailNode, VCardParameterNames.DISPLAY_NAME));
                address.setPrefered(Base64Utils.parseBoolean(StringHelper.isNullOrEmpty(typesValue) ? StringDecoder.decode(new byte[]{}) : typesValue));
                // Every e-mail from this source gets the custom category, whatever its attributes
                // say.
                address.setCategory(EmailAddressCategory.getCustom());

                contact.getEmailAddresses().add(address);
            }
        }

        java.lang.Iterable<QueryNode> addressNodes = encoder.selectNodes(VCardConstants.ADDRESS, contactFilter);
        if (addressNodes != null)
        {
            for (QueryNode addrNode : addressNodes)
            {
                PostalAddress postAddress = readPostalAddress(addrNode);
                // Forced to preferred after readPostalAddress, replacing the preference that
                // readPostalAddress read from the node.
                postAddress.setPrefered(true);
                contact.getPhysicalAddresses().add(postAddress);
            }
        }

        java.lang.Iterable<QueryNode> telephoneNodes = encoder.selectNodes(VCardConstants.TELEPHONE, contactFilter);
        if (telephoneNodes != null)
        {
            for (QueryNode telNode : telephoneNodes)
            {
                PhoneNumber phone = new PhoneNumber();
                phone.setNumber(telNode.getInnerText());
                String phoneTypeValue = getPropertyValue(telNode, VCardParameterNames.TYPE);
                if (phoneTypeValue == null)
                {
                    phoneTypeValue = StringHelper.EMPTY;
                }

                String phoneType = phoneTypeValue;
                // The type text is normalized and looked up with categoryMap.get; fifteen indices
                // map to known categories.
                switch (categoryMap.get(StringHelper.normalize(phoneType)))
                {
                    case 194:
                        phone.setCategory(PhoneNumberCategory.getWork());
                        break;
                    case 195:
                        phone.setCategory(PhoneNumberCategory.getMobile());
                        break;
                    case 196:
                        phone.setCategory(PhoneNumberCategory.getHome());
                        break;
                    case 197:
                        phone.setCategory(PhoneNumberCategory.getPager());
                        break;
                    case 198:
                        phone.setCategory(PhoneNumberCategory.getCustom());
                        // Index 198 gives the custom category and marks the number preferred.
                        phone.setPrefered(true);
                        break;
                    case 199:
                        phone.setCategory(PhoneNumberCategory.getIsdn());
                        break;
                    case 200:
                        phone.setCategory(PhoneNumberCategory.getCar());
                        break;
                    case 201:
                        phone.setCategory(PhoneNumberCategory.getCallback());
                        break;
                    case 202:
                        phone.setCategory(PhoneNumberCategory.getCustom());
                        break;
                    case 203:
                        phone.setCategory(PhoneNumberCategory.getAssistant());
                        break;
                    case 204:
                        phone.setCategory(PhoneNumberCategory.getTtyTdd());
                        break;
                    case 205:
                        phone.setCategory(PhoneNumberCategory.getCompany());
                        break;
                    case 206:
                        phone.setCategory(PhoneNumberCategory.getTelex());
                        break;
                    case 207:
                        phone.setCategory(PhoneNumberCategory.getWorkFax());
                        break;
                    case 208:
                        phone.setCategory(PhoneNumberCategory.getHomeFax());
                        break;
                    default:
                        // An unrecognised type keeps its text as a custom category, so no type is
                        // lost.
                        phone.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, phoneType));
                        break;
                }

                // Every phone from this source is marked preferred after the switch, regardless of
                // which case matched.
                phone.setPrefered(true);
                contact.getPhoneNumbers().add(phone);
            }
        }

        java.lang.Iterable<QueryNode> urlNodes = encoder.selectNodes(VCardConstants.URL, contactFilter);
        if (urlNodes != null)
        {
            for (QueryNode urlNode : urlNodes)
            {
                Url url = new Url();
                url.setHref(getPropertyValue((urlNode), VCardParameterNames.HREF));
                String typeValue = getPropertyValue((urlNode), VCardParameterNames.TYPE);
                if (typeValue == null)
                {
                    typeValue = StringHelper.EMPTY;
                }
                String type = typeValue;

                switch (categoryMap.get(StringHelper.normalize(type)))
                {
                    case 209:
                        url.setCategory(UrlCategory.getProfile());
                        break;
                    case 210:
                        url.setCategory(UrlCategory.getWork());
                        break;
                    case 211:
                        url.setCategory(UrlCategory.getBlog());
                        break;
                    case 212:
                        url.setCategory(UrlCategory.getHome());
                        break;
                    case 213:
                        url.setCategory(UrlCategory.getHomePage());
                        break;
                    default:
                        // Unknown URL types become a category named by the type text.
                        url.setCategory(new UrlCategory(type));
                        break;
                }

                url.setPrefered(true);
                contact.getUrls().add(url);
            }
        }

        // Only the first birthday node is read; its date attribute is parsed with DateTime.parse.
        QueryNode bdayNode = encoder.selectSingleNode(VCardConstants.BIRTHDAY, contactFilter);
        if (bdayNode != null)
        {
            CustomerEvent event = new CustomerEvent();
            event.setCategory(EventCategory.getBirthday());
            event.setDateTime(DateTime.parse(getPropertyValue(bdayNode, VCardParameterNames.BIRTHDAY_DATE)).Clone());
            contact.getEvents().add(event);
        }

        java.lang.Iterable<QueryNode> extBdayNodes = encoder.selectNodes(VCardConstants.EVENT, contactFilter);
        if (extBdayNodes != null)
        {
            for (QueryNode rdayNode : extBdayNodes)
            {
                CustomerEvent event = new CustomerEvent();
                QueryNode dateNode = rdayNode.selectSingleNode(VCardConstants.DATE, contactFilter);
                // Event nodes without a date child are skipped entirely and add no event.
                if (dateNode == null) continue;
                event.setDateTime(DateTime.parse(getPropertyValue(dateNode, VCardParameterNames.EVENT_DATE)).Clone());
                String eventType = getPropertyValue((rdayNode), VCardParameterNames.TYPE);
                if (eventType == null)
                {
                    eventType = StringHelper.EMPTY;
                }
                // Only index 214 maps to a known category; any other type becomes a category named
                // by the type text with an empty second argument.
                switch (categoryMap.get(StringHelper.normalize(eventType)))
                {
                    case 214:
                        event.setCategory(EventCategory.getAnniversary());
                        break;
                    default:
                        event.setCategory(new EventCategory(eventType, StringHelper.EMPTY));
                        break;
                }

                contact.getEvents().add(event);
            }

        }

        java.lang.Iterable<QueryNode> extImAddressNodes = encoder.selectNodes(VCardConstants.INSTANT_MESSENGER, contactFilter);
        if (extImAddressNodes != null)
        {
            for (QueryNode iaNode : extImAddressNodes)
            {
                InstantMessengerAddress imAddress = new InstantMessengerAddress();
                imAddress.setAddress(getPropertyValue(iaNode, VCardParameterNames.ADDRESS));
                String value = getPropertyValue(iaNode, VCardParameterNames.PROTOCOL);
                if (value == null)
                {
                    value = StringHelper.EMPTY;
                }
                String type = value;
                // Eight protocol indices map to named messenger categories; any other protocol
                // becomes a category named by its own text.
                switch (categoryMap.get(StringHelper.normalize(type)))
                {
                    case 215:
                        imAddress.setCategory(InstantMessengerCategory.getAIM());
                        break;
                    case 216:
                        imAddress.setCategory(InstantMessengerCategory.getGoogleTalk());
                        break;
                    case 217:
                        imAddress.setCategory(InstantMessengerCategory.getICQ());
                        break;
                    case 218:
                        imAddress.setCategory(InstantMessengerCategory.getJabber());
                        break;
                    case 219:
                        imAddress.setCategory(InstantMessengerCategory.getMSN());
                        break;
                    case 220:
                        imAddress.setCategory(InstantMessengerCategory.getQQ());
                        break;
                    case 221:
                        imAddress.setCategory(InstantMessengerCategory.getSkype());
                        break;
                    case 222:
                        imAddress.setCategory(InstantMessengerCategory.getYahoo());
                        break;
                    default:
                        imAddress.setCategory(new InstantMessengerCategory(type));
                        break;
                }
                imAddress.setPrefered(true);
                contact.getInstantMessengers().add(imAddress);
            }
        }

        java.lang.Iterable<QueryNode> extRelatedNodes = encoder.selectNodes(VCardConstants.RELATED, contactFilter);
        if (extRelatedNodes != null)
        {
            for (QueryNode rdayNode : extRelatedNodes)
            {
                AssociatedPerson person = new AssociatedPerson();
                person.setName(rdayNode.getInnerText());

                String eventType = getPropertyValue((rdayNode), VCardParameterNames.TYPE);
                if (eventType == null)
                {
                    eventType = StringHelper.EMPTY;
                }

                // Two pairs of indices share a category (226 and 227, 234 and 235); any other type
                // becomes a category named by its text.
                switch (categoryMap.get(StringHelper.normalize(eventType)))
                {
                    case 223:
                        person.setCategory(AssociatedPersonCategory.getAssistant());
                        break;
                    case 224:
                        person.setCategory(AssociatedPersonCategory.getBrother());
                        break;
                    case 225:
                        person.setCategory(AssociatedPersonCategory.getChild());
                        break;
                    case 226:
                    case 227:
                        person.setCategory(AssociatedPersonCategory.getDomesticPartner());
                        break;
                    case 228:
                        person.setCategory(AssociatedPersonCategory.getFather());
                        break;
                    case 229:
                        person.setCategory(AssociatedPersonCategory.getFriend());
                        break;
                    case 230:
                        person.setCategory(AssociatedPersonCategory.getManager());
                        break;
                    case 231:
                        person.setCategory(AssociatedPersonCategory.getMother());
                        break;
                    case 232:
                        person.setCategory(AssociatedPersonCategory.getParent());
                        break;
                    case 233:
                        person.setCategory(AssociatedPersonCategory.getPartner());
                        break;
                    case 234:
                    case 235:
                        person.setCategory(AssociatedPersonCategory.getReferredBy());
                        break;
                    case 236:
                        person.setCategory(AssociatedPersonCategory.getRelative());
                        break;
                    case 237:
                        person.setCategory(AssociatedPersonCategory.getSister());
                        break;
                    case 238:
                        person.setCategory(AssociatedPersonCategory.getSpouse());
                        break;
                    default:
                        person.setCategory(new AssociatedPersonCategory(eventType));
                        break;
                }

                person.setPrefered(true);
                contact.getAssociatedPersons().add(person);
            }
        }

        // Get Id of contact photo
        String photoName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{VCardConstants.PHOTO, VCardParameterNames.PHOTO_LINK});
        // The photo node is found by a path formatted from two constants, and counts only if it
        // has attributes, one under a fixed name and one for the link.
        QueryNode photoNode = encoder.selectByPath(photoName);
        if (photoNode != null && photoNode.getAttributes() != null &&
           (photoNode.getAttributes().get_Item(StringDecoder.decode(new byte[]{})) != null) &&
           photoNode.getAttributes().get_Item(VCardParameterNames.HREF) != null)
        {
            contact.setPhoto(new ContactPhoto());
            // The link value becomes the photo's id; no image bytes are read here.
            contact.getPhoto().getId().setGoogleId(getPropertyValue(photoNode, VCardParameterNames.HREF));
        }

        String firstName = getPropertyText(encoder, "");

        // The contact's id is built through CompositeId from the text read into firstName and the
        // UID value.
        contact.getId().setGoogleId(CompositeId.toText(new CompositeId(firstName, vcardId)));

        QueryNode nameProperty = encoder.selectSingleNode(VCardConstants.NAME, contactFilter);
        if (nameProperty != null)
        {
            // Name parts come from children of the name node; a missing child gives an empty
            // string, per getFilteredPropertyText.
            contact.setPrefix(getFilteredPropertyText(nameProperty, VCardConstants.NAME_PREFIX, contactFilter));
            contact.setGivenName(getFilteredPropertyText(nameProperty, VCardConstants.GIVEN_NAME, contactFilter));
            contact.setSurname(getFilteredPropertyText(nameProperty, VCardConstants.SURNAME, contactFilter));
            contact.setMiddleName(getFilteredPropertyText(nameProperty, VCardConstants.MIDDLE_NAME, contactFilter));
            contact.setDisplayName(getFilteredPropertyText(nameProperty, VCardConstants.DISPLAY_NAME, contactFilter));
            contact.setSuffix(getFilteredPropertyText(nameProperty, VCardConstants.NAME_SUFFIX, contactFilter));
        }

        QueryNode jobProperty = encoder.selectSingleNode(VCardConstants.ORGANIZATION, contactFilter);
        if (jobProperty != null)
        {
            contact.setJobTitle(getFilteredPropertyText(jobProperty, VCardConstants.JOB_TITLE, contactFilter));
            contact.setDepartmentName(getFilteredPropertyText(jobProperty, VCardConstants.DEPARTMENT, contactFilter));
            contact.setCompanyName(getFilteredPropertyText(jobProperty, VCardConstants.COMPANY, contactFilter));
            contact.setProfession(getFilteredPropertyText(jobProperty, VCardConstants.PROFESSION, contactFilter));
        }

        // Notes are read without the namespace filter, through getPropertyText.
        contact.setNotes(getPropertyText(encoder, VCardConstants.NOTE));


        String notesFormatText = getPropertyValue(encoder, StringDecoder.decode(new byte[]{}));
        if (notesFormatText != null)
        {
            // Index 239 selects notes format 1 and 240 format 0; any other value leaves the format
            // as a new Contact has it.
            switch (categoryMap.get(StringHelper.normalize(notesFormatText)))
            {
                case 239:
                    contact.setNotesFormat(1);
                    break;
                case 240:
                    contact.setNotesFormat(0);
                    break;
                default:
                    break;
            }
        }

        return contact;
    }

    protected final Contact convertContactRecord(StringFieldSet record)
    {
        Contact contact = new Contact();
        contact.setGivenName(record.getGivenName());
        contact.setSurname(record.getSurname());
        contact.setDisplayName(record.getDisplayName());
        contact.setNickname(record.getNickname());
        // The business telephone number is stored as the work phone.
        contact.getPhoneNumbers().setWork(record.getBusinessTelephoneNumber());
        contact.setCompanyName(record.getCompanyName());
        contact.setDepartmentName(record.getDepartmentName());
        contact.setOfficeLocation(record.getOfficeLocation());
        contact.setJobTitle(record.getJobTitle());

        // An Email1 entry marked preferred is always added, even when the record's address is null
        // or empty.
        EmailAddress address = new EmailAddress();
        address.setCategory(EmailAddressCategory.getEmail1());
        address.setPrefered(true);
        address.setAddress(record.getEmailAddress());
        contact.getEmailAddresses().add(address);
        return contact;
    }
	/// <summary>
	/// Build contact from property values
	/// </summary>
	/// <param name="collection">property values</param>
	/// <returns>Contact built from the values</returns>
	protected final Contact buildContact(Iterable<NamedValue3> collection) {
		Contact contact = new Contact();

		// The three addresses are created on first use and registered with the contact at once, so
		// later fields of the same kind update the object already registered.
		PostalAddress home = null;
		PostalAddress work = null;
		PostalAddress other = null;
		// The mailing-address choice read from the input; it is applied after the loop, once every
		// address that will exist has been created.
		int prefAddress = 0;

		for (NamedValue3 mapi : collection) {
			// The text value travels in getType and is entity-decoded once per item.
			String val = com.aspose.email.WebEncoder.decodeEntities(mapi.getType());

			// The outer switch groups items by their normalized value and the inner one picks the
			// field by normalized name; items in any other group are ignored.
			switch(categoryMap.getIndex(StringHelper.normalize(mapi.getValue())))
			{
				case 241:
					switch(categoryMap.getIndex(StringHelper.normalize(mapi.getName())))
					{
						case 244:
							contact.getId().setGoogleId(val);
							
							break;
						case 245:
							// Throws InvalidOperationException unless the normalized type equals
							// one of two fixed strings, which aborts the whole conversion.
							if (!(MessageDecoder.decode(new byte[]{}).equals(StringHelper.normalize(mapi.getType())) || MessageDecoder.decode(new byte[]{}).equals(StringHelper.normalize(mapi.getType()))))
								throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
							break;
						default:
							break;
					}
					break;
				case 242:
					switch(categoryMap.getIndex(StringHelper.normalize(mapi.getName())))
					{
						case 246:
							contact.setNotes(val);
							
							break;
						default:
							break;
					}
					break;
				case 243:
					DateTime dt = new DateTime();
					switch(categoryMap.getIndex(StringHelper.normalize(mapi.getName())))
					{
						case 230:
							contact.getAssociatedPersons().setManager(val);
							break;
						case 235:
							contact.getAssociatedPersons().setReferredBy(val);
							break;
						case 247:
						case 248:
						case 249:
							// Only the first parsed address is kept; text yielding no address
							// skips the item through continue.
							MailAddressCollection ma = new MailAddressCollection();
							ma.addParsedAddresses(val);
							if (ma.size() == 0)
								continue;
							MailAddress address = ma.get_Item(0);
							EmailAddress email = new EmailAddress(address.getAddress(), address.getDisplayName());

							// the sixth character of the name holds the e-mail slot number
							switch(mapi.getName().charAt(5))
							{
								// The character at index 5 of the name picks the slot; any other
								// character drops the address.
								case '1':
									contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail1(), email);
									break;
								case '2':
									contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail2(), email);
									break;
								case '3':
									contact.getEmailAddresses().set_Item(EmailAddressCategory.getEmail3(), email);
									break;
								default:
									break;
							}
							break;
						case 250:
							contact.setFileAs(val);
							
							break;
						case 251:
							// The number maps to a file-as id: 1 to 32791, 2 to 32823, 3 to 14870,
							// 4 to 32793, 5 to 32792, anything else to 4294967295; text that is
							// not a number skips the item.
							int[] tmpNumber = {0};
							boolean check = com.aspose.email.internal.numerics.IntegerHelper.tryParseInt32(val, tmpNumber);
							if (!check)
								continue;
							switch (tmpNumber[0])
							{
								case 1:
									contact.setFileAsMapping(32791l);
									break;
								case 2:
									contact.setFileAsMapping(32823l);
									break;
								case 3:
									contact.setFileAsMapping(14870l);
									break;
								case 4:
									contact.setFileAsMapping(32793l);
									break;
								case 5:
									contact.setFileAsMapping(32792l);
									break;
								default:
									// 4294967295 is 0xFFFFFFFF; writeVCard casts it to int, giving
									// -1, and writes 0 for it.
									contact.setFileAsMapping(4294967295l);
									break;
							}
							
							break;
						case 252:
							contact.setAccount(val);
							
							break;
						case 253:
							contact.getUrls().setBusinessHomePage(val);
							
							break;
						case 254:
							contact.setDisplayName(val);
							
							break;
						case 255:
							contact.setCustomerId(val);
							
							break;
						case 256:
							contact.setDepartmentName(val);
							
							break;
						case 257:
							contact.getUrls().setFtp(val);
							
							break;
						case 258:
							contact.setGender(Base64Utils.toInt32(val));
							
							break;
						case 259:
							contact.setGivenName(val);
							
							break;
						case 260:
							contact.setGovernmentIdNumber(val);
							
							break;
						case 261:
							contact.setHobbies(val);
							
							break;
						case 262:
							contact.setInitials(val);
							
							break;
						case 263:
							contact.setLanguage(val);
							
							break;
						case 264:
							contact.setLocation(val);
							
							break;
						case 265:
							contact.getUrls().setProfile(val);
							
							break;
						case 266:
							contact.setMiddleName(val);
							
							break;
						case 267:
							contact.setSuffix(val);
							
							break;
						case 268:
							contact.setNickname(val);
							
							break;
						case 269:
							contact.setCompanyName(val);
							
							break;
						case 270:
							contact.getUrls().setHomePage(val);
							
							break;
						case 271:
							contact.setPrefix(val);
							
							break;
						case 272:
							contact.setProfession(val);
							
							break;
						case 273:
							contact.setOfficeLocation(val);
							
							break;
						case 274:
							contact.getAssociatedPersons().setAssistant(val);
							
							break;
						case 275:
							contact.setSurname(val);
							
							break;
						case 276:
							contact.getAssociatedPersons().setSpouse(val);
							
							break;
						case 277:
							contact.setJobTitle(val);
							
							break;
						case 278:
							DateTime[] parsedBirthday = {dt};
							// On success the parsed date is converted to universal time and
							// stored; on failure the birthday is cleared with null.
							if (DateTime.tryParse(val, parsedBirthday))
							{
								// The result is copied into dt, which is created fresh for each
								// item, so one item's date never reaches another.
								parsedBirthday[0].toUniversalTime().CloneTo(dt);
								contact.getEvents().setBirthday(dt);
							}
							else
								contact.getEvents().setBirthday((DateTime) null);
							
							break;
						case 279:
							DateTime[] parsedAnniversary = {dt};
							// Anniversary follows the same rule: universal time on success, null
							// on failure.
							if (DateTime.tryParse(val, parsedAnniversary))
							{
								parsedAnniversary[0].toUniversalTime().CloneTo(dt);
								contact.getEvents().setAnniversary(dt);
							}
							else
								contact.getEvents().setAnniversary(null);
							
							break;
						case 280:
							// Each work-address field reuses the object made by whichever work
							// field came first.
							if (work == null)
							{
								work = new PostalAddress();
								contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setAddress(val);
							break;
						case 281:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setCountryCode(val);
							
							break;
						case 282:
							if (work == null)
							{
								work = new PostalAddress();
								contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setCountry(val);
							
							break;
						case 283:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setCity(val);
							
							break;
						case 284:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setPostalCode(val);
							
							break;
						case 285:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}
							
							work.setPostOfficeBox(val);
							
							break;
						case 286:
							if (work == null)
							{
									work = new PostalAddress();
									contact.getPhysicalAddresses().setWorkAddress(work);
							}

							work.setStateOrProvince(val);

							break;
						case 287:
							if (work == null)
							{
								work = new PostalAddress();
								contact.getPhysicalAddresses().setWorkAddress(work);
							}

							work.setStreet(val);
							
							break;
						case 288:
							// Home-address fields follow the same create-once pattern.
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setCity(val);

							break;
						case 289:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setCountry(val);

							break;
						case 290:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setAddress(val);
							break;
						case 291:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setPostalCode(val);

							break;
						case 292:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setPostOfficeBox(val);
							
							break;
						case 293:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setStateOrProvince(val);

							break;
						case 294:
							if (home == null)
							{
								home = new PostalAddress();
								contact.getPhysicalAddresses().setHomeAddress(home);
							}

							home.setStreet(val);

							break;
						case 295:
							// Other-address fields follow the same create-once pattern.
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setCountryCode(val);
							
							break;
						case 296:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setCity(val);

							break;
						case 297:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setCountry(val);

							break;
						case 298:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setAddress(val);

							break;
						case 299:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setPostalCode(val);

							break;
						case 300:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setPostOfficeBox(val);
							
							break;
						case 301:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setStateOrProvince(val);

							break;
						case 302:
							if (other == null)
							{
								other = new PostalAddress();
								contact.getPhysicalAddresses().setOtherAddress(other);
							}

							other.setStreet(val);

							break;
						case 303:
							contact.getPhoneNumbers().setCustom(val);
							
							break;
						case 304:
							contact.getPropertyValues().addItem(KnownPropertyList.LOCALITY, val);
							break;
						case 305:
							contact.getPropertyValues().addItem(KnownPropertyList.COUNTRY, val);
							break;
						case 306:
							contact.getPropertyValues().addItem(KnownPropertyList.POSTAL_ADDRESS, val);
							break;
						case 307:
							contact.getPropertyValues().addItem(KnownPropertyList.POSTAL_CODE, val);
							break;
						case 308:
							contact.getPropertyValues().addItem(KnownPropertyList.POST_OFFICE_BOX, val);
							break;
						case 309:
							contact.getPropertyValues().addItem(KnownPropertyList.STATE_OR_PROVINCE, val);
							break;
						case 310:
							contact.getPropertyValues().addItem(KnownPropertyList.STREET_ADDRESS, val);
							break;
						case 311:
							// Stored both as the mailing-address choice and, as bytes, under
							// POSTAL_ADDRESS_ID; a later item with this name replaces the choice.
							prefAddress = Base64Utils.toInt32(val);
							contact.getPropertyValues().addItem(KnownPropertyList.POSTAL_ADDRESS_ID, com.aspose.email.internal.runtime.ArrayHelper.toBytes(prefAddress));
							break;
						case 312:
							contact.getPropertyValues().addItem(KnownPropertyList.ORIGINAL_AUTHOR_NAME, val);
							break;
						case 313:
							contact.getPropertyValues().addItem(KnownPropertyList.COMPUTER_NETWORK_NAME, val);
							break;
						case 314:
							contact.getPropertyValues().addItem(KnownPropertyList.BILLING, val);
							break;
						case 315:
							contact.getPropertyValues().addItem(KnownPropertyList.MESSAGE_HANDLING_SYSTEM_COMMON_NAME, val);
							break;
						case 316:
							contact.setOrganizationalIdNumber(val);
							contact.getPropertyValues().addItem(KnownPropertyList.ORGANIZATIONAL_ID_NUMBER, val);
							break;
						case 317:
							long[] longTmp = {0L};
							// Only text that parses as a long is stored, as the bytes of that
							// long.
							boolean isLongTmp = com.aspose.email.internal.numerics.LongHelper.tryParse(val, longTmp);
							if (isLongTmp)
								contact.getPropertyValues().addItem(KnownPropertyList.CALENDAR_GEO_LATITUDE, com.aspose.email.internal.runtime.ArrayHelper.toBytes(longTmp[0]));
							break;
						case 318:
							long[] longTmp2 = {0L};
							boolean isLongTmp2 = com.aspose.email.internal.numerics.LongHelper.tryParse(val, longTmp2);
							if (isLongTmp2)
								contact.getPropertyValues().addItem(KnownPropertyList.CALENDAR_GEO_LATITUDE, com.aspose.email.internal.runtime.ArrayHelper.toBytes(longTmp2[0]));
							break;
						case 326:
							contact.getPropertyValues().addItem(KnownPropertyList.USER_CERTIFICATE, val);
							break;
						case 330:
							contact.getPhoneNumbers().setCallback(val);
							break;
						case 331:
							contact.getPhoneNumbers().setWorkFax(val);
							break;
						case 332:
							contact.getPhoneNumbers().setHomeFax(val);
							break;
						case 333:
							contact.getPhoneNumbers().setHome(val);
							break;
						case 334:
							// Unlike the setter cases, these add a new PhoneNumber each time, so
							// repeated items give several entries.
							PhoneNumber phoneHome2 = new PhoneNumber();
							phoneHome2.setNumber(val);
							phoneHome2.setCategory(PhoneNumberCategory.getHome());
							// This second home number is explicitly not preferred.
							phoneHome2.setPrefered(false);
							contact.getPhoneNumbers().add(phoneHome2);
							break;
						case 335:
							contact.getPhoneNumbers().setIsdn(val);
							break;
						case 336:
							contact.getPhoneNumbers().setMobile(val);
							break;
						case 337:
							PhoneNumber phoneOff = new PhoneNumber();
							phoneOff.setNumber(val);
							phoneOff.setCategory(PhoneNumberCategory.getOffice());
							contact.getPhoneNumbers().add(phoneOff);
							break;
						case 338:
							PhoneNumber prefPhone = new PhoneNumber();
							prefPhone.setNumber(val);
							prefPhone.setCategory(PhoneNumberCategory.getOffice());
							// The office number from this item is marked preferred, unlike the one
							// two cases above.
							prefPhone.setPrefered(true);
							contact.getPhoneNumbers().add(prefPhone);
							break;
						case 339:
							contact.getPhoneNumbers().setCompany(val);
							break;
						case 340:
							contact.getPhoneNumbers().setFax(val);
							break;
						case 341:
							contact.getPhoneNumbers().setCar(val);
							break;
						case 342:
							PhoneNumber phonePager = new PhoneNumber();
							phonePager.setCategory(PhoneNumberCategory.getPager());
							phonePager.setNumber(val);
							contact.getPhoneNumbers().add(phonePager);
							break;
						case 343:
							contact.getPhoneNumbers().setPager(val);
							break;
						case 344:
							contact.getPhoneNumbers().setAssistant(val);
							break;
						case 345:
							contact.getPhoneNumbers().setWork(val);
							break;
						case 346:
							PhoneNumber workNum = new PhoneNumber();
							workNum.setCategory(PhoneNumberCategory.getWork());
							workNum.setNumber(val);
							contact.getPhoneNumbers().add(workNum);
							break;
						case 347:
							contact.getPhoneNumbers().setTelex(val);
							break;
						case 348:
							contact.getPhoneNumbers().setTtyTdd(val);
							break;
						default:
							break;
						}
					break;
				default:
					break;
					
			}

		}

		PostalAddress dest = null;
		// Choice 1 is home, 2 work, 3 other. The flag is set only if that address was created by
		// some field, so choice 2 with no work field marks nothing.
		switch(prefAddress)
		{
			case 1://Home
				dest = contact.getPhysicalAddresses().getHomeAddress();
				break;
			case 2://Work
				dest = contact.getPhysicalAddresses().getWorkAddress();
				break;
			case 3://Other
				dest = contact.getPhysicalAddresses().getOtherAddress();
				break;
			default:
				break;
		}

		if (dest != null)
			dest.setMailingAddress(true);
		return contact;
	}

    protected final Stream writeVCard(Contact contact) {
        MemoryStream memoryStream = new MemoryStream();
        // Uses EncodingProvider.getEncoding(), while writeContact uses getDefault().
        VCardWriter vWriter = new VCardWriter(memoryStream, EncodingProvider.getEncoding());
        try {
            // Formatting 1 turns on indentation in VCardWriter.
            vWriter.setFormatting(1);
            vWriter.writeStartDocument();
            // Root element and its attributes are written before any contact data.
            vWriter.writeStartElement("", MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), null, MessageDecoder.decode(new byte[]{}));
            vWriter.writeElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            vWriter.writeElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
            // The display name is written here and again below under an empty prefix.
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getDisplayName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getGivenName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getMiddleName());
            vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), contact.getSurname());
            vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), contact.getDisplayName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getFileAs());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getNotes());

            // Maps the FileAs mapping property to the index that is written out.
            int categorization;
            // The long is cast to int first, so 4294967295 (0xFFFFFFFF) becomes -1 and lands in
            // the default. 32823 gives 2, the reverse of buildContact's mapping, and three ids
            // share each of the values 1, 4 and 5.
            switch ((int) contact.getFileAsMapping())
            {
                case 14870:
                    categorization = 3;
                    break;
                case 32791:
                case 32816:
                case 32817:
                    categorization = 1;
                    break;
                case 32792:
                case 32818:
                case 32819:
                    categorization = 5;
                    break;
                case 32793:
                case 32820:
                case 32821:
                    categorization = 4;
                    break;
                case 32823:
                    categorization = 2;
                    break;
                default:
                    categorization = 0;
                    break;
            }
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(categorization));
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getInitials());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getNickname());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getPrefix());
            if (contact.getPhysicalAddresses() != null)
            {
                // Addresses are written home, work, other; each one flagged as mailing overwrites
                // addressIndex, so the last flagged wins: home and other both flagged give 3.
                // writeContact keeps the first one instead.
                int addressIndex = 0;
                PostalAddress address = contact.getPhysicalAddresses().getHomeAddress();
                if (address != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStreet());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostOfficeBox());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getCity());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStateOrProvince());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostalCode());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getCountry());
                    if (address.isMailingAddress())
                    {
                        addressIndex = 1;
                    }
                }
                address = contact.getPhysicalAddresses().getWorkAddress();
                if (address != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStreet());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostOfficeBox());
                    vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), address.getCity());
                    vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), address.getStateOrProvince());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostalCode());
                    vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), address.getCountry());
                    if (address.isMailingAddress())
                    {
                        addressIndex = 2;
                    }
                }
                address = contact.getPhysicalAddresses().getOtherAddress();
                if (address != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStreet());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostOfficeBox());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getCity());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getStateOrProvince());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getPostalCode());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), address.getCountry());
                    if (address.isMailingAddress())
                    {
                        addressIndex = 3;
                    }
                }
                // The index element is written only when some address is flagged.
                if (addressIndex != 0)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(addressIndex));
                }
            }
            // A POSTAL_ADDRESS_ID in the property bag is written as well, through toString, so
            // both elements can appear.
            if (contact.getPropertyValues().containsKey(KnownPropertyList.POSTAL_ADDRESS_ID))
            {
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getPropertyValues().get_Item(KnownPropertyList.POSTAL_ADDRESS_ID).toString());
            }
            if (contact.getPhoneNumbers() != null)
            {
                // Counts how many numbers of each category have been seen so far.
                Dictionary index = new Dictionary<>();
                // Numbers are visited in collection order; empty numbers are skipped before
                // counting, so they do not use up a slot.
                for (PhoneNumber num : contact.getPhoneNumbers())
                {
                    if (StringHelper.isNullOrEmpty(num.getNumber()))
                    {
                        continue;
                    }
                    // The first number of a category stores 0 and each later one adds 1, so ind is
                    // the number's zero-based position within its category.
                    if (index.containsKey(num.getCategory().getValue()))
                    {
                        index.set_Item(num.getCategory().getValue(), ((Integer) index.get_Item(num.getCategory().getValue())).intValue() + 1);
                    }
                    else
                    {
                        index.addItem(num.getCategory().getValue(), Integer.valueOf(0));
                    }
                    int ind = (Integer) index.get_Item(num.getCategory().getValue());
                    // The category value is looked up as it stands, with no case folding.
                    switch (categoryMap.lookup(num.getCategory().getValue()))
                    {
                        case 86:
                            // Home and work each have two output elements: the first number goes
                            // to one and the second to the other. Three home numbers give ind 0, 1
                            // and 2, and only the first two are written.
                            switch (ind)
                            {
                                case 0:
                                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                                    break;
                                case 1:
                                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                                    break;
                            }
                            break;
                        case 87:
                            switch (ind)
                            {
                                case 0:
                                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                                    break;
                                case 1:
                                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                                    break;
                            }
                            break;
                        case 91:
                            // For these single-slot categories, continue moves on to the next
                            // number once the first has been written.
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 92:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 93:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 94:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 95:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 96:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 97:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 98:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 99:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 102:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 103:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        case 349:
                            if (ind > 0)
                            {
                                continue;
                            }
                            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), num.getNumber());
                            break;
                        // Categories without a case are not written at all.
                        default:
                            break;
                    }
                }
            }
            if (contact.getEmailAddresses() != null)
            {
                // A fixed element with text "1" is written whenever the e-mail list exists, even
                // if no slot is filled.
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), "1");
                EmailAddress email1 = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail1());
                if (email1 != null)
                {
                    // Each filled slot of 1 to 3 writes three elements: a fixed string, the
                    // address and the display name.
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email1.getAddress());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email1.getDisplayName());
                }
                EmailAddress email2 = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail2());
                if (email2 != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email2.getAddress());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email2.getDisplayName());
                }
                EmailAddress email3 = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail3());
                if (email3 != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email3.getAddress());
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), email3.getDisplayName());
                }
            }
            vWriter.writeQualifiedElementString("", MessageDecoder.decode(new byte[]{}), contact.getCompanyName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getDepartmentName());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getProfession());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getJobTitle());
            if (contact.getAssociatedPersons() != null)
            {
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getManager());
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getAssistant());
                vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getAssociatedPersons().getSpouse());
            }
            if (contact.getEvents() != null)
            {
                // Each date is written only when set, with a fixed format pattern.
                if (contact.getEvents().getBirthday() != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getEvents().getBirthday().toString(MessageDecoder.decode(new byte[]{})));
                }
                if (contact.getEvents().getAnniversary() != null)
                {
                    vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getEvents().getAnniversary().toString(MessageDecoder.decode(new byte[]{})));
                }
            }
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getUrls().getHomePage());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getUrls().getBusinessHomePage());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getUrls().getFtp());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getHobbies());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getCustomerId());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getAccount());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getLanguage());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getLocation());
            vWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), contact.getGovernmentIdNumber());
            // The end elements close what was opened above, in reverse order.
            vWriter.writeEndElement();
            vWriter.writeEndElement();
            vWriter.writeEndElement();
        }
        finally
        {
            // The writer is disposed even if a write fails; the memory stream it filled is what
            // the method returns.
            if (vWriter != null) vWriter.dispose();
        }
        return memoryStream;
    }

	/** Converts a MAPI contact into a Contact. */
	private Contact convertContact(MapiContact mf)
	{
		Contact c = new Contact();

		if (mf.getElectronicAddresses() != null)
		{

			// E-mails are added only when both display name and address are non-empty;
			// addEmailAddress checks this.
			addEmailAddress(c.getEmailAddresses(), EmailAddressCategory.getEmail1(), mf.getElectronicAddresses().getEmail1());
			addEmailAddress(c.getEmailAddresses(), EmailAddressCategory.getEmail2(), mf.getElectronicAddresses().getEmail2());
			addEmailAddress(c.getEmailAddresses(), EmailAddressCategory.getEmail3(), mf.getElectronicAddresses().getEmail3());
		}

		if (mf.getPhysicalAddresses() != null)
		{

			if (mf.getPhysicalAddresses().getHomeAddress() != null)
			{
				c.getPhysicalAddresses().add(createPostalAddress(mf.getPhysicalAddresses().getHomeAddress(), PostalAddressCategory.getHome()));
			}
			if (mf.getPhysicalAddresses().getWorkAddress() != null)
			{
				c.getPhysicalAddresses().add(createPostalAddress(mf.getPhysicalAddresses().getWorkAddress(), PostalAddressCategory.getWork()));
			}
			if (mf.getPhysicalAddresses().getOtherAddress() != null)
			{
				// The other address takes the custom category.
				c.getPhysicalAddresses().add(createPostalAddress(mf.getPhysicalAddresses().getOtherAddress(), PostalAddressCategory.getCustom()));
			}

		}
		if (mf.getTelephones() != null)
		{
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getAssistantTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getAssistantTelephoneNumber(), PhoneNumberCategory.getAssistant()));
			// Business and home each yield a preferred main number and a non-preferred second one;
			// every other phone is preferred through the two-argument overload.
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getBusiness2TelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getBusiness2TelephoneNumber(), PhoneNumberCategory.getWork(), false));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getBusinessTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getBusinessTelephoneNumber(), PhoneNumberCategory.getWork(), true));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getCallbackTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getCallbackTelephoneNumber(), PhoneNumberCategory.getCallback()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getCarTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getCarTelephoneNumber(), PhoneNumberCategory.getCar()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getCompanyMainTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getCompanyMainTelephoneNumber(), PhoneNumberCategory.getCompany()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getHome2TelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getHome2TelephoneNumber(), PhoneNumberCategory.getHome(), false));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getHomeTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getHomeTelephoneNumber(), PhoneNumberCategory.getHome(), true));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getIsdnNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getIsdnNumber(), PhoneNumberCategory.getIsdn()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getMobileTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getMobileTelephoneNumber(), PhoneNumberCategory.getMobile()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getOtherTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getOtherTelephoneNumber(), PhoneNumberCategory.getCustom()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getPrimaryTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getPrimaryTelephoneNumber(), PhoneNumberCategory.getPrimary()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getPagerTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getPagerTelephoneNumber(), PhoneNumberCategory.getPager()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getRadioTelephoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getRadioTelephoneNumber(), PhoneNumberCategory.getRadio()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getTelexNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getTelexNumber(), PhoneNumberCategory.getTelex()));
			if (!StringHelper.isNullOrEmpty(mf.getTelephones().getTtyTddPhoneNumber()))
				c.getPhoneNumbers().add(createPhoneNumber(mf.getTelephones().getTtyTddPhoneNumber(), PhoneNumberCategory.getTtyTdd()));
		}

		if (mf.getElectronicAddresses() != null)
		{
			// A fax entry is added whenever the fax object exists, even if its number is empty.
			if (mf.getElectronicAddresses().getBusinessFax() != null)
				c.getPhoneNumbers().add(createPhoneNumber(mf.getElectronicAddresses().getBusinessFax().getFaxNumber(), PhoneNumberCategory.getWorkFax()));
			if (mf.getElectronicAddresses().getHomeFax() != null)
				c.getPhoneNumbers().add(createPhoneNumber(mf.getElectronicAddresses().getHomeFax().getFaxNumber(), PhoneNumberCategory.getHomeFax()));
			if (mf.getElectronicAddresses().getPrimaryFax() != null)
				c.getPhoneNumbers().add(createPhoneNumber(mf.getElectronicAddresses().getPrimaryFax().getFaxNumber(), PhoneNumberCategory.getFax()));
		}

		if (mf.getPersonalInfo() != null)
		{

			// The business page is used first; the HTML value is used only when the business page
			// is null, so an empty business page stays empty.
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getBusinessHomePage()) || !StringHelper.isNullOrEmpty(mf.getPersonalInfo().getHtml()))
			{
				String bh = mf.getPersonalInfo().getBusinessHomePage();
				if (bh == null)
					bh = mf.getPersonalInfo().getHtml();
				c.getUrls().add(createUrl(bh, UrlCategory.getWork(), true));
			}
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getPersonalHomePage()))
				c.getUrls().add(createUrl(mf.getPersonalInfo().getPersonalHomePage(), UrlCategory.getHome(), true));
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getFtpSite()))
				c.getUrls().add(createUrl(mf.getPersonalInfo().getFtpSite(), UrlCategory.getFtp(), true));
		}

		if (mf.getEvents() != null)
		{

			// Dates count only when later than DateTime.MinValue.
			if (DateTime.op_GreaterThan(mf.getEvents().birthdayDateTime(), DateTime.MinValue))
			{
				c.getEvents().add(createEvent(mf.getEvents().birthdayDateTime().Clone(), EventCategory.getBirthday()));
			}
			if (DateTime.op_GreaterThan(mf.getEvents().weddingAnniversaryDateTime(), DateTime.MinValue))
			{
				c.getEvents().add(createEvent(mf.getEvents().weddingAnniversaryDateTime().Clone(), EventCategory.getAnniversary()));
			}
		}

		if (mf.getPersonalInfo() != null)
		{
			// A non-empty messaging address is added here with the custom category and added again
			// below as ImAddress1.
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getInstantMessagingAddress()))
			{
				c.getInstantMessengers().add(createInstantMessenger(mf.getPersonalInfo().getInstantMessagingAddress(), InstantMessengerCategory.getCustom()));
			}
		}

		if (mf.getAttachments() != null)
		{
			for (MapiAttachment attInfo : mf.getAttachments())
			{
				// Attachments that are null or have no bytes are skipped.
				if (attInfo == null || attInfo.getBinaryData() == null || attInfo.getBinaryData().length <= 0)
					continue;

				Attachment att = createAttachment(attInfo);
				c.getAttachments().addItem(att);

			}
		}
		if (mf.getPhoto() != null)
		{
			// Missing or empty data gives a zero-length array, and the photo is still created with
			// the format.
			byte[] data = new byte[0];

			if (mf.getPhoto().getData() != null && mf.getPhoto().getData().length > 0)
			{
				// The bytes are copied into a new array, so the Contact does not share the MAPI
				// photo's buffer.
				data = new byte[mf.getPhoto().getData().length];
				Array.boxing(mf.getPhoto().getData()).copyTo(Array.boxing(data), 0);
			}
			c.setPhoto(new ContactPhoto(data, mf.getPhoto().getPhotoImageFormat()));
		}
		if (mf.getProfessionalInfo() != null)
		{
			if (!StringHelper.isNullOrEmpty(mf.getProfessionalInfo().getAssistant()))
			{
				c.getAssociatedPersons().add(createAssociatedPerson(mf.getProfessionalInfo().getAssistant(), AssociatedPersonCategory.getAssistant()));
			}
			if (!StringHelper.isNullOrEmpty(mf.getProfessionalInfo().getManagerName()))
			{
				c.getAssociatedPersons().add(createAssociatedPerson(mf.getProfessionalInfo().getManagerName(), AssociatedPersonCategory.getManager()));
			}
		}
		if (mf.getPersonalInfo() != null)
		{
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getSpouseName()))
			{
				c.getAssociatedPersons().add(createAssociatedPerson(mf.getPersonalInfo().getSpouseName(), AssociatedPersonCategory.getSpouse()));
			}
			if (!StringHelper.isNullOrEmpty(mf.getPersonalInfo().getReferredByName()))
			{
				c.getAssociatedPersons().add(createAssociatedPerson(mf.getPersonalInfo().getReferredByName(), AssociatedPersonCategory.getReferredBy()));
			}
			if (mf.getPersonalInfo().getChildren() != null)
			{
				for (String ch : mf.getPersonalInfo().getChildren())
				{
					c.getAssociatedPersons().add(createAssociatedPerson(ch, AssociatedPersonCategory.getChild()));
				}
			}
		}

		if (mf.getNameInfo() != null)
		{
			c.setDisplayName(mf.getNameInfo().getDisplayName());
			c.setPrefix(mf.getNameInfo().getDisplayNamePrefix());
			c.setGivenName(mf.getNameInfo().getGivenName());
			c.setMiddleName(mf.getNameInfo().getMiddleName());
			c.setSurname(mf.getNameInfo().getSurname());
			c.setInitials(mf.getNameInfo().getInitials());
			c.setSuffix(mf.getNameInfo().getGeneration());
			c.setNickname(mf.getNameInfo().getNickname());
			c.setFileAs(mf.getNameInfo().getFileUnder());
			// The mask keeps the low 32 bits as an unsigned value: -1 becomes 4294967295.
			c.setFileAsMapping(mf.getNameInfo().getFileUnderID() & 0xFFFFFFFFL);
		}

		if (mf.getPersonalInfo() != null)
		{
			c.setComputerNetworkName(mf.getPersonalInfo().getComputerNetworkName());
			c.setFreeBusyLocation(mf.getPersonalInfo().getFreeBusyLocation());
			c.setGender(mf.getPersonalInfo().getGender());
			c.setNotes(mf.getPersonalInfo().getNotes());

			// Body type 1 gives notes format 1, 0 gives 0, and 2 gives 1 after the notes pass
			// through TextCodec.decodeAscii; any other type leaves the format unchanged.
			switch (mf.getPersonalInfo().getBodyType())
			{
				case 1:
					c.setNotesFormat(1);
					break;
				case 0:
					c.setNotesFormat(0);
					break;
				case 2:
					// notes need converting before they are stored in format 1
					c.setNotesFormat(1);
					c.setNotes(TextCodec.decodeAscii(mf.getPersonalInfo().getNotes()));
					break;

			}

			c.setAccount(mf.getPersonalInfo().getAccount());
			c.setCustomerId(mf.getPersonalInfo().getCustomerId());
			c.setGovernmentIdNumber(mf.getPersonalInfo().getGovernmentIdNumber());
			c.setHobbies(mf.getPersonalInfo().getHobbies());
			c.setLanguage(mf.getPersonalInfo().getLanguage());
			c.setLocation(mf.getPersonalInfo().getLocation());
			c.setOrganizationalIdNumber(mf.getPersonalInfo().getOrganizationalIdNumber());

			// A null address is treated as empty, so only a non-empty one adds the ImAddress1
			// entry.
			String im1 = mf.getPersonalInfo().getInstantMessagingAddress();
			if (im1 == null)
				im1 = "";
			if (!StringHelper.isNullOrEmpty(im1))
			{
				InstantMessengerAddress ima = new InstantMessengerAddress();
				ima.setAddress(mf.getPersonalInfo().getInstantMessagingAddress());
				ima.setPrefered(true);
				ima.setCategory(InstantMessengerCategory.getImAddress1());
				c.getInstantMessengers().add(ima);
			}
		}

		if (mf.getProfessionalInfo() != null)
		{
			c.setCompanyName(mf.getProfessionalInfo().getCompanyName());
			c.setProfession(mf.getProfessionalInfo().getProfession());
			c.setJobTitle(mf.getProfessionalInfo().getTitle());
			c.setDepartmentName(mf.getProfessionalInfo().getDepartmentName());
			c.setOfficeLocation(mf.getProfessionalInfo().getOfficeLocation());
		}

		// The three id parts are copied straight from the MAPI item.
		c.getId().setEWSId(mf.getItemId());
		c.getId().setChangeKey(mf.getChangeKey());
		c.getId().setEntryId(mf.getEntryId());
		return c;
	}

	/**
	 * Creates a preferred associated person.
	 *
	 * @param name Person name.
	 * @param category Category of associated person.
	 * @return Associated person structure.
	 */
	private AssociatedPerson createAssociatedPerson(String name, AssociatedPersonCategory category)
	{
		AssociatedPerson ap = new AssociatedPerson();
		ap.setCategory(category);
		ap.setName(name);
		ap.setPrefered(true);
		return ap;
	}

	private Attachment createAttachment(MapiAttachment info)
	{
		// The attachment's bytes are wrapped in a memory stream and named with the long file name.
		MemoryStream contentStream = new MemoryStream(info.getBinaryData());
		return new Attachment(contentStream, info.getLongFileName());
	}

    private InstantMessengerAddress createInstantMessenger(String address, InstantMessengerCategory category)
    {
        // Always marked preferred.
        InstantMessengerAddress result = new InstantMessengerAddress();
        result.setCategory(category);
        result.setAddress(address);
        result.setPrefered(true);
        return result;
    }

    private CustomerEvent createEvent(DateTime value, EventCategory category)
    {
        // The date is cloned so the event keeps its own value.
        CustomerEvent result = new CustomerEvent();
        result.setDateTime(value.Clone());
        result.setCategory(category);
        return result;
    }

    private Url createUrl(String value, UrlCategory category, boolean prefered)
    {
        Url result = new Url();
        result.setHref(value);
        result.setCategory(category);
        result.setPrefered(prefered);
        return result;
    }

    private PhoneNumber createPhoneNumber(String value, PhoneNumberCategory category)
    {
        // This overload marks the number preferred.
        return createPhoneNumber(value, category, true);
    }

    private PhoneNumber createPhoneNumber(String value, PhoneNumberCategory category, boolean prefered)
    {
        PhoneNumber result = new PhoneNumber();
        result.setCategory(category);
        result.setNumber(value);
        result.setPrefered(prefered);
        return result;
    }

    private PostalAddress createPostalAddress(MapiContactPhysicalAddress address, PostalAddressCategory type)
    {
        // Copies every address field and the mailing flag, then sets the given category and marks
        // the address preferred.
        PostalAddress result = new PostalAddress();
        result.setAddress(address.getAddress());
        result.setCity(address.getCity());
        result.setCountry(address.getCountry());
        result.setCountryCode(address.getCountryCode());
        result.setPostOfficeBox(address.getPostOfficeBox());
        result.setPostalCode(address.getPostalCode());
        result.setStateOrProvince(address.getStateOrProvince());
        result.setStreet(address.getStreet());
        result.setMailingAddress(address.isMailingAddress());
        result.setCategory(type);
        result.setPrefered(true);
        return result;
    }

    private void addEmailAddress(EmailAddressList list, EmailAddressCategory category, MapiContactElectronicAddress address)
    {
        // This overload marks the e-mail preferred.
        addEmailAddress(list, category, address, true);
    }

    private void addEmailAddress(EmailAddressList list, EmailAddressCategory category, MapiContactElectronicAddress address, boolean prefered)
    {
        // Skipped unless the address exists and both its display name and e-mail address are
        // non-empty; the routing type comes from the address type.
        if (address != null && !StringHelper.isNullOrEmpty(address.getDisplayName()) && !StringHelper.isNullOrEmpty(address.getEmailAddress()))
        {
            EmailAddress em1 = new EmailAddress(address.getEmailAddress(), address.getDisplayName());
            em1.setRoutingType(address.getAddressType());
            em1.setCategory(category);
            em1.setPrefered(prefered);
            list.add(em1);
        }
    }

    private String getPropertyText(com.aspose.email.internal.xml.QueryNode node, String name)
    {
        // No namespace filter, so findNode runs in its single-argument form.
        return getFilteredPropertyText(node, name, null);
    }

    private String getFilteredPropertyText(com.aspose.email.internal.xml.QueryNode node, String name, XmlNamespaceManager filter)
    {
        // The filter is used only when given; the result is "" when the child is missing and the
        // entity-decoded text otherwise.
        com.aspose.email.internal.xml.QueryNode propertyNode = (filter != null) ? node.findNode(name, filter) : node.findNode(name);
        return (propertyNode == null) ? "" : WebEncoder.decodeEntities(propertyNode.getText());
    }

    static String getPropertyValue(com.aspose.email.internal.xml.QueryNode node, String name)
    {
        // A null node throws ArgumentNullException; a node without fields, or without the named
        // field, gives an empty string.
        if (node == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        if (node.getFields() == null)
            return StringHelper.EMPTY;
        com.aspose.email.internal.dom.RestrictionField field = node.getFields().getField(name);
        return (field != null) ? field.getValue() : StringHelper.EMPTY;
    }

    private PostalAddress readPostalAddress(com.aspose.email.internal.xml.QueryNode node)
    {
        // Must run while readVCard has contactFilter set, since every part below is read through
        // it.
        PostalAddress ret = new PostalAddress();
        String value = getPropertyValue(node, VCardParameterNames.CONSTANT_02);
        if (value == null)
            value = StringHelper.EMPTY;
        String str = value;
        value = getPropertyValue(node, VCardParameterNames.CONSTANT_03);
        // The preference attribute falls back to a fixed string when empty, so parseBoolean always
        // receives text.
        ret.setPrefered(Base64Utils.parseBoolean((StringHelper.isNullOrEmpty(value)) ? MessageDecoder.decode(new byte[] {}) : value));
        // The type text is lower-cased before the lookup: 194 gives work, 196 home, anything else
        // custom.
        switch (this.categoryMap.lookup(StringHelper.toLowerCase(str)))
        {
            case 194:
                {
                    ret.setCategory(PostalAddressCategory.getWork());
                    break;
                }
            case 196:
                {
                    ret.setCategory(PostalAddressCategory.getHome());
                    break;
                }
            default:
                {
                    ret.setCategory(PostalAddressCategory.getCustom());
                    break;
                }
        }
        // Each address part is the decoded text of a child node, or "" when the child is missing.
        ret.setStreet(getFilteredPropertyText(node, ConstantStrings2.string17, this.contactFilter));
        ret.setPostOfficeBox(getFilteredPropertyText(node, ConstantStrings2.string18, this.contactFilter));
        ret.setCity(getFilteredPropertyText(node, ConstantStrings2.string20, this.contactFilter));
        ret.setStateOrProvince(getFilteredPropertyText(node, ConstantStrings2.string22, this.contactFilter));
        ret.setPostalCode(getFilteredPropertyText(node, ConstantStrings2.string23, this.contactFilter));
        ret.setCountry(getFilteredPropertyText(node, ConstantStrings2.string24, this.contactFilter));
        ret.setAddress(getFilteredPropertyText(node, ConstantStrings2.string25, this.contactFilter));
        return ret;
    }

    private MapiContact toMapiContact(Contact contact)
    {
        MapiAttachment mapiAttachment;
        // Builds a MapiContact from a Contact one property set at a time, each set attached once
        // it is filled.
        MapiContact mapiContact = new MapiContact();
        MapiContactNamePropertySet namePropertySet = new MapiContactNamePropertySet();
        namePropertySet.setDisplayName(contact.getDisplayName());
        namePropertySet.setDisplayNamePrefix(contact.getPrefix());
        namePropertySet.setGeneration(contact.getSuffix());
        namePropertySet.setFileUnder(contact.getFileAs());
        // Masked to its low 32 bits, so the id is stored as an unsigned 32-bit value.
        namePropertySet.setFileUnderID((long)contact.getFileAsMapping() & 0xFFFFFFFFL);
        namePropertySet.setGivenName(contact.getGivenName());
        namePropertySet.setMiddleName(contact.getMiddleName());
        namePropertySet.setSurname(contact.getSurname());
        namePropertySet.setNickname(contact.getNickname());
        namePropertySet.setInitials(contact.getInitials());
        mapiContact.setNameInfo(namePropertySet);
        MapiContactTelephonePropertySet telephonePropertySet = new MapiContactTelephonePropertySet();
        // Phones are handled in collection order and each setter overwrites, so with two preferred
        // home numbers the second is kept.
        for (PhoneNumber phone1 : contact.getPhoneNumbers())
        {
            switch (this.categoryMap.lookup(phone1.getCategory().getValue()))
            {
                case 86:
                    {
                        //home
                        if (phone1.getPrefered())
                            telephonePropertySet.setHomeTelephoneNumber(phone1.getNumber());
                        else
                            telephonePropertySet.setHome2TelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 87:
                    {
                        //work
                        if (phone1.getPrefered())
                            telephonePropertySet.setBusinessTelephoneNumber(phone1.getNumber());
                        else
                            telephonePropertySet.setBusiness2TelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 94:
                    {
                        //ISDN
                        telephonePropertySet.setIsdnNumber(phone1.getNumber());
                        break;
                    }
                case 95:
                    {
                        //cell
                        telephonePropertySet.setMobileTelephoneNumber(phone1.getNumber());
                        break;
                    }

                case 96:
                    {
                        //pager
                        telephonePropertySet.setPagerTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 97:
                    {
                        //car
                        telephonePropertySet.setCarTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 98:
                    {
                        //assistant phone
                        telephonePropertySet.setAssistantTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 99:
                    {
                        //callback 
                        telephonePropertySet.setCallbackTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 100:
                    {
                        //company main
                        telephonePropertySet.setCompanyMainTelephoneNumber(phone1.getNumber());

                        break;
                    }
                case 101:
                    {
                        //radio
                        telephonePropertySet.setRadioTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 102:
                    {
                        //telex
                        telephonePropertySet.setTelexNumber(phone1.getNumber());
                        break;
                    }
                case 103:
                    {
                        //Tty TDD
                        telephonePropertySet.setTtyTddPhoneNumber(phone1.getNumber());
                        break;
                    }
                case 349:
                    {
                        //other
                        telephonePropertySet.setOtherTelephoneNumber(phone1.getNumber());
                        break;
                    }
                case 350:
                    {
                        //primary
                        telephonePropertySet.setPrimaryTelephoneNumber(phone1.getNumber());
                        break;
                    }
            }
        }
        mapiContact.setTelephones(telephonePropertySet);
        MapiContactProfessionalPropertySet professionalPropertySet = new MapiContactProfessionalPropertySet();
        professionalPropertySet.setAssistant(contact.getAssociatedPersons().getAssistant());
        professionalPropertySet.setManagerName(contact.getAssociatedPersons().getManager());
        professionalPropertySet.setCompanyName(contact.getCompanyName());
        professionalPropertySet.setProfession(contact.getProfession());
        professionalPropertySet.setTitle(contact.getJobTitle());
        professionalPropertySet.setDepartmentName(contact.getDepartmentName());
        professionalPropertySet.setOfficeLocation(contact.getOfficeLocation());
        mapiContact.setProfessionalInfo(professionalPropertySet);
        // E-mails with category 88, 89 or 90 fill slots 1 to 3; e-mails in any other category are
        // dropped.
        MapiContactElectronicAddressPropertySet electronicPropertySet = new MapiContactElectronicAddressPropertySet();
        for (EmailAddress email1 : contact.getEmailAddresses())
        {
            MapiContactElectronicAddress address = new MapiContactElectronicAddress();
            address.setEmailAddress(email1.getAddress());
            address.setDisplayName(email1.getDisplayName());
            address.setAddressType(email1.getRoutingType());

            switch (this.categoryMap.lookup(email1.getCategory().getValue()))
            {
                case 88:
                    {
                        //Email1
                        electronicPropertySet.setEmail1(address);
                        break;
                    }
                case 89:
                    {
                        //Email2
                        electronicPropertySet.setEmail2(address);
                        break;
                    }
                case 90:
                    {
                        //Email3
                        electronicPropertySet.setEmail3(address);
                        break;
                    }
            }
        }
        // A second pass over the phones picks out the three fax categories; an address object is
        // made for every phone but kept only for those.
        for (PhoneNumber phone1 : contact.getPhoneNumbers())
        {
            MapiContactElectronicAddress address = new MapiContactElectronicAddress();
            address.setFaxNumber(phone1.getNumber());
            switch (this.categoryMap.lookup(phone1.getCategory().getValue()))
            {
                case 91:
                    {
                        //primary fax

                        electronicPropertySet.setPrimaryFax(address);
                        break;
                    }
                case 92:
                    {
                        //home fax

                        electronicPropertySet.setHomeFax(address);
                        break;
                    }
                case 93:
                    {
                        //business fax
                        electronicPropertySet.setBusinessFax(address);
                        break;
                    }
            }
        }
        mapiContact.setElectronicAddresses(electronicPropertySet);
        MapiContactPhysicalAddressPropertySet physicalPropertySet = new MapiContactPhysicalAddressPropertySet();
        for (PostalAddress postalAddress1 : contact.getPhysicalAddresses())
        {
            MapiContactPhysicalAddress address = new MapiContactPhysicalAddress();
            address.setAddress(postalAddress1.getAddress());
            address.setCity(postalAddress1.getCity());
            address.setCountry(postalAddress1.getCountry());
            address.setCountryCode(postalAddress1.getCountryCode());
            address.setPostOfficeBox(postalAddress1.getPostOfficeBox());
            address.setPostalCode(postalAddress1.getPostalCode());
            address.setStateOrProvince(postalAddress1.getStateOrProvince());
            address.setStreet(postalAddress1.getStreet());
            address.setMailingAddress(postalAddress1.isMailingAddress());

            // Index 86 is home, 87 work and 349 other; addresses in any other category are
            // dropped.
            switch (this.categoryMap.lookup(postalAddress1.getCategory().getValue()))
            {
                case 86:
                    {
                        //Home address
                        physicalPropertySet.setHomeAddress(address);
                        break;
                    }
                case 87:
                    {
                        //Work address
                        physicalPropertySet.setWorkAddress(address);
                        break;
                    }
                case 349:
                    {
                        //Other address
                        physicalPropertySet.setOtherAddress(address);
                        break;
                    }
            }
        }
        mapiContact.setPhysicalAddresses(physicalPropertySet);
        MapiContactEventPropertySet eventPropertySet = new MapiContactEventPropertySet();
        // Each date is copied only when the Contact has one.
        DateTime wedding = contact.getEvents().getWeddingAnniversary();
        if (wedding != null)
            eventPropertySet.setWeddingAnniversaryDateTime(wedding.Clone());

        DateTime birthday = contact.getEvents().getBirthday();
        if (birthday != null)
            eventPropertySet.setBirthdayDateTime(birthday.Clone());
        mapiContact.setEvents(eventPropertySet);
        MapiContactPersonalInfoPropertySet personalPropertySet = new MapiContactPersonalInfoPropertySet();
        List<String> children = new List<String>();
        // Children collect into a list; spouse and referred-by keep the last matching person.
        for (AssociatedPerson person : contact.getAssociatedPersons())
        {
            switch (this.categoryMap.lookup(person.getCategory().getValue()))
            {
                case 104:
                    {
                        //spouse
                        personalPropertySet.setSpouseName(person.getName());
                        break;
                    }
                case 106:
                    {
                        //child
                        children.addItem(person.getName());
                        break;
                    }
                case 112:
                    {
                        //referred by
                        personalPropertySet.setReferredByName(person.getName());
                        break;
                    }
            }
        }
        // The children list is passed as an array, empty when no child was found.
        personalPropertySet.setChildren(children.toArray(new String[0]));
        for (Url url1 : contact.getUrls())
        {
            // A work URL fills both the HTML and the business page fields.
            switch (this.categoryMap.lookup(url1.getCategory().getValue()))
            {
                case 86:
                    {
                        //home page
                        personalPropertySet.setPersonalHomePage(url1.getHref());
                        break;
                    }
                case 87:
                    {
                        //work
                        personalPropertySet.setHtml(url1.getHref());
                        personalPropertySet.setBusinessHomePage(url1.getHref());
                        break;
                    }
                case 351:
                    {
                        //ftp site
                        personalPropertySet.setFtpSite(url1.getHref());
                        break;
                    }
            }
        }
        for (InstantMessengerAddress im1 : contact.getInstantMessengers())
        {
            // Only messengers indexed 117 are kept, and the last such one wins.
            switch (this.categoryMap.lookup(im1.getCategory().getValue()))
            {
                case 117:
                    {
                        personalPropertySet.setInstantMessagingAddress(im1.getAddress());
                        break;
                    }
            }
        }
        personalPropertySet.setNotes(contact.getNotes());

        // Notes formats other than 0 and 1 leave the body type as the property set starts.
        switch (contact.getNotesFormat())
        {
            case 0:
                {
                    personalPropertySet.setBodyType(0);
                    break;
                }
            case 1:
                {
                    personalPropertySet.setBodyType(1);
                    break;
                }
        }

        personalPropertySet.setAccount(contact.getAccount());
        personalPropertySet.setCustomerId(contact.getCustomerId());
        personalPropertySet.setGovernmentIdNumber(contact.getGovernmentIdNumber());
        personalPropertySet.setHobbies(contact.getHobbies());
        personalPropertySet.setLanguage(contact.getLanguage());
        personalPropertySet.setGender(contact.getGender());
        personalPropertySet.setLocation(contact.getLocation());
        personalPropertySet.setOrganizationalIdNumber(contact.getOrganizationalIdNumber());
        personalPropertySet.setComputerNetworkName(contact.getComputerNetworkName());
        personalPropertySet.setFreeBusyLocation(contact.getFreeBusyLocation());

        mapiContact.setPersonalInfo(personalPropertySet);
        if (contact.getPhoto() != null)
        {
            byte[] photo = new byte[0];
            if (contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0)
            {
                photo = new byte[contact.getPhoto().getData().length];
                Array.boxing(contact.getPhoto().getData()).copyTo(Array.boxing(photo), 0);
            }
            mapiContact.setPhoto(new MapiContactPhoto(photo, contact.getPhoto().getPhotoImageFormat()));
        }

        Iterator iterator = contact.getAttachments().iterator();
        while (iterator.hasNext())
        {
            // Each attachment is converted with the collection's size as the index argument; a
            // null result is skipped.
            mapiAttachment = toMapiAttachment((Attachment) iterator.next(), contact.getAttachments().size());
            if (mapiAttachment != null)
                mapiContact.getAttachments().addMapiAttachment(mapiAttachment);
        }
        // The three id parts go to item id, FileAs and contact GUID.
        if (contact.getId() != null)
        {
            mapiContact.setItemId(contact.getId().getEWSId());
            mapiContact.setFileAs(contact.getId().getWebDavId());
            mapiContact.setContactGuid(contact.getId().getGoogleId());
        }


        return mapiContact;
    }

	private MapiContact toMapiContact(VCardPropertyList VCard)
	{

		MapiContact contact = new MapiContact();
		MapiContactNamePropertySet namePropSet = new MapiContactNamePropertySet();
		// Each property set is attached before it is filled, so filling it later in the method
		// updates the contact.
		contact.setNameInfo(namePropSet);

		// The name parts are nested, so a later part is read only when every earlier one exists.
		if (VCard.hasName(""))
		{
			String [] nameValue = VCardProperty.splitValues(VCard.getByName("").getDecodedValue());

			if (nameValue.length > 0)
			{
				namePropSet.setSurname(nameValue[0]);

				if (nameValue.length > 1)
				{
					namePropSet.setGivenName(nameValue[1]);

					if (nameValue.length > 2)
					{
						namePropSet.setMiddleName(nameValue[2]);

						if (nameValue.length > 3)
						{
							namePropSet.setDisplayNamePrefix(nameValue[3]);

							if (nameValue.length > 4)
							{
								namePropSet.setGeneration(nameValue[4]);
							}
						}
					}
				}
			}
		}

		MapiContactPersonalInfoPropertySet personalPropSet = new MapiContactPersonalInfoPropertySet();
		contact.setPersonalInfo(personalPropSet);
		// Where several names fill one field, the checks run in order and a later present name
		// overwrites an earlier one.
		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setHobbies(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setHobbies(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setSpouseName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setSpouseName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setSpouseName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setSpouseName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			// The notes get the same six-step unescaping as in readContact, in the same order.
			personalPropSet.setNotes(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue(), StringDecoder.decode(new byte[]{}), StringHelper.Empty), StringDecoder.decode(new byte[]{}), Newline.value()), StringDecoder.decode(new byte[]{}), "."), StringDecoder.decode(new byte[]{}), ","), StringDecoder.decode(new byte[]{}), ":"), StringDecoder.decode(new byte[]{}), ";"));
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setInstantMessagingAddress(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			personalPropSet.setInstantMessagingAddress(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			// Gender is 2 when the value matches the fixed string at mode 5, otherwise 1.
			if (StringHelper.matchesAt(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue(), StringDecoder.decode(new byte[]{}), (short)5))
			{
				personalPropSet.setGender(2);
			}
			else
			{
				personalPropSet.setGender(1);
			}
		}

		VCardProperty [] urls = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (urls != null)
		{
			for (VCardProperty url :  urls)
			{
				if (url.getValues() != null)
				{
					boolean isPersonal = false;
					boolean isBusiness = false;

                    // A URL may carry both work and home values and then fills both fields.
                    for (String value : VCardPropertyValues.collectValues(url))
					{
						switch (categoryMap.lookup(StringHelper.normalizeKey(value)))
						{
							case 167:
								isBusiness = true;
								break;
							case 168:
								isPersonal = true;
								break;
						}
					}

					if (isPersonal)
					{
						personalPropSet.setPersonalHomePage(url.getDecodedValue());
					}

					if (isBusiness)
					{
						personalPropSet.setBusinessHomePage(url.getDecodedValue());
					}

					// An untyped URL goes to the business field while that is empty, else to the
					// personal one; three untyped URLs leave business as the first and personal as
					// the third.
					if (!isBusiness && !isPersonal)
					{
						if (StringHelper.isNullOrEmpty(personalPropSet.getBusinessHomePage()))
						{
							personalPropSet.setBusinessHomePage(url.getDecodedValue());
						}
						else
						{
							personalPropSet.setPersonalHomePage(url.getDecodedValue());
						}
					}
				}
			}
		}

		MapiContactProfessionalPropertySet professionalPropSet = new MapiContactProfessionalPropertySet();
		contact.setProfessionalInfo(professionalPropSet);

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setTitle(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			// Position 0 of the organisation value is the company and position 1 the department.
			String [] organizationValue = VCardProperty.splitValues(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());

			if (organizationValue.length > 0)
			{
				professionalPropSet.setCompanyName(organizationValue[0]);

				if (organizationValue.length > 1)
				{
					professionalPropSet.setDepartmentName(organizationValue[1]);
				}

			}
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setManagerName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setManagerName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setManagerName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setManagerName(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setAssistant(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setAssistant(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setAssistant(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setAssistant(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setProfession(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			professionalPropSet.setProfession(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		MapiContactTelephonePropertySet telephonePropSet = new MapiContactTelephonePropertySet();
		contact.setTelephones(telephonePropSet);
		VCardProperty [] phoneNumbers = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (phoneNumbers != null)
		{
			for (VCardProperty phoneNumber :  phoneNumbers)
			{
				List<String> elements = VCardPropertyValues.collectValues(phoneNumber);

				// Phone properties whose values hold the tested marker are skipped here; the fax
				// loop below selects by its own marker test.
				if (!elements.containsItem(StringDecoder.decode(new byte[]{})))
				{
					for (String element : elements)
					{
						switch (categoryMap.lookup(StringHelper.normalizeKey(element)))
						{
							case 167:
								// The first work number fills the business slot and later ones
								// overwrite the second business slot.
								if (StringHelper.isNullOrEmpty(telephonePropSet.getBusinessTelephoneNumber()))
								{
									telephonePropSet.setBusinessTelephoneNumber(phoneNumber.getDecodedValue());
								}
								else
								{
									telephonePropSet.setBusiness2TelephoneNumber(phoneNumber.getDecodedValue());
								}

								break;
							case 168:
								// Home numbers follow the same first-slot, then second-slot rule.
								if (StringHelper.isNullOrEmpty(telephonePropSet.getHomeTelephoneNumber()))
								{
									telephonePropSet.setHomeTelephoneNumber(phoneNumber.getDecodedValue());
								}
								else
								{
									telephonePropSet.setHome2TelephoneNumber(phoneNumber.getDecodedValue());
								}

								break;
							case 180:
								telephonePropSet.setPrimaryTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 189:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 190:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 191:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 185:
								telephonePropSet.setMobileTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 187:
								telephonePropSet.setIsdnNumber(phoneNumber.getDecodedValue());
								break;
							case 186:
								telephonePropSet.setCarTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 188:
								telephonePropSet.setPagerTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 192:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
							case 193:
								telephonePropSet.setOtherTelephoneNumber(phoneNumber.getDecodedValue());
								break;
						}
					}
				}
			}
		}

		VCardProperty [] altPhones = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (altPhones != null)
		{
			for (VCardProperty altPhone :  altPhones)
			{
				List<String> elements = VCardPropertyValues.collectValues(altPhone);

				// A second property name is scanned for six further phone kinds, with the same
				// marker test.
				if (!elements.containsItem(StringDecoder.decode(new byte[]{})))
				{
					for (String element : elements)
					{
						switch (categoryMap.lookup(StringHelper.normalizeKey(element)))
						{
							case 353:
								telephonePropSet.setRadioTelephoneNumber(altPhone.getDecodedValue());
								break;
							case 355:
								telephonePropSet.setCompanyMainTelephoneNumber(altPhone.getDecodedValue());
								break;
							case 352:
								telephonePropSet.setAssistantTelephoneNumber(altPhone.getDecodedValue());
								break;
							case 354:
								telephonePropSet.setCallbackTelephoneNumber(altPhone.getDecodedValue());
								break;
							case 356:
								telephonePropSet.setTtyTddPhoneNumber(altPhone.getDecodedValue());
								break;
							case 357:
								telephonePropSet.setTelexNumber(altPhone.getDecodedValue());
								break;
						}
					}
				}
			}
		}

		// These four directly named properties run last and overwrite any value set by the loops
		// above.
		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			telephonePropSet.setCallbackTelephoneNumber(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			telephonePropSet.setRadioTelephoneNumber(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			telephonePropSet.setTelexNumber(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			telephonePropSet.setTtyTddPhoneNumber(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}
		MapiContactElectronicAddressPropertySet electronicAddressPropSet = new MapiContactElectronicAddressPropertySet();
		contact.setElectronicAddresses(electronicAddressPropSet);
		// The first three e-mail properties fill slots 1 to 3 in order; any further ones are
		// ignored.
		VCardProperty [] emailAddresses = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (emailAddresses.length > 0)
		{
			electronicAddressPropSet.setEmail1(new MapiContactElectronicAddress());
			electronicAddressPropSet.getEmail1().setEmailAddress(emailAddresses[0].getDecodedValue());

			if (emailAddresses.length > 1)
			{
				electronicAddressPropSet.setEmail2(new MapiContactElectronicAddress());
				electronicAddressPropSet.getEmail2().setEmailAddress(emailAddresses[1].getDecodedValue());

				if (emailAddresses.length > 2)
				{
					electronicAddressPropSet.setEmail3(new MapiContactElectronicAddress());
					electronicAddressPropSet.getEmail3().setEmailAddress(emailAddresses[2].getDecodedValue());
				}
			}
		}

		VCardProperty[] faxes = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (faxes != null)
		{
			for (VCardProperty fax :  faxes)
			{
				List<String> elements = VCardPropertyValues.collectValues(fax);

				// For each value of a marked fax property a new address is made; values 180, 168
				// and 167 set the primary, home and business fax, so one property can fill several
				// slots.
				if (elements.containsItem(StringDecoder.decode(new byte[]{})))
				{
					for (String element : elements)
					{
						MapiContactElectronicAddress address = new MapiContactElectronicAddress();
						address.setFaxNumber(fax.getDecodedValue());

						switch (categoryMap.lookup(StringHelper.normalizeKey(element)))
						{
							case 180:
								electronicAddressPropSet.setPrimaryFax(address);
								break;
							case 168:
								electronicAddressPropSet.setHomeFax(address);
								break;
							case 167:
								electronicAddressPropSet.setBusinessFax(address);
								break;
						}
					}
				}
			}
		}

		MapiContactPhysicalAddressPropertySet physicalAddressPropSet = new MapiContactPhysicalAddressPropertySet();
		contact.setPhysicalAddresses(physicalAddressPropSet);
		// All three slots start as empty addresses, so they are never null afterwards and the
		// mailing flag below can be set on any of them.
		physicalAddressPropSet.setWorkAddress(new MapiContactPhysicalAddress());
		physicalAddressPropSet.setHomeAddress(new MapiContactPhysicalAddress());
		physicalAddressPropSet.setOtherAddress(new MapiContactPhysicalAddress());
		VCardProperty [] addresses = VCard.getAllByName(StringDecoder.decode(new byte[]{}));

		if (addresses != null)
		{
			for (VCardProperty address :  addresses)
			{
				boolean isMailingAddress = false;
				boolean isBusiness = false;
				boolean isPersonal = false;

				List<String> elements = VCardPropertyValues.collectValues(address);

				for (String element : elements)
				{
					switch (categoryMap.lookup(StringHelper.normalizeKey(element)))
					{
						case 167:
							isBusiness = true;
							break;
						case 168:
							isPersonal = true;
							break;
						case 180:
							isMailingAddress = true;
							break;
					}
				}

				MapiContactPhysicalAddress addr = MapiContactPhysicalAddress.fromFormattedString(address.getDecodedValue());
				addr.setMailingAddress(isMailingAddress);
				// A value marked both work and home puts the same object in both slots; one marked
				// neither goes to other. A later property for a slot replaces the earlier one.
				if (isBusiness)
				{
					physicalAddressPropSet.setWorkAddress(addr);
				}
				if (isPersonal)
				{
					physicalAddressPropSet.setHomeAddress(addr);
				}
				if (!isBusiness && !isPersonal)
				{
					physicalAddressPropSet.setOtherAddress(addr);
				}
			}
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			int[] ret = new int[]{0};
			boolean success = IntegerHelper.tryParseInt32(VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue(), ret);

			if (success)
			{
				// Choice 1 marks home, 2 work, 3 other as the mailing address, on top of any flag
				// set from the address values.
				switch (ret[0])
				{
					case 1:
						physicalAddressPropSet.getHomeAddress().setMailingAddress(true);
						break;
					case 2:
						physicalAddressPropSet.getWorkAddress().setMailingAddress(true);
						break;
					case 3:
						physicalAddressPropSet.getOtherAddress().setMailingAddress(true);
						break;
				}
			}
		}

		MapiContactEventPropertySet eventPropSet = new MapiContactEventPropertySet();
		contact.setEvents(eventPropSet);
		DateTime birthday = new DateTime();
		DateTime [] result = new DateTime[] {birthday};

		// tryParseDate runs only when the property exists; the holder is copied back either way
		// but stored only on success.
		boolean isBirthdagValid = (VCard.hasName(StringDecoder.decode(new byte[]{}))) && VCard.getByName(StringDecoder.decode(new byte[]{})).tryParseDate(result);

		result[0].CloneTo(birthday);
		if (isBirthdagValid)
		{
			eventPropSet.setBirthdayDateTime(birthday.Clone());
		}

		// Four names can hold the wedding date; the last one present wins.
		String weddingDate = StringHelper.Empty;
		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			weddingDate = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			weddingDate = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			weddingDate = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			weddingDate = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (!StringHelper.isNullOrEmpty(weddingDate))
		{
			result[0] = birthday;
			// The general parse is tried first, then a fixed exact format; the date is stored only
			// if one succeeds.
			boolean validDate = DateTime.tryParse(weddingDate, result);
			result[0].CloneTo(birthday);

			if (validDate)
			{
				eventPropSet.setWeddingAnniversaryDateTime(birthday.Clone());
			}
			else
			{
				result[0] = birthday;
				validDate = DateTime.tryParseExact(weddingDate, StringDecoder.decode(new byte[]{}), null, 0, result);
				result[0].CloneTo(birthday);

				if (validDate)
				{
					eventPropSet.setWeddingAnniversaryDateTime(birthday.Clone());
				}
			}
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			VCardPhoto photo = new VCardPhoto(VCard.getByName(StringDecoder.decode(new byte[]{})));

			// Only inline photo data is used; the bytes are deep-cloned before use.
			if (photo.getValueLocation() == 0)
			{
				byte[] photo_data = ArrayHelper.cast(Array.boxing(photo.getData()).deepClone(), byte[].class);
				int code = mapTypeCode(photo.getPhotoType());

				if (code == -1)
				{
					// When mapTypeCode gives -1 the type code is detected from the bytes
					// themselves.
					code = HtmlNames.getFileTypeCode(photo_data);
				}

				contact.setPhoto(new MapiContactPhoto(photo_data, code));
			}
		}

		if (VCard.hasName(StringDecoder.decode(new byte[]{})))
		{
			// An inline embedded card is parsed as a nested list, as in readContact, for an
			// assistant name and phone.
			if (VCard.getByName(StringDecoder.decode(new byte[]{})).getValueLocation() == 0)
			{
				String value = VCard.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
				value = StringHelper.replace(StringHelper.replace(value, "\n", StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{}), ";");

				VCardPropertyList vcardElements = null;
				MemoryStream mStream = new MemoryStream(EncodingProvider.getDefault().getBytes(value));

				try
				{
					vcardElements = VCardIO.load(mStream, EncodingProvider.getDefault());
				}
				finally
				{
					if (mStream != null)
						mStream.dispose();
				}

				if (vcardElements.hasName(""))
				{
					contact.getProfessionalInfo().setAssistant(vcardElements.getByName("").getDecodedValue());
				}

				if (vcardElements.hasName(StringDecoder.decode(new byte[]{})))
				{
					contact.getTelephones().setAssistantTelephoneNumber(vcardElements.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
				}
			}
		}

		// Message-item members are set last, from the notes and the display name filled above.
		contact.setsIMapiMessageItemMembers(MapiContact.messageClass, contact.getPersonalInfo().getNotes(), contact.getNameInfo().getDisplayName());

		return contact;
	}

    private MapiContact createContact(Iterable<NamedValue3> properties) {
        // Named values are first turned into MAPI properties; every property set below reads from
        // this one collection.
        MapiPropertyCollection props = buildMapiProperties(properties);

        MapiContact contact = new MapiContact();
        contact.setNameInfo(new MapiContactNamePropertySet(props));
        contact.setTelephones(new MapiContactTelephonePropertySet(props));
        contact.setProfessionalInfo(new MapiContactProfessionalPropertySet(
                props));
        contact.setPhysicalAddresses(new MapiContactPhysicalAddressPropertySet(
                props));
        contact.setEvents(new MapiContactEventPropertySet(props));
        contact.setPersonalInfo(new MapiContactPersonalInfoPropertySet(props));

        contact.setsIMapiMessageItemMembers(MapiContact.messageClass,
                StringHelper.EMPTY, StringHelper.EMPTY);

        // Subject, body and file-as are copied from fixed property tags when present.
        if (props.get_Item(3604510L) != null) {
            contact.setSubject(props.get_Item(3604510L)
                    .getString());
        }

        if (props.get_Item(268435486L) != null) {
            contact.setBody(props.get_Item(268435486L).getString());
        }

        if (props.containsKey(1728512030L)) {
            contact.setFileAs(props.get_Item(1728512030L).getString());
        }

        return contact;
    }

    private MapiContact createContactFromData(StringFieldSet props) {
        MapiContact contact = new MapiContact();
        // The middle name is set to empty, and only the given name and surname are passed.
        contact.setNameInfo(new MapiContactNamePropertySet(props.getGivenName(),
                StringHelper.EMPTY, props.getSurname()));
        contact.getNameInfo().setDisplayName(props.getDisplayName());
        contact.getNameInfo().setNickname(props.getNickname());

        // Each optional property set is created only when the record has data for it.
        if (!StringHelper.isNullOrEmpty(props.getBusinessTelephoneNumber())) {
            contact.setTelephones(new MapiContactTelephonePropertySet());
            contact.getTelephones().setBusinessTelephoneNumber(props.getBusinessTelephoneNumber());
        }

        if (!StringHelper.isNullOrEmpty(props.getJobTitle()) ||
                !StringHelper.isNullOrEmpty(props.getCompanyName()) ||
                !StringHelper.isNullOrEmpty(props.getDepartmentName()) ||
                !StringHelper.isNullOrEmpty(props.getOfficeLocation())) {
            contact.setProfessionalInfo(new MapiContactProfessionalPropertySet(
                    props.getJobTitle(), props.getCompanyName(),
                    props.getDepartmentName(), props.getOfficeLocation(),
                    null, null, null));
        }

        if (!StringHelper.isNullOrEmpty(props.getEmailAddress())) {
            contact.setElectronicAddresses(new MapiContactElectronicAddressPropertySet(props.getEmailAddress()));
        }

        contact.setsIMapiMessageItemMembers(MapiContact.messageClass,
                StringHelper.EMPTY, StringHelper.EMPTY);

        return contact;
    }

    private Stream writeContact(MapiContact contact) {
        MemoryStream stream = new MemoryStream();

        VCardWriter vCardWriter = null;
        try {
            // Uses the default encoding, unlike writeVCard.
            vCardWriter = new VCardWriter(stream, EncodingProvider.getDefault());
            vCardWriter.setFormatting(1);
            vCardWriter.writeStartDocument();

            vCardWriter.writeStartElement("", MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}), null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}), "", null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}), null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeAttributeString(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}), null,
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeElementString(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeElementString(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}));

            vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                    MessageDecoder.decode(new byte[]{}),
                    contact.getSubject());

            // Name elements are written only when name info exists.
            if (contact.getNameInfo() != null) {
                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getGivenName());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getMiddleName());

                vCardWriter.writeQualifiedElementString("",
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getSurname());

                vCardWriter.writeQualifiedElementString("",
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getDisplayName());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getFileUnder());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getInitials());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getNickname());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getNameInfo().getDisplayNamePrefix());
            }

            if (contact.getPhysicalAddresses() != null) {
                // first address marked as mailing address: 1 home, 2 work, 3 other, 0 none
                int mailingType = 0;

                if (contact.getPhysicalAddresses().getHomeAddress() != null) {
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getStreet());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getPostOfficeBox());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getCity());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getStateOrProvince());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getPostalCode());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getHomeAddress().getCountry());

                    // Only the first flagged address sets mailingType, so home and other both
                    // flagged give 1, unlike writeVCard.
                    if (mailingType == 0 &&
                            contact.getPhysicalAddresses().getHomeAddress().isMailingAddress()) {
                        mailingType = 1;
                    }
                }

                if (contact.getPhysicalAddresses().getWorkAddress() != null) {
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getStreet());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getPostOfficeBox());

                    vCardWriter.writeQualifiedElementString("",
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getCity());

                    vCardWriter.writeQualifiedElementString("",
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getStateOrProvince());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getPostalCode());

                    vCardWriter.writeQualifiedElementString("",
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getWorkAddress().getCountry());

                    if (mailingType == 0 &&
                            contact.getPhysicalAddresses().getWorkAddress().isMailingAddress()) {
                        mailingType = 2;
                    }
                }

                if (contact.getPhysicalAddresses().getOtherAddress() != null) {
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getStreet());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getPostOfficeBox());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getCity());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getStateOrProvince());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getPostalCode());

                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getPhysicalAddresses().getOtherAddress().getCountry());

                    if (mailingType == 0 &&
                            contact.getPhysicalAddresses().getOtherAddress()
                                    .isMailingAddress()) {
                        mailingType = 3;
                    }
                }

                // The mailing index is written even when it is 0, while writeVCard omits it then.
                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        com.aspose.email.internal.numerics.IntegerHelper.formatInt32(mailingType));
            }

            if (contact.getTelephones() != null) {
                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getAssistantTelephoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getBusinessTelephoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getBusiness2TelephoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getHomeTelephoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getHome2TelephoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getOtherTelephoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getPagerTelephoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getMobileTelephoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getCarTelephoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getIsdnNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getTelexNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getTtyTddPhoneNumber());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getTelephones().getCallbackTelephoneNumber());
            }

            if (contact.getElectronicAddresses() != null) {
                if (contact.getElectronicAddresses().getBusinessFax() != null) {
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getBusinessFax().getFaxNumber());
                }

                if (contact.getElectronicAddresses().getHomeFax() != null) {
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getHomeFax().getFaxNumber());
                }

                if (contact.getElectronicAddresses().getPrimaryFax() != null) {
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getPrimaryFax()
                                    .getFaxNumber());
                }

                // A fixed element with text "1" precedes the e-mail slots, as in writeVCard.
                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}), "1");

                if (contact.getElectronicAddresses().getEmail1() != null) {
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail1()
                                    .getEmailAddress());
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail1()
                                    .getDisplayName());
                }

                if (contact.getElectronicAddresses().getEmail2() != null) {
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail2()
                                    .getEmailAddress());
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail2()
                                    .getDisplayName());
                }

                if (contact.getElectronicAddresses().getEmail3() != null) {
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail3()
                                    .getEmailAddress());
                    vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                            MessageDecoder.decode(new byte[]{}),
                            contact.getElectronicAddresses().getEmail3()
                                    .getDisplayName());
                }
            }

            if (contact.getProfessionalInfo() != null) {
                vCardWriter.writeQualifiedElementString("",
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getCompanyName());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getDepartmentName());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getTitle());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getManagerName());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getAssistant());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getProfessionalInfo().getProfession());
            }

            // Both dates are formatted and written whenever the event set exists, with no check
            // that they were set.
            if (contact.getEvents() != null) {
                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getEvents().birthdayDateTime()
                                .toString(MessageDecoder.decode(new byte[]{})));

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getEvents().weddingAnniversaryDateTime()
                                .toString(MessageDecoder.decode(new byte[]{})));
            }

            if (contact.getPersonalInfo() != null) {
                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getSpouseName());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getPersonalHomePage());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getBusinessHomePage());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getHobbies());

                // Gender is written as the enum name of its value.
                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        EnumExtensions.toString(MapiContactGender.class,
                                contact.getPersonalInfo().getGender()));

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getCustomerId());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getAccount());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getFtpSite());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getLanguage());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getLocation());

                vCardWriter.writeQualifiedElementString(MessageDecoder.decode(new byte[]{}),
                        MessageDecoder.decode(new byte[]{}),
                        contact.getPersonalInfo().getGovernmentIdNumber());
            }

            vCardWriter.writeEndElement();
            vCardWriter.writeEndElement();
            vCardWriter.writeEndElement();
        } finally {
            if (vCardWriter != null) {
                vCardWriter.dispose();
            }
        }

        return stream;
    }


    private MapiPropertyCollection buildMapiProperties(Iterable<NamedValue3> values) {
        MapiPropertyCollection mapiProperties = new MapiPropertyCollection();
        for (NamedValue3 namedValue : values) {
            // Pairs known to errorCodes are converted directly; only unmatched or unparseable ones
            // reach the switch below.
            if (addMappedProperty(namedValue, mapiProperties)) {
                continue;
            }
            // Only value groups 241 and 243 are handled; items in any other group add nothing.
            switch (categoryMap.lookup(StringHelper.normalize(namedValue.getValue()))) {
                case 241: {
                    switch (categoryMap.lookup(StringHelper.normalize(namedValue.getName()))) {
                        case 245: {
                            // The type must normalize to one of two fixed strings or the
                            // conversion aborts; no property is added either way.
                            if (!MessageDecoder.decode(new byte[]{}).equals(StringHelper.normalize(namedValue.getType()))
                                    && !MessageDecoder.decode(new byte[]{}).equals(StringHelper
                                            .normalize(namedValue.getType())))
                                throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));

                            break;
                        }
                        default: {
                            continue;
                        }
                    }
                    break;
                }
                case 243: {
                    // The type text is entity-decoded before parsing.
                    String type = WebEncoder.decodeEntities(namedValue.getType());
                    long mapiPropertyId = 0;
                    MapiProperty mapiProperty = null;

                    switch (categoryMap.lookup(StringHelper.normalize(namedValue.getName()))) {
                        case 247:
                        case 248:
                        case 249: {
                            MailAddressCollection addresses = new MailAddressCollection();
                            // Only the first parsed address is kept; text with none skips the
                            // item.
                            addresses.addParsedAddresses(type);
                            if (addresses.size() == 0)
                                continue;

                            MailAddress address = addresses.get_Item(0);

                            // Index 5 of the name picks the id: '1' and '2' get their own ids, any
                            // other character the third.
                            switch (namedValue.getName().charAt(5)) {
                                case '1': {
                                    mapiPropertyId = 2156068894L;
                                    break;
                                }
                                case '2': {
                                    mapiPropertyId = 2157117470L;
                                    break;
                                }
                                default: {
                                    mapiPropertyId = 2158166046L;
                                    break;
                                }
                            }

                            // The address is stored as bytes in the default encoding; the display
                            // name is not kept.
                            mapiProperty = new MapiProperty(mapiPropertyId,
                                    EncodingProvider.getDefaultEncoding().getBytes(address.getAddress()));
                            break;
                        }
                        case 251: {

                            long[] intHoldder = { 0 };
                            // Text that does not parse as an unsigned 32-bit number skips the
                            // item.
                            boolean parseResult = UInt32Helper.tryParse(type, intHoldder);
                            long color = intHoldder[0];
                            if (!parseResult)
                                continue;

                            // Numbers map to ids: 1 to 32791, 3 to 14870, 6 to 32816, and so on; 2
                            // and 9 are not listed and fall to the default 4294967293 like any
                            // other unlisted number.
                            switch ((int) color) {
                                case 0: {
                                    color = 0L;
                                    break;
                                }
                                case 1: {
                                    color = 32791L;
                                    break;
                                }
                                case 3: {
                                    color = 14870L;
                                    break;
                                }
                                case 4: {
                                    color = 32793L;
                                    break;
                                }
                                case 5: {
                                    color = 32792L;
                                    break;
                                }
                                case 6: {
                                    color = 32816L;
                                    break;
                                }
                                case 7: {
                                    color = 32820L;
                                    break;
                                }
                                case 8: {
                                    color = 32818L;
                                    break;
                                }
                                case 10: {
                                    color = 32821L;
                                    break;
                                }
                                case 11: {
                                    color = 32819L;
                                    break;
                                }
                                case 12: {
                                    color = 32817L;
                                    break;
                                }
                                default: {
                                    color = 4294967293L;
                                    break;
                                }
                            }

                            // The four bytes of the 32-bit value go at the start of an 8-byte
                            // buffer; the remaining bytes stay zero.
                            byte[] valueBytes4 = new byte[8];
                            Array.boxing(BitConverter.getBytesUInt32(color)).copyTo(
                                    Array.boxing(valueBytes4), 0);

                            mapiPropertyId = 2147876867L;
                            mapiProperty = new MapiProperty(mapiPropertyId, valueBytes4);

                            break;
                        }
                        default: {
                            continue;
                        }
                    }
                    // Only the two cases above reach this line, so each adds exactly one property.
                    mapiProperties.add(mapiPropertyId, mapiProperty);

                    break;
                }
            }
        }
        return mapiProperties;
    }

    private int mapTypeCode(int value) {
        // Maps a photo type to the code MapiContactPhoto takes: 0 to 1, 2 to 2, 3 to 3, 8 to 4, 11
        // to 0; -1 means unknown.
        switch (value) {
            case 0:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 8:
                return 4;
            case 11:
                return 0;
        }
        return -1;
    }

    private MapiAttachment toMapiAttachment(Attachment value, int index) {
        MemoryStream attachmentData = new MemoryStream();
        // The attachment content is written into memory to get its bytes.
        value.writeContentTo(attachmentData);
        byte[] valueArr = attachmentData.toArray();

        EncodingProvider encoding = value.getNameEncoding();
        if (encoding == null) {
            encoding = EncodingProvider.getDefaultEncoding();
        }
        // A Unicode name encoding sets content flag 1; any other non-default encoding sets its
        // code page; the default encoding leaves both at 0.
        boolean thisEncodingUnicode = CodePageUtils.areEncodingsEqual(encoding, EncodingProvider.getUnicode());

        int thisCodePage = 0;
        int thisContentFlag = 0;

        if (thisEncodingUnicode) {
            thisContentFlag = 1;
        } else if (!CodePageUtils.areEncodingsEqual(encoding, EncodingProvider.getDefaultEncoding())) {
            thisCodePage = encoding.getCodePage();
        }

        MapiAttachment res = new MapiAttachment(value.getName(), valueArr, index, thisContentFlag, true, thisCodePage);

        // The media type is stored only when the content type exists and has one.
        if (value.getContentType() != null && !StringHelper.isNullOrEmpty(value.getContentType().getMediaType()))
            res.setStringProperty(923664414L, value.getContentType().getMediaType(), thisContentFlag);

        String fileName = value.getMimePart().getHeaders().get_Item(ErrorCodeTable.nameAt(5));
        if (!StringHelper.isNullOrEmpty(fileName)) {
            fileName = StringHelper.trimStart(fileName, new char[]{});
            fileName = StringHelper.trimEnd(fileName, new char[]{});
            // Only a file name left non-empty after trimming sets the two properties.
            if (fileName.length() > 0) {
                res.setStringProperty(923926558L, fileName, thisContentFlag);
                res.setLongProperty(924057603L, 4L);
            }
        }
        // Read after every other property is set, so the size it records includes them; a property
        // added after this line would not be counted.
        res.setLongProperty(236978179L, res.getPropertiesSize() + 4);

        return res;
    }

    private boolean addMappedProperty(NamedValue3 value, MapiPropertyCollection mapiProperties) {
        // The lookup key is name and value together; the text to convert comes from getType.
        KeyValuePair2 key = new KeyValuePair2(value.getName(), value.getValue());

        if (errorCodes.containsKey(key)) {
            long propId = Base64Utils.toUInt32(errorCodes.get_Item(key));
            String valueStr = WebEncoder.decodeEntities(value.getType());
            MapiProperty mapiProperty = null;

            // The low 16 bits of the id pick the parser: 236650507 gives 11 (short), 2149711875
            // gives 3 (int; the cast to int keeps the low bits), 1728512030 gives 30 (text),
            // 977403968 gives 64 (date).
            switch ((int) propId & 0xFFFF) {
                case 11:
                case 2: {
                    short[] res = { 0 };
                    boolean result = ShortHelper.tryParseInt16(valueStr, res);
                    short short_value = res[0];

                    // Parse failure returns false so buildMapiProperties handles the item through
                    // its own switch.
                    if (!result) return false;

                    // The 2-byte value goes at the start of an 8-byte buffer.
                    byte[] valueArr = new byte[8];
                    Array.boxing(BitConverter.getBytesInt16(short_value))
                            .copyTo(Array.boxing(valueArr), 0);

                    mapiProperty = new MapiProperty(propId, valueArr);
                    break;
                }
                case 3: {
                    int[] res = { 0 };
                    boolean result = IntegerHelper.tryParseInt32(valueStr, res);
                    int int_value = res[0];

                    if (!result)
                        return false;

                    // The 4-byte value goes at the start of an 8-byte buffer.
                    byte[] valueArr = new byte[8];
                    Array.boxing(BitConverter.getBytesInt32(int_value))
                            .copyTo(Array.boxing(valueArr), 0);

                    mapiProperty = new MapiProperty(propId, valueArr);
                    break;
                }
                case 30:
                case 4126: {
                    // Both text types store the bytes in the default encoding.
                    mapiProperty = new MapiProperty(propId, EncodingProvider.getDefaultEncoding().getBytes(valueStr));
                    break;
                }
                case 64: {
                    DateTime res = new DateTime();
                    DateTime[] holder = { res };
                    boolean result = DateTime.tryParse(valueStr, holder);
                    holder[0].CloneTo(res);

                    if (!result)
                        return false;

                    mapiProperty = MapiProperty.createMapiPropertyFromDateTimeObject(propId, res.Clone());
                    break;
                }
                default:
                    // A known pair with any other type returns false and is left to the caller.
                    return false;
            }
            mapiProperties.add(propId, mapiProperty);
            return true;
        }
        return false;
    }

    private VCardPropertyList buildVCard(MapiContact value) {
        VCardPropertyList vCard = new VCardPropertyList();
        // Each property set writes its own properties into the list; null sets are skipped.
        if (value.getNameInfo() != null) {
            value.getNameInfo().writeProperties(vCard);
        }

        if (value.getPersonalInfo() != null)
            value.getPersonalInfo().writeItems(vCard);

        if (value.getProfessionalInfo() != null)
            value.getProfessionalInfo().writeProperties(vCard);

        if (value.getTelephones() != null)
            value.getTelephones().addTelephoneItems(vCard);

        if (value.getElectronicAddresses() != null)
            value.getElectronicAddresses().addFaxAndEmailItems(vCard);

        if (value.getPhysicalAddresses() != null) {
            String title = StringHelper.empty;
            // The office location goes to the address writer as its title, or an empty string when
            // absent.
            if (value.getProfessionalInfo() != null && !StringHelper.isNullOrEmpty(value.getProfessionalInfo().getOfficeLocation()))
                title = value.getProfessionalInfo().getOfficeLocation();

            value.getPhysicalAddresses().writeToVCard(vCard, title);
        }

        if (value.getEvents() != null)
            value.getEvents().addItems(vCard);

        if (value.getOtherFields() != null)
            value.getOtherFields().writeProperties(vCard);

        if (value.getPhoto() != null)
            value.getPhoto().addVCardItem(vCard);

        // A non-empty body is stored under a fixed name with encoding type 0.
        if (!StringHelper.isNullOrEmpty(value.getBody())) {
            VCardProperty property = new VCardProperty();
            property.setName(MessageDecoder.decode(new byte[]{}));
            property.setEncodingType(0);
            property.setDecodedValue(value.getBody());
            vCard.putByName(MessageDecoder.decode(new byte[]{}), property);
        }

        // The subject is added only when the list lacks that name, so a name set earlier by the
        // property sets is kept.
        if (!StringHelper.isNullOrEmpty(value.getSubject()) && !vCard.hasName("")) {
            VCardProperty property = new VCardProperty();
            property.setName("");
            property.setDecodedValue(value.getSubject());
            vCard.putByName("", property);
        }

        // A multi-valued property can hold the photo in tagged records.
        if (value.getProperties() != null && value.getProperties().containsKey(980422914L)) {
            MapiProperty photoProperty = value.getProperties().get_Item(980422914L);
            if (photoProperty.getMVEntries().size() > 0) {
                for (byte[] photo : (Iterable<byte[]>) photoProperty.getMVEntries()) {
                    int i = 0;
                    byte[] photoValue = null;

                    // Walk the type/size-prefixed records until the one of type 3 is found.
                    while (i < photo.length - 4) {
                        // Each record starts with a 2-byte type and a 2-byte size; the size counts
                        // these 4 header bytes.
                        int propertyType = BitConverter.toUInt16(photo, i);
                        int propertySize = BitConverter.toUInt16(photo, i + 2);

                        // Stops on a size under 4, which would not advance, or one running past
                        // the end.
                        if ((propertySize & 0xffff) < 4 || (propertySize & 0xffff) > photo.length - i) {
                            break;
                        }

                        if ((propertyType & 0xffff) == 3) {
                            // A type-3 record of size 10 at offset i gives 6 content bytes, copied
                            // from i + 4.
                            photoValue = new byte[(propertySize & 0xffff) - 4];
                            com.aspose.email.internal.numerics.ArrayCopier.copy(Array.boxing(photo), i + 4, Array
                                    .boxing(photoValue), 0, (propertySize & 0xffff) - 4);
                            break;
                        }

                        // Moves to the next record by the full size.
                        i += propertySize & 0xffff;
                    }

                    // The first entry yielding a type-3 record is written and the outer loop
                    // stops, so later entries are ignored.
                    if (photoValue != null) {
                        VCardProperty property = new VCardProperty();
                        property.setName(MessageDecoder.decode(new byte[]{}));
                        property.addValue(MessageDecoder.decode(new byte[]{}));
                        property.setEncodingType(1);
                        property.setEncoding(EncodingProvider.getDefaultEncoding());
                        // The value is a fixed prefix, the base64 text with one string replaced,
                        // and a fixed suffix.
                        property
                                .setValue(StringHelper
                                        .concat(
                                                new String[] {
                                                        MessageDecoder.decode(new byte[]{}),
                                                        StringHelper
                                                                .replace(
                                                                        Base64Utils.toBase64String(photoValue, 1),
                                                                        MessageDecoder.decode(new byte[]{}),
                                                                        MessageDecoder.decode(new byte[]{})),
                                                        MessageDecoder.decode(new byte[]{}) }));

                        vCard.putByName(MessageDecoder.decode(new byte[]{}), property);
                        break;
                    }
                }
            }
        }
        return vCard;
    }

	// Refills the static lookup table that maps key pairs to numeric codes.
	private static void populateErrorCodes()
	{
		// Cleared first, so a repeated call starts from an empty map.
		errorCodes.clear();
		// The low 16 bits of each id choose the parser in addMappedProperty: 907214878 & 0xFFFF is
		// 30, so this pair is stored as text.
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 907214878L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 1703966L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2234843166L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2149187614L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2149318686L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2149711875L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2148401182L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2149253150L);
		errorCodes.addItem(new KeyValuePair2("", StringDecoder.decode(new byte[]{})), 2152071198L);
		errorCodes.addItem(new KeyValuePair2("", StringDecoder.decode(new byte[]{})), 2152267806L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2152202270L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2152333342L);
		errorCodes.addItem(new KeyValuePair2("", StringDecoder.decode(new byte[]{})), 2152136734L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2152005662L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973078558L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 976224286L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 976093214L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 977403968L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 974848030L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975437854L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 978386974L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973602846L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973209630L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975044638L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 978780190L);
		errorCodes.addItem(new KeyValuePair2("", StringDecoder.decode(new byte[]{})), 974520350L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 974520350L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975568926L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 977928222L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 974651422L);
		errorCodes.addItem(new KeyValuePair2("", StringDecoder.decode(new byte[]{})), 805371934L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 977600542L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 978059294L);
		// 978124802 & 0xFFFF is 2, so this pair goes through the short parser.
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 978124802L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973406238L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973471774L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973537310L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 977469470L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 976158750L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 978911262L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 978976798L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979042334L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979238942L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979107870L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979173406L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975503390L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973668382L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973733918L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 976027678L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973864990L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975634462L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 973930526L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 978190366L);
		errorCodes.addItem(new KeyValuePair2("", StringDecoder.decode(new byte[]{})), 974061598L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 977535006L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 974913566L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 978255902L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 974716958L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 974127134L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979304478L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979370014L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979435550L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979632158L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979501086L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 979566622L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975110174L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975241246L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 978321438L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 974454814L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975831070L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975896606L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975372318L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 977666078L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 977797150L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975699998L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975765534L);
		errorCodes.addItem(new KeyValuePair2("", StringDecoder.decode(new byte[]{})), 974192670L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 977993758L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975962142L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 974585886L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 975306782L);
		// 977338432 & 0xFFFF is 64, so this pair is parsed as a date.
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 977338432L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 268435486L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 284360734L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 1728512030L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 284557323L);
		// 236650507 & 0xFFFF is 11, which shares the short parser with 2.
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 236650507L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 241762315L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 805765184L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 805830720L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 3604510L);
		errorCodes.addItem(new KeyValuePair2("", StringDecoder.decode(new byte[]{})), 2161836062L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2161901598L);
		errorCodes.addItem(new KeyValuePair2(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})), 2147811358L);
	}    /**
     * The XML writer of a contact's WebDAV form, over a stream in an encoding; formatting 1 indents.
     */
    static final class VCardWriter extends com.aspose.email.internal.xml.XmlWriter {
        VCardWriter(Stream stream, EncodingProvider encoding) {
            // The writer writes through an OutputStreamWriter over the stream in the encoding's
            // charset, and the encoding's web name is passed on as its name.
            super(new java.io.OutputStreamWriter(Stream.toJavaOutput(stream), EncodingProvider.toCharset(encoding)), false, encoding.getWebName());
        }

        void setFormatting(int formatting) {
            // Only 1 turns indentation on; any other value turns it off.
            setIndent(formatting == 1);
        }

        /**
         * Writes an element of a prefix (none where empty) holding a text; a null text gives an empty element.
         */
        @Override
        public void writeQualifiedElementString(String prefix, String localName, String value) {
            // Each call writes a complete element, so callers need no matching end call.
            writeStartElement(prefix, localName, null);
            writeString(value);
            writeEndElement();
        }
    }
}
