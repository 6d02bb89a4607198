// Stand-in for Firebase In-App Messaging's display callbacks (not served): what a display reports of a message.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType { CLICK }

    enum InAppMessagingErrorReason { IMAGE_DISPLAY_ERROR }

    void impressionDetected();

    void messageDismissed(InAppMessagingDismissType type);

    void messageClicked(Action action);

    void displayErrorEncountered(InAppMessagingErrorReason reason);
}
