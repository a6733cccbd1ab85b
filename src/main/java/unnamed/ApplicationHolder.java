package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationHolder {
    Application getApplication();

    void setApplication(Application application);

    Context getAppContext();
}
