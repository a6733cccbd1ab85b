package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PlatformDependentIds {

   @NotNull
   private static final ch4 platformDependentId = new ch4("kotlin.internal.PlatformDependent");

   @NotNull
   public static final ch4 getPlatformDependentId() {
      return platformDependentId;
   }
}
