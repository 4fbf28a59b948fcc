/*
 * Maps a parameter's base name to a ParameterFactory that builds the matching BaseName value. The
 * singleton fills its dictionary once in the private constructor, and create looks up the name and
 * delegates, falling back to GenericValue. Many factories intern results: they build a candidate,
 * test it against shared presets with matches in a fixed order, and return the first preset that
 * matches, so equal values share one object. The rest wrap the value directly; one decodes it
 * first.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

class ValueFactoryRegistry implements ParameterFactory
{
	/**
	 * Package-private, so code elsewhere in the package can read or replace entries after
	 * construction.
	 */
	Dictionary<String, ParameterFactory> factories = new Dictionary<String, ParameterFactory>();

	/**
	 * Builds a new ValueNv from value on each call; the name argument is ignored, as in every
	 * nested factory. Registered under BaseName.TEXT_HOLDER.
	 */
	private static class TextHolderFactory implements ParameterFactory
	{
		/**
		 * Set once through setOwner by the constructor; each nested factory follows the same
		 * pattern.
		 */
		private ValueFactoryRegistry owner;

		public TextHolderFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new ValueNv(value);
		}
	}

	/**
	 * Wraps value in a new TextValue; registered under BaseName.TEXT_VALUE.
	 */
	private static class TextValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public TextValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new TextValue(value);
		}
	}

	/**
	 * Wraps value in a new NamedToggleItem; registered under a literal key, not a BaseName
	 * constant.
	 */
	private static class PlainValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public PlainValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new NamedToggleItem(value);
		}
	}

	/**
	 * Interns token values by testing instanceW, instanceX, instanceY, instanceZ and instanceA in
	 * that order; registered under BaseName.TOKEN_VALUE.
	 */
	private static class TokenValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public TokenValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				// The candidate is built before any test and is dropped when a preset matches.
				TokenValue token = new TokenValue(value);
				if (TokenValue.instanceW.matches(token))
				{
					return TokenValue.instanceW;
				}
				if (TokenValue.instanceX.matches(token))
				{
					return TokenValue.instanceX;
				}
				if (TokenValue.instanceY.matches(token))
				{
					return TokenValue.instanceY;
				}
				if (TokenValue.instanceZ.matches(token))
				{
					return TokenValue.instanceZ;
				}
				if (TokenValue.instanceA.matches(token))
				{
					return TokenValue.instanceA;
				}
				// No preset matched, so the caller gets a fresh object that is not identical to
				// any preset.
				return token;
		}
	}

	/**
	 * Wraps value in a new UriRequest; registered under BaseName.URI_REQUEST.
	 */
	private static class UriRequestFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public UriRequestFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new UriRequest(value);
		}
	}

	/**
	 * Wraps value in a new SecondaryUriRequest; registered under BaseName.SECONDARY_URI_REQUEST.
	 */
	private static class SecondaryUriRequestFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public SecondaryUriRequestFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new SecondaryUriRequest(value);
		}
	}

	/**
	 * Wraps value in a new SimpleValue; registered under BaseName.SIMPLE_VALUE.
	 */
	private static class SimpleValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public SimpleValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new SimpleValue(value);
		}
	}

	/**
	 * Interns FixedToken values, testing QUOTED before UNKNOWN; if both match, QUOTED is returned.
	 */
	private static class FixedTokenFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public FixedTokenFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				// Unmatched values fall through and return this new token.
				FixedToken token = new FixedToken(value);
				if (FixedToken.QUOTED.matches(token))
				{
					return FixedToken.QUOTED;
				}
				if (FixedToken.UNKNOWN.matches(token))
				{
					return FixedToken.UNKNOWN;
				}
				return token;
		}
	}

	/**
	 * Builds an UnquotedTextValue; registered under BaseName.STRING_VALUE.
	 */
	private static class StringValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public StringValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new UnquotedTextValue(value);
		}
	}

	/**
	 * Interns UnquotedValue presets in the order EMPTY_A, EMPTY_B, EMPTY_D, EMPTY_C; D is tested
	 * before C, so D wins if both match.
	 */
	private static class EnumeratedValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public EnumeratedValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				// Returned as is when none of the four presets match.
				UnquotedValue token = new UnquotedValue(value);
				if (UnquotedValue.EMPTY_A.matches(token))
				{
					return UnquotedValue.EMPTY_A;
				}
				if (UnquotedValue.EMPTY_B.matches(token))
				{
					return UnquotedValue.EMPTY_B;
				}
				if (UnquotedValue.EMPTY_D.matches(token))
				{
					return UnquotedValue.EMPTY_D;
				}
				if (UnquotedValue.EMPTY_C.matches(token))
				{
					return UnquotedValue.EMPTY_C;
				}
				return token;
		}
	}

	/**
	 * Wraps value in a new RawValue; registered under BaseName.RAW_VALUE.
	 */
	private static class RawValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public RawValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new RawValue(value);
		}
	}

	/**
	 * Wraps value in a new NamedPropertyKey; registered under BaseName.NAMED_PROPERTY_KEY.
	 */
	private static class NamedPropertyKeyFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public NamedPropertyKeyFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new NamedPropertyKey(value);
		}
	}

	/**
	 * Interns PresetKeywordValue against its seven presets, FIRST to SEVENTH; registered under
	 * BaseName.PRESET_KEYWORD_VALUE.
	 */
	private static class PresetKeywordValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public PresetKeywordValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				// The constructor unquotes value, so matches compares the unquoted text with the
				// equally unquoted presets.
				PresetKeywordValue token = new PresetKeywordValue(value);
				if (PresetKeywordValue.FIRST.matches(token))
				{
					return PresetKeywordValue.FIRST;
				}
				if (PresetKeywordValue.SECOND.matches(token))
				{
					return PresetKeywordValue.SECOND;
				}
				if (PresetKeywordValue.THIRD.matches(token))
				{
					return PresetKeywordValue.THIRD;
				}
				if (PresetKeywordValue.FOURTH.matches(token))
				{
					return PresetKeywordValue.FOURTH;
				}
				if (PresetKeywordValue.FIFTH.matches(token))
				{
					return PresetKeywordValue.FIFTH;
				}
				if (PresetKeywordValue.SIXTH.matches(token))
				{
					return PresetKeywordValue.SIXTH;
				}
				if (PresetKeywordValue.SEVENTH.matches(token))
				{
					return PresetKeywordValue.SEVENTH;
				}
				// Up to seven matches calls run before an unmatched value returns here.
				return token;
		}
	}

	/**
	 * Interns TokenName values, testing nullToken and then emptyToken; registered under
	 * BaseName.FLAG_VALUE.
	 */
	private static class FlagValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public FlagValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				TokenName token = new TokenName(value);
				if (TokenName.nullToken.matches(token))
				{
					return TokenName.nullToken;
				}
				if (TokenName.emptyToken.matches(token))
				{
					return TokenName.emptyToken;
				}
				return token;
		}
	}

	/**
	 * Interns DispositionType values against FIRST_PRESET and then SECOND_PRESET; registered under
	 * BaseName.MODE_VALUE.
	 */
	private static class ModeValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public ModeValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				DispositionType token = new DispositionType(value);
				if (DispositionType.FIRST_PRESET.matches(token))
				{
					return DispositionType.FIRST_PRESET;
				}
				if (DispositionType.SECOND_PRESET.matches(token))
				{
					return DispositionType.SECOND_PRESET;
				}
				return token;
		}
	}

	/**
	 * Interns transfer-encoding tokens: BASE64, then QUOTED_PRINTABLE, then SEVEN_BIT. Any other
	 * encoding name gets a new, unshared token.
	 */
	private static class TransferEncodingTokenFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public TransferEncodingTokenFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				TransferEncodingToken token = new TransferEncodingToken(value);
				if (TransferEncodingToken.BASE64.matches(token))
				{
					return TransferEncodingToken.BASE64;
				}
				if (TransferEncodingToken.QUOTED_PRINTABLE.matches(token))
				{
					return TransferEncodingToken.QUOTED_PRINTABLE;
				}
				if (TransferEncodingToken.SEVEN_BIT.matches(token))
				{
					return TransferEncodingToken.SEVEN_BIT;
				}
				return token;
		}
	}

	/**
	 * Interns PresetTextValue against its four presets, FIRST to FOURTH; registered under
	 * BaseName.PRESET_TEXT_VALUE.
	 */
	private static class PresetTextValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public PresetTextValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				// The constructor unquotes value before the comparisons, as it does for the
				// presets.
				PresetTextValue token = new PresetTextValue(value);
				if (PresetTextValue.FIRST.matches(token))
				{
					return PresetTextValue.FIRST;
				}
				if (PresetTextValue.SECOND.matches(token))
				{
					return PresetTextValue.SECOND;
				}
				if (PresetTextValue.THIRD.matches(token))
				{
					return PresetTextValue.THIRD;
				}
				if (PresetTextValue.FOURTH.matches(token))
				{
					return PresetTextValue.FOURTH;
				}
				return token;
		}
	}

	/**
	 * Interns FlagOption values, testing ENABLED before DISABLED; registered under
	 * BaseName.SWITCH_VALUE.
	 */
	private static class SwitchValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public SwitchValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				FlagOption token = new FlagOption(value);
				if (FlagOption.ENABLED.matches(token))
				{
					return FlagOption.ENABLED;
				}
				if (FlagOption.DISABLED.matches(token))
				{
					return FlagOption.DISABLED;
				}
				return token;
		}
	}

	/**
	 * Wraps value in a new MailAddressHolder; registered under BaseName.MAIL_ADDRESS_HOLDER.
	 */
	private static class MailAddressHolderFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public MailAddressHolderFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new MailAddressHolder(value);
		}
	}

	/**
	 * Wraps value in a new VCardTextValue; registered under BaseName.VCARD_TEXT_VALUE.
	 */
	private static class VCardTextValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public VCardTextValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new VCardTextValue(value);
		}
	}

	/**
	 * Wraps value in a new FormattedValue; registered under BaseName.FORMATTED_VALUE.
	 */
	private static class FormattedValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public FormattedValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new FormattedValue(value);
		}
	}

	/**
	 * The only factory that transforms the text before building: value goes through
	 * HeaderTextUtils.decodeValue and the result goes into DecodedTextValue.
	 */
	private static class DecodedTextValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public DecodedTextValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				return new DecodedTextValue(HeaderTextUtils.decodeValue(value));
		}
	}

	/**
	 * Interns VCardEnumValue against fourteen presets, Kind1 to Kind14, in numeric order. An
	 * unmatched value costs fourteen matches calls before the new token is returned.
	 */
	private static class VCardEnumValueFactory implements ParameterFactory
	{
		private ValueFactoryRegistry owner;

		public VCardEnumValueFactory(ValueFactoryRegistry owner)
		{
			this.setOwner(owner);
		}

		private void setOwner(ValueFactoryRegistry owner)
		{
			this.owner = owner;
		}

		@Override
		public final BaseName create(String name, String value)
		{
				VCardEnumValue token = new VCardEnumValue(value);
				if (VCardEnumValue.Kind1.matches(token))
				{
					return VCardEnumValue.Kind1;
				}
				if (VCardEnumValue.Kind2.matches(token))
				{
					return VCardEnumValue.Kind2;
				}
				if (VCardEnumValue.Kind3.matches(token))
				{
					return VCardEnumValue.Kind3;
				}
				if (VCardEnumValue.Kind4.matches(token))
				{
					return VCardEnumValue.Kind4;
				}
				if (VCardEnumValue.Kind5.matches(token))
				{
					return VCardEnumValue.Kind5;
				}
				if (VCardEnumValue.Kind6.matches(token))
				{
					return VCardEnumValue.Kind6;
				}
				if (VCardEnumValue.Kind7.matches(token))
				{
					return VCardEnumValue.Kind7;
				}
				if (VCardEnumValue.Kind8.matches(token))
				{
					return VCardEnumValue.Kind8;
				}
				if (VCardEnumValue.Kind9.matches(token))
				{
					return VCardEnumValue.Kind9;
				}
				if (VCardEnumValue.Kind10.matches(token))
				{
					return VCardEnumValue.Kind10;
				}
				if (VCardEnumValue.Kind11.matches(token))
				{
					return VCardEnumValue.Kind11;
				}
				if (VCardEnumValue.Kind12.matches(token))
				{
					return VCardEnumValue.Kind12;
				}
				if (VCardEnumValue.Kind13.matches(token))
				{
					return VCardEnumValue.Kind13;
				}
				if (VCardEnumValue.Kind14.matches(token))
				{
					return VCardEnumValue.Kind14;
				}
				return token;
		}
	}

	/**
	 * Gets the singleton instance.
	 */
	public static ValueFactoryRegistry getInstance()
	{
		return instance;
	}

	/**
	 * Built eagerly during class initialization, which the JVM runs once even when several threads
	 * touch the class, so every caller shares one registry and one dictionary.
	 */
	private static final ValueFactoryRegistry instance = new ValueFactoryRegistry();

	/**
	 * Registers 23 factories. set_Item replaces an existing entry, so if two keys were equal the
	 * later line would win.
	 */
	private ValueFactoryRegistry()
	{
		this.factories.set_Item(BaseName.TEXT_HOLDER, createTextHolderFactory());
		this.factories.set_Item(BaseName.TEXT_VALUE, createTextValueFactory());
		this.factories.set_Item("", createPlainValueFactory());
		this.factories.set_Item(BaseName.TOKEN_VALUE, createTokenValueFactory());
		this.factories.set_Item(BaseName.URI_REQUEST, createUriRequestFactory());
		this.factories.set_Item(BaseName.SECONDARY_URI_REQUEST, createSecondaryUriRequestFactory());
		this.factories.set_Item(BaseName.SIMPLE_VALUE, createSimpleValueFactory());
		this.factories.set_Item(BaseName.FIXED_TOKEN, createFixedTokenFactory());
		this.factories.set_Item(BaseName.STRING_VALUE, createStringValueFactory());
		this.factories.set_Item(BaseName.ENUMERATED_VALUE, createEnumeratedValueFactory());
		this.factories.set_Item(BaseName.RAW_VALUE, createRawValueFactory());
		this.factories.set_Item(BaseName.NAMED_PROPERTY_KEY, createNamedPropertyKeyFactory());
		this.factories.set_Item(BaseName.PRESET_KEYWORD_VALUE, createPresetKeywordValueFactory());
		this.factories.set_Item(BaseName.FLAG_VALUE, createFlagValueFactory());
		this.factories.set_Item(BaseName.MODE_VALUE, createModeValueFactory());
		this.factories.set_Item(BaseName.TRANSFER_ENCODING_TOKEN, createTransferEncodingTokenFactory());
		this.factories.set_Item(BaseName.PRESET_TEXT_VALUE, createPresetTextValueFactory());
		this.factories.set_Item(BaseName.SWITCH_VALUE, createSwitchValueFactory());
		this.factories.set_Item(BaseName.MAIL_ADDRESS_HOLDER, createMailAddressHolderFactory());
		this.factories.set_Item(BaseName.FORMATTED_VALUE, createFormattedValueFactory());
		this.factories.set_Item(BaseName.DECODED_TEXT_VALUE, createDecodedTextValueFactory());
		this.factories.set_Item(BaseName.VCARD_ENUM_VALUE, createVCardEnumValueFactory());
		this.factories.set_Item(BaseName.VCARD_TEXT_VALUE, createVCardTextValueFactory());
	}
	
	/**
	 * Each create helper passes this registry as the owner of a new factory instance.
	 */
	private ParameterFactory createTextHolderFactory()
	{
		return new TextHolderFactory(this);
	}
	
	private ParameterFactory createTextValueFactory()
	{
		return new TextValueFactory(this);
	}
	
	private ParameterFactory createPlainValueFactory()
	{
		return new PlainValueFactory(this);
	}
	
	private ParameterFactory createTokenValueFactory()
	{
		return new TokenValueFactory(this);
	}
	
	private ParameterFactory createUriRequestFactory()
	{
		return new UriRequestFactory(this);
	}
	
	private ParameterFactory createSecondaryUriRequestFactory()
	{
		return new SecondaryUriRequestFactory(this);
	}
	
	private ParameterFactory createSimpleValueFactory()
	{
		return new SimpleValueFactory(this);
	}
	
	private ParameterFactory createFixedTokenFactory()
	{
		return new FixedTokenFactory(this);
	}
	
	private ParameterFactory createStringValueFactory()
	{
		return new StringValueFactory(this);
	}
	
	private ParameterFactory createEnumeratedValueFactory()
	{
		return new EnumeratedValueFactory(this);
	}
	
	private ParameterFactory createRawValueFactory()
	{
		return new RawValueFactory(this);
	}
	
	private ParameterFactory createNamedPropertyKeyFactory()
	{
		return new NamedPropertyKeyFactory(this);
	}
	
	private ParameterFactory createPresetKeywordValueFactory()
	{
		return new PresetKeywordValueFactory(this);
	}
	
	private ParameterFactory createFlagValueFactory()
	{
		return new FlagValueFactory(this);
	}
	
	private ParameterFactory createModeValueFactory()
	{
		return new ModeValueFactory(this);
	}
	
	private ParameterFactory createTransferEncodingTokenFactory()
	{
		return new TransferEncodingTokenFactory(this);
	}
	
	private ParameterFactory createPresetTextValueFactory()
	{
		return new PresetTextValueFactory(this);
	}
	
	private ParameterFactory createSwitchValueFactory()
	{
		return new SwitchValueFactory(this);
	}
	
	private ParameterFactory createMailAddressHolderFactory()
	{
		return new MailAddressHolderFactory(this);
	}
	
	private ParameterFactory createVCardTextValueFactory()
	{
		return new VCardTextValueFactory(this);
	}
	
	private ParameterFactory createFormattedValueFactory()
	{
		return new FormattedValueFactory(this);
	}
	
	private ParameterFactory createDecodedTextValueFactory()
	{
		return new DecodedTextValueFactory(this);
	}
	
	private ParameterFactory createVCardEnumValueFactory()
	{
		return new VCardEnumValueFactory(this);
	}
	
	@Override
	public final BaseName create(String baseName, String value)
	{
		ParameterFactory baseNameFactory = null;
		// containsKey is checked first, so get_Item is only called for registered names.
		if (this.factories.containsKey(baseName))
		{
			baseNameFactory = this.factories.get_Item(baseName);
		}

		// For example, create(BaseName.TRANSFER_ENCODING_TOKEN, v) reaches
		// TransferEncodingTokenFactory, which returns BASE64 if it matches v and otherwise a new
		// token.
		if (baseNameFactory != null)
		{
			return baseNameFactory.create(baseName, value);
		}
		else
		{
			// Unregistered names become a GenericValue that keeps the caller's base name alongside
			// the value.
			if (this.isTextValue(baseName))
			{
				return new GenericValue(baseName, value);
			}
			return new GenericValue(baseName, value);
		}
	}

	private boolean isTextValue(String baseName)
	{
		// True only when baseName starts with the literal prefix and is strictly longer than it.
		return StringHelper.startsWith(baseName, "") && (baseName.length() >
			"".length());
	}
}
