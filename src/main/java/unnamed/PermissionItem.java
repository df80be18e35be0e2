/*
 * Describes one permission with its description, SDK bounds and optional flag, and provides
 * field-by-field equals, a hashCode with multiplier 31 and a readable toString.
 */
package unnamed;

public final class PermissionItem {
	public final String Permission;
	public final String Description;
	public final int MinSdk;
	public final int MaxSdk;
	public final boolean IsOptional;
	/**
	 * The constructor takes arguments in a different order from the fields: Permission, MinSdk,
	 * MaxSdk, Description, IsOptional.
	 */
	public PermissionItem(String Permission,int MinSdk,int MaxSdk,String Description,
						  boolean IsOptional){
		this.Permission = Permission;
		this.Description = Description;
		this.MinSdk = MinSdk;
		this.MaxSdk = MaxSdk;
		this.IsOptional = IsOptional;
	}
	public final boolean equals(Object other){
		if(this != other){
			boolean isEqual = true;
			if(other instanceof PermissionItem){
				PermissionItem cmp = (PermissionItem) other;
				// Permission and Description are dereferenced directly, so a null in either field
				// of this object throws NullPointerException. Any single field that differs makes
				// isEqual false.
				if(this.Permission.equals(cmp.Permission)){
					if(this.Description.equals(cmp.Description)){
						if(this.MinSdk == cmp.MinSdk){
							if(this.MaxSdk == cmp.MaxSdk){
								if(this.IsOptional == cmp.IsOptional){
								} else isEqual = false;
							} else isEqual = false;
						} else isEqual = false;
					} else isEqual = false;
				} else isEqual = false;
			} else isEqual = false;
			return isEqual;
		} else return true;
	}
	public final int hashCode(){
		// Permission and Description are folded in as (previous + hash) * 31. Both SDK ints then
		// pass through HashUtils.combine with 31, and the boolean's hash is added last. A null
		// Permission or Description throws here.
		int hash = Permission.hashCode() * 31;
		hash = (Description.hashCode() + hash) * 31;
		hash = HashUtils.combine(MinSdk, hash, 31);
		hash = HashUtils.combine(MaxSdk, hash, 31);
		return Boolean.hashCode(IsOptional) + hash;
	}
	public final String toString(){
		return "PermissionItem(Permission="+this.Permission+", Description="+this.Description+", MinSdk="+this.MinSdk
		 +", MaxSdk="+this.MaxSdk+", IsOptional="+this.IsOptional+")";
	}
}
