// Stand-in for the Insider SDK (com.useinsider:insider), which no registry here serves: only the members the app calls; it records nothing.
package com.useinsider.insider;

public class Insider {
    public static final Insider Instance = new Insider();
    private final InsiderUser currentUser = new InsiderUser();

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }

    public InsiderProduct createNewProduct(String productID, String name, String[] taxonomy, String imageURL,
                                           double price, String currency) {
        return new InsiderProduct(productID, name, taxonomy, imageURL, price, currency);
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public void itemPurchased(String saleID, InsiderProduct product) {
    }

    /** A push sent by Insider's own campaigns; nothing is shown. */
    public void handleFCMNotification(android.content.Context context, com.google.firebase.messaging.RemoteMessage remoteMessage) {
    }
}
