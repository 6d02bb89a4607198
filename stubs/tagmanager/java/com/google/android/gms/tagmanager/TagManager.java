// Stand-in for Google Tag Manager's TagManager (play-services-tagmanager is not served): hands out one data layer that sends nothing, and loads only an empty default container.
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public class TagManager {
    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    /**
     * Empty in this stub, where the real TagManager turns on its verbose logging.
     */
    public void setVerboseLoggingEnabled(boolean enableVerboseLogging) {
    }

    /** Loads the bundled default container (defaultContainerResourceId): an empty one, handed to the callback on the main thread. */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        // This stub ignores containerId and defaultContainerResourceId and always builds a new,
        // empty container.
        final Container container = new Container();
        final ContainerHolder holder = new ContainerHolder() {
            @Override
            public Container getContainer() {
                return container;
            }

            @Override
            public void setContainerAvailableListener(ContainerAvailableListener listener) {
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        };
        return new PendingResult<ContainerHolder>() {
            @Override
            public ContainerHolder await() {
                return holder;
            }

            @Override
            public ContainerHolder await(long time, TimeUnit unit) {
                return holder;
            }

            // This cancel does nothing, unlike the real PendingResult, so isCanceled below stays
            // false.
            @Override
            public void cancel() {
            }

            @Override
            public void setResultCallback(final ResultCallback<? super ContainerHolder> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(holder);
                    }
                });
            }

            @Override
            public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
                setResultCallback(callback);
            }

            @Override
            public boolean isCanceled() {
                return false;
            }
        };
    }
}
