// Stand-in for the Doodle library's view (not served by any registry): shows a bitmap fitted to the
// view and draws touch strokes onto it in one colour and width (in dp); getBitmap() is the result.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class DoodleView extends View {

    private final Bitmap bitmap;
    private final Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];
    private float lastX, lastY;

    public DoodleView(Context context, Bitmap image, int color, float size) {
        super(context);
        bitmap = image.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        this.size = size * context.getResources().getDisplayMetrics().density;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(this.size);
    }

    /** The image with the strokes drawn on it. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
        // The width is in view pixels; strokes land in the bitmap's pixels.
        paint.setStrokeWidth(size / matrix.mapRadius(1));
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        point[0] = event.getX();
        point[1] = event.getY();
        inverse.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            canvas.drawPoint(point[0], point[1], paint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            canvas.drawLine(lastX, lastY, point[0], point[1], paint);
        }
        lastX = point[0];
        lastY = point[1];
        invalidate();
        return true;
    }
}
