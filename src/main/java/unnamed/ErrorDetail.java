package unnamed;

/** Why a purchase or a request of it failed: a code and a message. */
public class ErrorDetail {
    private final int code;
    private final String message;

    public ErrorDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
