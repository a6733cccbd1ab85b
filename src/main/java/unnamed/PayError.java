package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

/** A failure of the SDK's purchase service. */
public class PayError extends ErrorDetail {
    public PayError(int code, String message) {
        super(code, message);
    }

    /** A failed request: the server's code when it answered with one, else -1. */
    public static PayError from(VolleyError error) {
        int code = error instanceof YGServerError ? ((YGServerError) error).getErrorCode() : -1;
        return new PayError(code, error != null ? error.getMessage() : null);
    }
}
