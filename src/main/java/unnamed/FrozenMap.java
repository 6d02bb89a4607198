package unnamed;

import java.util.Map;

public interface FrozenMap extends Map, KotlinSetMarker {
  Object snapshot();
}
