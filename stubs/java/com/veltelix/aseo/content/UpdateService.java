// Stand-in for the update service that ships with the iFlytek ad package beside AdManager: there is
// no update source here, so each start ends the service at once.
package com.veltelix.aseo.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
