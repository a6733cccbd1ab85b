/*
 * Holds one Kotlin fully qualified name, kotlin.internal.PlatformDependent, created once and
 * returned by the static getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PlatformDependentIds {

   @NotNull
   private static final FqName platformDependentId = new FqName("kotlin.internal.PlatformDependent");

   @NotNull
   public static final FqName getPlatformDependentId() {
      return platformDependentId;
   }
}
