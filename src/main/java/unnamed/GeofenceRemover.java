/*
 * Removes every geofence whose id GeofenceRegistry lists, reporting success to the given consumer
 * and failure to the app initializer through TaskListener callbacks. Nothing is sent when the list
 * is empty.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Objects;

public abstract class GeofenceRemover {
    public static void removeGeofences(GeofencingClient client, Log2 consumer) {
        try {
            ArrayList ids = GeofenceRegistry.listIds(null);
            if (ids.isEmpty()) return;

            Task<Void> task = client.removeGeofences(ids)
                    .addOnSuccessListener((Activity) null, (OnSuccessListener<? super Void>) new TaskListener(consumer, 9));

            AppInitializer initializer = AppInitializer.instance;
            Objects.requireNonNull(initializer);

            task.addOnFailureListener((Activity) null, (OnFailureListener) new TaskListener(initializer, 10));

        } catch (Exception e) {
            // Any exception thrown while listing ids or attaching listeners goes to reportError
            // instead of propagating.
            AppInitializer.instance.reportError(e);
        }
    }
}
