/*
 * LinkedHashMap that drops its eldest entry once its size passes a limit, and hands out one
 * reusable Matcher per Pattern.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MatcherCache<K, V> extends LinkedHashMap<K, V> {
  // Selects the entry limit: 0 keeps at most 4 entries, any other value 32
  public final int mode;

  public MatcherCache(final int initialCapacity, final float loadFactor,
      final boolean accessOrder,
      final int mode) {
    super(initialCapacity, loadFactor, accessOrder);
    this.mode = mode;
  }

  @Override
  public final boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
    switch (mode) {
      case 0:
        return size() > 4;
      default:
        return size() > 32;
    }
  }

  /**
   * Returns the cached matcher reset to the new input, so a caller must finish with it before the
   * same pattern is requested again.
   */
  public static Matcher matcherFor(final MatcherCache<Pattern, Matcher> cache, final String input,
      final Pattern spaceRe) {
    Matcher matcher = cache.get(spaceRe);
    if (matcher == null) {
      matcher = spaceRe.matcher(input);
      cache.put(spaceRe, matcher);
    } else {
      matcher.reset(input);
    }
    return matcher;
  }
}
