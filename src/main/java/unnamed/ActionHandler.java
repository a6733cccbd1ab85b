package unnamed;

import android.content.Context;

/** An action the SDK's pages and messages can ask for, given as JSON; true when this handler took it. */
public abstract class ActionHandler {
    public abstract boolean launchFromJson(Context context, String json);
}
