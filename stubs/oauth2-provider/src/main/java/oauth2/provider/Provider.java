/*
 * Stand-in for an OAuth2 provider (the sign-in service a social network runs), for local runs only: nothing here
 * is the real service. It knows the users of its own settings file (access token -> user id) and answers on
 * localhost:
 *   GET /authorize?client_id=..&redirect_uri=..&response_type=token[&scope=..][&state=..][&login_hint=<user id>]
 *       the authorization page of the implicit grant: redirects to
 *       redirect_uri#access_token=..&token_type=bearer&expires_in=..[&state=..] with the token of the user signed in
 *       at the provider (setting signedIn, or login_hint);
 *   GET /userinfo?access_token=..
 *       the user-info URL: {"<idField>":"<user id>"} for a token it knows, 401 for any other.
 * Run (JDK 11+ launches the source): java stubs/oauth2-provider/src/main/java/oauth2/provider/Provider.java
 * stubs/oauth2-provider/provider.properties
 */
package oauth2.provider;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The provider's two URLs over the settings: port, clientId, idField, signedIn, expiresIn and token.&lt;token&gt;=&lt;user
 * id&gt; per user.
 */
public final class Provider {

	private final Properties settings;
	/** access token -> user id */
	private final Map<String, String> users = new LinkedHashMap<>();

	private Provider(final Properties settings) {
		this.settings = settings;
		for (final String name : settings.stringPropertyNames()) {
			if (name.startsWith("token.")) {
				users.put(name.substring("token.".length()), settings.getProperty(name));
			}
		}
	}

	public static void main(final String[] args) throws IOException {
		final Properties settings = new Properties();
		try (InputStream in = new FileInputStream(args.length > 0 ? args[0] : "stubs/oauth2-provider/provider.properties")) {
			settings.load(in);
		}
		final Provider provider = new Provider(settings);
		final int port = Integer.parseInt(settings.getProperty("port", "8089"));
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/authorize", provider::authorize);
		server.createContext("/userinfo", provider::userInfo);
		server.start();
		System.out.println("OAuth2 provider stand-in on http://localhost:" + port + "/ knows " + provider.users.size() + " token(s)");
	}

	private void authorize(final HttpExchange exchange) throws IOException {
		final Map<String, String> query = query(exchange);
		final String redirect = query.get("redirect_uri");
		final String clientId = settings.getProperty("clientId", "");
		if (redirect == null || !clientId.isEmpty() && !clientId.equals(query.get("client_id"))) {
			send(exchange, 400, "text/plain", "unknown client or no redirect_uri");
			return;
		}
		// Unlike a real provider, no sign-in or consent page is shown: the user comes from
		// login_hint or signedIn, and scope is ignored.
		final String user = query.containsKey("login_hint") ? query.get("login_hint") : settings.getProperty("signedIn");
		String token = null;
		for (final Map.Entry<String, String> e : users.entrySet()) {
			if (token == null && e.getValue().equals(user)) {
				token = e.getKey();
			}
		}
		final StringBuilder fragment = new StringBuilder();
		if (!"token".equals(query.get("response_type"))) {
			fragment.append("error=unsupported_response_type");
		} else if (token == null) {
			fragment.append("error=access_denied");
		} else {
			fragment.append("access_token=").append(encode(token)).append("&token_type=bearer&expires_in=")
					.append(settings.getProperty("expiresIn", "3600"));
		}
		if (query.containsKey("state")) {
			fragment.append("&state=").append(encode(query.get("state")));
		}
		exchange.getResponseHeaders().set("Location", redirect + '#' + fragment);
		System.out.println("authorize " + query.get("client_id") + " -> " + (token == null ? fragment : user));
		send(exchange, 302, "text/plain", "");
	}

	private void userInfo(final HttpExchange exchange) throws IOException {
		// Reads only the access_token parameter, not a bearer Authorization header, and a token
		// never expires here, whereas a real provider rejects expired ones.
		final String user = users.get(query(exchange).get("access_token"));
		if (user == null) {
			send(exchange, 401, "application/json", "{\"error\":\"invalid_token\"}");
		} else {
			send(exchange, 200, "application/json", "{\"" + json(settings.getProperty("idField", "id")) + "\":\"" + json(user) + "\"}");
		}
	}

	private static Map<String, String> query(final HttpExchange exchange) throws UnsupportedEncodingException {
		final Map<String, String> result = new LinkedHashMap<>();
		final String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (final String pair : query.split("&")) {
				final int eq = pair.indexOf('=');
				if (eq > 0) {
					result.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return result;
	}

	private static String encode(final String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(value, "UTF-8");
	}

	private static String json(final String value) {
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private static void send(final HttpExchange exchange, final int status, final String type, final String body) throws IOException {
		final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
