/*
 * Wraps a single int position, stored in the package-visible posistion field by the constructor.
 */
package sun.bob.dndgridview;

public class DNDViewHolder {
	int posistion;
	
	public DNDViewHolder(int position) {
		super();
		this.posistion = position;
	}
}
