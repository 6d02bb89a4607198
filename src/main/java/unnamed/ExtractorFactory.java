/*
 * Maps an integer extractor type code to one or more extractor instances appended to a
 * caller-supplied list. Most codes add one new extractor; code 8 adds two, code 12 sets starting
 * fields on its extractor before adding it, and code 4 prefers an optional FLAC extension found by
 * reflection, falling back to the built-in FlacExtractor. The reflective constructor lookup, once
 * it completes, is cached in a static holder and reused by later calls. Codes without a case, such
 * as 13, add nothing.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorFactory {

    /**
     * Lists fourteen of the type codes handled by addExtractors; 13, which has no case there, is
     * absent.
     */
    public static final int[] ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 14};

    /**
     * Shared cache for the FLAC extension constructor: loaded records whether the lookup has
     * finished and value holds the constructor, or null when the extension is missing or reports
     * itself unavailable.
     */
    public static final LazyLoader flacConstructorHolder = new LazyLoader(20, false);

    public static void addExtractors(int type, ArrayList list) {
        Constructor constructor = null;
        switch (type) {
            case 0:
                list.add(new Ac3Extractor());
                break;
            case 1:
                list.add(new Ac4Extractor());
                break;
            case 2:
                list.add(new AdtsExtractor());
                break;
            case 3:
                list.add(new AmrExtractor());
                break;
            case 4:
                MediaExtractor2 obj = null;
                LazyLoader aux = flacConstructorHolder;
                // The FLAC extension constructor is looked up once and cached
                synchronized ((AtomicBoolean)aux.loaded) {
                    // Locking on the flag means concurrent first calls do the reflective lookup
                    // once; later calls only read the cached value.
                    if (((AtomicBoolean)aux.loaded).get())
                        constructor = (Constructor)aux.value;
                    else {
                        try {
                            Class<?> aClass =
                                Class.forName(
                                    "tv.teads.android.exoplayer2.ext.flac.FlacLibrary");
                            Method inMethod = aClass.getMethod("isAvailable", new Class[0]);
                            // isAvailable is static, so it is invoked with a null receiver;
                            // comparing against Boolean.TRUE treats a null or false result as
                            // unavailable.
                            Object invoke = inMethod.invoke(null, new Object[0]);
                            Boolean lib = Boolean.TRUE;
                            if (lib.equals(invoke)) {
                                Class<?> extractorClass =
                                    Class.forName("tv.teads.android.exoplayer2.ext.flac.FlacExtractor");
                                // Caches the constructor taking a single int; instances are built
                                // from it below with argument 0.
                                aux.value = extractorClass.asSubclass(MediaExtractor2.class)
                                    .getConstructor(new Class[]{Integer.TYPE});
                            }
                        } catch (ClassNotFoundException e) {
                        } catch (Exception e) {
                            // Any failure other than a missing class escapes before loaded is set,
                            // so the next call repeats the lookup; a missing class leaves value
                            // null and is cached as absent.
                            throw new RuntimeException("Error instantiating FLAC extension", e);
                        }
                        ((AtomicBoolean)aux.loaded).set(true);
                        constructor = (Constructor)aux.value;
                    }
                }
                // A null constructor skips creation, so the built-in FlacExtractor is added below.
                if (constructor != null)
                    try
                    {
                        obj = (MediaExtractor2)constructor.newInstance(new Object[] {Integer.valueOf(0)});
                    }
                    catch (Exception exc)
                    {
                        // If this helper returns, the early return means nothing is added for code
                        // 4.
                        MultiplexHandler.throwIllegalState("Unexpected error creating FLAC extractor", exc);
                        return;
                    }

                if (obj != null)
                    list.add(obj);
                else
                    list.add(new FlacExtractor());
                break;
            case 5:
                list.add(new FlvExtractor());
                break;
            case 6:
                list.add(new MatroskaExtractor());
                break;
            case 7:
                list.add(new Mp3Extractor());
                break;
            case 8:
                list.add(new FragmentedMp4Extractor());
                // The fragmented extractor is added before the plain one, so it comes first in the
                // list.
                list.add(new Mp4Extractor(0));
                break;
            case 9:
                list.add(new OggExtractor());
                break;
            case 10:
                list.add(new PsExtractor());
                break;
            case 11:
                list.add(new TsExtractor());
                break;
            case 12:
                WavExtractor extractor = new WavExtractor();
                extractor.state = 0;
                extractor.dataStartPosition = -1;
                extractor.dataEndPosition = -1L;
                list.add(extractor);
                break;
            case 14:
                list.add(new JpegExtractor());
                break;
        }
    }

}
