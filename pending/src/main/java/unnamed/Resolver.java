package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Resolver {
    @Nullable
    List<TypeModel> resolve(@NotNull ClassifierRef classifierRef);
}
