/*
 * Stand-in for the launch, widget and push part of the app's backend: the ad switch, the app
 * config, the device's user material, the AB group, the quick-entry widget's materials and the push tags/report.
 * These calls come from the app's JSON-callback helpers (RequestApi, UserInfoFetcher, FeatureLoader, ApiRequests)
 * and are told apart by their X-Api header; the app reads their data under the hidden key "", so the answers are
 * {"": data}. Not answered (404): ApiRequests.request without a body, which the launch sends both for the tab config
 * (read as a list) and for the device info (read as an object) under the same hidden key: one answer cannot be both,
 * so both take their failure branch.
 */
package standin.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;

final class EntryRoutes {
    /** The widget's "change" asks again: each ask answers the next category of the list. */
    private static final AtomicInteger widgetAsks = new AtomicInteger();

    private EntryRoutes() {
    }

    static void addTo(List<StandInServer.Route> routes) {
        routes.add(EntryRoutes::answer);
    }

    private static byte[] answer(StandInServer.Call call) throws IOException {
        switch (call.api) {
            case "RequestApi.fetchAdOpenState":
                return data(call, read(call, "ad_switch.json"));
            case "RequestApi.fetchAppConfig":
                return data(call, read(call, "app_config.json"));
            case "UserInfoFetcher.fetch":
                return data(call, read(call, "user_material.json"));
            case "ApiRequests.requestWidgetList":
                return data(call, nextWidgetMaterial(call));
            case "FeatureLoader.loadAbCode":
            case "RequestApi.queryTags":
            case "RequestApi.report":
                return "{}".getBytes(StandardCharsets.UTF_8);
            default:
                return null;
        }
    }

    private static String nextWidgetMaterial(StandInServer.Call call) throws IOException {
        try {
            JSONArray list = new JSONArray(read(call, "widget_materials.json"));
            return list.getJSONObject(widgetAsks.getAndIncrement() % list.length()).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static String read(StandInServer.Call call, String name) throws IOException {
        File file = new File(call.server.dataDir(), "entry/" + name);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** {"": json}, with {host} in it pointing at this server. */
    private static byte[] data(StandInServer.Call call, String json) {
        return ("{\"\":" + json.replace("{host}", call.server.baseUrl()) + "}").getBytes(StandardCharsets.UTF_8);
    }
}
