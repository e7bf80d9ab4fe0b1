package org.syravel.commons.base.mail;

/**
 * Mutable mail settings; the port and TLS flag can also be given as strings and converted by
 * init().
 */
public class MailSettings implements IMailSettings {

	private String host;
	private int port;
	private boolean useTls;
	private String from;
	private String username;
	private String password;
	/**
	 * Raw text forms, read only by init(); until init() runs, port and useTls keep their own
	 * values.
	 */
	private String portString;
	private String useTlsString;
	private String errorTo;

	/**
	 * Returns null for null input; if cloning is refused, falls back to a field-by-field copy
	 * through the constructor.
	 */
	public static IMailSettings clone( final IMailSettings configuration ) {
		try {
			return configuration == null ? null : configuration.clone();
		} catch (final CloneNotSupportedException e) {
			return new MailSettings(configuration);
		}
	}

	public MailSettings() {
	}

	/**
	 * Copies every interface value but leaves portString and useTlsString null, so calling init()
	 * on the copy resets port to 25 and useTls to false.
	 */
	public MailSettings(final IMailSettings configuration){
		host = configuration.getHost();
		from = configuration.getFrom();
		username = configuration.getUsername();
		password = configuration.getPassword();
		port = configuration.getPort();
		useTls = configuration.isUseTls();
		errorTo = configuration.getErrorTo();
	}

	/**
	 * Shallow copy; every field is a String or a primitive, so the copy shares no mutable state.
	 */
	@Override
	public MailSettings clone() throws CloneNotSupportedException {
		return (MailSettings)super.clone();
	}

	/**
	 * @param host
	 *            the host to set
	 */
	public void setHost( final String host ) {
		this.host = host;
	}

	/**
	 * @param from
	 *            the from to set
	 */
	public void setFrom( final String from ) {
		this.from = from;
	}

	/**
	 * @param username
	 *            the username to set
	 */
	public void setUsername( final String username ) {
		this.username = username;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword( final String password ) {
		this.password = password;
	}

	/* (non-Javadoc)
	 * @see org.syravel.commons.base.mail.IMailSettings#getHost()
	 */
	@Override
	public String getHost() {
		return host;
	}

	/* (non-Javadoc)
	 * @see org.syravel.commons.base.mail.IMailSettings#getFrom()
	 */
	@Override
	public String getFrom() {
		return from;
	}

	/* (non-Javadoc)
	 * @see org.syravel.commons.base.mail.IMailSettings#getUsername()
	 */
	@Override
	public String getUsername() {
		return username;
	}

	/* (non-Javadoc)
	 * @see org.syravel.commons.base.mail.IMailSettings#getPassword()
	 */
	@Override
	public String getPassword() {
		return password;
	}

	/* (non-Javadoc)
	 * @see org.syravel.commons.base.mail.IMailSettings#getPort()
	 */
	@Override
	public int getPort() {
		return port;
	}

	/**
	 * @param port
	 *            the port to set
	 */
	public void setPort( final int port ) {
		this.port = port;
	}

	/**
	 * @return the useTls
	 */
	@Override
	public boolean isUseTls() {
		return useTls;
	}

	/**
	 * @param useTls
	 *            the useTls to set
	 */
	public void setUseTls( final boolean useTls ) {
		this.useTls = useTls;
	}

	public String getPortString() {
		return portString;
	}

	public void setPortString( final String portString ) {
		this.portString = portString;
	}

	/**
	 * Converts the string forms only when the host is set correctly; otherwise port and useTls are
	 * left as they are.
	 */
	protected void init() {
		if( isCorrect() ) {
			try {
				// A null, empty or non-numeric portString falls back to port 25, for example "abc"
				// becomes 25.
				port = Integer.parseInt(portString);
			} catch (final NumberFormatException e) {
				port = 25;
			}
			// Anything other than "true", in any letter case, including null, yields false.
			useTls = Boolean.parseBoolean(useTlsString);
		}
	}

	/* (non-Javadoc)
	 * @see org.syravel.commons.base.mail.IMailSettings#isCorrect()
	 */
	@Override
	public boolean isCorrect() {
		// A host that still begins with the unreplaced "@[jrs-email]" prefix counts as
		// unconfigured, the same as a null host.
		return host != null && !host.startsWith("@[jrs-email]");
	}

	public void setUseTlsString( final String useTlsString ) {
		this.useTlsString = useTlsString;
	}

	/* (non-Javadoc)
	 * @see org.syravel.commons.base.mail.IMailSettings#getErrorTo()
	 */
	@Override
	public String getErrorTo() {
		return errorTo;
	}

	/**
	 * @param errorTo
	 *            the errorTo to set
	 */
	public void setErrorTo( final String errorTo ) {
		this.errorTo = errorTo;
	}

}
