/*
 * Stand-in for the speedviewlib gauge (not served here): draws the given dial bitmap, a needle at
 * the speed it was sent to (0 to the maximum over a 270-degree sweep) and the speed as text.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ImageSpeedometer extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap dial;
    private int maxSpeed = 100;
    private int speed;

    public ImageSpeedometer(Context context) {
        super(context);
    }

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageSpeedometer(Bitmap bitmap) {
        dial = bitmap;
        invalidate();
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    /**
     * The needle jumps straight to the clamped speed and redraws; the library's speedTo moves it
     * there with an animation.
     */
    public void speedTo(int speed) {
        this.speed = Math.max(0, Math.min(speed, maxSpeed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (dial != null) {
            canvas.drawBitmap(dial, null, new Rect((int) cx - size / 2, (int) cy - size / 2, (int) cx + size / 2, (int) cy + size / 2), null);
        }
        double angle = Math.toRadians(135 + 270.0 * speed / maxSpeed);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(size / 40f);
        canvas.drawLine(cx, cy, (float) (cx + Math.cos(angle) * size * 0.4), (float) (cy + Math.sin(angle) * size * 0.4), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 8f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(speed), cx, cy + size * 0.3f, paint);
    }
}
