/*
 * Draws a two-state slide switch from three bitmaps and toggles it by touch. The view sizes itself
 * to the on-background bitmap. onDraw puts the thumb under the finger while touching, or at the
 * on/off rest position otherwise, clamped to the track. On release or cancel, the half of the
 * track where the touch ended sets the state, and the listener fires only when the state changes.
 * setSwitchState and applySwitchState change the state and redraw without notifying the listener.
 */
package org.drarolor.newsapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.drarolor.newsapp.R;

public class SlipSwitchView extends View implements View.OnTouchListener {

	/** 开状态 滑块区域 */
	private Rect rectOn;
	/** 关状态 滑块区域 */
	private Rect rectOff;

	private boolean switchOn = false;//是否开关状态

	public SlipSwitchView(Context context) {
		super(context);
		initView();
	}

	public SlipSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		//注册触摸监听器
		setOnTouchListener(this);
		loadBitmaps(R.drawable.bkg_switch, R.drawable.bkg_switch_off,
				R.drawable.com_appsphere_button_switch);
		this.setBackgroundResource(R.drawable.bkg_switch);
	}

	// 图片资源
	/** 开状态 底 图片 */
	private Bitmap bitmapOn;
	/** 关状态 底 图片 */
	private Bitmap bitmapOff;
	/** 滑动的按钮 图片 */
	private Bitmap bitmapThumb;

	// 状态变量值
	/** 是否正在触摸 */
	private boolean touching = false;

	/** 按下位置 x */
	private float downX;
	/** 当前位置 x*/
	private float currentX;

	public void loadBitmaps(int bgOn, int bgOff, int thumb) {
		// 加载图片
		bitmapOn = BitmapFactory.decodeResource(getResources(), bgOn);
		bitmapOff = BitmapFactory.decodeResource(getResources(), bgOff);
		bitmapThumb = BitmapFactory.decodeResource(getResources(), thumb);

		// The on rect sits flush right and the off rect flush left, and only their left edges are
		// read. For example, a width of 100 and a thumb of 40 gives 60 for on and 0 for off.
		rectOn = new Rect(bitmapOff.getWidth() - bitmapThumb.getWidth(), 0,
				bitmapOff.getWidth(), bitmapOff.getHeight());
		rectOff = new Rect(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());
	}

	/**
	 * 设置开关的初始化状态
	 * @param checked true开
	 */
	public void setSwitchState(boolean checked) {
		switchOn = checked;
		invalidate();
	}

	public boolean getSwitchState() {
		return switchOn;
	}

	/**
	 * Has the same effect as setSwitchState; it does not call the listener.
	 */
	protected void applySwitchState(boolean checked) {
		switchOn = checked;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = new Paint();
		float thumbLeft;

		// 判断当前开关按钮是在"开"还是在"关"的状态
		// 若是在触摸状态,则依照触摸位置画图;
		// 若不是在触摸状态,则按照原来的状态进行画图
		if (touching) {
			// While dragging, the thumb centres on the finger, and past the right edge it pins
			// right. For example, track 100, thumb 40 and finger 30 give a left of 30-20=10.
			if (currentX > bitmapOn.getWidth()) {
				thumbLeft = bitmapOn.getWidth()
						- bitmapThumb.getWidth();
			} else {
				thumbLeft = currentX - (bitmapThumb.getWidth()) / 2;
			}
		} else {
			if (switchOn) {
				thumbLeft = rectOn.left;
				// Syncs currentX with the resting thumb so the background test below sees that
				// position.
				currentX = thumbLeft;
			} else {
				thumbLeft = rectOff.left;
			}
		}

		// 画背景 滑块在右半边且为开状态时,启用开状态下的背景图
		if (currentX < (bitmapOn.getWidth() / 2) || !switchOn) {
			canvas.drawBitmap(bitmapOff, 0, 0, paint);
		} else {
			canvas.drawBitmap(bitmapOn, 0, 0, paint);
		}

		// 画滑块
		if (thumbLeft < 0) {
			thumbLeft = 0;
		} else if (thumbLeft > bitmapOn.getWidth()
				- bitmapThumb.getWidth()) {
			thumbLeft = bitmapOn.getWidth() - bitmapThumb.getWidth();
		}

		canvas.drawBitmap(bitmapThumb, thumbLeft, -1f, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs; the size is always the on bitmap's.
		setMeasuredDimension(bitmapOn.getWidth(), bitmapOn.getHeight());
	}

	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A down event past the bitmap's right or bottom edge is declined with false and
				// starts no drag.
				if (event.getX() > bitmapOn.getWidth()
						|| event.getY() > bitmapOn.getHeight()) {
					return false;
				}
				touching = true;
				downX = event.getX();
				currentX = downX;
				break;

			case MotionEvent.ACTION_MOVE:
				currentX = event.getX();
				break;
			case MotionEvent.ACTION_UP:
				touching = false;
				boolean isChecked_up = switchOn;
				// The release x decides the state: at or past half the width turns it on. For
				// example, with width 100, x 50 is on and x 49 is off.
				if (event.getX() >= (bitmapOn.getWidth() / 2)) {
					switchOn = true;
				} else {
					switchOn = false;
				}

				if (switchListener != null && isChecked_up != switchOn) {
					switchListener.onSwitchChanged(switchOn);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				touching = false;
                boolean isChecked_cancel = switchOn;
				// Cancel uses the last tracked currentX instead of the event's x.
				if (currentX >= (bitmapOn.getWidth() / 2)) {
					switchOn = true;
				} else {
					switchOn = false;
				}

				if (switchListener != null && isChecked_cancel != switchOn) {
					switchListener.onSwitchChanged(switchOn);
				}
				break;
			default:
				break;
		}

		// Redraws and returns true for every event that gets this far, including moves.
		invalidate();
		return true;
	}

	/**
	 * While this is null, state changes notify no one.
	 */
	private OnSwitchListener switchListener;

	public boolean isChecked() {
		return switchOn;
	}

	public void setOnSwitchListener(OnSwitchListener listener) {
		switchListener = listener;
	}

	public interface OnSwitchListener {
		public abstract void onSwitchChanged(boolean isChecked);
	}

}
