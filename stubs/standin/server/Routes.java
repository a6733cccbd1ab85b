/* The stand-in server's API answers (see StandInServer): each area of the app adds its Route here. */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Routes {
    private Routes() {
    }

    static List<StandInServer.Route> all() {
        List<StandInServer.Route> routes = new ArrayList<>();
        CreateRoutes.addTo(routes);
        EntryRoutes.addTo(routes);
        VipRoutes.addTo(routes);
        HomeRoutes.addTo(routes);
        FaceRoutes.addTo(routes);
        EffectRoutes.addTo(routes);
        // the SDK's catch-all JSON answer comes last
        SdkRoutes.addTo(routes);
        return routes;
    }
}
