/*
 * A plain data holder for a server-to-server bid request, with one request id, slots, app, device
 * and extension data kept as public fields and no logic.
 */
package unnamed;

import java.util.List;

/** GDT's server-to-server bid request in its JSON form (GdtBidRequester): the slot, the app, the device, GDT's data. */
public class BidRequest {
    public String id;
    public List<Imp> imps;
    public App app;
    public Device device;
    public Ext ext;

    /**
     * Each slot has its own id, floor currency, tag and a video size given as height and width.
     */
    public static class Imp {
        public String id;
        public String bidFloorCur;
        public Video video;
        public String tagId;

        public static class Video {
            public int h;
            public int w;
        }
    }

    public static class App {
        public String id;
        public String bundle;
        public String name;
    }

    /**
     * Carries the user agent, screen size, connection type, device identifiers, location country
     * and OS details; nothing here fills or checks them.
     */
    public static class Device {
        public String ua;
        public int h;
        public int w;
        public int connectionType;
        public String imei;
        public String ifa;
        public String sessionId;
        public Geo geo;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String deviceType;
        public String language;
        public DeviceExt ext;

        public static class Geo {
            public String country;
        }

        public static class DeviceExt {
            public String oaid;
            public String androidId;
        }
    }

    public static class Ext {
        public String buyerId;
        public boolean wxInstalled;
        public String opensdkVer;
        public String sdkInfo;
    }
}
