/*
 * Builds the ordered list of media extractors to try for a stream. The type guessed from the
 * Content-Type header comes first, then the type guessed from the URI, then every remaining type
 * in the fixed caseOrder, so no type index is handled twice. addExtractors turns one type index
 * into zero, one or two extractor instances, set up from the shared parserFactory, allowBackward,
 * flags, sequenceNumber, maxValue and drmSessionKey fields. Both entry points are synchronized, so
 * the lazy default of drmSessionKey is set while the lock is held.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExtractorFactory2 implements ExtractorsFactory {
    // File types tried in turn after the ones inferred from the headers and the URI.
    public static final int[] caseOrder = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};

    /**
     * Optional extractors created through IndexedProvider; newInstance may return null, and then
     * case 4 falls back to FlacExtractor while case 15 adds nothing.
     */
    public static final ExtractorSupplier primaryExtractors = new ExtractorSupplier(new IndexedProvider(22));
    public static final ExtractorSupplier secondaryExtractors = new ExtractorSupplier(new IndexedProvider(23));

    /**
     * Passed to the TS payload reader factory; if it is still null on first use, it is set to the
     * empty FrozenList.
     */
    public FrozenList drmSessionKey;

    public int sequenceNumber;
    public int maxValue;
    public ParserFactory parserFactory = new ParserFactory(16);
    /**
     * When false, several extractors get an extra flag bit: 2 for Matroska, 32 for fragmented MP4,
     * 16 for MP4, and 1 for TS and AVI.
     */
    public boolean allowBackward;

    /**
     * Bits 1 and 2 each turn on extra flag bits for both MP4 extractors; the default 3 sets both.
     */
    public int flags;

    public ExtractorFactory2() {
        flags = 3;
        allowBackward = true;
    }

    @Override
    public final synchronized Extractor[] createExtractors(Uri uri, Map map) {

        Map responseHeaders = map;

        int[] localFormatOrder = caseOrder;

        ArrayList localExtractors = new ArrayList(21);

        // Only the first Content-Type value is used; a missing or empty list means the header
        // gives no type.
        List contentType = (List) responseHeaders.get("Content-Type");

        // -1 marks a type that could not be detected.
        int array = -1;
        int typeIndex = FileTypeDetector.fromMimeType(
            contentType != null && !contentType.isEmpty() ? (String) contentType.get(0) : null);

        if (typeIndex != array) {
            this.addExtractors(typeIndex, localExtractors);
        }

        int uriIndex = FileTypeDetector.fromUri(uri);

        // The URI type is skipped when it equals the header type, so it is not added twice.
        if (uriIndex != array && uriIndex != typeIndex) {
            this.addExtractors(uriIndex, localExtractors);
        }
        // For example, if the header gives 8 and the URI gives 11, the list starts with both MP4
        // extractors and then TS, followed by caseOrder without 8 and 11.
        for (int i = 0; i < 21; i++) {
            int formatIndex = localFormatOrder[i];
            if (formatIndex != typeIndex && formatIndex != uriIndex) {
                this.addExtractors(formatIndex, localExtractors);
            }
        }

        // The capacity of 21 is only a hint, since case 8 adds two extractors.
        return (Extractor[]) localExtractors.toArray(new Extractor[0]);
    }

    @Override
    public final synchronized Extractor[] createDefaultExtractors() {
        // Uses Uri.EMPTY and an empty header map, so there is no Content-Type and only URI
        // detection and caseOrder decide the order.
        return this.createExtractors(Uri.EMPTY, new HashMap());
    }

    public final void addExtractors(int formatIndex, ArrayList extractorArray) {
        switch (formatIndex) {
            case 0:
                extractorArray.add(new Ac3Extractor());
                return;
            case 1:
                extractorArray.add(new Ac4Extractor());
                return;
            case 2:
                extractorArray.add(new AdtsExtractor(0));
                return;
            case 3:
                extractorArray.add(new AmrExtractor());
                return;
            case 4:
                Object[] objecta = new Object[]{0};
                Extractor extractor = primaryExtractors.newInstance(objecta);
                if (extractor != null) {
                    extractorArray.add(extractor);
                } else {
                    extractorArray.add(new FlacExtractor());
                }
                return;
            case 5:
                extractorArray.add(new FlvExtractor());
                return;
            case 6:
                Object fieldValue = MatroskaExtractor.FACTORY;
                extractorArray.add(new MatroskaExtractor(parserFactory, allowBackward ? 0 : 2));
                return;
            case 7:
                extractorArray.add(new Mp3Extractor(0));
                return;
            case 8: {
                Object factoryValue = FragmentedMp4Extractor.FACTORY;
                // For example flags 3 gives 64|0x80 for fragmented MP4 and 32|0x80 for MP4, before
                // the allowBackward bits are added.
                int fragmentedFlags = (flags & 1) != 0 ? 64 : 0;
                if ((flags & 2) != 0) {
                    fragmentedFlags |= 0x80;
                }
                FrozenListIterator emptyIterator = FrozenListSupport.EMPTY_ITERATOR;
                extractorArray.add(new FragmentedMp4Extractor(
                    parserFactory, (allowBackward ? 0 : 32) | fragmentedFlags, null, FrozenList.EMPTY));
                int formatFlags = (flags & 1) != 0 ? 32 : 0;
                if ((flags & 2) != 0) {
                    formatFlags |= 0x80;
                }
                extractorArray.add(new Mp4Extractor(parserFactory, formatFlags | (allowBackward ? 0 : 16)));
                return;
            }
            case 9:
                extractorArray.add(new OggExtractor());
                return;
            case 10:
                extractorArray.add(new PsExtractor());
                return;
            case 11:
                if (drmSessionKey == null) {
                    FrozenListIterator emptyIterator = FrozenListSupport.EMPTY_ITERATOR;
                    drmSessionKey = FrozenList.EMPTY;
                }
                extractorArray.add(new TsExtractor(
                    1, !allowBackward ? 1 : 0, parserFactory, new TimestampAdjuster(0L), new PayloadReaderFactory(0, drmSessionKey)));
                return;
            case 12:
                extractorArray.add(new WavExtractor());
                return;
            case 14:
                extractorArray.add(new JpegExtractor(sequenceNumber));
                return;
            case 15:
                Extractor extractor1 = secondaryExtractors.newInstance();
                if (extractor1 != null) {
                    extractorArray.add(extractor1);
                }
                break;
            case 16:
                extractorArray.add(new AviExtractor(!allowBackward ? 1 : 0, parserFactory));
                return;
            case 17:
                extractorArray.add(new RasterImageExtractor(1));
                return;
            case 18:
                extractorArray.add(new ContainerImageExtractor(1));
                return;
            case 19:
                extractorArray.add(new RasterImageExtractor(0));
                return;
            case 20:
                extractorArray.add(new HeifExtractor(maxValue));
                return;
            case 21:
                extractorArray.add(new ContainerImageExtractor(0));
                return;
            // Index 13 and any other unknown index add nothing.
            default:
                return;
        }
    }
}
