/*
 * Around advice for public methods carrying Runas. It looks up the user named in the annotation,
 * initializes the authorization user context with that user's id, runs the method, and then
 * reinstates whatever context was active before.
 */
package org.syravel.commons.flexess.aop;

import java.text.MessageFormat;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.flexess.client.IAuthorizationManager;
import org.syravel.flexess.client.context.IUserContext;
import org.syravel.flexess.client.context.UserContextManager;
import org.springframework.beans.factory.annotation.Autowired;

@Aspect
public class AutoUserAspect {

	@Autowired
	private IUserManager userManager;

	@Autowired
	private IAuthorizationManager authorizationManager;

	@Around("execution(public * *(..)) && @annotation(context)")
	public Object updateUserContext(ProceedingJoinPoint pjp, Runas context) throws Throwable {

		// Captured first so that the finally block can restore it, even when the user lookup fails
		// or the method throws.
		IUserContext currentContext = UserContextManager.getContext();
		try {
			String name = context.userName();

			IUser user = userManager.findUser(name);
			if (user == null) {
				throw new IllegalStateException(MessageFormat.format("Unable to find the user for the context {0} ", name));
			}
			authorizationManager.initUserContext(String.valueOf(user.getId()));

			return pjp.proceed();
		} finally {
			UserContextManager.setContext(currentContext);
		}
	}
}
