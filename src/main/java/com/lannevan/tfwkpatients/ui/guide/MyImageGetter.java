/*
 * Supplies images for Html.fromHtml. It returns a placeholder drawable at once and fills it in
 * when Glide finishes loading. The loaded bitmap is scaled so its width equals windowWidth and
 * stored in the drawable, whose bounds are set to the scaled size. The TextView's text is then set
 * again so the layout takes the new size, and URLDrawable's draw paints the stored bitmap.
 */
package com.lannevan.tfwkpatients.ui.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class MyImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView textView;
    //为了保证图片宽度全屏
    private int windowWidth = 0;

    public MyImageGetter(Context context, TextView textView, int windowWidth) {
        this.textView = textView;
        this.context = context;
        this.windowWidth = windowWidth;
    }

    @Override
    public Drawable getDrawable(final String source) {
        // Returned before loading completes; until then it holds no bitmap and has empty bounds,
        // so it takes no space and draws nothing.
        final URLDrawable urlDrawable = new URLDrawable();
        Glide.with(context)
                .asBitmap()
                .load(source)
                .fitCenter()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Bitmap loadedImage,
                                                Transition<? super Bitmap> transition) {
                        //为了填充屏幕，宽度按照手机屏幕宽度缩放
                        //图片原始大小
                        int width = loadedImage.getWidth();
                        int height = loadedImage.getHeight();

                        // The same factor is used for both axes to keep the aspect ratio, e.g.
                        // windowWidth 1080 and a 540×300 image give 2.0 and 1080×600.
                        float scale = (float) windowWidth / width;//宽度缩放比例

                        Matrix matrix = new Matrix();
                        matrix.postScale(scale, scale);
                        // Produces a new scaled bitmap, with filtering on, from the full source
                        // rectangle.
                        Bitmap bitmap = Bitmap.createBitmap(loadedImage, 0, 0, width, height, matrix, true);
                        urlDrawable.bitmap = bitmap;
                        //设置图片大小
                        //此像素为缩放后px，实际像素，不是dp对应像素
                        urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        // invalidate only redraws; setting the same text again makes the TextView
                        // lay out again so the image span uses the new bounds.
                        textView.invalidate();
                        textView.setText(textView.getText());

                    }
                });
        return urlDrawable;
    }

    /**
     * Draws the field bitmap, set by the Glide callback, at the top-left of the canvas once it is
     * present.
     */
    public class URLDrawable extends BitmapDrawable {
        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (null != bitmap) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

}
