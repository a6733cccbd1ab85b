/*
 * Stand-in for the VIP part of the app's backend: the VIP products, the order-state query, the pay report,
 * and the remote feedback options. These calls come from the app's JSON-callback helpers (ApiRequests, RemoteConfig)
 * and are told apart by their X-Api header. The app reads their data under the hidden key "", so the answers are
 * {"": data}. No order is ever paid here: the order-state query always answers unpaid.
 */
package standin.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

final class VipRoutes {
    private VipRoutes() {
    }

    static void addTo(List<StandInServer.Route> routes) {
        routes.add(VipRoutes::answer);
    }

    private static byte[] answer(StandInServer.Call call) throws IOException {
        switch (call.api) {
            case "ApiRequests.queryProducts":
                return data(call, "products.json");
            case "ApiRequests.checkOrder":
                return unpaid(call);
            case "ApiRequests.report":
                return "{}".getBytes(StandardCharsets.UTF_8);
            case "RemoteConfig.fetchConfig":
                return data(call, "feedback_config.json");
            default:
                return null;
        }
    }

    /** {"": the data file's JSON}. */
    private static byte[] data(StandInServer.Call call, String name) throws IOException {
        File file = new File(call.server.dataDir(), "vip/" + name);
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return ("{\"\":" + json + "}").getBytes(StandardCharsets.UTF_8);
    }

    /** The order named in the query (under the hidden key "") is not paid. */
    private static byte[] unpaid(StandInServer.Call call) {
        try {
            String order = new JSONObject(call.bodyText()).optString("");
            JSONObject state = new JSONObject().put("singNo", order).put("checkStatus", false);
            return new JSONObject().put("", state).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
