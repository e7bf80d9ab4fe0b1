package org.syravel.commons.flexess.token;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signed tokens: base64url("kind:expiry millis:user id") "." base64url(HMAC-SHA256 of that text).
 * The kind tells auth tokens from refresh tokens, so neither passes for the other. Without a
 * configured secret a random one is made at start, and tokens do not outlive the server.
 */
public class TokenManagerImpl implements TokenManager {

	private static final String ALGORITHM = "HmacSHA256"; //$NON-NLS-1$

	private static final String AUTH = "auth"; //$NON-NLS-1$

	private static final String REFRESH = "refresh"; //$NON-NLS-1$

	private SecretKeySpec key;

	/** Lifetime of an auth token in seconds */
	private long authTokenLifetime = 30 * 60;

	/** Lifetime of a refresh token in seconds */
	private long refreshTokenLifetime = 14 * 24 * 60 * 60;

	public TokenManagerImpl() {
		setSecret(null);
	}

	@Override
	@Nonnull
	public String generateRefreshToken(@Nonnull final String userId) {
		return generate(REFRESH, userId, refreshTokenLifetime);
	}

	@Override
	@Nonnull
	public String generateAuthToken(@Nonnull final String userId) {
		return generate(AUTH, userId, authTokenLifetime);
	}

	@Override
	@Nonnull
	public Optional<String> checkRefreshToken(@Nonnull final String token) {
		try {
			return check(REFRESH, token);
		} catch (final ExpiredTokenException | MalformedTokenException | WrongTokenException e) {
			return Optional.empty();
		}
	}

	@Override
	@Nonnull
	public Optional<String> checkAuthToken(@Nonnull final String authToken) throws ExpiredTokenException, MalformedTokenException, WrongTokenException {
		return check(AUTH, authToken);
	}

	private String generate(final String kind, final String userId, final long lifetime) {
		// Lifetime is in seconds and the expiry in milliseconds: 1800 s gives now plus 1,800,000
		// ms.
		final String payload = kind + ':' + (System.currentTimeMillis() + lifetime * 1000) + ':' + userId;
		return encode(payload.getBytes(StandardCharsets.UTF_8)) + '.' + encode(sign(payload));
	}

	/**
	 * @return the user id; empty for a token of the other kind
	 */
	private Optional<String> check(final String kind, final String token) {
		// The limit -1 keeps trailing empty parts, so "a.b." splits into three parts and fails the
		// count check.
		final String[] parts = token.split("\\.", -1); //$NON-NLS-1$
		final String payload;
		final byte[] signature;
		final long expiry;
		final String[] fields;
		try {
			if (parts.length != 2) {
				throw new MalformedTokenException(token);
			}
			// The URL decoder also accepts the unpadded text that encode writes.
			payload = new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8);
			signature = Base64.getUrlDecoder().decode(parts[1]);
			// The limit 3 lets the user id contain colons: "auth:5000:a:b" gives kind "auth",
			// expiry 5000 and user id "a:b".
			fields = payload.split(":", 3); //$NON-NLS-1$
			if (fields.length != 3) {
				throw new MalformedTokenException(token);
			}
			expiry = Long.parseLong(fields[1]);
		} catch (final IllegalArgumentException e) {
			throw new MalformedTokenException(token);
		}
		// The signature is checked before any field is trusted. MessageDigest.isEqual takes no
		// shortcut at the first differing byte.
		if (!MessageDigest.isEqual(sign(payload), signature)) {
			throw new WrongTokenException(token);
		}
		// A valid token of the other kind yields empty rather than an exception, even when it has
		// expired.
		if (!kind.equals(fields[0])) {
			return Optional.empty();
		}
		if (expiry < System.currentTimeMillis()) {
			throw new ExpiredTokenException(token);
		}
		return Optional.of(fields[2]);
	}

	private byte[] sign(final String payload) {
		try {
			// A new Mac on each call, as one Mac instance must not be shared between threads.
			final Mac mac = Mac.getInstance(ALGORITHM);
			mac.init(key);
			return mac.doFinal(payload.getBytes(StandardCharsets.UTF_8));
		} catch (final GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String encode(final byte[] bytes) {
		// The URL alphabet has no '.', so the dot between the two parts is never ambiguous.
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	/**
	 * @param secret
	 *            the signing key; null or empty for a random one
	 */
	public void setSecret(final String secret) {
		final byte[] bytes;
		if (secret == null || secret.isEmpty()) {
			// Tokens signed with an earlier key fail as WrongTokenException once the key is
			// replaced.
			bytes = new byte[32];
			new SecureRandom().nextBytes(bytes);
		} else {
			bytes = secret.getBytes(StandardCharsets.UTF_8);
		}
		key = new SecretKeySpec(bytes, ALGORITHM);
	}

	public void setAuthTokenLifetime(final long authTokenLifetime) {
		this.authTokenLifetime = authTokenLifetime;
	}

	public void setRefreshTokenLifetime(final long refreshTokenLifetime) {
		this.refreshTokenLifetime = refreshTokenLifetime;
	}
}
