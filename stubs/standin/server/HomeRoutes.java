/*
 * Stand-in for the home and "mine" part of the app's backend: categories, a category's templates
 * (26 a page), banners, topic lists, a template by id, the new-user guide templates and the user's works (list and
 * delete), from the data in home/. The JSON-callback calls are told apart by their X-Api header and answered
 * {"": data} (the app reads data under the hidden key "").
 * Every request key is hidden too, so a body holds only the last value the app put under "": a category list call
 * carries neither the category nor the page (every category and page answers the first page), a topic list call
 * carries the topic id (an unknown id answers an empty list), a template call its id, a works call neither the type
 * nor the page (one list for all), a delete call the ids.
 * Works: home/works.json plus the results the making routes record with addWork, kept per server run.
 */
package standin.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeRoutes {
    private static final int PAGE_SIZE = 26;
    /** Each server run's works (all access is synchronized on the class). */
    private static final Map<StandInServer, JSONArray> works = new WeakHashMap<>();

    private HomeRoutes() {
    }

    static void addTo(List<StandInServer.Route> routes) {
        routes.add(HomeRoutes::answer);
    }

    /** A finished task's result becomes the user's newest work. */
    static synchronized void addWork(StandInServer server, String materialId, String worksUrl) throws IOException {
        try {
            JSONArray list = works(server);
            JSONArray updated = new JSONArray().put(new JSONObject().put("id", "w" + System.nanoTime())
                    .put("materialId", materialId).put("worksUrl", worksUrl));
            for (int i = 0; i < list.length(); i++) updated.put(list.get(i));
            works.put(server, updated);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static synchronized byte[] answer(StandInServer.Call call) throws IOException {
        try {
            switch (call.api) {
                case "HomeApi.getCategories":
                    return data(call, read(call, "categories.json"));
                case "HomeApi.getCategoryMaterials":
                    return data(call, firstPage(new JSONArray(read(call, "templates.json"))).toString());
                case "HomeApi.getBanners":
                    return data(call, read(call, "banners.json"));
                case "HomeApi.searchMaterials":
                    JSONArray topic = new JSONObject(read(call, "topics.json")).optJSONArray(body(call).optString(""));
                    return data(call, topic == null ? "[]" : topic.toString());
                case "JsonRequester.getMaterialDetail":
                    JSONObject template = byKey(new JSONArray(read(call, "templates.json")), "materialId", body(call).optString(""));
                    return template == null ? null : data(call, template.toString());
                case "ApiRequests.requestMaterials":
                case "ApiRequests.fetchMaterials":
                    return data(call, read(call, "guide_templates.json"));
                case "MineApi.getWorks":
                    return data(call, works(call.server).toString());
                case "MineApi.deleteWorks":
                    works.put(call.server, without(works(call.server), "id", body(call).getJSONArray("")));
                    return "{}".getBytes(StandardCharsets.UTF_8);
                default:
                    return null;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static JSONArray firstPage(JSONArray all) throws JSONException {
        JSONArray page = new JSONArray();
        for (int i = 0; i < Math.min(PAGE_SIZE, all.length()); i++) page.put(all.get(i));
        return page;
    }

    private static JSONObject byKey(JSONArray list, String key, String value) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null && value.equals(item.optString(key))) return item;
        }
        return null;
    }

    private static JSONArray without(JSONArray list, String key, JSONArray values) {
        List<String> drop = new ArrayList<>();
        for (int i = 0; i < values.length(); i++) drop.add(values.optString(i));
        JSONArray kept = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null || !drop.contains(item.optString(key))) kept.put(item);
        }
        return kept;
    }

    private static JSONArray works(StandInServer server) throws IOException, JSONException {
        JSONArray list = works.get(server);
        if (list == null) {
            list = new JSONArray(read(server, "works.json"));
            works.put(server, list);
        }
        return list;
    }

    private static JSONObject body(StandInServer.Call call) throws JSONException {
        String text = call.bodyText().trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static String read(StandInServer.Call call, String name) throws IOException {
        return read(call.server, name);
    }

    private static String read(StandInServer server, String name) throws IOException {
        File file = new File(server.dataDir(), "home/" + name);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** {"": json}, with {host} in it pointing at this server. */
    private static byte[] data(StandInServer.Call call, String json) {
        return ("{\"\":" + json + "}").replace("{host}", call.server.baseUrl()).getBytes(StandardCharsets.UTF_8);
    }
}
