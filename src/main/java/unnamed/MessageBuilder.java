/*
 * Builder contract whose buildPartial returns a Message2; it extends the message-or-builder view
 * and Cloneable.
 */
package unnamed;

public interface MessageBuilder extends ProtoMessageOrBuilder, Cloneable
{
    Message2 buildPartial();
}
