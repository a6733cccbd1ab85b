package unnamed;

/** The SDK user's account, as the app sees it. */
public interface AccountService {
}
