/*
 * Derives a decay sample for a volume from the product amplitude × decayRate. logDecayTime takes
 * the log of |volume|·0.35 divided by that product. sampleAt uses the exponent DecayConstants.rate
 * to turn that log into a value and a duration in milliseconds.
 */
package unnamed;

public final class Attenuation {
    public float amplitude;
    public float decayRate;

    public Attenuation() {}

    public Attenuation(int unused) {}

    public DecaySample sampleAt(float volume) {
        double logTime = logDecayTime(volume);
        double n = DecayConstants.rate;
        double nMinusOne = n - 1.0;
        double val = Math.exp(n / nMinusOne * logTime) * (double) (amplitude * decayRate);

        return new DecaySample(
            volume,
            (float) val,
            (long) (Math.exp(logTime / nMinusOne) * 1000.0));
    }

    public double logDecayTime(float volume) {
        float[] table = SplineData.values;
        float threshold = amplitude * decayRate;
        return Math.log((double) (Math.abs(volume) * 0.35F) / threshold);
    }
}
