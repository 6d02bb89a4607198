// Stand-in for Firebase In-App Messaging's message (not served): its type, image and action.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
    private final MessageType messageType;
    private final ImageData imageData;
    private final Action action;

    public InAppMessage(MessageType messageType, ImageData imageData, Action action) {
        this.messageType = messageType;
        this.imageData = imageData;
        this.action = action;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public Action getAction() {
        return action;
    }
}
