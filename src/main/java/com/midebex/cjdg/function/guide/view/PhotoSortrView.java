package com.midebex.cjdg.function.guide.view;

import com.midebex.cjdg.display.edit.Img;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Two touch paths meet here. dispatchTouchEvent gives every event to MultiTouchController first,
 * which moves single Img objects. Only events it does not consume reach onTouch, which drags and
 * pinch-zooms the whole view.
 */
@SuppressLint("ClickableViewAccessibility")
public class PhotoSortrView extends View implements MultiTouchObjectCanvas<Img>, View.OnTouchListener {

	// / Contains all multi touch elements of this view
	private ArrayList<Img> mImages = new ArrayList<Img>();
	private MultiTouchController<Img> multiTouchController = new MultiTouchController<Img>(this);
	
	private static final int UI_MODE_ROTATE = 1;  
    private static final int UI_MODE_ANISOTROPIC_SCALE = 2;  
  
    /**
     * This is a bit set tested with &. With only ROTATE set, getPositionAndScale enables rotation
     * and uniform scale, and disables per-axis scale.
     */
    private int mUIMode = UI_MODE_ROTATE;  
    
    
    /** Images dragged off the top, kept for reuse **/
	private ArrayList<Img> removeRight_list = new ArrayList<Img>();
	/**
	 * Together with removeRight_list, this holds images dropped above the top edge, sorted by
	 * isRight. useRemove always takes index 0, so images come back first in, first out.
	 */
	private ArrayList<Img> removeWrong_list = new ArrayList<Img>();
	
    /**背景图片**/
    Drawable bg_draw;
    
    
    
    /** move时 **/
	int point_num;
	
    /**
     * This is the finger distance at ACTION_POINTER_DOWN. Each Zoom move divides the current
     * distance by it.
     */
    float startDis;
    float scal;
    float new_Left, new_Right, new_Top, new_Bottom;
    
    /**
     * Values for state. ACTION_DOWN sets Move, a second finger sets Zoom, and lifting any finger
     * sets Nothing.
     */
    int Nothing = 0;
    int Zoom = 1;  
    int Move = 2;  
    private int state;
    
    int move_x = 0;
    int move_y = 0;
    
    int move_Left = 0;
    int move_Top = 0;
    int move_Right = 0;
    int move_Bottom = 0;
    
    /**
     * This is the overall scale of the whole view, clamped to 1..5 at the end of onTouch.
     */
    float totle_scanl = 1;

	private Context context;

	public PhotoSortrView(Context context) {
		this(context, null);
	}

