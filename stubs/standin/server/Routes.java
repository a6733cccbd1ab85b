/* The stand-in server's API answers (see StandInServer): each area of the app adds its Route here. */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Routes {
    private Routes() {
    }

    static List<StandInServer.Route> all() {
        List<StandInServer.Route> routes = new ArrayList<>();
        SdkRoutes.addTo(routes);
        return routes;
    }
}
