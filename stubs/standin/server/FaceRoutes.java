/*
 * Stand-in for the face part of the app's backend: the temporary keys of the face detection, the face
 * detection itself, the face task (face swap / portrait driver: submit, query, cancel), the dual-face photo check
 * and the dual-face fusion. Nothing here is AI; a picture's faces follow one plain rule (see faces()):
 *   the picture is split into a left and a right half; a half whose mean colour is skin-toned (red at least 90 and
 *   at least 20 above blue) holds one face, boxed by the middle of that half (a quarter of the half in from each
 *   side, from a quarter to three quarters of the height).
 * The JSON-callback calls are told apart by X-Api and answered {"": data} (the app reads data under the hidden key);
 * the drake Net ones by X-Result-Type, answered bare. Every request key is hidden too, so a body holds only the last
 * value the app put under "": a task submit carries none of its fields, so the task's face is the newest upload; a
 * task query or cancel carries the task's processId (here the jobId), a fusion query its visionProcessId, a photo
 * check the picture's address. A task is queued on its first query and done on the next (failed when its picture
 * has no face; an unknown task is not answered, HTTP 404); its result is the template video of face/task.json (the task's template can't be read either), and
 * the fusion's a picture of the two newest uploads side by side. A photo check answers {"": true} when the picture
 * has a face, else {"": [reason]}.
 */
