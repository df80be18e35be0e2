/*
 * Value object that pairs a receiver-to-provider-name map with a provider-name-to-receivers map;
 * equality, hash and text all come from both maps.
 */
package unnamed;

import java.util.Map;

public final class ReceiverProviderState {
	public final Map receiverToProviderName;
	public final Map providerNameToReceivers;
	
	public ReceiverProviderState(Map receiverToProviderName, Map providerNameToReceivers) {
		this.receiverToProviderName = receiverToProviderName;
		this.providerNameToReceivers = providerNameToReceivers;
	}
	
	@Override
	public final boolean equals(Object other) {
		// The same instance is equal at once; otherwise both maps must be equal by Map.equals.
		if(this != other) {
			if(other instanceof ReceiverProviderState) {
				ReceiverProviderState state = (ReceiverProviderState)other;
				if(receiverToProviderName.equals(state.receiverToProviderName) && providerNameToReceivers.equals(state.providerNameToReceivers)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		int _h = 0;
		// Combines the two map hashes as 31·h1 + h2, so hashes 1 and 2 give 33.
		_h = 31 * _h + receiverToProviderName.hashCode();
		_h = 31 * _h + providerNameToReceivers.hashCode();
		return _h;
	}
	
	@Override
	public final String toString() {
		return "State(receiverToProviderName=" + receiverToProviderName + ", providerNameToReceivers=" + providerNameToReceivers + ")";
	}
}
