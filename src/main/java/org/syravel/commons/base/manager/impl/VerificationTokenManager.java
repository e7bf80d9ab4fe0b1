/*
 * Issues, checks and removes per-user verification tokens, storing them through the token DAO and
 * loading users through the user DAO. Generation loads the user by id, builds a random 8-character
 * alphanumeric token with the current creation time, the caller's expiry and a multiple-use flag,
 * then saves it and returns the string. Validation looks up the record by user id and token, and
 * accepts it only if it matches and has not expired. The three setters must be called before any
 * method runs.
 */
package org.syravel.commons.base.manager.impl;

import java.security.SecureRandom;

import org.apache.commons.lang.RandomStringUtils;
import org.joda.time.LocalDateTime;
import org.syravel.commons.base.domain.VerificationToken;
import org.syravel.commons.base.manager.api.IVerificationTokenManager;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.base.manager.impl.transform.UserTransformer;
import org.syravel.commons.base.resources.api.IUserDao;
import org.syravel.commons.base.resources.api.IVerificationTokenDao;
import org.springframework.transaction.annotation.Transactional;

/**
 * Class-level annotation, so each public method called through the Spring proxy runs in a
 * transaction.
 */
@Transactional
public class VerificationTokenManager implements IVerificationTokenManager {

	private IVerificationTokenDao verificationTokenDao;
	
	private IUserDao userDao;
	
	private UserTransformer userTransformer;
	
	/**
	 * Injected via Spring
	 * @param userTransformer
	 */
	public void setUserTransformer(UserTransformer userTransformer) {
		this.userTransformer = userTransformer;
	}

	/**
	 * Injected via Spring
	 * @param userDao
	 */
	public void setUserDao(IUserDao userDao) {
		this.userDao = userDao;
	}
	
	/**
	 * Injected via Spring
	 * @param verificationTokenDao
	 */
	public void setVerificationTokenDao(IVerificationTokenDao verificationTokenDao) {
		this.verificationTokenDao = verificationTokenDao;
	}	

	@Override
	public String generateNewToken(IUser user, boolean multiple, LocalDateTime expireDate) {
		// Unboxes the user's id, so a user whose id is null throws NullPointerException before any
		// token is built.
		return generateNewToken(user.getId().longValue(), multiple, expireDate);
	}

	@Override
	public String generateNewToken(long userId, boolean multiple, LocalDateTime expireDate) {
		VerificationToken token = new VerificationToken();
		
		token.setUser(userDao.get(userId));
		// alphanumeric token drawn from a cryptographically strong source
		token.setToken(RandomStringUtils.random(8, 0, 0, true, true, null, new SecureRandom()));
		token.setCreationDate(LocalDateTime.now());
		token.setExpirationDate(expireDate);
		token.setMultiple(multiple);
		
		// Returns the string from the instance the DAO returned after saving.
		token = verificationTokenDao.save(token);
		
		return token.getToken();
	}

	@Override
	public void expireTokens() {
		// The cutoff passed to the DAO is ten days before the current local time.
		verificationTokenDao.expireTokens(new LocalDateTime().minusDays(10));
	}	

	@Override
	public boolean validateToken(IUser user, String token) {
		VerificationToken vtoken = verificationTokenDao.getToken(user.getId(), token);
		if (vtoken == null) {
			return false;
		}
		// Success requires an exact string match and a record that is not yet expired.
		return (token.equals(vtoken.getToken()) && !vtoken.expired());
	}

	@Override
	public void removeToken(String token) {
		verificationTokenDao.removeToken(token);
	}

	@Override
	public void removeToken(long userId) {
		verificationTokenDao.removeToken(userId);
	}

	@Override
	public IUser findUser(String token) {
		return userTransformer.make(verificationTokenDao.findUser(token));
	}

}
