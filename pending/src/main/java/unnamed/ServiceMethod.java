/*
 * Turns one reflected service interface method into a callable ServiceMethod.
 * RequestFactory.parseAnnotations reads the method's request description first. The generic return
 * type is then checked, and CallAdapterFactory.create builds the concrete instance, which callers
 * run through invoke with the call's arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Utils;

public abstract class ServiceMethod<T> {
  public static <T> ServiceMethod<T> parseAnnotations(RetrofitBuilder retrofit, Method method) {
    // 创建请求适配器（请求工厂）
    RequestFactory requestFactory = RequestFactory.parseAnnotations(retrofit, method);
    // 方法的返回值
    Type returnType = method.getGenericReturnType();
    if (Utils.hasUnresolvableType(returnType)) {
      throw Utils.methodError(
          method,
          "Method return type must not include a type variable or wildcard: %s",
          returnType);
    }
    // Checked after the type-variable test; a void method fails here before any adapter is looked
    // up.
    if (returnType == void.class) {
      throw Utils.methodError(method, "Service methods cannot return void.");
    }
    return CallAdapterFactory.create(retrofit, method, requestFactory);
  }
  public abstract @Nullable
  T invoke(Object[] args);
}
