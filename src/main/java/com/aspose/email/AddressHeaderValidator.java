/*
 * Checks the text of an email address header and returns the first problem found as a message, or
 * null when the header passes. tokenize splits the text into a flat list of ResponseNode tokens:
 * trimmed atoms, escaped characters, quoted strings and domain literals, with comments dropped.
 * extractAngleAddresses then folds each <...> span into a single angle-address node, and
 * validateTokens cuts the result at ',', ';' and ':' into mailboxes and groups. Each mailbox
 * passes down a chain of checks: phrase or global address, then local part and domain, then
 * dot-separated labels, then atom text. Every check signals failure by throwing FormatException,
 * which validateHeader alone turns into its return value. Atoms keep raw text, so most methods
 * track a token index plus a character offset inside that token and rebuild sublists from both.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;

/// <summary>
/// Node type codes: 0 atom, 1 escaped character, 2 quoted string, 3 comment,
/// 4 angle address, 5 domain literal, 6 mailbox, 7 group.
/// </summary>
class AddressHeaderValidator {
	/**
	 * Characters that validateAtomText rejects anywhere inside an atom; shared by every atom
	 * check, including phrase words and domain and local-part labels.
	 */
	private static final char[] forbiddenChars = new char[] {};
	/**
	 * Characters stripped from both ends of every atom slice before its emptiness is tested, so a
	 * slice made only of these characters is dropped instead of becoming an empty atom.
	 */
	private static final char[] trimChars = new char[] {};
	
	/// <summary>
	///  Checks if single address header is valid. Returns error message if validation fails or null if validation succeeds.
	/// </summary>
	static String validateSingleAddress(String header)
	{
	    // Single-address mode: validateTokens stops at the first divider it handles, and any
	    // non-empty content left after it becomes a list error.
	    return validateHeader(header, false);
	}
	
	/// <summary>
	/// Checks if address list header is valid. Returns error message if validation fails or null if validation succeeds.
	/// </summary>
	static String validateAddressList(String header)
	{
	    // List mode: validateTokens keeps splitting at dividers until the tokens run out.
	    return validateHeader(header, true);
	}
	
	/**
	 * Shared by both entry points; the flag only changes how validateTokens treats content after
	 * the first divider.
	 */
	private static String validateHeader(String header, boolean isMultipleAddresses)
	{
	    // A null or empty argument is a caller error and throws, whereas a header that becomes
	    // empty only after trimming is a validation result and is returned as a message.
	    if (StringHelper.isNullOrEmpty(header))
	    {
	        throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
	    }

	    header = StringHelper.trim(header, trimChars);
	    if (StringHelper.isNullOrEmpty(header))
	    {
	        return StringHelper.format("{0} header is empty.", 
	    	new Object[] {MessageDecoder.decode(new byte[] {})});
	    }

	    // The order is required: validateTokens only searches atoms for dividers, so angle
	    // addresses must already be folded into non-atom nodes or a ',' or ':' inside <...> would
	    // split the address.
	    try
	    {
	        List<ResponseNode> tokens = tokenize(header);
	        tokens = extractAngleAddresses(tokens);
	        validateTokens(tokens, isMultipleAddresses);
	        return null;
	    }
	    catch (FormatException ex)
	    {
	        // Only FormatException becomes a message; argument exceptions thrown by the helpers
	        // still propagate to the caller.
	        return ex.getMessage(); 
	    }
	}
	
	/**
	 * Walks the tokens looking for ',', ';' and ':' in atoms. groupEndIndex is the first token not
	 * yet consumed and position is the offset inside that token where unconsumed text starts, so
	 * each divider closes a piece made of that tail, any whole tokens after it, and the text of
	 * token i before the divider. ',' and ';' close a mailbox; ':' closes a group name and starts
	 * a scan for the ';' that ends the group, whose content is validated by a recursive call in
	 * list mode. Whatever follows the last divider is validated as the final mailbox.
	 */
	private static void validateTokens(IGenericList<ResponseNode> tokens, boolean isMultipleMailboxesAllowed)
	{
	    if (tokens == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
	    int position = 0;
	    int groupEndIndex = 0;
	    int i = 0;
	    // Starts at -1 so the first search in each token begins at offset 0.
	    int previousPosition = (-1);
	    char[] addressTokenDividers = new char[] {',', ';', ':'};
	    boolean groupFound = false;
	
	    // the same token is searched again after each divider, so the index only moves on explicitly
	    while (i < tokens.size())
	    {
	        // Only atoms can hold dividers; quoted strings, domain literals and angle addresses
	        // are skipped whole, so a ',' inside them never splits a mailbox.
	        if (tokens.get_Item(i).getType() != 0)
	        {
	            i++;
	            continue;
	        }
	        // The search resumes one character after the previous divider in the same token, so
	        // several dividers in one atom are handled one per pass without advancing i.
	        previousPosition = StringHelper.indexOfAny(tokens.get_Item(i).getText(), addressTokenDividers, previousPosition + 1);
	        // No divider left in this token; previousPosition is now -1, so the search in the next
	        // token starts at offset 0.
	        if (previousPosition < 0)
	        {
	            i++;
	            continue;
	        }
	
	        List<ResponseNode> potentialMailbox = new List<ResponseNode>();
	        // The pending piece began in an earlier token: take the rest of that token from
	        // position, then every whole token up to i. position is reset to 0 because what
	        // remains of the piece starts at the beginning of token i.
	        if (groupEndIndex < i)
	        {
	            if (position > 0)
	            {
	                if (position < tokens.get_Item(groupEndIndex).getText().length())
	                {
	                    String potentialAtom = StringHelper.substring(tokens.get_Item(groupEndIndex).getText(), position, tokens.get_Item(groupEndIndex).getText().length() - position);
	                    potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                    if (!StringHelper.isNullOrEmpty(potentialAtom))
	                        potentialMailbox.addItem(new ResponseNode(0, potentialAtom));
	                }
	
	                groupEndIndex++;
	            }
	
	            while (groupEndIndex < i)
	            {
	                potentialMailbox.addItem(tokens.get_Item(groupEndIndex));
	                groupEndIndex++;
	            }
	
	            position = 0;
	        }
	
	        if (previousPosition > position)
	        {
	            String potentialAtom = StringHelper.substring(tokens.get_Item(i).getText(), position, previousPosition - position);
	            potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	            if (!StringHelper.isNullOrEmpty(potentialAtom))
	                potentialMailbox.addItem(new ResponseNode(0, potentialAtom));
	        }
	
	        switch (tokens.get_Item(i).getText().charAt(previousPosition))
	        {
	            case ',':
	            case ';':
	                // Moves the piece start just past the divider, so the next piece in this token
	                // begins after it.
	                position = previousPosition + 1;
	
	                // An empty piece, as between two dividers in ",,", is skipped; the continue
	                // also bypasses the single-address stop below, so empty entries never end the
	                // loop.
	                if (potentialMailbox.size() < 1)
	                    continue;
	                validateMailbox(potentialMailbox);
	                break;
	            case ':':
	                // Text before ':' is the group display name and must satisfy the phrase rules.
	                validatePhrase(potentialMailbox);
	                position = previousPosition + 1;
	                // The group body starts in token i right after the ':'.
	                groupEndIndex = i;
	
	                // When ':' is the last character of its token, the body starts at the next
	                // token, so both offsets are reset and i moves on.
	                if (position == tokens.get_Item(i).getText().length())
	                {
	                    position = 0;
	                    previousPosition = (-1);
	                    i++;
	                }
	
	                // Inner scan for the ';' that closes the group; it resumes in the current
	                // token after the ':' and treats ',' as ordinary text, leaving member
	                // separators to the recursive call.
	                for (; i < tokens.size(); i++)
	                {
	                    if (tokens.get_Item(i).getType() != 0)
	                    {
	                        continue;
	                    }
	                    previousPosition = StringHelper.indexOf(tokens.get_Item(i).getText(), ";", previousPosition + 1);
	                    if (previousPosition < 0)
	                        continue;
	
	                    // Collects the group body the same way mailboxes are collected: the tail
	                    // of the start token, whole tokens between, then text before the ';'.
	                    List<ResponseNode> potentialGroup = new List<ResponseNode>();
	                    if (groupEndIndex < i)
	                    {
	                        if (position > 0)
	                        {
	                            if (position < tokens.get_Item(groupEndIndex).getText().length())
	                            {
	                                String potentialAtom = StringHelper.substring(tokens.get_Item(groupEndIndex).getText(), position, tokens.get_Item(groupEndIndex).getText().length() - position);
	                                potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                                if (!StringHelper.isNullOrEmpty(potentialAtom))
	                                    potentialGroup.addItem(new ResponseNode(0, potentialAtom));
	                            }
	
	                            groupEndIndex++;
	                        }
	
	                        while (groupEndIndex < i)
	                        {
	                            potentialGroup.addItem(tokens.get_Item(groupEndIndex));
	                            groupEndIndex++;
	                        }
	
	                        position = 0;
	                    }
	
	                    if (previousPosition > position)
	                    {
	                        String potentialAtom = StringHelper.substring(tokens.get_Item(i).getText(), position, previousPosition - position);
	                        potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                        if (!StringHelper.isNullOrEmpty(potentialAtom))
	                            potentialGroup.addItem(new ResponseNode(0, potentialAtom));
	                    }
	
	                    // The body is validated as an address list; an empty body such as "name:;"
	                    // is accepted without a call.
	                    if (potentialGroup.size() > 0)
	                        validateTokens(potentialGroup, true);
	                    // The piece start moves past ';' and the inner loop ends without advancing
	                    // i, so the outer loop goes on searching token i after the ';'.
	                    position = previousPosition + 1;
	                    groupFound = true;
	                    break;
	                }
	
	                // The tokens ran out before a ';' closed the group.
	                if (!groupFound)
	                {
	                    @SuppressWarnings("unused")
						ResponseNode group = new ResponseNode(7, potentialMailbox);
	                    String errorMsg = StringHelper.format("{0} header contains group \"{1}\" that doesn't have ';' character at the end.", new Object[] {
	                        });
	                    throw new FormatException(errorMsg);
	                }
	                break;
	        }
	        if (!isMultipleMailboxesAllowed)
	        {
	            groupFound = true;
	            break;
	        }
	    }
	
	    // The trailing piece after the last divider, or the whole token list when there was none,
	    // is validated as the final mailbox.
	    List<ResponseNode> potentialMailbox1 = new List<ResponseNode>();
	    // position > 0 means the token at groupEndIndex was partly consumed, so only its tail is
	    // taken before the whole tokens that follow.
	    if (position > 0)
	    {
	        if (position < tokens.get_Item(groupEndIndex).getText().length())
	        {
	            String potentialAtom = StringHelper.substring(tokens.get_Item(groupEndIndex).getText(), position, tokens.get_Item(groupEndIndex).getText().length() - position);
	            potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	            if (!StringHelper.isNullOrEmpty(potentialAtom))
	                potentialMailbox1.addItem(new ResponseNode(0, potentialAtom));
	        }
	
	        groupEndIndex++;
	    }
	
	    while (groupEndIndex < tokens.size())
	    {
	        potentialMailbox1.addItem(tokens.get_Item(groupEndIndex));
	        groupEndIndex++;
	    }
	
	    if (potentialMailbox1.size() > 0)
	    {
	        if (!isMultipleMailboxesAllowed && groupFound)
	            throw new FormatException("\"{0}\" header contains an email address list, but can contain only a single email address.");
	        validateMailbox(potentialMailbox1);
	    }
	}
	
	/**
	 * Accepts either a bare global address, a plain phrase, or a phrase followed by one angle
	 * address, after which only comment nodes may appear.
	 */
	private static void validateMailbox(List<ResponseNode> mailbox)
	{
	    if (mailbox == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
	    if (mailbox.size() < 1)
	        return;
	
	    // Index of the first angle-address node, or a negative value when there is none.
	    int addressStartIndex = mailbox.findIndex(new Predicate() {
	    	@Override
	    	public boolean invoke(Object x0) {
				return ((ResponseNode)x0).getType() == 4;
			}});
	    // Built only so error messages can render the whole mailbox.
	    ResponseNode mailboxNode = new ResponseNode(6, mailbox);
	
	    // Without an angle address the mailbox is first tried as an address; if that fails it is
	    // accepted as a plain phrase, and only when both fail is the phrase error reported.
	    if (addressStartIndex < 0)
	        try
	        {
	            validateGlobalAddress(mailbox);
	        }
	        catch (FormatException globalAddressException)
	        {
	            try
	            {
	                validatePhrase(mailbox);
	            }
	            catch (FormatException phraseException)
	            {
	                String errorMsg = StringHelper.format("{0} header contains invalid address \"{1}\": {2}", new Object[] {
	                    MessageDecoder.decode(new byte[] {}),
	                    mailboxNode.toString(),
	                        phraseException.getMessage()});
	                throw new FormatException(errorMsg);
	            }
	        }
	    else
	    {
	        // Searches from just after the angle address for the first node that is not a comment;
	        // the result is either negative or above zero, so the check below means such a node
	        // exists.
	        int globalAddressStartIndex = mailbox.findIndex(addressStartIndex + 1, new Predicate() {
	        	@Override
	        	public boolean invoke(Object x0) {
				return ((ResponseNode)x0).getType() != 3;
			}});
	        if (globalAddressStartIndex > 0)
	        {
	            String errorMsg = StringHelper.format("{0} header contains invalid address \"{1}\": {2}", new Object[] {
	                MessageDecoder.decode(new byte[] {}),
	                mailboxNode.toString(), "phrase can't be placed after global address."});
	            throw new FormatException(errorMsg);
	        }

	        // Nodes before the angle address form the display name, which must be a valid phrase.
	        List<ResponseNode> phraseList = new List<ResponseNode>();
	        for (int i = 0; i < addressStartIndex; i++)
	            phraseList.addItem(mailbox.get_Item(i));
	        validatePhrase(phraseList);
	    }
	}
	
	/**
	 * A phrase may hold atoms, quoted strings and comments; an escaped character, domain literal,
	 * angle address or any other node type ends validation with an error.
	 */
	private static void validatePhrase(List<ResponseNode> phraseList)
	{
	    if (phraseList == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));

	    for (int i = 0; i < phraseList.size(); i++)
	    {
	        switch (phraseList.get_Item(i).getType())
	        {
	            case 0:
	                // Spaces become '_' before the atom check because validateAtomText rejects
	                // spaces, while a phrase may contain words separated by them; e.g. "John
	                // Smith" is checked as "John_Smith".
	                String atom = StringHelper.replace(phraseList.get_Item(i).getText(), (char)0x20, (char)0x5f);
	                validateAtomText(atom);
	                break;
	            case 2:
	            case 3:
	                break;
	            default:
					// The group-typed node is built only to render the phrase in the error
					// message.
					ResponseNode phrase = new ResponseNode(7, phraseList);
	                String errorMsg = StringHelper.format("{0} address contains invalid phrase \"{1}\".", new Object[] {
	                    MessageDecoder.decode(new byte[] {}),
	                    phrase.toString()
	                        });
	                throw new FormatException(errorMsg);
	        }
	    }
	}
	
	/**
	 * Splits the header at the divider characters handled by the switch below; text between them
	 * becomes trimmed atoms, and quoted strings, comments and domain literals are read as whole
	 * blocks by readEnclosed.
	 */
	private static List<ResponseNode> tokenize(String inputString)
	{
	    if (StringHelper.isNullOrEmpty(inputString))
	    {
	        throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
	    }

	    List<ResponseNode> elementList = new List<ResponseNode>();
	    char[] dividers = new char[] {};
	    int position = 0;
	    int bracketPosition = 0;
	    // Each pass finds the next divider at or after position; the loop ends when none remains.
	    while ((bracketPosition = StringHelper.indexOfAny(inputString, dividers, position)) >= 0)
	    {
	        // Text before the divider becomes an atom if anything is left after trimming.
	        if (bracketPosition > position)
	        {
	            String potentialAtom = StringHelper.substring(inputString, position, bracketPosition - position);
	            potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	            if (!StringHelper.isNullOrEmpty(potentialAtom))
	                elementList.addItem(new ResponseNode(0, potentialAtom));
	        }

	        switch (inputString.charAt(bracketPosition))
	        {
	            case ' ':
	                // A space only separates atoms, so "a b" yields the two atoms "a" and "b".
	                position = bracketPosition + 1;
	                continue;
	            case '\"':
	                // readEnclosed appends the block node itself and returns the index just after
	                // the closing character.
	                position = readEnclosed(inputString, bracketPosition, 2, elementList);
	                continue;
	            case '(':
	                position = readEnclosed(inputString, bracketPosition, 3, elementList);
	                continue;
	            // A closing character met here has no opener, because readEnclosed consumes
	            // matched closers.
	            case ')':
	            case ']':
	                String errorMessage = StringHelper.format("{0} header contains unescaped unpaired character '{1}'.", new Object[] { MessageDecoder.decode(new byte[] {}), inputString.charAt(bracketPosition)});
	                throw new FormatException(errorMessage);
	            case '[':
	                position = readEnclosed(inputString, bracketPosition, 5, elementList);
	                continue;
	            case '\\':
	                // A backslash escapes the next character into a type 1 node such as "\," so it
	                // never acts as a divider; a trailing backslash has nothing to escape and
	                // fails.
	                if (bracketPosition == inputString.length() - 1)
	                {
	                    throw new FormatException("\"{0}\" address contains unescaped character \"\\\" at the end.");
	                }
	                else
	                    elementList.addItem(new ResponseNode(1, StringHelper.concat(new Object[] {"\\", inputString.charAt(bracketPosition + 1)})));
	                // Skips both the backslash and the escaped character.
	                position = bracketPosition + 2;
	                continue;
	        }
	    }

	    // Text after the last divider becomes the final atom.
	    if (position < inputString.length())
	    {
	        String potentialAtom = StringHelper.substring(inputString, position, inputString.length() - position);
	        potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	        if (!StringHelper.isNullOrEmpty(potentialAtom))
	            elementList.addItem(new ResponseNode(0, potentialAtom));
	    }
	    return elementList;
	}
	
	/**
	 * Scans from the opening character to its match, collecting inner atoms and escapes into a
	 * child list, then appends a node of blockType unless it is a comment and returns the index
	 * after the closer. For "\"a\\\"b\" x" opened at 0, the backslash at 2 adds atom "a" and
	 * escape "\\\"", the quote at 5 closes with atom "b", and 6 is returned.
	 */
	private static int readEnclosed(String stringWithOpeningBracket, int openingBracketPosition, int blockType, List<ResponseNode> elementList)
	{
	    if (StringHelper.isNullOrEmpty(stringWithOpeningBracket))
	        throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
	
	    if (openingBracketPosition < 0 || openingBracketPosition >= stringWithOpeningBracket.length())
	        throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
	
	    if (elementList == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
	    char[] dividers;
	
	    // Only block types 2, 3 and 5 are accepted; the divider set decides which characters can
	    // nest or close the block.
	    switch (blockType)
	    {
	        case 2:
	            dividers = new char[] { '\"', '\\' };
	            break;
	        case 3:
	            dividers = new char[] {};
	            break;
	        case 5:
	            dividers = new char[] {};
	            break;
	        default:
	            throw new InvalidEnumArgumentException(MessageDecoder.decode(new byte[] {}));
	    }

	    // Nesting depth: '(' raises it and any closing character lowers it, so nested comments
	    // close only at the matching ')'.
	    int bracketCounter = 1;
	    int innerEnclosedBracketPosition = openingBracketPosition;
	    int position = openingBracketPosition + 1;
	    List<ResponseNode> potentialEnclosedElements = new List<ResponseNode>();
	    while ((innerEnclosedBracketPosition = StringHelper.indexOfAny(stringWithOpeningBracket, dividers, innerEnclosedBracketPosition + 1)) > 0)
	    {
	        if (stringWithOpeningBracket.charAt(innerEnclosedBracketPosition) == '\\')
	        {
	            // Text between the last stop and the backslash becomes an atom before the escape
	            // node is added.
	            if (innerEnclosedBracketPosition - position > 0)
	            {
	                String potentialAtom = StringHelper.substring(stringWithOpeningBracket, position, innerEnclosedBracketPosition - position);
	                potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                if (!StringHelper.isNullOrEmpty(potentialAtom))
	                    potentialEnclosedElements.addItem(new ResponseNode(0, potentialAtom));
	            }

	            if (innerEnclosedBracketPosition == stringWithOpeningBracket.length() - 1)
	                throw new FormatException("\"{0}\" address contains unescaped character \"\\\" at the end.");

	            potentialEnclosedElements.addItem(new ResponseNode(1, StringHelper.concat(new Object[] {"\\", stringWithOpeningBracket.charAt(innerEnclosedBracketPosition + 1)})));
	            position = innerEnclosedBracketPosition + 2;
	            // Together with the +1 in the search, the next scan begins two characters after
	            // the backslash, skipping the escaped character.
	            innerEnclosedBracketPosition++;
	            continue;
	        }
	        switch (stringWithOpeningBracket.charAt(innerEnclosedBracketPosition))
	        {
	            case '\"':
	            case ')':
	            case ']':
	                bracketCounter--;
	                // Only the outermost closer finishes the block; inner closers just lower the
	                // count.
	                if (bracketCounter == 0)
	                {
	                    if (innerEnclosedBracketPosition - position > 0)
	                    {
	                        String potentialAtom = StringHelper.substring(stringWithOpeningBracket, position, innerEnclosedBracketPosition - position);
	                        potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                        if (!StringHelper.isNullOrEmpty(potentialAtom))
	                            potentialEnclosedElements.addItem(new ResponseNode(0, potentialAtom));
	                    }

	                    // A CR inside atoms of any enclosed block is rejected before the block
	                    // node is built.
	                    checkNoCarriageReturn(potentialEnclosedElements, blockType);
	                    // comments are dropped from the token list
	                    if (blockType != 3)
	                        elementList.addItem(new ResponseNode(blockType, potentialEnclosedElements));
	                    return innerEnclosedBracketPosition + 1;
	                }
	                break;
	            case '(':
	                bracketCounter++;
	                break;
	            case '[':
	                // Raised only when '[' is in the divider set of the current block type.
	                throw new FormatException("\"{0}\" header is invalid: character '[' can't be placed inside of square brackets.");
	        }
	    }

	    // The string ended before the block closed; the message shows the first divider of the
	    // set, which for a quoted string is '"'.
	    String errorMessage = StringHelper.format("{0} header contains unescaped unpaired character '{1}'.", new Object[] { MessageDecoder.decode(new byte[] {}), dividers[0] });
	    throw new FormatException(errorMessage);
	}
	
	/**
	 * Replaces each <...> span, which may cross several tokens such as a quoted local part, with
	 * one type 4 node holding the tokens inside, copying all other tokens and text through in
	 * order. position is the first token not yet copied, bracketIndex the offset in the current
	 * atom where the next search starts, and start the offset of the pending '<' or -1.
	 */
	private static List<ResponseNode> extractAngleAddresses(IGenericList<ResponseNode> tokens)
	{
	    if (tokens == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
	    int position = 0;
	    int i = 0;
	    int start = (-1);
	    int bracketIndex = 0;
	    char[] angleBrackets = new char[] {'<', '>'};
	    List<ResponseNode> tokenList = new List<ResponseNode>();
	    while (i < tokens.size())
	    {
	        if (tokens.get_Item(i).getType() != 0)
	        {
	            i++;
	            continue;
	        }
	        // A '>' met before any '<' is unpaired and fails at once.
	        if (bracketIndex < tokens.get_Item(i).getText().length() && (start = StringHelper.indexOfAny(tokens.get_Item(i).getText(), angleBrackets, bracketIndex)) >= 0)
	        {
	            if (tokens.get_Item(i).getText().charAt(start) == '>')
	                throw new FormatException(StringHelper.format("{0} header contains unescaped unpaired character '{1}'.", new Object[] { MessageDecoder.decode(new byte[] {}), '>' }));

	            // Tokens before the atom holding '<' are copied unchanged.
	            for (; position < i; position++)
	                tokenList.addItem(tokens.get_Item(position));

	            // Text before '<' in the same atom stays in the output as its own atom.
	            if (start > bracketIndex)
	            {
	                String potentialAtom = StringHelper.substring(tokens.get_Item(i).getText(), bracketIndex, start - bracketIndex);
	                potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                if (!StringHelper.isNullOrEmpty(potentialAtom))
	                    tokenList.addItem(new ResponseNode(0, potentialAtom));
	            }

	            bracketIndex = start;
	            // Looks for the matching '>' from one character after '<', skipping non-atoms,
	            // which become part of the address.
	            while (i < tokens.size())
	            {
	                if (tokens.get_Item(i).getType() != 0)
	                {
	                    i++;
	                    continue;
	                }
	                bracketIndex = StringHelper.indexOfAny(tokens.get_Item(i).getText(), angleBrackets, bracketIndex + 1);
	                if (bracketIndex >= 0)
	                {
	                    // A second '<' before any '>' means brackets cannot nest, so it fails.
	                    if (tokens.get_Item(i).getText().charAt(bracketIndex) == '<')
	                        throw new FormatException("\"{0}\" address is invalid: there is no a closing angle bracket ('>') between two opening angle brackets ('<').");

	                    List<ResponseNode> potentialAddressTokens = new List<ResponseNode>();
	                    // Moves past '<' so the address text starts after it.
	                    start++;
	                    // The address crosses tokens: take the tail of the '<' token, then whole
	                    // tokens up to i, then text from the start of token i.
	                    if (i > position)
	                    {
	                        if (start == 0)
	                            potentialAddressTokens.addItem(tokens.get_Item(position));
	                        else if (start < tokens.get_Item(position).getText().length())
	                        {
	                            String unusedText = StringHelper.substring(tokens.get_Item(position).getText(), start, tokens.get_Item(position).getText().length() - start);
	                            unusedText = StringHelper.trim(unusedText, trimChars);
	                            if (!StringHelper.isNullOrEmpty(unusedText))
	                                potentialAddressTokens.addItem(new ResponseNode(0, unusedText));
	                        }

	                        position++;
	                        for (; position < i; position++)
	                            potentialAddressTokens.addItem(tokens.get_Item(position));
	                        start = 0;
	                    }

	                    String potentialAtom = StringHelper.substring(tokens.get_Item(i).getText(), start, bracketIndex - start);
	                    potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                    if (!StringHelper.isNullOrEmpty(potentialAtom))
	                        potentialAddressTokens.addItem(new ResponseNode(0, potentialAtom));
	                    // The bracket content is checked at once as an optional route followed by
	                    // a global address.
	                    validateGroup(potentialAddressTokens);
	                    ResponseNode angleAddress = new ResponseNode(4, potentialAddressTokens);
	                    tokenList.addItem(angleAddress);
	                    // The search resumes after '>' in the same token, and start = -1 marks
	                    // that no '<' is open.
	                    bracketIndex++;
	                    start = (-1);
	                    break;
	                }
	                i++;
	            }
	            // Re-examines the same token so more angle addresses after '>' are found.
	            continue;
	        }

	        // After the last angle address in the current atom, the rest of that atom is emitted
	        // as an atom and the token is marked consumed.
	        if (bracketIndex > 0 && bracketIndex < tokens.get_Item(position).getText().length())
	        {
	            String unusedText = StringHelper.substring(tokens.get_Item(i).getText(), bracketIndex, tokens.get_Item(i).getText().length() - bracketIndex);
	            unusedText = StringHelper.trim(unusedText, trimChars);
	            if (!StringHelper.isNullOrEmpty(unusedText))
	                tokenList.addItem(new ResponseNode(0, unusedText));
	            position = i + 1;
	            bracketIndex = 0;
	        }
	        i++;
	    }

	    // An opening bracket still recorded when the tokens run out is reported as an
	    // unpaired-character error.
	    if (start > 0)
	        throw new FormatException(StringHelper.format("{0} header contains unescaped unpaired character '{1}'.", new Object[] { MessageDecoder.decode(new byte[] {}), '>' }));

	    // Copies whatever follows the last angle address, first the tail of a partly used atom and
	    // then whole tokens.
	    if (position < tokens.size())
	    {
	        if (bracketIndex > 0)
	        {
	            if (bracketIndex < tokens.get_Item(position).getText().length())
	            {
	                String unusedText = StringHelper.substring(tokens.get_Item(position).getText(), bracketIndex + 1, tokens.get_Item(position).getText().length() - bracketIndex - 1);
	                unusedText = StringHelper.trim(unusedText, trimChars);
	                if (!StringHelper.isNullOrEmpty(unusedText))
	                    tokenList.addItem(new ResponseNode(0, unusedText));
	            }

	            position++;
	        }

	        while (position < tokens.size())
	        {
	            tokenList.addItem(tokens.get_Item(position));
	            position++;
	        }
	    }

	    return tokenList;
	}
	
	/**
	 * Scans only atom children, checking each character against 13 (carriage return); the numeric
	 * block type is included in the message.
	 */
	private static void checkNoCarriageReturn(IGenericEnumerable<ResponseNode> tokens, int blockType)
	{
	    if (tokens == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
	    for (ResponseNode token : tokens)
	        if (token.getType() == 0)
	            for (int i = 0; i < token.getText().length(); i++)
	                if (token.getText().charAt(i) == 13)
	                    throw new FormatException(StringHelper.format("{0} address is invalid: {1} can't contain CR char.", new Object[] { MessageDecoder.decode(new byte[] {}), blockType }));
	}
	
	private static void validateGroup(List<ResponseNode> groupTokens)
	{
	    if (groupTokens == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));

	    if (groupTokens.size() < 1)
	        return;

	    int nameEndIndex = (-1);
	    for (int i = 0; i < groupTokens.size(); i++)
	    {
	        if (groupTokens.get_Item(i).getType() != 0)
	            continue;
	        nameEndIndex = StringHelper.indexOf(groupTokens.get_Item(i).getText(), ':', 0);
	        // A ':' at offset 0 of an atom is not taken as the route separator.
	        if (nameEndIndex > 0)
	        {
	            List<ResponseNode> domainPart = new List<ResponseNode>();
	            for (int j = 0; j < i; j++) domainPart.addItem(groupTokens.get_Item(j));
	            String lastAtom = StringHelper.substring(groupTokens.get_Item(i).getText(), 0, nameEndIndex);
	            lastAtom = StringHelper.trim(lastAtom, trimChars);
	            if (!StringHelper.isNullOrEmpty(lastAtom))
	                domainPart.addItem(new ResponseNode(0, lastAtom));

	            validateRouteAddress(domainPart);
	            nameEndIndex++;

	            List<ResponseNode> globalAddress = new List<ResponseNode>();
	            if (nameEndIndex < groupTokens.get_Item(i).getText().length())
	            {
	                lastAtom = StringHelper.substring(groupTokens.get_Item(i).getText(), nameEndIndex);
	                lastAtom = StringHelper.trim(lastAtom, trimChars);
	                if (!StringHelper.isNullOrEmpty(lastAtom))
	                    globalAddress.addItem(new ResponseNode(0, lastAtom));
	            }

	            for (int j = i + 1; j < groupTokens.size(); j++)
	                globalAddress.addItem(groupTokens.get_Item(j));
	            // A route with nothing after ':' has no address to deliver to.
	            if (globalAddress.size() < 1)
	            {
					ResponseNode group = new ResponseNode(4, groupTokens);
	                String errorMsg = StringHelper.format("{0} address is invalid: a global address is expected after ':' character in {1}.", new Object[] {
	                    MessageDecoder.decode(new byte[] {}),
	                    group.toString() });
	                throw new FormatException(errorMsg);
	            }

	            validateGlobalAddress(globalAddress);
	            return;
	        }
	    }

	    validateGlobalAddress(groupTokens);
	}
	
	/**
	 * A route is one or more domains each starting with '@'; every later '@' starts a new domain,
	 * and each segment between them is passed to validateDomain.
	 */
	private static void validateRouteAddress(List<ResponseNode> domainPart)
	{
	    if (domainPart == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));

	    if (domainPart.size() < 1)
	        throw new FormatException("At least 1 domain is expected in the route before ':' character.");

	    // 64 is '@'; atoms are stored only when non-empty, so character 0 always exists.
	    if (domainPart.get_Item(0).getType() != 0 || domainPart.get_Item(0).getText().charAt(0) != 64)
	    {
			ResponseNode d = new ResponseNode(7, domainPart);
	        String errorMsg = StringHelper.format("{0} address contains invalid route \"{1}\": domain should start with '@' character.", new Object[] { MessageDecoder.decode(new byte[] {}), d.toString() });
	        throw new FormatException(errorMsg);
	    }

	    List<ResponseNode> potentialDomain = new List<ResponseNode>();
	    // Both start at 1 to skip the leading '@' already checked above.
	    int position = 1;
	    int atPosition = 1;
	    int dotPosition = 0;
	    int i = 0;
	    while (i < domainPart.size())
	    {
	        if (domainPart.get_Item(i).getType() != 0)
	        {
	            i++;
	            continue;
	        }

	        atPosition = StringHelper.indexOf(domainPart.get_Item(i).getText(), '@', atPosition);
	        if (atPosition >= 0)
	        {
	            potentialDomain = new List<ResponseNode>();
	            if (dotPosition < i)
	            {
	                if (position > 0)
	                {
	                    if (position < domainPart.get_Item(dotPosition).getText().length())
	                    {
	                        String potentialAtom = StringHelper.substring(domainPart.get_Item(dotPosition).getText(), position, domainPart.get_Item(dotPosition).getText().length() - position);
	                        potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                        if (!StringHelper.isNullOrEmpty(potentialAtom))
	                            potentialDomain.addItem(new ResponseNode(0, potentialAtom));
	                    }

	                    dotPosition++;
	                }

	                for (; dotPosition < i; dotPosition++)
	                {
	                    potentialDomain.addItem(domainPart.get_Item(dotPosition));
	                }

	                position = 0;
	            }

	            if (atPosition > 0)
	            {
	                String potentialAtom = StringHelper.substring(domainPart.get_Item(i).getText(), atPosition, atPosition - position);
	                potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                if (!StringHelper.isNullOrEmpty(potentialAtom))
	                    potentialDomain.addItem(new ResponseNode(0, potentialAtom));
	            }

	            // An '@' with nothing before it, as in "@@x", leaves an empty domain.
	            if (potentialDomain.size() < 1)
	                throw new FormatException("\"{0}\" address contains invalid route.");

	            validateDomain(potentialDomain);
	            // The next '@' search and the next segment both start after this '@'.
	            atPosition++;
	            position = atPosition;
	        }
	        else
	            i++;
	    }

	    // The text after the last '@' forms the final domain of the route.
	    potentialDomain = new List<ResponseNode>();
	    if (position > 0)
	    {
	        if (position < domainPart.get_Item(dotPosition).getText().length())
	        {
	            String potentialAtom = StringHelper.substring(domainPart.get_Item(dotPosition).getText(), position, domainPart.get_Item(dotPosition).getText().length() - position);
	            potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	            if (!StringHelper.isNullOrEmpty(potentialAtom))
	                potentialDomain.addItem(new ResponseNode(0, potentialAtom));
	        }

	        dotPosition++;
	    }

	    for (i = dotPosition; i < domainPart.size(); i++)
	        potentialDomain.addItem(domainPart.get_Item(i));

	    if (potentialDomain.size() < 1)
	        throw new FormatException("\"{0}\" address contains invalid route.");

	    validateDomain(potentialDomain);
	}
	
	private static void validateGlobalAddress(List<ResponseNode> globalAddressTokenList)
	{
	    if (globalAddressTokenList == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));

	    if (globalAddressTokenList.size() < 1)
	        throw new FormatException("\"{0}\" address contains empty global address.");

		// Built only so errors can show the whole address.
		ResponseNode mailbox = new ResponseNode(6, globalAddressTokenList);
	    int position = 0;
	    int atPosition = (-1);
	    for (int i = 0; i < globalAddressTokenList.size(); i++)
	    {
	        if (globalAddressTokenList.get_Item(i).getType() != 0)
	            continue;
	        atPosition = StringHelper.indexOf(globalAddressTokenList.get_Item(i).getText(), '@', position);
	        if (atPosition >= 0)
	        {
	            List<ResponseNode> potentialLocalPart = new List<ResponseNode>();
	            for (int j = 0; j < i; j++) potentialLocalPart.addItem(globalAddressTokenList.get_Item(j));
	            if (atPosition > 0)
	            {
	                String unusedTokenText = StringHelper.substring(globalAddressTokenList.get_Item(i).getText(), 0, atPosition);
	                unusedTokenText = StringHelper.trim(unusedTokenText, trimChars);
	                if (!StringHelper.isNullOrEmpty(unusedTokenText))
	                    potentialLocalPart.addItem(new ResponseNode(0, unusedTokenText));
	            }

	            if (potentialLocalPart.size() < 1)
	            {
	                String errorMsg = StringHelper.format("{0} header contains invalid address \"{1}\": local-part is not specified", new Object[] {
	                    MessageDecoder.decode(new byte[] {}),
	                    mailbox.toString() });
	                
	                throw new FormatException(errorMsg);
	            }

	            // Local-part errors are rethrown wrapped with the full address so the message
	            // names which address failed.
	            try
	            {
	                validateLocalPart(potentialLocalPart);
	            }
	            catch (FormatException localPartException)
	            {
	                String errorMsg = StringHelper.format("{0} header contains invalid address \"{1}\": {2}", new Object[] {
	                    MessageDecoder.decode(new byte[] {}),
	                    mailbox.toString(), localPartException.getMessage() });
	                
	                throw new FormatException(errorMsg);
	            }
	            List<ResponseNode> potentialDomain = new List<ResponseNode>();
	            String potentialAtom = "";
	            // The '@' at the last character of its atom leaves no text; the domain then comes
	            // only from later tokens.
	            if (atPosition + 1 < globalAddressTokenList.get_Item(i).getText().length())
	            {
	                potentialAtom = StringHelper.substring(globalAddressTokenList.get_Item(i).getText(), atPosition + 1, globalAddressTokenList.get_Item(i).getText().length() - 1 - atPosition);
	                if (!StringHelper.isNullOrEmpty(potentialAtom))
	                    potentialDomain.addItem(new ResponseNode(0, potentialAtom));
	            }
	            
	            for (int j = i + 1; j < globalAddressTokenList.size(); j++) {
	            	potentialDomain.addItem(globalAddressTokenList.get_Item(j));
	            }
	            
	            if (potentialDomain.size() < 1)
	            {
	                String errorMsg = StringHelper.format("{0} header contains invalid address \"{1}\": domain is not specified", new Object[] {
	                    MessageDecoder.decode(new byte[] {}),
	                    mailbox.toString() });
	                throw new FormatException(errorMsg);
	            }

	            try
	            {
	                validateDomain(potentialDomain);
	            }
	            catch (FormatException domainException)
	            {
	                String errorMsg = StringHelper.format("{0} header contains invalid address \"{1}\": {2}", new Object[] {
	                    MessageDecoder.decode(new byte[] {}),
	                    mailbox.toString(), domainException.getMessage() });
	                
	                throw new FormatException(errorMsg);
	            }

	            return;
	        }
	    }

	    // No atom contained '@'.
	    String errorMsg = StringHelper.format("{0} header contains invalid address \"{1}\": '@' character is missing.", new Object[] {
	        MessageDecoder.decode(new byte[] {}),
	        mailbox.toString() });

	    throw new FormatException(errorMsg);
	}
	
	/**
	 * Splits the domain at '.' across atoms into labels and checks each with validateDomainLabels.
	 * For "ex.com" the dot at 2 yields "ex", recordedPosition becomes 3, and "com" is the final
	 * label; in "ex..com" the second dot at 3 leaves an empty slice, and a leading or trailing dot
	 * fails the same way.
	 */
	private static void validateDomain(IGenericList<ResponseNode> domain)
	{
	    if (domain == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));

	    List<ResponseNode> potentialSubdomainList = new List<ResponseNode>();
	    int position = 0;
	    int recordedPosition = 0;
	    int dotPosition = (-1);
	    int i = 0;
	    while (i < domain.size())
	    {
	        if (domain.get_Item(i).getType() != 0)
	        {
	            i++;
	            continue;
	        }
	        dotPosition = StringHelper.indexOf(domain.get_Item(i).getText(), '.', dotPosition + 1);
	        if (dotPosition >= 0)
	        {
	            potentialSubdomainList = new List<ResponseNode>();
	            // The label began in an earlier token: take that token's tail, then whole tokens
	            // before i.
	            if (position < i)
	            {
	                if (recordedPosition >= 0 && recordedPosition < domain.get_Item(position).getText().length())
	                {
	                    String unnecessaryTokenText = StringHelper.substring(domain.get_Item(position).getText(), recordedPosition, domain.get_Item(position).getText().length() - recordedPosition);
	                    unnecessaryTokenText = StringHelper.trim(unnecessaryTokenText, trimChars);
	                    if (!StringHelper.isNullOrEmpty(unnecessaryTokenText))
	                        potentialSubdomainList.addItem(new ResponseNode(0, unnecessaryTokenText));
	                }

	                recordedPosition = 0;
	                position++;
	                for (; position < i; position++)
	                {
	                    potentialSubdomainList.addItem(domain.get_Item(position));
	                }
	            }

	            if (dotPosition > 0)
	            {
	                String potentialAtom = StringHelper.substring(domain.get_Item(i).getText(), recordedPosition, dotPosition - recordedPosition);
	                potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                if (!StringHelper.isNullOrEmpty(potentialAtom))
	                    potentialSubdomainList.addItem(new ResponseNode(0, potentialAtom));
	            }

	            if (potentialSubdomainList.size() < 1)
	                throw new FormatException("Subdomain is not specified.");

	            validateDomainLabels(potentialSubdomainList);

	            recordedPosition = dotPosition + 1;
	            // When the dot was the token's last character, the scan moves to the next token
	            // and restarts at offset 0.
	            if (recordedPosition == domain.get_Item(i).getText().length())
	            {
	                dotPosition = (-1);
	                i++;
	            }
	            continue;
	        }
	        i++;
	    }

	    // The label after the last dot, or the whole domain when there was no dot.
	    potentialSubdomainList = new List<ResponseNode>();
	    if (recordedPosition > 0)
	    {
	        if (recordedPosition < domain.get_Item(position).getText().length())
	        {
	            String unnecessaryTokenText = StringHelper.substring(domain.get_Item(position).getText(), recordedPosition, domain.get_Item(position).getText().length() - recordedPosition);
	            unnecessaryTokenText = StringHelper.trim(unnecessaryTokenText, trimChars);
	            if (!StringHelper.isNullOrEmpty(unnecessaryTokenText))
	                potentialSubdomainList.addItem(new ResponseNode(0, unnecessaryTokenText));
	        }

	        position++;
	    }

	    for (i = position; i < domain.size(); i++)
	    {
	        potentialSubdomainList.addItem(domain.get_Item(i));
	    }

	    if (potentialSubdomainList.size() < 1)
	        throw new FormatException("Subdomain is not specified.");

	    validateDomainLabels(potentialSubdomainList);
	}
	
	/**
	 * A label is either one domain literal on its own or a run of atoms; anything else fails in
	 * validateAtoms.
	 */
	private static void validateDomainLabels(IGenericList<ResponseNode> potentialLabelList)
	{
	    if (potentialLabelList == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));

	    if (potentialLabelList.size() == 1 && potentialLabelList.get_Item(0).getType() == 5)
	        return;
	    validateAtoms(potentialLabelList);
	}
	
	/**
	 * Applies the dot-splitting of validateDomain to a local part, so "j.doe" gives labels "j" and
	 * "doe" and an empty label fails.
	 */
	private static void validateLocalPart(IGenericList<ResponseNode> localPart)
	{
	    if (localPart == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
	    List<ResponseNode> potentialLabelList = new List<ResponseNode>();
	    int position = 0;
	    int previousPosition = 0;
	    int dotPosition = (-1);
	    int i = 0;
	    while (i < localPart.size())
	    {
	        if (localPart.get_Item(i).getType() != 0)
	        {
	            i++;
	            continue;
	        }
	        dotPosition = StringHelper.indexOf(localPart.get_Item(i).getText(), '.', dotPosition + 1);
	        if (dotPosition >= 0)
	        {
	            potentialLabelList = new List<ResponseNode>();
	            if (position < i)
	            {
	                if (previousPosition >= 0 && previousPosition < localPart.get_Item(position).getText().length())
	                {
	                    String unnecessaryTokenText = StringHelper.substring(localPart.get_Item(position).getText(), previousPosition, localPart.get_Item(position).getText().length() - previousPosition);
	                    unnecessaryTokenText = StringHelper.trim(unnecessaryTokenText, trimChars);
	                    if (!StringHelper.isNullOrEmpty(unnecessaryTokenText))
	                        potentialLabelList.addItem(new ResponseNode(0, unnecessaryTokenText));
	                }

	                previousPosition = 0;
	                position++;
	                for (; position < i; position++)
	                {
	                    potentialLabelList.addItem(localPart.get_Item(position));
	                }
	            }

	            if (dotPosition > 0)
	            {
	                String potentialAtom = StringHelper.substring(localPart.get_Item(i).getText(), previousPosition, dotPosition - previousPosition);
	                potentialAtom = StringHelper.trim(potentialAtom, trimChars);
	                if (!StringHelper.isNullOrEmpty(potentialAtom))
	                    potentialLabelList.addItem(new ResponseNode(0, potentialAtom));
	            }

	            if (potentialLabelList.size() < 1)
	                throw new FormatException("local-part is invalid.");

	            validateLocalPartLabels(potentialLabelList);

	            previousPosition = dotPosition + 1;
	            if (previousPosition == localPart.get_Item(i).getText().length())
	            {
	                dotPosition = (-1);
	                i++;
	            }
	            continue;
	        }
	        i++;
	    }

	    potentialLabelList = new List<ResponseNode>();
	    if (previousPosition > 0)
	    {
	        if (previousPosition < localPart.get_Item(position).getText().length())
	        {
	            String unnecessaryTokenText = StringHelper.substring(localPart.get_Item(position).getText(), previousPosition, localPart.get_Item(position).getText().length() - previousPosition);
	            unnecessaryTokenText = StringHelper.trim(unnecessaryTokenText, trimChars);
	            if (!StringHelper.isNullOrEmpty(unnecessaryTokenText))
	                potentialLabelList.addItem(new ResponseNode(0, unnecessaryTokenText));
	        }

	        position++;
	    }

	    for (i = position; i < localPart.size(); i++)
	    {
	        potentialLabelList.addItem(localPart.get_Item(i));
	    }

	    if (potentialLabelList.size() < 1)
	        throw new FormatException("local-part is invalid.");

	    validateLocalPartLabels(potentialLabelList);
	}
	
	/**
	 * A label may be a single quoted string on its own; otherwise it must be made only of atoms.
	 */
	private static void validateLocalPartLabels(IGenericList<ResponseNode> potentialLabelList)
	{
	    if (potentialLabelList == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));

	    if (potentialLabelList.size() == 1 && potentialLabelList.get_Item(0).getType() == 2)
	        return;
	    validateAtoms(potentialLabelList);
	}
	
	/**
	 * Any non-atom node, such as an escaped character or a quoted string mixed with atoms, is
	 * rejected at its position.
	 */
	private static void validateAtoms(IGenericEnumerable<ResponseNode> tokens)
	{
	    if (tokens == null)
	        throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
	    for (ResponseNode token : tokens)
	    {
	        if (token.getType() != 0)
	        {
	            String errorMsg = StringHelper.format("{0} character is found at inappropriate position.", new Object[] {
                    });
	            throw new FormatException(errorMsg);
	        }
	        validateAtomText(token.getText());
	    }
	}
	
	/**
	 * Empty text passes; otherwise the text must have no forbidden character, no space and no
	 * control character.
	 */
	private static void validateAtomText(String text)
	{
	    if (StringHelper.isNullOrEmpty(text))
	        return;

	    if (StringHelper.indexOfAny(text, forbiddenChars) >= 0)
	    {
	        String errorMsg = StringHelper.format("{0} character is found at inappropriate position.", new Object[] {
            });
	        throw new FormatException(errorMsg);
	    }
	    // Spaces are rejected here, which is why validatePhrase turns them into '_' before calling
	    // this.
	    if (StringHelper.indexOf(text, (char)0x20) >= 0)
	    {
	        String errorMsg = StringHelper.format("{0} character is found at inappropriate position.", new Object[] {MessageDecoder.decode(new byte[] {})
            });
	        throw new FormatException(errorMsg);
	    }

	    // Anything below 0x20 is a control character, including tab, CR and LF.
	    for (int i = 0; i < text.length(); i++)
	        if ((int)text.charAt(i) < 0x20)
	        {
	            String errorMsg = StringHelper.format("{0} character is found at inappropriate position.", new Object[] {
                    });
	            throw new FormatException(errorMsg);
	        }
	}
}
