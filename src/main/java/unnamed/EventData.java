package unnamed;

/** The payload of an SDK event on the app's EventBus: its type and its data (JSON text). */
public class EventData {
    public final String type;
    public final String data;

    public EventData(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
