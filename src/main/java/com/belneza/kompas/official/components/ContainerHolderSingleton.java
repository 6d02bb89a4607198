/*
 * Holds one process-wide Tag Manager container holder in a static field, which each
 * setContainerHolder call replaces.
 */
package com.belneza.kompas.official.components;

import com.google.android.gms.tagmanager.ContainerHolder;

public class ContainerHolderSingleton {
    private static ContainerHolder containerHolder;

    public static void setContainerHolder(ContainerHolder c) {
        containerHolder = c;
    }
}
