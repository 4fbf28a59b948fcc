package com.aspose.email;

import com.aspose.email.internal.async.AsyncInvoker;
import com.aspose.email.internal.async.AsyncWorkItem;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.net.DnsResolver;
import com.aspose.email.internal.net.SocketEndPoint;
import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.sockets.Socket;
import com.aspose.email.internal.threading.AsyncOperationResult;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.Event;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.exceptions.FormatException;

/*
 * Provides basic email validation features.
 */
public final class EmailValidator {
	/**
	 * Event is raised before the syntax validation of an email address.
	 */
	public final Event<SyntaxValidatingEventHandler> SyntaxValidating = new Event<SyntaxValidatingEventHandler>() {
		{
			syntaxValidatingHandler = new SyntaxValidatingEventRelay(this);
		}
	};

	SyntaxValidatingEventHandler syntaxValidatingHandler;

	/**
	 * Event is raised before the domain validation of an email address.
	 */
	public final Event<DomainValidatingEventHandler> DomainValidating = new Event<DomainValidatingEventHandler>() {
		{
			domainValidatingHandler = new DomainValidatingEventRelay(this);
		}
	};

	DomainValidatingEventHandler domainValidatingHandler;

	/**
	 * Event is raised before the mail server validation of an email address.
	 */
	public final Event<MailServerValidatingEventHandler> MailServerValidating = new Event<MailServerValidatingEventHandler>() {
		{
			mailServerValidatingHandler = new MailServerValidatingEventRelay(this);
		}
	};

	MailServerValidatingEventHandler mailServerValidatingHandler;

	// Timeout period for the sockets in milliseconds.
	private int timeout;

	private String[] dnsServers;
	private String resolverCache;

	private final MxResolver helper;

	/**
	 * Returns DNS servers array.
	 */
	public final String[] getDnsServers() {
		return dnsServers;
	}

	/**
	 * Sets DNS servers array.
	 */
	public final void setDnsServers(String[] value) {
		dnsServers = value;
	}

	/**
	 * Returns timeout of the socket in milliseconds.
	 */
	public final int getTimeout() {
		return timeout;
	}

	/**
	 * Sets timeout of the socket in milliseconds.
	 */
	public final void setTimeout(int value) {
		timeout = value;
	}

	/**
	 * Initializes a new instance of the {@link EmailValidator}
	 * class.
	 */
	public EmailValidator() {
		helper = new MxResolver();
	}

	/**
	 * Raises SyntaxValidating if necessary.
	 * 
	 * @param args Procured event data.
	 */
	private void raiseSyntaxValidating(final SyntaxValidatingEventArgs[] args) {
		if (syntaxValidatingHandler != null) {
			syntaxValidatingHandler.invoke(this, args[0]);
		}
	}

	/**
	 * Raises DomainValidating if necessary.
	 * 
	 * @param args Procured event data. 
	 */
	private void raiseDomainValidating(final DomainValidatingEventArgs[] args) {
		if (domainValidatingHandler != null) {
			domainValidatingHandler.invoke(this, args[0]);
		}
	}

	/**
	 * Raises MailServerValidating if necessary.
	 * 
	 * @param e Procured event data.
	 */
	private void raiseMailServerValidating(final MailServerValidatingEventArgs[] e) {
		if (mailServerValidatingHandler != null) {
			mailServerValidatingHandler.invoke(this, e[0]);
		}
	}

	/**
	 * Resolves mail server with servers.
	 * 
	 * @param dnsServers
	 *            The servers.
	 * @param host
	 *            The host.
	 * @param timeout
	 *            The timeout.
	 * @return The mail servers.
	 */
	private String[] resolveMailServersWithDns(String[] dnsServers, String host, int timeout) {
		return helper.lookupWithFallback(dnsServers, host, timeout);
	}

	/**
	 * Resolves mail servers.
	 * 
	 * @param host The host.
	 * @param timeout The timeout.
	 * @return Mail servers.
	 */
	private String[] resolveMailServers(String host, int timeout) {
		return helper.lookupLimited(host, timeout);
	}

	// Validates reply string
	private static boolean isReplyOk(String reply) {
		return PathSplitter.matches(reply, StringDecoder.decode(new byte[] {}));
	}

	private ProxyAddress[] toMailExchangers(String host) {
		try {
			return new ProxyAddress[] { ProxyAddress.parse(host) };
		} catch (FormatException ex) {
			return DnsResolver.getHostEntry(host).getAddressList();
		}
	}

