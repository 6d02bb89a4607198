/*
 * Passes one kind of player change to a listener: kind 1 sends the available commands, and any
 * other kind sends the media metadata.
 */
package unnamed;

public final class PlayerEventForwarder implements ListenerEvent {
  public final PlayerCore player;
  public final int kind;
  public PlayerEventForwarder(PlayerCore player,int kind) {
    this.kind = kind;
    this.player = player;
  }

  @Override
  public void invoke(Object target) {
    PlaybackListener listener = (PlaybackListener) target;
    switch (kind) {
    case 1:
      listener.onAvailableCommandsChanged(player.availableCommands);
      break;
    default:
      listener.onMediaMetadataChanged(player.mediaMetadata);
    }
  }


}
