/*
 * Draws a shadow strip along the line from (x, y) to the PathLine's point, with colours and paint
 * from a ShadowPainter. draw builds a rectangle as long as the line and i pixels tall, and turns
 * it onto the line through the render matrix. It then fills the rectangle with a three-colour
 * gradient running across its height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LineShadowOperation extends ShadowOperation {
    public final PathLine point;
    public final float x;
    public final float y;

    public LineShadowOperation(PathLine point, float f, float f2) {
        this.point = point;
        this.x = f;
        this.y = f2;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int i, Canvas canvas) {
        float fHypot = (float) Math.hypot(this.point.y - this.y, this.point.x - this.x);
        RectF rectF = new RectF(0.0f, 0.0f, fHypot, 0.0f);
        Matrix matrix2 = this.renderMatrix;
        matrix2.set(matrix);
        matrix2.preTranslate(this.x, this.y);
        matrix2.preRotate(getGradientAngle());
        painter.getClass();
        // After the offset, the rectangle spans y from -i to 0; for example, i = 4 gives top -4
        // and bottom 0, so the strip lies on one side of the line.
        rectF.bottom += i;
        rectF.offset(0.0f, -i);
        // The shared static colour array is filled in place before each gradient is built from it.
        int[] iArr = ShadowPainter.EDGE_COLORS;
        iArr[0] = painter.startColor;
        iArr[1] = painter.middleColor;
        iArr[2] = painter.endColor;
        Paint paint = (Paint) painter.edgePaint;
        float f = rectF.left;
        paint.setShader(new LinearGradient(f, rectF.top, f, rectF.bottom, iArr, ShadowPainter.EDGE_POSITIONS, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float getGradientAngle() {
        PathLine line = this.point;
        // atan yields angles from -90 to 90 degrees; for example, a line from (0, 0) to (1, 1)
        // gives 45. A zero x difference divides to an infinity, giving ±90.
        return (float) Math.toDegrees(Math.atan((line.y - this.y) / (line.x - this.x)));
    }
}