	public PhotoSortrView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhotoSortrView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		setOnTouchListener(this);

	}
	
	

    @Override
    public void setBackgroundDrawable(Drawable d) {
    	// Kept so onMeasure can size the view to the background's aspect ratio.
    	bg_draw = d;
    	super.setBackgroundDrawable(d);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	
        if (null != bg_draw) {
            // fit the background into the spec, keeping its aspect ratio
            float specWidth = MeasureSpec.getSize(widthMeasureSpec);  
            float specHight = MeasureSpec.getSize(heightMeasureSpec);  
            
    		int measuredWidth = 0;
    		int measuredHeight = 0;
    		
            // The smaller ratio wins, so the view fits inside the spec on both axes. E.g. spec
            // 1080x1920 and background 540x720 give ratios 2 and 2.67, so the view measures
            // 1080x1440.
            float width_scal = specWidth/bg_draw.getIntrinsicWidth();  
            float hight_scal = specHight/bg_draw.getIntrinsicHeight();
            
            if(width_scal < hight_scal){  
                scal = width_scal;  
                measuredWidth = (int)specWidth;  
                measuredHeight = (int) (scal*bg_draw.getIntrinsicHeight());  
            }else{  
                scal = hight_scal;  
                measuredWidth = (int) (scal*bg_draw.getIntrinsicWidth());  
                measuredHeight = (int)specHight;
            }
            
            setMeasuredDimension(measuredWidth, measuredHeight);  
            
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        
    }


	public void addNewPic(int res, boolean isRight) {
		Drawable draw = context.getResources().getDrawable(res);
		// The Img takes the current view size, which is 0x0 before the first layout pass.
		Img img = new Img(draw, getWidth(), getHeight(), isRight);
		mImages.add(img);
		img.load(true);
		invalidate();

	}

	/**
	 * Puts the oldest parked image of the requested kind back on top. Returns false and changes
	 * nothing when that list is empty.
	 */
	public boolean useRemove(boolean isRight) {

		boolean isUseAble = false;

		if (removeRight_list.size() > 0 && isRight) {
			isUseAble = true;
			Img img = removeRight_list.get(0);
			mImages.add(img);
			img.load(true);
			removeRight_list.remove(0);
			invalidate();
		} else if (removeWrong_list.size() > 0 && !isRight) {
			isUseAble = true;
			Img img = removeWrong_list.get(0);
			mImages.add(img);
			img.load(true);
			removeWrong_list.remove(0);
			invalidate();
		} else {
			isUseAble = false;
		}
		return isUseAble;
	}

	public void clear() {
		mImages.clear();
		removeRight_list.clear();
		removeWrong_list.clear();
		invalidate();
	}

	/**
	 * onDraw...
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Draw all the objects.
		int n = mImages.size();
		for (int i = 0; i < n; ++i) {
			mImages.get(i).draw(canvas,false);
		}

	}

	// Touch event handling...
	/** Pass touch events to the MT controller */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return multiTouchController.onTouchEvent(event);
	}

	/** Get the image that is under the single-touch point, or return null (canceling the drag op) if none */
	public Img getDraggableObjectAtPoint(PointInfo touchPoint) {
		float x = touchPoint.getX();
		float y = touchPoint.getY();
		int n = mImages.size();
		for (int i = n - 1; i >= 0; i--) { // Topmost (last) image hit first
			Img im = mImages.get(i);
			if (im.containsPoint(x, y))
				return im;
		}
		return null;
	}

	/** Select an object for dragging. Called whenever an object is found to be under the point (non-null is returned by getDraggableObjectAtPoint()) and a drag operation is starting. Called with null when drag op ends. */
	public void selectObject(Img img, PointInfo touchPoint) {

		if (img != null) {
			// Refreshes the Img's view size on every selection, since the layout may have changed
			// after the image was added.
			img.setView_hight(getHeight());
			img.setView_width(getWidth());
			// Moving the image to the end of the list draws it last, on top. It also makes
			// getDraggableObjectAtPoint find it first.
			mImages.remove(img);
			mImages.add(img);
		}
		invalidate();
	}

	/**
	 * Get the current position and scale of the selected image. Called whenever a new finger is placed on the screen (not for the first finger).
	 * 
	 * @param img
	 *            the object to get position and scale.
	 * @param objPosAndScaleOut
	 *            A PositionAndScale object (the return data of this call). Implementations should set getXOff, getYOff, getWidthOff, getHeightOff based on the given list of points. The positions are not relative to the image center, but absolute (e.g. 100.0,
	 *            100.0 means that the middle of the image will end up at the x,y co-ordinate 100,100). This is used for the touch point either the middle point between two fingers or the middle position of the one finger.
	 * 
	 */
	public void getPositionAndScale(Img img, PositionAndScale objPosAndScaleOut) {
		// Uniform scale is used only when the anisotropic bit is off. Its value is the mean of
		// both axis scales, e.g. 1.2 and 0.8 give 1.0.
		objPosAndScaleOut.set(img.getCenterX(), img.getCenterY(), (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (img.getScaleX() + img.getScaleY()) / 2, (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0,
				img.getScaleX(), img.getScaleY(), (mUIMode & UI_MODE_ROTATE) != 0, img.getAngle());
	}

	/**
	 * Set the position and non-uniform scale for the selected image. You have to set correct values to the ImgData before you can use it. It gets the data out of the object (pos. x, pos. y, scale x, scale y, angle) then manipulates it to the new statement
	 * and returns if this statement is possible and allowed afterwards.
	 * 
	 * @param img
	 *            the image which should get the new position and scale
	 * @param newImgPosAndScale
	 *            the position and scale to set to the object
	 * @return true if the statement is possible and allowed
	 */
	public boolean setPositionAndScale(Img img, PositionAndScale newImgPosAndScale, PointInfo touchPoint) {
		// Redraws only when the Img accepts the new position.
		boolean ok = img.setPos(newImgPosAndScale);
		if (ok) {
			// update GUI here...
			invalidate();
		}
		return ok;
	}

	@Override
	public void onActionUp(Img obj, PositionAndScale objPosAndScaleOut) {

		// Only an image whose getMinY() ends below -10 is taken out of the drawing list. It is
		// parked by isRight for useRemove.
		if (null != obj && null != objPosAndScaleOut && obj.getMinY() < -10) {
			mImages.remove(obj);
			if (obj.isRight()) {
				removeRight_list.add(obj);
			} else {
				removeWrong_list.add(obj);
			}
			invalidate();
		}

	}


	/*********************** 获取坐标等 pinch zoom ***************************************************/

	@Override
	public boolean onTouch(View v, MotionEvent event) {  

        // Masking off the pointer index lets ACTION_POINTER_DOWN and ACTION_POINTER_UP match for
        // any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {  

	    	case MotionEvent.ACTION_DOWN:  
	        	if(event.getPointerCount()<point_num){  
	        		state = Nothing ;                             
	            }  
	                     
	            // Raw screen coordinates are used because layout() moves this view, which would
	            // shift view-relative coordinates during the drag.
	            move_x = (int) event.getRawX();  
	            move_y = (int) event.getRawY(); 
	                    
	            move_Left = getLeft();                        
	            move_Top = getTop();                        
	            move_Right = getRight();                        
	            move_Bottom = getBottom();                        
	            state = Move;                         
	            break;  
	            
			// A second finger switches to zoom and sets startDis as the reference distance, which
			// each zoom move then updates.
			case MotionEvent.ACTION_POINTER_DOWN:  
				state = Zoom;
	            point_num= event.getPointerCount();  
	            startDis = distance(event);  
	            break;  
	            
			case MotionEvent.ACTION_POINTER_UP:
				state = Nothing;
				break;
				
			case MotionEvent.ACTION_MOVE:  
	                
	            if(Move==state){  
	                 
	                int disX = (int) event.getRawX() - move_x;  
	                int disY = (int) event.getRawY() - move_y;  
	                
	                new_Left = move_Left+disX;  
	                new_Right= move_Right+disX;  
	                new_Top = move_Top+disY;  
	                new_Bottom = move_Bottom+disY;  
	                // Shifts the bounds saved at ACTION_DOWN by the finger's travel, e.g. left 0
	                // and a 30 px drag to the right give left 30.
	                layout((int)new_Left, (int) new_Top, 
	                		(int) new_Right, (int) new_Bottom); 
	                break;  
	            }  
	              
	            if(Zoom == state){  
	               float endDis = distance(event);// current distance between the two fingers  
	                if (endDis > 10f) {            // ignore fingers that are too close together  
	                    float scale = endDis / startDis;// scale relative to the previous move  
	                    startDis = endDis;
	                    totle_scanl*=scale;  
	                	setScaleX(totle_scanl);
	                    setScaleY(totle_scanl);
	                }  
	            }  
	            break;
	            
			case MotionEvent.ACTION_UP:
				state=Nothing;
				break;
				
        }  
        // keep the scale between 1 and 5  
        if(getScaleX() < 1){  
            // totle_scanl is reset along with the view scale, so the next zoom step starts from
            // the clamped value.
            setScaleX(1);  
            setScaleY(1);  
            totle_scanl = 1;
        }  
        if(getScaleX() > 5){  
            setScaleX(5);  
            setScaleY(5);
            totle_scanl = 5;
        }  

        // Returning true consumes every event, so View's own onTouchEvent does not run after this
        // listener.
        return true;  
    }  
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The controller gets every event first. Only events it does not consume fall through to
		// the OnTouchListener.
		if (multiTouchController.onTouchEvent(ev)) {
			return true;
		}
		else
				return super.dispatchTouchEvent(ev);
	}
	
	private float distance(MotionEvent event) {
		// With fewer than two pointers there is no distance, so 0 is returned.
		if (event.getPointerCount() < 2) {
			return 0;
		}
        // Only pointers 0 and 1 are measured; any further fingers are ignored.
        float dx = event.getX(1) - event.getX(0);  
        float dy = event.getY(1) - event.getY(0);  
        return (float) Math.sqrt(dx * dx + dy * dy);  
    } 

}
