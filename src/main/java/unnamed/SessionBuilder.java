package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** The app session's data the statistics uploads carry: a session id, its start, the device and the channel. */
public class SessionBuilder {
    public JSONObject build() {
        JSONObject session = new JSONObject();
        try {
            session.put(StringDecoder.decode(""), UUID.randomUUID().toString());
            session.put(StringDecoder.decode(""), System.currentTimeMillis());
            session.put(StringDecoder.decode(""), SdkEntry.getUniqueId(SdkEntry.getAppContext()));
            session.put(StringDecoder.decode(""), SdkEntry.getChannel());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return session;
    }
}
