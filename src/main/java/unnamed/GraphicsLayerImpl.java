/*
 * Drives an android.view.RenderNode as a drawing layer. Each property setter stores the value in a
 * field, which the getters return, and pushes it to the node. Clipping and the node's layer type
 * are not set directly: updateClipping derives them from the clip flag and the outline, and
 * updateLayerType from the compositing strategy and the blend mode. drawInto records the node's
 * display list by pointing the shared canvas and draw scope at the recording canvas for one draw
 * block, then restoring them. draw replays the recorded node onto a canvas that wraps a
 * DisplayListCanvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.DisplayListCanvas;
import android.view.RenderNode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GraphicsLayerImpl implements GraphicsLayerApi {
    /**
     * This flag is shared by all instances, and getAndSet(false) returns true just once, so only
     * the first layer constructed runs the property round-trip.
     */
    public static final AtomicBoolean firstInit = new AtomicBoolean(true);
    public final CanvasBox canvasHolder;
    public final DrawScopeImpl drawScope;
    /**
     * Created lazily by setBlendMode and null until then; applyLayerType hands it to the node
     * either way.
     */
    public Paint layerPaint;
    public final RenderNode renderNode;
    public boolean clipEnabled;
    public boolean pivotCentered;
    public boolean hasOutline;
    /**
     * clipApplied and clipOutlineApplied remember what was last sent to the node, so
     * updateClipping calls the node only when a value changes.
     */
    public boolean clipApplied;
    public boolean clipOutlineApplied;
    public float alpha;
    public int compositingStrategy;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public float elevation;
    public float rotationY;
    public long spotShadowColor;
    public long ambientShadowColor;
    public float cameraDistance;
    public int blendMode;
    /**
     * size and outlineSize pack the width into the high 32 bits and the height into the low 32
     * bits.
     */
    public long size;
    public long outlineSize;
    /**
     * Reused by getMatrix and overwritten on each call.
     */
    public Matrix matrix;

    public GraphicsLayerImpl(ComposeHostView ownerView, CanvasBox canvasHolder, DrawScopeImpl drawScope) {
        this.canvasHolder = canvasHolder;
        this.drawScope = drawScope;
        this.renderNode = RenderNode.create("Compose", ownerView);
        this.size = 0;
        this.outlineSize = 0;
        AtomicBoolean atomicBoolean = firstInit;
        // Only for the first instance: round-trip every render node property once.
        if (atomicBoolean.getAndSet(false)) {
            this.renderNode.setScaleX(this.renderNode.getScaleX());
            this.renderNode.setScaleY(this.renderNode.getScaleY());
            this.renderNode.setTranslationX(this.renderNode.getTranslationX());
            this.renderNode.setTranslationY(this.renderNode.getTranslationY());
            this.renderNode.setElevation(this.renderNode.getElevation());
            this.renderNode.setRotation(this.renderNode.getRotation());
            this.renderNode.setRotationX(this.renderNode.getRotationX());
            this.renderNode.setRotationY(this.renderNode.getRotationY());
            this.renderNode.setCameraDistance(this.renderNode.getCameraDistance());
            this.renderNode.setPivotX(this.renderNode.getPivotX());
            this.renderNode.setPivotY(this.renderNode.getPivotY());
            this.renderNode.setClipToOutline(this.renderNode.getClipToOutline());
            this.renderNode.setClipToBounds(false);
            this.renderNode.setAlpha(this.renderNode.getAlpha());
            this.renderNode.isValid();
            // Bounds and offsets are zeroed here; setPosition sets the real bounds later.
            this.renderNode.setLeftTopRightBottom(0, 0, 0, 0);
            this.renderNode.offsetLeftAndRight(0);
            this.renderNode.offsetTopAndBottom(0);
            // Shadow colors exist on the node only from API 28, so they are accessed through the
            // helper under this check.
            if (Build.VERSION.SDK_INT >= 28) {
                RenderNodeShadowHelper.setAmbientShadowColor(this.renderNode, RenderNodeShadowHelper.getAmbientShadowColor(this.renderNode));
                RenderNodeShadowHelper.setSpotShadowColor(this.renderNode, RenderNodeShadowHelper.getSpotShadowColor(this.renderNode));
            }

            DisplayListHelper.discardDisplayList(this.renderNode);
            this.renderNode.setLayerType(0);

            this.renderNode.setHasOverlappingRendering(this.renderNode.hasOverlappingRendering());
        }
        // Defaults are no bounds clip, the layer type for strategy 0, blend mode 3, full alpha and
        // unit scale. cameraDistance 8 is only stored in the field; the node is not given it here.
        this.renderNode.setClipToBounds(false);
        applyLayerType(0);
        this.compositingStrategy = 0;
        this.blendMode = 3;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long defaultColor = ColorConstants.defaultShadowColor;
        this.ambientShadowColor = defaultColor;
        this.spotShadowColor = defaultColor;
        this.cameraDistance = 8.0f;
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override
    public int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    /**
     * Always returns null. getShadowElevation and getAmbientShadowElevation likewise always return
     * 0, whatever has been set.
     */
    @Override
    public LayerEffect getRenderEffect() {
        return null;
    }

    @Override
    public float getRotationY() {
        return this.rotationY;
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public float getShadowElevation() {
        return 0.0f;
    }

    @Override
    public float getTranslationX() {
        return this.translationX;
    }

    @Override
    public float getTranslationY() {
        return this.translationY;
    }

    /**
     * Rotation about X, and plain rotation, are only ever reset to 0 on the node, and no field
     * tracks them.
     */
    @Override
    public void resetRotationX() {
        this.renderNode.setRotationX(0.0f);
    }

    @Override
    public void resetRotation() {
        this.renderNode.setRotation(0.0f);
    }

    @Override
    public float getElevation() {
        return this.elevation;
    }

    @Override
    public boolean isValid() {
        return this.renderNode.isValid();
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        this.renderNode.setAlpha(alpha);
    }

    @Override
    public void setAmbientShadowColor(long ambientShadowColor) {
        // Below API 28 the call does nothing at all, so the field keeps its previous value and the
        // getter does not reflect the argument.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = ambientShadowColor;
            RenderNodeShadowHelper.setAmbientShadowColor(this.renderNode, Task2.toArgb(ambientShadowColor));
        }

    }

    @Override
    public void setBlendMode(int blendMode) {
        // An unchanged mode returns early, which also avoids allocating the paint.
        if (this.blendMode == blendMode) {
            return;
        }

        this.blendMode = blendMode;
        Paint layerPaint = this.layerPaint;
        if (layerPaint == null) {
            layerPaint = new Paint();
            this.layerPaint = layerPaint;
        }

        // After the paint's transfer mode changes, updateLayerType re-applies the layer type and
        // hands the paint to the node again.
        layerPaint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(blendMode)));
        updateLayerType();
    }

    @Override
    public void setCameraDistance(float cameraDistance) {
        this.cameraDistance = cameraDistance;
        // The node gets the negated distance, while the field keeps the value as passed. For
        // example, 8 is stored as 8 and sent as -8.
        this.renderNode.setCameraDistance(-cameraDistance);
    }

    @Override
    public void setClip(boolean clipEnabled) {
        this.clipEnabled = clipEnabled;
        updateClipping();
    }

    @Override
    public void setCompositingStrategy(int compositingStrategy) {
        this.compositingStrategy = compositingStrategy;
        updateLayerType();
    }

    @Override
    public void setElevation(float elevation) {
        this.elevation = elevation;
        this.renderNode.setElevation(elevation);
    }

    @Override
    public void setOutline(Outline outline, long outlineSize) {
        this.outlineSize = outlineSize;
        this.renderNode.setOutline(outline);
        // A null outline turns any enabled clip into a bounds clip in updateClipping.
        this.hasOutline = outline != null;
        updateClipping();
    }

    @Override
    public void setPosition(int x, int y, long size) {
        // The width comes from the high 32 bits and the height from the low 32 bits. For example,
        // x 10, y 20 and a size of 100 by 50 give bounds 10, 20, 110, 70.
        this.renderNode.setLeftTopRightBottom(x, y, x + ((int) (size >> 32)), y + ((int) (4294967295L & size)));

        // The pivot is recomputed only when the size changes and the pivot is centered. For
        // example, a size of 100 by 50 gives a pivot of 50, 25.
        if (!SizeUtils.equal(this.size, size)) {
            if (this.pivotCentered) {
                this.renderNode.setPivotX(((int) (size >> 32)) / 2.0f);
                this.renderNode.setPivotY(((int) (4294967295L & size)) / 2.0f);
            }

            this.size = size;
        }
    }

    @Override
    public void setPivot(long pivot) {
        // An unspecified pivot (NaN coordinates) centers the pivot on the layer.
        if ((9223372034707292159L & pivot) == 9205357640488583168L) {
            // The mask drops the top bit of each 32-bit half before comparing. Centering uses the
            // size from the last setPosition, and pivotCentered lets setPosition re-center the
            // pivot after later size changes.
            pivotCentered = true;
            renderNode.setPivotX(((int) (this.size >> 32)) / 2.0f);
            renderNode.setPivotY(((int) (this.size & 4294967295L)) / 2.0f);
        } else {
            pivotCentered = false;
            // Otherwise X comes from the high 32 bits and Y from the low 32 bits, each being the
            // raw bits of a float.
            renderNode.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
            renderNode.setPivotY(Float.intBitsToFloat(((int) (pivot & 4294967295L))));
        }
    }

    @Override
    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
        this.renderNode.setRotationY(rotationY);
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        this.renderNode.setScaleX(scaleX);
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        this.renderNode.setScaleY(scaleY);
    }

    @Override
    public void setSpotShadowColor(long spotShadowColor) {
        // Follows the same API 28 rule as setAmbientShadowColor.
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = spotShadowColor;
            RenderNodeShadowHelper.setSpotShadowColor(this.renderNode, Task2.toArgb(spotShadowColor));
        }
    }

    @Override
    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        this.renderNode.setTranslationX(translationX);
    }

    @Override
    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        this.renderNode.setTranslationY(translationY);
    }

    /**
     * Maps the clip flag and the presence of an outline to at most one node clip: a bounds clip
     * with no outline, an outline clip with one, and neither when clipping is off.
     */
    public final void updateClipping() {
        boolean rectClip = this.clipEnabled && !this.hasOutline;
        boolean outlineClip = this.clipEnabled && this.hasOutline;
        if (rectClip != this.clipApplied) {
            this.clipApplied = rectClip;
            this.renderNode.setClipToBounds(rectClip);
        }

        if (outlineClip != this.clipOutlineApplied) {
            this.clipOutlineApplied = outlineClip;
            this.renderNode.setClipToOutline(outlineClip);
        }
    }

    /**
     * Strategy 1, or any blend mode other than the default 3, takes the strategy-1 branch.
     * Otherwise the strategy passes through unchanged; for example, strategy 2 with blend mode 3
     * stays 2.
     */
    public final void updateLayerType() {
        if (compositingStrategy == 1 || blendMode != 3) {
            applyLayerType(1);
        } else {
            applyLayerType(compositingStrategy);
        }
    }

    /**
     * Strategy 1 gives layer type 2, the value of View.LAYER_TYPE_HARDWARE, with overlapping
     * rendering. Strategy 2 gives type 0 without overlapping rendering, and any other value gives
     * type 0 with it. Every branch sets the current layerPaint, which may be null.
     */
    public final void applyLayerType(int compositingStrategy) {
        RenderNode renderNode = this.renderNode;
        if (compositingStrategy == 1) {
            renderNode.setLayerType(2);
            renderNode.setLayerPaint(this.layerPaint);
            renderNode.setHasOverlappingRendering(true);
        } else if (compositingStrategy == 2) {
            renderNode.setLayerType(0);
            renderNode.setLayerPaint(this.layerPaint);
            renderNode.setHasOverlappingRendering(false);
        } else {
            renderNode.setLayerType(0);
            renderNode.setLayerPaint(this.layerPaint);
            renderNode.setHasOverlappingRendering(true);
        }
    }

    @Override
    public void drawInto(LayoutAwareNode layoutAwareNode, DirectionMode layoutDirection, DrawLayer density, DrawBlock block) {
        // The recording area takes the larger of size and outlineSize in each dimension. For
        // example, a size of 100 by 50 and an outline of 120 by 40 record 120 by 50.
        DisplayListCanvas startRecording = renderNode.start(Math.max((int) (size >> 32), (int) (outlineSize >> 32)), Math.max((int) (size & 4294967295L), (int) (outlineSize & 4294967295L)));
        try {
            PlatformCanvas canvas = canvasHolder.canvas;
            Canvas internalCanvas = canvas.internalCanvas;
            // The shared canvas is redirected to the recording canvas, so everything the block
            // draws lands in this node's display list; the previous canvas is put back afterwards.
            canvas.internalCanvas = (Canvas) (Object) startRecording;
            DrawScopeImpl drawScope = this.drawScope;
            SystemContext systemContext = drawScope.drawContext;
            long intSize = AnimationOptions.toSize(size);
            DrawState drawState = ((DrawScopeImpl) systemContext.scope).drawState;
            // Takes a snapshot of the draw context's density, layout direction, canvas, size and
            // layer. The finally block below restores it even if the block throws.
            LayoutAwareNode previousLayoutAwareNode = drawState.density;
            DirectionMode previousLayoutDirection = drawState.layoutDirection;
            CanvasApi previousCanvas = systemContext.getCanvas();
            long previousSize = systemContext.getSize();
            DrawLayer previousDensity = (DrawLayer) systemContext.layer;
            systemContext.setDensity(layoutAwareNode);
            systemContext.setLayoutDirection(layoutDirection);
            systemContext.setCanvas(canvas);
            systemContext.setSize(intSize);
            systemContext.layer = density;
            // save and restore bracket the block, so transforms or clips it leaves behind do not
            // leak into later drawing.
            canvas.save();
            try {
                block.invoke(drawScope);
            } finally {
                canvas.restore();
                SystemContext systemContext2 = drawScope.drawContext;
                systemContext2.setDensity(previousLayoutAwareNode);
                systemContext2.setLayoutDirection(previousLayoutDirection);
                systemContext2.setCanvas(previousCanvas);
                systemContext2.setSize(previousSize);
                systemContext2.layer = previousDensity;
            }

            canvas.internalCanvas = internalCanvas;
        } finally {
            // end is called even when drawing throws, closing the recording started above.
            renderNode.end(startRecording);
        }
    }

    @Override
    public void discardDisplayList() {
        DisplayListHelper.discardDisplayList(renderNode);
    }

    @Override
    public Matrix getMatrix() {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }

        // The same Matrix object is returned each time and refilled from the node, so a caller
        // that keeps it sees it change on the next call.
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public void updateLayerProperties() {
        // Only the layer type is recomputed here; the setters already push all other properties to
        // the node.
        updateLayerType();
    }

    @Override
    public float getAmbientShadowElevation() {
        return 0.0f;
    }

    @Override
    public long getAmbientShadowColor() {
        return ambientShadowColor;
    }

    @Override
    public long getSpotShadowColor() {
        return spotShadowColor;
    }

    @Override
    public final void draw(CanvasApi canvasApi) {
        Canvas canvas = CanvasUtils.emptyCanvas;
        // The target's internal canvas must be a DisplayListCanvas for the cast to succeed.
        // getClass() throws NullPointerException first if that canvas is null.
        Canvas targetCanvas = ((PlatformCanvas) canvasApi).internalCanvas;
        targetCanvas.getClass();
        ((DisplayListCanvas) (Object) targetCanvas).drawRenderNode(this.renderNode);
    }
}
