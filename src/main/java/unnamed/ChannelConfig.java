/*
 * Creates, at class load, a shared instance and a default channel capacity read through
 * SystemPropertyReader from the kotlinx.coroutines.channels.defaultBuffer system property.
 */
package unnamed;

public final class ChannelConfig {
  public static final ChannelConfig instance;
  public static final int CHANNEL_DEFAULT_CAPACITY;

  static {
    instance = new ChannelConfig();
    CHANNEL_DEFAULT_CAPACITY = (int) SystemPropertyReader.longProperty(
      64L,
      1L,
      2147483646L,
      "kotlinx.coroutines.channels.defaultBuffer"
    );
  }
}
