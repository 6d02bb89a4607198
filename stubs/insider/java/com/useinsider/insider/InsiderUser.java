// Stand-in for the Insider SDK's current user: a login with its identifiers is sent nowhere.
package com.useinsider.insider;

public class InsiderUser {
    public void login(InsiderIdentifiers identifiers) {
    }
}
