// Stand-in for the background library's DrawableCreator (com.noober.background.drawable), which no
// registry here serves. Its Builder turns the calls the project makes into a GradientDrawable,
// wrapped in a RippleDrawable when a ripple is asked for.
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

public class DrawableCreator {

    public static class Builder {
        private float cornersRadius;
        private boolean hasSolidColor;
        private int solidColor;
        private boolean hasStrokeColor;
        private int strokeColor;
        private float strokeWidth;
        private boolean ripple;
        private int rippleColor;

        public Builder() {
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setRipple(boolean ripple, int rippleColor) {
            this.ripple = ripple;
            this.rippleColor = rippleColor;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.hasSolidColor = true;
            this.solidColor = solidColor;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.hasStrokeColor = true;
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Drawable build() {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(cornersRadius);
            if (hasSolidColor) {
                shape.setColor(solidColor);
            }
            if (hasStrokeColor || strokeWidth > 0) {
                shape.setStroke(Math.round(strokeWidth), strokeColor);
            }
            if (!ripple) {
                return shape;
            }
            // The mask keeps the ripple inside the rounded shape.
            GradientDrawable mask = new GradientDrawable();
            mask.setShape(GradientDrawable.RECTANGLE);
            mask.setCornerRadius(cornersRadius);
            mask.setColor(0xFFFFFFFF);
            return new RippleDrawable(ColorStateList.valueOf(rippleColor), shape, mask);
        }
    }
}
