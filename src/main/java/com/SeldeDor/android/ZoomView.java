/*
 * A touch-driven image view that draws a bitmap resource over a white, display-sized background,
 * through a matrix built from a pan offset and a zoom factor. onTouch keeps the latest and the
 * previous position of each pointer in a TouchPointPair. With one pointer, the step between those
 * two positions is added to panOffset. With two pointers, zoomFactor is scaled by the ratio of the
 * finger distances and rotationAngle is updated. onTouch then calls invalidate, so onDraw rebuilds
 * the matrix from this shared state, clamps the pan first and draws. setIdBackGround must be
 * called before the first draw, because onDraw decodes that resource on every pass.
 */
package com.SeldeDor.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class ZoomView extends ImageView implements View.OnTouchListener {

    private Context context;
    private Matrix imageMatrix = new Matrix();
    private Vector2 focusPoint;
    /**
     * The screen position of the image centre. The first draw sets it to the view centre,
     * one-finger drags move it, and onDraw clamps it.
     */
    private Vector2 panOffset = new Vector2();
    private float zoomFactor = 1f;
    private float rotationAngle = 0f;
    private Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    private int backgroundResId;
    /**
     * Per-pointer slots: starts holds each pointer's latest position and ends holds its previous
     * one.
     */
    private TouchPointPair pointers = new TouchPointPair();
    private boolean initialized = false;
    private Vector2 firstTouchCurrent = null;
    private Vector2 secondTouchCurrent = null;
    private Vector2 firstTouchPrevious = null;
    private Vector2 secondTouchPrevious = null;

    public ZoomView(Context context) {
        super(context);
        this.context = context;
        setOnTouchListener(this);
        // The pan clamp in onDraw uses this 482 by 581 bitmap's size, not the size of the decoded
        // resource.
        bitmap = Bitmap.createBitmap(482, 581, Bitmap.Config.ARGB_8888);
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();      
    }

    public ZoomView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
        setOnTouchListener(this);
        bitmap = Bitmap.createBitmap(482, 581, Bitmap.Config.ARGB_8888);
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight(); 
    }

    public ZoomView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        this.context = ctx;
        setOnTouchListener(this);
        bitmap = Bitmap.createBitmap(482, 581, Bitmap.Config.ARGB_8888);
        this.bitmapWidth = bitmap.getWidth();
    	this.bitmapHeight = bitmap.getHeight();
    }

    @SuppressWarnings("deprecation")
	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bitmap = BitmapFactory.decodeResource( getResources(), this.backgroundResId);
        // getWidth and getHeight are read only on the first draw, which places the image centre at
        // the middle of the view.
        if (initialized == false) {
            int screenWidth = getWidth();
            int screenHeight = getHeight();
            this.focusPoint = new Vector2(screenWidth / 2, screenHeight / 2);
            this.panOffset.set(screenWidth / 2, screenHeight / 2);
            initialized = true;
        }
        Paint paint = new Paint();
        // Matrix order: move the bitmap centre to the origin, scale it about that centre, then
        // translate it to panOffset.
        imageMatrix.reset();
        imageMatrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
        imageMatrix.postScale(zoomFactor, zoomFactor);

        // focusPoint now refers to the same object as panOffset, so the clamping below changes
        // both.
        this.focusPoint = this.panOffset;
        
        // Limita el desplazamiento a la mitad del tamaño de la imagen
        if(panOffset.x >= bitmapWidth / 2)
 	    	this.panOffset.set(bitmapWidth / 2, panOffset.y);
 	    // The integer halves give a range of 0 to 241 for x and 0 to 290 for y. A pan x of 540
 	    // therefore becomes 241, and -10 becomes 0.
 	    if(panOffset.x <= 0)
 	    	this.panOffset.set(0, panOffset.y);
 	    if(panOffset.y >= bitmapHeight / 2)
 	    	this.panOffset.set(panOffset.x, bitmapHeight / 2);
 	    if(panOffset.y <= 0)
 	    	this.panOffset.set(panOffset.x, 0);
        
        imageMatrix.postTranslate(panOffset.x, panOffset.y);
        
        paint.setColor(Color.WHITE);
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        
        // Builds up to HONEYCOMB_MR2 read the deprecated display getters, and later builds use
        // getRealSize.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            canvas.drawRect(0, 0, display.getWidth(), display.getHeight(), paint);
        }
        else
        {
            Point size = new Point();
            display.getRealSize(size);
            canvas.drawRect(0, 0, size.x, size.y, paint);
        }
        
        canvas.drawBitmap(bitmap, imageMatrix, paint);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
    	// The current and previous touch fields are cleared on every event and filled again only
    	// in the one- and two-pointer branches below.
    	this.firstTouchCurrent = null;
    	this.secondTouchCurrent = null;
    	this.firstTouchPrevious = null;
    	this.secondTouchPrevious = null;
    	try {
    		TouchPointPair points = this.pointers;
            
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
            	// Liberación de un puntero
	            case MotionEvent.ACTION_POINTER_UP:
	            case MotionEvent.ACTION_UP:
	                // The pointer index sits in the upper bits of the action. For ACTION_UP this
	                // gives 0, so the first slot is freed.
	                int index = event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
					points.starts[index] = null;
					points.ends[index] = null;
	                break;
	            default:
	                // Slots beyond the current pointer count are cleared, so a finger that left
	                // without a matching up event stops counting.
	                for (int i = 0; i < points.size; i++) {
		                if (i < event.getPointerCount()) {
		                    Vector2 val = new Vector2(event.getX(i), event.getY(i));
		                    // starts holds the latest position and ends the previous one, per
		                    // pointer index, the same slots that a release clears.
		                    if (points.starts[i] == null) {
		                    	points.starts[i] = val;
		                    } else {
		                        if (points.ends[i] != null) {
		                        	// ends takes the previous latest position. On the second event
		                        	// it is created from val instead, so that step produces no
		                        	// movement.
		                        	points.ends[i].set(points.starts[i]);
		                        } else {
		                        	points.ends[i] = new Vector2(val);
		                        }
		                        Vector2 fromStartToCurrent = Vector2.subtract(points.starts[i], val);
		                        // A jump of 64 px or more leaves starts unchanged, so that event
		                        // adds no pan or zoom, which filters out sudden pointer jumps.
		                        if (fromStartToCurrent.length() < 64f) {
		                        	points.starts[i].set(val);
		                        }
		                    }
		                } else {
		                	points.starts[i] = null;
		                	points.ends[i] = null;
		                }
	           		}
	           		break;
	           }
            
            // Example: starts[0] at (120,80) with ends[0] at (100,80) adds 20 to panOffset.x.
            if (this.pointers.countNonNull() == 1) {
                this.firstTouchCurrent = this.pointers.getStart(0);
                this.firstTouchPrevious = this.pointers.getEnd(0);
                // Desplazamiento del primer puntero desde el evento anterior
                Vector2 offsetLastDrag;
                if (this.pointers.starts[0] != null) {
                    Vector2 previous = this.pointers.ends[0] != null ?
                                           this.pointers.ends[0] : this.pointers.starts[0];
                    offsetLastDrag = Vector2.subtract(this.pointers.starts[0], previous);
                } else {
                    offsetLastDrag = new Vector2();
                }
                this.panOffset.x += offsetLastDrag.x;
                this.panOffset.y += offsetLastDrag.y;
            } else if (this.pointers.countNonNull() == 2) {
	            this.firstTouchCurrent = this.pointers.getStart(0);
	            this.firstTouchPrevious = this.pointers.getEnd(0);
	            this.secondTouchCurrent = this.pointers.getStart(1);
	            this.secondTouchPrevious = this.pointers.getEnd(1);
	            // origin holds the current finger-to-finger vector and destiny the previous one.
	            // Without both previous positions, destiny equals origin and the ratio stays 1.
	            Vector2 origin = TouchPointPair.difference(this.pointers.starts[0], this.pointers.starts[1]);
	            Vector2 destiny = this.pointers.ends[0] != null && this.pointers.ends[1] != null ?
	                                  TouchPointPair.difference(this.pointers.ends[0], this.pointers.ends[1]) :
	                                  TouchPointPair.difference(this.pointers.starts[0], this.pointers.starts[1]);
	            float beforeDist = origin.length();
	            float afterDist = destiny.length();
	            // The zero check avoids dividing by zero when the previous positions coincide.
	            // Fingers that were 100 px apart and are now 150 px apart multiply zoomFactor by
	            // 1.5.
	            if (afterDist != 0f) {
	            	this.zoomFactor = this.zoomFactor * (beforeDist / afterDist);
            	}
	            float previousAngle = this.rotationAngle;
	            Vector2 originNormal = Vector2.normalize(origin);
	            Vector2 destinyNormal = Vector2.normalize(destiny);
	            double afterAngle = Math.atan2(destinyNormal.y, destinyNormal.x);
	            double beforeAngle = Math.atan2(originNormal.y, originNormal.x);
	            // Subtracting afterAngle minus beforeAngle adds the change from the previous angle
	            // to the current one.
	            this.rotationAngle = previousAngle - (float) (afterAngle - beforeAngle);
	        }
            
            // Any Throwable during handling is dropped, and the event is still reported as
            // consumed.
            invalidate();
        } catch (Throwable t) {
        }
        return true;
    }
    
    /**
     * Only stores the id. The bitmap is decoded from it on the next draw.
     */
    public void setIdBackGround(int backgroundResId) {
    	this.backgroundResId = backgroundResId;
    }
}
