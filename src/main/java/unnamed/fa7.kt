/*
 * A two-argument composer lambda that, unless its group is skipped, builds one modifier chain from
 * a, b, c, d, e, f, g and h. It then emits a single node with that modifier and a measure policy
 * and runs i as the node's content. When the group is skipped, composer.V() runs instead.
 */
package unnamed

class fa7(
    @JvmField val a: hw4,
    @JvmField val b: yr6,
    @JvmField val c: Long,
    @JvmField val d: Float,
    @JvmField val e: i05,
    @JvmField val f: Boolean,
    @JvmField val g: () -> Unit,
    @JvmField val h: Float,
    @JvmField val i: vy0
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as hu2
        // Bit 0 of changed, and whether its low two bits equal 2, feed the skip check below.
        val changed = (p2 as Number).toInt()
        // Emits the node only when the composer does not skip this group.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            gj3.a
            val sizeModifier = vu4.a
            val sizedModifier = this.a.c(sizeModifier)
            val surfaceColor = ha7.c(this.c, d, composer)
            val density = composer.j(d11.h)
            val h = this.h
            val shadowPx = (density as mm1).i0(h)
            val surfaceModifier = ha7.b(sizedModifier, this.b, surfaceColor, null, shadowPx)
            val indication = le6.a(0.0f, 7, false)
            val g = this.g
            val clickModifier = al5.u(pn8.m(surfaceModifier, e, indication, this.f, null, g, 24))
            val measurePolicy = ge0.d(u02.b, true)
            val keyHash = e71.A(composer)
            val localMap = composer.l()
            val materialized = hw2.N(composer, clickModifier)
            val nodeFactory = oz0.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.n0()
            }
            e71.Z(composer, measurePolicy, oz0.e)
            e71.Z(composer, localMap, oz0.d)
            val setKeyHash = oz0.f
            // keyHash is written only when composer.S is set or the stored P() value differs, so
            // an unchanged hash is not written again.
            if (composer.S || composer.P() != keyHash) {
                r40.n(keyHash, composer, keyHash, setKeyHash)
            }
            e71.Z(composer, materialized, oz0.c)
            // i gets the same composer and 0 as its changed flags, and it runs before p(true) is
            // called.
            this.i.invoke(composer, 0)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }
}
