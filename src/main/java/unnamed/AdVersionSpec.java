package unnamed;

/** A network SDK the app ships: its platform, its version code and name. */
public class AdVersionSpec {
    public String platformName;
    public int code;
    public String name;
    public String version;
}
