/*
 * Callback for float updates to a point, a hue/saturation/lightness color and rectangle bounds.
 */
package unnamed;

public interface FloatValueListener {
    void onPointChanged(float x, float y);
    void onColorChanged(float hue, float sat, float light);
    void onBoundsChanged(float left, float top, float right, float bottom);
}
