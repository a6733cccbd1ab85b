/*
 * Stand-in for the "create" part of the app's backend: the image-to-video templates, the task
 * queue, the make-times quota, task submit and poll (the result video is a copy of the app's guide video) and the
 * finished works ("my works"); the sticker categories and templates and the matting answer (a cut-out of the last
 * uploaded picture); the last-name avatar categories and styles. drake Net calls are told apart by X-Result-Type,
 * the JSON-callback ones by X-Api (their data under the hidden key ""). The app's JSON keys are hidden (""), so a
 * body arrives as {"": last value}: the queue asks with {"":0}, "my works" with {"":20}, a submit sends the
 * uploaded picture's address, a poll the task id, a name lookup the template id.
 */
package standin.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CreateRoutes implements StandInServer.Route {
    private static final String I2V = "com.dalritro.pipi.wallpaper.functions.img2video.bean.";
    private static final String RESULT_VIDEO = "files/create/i2v_result.mp4";
    private static final int RUNNING = 0, DONE = 1, FAILED = 2;

    /** Submitted tasks as I2VWorkItem JSON, with the picture they were made from under "image". */
    private final List<JSONObject> tasks = new ArrayList<>();

    private CreateRoutes() {
    }

    static void addTo(List<StandInServer.Route> routes) {
        routes.add(new CreateRoutes());
    }

    @Override
    public synchronized byte[] answer(StandInServer.Call call) throws IOException {
        try {
            switch (call.api) {
                case "ImgStickerApi.requestCategories":
                    return data(call, read(call, "sticker_categories.json"));
                case "ImgStickerApi.requestStickers":
                    return data(call, read(call, "stickers.json"));
                case "ApiRequests.captureImg":
                    String cutOut = cutOut(call.server);
                    return cutOut == null ? null : data(call, new JSONObject().put("resultUrl", cutOut).toString());
                default:
                    break;
            }
            switch (call.resultType) {
                case "java.util.List<" + I2V + "I2VListItem>":
                    return bytes(call, read(call, "i2v_list.json"));
                case I2V + "I2VListItem":
                    return template(call, bodyValue(call));
                case I2V + "I2VUserMakeTimesResp":
                    int total = new JSONObject(read(call, "i2v_make_times.json")).getInt("totalNum");
                    return bytes(call, new JSONObject().put("totalNum", total)
                            .put("remainNum", Math.max(0, total - tasks.size())).toString());
                case I2V + "I2VSubmitTaskResp":
                    return bytes(call, submit(call).toString());
                case I2V + "I2VSampleTaskResp":
                    return bytes(call, new JSONObject().put("graphVideoUrl", call.server.baseUrl() + RESULT_VIDEO).toString());
                case I2V + "I2VTaskResult":
                    return bytes(call, poll(call, bodyValue(call)).toString());
                case "java.util.List<" + I2V + "I2VWorkItem>":
                    return bytes(call, works("0".equals(bodyValue(call)) ? RUNNING : DONE).toString());
                case "java.util.List<com.dalritro.pipi.wallpaper.home.bean.CategoryBean>":
                    return bytes(call, read(call, "avatar_categories.json"));
                case "java.util.List<com.dalritro.pipi.wallpaper.functions.last_name_avatar.bean.LastNameAvatarMaterial>":
                    return bytes(call, read(call, "avatar_materials.json"));
                default:
                    return null;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The template named by its id, for the name lookup. */
    private byte[] template(StandInServer.Call call, String id) throws IOException, JSONException {
        JSONArray list = new JSONArray(read(call, "i2v_list.json"));
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).getInt("id")).equals(id)) {
                return bytes(call, list.getJSONObject(i).toString());
            }
        }
        return null;
    }

    /** A task is made from the uploaded picture the submit names. */
    private JSONObject submit(StandInServer.Call call) throws JSONException {
        String id = "i2v-task-" + (tasks.size() + 1);
        tasks.add(new JSONObject().put("id", tasks.size() + 1).put("processId", id).put("materialId", "")
                .put("modelCode", "i2v").put("status", RUNNING).put("image", bodyValue(call)));
        return new JSONObject().put("id", id).put("requestId", "req-" + id);
    }

    /** Polling a running task finishes it: a video when its picture was uploaded here, else a failure. */
    private JSONObject poll(StandInServer.Call call, String taskId) throws JSONException {
        JSONObject result = new JSONObject().put("id", taskId).put("model", "i2v").put("requestId", "req-" + taskId)
                .put("videoResult", new JSONArray());
        JSONObject task = null;
        for (JSONObject t : tasks) {
            if (t.getString("processId").equals(taskId)) task = t;
        }
        if (task == null) return result.put("taskStatus", "FAILED").put("taskStatusMsg", "no such task");
        String image = task.getString("image");
        String base = call.server.baseUrl() + "files/";
        boolean uploaded = image.startsWith(base) && new File(call.server.uploadDir(), image.substring(base.length())).isFile();
        if (task.getInt("status") == RUNNING) {
            task.put("status", uploaded ? DONE : FAILED);
            if (uploaded) task.put("thumbUrl", image).put("worksUrl", call.server.baseUrl() + RESULT_VIDEO);
        }
        if (task.getInt("status") == FAILED) {
            return result.put("taskStatus", "FAILED").put("taskStatusMsg", "the picture was not uploaded");
        }
        result.getJSONArray("videoResult").put(new JSONObject().put("coverImageUrl", image)
                .put("url", call.server.baseUrl() + RESULT_VIDEO));
        return result.put("taskStatus", "SUCCEEDED").put("taskStatusMsg", "");
    }

    /** Tasks in the given state, newest first. */
    private JSONArray works(int status) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (tasks.get(i).getInt("status") == status) list.put(tasks.get(i));
        }
        return list;
    }

    /** The last uploaded picture with all but an ellipse around its middle made transparent, as base64 PNG. */
    private static String cutOut(StandInServer server) throws IOException {
        File last = null;
        File[] uploads = server.uploadDir().listFiles();
        for (File f : uploads == null ? new File[0] : uploads) {
            if (last == null || f.lastModified() >= last.lastModified()) last = f;
        }
        BufferedImage picture = last == null ? null : ImageIO.read(last);
        if (picture == null) return null;
        int w = picture.getWidth(), h = picture.getHeight();
        BufferedImage cut = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (x - w / 2.0) / (w / 2.0), dy = (y - h / 2.0) / (h / 2.0);
                if (dx * dx + dy * dy <= 1) cut.setRGB(x, y, picture.getRGB(x, y) | 0xFF000000);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(cut, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** The value a hidden-key JSON body carries ({"": value}), or "". */
    private static String bodyValue(StandInServer.Call call) {
        try {
            return new JSONObject(call.bodyText()).optString("");
        } catch (JSONException e) {
            return "";
        }
    }

    private static String read(StandInServer.Call call, String name) throws IOException {
        File file = new File(call.server.dataDir(), "create/" + name);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The bare JSON, with {host} in it pointing at this server. */
    private static byte[] bytes(StandInServer.Call call, String json) {
        return json.replace("{host}", call.server.baseUrl()).getBytes(StandardCharsets.UTF_8);
    }

    /** {"": json} for the JSON-callback helpers. */
    private static byte[] data(StandInServer.Call call, String json) {
        return bytes(call, "{\"\":" + json + "}");
    }
}
