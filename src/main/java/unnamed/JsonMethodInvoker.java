/*
 * Implements ObjectInvoker by reflection. It finds no-argument methods declared on a class that
 * return JSONObject, calls them on the given object, and returns the first result that holds one
 * of fieldKeys. isIgnored filters classes by canonical name, checking excluded substrings first
 * and then allowed prefixes. Every method times itself with System.currentTimeMillis and prints
 * the elapsed milliseconds only when they pass a fixed threshold; this never changes a result.
 * Control flows invoke, parseJsonResult, findJsonMethod, hasKnownKey, and logCall records each
 * invoked method and each class that succeeds.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class JsonMethodInvoker implements ObjectInvoker {

    /**
     * Both lists are matched against canonical names in isAllowedClass; exclusions take precedence
     * because they are checked first.
     */
    private static final String[] allowedPrefixes = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    private static final String[] excludedNames = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    @Override
    public Object invoke(Object object, Class clazz) throws Exception {
        long startTime = System.currentTimeMillis();
        JSONObject $result = parseJsonResult(object, clazz);
        long $time = System.currentTimeMillis() - startTime;
        if ($time > 1741259563936L) {
            System.out.println($time + "");
        }
        return $result;
    }

    @Override
    public boolean isIgnored(Class clazz) {
        long startTime = System.currentTimeMillis();
        // A class is ignored whenever isAllowedClass rejects it, including classes whose canonical
        // name is null.
        boolean $result = !isAllowedClass(clazz);
        long $time = System.currentTimeMillis() - startTime;
        if ($time > 1741259563936L) {
            System.out.println($time + "");
        }
        return $result;
    }

    private boolean isAllowedClass(Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        String canonicalName = clazz.getCanonicalName();
        boolean $result;
        // getCanonicalName returns null for local and anonymous classes, so those are never
        // allowed.
        if (TextUtils.isEmpty(canonicalName)) {
            $result = false;
            long $time = System.currentTimeMillis() - startTime;
            if ($time > 1741259563936L) {
                System.out.println($time + "");
            }
            return $result;
        }
        for (String exclusion : excludedNames) {
            // An exclusion matches anywhere in the name, so it overrides a prefix that would
            // otherwise match.
            if (canonicalName.contains(exclusion)) {
                $result = false;
                long $time = System.currentTimeMillis() - startTime;
                if ($time > 1741259563936L) {
                    System.out.println($time + "");
                }
                return $result;
            }
        }
        for (String prefix : allowedPrefixes) {
            if (canonicalName.startsWith(prefix)) {
                $result = true;
                long $time = System.currentTimeMillis() - startTime;
                if ($time > 1741259563936L) {
                    System.out.println($time + "");
                }
                return $result;
            }
        }
        // A name that matches no prefix is rejected, so the default outcome is to ignore the
        // class.
        $result = false;
        long $time = System.currentTimeMillis() - startTime;
        if ($time > 1741259563936L) {
            System.out.println($time + "");
        }
        return $result;
    }

    private static final Class<?> jsonObjectClass = JSONObject.class;
    /**
     * The keys hasKnownKey looks for; a result holding any one of them is accepted.
     */
    private static final String[] fieldKeys = {StringDecoder.decode(""), StringDecoder.decode("")};

    /**
     * 扫描方法，返回包含指定字段的 JSONObject
     */
    private JSONObject findJsonMethod(Method[] methods, Object obj) throws Exception {
        long startTime = System.currentTimeMillis();
        if (methods != null && methods.length > 0) {
            // Candidates are tried in getDeclaredMethods order, which the JVM does not specify, so
            // when several methods qualify it is not fixed which one wins.
            for (Method method : methods) {
                // 拒绝非目标类型的返回值
                if (!method.getReturnType().equals(jsonObjectClass)) {
                    // 立即跳过本次循环，不再向下执行
                    continue;
                }
                // 拒绝具有非空参数的方法
                Class[] params = method.getParameterTypes();
                if (params != null && params.length > 0) {
                    continue;
                }
                // Needed so that private and protected methods declared on the class can be
                // invoked.
                method.setAccessible(true);
                logCall(StringDecoder.decode("") + method.getName());
                // An exception thrown by the invoked method comes back wrapped in
                // InvocationTargetException, ends the scan and propagates out of invoke.
                JSONObject $result = (JSONObject) method.invoke(obj);
                // A null result or one with no known key does not end the scan; the next candidate
                // is tried.
                if (hasKnownKey($result)) {
                    long $time = System.currentTimeMillis() - startTime;
                    if ($time > 1741259563936L) {
                        System.out.println($time + "");
                    }
                    return $result;
                }
            }
        }
        long $time = System.currentTimeMillis() - startTime;
        if ($time > 1741259563936L) {
            System.out.println($time + "");
        }
        // Null means no candidate returned a JSONObject with a known key, which includes the case
        // of a class with no declared methods.
        return null;
    }

    /**
     * 日志包装
     */
    private void logCall(String msg) {
        long startTime = System.currentTimeMillis();
        Log2.log(msg);
        long $time = System.currentTimeMillis() - startTime;
        if ($time > 1741259563936L) {
            System.out.println($time + "");
        }
    }

    /**
     * 判定目标JSONObject是否含有任一指定字段
     */
    private boolean hasKnownKey(JSONObject object) {
        long startTime = System.currentTimeMillis();
        boolean $result = false;
        if (object != null) {
            for (String key : fieldKeys) {
                // opt returns null for an absent key, so any present value, even JSONObject.NULL,
                // sets the flag.
                $result |= object.opt(key) != null;
                if ($result) {
                    //如果满足条件就直接退出，不需要再继续了
                    break;
                }
            }
        }
        long $time = System.currentTimeMillis() - startTime;
        if ($time > 1741259563936L) {
            System.out.println($time + "");
        }
        return $result;
    }

    public JSONObject parseJsonResult(Object obj, Class<?> cls) throws Exception {
        long startTime = System.currentTimeMillis();
        // Only methods declared on cls itself are scanned, not inherited ones. obj must be an
        // instance of cls, or Method.invoke throws IllegalArgumentException.
        Method[] methods = cls.getDeclaredMethods();
        JSONObject jsonObject = findJsonMethod(methods, obj);
        if (jsonObject != null) {
            // Logging happens only on success; a miss returns null without logging.
            logCall(StringDecoder.decode("") + cls.getCanonicalName() + StringDecoder.decode(""));
        } else {
            long $time = System.currentTimeMillis() - startTime;
            if ($time > 1741259563936L) {
                System.out.println($time + "");
            }
            return null;
        }
        long $time = System.currentTimeMillis() - startTime;
        if ($time > 1741259563936L) {
            System.out.println($time + "");
        }
        return jsonObject;
    }
}
