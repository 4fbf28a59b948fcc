package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Represents contact information.
 * <p>Contact supports loading and saving to vCard format by using 
 * {@link #load(String)} and {@link #save(String)}</p>
 */
public class Contact implements IPreferredTextEncodingProvider
{
	private final ObjectIdentifier id = new ObjectIdentifier();
	
	
	/**
	 * Gets the id of the {@link Contact}.
	 */
	public final ObjectIdentifier getId()
	{
		return id;
	}
	
	private int gender = 0;
	/**
	 * Gets or sets the gender of the Contact.
	 */
	public final int getGender(){
		return gender;
	}
	/**
	 * Gets or sets the gender of the Contact.
	 */
	public final void setGender(int value){
		this.gender = value;
	}
	
	private String location;
	/**
	 * Gets or sets the physical location of the Contact
	 */
	public final String getLocation(){
		return location;
	}
	/**
	 * Gets or sets the physical location of the Contact
	 */
	public final void setLocation(String value){
		this.location = value;
	}
	
	private String officeLocation;
	/**
	 * Gets or sets the physical location of the contact's office.
	 */
	public final String getOfficeLocation(){
		return officeLocation;
	}
	/**
	 * Gets or sets the physical location of the contact's office.
	 */
	public final void setOfficeLocation(String value){
		this.officeLocation = value;
	}
	
	@Deprecated
	private int legacyValue = 0;
	
	private String freeBusyLocation;
	/**
	 * Gets or Sets the Internet URL where a contact's free/busy information is stored.
	 */
	public final String getFreeBusyLocation(){
		return freeBusyLocation;
	}
	/**
	 * Gets or Sets the Internet URL where a contact's free/busy information is stored.
	 */
	public final void setFreeBusyLocation(String value){
		this.freeBusyLocation = value;
	}
	
	private String computerNetworkName;
	/**
	 * Gets or Sets the host name of the computer where the contact resides.
	 */
	public final String getComputerNetworkName(){
		return computerNetworkName;
	}
	/**
	 * Gets or Sets the host name of the computer where the contact resides.
	 */
	public final void setComputerNetworkName(String value){
		this.computerNetworkName = value;
	}
	
	private EncodingProvider textEncoding;
	/**
	 * Gets the preferred text encoding of the Contact.
	 */
	@Override
	public final Charset getPreferredTextEncoding()
	{
		return EncodingProvider.toCharset(getTextEncoding());
	}
	EncodingProvider getTextEncoding(){
		EncodingProvider encoding = this.textEncoding ;
		if (encoding == null) {
			encoding = EncodingProvider.getDefault();
		}
		return encoding;
	}
	
	/**
	 * Sets the preferred text encoding of the Contact.
	 */
	@Override
	public final void setPreferredTextEncoding(Charset value)
	{
		setTextEncoding(EncodingProvider.fromCharset(value));
	}
	
	void setTextEncoding(EncodingProvider value){
		textEncoding = value;
	}
	
	private String initials;
	/**
	 * Gets or sets the initials for the Contact.
	 */
	public final String getInitials(){
		return initials;
	}
	/**
	 * Gets or sets the initials for the Contact.
	 */
	public final void setInitials(String value){
		this.initials = value;
	}
	
	private String displayName;
	/**
	 * Gets or sets the display or formatted name of the {@link Contact}.
	 */
	public final String getDisplayName(){
		return displayName;
	}
	/**
	 * Gets or sets the display or formatted name of the {@link Contact}.
	 */
	public final void setDisplayName(String value){
		this.displayName = value;
	}
	
	private String prefix;
	/**
	 * Gets or Sets the name prefix of the Contact.
	 */
	public final String getPrefix(){
		return prefix;
	}
	/**
	 * Gets or Sets the name prefix of the Contact.
	 */
	public final void setPrefix(String value){
		this.prefix = value;
	}
	
	private String givenName;
	/**
	 * Gets or Sets the first name of the Contact.
	 */
	public final String getGivenName(){
		return givenName;
	}
	/**
	 * Gets or Sets the first name of the Contact.
	 */
	public final void setGivenName(String value){
		this.givenName = value;
	}
	
	private String middleName;
	/**
	 * Gets or Sets the middle name(s) of the contact.
	 */
	public final String getMiddleName(){
		return middleName;
	}
	/**
	 * Gets or Sets the middle name(s) of the contact.
	 */
	public final void setMiddleName(String value){
		this.middleName = value;
	}
	
	private String surname;
	/**
	 * Gets or Sets the last name(s) or surname of the contact.
	 */
	public final String getSurname(){
		return surname;
	}
	/**
	 * Gets or Sets the last name(s) or surname of the contact.
	 */
	public final void setSurname(String value){
		this.surname = value;
	}
	
	private String suffix;
	/**
	 * Gets or sets the suffix for the contact.
	 */
	public final String getSuffix(){
		return suffix;
	}
	/**
	 * Gets or sets the suffix for the contact.
	 */
	public final void setSuffix(String value){
		this.suffix = value;
	}
	
	private String notes;
	/**
	 * Gets or sets the general notes or remarks about the contact.
	 */
	public final String getNotes(){
		return notes;
	}
	/**
	 * Gets or sets the general notes or remarks about the contact.
	 */
	public final void setNotes(String value){
		this.notes = value;
	}
	
	private int notesFormat = 0;
	/**
	 * Gets or sets the Notes format for the Contact.
	 */
	public final int getNotesFormat(){
		return notesFormat;
	}
	/**
	 * Gets or sets the Notes format for the Contact.
	 */
	public final void setNotesFormat(int value){
		this.notesFormat = value;
	}
	
	private String nickname;
	/**
	 * Gets or sets the nickname of the contact.
	 */
	public final String getNickname(){
		return nickname;
	}
	/**
	 * Gets or sets the nickname of the contact.
	 */
	public final void setNickname(String value){
		this.nickname = value;
	}
	
	private ContactPhoto photo;
	/**
	 * Gets or sets the photo image of the contact.
	 */
	public final ContactPhoto getPhoto(){
		return photo;
	}
	/**
	 * Gets or sets the photo image of the contact.
	 */
	public final void setPhoto(ContactPhoto value){
		this.photo = value;
	}
	
	private String companyName;
	/**
	 * Gets or sets the name of the company of the contact.
	 */
	public final String getCompanyName(){
		return companyName;
	}
	/**
	 * Gets or sets the name of the company of the contact.
	 */
	public final void setCompanyName(String value){
		this.companyName = value;
	}
	private String profession;
	/**
	 * Gets or sets the profession of the contact.
	 */
	public final String getProfession(){
		return profession;
	}
	/**
	 * Gets or sets the profession of the contact.
	 */
	public final void setProfession(String value){
		this.profession = value;
	}
	
	private String jobTitle;
	/**
	 * Gets or sets the position and/or title of the contact within the contact's company.
	 */
	public final String getJobTitle(){
		return jobTitle;
	}
	/**
	 * Gets or sets the position and/or title of the contact within the contact's company.
	 */
	public final void setJobTitle(String value){
		this.jobTitle = value;
	}
	
	private String departmentName;
	/**
	 * Gets or sets the department of the contact.
	 */
	public final String getDepartmentName(){
		return departmentName;
	}
	/**
	 * Gets or sets the department of the contact.
	 */
	public final void setDepartmentName(String value){
		this.departmentName = value;
	}
	
	private String fileAs;
	/**
	 * Gets or sets the contact value by which the contact is to be filed.
	 */
	public final String getFileAs(){
		return fileAs;
	}
	/**
	 * Gets or sets the contact value by which the contact is to be filed.
	 */
	public final void setFileAs(String value){
		this.fileAs = value;
	}
	
	private long fileAsMapping = 4294967295L;
	/**
	 * Gets or sets the mapping used to generate the {@link #getFileAs()} property.
	 */
	public final long getFileAsMapping()
	{
		return this.fileAsMapping;
	}
	
	/**
	 * Gets or sets the mapping used to generate the {@link #getFileAs()} property.
	 */
	public final void setFileAsMapping(long value)
	{
		this.fileAsMapping	 = value;
	}
	
	private final AssociatedPersonsList associatedPersons = new AssociatedPersonsList();
	/**
	 * Gets the list of associated persons (relatives).
	 */
	public final AssociatedPersonsList getAssociatedPersons()
	{
		return associatedPersons;
	}
	private final EventList events = new EventList();
	/**
	 * Gets the list of events.
	 */
	public final EventList getEvents()
	{
		return events;
	}
	
	private final EmailAddressList emailAddresses = new EmailAddressList();
	/**
	 * Gets the emailAddresses.
	 */
	public final EmailAddressList getEmailAddresses()
	{
		return emailAddresses;
	}
	private final PostalAddressList physicalAddresses = new PostalAddressList();
	/**
	 * Gets the physical addresses.
	 */
	public final PostalAddressList getPhysicalAddresses()
	{
		return physicalAddresses;
	}
	private final PhoneNumberList phoneNumbers = new PhoneNumberList();
	/**
	 * Gets the phone numbers.
	 */
	public final PhoneNumberList getPhoneNumbers()
	{
		return phoneNumbers;
	}
	private final UrlList urls = new UrlList();
	/**
	 * Gets the URLs.
	 */
	public final UrlList getUrls()
	{
		return urls;
	}
	private final InstantMessengerList instantMessengers = new InstantMessengerList();
	/**
	 * Gets the instant messengers.
	 */
	public final InstantMessengerList getInstantMessengers()
	{
		return instantMessengers;
	}
	
	private String account;
	/**
	 * Gets or sets the account associated to the contact.
	 */
	public final String getAccount(){
		return account;
	}
	/**
	 * Gets or sets the account associated to the contact.
	 */
	public final void setAccount(String value){
		this.account = value;
	}
	
	private String organizationalIdNumber;
	/**
	 * Gets or Sets the organizational ID Number of the contact.
	 */
	public final String getOrganizationalIdNumber(){
		return organizationalIdNumber;
	}
	/**
	 * Gets or Sets the organizational ID Number of the contact.
	 */
	public final void setOrganizationalIdNumber(String value){
		this.organizationalIdNumber = value;
	}
	
	private String customerId;
	/**
	 * Gets or Sets the customer ID of the contact.
	 */
	public final String getCustomerId(){
		return customerId;
	}
	/**
	 * Gets or Sets the customer ID of the contact.
	 */
	public final void setCustomerId(String value){
		this.customerId = value;
	}
	
	private String governmentIdNumber;
	/**
	 * Gets or sets the government ID number of the contact.
	 */
	public final String getGovernmentIdNumber(){
		return governmentIdNumber;
	}
	/**
	 * Gets or sets the government ID number of the contact.
	 */
	public final void setGovernmentIdNumber(String value){
		this.governmentIdNumber = value;
	}
	private String hobbies;
	/**
	 * Gets or sets the hobbies of the contact.
	 */
	public final String getHobbies(){
		return hobbies;
	}
	/**
	 * Gets or sets the hobbies of the contact.
	 */
	public final void setHobbies(String value){
		this.hobbies = value;
	}
	
	private String language;
	/**
	 * Gets or sets the language(s) that the contact speaks.
	 */
	public final String getLanguage(){
		return language;
	}
	/**
	 * Gets or sets the language(s) that the contact speaks.
	 */
	public final void setLanguage(String value){
		this.language = value;
	}
	private final AttachmentCollection attachments = new AttachmentCollection();
	
	
	/**
	 * Gets a collection of {@link Attachment Attachment} objects linked to the {@link Contact Contact} object. A Contact Attachment describes the files linked to the contact. 
	 */
	public final AttachmentCollection getAttachments()
	{
		return attachments;
	}
	
	
	private final Dictionary<PropertyDescriptor, 
			Object> propertyValues = new Dictionary<PropertyDescriptor,
			Object>();
	
	
	
	
	final Dictionary<PropertyDescriptor, 	Object> getPropertyValues()
	{
		return propertyValues;
	}




	
	/**
	 * Allows for implicit conversion from Contact to the MapiContact.
	 * 
	 * @param contact a {@link Contact Contact} object.
	 * @return a {@link MapiContact MapiContact} object. 
	 */
	public static MapiContact to_MapiContact(Contact contact) 
	{
		if (contact == null) return null;
		return new ContactStore(contact).toMapiContact();
	}
	
	
	
	/**
	 * Allows for implicit conversion from MapiContact to the Contact.
	 * 
	 * @param contact a {@link MapiContact MapiContact} object.
	 * @return a {@link Contact Contact} object. 
	 */
	public static Contact to_Contact(MapiContact contact) 
	{
		if (contact == null) return null;
		return new ContactStore(contact).toContact();
	}
	
	/**
	 * Saves the contact to the stream.
	 * 
	 * @param stream Stream
	 */
	public final void save(final OutputStream stream)
	{
		com.aspose.email.internal.streams.ActionRunner.run(new StreamAction(stream) {
			@Override
			public void execute(Stream stream) {
				Contact.this.saveTo(stream);
			}
		});
	}

	void saveTo(Stream stream)
	{		
		saveTo(stream, VCardSaveOptions.getDefault());
	}
	
	
	
	
	
	/**
	 * Saves the contact to a vCard file.
	 * 
	 * @param filePath Path of the vCard file.
	 */
	public final void save(String filePath)
	{
		save(filePath, VCardSaveOptions.getDefault());	
	}
	
	
	
	
	/**
	 * Saves the contact to the file.
	 * 
	 * @param filePath The location at which to save the message file.
	 * @param saveOptions Options for saving a contact.
	 */
	public final void save(String filePath, ContactSaveOptions saveOptions)
	{
		if (StringHelper.isNullOrEmpty(filePath))
			throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		
		
		if (saveOptions == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		
		FileStream fs = new FileStream(filePath, 2, 2);			
		try
		{
			saveTo(fs, saveOptions);
			if(LicenseChecker.isLicensed()) Metered.reportStreamLength(fs);
		}
		finally
		{
			if ((fs)!= null)
				fs.dispose();
		}
	}
	
	/**
	 * Saves the contact to the file.
	 * 
	 * @param filePath The location at which to save the message file.
	 * @param saveFormat Format of the contact file. See <see cref="ContactSaveFormat "/></see>.
	 */
	public final void save(String filePath, int saveFormat)
	{
		ContactSaveOptions saveOptions;		
		
		switch (saveFormat)
		{
			case ContactSaveFormat.VCard: 
				saveOptions = VCardSaveOptions.getDefault();
				break;
			case ContactSaveFormat.WebDav:
				saveOptions = WebDavContactSaveOptions.getDefault();
				break;
			case ContactSaveFormat.Msg:
				saveOptions = MapiContactSaveOptions.getDefault();
				break;
			default:
				throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}
		
		save(filePath, saveOptions);
	}
	
	/**
	 * Saves the contact to the stream.
	 * 
	 * @param saveFormat Contact Save Format <see cref="ContactSaveFormat "/>
	 */
	public final void save(final OutputStream stream, final int saveFormat)
	{
		com.aspose.email.internal.streams.ActionRunner.run(new StreamAction(stream) {
			@Override
			public void execute(Stream stream) {
				Contact.this.saveTo(stream, saveFormat);
			}
		});
	}
	/**
	 * Saves the contact to the stream.
	 * 
	 * @param stream Stream
	 * @param saveFormat Contact Save Format <see cref="ContactSaveFormat "/>
	 */
	void saveTo(Stream stream, int saveFormat)
	{
		ContactSaveOptions saveOptions;
		switch (saveFormat)
		{
			case ContactSaveFormat.VCard:
				saveOptions = VCardSaveOptions.getDefault();
				break;
			case ContactSaveFormat.WebDav:
				saveOptions = WebDavContactSaveOptions.getDefault();
				break;
			case ContactSaveFormat.Msg:
				saveOptions = MapiContactSaveOptions.getDefault();
				break;
			default: 
				throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}
		
		saveTo(stream, saveOptions);
	}
	
	
	/**
	 * Saves the contact to the stream.
	 * 
	 * @param saveOptions Options for saving a contact.
	 */
	public final void save(final OutputStream stream, final ContactSaveOptions saveOptions)
	{
		com.aspose.email.internal.streams.ActionRunner.run(new StreamAction(stream) {
			@Override
			public void execute(Stream stream) {
				Contact.this.saveTo(stream, saveOptions);
			}
		});
	}

	void saveTo(Stream stream, ContactSaveOptions saveOptions)
	{
		if (stream == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		
		if (saveOptions == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		
		if (!(stream).canWrite())
			throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		
		switch (saveOptions.getSaveFormat())
		{
			case ContactSaveFormat.Msg:
			{
				new ContactStore(this).toMapiContact().toMapiMessage().saveMsgStream(stream);
				break;
			}
			case ContactSaveFormat.VCard:
			{
				
				VCardSaveOptions vCardSaveOptions = ArrayHelper.tryCast(saveOptions, VCardSaveOptions.class);
				if (vCardSaveOptions == null)
					throw new ArgumentException(StringDecoder.decode(new byte[]{}));
				
				if (!com.aspose.email.system.Enum.isDefined(ArrayHelper.toClass(VCardVersion.class),ArrayHelper.box(vCardSaveOptions.getVersion())))
					throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
				
				VCardIO.save(stream, new ContactStore(this).toVCard(), vCardSaveOptions);
				break;
			}
			case ContactSaveFormat.WebDav:
			{
				byte[] webdavStream = ((MemoryStream) new ContactStore(this).toStream()).toArray();
				stream.write(webdavStream, 0, webdavStream.length);
				break;
			}
			default:
			    throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}
	}
	
	
	/**
	 * Loads contact from the vCard file.
	 * 
	 * @param filePath Path of the vCard file.
	 * @return Returns a <see cref="Contact Contact"/> object.
	 */
	public static Contact load(String filePath)
	{
		FileStream fs = new FileStream(filePath, 3, 1);
		try
		{
			Contact contact = loadFrom(fs);
			if(LicenseChecker.isLicensed()) Metered.reportStreamLength(fs);
			return contact;
		}
		finally
		{
			if ((fs) != null)
				fs.dispose();
		}
	}
	
	
	
	
	/**
	 * Loads contact from the file.
	 * 
	 * @param filePath The location at which to load the message file.
	 * @param loadFormat Load format see <see cref="ContactLoadFormat "/>.
	 * @return Returns a <see cref="Contact Contact"/> object.
	 */
	public static Contact load(String filePath, int loadFormat)
	{
		FileStream fs = new FileStream(filePath, 3, 1);
		try
		{
			Contact contact = loadFrom(fs, loadFormat);
			if(LicenseChecker.isLicensed()) Metered.reportStreamLength(fs);
			return contact;
		}
		finally
		{
			if ((fs) != null)
				fs.dispose();
		}
	}

	
	/**
	 * Loads contact from the stream.
	 * 
	 * @param stream Input stream.
	 * @return Returns a <see cref="Contact"/> object.
	 */
	public static Contact load(InputStream stream)
	{
		return loadFrom(Stream.fromJava(stream));
	}
	
	static Contact loadFrom(Stream stream)
	{
		
		return loadFrom(stream, ContactLoadFormat.VCard);
	}

	
	
	/**
	 * Loads contact from the stream.
	 * 
	 * @param stream Input stream.
	 * @param loadFormat Load format see <see cref="ContactLoadFormat "/>.
	 * @return Returns a <see cref="Contact"/> object.
	 */
	public static Contact load(InputStream stream, int loadFormat)
	{
		return loadFrom(Stream.fromJava(stream), loadFormat);
	}
	
	
	static Contact loadFrom(Stream stream, int loadFormat)
	{
		switch (loadFormat)
		{
		    case ContactLoadFormat.Msg:
		    	// Load the message
			    MapiMessage message = MapiMessage.fromStreamMetered(stream);

			    MapiContact contact = new MapiContact(message);
			    return new ContactStore(contact).toContact();
			    		
		    case ContactLoadFormat.VCard:
		    	return new ContactStore(stream).toContact();
		    	
		    case ContactLoadFormat.WebDav:
				return new ContactStore(stream).toContact();
				
			default:
			    throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}	
	}
	
	
	@Override public String toString()
	{
		return getDisplayName();
	}




	

}
