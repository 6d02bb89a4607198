package com.belneza.kompas.official.components;

import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Registers the callbacks again each time a container becomes available.
 */
public class ContainerLoadedCallback  implements ContainerHolder.ContainerAvailableListener {

    @Override
    public void onContainerAvailable(ContainerHolder containerHolder, String containerVersion) {
        // Register the callbacks on each container when it becomes available.
        Container container = containerHolder.getContainer();
        registerCallbacks(container);
    }

    public static void registerCallbacks(Container container) {
        // Register two custom function call macros to the container.
        container.registerFunctionCallMacroCallback("increment", new CustomMacroCallback());
        // Each macro name gets its own CustomMacroCallback instance, so the increment counter is
        // separate from the mod handler.
        container.registerFunctionCallMacroCallback("mod", new CustomMacroCallback());
        // Register a custom function call tag to the container.
        container.registerFunctionCallTagCallback("custom_tag", new CustomTagCallback());
    }

}
