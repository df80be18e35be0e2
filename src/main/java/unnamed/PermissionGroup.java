/*
 * Holds a name, label and member set in final fields, with equals and hashCode built from all
 * three fields. Objects.equals and Objects.hash accept nulls, so two groups with null names still
 * compare equal when the label and members match.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class PermissionGroup {
	public final String name;
	public final String label;
	public final Set members;

	public PermissionGroup(String name,String label,Set members){
		this.name = name;
		this.label = label;
		this.members = members;
	}

	public final boolean equals(Object other){
		if(this == other){
			return true;
		}else if(!(other instanceof PermissionGroup)){
			return false;
		}else{
			final PermissionGroup cmp = ((PermissionGroup) other);
			return Objects.equals(this.name, cmp.name)
					&& Objects.equals(this.label, cmp.label)
					&& Objects.equals(this.members, cmp.members);
		}
	}

	public final int hashCode(){
		return Objects.hash(name, label, members);
	}
}
