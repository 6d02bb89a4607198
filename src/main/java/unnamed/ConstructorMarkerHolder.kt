package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holder created through the synthetic default-constructor marker.
 */
class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
