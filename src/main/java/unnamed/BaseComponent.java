/*
 * Base for components that each build their own ComponentDelegate, passing themselves, when they
 * are constructed.
 */
package unnamed;

public abstract class BaseComponent extends BaseActivityComponent {

	public final ComponentDelegate helper;
	
	public BaseComponent() {
		this.helper = new ComponentDelegate(this);
	}
}
