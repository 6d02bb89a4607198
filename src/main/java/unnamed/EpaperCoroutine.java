/*
 * Runs one of two coroutine bodies chosen by variant, each ending with Unit. Variant 0 builds the
 * e-paper list: it adds a fixed first entry, then walks a folder under the app's files directory.
 * For each kept file it reads a page count and a half-size first-page thumbnail with PdfRenderer,
 * picks a publisher from the file name and formats the modified date. It then posts the list and a
 * false flag to two LiveData holders. Variant 1 adds a view over an activity's content, padded at
 * the top. invoke always goes through create and then invokeSuspend.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

public final class EpaperCoroutine implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public EpaperCoroutine(Object first, Object second, Object third, Continuation resumableCallback, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Makes a fresh instance with the same three captured objects and the given continuation. The
     * casts mean variant 0 needs a Context and two MutableLiveData, and variant 1 an Activity and
     * a View; anything else fails with a ClassCastException.
     */
    public final EpaperCoroutine create(Object value, Continuation resumableCallback) {
        switch (this.variant) {
            case 0:
                return new EpaperCoroutine((Context) this.first, (MutableLiveData) this.second, (MutableLiveData) this.third, resumableCallback, 0);
            default:
                return new EpaperCoroutine(this.first, (Activity) this.second, (View) this.third, resumableCallback, 1);
        }
    }

    /**
     * Kotlin calls this with the coroutine scope and the completion. The body runs straight
     * through without suspending, so it returns Unit.INSTANCE or throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return create((CoroutineScope) scope, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                // A failed incoming result is rethrown here, before any work starts.
                ResultKt.throwOnFailure(result);
                MutableLiveData pdfList = (MutableLiveData) this.second;
                Context context = (Context) this.first;
                List<PdfDocument> arrayList = new ArrayList<>();
                File filesDir = context.getFilesDir();
                File file = new File(filesDir, "E-Paper");
                // If the folder is missing and cannot be created, file becomes null and the scan
                // is skipped. The posted list then holds only the fixed entry.
                if (!file.exists() && !file.mkdirs()) {
                    file = null;
                }
                // The fixed entry is added first in every case, so the posted list is never empty.
                arrayList.add(new PdfDocument(1000, null, "", "Example Daily", "11 Agustus 2026", 22, null));
                if (file != null) {
                    Sequence walker = FilesKt.walk(file, FileWalkDirection.TOP_DOWN);
                    ClassMapEntry classMapEntry = new ClassMapEntry(28);
                    // Only files accepted by the ClassMapEntry filter are kept. The walk is
                    // top-down and also descends into nested folders.
                    List files = SequencesKt.toList(SequencesKt.filter(walker, classMapEntry));
                    Timber.tag("ExampleTest");
                    files.size();
                    AppLogger.INSTANCE.log();
                    int i = 0;
                    for (Object item : files) {
                        // i numbers the files from 0 in walk order and becomes each document's id.
                        // The negative check catches the counter wrapping past Integer.MAX_VALUE.
                        int nextIndex = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        File pdfFile = (File) item;
                        Uri uri = Uri.fromFile(pdfFile);
                        int pageCount = 0;
                        Bitmap createBitmap = null;
                        ParcelFileDescriptor open = null;
                        PdfRenderer pdfRenderer = null;
                        PdfRenderer.Page openPage = null;
                        // Each handle is nulled right after a successful close. The finally block
                        // then closes only what is still open after an exception, and nothing is
                        // closed twice.
                        try {
                            // 268435456 is the read-only open mode
                            open = ParcelFileDescriptor.open(pdfFile, 268435456);
                            pdfRenderer = new PdfRenderer(open);
                            // If an exception comes after this read, pageCount keeps this value
                            // while the thumbnail stays null.
                            pageCount = pdfRenderer.getPageCount();
                            if (pageCount > 0) {
                                openPage = pdfRenderer.openPage(0);
                                openPage.getClass();
                                // Halving both sides gives a quarter-area thumbnail; a 1200 by
                                // 1700 page renders into a 600 by 850 bitmap. Mode 1 below is
                                // PdfRenderer's display rendering mode.
                                Bitmap rendered = Bitmap.createBitmap(openPage.getWidth() / 2, openPage.getHeight() / 2, Bitmap.Config.ARGB_8888);
                                openPage.render(rendered, null, null, 1);
                                // The thumbnail is only kept once rendering has succeeded
                                createBitmap = rendered;
                                openPage.close();
                                openPage = null;
                            }
                            pdfRenderer.close();
                            pdfRenderer = null;
                            open.close();
                            open = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (openPage != null) {
                                openPage.close();
                            }
                            if (pdfRenderer != null) {
                                pdfRenderer.close();
                            }
                            if (open != null) {
                                try {
                                    open.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The publisher is taken from the first of four case-insensitive name
                        // fragments that matches, checked in this order. A name matching none
                        // keeps the default label.
                        String publisher = "Dokumen PDF";
                        String name = pdfFile.getName();
                        name.getClass();
                        if (StringsKt.contains(name, "Kompas", true)) {
                            publisher = "Example Daily";
                        } else {
                            String secondName = pdfFile.getName();
                            secondName.getClass();
                            if (StringsKt.contains(secondName, "Kontan", true)) {
                                publisher = "Example Business";
                            } else {
                                String thirdName = pdfFile.getName();
                                thirdName.getClass();
                                if (StringsKt.contains(thirdName, "Bobo", true)) {
                                    publisher = "Example Kids Magazine";
                                } else {
                                    String fourthName = pdfFile.getName();
                                    fourthName.getClass();
                                    if (StringsKt.contains(fourthName, "Tribun", true)) {
                                        publisher = "Example News";
                                    }
                                }
                            }
                        }
                        // The last-modified time is formatted as day, full month name and year in
                        // the Indonesian locale, so month names come out in Indonesian.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM yyyy", new Locale("id", "ID"));
                        String format = simpleDateFormat.format(new Date(pdfFile.lastModified()));
                        arrayList.add(new PdfDocument(i, uri, Objects.requireNonNull(pdfFile.getName()), publisher, Objects.requireNonNull(format), pageCount, createBitmap));
                        i = nextIndex;
                    }
                    Timber.tag("ExampleTest");
                    arrayList.size();
                    AppLogger.INSTANCE.log();
                }
                // setValue is LiveData's main-thread setter, so this body must run on the main
                // thread. The list is posted before the flag switches to false.
                pdfList.setValue(arrayList);
                ((MutableLiveData) this.third).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Activity activity = (Activity) this.second;
                View view = (View) this.third;
                Rect rect = new Rect();
                Window window = activity.getWindow();
                // rect is filled with the window's visible display frame, and its top is compared
                // below with the content view's top. Math.abs keeps the padding non-negative
                // whichever top is larger.
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                // Pad the overlay by the gap between the visible frame top and the content view top
                view.setPadding(0, Math.abs(window.findViewById(android.R.id.content).getTop() - top), 0, 0);
                // Both layout parameters are -1, ViewGroup's MATCH_PARENT, so the view fills the
                // content area on top of what is already there.
                activity.getWindow().addContentView(view, new ViewGroup.LayoutParams(-1, -1));
                Log.d("ExploreMoreContainer", "Explore More shown");
                return Unit.INSTANCE;
            }
        }
    }
}
