package unnamed;

/** The SDK's first work after its libraries are up: read the ad networks' versions in the background. */
public class InitTask implements Runnable {
    @Override
    public void run() {
        ThreadUtil.execute(AdVersionRegistry::preloadAll);
    }
}
