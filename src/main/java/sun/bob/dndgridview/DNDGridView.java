package sun.bob.dndgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * A grid whose cells are reordered by drag and drop: a long press picks a cell up, and releasing
 * it over another cell swaps the two in the DNDAdapter's list.
 */
public class DNDGridView extends GridView {

	private View dragged;
	private int dragFrom = INVALID_POSITION;

	public DNDGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void startDrag(View cell, int position) {
		dragged = cell;
		dragFrom = position;
		cell.setAlpha(0.5f);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (dragFrom == INVALID_POSITION) {
			return super.dispatchTouchEvent(event);
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			int dropTo = pointToPosition((int) event.getX(), (int) event.getY());
			int from = dragFrom;
			dragged.setAlpha(1f);
			dragged = null;
			dragFrom = INVALID_POSITION;
			// The cell that was pressed gets a cancel, so the release is no click.
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
			if (action == MotionEvent.ACTION_UP && dropTo != INVALID_POSITION && dropTo != from) {
				((DNDAdapter) getAdapter()).swap(from, dropTo);
			}
		}
		return true;
	}
}