	/**
	 * Testing mail servers.
	 * 
	 * @param mailAddress The email address.
	 * @param mailServers The mail servers.
	 * @param exception Procured error for falling back.
	 * @return Procured validation result.
	 */
	private boolean probeMailServers(String mailAddress, String[] mailServers, RuntimeException[] exception) {
		exception[0] = null;
		byte[] rspBuffer = new byte[1024];
		for (String mx : mailServers) {
			for (final int port : new int[] { 25, 587 }) {
				Socket client = new Socket(2, 1, 6);
				try {
					if ((timeout != 0) && (timeout > 0)) {
						client.setSocketOption(65535, 4102, timeout);
					}
					final ProxyAddress[] proxies = toMailExchangers(mx);
					client.connect(new SocketEndPoint(proxies[0], port));
					if (resolverCache == null) {
						resolverCache = DnsResolver.getHostName();
					}
					int read = client.receive(rspBuffer);
					String taskRsp = EncodingProvider.getDefault().getString(rspBuffer, 0, read);
					if (!isReplyOk(taskRsp)) {
						return false;
					}
					if (!StringHelper.startsWith(taskRsp, StringDecoder.decode(new byte[] {}))) {
						return false;
					}
					client.send(EncodingProvider.getDefault().getBytes(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { resolverCache })));
					read = client.receive(rspBuffer);
					if (!isReplyOk(EncodingProvider.getDefault().getString(rspBuffer, 0, read))) {
						return false;
					}
					client.send(EncodingProvider.getDefault().getBytes(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {})));
					read = client.receive(rspBuffer);
					if (!isReplyOk(EncodingProvider.getDefault().getString(rspBuffer, 0, read))) {
						return false;
					}
					client.send(EncodingProvider.getDefault().getBytes(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { mailAddress })));
					read = client.receive(rspBuffer);
					if (!isReplyOk(EncodingProvider.getDefault().getString(rspBuffer, 0, read))) {
						return false;
					}
					client.send(EncodingProvider.getDefault().getBytes(StringDecoder.decode(new byte[] {})));
					exception[0] = null;
					return true;
				} catch (RuntimeException e) {
					exception[0] = e;
				} finally {
					client.close();
					client = null;
				}
			}
		}
		return false;
	}

	/**
	 * Validating e-mail address syntax.
	 * 
	 * @param mailAddress The email address.
	 * @param validMailAddress Procured mail address.
	 * @return Procured validation result.
	 */
	private ValidationResult validateSyntax(final String mailAddress, MailAddress[] validMailAddress) {
		validMailAddress[0] = null;
		try {
			SyntaxValidatingEventArgs args = new SyntaxValidatingEventArgs(mailAddress);
			validMailAddress[0] = new MailAddress(mailAddress);
			SyntaxValidatingEventArgs[] eventArgs = new SyntaxValidatingEventArgs[] { args };
			raiseSyntaxValidating(eventArgs);
			SyntaxValidatingEventArgs e = eventArgs[0];
			if (e.getSkip()) {
				return e.getResult();
			} else {
				return new ValidationResult(0);
			}
		} catch (FormatException ex) {
			return new ValidationResult(-1);
		}
	}

	/**
	 * Validates the domain.
	 * 
	 * @param mailAddress The email address.
	 * @param validMailAddress The valid email address.
	 * @param mxRecords Procured mail servers.
	 * @return Domain validation result.
	 */
	private ValidationResult validateDomain(final String mailAddress, final MailAddress validMailAddress, String[][] mxRecords) {
		mxRecords[0] = null;
		try {
			DomainValidatingEventArgs args = new DomainValidatingEventArgs(mailAddress, validMailAddress);
			DomainValidatingEventArgs[] eventArgs = new DomainValidatingEventArgs[] { args };
			raiseDomainValidating(eventArgs);
			DomainValidatingEventArgs e = eventArgs[0];
			if (e.getSkip()) {
				mxRecords[0] = e.getMailExchangeServers();
				return e.getResult();
			} else {
				if ((dnsServers != null) && (dnsServers.length > 0)) {
					mxRecords[0] = resolveMailServersWithDns(dnsServers, validMailAddress.getHost(), timeout);
				} else {
					mxRecords[0] = resolveMailServers(validMailAddress.getHost(), timeout);
				}
				if ((mxRecords[0] == null) || (mxRecords[0].length <= 0)) {
					return new ValidationResult(-2, new AsposeException(StringDecoder.decode(new byte[] {})));
				} else {
					return new ValidationResult(0);
				}
			}
		} catch (RuntimeException ex) {
			return new ValidationResult(-2, ex);
		}
	}

	/**
	 * Validates mail server.
	 * 
	 * @param mailAddress The email address.
	 * @param validMailAddress The valid mail address.
	 * @param mxRecords The mail servers.
	 * @return Mail server validation result.
	 */
	private ValidationResult validateMailServer(String mailAddress, MailAddress validMailAddress, String[] mxRecords) {
		try {
			MailServerValidatingEventArgs args = new MailServerValidatingEventArgs(mailAddress, validMailAddress, mxRecords);
			MailServerValidatingEventArgs[] eventArgs = new MailServerValidatingEventArgs[] { args };
			raiseMailServerValidating(eventArgs);
			MailServerValidatingEventArgs e = eventArgs[0];
			if (e.getSkip()) {
				return e.getResult();
			} else {
				if ((mxRecords != null) && (mxRecords.length > 0)) {
					RuntimeException[] ex = new RuntimeException[] { null };
					boolean success = !probeMailServers(mailAddress, mxRecords, ex);
					RuntimeException exception = ex[0];
					if (success) {
						return new ValidationResult(-3, exception);
					} else {
						return new ValidationResult(0);
					}
				} else {
					return new ValidationResult(-3, new AsposeException(StringDecoder.decode(new byte[] {})));
				}
			}
		} catch (RuntimeException ex) {
			return new ValidationResult(-3, ex);
		}
	}

	/**
	 * Validates e-mail address for the specified provider and procures validation result.
	 * 
	 * @param mailAddress The email address.
	 * @param validationPolicy The validation policy.
	 * @param result Procured validation result.
	 */
	public final void validate(final String mailAddress, final int validationPolicy, ValidationResult[] result) {
		MailAddress[] validMailAddress = new MailAddress[] { null };
		result[0] = validateSyntax(mailAddress, validMailAddress);
		final MailAddress validAddress = validMailAddress[0];
		if (0 == validationPolicy) {
			return;
		}
		if (result[0].getReturnCode() != 0) {
			return;
		}
		String[][] lookedUpServers = new String[][] { null };
		result[0] = validateDomain(mailAddress, validAddress, lookedUpServers);
		String[] mxRecords = lookedUpServers[0];
		if (result[0].getReturnCode() != 0) {
			return;
		}
		if (1 == validationPolicy) {
			return;
		}
		result[0] = validateMailServer(mailAddress, validAddress, mxRecords);
	}

	/**
	 * Validates e-mail address and procures validation result.
	 * 
	 * @param emailAddress The email address.
	 * @param result Procured vaildation result.
	 */
	public final void validate(String emailAddress, ValidationResult[] result) {
		this.validate(emailAddress, 1, result);
	}

	/**
	 * Initiates an asynchronous call for procuring the result of the email address validation.
	 * 
	 * @param mailAddress The email address.
	 * @param validationPolicy The validation policy.
	 * @param result Procured vaildation result.
	 * @param callback The asynchronous callback container.
	 * @param stateObject The state object.
	 * @return Asynchronous operation status.
	 */
	public final IAsyncResult beginValidate(String mailAddress, int validationPolicy, ValidationResult[] result, AsyncCallback callback, Object stateObject) {
		ValidateDelegate validateDelegate = new ValidateDelegate() {

			@Override
			public void onValidate(String mailAddress, int validationPolicy, ValidationResult[] validationResult) {
				EmailValidator.this.validate(mailAddress, validationPolicy, validationResult);
			}
		};
		return validateDelegate.beginValidateCall(mailAddress, validationPolicy, result, callback, stateObject);
	}

	/**
	 * Ends an asynchronous call for procuring the result of the email address validation.
	 * 
	 * @param validationResult Procured vaildation result.
	 * @param asyncResult Asynchronous operation status.
	 */
	public final void endValidate(ValidationResult[] validationResult, IAsyncResult asyncResult) {
		ValidateDelegate dlg = (ValidateDelegate) ((AsyncOperationResult) asyncResult).getDelegate();
		dlg.endValidateCall(validationResult, asyncResult);
	}

	// Delegate for executing asynchronous tasks.
	private abstract static class ValidateDelegate extends MulticastDelegate {
		public abstract void onValidate(String mailAddress, int validationPolicy, ValidationResult[] result);

		public final IAsyncResult beginValidateCall(String mailAddress, int validationPolicy, ValidationResult[] result, AsyncCallback callback, Object stateObject) {
			final String mailAddress_1 = mailAddress;
			final int validationPolicy_1 = validationPolicy;
			final ValidationResult[] result_1 = result;
			AsyncWorkItem cb = new AsyncWorkItem(this, callback, stateObject) {
				@Override
				public void invoke() {
					ValidateDelegate.this.onValidate(mailAddress_1, validationPolicy_1, result_1);
					ValidateDelegate.this.pushOutRefParams(new Object[] { result_1 });
				}
			};
			IAsyncResult result_2 = AsyncInvoker.beginInvoke(cb);
			return result_2;
		}

		public final void endValidateCall(ValidationResult[] validationResult, IAsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			validationResult[0] = ((ValidationResult[]) peekOutRefParam(0))[0];
		}
	}

}
