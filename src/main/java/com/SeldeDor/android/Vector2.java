/*
 * Mutable two-float vector. set returns this for chaining, while subtract and normalize return new
 * vectors.
 */
package com.SeldeDor.android;

public final class Vector2 {
    float x;
    float y;

    public Vector2(){ }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2(Vector2 vec) {
        this.x = vec.x;
        this.y = vec.y;
    }

    public final float length() {
        return (float) Math.sqrt(x*x + y*y);
    }

    public final Vector2 set(Vector2 vec){
        x = vec.x;
        y = vec.y;
        return this;
    }

    public final Vector2 set(float x, float y){
        this.x = x;
        this.y = y;
        return this;
    }

    public static Vector2 subtract(Vector2 v1, Vector2 v2) {
        return new Vector2(v1.x - v2.x, v1.y - v2.y);
    }

    @Override
    public final String toString() {
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("(%.4f, %.4f)", x, y);
    }

    public static Vector2 normalize(Vector2 vec) {
        float len = vec.length();
        // A zero length returns a zero vector instead of dividing by zero; for example, (3, 4) has
        // length 5 and becomes (0.6, 0.8).
        return len == 0.f ? new Vector2() : new Vector2(vec.x/len, vec.y/len);
    }
}
