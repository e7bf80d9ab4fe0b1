/*
 * Loads the OAuth configurations for each social network from the REST service shortly after
 * construction and keeps them in a map shared by all callers. Callers use enableNetwork to set up
 * a control once loading has finished. They use authenticate to run an OAuth login whose token or
 * error is published on the bus, and accociateWithCurrentUser to send a token to the server. An
 * empty map means loading has not finished yet, and the EnableNetworkCommand instances wait on
 * that state.
 */
package org.syravel.commons.gwt.oauth2.client.widget;

import com.google.api.gwt.oauth2.client.Auth;
import com.google.api.gwt.oauth2.client.AuthRequest;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.Callback;
import com.google.gwt.core.client.Scheduler;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.MethodCallback;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.ErrorEvent;
import org.syravel.commons.gwt.client.tool.GwtDeferredTask;
import org.syravel.commons.gwt.oauth2.client.mvc.event.SocialAuthenticationEvent;
import org.syravel.commons.gwt.oauth2.client.service.Oauth2RestService;
import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

/**
 * The Class SocialAuthenticator.
 */
@Singleton
public class SocialAuthenticator {

	private final @Nonnull Oauth2RestService oauth2service;
	private final @Nonnull Bus bus;
	/**
	 * Stays empty until the fetch completes; a standalone key mapped to null marks a completed
	 * fetch that produced no usable configuration.
	 */
	private final @Nonnull Map<SocialNetwork, OauthConfiguration> loaded = Maps.newHashMap();

	/**
	 * Instantiates a new social authenticator.
	 *
	 * @param oauth2service the oauth2 service
	 * @param bus the bus
	 */
	@Inject
	protected SocialAuthenticator(@Nonnull Oauth2RestService oauth2service, @Nonnull Bus bus) {
		this.oauth2service = oauth2service;
		this.bus = bus;
		// The configuration fetch runs through a deferred task instead of directly inside the
		// constructor.
		new GwtDeferredTask(this::loadConfigurations).defer(1);
	}

	private void loadConfigurations() {
		final MethodCallback<List<OauthConfiguration>> callback = new AbstractMethodCallback<List<OauthConfiguration>>(bus) {

			@Override
			public void onFailure(Method method, Throwable exception) {
				// mark as loaded so that waiting commands stop rescheduling
				loaded.put(SocialNetwork.standalone, null);
				super.onFailure(method, exception);
			}

			@Override
			public void onSuccess(Method method, List<OauthConfiguration> result) {
				// If two configurations share a network, the later one in the list replaces the
				// earlier one.
				for (OauthConfiguration conf : result) {
					loaded.put(conf.getNetwork(), conf);
				}
				// no network configured: mark as loaded so that waiting commands stop rescheduling
				if (loaded.isEmpty()) {
					loaded.put(SocialNetwork.standalone, null);
				}
			}
		};
		REST.withCallback(callback).call(oauth2service).getServiceConfigurations();
	}

	/**
	 * Authenticate.
	 *
	 * @param configuration the configuration
	 */
	public void authenticate(OauthConfiguration configuration) {
		// The login request is built from the configuration's auth URL, client id and scopes.
		AuthRequest req = new AuthRequest(configuration.getAuthUrl(), configuration.getClientId()).withScopes(configuration.getScopes());
		Auth.get().login(req, new Callback<String, Throwable>() {

			@Override
			public void onSuccess(String token) {
				// The token is published with the network of the configuration used for login, so
				// handlers can tell which provider issued it.
				bus.fire(new SocialAuthenticationEvent(configuration.getNetwork(), token));
			}

			@Override
			public void onFailure(Throwable caught) {
				bus.fire(new ErrorEvent(caught));
			}
		});
	}

	class EnableNetworkCommand implements Scheduler.ScheduledCommand {

		private final EnableAction action;
		private final SocialNetwork network;

		public EnableNetworkCommand(SocialNetwork network, EnableAction action) {
			this.network = network;
			this.action = action;
		}

		@Override
		public void execute() {
			// Polls by rescheduling itself on each deferred turn until either fetch callback has
			// put an entry in the map.
			if (loaded.isEmpty()) {
				Scheduler.get().scheduleDeferred(this);
			} else {
				OauthConfiguration result = loaded.get(network);
				// A network without an entry, or the standalone marker whose value is null, leaves
				// the control untouched; for example, with {standalone=null}, enabling standalone
				// calls nothing.
				if (result != null) {
					action.configureControl(result);
				}
			}
		}

	}

	/**
	 * Configure enable/disable view.
	 *
	 * @param network the network
	 * @param action the action
	 */
	public void enableNetwork(final SocialNetwork network, EnableAction action) {
		// The first check runs synchronously, so if configurations are already loaded the action
		// runs before this method returns.
		new EnableNetworkCommand(network, action).execute();
	}

	/**
	 * Accociate with current user.
	 *
	 * @param network the network
	 * @param authenticationToken the authentication token
	 * @param callback the callback
	 */
	public void accociateWithCurrentUser(@Nonnull SocialNetwork network, @Nonnull String authenticationToken, MethodCallback<Void> callback) {
		// Only the caller's callback receives the outcome, and nothing is fired on the bus here.
		REST.withCallback(callback).call(oauth2service).associateWithCurrentUser(network, authenticationToken);
	}
}
