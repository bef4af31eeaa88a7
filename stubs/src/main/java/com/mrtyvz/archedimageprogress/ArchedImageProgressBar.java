// Stands in for ArchedImageProgressBar (com.mrtyvz.archedimageprogress; library not served here): a plain View
// drawing a filled circle, the image inside it and an arc on the rim. Setters as ExtensionsKt.applyArchStyle calls
// them; setProgresImage(Bitmap, padding), so spelt, is the library's image setter. The arc is drawn
// at an angle taken from the clock at draw time (archSpeed degrees per 16 ms); the view schedules no frames itself.
package com.mrtyvz.archedimageprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ArchedImageProgressBar extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint archPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private Bitmap image;
    private float imagePadding;
    private int archLength = 90;
    private int archSpeed = 1;

    public ArchedImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.LTGRAY);
        archPaint.setColor(Color.BLUE);
        archPaint.setStyle(Paint.Style.STROKE);
        archPaint.setStrokeWidth(4f);
    }

    public void setProgresImage(Bitmap image, float padding) {
        this.image = image;
        this.imagePadding = padding;
        invalidate();
    }

    public void setCircleColor(int color) { circlePaint.setColor(color); invalidate(); }

    public void setArchColor(int color) { archPaint.setColor(color); invalidate(); }

    public void setArchLength(int degrees) { archLength = degrees; invalidate(); }

    public void setArchStroke(float width) { archPaint.setStrokeWidth(width); invalidate(); }

    public void setArchSpeed(int speed) { archSpeed = speed; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = archPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke;
        if (radius <= 0) return;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (image != null) {
            int inner = (int) (radius - imagePadding);
            if (inner > 0) {
                Rect dst = new Rect((int) cx - inner, (int) cy - inner, (int) cx + inner, (int) cy + inner);
                canvas.drawBitmap(image, null, dst, null);
            }
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = (SystemClock.uptimeMillis() / 16L * archSpeed) % 360L;
        canvas.drawArc(oval, start, archLength, false, archPaint);
    }
}
