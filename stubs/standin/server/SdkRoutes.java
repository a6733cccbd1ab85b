/* The ad SDK's answers: position configs (protobuf), and the SDK's JSON calls (events, reports, configs). */
package standin.server;

import com.google.protobuf.ByteString;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The SDK's requests name no path the server can read (their paths are hidden), so they are told apart by the
 * type they expect back (X-Result-Type) and their body:
 * <ul>
 * <li>{@code com.yao.guang.adcore.ad.data.pb.AdConfigProto$AdConfigResp}: the body is an AdConfigRequest; the answer
 * is the position's config from {@code server-data/sdk/positions/<position>.json}, else {@code <first two digits
 * (the position's kind)>.json}, else {@code default.json} (the JSON of an AdConfigResp, proto field names), wrapped
 * in a NetProtobuf.Response (code 0). An unknown position answers code 404.</li>
 * <li>the SDK's JSON calls ({@code org.json.JSONObject} and the SDK's config beans), sent to the host root and a
 * time stamp (their service paths are hidden): events and reports are taken as they come and answered {@code {}};
 * the configs the SDK asks with a bean type answer {@code server-data/sdk/<simple type name>.json}, else {@code {}}.</li>
 * </ul>
 */
final class SdkRoutes {
    static final String POSITION_CONFIG = AdConfigProto.AdConfigResp.class.getTypeName();
    /** The paths the SDK's JSON calls reach: a hidden path leaves the root and a time stamp ("/1702..."); the app's own calls reach "/" and are not the SDK's. */
    private static final Pattern SDK_PATH = Pattern.compile("/\\d+");
    private static final List<String> SDK_BEANS = List.of("unnamed.AdConfig2", "unnamed.Book", "unnamed.ConfigBundle",
            "com.yao.guang.adcore.ad.data.AbnormalParamResp");

    private SdkRoutes() {
    }

    static void addTo(List<StandInServer.Route> routes) {
        routes.add(SdkRoutes::positionConfig);
        routes.add(SdkRoutes::sdkJson);
    }

    private static byte[] positionConfig(StandInServer.Call call) throws IOException {
        if (!POSITION_CONFIG.equals(call.resultType)) return null;
        try {
            return positionConfigOf(call);
        } catch (IOException | RuntimeException e) {
            // the SDK reads every answer as a NetProtobuf.Response: a failure is one too
            return NetProtobuf.Response.newBuilder().setCode(500).setMsg(String.valueOf(e)).build().toByteArray();
        }
    }

    private static byte[] positionConfigOf(StandInServer.Call call) throws IOException {
        String position = AdConfigProto.AdConfigRequest.parseFrom(call.body).getPosition();
        File dir = new File(call.server.dataDir(), "sdk/positions");
        File file = new File(dir, position + ".json");
        if (!file.isFile() && position.length() >= 2) file = new File(dir, position.substring(0, 2) + ".json");
        if (!file.isFile()) file = new File(dir, "default.json");
        NetProtobuf.Response.Builder answer = NetProtobuf.Response.newBuilder();
        if (!file.isFile() || position.isEmpty()) {
            return answer.setCode(404).setMsg("no position " + position).build().toByteArray();
        }
        AdConfigProto.AdConfigResp.Builder config = AdConfigProto.AdConfigResp.newBuilder();
        new JsonFormat().merge(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                com.google.protobuf.ExtensionRegistry.getEmptyRegistry(), config);
        if (config.getAdPosId().isEmpty()) config.setAdPosId(position);
        return answer.setCode(0).setData(ByteString.copyFrom(config.build().toByteArray())).build().toByteArray();
    }

    private static byte[] sdkJson(StandInServer.Call call) throws IOException {
        if (!SDK_PATH.matcher(call.path).matches()) return null;
        if (SDK_BEANS.contains(call.resultType)) {
            String name = call.resultType.substring(call.resultType.lastIndexOf('.') + 1);
            File file = new File(call.server.dataDir(), "sdk/" + name + ".json");
            return file.isFile() ? Files.readAllBytes(file.toPath()) : "{}".getBytes(StandardCharsets.UTF_8);
        }
        if (!"org.json.JSONObject".equals(call.resultType)) return null;
        return "{}".getBytes(StandardCharsets.UTF_8);
    }
}
