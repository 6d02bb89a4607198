package unnamed

/**
 * An entry of the for-you reply's "rekomendasi_kanal" list. Nothing reads its fields.
 */
class ChannelRecommendation
