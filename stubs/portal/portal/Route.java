// Portal stand-in: one call's answer, computed from the request and the state.
package portal;

import java.util.Map;

public interface Route {
	/**
	 * q: the decrypted request (keys any case, values URL-decoded, "" for a missing key); a POST
	 * body that is no JSON comes as "Body" (its bytes as ISO-8859-1 text) with its "Content-Type".
	 * Returns the Result value: a String (sent as a JSON string; most Results are JSON text the
	 * app parses again), a JsonElement (sent as it is), a number, null, or a PortalServer.Body
	 * to send as the whole reply.
	 */
	Object answer(Map<String, String> q, PortalState s) throws Exception;
}
