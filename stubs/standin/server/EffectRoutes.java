/*
 * Stand-in for the effects part of the app's backend: the hairstyle recommendations, the hair
 * materials, and the hair, age, cartoon and art-filter tasks. Each task answers with a picture made from the
 * uploaded one with android.graphics (a colour matrix, the hair one also mirrored), saved beside the uploads.
 * drake Net calls are told apart by X-Result-Type, the JSON-callback ones (cartoon, art filter) by X-Api and answer
 * {"": data}. The app's JSON keys are hidden (""), so a body arrives as {"": last value}: the hair task sends the
 * face shape or the upload's address, the age task the age, cartoon and art filter the style number, the material
 * lists the level (1-3) or "" (the manual list). A task works on the picture named in the body, else the last
 * upload; with no upload it fails (HTTP 500).
 */
package standin.server;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EffectRoutes implements StandInServer.Route {
    private static final String BEAN = "com.dalritro.pipi.wallpaper.";
    private static final String RESULT_PREFIX = "effect_";
    private static final Pattern RECOMMEND = Pattern.compile("/(\\d)(-?\\d+)");

    private EffectRoutes() {
    }

    static void addTo(List<StandInServer.Route> routes) {
        routes.add(new EffectRoutes());
    }

    @Override
    public byte[] answer(StandInServer.Call call) throws IOException {
        try {
            String type = call.resultType;
            Matcher recommend = RECOMMEND.matcher(call.path);
            if ("java.util.List<java.lang.String>".equals(type) && recommend.matches()) {
                JSONObject byShape = data(call, "hairstyles.json").getJSONObject(recommend.group(1));
                return bytes(call, byShape.optJSONArray(recommend.group(2)) != null
                        ? byShape.getJSONArray(recommend.group(2)).toString() : byShape.getJSONArray("default").toString());
            }
            if (type.startsWith("java.util.List<") && type.endsWith(BEAN + "home.bean.MaterialBean>")) {
                JSONObject materials = data(call, "hair_materials.json");
                String level = bodyValue(call);
                return bytes(call, materials.getJSONArray(materials.has(level) ? level : "manual").toString());
            }
            if (type.equals(BEAN + "functions.hair_change.bean.HairResultBean")) {
                String url = render(call, hairMatrix(), true);
                return bytes(call, new JSONObject().put("materialId", "").put("resultUrl", url).put("name", "Hairstyle").toString());
            }
            if (type.equals(BEAN + "core.AgeChangeTaskBean")) {
                int age = Integer.parseInt(bodyValue(call));
                return bytes(call, new JSONObject().put("resultUrl", render(call, ageMatrix(age), false)).toString());
            }
            if ("ApiRequests.request".equals(call.api) && bodyValue(call).matches("\\d+")) {
                String url = render(call, styleMatrix(Integer.parseInt(bodyValue(call))), false);
                return bytes(call, new JSONObject().put("", new JSONObject().put("resultUrl", url)).toString());
            }
            return null;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Hair: a warm brown tint. */
    private static ColorMatrix hairMatrix() {
        ColorMatrix m = new ColorMatrix();
        m.setScale(1.1f, 0.85f, 0.6f, 1f);
        return m;
    }

    /** From 40 on: grey with a sepia cast and darker; younger: brighter and more saturated. */
    private static ColorMatrix ageMatrix(int age) {
        ColorMatrix m = new ColorMatrix();
        if (age >= 40) {
            m.setSaturation(0f);
            ColorMatrix sepia = new ColorMatrix();
            sepia.setScale(1f, 0.9f, 0.7f, 1f);
            m.postConcat(sepia);
        } else {
            m.setSaturation(1.6f);
            ColorMatrix bright = new ColorMatrix(new float[]{1, 0, 0, 0, 30, 0, 1, 0, 0, 30, 0, 0, 1, 0, 30, 0, 0, 0, 1, 0});
            m.postConcat(bright);
        }
        return m;
    }

    /** Cartoon / art-filter style n: one of grey, sepia, vivid, inverted, channel swap. */
    private static ColorMatrix styleMatrix(int n) {
        ColorMatrix m = new ColorMatrix();
        switch (n % 5) {
            case 0:
                m.setSaturation(0f);
                break;
            case 1:
                m.setSaturation(2.2f);
                break;
            case 2:
                m.setScale(1f, 0.9f, 0.7f, 1f);
                break;
            case 3:
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            default:
                m.set(new float[]{0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0});
        }
        return m;
    }

    /** Draws the task's picture through [matrix] (mirrored if asked) into a new file; returns its address. */
    private static String render(StandInServer.Call call, ColorMatrix matrix, boolean mirror) throws IOException {
        File source = source(call);
        byte[] bytes = source == null || !source.isFile() ? new byte[0] : Files.readAllBytes(source.toPath());
        Bitmap in = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (in == null) throw new IOException("no uploaded picture");
        Bitmap out = Bitmap.createBitmap(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (mirror) canvas.scale(-1f, 1f, in.getWidth() / 2f, in.getHeight() / 2f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(in, 0f, 0f, paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        out.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File file = new File(call.server.uploadDir(), RESULT_PREFIX + System.nanoTime() + ".jpg");
        Files.write(file.toPath(), jpeg.toByteArray());
        return call.server.baseUrl() + "files/" + file.getName();
    }

    /** The upload the body names by its address, else the last upload (not a result). */
    private static File source(StandInServer.Call call) {
        String value = bodyValue(call);
        String prefix = call.server.baseUrl() + "files/";
        if (value.startsWith(prefix)) return call.server.file(value.substring(prefix.length()));
        File last = null;
        File[] uploads = call.server.uploadDir().listFiles();
        for (File f : uploads == null ? new File[0] : uploads) {
            if (!f.getName().startsWith(RESULT_PREFIX) && (last == null || f.lastModified() >= last.lastModified())) last = f;
        }
        return last;
    }

    /** The value a hidden-key JSON body carries ({"": value}), or "". */
    private static String bodyValue(StandInServer.Call call) {
        try {
            return new JSONObject(call.bodyText()).optString("");
        } catch (JSONException e) {
            return "";
        }
    }

    private static JSONObject data(StandInServer.Call call, String name) throws IOException, JSONException {
        File file = new File(call.server.dataDir(), "effects/" + name);
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static byte[] bytes(StandInServer.Call call, String json) {
        return json.replace("{host}", call.server.baseUrl()).getBytes(StandardCharsets.UTF_8);
    }
}
