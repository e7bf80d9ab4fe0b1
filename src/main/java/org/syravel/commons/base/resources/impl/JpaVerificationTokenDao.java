/*
 * Reads and deletes VerificationToken rows through JPQL on the inherited entity manager em,
 * matching by owning user id, token string, both together, or creation date. Each lookup returns
 * the first row of its result list, or null when nothing matches. Removals and expiry run as bulk
 * deletes through executeUpdate, which act on the database directly rather than through entities
 * already loaded in the persistence context.
 */
package org.syravel.commons.base.resources.impl;

import java.util.List;

import javax.persistence.TypedQuery;

import org.joda.time.LocalDateTime;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.VerificationToken;
import org.syravel.commons.base.resources.api.IVerificationTokenDao;

public class JpaVerificationTokenDao extends JpaGenericDao<VerificationToken, Long> implements IVerificationTokenDao {

	public JpaVerificationTokenDao() {
		super(VerificationToken.class);
	}

	@Override
	public VerificationToken getTokenByUser(final long userId) {
		final TypedQuery<VerificationToken> q = em.createQuery("select v from VerificationToken v where v.user.id=?1", VerificationToken.class);
		q.setParameter(1, new Long(userId));
		// The query has no ordering, so when one user holds several tokens, which one comes back
		// first is left to the database.
		final List<VerificationToken> tokens = q.getResultList();
		if (tokens.size() == 0) {
			return null;
		}
		return tokens.get(0);
	}

	@Override
	public void expireTokens(final LocalDateTime date) {
		// The comparison is strictly less-than: with date 10:00, a token created at 09:59 is
		// deleted but one created exactly at 10:00 survives.
		final javax.persistence.Query q = em.createQuery("delete from VerificationToken v where v.creationDate <?1");
		q.setParameter(1, date);
		q.executeUpdate();

	}

	@Override
	public void removeToken(final String token) {
		final javax.persistence.Query q = em.createQuery("delete from VerificationToken v where v.token = ?1");
		q.setParameter(1, token);
		q.executeUpdate();

	}

	@Override
	public void removeToken(final long userId) {
		final javax.persistence.Query q = em.createQuery("delete from VerificationToken v where v.user.id = ?1");
		q.setParameter(1, new Long(userId));
		q.executeUpdate();

	}

	@Override
	public User findUser(final String token) {
		final TypedQuery<VerificationToken> q = em.createQuery("select v from VerificationToken v where v.token=?1", VerificationToken.class);
		q.setParameter(1, token);
		final List<VerificationToken> tokens = q.getResultList();
		if (tokens.size() == 0) {
			return null;
		}
		return tokens.get(0).getUser();
	}

	@Override
	public VerificationToken getToken(final Long userId, final String token) {
		// Both conditions must hold, so a real token paired with another user's id returns null.
		final TypedQuery<VerificationToken> q = em.createQuery("select v from VerificationToken v where v.user.id=?1 and v.token=?2", VerificationToken.class);
		q.setParameter(1, userId);
		q.setParameter(2, token);
		final List<VerificationToken> tokens = q.getResultList();
		if (tokens.isEmpty()) {
			return null;
		}
		return tokens.get(0);
	}

}
