package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class InternalAnnotations {
    @NotNull
    public static final InternalAnnotations INSTANCE = new InternalAnnotations();
    @NotNull
    private static final Set<ch4> annotations = uv3.嚫渆垜曓嚫(new ch4[]{new ch4("kotlin.internal.NoInfer"), new ch4("kotlin.internal.Exact")});

    private InternalAnnotations() {
    }

    @NotNull
    public final Set<ch4> getAnnotations() {
        return annotations;
    }
}
