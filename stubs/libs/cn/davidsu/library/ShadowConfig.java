// Stand-in for the cn.davidsu shadow library (ShadowConfig), which no registry serves: the
// settings of a shadowed background, read by ShadowHelper. Sizes and offsets are in pixels.
package cn.davidsu.library;

public class ShadowConfig {

    public static class Builder {
        int color;
        int shadowColor;
        int radius;
        int offsetX;
        int offsetY;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }
    }
}
