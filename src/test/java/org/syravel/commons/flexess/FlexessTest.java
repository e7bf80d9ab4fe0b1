package org.syravel.commons.flexess;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.base.resources.test.BaseTest;
import org.syravel.flexess.client.context.UserContextManager;

/**
 * Access-control tests through the beans of conf/context.xml; each starts and ends without a user context. Beans
 * outside the context are built by it, so they get the real beans.
 */
public abstract class FlexessTest extends BaseTest {

	private static final AtomicInteger SEQ = new AtomicInteger();

	/**
	 * The run prefix is the clock in milliseconds modulo 100000, written in base 36, e.g. a time
	 * ending in 34567 gives "qo7"; it repeats every 100 seconds.
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis() % 100000, 36);

	@Autowired
	protected ApplicationContext context;

	@Autowired
	protected IUserManager userManager;

	@Before
	public void noUser() {
		// Cleared before and after each test so a context left by another test never carries over.
		UserContextManager.clearContext();
	}

	@After
	public void clearUser() {
		UserContextManager.clearContext();
	}

	protected <T> T controller(final Class<T> type) {
		// createBean builds and autowires an instance of a class the context does not list, and
		// applies the bean post-processors, so annotation proxies such as @Runas work.
		return context.getAutowireCapableBeanFactory().createBean(type);
	}

	protected static String unique(final String prefix) {
		// E.g. prefix "dup", run "qo7" and sequence 3 give "dupqo73".
		return prefix + RUN + SEQ.incrementAndGet();
	}

	/** A new user without roles, registered as the anonymous user may */
	protected IUser newUser(final String name, final String password) throws Exception {
		final IUser user = userManager.registerNewUser(name, name + "@example.org", password);
		// Cleared again so the caller continues without a user context, whatever registering left
		// behind.
		UserContextManager.clearContext();
		return user;
	}
}
