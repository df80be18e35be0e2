package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsaza.gphone.app2sd.IO.PseudoAppObj;

/**
 * Shared Parcelable creator; the kind given to the constructor selects the class it reads.
 * Kind 3: {@link PseudoAppObj}, read in the order its writeToParcel writes.
 */
public final class ParcelCreator implements Parcelable.Creator<PseudoAppObj> {
	private final int kind;

	public ParcelCreator(int kind) {
		this.kind = kind;
	}

	@Override
	public PseudoAppObj createFromParcel(Parcel in) {
		switch (kind) {
			case 3: {
				PseudoAppObj obj = new PseudoAppObj();
				obj.packageName = in.readString();
				obj.appLabel = in.readString();
				obj.onSdCard = in.readInt() != 0;
				obj.isSystem = in.readInt() != 0;
				obj.appSize = in.readLong();
				obj.cacheSize = in.readLong();
				obj.sourceDir = in.readString();
				obj.dataDir = in.readString();
				return obj;
			}
			default:
				throw new IllegalStateException("unknown parcel kind " + kind);
		}
	}

	@Override
	public PseudoAppObj[] newArray(int size) {
		return new PseudoAppObj[size];
	}
}
