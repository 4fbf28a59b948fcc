package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.Array;

class ContactStore
{
	
	protected int count;
	
	protected byte[] data = null;
	
	private static final NameTable categoryMap;
	
	/// <summary>
	/// Builds vCard properties from Contact<br/><br/>
	/// </summary>
	/// <param name="c">Source contact<br/><br/></param>
	/// <returns>vCard properties<br/><br/></returns>
	protected final VCardPropertyList buildProperties(Contact c)
	{
		VCardPropertyList result = new VCardPropertyList();
		{
			VCardProperty p = new VCardProperty();
			String[] values = new String[]{c.getSurname(), c.getGivenName(), c.getMiddleName(), c.getPrefix(), c.getSuffix()};
			p.setName(""); 
			p.setDecodedValue(VCardProperty.joinValues(values));
			result.putByName(p.getName(), p);
		}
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
			p.setDecodedValue(StringHelper.replace(c.getNotes(), Newline.get(), MessageDecoder.decode(new byte[]{})));
			result.putByName(p.getName(), p);
		}
		String orgUnit = PathSplitter.replaceAll(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{c.getCompanyName(), c.getDepartmentName()}), MessageDecoder.decode(new byte[]{}), StringHelper.Empty);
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
			
			if (email.getPrefered())
			{
				p.setCategories(StringHelper.isNullOrEmpty(p.getCategories()) ? StringHelper.concat(new String[]{MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(i + 1)}) : StringHelper.concat(new String[]{p.getCategories(), MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(i + 1)}));
			}
			
			result.addItem(p);
		}
		
		for (int i = 0; i < c.getPhoneNumbers().size(); i++)
		{
			PhoneNumber number = c.getPhoneNumbers().get_Item(i);
			String type = MessageDecoder.decode(new byte[]{}); 
			VCardProperty p = new VCardProperty();
			p.setDecodedValue(number.getNumber());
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
				p.setCategories(StringHelper.isNullOrEmpty(p.getCategories()) ?	MessageDecoder.decode(new byte[]{}) : StringHelper.concat(new String[]{p.getCategories(), MessageDecoder.decode(new byte[]{})}));
			}

			p.setName(type);
			result.addItem(p);
		}
		
		for (int i = 0; i < c.getPhysicalAddresses().size(); i++)
		{
			PostalAddress address = c.getPhysicalAddresses().get_Item(i);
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
				p.setCategories(StringHelper.isNullOrEmpty(p.getCategories()) ? MessageDecoder.decode(new byte[]{}) : StringHelper.concat(new String[]{p.getCategories(), MessageDecoder.decode(new byte[]{})}));
			}
			
			result.addItem(p);
			VCardProperty delLabelP = VCardProperty.copy(p);
			delLabelP.setName(MessageDecoder.decode(new byte[]{}));
			result.addItem(delLabelP);
		}
		
		for (int i = 0; i < c.getUrls().size(); i++)
		{
			Url url = c.getUrls().get_Item(i);
			VCardUrl p = new VCardUrl();
			p.setUrl(url.getHref());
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
}
