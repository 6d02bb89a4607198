/*
 * Adapts one format extractor to the Extractor interface, using a PNG or a BMP configuration
 * chosen by the type given at construction. After that, seek, sniff, read and init forward to the
 * same delegate whatever the type, and release does nothing.
 */
package unnamed;

public final class ImageFormatDecoder implements Extractor {

    public final int type;

    public final FormatExtractor delegate;

    /**
     * Only 1 selects the PNG settings; any other value, including 0, builds the BMP delegate.
     */
    public ImageFormatDecoder(int i) {
        this.type = i;
        switch (type) {
            case 1:
                this.delegate = new FormatExtractor(35152, 2, "image/png");
                break;

            default:
                this.delegate = new FormatExtractor(16973, 2, "image/bmp");
        }
    }

    private void reset() {
    }

    private void clearState() {

    }

    @Override
    public final void seek(long position, long time) {
        switch (type) {
            case 0:
                delegate.seek(position, time);
                break;

            default:
                delegate.seek(position, time);
        }
    }

    /**
     * Returns the delegate's verdict on the input without keeping any state here.
     */
    @Override
    public final boolean sniff(ExtractorInput input) {
        switch (type) {
            case 0:
                return delegate.sniff(input);

            default:
                return delegate.sniff(input);
        }
    }

    /**
     * The delegate's result code is passed back unchanged.
     */
    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) {
        switch (type) {
            case 0:
                return delegate.read(input, seekPosition);

            default:
                return delegate.read(input, seekPosition);
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        switch (type) {
            case 0:
                delegate.init(output);
                break;

            default:
                delegate.init(output);
        }
    }

    @Override
    public final void release() {
        switch (type) {
            case 0:
            default:
        }
    }
}
