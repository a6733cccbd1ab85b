package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yao.guang.base.beans.UserInfo;

import java.util.List;

/**
 * Hands WeChat's sign-in results to those waiting: results asked from page 1 to its requests, others to theirs,
 * and every result to the queued callbacks. A result with count -1 failed (its name says why).
 */
public class ResultDispatcher {
    private final List<AuthListener> requests;
    private final List<AuthListener> altRequests;
    private final RequestQueue2 queue;

    public ResultDispatcher(List<AuthListener> requests, List<AuthListener> altRequests, RequestQueue2 queue) {
        this.requests = requests;
        this.altRequests = altRequests;
        this.queue = queue;
    }

    public Handler getHandler(int from) {
        return new Handler(from == 1 ? altRequests : requests);
    }

    /** The results for one group of requests. */
    public final class Handler {
        private final List<AuthListener> waiting;

        Handler(List<AuthListener> waiting) {
            this.waiting = waiting;
        }

        /** WeChat's own answer: its error, or the code of a sign-in. */
        public void onResp(BaseResp resp) {
            Config3 result = new Config3();
            result.setCount(resp.errCode == 0 ? 0 : -1);
            result.setName(resp.errStr);
            if (resp instanceof SendAuth.Resp) result.setCode(((SendAuth.Resp) resp).code);
            onResult(result);
        }

        public void onResult(Config3 result) {
            UserInfo user = null;
            if (result.getCount() != -1) {
                user = new UserInfo();
                user.setAccessToken(result.getLabel());
                user.setWeixinUnionId(result.getHost());
                user.setWeixinOpenId(result.getCode());
                if (result.getSettings() != null) {
                    user.setSex(result.getSettings().getVersion());
                    user.setHeadImgUrl(result.getSettings().getCode());
                    user.setWeixinName(result.getSettings().getName());
                }
            }
            for (AuthListener l : waiting) deliver(l, user, result);
            waiting.clear();
            for (AuthListener l : queue.getListeners()) deliver(l, user, result);
        }

        private void deliver(AuthListener listener, UserInfo user, Config3 result) {
            if (user != null) listener.onUserInfo(user);
            else listener.onError(-1, result.getName());
        }
    }
}
