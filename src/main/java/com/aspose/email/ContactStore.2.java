package com.aspose.email;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.xml.PropertyReader;
import com.aspose.email.internal.xml.QueryWriterBuffer;
import com.aspose.email.internal.io.TextSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.Stream;

class ContactStore {
	//The kind of source this store was created from; selects the conversion path.
	protected int count;
    protected Iterable<NamedValue3> items;
    protected Contact contact;
    protected MapiContact mapiContact;
    protected VCardPropertyList context;
    protected QueryWriterBuffer contactStream;    
    protected StringFieldSet contactData;
    protected TextNode builder = null;
    protected byte[] data = null;

    //The name-table that maps names to integer constants for switch statements.
    private static final NameTable catMap;

    public ContactStore() {}

    //The constructor for an initializing contact store, for the NamedValue3 collection parameter
    public ContactStore(Iterable<NamedValue3> items, int val) {
        if (items == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.count = 2;
        this.items = items;
    }

    //The constructor for an initializing contact store, for the QueryWriterBuffer parameter
    public ContactStore(QueryWriterBuffer conts, boolean val) {
        if (conts == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.count = 5;
        this.contactStream = conts;
    }

    //The constructor for an initializing contact store, for the Contact parameter
    public ContactStore(Contact contact) {
        if (contact == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.count = 0;
        this.contact = contact;
    }
     
    //The constructor for an initializing contact store, loading a VCardPropertyList from the stream
    public ContactStore(Stream context) {
        if (context == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.count = 4;
        this.context = VCardIO.load(context);
    }

    //The constructor for an initializing contact store, for the MapiContact parameter
    public ContactStore(MapiContact mapiCts) {
        if (mapiCts == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.count = 3;
        this.mapiContact = mapiCts;
    }
   
    //The constructor for an initializing contact store, for the StringFieldSet parameter
    public ContactStore(StringFieldSet contact) {
        if (contact == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.count = 6;
        this.contactData = contact;
    }	
    
    //The constructor for a store built from a node tree and its raw data
    public ContactStore(TextNode builder, byte[] data) {
    	this.count = 7;
    	this.data = data;
        this.builder = builder;
    }

    //Converts store to a Contact
    Contact toContact() {
        switch (this.count) {
            case 0:
                return this.contact;
            case 1:
                throw new NotImplementedException();
            case 2:
                return buildContact(this.items);
            case 3:
                return convertContact(this.mapiContact);
            case 4:
                return readContact(this.context);
            case 5:
                return readVCard(this.contactStream);   
            case 6:
                return convertContactRecord(this.contactData);
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.count);
        }
    }

    //Converts store to a MapiContact
    MapiContact toMapiContact() {
        switch (this.count) {
            case 0:
                return mapiContactFromContact(this.contact);
            case 1:
                throw new NotImplementedException();
            case 2:
                return createContact(this.items);
            case 3:
                return this.mapiContact;
            case 4:
                return mapiContactFromVCard(this.context);
            case 5:
                return mapiContactFromContact(readVCard(this.contactStream)); 
            case 6:
            	return createContactFromData(this.contactData);
            case 7:
                return (MapiContact) buildMapiMessage().toMapiMessageItem();
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.count);
        }
    }

    //Converts a store built from a node tree to a MapiMessage
    MapiMessage toMapiMessage() {
        switch (this.count) {
            case 7:
                return buildMapiMessage();
            default:
                throw new NotImplementedException();
        }
    }

    //The function to build a mapi message.
	private MapiMessage buildMapiMessage() {
		if (this.builder == null || this.data == null || !MessageDecoder.decode(new byte[]{}).equals(this.builder.getName())) {
			return null;
		}
        MapiMessage result = new MapiMessage(1);
        result.setProperty(KnownPropertyList.MESSAGE_CLASS, MessageDecoder.decode(new byte[]{}));

        Iterable<TextNode> fields = this.builder.getChildren();
        for (TextNode field : fields) {
            switch (catMap.indexOf(field.getName())) {
                case 29: {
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
                    result.setBodyContent(field.readString(this.data), 1);
                    break;
                case 30:
                case 31:
                case 32:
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
                	DateTime time = field.readDateTime(this.data).Clone();
                	if (DateTime.op_Inequality(time, DateTime.MinValue))
                		result.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, time.Clone());
                	break;
            }
        }
        return result;
	}

    //The function that assigns email addresses to a MapiContact
	private void addEmailAddresses(String attr, String data, MapiMessage result){
		PidLidPropertyDescriptor emailAddr = null;
		PidLidPropertyDescriptor emailName = null;
		PidLidPropertyDescriptor emailAddrType = null;
		PidLidPropertyDescriptor emailOriginalId = null;
		switch (catMap.indexOf(attr)) {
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
		String text = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{data});
		PropertyReader reader = PropertyReader.create(new TextSource(text));
		String add;
		String name;
		String display;
		
		while (reader.read()) {
            if (reader.getNodeType() == 1) {
                if (reader.getAttributeCount() > 0) {
                	display = null;
	                add = null;
	                name = null;
	                if (reader.moveToAttribute(MessageDecoder.decode(new byte[]{}))) {
	                    switch (catMap.indexOf(reader.getValue())) {
	                        case 85:
	                            display = MessageDecoder.decode(new byte[]{});
	                            break;
	                        default:
	                            display = "";
	                            break;
	                    }
	                }
	                if (reader.moveToAttribute(MessageDecoder.decode(new byte[]{}))) {
	                    add = reader.getValue();
	                }
	                if (reader.moveToAttribute(MessageDecoder.decode(new byte[]{}))) {
	                    name = reader.getValue();
	                }
	                if (name != null) {
	                    result.setProperty(emailAddr, name);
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
	                        result.setProperty(emailOriginalId, HtmlNames.buildBinaryBody(name, dName2, display));
	                    }
	                }
	            }
	        }
	    }
	}

	Stream toStream() {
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
                return this.context;				
            case 5:
                return buildProperties(readVCard(this.contactStream));   
            case 6:
                return buildProperties(convertContactRecord(this.contactData));
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.count);
        }
    }

}
