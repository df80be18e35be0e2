/*
 * Function that casts its argument to SidecarDisplayFeature and returns DisplayFeatureMapper's
 * conversion; any other argument type throws ClassCastException.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureConverter implements UnaryFunction {

	@Override
	public final Object invoke(Object obj) {
		SidecarDisplayFeature sidecarFeature = (SidecarDisplayFeature) obj;
		return DisplayFeatureMapper.toDisplayFeature(sidecarFeature);
	}
}
