/*
 * Runs one of four suspend blocks from a single class, chosen by variant when the instance is
 * built. invoke casts its arguments, calls create to get a fresh copy with the same receiver and
 * int argument, and then runs invokeSuspend on that copy. Variants 0 to 2 each make one suspending
 * call on a member of the receiver and store their place in pageIndex, so a resume continues after
 * that call. Variant 3 renders a page of the receiver's PdfRenderer to a white-backed bitmap of
 * the given width and caches it in the receiver's map c. It checks that cache again while it holds
 * a lock on the renderer.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer

/**
 * Suspend block shared by several callers; [variant] selects the body that runs.
 * Variants 0 to 2 keep their resume label in [pageIndex] and their int argument in [width];
 * variant 3 renders a PDF page into a cached bitmap.
 */
class PdfPageBitmapLoader : ma7, Function2<Any?, Any?, Any?> {
    val variant: Int
    val receiver: Any?
    val width: Int
    /**
     * For variants 0 to 2 this is the resume label: 0 before the first run and 1 once the
     * suspending call has been made. Any other value makes the branch return null. For variant 3
     * it is the page number and forms part of the cache key.
     */
    var pageIndex: Int = 0

    constructor(receiver: nn5, pageIndex: Int, width: Int, completion: q61?) : super(2, completion) {
        this.variant = 3
        this.receiver = receiver
        this.pageIndex = pageIndex
        this.width = width
    }

    constructor(receiver: Any?, width: Int, completion: q61?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        this.width = width
    }

    /**
     * The value argument is ignored. Each copy starts with pageIndex 0, except variant 3, which
     * copies its page number.
     */
    override fun create(value: Any?, completion: q61): q61 = when (variant) {
        0 -> PdfPageBitmapLoader(receiver as ly3, width, completion, 0)
        1 -> PdfPageBitmapLoader(receiver as b95, width, completion, 1)
        2 -> PdfPageBitmapLoader(receiver as kj1, width, completion, 2)
        else -> PdfPageBitmapLoader(receiver as nn5, pageIndex, width, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0 -> (create(p1 as y71, p2 as q61) as PdfPageBitmapLoader).invokeSuspend(Unit)
        1 -> (create(p1 as y71, p2 as q61) as PdfPageBitmapLoader).invokeSuspend(Unit)
        2 -> (create(p1 as sk6, p2 as q61) as PdfPageBitmapLoader).invokeSuspend(Unit)
        else -> (create(p1 as y71, p2 as q61) as PdfPageBitmapLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended = z71.COROUTINE_SUSPENDED
                when (pageIndex) {
                    0 -> {
                        hw2.a0(result)
                        val target = (receiver as ly3).p
                        val argument = width
                        // The label is set before the call so that, if the call suspends and this
                        // block is resumed, branch 1 runs instead of making the call again.
                        pageIndex = 1
                        if (target.f(argument, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> hw2.a0(result)
                    else -> {
                        d00.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = z71.COROUTINE_SUSPENDED
                when (pageIndex) {
                    0 -> {
                        hw2.a0(result)
                        val target = (receiver as b95).a
                        val argument = width
                        pageIndex = 1
                        if (target.a(argument, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> hw2.a0(result)
                    else -> {
                        d00.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                val target: ek5 = receiver as kj1
                val suspended = z71.COROUTINE_SUSPENDED
                when (pageIndex) {
                    0 -> {
                        hw2.a0(result)
                        pageIndex = 1
                        if (target.i(this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> hw2.a0(result)
                    else -> {
                        d00.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                target.t(0.0f, target.j(width), true)
                return Unit
            }
            else -> {
                hw2.a0(result)
                // When there is no renderer, the result is null and nothing is cached.
                val renderer: PdfRenderer = (receiver as nn5).b ?: return null
                // For example, page 3 at width 800 gives the key 3_800, so each width of a page
                // gets its own cache entry.
                val key = "${pageIndex}_$width"
                val cached = (receiver as nn5).c.get(key) as Bitmap?
                if (cached != null) {
                    return cached
                }
                val owner = receiver as nn5
                val index = pageIndex
                var targetWidth = width
                // PdfRenderer allows only one open page at a time, so opening, rendering and
                // closing all happen under this lock.
                synchronized(renderer) {
                    // Another caller may have rendered the page while waiting for the lock
                    val existing = owner.c.get(key) as Bitmap?
                    if (existing != null) {
                        return existing
                    }
                    val pageData = renderer.openPage(index)
                    // Bitmap.createBitmap rejects a width below 1.
                    if (targetWidth < 1) {
                        targetWidth = 1
                    }
                    // This keeps the page's aspect ratio: a 612 by 792 page at width 306 gives 306
                    // / 612 * 792 = 396. toInt truncates, and a result under 1 becomes 1 on the
                    // next line.
                    val h = (targetWidth.toFloat() / pageData.width * pageData.height).toInt()

                    val b = Bitmap.createBitmap(targetWidth, if (h < 1) 1 else h, Bitmap.Config.ARGB_8888)
                    // The bitmap is filled white first so that areas the page leaves unpainted
                    // show white instead of transparent.
                    Canvas(b).drawColor(Color.WHITE)
                    pageData.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pageData.close()
                    owner.c.put(key, b)
                    return b
                }
            }
        }
    }
}
