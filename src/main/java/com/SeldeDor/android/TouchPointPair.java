/*
 * Holds start and end points for up to two touches, in slots 0 and 1.
 */
package com.SeldeDor.android;

public final class TouchPointPair {
    final int size = 2;
    final Vector2[] starts = new Vector2[size];
    final Vector2[] ends = new Vector2[size];

    /**
     * Returns end minus start; for example, start (1, 2) and end (4, 6) give (3, 4). A null
     * argument throws.
     */
    static Vector2 difference(Vector2 start, Vector2 end) {
        if (start == null || end == null)
            throw new RuntimeException("can't do this on nulls");
        return Vector2.subtract(end, start);
    }

    /**
     * Counts the filled start slots only; end slots are not checked.
     */
    public final int countNonNull() {
        int count = 0;

        for (Vector2 x: starts)
            if (x != null)
                count++;

        return count;
    }

    // guaranteed not to return null
    public final Vector2 getStart(int which) {
        // An empty slot yields a new zero vector, and an index other than 0 or 1 throws.
        return starts[which] != null ? starts[which] : new Vector2();
    }

    public final Vector2 getEnd(int which) {
        return  ends[which] != null ? ends[which] : new Vector2();
    }
}
