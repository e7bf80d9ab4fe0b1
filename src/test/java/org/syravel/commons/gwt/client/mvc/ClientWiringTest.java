package org.syravel.commons.gwt.client.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.fusesource.restygwt.client.FailedStatusCodeException;
import org.junit.Test;
import org.syravel.commons.gwt.app.client.gin.AppGinModule;
import org.syravel.commons.gwt.client.gin.UtilsGinModule;
import org.syravel.commons.gxt.admin.base.client.module.home.gin.HomeGinModule;
import org.syravel.commons.gxt.admin.module.client.module.mail.gin.MailGinModule;
import org.syravel.commons.gxt.admin.module.client.module.user.gin.UserGinModule;
import org.syravel.commons.gwt.shared.service.GwtException;

/**
 * Client rules that run without a browser: the GIN modules the admin app installs twice count as
 * one, and the offline check's callback tells a server answer from no answer.
 */
public class ClientWiringTest {

	/**
	 * AdminGinModule and AdminBaseGinModule both install AppGinModule (which installs
	 * UtilsGinModule); GIN keeps one install per equal module.
	 */
	@Test
	public void installableModulesWithTheSameIdAreOneModule() {
		// HashSet.add returns false when an equal element is already present. That is how a second
		// install of the same module is detected.
		final Set<Object> installed = new HashSet<>();
		assertTrue(installed.add(new AppGinModule()));
		assertFalse(installed.add(new AppGinModule()));
		assertTrue(installed.add(new UtilsGinModule()));
		assertFalse(installed.add(new UtilsGinModule()));
		// Different module classes must stay distinct, so each of these adds.
		assertTrue(installed.add(new HomeGinModule()));
		assertTrue(installed.add(new UserGinModule()));
		assertTrue(installed.add(new MailGinModule()));
		// The five are AppGinModule, UtilsGinModule, HomeGinModule, UserGinModule and
		// MailGinModule.
		assertEquals(5, installed.size());
		assertNotEquals(new HomeGinModule(), new MailGinModule());
	}

	/**
	 * A server that answers with an error status is online: AbstractAppController.onOffline gets
	 * a GwtException for it.
	 */
	@Test
	public void anAnswerWithAnErrorStatusReachesTheFailureAsGwtException() {
		final List<Throwable> failures = new ArrayList<>();
		// Status 500 means the server answered.
		final FailedStatusCodeException answer = new FailedStatusCodeException("Internal Server Error", 500);
		// The success function does nothing here; only what reaches the failure consumer is
		// checked.
		new GwtMethodCallback<Void>(null, r -> {
		}, failures::add).onFailure(null, answer);
		assertEquals(1, failures.size());
		assertTrue(failures.get(0) instanceof GwtException);
		// The wrapper keeps the original exception as its cause.
		assertSame(answer, failures.get(0).getCause());
	}

	/**
	 * No answer at all (status 0, server stopped) is not a GwtException, so it counts towards
	 * offline mode.
	 */
	@Test
	public void noAnswerReachesTheFailureAsItCame() {
		final List<Throwable> failures = new ArrayList<>();
		// Status 0 means no answer came back.
		final FailedStatusCodeException noAnswer = new FailedStatusCodeException("", 0);
		new GwtMethodCallback<Void>(null, r -> {
		}, failures::add).onFailure(null, noAnswer);
		assertEquals(1, failures.size());
		// The same instance arrives, not wrapped.
		assertSame(noAnswer, failures.get(0));
	}

	@Test
	public void successGoesToTheSuccessFunction() {
		final List<String> responses = new ArrayList<>();
		// Here the failure function must never be reached.
		new GwtMethodCallback<String>(null, responses::add, e -> true).onSuccess(null, "ok");
		assertEquals(1, responses.size());
		assertEquals("ok", responses.get(0));
	}

}
