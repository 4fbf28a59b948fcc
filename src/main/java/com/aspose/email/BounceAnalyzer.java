/*
 * Decides whether a message is a delivery failure and fills a BounceResult with recipient, action,
 * reason, status and the attached original message. A content-type parameter check comes first,
 * and only when it marks the result bounced are the first two attachments inspected, either as
 * delivery-status text or as an attached message. While the result is still not bounced, a
 * diagnostic header and then keyword rules are tried in that order. The rules come from an
 * embedded XML resource and score the sender address, subject and body.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.resources.ResourceLoader;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.xml.ElementNode;
import com.aspose.email.internal.xml.QueryWriterBuffer;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class BounceAnalyzer {

	/**
	 * Name of the embedded resource holding the rule document that loadRules reads.
	 */
	static final String resourceName = MessageDecoder.decode(new byte[]{});
	
	public final BounceResult analyze(MapiMessage mapiMessage)
	{
		ArgumentValidator.requireNonNull(mapiMessage, MessageDecoder.decode(new byte[]{}));
		// The MAPI message is turned into a MailMessage by the converter for its message class, so
		// both overloads share one analysis path.
		MapiMessageConverter encoder = MimeEncodingRegistry.getInstance().getEncoder(mapiMessage.getMessageClass());
		return analyze(encoder.convert(mapiMessage));
	}
	
	public final BounceResult analyze(MailMessage mailMessage)
	{
		ArgumentValidator.requireNonNull(mailMessage, MessageDecoder.decode(new byte[]{}));
		BounceResult result = new BounceResult();
		// This check is the gate for attachment parsing; it can only set bounced to true and never
		// clears it.
		checkReportContentType(mailMessage, result);
		if (result.isBounced())
		{
			if (mailMessage.getAttachments().size() > 0)
			{
				// The first attachment is parsed as delivery-status text when its name matches, or
				// loaded as the original message when its media type matches; keyword matching
				// also runs in the second and third cases.
				if (MessageDecoder.decode(new byte[]{}).equals(mailMessage.getAttachments().get_Item(0).getName()))
				{
					// The stream is cast to MemoryStream because parseDeliveryStatus reads its
					// whole byte array at once.
					parseDeliveryStatus(ArrayHelper.castAs(mailMessage.getAttachments().get_Item(0).getDataStream(), MemoryStream.class), result);
				}
				else if (mailMessage.getAttachments().get_Item(0).getContentType() != null && MessageDecoder.decode(new byte[]{}).equals(mailMessage.getAttachments().get_Item(0).getContentType().getMediaType()))
				{
					result.setOriginalMessage(MailMessage.loadFromStream(mailMessage.getAttachments().get_Item(0).getDataStream()));
					matchBounceKeywords(mailMessage, result);
				}
				else
				{
					matchBounceKeywords(mailMessage, result);
				}
				// A matching second attachment replaces any original message already taken from
				// the first one.
				if (mailMessage.getAttachments().size() > 1 && mailMessage.getAttachments().get_Item(1).getContentType() != null)
				{
					if (MessageDecoder.decode(new byte[]{}).equals(mailMessage.getAttachments().get_Item(1).getContentType().getMediaType()))
					{
						result.setOriginalMessage(MailMessage.loadFromStream(mailMessage.getAttachments().get_Item(1).getDataStream()));
					}
				}
			}
		}
		// Each fallback runs only while the result is still not bounced, so a hit in the header
		// stops keyword matching.
		if (!result.isBounced())
		{
			readDiagnosticHeader(mailMessage, result);
		}
		if (!result.isBounced())
		{
			matchBounceKeywords(mailMessage, result);
		}
		return result;
	}

	/**
	 * A non-empty header value marks the result bounced with action 4 and uses the header text
	 * itself as the recipient.
	 */
	private void readDiagnosticHeader(MailMessage mailMessage, BounceResult result) {
		String value = (String) mailMessage.getHeaders().getParsedValue(MessageDecoder.decode(new byte[]{}));
		if (!StringHelper.isNullOrEmpty(value))
		{
			result.setBounced(true);
			result.setAction(4);
			result.setRecipient(value);
		}
	}

	private void checkReportContentType(MailMessage mailMessage, BounceResult result) {
		ContentType contentType = (ContentType) mailMessage.getHeaders().getParsedValue(MessageDecoder.decode(new byte[]{}));
		// A missing content type or parameter leaves the result untouched.
		if (contentType != null)
		{
			if (contentType.getParameters().containsKey(MessageDecoder.decode(new byte[]{}))) 
			{
				if (MessageDecoder.decode(new byte[]{})
						.equals(contentType.getParameters().get_Item(MessageDecoder.decode(new byte[]{}))))
				{
					result.setBounced(true);
				}
			}
		}
	}

	private void parseDeliveryStatus(MemoryStream memoryStream, BounceResult result) {
		// The whole part is decoded as text with the encoding EncodingProvider supplies.
		String content = EncodingProvider.getTextEncoding().getString(memoryStream.toArray());
		String[] lines = StringHelper.split(content, new String[] { ((String)MessageDecoder.decode(new byte[]{}))}, 1);
		for (String line : lines)
		{
			String[] values = StringHelper.splitByChars(line, new char[] {}, (short)1);
			// Only lines that split into exactly a field name and a value are used; other lines
			// are skipped.
			if (values.length == 2)
			{
				// The field name is looked up in statusCodeMap; indexes 0 to 3 pick recipient,
				// action, reason or status, and any other index falls through with no effect.
				switch (statusCodeMap.indexOf(values[0]))
				{
					case 0:
						// The value is trimmed, a decoded substring is removed, and it is trimmed
						// again.
						result.setRecipient(StringHelper.trim(StringHelper.replace(StringHelper.trim(values[1]), MessageDecoder.decode(new byte[]{}), StringHelper.EMPTY)));
						break;
					case 1:
						// Only two recognised values set the action, to 4 or 1; any other value
						// leaves it unchanged.
						if (MessageDecoder.decode(new byte[]{}).equals(StringHelper.trim(values[1])))
						{
							result.setAction(4);
						}
						else if (MessageDecoder.decode(new byte[]{}).equals(StringHelper.trim(values[1])))
						{
							result.setAction(1);
						}
						break;
					case 2:
						result.setReason(StringHelper.trim(values[1]));
						break;
					case 3:
						result.setStatus(StringHelper.trim(values[1]));
						break;
				}
			}
		}
	}

	private void matchBounceKeywords(MailMessage mailMessage, BounceResult result) {
		int matchCount = 0;
		QueryWriterBuffer rules = loadRules();
		for (ElementNode rule : (Iterable<ElementNode>) rules.selectNodes(MessageDecoder.decode(new byte[]{})))
		{
			// The count restarts at zero for each rule while m keeps the running maximum, so once
			// any rule scores two, every later rule also reaches the recipient extraction below.
			int m = matchCount;
			matchCount = 0;
			// A blank sender attribute, a null sender or an empty address skips the sender check.
			if (!"".equals(StringHelper.trim(rule.getAttribute(MessageDecoder.decode(new byte[]{})))) && mailMessage.getFrom() != null && !StringHelper.isNullOrEmpty(mailMessage.getFrom().getAddress()) && StringHelper.indexOf(mailMessage.getFrom().getAddress(), rule.getAttribute(MessageDecoder.decode(new byte[]{})), (short)5) != -1)
			{
				matchCount++;
			}
			if (mailMessage.getSubject() != null)
			{
				if (!"".equals(StringHelper.trim(rule.getAttribute(MessageDecoder.decode(new byte[]{}))))) 
				{
					if (StringHelper.indexOf(mailMessage.getSubject(), rule.getAttribute(MessageDecoder.decode(new byte[]{})), (short)5) != -1) 
					{
						matchCount++;
					}
				}
			}
			if (!"".equals(StringHelper.trim(rule.getAttribute(MessageDecoder.decode(new byte[]{}))))) 
			{
				// A body hit also applies the rule's action, so the action comes from the last
				// body-matching rule seen before the loop ends.
				if (StringHelper.indexOf(mailMessage.getBody(), rule.getAttribute(MessageDecoder.decode(new byte[]{})), (short)5) != -1) 
				{
					matchCount++;
					applyRuleAction(rule, result);
				}
			}
			// Keep the highest match count seen so far
			matchCount = IntMath.max(matchCount, m);
			// More than one hit is needed: subject and body matching give 2 and mark the result
			// bounced, while a body match alone gives 1 and does not.
			if (matchCount > 1)
			{
				String body = mailMessage.getBody();
				// Searching starts at the rule's body text, or at 0 when it is absent, because max
				// lifts the -1 from indexOf to 0.
				int startIndex = IntMath.max(StringHelper.indexOf(body, rule.getAttribute(MessageDecoder.decode(new byte[]{})), (short)5), 0);
				String separator = MessageDecoder.decode(new byte[]{});
				// A successful match found from startIndex supplies the recipient; a failed match
				// keeps any earlier recipient.
				ParseResult result2 = new PathSplitter(separator).match(body, startIndex);
				if (result2 != null && result2.isSuccess())
				{
					result.setRecipient(result2.getValue());
				}
				result.setBounced(true);
				// The loop stops early only once both a non-zero action and a recipient are known;
				// otherwise later rules may still change them.
				if (result.getAction() != 0 && !StringHelper.isNullOrEmpty(result.getRecipient()))
				{
					break;
				}
			}
		}
	}

	/**
	 * Rule action values sit at statusCodeMap indexes 4 to 8, each mapping to one action code;
	 * unmatched values leave the action unchanged.
	 */
	private void applyRuleAction(ElementNode rule, BounceResult result) {
		switch (statusCodeMap.indexOf(rule.getAttribute(MessageDecoder.decode(new byte[]{}))))
		{
			case 4:
				result.setAction(4);
				break;
			case 5:
				result.setAction(1);
				break;
			case 6:
				result.setAction(5);
				break;
			case 7:
				result.setAction(3);
				break;
			case 8:
				result.setAction(2);
				break;
		}
	}

	/**
	 * The rule document is loaded afresh on every call, and the stream is disposed in the finally
	 * block even when loading throws.
	 */
	private QueryWriterBuffer loadRules() {
		QueryWriterBuffer queryInfo = new QueryWriterBuffer();
		Stream stream = ResourceLoader.getInstance().getResourceStream(ArrayHelper.typeOf(BounceAnalyzer.class), resourceName);
		try 
		{
			queryInfo.load(stream);
		} finally 
		{
			if (stream != null) 
			{
				stream.dispose();
			}
		}
		return queryInfo;
	}

	// Indexes 0-3 are delivery status field names, indexes 4-8 are rule action values
	private static final NameTable statusCodeMap = new NameTable(MessageDecoder.decode(new byte[]{}), 
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
}
