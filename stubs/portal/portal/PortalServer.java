// Stand-in for the utility's portal web services (the real portal can't be had): a small HTTPS
// server on the loopback address, port 443, with the self-signed certificate the build makes
// (target/portal). It decrypts the app's {"EncType":"A","EncQuery":...} posts, routes
// <Service>.svc/<Method> to the per-area Route classes and answers {"<Method>Result": ...},
// computed from the state read once from stubs/portal/portal-data.json.
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PortalServer {

	/** Returned by a route to send this text as the whole reply body (no Result wrapper). */
	public static final class Body {
		final byte[] bytes;
		final String type;

		public Body(String text) {
			this(text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
		}

		public Body(byte[] bytes, String type) {
			this.bytes = bytes;
			this.type = type;
		}
	}

	static final String KEY = "YOUR_16_BYTE_KEY";
	/**
	 * "Service/Method" (the portal's calls), "GET /path" or "POST /path" (other paths) → route.
	 * Names match in any case; the Result key is spelled as the name was registered.
	 */
	static final TreeMap<String, Route> ROUTES = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	static PortalState state;
	static HttpsServer server;

	private PortalServer() {
	}

	/** Starts the stand-in once; does nothing when something already listens on the loopback port 443. */
	public static synchronized void start() {
		if (server != null) return;
		try (Socket probe = new Socket()) {
			probe.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 300);
			return;
		} catch (Exception notListening) {
			// start below
		}
		try {
			String keystore = System.getProperty("portal.keystore", "target/portal/keystore.jks");
			char[] pass = "changeit".toCharArray();
			KeyStore ks = KeyStore.getInstance("JKS");
			try (InputStream in = new FileInputStream(keystore)) {
				ks.load(in, pass);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);

			LoginRoutes.register(ROUTES);
			BillingRoutes.register(ROUTES);
			PaymentRoutes.register(ROUTES);
			UsageRoutes.register(ROUTES);
			OutageRoutes.register(ROUTES);
			PreloginRoutes.register(ROUTES);
			ServiceRoutes.register(ROUTES);
			SettingsRoutes.register(ROUTES);
			InfraRoutes.register(ROUTES);
			ExtraRoutes.register(ROUTES);
			reset();

			HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
			s.setHttpsConfigurator(new HttpsConfigurator(ssl));
			s.createContext("/", PortalServer::handle);
			s.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "portal");
				t.setDaemon(true);
				return t;
			}));
			s.start();
			server = s;
		} catch (Exception e) {
			throw new IllegalStateException("portal stand-in did not start", e);
		}
	}

	/** Reads the data file again, dropping what earlier calls changed. */
	public static synchronized void reset() throws Exception {
		String file = System.getProperty("portal.data", "stubs/portal/portal-data.json");
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			state = new PortalState(JsonParser.parseReader(in).getAsJsonObject());
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("portal stand-in listening on https://localhost:443");
		Thread.currentThread().join();
	}

	private static void handle(HttpExchange ex) {
		int code = 200;
		Object out;
		try {
			String path = ex.getRequestURI().getPath();
			String name;
			Map<String, String> q;
			if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
				name = "GET " + path;
				q = query(ex.getRequestURI().getRawQuery());
			} else {
				// /portalservice/<Service>.svc/<Method>, else "POST /path"
				int svc = path.indexOf(".svc/");
				name = svc < 0 ? "POST " + path : path.substring(path.lastIndexOf('/', svc) + 1, svc) + "/" + path.substring(svc + 5);
				byte[] raw = read(ex.getRequestBody());
				String body = new String(raw, StandardCharsets.UTF_8);
				JsonObject json = !body.startsWith("{") ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
				String enc = json.has("EncQuery") && !json.get("EncQuery").isJsonNull() ? json.get("EncQuery").getAsString() : "";
				q = query(decrypt(enc));
				if (!body.startsWith("{")) {
					// Not the app's JSON (an upload): the route reads the body itself.
					q.put("Content-Type", String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
					q.put("Body", new String(raw, StandardCharsets.ISO_8859_1));
				}
			}
			String known = ROUTES.ceilingKey(name);
			if (known == null || !known.equalsIgnoreCase(name)) {
				code = 404;
				out = new Body("{\"error\":\"no such call: " + name.replace("\"", "'") + "\"}");
			} else {
				Object value;
				synchronized (PortalServer.class) {
					value = ROUTES.get(known).answer(q, state);
				}
				if (value instanceof Body) {
					out = value;
				} else {
					JsonObject reply = new JsonObject();
					reply.add(known.substring(known.lastIndexOf('/') + 1) + "Result", new Gson().toJsonTree(value));
					out = new Body(reply.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			out = new Body("{\"error\":\"" + String.valueOf(e).replace("\"", "'") + "\"}");
		}
		try {
			Body b = (Body) out;
			ex.getResponseHeaders().set("Content-Type", b.type);
			ex.sendResponseHeaders(code, b.bytes.length == 0 ? -1 : b.bytes.length);
			ex.getResponseBody().write(b.bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}

	/** The counterpart of DataEncryptDecrypt.Encrypt; text that doesn't decrypt is the plain query. */
	static String decrypt(String enc) {
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
			return new String(c.doFinal(Base64.getDecoder().decode(enc)), StandardCharsets.UTF_8);
		} catch (Exception plain) {
			return enc;
		}
	}

	/** k=v&… into a map; keys trimmed and case-insensitive, values URL-decoded, "" for a missing key. */
	static Map<String, String> query(String text) {
		Map<String, String> q = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
			@Override
			public String get(Object key) {
				String v = super.get(key);
				return v == null ? "" : v;
			}
		};
		if (text == null) return q;
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				v = URLDecoder.decode(v, "UTF-8");
			} catch (Exception keepRaw) {
				// a stray % stays as sent
			}
			q.put(k.trim(), v);
		}
		return q;
	}

	private static byte[] read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		return out.toByteArray();
	}
}
