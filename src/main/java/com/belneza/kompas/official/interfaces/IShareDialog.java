/*
 * Callback that receives the package name chosen in a share dialog.
 */
package com.belneza.kompas.official.interfaces;

public interface IShareDialog {
    void onShareSelected(String selectedPkg);
}
