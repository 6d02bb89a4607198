/*
 * Measurement result that reports the width, height, alignment-line map and rulers function given
 * at construction. The map is stored by reference, not copied.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasureResultImpl implements MeasureResult {

    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 rulers;

    public MeasureResultImpl(int width, int height, Map alignmentLines, Function1 rulers) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
    }

    @Override
    public final Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public final void placeChildren() {
    }

    @Override
    public final Function1 getRulers() {
        return rulers;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