package standin.server;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FaceRoutes {
    private static final String FUSION_SUBMIT = "com.dalritro.pipi.wallpaper.functions.dual_face_change.making.bean.BigDataSubmitFusionResp";
    private static final String FUSION_QUERY = "com.dalritro.pipi.wallpaper.functions.dual_face_change.making.bean.BigDataQueryFusionResp";
    private static final String RESULT_PREFIX = "face_result_";

    /** A face task: its picture's faces and how many times it was queried. */
    private static final class Task {
        final boolean hasFace;
        final String resultFile;
        int queries;

        Task(boolean hasFace, String resultFile) {
            this.hasFace = hasFace;
            this.resultFile = resultFile;
        }
    }

    private static final Map<String, Task> tasks = new HashMap<>();

    private FaceRoutes() {
    }

    static void addTo(List<StandInServer.Route> routes) {
        routes.add(FaceRoutes::answer);
    }

    private static synchronized byte[] answer(StandInServer.Call call) throws IOException {
        try {
            switch (call.api) {
                case "JsonRequester.request":
                    return data(new JSONObject(read(call, "keys.json")));
                case "JsonRequester.submit":
                    return data(submit(call, task(call).getString("templateVideo")));
                case "JsonRequester.query":
                    JSONObject state = query(call, body(call).optString(""));
                    return state == null ? null : data(state);
                case "JsonRequester.cancel":
                    tasks.remove(body(call).optString(""));
                    return data(new JSONObject());
                case "DualFaceApiExecutor.execBigDataDetect":
                    return "{}".getBytes(StandardCharsets.UTF_8);
                case "DualFaceApiExecutor.checkPhotoResult":
                    return checkPhoto(call);
                default:
                    break;
            }
            if (FUSION_SUBMIT.equals(call.resultType)) {
                JSONObject job = submit(call, fusionPicture(call));
                return json(new JSONObject().put("processTime", job.getLong("processTime")).put("visionProcessId", job.getString("jobId")));
            }
            if (FUSION_QUERY.equals(call.resultType)) {
                JSONObject state = query(call, body(call).optString(""));
                if (state == null) return null;
                JSONObject video = state.optJSONObject("videoInfo");
                return json(new JSONObject().put("imageUrl", video == null ? JSONObject.NULL : video.getString("videoUrl"))
                        .put("jobStatus", state.getString("jobStatus")).put("jobStatusCode", state.getInt("jobStatusCode")));
            }
            String text = call.bodyText();
            boolean plain = call.api.isEmpty() && call.resultType.isEmpty();
            return plain && text.contains("\"Image\"") ? detect(new JSONObject(text).getString("Image")) : null;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A new task on the newest upload; its result is the named file. */
    private static JSONObject submit(StandInServer.Call call, String resultFile) throws IOException, JSONException {
        File face = newestUpload(call.server);
        String id = "task" + System.nanoTime();
        tasks.put(id, new Task(face != null && !faces(BitmapFactory.decodeFile(face.getPath())).isEmpty(), resultFile));
        return new JSONObject().put("jobId", id).put("processId", id).put("processTime", task(call).getLong("processTime"));
    }

    /** Queued on the first query, then done (or failed without a face); an unknown task isn't answered (null). */
    private static JSONObject query(StandInServer.Call call, String id) throws IOException, JSONException {
        Task task = tasks.get(id);
        if (task == null) return null;
        if (!task.hasFace) return new JSONObject().put("jobStatus", "failed").put("jobStatusCode", 3);
        if (task.queries++ == 0) return new JSONObject().put("jobStatus", "queued").put("jobStatusCode", 1);
        String url = call.server.baseUrl() + "files/" + task.resultFile;
        HomeRoutes.addWork(call.server, "", url);
        return new JSONObject().put("jobStatus", "done").put("jobStatusCode", 2)
                .put("videoInfo", new JSONObject().put("videoUrl", url).put("width", 0).put("height", 0).put("frame", 0));
    }

    /** The photo check of the picture at the address in the body (under the app's hidden key, ""). */
    private static byte[] checkPhoto(StandInServer.Call call) throws IOException, JSONException {
        String address = body(call).optString("");
        File file = call.server.file(address.substring(address.lastIndexOf('/') + 1));
        Bitmap picture = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        boolean pass = picture != null && !faces(picture).isEmpty();
        return data(pass ? Boolean.TRUE : new JSONArray().put("no face found"));
    }

    /** The face-detection answer for a Base64 picture: {"": {FaceInfos, ImageWidth, ImageHeight}}. */
    private static byte[] detect(String base64) throws JSONException {
        byte[] image = Base64.getMimeDecoder().decode(base64);
        Bitmap picture = BitmapFactory.decodeByteArray(image, 0, image.length);
        JSONArray infos = new JSONArray();
        for (int[] box : faces(picture)) {
            infos.put(new JSONObject().put("X", box[0]).put("Y", box[1]).put("Width", box[2]).put("Height", box[3]));
        }
        return data(new JSONObject().put("FaceInfos", infos)
                .put("ImageWidth", picture.getWidth()).put("ImageHeight", picture.getHeight()));
    }

    /** The faces of a picture by the rule above, as {x, y, width, height}. */
    static List<int[]> faces(Bitmap picture) {
        List<int[]> boxes = new ArrayList<>();
        if (picture == null) return boxes;
        int half = picture.getWidth() / 2;
        int height = picture.getHeight();
        for (int left = 0; left + half <= picture.getWidth() && half > 0; left += half) {
            long red = 0, blue = 0;
            int[] row = new int[half];
            for (int y = 0; y < height; y++) {
                picture.getPixels(row, 0, half, left, y, half, 1);
                for (int pixel : row) {
                    red += Color.red(pixel);
                    blue += Color.blue(pixel);
                }
            }
            long count = (long) half * height;
            if (red / count >= 90 && red / count >= blue / count + 20) {
                boxes.add(new int[]{left + half / 4, height / 4, half / 2, height / 2});
            }
        }
        return boxes;
    }

    /** The two newest uploads side by side, saved beside the uploads; its file name. */
    private static String fusionPicture(StandInServer.Call call) throws IOException {
        File[] uploads = uploads(call.server);
        List<Bitmap> parts = new ArrayList<>();
        for (int i = 0; i < Math.min(2, uploads.length); i++) {
            Bitmap b = BitmapFactory.decodeFile(uploads[i].getPath());
            if (b != null) parts.add(b);
        }
        int width = 0, height = 1;
        for (Bitmap b : parts) {
            width += b.getWidth();
            height = Math.max(height, b.getHeight());
        }
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int x = 0;
        for (Bitmap b : parts) {
            canvas.drawBitmap(b, x, 0, null);
            x += b.getWidth();
        }
        String name = RESULT_PREFIX + System.nanoTime() + ".png";
        try (FileOutputStream out = new FileOutputStream(new File(call.server.uploadDir(), name))) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return name;
    }

    /** Uploads (not results), the newest first. */
    private static File[] uploads(StandInServer server) {
        File[] files = server.uploadDir().listFiles((dir, name) -> !name.startsWith(RESULT_PREFIX));
        if (files == null) return new File[0];
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        return files;
    }

    private static File newestUpload(StandInServer server) {
        File[] files = uploads(server);
        return files.length == 0 ? null : files[0];
    }

    private static JSONObject task(StandInServer.Call call) throws IOException, JSONException {
        return new JSONObject(read(call, "task.json"));
    }

    private static String read(StandInServer.Call call, String name) throws IOException {
        return new String(Files.readAllBytes(new File(call.server.dataDir(), "face/" + name).toPath()), StandardCharsets.UTF_8);
    }

    private static JSONObject body(StandInServer.Call call) throws JSONException {
        String text = call.bodyText().trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static byte[] data(Object value) throws JSONException {
        return json(new JSONObject().put("", value));
    }

    private static byte[] json(JSONObject value) {
        return value.toString().getBytes(StandardCharsets.UTF_8);
    }
}
