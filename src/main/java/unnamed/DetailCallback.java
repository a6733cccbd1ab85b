package unnamed;

/** Gets the user's account details once they are known. */
public interface DetailCallback {
    void onResult(AccountInfo config);
}
