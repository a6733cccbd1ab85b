package unnamed

public interface Described {
    public val descriptor: Descriptor
}
