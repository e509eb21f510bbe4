// Portal stand-in: the calls of the app's shared infrastructure, served from the state (see
// PortalServer): the screen visits of the audit trail, kept under "visits", and the images the app
// and the data name (the PNGs of stubs/portal/images, beside the data file).
package portal;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

final class InfraRoutes {

	private InfraRoutes() {
	}

	static void register(Map<String, Route> r) {
		// CustomerId, AccountNumber, SourceURL, DestinationURL, ScreenName, DateTimeIN, OS, OSVersion,
		// ScreenResolution, Browser → one more entry of "visits"; the app reads the Result only as text.
		r.put("UserBehaviour/SetUserBehaviourMob", (q, s) -> {
			JsonObject visit = new JsonObject();
			for (Map.Entry<String, String> e : q.entrySet()) visit.addProperty(e.getKey(), e.getValue());
			s.list("visits").add(visit);
			return PortalState.status("1", "Visit " + s.list("visits").size() + " recorded");
		});

		// GET /images/<name>.png → that PNG.
		File data = new File(System.getProperty("portal.data", "stubs/portal/portal-data.json")).getAbsoluteFile();
		File[] images = new File(data.getParentFile(), "images").listFiles();
		for (File png : images == null ? new File[0] : images) {
			r.put("GET /images/" + png.getName(), (q, s) -> new PortalServer.Body(Files.readAllBytes(png.toPath()), "image/png"));
		}
	}
}
