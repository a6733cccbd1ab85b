package unnamed;

public interface EventCallback {
    void onEvent(AdController2 controller, AdError2 error);
}
