/*
 * Builds analytics events through EventTracker.buildEvent with a decoded event type and name, then
 * passes them to EventTracker.track. point defaults to -1 when it is not given.
 */
package unnamed

object EventLogger {

    fun logEvent(
        category: String,
        action: String,
        label: String,
        key: String,
        value: String,
        point: Any? = -1
    ) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                eventType = StringDecoder.decode(""), eventName = StringDecoder.decode(""),
                category = category, act = action,
                label = label, key = key, stringValue = value, point = point)
        )
    }

    /**
     * Same as logEvent, but the event is built without label and value.
     */
    fun logEventWithValue(category: String, action: String, key: String, point: Any? = -1) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                eventType = StringDecoder.decode(""), eventName = StringDecoder.decode(""),
                category = category, act = action, key = key, point = point)
        )
    }
}
