package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.TextEncoding;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.ParseResultCollection;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamWriter;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  Represents an e-mail message.
 * 
 */
public class MailMessage extends MailObject implements IMessage, IPreferredTextEncodingProvider, 
	IDisposable, IGenericEnumerable<MailMessage>
{
	private final String uniqueId = StringHelper.concat( new String[] { com.aspose.email.internal.numerics.Guid.newGuid().toString(),
			EncodedStrings.decode(new byte[]{}),
			DateTime.getNow().toLongTimeString(), 
			EncodedStrings.decode(new byte[]{}), 
			DoubleHelper.formatGeneral( new RandomSource().nextDouble()) } );
		
	private static final String primaryLiteral = EncodedStrings.decode(new byte[]{});
	private static final String secondaryLiteral = EncodedStrings.decode(new byte[]{});
	private static final String tertiaryLiteral = EncodedStrings.decode(new byte[]{});
	AlternateViewCollection alternateViews = new AlternateViewCollection();
	AttachmentCollection attachments = new AttachmentCollection();
	LinkedResourceCollection linkedResources = new LinkedResourceCollection();
	String plainTextBody;
	String htmlBody;
	TextEncoding bodyEncoding;
	boolean bodyHtml;
	TextEncoding defaultEncoding;
	boolean headersChanged;
	private boolean keepInlineFlag;
	private MailAddress sender;
	private ConversionProgressEventHandler conversionProgressHandler;
	
	private void collectAlternateViewParts(
			MimeContainerPart parts, 
			AlternateView view, 
			MimePart[] firstParts, 
			MimePart[] secondParts) 
	{
		for ( MimePart part : parts.getChildren() )
		{
		    String mediaType = part.getContentType().getMediaType();
			switch (headerIndexer.indexOf(mediaType))
			{
				case 18:
				{
					if (firstParts[0] == null)
					{
						firstParts[0] = part;
					}
					else
					{
						this.addPartAsAttachment(part);
					}
					continue;
				}
				case 19:
				{
					if (secondParts[0] == null)
					{
						secondParts[0] = part;
					}
					else
					{
						this.addPartAsAttachment(part);
					}
					continue;
				}
				default:
	            {
					this.addLinkedResource(part, view.getLinkedResources());
					continue;
				}
			}
		}
	}

	/**
	 * Adds linked resource
	 * @param part The wrapped Mail Part
	 * @param collection The collection of LinkedResource classes
	 */
	private void addLinkedResource(MimePart part, LinkedResourceCollection collection) 
	{
		LinkedResource resource = new LinkedResource();
		resource.setContentId(part.getContentId());
		resource.setContentType(part.getContentType());
		resource.setTransferEncoding(part.getEncodingType());
		collection.addItem(resource);
	}

	/**
	 * Adds the MIME part to the attachments of the message
	 * @param part The wrapped MimePart
	 */
	private void addPartAsAttachment(MimePart part) 
	{
		Attachment attachment = new Attachment();
		attachment.setContentType(part.getContentType());
		attachment.getPart().setContentDisposition(part.getContentDisposition());
		attachment.setTransferEncoding(part.getEncodingType());
		if (StringHelper.isNullOrEmpty(attachment.getName()))
		{
			attachment.setName(part.getFileName());
		}
		this.getAttachments().addItem(attachment);
	}

	/**
	 * Collects alternative mime parts. 
	 * @param parts The top mime part to collect the mime parts.
	 * @param firstParts The first part score holder.
	 * @param secondParts The second part score holder.
	 */
	private void collectMimeParts(MimeContainerPart parts, 
			MimePart[] firstParts, 
			MimePart[] secondParts) 
	{
		for (MimePart part : parts.getChildren() )
		{
		    String mediaType = part.getContentType().getMediaType();
			switch (headerIndexer.indexOf(mediaType))
			{
				case 14:
				{
					this.collectAlternativeParts((MimeContainerPart)part, firstParts, secondParts);
					continue;
				}
				case 18:
				{
					if (firstParts[0] == null && (part.getContentDisposition() == null || !StringHelper.matchesType(part.getContentDisposition().getDispositionType(),
							EncodedStrings.decode(new byte[]{}),
							(short) 5)))
					{
						firstParts[0] = part;
					}
					else
					{
						this.addPartAsAttachment(part);
					}
					continue;
				}
				case 19:
				{
					if (secondParts[0] == null && (part.getContentDisposition() == null || !StringHelper.matchesType(part.getContentDisposition().getDispositionType(),
							EncodedStrings.decode(new byte[]{}),
							(short) 5)))
					{
						secondParts[0] = part;
					}
					else
					{
						this.addPartAsAttachment(part);
					}
					continue;
				}
				default:
				{
					if (part.getContentDisposition() == null && StringHelper.startsWith(mediaType, EncodedStrings.decode(new byte[]{})) || (part.getContentDisposition() != null && StringHelper.matchesType(part.getContentDisposition().getDispositionType(),
							EncodedStrings.decode(new byte[]{}),
							(short) 5)))
					{
						this.addPartAsAttachment(part);
					}
					else
					{
						this.addLinkedResource(part, this.getLinkedResources());
					}
					continue;
				}
			}
		}
	}

	/**
	 * Prepares a message by applying the header and then 
	 * generates mht message by applying various combinations of dynamic options and collections
	 * @param options The MhtSaveOptions
	 * @return The prepared copy of the message
	 */
	private MailMessage prepareMhtMessage(MhtSaveOptions options) 
	{
		int mhtFormatOptions = options.getMhtFormatOptions();
		MailMessage message = this.deepClone();
		
		if (options.getSkipInlineImages()) 
		{
			String regex = EncodedStrings.decode(new byte[]{});
			PathSplitter regexObj = new PathSplitter(regex);
			ParseResultCollection matches = regexObj.findAll(message.getHtmlBody());
			if (matches.size() > 0) 
			{
				TextBuilder builder = new TextBuilder(message.getHtmlBody());
				Iterator iterator = matches.iterator();
				while( iterator.hasNext() )
				{
					String imgPath = ((ParseResult)iterator.next()).getGroups().getGroup(1).getValue();
					if ((imgPath != null) && !StringHelper.areEqual(imgPath, StringHelper.EMPTY)) 
					{
						builder.replace(imgPath, StringHelper.EMPTY);
					}
				}
				
				message.setHtmlBody(builder.toString());
			}
		}
		
		if (!StringHelper.isNullOrEmpty(message.getHtmlBody()))
		{
			message.setHtmlBody(StringHelper.replace(message.getHtmlBody(), EncodedStrings.decode(new byte[]{}), StringHelper.EMPTY));
			if (StringHelper.contains(message.getHtmlBody(), EncodedStrings.decode(new byte[]{}))) 
			{
				String pattern = EncodedStrings.decode(new byte[]{});
				TextBuilder builder = new TextBuilder(message.getHtmlBody());
				// The pattern is applied to the reversed body, so each match is reversed back
				Matcher matches = Pattern.compile( (
						new StringBuilder(pattern)).reverse().toString(), 
						32).matcher((new StringBuilder(message.getHtmlBody())).reverse());
				while(matches.find()) 
				{
					String content = (new StringBuilder(matches.group())).reverse().toString();
					if (!StringHelper.areEqual(content, StringHelper.EMPTY) && PathSplitter.isPath(content, EncodedStrings.decode(new byte[]{})))
					{
						builder.replace(content, StringHelper.replace(content, EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{})));
					}
				}
				message.setHtmlBody(builder.toString());
			}
			
			if (StringHelper.indexOf(message.getHtmlBody(), EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize()) == -1)
			{   
                int tagIndex = StringHelper.indexOf(message.getHtmlBody(), EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize()); 
                if (tagIndex > 0) 
				{
					TextBuilder builder = new TextBuilder(1024);
					builder.appendFormat(EncodedStrings.decode(new byte[]{}), new Object [] { message.defaultEncoding.getName() });
					builder.append(StringHelper.substring(message.getHtmlBody(), tagIndex, message.getHtmlBody().length() - tagIndex));
					message.setHtmlBody(builder.toString());
				}
			}
			else if ((message.getSubjectCharset() != null && message.defaultEncoding != null) && 
				CodePageUtils.areEncodingsEqual(message.defaultEncoding, TextEncoding.getDefaultInstance())) 
			{
				String bodyTmp = this.withEncodingName(message.getHtmlBody(), message.getSubjectCharset() );
				if (!StringHelper.isNullOrEmpty(bodyTmp))
				{
					message.setHtmlBody(bodyTmp);
				}
			}
			else if (message.defaultEncoding != null) 
			{
				String bodyStr = this.withEncodingName(message.getHtmlBody(), message.defaultEncoding);
				if (!StringHelper.isNullOrEmpty(bodyStr))
				{
					message.setHtmlBody(bodyStr);
				}
			}
		}
		else if (message.plainTextBody != null) 
		{
			String bodyStr = message.getEncoding() != null?TextCodec.decodeTextWith(message.plainTextBody, message.getEncoding().equals(TextEncoding.getDefaultInstance()) ? TextEncoding.getFallback() : message.getEncoding()): TextCodec.decodeText(message.plainTextBody);
			message.setHtmlBody(bodyStr);
		}
		else 
		{
			message.setHtmlBody(StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[] { message.defaultEncoding.getName() }));
		}
		if ((mhtFormatOptions & 1) == 1) 
		{
			MessageFormatter formatter = new MessageFormatter(options);
			formatter.formatWithFlags(message, mhtFormatOptions);
		}
		else 
		{
			message.setHtmlBody(MessageFormatter.insertIntoBody(message.getHtmlBody(), options.getCssStyles()));
		}
		
		if ((mhtFormatOptions & 2) != 2)
		{
			for (int i = message.getAttachments().size() - 1; i >= 0; i--)
			{
			    if (!message.getAttachments().get_Item(i).getContentDisposition().getInline()) 
				{
					message.getAttachments().removeAt(i);
				}
			}
		}
		
		if ((mhtFormatOptions & 8) == 8) 
		{
			for( AlternateView view : message.getAlternateViews() )
			{
				view.setTransferEncoding(3);
				Iterator i$ = view.getLinkedResources().iterator();
				while(i$.hasNext()) 
				{
					LinkedResource resource = (LinkedResource)i$.next();
					resource.setTransferEncoding(3);
				}
			}
			
			for(  Attachment attachment : message.getAttachments() )
			{
				attachment.setTransferEncoding(3);
			}
			
			for(  LinkedResource resource2 : message.getLinkedResources() )
			{
				resource2.setTransferEncoding(3);
			}
		}
		
		String headerValue = message.getHeaders().get_Item(EncodedStrings.decode(new byte[]{}));
		message.getHeaders().clear();
		if (!StringHelper.isNullOrEmpty(headerValue))
		{
			message.getHeaders().set_Item(EncodedStrings.decode(new byte[]{}), headerValue);
		}
		
		message.getHeaders().set_Item(ErrorCodeTable.get(16), EncodedStrings.decode(new byte[]{}));
		return message;
	}

	private String withEncodingName(String htmlContent, TextEncoding encoding) 
	{
		String retContent = StringHelper.EMPTY;
		int markerIndex = StringHelper.indexOf(htmlContent, EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize());
		if (markerIndex != -1) 
		{
			int separatorIndex = StringHelper.indexOfFrom(htmlContent, ">", markerIndex);
			
			retContent = StringHelper.replace(
					htmlContent, 
					StringHelper.substring(htmlContent, 
							markerIndex + EncodedStrings.decode(new byte[]{}).length(),
							separatorIndex - (markerIndex + EncodedStrings.decode(new byte[]{}).length())),
							StringHelper.concatValues(new Object[] { encoding.getName(), Character.valueOf('"') })); 
		}
		return retContent;
	}

	static TextEncoding getCharsetFromHtml(String htmlContent) 
	{
		if (StringHelper.isNullOrEmpty(htmlContent)) 
		{
			return null;
		}
		TextEncoding encoding = null;
		int separatorIndex = StringHelper.lastIndexOf(htmlContent, EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize());
		if (separatorIndex != -1) 
		{
			int baseContentIndex = StringHelper.indexOfFrom(htmlContent, ">", separatorIndex);
			String baseContent = StringHelper.substring(
					htmlContent, 
					separatorIndex + EncodedStrings.decode(new byte[]{}).length(),
					baseContentIndex - (separatorIndex + EncodedStrings.decode(new byte[]{}).length()));
			
			try 
			{
				String charsetName = StringHelper.replace(baseContent,"\"",StringHelper.EMPTY );
				encoding = CodePageUtils.getEncodingByName(charsetName);
			}
			catch (RuntimeException ex) {}
		}
		return encoding;
	}
	
	/**
	 * Saves message to specified stream
	 * @param stream The stream
	 * @param options The HtmlSaveOptions
	 */
	private void writeHtml(Stream stream, HtmlSaveOptions options) 
	{
		try 
		{
			this.conversionProgressHandler = options.getCustomProgressHandler();
			ProgressEventHandlerInfo eventHandlerEventArgs = new ProgressEventHandlerInfo();
			String htmlBody = StringHelper.EMPTY;
			if (this.defaultEncoding != null)
			{
				htmlBody = this.withEncodingName(this.getHtmlBody(), this.defaultEncoding);
			}
			
			htmlBody = StringHelper.isNullOrEmpty(htmlBody) ? this.getHtmlBody() : htmlBody;
			
			if ((options.getHtmlFormatOptions() & 1) == 1) 
			{
				BooleanFlags flags = new BooleanFlags();
				flags.setFlag1((options.getHtmlFormatOptions() & 2) == 2);
				flags.setFlag4((options.getHtmlFormatOptions() & 4) == 4);
				flags.setFlag2((options.getHtmlFormatOptions() & 8) == 8);
				flags.setFlag5((options.getHtmlFormatOptions() & 16) == 16);
				flags.setFlag6((options.getHtmlFormatOptions() & 32) == 32);
				flags.setFlag7((options.getHtmlFormatOptions() & 64) == 64);
				flags.setFlag3(true);
				
				MessageFormatter formatter = new MessageFormatter();
				TextBuilder headerHtml = formatter.buildHeader(this, flags.copy()); 
				
				if (headerHtml.length() > 0) 
				{
					headerHtml.append(EncodedStrings.decode(new byte[]{}));
				}
				
				if (StringHelper.isNullOrEmpty(htmlBody) && !StringHelper.isNullOrEmpty(this.plainTextBody)) 
				{
					htmlBody = TextCodec.decodeTextWith(this.plainTextBody, this.getEncoding());
				}
				
				HtmlDocument doc = new HtmlDocument();
				doc.setContent(MessageFormatter.insertIntoBody(htmlBody, formatter.getCssStyles()));
				htmlBody = doc.render(headerHtml.toString()); 
			}
			
			List<AttachmentBase> resourcesList = new List<AttachmentBase>();
			
			for( LinkedResource linkedResource: this.getLinkedResources() )
			{
				resourcesList.addItem( linkedResource );
			}
			for( Attachment attachment : this.getAttachments() )
			{
				resourcesList.addItem( attachment );
			}
			
			AlternateView view = this.getHtmlAlternateView();
			if(view  != null )
			{
			    for(LinkedResource linkedResource : view.getLinkedResources() )
				{
					resourcesList.addItem( linkedResource );
				}
			}
			
			eventHandlerEventArgs.setEventType(0);
			eventHandlerEventArgs.setTotalMimePartCount(options.getEmbedResources() && resourcesList.size() != 0 ? resourcesList.size() + 1 : 1);
			raiseProgress(eventHandlerEventArgs);
			
			if (!StringHelper.isNullOrEmpty(htmlBody)) 
			{
				eventHandlerEventArgs.setEventType(1);
				eventHandlerEventArgs.setSavedMimePartCount(1);
				raiseProgress(eventHandlerEventArgs);
			}
			
			if (options.getEmbedResources()) 
			{
				for( AttachmentBase emb : resourcesList)
				{
				    htmlBody = embedResource(htmlBody, emb);
					if (!StringHelper.isNullOrEmpty(htmlBody)) 
					{
						 eventHandlerEventArgs.setEventType(1);
						 eventHandlerEventArgs.setSavedMimePartCount( eventHandlerEventArgs.getSavedMimePartCount() + 1);
						 raiseProgress(eventHandlerEventArgs);
					}
				}
			}
			else if (options.getSaveResourceHandler() != null) 
			{
				for( AttachmentBase emb : resourcesList)
				{
					String[] content = new String[] {null};
					options.getSaveResourceHandler().invoke(emb, content);
					htmlBody = replaceResourceReference(htmlBody, emb, content[0]);
					if (!StringHelper.isNullOrEmpty(htmlBody)) 
					{
						eventHandlerEventArgs.setEventType(1);
						eventHandlerEventArgs.setSavedMimePartCount( eventHandlerEventArgs.getSavedMimePartCount() + 1);
						raiseProgress(eventHandlerEventArgs);
					}
				}
			}
			
			if (StringHelper.isNullOrEmpty(htmlBody) && !StringHelper.isNullOrEmpty(this.plainTextBody)) 
			{
				htmlBody = TextCodec.decodeTextWith(this.plainTextBody, this.getEncoding());
			}
			
			if (StringHelper.indexOf(htmlBody, EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize()) < 0 && 
				StringHelper.indexOf(htmlBody, EncodedStrings.decode(new byte[]{}), CodePageUtils.getDefaultSize()) < 0) 
			{
				htmlBody = StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[] { htmlBody });
			}

			if( eventHandlerEventArgs.getSavedMimePartCount() == 0 )
			{
				eventHandlerEventArgs.setEventType(1);
				eventHandlerEventArgs.setSavedMimePartCount( 1 );
				raiseProgress(eventHandlerEventArgs);
			}
			
			TextEncoding outputEncoding = this.getBodyCharset();
			if(outputEncoding == null)
			{
				outputEncoding = this.getEncoding();
			}
			
			StreamWriter writer = new StreamWriter(stream, outputEncoding);
			writer.write(htmlBody);
			writer.flush();
			
			eventHandlerEventArgs.setEventType(2);
			raiseProgress(eventHandlerEventArgs);
	    } 
		finally 
		{
			this.conversionProgressHandler = null;
	    }
	}

	/**
	 * Returns html body and replace references to MailMessage's attachments with actual contents (base64-encoded). 
	 * @param htmlBody The html body
	 * @param attachment The specified attachment.
	 * @return The new string.
	 */
	private static String embedResource(String htmlBody, AttachmentBase attachment) 
	{
		String mediaType = (attachment.getContentType() != null && !StringHelper.isNullOrEmpty(attachment.getContentType().getMediaType())) 
				? attachment.getContentType().getMediaType() : EncodedStrings.decode(new byte[]{});
		String replacement = StringHelper.format(
				EncodedStrings.decode(new byte[]{}),
				new Object[] { mediaType });
		
		String base64Str = Base64Utils.encode(((MemoryStream)attachment.getStream()).toArray());
		String replaceHtmlBody = StringHelper.format(
				EncodedStrings.decode(new byte[]{}), 
				new Object[] { attachment.getContentId() });
		
		if (!StringHelper.contains(htmlBody, replaceHtmlBody) && attachment.getSourcePart() != null) 
		{
			replaceHtmlBody = attachment.getSourcePart().getLocation();
		}
		return StringHelper.replace(htmlBody, replaceHtmlBody, StringHelper.concat(new String[] { replacement, base64Str }));
	}

	/**
	 * Replaces the reference to the resource with the given location
	 * @param htmlBody The specified htmlBody needs to be processed
	 * @param attachment The resource whose reference is replaced
	 * @param replacement The new location
	 * @return The new string
	 */
	private static String replaceResourceReference(
			String htmlBody, 
			AttachmentBase attachment, 
			String replacement) 
	{
		String replaceHtmlBody = StringHelper.format(
				EncodedStrings.decode(new byte[]{}), 
				new Object[] { attachment.getContentId() });
		
		return StringHelper.replace(htmlBody, replaceHtmlBody, replacement);
	}
		
	/**
	 * Gets the HTML alternate view.
	 * @return The HTML alternate view.
	 */
	final AlternateView getHtmlAlternateView() 
	{
		for( AlternateView view : this.getAlternateViews() )
		{
			if (view.getContentType() != null && 
					!StringHelper.isNullOrEmpty( view.getContentType().getMediaType() ) && StringHelper.matchesType(view.getContentType().getMediaType(), 
							MediaTypeNames.Text.HTML,
							(short) 5))
			{
				return view;
			}
			
		}
		return null;
	}

	/**
	 *  Gets the plain text alternate view.
	 * @return The plain text alternate view.
	 */
	final AlternateView getPlainTextAlternateView() 
	{
		for( AlternateView view : this.getAlternateViews() )
		{
			if (view.getContentType() != null && 
					!StringHelper.isNullOrEmpty(view.getContentType().getMediaType()) 
					&& StringHelper.matchesType(view.getContentType().getMediaType(), 
							MediaTypeNames.Text.PLAIN,
							(short) 5))
			{
				return view;
			}
		}
		return null;
	}

	/**
	 * Checks whether any alternate view or attachment has a content type matching the checked values
	 * @return true if such an alternate view or attachment exists
	 */
	private boolean hasMatchingAttachment() 
	{
		
		for( AttachmentBase attachment : this.getAllAttachmentBases() )
		{
			if (attachment.getContentType() != null && (StringHelper.endsWith(attachment.getContentType().getMediaType(), EncodedStrings.decode(new byte[]{})) ||
					(attachment.getContentType().getParameters().containsKey(EncodedStrings.decode(new byte[]{})) && StringHelper.matchesType(attachment.getContentType().getParameters().get_Item(EncodedStrings.decode(new byte[]{})), 
							EncodedStrings.decode(new byte[]{}),
							(short) 5))) || 
							((EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getMediaType()) || 
							EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getMediaType())) &&  
							(EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getParameters().get_Item(EncodedStrings.decode(new byte[]{}))) || 
							(EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getName()) &&  
							!EncodedStrings.decode(new byte[]{}).equals(attachment.getContentType().getParameters().get_Item(EncodedStrings.decode(new byte[]{})))))))
			{
				return true; 
			}
		}
		
		return false;
	}
	
	/**
	 * Checks whether any alternate view or attachment has a content type parameter with the checked value
	 * @return true if such an alternate view or attachment exists
	 */
	private boolean hasMatchingParameter() 
	{
		for( AttachmentBase attachment : this.getAllAttachmentBases() )
		{
			if (attachment.getContentType() != null && 
					attachment.getContentType().getParameters().containsKey(EncodedStrings.decode(new byte[]{})) && 
					StringHelper.matchesType(attachment.getContentType().getParameters().get_Item(EncodedStrings.decode(new byte[]{})),
							EncodedStrings.decode(new byte[]{}),
							(short) 5))
			{
				return true;
			}
			
		}
		return false;
	}
	
	/**
	 * Gets the list of all attachment bases. The list including alternate views 
	 * @return The list of attachment bases.
	 */
	private List<AttachmentBase> getAllAttachmentBases() 
	{
		List<AttachmentBase> allAttachments = new List<AttachmentBase>();
		
		for( AttachmentBase attachment : this.getAlternateViews() )
		{
			allAttachments.addItem( attachment );
		}

		for( AttachmentBase attachment : this.getAttachments() )
		{
			allAttachments.addItem( attachment );
		}
			
		return allAttachments;
	}
	
	/**
	 * Replaces the old value, together with the text before it back to the last start marker,
	 * with the formatted new value when that marker comes after the last end marker
	 * @param body The HTML body.
	 * @param oldValue The old value to check.
	 * @param newValue The new value 
	 * @param isReplaced The replaced checker
	 * @return The replaced string
	 */
	private static String replaceWithContext(String body, String oldValue, String newValue, boolean[] isReplaced) 
	{
		isReplaced[0] = true;
		if (!StringHelper.isNullOrEmpty(body) && !StringHelper.isNullOrEmpty(oldValue) && !StringHelper.isNullOrEmpty(newValue)) 
		{
			int matchStart = StringHelper.indexOfOrdinal(body, oldValue);
			if (matchStart == -1) 
			{
				isReplaced[0] = false;
				return body;
			}
			
			String lastNonMatchedBody = StringHelper.substring(body, 0, matchStart);
			int multiReplaceStartPattern = StringHelper.lastIndexOf(lastNonMatchedBody, EncodedStrings.decode(new byte[]{}), (short)5 );
			int multiReplaceEndPattern = StringHelper.lastIndexOf(lastNonMatchedBody, EncodedStrings.decode(new byte[]{}), (short)5 );
			int tagStart = 0;
			String tagFormat = StringHelper.EMPTY;
			if (multiReplaceStartPattern > multiReplaceEndPattern) 
			{
				tagStart = multiReplaceStartPattern;
				tagFormat = EncodedStrings.decode(new byte[]{});
				String beforeRefTagString = StringHelper.substring(body, tagStart, matchStart + oldValue.length() - tagStart);
				return StringHelper.replace(body, beforeRefTagString, StringHelper.format(tagFormat, new Object[] { newValue }));
			}
			
			isReplaced[0] = false;
			return body;
		}
		return body;
	}
}
