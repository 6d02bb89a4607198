// Stand-in for Firebase In-App Messaging (firebase-inappmessaging is not served; its campaigns come from Firebase's servers): hands the registered display each message it is given.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging instance = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {
    }

    private FirebaseInAppMessagingDisplay display;

    public static FirebaseInAppMessaging getInstance() {
        return instance;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) {
        this.display = display;
    }

    /** Shows [message] on the registered display; its reports (impression, click, dismissal) go nowhere. */
    public void displayMessage(InAppMessage message) {
        if (display == null) return;
        display.displayMessage(message, new FirebaseInAppMessagingDisplayCallbacks() {
            @Override public void impressionDetected() { }
            @Override public void messageDismissed(InAppMessagingDismissType type) { }
            @Override public void messageClicked(Action action) { }
            @Override public void displayErrorEncountered(InAppMessagingErrorReason reason) { }
        });
    }
}
