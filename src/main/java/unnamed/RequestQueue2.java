package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The callbacks that hear every WeChat sign-in result (LoginPayApi.setCallback). */
public class RequestQueue2 {
    private final List<AuthListener> listeners = new ArrayList<>();

    public void add(AuthListener listener) {
        listeners.add(listener);
    }

    public List<AuthListener> getListeners() {
        return listeners;
    }
}
