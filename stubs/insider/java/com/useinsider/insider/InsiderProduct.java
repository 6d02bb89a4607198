// Stand-in for the Insider SDK's product: holds what createNewProduct was given.
package com.useinsider.insider;

public class InsiderProduct {
    final String productID;
    final String name;
    final String[] taxonomy;
    final String imageURL;
    final double price;
    final String currency;

    InsiderProduct(String productID, String name, String[] taxonomy, String imageURL, double price, String currency) {
        this.productID = productID;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageURL = imageURL;
        this.price = price;
        this.currency = currency;
    }
}
