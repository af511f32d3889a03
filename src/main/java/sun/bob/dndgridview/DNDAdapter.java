package sun.bob.dndgridview;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Adapter for a DNDGridView: serves the list given to setCustomArray (that very list, so a drop
 * reorders it for every holder of it). Subclasses bind cells in getView and call setUpDragNDrop.
 */
public abstract class DNDAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<String> customArray = new ArrayList<String>();

	/**
	 * @param resource the cell layout that subclasses inflate in getView
	 */
	public DNDAdapter(Context context, int resource) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setCustomArray(ArrayList<String> customArray) {
		this.customArray = customArray;
	}

	@Override
	public int getCount() {
		return customArray.size();
	}

	@Override
	public Object getItem(int position) {
		return customArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Keeps the cell's holder at its current position and lets a long press pick the cell up.
	 */
	public void setUpDragNDrop(int position, View view) {
		((DNDViewHolder) view.getTag()).posistion = position;
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View cell) {
				((DNDGridView) cell.getParent()).startDrag(cell, ((DNDViewHolder) cell.getTag()).posistion);
				return true;
			}
		});
	}

	/**
	 * The two pictures change places in the list, and the grid is redrawn.
	 */
	void swap(int from, int to) {
		Collections.swap(customArray, from, to);
		notifyDataSetChanged();
	}
}
