package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Its only constructor takes Kotlin's default-constructor marker.
class SyntheticCtorMarker(marker: DefaultConstructorMarker?)
