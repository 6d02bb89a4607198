/*
 * Works out sunrise and sunset for a latitude, longitude and moment, and stores them in mutable
 * fields as epoch milliseconds together with a day or night state. calculate converts the time
 * into days since the 2000 reference noon. From that it derives the solar transit and the
 * declination, then the hour angle at which the sun reaches the altitude used for rising and
 * setting.
 */
package unnamed;

public final class SolarTimes {
    public static SolarTimes cachedInstance;
    public int state;
    public long sunset;
    public long sunrise;
    /**
     * EMPTY_CACHE and EMPTY are separate objects holding equal values: state -3, sunset one above
     * Long.MIN_VALUE, and sunrise -1.
     */
    public static final SolarTimes EMPTY_CACHE = new SolarTimes(-3, -9223372036854775807L, -1L);
    public static final SolarTimes EMPTY = new SolarTimes(-3, -9223372036854775807L, -1L);

    public SolarTimes() {
    }

    public SolarTimes(int state, long sunset, long sunrise) {
        this.state = state;
        this.sunset = sunset;
        this.sunrise = sunrise;
    }

    // Sets sunset, sunrise and state (0 = day, 1 = night) for the given position and time.
    // 946728000000L is 2000-01-01 12:00 UTC in milliseconds.
    public void calculate(double latitude, double longitude, long time) {
        // 8.64E07 is the number of milliseconds in a day, so this is a fractional day count,
        // computed in float.
        float daysSince2000 = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double firstCenterTerm = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double secondCenterTerm = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + firstCenterTerm;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + secondCenterTerm + 1.796593063 + 3.141592653589793;
        double longitudeFraction = -longitude / 360.0;
        // Rounds to the whole day whose transit is nearest, then adds the longitude offset back.
        // An east longitude such as 90 gives an offset of -0.25.
        double transitDay = Math.round(daysSince2000 - 0.0009F - longitudeFraction) + 0.0009F + longitudeFraction;
        double transitWithAnomaly = Math.sin(anomaly) * 0.0053 + transitDay;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitWithAnomaly;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latitudeRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // A cosine at or above 1 means the sun never climbs to the rise altitude, which gives
        // night with both times -1. A cosine at or below -1 means it never drops below that
        // altitude, which gives day.
        if (cosHourAngle >= 1.0) {
            state = 1;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            state = 0;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // Dividing by 2π turns the angle into a fraction of a day. For example, a solarTransit of
        // 10.5 and an hourAngle of 0.25 give a sunset of round(10.75 × 86,400,000) + 946728000000
        // = 947656800000.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        // It is day only when time lies strictly between sunrise and sunset, so a time equal to
        // either one counts as night.
        if (sunrise < time && sunset > time) {
            state = 0;
            return;
        }
        state = 1;
    }
}
